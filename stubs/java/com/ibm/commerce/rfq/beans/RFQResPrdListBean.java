// Stand-in for the commerce server's list of an RFQ response's products, written from the pages' calls.
package com.ibm.commerce.rfq.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The products of a response: the RFQResProduct rows with its rfqResponseId, in order of their ids. */
public class RFQResPrdListBean extends SmartDataBeanImpl {

    private String rfqResponseId;
    private RFQResProductDataBean[] resProducts = new RFQResProductDataBean[0];

    public void setRfqResponseId(String rfqResponseId) {
        this.rfqResponseId = rfqResponseId;
    }

    public void populate() {
        List<String> ids = Store.keysWhere("RFQResProduct", "rfqResponseId", rfqResponseId);
        resProducts = new RFQResProductDataBean[ids.size()];
        for (int i = 0; i < resProducts.length; i++) {
            resProducts[i] = new RFQResProductDataBean(ids.get(i));
        }
    }

    public RFQResProductDataBean[] getResProducts() {
        return resProducts;
    }
}
