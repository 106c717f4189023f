// Stand-in for the commerce server's business flow type, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowTypeAccessBean;

/** The record of FlowTypeAccessBean, keyed by the setters; a getter reads it. */
public class FlowTypeDataBean extends FlowTypeAccessBean {

    public void setFlowTypeId(String flowTypeId) {
        this.flowTypeId = flowTypeId;
    }

    public String getId() {
        return flowTypeId;
    }
}
