// Stand-in for the commerce server's tools UI helpers, written from the pages' calls.
package com.ibm.commerce.tools.util;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import com.ibm.commerce.command.CommandContext;

import host.Store;

public class UIUtil {

    /** Escapes text for HTML text and attribute values; null stays null. */
    public static String toHTML(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Escapes text for a quoted JavaScript string; null stays null. */
    public static String toJavaScript(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\x3C"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** A value's text escaped as above; null stays null. */
    public static String toJavaScript(Object o) {
        return o == null ? null : toJavaScript(o.toString());
    }

    /** The fulfilment centre of the request's store (column fulfillmentCenterId of its row), or null. */
    public static String getFulfillmentCenterId(HttpServletRequest request) {
        CommandContext context = (CommandContext) request.getAttribute("CommandContext");
        return Store.get("Store", String.valueOf(context.getStoreId()), "fulfillmentCenterId");
    }

    /** The tools stylesheet for the locale. */
    public static String getCSSFile(Locale locale) {
        return "/wcs/tools/common/" + locale + "/centre.css";
    }
}
