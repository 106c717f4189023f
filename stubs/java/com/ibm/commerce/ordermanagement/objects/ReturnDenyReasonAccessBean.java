// Stand-in for the commerce server's return deny reason record, written from the pages' calls.
package com.ibm.commerce.ordermanagement.objects;

import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.ObjectNotFoundException;

import host.Record;
import host.Store;

/**
 * A row of table ReturnDenyReason, keyed by the deny reason id: code. A return item lists the
 * reasons it was denied for in its column rtnDnyRsnIds.
 */
public class ReturnDenyReasonAccessBean {

    protected String rtnDnyRsnId;

    public ReturnDenyReasonAccessBean() {
    }

    private ReturnDenyReasonAccessBean(String rtnDnyRsnId) {
        this.rtnDnyRsnId = rtnDnyRsnId;
    }

    public String getRtnDnyRsnId() {
        return rtnDnyRsnId;
    }

    public String getCode() throws ObjectNotFoundException {
        return Store.find("ReturnDenyReason", rtnDnyRsnId).get("code");
    }

    /** The deny reasons of the return item, in its order. */
    public Enumeration findByRMAItemId(Long rmaItemId) {
        Vector<ReturnDenyReasonAccessBean> reasons = new Vector<>();
        for (String key : new Record("RMAItem", String.valueOf(rmaItemId), null).keys("rtnDnyRsnIds")) {
            reasons.add(new ReturnDenyReasonAccessBean(key));
        }
        return reasons.elements();
    }
}
