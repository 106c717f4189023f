// Stand-in for the commerce server's policy editor resources of a record, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import static host.Policies.column;
import static host.Policies.key;
import static host.Policies.listed;
import static host.Policies.listing;
import static host.Policies.with;

import java.util.List;

import host.ListBean;

/**
 * The resources of a resource group, and those of the resource groups of a policy, of the policies
 * of a member group or of the policies whose action group holds an action.
 */
public class ResourceLightListBeanUtility extends ListBean {

    private Integer actionId;
    private Long memberGroupId;
    private Integer policyId;
    private Integer resourceGroupId;
    private ResourceLightDataBean[] resourceBeans;

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setMemberGroupId(Long memberGroupId) {
        this.memberGroupId = memberGroupId;
    }

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public void setResourceGroupId(Integer resourceGroupId) {
        this.resourceGroupId = resourceGroupId;
    }

    public ResourceLightDataBean[] getResourceBeans() {
        return resourceBeans;
    }

    public void populate() {
        List<String> groups = resourceGroupId != null ? key(resourceGroupId)
                : policyId != null ? column(key(policyId), "resourceGroupId")
                : memberGroupId != null ? column(with("userGroupId", key(memberGroupId)), "resourceGroupId")
                : column(with("actionGroupId", listing("ActionGroup", "actionIds", actionId)), "resourceGroupId");
        resourceBeans = records(listed("ResourceGroup", groups, "resourceIds"), ResourceLightDataBean::new,
                new ResourceLightDataBean[0]);
    }
}
