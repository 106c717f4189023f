// Stand-in for the commerce server's contract policy list, written from the pages' calls.
package com.ibm.commerce.tools.contract.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The store's business policies of a type: the Policy rows with that policyType and the request's storeId. */
public class PolicyListDataBean extends SmartDataBeanImpl {

    private String policyType;
    private PolicyDataBean[] policyList;

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public void populate() throws Exception {
        String storeId = commandContext == null ? null : String.valueOf(commandContext.getStoreId());
        List<String> ids = Store.keysWhere("Policy", "policyType", policyType);
        ids.retainAll(Store.keysWhere("Policy", "storeId", storeId));
        policyList = new PolicyDataBean[ids.size()];
        for (int i = 0; i < policyList.length; i++) {
            policyList[i] = new PolicyDataBean();
            policyList[i].setId(Long.valueOf(ids.get(i)));
            policyList[i].setCommandContext(commandContext);
            policyList[i].populate();
        }
    }

    /** The policies in order of their ids. */
    public PolicyDataBean[] getPolicyList() {
        return policyList;
    }
}
