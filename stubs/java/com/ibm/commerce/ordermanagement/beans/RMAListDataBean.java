// Stand-in for the commerce server's list of a customer's returns, written from the pages' calls.
package com.ibm.commerce.ordermanagement.beans;

import java.util.ArrayList;
import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.ordermanagement.objects.RMAAccessBean;

import host.Store;

/** The returns of one member in one store (RMA rows with that memberId and storeId), in key order. */
public class RMAListDataBean extends SmartDataBeanImpl {

    private String memberId;
    private String storeId;
    private Object[] returns;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void populate() {
        List<RMAAccessBean> found = new ArrayList<>();
        for (String key : Store.keysWhere("RMA", "memberId", memberId)) {
            if (storeId.equals(Store.get("RMA", key, "storeId"))) {
                RMAAccessBean rma = new RMAAccessBean();
                rma.setInitKey_rmaId(key);
                found.add(rma);
            }
        }
        returns = found.toArray();
    }

    public Object[] getRMAList() {
        return returns;
    }
}
