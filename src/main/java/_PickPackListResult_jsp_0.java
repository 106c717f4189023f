/*
 * Builds an XML pick-pack list report for the pick batch named by the pickbatchId request
 * parameter. On the first request, _jspService loads the template text from a serialized data
 * file. It then takes a page context and its buffered writer, and writes the report header, the
 * batch's pick slip XML and one pack slip XML per order release found for that batch. Any failure
 * is written into the stream and rethrown, so the outer handler discards what is still buffered
 * and passes the exception to the page context. The finally block flushes the writer and releases
 * the page context on every exit.
 */
import com.ibm.commerce.server.JSPHelper;

import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public class _PickPackListResult_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Static template text blocks read from the data file; they stay null until the first
     * successful _jspx_init.
     */
    static char[][] _jspx_html_data = null;
    /**
     * Set only after _jspx_init returns, so a load that throws leaves it false and the next
     * request tries again.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Deserializes the template blocks from the class path resource named after this page with a
     * .dat suffix. A missing resource, a read error or a wrong object type all end in the same
     * JasperException, without the cause. The stream is closed in every case, and a close error is
     * ignored.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        java.io.ObjectInputStream in = null;
        int cnt = 0;
        try {
            in = new java.io.ObjectInputStream(getClass().getClassLoader().getResourceAsStream("_PickPackListResult_jsp_0.dat"));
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

        // Called before the try, so a failure here is not handled by this page's own catch blocks.
        setBooleanIgnoreException();
        try {

            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }

            _jspxFactory = JspFactory.getDefaultFactory();

            response.setContentType("text/html;charset=UTF-8");
            
            // Requests a session, an 8192-character buffer and auto-flush. Once more than that is
            // written, the earlier part is sent and can no longer be cleared.
            pageContext = _jspxFactory.getPageContext(this, request, response,
	                                                  "", true, 8192, true);
    	    application = pageContext.getServletContext();
    	    config = pageContext.getServletConfig();
    	    session = pageContext.getSession();
    	    out = pageContext.getOut();
    	    _jspx_out = out;


JSPHelper jspHelper = new JSPHelper(request);

// Parameter names are case sensitive: the batch id comes from pickbatchId, spelled exactly so.
String pickBatchId = jspHelper.getParameter("pickbatchId");
String languageId  = jspHelper.getParameter("languageId");

try {

out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
out.println("<!DOCTYPE Report_WCS_PickPackListDetail SYSTEM \"Report_WCS_PickPackListDetail_10.dtd\">");
out.println("<Report_WCS_PickPackListDetail version=\"1.0\">");
out.println("<ControlArea>"); 
out.println("     <Verb value=\"Report\"> </Verb>");
out.println("     <Noun value=\"WCS_PickPackListDetail\"> </Noun>");
out.println("</ControlArea>");
out.println("<DataArea>");
out.println("     <ResponseStatus status=\"OK\" />");
out.println("     <PickPackListReport>");

com.ibm.commerce.inventory.objects.OrderReleaseAccessBean orAccessBean = null;
com.ibm.commerce.inventory.objects.PickBatchAccessBean  pickAccessBean = new com.ibm.commerce.inventory.objects.PickBatchAccessBean();

// The key is set before getPickSlipXml is called. The returned XML is printed without xmlEscape,
// so it enters the report as markup.
pickAccessBean.setInitKey_pickBatchId(pickBatchId);
out.println(pickAccessBean.getPickSlipXml());

// new Long throws NumberFormatException when pickbatchId is missing or not numeric. The catch then
// passes it on to the page error handling, which clears the unsent output.
for(Enumeration e = new com.ibm.commerce.inventory.objects.OrderReleaseAccessBean().findByPickBatchId(new Long(pickBatchId)); 
    e != null && e.hasMoreElements(); ) {
    
    // Each order release of the batch adds its pack slip XML, also unescaped, inside
    // PickPackListReport. A batch with no releases leaves only the pick slip in the list.
    orAccessBean = (com.ibm.commerce.inventory.objects.OrderReleaseAccessBean) e.nextElement();
    
    com.ibm.service.ServiceContext sc = null;
    out.println(orAccessBean.getPackSlipXml());
}

out.println("     </PickPackListReport>");
out.println("</DataArea>");
out.println("</Report_WCS_PickPackListDetail>");

} catch (Exception e) {

// The exception text is escaped because it lands inside the XML stream. Rethrowing sends control
// to the outer catch.
out.println("Exception => " + xmlEscape(e));
throw e;
}

      // Template text from the data file. It is printed after the report.
      out.print(_jspx_html_data[0]);

        } catch (Exception ex) {
    	    // The buffer size here is nonzero, so any part of the half-written report not yet
    	    // flushed is dropped before the error is handled.
    	    if (out != null && out.getBufferSize() != 0)
        	    out.clearBuffer();
            // Without a page context nothing can handle the page error, so the exception is
            // wrapped for the container.
            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
	    } catch (Throwable ex) {
    	    if (out != null && out.getBufferSize() != 0)
	    	    out.clearBuffer();
            if (pageContext == null) throw new ServletException(ex);
            // A Throwable that is not an Exception is passed on as a new Exception carrying only
            // its message. Its type and stack trace are lost.
            pageContext.handlePageException(new Exception(ex.getMessage()));
    	} finally {
            if (out != null)
    	        out.flush();
            // Release comes after the flush, so the writer is flushed while the page context still
            // holds it.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
    /**
     * Does its work once per class, because the static flag is set before the init parameter is
     * read. throwException becomes false only when the value equals true in any letter case, such
     * as TRUE or True.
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
        // Each character is checked on its own, so text that is already escaped is escaped again:
        // &amp; becomes &amp;amp;.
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
