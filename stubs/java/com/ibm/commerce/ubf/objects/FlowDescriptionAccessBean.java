// Stand-in for the commerce server's business flow description, written from the pages' calls.
package com.ibm.commerce.ubf.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table FlowDescription, key flowId|languageId: description, longDescription. */
public class FlowDescriptionAccessBean {

    protected String flowId;
    protected String languageId;

    public String getDescription() throws ObjectNotFoundException {
        return Store.find("FlowDescription", flowId + "|" + languageId).get("description");
    }

    public String getLongDescription() throws ObjectNotFoundException {
        return Store.find("FlowDescription", flowId + "|" + languageId).get("longDescription");
    }
}
