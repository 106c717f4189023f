// Stand-in for the commerce server's business flow record, written from the pages' calls.
package com.ibm.commerce.ubf.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table Flow: flowTypeId, compositeFlow, attribute, identifier, priority. */
public class FlowAccessBean {

    protected String flowId;

    public String getFlowId() {
        return flowId;
    }

    private String column(String column) throws ObjectNotFoundException {
        return Store.find("Flow", flowId).get(column);
    }

    public String getFlowTypeId() throws ObjectNotFoundException {
        return column("flowTypeId");
    }

    public String getCompositeFlow() throws ObjectNotFoundException {
        return column("compositeFlow");
    }

    public String getAttribute() throws ObjectNotFoundException {
        return column("attribute");
    }

    public String getIdentifier() throws ObjectNotFoundException {
        return column("identifier");
    }

    public String getPriority() throws ObjectNotFoundException {
        return column("priority");
    }
}
