// Stand-in for the commerce server's user search data bean, written from the pages' calls.
package com.ibm.commerce.tools.optools.user.beans;

import java.util.Vector;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * Finds the users (table User) of an organisation and the units below it (their parentMemberId),
 * where given with that role (a MemberRole row of the user with that roleId) and a last name that starts
 * with the text given. The ids come in key order, all of them: the page shows its own slice.
 */
public class UserSearchDataBean extends SmartDataBeanImpl {

    private String orgId;
    private String roleId;
    private String lastName;
    private final Vector<String> userIds = new Vector<>();

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** The page asks for no order but the default. */
    public void setOrderBy(String orderBy) {
    }

    /** The page pages the ids itself. */
    public void setStartIndex(String startIndex) {
    }

    public void setListSize(String listSize) {
    }

    /** A search of the business users of an organisation, the only search the pages make. */
    public void setBusinessSearch() {
    }

    public void populate() {
        userIds.clear();
        for (String id : Store.keys("User")) {
            String name = Store.get("User", id, "lastName");
            if (below(Store.get("User", id, "parentMemberId"))
                    && (roleId == null || roleId.isEmpty() || holdsRole(id))
                    && (lastName == null || lastName.isEmpty()
                            || name != null && name.toLowerCase().startsWith(lastName.toLowerCase()))) {
                userIds.add(id);
            }
        }
    }

    private boolean holdsRole(String userId) {
        for (String key : Store.keysWhere("MemberRole", "memberId", userId)) {
            if (roleId.equals(Store.get("MemberRole", key, "roleId"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the organisation is orgId or lies below it. */
    private boolean below(String org) {
        for (; org != null; org = Store.get("OrgEntity", org, "parentMemberId")) {
            if (org.equals(orgId)) {
                return true;
            }
        }
        return false;
    }

    public Vector getUserIds() {
        return userIds;
    }
}
