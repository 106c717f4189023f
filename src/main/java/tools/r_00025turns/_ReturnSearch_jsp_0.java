/*
 * Serves a search form for returns. The form's labels, validation messages and optional fields
 * depend on the store and the request. The first request loads the serialized char[][] resource
 * into the static _jspx_html_data, and later requests reuse it. Each request loads the current
 * store to decide whether it is of type "B2B". If a memberId parameter is given, the matching
 * logon id is looked up so the form can be filled in with it. Localized strings come from a table
 * chosen by the request's locale and are escaped for HTML or JavaScript depending on where each
 * lands.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnSearch_jsp_0 extends HttpJspBase {

	public _ReturnSearch_jsp_0( ) {
	}

	/**
	 * Becomes true only once _jspx_init returns. If a load throws, it stays false and the next
	 * request retries the load.
	 */
	private static volatile boolean _jspx_inited = false;
	private static boolean checkedAttributeIgnoreException=false;
	private static boolean throwException=true;

	//-- File Header --
	static final String fHeader="";


	//-- HTML_DATA --
	static char[][] _jspx_html_data = null;

	/**
	 * Reads this class's resource as one serialized char[][] into the shared field. Any failure
	 * becomes a JasperException, and the stream is closed whether or not the read succeeded.
	 */
	public final void _jspx_init() throws JasperException {
        int index = 0;
        ObjectInputStream oos = null;
        try{
        	InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnSearch_jsp_0.dat");
        	oos = new ObjectInputStream(in);
        	_jspx_html_data = (char[][]) oos.readObject();
        }
        catch(Exception e){
            throw new JasperException("Unable to open data file");
        }
        finally{
          if(oos!=null){
             try{
               oos.close();
             }
             catch(IOException ioe){}
          }
        }
	}



	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		JspWriter out = null;
		Object page = this;

		setBooleanIgnoreException();
		try {
			// A failure here happens while pageContext is null, so the outer catch reports it as a
			// ServletException.
			if (_jspx_inited == false) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// The page context has no error page and no session, and uses an 8192-character buffer
			// with auto-flush.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
			pageContext.getServletContext();
			pageContext.getServletConfig();
			out = pageContext.getOut();

			// output the initial page data from data file 
			out.print(_jspx_html_data[0]);
			out.print(_jspx_html_data[1]);
			out.print(_jspx_html_data[2]);
			out.print(_jspx_html_data[3]);
			out.print(_jspx_html_data[4]);
			out.print(_jspx_html_data[5]);
			out.print(_jspx_html_data[6]);
			out.print(_jspx_html_data[7]);
			out.print(_jspx_html_data[8]);
			out.print(_jspx_html_data[9]);
			out.print(_jspx_html_data[10]);
			out.print(_jspx_html_data[11]);
			out.print(_jspx_html_data[12]);

			response.setContentType("text/html;charset=UTF-8");

			// These headers take effect only if the buffered blocks written so far have not yet
			// been flushed.
			out.print(_jspx_html_data[13]); response.setHeader("Pragma","No-cache"); 
			out.print(_jspx_html_data[14]); response.setDateHeader("Expires",0); 
			out.print(_jspx_html_data[15]); response.setHeader("Cache-Control","no-cache"); 
			out.print(_jspx_html_data[16]);
			out.print(_jspx_html_data[17]);
			out.print(_jspx_html_data[18]);
			out.print(_jspx_html_data[19]);
			out.print(_jspx_html_data[20]);
			out.print(_jspx_html_data[21]);
			// Writes the currency formatting objects from CurrencyFormatGenerator between two
			// fixed blocks, before any request-specific values.
			out.print( CurrencyFormatGenerator.getJSObjects()  );
			out.print(_jspx_html_data[22]);
			out.print(_jspx_html_data[23]);

    // Failures in this section go to ExceptionHandler. The page then still writes block 55 after
    // it.
    try {
	CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
	// A missing CommandContext attribute raises a NullPointerException here, which the inner catch
	// handles.
	Locale jLocale = cmdContext.getLocale();

	Hashtable rmaNLS = (Hashtable) ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);

	JSPHelper parser = new JSPHelper(request);
	// The language id is printed into the page as a string, after the localized messages that come
	// before it.
	String languageId = cmdContext.getLanguageId().toString();

	StoreDataBean storeBean = new StoreDataBean();
   	storeBean.setStoreId(cmdContext.getStoreId().toString());
   	// activate fills the store bean for the store id in the command context. getStoreType below
   	// reads the loaded value.
   	DataBeanManager.activate(storeBean, request);

	boolean b2bStore = false;
	// Only the exact type "B2B" sets the flag. A null type or any other text leaves it false.
	if ( (storeBean.getStoreType() != null) && (storeBean.getStoreType().equals("B2B")) )
	    b2bStore = true;


	String memberId = parser.getParameter("memberId");
	// Normalized to the empty string so the later checks and the toJavaScript calls never get
	// null.
	if (memberId == null) 
	    memberId = "";

   	String logonId = "";
   	// The user lookup runs only for a non-empty member id. With no id, logonId stays "" and the
   	// form's logon field gets an empty value.
   	if(memberId!= null && !memberId.equals("")){
		UserRegistrationDataBean userRegistration = new UserRegistrationDataBean();
		userRegistration.setUserId(memberId);
		DataBeanManager.activate(userRegistration, request);
		logonId = userRegistration.getLogonId();	
   	}

			out.print(_jspx_html_data[24]);
			out.print( UIUtil.getCSSFile(jLocale)  );
			out.print(_jspx_html_data[25]);
			// print(boolean) writes the literal text true or false into the surrounding block.
			out.print(b2bStore);
			out.print(_jspx_html_data[26]);
		 // Block 27 is written only for B2B stores. The contract-name field further down is gated
		 // the same way.
		 if (b2bStore == true) { 
			out.print(_jspx_html_data[27]);
		 } 
			out.print(_jspx_html_data[28]);
			out.print( UIUtil.toJavaScript((String)rmaNLS.get("searchNoCriteria"))  );
			out.print(_jspx_html_data[29]);
			out.print( languageId );
			out.print(_jspx_html_data[30]);
			out.print( UIUtil.toJavaScript((String)rmaNLS.get("returnNumberNotValidNumber"))  );
			out.print(_jspx_html_data[31]);
			out.print( UIUtil.toJavaScript((String)rmaNLS.get("orderNumberNotValidNumber"))  );
			out.print(_jspx_html_data[32]);
			// The member id is escaped and written into three places in the page.
			out.print( UIUtil.toJavaScript(memberId)  );
			out.print(_jspx_html_data[33]);
			out.print( UIUtil.toJavaScript(memberId)  );
			out.print(_jspx_html_data[34]);
			out.print( UIUtil.toJavaScript(memberId)  );
			out.print(_jspx_html_data[35]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("returnSearchResultBCT"))  );
			out.print(_jspx_html_data[36]);
			out.print( UIUtil.toJavaScript((String)rmaNLS.get("TextExceedMaxLengthMsg"))  );
			out.print(_jspx_html_data[37]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("returnSearchTitle"))  );
			out.print(_jspx_html_data[38]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("returnSearchTitle"))  );
			out.print(_jspx_html_data[39]);
			// This label is written as it is, with no toHTML call, unlike the labels around it.
			out.print( (String)rmaNLS.get("returnSearchLabelInHTML") );
			out.print(_jspx_html_data[40]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchReturnNumber"))  );
			out.print(_jspx_html_data[41]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchOrderNumber"))  );
			out.print(_jspx_html_data[42]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchCustomerLogon"))  );
			out.print(_jspx_html_data[43]);
		 // The contract-name label and its surrounding blocks 44 and 45 are written only when
		 // b2bStore is true.
		 if (b2bStore == true) { 
			out.print(_jspx_html_data[44]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchContractName"))  );
			out.print(_jspx_html_data[45]);
		 } 
			out.print(_jspx_html_data[46]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchReturnStatus"))  );
			out.print(_jspx_html_data[47]);
			// The status labels are written in a fixed order, from in process to cancelled, each
			// between its own pair of blocks.
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchStatusInProcess"))  );
			out.print(_jspx_html_data[48]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchStatusPending"))  );
			out.print(_jspx_html_data[49]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchStatusApproved"))  );
			out.print(_jspx_html_data[50]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchStatusBeingEdited"))  );
			out.print(_jspx_html_data[51]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchStatusClosed"))  );
			out.print(_jspx_html_data[52]);
			out.print( UIUtil.toHTML((String)rmaNLS.get("searchStatusCancelled"))  );
			out.print(_jspx_html_data[53]);
			// The logon id found from memberId, or "" if none was given, is escaped for JavaScript
			// as the last value in the section.
			out.print( UIUtil.toJavaScript(logonId)  );
			out.print(_jspx_html_data[54]);
    } catch (Exception exp) {
	ExceptionHandler.displayJspException(request, response, exp);
    }

			out.print(_jspx_html_data[55]);
		} catch (Exception ex) {
	        // Output still buffered is cleared before the error is passed on. If pageContext is
	        // null, the error is rethrown as a ServletException.
	        if(out !=null && out.getBufferSize()!=0) out.clearBuffer();
	        if (pageContext == null) throw new ServletException(ex);
	        pageContext.handlePageException(ex);
	        return;
		} catch (Throwable ex) {
	        if(out !=null && out.getBufferSize()!=0) out.clearBuffer();
	        // A Throwable that is not an Exception is wrapped in a new Exception that carries only
	        // its message.
	        if (pageContext == null) throw new ServletException(ex);
	        pageContext.handlePageException( new Exception(ex.getMessage()) );
	        return;
		} finally {
			// Runs on every path, so the page context is always returned to the factory after any
			// remaining output is flushed.
			if(out!=null) out.flush();
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}

	/**
	 * Reads jsp.repeatTag.ignoreException once per class. Only a case-insensitive "true" sets
	 * throwException to false.
	 */
	private void setBooleanIgnoreException(){
		if(checkedAttributeIgnoreException)
			return;
		checkedAttributeIgnoreException=true;
		String value = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if(value!=null && value.toLowerCase().equals("true"))
			throwException=false;
	}
}
