// Stand-in for the commerce server's RFQ data bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.utf.objects.RFQAccessBean;

/** The RFQ whose id the page sets (property rfqId): a row of table RFQ, shared with RFQAccessBean. */
public class RFQDataBean extends RFQAccessBean implements DataBean {

    public RFQDataBean() {
    }

    public RFQDataBean(String rfqId) {
        this.rfqId = rfqId;
    }

    public String getRfqId() {
        return rfqId;
    }

    public void setRfqId(String rfqId) {
        this.rfqId = rfqId;
    }

    /** The RFQ is keyed by its id alone: the request's context does not change it. */
    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** Reads the row; ObjectNotFoundException where the RFQ is not in the data. */
    public void populate() throws ObjectNotFoundException {
        row();
    }
}
