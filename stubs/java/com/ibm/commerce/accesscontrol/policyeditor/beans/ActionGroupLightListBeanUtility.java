// Stand-in for the commerce server's policy editor action groups of a record, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import static host.Policies.column;
import static host.Policies.key;
import static host.Policies.listed;
import static host.Policies.listing;

import java.util.List;

import host.ListBean;

/** The action group of a policy, the groups of an action, the action groups of a resource group. */
public class ActionGroupLightListBeanUtility extends ListBean {

    private Integer policyId;
    private Integer actionId;
    private Integer resourceGroupId;
    private ActionGroupLightDataBean[] actionGroupBeans;

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setResourceGroupId(Integer resourceGroupId) {
        this.resourceGroupId = resourceGroupId;
    }

    public ActionGroupLightDataBean[] getActionGroupBeans() {
        return actionGroupBeans;
    }

    public void populate() {
        List<String> groups = policyId != null ? column(key(policyId), "actionGroupId")
                : actionId != null ? listing("ActionGroup", "actionIds", actionId)
                : listed("ResourceGroup", key(resourceGroupId), "actionGroupIds");
        actionGroupBeans = records(groups, ActionGroupLightDataBean::new, new ActionGroupLightDataBean[0]);
    }
}
