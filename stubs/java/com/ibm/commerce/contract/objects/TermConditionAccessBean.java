// Stand-in for the commerce server's terms and conditions record, written from the pages' calls.
package com.ibm.commerce.contract.objects;

import java.util.Enumeration;
import java.util.Vector;

import host.Store;

/**
 * A term and condition of a trading agreement, keyed by its reference number. The terms of an RFQ
 * are comments (kind OrderTCOrderComment): rows of table OrderComment (column rfqId, mandatoryFlag
 * and changeableFlag, 1 or 0), which the RFQ term beans and OrderTCOrderCommentAccessBean view too.
 */
public class TermConditionAccessBean {

    private Long referenceNumber;

    /** The terms of the trading agreement of that kind, in key order. */
    public Enumeration findByTradingAndTCSubType(Long tradingId, String tcSubType) {
        Vector<TermConditionAccessBean> terms = new Vector<>();
        if ("OrderTCOrderComment".equals(tcSubType)) {
            for (String key : Store.keysWhere("OrderComment", "rfqId", String.valueOf(tradingId))) {
                TermConditionAccessBean term = new TermConditionAccessBean();
                term.referenceNumber = Long.valueOf(key);
                terms.add(term);
            }
        }
        return terms.elements();
    }

    public Long getReferenceNumber() {
        return referenceNumber;
    }

    public Integer getMandatoryFlag() {
        return flag("mandatoryFlag");
    }

    public Integer getChangeableFlag() {
        return flag("changeableFlag");
    }

    private Integer flag(String column) {
        String value = Store.get("OrderComment", String.valueOf(referenceNumber), column);
        return value == null ? Integer.valueOf(0) : Integer.valueOf(value.trim());
    }
}
