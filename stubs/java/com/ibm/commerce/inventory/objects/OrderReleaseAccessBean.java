// Stand-in for the commerce server's order release record, written from the pages' calls.
package com.ibm.commerce.inventory.objects;

import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table OrderRelease, keyed by ordersId|releaseNum. */
public class OrderReleaseAccessBean {

    private String key;

    /** The releases whose pickBatchId is that id, in key order. */
    public Enumeration findByPickBatchId(Long pickBatchId) {
        Vector<OrderReleaseAccessBean> found = new Vector<>();
        for (String key : Store.keysWhere("OrderRelease", "pickBatchId", String.valueOf(pickBatchId))) {
            OrderReleaseAccessBean bean = new OrderReleaseAccessBean();
            bean.key = key;
            found.add(bean);
        }
        return found.elements();
    }

    /** The release's pack slip, an XML fragment. */
    public String getPackSlipXml() throws ObjectNotFoundException {
        return Store.find("OrderRelease", key).get("packSlipXml");
    }
}
