// Stand-in for the commerce server's business flow, written from the pages' calls.
package com.ibm.commerce.ubf.registry;

import host.Store;

/** A row of table Flow. */
public class BusinessFlow {

    private final String flowId;

    BusinessFlow(String flowId) {
        this.flowId = flowId;
    }

    /** The flow's type (column flowTypeId), or null where it names none. */
    public BusinessFlowType getBusinessFlowType() {
        String flowTypeId = Store.get("Flow", flowId, "flowTypeId");
        return flowTypeId == null ? null : new BusinessFlowType(flowTypeId);
    }
}
