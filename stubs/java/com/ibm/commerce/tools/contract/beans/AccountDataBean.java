// Stand-in for the commerce server's business account data bean, written from the pages' calls.
package com.ibm.commerce.tools.contract.beans;

import host.Store;

/** A row of table Account, keyed by the account id: accountName, storeId. */
public class AccountDataBean {

    private final String accountId;

    public AccountDataBean(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return Store.get("Account", accountId, "accountName");
    }
}
