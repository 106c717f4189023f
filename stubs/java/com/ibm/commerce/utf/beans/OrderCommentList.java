// Stand-in for the commerce server's RFQ terms list bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import host.Store;

/** The terms and conditions (table OrderComment, column rfqId) of the RFQ whose id the page sets. */
public class OrderCommentList {

    private String rfqId;
    private OrderCommentData[] comments;

    public void setRfqId(String rfqId) {
        this.rfqId = rfqId;
    }

    public void populate() {
        comments = Store.keysWhere("OrderComment", "rfqId", rfqId).stream().map(OrderCommentData::new)
                .toArray(OrderCommentData[]::new);
    }

    public OrderCommentData[] getComments() {
        return comments;
    }
}
