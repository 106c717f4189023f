/*
 * Writes one static markup chunk, loaded once from a serialized classpath resource, and uses no
 * request data. Unlike its sibling pages, it asks the page context for a session. If the page
 * context was never created, its error handlers throw ServletException instead.
 */
package zennelio.en_0005fUS;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.runtime.HttpJspBase;

public class _zenneLioDisabled_jsp_0 extends HttpJspBase
{

  /**
   * The single chunk printed per request, filled by _jspx_init.
   */
  static char _jspx_html_data[][] = null;
  private static volatile boolean _jspx_inited = false;

  /**
   * Deserializes the chunk array from the resource named after this class. Any failure becomes a
   * JasperException, and the stream is closed in finally.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException
  {

    java.io.ObjectInputStream ois = null;
    int eIndex = 0;
    try {
      java.io.InputStream is = this.getClass().getClassLoader()
          .getResourceAsStream(
          "zennelio/en_0005fUS/_zenneLioDisabled_jsp_0.dat");
      ois = new java.io.ObjectInputStream(is);
      _jspx_html_data = (char[][]) ois.readObject();
    } catch (Exception e) {
      throw new org.apache.jasper.JasperException(
          "Unable to open data file");
    } finally {
      if (ois != null)
        try {
          ois.close();
        } catch (java.io.IOException e) {
        }
    }
  }

  public void _jspService(HttpServletRequest request,
          HttpServletResponse response)
      throws java.io.IOException, ServletException
  {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter out = null;

    setBooleanIgnoreException();

    try {
      // The flag is set only after a successful load, so a failed load is retried on the next
      // request.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The true argument makes this a session page, so pageContext.getSession() below returns the
      // request's session.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      
      javax.servlet.ServletContext application = pageContext.getServletContext();
      javax.servlet.ServletConfig config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      
      out.print(_jspx_html_data[0]);

    } 
    catch (Exception ex) {
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      // When pageContext is null, for instance because _jspx_init threw before the context was
      // made, the exception is wrapped in ServletException instead of being passed to a missing
      // handler.
      if (pageContext != null) pageContext.handlePageException(ex); else throw new ServletException(ex);
  } catch (Throwable t) {
 
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      // On this path the original Throwable is kept as the cause, while the page-context path
      // passes on only its message.
      if (pageContext != null) pageContext.handlePageException(new Exception(t.getMessage())); else throw new ServletException(t.getMessage(), t);
    } finally {
 
        /***** release the page context *****/
       if ( out != null )  out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
    }
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Runs once per class: the checked flag is set first, then only a "true" value of the init
   * parameter, in any letter case, clears throwException.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    javax.servlet.ServletConfig config = null;
    String ignoreException = null;
    config = getServletConfig();
    ignoreException = config.getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException != null) {
      if (ignoreException.toLowerCase().equals("true")) throwException = false;
    }
  }

}
