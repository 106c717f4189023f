// Stand-in for the commerce server's eligible account list, written from the pages' calls.
package com.ibm.commerce.payment.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The accounts (table Account, column memberId: the organisation) that the request's user may buy on. */
public class EligibleAccountListDataBean extends SmartDataBeanImpl {

    /** The account of the organisation nearest above the user (User column ancestors), or null where none has one. */
    public String getAccountIdForLowestOrgEntity() throws Exception {
        Long[] ancestors = commandContext.getUser().getAncestors();
        for (Long org : ancestors == null ? new Long[0] : ancestors) {
            List<String> accounts = Store.keysWhere("Account", "memberId", String.valueOf(org));
            if (!accounts.isEmpty()) {
                return accounts.get(0);
            }
        }
        return null;
    }
}
