// Stand-in for the commerce server's store description record, written from the pages' calls.
package com.ibm.commerce.common.objects;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table StoreEntityDescription, keyed by storeEntityId|languageId (column displayName). */
public class StoreEntityDescriptionAccessBean {

    private String storeEntityId;
    private String languageId;
    private Map<String, String> row;

    public void setInitKey_storeEntityId(String storeEntityId) {
        this.storeEntityId = storeEntityId;
    }

    public void setInitKey_languageId(String languageId) {
        this.languageId = languageId;
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row = Store.find("StoreEntityDescription", storeEntityId + "|" + languageId);
    }

    public String getDisplayName() {
        return row.get("displayName");
    }
}
