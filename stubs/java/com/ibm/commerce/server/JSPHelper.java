// Stand-in for the commerce server's page request helper, written from the pages' calls.
package com.ibm.commerce.server;

import javax.servlet.http.HttpServletRequest;

/** Reads the request's parameters for a page. */
public class JSPHelper {

    private final HttpServletRequest request;

    public JSPHelper(HttpServletRequest request) {
        this.request = request;
    }

    /** The parameter's value, or null where the request has none. */
    public String getParameter(String name) {
        return request.getParameter(name);
    }
}
