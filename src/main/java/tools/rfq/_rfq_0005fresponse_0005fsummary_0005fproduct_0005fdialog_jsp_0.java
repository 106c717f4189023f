/*
 * Renders a dialog page showing the product summary of a response by writing fixed markup
 * fragments in order, with localized labels and literal field names printed between them.
 * `_jspService` loads the fragment table through `_jspx_init` on the first request and marks it
 * loaded in a static flag that all requests share. The locale comes from the `CommandContext`
 * request attribute and defaults to en_US. Errors inside the labelled section go to
 * `ExceptionHandler`. Other errors clear the buffered output and go to the page context. The
 * finally block flushes the writer and releases the page context whenever they were obtained.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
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

public class _rfq_0005fresponse_0005fsummary_0005fproduct_0005fdialog_jsp_0 extends HttpJspBase {


/**
 * Fragment table in output order: the print of `_jspx_html_data[n]` writes piece n, so the table
 * and the print sequence must stay in step. It stays null until `_jspx_init` succeeds.
 */
static char[][] _jspx_html_data = null;
static final String fHeader = "";

  /**
   * Reads the whole table as one serialized `char[][]` from a class-path resource. Any failure,
   * including a missing resource (a null stream makes the `ObjectInputStream` constructor throw),
   * becomes a `JasperException` with a fixed message and no cause.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int c;
    try {
      in = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fresponse_0005fsummary_0005fproduct_0005fdialog_jsp_0.dat"));
      _jspx_html_data = (char[][])in.readObject();
    }
    catch (Exception e) {
      throw new JasperException("Unable to open data file");
    }
    finally {
      if (in != null) {
	// A failed close is ignored because the table has already been read by then.
	try {in.close();} catch (IOException ie) { }
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      // The flag is set only after a successful load, so a failed load is tried again on the next
      // request. Two first requests at once may both load the table, and the later assignment
      // replaces the earlier one.
      if (!_jspx_inited) {
	_jspx_init();
	_jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments mean no error page URL, no session, an 8192-character buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = null;
      out = pageContext.getOut();
      _jspx_out = out;

/*==================================================================================
 *       This jsp creates the dialog layout showing the product summary
 *       of a response.
 *==================================================================================
 */

      out.print( _jspx_html_data[0]);
      out.print( _jspx_html_data[1]);
      out.print( _jspx_html_data[2]);
      out.print( _jspx_html_data[3]);
      out.print( _jspx_html_data[4]);
      out.print( _jspx_html_data[5]);
      out.print( _jspx_html_data[6]);
      out.print( _jspx_html_data[7]);
      out.print( _jspx_html_data[8]);
      out.print( _jspx_html_data[9]);
response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[10]);
response.setHeader("Pragma","No-cache");
      out.print( _jspx_html_data[11]);
response.setDateHeader("Expires",0);
      out.print( _jspx_html_data[12]);
response.setHeader("Cache-Control","no-cache");
      out.print( _jspx_html_data[13]);
      out.print( _jspx_html_data[14]);
      out.print( _jspx_html_data[15]);

	// Exceptions from the locale lookup, the label lookup or printing are passed to
	// `displayJspException`. Output then goes on with the closing fragment 48.
	try {
		Hashtable nl;
		Locale jLocale = null;
		CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
		
		if (cmdContext != null) {
			jLocale = cmdContext.getLocale();
		}
		// Covers both a missing `CommandContext` attribute and a context that returns no locale.
		if(jLocale == null ){
			jLocale = new Locale("en", "US");
		}  
		// Label table for the locale. A missing key makes `nl.get` return null, and
		// `print(Object)` then writes the text "null".
		nl = (Hashtable) ResourceDirectory.lookup("utf.utfNLS",jLocale);

      out.print( _jspx_html_data[16]);
      out.print(UIUtil.getCSSFile((Locale)jLocale));
      out.print( _jspx_html_data[17]);
      out.print(nl.get("rfqProduct"));
      out.print( _jspx_html_data[18]);
      // Literal strings printed between fragments become part of the markup, so changing one
      // changes the page's output.
      out.print("productName");
      out.print( _jspx_html_data[19]);
      out.print(nl.get("resTermsandConditions"));
      out.print( _jspx_html_data[20]);
      out.print(nl.get("type"));
      out.print( _jspx_html_data[21]);
      out.print(nl.get("comments"));
      out.print( _jspx_html_data[22]);
      out.print("prodComment");
      out.print( _jspx_html_data[23]);
      out.print("prodComment");
      out.print( _jspx_html_data[24]);
      out.print("prodComment");
      out.print( _jspx_html_data[25]);
      out.print("res_comments");
      out.print( _jspx_html_data[26]);
      out.print("prodComment");
      out.print( _jspx_html_data[27]);
      out.print("res_comments");
      out.print( _jspx_html_data[28]);
      out.print("prodComment");
      out.print( _jspx_html_data[29]);
      out.print("name");
      out.print( _jspx_html_data[30]);
      out.print("prodComment");
      out.print( _jspx_html_data[31]);
      out.print("res_comments");
      out.print( _jspx_html_data[32]);
      out.print(nl.get("resprdatrrespnd"));
      out.print( _jspx_html_data[33]);
      out.print(nl.get("rfqattribname"));
      out.print( _jspx_html_data[34]);
      out.print(nl.get("rfqoperator"));
      out.print( _jspx_html_data[35]);
      out.print(nl.get("value"));
      out.print( _jspx_html_data[36]);
      out.print(nl.get("rfqunits"));
      out.print( _jspx_html_data[37]);
      out.print("prodattrList");
      out.print( _jspx_html_data[38]);
      out.print("prodattrList");
      out.print( _jspx_html_data[39]);
      out.print("prodattrList");
      out.print( _jspx_html_data[40]);
      out.print("name");
      out.print( _jspx_html_data[41]);
      out.print("prodattrList");
      out.print( _jspx_html_data[42]);
      out.print("operator");
      out.print( _jspx_html_data[43]);
      out.print("prodattrList");
      out.print( _jspx_html_data[44]);
      out.print("value");
      out.print( _jspx_html_data[45]);
      out.print("prodattrList");
      out.print( _jspx_html_data[46]);
      out.print("unit");
      out.print( _jspx_html_data[47]);
	}
	catch(Exception e) {
      		ExceptionHandler.displayJspException(request,response,e);
	}

      out.print( _jspx_html_data[48]);
    } catch (Exception ex) {
	// Discards what is still buffered before the error is handled. Without a page context the
	// error is rethrown as a `ServletException`.
	if (out != null && out.getBufferSize() != 0)
	  out.clearBuffer();
	if (pageContext == null) throw new ServletException(ex);
	pageContext.handlePageException(ex);
	return;
    } catch (Throwable t) {
	if (out != null && out.getBufferSize() != 0)
	  out.clearBuffer();
	if (pageContext == null) throw new ServletException(t);
	// A non-Exception `Throwable` is passed on as a new `Exception` that keeps only its message.
	pageContext.handlePageException(new Exception(t.getMessage()));
	return;
    } finally {
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  private static volatile boolean _jspx_inited = false;

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * The static flag makes the init parameter be read once per class, not once per request. A value
   * of "true", in any letter case, sets `throwException` to false.
   */
  private void setBooleanIgnoreException() {
    
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;

    String ignoreVal = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if((ignoreVal != null) && (ignoreVal.toLowerCase().equals("true")))
      throwException = false;
  }
}
