/*
 * Renders an HTML page for modifying discount ranges by writing a fixed sequence of static markup
 * chunks, with request-dependent values between them. The chunks are deserialized once from a
 * classpath resource into a shared static array. The values come from the CommandContext request
 * attribute: the language id, a locale-specific stylesheet link, and localized messages from the
 * discount wizard resource table. Caching headers are set part way through, and any failure is
 * sent to the page context's error handling after buffered output is cleared.
 */
package tools.promotions;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

public class _DiscountWizardRanges_0005fModify_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Chunk array indexed 0 to 80 by _jspService; static, so it is shared by all instances and
     * stays null until _jspx_init succeeds.
     */
    static char[][] _jspx_html_data = null;

    /**
     * Deserializes one object from the resource stored beside this class and casts it to char[][];
     * any failure becomes a JasperException with a fixed message. A missing resource also ends up
     * here, because getResourceAsStream returns null and the ObjectInputStream constructor then
     * throws.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        java.io.InputStream datain = null;
        java.io.ObjectInputStream dataobjin = null;
        try {
            datain = this.getClass().getClassLoader().getResourceAsStream("tools/promotions/_DiscountWizardRanges_0005fModify_jsp_0.dat");
            dataobjin = new java.io.ObjectInputStream(datain);
            _jspx_html_data = (char[][])dataobjin.readObject();
        } catch (Exception e) {
            throw new org.apache.jasper.JasperException("Unable to open data file");
        } finally {
            // Closing the object stream also closes the stream it wraps, so only one close is
            // needed; errors while closing are ignored.
            try {
                if (dataobjin != null)
                   dataobjin.close();
                else if (datain != null)
                   datain.close();
            } catch (java.io.IOException e2) {
            }
        }
    }

    static final String fHeader = "";

    /**
     * Set only after _jspx_init returns, so a failed load is tried again on the next request.
     */
    private static volatile boolean _jspx_initialized = false;


    private static boolean _jspx_checkedAttributeIgnoreException = false;
    private static boolean _jspx_throwException = true;
    /**
     * Reads the init parameter once per class; a value equal to "true" in any letter case, such as
     * "TRUE", clears _jspx_throwException, while an absent parameter or any other value leaves it
     * true.
     */
    private void setBooleanIgnoreException() {
        if (_jspx_checkedAttributeIgnoreException)
            return;
        _jspx_checkedAttributeIgnoreException = true;
        String ignore = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignore != null) {
            ignore = ignore.toLowerCase();
            if (ignore.equals("true")) {
                _jspx_throwException = false;
            }
        }
    }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
  	throws java.io.IOException, ServletException {
    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;


    // Runs before the try block on every request, but returns at once after the first call.
    setBooleanIgnoreException();
    try {
        if (!_jspx_initialized) {
            _jspx_init();
            _jspx_initialized = true;
        }
        _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        // No error page URL, no session, an 8192-character buffer and autoflush on.
        pageContext = _jspxFactory.getPageContext(this, request, response,
        			"", false, 8192, true);
        // Both results are discarded.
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
// The cache-related headers are set between chunks, after earlier chunks have gone into the
// buffer.
response.setContentType("text/html;charset=UTF-8");
        out.print(_jspx_html_data[17]);
response.setHeader("Pragma", "No-cache");
        out.print(_jspx_html_data[18]);
// Date header 0 is the start of the epoch, so the page is already expired when it arrives.
response.setDateHeader("Expires", 0);
        out.print(_jspx_html_data[19]);
response.setHeader("Cache-Control", "no-cache");
        out.print(_jspx_html_data[20]);
        out.print(_jspx_html_data[21]);
        out.print(_jspx_html_data[22]);
// Without this attribute the if block is skipped, so only chunks 0 to 22 are written and the
// request ends normally, with no error.
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
if (cmdContext != null) {
// langId is printed between many of the chunks below.
String langId = cmdContext.getLanguageId().toString();
// The store id result is discarded.
cmdContext.getStoreId();
Locale jLocale =  cmdContext.getLocale();
// The Hashtable maps message keys to localized text for jLocale. Entries read below with
// toString() throw NullPointerException when their key is absent, and the catch block sends that
// to the page's error handling.
Hashtable discountNLS = (Hashtable) ResourceDirectory.lookup("discount.discountWizardNLS", jLocale);
            out.print(_jspx_html_data[23]);
            // The stylesheet is chosen by UIUtil.getCSSFile from the same locale as the messages.
            out.print(  "<META HTTP-EQUIV='Cache-Control' CONTENT='no-cache'>" +
                  "<META HTTP-EQUIV=expires CONTENT='fri,31 Dec 2000 10:00:00 GMT'>" +
                  "<LINK rel='stylesheet' href='" + UIUtil.getCSSFile(jLocale) + "' type='text/css'>" );
            out.print(_jspx_html_data[24]);
            out.print(  langId );
            out.print(_jspx_html_data[25]);
            out.print( langId );
            out.print(_jspx_html_data[26]);
            out.print( langId );
            out.print(_jspx_html_data[27]);
            out.print( langId );
            out.print(_jspx_html_data[28]);
            // Text placed between these chunks goes through UIUtil.toJavaScript, while the entries
            // printed directly at 203 to 219 are written as returned by get, through
            // print(Object).
            out.print( UIUtil.toJavaScript((String) discountNLS.get("byUnit")) );
            out.print(_jspx_html_data[29]);
            out.print(  langId );
            out.print(_jspx_html_data[30]);
            out.print( langId );
            out.print(_jspx_html_data[31]);
            out.print( langId );
            out.print(_jspx_html_data[32]);
            out.print( langId );
            out.print(_jspx_html_data[33]);
            out.print( langId );
            out.print(_jspx_html_data[34]);
            out.print( langId );
            out.print(_jspx_html_data[35]);
            out.print(  langId );
            out.print(_jspx_html_data[36]);
            out.print( langId );
            out.print(_jspx_html_data[37]);
            out.print( langId );
            out.print(_jspx_html_data[38]);
            // rangeFromNotNumber is written four times, at 147, 151, 159 and 163, each time
            // between a different pair of chunks.
            out.print( UIUtil.toJavaScript((discountNLS.get("rangeFromNotNumber")).toString()) );
            out.print(_jspx_html_data[39]);
            out.print(  langId );
            out.print(_jspx_html_data[40]);
            out.print( UIUtil.toJavaScript((discountNLS.get("rangeFromNotNumber")).toString()) );
            out.print(_jspx_html_data[41]);
            out.print( langId );
            out.print(_jspx_html_data[42]);
            out.print( UIUtil.toJavaScript((discountNLS.get("rangeTooLong")).toString()) );
            out.print(_jspx_html_data[43]);
            out.print( langId );
            out.print(_jspx_html_data[44]);
            out.print( UIUtil.toJavaScript((discountNLS.get("rangeFromNotNumber")).toString()) );
            out.print(_jspx_html_data[45]);
            out.print(  langId );
            out.print(_jspx_html_data[46]);
            out.print( UIUtil.toJavaScript((discountNLS.get("rangeFromNotNumber")).toString()) );
            out.print(_jspx_html_data[47]);
            out.print( langId );
            out.print(_jspx_html_data[48]);
            out.print( UIUtil.toJavaScript((discountNLS.get("rangeTooLong")).toString()) );
            out.print(_jspx_html_data[49]);
            out.print( langId );
            out.print(_jspx_html_data[50]);
            out.print( langId );
            out.print(_jspx_html_data[51]);
            out.print( UIUtil.toJavaScript((discountNLS.get("rangeFromBig")).toString()) );
            out.print(_jspx_html_data[52]);
            out.print(  langId );
            out.print(_jspx_html_data[53]);
            out.print( langId );
            out.print(_jspx_html_data[54]);
            out.print( UIUtil.toJavaScript((discountNLS.get("rangeFromSmall")).toString()) );
            out.print(_jspx_html_data[55]);
            out.print( langId );
            out.print(_jspx_html_data[56]);
            out.print( UIUtil.toJavaScript((discountNLS.get("percentageInvalid")).toString()) );
            out.print(_jspx_html_data[57]);
            out.print(  langId );
            out.print(_jspx_html_data[58]);
            out.print( UIUtil.toJavaScript((discountNLS.get("discountNotNumber")).toString()) );
            out.print(_jspx_html_data[59]);
            out.print( langId );
            out.print(_jspx_html_data[60]);
            out.print( UIUtil.toJavaScript((discountNLS.get("discountNotNumber")).toString()) );
            out.print(_jspx_html_data[61]);
            out.print( langId );
            out.print(_jspx_html_data[62]);
            out.print( UIUtil.toJavaScript((discountNLS.get("currencyTooLong")).toString()) );
            out.print(_jspx_html_data[63]);
            out.print(  langId );
            out.print(_jspx_html_data[64]);
            out.print( langId );
            out.print(_jspx_html_data[65]);
            out.print( UIUtil.toJavaScript((discountNLS.get("discountOverRange")).toString()) );
            out.print(_jspx_html_data[66]);
            // These entries are printed without toJavaScript and are not cast to String.
            out.print( discountNLS.get("modifyRangeWindowTitle"));
            out.print(_jspx_html_data[67]);
            out.print( discountNLS.get("rangeToMsg") );
            out.print(_jspx_html_data[68]);
            out.print( discountNLS.get("discountRangeFrom") );
            out.print(_jspx_html_data[69]);
            out.print( UIUtil.toJavaScript((String) discountNLS.get("discountInPercent"))  );
            out.print(_jspx_html_data[70]);
            out.print( UIUtil.toJavaScript((String) discountNLS.get("discountRate")) );
            out.print(_jspx_html_data[71]);
            out.print( discountNLS.get("currentRange") );
            out.print(_jspx_html_data[72]);
            out.print( discountNLS.get("discountRangeTblMsg") );
            out.print(_jspx_html_data[73]);
            out.print( discountNLS.get("discountRangeFrom") );
            out.print(_jspx_html_data[74]);
            out.print(discountNLS.get("discountRangeTo"));
            out.print(_jspx_html_data[75]);
            out.print( UIUtil.toJavaScript((String)  discountNLS.get("discountInPercent")) );
            out.print(_jspx_html_data[76]);
            out.print( UIUtil.toJavaScript((String) discountNLS.get("discountRate")) );
            out.print(_jspx_html_data[77]);
            // A fixed literal written between chunks 77 and 78, independent of the request.
            out.print( "999999999999999.99999");
            out.print(_jspx_html_data[78]);
            out.print( UIUtil.toJavaScript((String) discountNLS.get("andUp")) );
            out.print(_jspx_html_data[79]);
            out.print( UIUtil.toJavaScript((String) discountNLS.get("discountNoRanges"))  );
            out.print(_jspx_html_data[80]);
}
    } catch (Exception e) {
      // Discards output still in the buffer so the error output does not follow a partly written
      // page; this is done only when the writer has a buffer.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // With a page context, the exception goes to its error handling. If getPageContext itself
      // failed, the exception is wrapped in a ServletException instead.
      if (pageContext != null) pageContext.handlePageException(e);
      else throw new ServletException(e);
    } catch (Throwable t) {
      // non-Exception throwables are passed on wrapped, keeping only the message
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Only the message is kept, so the new Exception carries no cause or stack trace from t.
      if (pageContext != null) pageContext.handlePageException(new Exception(t.getMessage()));
      else throw new ServletException(t);
    } finally {
      // Runs after success and after errors. The page context is handed back to the factory that
      // supplied it, and this is skipped when getDefaultFactory was never reached.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

}
