// Stand-in for the commerce server's RFQ product data bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.utf.objects.RFQProdAccessBean;

/** One product of an RFQ: a row of table RFQProd, shared with RFQProdAccessBean. */
public class RFQProdDataBean extends RFQProdAccessBean {

    public RFQProdDataBean(String rfqProdId) {
        this.rfqProdId = rfqProdId;
    }

    /** The catalog entry the product is. */
    public String getRFQProdCatentryId() throws ObjectNotFoundException {
        return getCatentryId();
    }
}
