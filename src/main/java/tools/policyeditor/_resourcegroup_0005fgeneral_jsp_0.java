/*
 * Serves the resource group General page filled from submitted request parameters rather than from
 * data beans. The name, display name and description are HTML-escaped and written back between
 * stored text fragments, together with localized labels, the view name, the action XML file and
 * the command. _jspx_init reads the fragments once per class into the shared static
 * _jspx_html_data, and each print index must match that array. Body failures go to
 * ExceptionHandler and output goes on with the last fragment; other failures clear the buffer and
 * go to the page context.
 */
package tools.policyeditor;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _resourcegroup_0005fgeneral_jsp_0 extends HttpJspBase 
{
/**
 * Read at indexes 0 through 41 by _jspService, so the stored array must hold at least 42
 * fragments; it is null until the first successful load.
 */
static char [][]_jspx_html_data = null;
  static final String __header = "";
  /**
   * Becomes true only after a load that did not throw, so a failed load is retried on the next
   * request; volatile shares the value across request threads.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  public _resourcegroup_0005fgeneral_jsp_0() {
  }

  // the static page fragments are stored as a serialized char[][] next to the class
  public final void _jspx_init() throws JasperException {
    ObjectInputStream ois = null;
    int pos = 0;
    try {
      // A missing resource or an object that is not a char[][] ends in the catch, which replaces
      // the cause with a plain JasperException.
      ois = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_resourcegroup_0005fgeneral_jsp_0.dat"));
      _resourcegroup_0005fgeneral_jsp_0._jspx_html_data = (char[][])ois.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (ois != null) {
        try {
          ois.close();
        } catch (IOException _e) {}
      }
    }
  }

  public void _jspService(HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException {
    JspFactory __jspFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    String _value = null;
     setBooleanIgnoreException();
    try {
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      __jspFactory = JspFactory.getDefaultFactory();
      response.setContentType( "text/html;charset=Cp1252");
      // No error page URL, no session, an 8192-character buffer and autoflush on; the catch blocks
      // below clear this buffer.
      pageContext = __jspFactory.getPageContext(this,request,response,"",false,8192,true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
      out.print(_jspx_html_data[5]);
      out.print(_jspx_html_data[6]);
      out.print(_jspx_html_data[7]);
      out.print(_jspx_html_data[8]);
      out.print(_jspx_html_data[9]);
      out.print(_jspx_html_data[10]);
      out.print(_jspx_html_data[11]);
      out.print(_jspx_html_data[12]);
      out.print(_jspx_html_data[13]);
      out.print(_jspx_html_data[14]);
      out.print(_jspx_html_data[15]);
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[16]);
// disable caching of the page
response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[17]);
// A date of 0 is the epoch, so the page counts as already expired.
response.setDateHeader("Expires", 0); 
      out.print(_jspx_html_data[18]);
	 response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[19]);
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      // Failures in this block are shown by ExceptionHandler and do not reach the outer handlers;
      // output then continues with fragment 41.
      try {
        out.print(_jspx_html_data[22]);
        out.print("");
        out.print(_jspx_html_data[23]);
Locale jLocale = null;
String languageId = null;
String userId = null;

// get the parameters from the request
CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");
// Without a CommandContext attribute jLocale stays null and is passed as null to the NLS lookup
// and CSS helper.
if (cmdContext != null) {
   jLocale = cmdContext.getLocale();
   languageId = (cmdContext.getLanguageId()).toString();
   userId = (cmdContext.getUserId()).toString();
}
// Each form value is null when its parameter is absent; nothing here checks length or emptiness,
// and each is only escaped when printed.
String formResGrpName = request.getParameter("resGrpName");
String formResGrpDisplayName = request.getParameter("resGrpDisplayName");
String formResGrpDesc = request.getParameter("resGrpDesc");
String viewName = request.getParameter("viewname");
String actionXmlFile = request.getParameter("ActionXMLFile");
String cmd = request.getParameter("cmd");
// If the lookup yields null, the first get below throws NullPointerException, which the inner
// catch passes to ExceptionHandler.
Hashtable policyeditorNLS = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);
        out.print(_jspx_html_data[24]);
        out.print(UIUtil.getCSSFile(jLocale));
        out.print(_jspx_html_data[25]);
        out.print(UIUtil.toHTML((String) policyeditorNLS.get("ResourceGroupGeneral")));
        out.print(_jspx_html_data[26]);
        out.print(UIUtil.toJavaScript((String) policyeditorNLS.get("resourcegrouplistBCT")));
        out.print(_jspx_html_data[27]);
        out.print(UIUtil.toJavaScript((String) policyeditorNLS.get("resourcegroupNameMissing")));
        out.print(_jspx_html_data[28]);
        out.print(UIUtil.toJavaScript((String) policyeditorNLS.get("displayNameMissing")));
        out.print(_jspx_html_data[29]);
        out.print(UIUtil.toJavaScript((String) policyeditorNLS.get("InputFieldMax")));
        out.print(_jspx_html_data[30]);
        out.print(UIUtil.toHTML((String) policyeditorNLS.get("ResourceGroupGeneral")));
        out.print(_jspx_html_data[31]);
        out.print(UIUtil.toHTML((String) policyeditorNLS.get("resourcegroupNameHeader")));
        out.print(_jspx_html_data[32]);
        // Each submitted value is printed right after its own header label: name, then display
        // name, then description.
        out.print(UIUtil.toHTML(formResGrpName));
        out.print(_jspx_html_data[33]);
        out.print(UIUtil.toHTML((String) policyeditorNLS.get("displayNameHeader")));
        out.print(_jspx_html_data[34]);
        out.print(UIUtil.toHTML(formResGrpDisplayName));
        out.print(_jspx_html_data[35]);
        out.print(UIUtil.toHTML((String) policyeditorNLS.get("resourcegroupDescriptionHeader")));
        out.print(_jspx_html_data[36]);
        out.print(UIUtil.toHTML(formResGrpDesc));
        out.print(_jspx_html_data[37]);
        // This page reads the parameter viewname, whereas the page built from data beans reads
        // viewtaskname.
        out.print(UIUtil.toHTML(viewName));
        out.print(_jspx_html_data[38]);
        out.print(UIUtil.toHTML(actionXmlFile));
        out.print(_jspx_html_data[39]);
        out.print(UIUtil.toHTML(cmd));
        out.print(_jspx_html_data[40]);
      } catch (Exception e) {
        // The buffer is not cleared here, so the error output follows whatever part of the body
        // was already written.
        ExceptionHandler.displayJspException(request, response, e);
      }
      out.print(_jspx_html_data[41]);
    } catch (Exception ex) {
      if ((out != null ) && (out.getBufferSize() != 0)) {
        out.clearBuffer();
      }
      // pageContext is null only if the failure came before getPageContext, for example in
      // _jspx_init, so the error is rethrown as a ServletException.
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch (Throwable ex) {
      if ((out != null ) && (out.getBufferSize() != 0)) {
        out.clearBuffer();
      }
      if (pageContext == null) throw new ServletException(ex);
      // Only the message of a non-Exception throwable is kept; its type and stack trace are not
      // passed on.
      pageContext.handlePageException(new Exception(ex.getMessage()));
    } finally {
      // Runs on every path, including the return above, flushing the rest of the buffer and
      // releasing the page context.
      if (out != null) {
        out.flush();
      }
      if (__jspFactory != null) __jspFactory.releasePageContext(pageContext);
    }
  }

  // reads the repeat tag exception setting once per class
  private void setBooleanIgnoreException()
  {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String ignore = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignore != null) {
            // Only "true" in any letter case clears throwException; another value or no parameter
            // leaves it true.
            if (ignore.toLowerCase().equals("true")) {
        throwException = false;
      }
        }
      }
}
