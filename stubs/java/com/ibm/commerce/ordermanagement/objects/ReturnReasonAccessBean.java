// Stand-in for the commerce server's return reason record, written from the pages' calls.
package com.ibm.commerce.ordermanagement.objects;

import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * A row of table ReturnReason, keyed by the reason id: code, storeentId (the store it belongs to)
 * and reasonType (C: customers give it, M: merchants only, B: both).
 */
public class ReturnReasonAccessBean extends SmartDataBeanImpl {

    protected String rtnReasonId;

    public ReturnReasonAccessBean() {
    }

    private ReturnReasonAccessBean(String rtnReasonId) {
        this.rtnReasonId = rtnReasonId;
    }

    public String getCode() throws ObjectNotFoundException {
        return Store.find("ReturnReason", rtnReasonId).get("code");
    }

    /** The reasons of either store that a customer may give, in key order. */
    public Enumeration findByStoreentIdsForCustomer(Integer storeentId, Integer otherStoreentId) {
        Vector<ReturnReasonAccessBean> reasons = new Vector<>();
        for (String key : Store.keys("ReturnReason")) {
            String store = Store.get("ReturnReason", key, "storeentId");
            String type = Store.get("ReturnReason", key, "reasonType");
            if ((String.valueOf(storeentId).equals(store) || String.valueOf(otherStoreentId).equals(store))
                    && !"M".equals(type)) {
                reasons.add(new ReturnReasonAccessBean(key));
            }
        }
        return reasons.elements();
    }
}
