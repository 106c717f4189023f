/*
 * Renders an HTML panel that lists the return-charge and return-approval policies for a contract,
 * with its text taken from a locale-specific resource table. _jspx_init loads the static markup
 * segments once into htmlData from a serialized char[][] resource, and the initialized flag guards
 * that load. _jspService then prints segments 0 to 42 in a fixed order, with dynamic values
 * between them. The policies come from two PolicyListDataBean instances activated against the
 * request, and each loop writes one numbered block per policy. Any failure clears the buffered
 * output and is handed to the page context's error handling.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.contract.beans.PolicyDataBean;
import com.ibm.commerce.tools.contract.beans.PolicyListDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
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

public class _utf_0005fn_0005fcontract_0005freturncharge_jsp_0 extends HttpJspBase{

	static final String  header = "" ;

    /**
     * Static, so the init parameter is read only on the first request served by this class, not
     * once per request.
     */
    private static boolean checkedAttributeIgnoreException = false;
	/**
	 * Becomes false only when the init parameter jsp.repeatTag.ignoreException equals "true",
	 * ignoring case.
	 */
	private static boolean throwException = true;



	/**
	 * Reads the .dat resource that sits beside this class on the class path. Any failure becomes a
	 * JasperException with a fixed message that does not carry the cause. That includes a missing
	 * resource, where getResourceAsStream returns null and the ObjectInputStream constructor
	 * throws.
	 */
	public final void _jspx_init() throws JasperException {
		int curString = 0;
		ObjectInputStream inputStream = null;

		try {
			InputStream inStream = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005fn_0005fcontract_0005freturncharge_jsp_0.dat");
			inputStream = new ObjectInputStream(inStream);
			htmlData = (char[][]) inputStream.readObject();
		} catch(Exception e) {
			throw new JasperException("Unable to open data file");
		} finally {
			// The stream is closed even when reading fails, and a failure on close is swallowed so
			// that it cannot replace the outcome of the read.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
	}



	/**
	 * Writes the whole page for one request. If the request lacks a CommandContext, or the NLS
	 * table does not resolve, a one-line plain-text message is written instead of the panel.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

		JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;

		setBooleanIgnoreException();

		try {
			// Loads htmlData once. The volatile flag makes the loaded array visible to requests on
			// other threads once it is set.
			if (initialized == false) {
				_jspx_init();
				initialized = true;
			}

			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// No error page, no session, an 8192-char buffer and autoflush on. The buffer is what
			// lets the catch blocks discard partial output.
			pageContext = _jspxFactory.getPageContext(this, request, response,"",false,8192,true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();

			out.print( htmlData[0] );
			// Inserted html
			out.print( htmlData[1] );
			// Inserted html
			out.print( htmlData[2] );
			// Inserted html
out.print( htmlData[3] );
out.print( htmlData[4] );

  response.setContentType("text/html;charset=UTF-8");
out.print( htmlData[5] );
  response.setHeader("Pragma", "No-cache");
out.print( htmlData[6] );
response.setDateHeader("Expires", 0);
out.print( htmlData[7] );
response.setHeader("Cache-Control", "no-cache");
out.print( htmlData[8] );
out.print( htmlData[9] );
out.print( htmlData[10] );

String relBase = "";

// Must be placed on the request before this page runs; without it no policy data is read.
CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");


if (commandContext == null) {
  out.println("CommandContext is null");
}
else {

  final String langId      = commandContext.getLanguageId().toString();
  Integer      jspStoreId = commandContext.getStoreId();
  Locale       jLocale    = commandContext.getLocale();
		      		       Long         jUserId    = commandContext.getUserId();
                  // Values are printed through JspWriter.print(Object), so a key missing from the
                  // table appears as the text "null".
                  Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);



  if (utfNLS == null) {

   out.println("UTF resource bundle is null");
   // The return still passes through finally, so the message is flushed and the page context is
   // released.
   return;
  }


  PolicyListDataBean rcPolBean;
  PolicyListDataBean rapPolBean;
  PolicyDataBean[]   rcPols;
  PolicyDataBean[]   rapPols;
  int rcPolCount = 0;
  int rapPolCount = 0;

  rcPolBean  = new PolicyListDataBean();
  rapPolBean = new PolicyListDataBean();

  // Each bean is limited to one policy type; the same two type strings are printed again at
  // segments 33 and 34.
  rcPolBean.setPolicyType("ReturnCharge");
  rapPolBean.setPolicyType("ReturnApproval");

  DataBeanManager.activate(rcPolBean, request);
  DataBeanManager.activate(rapPolBean, request);

  // A null list is treated as zero policies, so the loops below simply write nothing for that
  // type.
  rcPols = rcPolBean.getPolicyList();
  if (rcPols != null) {
   rcPolCount = rcPols.length;
  }

  rapPols = rapPolBean.getPolicyList();
  if (rapPols != null) {
   rapPolCount = rapPols.length;
  }


out.print( htmlData[11] );
out.print( relBase );
out.print( htmlData[12] );
out.print( UIUtil.getCSSFile(jLocale) );
out.print( htmlData[13] );
out.print(utfNLS.get("contractReturnChargePanelPrompt")   );
out.print( htmlData[14] );
// Numbers are 1-based; three return-charge policies produce blocks 1, 2 and 3. The long
// description is printed unescaped.
for(int i = 0; i < rcPolCount; i++) {
out.print( htmlData[15] );
out.print( i+1 );
out.print( htmlData[16] );
out.print(rcPols[i].getLongDescription());
out.print( htmlData[17] );
}
out.print( htmlData[18] );
for(int i = 0; i < rapPolCount; i++){
out.print( htmlData[19] );
out.print(  i+1 );
out.print( htmlData[20] );
out.print(rapPols[i].getLongDescription());
out.print( htmlData[21] );
}
out.print( htmlData[22] );
// Uses the same indices as the rows above, so script entry i+1 pairs with row i+1. Here the short
// description and the policy name go through UIUtil.toJavaScript.
for(int i = 0; i < rcPolCount; i++) {
out.print( htmlData[23] );
out.print(  i+1 );
out.print( htmlData[24] );
out.print(UIUtil.toJavaScript(rcPols[i].getShortDescription()));
out.print( htmlData[25] );
out.print(UIUtil.toJavaScript(rcPols[i].getPolicyName()));
out.print( htmlData[26] );
}
for(int i = 0; i < rapPolCount; i++){
out.print( htmlData[27] );
out.print( i+1 );
out.print( htmlData[28] );
out.print(UIUtil.toJavaScript(rapPols[i].getShortDescription()));
out.print( htmlData[29] );
out.print(UIUtil.toJavaScript(rapPols[i].getPolicyName()));
out.print( htmlData[30] );
}
out.print( htmlData[31] );
// The required-selection message is escaped the same way as the policy values, for use in script.
out.print(UIUtil.toJavaScript((String)utfNLS.get("contractReturnChargeRequired")));
out.print( htmlData[32] );
out.print("ReturnCharge");
out.print( htmlData[33] );
out.print("ReturnApproval");
out.print( htmlData[34] );
out.print(jspStoreId);
out.print( htmlData[35] );
out.print(utfNLS.get("contractReturnChargePanelPrompt"));
out.print( htmlData[36] );
out.print(utfNLS.get("contractReturnChargePolicyPrompt"));
out.print( htmlData[37] );
out.print(utfNLS.get("contractReturnChargeNoReturns"));
out.print( htmlData[38] );
out.print(utfNLS.get("contractReturnChargeDetailPrompt"));
out.print( htmlData[39] );
out.print(utfNLS.get("contractReturnChargeApprovalPolicyPrompt"));
out.print( htmlData[40] );
out.print(utfNLS.get("contractReturnChargeNoReturns"));
out.print( htmlData[41] );
out.print(utfNLS.get("contractReturnChargeApprovalDetailPrompt"));
out.print( htmlData[42] );

}

		} catch( Exception e ) {

			// Drops half-written markup so the error output does not follow a partial panel. A
			// zero buffer size means there is nothing to clear.
			if (out != null && out.getBufferSize() != 0) {
				out.clearBuffer();
			}
			if (pageContext != null) pageContext.handlePageException( e );
			else throw new ServletException(e.getMessage(), e);

		} catch( Throwable t ) {

			if (out != null && out.getBufferSize() != 0) {
				out.clearBuffer();
			}
			// A Throwable that is not an Exception is rewrapped with only its message, so its
			// stack trace is not passed on.
			if (pageContext != null) pageContext.handlePageException( new Exception(t.getMessage()) );
			else throw new ServletException(t.getMessage(), t);

		} finally {
			// Runs on every exit path, including both early-message branches.
			if (out != null) out.flush();
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}




	}

	/**
	 * The first call marks the check done and reads the parameter; every later call returns at
	 * once.
	 */
	private void setBooleanIgnoreException() {
		if (checkedAttributeIgnoreException) {
			return;
		}
		checkedAttributeIgnoreException = true;
		String attributeValue = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if (attributeValue != null && attributeValue.toLowerCase().equals("true")){
			throwException = false;
		}
	}

/**
 * Shared by all requests. Its index positions must match the order in which _jspService prints the
 * segments.
 */
static char[][] htmlData = null;
private static volatile boolean initialized = false;
}
