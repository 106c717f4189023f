// Stand-in for the commerce server's member relationship record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import host.Store;

/** That one member lies below another: here read from the parentMemberId chain of table OrgEntity. */
public class MemberRelationshipsAccessBean {

    private String ancestorId;

    /** The organisations above the member, nearest first. */
    public Enumeration findAncestors(Long memberId) {
        Vector<MemberRelationshipsAccessBean> ancestors = new Vector<>();
        Set<String> seen = new HashSet<>();
        for (String id = Store.get("OrgEntity", String.valueOf(memberId), "parentMemberId"); id != null && seen.add(id);
                id = Store.get("OrgEntity", id, "parentMemberId")) {
            MemberRelationshipsAccessBean ancestor = new MemberRelationshipsAccessBean();
            ancestor.ancestorId = id;
            ancestors.add(ancestor);
        }
        return ancestors.elements();
    }

    public String getAncestorId() {
        return ancestorId;
    }
}
