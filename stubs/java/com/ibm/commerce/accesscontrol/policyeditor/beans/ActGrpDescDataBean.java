// Stand-in for the commerce server's action group description data bean, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

/** The name and description of the request's actGrpId in the request's language (as ActionGroupLightDataBean reads them). */
public class ActGrpDescDataBean extends com.ibm.commerce.beans.SmartDataBeanImpl {

    private ActionGroupLightDataBean group;

    public String getDisplayName() {
        return group.getActionGroupName();
    }

    public String getDescription() {
        return group.getActionGroupDescription();
    }

    public void populate() {
        group = new ActionGroupLightDataBean(requestProperties.getString("actGrpId", null), String.valueOf(commandContext.getLanguageId()));
    }
}
