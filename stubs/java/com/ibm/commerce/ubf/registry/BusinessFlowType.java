// Stand-in for the commerce server's business flow type, written from the pages' calls.
package com.ibm.commerce.ubf.registry;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A flow type; its descriptions are the rows of table FlowTypeDescription (key flowTypeId|languageId). */
public class BusinessFlowType {

    private final String flowTypeId;

    BusinessFlowType(String flowTypeId) {
        this.flowTypeId = flowTypeId;
    }

    /** The description in that language; ObjectNotFoundException where there is none. */
    public String getDescription(Integer languageId) throws ObjectNotFoundException {
        return Store.find("FlowTypeDescription", flowTypeId + "|" + languageId).get("description");
    }
}
