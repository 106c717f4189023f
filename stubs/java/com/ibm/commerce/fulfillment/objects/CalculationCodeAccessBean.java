// Stand-in for the commerce server's calculation code record, written from the pages' calls.
package com.ibm.commerce.fulfillment.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/**
 * A row of table CalculationCode: code, description, calculationUsageId (-1: a discount), storeId
 * and memberGroupIds (the member groups it is for, ids with commas).
 */
public class CalculationCodeAccessBean {

    protected String calculationCodeId;

    public void setInitKey_calculationCodeId(String calculationCodeId) {
        this.calculationCodeId = calculationCodeId;
    }

    public void refreshCopyHelper() throws ObjectNotFoundException {
        Store.find("CalculationCode", calculationCodeId);
    }

    public String getCalculationUsageId() throws ObjectNotFoundException {
        return Store.find("CalculationCode", calculationCodeId).get("calculationUsageId");
    }
}
