// Stand-in for the commerce server's business flow, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowAccessBean;

/** The record of FlowAccessBean, keyed by the setters; a getter reads it. */
public class FlowDataBean extends FlowAccessBean {

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
