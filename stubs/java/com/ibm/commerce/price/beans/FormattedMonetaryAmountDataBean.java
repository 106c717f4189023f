// Stand-in for the commerce server's formatted money amount data bean, written from the pages' calls.
package com.ibm.commerce.price.beans;

import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.FormattedMonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmountDataBean;

/** An amount formatted for the store and the locale of the language. */
public class FormattedMonetaryAmountDataBean implements MonetaryAmountDataBean {

    private final MonetaryAmount amount;
    private final StoreAccessBean store;
    private final Integer languageId;

    public FormattedMonetaryAmountDataBean(MonetaryAmount amount, StoreAccessBean store, Integer languageId) {
        this.amount = amount;
        this.store = store;
        this.languageId = languageId;
    }

    public FormattedMonetaryAmount getPrimaryFormattedPrice() {
        return CurrencyManager.getInstance().getFormattedMonetaryAmount(amount, store, languageId);
    }
}
