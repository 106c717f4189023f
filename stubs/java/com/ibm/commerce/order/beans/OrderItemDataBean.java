// Stand-in for the commerce server's order item data bean, written from the pages' calls.
package com.ibm.commerce.order.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.order.objects.OrderItemAccessBean;

/** The order item whose id the page sets: a row of table OrderItem, shared with OrderItemAccessBean. */
public class OrderItemDataBean extends OrderItemAccessBean {

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    /** Reads the row; ObjectNotFoundException where the order item is not in the data. */
    public void populate() throws ObjectNotFoundException {
        row();
    }
}
