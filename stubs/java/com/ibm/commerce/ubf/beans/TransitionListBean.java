// Stand-in for the commerce server's flow transition list, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The transitions of a flow: the rows of table Transition with its flowId. */
public class TransitionListBean extends SmartDataBeanImpl {

    private Long flowId;
    private TransitionDataBean[] transitions;

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public TransitionDataBean[] getTransitions() {
        return transitions;
    }

    public void populate() {
        transitions = Store.keysWhere("Transition", "flowId", String.valueOf(flowId)).stream()
                .map(TransitionDataBean::new).toArray(TransitionDataBean[]::new);
    }
}
