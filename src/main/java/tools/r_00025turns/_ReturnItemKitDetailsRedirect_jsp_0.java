/*
 * Sends a no-cache HTML page of sixteen prestored text chunks. The stylesheet reference for the
 * caller's locale and the localized reason-for-return dialog title are written between the last
 * chunks. The chunk table is deserialized once by _jspx_init into a static array, which every
 * request reads. Each request takes its locale from the CommandContext request attribute and looks
 * up the returns resource bundle with it. It then writes chunks 0 to 15 in order.
 */
package tools.r_00025turns;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnItemKitDetailsRedirect_jsp_0 extends HttpJspBase {

  public _ReturnItemKitDetailsRedirect_jsp_0( ) {
  }

  /**
   * Set after _jspx_init completes. If loading throws, it stays false and the next request repeats
   * the load.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Loads the chunk table from this class's .dat resource as a char[][]. A missing resource, a
   * read error or the wrong stored type all become one JasperException with a fixed message.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream _jspx_in = null;
    int _jspx_beginChar = 0;
    try {
      InputStream _jspx_resourceStream = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemKitDetailsRedirect_jsp_0.dat");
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
   * Shared across requests. _jspService reads rows 0 to 15, so the stored table must have at least
   * sixteen rows.
   */
  static char _jspx_html_data[][] = null;
  final static String fHeader = "";

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    Object session = null;
    Object application = null;
    JspWriter out = null;
    _ReturnItemKitDetailsRedirect_jsp_0 _jspx_page = this;
    Object config = null;
    setBooleanIgnoreException();
    try {
        if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
        }
        _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType( "text/html;charset=Cp1252" );
        // An 8192-character buffer with autoflush means the headers set below still apply while no
        // output has been flushed.
        pageContext = _jspxFactory.getPageContext(this, request, response, "" , false, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
      out = pageContext.getOut();
      out.write(_jspx_html_data[0]);
      out.write(_jspx_html_data[1]);
      out.write(_jspx_html_data[2]);
      out.write(_jspx_html_data[3]);
      out.write(_jspx_html_data[4]);
      out.write(_jspx_html_data[5]);
      out.write(_jspx_html_data[6]);

    response.setContentType("text/html;charset=UTF-8");
    out.write(_jspx_html_data[7]);
    // These three headers keep browsers and proxies from serving a stored copy.
    response.setHeader("Pragma","No-cache");
    out.write(_jspx_html_data[8]);
    response.setDateHeader("Expires", 0);
    out.write(_jspx_html_data[9]);
    response.setHeader("Cache-Control", "no-cache");

    out.write(_jspx_html_data[10]);
    out.write(_jspx_html_data[11]);
    out.write(_jspx_html_data[12]);

   // A missing or wrongly typed CommandContext attribute throws here. The outer catch then clears
   // the buffer and passes the error to the page context.
   Locale jLocale = ((CommandContext)request.getAttribute("CommandContext")).getLocale();
   Hashtable rmaResources = (Hashtable)ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);

    out.write(_jspx_html_data[13]);
    out.print( UIUtil.getCSSFile(jLocale) );
    out.write(_jspx_html_data[14]);
    // The dialog title is escaped with UIUtil.toJavaScript before it is written.
    out.print( UIUtil.toJavaScript((String)rmaResources.get("reasonForReturnDialogTitle")) );
    out.write(_jspx_html_data[15]);

      }
      catch(Exception __ex) {
        // Discards output that has not been flushed before the error is handled.
        if(out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext == null) throw new ServletException(__ex);
        pageContext.handlePageException(__ex);
      }
      catch(Throwable __t) {
        // Non-Exception Throwables are forwarded as a new Exception containing only their message.
        if(out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext == null) throw new ServletException(__t);
        pageContext.handlePageException(new Exception(__t.getMessage()));
      }
      finally {
        // Always flushes output and releases the page context, whether or not an error occurred.
        if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
    }
    /**
     * The static checked flag makes the init-parameter lookup happen only once per class. A
     * case-insensitive "true" clears throwException.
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
