// Stand-in for the commerce server's policy editor resource groups of a record, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import static host.Policies.column;
import static host.Policies.key;
import static host.Policies.listing;

import java.util.List;

import host.ListBean;

/** The resource group of a policy, the resource groups of an action group, the groups of a resource. */
public class ResourceGroupLightListBeanUtility extends ListBean {

    private Integer policyId;
    private Integer actionGroupId;
    private Integer resourceId;
    private ResourceGroupLightDataBean[] resourceGroupBeans;

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public void setActionGroupId(Integer actionGroupId) {
        this.actionGroupId = actionGroupId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public ResourceGroupLightDataBean[] getResourceGroupBeans() {
        return resourceGroupBeans;
    }

    public void populate() {
        List<String> groups = policyId != null ? column(key(policyId), "resourceGroupId")
                : actionGroupId != null ? listing("ResourceGroup", "actionGroupIds", actionGroupId)
                : listing("ResourceGroup", "resourceIds", resourceId);
        resourceGroupBeans = records(groups, ResourceGroupLightDataBean::new, new ResourceGroupLightDataBean[0]);
    }
}
