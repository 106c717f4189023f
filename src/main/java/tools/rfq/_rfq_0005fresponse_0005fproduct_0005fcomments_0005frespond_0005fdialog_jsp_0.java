/*
 * Serves the dialog for answering the comments of an RFQ item. It writes a fixed sequence of text
 * fragments, which are loaded once from a serialized class-path resource. Between them it inserts
 * literal field names and messages from the utf.utfNLS bundle for the request's locale. _jspx_init
 * must fill the fragment table before _jspService indexes into it. Errors while building the
 * localized part are shown through ExceptionHandler, while failures elsewhere clear the buffer and
 * go to the page context's error handling.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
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

/**
 * 
 * Displays the dialog that allows users to respond comments of a given RFQ item.
 * 
 */

public class _rfq_0005fresponse_0005fproduct_0005fcomments_0005frespond_0005fdialog_jsp_0 extends HttpJspBase {


  public _rfq_0005fresponse_0005fproduct_0005fcomments_0005frespond_0005fdialog_jsp_0( ) {
  }

  /**
   * Guards the one-time fragment load. It is set only after _jspx_init returns without throwing,
   * so a failed load is tried again on the next request.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads the char[][] fragment table from the .dat resource on the class path. Any failure
   * becomes a JasperException that carries only a fixed message. Failures include a missing
   * resource (a null stream), a corrupt stream or an object of another type.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    try {
      InputStream fin = this.getClass().getClassLoader().getResourceAsStream(
          "tools/rfq/_rfq_0005fresponse_0005fproduct_0005fcomments_0005frespond_0005fdialog_jsp_0.dat");
      oin = new ObjectInputStream(fin);
      _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (oin != null)
        try { oin.close(); } catch (IOException ignore) { }
    }
  }

  /**
   * _jspService prints indexes 0 to 35 in order, so the resource must hold at least 36 fragments.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader="";

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    String initParam = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType( "text/html;charset=Cp1252");
      // Requests a page context with no error page URL, no session, an 8192-character buffer and
      // auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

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
        // Replaces the Cp1252 content type set above, as long as the response has not yet been
        // committed.
        response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[10]);
      response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[11]);
      response.setDateHeader("Expires",0);
      out.print(_jspx_html_data[12]);
      response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[13]);
      out.print(_jspx_html_data[14]);
      out.print(_jspx_html_data[15]);

// Anything thrown in this block is rendered by ExceptionHandler.displayJspException, and output
// then resumes with the final fragment. This includes a null utfNLS table.
try {                 
    CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");	
	Locale localeObj = null;
	
    if ( cmdContext != null )  {     
       localeObj = cmdContext.getLocale(); 
    }

	// With no CommandContext attribute, or one without a locale, messages and the stylesheet fall
	// back to en_US.
	if (localeObj == null) 
		localeObj = new Locale("en","US");

	Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", localeObj);        
 
      out.print(_jspx_html_data[16]);
      out.print(UIUtil.getCSSFile(localeObj));
      out.print(_jspx_html_data[17]);
      // Validation messages pass through UIUtil.toJavaScript before being written. The labels
      // further down are printed as stored, and a missing label key prints the text null.
      out.print(UIUtil.toJavaScript((String)utfNLS.get("msgEmptyResponseValue")));
      out.print(_jspx_html_data[18]);
      out.print(UIUtil.toJavaScript((String)utfNLS.get("msgInvalidSize254")));
      out.print(_jspx_html_data[19]);
      // Literal field names such as value, prodComment and req_tc_id are spliced between
      // fragments. Renaming a field therefore means changing every occurrence of it here.
      out.print( "value" );
      out.print(_jspx_html_data[20]);
      out.print( "value" );
      out.print(_jspx_html_data[21]);
      out.print( "prodComment" );
      out.print(_jspx_html_data[22]);
      out.print( "prodComment" );
      out.print(_jspx_html_data[23]);
      out.print( "req_tc_id" );
      out.print(_jspx_html_data[24]);
      out.print( "req_tc_id" );
      out.print(_jspx_html_data[25]);
      out.print( "prodComment" );
      out.print(_jspx_html_data[26]);
      out.print( "value" );
      out.print(_jspx_html_data[27]);
      out.print( "value" );
      out.print(_jspx_html_data[28]);
      out.print( "mandatory" );
      out.print(_jspx_html_data[29]);
      out.print(utfNLS.get("name"));
      out.print(_jspx_html_data[30]);
      out.print( "name" );
      out.print(_jspx_html_data[31]);
      out.print(utfNLS.get("requesttc"));
      out.print(_jspx_html_data[32]);
      out.print(utfNLS.get("responsetc"));
      out.print(_jspx_html_data[33]);
      out.print(utfNLS.get("instruction_PDCommentresponse"));
      out.print(_jspx_html_data[34]);
 } catch (Exception e) {
      ExceptionHandler.displayJspException(request, response, e);
    }
      out.print(_jspx_html_data[35]);
    } catch (Exception ex) {
      // Discards buffered dialog output so the error handling does not follow partial markup.
      // Without a page context, the error is rethrown as a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Throwables that are not Exceptions are passed on as a new Exception that keeps only the
      // message.
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Flushes whatever remains and returns the page context to the factory, on success and
      // failure alike.
      if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Reads the init parameter jsp.repeatTag.ignoreException only once per class. A value of true in
   * any letter case sets throwException to false.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String attributeIgnoreException = (((HttpJspBase)this).getServletConfig()).getInitParameter("jsp.repeatTag.ignoreException");
    if ((attributeIgnoreException != null) && (attributeIgnoreException.toLowerCase().equals("true")))
      throwException=false;
  }
}
