// Stand-in for the commerce server's business flow type description, written from the pages' calls.
package com.ibm.commerce.ubf.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table FlowTypeDescription, key flowTypeId|languageId: description, longDescription. */
public class FlowTypeDescriptionAccessBean {

    protected String flowTypeId;
    protected String languageId;

    public String getDescription() throws ObjectNotFoundException {
        return Store.find("FlowTypeDescription", flowTypeId + "|" + languageId).get("description");
    }

    public String getLongDescription() throws ObjectNotFoundException {
        return Store.find("FlowTypeDescription", flowTypeId + "|" + languageId).get("longDescription");
    }
}
