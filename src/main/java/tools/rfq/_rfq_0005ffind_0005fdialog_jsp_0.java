/*
 * Renders a find dialog as a fixed sequence of stored text chunks, with locale-specific labels and
 * messages between them. _jspx_init loads the chunk table once from a serialized resource.
 * _jspService sets no-cache headers and takes the locale, language and store from the request's
 * CommandContext. It then looks up three resource tables for that locale and prints the stylesheet
 * link followed by table entries in a fixed order. Chunks 0 to 48 are printed in sequence, so the
 * resource's rows must match the print calls one for one.
 */
package tools.rfq;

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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005ffind_0005fdialog_jsp_0 extends HttpJspBase {


  public _rfq_0005ffind_0005fdialog_jsp_0( ) {
  }

  /**
   * Set only after a successful _jspx_init, so a failed load is repeated on the next request;
   * volatile makes the change visible to every request thread.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Expects a single serialized char[][] in the resource. A missing resource, a read error or a
   * wrong object type all produce the same JasperException with a fixed message.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    int nfiles = 0;
    try
    {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005ffind_0005fdialog_jsp_0.dat");
      oin = new ObjectInputStream(in);

      _jspx_html_data = (char[][])oin.readObject();

    }
    catch(Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      // oin is null if opening failed, so only a built stream is closed; a close error is ignored
      // so it cannot mask the load outcome.
      if (oin != null) {
        try {
          oin.close();
        }
        catch(IOException ex) {}
      }
    }
  }


  /**
   * Static, so all instances print from one table; it is null until the first successful load.
   */
  static char[][] _jspx_html_data = null;


static 	final String fHeader = "";

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    // Runs outside the try block, so its failures bypass the page error handling below.
    setBooleanIgnoreException();
    try {
      // Concurrent first requests may each load; both read the same resource, and the later
      // assignment replaces the earlier one.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments are: no error page, no session, an 8192-character buffer and auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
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


      out.print( _jspx_html_data[10] );


      out.print( _jspx_html_data[11] );


      out.print( _jspx_html_data[12] );


      out.print( _jspx_html_data[13] );

      // Overrides the Cp1252 content type set earlier, which works only while the buffered output
      // has not been flushed and the headers are still uncommitted.
      response.setContentType("text/html;charset=UTF-8");

  //--------------------------------------------------------
  //-- Expire the page
  //--------------------------------------------------------

      out.print( _jspx_html_data[14] );

  response.setHeader("Pragma","No-cache");

      out.print( _jspx_html_data[15] );

  // Date 0 is the epoch, a moment already past, so the page counts as expired as soon as it
  // arrives.
  response.setDateHeader ("Expires", 0);

      out.print( _jspx_html_data[16] );

  response.setHeader("Cache-Control", "no-cache");

      out.print( _jspx_html_data[17] );


      out.print( _jspx_html_data[18] );


      out.print( _jspx_html_data[19] );

  //--------------------------------------------------------
  //-- Get the context
  //--------------------------------------------------------

  Locale jLocale              = null;
  // May be null when no CommandContext attribute is present; the locale lookup just below checks
  // for that.
  CommandContext cmdContext   = (CommandContext)request.getAttribute("CommandContext");

  if (request.getParameter("SubmitErrorMessage") == null) {
      String errorMessage = "";
  }

  // Without a context, jLocale stays null and is passed to the resource lookups as is.
  if (cmdContext != null) {
  	jLocale = cmdContext.getLocale();
  }

  //--------------------------------------------------------
  //-- Include the tool specific languages
  //--------------------------------------------------------

  Hashtable utfNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", jLocale);
  // Unlike the locale lookup, this line does not check cmdContext, so a missing context throws
  // NullPointerException here, which the outer catch turns into a page exception.
  String languageId   = cmdContext.getLanguageId().toString();
  String storeId      = cmdContext.getStoreId().toString();

  // Both tables are fetched for the same locale as utfNLS; negotiationsNLS supplies one message
  // below, and csrUserNLS is not read in this method.
  Hashtable negotiationsNLS = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);
  Hashtable csrUserNLS = (Hashtable)ResourceDirectory.lookup("csr.userNLS", jLocale);

      out.print( _jspx_html_data[20] );
      // The stylesheet link is chosen by locale, so it follows the same locale as the labels.
      out.print( UIUtil.getCSSFile(jLocale) );
      out.print( _jspx_html_data[21] );
      // Messages that go into script strings are passed through UIUtil.toJavaScript after a String
      // cast, while plain labels are printed as looked up.
      out.print( UIUtil.toJavaScript((String) negotiationsNLS.get("msgInvalidSize")) );
      out.print( _jspx_html_data[22] );
      // print(Object) writes String.valueOf of its argument, so a key missing from utfNLS appears
      // in the page as the text null rather than failing.
      out.print( utfNLS.get("rfq_bct_result") );
      out.print( _jspx_html_data[23] );
      out.print( utfNLS.get("msgInvalidDate") );
      out.print( _jspx_html_data[24] );
      out.print( utfNLS.get("msgInvalidTime") );
      out.print( _jspx_html_data[25] );
      // msgInvalidDate and msgInvalidTime are printed twice, once after chunk 23 and once after
      // chunk 25, so each of the two date checks gets its own copy.
      out.print( utfNLS.get("msgInvalidDate") );
      out.print( _jspx_html_data[26] );
      out.print( utfNLS.get("msgInvalidTime") );
      out.print( _jspx_html_data[27] );
      out.print( UIUtil.toJavaScript((String)utfNLS.get("msgSearchCriterionRequired")) );
      out.print( _jspx_html_data[28] );
      out.print( utfNLS.get("RFQfindTitle") );
      out.print( _jspx_html_data[29] );
      out.print( utfNLS.get("msgfind") );
      out.print( _jspx_html_data[30] );
      out.print( utfNLS.get("name") );
      out.print( _jspx_html_data[31] );
      out.print( utfNLS.get("status") );
      out.print( _jspx_html_data[32] );
      out.print( utfNLS.get("active") );
      out.print( _jspx_html_data[33] );
      out.print( utfNLS.get("complete") );
      out.print( _jspx_html_data[34] );
      out.print( utfNLS.get("closed") );
      out.print( _jspx_html_data[35] );
      out.print( utfNLS.get("future") );
      out.print( _jspx_html_data[36] );
      // The created-after group prints year, month, day, time and calendarTool in that order; the
      // active-after group from chunk 42 repeats the same five labels, so the two groups must stay
      // in step with the chunks between them.
      out.print( utfNLS.get("createafter") );
      out.print( _jspx_html_data[37] );
      out.print( utfNLS.get("year") );
      out.print( _jspx_html_data[38] );
      out.print( utfNLS.get("month") );
      out.print( _jspx_html_data[39] );
      out.print( utfNLS.get("day") );
      out.print( _jspx_html_data[40] );
      out.print( utfNLS.get("time") );
      out.print( _jspx_html_data[41] );
      out.print( utfNLS.get("calendarTool") );
      out.print( _jspx_html_data[42] );
      out.print( utfNLS.get("activeafter") );
      out.print( _jspx_html_data[43] );
      out.print( utfNLS.get("year") );
      out.print( _jspx_html_data[44] );
      out.print( utfNLS.get("month") );
      out.print( _jspx_html_data[45] );
      out.print( utfNLS.get("day") );
      out.print( _jspx_html_data[46] );
      out.print( utfNLS.get("time") );
      out.print( _jspx_html_data[47] );
      out.print( utfNLS.get("calendarTool") );
      out.print( _jspx_html_data[48] );

  }
  catch (Exception e) {
      // Clears output that was buffered but not yet sent, so the error report is not appended to a
      // partial dialog; an unbuffered writer reports size 0 and is left alone.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
  }
  catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // A throwable that is not an Exception is reduced to its message before it is handed on,
      // which loses its type and stack trace.
      if (pageContext == null) throw new ServletException(t);
      pageContext.handlePageException(new Exception(t.getMessage()));
  }
  finally {
    // Runs in every case, so output is flushed and the page context is always released.
    if (out != null) out.flush();
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}

  /**
   * Checks the init parameter only once per class through the static flag. Any capitalization of
   * "true" sets throwException to false; an absent or different value keeps it true.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String ignoreExceptionAttrVal = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreExceptionAttrVal != null) {
      if (ignoreExceptionAttrVal.toLowerCase().equals("true")) {
      	throwException = false;
      }
    }
  }

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

}
