// Stand-in for the commerce server's typed property list, written from the pages' calls.
package com.ibm.commerce.datatype;

import java.util.Hashtable;

/** Named values, such as the request's parameters. */
public class TypedProperty extends Hashtable<Object, Object> {

    /** The value as text, or the default where it is missing. */
    public String getString(String name, String defaultValue) {
        Object value = get(name);
        return value == null ? defaultValue : value.toString();
    }

    /** The value as text, or null where it is missing. */
    public String getString(String name) {
        return getString(name, null);
    }

    /** The value, or the default where it is missing. */
    public Object get(String name, Object defaultValue) {
        Object value = get(name);
        return value == null ? defaultValue : value;
    }
}
