// Stand-in for the commerce server's base item record, written from the pages' calls.
package com.ibm.commerce.inventory.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table BaseItem: quantityMeasure (a quantity unit id) and quantityMultiple. */
public class BaseItemAccessBean {

    private String baseItemId;

    public void setInitKey_baseItemId(String baseItemId) {
        this.baseItemId = baseItemId;
    }

    public void refreshCopyHelper() throws ObjectNotFoundException {
        Store.find("BaseItem", baseItemId);
    }

    public String getQuantityMeasure() throws ObjectNotFoundException {
        return Store.find("BaseItem", baseItemId).get("quantityMeasure");
    }

    public String getQuantityMultiple() throws ObjectNotFoundException {
        return Store.find("BaseItem", baseItemId).get("quantityMultiple");
    }
}
