// Stand-in for the commerce server's order status data bean, written from the pages' calls.
package com.ibm.commerce.messaging.beans;

import host.OrderStatusRow;

/**
 * A row of table OrderStatus, keyed by the id the page sets; every getter but the key's reads the
 * column of its name (the getters of the columns both status tables have are in host.OrderStatusRow).
 */
public class OrderStatusDataBean extends OrderStatusRow {

    public OrderStatusDataBean() {
        super("OrderStatus");
    }

    public void setOrderStatusID(Long id) {
        this.id = id;
    }

    public String getComment() {
        return row.get("comment");
    }

    public String getLastUpdateTime() {
        return row.get("lastUpdateTime");
    }

    public String getOrderStatus() {
        return row.get("orderStatus");
    }

    /** The key that the page set. */
    public String getOrderStatusId() {
        return String.valueOf(id);
    }

    public String getSequenceNumber() {
        return row.get("sequenceNumber");
    }

    public String getShippingModeFlag() {
        return row.get("shippingModeFlag");
    }
}
