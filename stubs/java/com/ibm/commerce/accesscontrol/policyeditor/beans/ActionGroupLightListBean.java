// Stand-in for the commerce server's policy editor action group list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import host.ListBean;
import host.Record;
import host.Store;

/** The action groups (table ActionGroup); with a resource group, those its actionGroupIds column lists. */
public class ActionGroupLightListBean extends ListBean {

    private String resourceGroupId;
    private ActionGroupLightDataBean[] actionGroupBeans;

    public void setResourceGroupId(String resourceGroupId) {
        this.resourceGroupId = resourceGroupId;
    }

    /** The policy being changed; the list is that of its resource group. */
    public void setPolicyId(String policyId) {
    }

    public ActionGroupLightDataBean[] getActionGroupBeans() {
        return actionGroupBeans;
    }

    public void populate() {
        actionGroupBeans = records(resourceGroupId == null ? Store.keys("ActionGroup")
                : new Record("ResourceGroup", resourceGroupId, null).keys("actionGroupIds"),
                ActionGroupLightDataBean::new, new ActionGroupLightDataBean[0]);
    }
}
