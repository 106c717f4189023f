// Stand-in for the commerce server's resource group data bean, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import java.util.Map;

import host.Store;

/** The ResourceGroup row of the request's resGrpId (the page sets no key); a group with conditions is implicit. */
public class ResGrpDataBean extends com.ibm.commerce.beans.SmartDataBeanImpl {

    private Map<String, String> row;

    public String getResGrpName() {
        return row.get("resourceGroupBaseName");
    }

    public boolean isImplicit() {
        return row.get("conditions") != null;
    }

    public void populate() throws Exception {
        row = Store.find("ResourceGroup", requestProperties.getString("resGrpId", null));
    }
}
