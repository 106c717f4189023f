// Stand-in for the commerce server's formatted money amount, written from the pages' calls.
package com.ibm.commerce.price.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/** An amount formatted for a locale: the currency sign before or after (prefix, suffix) and the number. */
public class FormattedMonetaryAmount extends MonetaryAmount {

    private final String prefix;
    private final String number;
    private final String suffix;

    public FormattedMonetaryAmount(BigDecimal value, String currency, Locale locale) {
        super(value, currency);
        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
        Currency unit = Currency.getInstance(currency);
        format.setCurrency(unit);
        format.setMinimumFractionDigits(unit.getDefaultFractionDigits());
        format.setMaximumFractionDigits(unit.getDefaultFractionDigits());
        String text = format.format(value.abs());
        prefix = format.getPositivePrefix();
        suffix = format.getPositiveSuffix();
        number = text.substring(prefix.length(), text.length() - suffix.length());
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    /** The number, grouped and rounded for the currency, without its sign. */
    public String getFormattedValue() {
        return number;
    }

    public String toString() {
        return (getValue().signum() < 0 ? "-" : "") + prefix + number + suffix;
    }
}
