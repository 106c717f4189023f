// Stand-in for the commerce server's approval task row, written from the pages' calls.
package com.ibm.commerce.approval.beans;

import com.ibm.commerce.approval.objimpl.ApprovalTaskLight;

import host.Store;

/** A flow type of approval requests; its description is FlowTypeDescription.type|language. */
public class ApprovalTaskLightDataBean implements ApprovalTaskLight {

    private final String flowTypeId;
    private final String languageId;

    public ApprovalTaskLightDataBean(String flowTypeId, String languageId) {
        this.flowTypeId = flowTypeId;
        this.languageId = languageId;
    }

    public Long getFlowTypeId() {
        return Long.valueOf(flowTypeId);
    }

    public String getFlowTypeDesc() {
        return Store.get("FlowTypeDescription", flowTypeId + "|" + languageId, "description");
    }
}
