// Stand-in for the commerce server's RA detail record, written from the pages' calls.
package com.ibm.commerce.inventory.objects;

import java.util.Enumeration;
import java.util.Vector;

import host.Store;

/** A row of table RaDetail, keyed by the RA detail id. */
public class RaDetailAccessBean {

    private String raDetailId;

    /** The details whose raId is that id, in key order. */
    public Enumeration findByRaId(Long raId) {
        Vector<RaDetailAccessBean> found = new Vector<>();
        for (String key : Store.keysWhere("RaDetail", "raId", String.valueOf(raId))) {
            RaDetailAccessBean bean = new RaDetailAccessBean();
            bean.raDetailId = key;
            found.add(bean);
        }
        return found.elements();
    }

    public Long getRaDetailIdInEJBType() {
        return Long.valueOf(raDetailId);
    }
}
