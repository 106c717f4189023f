// Stand-in for the commerce server's business flow type description, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowTypeDescriptionAccessBean;

/** The record of FlowTypeDescriptionAccessBean, keyed by the setters; a getter reads it. */
public class FlowTypeDescriptionDataBean extends FlowTypeDescriptionAccessBean {

    public void setFlowTypeId(String flowTypeId) {
        this.flowTypeId = flowTypeId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
