// Stand-in for the commerce server's policy editor resource group list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import java.util.ArrayList;
import java.util.List;

import host.ListBean;
import host.Record;
import host.Store;

/** The resource groups (table ResourceGroup); with filterForActionGroups Y only those with action groups. */
public class ResourceGroupLightListBean extends ListBean {

    private String filterForActionGroups;
    private ResourceGroupLightDataBean[] resourceGroupBeans;

    public void setFilterForActionGroups(String filterForActionGroups) {
        this.filterForActionGroups = filterForActionGroups;
    }

    /** The policy being changed; every group stays a choice for it. */
    public void setPolicyId(String policyId) {
    }

    public ResourceGroupLightDataBean[] getResourceGroupBeans() {
        return resourceGroupBeans;
    }

    public void populate() {
        List<String> keys = new ArrayList<>();
        for (String key : Store.keys("ResourceGroup")) {
            if (!"Y".equals(filterForActionGroups) || !new Record("ResourceGroup", key, null).keys("actionGroupIds").isEmpty()) {
                keys.add(key);
            }
        }
        resourceGroupBeans = records(keys, ResourceGroupLightDataBean::new, new ResourceGroupLightDataBean[0]);
    }
}
