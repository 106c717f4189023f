// Stand-in for the commerce server's RFQ response term, written from the pages' calls.
package com.ibm.commerce.rfq.utils;

/** A term and condition of an RFQ (RFQ_*), side by side with the response's answer to it (res_*). */
public class RFQResCommentsPair {

    private final String rfqTcId;
    private final String rfqValue;
    private final String mandatory;
    private final String changeable;
    private final String resTcId;
    private final String resValue;

    public RFQResCommentsPair(String rfqTcId, String rfqValue, String mandatory, String changeable, String resTcId,
            String resValue) {
        this.rfqTcId = rfqTcId;
        this.rfqValue = rfqValue;
        this.mandatory = mandatory;
        this.changeable = changeable;
        this.resTcId = resTcId;
        this.resValue = resValue;
    }

    public String getRFQ_TC_ID() {
        return rfqTcId;
    }

    public String getRFQ_value() {
        return rfqValue;
    }

    public String getMandatory() {
        return mandatory;
    }

    public String getChangeable() {
        return changeable;
    }

    public String getRes_TC_ID() {
        return resTcId;
    }

    public String getRes_value() {
        return resValue;
    }
}
