// Stand-in for the commerce server's return item component record, written from the pages' calls.
package com.ibm.commerce.ordermanagement.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/**
 * A row of table RMAItemComponent, keyed by its id: rmaItemId, catentryId, quantity and
 * shouldReceive (Y: back to the warehouse; N or S: not).
 */
public class RMAItemComponentAccessBean {

    private final String rmaItemCmpId;

    public RMAItemComponentAccessBean(String rmaItemCmpId) {
        this.rmaItemCmpId = rmaItemCmpId;
    }

    private String get(String column) throws ObjectNotFoundException {
        return Store.find("RMAItemComponent", rmaItemCmpId).get(column);
    }

    public String getRmaItemCmpId() {
        return rmaItemCmpId;
    }

    public String getCatentryId() throws ObjectNotFoundException {
        return get("catentryId");
    }

    public String getQuantity() throws ObjectNotFoundException {
        return get("quantity");
    }

    public String getShouldReceive() throws ObjectNotFoundException {
        return get("shouldReceive");
    }
}
