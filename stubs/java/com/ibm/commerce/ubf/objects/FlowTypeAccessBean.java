// Stand-in for the commerce server's business flow type record, written from the pages' calls.
package com.ibm.commerce.ubf.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/**
 * A row of table FlowType: flowDomainId, businessFlowBeanClass, viewName, attribute, identifier,
 * priority.
 */
public class FlowTypeAccessBean {

    protected String flowTypeId;

    private String column(String column) throws ObjectNotFoundException {
        return Store.find("FlowType", flowTypeId).get(column);
    }

    public String getFlowDomainId() throws ObjectNotFoundException {
        return column("flowDomainId");
    }

    public String getBusinessFlowBeanClass() throws ObjectNotFoundException {
        return column("businessFlowBeanClass");
    }

    public String getViewName() throws ObjectNotFoundException {
        return column("viewName");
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
