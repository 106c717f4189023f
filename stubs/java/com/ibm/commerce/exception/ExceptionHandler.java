// Stand-in for the commerce server's page exception handler, written from the pages' calls.
package com.ibm.commerce.exception;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.commerce.tools.util.UIUtil;

public class ExceptionHandler {

    /** Prints the exception, and answers with status 500 unless the page's output is already sent. */
    public static void displayJspException(HttpServletRequest request, HttpServletResponse response, Exception e)
            throws IOException {
        if (!response.isCommitted()) {
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
        response.getWriter().print("<p class=\"error\">" + UIUtil.toHTML(e.toString()) + "</p>");
    }
}
