/*
 * Renders the user find page by printing fixed text chunks, loaded once from its own serialized
 * char[][] resource, with localized strings inserted between them. Before filling in values it
 * switches the content type to UTF-8 and sets no-cache headers. Strings come from the admin
 * console resource table for the locale in the request's "CommandContext" attribute. The title is
 * HTML-escaped and the prompt and "administrators" strings are JavaScript-escaped. Any exception
 * clears the buffer and goes to the page context's error handling, or becomes a ServletException
 * if no page context exists.
 */
package tools.adminconsole;

import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class _UserFind_jsp_0 extends HttpJspBase {
  /**
   * Chunks in output order, shared by all requests and filled by _jspx_init before first use.
   */
  static  char[][]  _jspx_html_data;
  static final  String          fHeader       = "";
  /**
   * Volatile so a request sees the flag set by another; with no lock, concurrent first requests
   * may each run _jspx_init.
   */
  private       static  volatile boolean         _jspx_inited  = false;

  /**
   * Any failure, including a missing resource or a non-char[][] object, is reported as a
   * JasperException and leaves _jspx_inited false, so a later request retries.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    ObjectInputStream in  = null;
    int               len = 0;
    try {
      InputStream is =getClass().getClassLoader().getResourceAsStream("tools/adminconsole/_UserFind_jsp_0.dat");
      in = new ObjectInputStream(is);
    _jspx_html_data=(char[][])in.readObject();
    } catch (Exception e) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
      // in remains null when the stream constructor threw; close errors are ignored.
      if (in != null) {
        try { in.close(); } catch (IOException e) { }
      }
    }
  }


  /**
   * Guards the one-time read of jsp.repeatTag.ignoreException; throwException turns false when it
   * is "true".
   */
  private       static  boolean         checkedAttributeIgnoreException = false;
  private       static  boolean         throwException  = true;
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory              _jspxFactory  = null;
    PageContext             pageContext   = null;
    ServletContext          application   = null;
    ServletConfig           config        = null;
    JspWriter               out           = null;
    Object                  page          = this;
    JspWriter               _jspx_out     = null;

    // Outside the try, so config errors bypass handlePageException.
    setBooleanIgnoreException();
    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      _jspxFactory    = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, an 8192-char buffer with autoflush.
      pageContext     = _jspxFactory.getPageContext(this, request, response,
                    "", false, 8192, true);
      application     = pageContext.getServletContext();
      config          = pageContext.getServletConfig();
      out             = pageContext.getOut();
      _jspx_out       = out;

      out.print( _jspx_html_data[0] );
      out.print( _jspx_html_data[1] );
      out.print( _jspx_html_data[2] );
      out.print( _jspx_html_data[3] );
      out.print( _jspx_html_data[4] );
      out.print( _jspx_html_data[5] );
      out.print( _jspx_html_data[6] );
      out.print( _jspx_html_data[7] );
      out.print( _jspx_html_data[8] );
      out.print( _jspx_html_data[9] );
      out.print( _jspx_html_data[10] );
      out.print( _jspx_html_data[11] );
      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      out.print( _jspx_html_data[15] );
      out.print( _jspx_html_data[16] );
      out.print( _jspx_html_data[17] );
      out.print( _jspx_html_data[18] );
      out.print( _jspx_html_data[19] );
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );



      // Overrides the Cp1252 content type set earlier.
      response.setContentType("text/html;charset=UTF-8");

        out.print( _jspx_html_data[22] );

      
      response.setHeader("Pragma","No-cache");

        out.print( _jspx_html_data[23] );

      
      response.setDateHeader("Expires",0);

        out.print( _jspx_html_data[24] );
      
      response.setHeader("Cache-Control","no-cache");

        out.print( _jspx_html_data[25] );
        out.print( _jspx_html_data[26] );
        out.print( _jspx_html_data[27] );


      
      // Obtain the command context
      final com.ibm.commerce.command.CommandContext jCmdContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");

      // A null table is only logged to standard output.
      Hashtable jRS = (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", jCmdContext.getLocale());
      if (jRS == null) {
        System.out.println("!!!! RS is null");
      }

        // JavaScript-escaped message for the over-length case.
        String maxLength = UIUtil.toJavaScript((String)jRS.get("AdminConsoleExceedMaxLength"));

        out.print( _jspx_html_data[28] );
        // fHeader is empty, so this writes nothing.
        out.print(fHeader);
        out.print( _jspx_html_data[29] );
        out.print(UIUtil.getCSSFile(jCmdContext.getLocale()));
        out.print( _jspx_html_data[30] );
        out.print(UIUtil.toHTML((String)jRS.get("find")));
        out.print( _jspx_html_data[31] );
        // toJavaScript rather than toHTML because these values are written between script chunks;
        // userAdminListPrompt is written twice, at chunks 32 and 34.
        out.print(UIUtil.toJavaScript((String)jRS.get("userAdminListPrompt")));
        out.print( _jspx_html_data[32] );
        out.print(UIUtil.toJavaScript((String)jRS.get("administrators")));
        out.print( _jspx_html_data[33] );
        out.print(UIUtil.toJavaScript((String)jRS.get("userAdminListPrompt")));
        out.print( _jspx_html_data[34] );

    } catch (Exception e) {
      // Clears partial output before error handling; checks for a page context first, falling back
      // to a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(e);
      else throw new ServletException(e);
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Non-Exception throwables keep only their message when rewrapped.
      if (pageContext != null) pageContext.handlePageException(new Exception(t.getMessage()));
      else throw new ServletException(t);
    } finally {
      // Always flushes and releases the page context, on both success and failure.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Runs its lookup once per class; "true" in any letter case clears throwException.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String s = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if(s != null && s.toLowerCase().equals("true"))
      throwException = false;
    return;
  }

}
