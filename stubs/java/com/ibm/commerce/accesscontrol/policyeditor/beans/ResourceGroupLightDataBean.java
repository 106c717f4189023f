// Stand-in for the commerce server's policy editor resource group row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight;

import host.Record;

/** A row of table ResourceGroup (name and description in ResourceGroupDescription, key id|language). */
public class ResourceGroupLightDataBean extends Record implements ResourceGroupLight {

    public ResourceGroupLightDataBean(String resourceGroupId, String languageId) {
        super("ResourceGroup", resourceGroupId, languageId);
    }

    public Integer getResourceGroupId() {
        return Integer.valueOf(key);
    }

    public String getResourceGroupBaseName() {
        return get("resourceGroupBaseName");
    }

    public String getResourceGroupName() {
        return get("resourceGroupName");
    }

    public String getResourceGroupDescription() {
        return get("resourceGroupDescription");
    }

    public String sortValue(String sortColumn) {
        return "GRPNAME".equals(sortColumn) ? getResourceGroupBaseName()
                : "DISPLAYNAME".equals(sortColumn) ? getResourceGroupName() : null;
    }
}
