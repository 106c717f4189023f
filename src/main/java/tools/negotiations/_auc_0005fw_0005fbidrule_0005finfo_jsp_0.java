/*
 * Renders a localized HTML page for the general details of a bid rule: fixed page text, loaded
 * once per class from a serialized resource, is interleaved with values computed per request.
 * _jspService loads that text on first use, sets no-cache headers, resolves the request locale
 * from the CommandContext attribute, and fills labels and script messages from the negotiations
 * resource bundle. The chunks must be printed in ascending index order because each dynamic value
 * belongs between two specific chunks.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fw_0005fbidrule_0005finfo_jsp_0 extends HttpJspBase {


  /**
   * Shared by all requests; it becomes true only after _jspx_init returns, so a failed load is
   * retried on the next request.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  static final String fHeader = "";


  /**
   * Null until _jspx_init runs; each element is one run of fixed page text.
   */
  static char[][] _jspx_html_data = null;

  // Loads the static page text chunks serialized at JSP compile time.
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    ObjectInputStream in =  null;
    int i=0 ;
    try {
      // The resource sits beside the class on the class path; if it is missing, the null stream
      // makes the ObjectInputStream constructor throw, which the catch below reports.
      InputStream data = getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005fbidrule_0005finfo_jsp_0.dat");
      in = new ObjectInputStream(data);
      _jspx_html_data = (char[][])in.readObject();
    }
    catch (Exception ex) {
      // Every failure, whether missing resource, bad stream or wrong cast, surfaces as this one
      // message without its cause.
      throw new org.apache.jasper.JasperException("Unable to open data file");
    }
    finally {
      if ( in != null )
        try { in.close(); } catch (IOException ex) {}
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory factory 				= null;
    PageContext pageContext 		= null;
    ServletContext application 		= null;
    ServletConfig config 			= null;
    JspWriter out 					= null;
    Object page 					= this;
    JspWriter _jspx_out 			= null;

    // Runs before the page context exists because it only reads servlet init parameters.
    setBooleanIgnoreException();

try {
      if ( !_jspx_inited )  {
          _jspx_init();
          _jspx_inited = true;
      }
      factory 				= JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No session is requested, output is buffered in 8192 characters, and the buffer flushes
      // itself when full.
      pageContext 			= factory.getPageContext(this, request, response, "", false, 8192, true);
      application 			= pageContext.getServletContext();
      config 					= pageContext.getServletConfig();
      out 					= pageContext.getOut();

	  out.print(_jspx_html_data[0]);
	  out.print(_jspx_html_data[1]);
	  out.print(_jspx_html_data[2]);
	  out.print(_jspx_html_data[3]);
	  out.print(_jspx_html_data[4]);
      response.setContentType("text/html;charset=UTF-8");
	  out.print(_jspx_html_data[5]);
      response.setHeader("Pragma", "No-cache");
	  out.print(_jspx_html_data[6]);
			    response.setDateHeader("Expires", 0);
	  out.print(_jspx_html_data[7]);
			    response.setHeader("Cache-Control", "no-cache");
	  out.print(_jspx_html_data[8]);
	  out.print(_jspx_html_data[9]);
	  out.print(_jspx_html_data[10]);

    // Without a CommandContext attribute, or with a null locale on it, the page falls back to
    // en_US.
    CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
	Locale jLocale = null;
	if (commandContext != null)
	{
	    jLocale = commandContext.getLocale();
	}
	if (jLocale == null)
	{
	    jLocale = new Locale("en","US");
	}

    // One bundle lookup serves every label below; a key absent from it prints as the text "null".
    Hashtable nlsRB = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

	  out.print(_jspx_html_data[11]);
      out.print(UIUtil.getCSSFile(jLocale));
	  out.print(_jspx_html_data[12]);
	  out.print(_jspx_html_data[13]);
	  out.print(_jspx_html_data[14]);
	  out.print(_jspx_html_data[15]);
      out.print(CurrencyFormatGenerator.getJSObjects());
	  out.print(_jspx_html_data[16]);
	  out.print(_jspx_html_data[17]);
	  // The two messages go through toJavaScript because they land inside script; the field labels
	  // after them are printed unescaped.
	  out.print(UIUtil.toJavaScript((String)nlsRB.get("msgMandatoryField")));
	  out.print(_jspx_html_data[18]);
	  out.print(UIUtil.toJavaScript((String)nlsRB.get("msgInvalidSize")));
	  out.print(_jspx_html_data[19]);
	  out.print( nlsRB.get("BRuleGeneral") );
	  out.print(_jspx_html_data[20]);
	  out.print( nlsRB.get("name") );
	  out.print(_jspx_html_data[21]);
	  out.print( nlsRB.get("required") );
	  out.print(_jspx_html_data[22]);
	  out.print( nlsRB.get("description") );
	  out.print(_jspx_html_data[23]);
	  out.print( nlsRB.get("type") );
	  out.print(_jspx_html_data[24]);
	  out.print( nlsRB.get("opencry") );
	  out.print(_jspx_html_data[25]);
	  out.print( nlsRB.get("sealedbid") );
	  out.print(_jspx_html_data[26]);
 
  } catch( Exception ex ) {
   // Discards unsent output so the error handling below does not follow a partial page.
   if ( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
   if (pageContext == null) throw new ServletException(ex);
   pageContext.handlePageException( ex );
  } catch( Throwable _jspx_ex ) {
      if ( out != null && out.getBufferSize() != 0 )
         out.clearBuffer();
      if (pageContext == null) throw new ServletException(_jspx_ex);
      // Errors and other non-Exception throwables are rewrapped keeping only their message.
      pageContext.handlePageException( new Exception( _jspx_ex.getMessage() ) );
  } finally {
  if ( out != null) out.flush();
  // Runs on success and failure alike so the pooled page context is always handed back.
  if (factory != null) factory.releasePageContext(pageContext); }
}

  // Reads the jsp.repeatTag.ignoreException init parameter once.
  private void setBooleanIgnoreException() {
    // The static flag makes the init parameter be read only by the first request to reach this
    // class.
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String ignoreParam = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreParam != null && ignoreParam.toLowerCase().equals("true"))
      throwException = false;
  }
}
