// Stand-in for the web editor's application bean, written from the pages' calls.
package com.ibm.wca.webeditor;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/** The web editor as a whole: its messages (webeditor.properties) and who is logged on. */
public class WebEditorBean {

    /** Session attribute of the user that logged on. */
    public static final String USER = "webeditor.user";

    public String getMsg(String key) {
        return ResourceBundle.getBundle("webeditor").getString(key);
    }

    /** The user logged on in this session, else the user name the request gives. */
    public String logonUser(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        Object user = session == null ? null : session.getAttribute(USER);
        return user != null ? (String) user : request.getParameter("userName");
    }

    /** True until a user has logged on in this session. */
    public boolean promptForPassword(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        return session == null || session.getAttribute(USER) == null;
    }
}
