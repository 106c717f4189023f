// Stand-in for the commerce server's user record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import java.util.Arrays;

import host.Store;

/** A row of table User, keyed by the user id. */
public class UserAccessBean {

    private String userId;

    public void setInitKey_userId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** The register type: G guest, R registered, A administrator, S site administrator. */
    public String getRegisterType() {
        return Store.get("User", userId, "registerType");
    }

    public boolean isSiteAdministrator() {
        return "S".equals(getRegisterType());
    }

    /** The ids of the organisations above the user, nearest first (column ancestors: ids with commas), or null. */
    public Long[] getAncestors() {
        String ancestors = Store.get("User", userId, "ancestors");
        return ancestors == null ? null : Arrays.stream(ancestors.split(",")).map(s -> Long.valueOf(s.trim())).toArray(Long[]::new);
    }
}
