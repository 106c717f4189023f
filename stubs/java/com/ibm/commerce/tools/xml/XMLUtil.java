// Stand-in for the commerce server's tools XML helper, written from the pages' calls.
package com.ibm.commerce.tools.xml;

import java.util.Hashtable;

/** Reads nested definitions, as ResourceDirectory.lookup makes them. */
public class XMLUtil {

    /** The entry at a dotted path (a.b.c) of nested Hashtables, or null where a step is missing. */
    public static Object get(Hashtable table, String path) {
        Object value = table;
        for (String step : path.split("\\.")) {
            if (!(value instanceof Hashtable)) {
                return null;
            }
            value = ((Hashtable) value).get(step);
        }
        return value;
    }
}
