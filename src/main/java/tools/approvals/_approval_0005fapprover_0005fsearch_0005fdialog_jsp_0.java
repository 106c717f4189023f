/*
 * Serves the HTML page of an approvals search dialog. The page is assembled from a static table of
 * markup chunks that is loaded once from a class-path resource and printed in a fixed index order.
 * Between chunks it prints request-specific values: localized labels and messages from the
 * approvals resource bundle, and option lists of task flow types, submitters and approvers. The
 * three option lists come from three list beans that are created in page scope and activated for
 * each request. The static fields hold the chunk table, the flag that marks whether it has loaded,
 * and the state of a servlet init parameter that is read once.
 */
package tools.approvals;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.command.CommandContext;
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

public class _approval_0005fapprover_0005fsearch_0005fdialog_jsp_0 extends HttpJspBase {


    /**
     * Chunks are shared by every request and stay null until _jspx_init succeeds; _jspService
     * reads indexes 0 through 83, so the resource must hold at least 84 entries.
     */
    static char[][] _jspx_html_data = null;

    static final String fHeader = "";

    public _approval_0005fapprover_0005fsearch_0005fdialog_jsp_0( ) {
    }

    /**
     * Set only after _jspx_init returns normally, so a failed load leaves it false and the next
     * request tries the load again.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes setBooleanIgnoreException read the init parameter at most once per class load.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Starts true and becomes false only when the init parameter equals "true", ignoring case.
     */
    private static boolean throwException = true;

    /**
     * Reads one serialized char[][] from the resource stored beside this class in the class path.
     * Any exception while opening, reading or casting, including a missing resource, is rethrown
     * as a JasperException that carries only a fixed message.
     */
    public final void _jspx_init() throws JasperException {
	ObjectInputStream oiStream = null;
	int _jspx_html_counter = 0;
        try {
            InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/approvals/_approval_0005fapprover_0005fsearch_0005fdialog_jsp_0.dat");
            oiStream = new ObjectInputStream(in);
            _jspx_html_data = (char[][])oiStream.readObject();
        } catch (Exception e) {
	    throw new JasperException("Unable to open data file");
        } finally {
	    // Closing the object stream also closes the resource stream under it; a close failure is
	    // ignored because the read has already succeeded or already failed.
	    if (oiStream != null) try { oiStream.close(); } catch (IOException e) {}
        }
    }

    /**
     * Each request loads the chunks if needed, gets a page context, prints the page, and always
     * flushes and releases the page context in the finally block.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {

	JspFactory factory = null;
	PageContext pageContext = null;
	HttpSession session = null;
	ServletContext application = null;
	ServletConfig config = null;
	JspWriter out = null;
	Object page = this;
	JspWriter _jspx_out = null;


	// Runs before the try block, so its static flag stops the init parameter from being read again
	// on later requests.
	setBooleanIgnoreException();

	try {
	    // Lazy load on first use; when it fails, control goes to the outer catch and then to the
	    // page-exception handling.
	    if (!_jspx_inited) {
	    	_jspx_init();
		_jspx_inited = true;
	    }

	    factory = JspFactory.getDefaultFactory();
	    // Set before the page context exists; once chunk 15 is printed, a second call declares
	    // UTF-8 instead.
	    response.setContentType("text/html;charset=Cp1252");
	    // The arguments give an empty error page URL, no session (so session stays null), an
	    // 8192-character buffer and auto-flush on.
	    pageContext = factory.getPageContext(this, request, response,
			"", false, 8192, true);
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    out = pageContext.getOut();
	    _jspx_out = out;

	    out.print( _jspx_html_data[0] );
	    out.print( _jspx_html_data[1] );
	    out.print( _jspx_html_data[2] );
	    out.print( _jspx_html_data[3] );
	    out.print( _jspx_html_data[4] );
	    out.print( _jspx_html_data[5] );
	    out.print( _jspx_html_data[6] );
	    out.print( _jspx_html_data[7] );
	    out.print( _jspx_html_data[8] );
	    out.print( _jspx_html_data[9] );
	    out.print( _jspx_html_data[10] );
	    out.print( _jspx_html_data[11] );
	    out.print( _jspx_html_data[12] );
	    out.print( _jspx_html_data[13] );
	    out.print( _jspx_html_data[14] );
	    out.print( _jspx_html_data[15] );
	    response.setContentType("text/html;charset=UTF-8");
	    out.print( _jspx_html_data[16] );

	    // Together with the Expires and Cache-Control headers this asks the browser not to cache
	    // the dialog; headers only take effect while the buffer has not yet been flushed to the
	    // client.
	    response.setHeader("Pragma", "No-cache");
	    out.print( _jspx_html_data[17] );
	    // An Expires value of 0 is the epoch, so the page is already expired when it arrives.
	    response.setDateHeader("Expires", 0); 
	    out.print( _jspx_html_data[18] );
	    response.setHeader("Cache-Control", "no-cache");
	    out.print( _jspx_html_data[19] );
	    out.print( _jspx_html_data[20] );
	    out.print( _jspx_html_data[21] );
	    // Exceptions from this point on are passed to ExceptionHandler.displayJspException rather
	    // than the outer handler, and chunk 83 is still printed afterwards.
	    try {
		out.print( _jspx_html_data[22] );
		out.print( "" );
		out.print( _jspx_html_data[23] );

/*
 * Displays the dialog for approvers to specify criteria for approval
 * requests they want to retrieve.
 */

	    CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");
	    // If the request has no CommandContext attribute, this call throws a NullPointerException,
	    // which the inner catch handles.
	    long iUser = cmdContext.getUserId();
	    Locale jLocale = cmdContext.getLocale();
	    String sLangId = cmdContext.getLanguageId().toString();

	    // Each value is cast to String when used; a key missing from the bundle yields null.
	    Hashtable ApprovalsNLS = (Hashtable) ResourceDirectory.lookup("approvals.approvalsNLS", jLocale);
	    out.print( _jspx_html_data[24] );
	    out.print( UIUtil.getCSSFile(jLocale) );
	    out.print( _jspx_html_data[25] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("approverSearchTitle")) );
	    out.print( _jspx_html_data[26] );
	    // The messages from here to the breadcrumb text pass through UIUtil.toJavaScript, while
	    // the body labels later pass through UIUtil.toHTML.
	    out.print( UIUtil.toJavaScript((String) ApprovalsNLS.get("dateWarning")) );
	    out.print( _jspx_html_data[27] );
	    out.print( UIUtil.toJavaScript((String) ApprovalsNLS.get("yearError")) );
	    out.print( _jspx_html_data[28] );
	    out.print( UIUtil.toJavaScript((String) ApprovalsNLS.get("monthError")) );
	    out.print( _jspx_html_data[29] );
	    out.print( UIUtil.toJavaScript((String) ApprovalsNLS.get("dayError")) );
	    out.print( _jspx_html_data[30] );
	    out.print( UIUtil.toJavaScript((String) ApprovalsNLS.get("reqNumError")) );
	    out.print( _jspx_html_data[31] );
	    out.print( UIUtil.toJavaScript((String) ApprovalsNLS.get("futureDate")) );
	    out.print( _jspx_html_data[32] );
	    out.print( UIUtil.toJavaScript((String) ApprovalsNLS.get("invalidSpec")) );
	    out.print( _jspx_html_data[33] );
	    out.print( "0" );
	    out.print( _jspx_html_data[34] );
	    out.print( UIUtil.toJavaScript((String) ApprovalsNLS.get("searchApprovalsBCT")) );
	    out.print( _jspx_html_data[35] );
	    com.ibm.commerce.approval.beans.ApprovalTaskLightListBean approvalTaskListBean = null;
	    boolean approvalTaskListBeanInitialized = false;
	    synchronized (pageContext) {
	    // Page-scope attributes belong to this request's page context, so this lookup normally
	    // finds nothing and a new bean is created.
	    approvalTaskListBean = (com.ibm.commerce.approval.beans.ApprovalTaskLightListBean) pageContext.getAttribute("approvalTaskListBean", PageContext.PAGE_SCOPE);
	    if (approvalTaskListBean == null){
		approvalTaskListBeanInitialized = true;
		try {
		    approvalTaskListBean = (com.ibm.commerce.approval.beans.ApprovalTaskLightListBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.approval.beans.ApprovalTaskLightListBean");
		} catch (Exception e) {
		    // ServletException is an Exception, so the inner catch passes this failure to
		    // displayJspException as well.
		    throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.approval.beans.ApprovalTaskLightListBean");
		}
		pageContext.setAttribute("approvalTaskListBean", approvalTaskListBean, PageContext.PAGE_SCOPE);
	    }
	    }
	    if (approvalTaskListBeanInitialized) {
		out.print( _jspx_html_data[36] );
	    // JspRuntimeLibrary.introspect copies request parameters that match bean property names
	    // onto the bean.
	    org.apache.jasper.runtime.JspRuntimeLibrary. introspect(pageContext.findAttribute("approvalTaskListBean"),request);
		out.print( _jspx_html_data[37] );
		// Set after introspection, so a request parameter named languageId cannot override the
		// caller's language.
		org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalTaskListBean"), "languageId", sLangId);
		out.print( _jspx_html_data[38] );
	    }
	    out.print( _jspx_html_data[39] );
	    com.ibm.commerce.approval.beans.ApprovalSubmittersLightListBean approvalSubmittersListBean = null;
	    boolean approvalSubmittersListBeanInitialized = false;
	    synchronized (pageContext) {
	    approvalSubmittersListBean = (com.ibm.commerce.approval.beans.ApprovalSubmittersLightListBean) pageContext.getAttribute("approvalSubmittersListBean", PageContext.PAGE_SCOPE);
	    if (approvalSubmittersListBean == null){
		approvalSubmittersListBeanInitialized = true;
		try {
		    approvalSubmittersListBean = (com.ibm.commerce.approval.beans.ApprovalSubmittersLightListBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.approval.beans.ApprovalSubmittersLightListBean");
		} catch (Exception e) {
		    throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.approval.beans.ApprovalSubmittersLightListBean");
		}
		pageContext.setAttribute("approvalSubmittersListBean", approvalSubmittersListBean, PageContext.PAGE_SCOPE);
	    }
	    }
	    if (approvalSubmittersListBeanInitialized) {
		out.print( _jspx_html_data[40] );
	    // The submitter bean receives only the request parameters, with no fixed property.
	    org.apache.jasper.runtime.JspRuntimeLibrary. introspect(pageContext.findAttribute("approvalSubmittersListBean"),request);
		out.print( _jspx_html_data[41] );
	    }
	    out.print( _jspx_html_data[42] );
	    com.ibm.commerce.approval.beans.ApprovalApproversLightListBean approvalApproversListBean = null;
	    boolean approvalApproversListBeanInitialized = false;
	    synchronized (pageContext) {
	    approvalApproversListBean = (com.ibm.commerce.approval.beans.ApprovalApproversLightListBean) pageContext.getAttribute("approvalApproversListBean", PageContext.PAGE_SCOPE);
	    if (approvalApproversListBean == null){
		approvalApproversListBeanInitialized = true;
		try {
		    approvalApproversListBean = (com.ibm.commerce.approval.beans.ApprovalApproversLightListBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.approval.beans.ApprovalApproversLightListBean");
		} catch (Exception e) {
		    throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.approval.beans.ApprovalApproversLightListBean");
		}
		pageContext.setAttribute("approvalApproversListBean", approvalApproversListBean, PageContext.PAGE_SCOPE);
	    }
	    }
	    if (approvalApproversListBeanInitialized) {
		out.print( _jspx_html_data[43] );
	    org.apache.jasper.runtime.JspRuntimeLibrary. introspect(pageContext.findAttribute("approvalApproversListBean"),request);
		out.print( _jspx_html_data[44] );
		// Set after introspection so the fixed forWhom value wins over any request parameter of
		// the same name.
		org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalApproversListBean"), "forWhom", "A");
		out.print( _jspx_html_data[45] );
	    }

	    out.print( _jspx_html_data[46] );
		/*
		Variable declarations for the various list bean objects and for the internal loop
		*/
		com.ibm.commerce.approval.objimpl.ApprovalTaskLight[]		pApprovalTaskLights;
		com.ibm.commerce.approval.objimpl.ApprovalMemberLight[]		pSubmitters;
		com.ibm.commerce.approval.objimpl.ApprovalMemberLight[]		pApproverLights;

		// useList and strList are kept in step: the boolean decides whether the approver list is
		// printed, and the "Y" or "N" string is written into the page.
		boolean									useList = false;
		String									strList = "N";
		
		/*
		Prepare loading the various list beans
		*/
		((SmartDataBeanImpl)approvalSubmittersListBean).setCommandContext(cmdContext);
		((SmartDataBeanImpl)approvalApproversListBean).setCommandContext(cmdContext);
		
		/*
		Load the approval task objects for use internally in this JSP page
		*/
		DataBeanManager.activate(approvalTaskListBean, request);
		// A null array from any of the three getters would throw at its length check or loop and
		// reach the inner catch.
		pApprovalTaskLights = approvalTaskListBean.getApprovalTaskBeans();

		/*
		Load the submitter objects for use internally in this JSP page
		*/
		DataBeanManager.activate(approvalSubmittersListBean, request);
		pSubmitters = approvalSubmittersListBean.getSubmitterBeans();
		
		/*
		Load the approver objects for use internally in this JSP page, and determine whether the
		approver search field will be set to hidden (if current user is only possible approver)
		*/
		DataBeanManager.activate(approvalApproversListBean, request);
		pApproverLights = approvalApproversListBean.getApproverBeans();
		// For example, 3 approvers give "Y"; 1 approver whose member id equals the current user id
		// leaves "N" and the approver list is skipped; 1 other approver gives "Y"; 0 approvers
		// leave "N".
		if (pApproverLights.length > 1) {
			useList = true;
			strList = "Y";
		}
		else if (pApproverLights.length == 1) {
			// Compares primitive long values, so equal ids match even when the member id objects
			// are distinct instances.
			if (pApproverLights[0].getMemberId().longValue() != iUser) {
				useList = true;
				strList = "Y";
			} /* endif */
		} /* endif */

out.print( _jspx_html_data[47] );
			out.print( UIUtil.toHTML((String) ApprovalsNLS.get("approverFindTitle")) );
out.print( _jspx_html_data[48] );
 // Prints the Y or N flag worked out from the approver count.
 out.print(strList); 
out.print( _jspx_html_data[49] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("requestNumberLabel")) );
	    out.print( _jspx_html_data[50] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("taskLabel")) );
	    out.print( _jspx_html_data[51] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("all")) );
	    out.print( _jspx_html_data[52] );
// Each task prints its flow type id unescaped and its trimmed description escaped; a null
// description would throw at trim and reach the inner catch.
for(int x = 0; x < pApprovalTaskLights.length; x++) {
	com.ibm.commerce.approval.objimpl.ApprovalTaskLight ATTask = pApprovalTaskLights[x];
out.print( _jspx_html_data[53] );
 out.print(ATTask.getFlowTypeId().toString()); 
out.print( _jspx_html_data[54] );
 out.print(UIUtil.toHTML(ATTask.getFlowTypeDesc().trim())); 
out.print( _jspx_html_data[55] );
 

} /* endfor */
out.print( _jspx_html_data[56] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("submitterHeader")) );
	    out.print( _jspx_html_data[57] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("all")) );
	    out.print( _jspx_html_data[58] );
// Same pattern for submitters: member id unescaped, then the trimmed name escaped.
for(int x = 0; x < pSubmitters.length; x++) {
	com.ibm.commerce.approval.objimpl.ApprovalMemberLight Submitter = pSubmitters[x];
out.print( _jspx_html_data[59] );
 out.print(Submitter.getMemberId().toString()); 
out.print( _jspx_html_data[60] );
 out.print(UIUtil.toHTML(Submitter.getName().trim())); 
out.print( _jspx_html_data[61] );
 } /* endfor */ 
out.print( _jspx_html_data[62] );
 // The whole approver section, from header to list, is printed only when useList is true.
 if (useList) { 
out.print( _jspx_html_data[63] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("approverHeader")) );
	    out.print( _jspx_html_data[64] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("all")) );
	    out.print( _jspx_html_data[65] );
// Same pattern for approvers: member id unescaped, then the trimmed name escaped.
for(int x = 0; x < pApproverLights.length; x++) {
	com.ibm.commerce.approval.objimpl.ApprovalMemberLight Approver = pApproverLights[x];
out.print( _jspx_html_data[66] );
 out.print(Approver.getMemberId().toString()); 
out.print( _jspx_html_data[67] );
 out.print(UIUtil.toHTML(Approver.getName().trim())); 
out.print( _jspx_html_data[68] );
 } /* endfor */ 
out.print( _jspx_html_data[69] );
 } /*endif*/ 
out.print( _jspx_html_data[70] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("statusLabel")) );
	    out.print( _jspx_html_data[71] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("statusPending")) );
	    out.print( _jspx_html_data[72] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("statusApproved")) );
	    out.print( _jspx_html_data[73] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("statusRejected")) );
	    out.print( _jspx_html_data[74] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("dateLabel")) );
	    out.print( _jspx_html_data[75] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("none")) );
	    out.print( _jspx_html_data[76] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("before")) );
	    out.print( _jspx_html_data[77] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("on_or_before")) );
	    out.print( _jspx_html_data[78] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("on")) );
	    out.print( _jspx_html_data[79] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("on_or_after")) );
	    out.print( _jspx_html_data[80] );
	    out.print( UIUtil.toHTML((String) ApprovalsNLS.get("after")) );
	    out.print( _jspx_html_data[81] );
	    // Printed through print(Object) without toHTML, so a missing key prints the text "null".
	    out.print( ApprovalsNLS.get("calendarImgAlt") );
	    out.print( _jspx_html_data[82] );
	    } catch( Exception e ) {
		// Handles the error inside this page, then output continues with the final chunk.
		com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, e);
	    }
	    out.print( _jspx_html_data[83] );
	} catch( Exception ex ) {
	    // Unflushed output is discarded before the page-exception handling runs, so a partial page
	    // is not sent with the error response.
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext != null) pageContext.handlePageException(ex);
	    else throw new ServletException(ex.getMessage(), ex);
	} catch( Throwable ex ) {
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    // A non-Exception Throwable is wrapped in a new Exception that keeps only its message.
	    if (pageContext != null) pageContext.handlePageException(new Exception(ex.getMessage()));
	    else throw new ServletException(ex.getMessage(), ex);
	} finally {
	    // The flush and release run on every path, so the page context always goes back to the
	    // factory.
	    if (out != null) out.flush();
	    if (factory != null) factory.releasePageContext(pageContext);
	}
    }


    /**
     * Reads the jsp.repeatTag.ignoreException init parameter once; a null value or any value other
     * than "true", ignoring case, leaves throwException true.
     */
    private void setBooleanIgnoreException() {
	if (checkedAttributeIgnoreException) return;
	checkedAttributeIgnoreException = true;
	String value = getServletConfig().
		getInitParameter("jsp.repeatTag.ignoreException");

	if (value != null) {
	    if (value.toLowerCase().equals("true"))
		throwException = false;
	}
    }
}
