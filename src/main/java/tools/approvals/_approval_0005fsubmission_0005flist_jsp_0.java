/*
 * Renders the HTML list of approval requests submitted for the current command context, filtered
 * by status, flow type, request id, approver and submission date, with sortable columns and
 * paging. _jspService loads the static markup chunks once through _jspx_init, then interleaves
 * them with dynamic output. The dynamic part reads the request parameters, gets or creates the
 * list bean in page scope, sets its filters and sort attribute, activates it through
 * DataBeanManager and writes one table row per result with the comm helpers. Errors in the dynamic
 * part go to ExceptionHandler; anything escaping that goes to the page context's error handling.
 */
package tools.approvals;

import com.ibm.commerce.approval.beans.ApprovalStatusLightDataBean;
import com.ibm.commerce.approval.beans.ApprovalStatusLightListBean;
import com.ibm.commerce.approval.util.ApprovalStatusSortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.DateFormat;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _approval_0005fsubmission_0005flist_jsp_0 extends HttpJspBase {
	/**
	 * Markup chunks indexed 0 to 87 by the print calls below, shared by every instance and filled
	 * by _jspx_init.
	 */
	static char[][] _jspx_html_data = null;
	final static String fHeader = "";
	/**
	 * Volatile so other threads see the flag once it is set; two early requests may both run
	 * _jspx_init, which only reloads and reassigns the same array.
	 */
	private static volatile boolean _jspx_inited = false;
	/**
	 * Deserializes a char[][] from a .dat resource found by the class loader; a missing resource
	 * yields a null stream, which makes the ObjectInputStream constructor throw, so every failure
	 * ends as the same JasperException without its cause.
	 */
	public final void _jspx_init() throws JasperException {
		ObjectInputStream in = null;
		int readChars = 0;
		try {
			InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/approvals/_approval_0005fsubmission_0005flist_jsp_0.dat");
			in = new ObjectInputStream(is);
			_jspx_html_data = (char[][]) in.readObject();	
		} catch(Exception ex){
			throw new JasperException("Unable to open data file");
		} finally {
			if(in != null){
				// A close failure is ignored because the array has already been read.
				try {in.close();} catch (IOException ex) {}
			}
		}
	}
		/**
		 * Guards setBooleanIgnoreException so the servlet init parameter is read only on the first
		 * request.
		 */
		private static boolean checkedAttributeIgnoreException=false;
	    /**
	     * Becomes false only when the init parameter equals "true", ignoring case.
	     */
	    private static boolean throwException=true;
	    private void setBooleanIgnoreException(){
		if(checkedAttributeIgnoreException) return;
		checkedAttributeIgnoreException=true;
		String init=getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if(init != null && init.toLowerCase().equals("true")) throwException=false;
		}
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException{


		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		JspWriter out = null;
		Object page = this;
		// Runs on every request but returns at once after the first.
		setBooleanIgnoreException();
		

		try {
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// Page context without a session, with an 8192-character buffer and auto-flush on.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
			pageContext.getServletContext();
			pageContext.getServletConfig();
			out = pageContext.getOut();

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
out.print(_jspx_html_data[13]);
out.print(_jspx_html_data[14]);
out.print(_jspx_html_data[15]);
out.print(_jspx_html_data[16]);

response.setContentType("text/html;charset=UTF-8");

out.print(_jspx_html_data[17]);

response.setHeader("Pragma","No-cache");

out.print(_jspx_html_data[18]);

response.setDateHeader("Expires",0);

out.print(_jspx_html_data[19]);

response.setHeader("Cache-Control","no-cache");

out.print(_jspx_html_data[20]);
out.print(_jspx_html_data[21]);
out.print(_jspx_html_data[22]);

	// Any exception from here to the end of the list is shown by ExceptionHandler, after which the
	// closing chunk is still printed.
	try {
out.print(_jspx_html_data[23]);
out.print("");
out.print(_jspx_html_data[24]);

String selectDate = null;
boolean hasNumberOfHits = false;

// The CommandContext request attribute is required; if it is absent the NullPointerException lands
// in the inner catch.
CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");
Locale locale = cmdContext.getLocale();
String languageId = cmdContext.getLanguageId().toString();

String numberOfHitsStr = request.getParameter("numberOfHits");
// Defaulting to "" lets the later equals tests on searchStatus run without null checks.
String searchStatus = request.getParameter("searchStatus") == null ? "" : request.getParameter("searchStatus");
String searchFlowType = request.getParameter("searchFlowType");
String searchId = request.getParameter("searchId");
String dateSelect = request.getParameter("dateSelect");
String searchYear = request.getParameter("searchYear");
String searchMonth = request.getParameter("searchMonth");
String searchDay = request.getParameter("searchDay");
String fromFind = request.getParameter("fromFind");
String searchApprover = request.getParameter("searchApprover");
String startIndex = request.getParameter("startindex");
String listSize = request.getParameter("listsize");

// A caller-supplied total is passed to the bean; without one the total is read back from the bean
// after activation.
if (numberOfHitsStr != null && !numberOfHitsStr.equals("")) {
	hasNumberOfHits = true;
}

// Build a yyyy-mm-dd date only when all three parts are numeric and well sized
try {
	if (searchYear != null && searchMonth != null && searchDay != null
			&& (searchYear.length() == 4 && searchMonth.length() == 2 && searchDay.length() == 2)) {
		// The parsed values are discarded; parsing only rejects non-numeric parts, and the
		// NumberFormatException leaves selectDate null.
		Integer.parseInt(searchYear);
		Integer.parseInt(searchMonth);
		Integer.parseInt(searchDay);
		selectDate = searchYear + "-" + searchMonth + "-" + searchDay;
	}
} catch (NumberFormatException ex) {}

// Long date and medium time in the request locale, used for the submit and approve time cells.
DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, locale);

// Localized labels; a missing key gives null to UIUtil and the comm helpers.
Hashtable resources = (Hashtable) ResourceDirectory.lookup("approvals.approvalsNLS", locale);

out.print(_jspx_html_data[25]);
out.print(UIUtil.getCSSFile(locale));
out.print(_jspx_html_data[26]);
out.print(UIUtil.toHTML((String) resources.get("approvalListTitle")));
out.print(_jspx_html_data[27]);

//Create an ApprovalStatusListBean -- which implements the SortedListBean interface
boolean beanCreated = false;
ApprovalStatusLightListBean submissionListBean = null; // 视图中的审批列表submissionListBean 
// A new page context is made per request, so the lookup normally misses and a fresh bean is
// created and stored in page scope.
synchronized(pageContext) { 
   submissionListBean = (ApprovalStatusLightListBean) pageContext.getAttribute("approvalStatusListBean", PageContext.PAGE_SCOPE);
   if (submissionListBean == null) {
       beanCreated = true;
       try {
	 	submissionListBean = (ApprovalStatusLightListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.approval.beans.ApprovalStatusLightListBean");
   	} catch (Exception ex) {
        	throw new ServletException(" Cannot create bean of class com.ibm.commerce.approval.beans.ApprovalStatusLightListBean");
   	}
	pageContext.setAttribute("approvalStatusListBean",submissionListBean, PageContext.PAGE_SCOPE);
   }
}
if (beanCreated) {
out.print(_jspx_html_data[28]);
// Copies request parameters whose names match bean properties, then the explicit values below
// override languageId, startIndex, hitsPerPage and forWhom.
JspRuntimeLibrary.introspect(pageContext.findAttribute("approvalStatusListBean"), request);
out.print(_jspx_html_data[29]);
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalStatusListBean"), "languageId", languageId);
out.print(_jspx_html_data[30]);
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalStatusListBean"), "startIndex", startIndex);
out.print(_jspx_html_data[31]);
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalStatusListBean"), "hitsPerPage", listSize);
out.print(_jspx_html_data[32]);
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalStatusListBean"), "forWhom", "S");
out.print(_jspx_html_data[33]);
}

//Set up sort attribute
out.print(_jspx_html_data[34]);

// An orderby that is missing, empty or the literal "null" leaves the bean's default order; any
// other value is passed to addSorting unchanged.
SortingAttribute sortAtt = new ApprovalStatusSortingAttribute();
String orderbyColumn = request.getParameter("orderby") == null ? "" : request.getParameter("orderby");
if(orderbyColumn == null || orderbyColumn.equals("null") || orderbyColumn.equals("") ) {
    //don't do anything, sort with default
} else {
    sortAtt.addSorting(orderbyColumn, true);
	// LOGONID gets table alias T4 and DESCRIPTION gets T2; every other column gets a null alias.
	if (orderbyColumn.equals("LOGONID"))
		sortAtt.setTableAlias("T4");
	else if (orderbyColumn.equals("DESCRIPTION"))
		sortAtt.setTableAlias("T2");
	else
		sortAtt.setTableAlias(null);
} 
((SortedListBean) submissionListBean).setSortAtt(sortAtt);

// Each filter is set only when its parameter is non-empty, so blank form fields leave the bean's
// defaults.
if(searchStatus != null && (searchStatus.equals("") == false)) {
	submissionListBean.setStatus(searchStatus);
}
if(searchFlowType != null && (searchFlowType.equals("") == false)) {
	submissionListBean.setFlowTypeId(searchFlowType);
}
if(searchId != null && (searchId.equals("") == false)) {
	submissionListBean.setAprvstatusId(searchId);
}
if(searchApprover != null && (searchApprover.equals("") == false)) {
	submissionListBean.setApproverId(searchApprover);
}
// The date filter needs both one of the five comparison operators and a valid selectDate; if
// either is missing, neither dateOp nor submitTime is set.
if(dateSelect != null && (dateSelect.equals("") == false) && 
   (dateSelect.equals("=") || dateSelect.equals(">") || dateSelect.equals("<") || dateSelect.equals(">=") || dateSelect.equals("<=") )
   && selectDate != null && !selectDate.equals("") ){
	submissionListBean.setDateOp(dateSelect);
	submissionListBean.setSubmitTime(selectDate);
}
((SmartDataBeanImpl)submissionListBean).setCommandContext(cmdContext);
if(hasNumberOfHits){
	submissionListBean.setNumberOfHits(numberOfHitsStr);
}
//Execute the bean
DataBeanManager.activate(submissionListBean, request);

// Results exist only after activation, so this read must follow it.
ApprovalStatusLightDataBean approvalStatusBeans []=submissionListBean.getApprovalStatusBeans();
if(!hasNumberOfHits){
	numberOfHitsStr = submissionListBean.getNumberOfHits();
}
// when searching by id, take the status from the first result
if (searchId != null && !searchId.equals("") && approvalStatusBeans.length > 0)  {
	// For an id search the first result's status replaces searchStatus, so the status-dependent
	// columns below match that request.
	searchStatus = approvalStatusBeans[0].getStatus().toString();
}

out.print(_jspx_html_data[35]);
// numberOfHitsStr must be numeric here; a parse failure goes to the inner catch.
out.print(Integer.parseInt(numberOfHitsStr));
out.print(_jspx_html_data[36]);

// fromFind "1" selects the search-results title; anything else, including absence, selects the
// plain list title.
if(fromFind != null && fromFind.equals("1")) {

out.print(_jspx_html_data[37]);
out.print(UIUtil.toJavaScript((String) resources.get("searchSubmissionListTitle")));
out.print(_jspx_html_data[38]);
} else {
out.print(_jspx_html_data[39]);
out.print(UIUtil.toJavaScript((String) resources.get("submissionListTitle")));
out.print(_jspx_html_data[40]);
}

out.print(_jspx_html_data[41]);
out.print(UIUtil.toJavaScript((String) resources.get("approvalDetailsBCT")));
out.print(_jspx_html_data[42]);
out.print(UIUtil.toJavaScript((String) resources.get("submitterSearchBCT")));
out.print(_jspx_html_data[43]);

   // startindex and listsize must be numeric; a listsize of 0 makes the divisions throw
   // ArithmeticException.
   int startViewIndex = Integer.parseInt(startIndex); //page button start
   int dNumVisibleRows = Integer.parseInt(listSize); 
   int rowSelect = 1;
   int numItems = Integer.parseInt(numberOfHitsStr);
   // lastPage is the zero-based index of the last page: 25 hits at 10 rows gives 2; 20 hits gives
   // 2, lowered to 1 because the division is exact; 0 hits gives -1.
   int lastPage = numItems/dNumVisibleRows;
   if (numItems == lastPage*dNumVisibleRows) lastPage--;
   String parameterString = null;
   // With startindex 10 and listsize 10 this gives page 2.
   int currentPage = startViewIndex/dNumVisibleRows + 1;
   String search = null;
   
out.print(_jspx_html_data[44]);
out.print( comm.addControlPanel("approvals.submissionList", lastPage, numItems, locale));
out.print(_jspx_html_data[45]);
out.print( comm.startDlistTable(parameterString) );
out.print(_jspx_html_data[46]);
out.print(  comm.startDlistRowHeading() );
out.print(_jspx_html_data[47]);
out.print( comm.addDlistCheckHeading());
out.print(_jspx_html_data[48]);
// Each heading gets its label, the sort key sent back as orderby, and whether it is the current
// sort column.
out.print( comm.addDlistColumnHeading((String)resources.get("requestNumberHeader"),
                "APRVSTATUS_ID", 
                (orderbyColumn.equals("APRVSTATUS_ID")) ) );
out.print(_jspx_html_data[49]);
out.print( comm.addDlistColumnHeading((String)resources.get("approverHeader"),
                "LOGONID", 
                (orderbyColumn.equals("LOGONID")) ) );
out.print(_jspx_html_data[50]);
out.print( comm.addDlistColumnHeading((String)resources.get("taskHeader"),
                "DESCRIPTION",
                (orderbyColumn.equals("DESCRIPTION")) ) );
out.print(_jspx_html_data[51]);
out.print( comm.addDlistColumnHeading((String)resources.get("statusHeader"),
                "STATUS",
                (orderbyColumn.equals("STATUS")) ));
out.print(_jspx_html_data[52]);
out.print( comm.addDlistColumnHeading((String)resources.get("submissionDateHeader"),
                "SUBMITTIME",
                (orderbyColumn.equals("SUBMITTIME")) ));
out.print(_jspx_html_data[53]);
// Status "1" adds an approve-date heading and "2" a reject-date heading, both sorting on
// ACTIONTIME.
if (searchStatus.equals("1")) { 
out.print(_jspx_html_data[54]);
out.print( comm.addDlistColumnHeading((String)resources.get("approveDateHeader"),
	        "ACTIONTIME",
	        (orderbyColumn.equals("ACTIONTIME")) ));
out.print(_jspx_html_data[55]);
}
out.print(_jspx_html_data[56]);
if (searchStatus.equals("2")) {
out.print(_jspx_html_data[57]);
out.print( comm.addDlistColumnHeading((String)resources.get("rejectDateHeader"),
            "ACTIONTIME",
            (orderbyColumn.equals("ACTIONTIME")) ));
out.print(_jspx_html_data[58]);
}
out.print(_jspx_html_data[59]);
// Any non-empty status other than "0" adds a comment heading, which has no sort key.
if (searchStatus != null && !searchStatus.equals("") && !searchStatus.equals("0")) { 
out.print(_jspx_html_data[60]);
out.print( comm.addDlistColumnHeading((String)resources.get("commentHeader"),
            "none" ,false));
out.print(_jspx_html_data[61]);
}
out.print(_jspx_html_data[62]);
out.print(  comm.endDlistRow() );
out.print(_jspx_html_data[63]);
    // rowSelect starts at 1 and alternates between 1 and 2 for each row.
    for (int i=0; i < approvalStatusBeans.length; i++)
	{ 
	   // 审批的状态，通过，驳回，已提交未审批等。。。
	   String status;
	   // Status codes 0, 1 and 2 map to the pending, approved and rejected labels; any other code
	   // shows an empty cell.
	   switch (approvalStatusBeans[i].getStatus()) {
	   case 0:
	   status = (String)resources.get("statusPending");
	      break;
	   case 1:
	   status = (String)resources.get("statusApproved");
	   	break;
	   case 2:
	   status = (String)resources.get("statusRejected");
	   	break;
	   default:
	   status = "";
	   	break;
	   }

out.print(_jspx_html_data[64]);
out.print( comm.startDlistRow(rowSelect));
out.print(_jspx_html_data[65]);
out.print( comm.addDlistCheck(approvalStatusBeans[i].getId().toString(),
					    "none"));
out.print(_jspx_html_data[66]);
// The id cell links to the submission details dialog, passing the id as aprv_ids.
out.print( comm.addDlistColumn( approvalStatusBeans[i].getId().toString(),
                "javascript:top.setContent(getApprovalDetailsBCT(), '/webapp/wcs/stores/servlet/DialogView?XMLFile=approvals.approvalSubmissionDetailsDialog&amp;aprv_ids=" + approvalStatusBeans[i].getId().toString() + "',true)" ) );
out.print(_jspx_html_data[67]);
out.print( comm.addDlistColumn( UIUtil.toHTML(approvalStatusBeans[i].getName()), "none"));
out.print(_jspx_html_data[68]);
out.print( comm.addDlistColumn( UIUtil.toHTML(approvalStatusBeans[i].getFlowTypeDesc()), "none"));
out.print(_jspx_html_data[69]);
out.print( comm.addDlistColumn( UIUtil.toHTML(status), "none"));
out.print(_jspx_html_data[70]);
out.print( comm.addDlistColumn( df.format(approvalStatusBeans[i].getSubmitTime()), "none"));
out.print(_jspx_html_data[71]);
// Same test as the comment heading; for status 1 or 2 the action time and comment cells line up
// with the two extra headings.
if (searchStatus != null && !searchStatus.equals("") && !searchStatus.equals("0")) {  
out.print(_jspx_html_data[72]);
out.print( comm.addDlistColumn( df.format(approvalStatusBeans[i].getApproveTime()), "none"));
out.print(_jspx_html_data[73]);
out.print( comm.addDlistColumn( UIUtil.toHTML(approvalStatusBeans[i].getComment()), "none"));
out.print(_jspx_html_data[74]);
}
out.print(_jspx_html_data[75]);
out.print(  comm.endDlistRow() );
out.print(_jspx_html_data[76]);
	   rowSelect = (rowSelect == 1 ? 2 : 1);
	}
out.print(_jspx_html_data[77]);
out.print( comm.endDlistTable() );
out.print(_jspx_html_data[78]);
out.print( languageId );
out.print(_jspx_html_data[79]);
// Zero hits also prints the localized empty-list message below the table.
if(Integer.parseInt(numberOfHitsStr)==0){
out.print(_jspx_html_data[80]);
out.println( UIUtil.toHTML((String) resources.get("emptySubmissionList")));
}
out.print(_jspx_html_data[81]);
// The total is written out only when it came from the bean instead of from the request.
if(!hasNumberOfHits) {
out.print(_jspx_html_data[82]);
out.print(numberOfHitsStr);
out.print(_jspx_html_data[83]);
}
// Outside a search, the next status is searchStatus plus one, for example "1" gives "2", and an
// empty status gives "0"; a non-numeric status throws into the inner catch.
if(fromFind == null || !fromFind.equals("1")) {
	String nextSubmitStatus;
	if(searchStatus!=null && !searchStatus.equals("")) {
		nextSubmitStatus = (new Integer(Integer.parseInt(searchStatus)+1)).toString();
	} else {
		nextSubmitStatus = "0";
	}
out.print(_jspx_html_data[84]);
out.print(nextSubmitStatus);
out.print(_jspx_html_data[85]);
}
out.print(_jspx_html_data[86]);

	} 
	catch(Exception e)
	{
  	// Shows the error through the commerce exception handler instead of aborting the response.
  	ExceptionHandler.displayJspException(request, response, e);
	}

// Printed whether or not the dynamic section failed.
out.print(_jspx_html_data[87]);
} catch( Exception ex ) {
                // Discards any buffered partial output before handing the exception to the page's
                // error handling; without a page context it is rethrown as a ServletException.
                if ( out != null && out.getBufferSize() != 0 )
                    out.clearBuffer();
                  if (pageContext == null) throw new ServletException(ex);
                  pageContext.handlePageException( ex );
                 return;
            } catch( Throwable ex1 ) { 
                if ( out != null && out.getBufferSize() != 0 )
                    out.clearBuffer();
                if (pageContext == null) throw new ServletException(ex1);
                // Non-Exception throwables are rewrapped keeping only their message.
                pageContext.handlePageException( new Exception ( ex1.getMessage() ) );
                return;
            } finally { 
                if ( out != null ) {
                    out.flush();                
                }
            
                // Flushing and releasing the page context happen on every path, including after an
                // error has been handled.
                if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
            }
			}
}
