// Stand-in for the commerce server's policy editor relation list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import host.ListBean;
import host.Record;
import host.Store;

/** The relations (table Relation); with a resource group, those its relationIds column lists. */
public class RelationLightListBean extends ListBean {

    private String resourceGroupId;
    private RelationLightDataBean[] relationBeans;

    public void setResourceGroupId(String resourceGroupId) {
        this.resourceGroupId = resourceGroupId;
    }

    /** The policy being changed; the list is that of its resource group. */
    public void setPolicyId(String policyId) {
    }

    public RelationLightDataBean[] getRelationBeans() {
        return relationBeans;
    }

    public void populate() {
        relationBeans = records(resourceGroupId == null ? Store.keys("Relation")
                : new Record("ResourceGroup", resourceGroupId, null).keys("relationIds"),
                RelationLightDataBean::new, new RelationLightDataBean[0]);
    }
}
