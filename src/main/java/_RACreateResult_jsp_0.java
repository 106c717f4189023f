/*
 * Writes the XML success response for an expected inventory record request. It pairs the RA detail
 * rows stored under raId with the entries parsed from the VECTOR request parameter. _jspService
 * loads the template text once under a class lock, reads the request values, parses VECTOR with
 * ConvertToVectorOfHashtables, looks up the RA details by raId and keeps their ids in ascending
 * order. It then writes an OK status, an RA element echoing the request values, and one RADetail
 * per pair of vector entry and id. Exceptions in this work are written as text into the response
 * and not rethrown; only failures outside it reach the outer handler, which clears the buffer and
 * passes the error to the page context.
 */
import com.ibm.commerce.server.JSPHelper;

import java.util.Arrays;
import java.util.Enumeration;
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

public class _RACreateResult_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {


	/**
	 * Cuts out the text between the first '[' and the last ']', minus the one character before
	 * ']'. It makes one Hashtable per comma-separated part and reads newline-separated key=value
	 * lines into it. Example: [id=7\nqty=2 ,id=9 ] yields {id=7, qty=2} and {id=9}.
	 */
	public Vector ConvertToVectorOfHashtables(String VectorString){
 
		// Throws NullPointerException for a null argument and StringIndexOutOfBoundsException when
		// there is no ']'. A missing '[' makes the start index 0.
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
				// An entry needs at least one character before '='. Key and value are the first
				// whitespace-separated words on each side, so 'a = b c' stores a=b. An empty right
				// side stores an empty string, and a later equal key overwrites an earlier one.
				if (equalsIndex>0){
					String keyString = new StringTokenizer(EntryString.substring(0,equalsIndex)).nextToken();
					StringTokenizer temp = new StringTokenizer(EntryString.substring(equalsIndex+1));
					String valueString;
					if (temp.hasMoreElements()) valueString = temp.nextToken();
					else valueString = "";
					sortedHashtable.put(keyString,valueString);	
				}
			}
			// One table is added per comma part, even if it received no entries.
			returnVector.addElement(sortedHashtable);
		}
		return returnVector;
	}

    static char[][] _jspx_html_data = null;
    /**
     * Read and written only inside the synchronized block in _jspService, so the class lock orders
     * the load and the flag.
     */
    private static boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Loads the template blocks from the .dat resource named after this class. Any failure, a
     * missing resource included, becomes a JasperException without its cause, and the stream is
     * always closed.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        java.io.ObjectInputStream in = null;
        int cnt = 0;
        try {
            in = new java.io.ObjectInputStream(getClass().getClassLoader().getResourceAsStream("_RACreateResult_jsp_0.dat"));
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

            // The class lock lets one thread load the data file while others wait; those threads
            // then see the flag set. If the load throws, the flag stays false and the next request
            // tries again.
            synchronized (_RACreateResult_jsp_0.class) {
                if (!_jspx_inited) {
                    _jspx_init();
                    _jspx_inited = true;
                }
            }

            _jspxFactory = JspFactory.getDefaultFactory();

            response.setContentType("text/html;charset=UTF-8");
            
            // Requests a session, an 8192-character buffer and auto-flush; output beyond the
            // buffer is sent as it fills.
            pageContext = _jspxFactory.getPageContext(this, request, response,
	                                                  "", true, 8192, true);
    	    application = pageContext.getServletContext();
    	    config = pageContext.getServletConfig();
    	    session = pageContext.getSession();
    	    out = pageContext.getOut();
    	    _jspx_out = out;


try {
JSPHelper jspHelper = new JSPHelper(request);

boolean resultStatusOK = true; 

String storeId = jspHelper.getParameter("storeId");
String vendorId = jspHelper.getParameter("vendorId");
String orderDate = jspHelper.getParameter("orderDate");
String raID = jspHelper.getParameter("raId");
String backendRaId = null;
// backendRaId is optional: any exception while reading it leaves it null, and the BackendRaID
// element is then omitted.
try {
backendRaId = jspHelper.getParameter("backendRaId");
} catch (Exception e) {
//backendRaId  is optional, if nt entered, DO NOTHING, this is not an EXCEPTION
;
}

// A null VECTOR value, or one without ']', throws here. The catch below then writes only the
// exception text.
Vector result = ConvertToVectorOfHashtables(jspHelper.getParameter("VECTOR"));

// Long.valueOf throws NumberFormatException when raId is missing or not numeric. The catch then
// writes the exception text before any XML is written.
Enumeration eRADetail = new com.ibm.commerce.inventory.objects.RaDetailAccessBean().findByRaId(Long.valueOf(raID));
Enumeration eVector = result.elements();
int numOfEntries = result.size();
// One slot per vector entry. Slots at numOfIds and above stay 0 and are never written out.
long[] raDetailIds = new long[numOfEntries];
int numOfIds = 0;
// collect at most one RA detail id per vector entry
while (eRADetail.hasMoreElements() && numOfIds < numOfEntries) {
	// RA details beyond the number of vector entries are not read.
	raDetailIds[numOfIds] = ((com.ibm.commerce.inventory.objects.RaDetailAccessBean) eRADetail.nextElement()).getRaDetailIdInEJBType();
	numOfIds++;
}
// the ids, in ascending order, are paired with the vector entries in order
Arrays.sort(raDetailIds, 0, numOfIds);


out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
out.println("<!DOCTYPE Response_WCS_ExpectedInvRecord SYSTEM \"Response_WCS_ExpectedInvRecord_10.dtd\">");
out.println("<Response_WCS_ExpectedInvRecord version=\"1.0\">");
out.println("<ControlArea>");
out.println("	<Verb value=\"Response\"> </Verb>");
out.println("	<Noun value=\"WCS_ExpectedInventoryRecord\"> </Noun>");
out.println("</ControlArea>"); 
out.println("<DataArea>");
out.println("<ExpectedInventoryRecord>");

// Reaching this line means parsing and the RA detail lookup both succeeded.
out.println("	<ResponseStatus status=\"OK\" />");

if (resultStatusOK) {

out.println("	<RA>");

if (backendRaId != null) {
out.println("		<BackendRaID>" + xmlEscape(backendRaId) + "</BackendRaID>");
}

out.println("		<StoreID>" + xmlEscape(storeId) + "</StoreID>");
out.println("		<VendorID>" + xmlEscape(vendorId) + "</VendorID>");
out.println("		<OrderDate>" + xmlEscape(orderDate) + "</OrderDate>");
// raID is echoed as received, not as the parsed number, so 007 prints as 007.
out.println("		<WCSRaID>" + xmlEscape(raID) + "</WCSRaID>");
out.println("	</RA>");

// Pairs the k-th vector entry with the k-th smallest id and stops at the shorter side. Example:
// three entries with ids 42 and 17 found gives raDetailIds [17, 42, 0] after the partial sort. Two
// RADetail elements are written, holding 17 and 42, and the third entry is dropped.
for (int k = 0; k < numOfIds && eVector.hasMoreElements(); k++) {

Hashtable h = (Hashtable)eVector.nextElement();
out.println("	<RADetail>");

	// The key backendRADetailID is matched case sensitively against the parsed keys. An entry
	// without it gives a RADetail holding only the WCS id.
	String backendRaDetailId = (String)h.get("backendRADetailID");
if (backendRaDetailId != null) {
out.println("		<BackendRaDetailID>" + xmlEscape(backendRaDetailId) + "</BackendRaDetailID>");
}

// The id is a number, so it is written without escaping.
out.println("		<WCSRaDetailID>" + raDetailIds[k] + "</WCSRaDetailID>");		
out.println("	</RADetail>");
}
}

out.println("</ExpectedInventoryRecord>");
out.println("</DataArea>");
out.println("</Response_WCS_ExpectedInvRecord>");
} catch (Exception e) {
// The exception is reported in the body and not rethrown. The outer catch does not clear this
// output, and the response still ends with the template text.
out.print("Exception =>" + xmlEscape(e));
}
    	
	      out.print(_jspx_html_data[0]);

        } catch (Exception ex) {
    	    // Clears only output still in the buffer; with auto-flush, text past 8192 characters
    	    // may already have been sent.
    	    if (out != null && out.getBufferSize() != 0)
        	    out.clearBuffer();
            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
	    } catch (Throwable ex) {
    	    if (out != null && out.getBufferSize() != 0)
	    	    out.clearBuffer();
            if (pageContext == null) throw new ServletException(ex);
            // Only the message of a Throwable that is not an Exception is passed on; its type and
            // stack trace are lost.
            pageContext.handlePageException(new Exception(ex.getMessage()));
    	} finally {
            if (out != null)
    	        out.flush();
            // Release follows the flush, so the writer is flushed while the page context still
            // holds it.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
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
     * String.valueOf turns null into "null". Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
     */
    private static String xmlEscape(Object value) {
        // Escaping is per character, so input that is already escaped is escaped again: &lt;
        // becomes &amp;lt;.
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
