// Stand-in for the commerce server's member group membership record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import java.util.Enumeration;
import java.util.Vector;

import host.Store;

/** The groups a member belongs to: the column mbrGrpId (group ids with commas) of table MemberGroupMember, keyed by the member id. */
public class MemberGroupMemberAccessBean {

    private String mbrGrpId;

    /** One membership for each group that the member belongs to. */
    public Enumeration findByMember(Long memberId) {
        Vector<MemberGroupMemberAccessBean> memberships = new Vector<>();
        String groups = Store.get("MemberGroupMember", String.valueOf(memberId), "mbrGrpId");
        for (String id : groups == null ? new String[0] : groups.split(",")) {
            if (!id.isBlank()) {
                MemberGroupMemberAccessBean membership = new MemberGroupMemberAccessBean();
                membership.mbrGrpId = id.trim();
                memberships.add(membership);
            }
        }
        return memberships.elements();
    }

    public String getMbrGrpId() {
        return mbrGrpId;
    }
}
