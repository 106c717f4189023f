/*
 * Writes an XML Report_WCS_PickPackListDetail document with status ERROR for the error attached to
 * the current request. The control area and data area are printed directly. The ResponseStatus
 * code attribute is left open, then closed with the message key from an ErrorDataBean activated
 * against the request, or with Unexpected_Error if activation or reading the bean fails. The
 * bean's exception data and HTML-escaped message follow the key. A template chunk from a
 * serialized resource, loaded by _jspx_init on the first request, is printed last. Other failures
 * clear the buffer and are handed to the page context.
 */
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.UIUtil;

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

public class _PickPackListError_jsp_0 extends HttpJspBase {
 /**
  * Holds the template chunks from the serialized resource; index 0 follows the closing root
  * element.
  */
 static char[][] _jspx_html_data = null;
 public _PickPackListError_jsp_0() {
 }
 private static volatile boolean _jspx_inited = false;
 public final void _jspx_init() throws JasperException {
 ObjectInputStream _jspx_in = null;
 int _jspx_html_count = 0;
 {
 // A missing resource or failed read throws JasperException, leaving _jspx_inited false so a later
 // request retries.
 InputStream in = getClass().getClassLoader().getResourceAsStream("_PickPackListError_jsp_0.dat");
 try {
  _jspx_in = new ObjectInputStream(in);
  _jspx_html_data = (char[][])_jspx_in.readObject();
 } catch(Exception ex) {
  throw new JasperException( "Unable to open data file");
 } finally {
  if (_jspx_in != null) {
   try {
    _jspx_in.close();
   } catch(IOException ex) {
   }
  }
 }
 }
 }
 public void _jspService(HttpServletRequest request, HttpServletResponse response)
 throws IOException, ServletException {
 JspFactory _jspFactory = null;
 PageContext pageContext = null;
 _PickPackListError_jsp_0 page = this;
 HttpSession session = null;
 ServletContext application = null;
 ServletConfig config = null;
 JspWriter out = null;
 JspWriter _jspx_out = null;
 setBooleanIgnoreException();

 try {
  if (!_jspx_inited) {
   _jspx_init();
   _jspx_inited = true;
  }
  _jspFactory = JspFactory.getDefaultFactory();
  response.setContentType("text/html;charset=UTF-8");
  // out is the page context's writer, buffered to 8192 characters with autoflush.
  pageContext = _jspFactory.getPageContext(this, request, response, "", true, 8192, true);
  application = pageContext.getServletContext();
  config = pageContext.getServletConfig();
  session = pageContext.getSession();
  out = pageContext.getOut();
  _jspx_out = out;
 JSPHelper jhelper = new JSPHelper( request );
 String pickbatchID = null;
 String langID = null;
 // pickbatchId and languageId are read into locals but not included in the report.
 pickbatchID = jhelper.getParameter( "pickbatchId" );
 langID = jhelper.getParameter( "languageId" );
 out.println( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" );
 out.println( "<!DOCTYPE Report_WCS_PickPackListDetail SYSTEM \"Report_WCS_PickPackListDetail_10.dtd\">" );
 out.println( "<Report_WCS_PickPackListDetail version=\"1.0\">" );
 out.println( "<ControlArea>" );
 out.println( "     <Verb value=\"Report\"> </Verb>" );
 out.println( "     <Noun value=\"WCS_PickPackListDetail\"> </Noun>" );
 out.println( "</ControlArea>" );
 out.println( "<DataArea>" );
 // The next text printed must close this quote and tag; both branches below start by doing so.
 out.print  ( "     <ResponseStatus status=\"ERROR\" code=\"" );
 try {

    ErrorDataBean edb = new ErrorDataBean();
    // Activation populates the bean from the request; any exception jumps to the catch, which
    // closes the attribute with Unexpected_Error.
    DataBeanManager.activate( edb, request);
	out.println  ( edb.getMessageKey()+"\" >" );
	out.println  ( "     ExceptionData: "+edb.getExceptionData() );
	// UIUtil.toHTML is applied only to the message; the key and exception data are printed
	// unchanged.
	out.println  ( "     "+UIUtil.toHTML(edb.getMessage()) );

} catch( Exception exp ){
   out.println  ( "Unexpected_Error\" >" );
}
 out.println( "     </ResponseStatus>" );
 out.println( "</DataArea>" );
 out.println( "</Report_WCS_PickPackListDetail>" );
 out.print(_jspx_html_data[0]);
 } catch( Exception ex ){
   // Discards partial output so the error page starts clean; before a page context exists, the
   // exception is wrapped in a ServletException.
   if (out != null && out.getBufferSize() != 0)
   out.clearBuffer();
   if (pageContext == null) throw new ServletException(ex);
   pageContext.handlePageException(ex);
 } catch( Throwable ex ){
   if (out != null && out.getBufferSize() != 0)
   out.clearBuffer();
   if (pageContext == null) throw new ServletException(ex);
   pageContext.handlePageException(new Exception(ex.getMessage()));
 } finally {
   // Flushes and releases the page context on success and on every failure path.
   if (out != null) out.flush();
   if (_jspFactory != null) _jspFactory.releasePageContext(pageContext);
 }
 }
 private static boolean checkedAttributeIgnoreException = false;
 private static boolean throwException = true;
 private void setBooleanIgnoreException() {
 // Reads jsp.repeatTag.ignoreException only on the first call; a case-insensitive true turns
 // throwException off.
 if (checkedAttributeIgnoreException) return;
 checkedAttributeIgnoreException = true;
 ServletConfig config = getServletConfig();
 String initparam = config.getInitParameter("jsp.repeatTag.ignoreException");
 if ( initparam != null && initparam.toLowerCase().equals("true"))
   throwException = false;
 }
}
