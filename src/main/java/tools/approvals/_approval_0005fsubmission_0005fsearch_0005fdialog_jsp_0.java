/*
 * Serves a search dialog for approval submissions, built from serialized template chunks mixed
 * with localized text and data-bean results. _jspService loads the chunks once, takes the locale
 * and language from the CommandContext request attribute, and fetches the approvals.approvalsNLS
 * table. It then gets or creates a task list bean and an approvers list bean in page scope. Each
 * newly created bean is filled from request parameters plus one fixed property. After activation,
 * the beans' arrays become option entries for the task and approver choices, followed by status
 * and date-comparison labels. Body failures go to ExceptionHandler; earlier failures clear the
 * buffer and go to the page context.
 */
package tools.approvals;

import com.ibm.commerce.approval.beans.ApprovalApproversLightListBean;
import com.ibm.commerce.approval.beans.ApprovalMemberLightDataBean;
import com.ibm.commerce.approval.beans.ApprovalTaskLightDataBean;
import com.ibm.commerce.approval.beans.ApprovalTaskLightListBean;
import com.ibm.commerce.approval.objimpl.ApprovalMemberLight;
import com.ibm.commerce.approval.objimpl.ApprovalTaskLight;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _approval_0005fsubmission_0005fsearch_0005fdialog_jsp_0 extends HttpJspBase {
  /**
   * Set only after _jspx_init succeeds, so a failed load repeats on the next request; concurrent
   * first requests may each load, and each load replaces the whole array.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
   public  _approval_0005fsubmission_0005fsearch_0005fdialog_jsp_0 () { }
                            
  static char[][] _jspx_html_data = null;
  static final String fHeader="";
  /**
   * Reads the init parameter once per class; only true, in any letter case, clears throwException.
   */
  private void setBooleanIgnoreException() {
      if (checkedAttributeIgnoreException)
          return;
      checkedAttributeIgnoreException = true;
        String tmpIgnoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (tmpIgnoreException != null && tmpIgnoreException.toLowerCase().equals("true"))
	    throwException = false;
        
  }
   // Loads the static template text chunks of the page from the serialized data file.
   public final void _jspx_init()
 throws JasperException {
// Closing happens in finally whether the read succeeded or not; a close error is ignored so the
// JasperException about the data file is what propagates.
ObjectInputStream in_ = null;
int counter_ = 0;  
try {
 InputStream in = getClass().getClassLoader().
 getResourceAsStream("tools/approvals/_approval_0005fsubmission_0005fsearch_0005fdialog_jsp_0.dat");
 in_ = new ObjectInputStream(in);
 _jspx_html_data = (char[][])in_.readObject();
 } catch (Exception ex) {
 throw new JasperException("Unable to open data file");
 } finally {
 if (in_ != null) {
 try {
 in_.close();
} catch (IOException ex) {}
 }
}
}                  
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;

    setBooleanIgnoreException();
    try {
      
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited =  true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No session, an 8192-character buffer and autoflush; while unflushed, the content type and
      // cache headers set below can still alter the response.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out         = pageContext.getOut();
      
      // The loaded array needs at least 72 entries, since chunks are printed by fixed index up to
      // 71; fewer throws into the outer catch.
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
    
       
      // Replaces the Cp1252 content type given earlier; under the servlet rules this only works
      // while the response is uncommitted.
      response.setContentType("text/html;charset=UTF-8");
      
      out.print( _jspx_html_data[16] );
      // These three headers ask clients and proxies not to cache the dialog, so each opening
      // reflects current task and approver data.
      response.setHeader("Pragma", "No-cache");
      out.print( _jspx_html_data[17] );
      response.setDateHeader("Expires", 0);
      out.print( _jspx_html_data[18] );
      response.setHeader("Cache-Control", "no-cache");
      out.print( _jspx_html_data[19] );
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
     // From here on, failures go to ExceptionHandler.displayJspException, and the closing chunk is
     // still printed afterwards.
     try {
      out.print( _jspx_html_data[22] );
      out.print(fHeader);
      out.print( _jspx_html_data[23] );
      
    Locale locale = null;
    CommandContext commandContext = null;
    
    commandContext = (CommandContext)request.getAttribute("CommandContext");
    String languageId = null;
    // Without a CommandContext the locale and language stay null; the language bean property below
    // then gets null too.
    if (commandContext != null) {
        locale = commandContext.getLocale();
        languageId = commandContext.getLanguageId().toString();
        Object tempObject = commandContext.getUserId();
        String userId = tempObject.toString();
    }
    
    Hashtable approvalsNLS = (Hashtable)ResourceDirectory.lookup("approvals.approvalsNLS", locale);
    
      
      out.print( _jspx_html_data[24] );
      out.print(UIUtil.getCSSFile(locale));
      out.print( _jspx_html_data[25] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("submissionSearchTitle")));
      out.print( _jspx_html_data[26] );
      // Messages placed inside script go through UIUtil.toJavaScript, while labels placed in
      // markup further down go through UIUtil.toHTML.
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("dateWarning")));
      out.print( _jspx_html_data[27] );
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("yearError")));
      out.print( _jspx_html_data[28] );
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("monthError")));
      out.print( _jspx_html_data[29] );
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("dayError")));
      out.print( _jspx_html_data[30] );
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("reqNumError")));
      out.print( _jspx_html_data[31] );
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("futureDate")));
      out.print( _jspx_html_data[32] );
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("invalidSpec")));
      out.print( _jspx_html_data[33] );
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("searchApprovalSubmissionsBCT")));
      out.print( _jspx_html_data[34] );
       
    // 1 when the bean was created for this page, 0 when it already existed
    int status;
    ApprovalTaskLightListBean tldb = null;
    // Get-or-create under the page context's lock: an existing page-scope bean is reused with
    // status 0; otherwise a new one is instantiated and stored with status 1. A failed
    // instantiation becomes a ServletException naming the class, which reaches the outer catch,
    // not ExceptionHandler.
    synchronized ( pageContext ) {
        tldb = (ApprovalTaskLightListBean)pageContext.getAttribute("approvalTaskListBean",pageContext.PAGE_SCOPE);
        if ( tldb == null  ) {
            status = 1;
            try {
                tldb = (ApprovalTaskLightListBean)java.beans.Beans.instantiate(this.getClass().getClassLoader(),"com.ibm.commerce.approval.beans.ApprovalTaskLightListBean");
            } catch(Exception ex) {
                throw new ServletException(" Cannot create bean of class "+ "com.ibm.commerce.approval.beans.ApprovalTaskLightListBean");
            }
            pageContext.setAttribute("approvalTaskListBean",tldb,pageContext.PAGE_SCOPE);
        } else {
            status = 0;
        }
    };
    // Only a bean created just now is set up: introspect copies request parameters onto properties
    // of the same name, then languageId is set explicitly. Because it comes second, the explicit
    // value wins over a languageId request parameter.
    if ( status == 1 ) {
    
      
      out.print( _jspx_html_data[35] );
      JspRuntimeLibrary.introspect(pageContext.findAttribute("approvalTaskListBean"), request);
      out.print( _jspx_html_data[36] );
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalTaskListBean"),"languageId", languageId );
      out.print( _jspx_html_data[37] );
      
    } 
    
      out.print( _jspx_html_data[38] );
      
    // status is reused here and reassigned on both branches, so the first bean's value cannot leak
    // into this test.
    ApprovalApproversLightListBean tabb = null;
    synchronized ( pageContext ) {
        tabb = (ApprovalApproversLightListBean)pageContext.getAttribute("approvalApproversListBean",pageContext.PAGE_SCOPE);
        if ( tabb == null  ) {
            status = 1;
            try {
                tabb = (ApprovalApproversLightListBean)java.beans.Beans.instantiate(this.getClass().getClassLoader(),"com.ibm.commerce.approval.beans.ApprovalApproversLightListBean");
            } catch(Exception ex) {
                throw new ServletException(" Cannot create bean of class "+ "com.ibm.commerce.approval.beans.ApprovalApproversLightListBean");
            }
            pageContext.setAttribute("approvalApproversListBean",tabb,pageContext.PAGE_SCOPE);
        } else {
            status = 0;
        }
    };
    if ( status == 1 ) {
    
      
      out.print( _jspx_html_data[39] );
      JspRuntimeLibrary.introspect(pageContext.findAttribute("approvalApproversListBean"), request);
      out.print( _jspx_html_data[40] );
      // The fixed value S is set after introspection, so it overrides any request parameter named
      // forWhom.
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalApproversListBean"),"forWhom", "S" );
      out.print( _jspx_html_data[41] );
      
    } 
      out.print( _jspx_html_data[42] );
    ((SmartDataBeanImpl)tabb).setCommandContext ( commandContext );
    // The approver bean gets the command context just before its activation; each bean is
    // activated before its array is read, since the arrays come from activation.
    DataBeanManager.activate(tldb,request);
    ApprovalTaskLightDataBean[] tasks = tldb.getApprovalTaskBeans();
    DataBeanManager.activate(tabb,request);
    ApprovalMemberLightDataBean[] approvers = tabb.getApproverBeans();
    
      
      out.print( _jspx_html_data[43] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("submitterFindTitle")));
      out.print( _jspx_html_data[44] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("requestNumberLabel")));
      out.print( _jspx_html_data[45] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("taskLabel")));
      out.print( _jspx_html_data[46] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("all")));
      out.print( _jspx_html_data[47] );
      
    // Emits one option per task, keyed by flow type id with the escaped description as text; an
    // empty array leaves only the all entry.
    for (int i=0;  i < tasks.length; i++) {
        ApprovalTaskLight task = tasks[i];
        
      
      out.print( _jspx_html_data[48] );
      out.print( task.getFlowTypeId().toString());
      out.print( _jspx_html_data[49] );
      out.print(UIUtil.toHTML(task.getFlowTypeDesc()).trim());
      out.print( _jspx_html_data[50] );
      
    }
    
      out.print( _jspx_html_data[51] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("approverHeader")));
      out.print( _jspx_html_data[52] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("all")));
      out.print( _jspx_html_data[53] );
      
    // Emits one option per approver, keyed by member id with the trimmed, escaped name as text.
    for (int i=0;  i < approvers.length; i++) {
        ApprovalMemberLight approver = approvers[i];
        
      
      out.print( _jspx_html_data[54] );
      out.print( approver.getMemberId().toString());
      out.print( _jspx_html_data[55] );
      out.print(UIUtil.toHTML(approver.getName().trim()));
      out.print( _jspx_html_data[56] );
      
    }
    
      // The status and date-comparison labels come straight from the resource table, so the
      // rendered choices follow the locale.
      out.print( _jspx_html_data[57] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("statusLabel")));
      out.print( _jspx_html_data[58] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("all")));
      out.print( _jspx_html_data[59] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("statusPending")));
      out.print( _jspx_html_data[60] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("statusApproved")));
      out.print( _jspx_html_data[61] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("statusRejected")));
      out.print( _jspx_html_data[62] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("dateLabel")));
      out.print( _jspx_html_data[63] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("none")));
      out.print( _jspx_html_data[64] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("before")));
      out.print( _jspx_html_data[65] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("on_or_before")));
      out.print( _jspx_html_data[66] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("on")));
      out.print( _jspx_html_data[67] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("on_or_after")));
      out.print( _jspx_html_data[68] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("after")));
      out.print( _jspx_html_data[69] );
      out.print(approvalsNLS.get("calendarImgAlt"));
      out.print( _jspx_html_data[70] );
     } 
    catch (Exception e) {
      ExceptionHandler.displayJspException(request, response, e);
       }

      out.print( _jspx_html_data[71] );
    } catch( Exception ex ) {
      // Clearing discards any partial dialog still buffered; without a page context the exception
      // is wrapped in a ServletException that keeps its message and cause.
      if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();  
        if (pageContext == null) throw new ServletException(ex.getMessage(), ex);
        pageContext.handlePageException(ex);
return ;
 } 
    catch( Throwable t ) {
      
        if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();  
        // The Throwable is reduced to a new Exception carrying only its message before it goes to
        // the page context's handler.
        Exception ex = new Exception(t.getMessage());
        if (pageContext == null) throw new ServletException(ex.getMessage(), ex);
        pageContext.handlePageException(ex);
return;
} finally {

       // Runs on every path: the buffered output, or the error page, is flushed, then the page
       // context goes back to the factory that issued it.
       if (out != null)
         out.flush();

 if (_jspxFactory != null)
   _jspxFactory.releasePageContext(pageContext);
    } 
   }
}
