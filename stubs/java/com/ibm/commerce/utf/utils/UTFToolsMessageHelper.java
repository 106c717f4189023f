// Stand-in for the commerce server's RFQ tools message helper, written from the pages' calls.
package com.ibm.commerce.utf.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class UTFToolsMessageHelper {

    /** The key's text in the named bundle for the locale, with the inserts put in {0}, {1}... */
    public static String getUserMessage(String key, String bundle, Object[] inserts, Locale locale) {
        String text = ResourceBundle.getBundle(bundle, locale).getString(key);
        return inserts == null ? text : MessageFormat.format(text, inserts);
    }

    /** The key's text in the RFQ tools' bundle utf/utfNLS, with the inserts put in {0}, {1}... */
    public static String getUserMessage(String key, Object[] inserts, Locale locale) {
        return getUserMessage(key, "utf.utfNLS", inserts, locale);
    }
}
