// Stand-in for the commerce server's command context, written from the pages' calls.
package com.ibm.commerce.command;

import java.util.Locale;

import com.ibm.commerce.user.objects.UserAccessBean;

/**
 * What the server knows of the request before a page runs: store, language, user and locale. The
 * host filter builds it from the parameters storeId, langId, userId and locale.
 */
public class CommandContext {

    private final Integer storeId;
    private final Integer languageId;
    private final Long userId;
    private final Locale locale;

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

    /** The user's record from the data file. */
    public UserAccessBean getUser() {
        UserAccessBean user = new UserAccessBean();
        user.setInitKey_userId(userId == null ? null : userId.toString());
        return user;
    }
}
