// Stand-in for the commerce server's command context, written from the pages' calls.
package com.ibm.commerce.command;

import java.util.Locale;

import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.user.objects.UserAccessBean;

import host.Store;

/**
 * What the server knows of the request before a page runs: store, language, user and locale. The
 * host filter builds it from the parameters storeId, langId, userId and locale.
 */
public class CommandContext {

    private final Integer storeId;
    private final Integer languageId;
    private final Long userId;
    private final Locale locale;
    private TypedProperty requestProperties;

    public CommandContext(Integer storeId, Integer languageId, Long userId, Locale locale) {
        this.storeId = storeId;
        this.languageId = languageId;
        this.userId = userId;
        this.locale = locale;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public Long getUserId() {
        return userId;
    }

    public Locale getLocale() {
        return locale;
    }

    /** The request's parameters. */
    public TypedProperty getRequestProperties() {
        return requestProperties;
    }

    public void setRequestProperties(TypedProperty requestProperties) {
        this.requestProperties = requestProperties;
    }

    /** The store's record from the data file. */
    public StoreAccessBean getStore() {
        StoreAccessBean store = new StoreAccessBean();
        store.setInitKey_storeEntityId(storeId == null ? null : storeId.toString());
        return store;
    }

    /** The store's default currency, or null. */
    public String getCurrency() {
        return Store.get("Store", String.valueOf(storeId), "defaultCurrency");
    }

    /** The user's preferred language (column preferredLanguageId of the user's row), else the request's. */
    public Integer getPreferredLanguage() {
        String preferred = Store.get("User", String.valueOf(userId), "preferredLanguageId");
        return preferred == null ? languageId : Integer.valueOf(preferred);
    }

    /** The user's record from the data file. */
    public UserAccessBean getUser() {
        UserAccessBean user = new UserAccessBean();
        user.setInitKey_userId(userId == null ? null : userId.toString());
        return user;
    }
}
