// Stand-in for the commerce server's language description record, written from the pages' calls.
package com.ibm.commerce.common.objects;

import host.Record;

/** A language's name in one language: column description of Language.id, else of LanguageDescription.id|language. */
public class LanguageDescriptionAccessBean {

    private final Record record;

    LanguageDescriptionAccessBean(String languageId, String descriptionLanguageId) {
        record = new Record("Language", languageId, descriptionLanguageId);
    }

    public String getDescription() {
        return record.get("description");
    }
}
