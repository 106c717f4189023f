// Stand-in for the commerce server's action group data bean, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import host.Store;

/** The ActionGroup row of the request's actGrpId (the page sets no key). */
public class ActGrpDataBean extends com.ibm.commerce.beans.SmartDataBeanImpl {

    private String actGrpName;

    public String getActGrpName() {
        return actGrpName;
    }

    public void populate() throws Exception {
        actGrpName = Store.find("ActionGroup", requestProperties.getString("actGrpId", null)).get("actionGroupBaseName");
    }
}
