// Stand-in for the commerce server's return (RMA) record, written from the pages' calls.
package com.ibm.commerce.ordermanagement.objects;

import java.math.BigDecimal;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * A row of table RMA, keyed by the return id: status (PND, APP, PRC, EDT, CLO, CAN), lastUpdate
 * (yyyy-MM-dd HH:mm:ss), currency, totalCredit, memberId, tradingId (the contract's reference
 * number), storeId, comments, inUse, policyId. The RMA data bean views the same row.
 */
public class RMAAccessBean extends SmartDataBeanImpl {

    protected String rmaId;

    public void setInitKey_rmaId(String rmaId) {
        this.rmaId = rmaId;
    }

    /** The row; ObjectNotFoundException where the return is not in the data. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("RMA", rmaId);
    }

    public String getRmaId() {
        return rmaId;
    }

    public String getStatus() throws ObjectNotFoundException {
        return row().get("status");
    }

    public String getLastUpdate() throws ObjectNotFoundException {
        return row().get("lastUpdate");
    }

    public String getCurrency() throws ObjectNotFoundException {
        return row().get("currency");
    }

    public String getTotalCredit() throws ObjectNotFoundException {
        return row().get("totalCredit");
    }

    public BigDecimal getTotalCreditInEJBType() throws ObjectNotFoundException {
        String value = getTotalCredit();
        return value == null ? null : new BigDecimal(value.trim());
    }

    public String getMemberId() throws ObjectNotFoundException {
        return row().get("memberId");
    }

    public String getTradingId() throws ObjectNotFoundException {
        return row().get("tradingId");
    }
}
