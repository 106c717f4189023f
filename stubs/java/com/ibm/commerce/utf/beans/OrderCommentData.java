// Stand-in for the commerce server's RFQ term data bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import host.Store;

/** A term and condition of an RFQ: a row of table OrderComment, keyed by its term id. */
public class OrderCommentData {

    private String tcId;

    public OrderCommentData() {
    }

    public OrderCommentData(String tcId) {
        this.tcId = tcId;
    }

    public String getTcId() {
        return tcId;
    }

    private String get(String column) {
        return Store.get("OrderComment", tcId, column);
    }

    /** UTFConstants.EC_UTF_MANDATORY or _OPTIONAL. */
    public String getMandatoryFlag() {
        return get("mandatoryFlag");
    }

    /** UTFConstants.EC_UTF_CHANGEABLE or _NON_CHANGEABLE. */
    public String getChangeableFlag() {
        return get("changeableFlag");
    }

    public String getComment() {
        return get("comment");
    }
}
