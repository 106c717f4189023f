// Stand-in for the commerce server's member management bean base, written from the pages' calls.
package com.ibm.commerce.member.helpers;

import host.Store;

/** A member, keyed by its id. */
public class ManageBeanImpl {

    protected String memberId;

    public void setInitKey(String memberId) {
        this.memberId = memberId;
    }

    /** Whether the member plays the role in any organisation: a row of table MemberRole (memberId, roleId). */
    public boolean isMemberInRole(Integer roleId) {
        for (String key : Store.keysWhere("MemberRole", "memberId", memberId)) {
            if (String.valueOf(roleId).equals(Store.get("MemberRole", key, "roleId"))) {
                return true;
            }
        }
        return false;
    }
}
