/*
 * Renders a notification about one RFQ response: its name and remarks, with labels localized for
 * the buyer's language. The response_id request parameter keys an RFQResponseDataBean kept in page
 * scope. That bean is refreshed through its access-bean type before its fields are read. The
 * locale comes from the command context language id, or the site default language, turned into a
 * locale name through a language bean. Errors inside the data block print an escaped exception
 * line into the page. All other errors clear the buffer and go to the page context's error
 * handling.
 */
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.LanguageAccessBean;
import com.ibm.commerce.rfq.beans.RFQResponseDataBean;
import com.ibm.commerce.rfq.objects.RFQResponseAccessBean;
import com.ibm.commerce.rfq.utils.RFQMessageHelper;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Locale;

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

public class _ResponseNotification_jsp_0 extends HttpJspBase {
 
 static char[][] _jspx_html_data = null;
 /**
  * Volatile, so a thread that sees true also sees the array assigned in _jspx_init.
  */
 private static volatile boolean _jspx_inited = false;

 /**
  * Reads the chunk array from a class-path resource. Any failure becomes a JasperException, and
  * _jspx_inited stays false so the next request retries.
  */
 public final void _jspx_init() throws JasperException {
   ObjectInputStream in = null;
   int pos = 0;
   try {
     InputStream is = getClass().getClassLoader().getResourceAsStream("_ResponseNotification_jsp_0.dat");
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
 response.setContentType("text/html;charset=Cp1252");
 pageContext = _jspxFactory.getPageContext(this, request, response,
       "", true, 8192, true);
 application = pageContext.getServletContext();
 config  = pageContext.getServletConfig();
 session = pageContext.getSession();
 out = pageContext.getOut();
 _jspx_out = out;

  out.print(_jspx_html_data[0]);
  out.print(_jspx_html_data[1]);
 //=========================================================
 // Set up the RFQResponseDataBean object
// =========================================================

        RFQResponseDataBean rsp = null;
        
        // Lookup and creation run under the page context lock, keeping a single bean under rsp.
        // Unlike a request-filled bean, no properties are copied from the request here.
        synchronized (pageContext) {
         rsp = (RFQResponseDataBean) pageContext.getAttribute("rsp", PageContext.PAGE_SCOPE);
         if (rsp == null ){
           try {
             rsp = (RFQResponseDataBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.rfq.beans.RFQResponseDataBean");
           } catch (Exception ex) {
             throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.rfq.beans.RFQResponseDataBean");
           }
          pageContext.setAttribute("rsp", rsp, PageContext.PAGE_SCOPE);
 		}
		}
		
 out.print(_jspx_html_data[2]);

 //------------------------------------------------------------------
//grab some data from the request object
//------------------------------------------------------------------
	CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
  JSPHelper jHelp = null;

	// Switches the declared charset from Cp1252 to UTF-8 before the localized text. This takes
	// effect only while the response is uncommitted.
	response.setContentType("text/html;charset=UTF-8");
	
	try {
		
		String responseName = "";
		String responseRemark = "";
		String responseDescription = "";
		
		jHelp = new JSPHelper(request);
		String response_Id = jHelp.getParameter("response_id");
		// The id must be set before refreshCopyHelper, which loads the stored response for that
		// id. The casts rely on the data bean being an RFQResponseAccessBean subtype.
		rsp.setRfqResponseId(response_Id);
		((RFQResponseAccessBean)rsp).refreshCopyHelper();
		responseName = ((RFQResponseAccessBean)rsp).getName();
		responseRemark = ((RFQResponseAccessBean)rsp).getRemarks();
		
		/* Get the buyer's preferred language */
		String lang = commandContext.getLanguageId() == null ? null : commandContext.getLanguageId().toString();
		
		/* Fall back to the site default language */
		if (lang == null){
			// Used only when the command context carries no language id.
			lang = WcsApp.siteDefaultLanguageId.toString();
		}
		
		/* Get the locale */
		String languageName = null;
		Locale myLocale;
		try {
			LanguageAccessBean languageAccessBean = new LanguageAccessBean();
			languageAccessBean.setInitKey_languageId(lang);
			String languageLocale = languageAccessBean.getLocaleName();
			// Splits a locale name of the form ll_CC: for en_US, substring(0,2) gives en and
			// substring(3) gives US. A name shorter than three characters, or a failed lookup,
			// throws. The catch then falls back to the JVM default locale.
			myLocale = new Locale(languageLocale.substring(0,2),languageLocale.substring(3));
		} catch (Exception e) {
			myLocale = Locale.getDefault();
			languageName = new StringBuffer().append(myLocale.getLanguage()).append("_").append(myLocale.getCountry()).toString();
		}
		
		
  // Each line is a localized label, a space, and the escaped value read from the bean.
  out.println(RFQMessageHelper.getUserMessage(   "RESName", null, myLocale) + " " + UIUtil.toHTML(responseName)); 
  out.println(RFQMessageHelper.getUserMessage( "RESREMARK", null , myLocale) + " " + UIUtil.toHTML(responseRemark));
  /* Provide the error message */
    } catch(Exception e){
        // A failure while reading the response shows up in the page as the word Exception followed
        // by the escaped exception text. It does not reach the page error handling.
        String content = "Exception " + UIUtil.toHTML(e.toString());
  out.print(content); 
    }
 } catch( Exception ex ) {
      // Discards buffered output before the page context's error handling takes over.
      if( _jspx_out!=null && _jspx_out.getBufferSize()!=0 ) _jspx_out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException( ex );
 } catch( Throwable t ) {
      if( _jspx_out!=null && _jspx_out.getBufferSize()!=0 ) _jspx_out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      pageContext.handlePageException( new Exception( t.getMessage() ) );
 } finally {
     // Flushes and releases the page context on every path out of the service method.
     if (out != null) out.flush();
       if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
 }
 }

  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once per class. A case-insensitive true
   * sets _jspx_ie to false.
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
}
