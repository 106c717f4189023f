/*
 * Renders a fixed HTML page, built from serialized markup chunks, that embeds the customerId,
 * catentryId and responseId request parameters after HTML and JavaScript escaping. The first
 * request loads the chunk array through _jspx_init, and _jspService then prints chunks 0 to 20 in
 * order, splicing the three escaped values between chunks 16 and 19. A failure while reading the
 * parameters is shown through ExceptionHandler and the trailing chunk is still printed. Any other
 * failure clears the buffer and goes to the page context's error handling.
 */
package tools.utf;

import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005forder_0005fshipaddressListInit_jsp_0 extends HttpJspBase {


    public _utf_0005forder_0005fshipaddressListInit_jsp_0( ) {
    }

    /**
     * Escapes for HTML first and then for JavaScript, so the value can sit inside a script string
     * in the markup. A null value passes through unchanged, and JspWriter.print then writes it as
     * the text null.
     */
    private static String encodeParameter(String value) {
	if (value == null) {
	    return value;
	}
	return UIUtil.toJavaScript(UIUtil.toHTML(value));
    }

    /**
     * This flag is set only after _jspx_init returns normally, so a failed load is tried again on
     * the next request.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Filled by _jspx_init. The service method reads indexes 0 to 20, so the resource has to hold
     * at least 21 chunks.
     */
    static char [][]  _jspx_html_data = null;

    // The static page markup is stored serialized in the .dat resource.
    public final void _jspx_init() throws JasperException {
	ObjectInputStream in = null;
	try {
	    InputStream is = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005forder_0005fshipaddressListInit_jsp_0.dat");
	    in = new ObjectInputStream(is);
	    _jspx_html_data = (char[][])in.readObject();
	} catch (Exception e) {
	    // A missing resource makes ObjectInputStream throw, and so does a stored object of another
	    // type. Both end here with the same message.
	    throw new JasperException("Unable to open data file");
	} finally {
	    if (in != null) {
		try {
		    in.close();
		} catch (IOException e) {}
	    }
	}
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse  response)
	throws java.io.IOException, ServletException{

	JspFactory _jspxFactory = null;
	PageContext pageContext = null;
	JspWriter out = null;


	// Runs before any output is written and reads the init parameter only once for the class.
	setBooleanIgnoreException();

	try {
	    if (!_jspx_inited) {
		_jspx_init();
		_jspx_inited = true;
	    }
	    _jspxFactory = JspFactory.getDefaultFactory();
	    response.setContentType("text/html;charset=Cp1252");
	    // Passes no error page, needsSession true, an 8192-character buffer and auto-flush.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
					"", true, 8192, true);
	    pageContext.getServletContext();
	    pageContext.getServletConfig();
	    pageContext.getSession();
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

try
 {
	JSPHelper helper = new JSPHelper(request);
	String catentryId = helper.getParameter("catentryId");
	String customerId = helper.getParameter("customerId");
	String responseId = helper.getParameter("responseId");



 
	    out.print( _jspx_html_data[16] );
	    out.print( encodeParameter(customerId) );
	    out.print( _jspx_html_data[17] );
	    out.print( encodeParameter(catentryId) );
	    out.print( _jspx_html_data[18] );
	    out.print( encodeParameter(responseId) );
	    out.print( _jspx_html_data[19] );
 
}
 catch (Exception e){ 
		// The error is shown in place and the page carries on, so chunk 20 is still printed after
		// it.
		ExceptionHandler.displayJspException(request, response, e);
 }
 
	    out.print( _jspx_html_data[20] );
	} catch( Exception e ) {
	    // Discards markup that is buffered but not yet sent, so the error handling does not follow
	    // partial content.
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext == null) throw new ServletException(e);
	    pageContext.handlePageException(e);
	} catch( Throwable e ) {
		if( out != null && out.getBufferSize() != 0 ) {
			out.clearBuffer();
		}
		if (pageContext == null) throw new ServletException(e);
		// A Throwable that is not an Exception is passed on as a new Exception that holds only its
		// message.
		pageContext.handlePageException(new Exception(e.getMessage()));
	} finally {
	    if (out != null) {
		out.flush();
	    }
	    
	    // Runs after the flush above on every path, so the page context always goes back to the
	    // factory.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    }

    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Sets throwException to false when the init parameter jsp.repeatTag.ignoreException equals
     * true in any letter case, for example TRUE. A missing parameter or any other value leaves it
     * true.
     */
    private void setBooleanIgnoreException()
    {
	if (checkedAttributeIgnoreException) {
	    return;
	}

	checkedAttributeIgnoreException = true;

	String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

	if (value != null) {			
	    String toLower = value.toLowerCase();

	    if (toLower.equals("true")) {
		throwException = false;
	    }
	} 
    }

}
