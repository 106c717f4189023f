/*
 * Renders an HTML page by writing fixed text chunks, loaded once from a serialized classpath
 * resource, with request values printed between them. These values are the language id, localized
 * strings from a per-locale table, a stylesheet link and a fixed numeric bound. On each request
 * _jspService first reads an init parameter once per class through setBooleanIgnoreException. It
 * then loads the chunks through _jspx_init if the static _jspx_inited flag is unset, and writes
 * the chunks in index order. The chunk array and both flags are static, so every instance shares
 * them.
 */
package tools.promotions;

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

public class _DiscountWizardRanges_0005fAdd_jsp_0 extends HttpJspBase {
  /**
   * Text chunks read by _jspx_init, null until the first request; _jspService indexes 0 through
   * 75, so a shorter array raises an index exception that the page's catch blocks handle.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";
  /**
   * Set on the first call to setBooleanIgnoreException so that the init parameter is read only
   * once per class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Starts true and becomes false only when the init parameter equals "true" in any letter case.
   */
  private static boolean throwException = true;

  /**
   * Deserializes a char[][] from a resource in this class's package; a missing resource gives a
   * null stream, so the ObjectInputStream constructor throws, and every failure becomes the same
   * JasperException.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int i = 0;
    try {
      InputStream stream = getClass().getClassLoader().getResourceAsStream("tools/promotions/_DiscountWizardRanges_0005fAdd_jsp_0.dat");
      in = new ObjectInputStream(stream);
      _jspx_html_data = (char[][])in.readObject();
    } catch (Exception e) {
      throw new JasperException("Unable to open data file");
    }
    finally {
      // Close errors are swallowed so they cannot replace the exception already thrown or fail a
      // load that succeeded.
      if (in != null) try{in.close();} catch (IOException e) {};
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;

    // Runs before the try block, so an exception here propagates without passing through the
    // page's error handling.
    setBooleanIgnoreException();

    try {
      // The check and the set are not synchronized, so two concurrent first requests may both load
      // the chunks; each assigns a complete array.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Requests no session, an 8192-character buffer and autoflush, so output is buffered until
      // the buffer fills or the finally block flushes it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                "", false, 8192, true);
      // Return values are discarded.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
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
      out.print(_jspx_html_data[10]);
      out.print(_jspx_html_data[11]);
      out.print(_jspx_html_data[12]);
      out.print(_jspx_html_data[13]);
      out.print(_jspx_html_data[14]);
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
        // These header changes sit between chunk writes; with the 8192 buffer they normally run
        // before anything is committed.
        response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[17]);
        response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[18]);
        // Expires 0 sets the epoch, so the page counts as already expired.
        response.setDateHeader ("Expires", 0);
      out.print(_jspx_html_data[19]);
              response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);

	// Without a CommandContext request attribute, only chunks 0 to 22 are written and the page
	// ends there with no error.
	CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

  if (cmdContext != null) {
	Integer langId  = cmdContext.getLanguageId();
	// A null language id throws here, and the outer catch passes the exception to the page's error
	// handling.
	String languageId = langId.toString();
  Integer storeId = cmdContext.getStoreId();

	// Get the resource bundle for the language selected.
  Locale jLocale = cmdContext.getLocale();
	// A key missing from this table gives null, so get(...).toString() throws
	// NullPointerException, while a plain print writes the text "null".
	Hashtable discountNLS =
	(Hashtable)ResourceDirectory.lookup("discount.discountWizardNLS", jLocale);

  	// Get the name of the CSS file  .
  	String _cssFileName = UIUtil.getCSSFile(jLocale);
  	// Built once per request and printed after chunk 24, adding no-cache meta tags and a link to
  	// the locale's stylesheet.
  	String _cssString = "<META HTTP-EQUIV='Cache-Control' CONTENT='no-cache'><META HTTP-EQUIV=expires CONTENT='fri,31 Dec 2000 10:00:00 GMT'><LINK rel='stylesheet' href='" + _cssFileName + "' type='text/css'>";


      out.print(_jspx_html_data[23]);
      // Table values go into the page as they are here, while values that pass through
      // UIUtil.toJavaScript are escaped for use inside script.
      out.print(discountNLS.get("addRangeWindowTitle"));
      out.print(_jspx_html_data[24]);
      out.print(_cssString);
      out.print(_jspx_html_data[25]);
      out.print(UIUtil.toJavaScript((String)discountNLS.get("byUnit")));
      out.print(_jspx_html_data[26]);
      out.print(languageId);
      out.print(_jspx_html_data[27]);
      out.print(languageId);
      out.print(_jspx_html_data[28]);
      // The same bound, with fifteen integer digits and five fraction digits, is printed in three
      // places, so changing it means editing each of them.
      out.print("999999999999999.99999");
      out.print(_jspx_html_data[29]);
      out.print(languageId);
      out.print(_jspx_html_data[30]);
      out.print(languageId);
      out.print(_jspx_html_data[31]);
      out.print("999999999999999.99999");
      out.print(_jspx_html_data[32]);
      out.print(languageId);
      out.print(_jspx_html_data[33]);
      out.print(languageId);
      out.print(_jspx_html_data[34]);
      out.print(languageId);
      out.print(_jspx_html_data[35]);
      out.print(languageId);
      out.print(_jspx_html_data[36]);
      out.print(languageId);
      out.print(_jspx_html_data[37]);
      // The same message key is printed after chunks 37, 39, 43 and 45, so the text differs only
      // by the surrounding chunk.
      out.print(UIUtil.toJavaScript(discountNLS.get("rangeFromNotNumber").toString()));
      out.print(_jspx_html_data[38]);
      out.print(languageId);
      out.print(_jspx_html_data[39]);
      out.print(UIUtil.toJavaScript(discountNLS.get("rangeFromNotNumber").toString()));
      out.print(_jspx_html_data[40]);
      out.print(languageId);
      out.print(_jspx_html_data[41]);
      out.print(UIUtil.toJavaScript(discountNLS.get("rangeTooLong").toString()));
      out.print(_jspx_html_data[42]);
      out.print(languageId);
      out.print(_jspx_html_data[43]);
      out.print(UIUtil.toJavaScript(discountNLS.get("rangeFromNotNumber").toString()));
      out.print(_jspx_html_data[44]);
      out.print(languageId);
      out.print(_jspx_html_data[45]);
      out.print(UIUtil.toJavaScript(discountNLS.get("rangeFromNotNumber").toString()));
      out.print(_jspx_html_data[46]);
      out.print(languageId);
      out.print(_jspx_html_data[47]);
      out.print(UIUtil.toJavaScript(discountNLS.get("rangeTooLong").toString()));
      out.print(_jspx_html_data[48]);
      out.print(languageId);
      out.print(_jspx_html_data[49]);
      out.print(UIUtil.toJavaScript(discountNLS.get("rangeFromSame").toString()));
      out.print(_jspx_html_data[50]);
      out.print(languageId);
      out.print(_jspx_html_data[51]);
      out.print(UIUtil.toJavaScript(discountNLS.get("percentageInvalid").toString()));
      out.print(_jspx_html_data[52]);
      out.print(languageId);
      out.print(_jspx_html_data[53]);
      out.print(UIUtil.toJavaScript(discountNLS.get("discountNotNumber").toString()));
      out.print(_jspx_html_data[54]);
      out.print(languageId);
      out.print(_jspx_html_data[55]);
      out.print(UIUtil.toJavaScript(discountNLS.get("discountNotNumber").toString()));
      out.print(_jspx_html_data[56]);
      out.print(languageId);
      out.print(_jspx_html_data[57]);
      out.print(UIUtil.toJavaScript(discountNLS.get("currencyTooLong").toString()));
      out.print(_jspx_html_data[58]);
      out.print(languageId);
      out.print(_jspx_html_data[59]);
      out.print(languageId);
      out.print(_jspx_html_data[60]);
      out.print(UIUtil.toJavaScript(discountNLS.get("discountOverRange").toString()));
      out.print(_jspx_html_data[61]);
      out.print(discountNLS.get("addRangeWindowTitle"));
      out.print(_jspx_html_data[62]);
      out.print(discountNLS.get("rangeToMsg"));
      out.print(_jspx_html_data[63]);
      out.print(discountNLS.get("discountRangeFrom"));
      out.print(_jspx_html_data[64]);
      out.print(UIUtil.toJavaScript((String)discountNLS.get("discountInPercent")));
      out.print(_jspx_html_data[65]);
      out.print(UIUtil.toJavaScript((String)discountNLS.get("discountRate")));
      out.print(_jspx_html_data[66]);
      out.print(discountNLS.get("currentRange"));
      out.print(_jspx_html_data[67]);
      out.print(discountNLS.get("discountRangeTblMsg"));
      out.print(_jspx_html_data[68]);
      out.print(discountNLS.get("discountRangeFrom"));
      out.print(_jspx_html_data[69]);
      out.print(discountNLS.get("discountRangeTo"));
      out.print(_jspx_html_data[70]);
      out.print(UIUtil.toJavaScript((String)discountNLS.get("discountInPercent")));
      out.print(_jspx_html_data[71]);
      out.print(UIUtil.toJavaScript((String)discountNLS.get("discountRate")));
      out.print(_jspx_html_data[72]);
      out.print("999999999999999.99999");
      out.print(_jspx_html_data[73]);
      out.print(UIUtil.toJavaScript((String)discountNLS.get("andUp")));
      out.print(_jspx_html_data[74]);
      out.print(UIUtil.toJavaScript((String)discountNLS.get("discountNoRanges")));
      out.print(_jspx_html_data[75]);
        }
    } catch (Exception e) {
      // Clears buffered partial output so the error page does not follow half a page; a buffer
      // size of 0 means unbuffered, with nothing to clear.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Failures before the page context exists cannot use the error page, so they are wrapped and
      // thrown to the container.
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Non-Exception throwables are rewrapped keeping only the message; the original stack trace
      // is lost.
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Flushes the remaining output before releasing the page context, because the writer belongs
      // to that context.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  // Reads the "jsp.repeatTag.ignoreException" init parameter once per class.
  private void setBooleanIgnoreException() {
    // Unsynchronized, so concurrent first calls may both read the parameter; each reaches the same
    // result.
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String val = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (val != null && val.toLowerCase().equals("true")) {
      throwException = false;
    }
  }

  private static volatile boolean _jspx_inited = false;
}
