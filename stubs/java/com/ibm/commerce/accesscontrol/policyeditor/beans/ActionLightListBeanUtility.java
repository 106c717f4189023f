// Stand-in for the commerce server's policy editor actions of a record, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import static host.Policies.column;
import static host.Policies.key;
import static host.Policies.listed;
import static host.Policies.listing;
import static host.Policies.with;

import java.util.List;

import host.ListBean;

/**
 * The actions of an action group, and those of the action groups of a policy, of the policies of a
 * member group or of the policies whose resource group holds a resource.
 */
public class ActionLightListBeanUtility extends ListBean {

    private Integer actionGroupId;
    private Long memberGroupId;
    private Integer policyId;
    private Integer resourceId;
    private ActionLightDataBean[] actionBeans;

    public void setActionGroupId(Integer actionGroupId) {
        this.actionGroupId = actionGroupId;
    }

    public void setMemberGroupId(Long memberGroupId) {
        this.memberGroupId = memberGroupId;
    }

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public ActionLightDataBean[] getActionBeans() {
        return actionBeans;
    }

    public void populate() {
        List<String> groups = actionGroupId != null ? key(actionGroupId)
                : policyId != null ? column(key(policyId), "actionGroupId")
                : memberGroupId != null ? column(with("userGroupId", key(memberGroupId)), "actionGroupId")
                : column(with("resourceGroupId", listing("ResourceGroup", "resourceIds", resourceId)), "actionGroupId");
        actionBeans = records(listed("ActionGroup", groups, "actionIds"), ActionLightDataBean::new, new ActionLightDataBean[0]);
    }
}
