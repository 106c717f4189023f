// Stand-in for the commerce server's page resource bundle, written from the pages' calls.
package com.ibm.commerce.server;

import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * A page's text: the bundle it wraps, where a key that the bundle lacks reads as the key itself, so
 * that a page still renders without its bundle (the no-argument form wraps none).
 */
public class JSPResourceBundle extends ResourceBundle {

    private final ResourceBundle bundle;

    public JSPResourceBundle() {
        this(null);
    }

    public JSPResourceBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    protected Object handleGetObject(String key) {
        return bundle != null && bundle.containsKey(key) ? bundle.getObject(key) : key;
    }

    /** The wrapped bundle's keys, or null where there is no bundle. */
    public Enumeration<String> getKeys() {
        return bundle == null ? null : bundle.getKeys();
    }
}
