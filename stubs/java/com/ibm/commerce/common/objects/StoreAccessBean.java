// Stand-in for the commerce server's store record, written from the pages' calls.
package com.ibm.commerce.common.objects;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table Store, keyed by the store entity id. */
public class StoreAccessBean {

    protected String storeEntityId;

    public void setInitKey_storeEntityId(String storeEntityId) {
        this.storeEntityId = storeEntityId;
    }

    public String getStoreEntityId() {
        return storeEntityId;
    }

    /** The row; ObjectNotFoundException where there is none. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("Store", storeEntityId);
    }

    public void refreshCopyHelper() throws ObjectNotFoundException {
        row();
    }

    /** The member id of the organisation that owns the store. */
    public String getMemberId() throws ObjectNotFoundException {
        return row().get("memberId");
    }

    public String getStoreType() throws ObjectNotFoundException {
        return row().get("storeType");
    }

    public String getLanguageId() throws ObjectNotFoundException {
        return row().get("languageId");
    }

    /** The store's default currency, such as USD. */
    public String getCurrency() throws ObjectNotFoundException {
        return row().get("defaultCurrency");
    }

    public String getFulfillmentCenterId() throws ObjectNotFoundException {
        return row().get("fulfillmentCenterId");
    }
}
