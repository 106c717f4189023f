// Stand-in for the commerce server's user record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import host.Store;

/** A row of table User, keyed by the user id. */
public class UserAccessBean {

    private String userId;

    public void setInitKey_userId(String userId) {
        this.userId = userId;
    }

    /** The register type: G guest, R registered, A administrator, S site administrator. */
    public String getRegisterType() {
        return Store.get("User", userId, "registerType");
    }
}
