/*
 * Renders a plain-text approval notice for one business flow. It reads the flowId request
 * parameter and picks a locale from the command context's language, or the site default, and
 * prints the localized ApprovalNotification.ApprovalRequired text. It then adds an indented
 * description of the flow's type when the flow has one. _jspService does all the work, and
 * setBooleanIgnoreException runs first on every request. Most failures while building the text are
 * printed into the page as an escaped exception string rather than going to the container's error
 * handling.
 */
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.LanguageAccessBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.server.JSPResourceBundle;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.ubf.registry.BusinessFlow;
import com.ibm.commerce.ubf.registry.BusinessFlowManager;
import com.ibm.commerce.ubf.registry.BusinessFlowType;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.ejb.ObjectNotFoundException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;

public class _ApproverNotification_jsp_0
  extends org.apache.jasper.runtime.HttpJspBase
{
  /**
   * Set only after _jspx_init returns, so the init step runs on the first request that reaches
   * this page.
   */
  private static volatile boolean _jspx_inited;
  private static boolean _jspx_init_checked;
  private static boolean throwException;

  public _ApproverNotification_jsp_0() {}

  public final void _jspx_init()
    throws JasperException
  {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object  page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments: no error page URL, a session is required, an 8192-character output buffer, and
      // auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
      response.setContentType("text/html;charset=UTF-8");
      try {
        // Get business flow id
        JSPHelper jspHelper = new JSPHelper(request);
        String entityIdStr = jspHelper.getParameter("entityId");
        String flowIdStr = jspHelper.getParameter("flowId");
        // A missing or non-numeric flowId throws NumberFormatException here, which the inner catch
        // turns into an "Exception ..." line in the output.
        Long flowId = new Long(flowIdStr);

        // Get language id
        String languageId = (commandContext.getLanguageId() == null) ? null : commandContext.getLanguageId().toString();

        // Falls back to the site default when the context carries no language; a null
        // commandContext fails on the line above and ends in the same inner catch.
        if (languageId == null) {
          languageId = WcsApp.siteDefaultLanguageId.toString();
        }

        Locale locale = null;
        String localeName = null;
        try {
          LanguageAccessBean langAb = new LanguageAccessBean();
          langAb.setInitKey_languageId(languageId);
          localeName = langAb.getLocaleName();
          // Splits a locale name such as en_US into language en and country US; a null or
          // too-short name, or any failed lookup, drops to the JVM default locale below.
          locale = new Locale(localeName.substring(0, 2), localeName.substring(3));
        } catch (Exception e) {
          locale = Locale.getDefault();
          localeName = locale.getLanguage() + "_" + locale.getCountry();
        }

        // Assign resource bundles
        JSPResourceBundle resourceBundle = new JSPResourceBundle(ResourceBundle.getBundle("ApprovalNotification", locale));

        // Approval message
        String message = resourceBundle.getString("ApprovalNotification.ApprovalRequired");
        out.println(message + "\n");

        // get the business flow
        BusinessFlow flow = BusinessFlowManager.getInstance().getFlow(flowId);

        try {
          BusinessFlowType type = flow.getBusinessFlowType();
          if (type != null) {
            // Uses the context's language id directly, not the fallback languageId computed above.
            out.println("  " + type.getDescription(commandContext.getLanguageId()));
          }
        } catch (ObjectNotFoundException e) {
          // a flow without a known type gets no description line
        }
      } catch (Exception e) {
        // Keeps the error inside the page: the exception text is HTML-escaped and printed after
        // whatever this block already wrote.
        out.print("Exception " + UIUtil.toHTML(e.toString()));
      }
    } catch (Exception ex) {
      // Discards buffered output before handing the failure on; content already flushed past the
      // 8192-character buffer has been sent and stays.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Without a page context, for example when _jspx_init failed, nothing can forward the error,
      // so it goes to the container wrapped in ServletException.
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch (Throwable ex) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      // A non-Exception throwable is passed on as a new Exception that carries only its message.
      pageContext.handlePageException(new Exception(ex.getMessage()));
    } finally {
      if (out != null)
        out.flush();
      // Flushes the remaining buffer first, then releases the page context, but only if the
      // factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * The first call sets _jspx_init_checked, so later calls return at once. It sets throwException
   * to false only when the init parameter jsp.repeatTag.ignoreException equals true, ignoring
   * case.
   */
  private void setBooleanIgnoreException() {
    if (_jspx_init_checked)
      return;
    _jspx_init_checked = true;
    String temp = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (temp != null && temp.toLowerCase().equals("true"))
      throwException = false;
  }

  static {
    _jspx_inited = false;
    _jspx_init_checked = false;
    throwException = true;
  }
}
