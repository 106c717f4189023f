// Stand-in for the commerce server's payment policy list, written from the pages' calls.
package com.ibm.commerce.payment.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.etill.framework.clientapi.PaymentServerCommunicationException;

import host.Store;

/**
 * The payment policies of a store (PaymentPolicy rows with its storeId). A policy whose
 * paymentSystemName names a PaymentSystem row with reachable=false is left out, and the list
 * keeps a PaymentServerCommunicationException.
 */
public class PaymentPolicyListDataBean extends SmartDataBeanImpl {

    private Integer storeId;
    private Exception paymentSystemException;

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    /** The store's policies that take the currency (column currencies, a list; none: any). */
    public PaymentPolicyInfo[] getPaymentPolicyInfoUsableWithoutTA(String currency) {
        List<PaymentPolicyInfo> usable = new ArrayList<>();
        for (String id : Store.keysWhere("PaymentPolicy", "storeId", String.valueOf(storeId))) {
            String currencies = Store.get("PaymentPolicy", id, "currencies");
            String system = Store.get("PaymentPolicy", id, "paymentSystemName");
            if ("false".equals(Store.get("PaymentSystem", system, "reachable"))) {
                paymentSystemException = new PaymentServerCommunicationException("Payment system " + system + " cannot be reached");
            } else if (currencies == null || Arrays.asList(currencies.split(",")).contains(currency)) {
                usable.add(new PaymentPolicyInfo(id, Store.row("PaymentPolicy", id)));
            }
        }
        return usable.toArray(new PaymentPolicyInfo[0]);
    }

    public Exception getPaymentSystemException() {
        return paymentSystemException;
    }
}
