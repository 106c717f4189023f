/*
 * Serves an HTML dialog by printing chunks of static markup, read once from a serialized classpath
 * resource into htmlData, interleaved with locale-specific messages and fixed field names. On each
 * request it reads an init parameter the first time only, loads the markup on first use, gets a
 * page context and writer, sets no-cache headers, looks up a message table for the request's
 * locale, and prints. Errors in the message section go to a display handler. Other errors clear
 * the buffer and go to the page context, and the writer is always flushed and the context
 * released.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

public class _rfq_0005fresponse_0005fattirbute_0005frespond_0005fdialog_jsp_0  extends HttpJspBase {

		/**
		 * Shared by all instances and null until _jspx_init succeeds; the service method prints
		 * indices 0 through 33 in order.
		 */
		static char[][] htmlData = null;
		static final String fHeader="";

		/**
		 * Reads one object from the resource and casts it to char[][]; a missing resource, a read
		 * error or a wrong type all become one JasperException, and the stream is closed whether
		 * or not reading worked.
		 */
		public final void _jspx_init() throws JasperException
		{
			ObjectInputStream in = null;
			try {
				InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fresponse_0005fattirbute_0005frespond_0005fdialog_jsp_0.dat");
				in = new ObjectInputStream(is);
				htmlData = (char[][])in.readObject();
			} catch (Exception exc) {
				throw new JasperException("Unable to open data file");
			} finally {
				if (in != null) { try {in.close();} catch (java.io.IOException exc){} }
			}

		}


	
  /**
   * Volatile so other threads see the load; it is set only after _jspx_init returns, so a failed
   * load is tried again on the next request.
   */
  private static volatile boolean _jspx_init_done = false;
  /**
   * Makes setBooleanIgnoreException read the servlet configuration only once per class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
	{
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;
		Object _jspx_page_context = null;
		// initialize the attribute exception checking
		setBooleanIgnoreException();

		try {
			// load the static page fragments once
			if (!_jspx_init_done) {
				_jspx_init();
				_jspx_init_done = true;
			}
 			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// No session, an 8192-byte buffer and autoflush on.
			pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
			pageContext.getServletContext();
			pageContext.getServletConfig();
			  
			out = pageContext.getOut();
			_jspx_out = out;

			out.print(htmlData[0]);
			out.print(htmlData[1]);
			out.print(htmlData[2]);
			out.print(htmlData[3]);
			out.print(htmlData[4]);
			out.print(htmlData[5]);
			out.print(htmlData[6]);
			out.print(htmlData[7]);
			out.print(htmlData[8]);
			out.print(htmlData[9]);

  // Replaces the earlier charset only while the buffered output has not yet been committed.
  response.setContentType("text/html;charset=UTF-8"); 

			out.print(htmlData[10]);
			 response.setHeader("Pragma","No-cache"); 
			out.print(htmlData[11]);
			 response.setDateHeader ("Expires", 0); 
			out.print(htmlData[12]);
			 response.setHeader("Cache-Control","no-cache"); 
			out.print(htmlData[13]);

			out.print(htmlData[14]);
			out.print(htmlData[15]);
 
	// The inner try lets a failed locale or message lookup be reported while the closing markup in
	// htmlData[33] is still printed.
	try {

		CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
		Locale cLocale = null;

		if(commandContext!=null) {
			cLocale = commandContext.getLocale();
		}

		// Falls back to en_US when the request has no CommandContext attribute or its locale is
		// null.
		if(cLocale==null) {
			cLocale = new Locale("en", "US");
		}

		Hashtable nlsHash = (Hashtable)ResourceDirectory.lookup("utf.utfNLS",cLocale);

		out.print(htmlData[16]);
    out.print(UIUtil.getCSSFile(cLocale));
    out.print(htmlData[17]);
    // A key missing from the table gives null, which print writes as the text "null".
    out.print(nlsHash.get("msgEmptyTCs"));
    out.print(htmlData[18]);
    out.print(nlsHash.get("msgInvalidSize254"));
    out.print(htmlData[19]);
    out.print("res_comments");
    out.print(htmlData[20]);
    out.print("mandatory");
    out.print(htmlData[21]);
    out.print("res_comments");
    out.print(htmlData[22]);
    out.print("req_tc_id");
    out.print(htmlData[23]);
    out.print("req_tc_id");
    out.print(htmlData[24]);
    out.print("res_comments");
    out.print(htmlData[25]);
    out.print("res_comments");
    out.print(htmlData[26]);
    out.print("res_comments");
    out.print(htmlData[27]);
    out.print(nlsHash.get("resTermsandConditions"));
    out.print(htmlData[28]);
    out.print(nlsHash.get("requesttc"));
    out.print(htmlData[29]);
    out.print("rfq_tc_comments");
    out.print(htmlData[30]);
    out.print(nlsHash.get("responsetc"));
    out.print(htmlData[31]);
    out.print(nlsHash.get("instruction_TCresponse"));
    out.print(htmlData[32]);
	
	} catch (Exception e) {
			com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, e );
	}

    out.print(htmlData[33]);
       
} catch (Exception e) {
	// Discards the partly written page so the error output is not mixed into it.
	if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	if (pageContext != null) pageContext.handlePageException(e);
	else throw new ServletException(e);
} catch (Throwable e) {
	if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	// A non-Exception throwable reaches the page context only as a new Exception carrying its
	// message.
	if (pageContext != null) pageContext.handlePageException(new Exception(e.getMessage()));
	else throw new ServletException(e.getMessage(), e);
} finally {
	if (out!=null)out.flush();
	  
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
}

/**
 * throwException becomes false only when the parameter equals "true" ignoring case; a missing
 * parameter leaves it true.
 */
private void setBooleanIgnoreException() {
	if (checkedAttributeIgnoreException) {
		return;
	}
	checkedAttributeIgnoreException = true;
	String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (value == null) {
		return;
	}
	value = value.toLowerCase();
	if (value.equals("true")) {
		throwException = false;
	}
}
}
