// Stand-in for the commerce server's quantity amount, written from the pages' calls.
package com.ibm.commerce.price.utils;

import java.math.BigDecimal;

/** A quantity in a unit. */
public class QuantityAmount {

    private final BigDecimal value;
    private final String unit;

    public QuantityAmount(BigDecimal value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public BigDecimal getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
