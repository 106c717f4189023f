// Stand-in for the commerce server's store item record, written from the pages' calls.
package com.ibm.commerce.inventory.objects;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/**
 * How a store fulfils a base item: a row of table StoreItem, key baseItemId|storeentId, with the
 * flags trackInventory, backOrderable, forceBackOrder, releaseSeparately, returnNotDesired and
 * creditable (Y or N).
 */
public class StoreItemAccessBean {

    private String baseItemId;
    private String storeentId;

    public void setInitKey_baseItemId(String baseItemId) {
        this.baseItemId = baseItemId;
    }

    public void setInitKey_storeentId(String storeentId) {
        this.storeentId = storeentId;
    }

    private Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("StoreItem", baseItemId + "|" + storeentId);
    }

    public void refreshCopyHelper() throws ObjectNotFoundException {
        row();
    }

    public String getTrackInventory() throws ObjectNotFoundException {
        return row().get("trackInventory");
    }

    public String getBackOrderable() throws ObjectNotFoundException {
        return row().get("backOrderable");
    }

    public String getForceBackOrder() throws ObjectNotFoundException {
        return row().get("forceBackOrder");
    }

    public String getReleaseSeparately() throws ObjectNotFoundException {
        return row().get("releaseSeparately");
    }

    public String getReturnNotDesired() throws ObjectNotFoundException {
        return row().get("returnNotDesired");
    }

    public String getCreditable() throws ObjectNotFoundException {
        return row().get("creditable");
    }
}
