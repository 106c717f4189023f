// Stand-in for the commerce server's RFQ message helper, written from the pages' calls.
package com.ibm.commerce.rfq.utils;

import java.util.Locale;

import com.ibm.commerce.utf.utils.UTFToolsMessageHelper;

public class RFQMessageHelper {

    /** The key's text in bundle RFQMessages for the locale, with the inserts put in {0}, {1}... */
    public static String getUserMessage(String key, Object[] inserts, Locale locale) {
        return UTFToolsMessageHelper.getUserMessage(key, "RFQMessages", inserts, locale);
    }
}
