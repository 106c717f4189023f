// Stand-in for the commerce server's RFQ response product, written from the pages' calls.
package com.ibm.commerce.rfq.utils;

import java.math.BigDecimal;

/** A product that an RFQ asks for (req_*), side by side with the response's answer to it. */
public class RFQResNewProd {

    private final String catentry_id;
    private final String name;
    private final String req_price;
    private final String req_quantity;
    private final String req_currency;
    private final String req_unit;
    private final BigDecimal price;
    private final Double quantity;
    private final String currency;
    private final String unit;
    private final String unitDesc;

    public RFQResNewProd(String catentry_id, String name, String req_price, String req_quantity, String req_currency,
            String req_unit, BigDecimal price, Double quantity, String currency, String unit, String unitDesc) {
        this.catentry_id = catentry_id;
        this.name = name;
        this.req_price = req_price;
        this.req_quantity = req_quantity;
        this.req_currency = req_currency;
        this.req_unit = req_unit;
        this.price = price;
        this.quantity = quantity;
        this.currency = currency;
        this.unit = unit;
        this.unitDesc = unitDesc;
    }

    public String getCatentry_id() {
        return catentry_id;
    }

    public String getName() {
        return name;
    }

    public String getReq_price() {
        return req_price;
    }

    public String getReq_quantity() {
        return req_quantity;
    }

    public String getReq_currency() {
        return req_currency;
    }

    public String getReq_unit() {
        return req_unit;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitDesc() {
        return unitDesc;
    }
}
