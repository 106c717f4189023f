// Stand-in for the commerce server's policy editor member groups of a record, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import static host.Policies.column;
import static host.Policies.key;
import static host.Policies.listing;
import static host.Policies.with;

import java.util.List;

import host.ListBean;

/** The member groups of a policy, and of the policies that cover an action or a resource. */
public class MemberGroupLightListBeanUtility extends ListBean {

    private Integer actionId;
    private Integer policyId;
    private Integer resourceId;
    private MemberGroupLightDataBean[] memberGroupBeans;

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public MemberGroupLightDataBean[] getMemberGroupBeans() {
        return memberGroupBeans;
    }

    public void populate() {
        List<String> policies = policyId != null ? key(policyId)
                : actionId != null ? with("actionGroupId", listing("ActionGroup", "actionIds", actionId))
                : with("resourceGroupId", listing("ResourceGroup", "resourceIds", resourceId));
        memberGroupBeans = records(column(policies, "userGroupId"), MemberGroupLightDataBean::new, new MemberGroupLightDataBean[0]);
    }
}
