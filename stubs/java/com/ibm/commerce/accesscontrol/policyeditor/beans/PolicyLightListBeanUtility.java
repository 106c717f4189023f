// Stand-in for the commerce server's policy editor policies of a record, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import static host.Policies.key;
import static host.Policies.listing;
import static host.Policies.with;

import java.util.List;

import host.ListBean;

/** The policies of an action group, action, member group, resource group or resource. */
public class PolicyLightListBeanUtility extends ListBean {

    private Integer actionGroupId;
    private Integer actionId;
    private Long memberGroupId;
    private Integer resourceGroupId;
    private Integer resourceId;
    private PolicyLightDataBean[] policyBeans;

    public void setActionGroupId(Integer actionGroupId) {
        this.actionGroupId = actionGroupId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setMemberGroupId(Long memberGroupId) {
        this.memberGroupId = memberGroupId;
    }

    public void setResourceGroupId(Integer resourceGroupId) {
        this.resourceGroupId = resourceGroupId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public PolicyLightDataBean[] getPolicyBeans() {
        return policyBeans;
    }

    public void populate() {
        List<String> policies = actionGroupId != null ? with("actionGroupId", key(actionGroupId))
                : actionId != null ? with("actionGroupId", listing("ActionGroup", "actionIds", actionId))
                : memberGroupId != null ? with("userGroupId", key(memberGroupId))
                : resourceGroupId != null ? with("resourceGroupId", key(resourceGroupId))
                : with("resourceGroupId", listing("ResourceGroup", "resourceIds", resourceId));
        policyBeans = records(policies, PolicyLightDataBean::new, new PolicyLightDataBean[0]);
    }
}
