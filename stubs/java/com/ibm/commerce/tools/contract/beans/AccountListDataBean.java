// Stand-in for the commerce server's business account list, written from the pages' calls.
package com.ibm.commerce.tools.contract.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The accounts of the request's store (Account rows with its storeId), in key order. */
public class AccountListDataBean extends SmartDataBeanImpl {

    private AccountDataBean[] accounts;

    public void populate() {
        List<String> keys = Store.keysWhere("Account", "storeId", String.valueOf(commandContext.getStoreId()));
        accounts = new AccountDataBean[keys.size()];
        for (int i = 0; i < accounts.length; i++) {
            accounts[i] = new AccountDataBean(keys.get(i));
        }
    }

    public AccountDataBean[] getAccountList() {
        return accounts;
    }
}
