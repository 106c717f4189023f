// Stand-in for the commerce server's flow transition record, written from the pages' calls.
package com.ibm.commerce.ubf.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/**
 * A row of table Transition: flowId, sourceStateId, targetStateId, priority, eventIdentifier,
 * approval, actionInterface, accessControlGuard, businessLogicGuard, spawnFlowTypeId, spawnType,
 * responseViewName.
 */
public class TransitionAccessBean {

    protected String transitionId;

    private String column(String column) throws ObjectNotFoundException {
        return Store.find("Transition", transitionId).get(column);
    }

    public String getId() {
        return transitionId;
    }

    public String getSourceStateId() throws ObjectNotFoundException {
        return column("sourceStateId");
    }

    public String getTargetStateId() throws ObjectNotFoundException {
        return column("targetStateId");
    }

    public String getPriority() throws ObjectNotFoundException {
        return column("priority");
    }

    public String getEventIdentifier() throws ObjectNotFoundException {
        return column("eventIdentifier");
    }

    public String getApproval() throws ObjectNotFoundException {
        return column("approval");
    }

    public String getActionInterface() throws ObjectNotFoundException {
        return column("actionInterface");
    }

    public String getAccessControlGuard() throws ObjectNotFoundException {
        return column("accessControlGuard");
    }

    public String getBusinessLogicGuard() throws ObjectNotFoundException {
        return column("businessLogicGuard");
    }

    public String getSpawnFlowTypeId() throws ObjectNotFoundException {
        return column("spawnFlowTypeId");
    }

    public String getSpawnType() throws ObjectNotFoundException {
        return column("spawnType");
    }

    public String getResponseViewName() throws ObjectNotFoundException {
        return column("responseViewName");
    }
}
