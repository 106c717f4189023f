/*
 * Writes an error response for an inventory receipt update. It is a ResponseStatus element marked
 * ERROR, whose code attribute is the error message key. After it, the request's memberId,
 * partNumber, storeId, ffmcenterId, quantity and invAdjCodeId values are echoed back, each
 * escaped. Fixed markup between these values comes from chunks loaded once into _jspx_html_data.
 * The error details come from an ErrorDataBean activated against the request. If activation or the
 * key lookup fails, the code becomes Unexpected_Error.
 */
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.server.JSPHelper;

import java.io.IOException;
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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _UpdateInvReceiptError_jsp_0 extends HttpJspBase {
 
 static char[][] _jspx_html_data = null;
 private static volatile boolean _jspx_inited = false;

 /**
  * Loads the markup chunk array. Any failure becomes a JasperException and is retried on the next
  * request.
  */
 public final void _jspx_init() throws JasperException {
   ObjectInputStream in = null;
   int pos = 0;
   try {
     InputStream is = getClass().getClassLoader().getResourceAsStream("_UpdateInvReceiptError_jsp_0.dat");
     in = new ObjectInputStream(is);
      _jspx_html_data = (char[][]) in.readObject();
 } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
 } finally {
   if (in != null) try { in.close(); } catch (IOException ex) { }
 } 
 }

 public void _jspService(HttpServletRequest request, HttpServletResponse response)
 throws IOException, ServletException  {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out   = null;
    Object page = this;
    JspWriter _jspx_out = null;

 setBooleanIgnoreException();
 
 try {

    if (!_jspx_inited) {
       _jspx_init();
      _jspx_inited = true;
     }

 _jspxFactory = JspFactory.getDefaultFactory();
 // UTF-8 is declared before the page context is created, so it applies from the first character
 // written.
 response.setContentType("text/html;charset=UTF-8");
 pageContext = _jspxFactory.getPageContext(this, request, response,
       "", true, 8192, true);
 application = pageContext.getServletContext();
 config  = pageContext.getServletConfig();
 session = pageContext.getSession();
 out = pageContext.getOut();
 _jspx_out = out;

  out.print(_jspx_html_data[0]);
 JSPHelper jsphelper = new JSPHelper(request);
		String memberId = jsphelper.getParameter("memberId");
		String partNumber= jsphelper.getParameter("partNumber");
		String storeId= jsphelper.getParameter("storeId");
		// ffmcenterId fills the slot after storeId, and invAdjCodeId fills the last slot.
		String xStoreIdentifier = jsphelper.getParameter("ffmcenterId");
		String quantity = jsphelper.getParameter("quantity");		
		String xINV_REF_NUM = jsphelper.getParameter("invAdjCodeId");	
	 out.print(_jspx_html_data[1]);
	 // Opens the code attribute. Whichever branch below runs must print the closing quote and
	 // bracket.
	 out.print("\t\t<ResponseStatus status=\"ERROR\" code=\"");
	 try {
				ErrorDataBean error = new ErrorDataBean();
				// Fills the error bean from the request. The message key, exception data and
				// message are read only after activation succeeds.
				DataBeanManager.activate(error, request);
				out.println(error.getMessageKey()+"\" >");
				out.println("\t\tExceptionData: "+error.getExceptionData() );
				// The message is escaped with encodeText; the key and exception data are printed
				// as returned.
				out.println("\t\t"+encodeText(error.getMessage()));
			}catch(Exception e){
				// Reached when activation or getMessageKey throws, so the attribute closes with
				// Unexpected_Error.
				out.println("Unexpected_Error\" >");
			}
	 out.println("\t\t</ResponseStatus>");
	 out.print(_jspx_html_data[2]);
	 // Each echoed parameter is escaped. A missing one becomes null and prints as the text null.
	 out.print(encodeText(memberId));
	 out.print(_jspx_html_data[3]);
	 out.print(encodeText(partNumber));
	 out.print(_jspx_html_data[4]);
	 out.print(encodeText(storeId));
	 out.print(_jspx_html_data[5]);
	 out.print(encodeText(xStoreIdentifier));
	 out.print(_jspx_html_data[6]);
	 out.print(encodeText(quantity));
	 out.print(_jspx_html_data[7]);
	 out.print(encodeText(xINV_REF_NUM));
	 out.print(_jspx_html_data[8]);
 } catch( Exception ex ) {
      // Clears buffered output so the error handling does not follow a partial response.
      if( _jspx_out!=null && _jspx_out.getBufferSize()!=0 ) _jspx_out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException( ex );
 } catch( Throwable t ) {
      if( _jspx_out!=null && _jspx_out.getBufferSize()!=0 ) _jspx_out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      pageContext.handlePageException( new Exception( t.getMessage() ) );
 } finally {
     // Flushes and releases the page context on every path.
     if (out != null) out.flush();
       if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
 }
 }

  /**
   * Consults the jsp.repeatTag.ignoreException init parameter once per class. Only a
   * case-insensitive true clears _jspx_ie.
   */
  private void setBooleanIgnoreException() {
    if (_jspx_ie_chk) return;
    _jspx_ie_chk=true;
    String ieStr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

    if (ieStr!=null) {
         if (ieStr.toLowerCase().equals("true"))
            _jspx_ie=false;
    }
  }

  private static boolean _jspx_ie_chk=false;

  private static boolean _jspx_ie=true;

  /**
   * Replaces ampersand, less-than, greater-than, double quote and single quote with entities; for
   * example, Tom's becomes Tom&#39;s. Null returns null. Every other character is copied
   * unchanged.
   */
  private static String encodeText(String s) {
    if (s == null) return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
