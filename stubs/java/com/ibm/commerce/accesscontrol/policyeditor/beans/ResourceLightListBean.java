// Stand-in for the commerce server's policy editor resource list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import java.util.ArrayList;
import java.util.List;

import host.ListBean;
import host.Record;
import host.Store;

/**
 * The resources (table Resource); those in and not in a resource group (its resourceIds column);
 * those that have attributes (rows of ResAttr with their resCgryId).
 */
public class ResourceLightListBean extends ListBean {

    private Integer resourceGroupId;
    private ResourceLightDataBean[] resourceBeans;
    private List<String> inGroup;

    public void setResourceGroupId(Integer resourceGroupId) {
        this.resourceGroupId = resourceGroupId;
    }

    public ResourceLightDataBean[] getResourceBeans() {
        return resourceBeans;
    }

    public ResourceLightDataBean[] getResourceBeansForResGrp() {
        return among(resourceBeans, inGroup, true, new ResourceLightDataBean[0]);
    }

    public ResourceLightDataBean[] getResourceBeansNotInResGrp() {
        return among(resourceBeans, inGroup, false, new ResourceLightDataBean[0]);
    }

    public ResourceLightDataBean[] getResourcesHasAttributes() {
        List<String> withAttributes = new ArrayList<>();
        for (String attribute : Store.keys("ResAttr")) {
            withAttributes.add(Store.get("ResAttr", attribute, "resCgryId"));
        }
        return among(resourceBeans, withAttributes, true, new ResourceLightDataBean[0]);
    }

    public void populate() {
        resourceBeans = records(Store.keys("Resource"), ResourceLightDataBean::new, new ResourceLightDataBean[0]);
        inGroup = new Record("ResourceGroup", String.valueOf(resourceGroupId), null).keys("resourceIds");
    }
}
