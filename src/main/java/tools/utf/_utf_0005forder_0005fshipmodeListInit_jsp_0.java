/*
 * Serves a page made of fixed text blocks read from a serialized resource, with the customerId,
 * catentryId and responseId request parameters inserted between blocks 16 and 19 after HTML and
 * then JavaScript escaping. On its first successful run, _jspService loads the block array through
 * _jspx_init, reads the ignore-exception init parameter once, and then prints the blocks in index
 * order. A failure while reading or writing the parameters goes to ExceptionHandler, and output
 * continues with block 20. Other failures clear the buffer and go to the page context's error
 * handling.
 */
package tools.utf;

import com.ibm.commerce.exception.ExceptionHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class _utf_0005forder_0005fshipmodeListInit_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {
  /**
   * Text blocks in print order, shared by every request; _jspx_init fills the array and
   * _jspService indexes it directly, so the resource must hold at least 21 blocks.
   */
  static char[][] _jspx_html_data = null;
  /**
   * Set only after a load succeeds, so concurrent first requests may each load the resource; each
   * load assigns an array read from the same file.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads one serialized char[][] from the class's own resource path. A missing resource gives a
   * null stream, so the ObjectInputStream constructor fails; that failure, like a wrong type or a
   * read error, becomes a JasperException with a fixed message.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    ObjectInputStream oin = null;
    int status = 0;
    try {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream(
          "tools/utf/_utf_0005forder_0005fshipmodeListInit_jsp_0.dat");
      oin = new ObjectInputStream(in);
      _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
      if (oin != null) {
        try {
          // A failure while closing is ignored, so it cannot replace the JasperException or undo
          // an array that has already been assigned.
          oin.close();
        } catch (IOException iex) {
        }
      }
    }
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request,
      final javax.servlet.http.HttpServletResponse response) throws java.io.IOException,
      javax.servlet.ServletException {
    /*
     * Initialize intrinsic state
     */
    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Runs outside the try, so anything it throws reaches the container directly rather than going
    // through handlePageException.
    setBooleanIgnoreException();
    ;
    try {
      if (!_jspx_inited) {
        _jspx_init();
        // If _jspx_init throws, this line is skipped and the flag stays false, so the next request
        // tries the load again.
        _jspx_inited = true;
      }
      // Get Factory. use the Factory to get the Context instance
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Passes no error page URL, creates a session, and uses an 8192-character buffer that
      // flushes automatically.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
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
      try {
        com.ibm.commerce.server.JSPHelper jhelper = new com.ibm.commerce.server.JSPHelper(
            request);
        String catentryid = jhelper.getParameter("catentryId");
        String customerid = jhelper.getParameter("customerId");
        String responseid = jhelper.getParameter("responseId");
        out.print(_jspx_html_data[16]);
        // Null parameters stay null through encodeParameter, and JspWriter.print then writes the
        // text "null" in their place.
        out.print(encodeParameter(customerid));
        out.print(_jspx_html_data[17]);
        out.print(encodeParameter(catentryid));
        out.print(_jspx_html_data[18]);
        out.print(encodeParameter(responseid));
        out.print(_jspx_html_data[19]);
      } catch (Exception ex) {
        // This catch sits inside the outer try, so after the error is displayed the page still
        // prints block 20.
        ExceptionHandler.displayJspException(request, response, ex);
      }
      out.print(_jspx_html_data[20]);
    } catch (Exception ex) {
      // The buffer is cleared only when output is buffered, so partial output is discarded before
      // error handling.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // pageContext is still null when the failure happens in _jspx_init or before getPageContext,
      // so there is nothing to hand it to and it is wrapped instead.
      if (pageContext == null) throw new javax.servlet.ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new javax.servlet.ServletException(t);
      // Errors that are not Exceptions are rewrapped, keeping only their message.
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    } finally {
      if (out != null)
        out.flush();
      // Runs on every path, including the returns in the catch blocks.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Escapes for HTML first and then for JavaScript, so the value can sit inside a script string
   * within the markup.
   */
  private static String encodeParameter(String value) {
    if (value == null)
      return null;
    return com.ibm.commerce.tools.util.UIUtil.toJavaScript(
        com.ibm.commerce.tools.util.UIUtil.toHTML(value));
  }

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Reads the init parameter once per class. A missing value sets throwException to true, a
   * case-insensitive "true" sets it to false, and any other value leaves it at its current value.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    java.lang.String attribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (attribute == null) {
      throwException = true;
      return;
    }
    if (attribute.toLowerCase().equals("true"))
      throwException = false;
  }
}
