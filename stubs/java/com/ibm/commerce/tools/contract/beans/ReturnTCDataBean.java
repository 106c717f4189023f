// Stand-in for the commerce server's return terms and conditions data bean, written from the pages' calls.
package com.ibm.commerce.tools.contract.beans;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Record;

/** The return terms of a contract (by reference number): the refund payment policies it allows. */
public class ReturnTCDataBean extends SmartDataBeanImpl {

    private final Long tradingId;
    private String[] returnPaymentPolicyNumbers;

    public ReturnTCDataBean(Long tradingId, Integer languageId) {
        this.tradingId = tradingId;
    }

    /** Reads column returnPaymentPolicyIds of the contract; none (or no contract): no policies. */
    public void populate() {
        returnPaymentPolicyNumbers = new Record("Contract", String.valueOf(tradingId), null)
                .keys("returnPaymentPolicyIds").toArray(new String[0]);
    }

    public String[] getReturnPaymentPolicyNumbers() {
        return returnPaymentPolicyNumbers;
    }
}
