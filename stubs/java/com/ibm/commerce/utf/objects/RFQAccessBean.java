// Stand-in for the commerce server's RFQ record, written from the pages' calls.
package com.ibm.commerce.utf.objects;

import java.sql.Timestamp;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.RFQDescription;
import host.Store;

/**
 * A row of table RFQ, keyed by the RFQ id (columns name, state, endResult, storeId, memberId: the
 * buyer who owns it, and the times createTime, activateTime, closeTime, completeTime, startTime,
 * endTime as yyyy-MM-dd HH:mm:ss); the RFQ data bean views the same row.
 */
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
        return value == null || value.isEmpty() ? null : Timestamp.valueOf(value);
    }

    /** The description in that language; ObjectNotFoundException where there is none. */
    public RFQDescription getDescription(Integer languageId) throws ObjectNotFoundException {
        return new RFQDescription(Store.find("RFQDescription", rfqId + "|" + languageId));
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row();
    }

    /** The state code (UTFOtherConstants.EC_STATE_*). */
    public String getState() throws ObjectNotFoundException {
        return row().get("state");
    }

    /** What the RFQ ends in: UTFConstants.EC_UTF_ENDRESULT_CONTRACT or _ORDER. */
    public String getEndResult() throws ObjectNotFoundException {
        return row().get("endResult");
    }

    public String getStoreId() throws ObjectNotFoundException {
        return row().get("storeId");
    }

    public String getCreateTime() throws ObjectNotFoundException {
        return row().get("createTime");
    }

    public String getActivateTime() throws ObjectNotFoundException {
        return row().get("activateTime");
    }

    public String getCloseTime() throws ObjectNotFoundException {
        return row().get("closeTime");
    }

    public String getStartTime() throws ObjectNotFoundException {
        return row().get("startTime");
    }

    public String getEndTime() throws ObjectNotFoundException {
        return row().get("endTime");
    }

    public Timestamp getCreateTimeInEJBType() throws ObjectNotFoundException {
        return timestamp("createTime");
    }

    public Timestamp getCloseTimeInEJBType() throws ObjectNotFoundException {
        return timestamp("closeTime");
    }

    public Timestamp getCompleteTimeInEJBType() throws ObjectNotFoundException {
        return timestamp("completeTime");
    }

    public Timestamp getStartTimeInEJBType() throws ObjectNotFoundException {
        return timestamp("startTime");
    }

    public Timestamp getEndTimeInEJBType() throws ObjectNotFoundException {
        return timestamp("endTime");
    }
}
