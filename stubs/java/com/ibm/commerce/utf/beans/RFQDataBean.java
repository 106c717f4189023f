// Stand-in for the commerce server's RFQ data bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import java.sql.Timestamp;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.utf.objects.RFQAccessBean;

/** The RFQ whose id the page sets (property rfqId): a row of table RFQ, shared with RFQAccessBean. */
public class RFQDataBean extends RFQAccessBean {

    public String getRfqId() {
        return rfqId;
    }

    public void setRfqId(String rfqId) {
        this.rfqId = rfqId;
    }

    /** Reads the row; ObjectNotFoundException where the RFQ is not in the data. */
    public void populate() throws ObjectNotFoundException {
        row();
    }

    public Timestamp getCloseTimeInEJBType() throws ObjectNotFoundException {
        return timestamp("closeTime");
    }

    public Timestamp getCompleteTimeInEJBType() throws ObjectNotFoundException {
        return timestamp("completeTime");
    }
}
