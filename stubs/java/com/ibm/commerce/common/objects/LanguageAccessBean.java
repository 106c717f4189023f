// Stand-in for the commerce server's language record, written from the pages' calls.
package com.ibm.commerce.common.objects;

import java.util.Enumeration;
import java.util.Vector;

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

    /** Every language of the data file, in key order. */
    public Enumeration findAll() {
        Vector<LanguageAccessBean> languages = new Vector<>();
        for (String id : Store.keys("Language")) {
            LanguageAccessBean language = new LanguageAccessBean();
            language.languageId = id;
            languages.add(language);
        }
        return languages.elements();
    }

    public String getLanguageId() {
        return languageId;
    }

    /** The language's name in the language descriptionLanguageId; the page passes 0 as the second id, unused here. */
    public LanguageDescriptionAccessBean getDescription(Integer descriptionLanguageId, Integer other) {
        return new LanguageDescriptionAccessBean(languageId, String.valueOf(descriptionLanguageId));
    }
}
