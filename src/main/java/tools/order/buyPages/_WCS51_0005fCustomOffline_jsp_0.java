/*
 * Renders one fixed page for each request. On the first request, _jspx_init loads an array of text
 * fragments from a classpath resource into a static field. Each request then writes fragments 0
 * through 3, in order, to a buffered JspWriter. Any failure while rendering goes to the page
 * context's error handling, and the finally block flushes the writer and releases the context.
 */
package tools.order.buyPages;

import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public class _WCS51_0005fCustomOffline_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
{
  /**
   * Shared by every instance and request. It stays null until _jspx_init succeeds, and the service
   * method reads it by fixed index, so the resource must hold at least four fragments for this
   * page.
   */
  static	char[][]	_jspx_html_data = null;

  // Loads the page's static HTML fragments from the serialized .dat resource.
  public final void _jspx_init()
    throws org.apache.jasper.JasperException
  {
    java.io.ObjectInputStream _jspx_ois = null;
    int i = 0;
    try { 
      _jspx_ois = new java.io.ObjectInputStream(this.getClass().getClassLoader().getResourceAsStream("tools/order/buyPages/_WCS51_0005fCustomOffline_jsp_0.dat")); 
      _jspx_html_data = (char[][])_jspx_ois.readObject(); 
    } catch(Exception e) {
      // A missing resource, an unreadable stream and content that is not a char[][] all end in
      // this same exception, and the original cause is not attached.
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
      if (_jspx_ois != null) {
        try {
          _jspx_ois.close();
        } catch (java.io.IOException e) { }
      }
    }
  }

  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

	setBooleanIgnoreException();
    try {
      if (!_jspx_inited) {
        _jspx_init();
        // Set only after the load succeeds, so a failed load leaves the flag false and the next
        // request tries again.
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
 // The cast runs even though nothing from the table is printed here. An attribute that is not a
 // Hashtable raises ClassCastException and goes through the catch below, while an absent attribute
 // just gives null.
 Hashtable resourceBundle = ((Hashtable)request.getAttribute("resourceBundle")); 
      out.print(_jspx_html_data[3]);
    } catch (Exception ex) {
		if ((out != null) && (out.getBufferSize() != 0)) {
			out.clearBuffer();
		}
		if (pageContext == null) {
			throw new ServletException(ex.getMessage(), ex);
		}
		pageContext.handlePageException(ex);
    } catch (Throwable ex) {
		if ((out != null) && (out.getBufferSize() != 0)) {
			out.clearBuffer();
		}
		if (pageContext == null) {
			throw new ServletException(ex.getMessage(), ex);
		}
		pageContext.handlePageException(new Exception(ex.getMessage()));
    } finally {
		if (out != null) { out.flush(); }
		if (_jspxFactory != null) { _jspxFactory.releasePageContext(pageContext); }
    }
  }

  /**
   * The static check flag is set before the parameter is read, so the body runs once per class.
   * Any letter case of true, such as TRUE, turns throwException off.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String ignoreSet = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreSet != null && ignoreSet.toLowerCase().equals("true")) {
      throwException = false;
    }
  }
}
