// Stand-in for the commerce server's business flow registry, written from the pages' calls.
package com.ibm.commerce.ubf.registry;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** Finds business flows: the rows of table Flow, which the flow access bean views too. */
public class BusinessFlowManager {

    private static final BusinessFlowManager INSTANCE = new BusinessFlowManager();

    public static BusinessFlowManager getInstance() {
        return INSTANCE;
    }

    /** The flow with that id; ObjectNotFoundException where there is none. */
    public BusinessFlow getFlow(Long flowId) throws ObjectNotFoundException {
        Store.find("Flow", String.valueOf(flowId));
        return new BusinessFlow(String.valueOf(flowId));
    }
}
