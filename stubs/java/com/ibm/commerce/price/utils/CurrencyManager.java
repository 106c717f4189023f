// Stand-in for the commerce server's currency manager, written from the pages' calls.
package com.ibm.commerce.price.utils;

import java.util.Locale;

import com.ibm.commerce.common.objects.StoreAccessBean;

import host.Store;

/** A store's currency, and amounts formatted for the locale of a language. */
public class CurrencyManager {

    private static final CurrencyManager INSTANCE = new CurrencyManager();

    public static CurrencyManager getInstance() {
        return INSTANCE;
    }

    /** The store's default currency (column defaultCurrency of its row), or null. */
    public String getDefaultCurrency(StoreAccessBean store, Integer languageId) {
        return Store.get("Store", store.getStoreEntityId(), "defaultCurrency");
    }

    /** The amount formatted for the locale of the language (column localeName of its Language row, else en_US). */
    public FormattedMonetaryAmount getFormattedMonetaryAmount(MonetaryAmount amount, StoreAccessBean store, Integer languageId) {
        String name = Store.get("Language", String.valueOf(languageId), "localeName");
        String[] parts = (name == null ? "en_US" : name).split("_");
        return new FormattedMonetaryAmount(amount.getValue(), amount.getCurrency(),
                new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
    }
}
