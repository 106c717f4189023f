// Stand-in for the web editor's request bean, written from the pages' calls.
package com.ibm.wca.webeditor;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import host.Store;

/**
 * What the web editor shows for one request: filled by activate from the request and the session
 * that the /webeditor servlet keeps, and its forms from table WebEditorForm of the data file.
 */
public class WEDataBean {

    /** Session attribute of the last logon error. */
    public static final String EXCEPTION = "webeditor.exception";

    /** Session attribute of the HTML body of the form last opened. */
    public static final String HTML_BODY = "webeditor.htmlBody";

    private String postURL;
    private String transaction;
    private Throwable exception;
    private String htmlBody;
    private String framesURLWithQS;

    public static void activate(WEDataBean bean, HttpServletRequest request) {
        HttpSession session = request.getSession(true);
        bean.postURL = request.getContextPath() + "/webeditor";
        bean.transaction = request.getParameter("transaction") == null ? "logon" : request.getParameter("transaction");
        bean.exception = (Throwable) session.getAttribute(EXCEPTION);
        bean.htmlBody = (String) session.getAttribute(HTML_BODY);
        String query = request.getQueryString();
        bean.framesURLWithQS = request.getContextPath() + "/main_frames.jsp" + (query == null ? "" : "?" + query);
    }

    public String getContentType() {
        return "text/html; charset=UTF-8";
    }

    public String getMsg(String key) {
        return new WebEditorBean().getMsg(key);
    }

    public Throwable getException() {
        return exception;
    }

    public String getPostURL() {
        return postURL;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getHtmlBody() {
        return htmlBody;
    }

    public String getFramesURLWithQS() {
        return framesURLWithQS;
    }

    public String[] getFormList(HttpServletRequest request) {
        return Store.keys("WebEditorForm").toArray(new String[0]);
    }

    private static String[] column(String name) {
        List<String> forms = Store.keys("WebEditorForm");
        String[] values = new String[forms.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = Store.get("WebEditorForm", forms.get(i), name);
        }
        return values;
    }

    public String[] getCreateFormUrls(HttpServletRequest request) {
        return column("createUrl");
    }

    public String[] getSearchFormUrls(HttpServletRequest request) {
        return column("searchUrl");
    }

    public String[] getWorkSpaceFormUrls(HttpServletRequest request) {
        return column("workSpaceUrl");
    }
}
