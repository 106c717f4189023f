/*
 * Sends a fixed, no-cache HTML page made of ten prestored text chunks. It reads nothing from the
 * request. On the first request, _jspService calls _jspx_init, which deserializes the chunk table
 * from a classpath resource into a static array shared by all later requests. The no-cache headers
 * are set between chunks while the page is being written.
 */
package tools.r_00025turns;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnItemCommentsRedirect_jsp_0 extends HttpJspBase {

  public _ReturnItemCommentsRedirect_jsp_0( ) {
  }

  /**
   * Becomes true only after a successful load, so a failing resource makes each request retry
   * _jspx_init.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Deserializes the chunk table from the class's own .dat resource. A missing resource or a wrong
   * object type ends in a JasperException whose message is fixed.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream _jspx_in = null;
    int _jspx_beginChar = 0;
    try {
      InputStream _jspx_resourceStream = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemCommentsRedirect_jsp_0.dat");
      _jspx_in = new ObjectInputStream(_jspx_resourceStream);
      _jspx_html_data = (char[][]) _jspx_in.readObject();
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

  /**
   * Static and shared by every request. Rows 0 to 9 are written, so the stored table needs at
   * least ten rows.
   */
  static char _jspx_html_data[][] = null;
  final static String fHeader = "";

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    Object session = null;
    Object application = null;
    JspWriter out = null;
    _ReturnItemCommentsRedirect_jsp_0 _jspx_page = this;
    Object config = null;
    setBooleanIgnoreException();
    try {
        if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
        }
        _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType( "text/html;charset=Cp1252" );
        // The 8192-character autoflush buffer lets the headers set below reach the client, because
        // a response this short is not yet committed when they are set.
        pageContext = _jspxFactory.getPageContext(this, request, response, "" , false, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
      out = pageContext.getOut();
      out.write(_jspx_html_data[0]);
      out.write(_jspx_html_data[1]);
      out.write(_jspx_html_data[2]);
      out.write(_jspx_html_data[3]);

    response.setContentType("text/html;charset=UTF-8");
    out.write(_jspx_html_data[4]);
    // These three headers stop caches from keeping the page.
    response.setHeader("Pragma","No-cache");
    out.write(_jspx_html_data[5]);
    response.setDateHeader("Expires", 0);
    out.write(_jspx_html_data[6]);
    response.setHeader("Cache-Control", "no-cache");

    out.write(_jspx_html_data[7]);
    out.write(_jspx_html_data[8]);
    out.write(_jspx_html_data[9]);

      }
      catch(Exception __ex) {
        // Clears unflushed output before the error is handled.
        if(out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext == null) throw new ServletException(__ex);
        pageContext.handlePageException(__ex);
      }
      catch(Throwable __t) {
        // A Throwable that is not an Exception is passed on as a new Exception holding only its
        // message.
        if(out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext == null) throw new ServletException(__t);
        pageContext.handlePageException(new Exception(__t.getMessage()));
      }
      finally {
        // Always flushes and releases the page context, including after an error.
        if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
    }
    /**
     * Checks the jsp.repeatTag.ignoreException init parameter only once per class. The letter case
     * of "true" does not matter.
     */
    private void setBooleanIgnoreException() {
      if( checkedAttributeIgnoreException ) {
        return;
      }
      checkedAttributeIgnoreException = true;
      java.lang.String attr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if( attr != null  && attr.toLowerCase().equals("true") ) {
        throwException = false;
      }
    }
  }
