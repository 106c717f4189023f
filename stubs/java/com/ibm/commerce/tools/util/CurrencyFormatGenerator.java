// Stand-in for the commerce server's currency format script, written from the pages' calls.
package com.ibm.commerce.tools.util;

import java.util.Currency;
import java.util.TreeSet;

import host.Store;

/** The script object that the tools' money fields read: the decimals and sign of each store currency. */
public class CurrencyFormatGenerator {

    /** A script that fills currencyFormats with one entry per default currency of the stores in the data file. */
    public static String getJSObjects() {
        TreeSet<String> codes = new TreeSet<>();
        for (String store : Store.keys("Store")) {
            String code = Store.get("Store", store, "defaultCurrency");
            if (code != null) {
                codes.add(code);
            }
        }
        StringBuilder script = new StringBuilder("var currencyFormats = new Object();\n");
        for (String code : codes) {
            Currency currency = Currency.getInstance(code);
            script.append("currencyFormats[\"").append(UIUtil.toJavaScript(code)).append("\"] = {decimals: ")
                    .append(currency.getDefaultFractionDigits()).append(", symbol: \"")
                    .append(UIUtil.toJavaScript(currency.getSymbol())).append("\"};\n");
        }
        return script.toString();
    }
}
