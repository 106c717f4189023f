// Stand-in for the commerce server's quantity amount data bean, written from the pages' calls.
package com.ibm.commerce.price.utils;

import java.text.NumberFormat;
import java.util.Locale;

/** A quantity that a page shows formatted for a locale. */
public class QuantityAmountDataBeanImpl {

    private final QuantityAmount quantity;
    private final Locale locale;

    public QuantityAmountDataBeanImpl(QuantityAmount quantity, Locale locale) {
        this.quantity = quantity;
        this.locale = locale;
    }

    /** The number, grouped for the locale, without trailing zeros. */
    public Object getFormattedQuantity() {
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMaximumFractionDigits(quantity.getValue().scale());
        return format.format(quantity.getValue());
    }
}
