// Stand-in for the commerce server's policy editor member group list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import host.ListBean;
import host.Store;

/** The member groups (table MemberGroup). */
public class MemberGroupLightListBean extends ListBean {

    private MemberGroupLightDataBean[] memberGroupBeans;

    public MemberGroupLightDataBean[] getMemberGroupBeans() {
        return memberGroupBeans;
    }

    public void populate() {
        memberGroupBeans = records(Store.keys("MemberGroup"), MemberGroupLightDataBean::new, new MemberGroupLightDataBean[0]);
    }
}
