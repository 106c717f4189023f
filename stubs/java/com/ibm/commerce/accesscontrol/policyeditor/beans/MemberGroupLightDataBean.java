// Stand-in for the commerce server's policy editor member group row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.MemberGroupLight;

import host.Record;

/** A row of table MemberGroup. */
public class MemberGroupLightDataBean extends Record implements MemberGroupLight {

    public MemberGroupLightDataBean(String memberGroupId, String languageId) {
        super("MemberGroup", memberGroupId, languageId);
    }

    public Long getMemberGroupId() {
        return Long.valueOf(key);
    }

    public String getMemberGroupName() {
        return get("memberGroupName");
    }

    public String getMemberGroupDescription() {
        return get("memberGroupDescription");
    }

    public String sortValue(String sortColumn) {
        return "MBRGRPNAME".equals(sortColumn) ? getMemberGroupName()
                : "DESCRIPTION".equals(sortColumn) ? getMemberGroupDescription() : null;
    }
}
