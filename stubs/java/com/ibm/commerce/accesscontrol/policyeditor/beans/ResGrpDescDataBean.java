// Stand-in for the commerce server's resource group description data bean, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

/** The name and description of the request's resGrpId in the request's language (as ResourceGroupLightDataBean reads them). */
public class ResGrpDescDataBean extends com.ibm.commerce.beans.SmartDataBeanImpl {

    private ResourceGroupLightDataBean group;

    public String getDisplayName() {
        return group.getResourceGroupName();
    }

    public String getDescription() {
        return group.getResourceGroupDescription();
    }

    public void populate() {
        group = new ResourceGroupLightDataBean(requestProperties.getString("resGrpId", null), String.valueOf(commandContext.getLanguageId()));
    }
}
