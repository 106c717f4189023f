// Stand-in for the commerce server's organisation management bean, written from the pages' calls.
package com.ibm.commerce.member.helpers;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table OrgEntity, keyed by the organisation id. */
public class OrgEntityManageBean {

    private String orgEntityId;
    private Map<String, String> row;

    public void setInitKey(String orgEntityId) {
        this.orgEntityId = orgEntityId;
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row = Store.find("OrgEntity", orgEntityId);
    }

    /** The column of that name, such as displayName. */
    public String getAttribute(String name) {
        return row.get(name);
    }
}
