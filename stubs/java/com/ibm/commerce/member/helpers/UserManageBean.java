// Stand-in for the commerce server's user management bean, written from the pages' calls.
package com.ibm.commerce.member.helpers;

import java.util.Arrays;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table User (the user access bean views the same row), keyed by the user id. */
public class UserManageBean extends ManageBeanImpl {

    private Map<String, String> row;

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row = Store.find("User", memberId);
    }

    /** The column of that name, such as displayName. */
    public String getAttribute(String name) {
        return row.get(name);
    }

    /** The ids of the organisations above the user, nearest first (column ancestors: ids with commas), or null. */
    public Long[] getAncestors() {
        String ancestors = row.get("ancestors");
        return ancestors == null ? null : Arrays.stream(ancestors.split(",")).map(s -> Long.valueOf(s.trim())).toArray(Long[]::new);
    }
}
