// Stand-in for the commerce server's flow state record, written from the pages' calls.
package com.ibm.commerce.ubf.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/**
 * A state of a flow: a row of table FlowStateRel, key flowId|stateId: stateName,
 * entryActionInterface, exitActionInterface, viewName.
 */
public class FlowStateRelAccessBean {

    protected String flowId;
    protected String stateId;

    private String column(String column) throws ObjectNotFoundException {
        return Store.find("FlowStateRel", flowId + "|" + stateId).get(column);
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() throws ObjectNotFoundException {
        return column("stateName");
    }

    public String getEntryActionInterface() throws ObjectNotFoundException {
        return column("entryActionInterface");
    }

    public String getExitActionInterface() throws ObjectNotFoundException {
        return column("exitActionInterface");
    }

    public String getViewName() throws ObjectNotFoundException {
        return column("viewName");
    }
}
