/*
 * Serves a page that writes a fixed series of character blocks, loaded once from a serialized
 * class-path resource, with values worked out for each request placed between them. The first call
 * to _jspService runs _jspx_init, which fills the static _jspx_html_data array that every later
 * request reuses. When the edit parameter is "true", a return record is loaded by the returnId
 * parameter, and its in-use flag, policy id and member id go into the page. Otherwise fixed
 * defaults are written. Localized text comes from a table chosen by the request's locale.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.ordermanagement.beans.RMADataBean;
import com.ibm.commerce.server.JSPHelper;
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

public class _ReturnRedirect_jsp_0 extends HttpJspBase {

	public _ReturnRedirect_jsp_0( ) {
	}

	/**
	 * Becomes true only after _jspx_init returns normally. A failed load leaves it false, so the
	 * next request tries the load again.
	 */
	private static volatile boolean _jspx_inited = false;
	/**
	 * Makes setBooleanIgnoreException read the servlet init parameter once per class rather than
	 * on every request.
	 */
	private static boolean checkedAttributeIgnoreException=false;
	private static boolean throwException=true;

	//-- File Header --
	static final String fHeader="";


	//-- HTML_DATA --
	static char[][] _jspx_html_data = null;

	/**
	 * Reads the resource named after this class as one serialized char[][] and stores it in the
	 * shared static field. Any failure, such as a missing resource, an I/O error or an object of
	 * another type, becomes a JasperException with a fixed message. The finally block closes the
	 * stream whether or not the read worked.
	 */
	public final void _jspx_init() throws JasperException {
        int index = 0;
        ObjectInputStream oos = null;
        try{
        	InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnRedirect_jsp_0.dat");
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
			// If loading fails here, pageContext is still null, so the outer catch wraps the error
			// in a ServletException rather than handing it to a page context.
			if (_jspx_inited == false) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// The arguments ask for no error page, no session, an 8192-character buffer and
			// auto-flush.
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

			response.setContentType("text/html;charset=UTF-8");

			// These headers sit between buffered data blocks. They reach the client only if the
			// buffer has not been flushed by the time each one is set.
			out.print(_jspx_html_data[10]); response.setHeader("Pragma","No-cache"); 
			out.print(_jspx_html_data[11]); response.setDateHeader("Expires",0); 
			out.print(_jspx_html_data[12]); response.setHeader("Cache-Control","no-cache"); 
			out.print(_jspx_html_data[13]);
			out.print(_jspx_html_data[14]);
			out.print(_jspx_html_data[15]);

	// Failures from here through block 24 are rendered by ExceptionHandler. The outer method then
	// carries on and still writes block 25.
	try {

		// obtain user's locale
		CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
		// The locale comes from the CommandContext request attribute. If that attribute is absent,
		// the NullPointerException goes to the inner catch.
		Locale jLocale = commandContext.getLocale();
		Hashtable rmaNLS = (Hashtable) ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);

		JSPHelper jspHelper = new JSPHelper(request);
		// Defaults used when not editing: empty ids and an in-use flag of "N".
		String returnID = "";
		String inUse = "N";
		String policyId = "";
		String memberId = "";
		String edit = jspHelper.getParameter("edit");
		
		// Only the exact string "true" selects edit mode. A missing parameter or "TRUE" keeps the
		// defaults.
		if ( edit != null && edit.equals("true") ) {
		    
		    returnID = jspHelper.getParameter("returnId");

		    //getting the inUse value 
		    RMADataBean rma = new RMADataBean();
		    rma.setRmaId(returnID);
		    // activate loads the bean's data for the id set just above, and the getters that
		    // follow read the loaded values.
		    DataBeanManager.activate(rma, request);
		    inUse = rma.getInUse();
		    policyId = rma.getPolicyId();
		    memberId = rma.getMemberId();
		}

		out.print(_jspx_html_data[16]);
		out.print( UIUtil.getCSSFile(jLocale)  );
		out.print(_jspx_html_data[17]);
		out.print( inUse  );
		out.print(_jspx_html_data[18]);
		out.print( memberId  );
		out.print(_jspx_html_data[19]);
		out.print( policyId  );
		out.print(_jspx_html_data[20]);
		// The table value is printed as it is. A missing key prints the text "null" because
		// print(Object) uses String.valueOf.
		out.print( rmaNLS.get("addProductBCT")  );
		out.print(_jspx_html_data[21]);
		// This message is passed through toJavaScript before output, unlike the value printed on
		// the line before.
		out.print( UIUtil.toJavaScript((String)rmaNLS.get("noRefundPaymentPolicy"))  );
		out.print(_jspx_html_data[22]);
		out.print( "XMLFile" );
		out.print(_jspx_html_data[23]);
		out.print( "XMLFile" );
		out.print(_jspx_html_data[24]);
	} catch (Exception exp) {
		ExceptionHandler.displayJspException(request, response, exp);
	}

			out.print(_jspx_html_data[25]);
		} catch (Exception ex) {
	        // Output still in the buffer is discarded so a partial page is not sent with the
	        // error.
	        if(out !=null && out.getBufferSize()!=0) out.clearBuffer();
	        if(pageContext == null) throw new ServletException(ex.getMessage(), ex);
	        pageContext.handlePageException(ex);
	        return;
		} catch (Throwable ex) {
	        if(out !=null && out.getBufferSize()!=0) out.clearBuffer();
	        if(pageContext == null) throw new ServletException(ex.getMessage(), ex);
	        // A Throwable that is not an Exception is passed on as a new Exception that carries
	        // only its message.
	        pageContext.handlePageException( new Exception(ex.getMessage()) );
	        return;
		} finally {
			// Runs on every path, including the early returns, so the page context is always
			// handed back to the factory.
			if(out!=null) out.flush();
			if(_jspxFactory!=null) _jspxFactory.releasePageContext(pageContext);
		}
	}

	/**
	 * Only a case-insensitive "true" for jsp.repeatTag.ignoreException clears throwException. Any
	 * other value or no value leaves it true.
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
