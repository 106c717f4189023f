// Stand-in for the commerce server's contract record, written from the pages' calls.
package com.ibm.commerce.contract.objects;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * A row of table Contract, keyed by the contract's reference number (a return's or an order
 * item's trading id): name, and returnPaymentPolicyIds (the refund payment policies its terms
 * allow). The contract data bean views the same row; pages activate either.
 */
public class ContractAccessBean extends SmartDataBeanImpl {

    protected String referenceNumber;

    public void setInitKey_referenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /** Reads the row; ObjectNotFoundException where the contract is not in the data. */
    public void populate() throws ObjectNotFoundException {
        Store.find("Contract", referenceNumber);
    }

    public String getName() throws ObjectNotFoundException {
        return Store.find("Contract", referenceNumber).get("name");
    }
}
