// Stand-in for the commerce server's RFQ response record, written from the pages' calls.
package com.ibm.commerce.rfq.objects;

import java.sql.Timestamp;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/**
 * A row of table RFQResponse, keyed by the response id (columns rfqId, name, remarks, state,
 * createTime); the response data bean views the same row. Getters read the row as they are called.
 */
public class RFQResponseAccessBean {

    protected String rfqResponseId;

    public void setInitKey_rfqResponseId(Long rfqResponseId) {
        this.rfqResponseId = rfqResponseId == null ? null : rfqResponseId.toString();
    }

    /** The row; ObjectNotFoundException where there is none. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("RFQResponse", rfqResponseId);
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row();
    }

    public String getRfqId() throws ObjectNotFoundException {
        return row().get("rfqId");
    }

    public String getName() throws ObjectNotFoundException {
        return row().get("name");
    }

    public String getRemarks() throws ObjectNotFoundException {
        return row().get("remarks");
    }

    /** The response state code (RFQConstants.EC_RESPONSE_STATE_*). */
    public String getState() throws ObjectNotFoundException {
        return row().get("state");
    }

    public String getCreateTime() throws ObjectNotFoundException {
        return row().get("createTime");
    }

    /** Column createTime as a Timestamp (yyyy-MM-dd HH:mm:ss), or null. */
    public Timestamp getCreateTimeInEJBType() throws ObjectNotFoundException {
        String value = getCreateTime();
        return value == null || value.isEmpty() ? null : Timestamp.valueOf(value);
    }
}
