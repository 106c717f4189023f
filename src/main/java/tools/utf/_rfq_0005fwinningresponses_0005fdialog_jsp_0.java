/*
 * Serves a small HTML page whose fixed markup is read once from a serialized char[][] resource and
 * printed chunk by chunk, with the offerId request parameter inserted HTML-escaped near the end.
 * _jspService loads that markup on its first call through _jspx_init, guarded by the static inited
 * flag, then obtains a PageContext and writes through its JspWriter. Between chunks it switches
 * the content type to UTF-8 and sets no-cache headers. A failure clears any buffered output and
 * goes to the page context's error handling, or surfaces as a ServletException when no page
 * context exists yet.
 */
package tools.utf;

import com.ibm.commerce.server.JSPHelper;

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

public class _rfq_0005fwinningresponses_0005fdialog_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Markup chunks indexed in output order; static, so one load serves every instance and
     * request, and null until _jspx_init runs.
     */
    static char htmlData [][] = null;

      static final String fHeader = "";


    public final void _jspx_init()	throws org.apache.jasper.JasperException {

	ObjectInputStream in = null;
	int length = 0;

	try {
	    InputStream is = getClass().getClassLoader().getResourceAsStream("tools/utf/_rfq_0005fwinningresponses_0005fdialog_jsp_0.dat");
	    
	    in = new ObjectInputStream(is);
	    
	    // Any failure here, including a missing resource or a stream that does not hold a
	    // char[][], is reported below only as a JasperException with a fixed message.
	    htmlData = (char[][]) in.readObject();
	    
	} catch (Exception e) {
	    throw new org.apache.jasper.JasperException("Unable to open data file");
	} finally {
	    if (in != null) try { in.close(); } catch (java.io.IOException e) {}
	}
	
    }

    /**
     * Set only after _jspx_init returns normally, so a failed load is tried again on the next
     * request.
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
	    // Requests no session, an 8192-character buffer and auto-flush; the buffer is what lets
	    // the catch blocks discard output not yet flushed.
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
      response.setContentType("text/html;charset=UTF-8");
	    out.print( htmlData[5] );
      response.setHeader("Pragma","No-cache");
	    out.print( htmlData[6] );
      response.setDateHeader("Expires", 0);
	    out.print( htmlData[7] );
      response.setHeader("Cache-Control", "no-cache");
	    out.print( htmlData[8] );
	    out.print( htmlData[9] );
	    out.print( htmlData[10] );

  JSPHelper jspHelper = new JSPHelper(request);
  String offerIdValue = jspHelper.getParameter("offerId");

	    out.print( htmlData[11] );
	    // If escapeHtml returns null, print writes the text null in its place.
	    out.print(  escapeHtml(offerIdValue) );
	    out.print( htmlData[12] );
	} catch (Exception e) {
	    // Buffered partial output is discarded so it does not precede the error page.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    // Without a page context there is no error page to hand the failure to, so it is rethrown,
	    // with non-servlet exceptions wrapped by message only.
	    if (pageContext == null) {
		if (e instanceof ServletException) throw (ServletException) e;
		throw new ServletException(e.getMessage());
	    }
	    pageContext.handlePageException(e);
	} catch (Throwable e) {
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext == null)
		throw new ServletException(e.getMessage());
	    pageContext.handlePageException(new Exception(e.getMessage()) );
	} finally {
	    if (out != null)
		out.flush();
	    if (_jspxFactory != null && pageContext != null)
		_jspxFactory.releasePageContext(pageContext);
	}
    }

    /** Encodes a value as HTML text; null stays null. **/
    private static String escapeHtml(String value) {
	// For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	if (value == null) return null;

	// Starts at the input length and grows as entities lengthen the text, each replacement being
	// four to six characters.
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

    /** Set the boolean for ignoring exceptions. **/
    private void setBooleanIgnoreException() {
	// check for the boolean only once
	if (checkedAttributeIgnoreException) return;

	checkedAttributeIgnoreException = true;

	// The comparison ignores letter case, so TRUE or True also clears throwException; any other
	// value, or none, leaves it true.
	String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (ignoreException != null && ignoreException.toLowerCase().equals("true")) {
	    throwException = false;
	}
    }

}
