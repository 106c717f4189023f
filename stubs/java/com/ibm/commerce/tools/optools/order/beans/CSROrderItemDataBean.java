// Stand-in for the commerce server's customer service order item row, written from the pages' calls.
package com.ibm.commerce.tools.optools.order.beans;

/** An order item that an order item search found. */
public class CSROrderItemDataBean {

    private final String orderItemId;

    public CSROrderItemDataBean(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }
}
