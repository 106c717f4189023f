// Stand-in for the commerce server's flow transition description, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.TransitionDescriptionAccessBean;

/** The record of TransitionDescriptionAccessBean, keyed by the setters; a getter reads it. */
public class TransitionDescriptionDataBean extends TransitionDescriptionAccessBean {

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
