// Stand-in for the commerce server's money amount, written from the pages' calls.
package com.ibm.commerce.price.utils;

import java.math.BigDecimal;

/** An amount in a currency (an ISO code such as USD). */
public class MonetaryAmount {

    private final BigDecimal value;
    private final String currency;

    public MonetaryAmount(BigDecimal value, String currency) {
        this.value = value;
        this.currency = currency;
    }

    public BigDecimal getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    /** The number alone, unformatted. */
    public String getFormattedValue() {
        return value == null ? null : value.toPlainString();
    }

    public String toString() {
        return getFormattedValue() + " " + currency;
    }
}
