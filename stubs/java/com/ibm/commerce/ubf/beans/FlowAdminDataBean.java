// Stand-in for the commerce server's business flow selection, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import host.Store;

/**
 * Which flow of its flow type a store and an organisation use: table FlowSelection, key
 * storeId|memberId|flowTypeId, column flowId.
 */
public class FlowAdminDataBean {

    public boolean isFlowSelected(String flowId, String memberId, String storeId) {
        String flowTypeId = Store.get("Flow", flowId, "flowTypeId");
        return flowId.equals(Store.get("FlowSelection", storeId + "|" + memberId + "|" + flowTypeId, "flowId"));
    }
}
