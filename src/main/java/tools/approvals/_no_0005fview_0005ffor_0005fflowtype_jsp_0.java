/*
 * Renders an HTML page saying that no view is defined for a flow type, and echoes the request's ID
 * parameter. On the first request, _jspService calls _jspx_init to load the page's fixed HTML
 * fragments from a serialized char[][] resource. It then prints those fragments in index order,
 * filling the gaps with a locale-specific stylesheet link and two messages from the approvals
 * resource bundle. The locale comes from the CommandContext request attribute.
 */
package tools.approvals;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _no_0005fview_0005ffor_0005fflowtype_jsp_0 extends HttpJspBase {
  /**
   * Fixed page fragments, read once by _jspx_init; _jspService prints indexes 0 to 16, so the
   * loaded array must hold at least 17 entries.
   */
  static char[][] _jspx_html_data = null;



  static {
  }
  public _no_0005fview_0005ffor_0005fflowtype_jsp_0( ) {
  }

  private static volatile boolean _jspx_inited = false;

  /**
   * Loads the .dat resource beside this class through its class loader; any failure, including a
   * missing resource (the null stream makes the ObjectInputStream constructor throw), is reported
   * as a JasperException.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin=null;
    int nameCount=0;
    try {
      InputStream in=this.getClass().getClassLoader().getResourceAsStream("tools/approvals/_no_0005fview_0005ffor_0005fflowtype_jsp_0.dat");
      oin = new ObjectInputStream(in);
      _jspx_html_data=(char[][]) oin.readObject();
    } catch(Exception e) {
      throw new JasperException( "Unable to open data file");
    } finally {
      // A failure to close is ignored, because the fragments have already been read by then.
      if (oin!=null) try { oin.close(); } catch (IOException e) {}
    }
  }

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Reads the init parameter only on the first call for this class; a value such as "TRUE"
   * compares equal after lowercasing and clears throwException.
   */
  private void setBooleanIgnoreException(){
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String status = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ( (status != null) && (status.toLowerCase().equals("true")) )
        throwException = false;
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    setBooleanIgnoreException();
    JspFactory factory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    HttpSession session = null;
    JspWriter out = null;
    _no_0005fview_0005ffor_0005fflowtype_jsp_0 page = this;
    Throwable exception = null;

    try {
      if (_jspx_inited == false) {
          _jspx_init();
	_jspx_inited = true;
      }
      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Passes no error page URL, asks for a session, and sets an 8192-character buffer with
      // autoflush on.
      pageContext = factory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

    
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

    try {
	 Locale locale = null;
	 // Without a CommandContext attribute the locale stays null, and that null is passed as is to
	 // the bundle lookup and the CSS helper.
	 CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
	 if (commandContext != null)
	 {
	    locale = commandContext.getLocale();
	 }
	 Hashtable rs = (Hashtable)ResourceDirectory.lookup("approvals.approvalsNLS", locale);
	 
    out.print( _jspx_html_data[10] );
    out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(locale));
    out.print( _jspx_html_data[11] );

		String sFlowTypeID = request.getParameter("ID");

		
    out.print( _jspx_html_data[12] );
    out.print(com.ibm.commerce.tools.util.UIUtil.toHTML((String)rs.get("noViewTitle")));
    out.print( _jspx_html_data[13] );
    out.print(com.ibm.commerce.tools.util.UIUtil.toHTML((String)rs.get("noViewDefined")));
    out.print( _jspx_html_data[14] );
    // The ID is HTML-escaped before output; when the parameter is missing, JspWriter.print of a
    // null String writes the text "null".
    out.print(sFlowTypeID == null ? null : com.ibm.commerce.tools.util.UIUtil.toHTML(sFlowTypeID) );
    out.print( _jspx_html_data[15] );
						
    } catch (java.lang.Exception e) {
			com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, e);
		}

						
    out.print( _jspx_html_data[16] );
    } catch( Exception e ) {
      // Discards buffered output that has not been sent, so the error handling does not append to
      // half a page.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch( Throwable e ) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // A non-Exception throwable is wrapped in a new Exception that keeps only its message.
      pageContext.handlePageException(new Exception(e.getMessage()));
    } finally {
      // Runs on every path, so buffered output is sent and the page context returned to the
      // factory even after an error.
      if (out != null) out.flush();
      if (factory != null) factory.releasePageContext(pageContext);
    }
  }
}
