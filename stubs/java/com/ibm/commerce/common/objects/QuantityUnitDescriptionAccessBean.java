// Stand-in for the commerce server's quantity unit description record, written from the pages' calls.
package com.ibm.commerce.common.objects;

import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table QuantityUnitDescription, keyed by quantityUnitId|languageId. */
public class QuantityUnitDescriptionAccessBean {

    private String quantityUnitId;
    private String languageId;

    public void setInitKey_quantityUnitId(String quantityUnitId) {
        this.quantityUnitId = quantityUnitId;
    }

    public void setInitKey_language_id(String languageId) {
        this.languageId = languageId;
    }

    /**
     * Only checks that the row exists and keeps nothing, so getDescription reads the store again
     * on each call; the server's access bean instead caches the row for its getters.
     */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        Store.find("QuantityUnitDescription", quantityUnitId + "|" + languageId);
    }

    /** The descriptions of every unit in the language. */
    public Enumeration findByLanguage(Integer languageId) {
        Vector<QuantityUnitDescriptionAccessBean> found = new Vector<>();
        for (String key : Store.keys("QuantityUnitDescription")) {
            String[] parts = key.split("\\|");
            if (parts.length == 2 && parts[1].equals(String.valueOf(languageId))) {
                QuantityUnitDescriptionAccessBean unit = new QuantityUnitDescriptionAccessBean();
                unit.setInitKey_quantityUnitId(parts[0]);
                unit.setInitKey_language_id(parts[1]);
                found.add(unit);
            }
        }
        return found.elements();
    }

    public String getQuantityUnitId() {
        return quantityUnitId;
    }

    public String getDescription() throws ObjectNotFoundException {
        return Store.find("QuantityUnitDescription", quantityUnitId + "|" + languageId).get("description");
    }
}
