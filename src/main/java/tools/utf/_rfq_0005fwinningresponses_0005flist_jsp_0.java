/*
 * Renders a paged list of the winning responses to one RFQ, identified by the offerId parameter,
 * with surrounding markup read once from a serialized char[][] resource. _jspService parses
 * offerId, startindex and listsize, takes the locale from the request's CommandContext and looks
 * up localized strings for it, then creates and activates an RFQ bean and a response-list bean
 * keyed by offerId. The won responses are emitted as a JavaScript array of id and name pairs,
 * followed by a list table whose paging values come from startindex and listsize. Request and bean
 * values placed in HTML or script pass through escapeHtml or escapeJavaScript.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.rfq.utils.RFQConstants;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.utils.UTFConstants;

import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class _rfq_0005fwinningresponses_0005flist_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Markup chunks in output order, shared statically by every instance and loaded by _jspx_init
     * on the first request.
     */
    static char htmlData [][] = null;

      static final String fHeader = "";


    public final void _jspx_init()	throws org.apache.jasper.JasperException {

	ObjectInputStream in = null;
	int length = 0;

	try {
	    InputStream is = getClass().getClassLoader().getResourceAsStream("tools/utf/_rfq_0005fwinningresponses_0005flist_jsp_0.dat");
	    
	    in = new ObjectInputStream(is);
	    
	    // Any failure, including a missing resource or a stream that does not hold a char[][], is
	    // reported only as a JasperException with a fixed message.
	    htmlData = (char[][]) in.readObject();
	    
	} catch (Exception e) {
	    throw new org.apache.jasper.JasperException("Unable to open data file");
	} finally {
	    if (in != null) try { in.close(); } catch (java.io.IOException e) {}
	}
	
    }

    /**
     * Becomes true only after a normal load, so a failed load is tried again on the next request.
     */
    static private boolean inited = false;

    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    public void _jspService(HttpServletRequest request, HttpServletResponse  response) throws java.io.IOException, ServletException {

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
	    if (! inited) {
		_jspx_init();
		inited = true;
	    }
	    _jspxFactory = JspFactory.getDefaultFactory();
   response.setContentType("text/html;charset=Cp1252");
	    // No session, an 8192-character buffer and auto-flush; the buffer lets the catch blocks
	    // discard output not yet flushed.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    out = pageContext.getOut();
	    _jspx_out = out;

	    out.print( htmlData[0] );
	    out.print( htmlData[1] );
	    out.print( htmlData[2] );
	    out.print( htmlData[3] );
	    out.print( htmlData[4] );
	    out.print( htmlData[5] );
	    out.print( htmlData[6] );
      response.setContentType("text/html;charset=UTF-8");
	    out.print( htmlData[7] );
      response.setHeader("Pragma","No-cache");
	    out.print( htmlData[8] );
      response.setDateHeader("Expires", 0);
	    out.print( htmlData[9] );
      response.setHeader("Cache-Control", "no-cache");
	    out.print( htmlData[10] );
	    out.print( htmlData[11] );
	    out.print( htmlData[12] );
	    out.print( htmlData[13] );
	    out.print( htmlData[14] );
	    out.print( htmlData[15] );
	    out.print( htmlData[16] );
	    out.print( htmlData[17] );
	    out.print( htmlData[18] );
	    out.print( htmlData[19] );
	    out.print( htmlData[20] );
	    out.print( htmlData[21] );
	    out.print( htmlData[22] );

  JSPHelper jspHelper = new JSPHelper(request);
  String id = jspHelper.getParameter("offerId");
  // Both paging parameters must be integers; a null or non-numeric value makes parseInt throw
  // NumberFormatException, which the catch block below sends to the page's error handling.
  int startindex = Integer.parseInt(jspHelper.getParameter("startindex"));
  int listsize = Integer.parseInt(jspHelper.getParameter("listsize"));

  // The CommandContext must already be a request attribute; without it the getLocale call below
  // fails with a NullPointerException.
  com.ibm.commerce.command.CommandContext commandContext =
      (com.ibm.commerce.command.CommandContext)
          request.getAttribute("CommandContext");


  java.util.Locale locale = commandContext.getLocale();
  // Localized strings for this locale; every label printed below is read from this table by key.
  java.util.Hashtable rfq_NLS = (java.util.Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);

  commandContext.getUserId();

	    out.print( htmlData[23] );

  // Define a Java Bean
  com.ibm.commerce.utf.beans.RFQDataBean rfq = null;
  String attrValue2 = null;
  // The bean is looked up in page scope first; only when it is absent is it created, stored, and
  // given rfqId from offerId, and only then are the two chunks inside the branch printed.
  synchronized (pageContext) {
    rfq = (com.ibm.commerce.utf.beans.RFQDataBean)pageContext.getAttribute("rfq", PageContext.PAGE_SCOPE );
    if ( rfq == null ) {
      try {
        rfq = (com.ibm.commerce.utf.beans.RFQDataBean) java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQDataBean");
      } catch (Exception exc) {
        throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.utf.beans.RFQDataBean");
      }
      pageContext.setAttribute("rfq", rfq, PageContext.PAGE_SCOPE);

	    out.print( htmlData[24] );

          // introspecthelper sets the bean's rfqId property from the request's offerId parameter.
          org.apache.jasper.runtime.JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("rfq"), "rfqId", (((javax.servlet.http.HttpServletRequest)request).getParameter("offerId")), request, "offerId", false);
	    out.print( htmlData[25] );
    }
  }
	    out.print( htmlData[26] );

  // Define a Java Bean
  com.ibm.commerce.rfq.beans.RFQResponseListBean rfqResponse = null;
  String attrValue3 = null;
  // Same lookup-or-create steps as for rfq, keyed by the same offerId, so both beans refer to the
  // same RFQ.
  synchronized (pageContext) {
    rfqResponse = (com.ibm.commerce.rfq.beans.RFQResponseListBean)pageContext.getAttribute("rfqResponse", PageContext.PAGE_SCOPE );
    if ( rfqResponse == null ) {
      try {
        rfqResponse = (com.ibm.commerce.rfq.beans.RFQResponseListBean) java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.rfq.beans.RFQResponseListBean");
      } catch (Exception exc) {
        throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.rfq.beans.RFQResponseListBean");
      }
      pageContext.setAttribute("rfqResponse", rfqResponse, PageContext.PAGE_SCOPE);

	    out.print( htmlData[27] );

          org.apache.jasper.runtime.JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("rfqResponse"), "rfqId", (((javax.servlet.http.HttpServletRequest)request).getParameter("offerId")), request, "offerId", false);
	    out.print( htmlData[28] );
    }
  }
	    out.print( htmlData[29] );
	    out.print(UIUtil.getCSSFile(locale));
	    out.print( htmlData[30] );

  // Activation follows the rfqId assignment above and precedes the getEndResult reads below, which
  // use the activated bean.
  DataBeanManager.activate(rfq, request);

	    out.print( htmlData[31] );
	    out.print(rfq_NLS.get("rfqbuyerresponselisttitle"));
	    out.print( htmlData[32] );
	    out.print((String)rfq_NLS.get("msgMakeASelectionFirst"));
	    out.print( htmlData[33] );
	    out.print(rfq.getEndResult());
	    out.print( htmlData[34] );
	    out.print(UTFConstants.EC_UTF_ENDRESULT_CONTRACT.toString());
	    out.print( htmlData[35] );
	    // offerId is HTML-escaped at each of its insertions, so markup in the parameter is not
	    // interpreted.
	    out.print(escapeHtml(id));
	    out.print( htmlData[36] );
	    out.print((String)rfq_NLS.get("rfq_bct_Contract"));
	    out.print( htmlData[37] );
	    out.print(escapeHtml(id));
	    out.print( htmlData[38] );
	    out.print((String)rfq_NLS.get("rfq_bct_Order"));
	    out.print( htmlData[39] );
	    out.print((String)rfq_NLS.get("msgProvideDetailsForAllWinningResponses"));
	    out.print( htmlData[40] );
	    out.print(rfq.getEndResult());
	    out.print( htmlData[41] );
	    out.print(UTFConstants.EC_UTF_ENDRESULT_CONTRACT.toString());
	    out.print( htmlData[42] );
	    out.print(escapeHtml(id));
	    out.print( htmlData[43] );
	    out.print(escapeHtml(id));
	    out.print( htmlData[44] );
	    out.print(rfq_NLS.get("rfq_bct_responses"));
	    out.print( htmlData[45] );
	    out.print(escapeHtml(id));
	    out.print( htmlData[46] );
	    out.print(rfq.getEndResult());
	    out.print( htmlData[47] );
	    out.print(UTFConstants.EC_UTF_ENDRESULT_CONTRACT.toString());
	    out.print( htmlData[48] );

  // With startindex 1 and listsize 10 the next page starts at 11; prevStartIndex stays fixed at 1.
  int nextStartIndex = startindex+listsize;
  int prevStartIndex = 1;

  // The state is set before activation, so it is already in place when the bean is activated and
  // getResponses is read.
  rfqResponse.setState(RFQConstants.EC_RESPONSE_STATE_WON.toString());

  DataBeanManager.activate(rfqResponse, request);

  com.ibm.commerce.rfq.beans.RFQResponseDataBean [] responses = rfqResponse.getResponses();

  // Create the JavaScript array to hold the response ids and names
  out.println("<SCRIPT LANGUAGE=\"Javascript\">");
  out.println("var ResponseArray = new Array();");
  String responseName = "";
  String responseId = "";
  com.ibm.commerce.rfq.beans.RFQResponseDataBean aresp;
  // Each response appends one object with responseId and responseName, escaped for a single-quoted
  // string; a null from escapeJavaScript is concatenated as the text null inside the quotes.
  for (int i=0; i<responses.length; i++)
  {
    aresp = responses[i];
    responseName = aresp.getName();
    responseId = aresp.getRfqResponseId();
    out.println("ResponseArray[ResponseArray.length] = new Object();");
    out.println("ResponseArray[ResponseArray.length-1].responseId = \'" + escapeJavaScript(responseId) + "\';");
    out.println("ResponseArray[ResponseArray.length-1].responseName = \'" + escapeJavaScript(responseName) + "\';");
  }
  out.println("</SCRIPT>");
  int rsplistsize = responses.length;
  // Integer division: 25 responses with listsize 10 give 2 pages; a listsize of 0 throws
  // ArithmeticException, which goes to the error handling.
  int maxpages = rsplistsize/listsize;

	    out.print( htmlData[49] );
	    out.print(comm.addControlPanel("utf.rfqWinningResponseList", maxpages, rsplistsize, locale));
	    out.print( htmlData[50] );
	    out.print( htmlData[51] );
	    out.print(comm.startDlistTable((String)rfq_NLS.get("rfqbuyerresponselisttitle")));
	    out.print( htmlData[52] );
	    out.print(comm.startDlistRowHeading());
	    out.print( htmlData[53] );
	    out.print(comm.addDlistCheckHeading(false));
	    out.print( htmlData[54] );
	    out.print(comm.addDlistColumnHeading((String)rfq_NLS.get("response_name"), null, false, "50%"));
	    out.print( htmlData[55] );
	    out.print(comm.addDlistColumnHeading((String)rfq_NLS.get("response_details"), null, false, "50%"));
	    out.print( htmlData[56] );
	    out.print(comm.endDlistRow());
	    out.print( htmlData[57] );
	    // Paging values are written as plain ints; with startindex 1 and listsize 10 this prints
	    // 1, 11 and 10.
	    out.print( startindex );
	    out.print( htmlData[58] );
	    out.print( nextStartIndex );
	    out.print( htmlData[59] );
	    out.print( listsize );
	    out.print( htmlData[60] );
	    out.print((String)rfq_NLS.get("detailsProvided"));
	    out.print( htmlData[61] );
	    out.print((String)rfq_NLS.get("detailsNotProvided"));
	    out.print( htmlData[62] );
	    out.print( htmlData[63] );
	    out.print(comm.endDlistTable());
	    out.print( htmlData[64] );
// An empty result still renders the table, followed by the localized no-responses message.
if (responses.length < 1)
{
	    out.println((String)rfq_NLS.get("no_rfq_responses"));
}
	    out.print( htmlData[65] );
	    out.print(  nextStartIndex );
	    out.print( htmlData[66] );
  // Show the submit error message passed with the request, if any
  String SubmitErrorMessage = request.getParameter("SubmitErrorMessage");
  if(SubmitErrorMessage != null && !SubmitErrorMessage.equals(""))
  {
    out.println("<SCRIPT>");
    out.println("alertDialog(\'" + escapeJavaScript(SubmitErrorMessage) + "\')");
    out.println("</SCRIPT>");
  }
	    out.print( htmlData[67] );
	} catch (Exception e) {
	    // Buffered partial output is discarded so it does not precede the error page.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    // Without a page context there is no error page, so the exception is wrapped with its
	    // cause kept.
	    if (pageContext == null) throw new ServletException(e);
	    pageContext.handlePageException(e);
	} catch (Throwable e) {
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext == null) throw new ServletException(e);
	    // Throwables that are not Exceptions are rewrapped by message only, so their type and
	    // stack trace do not reach handlePageException.
	    pageContext.handlePageException(new Exception(e.getMessage()) );
	} finally {
	    if (out != null)
		out.flush();
	    // Releases the page context whenever the factory was obtained, even if getPageContext
	    // failed and left it null.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    }

    /** Encodes a value as HTML text; null stays null. **/
    private static String escapeHtml(String value) {
	if (value == null) return null;

	// For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Single quotes are encoded too, so
	// the result also fits single-quoted attributes.
	StringBuffer escaped = new StringBuffer(value.length());
	for (int i = 0; i < value.length(); i++) {
	    char c = value.charAt(i);
	    switch (c) {
		case '&': escaped.append("&amp;"); break;
		case '<': escaped.append("&lt;"); break;
		case '>': escaped.append("&gt;"); break;
		case '"': escaped.append("&quot;"); break;
		case '\'': escaped.append("&#39;"); break;
		default: escaped.append(c);
	    }
	}
	return escaped.toString();
    }

    /** Escapes a value for use inside a quoted JavaScript string; null stays null. **/
    private static String escapeJavaScript(String value) {
	// For example, O'Brien <b> becomes O\'Brien \x3Cb\x3E; escaping < and > keeps a value
	// containing </script> from closing the surrounding script block.
	if (value == null) return null;

	StringBuffer escaped = new StringBuffer(value.length());
	for (int i = 0; i < value.length(); i++) {
	    char c = value.charAt(i);
	    switch (c) {
		case '\\': escaped.append("\\\\"); break;
		case '\'': escaped.append("\\'"); break;
		case '"': escaped.append("\\\""); break;
		case '\n': escaped.append("\\n"); break;
		case '\r': escaped.append("\\r"); break;
		case '<': escaped.append("\\x3C"); break;
		case '>': escaped.append("\\x3E"); break;
		default: escaped.append(c);
	    }
	}
	return escaped.toString();
    }

    /** Set the boolean for ignoring exceptions. **/
    private void setBooleanIgnoreException() {
	// check for the boolean only once
	if (checkedAttributeIgnoreException) return;

	checkedAttributeIgnoreException = true;

	// Read once per class, since the checked flag is static; a value of true in any letter case
	// clears throwException.
	String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (ignoreException != null && ignoreException.toLowerCase().equals("true")) {
	    throwException = false;
	}
    }

}
