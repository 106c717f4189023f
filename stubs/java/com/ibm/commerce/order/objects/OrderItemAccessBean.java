// Stand-in for the commerce server's order item record, written from the pages' calls.
package com.ibm.commerce.order.objects;

import java.math.BigDecimal;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * A row of table OrderItem, keyed by the order item id: orderId, memberId, storeId, status (S
 * shipped and D deposited may be returned), contractId (the contract's reference number),
 * catalogEntryId, partNumber, currency, price, quantity. The order item data bean views the same
 * row.
 */
public class OrderItemAccessBean extends SmartDataBeanImpl {

    protected String orderItemId;

    /** The row; ObjectNotFoundException where the order item is not in the data. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("OrderItem", orderItemId);
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getOrderId() throws ObjectNotFoundException {
        return row().get("orderId");
    }

    public String getMemberId() throws ObjectNotFoundException {
        return row().get("memberId");
    }

    public String getStatus() throws ObjectNotFoundException {
        return row().get("status");
    }

    public String getContractId() throws ObjectNotFoundException {
        return row().get("contractId");
    }

    public String getCatalogEntryId() throws ObjectNotFoundException {
        return row().get("catalogEntryId");
    }

    public String getPartNumber() throws ObjectNotFoundException {
        return row().get("partNumber");
    }

    public String getCurrency() throws ObjectNotFoundException {
        return row().get("currency");
    }

    public String getPrice() throws ObjectNotFoundException {
        return row().get("price");
    }

    public BigDecimal getPriceInEJBType() throws ObjectNotFoundException {
        return new BigDecimal(getPrice().trim());
    }

    public BigDecimal getQuantityInEJBType() throws ObjectNotFoundException {
        return new BigDecimal(row().get("quantity").trim());
    }
}
