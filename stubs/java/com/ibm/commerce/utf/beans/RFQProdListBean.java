// Stand-in for the commerce server's RFQ product list bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The products (table RFQProd) of the RFQ whose id the page sets (property RFQId), in key order. */
public class RFQProdListBean extends SmartDataBeanImpl {

    private String rfqId;

    public String getRFQId() {
        return rfqId;
    }

    public void setRFQId(String rfqId) {
        this.rfqId = rfqId;
    }

    public RFQProdDataBean[] getRFQProds() {
        return Store.keysWhere("RFQProd", "rfqId", rfqId).stream().map(RFQProdDataBean::new)
                .toArray(RFQProdDataBean[]::new);
    }
}
