/*
 * Serves an HTML page by writing fixed text chunks, read once from a serialized class-path
 * resource, to the JSP output, with no-cache headers and a locale-specific stylesheet path placed
 * between them. On the first request, _jspService calls _jspx_init and then prints chunks 0 to 14
 * in a fixed order. A failure clears any buffered output and goes to the page context's error
 * handling, or becomes a ServletException if no page context exists.
 */
package tools.catalog;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _CatGroupTreeButtons_jsp_0 extends HttpJspBase {
  /**
   * Static, so all instances share it; it stays null until _jspx_init succeeds.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";
  /**
   * Set only after _jspx_init returns normally, so a failed load is tried again on the next
   * request.
   */
  private static volatile boolean _jspx_inited = false;


  // Loads the static template text chunks from the serialized data file.
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    ObjectInputStream _jspx_in = null;
    try {
      // A missing resource gives null here, and the ObjectInputStream constructor then throws,
      // which the catch below reports.
      InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/catalog/_CatGroupTreeButtons_jsp_0.dat");
      _jspx_in = new ObjectInputStream(in);
      _jspx_html_data = (char[][])_jspx_in.readObject();
    } catch (Exception e) {
      // A missing file, a read error or a wrong object type all give this same message, and the
      // cause is not attached.
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
      if (_jspx_in != null) {
        try { _jspx_in.close(); } catch (IOException e) {}
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    JspFactory factory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    
setBooleanIgnoreException();

    try {
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The arguments mean no error page, no session, an 8192-character buffer and auto-flush.
      pageContext = factory.getPageContext(this, request, response, "", false, 8192, true);

      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
      out.print(_jspx_html_data[5]);
      out.print(_jspx_html_data[6]);
      // This replaces the earlier charset, but only if chunks 0 to 6 have not already committed
      // the response.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[7]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[8]);
      // Zero is the epoch, so the page is already expired.
      response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[9]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[10]);
      out.print(_jspx_html_data[11]);
      out.print(_jspx_html_data[12]);

// Needs a CommandContext request attribute; without one, getLocale throws a NullPointerException,
// which the first catch handles.
CommandContext cmdcontext1 = (CommandContext)request.getAttribute("CommandContext");
Locale locale1 = cmdcontext1.getLocale();

      out.print(_jspx_html_data[13]);
      out.print(UIUtil.getCSSFile(locale1));
      out.print(_jspx_html_data[14]);
    } catch (Exception ex) {
      // Drops output that is buffered but not yet sent, so a partial page does not mix with the
      // error output.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex.getMessage(), ex);
      pageContext.handlePageException(ex);
    } catch (Throwable ex) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      // Non-Exception throwables reach the page context as a new Exception that carries only the
      // message.
      pageContext.handlePageException(new Exception(ex.getMessage()));
    } finally {
      if (out != null) out.flush();
      if (factory != null) factory.releasePageContext(pageContext);
    }
  }

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  private void setBooleanIgnoreException() {
    // The parameter is read only once per class, on the first request.
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    // Only a case-insensitive "true" sets throwException to false; a missing parameter or any
    // other value leaves it true.
    if (ignoreException != null && ignoreException.toLowerCase().equals("true")) throwException = false;
  }

}
