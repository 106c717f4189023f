// Stand-in for the commerce server's RFQ product record, written from the pages' calls.
package com.ibm.commerce.utf.objects;

import java.math.BigDecimal;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/**
 * A row of table RFQProd, keyed by its own id: a product that an RFQ asks for (columns rfqId,
 * catentryId, quantity, qtyUnitId, price, currency); the RFQ product data bean views the same row.
 */
public class RFQProdAccessBean {

    protected String rfqProdId;

    /** The row; ObjectNotFoundException where there is none. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("RFQProd", rfqProdId);
    }

    public String getCatentryId() throws ObjectNotFoundException {
        return row().get("catentryId");
    }

    public String getQuantity() throws ObjectNotFoundException {
        return row().get("quantity");
    }

    public Double getQuantityInEJBType() throws ObjectNotFoundException {
        String value = getQuantity();
        return value == null || value.isEmpty() ? null : Double.valueOf(value);
    }

    public String getPrice() throws ObjectNotFoundException {
        return row().get("price");
    }

    public BigDecimal getPriceInEJBType() throws ObjectNotFoundException {
        String value = getPrice();
        return value == null || value.isEmpty() ? null : new BigDecimal(value);
    }

    public String getCurrency() throws ObjectNotFoundException {
        return row().get("currency");
    }

    public String getQtyUnitId() throws ObjectNotFoundException {
        return row().get("qtyUnitId");
    }
}
