// Stand-in for the commerce server's flow state description, written from the pages' calls.
package com.ibm.commerce.ubf.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table FlowStateDescription, key stateId|languageId: description. */
public class FlowStateDescriptionAccessBean {

    protected String flowStateId;
    protected String languageId;

    public String getDescription() throws ObjectNotFoundException {
        return Store.find("FlowStateDescription", flowStateId + "|" + languageId).get("description");
    }
}
