// Stand-in for the commerce server's money amount data bean type, written from the pages' calls.
package com.ibm.commerce.price.utils;

/** An amount that a page shows formatted. */
public interface MonetaryAmountDataBean {

    FormattedMonetaryAmount getPrimaryFormattedPrice();
}
