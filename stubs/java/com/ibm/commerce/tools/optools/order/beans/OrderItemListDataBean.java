// Stand-in for the commerce server's customer service order item search, written from the pages' calls.
package com.ibm.commerce.tools.optools.order.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * The order items of the request's store (OrderItem rows with its storeId) that match every
 * criterion given: one of the orders, the customer's logon id (User.logonId of the item's
 * memberId), the account (Contract.accountId of the item's contractId). In key order.
 */
public class OrderItemListDataBean extends SmartDataBeanImpl {

    private String langId;
    private String logonId;
    private String orderBy;
    private String accountId;
    private String[] orders;
    private CSROrderItemDataBean[] items;

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setOrders(String[] orders) {
        this.orders = orders;
    }

    public void populate() {
        List<CSROrderItemDataBean> found = new ArrayList<>();
        for (String key : Store.keysWhere("OrderItem", "storeId", String.valueOf(commandContext.getStoreId()))) {
            if ((orders == null || Arrays.asList(orders).contains(Store.get("OrderItem", key, "orderId")))
                    && matches(logonId, Store.get("User", Store.get("OrderItem", key, "memberId"), "logonId"))
                    && matches(accountId, Store.get("Contract", Store.get("OrderItem", key, "contractId"), "accountId"))) {
                found.add(new CSROrderItemDataBean(key));
            }
        }
        items = found.toArray(new CSROrderItemDataBean[0]);
    }

    /** No criterion matches all; else the value must equal it. */
    private static boolean matches(String criterion, String value) {
        return criterion == null || criterion.isBlank() || criterion.trim().equals(value);
    }

    public int getResultSetSize() {
        return items.length;
    }

    public CSROrderItemDataBean[] getOrderItemList() {
        return items;
    }
}
