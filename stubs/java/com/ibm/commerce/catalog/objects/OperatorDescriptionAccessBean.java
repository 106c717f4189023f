// Stand-in for the commerce server's operator description record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table OperatorDescription, keyed by operatorId|languageId (column description). */
public class OperatorDescriptionAccessBean {

    private String operatorId;
    private String languageId;
    private Map<String, String> row;

    public void setInitKey_operatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setInitKey_languageId(String languageId) {
        this.languageId = languageId;
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row = Store.find("OperatorDescription", operatorId + "|" + languageId);
    }

    public String getDescription() throws ObjectNotFoundException {
        if (row == null) {
            refreshCopyHelper();
        }
        return row.get("description");
    }
}
