// Stand-in for the commerce server's order item status data bean, written from the pages' calls.
package com.ibm.commerce.messaging.beans;

import host.OrderStatusRow;

/**
 * A row of table OrderStatusItem, keyed by the id the page sets; every getter but the key's reads the
 * column of its name (the getters of the columns both status tables have are in host.OrderStatusRow).
 */
public class OrderStatusItemDataBean extends OrderStatusRow {

    public OrderStatusItemDataBean() {
        super("OrderStatusItem");
    }

    public void setOrderItemStatusID(Long id) {
        this.id = id;
    }

    public String getItemComment() {
        return row.get("itemComment");
    }

    public String getMerchantItemNumber() {
        return row.get("merchantItemNumber");
    }

    public String getOrderItemId() {
        return row.get("orderItemId");
    }

    public String getOrderItemStatus() {
        return row.get("orderItemStatus");
    }

    /** The key that the page set. */
    public String getOrderItemStatusId() {
        return String.valueOf(id);
    }

    public String getPartNumber() {
        return row.get("partNumber");
    }

    public String getQuantityConfirmed() {
        return row.get("quantityConfirmed");
    }

    public String getQuantityRequested() {
        return row.get("quantityRequested");
    }

    public String getQuantityShipped() {
        return row.get("quantityShipped");
    }

    public String getUnitOfMeasure() {
        return row.get("unitOfMeasure");
    }

    public String getUnitPrice() {
        return row.get("unitPrice");
    }
}
