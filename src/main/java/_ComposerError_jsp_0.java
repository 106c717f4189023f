/*
 * Serves as an error page that prints two fixed chunks from _jspx_html_data and nothing else. On
 * the first request, _jspx_init loads the chunk array from the _ComposerError_jsp_0.dat class-path
 * resource. _jspService then writes entries 0 and 1 through a buffered, auto-flushing page
 * context. Failures go to the page context's exception handling, or are wrapped in
 * ServletException when no page context exists yet.
 */
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;

public class _ComposerError_jsp_0
  extends org.apache.jasper.runtime.HttpJspBase
{
  static char[][]  _jspx_html_data;
  private static volatile boolean _jspx_inited;
  private static boolean _jspx_init_checked;
  private static boolean throwException;

  public _ComposerError_jsp_0() {}

  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream _jspx_in = null;
    int _jspx_count = 0;
    try {
      // A missing resource yields null, which makes the ObjectInputStream constructor throw; every
      // failure here becomes one JasperException with the cause dropped.
      _jspx_in = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("_ComposerError_jsp_0.dat"));
      _jspx_html_data = (char[][])_jspx_in.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (_jspx_in != null) {
        try {
          _jspx_in.close();
        } catch (IOException ex) {
        }
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    // Reads the throwable that the container stores under javax.servlet.jsp.jspException when it
    // forwards to an error page; it is null when the page is requested directly.
    Throwable exception = (Throwable)request.getAttribute("javax.servlet.jsp.jspException");
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object  page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();

    try {
      // The flag is set only after a successful load, so a failed load is tried again on the next
      // request.
      if (!_jspx_inited) {
        _jspx_init();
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
    } catch (Exception ex) {
      // Discards buffered output before handing the failure on; with no page context it throws
      // ServletException instead.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch (Throwable ex) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(new Exception(ex.getMessage()));
    } finally {
      // Flushes the rest of the buffer, then releases the page context if the factory was
      // obtained.
      if (out != null)
        out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }

  }

  /**
   * The first call reads jsp.repeatTag.ignoreException and clears throwException when it equals
   * true in any case; later calls return at once.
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
    _jspx_html_data = null;
    _jspx_inited = false;
    _jspx_init_checked = false;
    throwException = true;
  }
}
