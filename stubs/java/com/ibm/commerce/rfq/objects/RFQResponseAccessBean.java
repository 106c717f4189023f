// Stand-in for the commerce server's RFQ response record, written from the pages' calls.
package com.ibm.commerce.rfq.objects;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table RFQResponse, keyed by the response id; the response data bean views the same row. */
public class RFQResponseAccessBean {

    protected String rfqResponseId;
    private Map<String, String> row;

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row = Store.find("RFQResponse", rfqResponseId);
    }

    public String getName() {
        return row.get("name");
    }

    public String getRemarks() {
        return row.get("remarks");
    }
}
