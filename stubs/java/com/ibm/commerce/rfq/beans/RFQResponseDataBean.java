// Stand-in for the commerce server's RFQ response data bean, written from the pages' calls.
package com.ibm.commerce.rfq.beans;

import com.ibm.commerce.rfq.objects.RFQResponseAccessBean;

/** The response whose id the page sets: a row of table RFQResponse, shared with RFQResponseAccessBean. */
public class RFQResponseDataBean extends RFQResponseAccessBean {

    public RFQResponseDataBean() {
    }

    public RFQResponseDataBean(String rfqResponseId) {
        this.rfqResponseId = rfqResponseId;
    }

    public String getRfqResponseId() {
        return rfqResponseId;
    }

    public void setRfqResponseId(String rfqResponseId) {
        this.rfqResponseId = rfqResponseId;
    }
}
