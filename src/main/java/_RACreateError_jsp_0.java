/*
 * Writes an XML error response for an expected inventory record request, with status ERROR.
 * _jspService loads the template text once and reads storeId, vendorId, orderDate and an optional
 * backendRaId. It then opens a ResponseStatus element and leaves its code attribute open. An
 * ErrorDataBean activated against the request supplies the message key that closes the attribute,
 * plus the exception data and the message, and the request values are then echoed in an RA
 * element. If activating or reading the bean fails, the code becomes Unexpected_Error and the RA
 * element is left out. ConvertToVectorOfHashtables turns bracketed text into a Vector of
 * Hashtables and works on its argument alone.
 */
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.server.JSPHelper;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public class _RACreateError_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {


	/**
	 * Takes the text between the first '[' and the last ']', with the one character just before
	 * ']' also cut off. It splits that text on commas, one Hashtable per part, then splits each
	 * part on newlines into key=value entries. Example: [a=1\nb=2 ,c=3 ] gives two tables, {a=1,
	 * b=2} then {c=3}.
	 */
	public Vector ConvertToVectorOfHashtables(String VectorString){
 
		// A null argument throws NullPointerException. With no ']' the end index is -2 and
		// substring throws StringIndexOutOfBoundsException, while with no '[' the start index is
		// 0.
		String StrippedVectorString = VectorString.substring(VectorString.indexOf('[')+1,VectorString.lastIndexOf(']')-1);

		StringTokenizer Hashtables = new StringTokenizer(StrippedVectorString,",");

   	Vector returnVector = new Vector();
		int numOfTokens = Hashtables.countTokens();
		String Hashtable = null;
		int i=0,j=0;
		for (i=0;i<numOfTokens;i++){
			Hashtable sortedHashtable = new Hashtable();
			String Hstring = Hashtables.nextToken();
			StringTokenizer Entries = new StringTokenizer(Hstring,"\n");
			int numOfTokens2 = Entries.countTokens();
			for (j=0;j<numOfTokens2;j++){
				String EntryString = Entries.nextToken();
				int equalsIndex = EntryString.indexOf("=");
				// Lines without '=', or starting with it, are skipped. Otherwise the key is the
				// first whitespace-separated word before '=', and the value is the first word
				// after it, or empty if there is none. Example: ' qty = 5 boxes' stores qty=5. A
				// repeated key keeps its last value. Only spaces before '=' make nextToken throw
				// NoSuchElementException.
				if (equalsIndex>0){
					String keyString = new StringTokenizer(EntryString.substring(0,equalsIndex)).nextToken();
					StringTokenizer temp = new StringTokenizer(EntryString.substring(equalsIndex+1));
					String valueString;
					if (temp.hasMoreElements()) valueString = temp.nextToken();
					else valueString = "";
					sortedHashtable.put(keyString,valueString);	
				}
			}
			// Every comma part adds a table, even when none of its lines held '=', so the result
			// size equals the comma token count.
			returnVector.addElement(sortedHashtable);
		}
		return returnVector;
	}

    static char[][] _jspx_html_data = null;
    /**
     * Volatile, so a thread that reads true also sees the template array written before the flag
     * was set.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Reads the template blocks from the matching .dat resource on the class path. Any failure, a
     * missing resource included, becomes a JasperException that drops the cause, and the stream is
     * always closed.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        java.io.ObjectInputStream in = null;
        int cnt = 0;
        try {
            in = new java.io.ObjectInputStream(getClass().getClassLoader().getResourceAsStream("_RACreateError_jsp_0.dat"));
            _jspx_html_data=(char[][])in.readObject();
        } catch (Exception ex) {
            throw new org.apache.jasper.JasperException("Unable to open data file");
        }
        finally {
            if (in!=null) try { in.close(); } catch (java.io.IOException ioe) {}
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        javax.servlet.jsp.JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        setBooleanIgnoreException();
        try {

            // The flag is set only after a successful load, so a failed load is retried on the
            // next request.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }

            _jspxFactory = JspFactory.getDefaultFactory();

            response.setContentType("text/html;charset=UTF-8");
            
            pageContext = _jspxFactory.getPageContext(this, request, response,
	                                                  "", true, 8192, true);
    	    application = pageContext.getServletContext();
    	    config = pageContext.getServletConfig();
    	    session = pageContext.getSession();
    	    out = pageContext.getOut();
    	    _jspx_out = out;


JSPHelper jspHelper = new JSPHelper(request);

String storeId = jspHelper.getParameter("storeId");
String vendorId = jspHelper.getParameter("vendorId");
String orderDate = jspHelper.getParameter("orderDate");
String backendRaId = null;
// Any exception while reading backendRaId leaves it null, and the BackendRaID element is then
// omitted.
try {
backendRaId = jspHelper.getParameter("backendRaId");
} catch (Exception e) {
//backendRaId  is optional, if nt entered, DO NOTHING, this is not an EXCEPTION
;
}

out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
out.println("<!DOCTYPE Response_WCS_ExpectedInvRecord SYSTEM \"Response_WCS_ExpectedInvRecord_10.dtd\">");
out.println("<Response_WCS_ExpectedInvRecord version=\"1.0\">");
out.println("<ControlArea>");
out.println("	<Verb value=\"Response\"> </Verb>");
out.println("	<Noun value=\"WCS_ExpectedInventoryRecord\"> </Noun>");
out.println("</ControlArea>"); 
out.println("<DataArea>");
out.println("<ExpectedInventoryRecord>");
// The code attribute stays open here. The try below closes it with the message key; if the bean
// cannot be activated, the catch closes it with Unexpected_Error.
out.print("	<ResponseStatus status=\"ERROR\" code=\"");

try {

com.ibm.commerce.beans.ErrorDataBean edb = new com.ibm.commerce.beans.ErrorDataBean();
// The bean is activated against the request before any of its getters is read. An exception here
// reaches the catch before anything else in this block is written.
DataBeanManager.activate(edb, request);

// Bean values are escaped because they go into an attribute and element text. A null message key
// is written as the text null.
out.println(xmlEscape(edb.getMessageKey()) + "\" >");
out.println("		ExceptionData: " + xmlEscape(edb.getExceptionData()));
out.println("		" + xmlEscape(edb.getMessage()));
out.println("	</ResponseStatus>");

out.println("	<RA>");

// BackendRaID appears only when a value was read. The other three values are always written, as
// null when the parameter value is null.
if (backendRaId != null) {
out.println("		<BackendRaID>" + xmlEscape(backendRaId) + "</BackendRaID>");
}

out.println("		<StoreID>" + xmlEscape(storeId) + "</StoreID>");
out.println("		<VendorID>" + xmlEscape(vendorId) + "</VendorID>");
out.println("		<OrderDate>" + xmlEscape(orderDate) + "</OrderDate>");
out.println("	</RA>");



} catch (Exception e) {



// Text already written inside the try stays. The catch only adds the end of the code attribute and
// the closing ResponseStatus tag.
out.println("Unexpected_Error\" >");
out.println("	</ResponseStatus>");
}


out.println("</ExpectedInventoryRecord>");
out.println("</DataArea>");
out.println("</Response_WCS_ExpectedInvRecord>");
    	
	      // The template text from the data file follows the closing root element.
	      out.print(_jspx_html_data[0]);

        } catch (Exception ex) {
    	    // Buffered output that has not been flushed yet is discarded before the page context
    	    // handles the error.
    	    if (out != null && out.getBufferSize() != 0)
        	    out.clearBuffer();
            if (pageContext == null)
                throw new ServletException(ex);
            pageContext.handlePageException(ex);
	    } catch (Throwable ex) {
    	    if (out != null && out.getBufferSize() != 0)
	    	    out.clearBuffer();
            if (pageContext == null)
                throw new ServletException(ex);
            // Only the message of a Throwable that is not an Exception is passed on; its type and
            // stack trace are lost.
            pageContext.handlePageException(new Exception(ex.getMessage()));
    	} finally {
            if (out != null)
    	        out.flush();
            if (_jspxFactory != null)
                _jspxFactory.releasePageContext(pageContext);
        }
    }
    /**
     * Checks once per class, since the static flag is set before the init parameter is read. A
     * value of true in any letter case turns throwException off.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String ignoreExceptionStr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreExceptionStr != null && ignoreExceptionStr.toLowerCase().equals("true"))
            throwException = false;

    }

    /**
     * Replaces the five XML special characters with entities, one character at a time, and copies
     * all others unchanged. Null prints as null. Example: Tom's <b> becomes Tom&#39;s &lt;b&gt;.
     */
    private static String xmlEscape(Object value) {
        String s = String.valueOf(value);
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
