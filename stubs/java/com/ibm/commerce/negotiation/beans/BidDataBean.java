// Stand-in for the commerce server's bid data bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import com.ibm.commerce.negotiation.objects.BidAccessBean;

/** A bid of a bid list: a row of table Bid, shared with BidAccessBean. */
public class BidDataBean extends BidAccessBean {

    BidDataBean(String id) {
        this.id = id;
    }
}
