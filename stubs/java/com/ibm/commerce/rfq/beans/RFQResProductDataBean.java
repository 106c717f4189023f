// Stand-in for the commerce server's RFQ response product, written from the pages' calls.
package com.ibm.commerce.rfq.beans;

import host.Store;

/** A row of table RFQResProduct, keyed by its id: the product (catentryId) that a response (rfqResponseId) offers. */
public class RFQResProductDataBean {

    private final String id;

    public RFQResProductDataBean(String id) {
        this.id = id;
    }

    public String getCatentryId() {
        return Store.get("RFQResProduct", id, "catentryId");
    }
}
