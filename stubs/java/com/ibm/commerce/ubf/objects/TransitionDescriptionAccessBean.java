// Stand-in for the commerce server's flow transition description, written from the pages' calls.
package com.ibm.commerce.ubf.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table TransitionDescription, key transitionId|languageId: transitionDescription. */
public class TransitionDescriptionAccessBean {

    protected String transitionId;
    protected String languageId;

    public String getTransitionDescription() throws ObjectNotFoundException {
        return Store.find("TransitionDescription", transitionId + "|" + languageId).get("transitionDescription");
    }
}
