// Stand-in for the commerce server's member management bean base, written from the pages' calls.
package com.ibm.commerce.member.helpers;

import host.Record;

/** A member, keyed by its id: here a row of table User, as the user management bean reads it. */
public class ManageBeanImpl {

    protected String memberId;

    public void setInitKey(String memberId) {
        this.memberId = memberId;
    }

    /** Whether the member holds the role: column roleIds of its row lists role ids with commas (-1: site administrator). */
    public boolean isMemberInRole(Integer roleId) {
        return new Record("User", memberId, null).keys("roleIds").contains(String.valueOf(roleId));
    }
}
