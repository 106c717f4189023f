// Stand-in for the commerce server's approval member row, written from the pages' calls.
package com.ibm.commerce.approval.beans;

import com.ibm.commerce.approval.objimpl.ApprovalMemberLight;

import host.Store;

/** A member: a User row, or an organisation (OrgEntity row); its name is the row's displayName. */
public class ApprovalMemberLightDataBean implements ApprovalMemberLight {

    private final String memberId;

    public ApprovalMemberLightDataBean(String memberId) {
        this.memberId = memberId;
    }

    public Long getMemberId() {
        return Long.valueOf(memberId);
    }

    public String getName() {
        return name(memberId);
    }

    /** The displayName of the member's User row, else of its OrgEntity row; null where neither has one. */
    static String name(String memberId) {
        String name = Store.get("User", memberId, "displayName");
        return name != null ? name : Store.get("OrgEntity", memberId, "displayName");
    }
}
