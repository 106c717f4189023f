// Stand-in for the commerce server's product attribute description record, written from the pages' calls.
package com.ibm.commerce.utf.objects;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table PAttributeDescription, keyed by referenceNumber|languageId; its data bean views the same row. */
public class PAttributeDescAccessBean {

    protected String pattributeId;
    protected String langId;
    private Map<String, String> row;

    public void setInitKey_pattributeId(String pattributeId) {
        this.pattributeId = pattributeId;
    }

    public void setInitKey_langId(String langId) {
        this.langId = langId;
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row = Store.find("PAttributeDescription", pattributeId + "|" + langId);
    }

    public String getShortDesc() {
        return row.get("shortDesc");
    }
}
