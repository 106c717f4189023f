// Stand-in for the commerce server's formatted quantity data bean, written from the pages' calls.
package com.ibm.commerce.price.beans;

import java.util.Locale;

import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.price.utils.QuantityAmount;
import com.ibm.commerce.price.utils.QuantityAmountDataBeanImpl;

import host.Store;

/** A quantity formatted for the locale of the language (column localeName of its Language row, else en_US). */
public class FormattedQuantityAmountDataBean extends QuantityAmountDataBeanImpl {

    public FormattedQuantityAmountDataBean(QuantityAmount quantity, StoreDataBean store, Integer languageId) {
        super(quantity, locale(languageId));
    }

    private static Locale locale(Integer languageId) {
        String name = Store.get("Language", String.valueOf(languageId), "localeName");
        String[] parts = (name == null ? "en_US" : name).split("_");
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "");
    }
}
