/*
 * Renders a page by writing 36 static text fragments, read once from a classpath resource by
 * _jspx_init, with fixed field names and with labels fetched from the Hashtable stored as the
 * resourceBundle request attribute between them. Writing goes through an auto-flushing JspWriter
 * with an 8192-char buffer. A failure discards the buffered output and is handed to the page
 * context, and the finally block flushes and releases the context.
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

public class _WCS51_0005fDefault_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
{
  /**
   * Static and shared by all requests. It remains null until a load succeeds, and rendering reads
   * it by fixed index 0 to 35.
   */
  static	char[][]	_jspx_html_data = null;

  // Loads the page's static HTML fragments from the serialized .dat resource.
  public final void _jspx_init()
    throws org.apache.jasper.JasperException
  {
    java.io.ObjectInputStream _jspx_ois = null;
    int i = 0;
    try { 
      _jspx_ois = new java.io.ObjectInputStream(this.getClass().getClassLoader().getResourceAsStream("tools/order/buyPages/_WCS51_0005fDefault_jsp_0.dat")); 
      _jspx_html_data = (char[][])_jspx_ois.readObject(); 
    } catch(Exception e) {
      // Every load failure, such as a missing resource or content of another type, becomes this
      // exception without the original cause.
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

	// Runs before the try, so an exception from it skips the page's error handling.
	setBooleanIgnoreException();
    try {
      if (!_jspx_inited) {
        _jspx_init();
        // Raised only after a successful load, so a failure leaves it false and the load is
        // attempted again on the next request.
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The page takes part in a session and uses an 8192-char buffer that flushes itself when
      // full. Output beyond that size is already sent and cannot be cleared later.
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
 // An absent attribute makes the first get below throw NullPointerException, and a value of
 // another type throws ClassCastException here. Either way the catch handles it.
 Hashtable resourceBundle = ((Hashtable)request.getAttribute("resourceBundle")); 
      out.print(_jspx_html_data[3]);
      // The field names here are fixed literals, not bundle lookups. The label key is spelled
      // cardExpireMonth, while the literal name is cardExpiryMonth.
      out.print("cardBrand");
      out.print(_jspx_html_data[4]);
      // A key missing from the table makes get return null, which print writes as the text null
      // rather than failing.
      out.print(resourceBundle.get("cardNumber"));
      out.print(_jspx_html_data[5]);
      out.print(resourceBundle.get("cardExpireMonth"));
      out.print(_jspx_html_data[6]);
      out.print(resourceBundle.get("cardExpiryYear"));
      out.print(_jspx_html_data[7]);
      out.print("cardNumber");
      out.print(_jspx_html_data[8]);
      out.print("cardExpiryMonth");
      out.print(_jspx_html_data[9]);
      // The twelve month labels fill the gaps between fragments 9 and 21, for instance march
      // between 11 and 12. A resource with fewer than 36 fragments raises
      // ArrayIndexOutOfBoundsException partway through.
      out.print(resourceBundle.get("january"));
      out.print(_jspx_html_data[10]);
      out.print(resourceBundle.get("february"));
      out.print(_jspx_html_data[11]);
      out.print(resourceBundle.get("march"));
      out.print(_jspx_html_data[12]);
      out.print(resourceBundle.get("april"));
      out.print(_jspx_html_data[13]);
      out.print(resourceBundle.get("may"));
      out.print(_jspx_html_data[14]);
      out.print(resourceBundle.get("june"));
      out.print(_jspx_html_data[15]);
      out.print(resourceBundle.get("july"));
      out.print(_jspx_html_data[16]);
      out.print(resourceBundle.get("august"));
      out.print(_jspx_html_data[17]);
      out.print(resourceBundle.get("september"));
      out.print(_jspx_html_data[18]);
      out.print(resourceBundle.get("october"));
      out.print(_jspx_html_data[19]);
      out.print(resourceBundle.get("november"));
      out.print(_jspx_html_data[20]);
      out.print(resourceBundle.get("december"));
      out.print(_jspx_html_data[21]);
      out.print("cardExpiryYear");
      out.print(_jspx_html_data[22]);
      // Year labels y2000 to y2012 are thirteen keys, the last followed by fragment 35, which ends
      // the page.
      out.print(resourceBundle.get("y2000"));
      out.print(_jspx_html_data[23]);
      out.print(resourceBundle.get("y2001"));
      out.print(_jspx_html_data[24]);
      out.print(resourceBundle.get("y2002"));
      out.print(_jspx_html_data[25]);
      out.print(resourceBundle.get("y2003"));
      out.print(_jspx_html_data[26]);
      out.print(resourceBundle.get("y2004"));
      out.print(_jspx_html_data[27]);
      out.print(resourceBundle.get("y2005"));
      out.print(_jspx_html_data[28]);
      out.print(resourceBundle.get("y2006"));
      out.print(_jspx_html_data[29]);
      out.print(resourceBundle.get("y2007"));
      out.print(_jspx_html_data[30]);
      out.print(resourceBundle.get("y2008"));
      out.print(_jspx_html_data[31]);
      out.print(resourceBundle.get("y2009"));
      out.print(_jspx_html_data[32]);
      out.print(resourceBundle.get("y2010"));
      out.print(_jspx_html_data[33]);
      out.print(resourceBundle.get("y2011"));
      out.print(_jspx_html_data[34]);
      out.print(resourceBundle.get("y2012"));
      out.print(_jspx_html_data[35]);
    } catch (Exception ex) {
		// Clears only what is still buffered, then wraps the failure in ServletException if no
		// page context was created.
		if ((out != null) && (out.getBufferSize() != 0)) {
			out.clearBuffer();
		}
		if (pageContext == null) throw new ServletException(ex);
		pageContext.handlePageException(ex);
    } catch (Throwable ex) {
		if ((out != null) && (out.getBufferSize() != 0)) {
			out.clearBuffer();
		}
		if (pageContext == null) throw new ServletException(ex);
		// The new Exception keeps just the message, dropping the original type and stack trace.
		pageContext.handlePageException(new Exception(ex.getMessage()));
    } finally {
		if (out != null) { out.flush(); }
		if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads the init parameter only on the first call per class, because the flag is set first. A
   * value of true in any case disables throwException.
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
