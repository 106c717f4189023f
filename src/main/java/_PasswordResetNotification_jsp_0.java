/*
 * Renders a page that reports a reset logon password. It prints fixed template text and resolves a
 * locale from the command context's language id. It then loads the PasswordResetNotification
 * resource bundle for that locale and prints a localized line with the escaped logonId and
 * logonPassword request parameters. Template text is a serialized char[][] resource that
 * _jspx_init reads on the first request that finds _jspx_inited false. _jspService prints chunks 0
 * to 5 before the message and chunk 6 after it, unless a parameter is missing, in which case it
 * returns after the error message.
 */
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.LanguageAccessBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.server.JSPResourceBundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Locale;
import java.util.ResourceBundle;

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

public class _PasswordResetNotification_jsp_0 extends HttpJspBase {
 /**
  * Template chunks indexed by position, null until _jspx_init succeeds; _jspService reads indexes
  * 0 to 6 directly, so the resource must hold at least seven entries.
  */
 static char[][] _jspx_html_data = null;
 public _PasswordResetNotification_jsp_0() {
 }
 private static volatile boolean _jspx_inited = false;
 public final void _jspx_init() throws JasperException {
 ObjectInputStream _jspx_in = null;
 int _jspx_html_count = 0;
 {
 // The resource is named after this class and read from the class path; a missing resource makes
 // the ObjectInputStream constructor throw, which, like any read or cast failure, becomes a
 // JasperException.
 InputStream in = getClass().getClassLoader().getResourceAsStream("_PasswordResetNotification_jsp_0.dat");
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
 _PasswordResetNotification_jsp_0 page = this;
 HttpSession session = null;
 ServletContext application = null;
 ServletConfig config = null;
 JspWriter out = null;
 JspWriter _jspx_out = null;
 setBooleanIgnoreException();

 try {
  // The flag is set only after _jspx_init returns normally, so a failed load is tried again on the
  // next request.
  if (!_jspx_inited) {
   _jspx_init();
   _jspx_inited = true;
  }
  _jspFactory = JspFactory.getDefaultFactory();
  response.setContentType("text/html;charset=Cp1252");
  // Creates the page context with session support, an 8192-character buffer and autoflush; out
  // writes into that buffer.
  pageContext = _jspFactory.getPageContext(this, request, response, "", true, 8192, true);
  application = pageContext.getServletContext();
  config = pageContext.getServletConfig();
  session = pageContext.getSession();
  out = pageContext.getOut();
  _jspx_out = out;
  out.print(_jspx_html_data[0]);
  out.print(_jspx_html_data[1]);
  out.print(_jspx_html_data[2]);
  out.print(_jspx_html_data[3]);
  out.print(_jspx_html_data[4]);
  out.print(_jspx_html_data[5]);
CommandContext cmdContext =(CommandContext) request.getAttribute("CommandContext");
	response.setContentType("text/html;charset=UTF-8");
Locale locale = null;
String localeName;
// The command context must be present as a request attribute; its language id selects the
// LanguageAccessBean whose locale name is read.
Integer iLangId= cmdContext.getLanguageId();
		try {
			LanguageAccessBean langAB = new LanguageAccessBean();
			langAB.setInitKey_languageId(iLangId.toString());
			localeName=langAB.getLocaleName();
			if( localeName != null){
			// Splits the locale name at fixed positions: characters 0 to 1 become the language and
			// everything from index 3 becomes the country, so en_US gives language en and country
			// US.
			locale = new Locale(localeName.substring(0, 2),localeName.substring(3));
			}else{
			locale=Locale.getDefault();
			}		
		}
		catch(Exception error){
			// Any failure in the language lookup falls back to en_US, which the same split turns
			// into en and US.
			localeName="en_US";
			locale = new Locale(localeName.substring(0, 2), localeName.substring(3));
		}
  try {

	JSPHelper jhelper 		   = new JSPHelper(request);
	ResourceBundle msgObj      = new JSPResourceBundle(ResourceBundle.getBundle("PasswordResetNotification",locale));

	String logonId 		    = null;
	String logonPassword 	= null;
	String errorMessage1 	= null;
	String messagePart2 	= null;
	String messagePart1 	= null;

	logonId 		= jhelper.getParameter("logonId");
	logonPassword 	= jhelper.getParameter("logonPassword");
	errorMessage1 	= msgObj.getString("PasswordResetNotification.ErrorMessage1");
	messagePart2 	= msgObj.getString("PasswordResetNotification.MessagePart2");
	messagePart1 	= msgObj.getString("PasswordResetNotification.MessagePart1");
	// The success line is messagePart1, logonId, messagePart2 and logonPassword, joined by single
	// spaces; either parameter being null selects the error branch.
	if( logonId != null && logonPassword != null )
	{
		out.println( messagePart1+" "+escapeMarkup(logonId)+" "+messagePart2+ " " +escapeMarkup(logonPassword));
	}
	else
	{
		out.println( errorMessage1);
		// the error message ends the page without the trailing template text
		return;
	}

 } catch( Exception e ){
   // Exceptions in this block, such as a missing bundle key, are written into the page as text and
   // do not reach the outer handler, so chunk 6 is still printed.
   out.print( "Exception " + e );
 }

  out.print(_jspx_html_data[6]);
 } catch( Exception ex ){
   // Clears buffered output before delegating so the error page is not mixed with partial content;
   // with no page context yet, the exception is wrapped in a ServletException.
   if (out != null && out.getBufferSize() != 0)
   out.clearBuffer();
   if (pageContext == null) throw new ServletException(ex);
   pageContext.handlePageException(ex);
 } catch( Throwable ex ){
   if (out != null && out.getBufferSize() != 0)
   out.clearBuffer();
   if (pageContext == null) throw new ServletException(ex);
   // Throwables that are not Exceptions are rewrapped, keeping only their message.
   pageContext.handlePageException(new Exception(ex.getMessage()));
 } finally {
   // Runs on every path, including the early return, flushing the buffer and handing the page
   // context back to the factory.
   if (out != null) out.flush();
   if (_jspFactory != null) _jspFactory.releasePageContext(pageContext);
 }
 }
 // escapes request values before they are written into the markup
 private static String escapeMarkup(String value) {
 // Replaces the five markup-significant characters with entities and copies the rest unchanged, so
 // a<b'c becomes a&lt;b&#39;c; null is returned as null.
 if (value == null) return null;
 StringBuffer escaped = new StringBuffer(value.length());
 for (int index = 0; index < value.length(); index++) {
  char ch = value.charAt(index);
  switch (ch) {
  case '&': escaped.append("&amp;"); break;
  case '<': escaped.append("&lt;"); break;
  case '>': escaped.append("&gt;"); break;
  case '"': escaped.append("&quot;"); break;
  case '\'': escaped.append("&#39;"); break;
  default: escaped.append(ch);
  }
 }
 return escaped.toString();
 }
 /**
  * Makes setBooleanIgnoreException read the init parameter only on its first call for this class.
  */
 private static boolean checkedAttributeIgnoreException = false;
 private static boolean throwException = true;
 private void setBooleanIgnoreException() {
 // throwException becomes false only when jsp.repeatTag.ignoreException equals true in any letter
 // case; otherwise it stays true.
 if (checkedAttributeIgnoreException) return;
 checkedAttributeIgnoreException = true;
 ServletConfig config = getServletConfig();
 String initparam = config.getInitParameter("jsp.repeatTag.ignoreException");
 if ( initparam != null && initparam.toLowerCase().equals("true"))
   throwException = false;
 }
}
