// Stand-in for the commerce server's member role record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import java.util.Enumeration;
import java.util.Vector;

import host.Store;

/** That a member holds a role in an organisation: a row of table MemberRole (memberId, roleId, orgEntityId). */
public class MemberRoleAccessBean {

    private String key;

    /** The member's rows, in key order. */
    public Enumeration findByMemberId(Long memberId) {
        Vector<MemberRoleAccessBean> roles = new Vector<>();
        for (String key : Store.keysWhere("MemberRole", "memberId", String.valueOf(memberId))) {
            MemberRoleAccessBean role = new MemberRoleAccessBean();
            role.key = key;
            roles.add(role);
        }
        return roles.elements();
    }

    public String getRoleId() {
        return Store.get("MemberRole", key, "roleId");
    }

    public String getOrgEntityId() {
        return Store.get("MemberRole", key, "orgEntityId");
    }
}
