// Stand-in for the commerce server's member group record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import java.util.Enumeration;
import java.util.Vector;

import host.Store;

/**
 * A row of table MemberGroup, keyed by the group id: memberGroupName (the column the policy
 * editor's member groups read) and ownerId, the organisation that owns the group.
 */
public class MemberGroupAccessBean {

    private String mbrGrpId;

    /** The groups that the member owns. */
    public Enumeration findByMember(Long memberId) {
        Vector<MemberGroupAccessBean> groups = new Vector<>();
        for (String id : Store.keysWhere("MemberGroup", "ownerId", String.valueOf(memberId))) {
            MemberGroupAccessBean group = new MemberGroupAccessBean();
            group.mbrGrpId = id;
            groups.add(group);
        }
        return groups.elements();
    }

    public String getMbrGrpId() {
        return mbrGrpId;
    }

    public String getMbrGrpName() {
        return Store.get("MemberGroup", mbrGrpId, "memberGroupName");
    }
}
