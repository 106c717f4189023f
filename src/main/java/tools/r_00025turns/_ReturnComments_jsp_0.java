/*
 * Renders a page for a return's comments by writing stored chunks of static text with dynamic
 * values between them. On the first request the chunks are read from a serialized resource into a
 * shared static array. Each request then reads a CommandContext from the request, loads a
 * locale-specific resource table, and activates an RMA data bean for the "returnId" parameter to
 * get its comments. It stores the id and table as request attributes, includes a finish handler
 * page, and then writes the comment and localized labels, escaped for JavaScript or HTML.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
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

public class _ReturnComments_jsp_0
  extends HttpJspBase {


  /**
   * Static text chunks that _jspService prints by index from 0 to 29; null until _jspx_init fills
   * them.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";
  /**
   * Volatile so a request thread sees the flag that another thread set after loading the chunks.
   */
  private static volatile boolean _jspx_inited;
  /**
   * Makes setBooleanIgnoreException read the init parameter only on its first call.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Reads the char[][] from a classpath resource with the same base name as this class. A missing
   * resource gives a null stream, which the ObjectInputStream constructor rejects, so that case
   * also ends as JasperException.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int k = 0;

    try {
      InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnComments_jsp_0.dat");
      in = new ObjectInputStream(is);
      _jspx_html_data = (char[][])in.readObject();
    } catch (Exception e) {
      throw new JasperException("Unable to open data file");
    } finally {
      // The array is already read at this point, so a failure while closing is ignored.
      if (in != null) {
        try {
          in.close();
        } catch (IOException ioe) {}
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    // reads jsp.repeatTag.ignoreException from the servlet config once
    setBooleanIgnoreException();

    try {
      // Loads the chunks before any of them are printed; the flag is set only after a successful
      // load, so a failed load is retried on the next request.
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, an 8192-byte buffer and autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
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
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[12]);
      // These three headers together ask browsers and proxies not to cache the page.
      response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[13]);
      response.setDateHeader("Expires",0);
      out.print(_jspx_html_data[14]);
      response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
      out.print(_jspx_html_data[17]);

      // An exception here is shown through ExceptionHandler, and the page still ends with chunk
      // 29.
      try {
// Instantiation of ppageUIproperties and pcommandContext BEGIN
CommandContext _jsp_pageUIproperties_pageCmdCtx = (CommandContext)request.getAttribute("CommandContext");

// If the CommandContext attribute is absent, this throws and the inner handler above takes over.
Locale pageUIproperties_pageLocale = _jsp_pageUIproperties_pageCmdCtx.getLocale();
Hashtable ppageUIproperties = (Hashtable)ResourceDirectory.lookup("returns.ReturnsNLS", pageUIproperties_pageLocale);
// Instantiation of ppageUIproperties and pcommandContext END

        JSPHelper jsphelper = new JSPHelper(request);
        out.print(_jspx_html_data[18]);
        out.print(UIUtil.getCSSFile(pageUIproperties_pageLocale));
        out.print(_jspx_html_data[19]);
        String returnId = jsphelper.getParameter("returnId");
        com.ibm.commerce.ordermanagement.beans.RMADataBean rmadatabeanShipment = new com.ibm.commerce.ordermanagement.beans.RMADataBean();
        rmadatabeanShipment.setRmaId(returnId);
        DataBeanManager.activate(rmadatabeanShipment, request);
        String comment = rmadatabeanShipment.getComments();
        // A return without comments yields null, which is replaced by "" so toJavaScript receives
        // a string.
        if (comment == null) {
          comment = "";
        }
        out.print(_jspx_html_data[20]);

// request attributes read by the included finish handler
request.setAttribute("returnId", returnId);
request.setAttribute("returnsNLS", ppageUIproperties);

        out.print(_jspx_html_data[21]);
        String queryString = (String) null;
        // Flushing first makes the page's buffered output come before the included page's output.
        out.flush();
        // queryString is always null at this point, so the include path has no query string.
        if (queryString == null) queryString = "";
        pageContext.include("/tools/returns/ReturnFinishHandler.jsp" + queryString);
        out.print(_jspx_html_data[22]);
        // The comment is escaped for a JavaScript string literal.
        out.print(UIUtil.toJavaScript(comment));
        out.print(_jspx_html_data[23]);
        out.print(UIUtil.toJavaScript((String)ppageUIproperties.get("TextExceedMaxLengthMsg")));
        out.print(_jspx_html_data[24]);
        out.print(UIUtil.toHTML((String)ppageUIproperties.get("returnCommentsTitle")));
        out.print(_jspx_html_data[25]);
        out.print(UIUtil.toHTML((String)ppageUIproperties.get("returnCommentsTitle")));
        out.print(_jspx_html_data[26]);
        out.print((String)ppageUIproperties.get("returnCommentsExplainInHTML"));
        out.print(_jspx_html_data[27]);
        out.print(UIUtil.toHTML((String)ppageUIproperties.get("returnCommentsLabel")));
        out.print(_jspx_html_data[28]);
      } catch (Exception _jspx_ex) {
        com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, _jspx_ex);
      }
      out.print(_jspx_html_data[29]);
    } catch (Exception _jspx_ex) {
      // Partial buffered output is discarded so the error output replaces it.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // A null pageContext means the failure came before it was created, for example during init,
      // so the error is wrapped instead.
      if (pageContext == null) throw new ServletException(_jspx_ex);
      pageContext.handlePageException(_jspx_ex);
    } catch (Throwable _jspx_t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_jspx_t);
      // A non-Exception throwable is rewrapped, keeping only its message.
      pageContext.handlePageException(new Exception(_jspx_t.getMessage()));
    } finally {
      if (out != null) out.flush();
      // Releases the page context on every request, including after errors.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }


  /**
   * Only the value "true" in any letter case, such as "TRUE", sets throwException to false; "yes"
   * or an absent parameter leaves it true.
   */
  private void setBooleanIgnoreException() {

    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String ignoreException = null;
    ServletConfig config = this.getServletConfig();
    ignoreException = config.getInitParameter("jsp.repeatTag.ignoreException");

    if((ignoreException != null) && (ignoreException.toLowerCase().equals("true"))){
      throwException = false;
    }   
  }
}
