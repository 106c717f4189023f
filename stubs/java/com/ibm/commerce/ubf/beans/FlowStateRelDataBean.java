// Stand-in for the commerce server's flow state data bean, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowStateRelAccessBean;

/** A state of a flow, as its list hands it out. */
public class FlowStateRelDataBean extends FlowStateRelAccessBean {

    FlowStateRelDataBean(String flowId, String stateId) {
        this.flowId = flowId;
        this.stateId = stateId;
    }
}
