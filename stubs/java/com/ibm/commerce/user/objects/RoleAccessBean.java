// Stand-in for the commerce server's role record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import host.Store;

/** A row of table Role, keyed by the role id. */
public class RoleAccessBean {

    protected String roleId;

    public String getName() {
        return Store.get("Role", roleId, "name");
    }

    public String getDescription() {
        return Store.get("Role", roleId, "description");
    }
}
