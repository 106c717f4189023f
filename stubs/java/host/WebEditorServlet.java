// Stand-in for the web editor's controller on the commerce server, written from the pages' calls.
package host;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.ibm.wca.webeditor.WEDataBean;
import com.ibm.wca.webeditor.WebEditorBean;
import com.ibm.wca.webeditor.WebEditorException;

/**
 * /webeditor: shows the welcome frames before a logon and the main frames after it. The
 * transaction "logon" accepts userName and password where the data file holds that password
 * (WebEditorUser.name.password) and otherwise keeps the error for logon.jsp to show. After the
 * logon, a request that names a form keeps that form's HTML body (WebEditorForm.form.htmlBody)
 * for main.jsp.
 */
public class WebEditorServlet extends HttpServlet {

    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        HttpSession session = request.getSession(true);
        if ("logon".equals(request.getParameter("transaction"))) {
            String user = request.getParameter("userName");
            String password = Store.get("WebEditorUser", user, "password");
            if (password != null && password.equals(request.getParameter("password"))) {
                session.setAttribute(WebEditorBean.USER, user);
                session.removeAttribute(WEDataBean.EXCEPTION);
            } else {
                session.setAttribute(WEDataBean.EXCEPTION, new WebEditorException(
                        new WebEditorBean().getMsg("LOGON_FAILED") + " " + user));
                request.getRequestDispatcher("/logon.jsp").forward(request, response);
                return;
            }
        }
        if (session.getAttribute(WebEditorBean.USER) == null) {
            request.getRequestDispatcher("/welcome_frames.jsp").forward(request, response);
            return;
        }
        if (request.getParameter("form") != null) {
            session.setAttribute(WEDataBean.HTML_BODY, Store.get("WebEditorForm", request.getParameter("form"), "htmlBody"));
        }
        request.getRequestDispatcher("/main_frames.jsp").forward(request, response);
    }
}
