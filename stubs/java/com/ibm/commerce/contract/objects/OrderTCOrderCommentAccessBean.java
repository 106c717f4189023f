// Stand-in for the commerce server's comment term record, written from the pages' calls.
package com.ibm.commerce.contract.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** The comment of a term (table OrderComment, column comment), keyed by the term's reference number. */
public class OrderTCOrderCommentAccessBean {

    private Long referenceNumber;

    public void setInitKey_referenceNumber(Long referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /** The comment; ObjectNotFoundException where there is no such term. */
    public String getComments() throws ObjectNotFoundException {
        return Store.find("OrderComment", String.valueOf(referenceNumber)).get("comment");
    }
}
