// Stand-in for the commerce server's policy editor policy details, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import static host.Policies.column;
import static host.Policies.key;
import static host.Policies.listed;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;

import host.ListBean;
import host.Store;

/** A policy (ObjectNotFoundException where there is none) with the actions of its action group and the resources of its resource group. */
public class PolicyDetailsBeanUtility extends ListBean {

    private Integer policyId;
    private PolicyLightDataBean policyBean;
    private ActionLightDataBean[] actionBeans;
    private ResourceLightDataBean[] resourceBeans;

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public PolicyLight getPolicyBean() {
        return policyBean;
    }

    public ActionLightDataBean[] getActionBeans() {
        return actionBeans;
    }

    public ResourceLightDataBean[] getResourceBeans() {
        return resourceBeans;
    }

    public void populate() throws ObjectNotFoundException {
        Store.find("Policy", String.valueOf(policyId));
        policyBean = new PolicyLightDataBean(String.valueOf(policyId), language());
        actionBeans = records(listed("ActionGroup", column(key(policyId), "actionGroupId"), "actionIds"),
                ActionLightDataBean::new, new ActionLightDataBean[0]);
        resourceBeans = records(listed("ResourceGroup", column(key(policyId), "resourceGroupId"), "resourceIds"),
                ResourceLightDataBean::new, new ResourceLightDataBean[0]);
    }
}
