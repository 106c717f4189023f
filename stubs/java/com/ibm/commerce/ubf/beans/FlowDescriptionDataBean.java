// Stand-in for the commerce server's business flow description, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowDescriptionAccessBean;

/** The record of FlowDescriptionAccessBean, keyed by the setters; a getter reads it. */
public class FlowDescriptionDataBean extends FlowDescriptionAccessBean {

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
