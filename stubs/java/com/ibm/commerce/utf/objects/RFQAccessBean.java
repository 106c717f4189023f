// Stand-in for the commerce server's RFQ record, written from the pages' calls.
package com.ibm.commerce.utf.objects;

import java.sql.Timestamp;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.RFQDescription;
import host.Store;

/** A row of table RFQ, keyed by the RFQ id; the RFQ data bean views the same row. */
public class RFQAccessBean {

    protected String rfqId;

    /** The row; ObjectNotFoundException where there is none. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("RFQ", rfqId);
    }

    public String getName() throws ObjectNotFoundException {
        return row().get("name");
    }

    public String getMemberId() throws ObjectNotFoundException {
        return row().get("memberId");
    }

    public Integer getEndResultInEJBType() throws ObjectNotFoundException {
        String value = row().get("endResult");
        return value == null ? null : Integer.valueOf(value);
    }

    public Timestamp getActivateTimeInEJBType() throws ObjectNotFoundException {
        return timestamp("activateTime");
    }

    /** A column as a Timestamp (yyyy-MM-dd HH:mm:ss), or null. */
    protected Timestamp timestamp(String column) throws ObjectNotFoundException {
        String value = row().get(column);
        return value == null ? null : Timestamp.valueOf(value);
    }

    /** The description in that language; ObjectNotFoundException where there is none. */
    public RFQDescription getDescription(Integer languageId) throws ObjectNotFoundException {
        return new RFQDescription(Store.find("RFQDescription", rfqId + "|" + languageId));
    }
}
