/*
 * Serves one page whose content is a single block of static text. On the first request,
 * _jspService calls _jspx_init, which deserializes the page's text chunks from a class-path
 * resource into the shared static array. It then prints chunk 0 through a page context obtained
 * from the factory. setBooleanIgnoreException runs first on every request but reads its init
 * parameter only on the first call, and its result stays in static fields shared by every
 * instance.
 */
import java.io.IOException;
import java.io.InputStream;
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
import org.apache.jasper.runtime.HttpJspBase;

public class _main_0005fframes_jsp_0
    extends    HttpJspBase {


  /**
   * Holds the page text chunks in output order. _jspx_init fills it and each request reads it by
   * index; it stays null until a load succeeds.
   */
  static char[][] _jspx_html_data = null;
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException= false;
  private static boolean throwException= true;


  /**
   * The class loader looks up the resource under a fixed name. If the resource is absent the
   * stream is null and the ObjectInputStream constructor fails. That failure, like a read error or
   * a failed cast, surfaces as the fixed-message JasperException.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;

    int j=0;
    try {
      InputStream in2 = getClass().getClassLoader().getResourceAsStream("_main_0005fframes_jsp_0.dat");
      in = new ObjectInputStream(in2);
      _jspx_html_data = (char[][])in.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } 
    finally {
      if (in != null) {
        try { in.close(); } catch (IOException ex) {}
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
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
        // Set only after _jspx_init returns, so a failed load leaves the flag false and the next
        // request tries the load again.
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType( "text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.print( _jspx_html_data[0]        );
    } catch (Exception ex) {
      // Discards any partially buffered page before the error is handled; a zero buffer size means
      // output was never held back, so there is nothing to clear.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } 
    catch (Throwable ex) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(new Exception(ex.getMessage()));
    }
    finally {
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException= true;
    String val= getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (val != null && val.toLowerCase().equals("true"))
      throwException= false;
  }
}
