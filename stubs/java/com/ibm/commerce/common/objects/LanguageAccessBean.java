// Stand-in for the commerce server's language record, written from the pages' calls.
package com.ibm.commerce.common.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table Language, keyed by the language id. */
public class LanguageAccessBean {

    private String languageId;

    public void setInitKey_languageId(String languageId) {
        this.languageId = languageId;
    }

    /** The locale, such as en_US. */
    public String getLocaleName() throws ObjectNotFoundException {
        return Store.find("Language", languageId).get("localeName");
    }
}
