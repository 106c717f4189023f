// Stand-in for the commerce server's flow state list, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The states of a flow: the rows of table FlowStateRel whose key is flowId|stateId. */
public class FlowStateRelListBean extends SmartDataBeanImpl {

    private String flowId;
    private FlowStateRelDataBean[] flowStateRels;

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public FlowStateRelDataBean[] getFlowStateRels() {
        return flowStateRels;
    }

    public void populate() {
        flowStateRels = Store.keys("FlowStateRel").stream().filter(key -> key.startsWith(flowId + "|"))
                .map(key -> new FlowStateRelDataBean(flowId, key.substring(flowId.length() + 1)))
                .toArray(FlowStateRelDataBean[]::new);
    }
}
