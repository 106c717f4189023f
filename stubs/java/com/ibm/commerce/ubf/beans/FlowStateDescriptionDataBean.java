// Stand-in for the commerce server's flow state description, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowStateDescriptionAccessBean;

/** The record of FlowStateDescriptionAccessBean, keyed by the setters; a getter reads it. */
public class FlowStateDescriptionDataBean extends FlowStateDescriptionAccessBean {

    public void setFlowStateId(String flowStateId) {
        this.flowStateId = flowStateId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
