// Stand-in for the commerce server's shipping mode record, written from the pages' calls.
package com.ibm.commerce.fulfillment.objects;

import javax.ejb.FinderException;

import host.ShippingModeDescription;
import host.Store;

/** A row of table ShippingMode, keyed by the mode id: storeId, carrier, code. */
public class ShippingModeAccessBean {

    private final String shippingModeId;

    public ShippingModeAccessBean(String shippingModeId) {
        this.shippingModeId = shippingModeId;
    }

    public String getShippingModeId() {
        return shippingModeId;
    }

    public String getCarrier() {
        return Store.get("ShippingMode", shippingModeId, "carrier");
    }

    public String getCode() {
        return Store.get("ShippingMode", shippingModeId, "code");
    }

    /** The mode's ShippingModeDescription row modeId|languageId; ObjectNotFoundException where there is none. */
    public ShippingModeDescription getDescription(Integer languageId, Integer shippingModeId) throws FinderException {
        return new ShippingModeDescription(Store.find("ShippingModeDescription", shippingModeId + "|" + languageId));
    }
}
