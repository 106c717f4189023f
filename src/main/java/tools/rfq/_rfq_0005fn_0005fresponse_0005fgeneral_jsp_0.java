/*
 * Renders the general page for one RFQ response, printing stored text chunks with values and field
 * names between them. _jspx_init loads the chunk table once from a serialized resource.
 * _jspService sets no-cache headers and picks the locale from the CommandContext, falling back to
 * en_US. It loads an RFQResponseDataBean using the offerId request parameter, then prints the
 * request and response ids, the name and the remarks with the labels. An ECException in the inner
 * block is shown inside the page, while any other failure goes to the outer page error handling.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.rfq.beans.RFQResponseDataBean;
import com.ibm.commerce.rfq.utils.RFQConstants;
import com.ibm.commerce.server.JSPHelper;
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

public class _rfq_0005fn_0005fresponse_0005fgeneral_jsp_0 extends HttpJspBase {

  public _rfq_0005fn_0005fresponse_0005fgeneral_jsp_0( ) {
  }

  /**
   * Set only after a successful load, so a failed load is retried on the next request; volatile
   * publishes the change across threads.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads one serialized char[][] from the resource. A missing resource, a read error or a wrong
   * type all become a JasperException with a fixed message.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    int nfiles = 0;
    try
    {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fn_0005fresponse_0005fgeneral_jsp_0.dat");
      oin = new ObjectInputStream(in);

      _jspx_html_data = (char[][])oin.readObject();

    }
    catch(Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (oin != null) {
        try {
          oin.close();
        }
        catch(IOException ex) {}
      }
    }
  }


  /**
   * Shared by all instances; it is null until _jspx_init first succeeds, and then holds chunks 0
   * to 53.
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


    // Called before the try block, so its errors escape without going through the error handling
    // below.
    setBooleanIgnoreException();
    try {
      // Simultaneous first requests may each load the same resource, and the last assignment wins.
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


      out.print( _jspx_html_data[14] );


      out.print( _jspx_html_data[15] );

      // Replaces the earlier Cp1252 type, which takes effect only while the buffered output has
      // not been flushed.
      response.setContentType("text/html;charset=UTF-8");

  //--------------------------------------------------------
  //-- Expire the page
  //--------------------------------------------------------

      out.print( _jspx_html_data[16] );

  response.setHeader("Pragma","No-cache");

      out.print( _jspx_html_data[17] );

  // A date header of 0 is the epoch, already past, so the response is treated as expired
  // immediately.
  response.setDateHeader ("Expires", 0);

      out.print( _jspx_html_data[18] );

  response.setHeader("Cache-Control", "no-cache");

      out.print( _jspx_html_data[19] );


      out.print( _jspx_html_data[20] );


      out.print( _jspx_html_data[21] );

// Catches only ECException: the error text is printed inside the page and rendering goes on to the
// last chunk. Any other exception skips to the outer handler, which clears the buffer.
try {
  //--------------------------------------------------------
  //-- Get the context
  //--------------------------------------------------------

CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

  Locale jLocale              = null;
  if (cmdContext != null) {
    jLocale = cmdContext.getLocale();
  }
  // Covers both a missing CommandContext and a context without a locale, so the lookups and the
  // stylesheet always get a real locale.
  if (jLocale == null) {
    jLocale = new Locale("en", "US");
  }

  //--------------------------------------------------------
  //-- Include the tool specific languages
  //--------------------------------------------------------

  Hashtable utfNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", jLocale);

  Hashtable negotiationsNLS = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

  // offerId is parsed as a long, for example "123" gives 123. A missing or non-numeric value
  // throws NumberFormatException, which is not an ECException and so ends at the outer catch.
  String entityId 		= new JSPHelper(request).getParameter("offerId");
  RFQResponseDataBean myBean = new RFQResponseDataBean();
  myBean.setInitKey_rfqResponseId(Long.valueOf(entityId));
  // rfqId is read only after the bean's key is set, and it fills the request_id field printed
  // below.
  String rfqId = myBean.getRfqId();

      out.print( _jspx_html_data[22] );

	      out.print(UIUtil.getCSSFile(jLocale));

      out.print( _jspx_html_data[23] );

	      // Both messages are looked up in negotiationsNLS and passed through UIUtil.toJavaScript
	      // because they go into script strings.
	      out.print( UIUtil.toJavaScript((String)negotiationsNLS.get("msgMandatoryField")) );
      out.print( _jspx_html_data[24] );
	      out.print( UIUtil.toJavaScript((String)negotiationsNLS.get("msgInvalidSize")) );
      out.print( _jspx_html_data[25] );
              // Field names are printed as literals between chunks and are each followed later by
              // their value; for example "request_id" comes with rfqId and "response_id" with
              // entityId.
              out.print( "request_id" );
      out.print( _jspx_html_data[26] );
          	  out.print( "request_id" );
      out.print( _jspx_html_data[27] );
   	          	  out.print( rfqId );
      out.print( _jspx_html_data[28] );
    		  out.print( "response_id" );
      out.print( _jspx_html_data[29] );
    		  out.print( entityId );
      out.print( _jspx_html_data[30] );
		  out.print( "response_name" );
      out.print( _jspx_html_data[31] );
		  // The name and remarks from the bean go through UIUtil.toJavaScript, while the ids are
		  // printed as they are.
		  out.print( UIUtil.toJavaScript(myBean.getName()) );
      out.print( _jspx_html_data[32] );
		  out.print( "response_remark" );
      out.print( _jspx_html_data[33] );
		  out.print( UIUtil.toJavaScript(myBean.getRemarks()) );
      out.print( _jspx_html_data[34] );
		  // Same pattern of literal field names between chunks: "response_name" and
		  // "response_remark" each appear several more times, so every occurrence must stay
		  // matched to its chunk.
		  out.print( "NotebookNavigation" );
      out.print( _jspx_html_data[35] );
		  out.print( "response_name" );
      out.print( _jspx_html_data[36] );
		  out.print( "response_remark" );
      out.print( _jspx_html_data[37] );
		  out.print( "response_name" );
      out.print( _jspx_html_data[38] );
		  out.print( "response_remark" );
      out.print( _jspx_html_data[39] );
		  out.print( "flowId" );
      out.print( _jspx_html_data[40] );
		  // The flow id comes from RFQConstants, and entityId is printed again after the
		  // "entityId" name, so the same id appears twice on the page.
		  out.print( RFQConstants.EC_FLOW_RESPONSE_ID );
      out.print( _jspx_html_data[41] );
		  out.print( "event" );
      out.print( _jspx_html_data[42] );
		  out.print( "entityId" );
      out.print( _jspx_html_data[43] );
		  out.print( entityId );
      out.print( _jspx_html_data[44] );
		  out.print( "flowType" );
      out.print( _jspx_html_data[45] );
		  out.print( "RFQResponse" );
      out.print( _jspx_html_data[46] );
    // print(Object) prints the text null for any key missing from utfNLS.
    out.print( utfNLS.get( "general" ));
      out.print( _jspx_html_data[47] );
    out.print( utfNLS.get( "name" ));
      out.print( _jspx_html_data[48] );
    out.print( utfNLS.get( "remark" ));
      out.print( _jspx_html_data[49] );
    out.print( utfNLS.get( "instruction_General" ));
      out.print( _jspx_html_data[50] );
  }
  catch (ECException e) {

      // Output already printed before the exception stays in the page; the error text goes between
      // chunks 51 and 52, and then chunk 53 is printed.
      out.print( _jspx_html_data[51] );
    out.print(e.toString());
      out.print( _jspx_html_data[52] );
  }

      // Printed after the inner try, whether or not an ECException occurred, so the page always
      // ends with this chunk unless another exception escapes.
      out.print( _jspx_html_data[53] );

  }
  catch (Exception e) {
      // Drops unsent buffered output so the error report does not follow a partial page; a size of
      // 0 means there is no buffer to clear.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
  }
  catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Only the message of a non-Exception throwable survives; its type and stack trace are not
      // passed on.
      pageContext.handlePageException(new Exception(t.getMessage()));
  }
  finally {
    // Always flushes and releases the page context, on success and on error alike.
    if (out != null) out.flush();
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}

  /**
   * Reads the init parameter once per class, using the static flag. A value of "true" in any case
   * sets throwException to false; any other value, or none, keeps it true.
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
