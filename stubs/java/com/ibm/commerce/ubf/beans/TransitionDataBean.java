// Stand-in for the commerce server's flow transition data bean, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.TransitionAccessBean;

/** A transition of a flow, as its list hands it out. */
public class TransitionDataBean extends TransitionAccessBean {

    TransitionDataBean(String transitionId) {
        this.transitionId = transitionId;
    }
}
