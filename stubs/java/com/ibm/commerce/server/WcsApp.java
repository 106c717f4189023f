// Stand-in for the commerce server's application settings, written from the pages' calls.
package com.ibm.commerce.server;

import host.Store;

public class WcsApp {

    /** The site's default language: Site.default.languageId in the data file, or null. */
    public static Integer siteDefaultLanguageId = toInteger(Store.get("Site", "default", "languageId"));

    private static Integer toInteger(String value) {
        return value == null ? null : Integer.valueOf(value);
    }
}
