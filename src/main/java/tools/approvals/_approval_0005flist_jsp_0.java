/*
 * Serves a paged, sortable list of approval requests as an HTML page. On each request, _jspService
 * makes sure the static markup fragments have been loaded once through _jspx_init. It then reads
 * the command context and search parameters, configures an ApprovalStatusLightListBean with
 * sorting, status and filter criteria, and activates it through DataBeanManager. The stored
 * fragments are printed in order, mixed with column headings and one row per returned approval
 * status. Paging totals come back from the request on later pages and come from the bean on a
 * first view. setBooleanIgnoreException reads a servlet init parameter into static flags once per
 * class.
 */
package tools.approvals;

import com.ibm.commerce.approval.beans.ApprovalStatusLightDataBean;
import com.ibm.commerce.approval.beans.ApprovalStatusLightListBean;
import com.ibm.commerce.approval.util.ApprovalStatusSortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

/**
 * Extends Jasper's HttpJspBase, whose service entry point calls _jspService; all state the class
 * keeps is in static fields shared by every instance.
 */
public class _approval_0005flist_jsp_0 extends HttpJspBase {


  public _approval_0005flist_jsp_0() {
  }

  /**
   * Static markup fragments, printed by _jspService at indexes 0 to 103 in order; null until
   * _jspx_init succeeds.
   */
  static char[][] _jspx_html_data = null;
  /**
   * Printed between fragments 23 and 24; being empty, it adds nothing to the output.
   */
  static final String fHeader = "";
  /**
   * Set only after _jspx_init returns without throwing, so a failed load is tried again on the
   * next request; volatile so a true value written by one request thread is seen by the others.
   */
  private static volatile boolean _jspx_inited = false;

  // loads the static page fragments from the data file
  public final void _jspx_init() throws JasperException {
	ObjectInputStream input = null;
	try {
		// getResourceAsStream returns null when the resource is absent, and the ObjectInputStream
		// constructor then throws, which lands in the catch below like any read or cast failure.
		InputStream dataStream = getClass().getClassLoader()
				.getResourceAsStream("tools/approvals/_approval_0005flist_jsp_0.dat");
		input = new ObjectInputStream(dataStream);
		_jspx_html_data = (char[][])input.readObject();
    } catch (Exception ex) {
		// Every failure, including an unknown class or a wrong array type, becomes a
		// JasperException with this fixed message; the cause is not attached.
		throw new JasperException("Unable to open data file");
	} finally {
		// Closing the object stream also closes the resource stream; an IOException from close is
		// dropped so it cannot replace the outcome of the read.
		try { if (input != null) input.close(); } catch (IOException ex) { }
	}
  }

  /**
   * The outer try covers setup and loading. The inner try, from fragment 23 on, sends any
   * Exception from the page logic to ExceptionHandler.displayJspException and then returns, so
   * only failures before that point reach the outer handlers.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;

	// Does real work only on the first request; every later call returns at once.
	setBooleanIgnoreException();

    try {
		if (!_jspx_inited) {
			_jspx_init();
			_jspx_inited = true;
		}
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The page context has an 8192-char buffer with autoflush, so the content type and cache
      // headers set at 95 to 101 take effect only while the fragments printed before them are
      // still uncommitted in that buffer.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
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
      // An Expires date of 0 is the epoch, so caches treat the page as already stale.
      response.setDateHeader("Expires",0);
      out.print(_jspx_html_data[19]);
      response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
	try {
      out.print(_jspx_html_data[23]);
      out.print(    fHeader     );
      out.print(_jspx_html_data[24]);

   CommandContext commandContext = null;

   boolean singleSearch = false;

	// If the request carries no CommandContext attribute, the getLocale call below throws a
	// NullPointerException, which the inner catch hands to ExceptionHandler.
	commandContext = (CommandContext)request.getAttribute("CommandContext");

	Locale topLocale = commandContext.getLocale();
	
    String languageId = commandContext.getLanguageId().toString();

    // Compared later with the single approver's id to decide whether the approver column is shown.
    long userId = commandContext.getUserId();

String searchStatus = null;
String searchFlowType = null;
String searchId = null;
String dateSelect = null;

     // startindex and listsize are later parsed with Integer.parseInt, so a missing or non-numeric
     // value raises NumberFormatException into the inner catch.
     String startIndex = request.getParameter("startindex");
     String numberOfHits = request.getParameter("numberOfHits");
     String numberOfDistinctApprovers = request.getParameter("numberOfDistinctApprovers");
     String listSize = request.getParameter("listsize");
     String resultMsg = request.getParameter("resultmsg"); //message for action result
	searchStatus = request.getParameter("searchStatus");
	searchFlowType = request.getParameter("searchFlowType");
	searchId = request.getParameter("searchId");
	dateSelect = request.getParameter("dateSelect");
	String searchYear = request.getParameter("searchYear");
	String searchMonth = request.getParameter("searchMonth");
	String searchDay = request.getParameter("searchDay");
	String fromFind = request.getParameter("fromFind");
	String searchSubmitter = request.getParameter("searchSubmitter");
	String searchApprover = request.getParameter("searchApprover");

	String submitTime = null;
	
	boolean hitsGiven = false;
	// A non-empty numberOfHits means this request pages through an earlier result, so the bean is
	// given the count instead of reporting it.
	if (numberOfHits != null && !numberOfHits.equals(""))
	{
		hitsGiven = true;
	}

	// without a status or request id, list the pending requests
	if ((searchStatus == null || searchStatus.equals("")) &&
		(searchId == null || searchId.equals("")))
	{
		searchStatus = "0";
	}

	// singleSearch picks the second empty-list message at the end. It is true for any status other
	// than "0" and is also set by each filter applied below; for example, status "1" with no
	// filters gives true.
	if (searchStatus == null || !searchStatus.equals("0"))
	{
		singleSearch = true;
	}

	// build the date string from year, month, and day
	try
	{
		// All three parts must be present and exactly four, two and two characters long. They are
		// parsed only to reject non-numbers, and the original strings are joined with hyphens, so
		// a month of "7" is dropped for its length.
		if ((searchYear != null)
			&& (searchMonth != null)
			&& (searchDay != null))
		{
			if ((searchYear.length() == 4)
				&& (searchMonth.length() == 2)
				&& (searchDay.length() == 2))
			{
					Integer.parseInt(searchYear);
					Integer.parseInt(searchMonth);
					Integer.parseInt(searchDay);
					String timeStr = searchYear + "-" + searchMonth + "-" + searchDay;

					submitTime = timeStr;
			}
		}
	}
	catch (NumberFormatException nfe)
	{
		// a non-numeric date is ignored
	}
	
	// formatter for date
    DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, topLocale);
	// Localized strings for the context locale, read by key throughout the page; a missing key
	// yields null.
	Hashtable rloc = (Hashtable)ResourceDirectory.lookup("approvals.approvalsNLS", topLocale);
      out.print(_jspx_html_data[25]);
      out.print( UIUtil.getCSSFile(topLocale) );
      out.print(_jspx_html_data[26]);
      out.print( UIUtil.toHTML((String)rloc.get("approvalListTitle")) );
      out.print(_jspx_html_data[27]);

	// Instantiate a dlist bean - this one has the results
	ApprovalStatusLightListBean approvalStatusListBean;
	// True only when the bean is created here; request parameters and the fixed properties are
	// applied only in that case.
	boolean _jspx_th_charon_dbean_ApprovalStatusLightListBean_0_created = false;
	// The lookup and the setAttribute run under one lock on pageContext, so the check and the
	// store happen together.
	synchronized (pageContext) {
		approvalStatusListBean = (ApprovalStatusLightListBean) pageContext.getAttribute ("approvalStatusListBean", PageContext.PAGE_SCOPE);
		if (approvalStatusListBean == null){
			_jspx_th_charon_dbean_ApprovalStatusLightListBean_0_created = true;
			String _jspx_th_charon_dbean_ApprovalStatusLightListBean_0_beanName = "com.ibm.commerce.approval.beans.ApprovalStatusLightListBean";
			try {
				// Beans.instantiate loads the class by name through this class's loader; any
				// failure is replaced by a ServletException without its cause.
				approvalStatusListBean = (ApprovalStatusLightListBean) java.beans.Beans.instantiate(getClass().getClassLoader(), _jspx_th_charon_dbean_ApprovalStatusLightListBean_0_beanName);
			} catch (Exception e) {
				throw new ServletException(" Cannot create bean of class " + _jspx_th_charon_dbean_ApprovalStatusLightListBean_0_beanName);
			}
			pageContext.setAttribute("approvalStatusListBean", approvalStatusListBean, PageContext.PAGE_SCOPE);
		}
	}
	if ( _jspx_th_charon_dbean_ApprovalStatusLightListBean_0_created ) {
      out.print(_jspx_html_data[28]);
      // introspect copies each request parameter whose name matches a bean property onto the bean.
      // The explicit settings that follow run after it, so they override a parameter of the same
      // name.
      JspRuntimeLibrary.introspect(pageContext.findAttribute("approvalStatusListBean"), request);
      out.print(_jspx_html_data[29]);
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalStatusListBean"), "languageId", languageId);
      out.print(_jspx_html_data[30]);
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalStatusListBean"), "startIndex", startIndex);
      out.print(_jspx_html_data[31]);
      // Takes the raw listsize parameter, the same value that is parsed later as pageSize.
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalStatusListBean"), "hitsPerPage", request.getParameter("listsize"));
      out.print(_jspx_html_data[32]);
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("approvalStatusListBean"), "forWhom", "A");
      out.print(_jspx_html_data[33]);
	}
      out.print(_jspx_html_data[34]);
	SortingAttribute sortAttribute = new ApprovalStatusSortingAttribute();

    // sort ascending by the requested column
    String attribute = request.getParameter("orderby");

	// Besides null and empty, the literal "null" is treated as no sort column; out.print writes
	// that literal for a null attribute at 390.
	if (attribute != null && !attribute.equals("null") && !attribute.equals(""))
	{

		// LOGONID1 and LOGONID2 both sort on LOGONID, but with the aliases T4 and T6. They match
		// the submitter and approver headings emitted at 421 and 425.
		if (attribute.equals("LOGONID1"))
		{
			sortAttribute.addSorting("LOGONID", true);
			((ApprovalStatusSortingAttribute)sortAttribute).setTableAlias("T4");
	    }
		else if (attribute.equals("LOGONID2"))
		{

			sortAttribute.addSorting("LOGONID", true);
			((ApprovalStatusSortingAttribute)sortAttribute).setTableAlias("T6");
	    }
	
		else   // other columns sorted, none for composite
		{
	    	// Any other value is used unchanged as the column name. Only DESCRIPTION gets an
	    	// alias, T2; the rest clear it, so orderby=SUBMITTIME sorts SUBMITTIME with a null
	    	// alias.
	    	sortAttribute.addSorting(attribute, true);
	    	if (attribute.equals("DESCRIPTION"))
	    	{
	    		((ApprovalStatusSortingAttribute)sortAttribute).setTableAlias("T2");
	    	}
	    	else
	    	{
	    		((ApprovalStatusSortingAttribute)sortAttribute).setTableAlias(null);
	    	}

	    }
	}

	// With no usable orderby, the bean still receives a sorting attribute, but one with no sort
	// columns added.
	approvalStatusListBean.setSortAtt (sortAttribute);

	// After the default at 155, this can be null or empty only when a searchId was supplied.
	approvalStatusListBean.setStatus (searchStatus);

	// add search criteria
	if (searchFlowType != null && !searchFlowType.equals(""))
	{
		// Each filter below is set only when non-empty, and each one marks the search as
		// singleSearch.
		approvalStatusListBean.setFlowTypeId (searchFlowType);
		singleSearch = true;
	}

	if (searchId != null && !searchId.equals(""))
	{
		approvalStatusListBean.setAprvstatusId (searchId);
		singleSearch = true;
	}

	if (searchSubmitter != null && !searchSubmitter.equals(""))
	{
		approvalStatusListBean.setSubmitterId (searchSubmitter);
		singleSearch = true;
	}

	if (searchApprover != null && !searchApprover.equals(""))
	{
		approvalStatusListBean.setApproverId (searchApprover);
		singleSearch = true;
	}

	if (dateSelect != null && !dateSelect.equals(""))
	{
		// Only these five operators are accepted, and only when submitTime was built above;
		// otherwise the date filter is left out without notice.
		if ((dateSelect.equals("="))
			|| (dateSelect.equals(">"))
			|| (dateSelect.equals("<"))
			|| (dateSelect.equals(">="))
			|| (dateSelect.equals("<=")))

		{
			if (submitTime != null && (!submitTime.equals("")))
			{
				approvalStatusListBean.setDateOp (dateSelect);
			    approvalStatusListBean.setSubmitTime (submitTime);
				singleSearch = true;
			}
		}
	}
	
	// separate the execution from the settings
	approvalStatusListBean.setCommandContext(commandContext);

	// if page is navigated, get the number of hits from the previous
	// list, then the listbean is told to just return the next 'n'
	// hits (where 'n' is listsize).
	if (hitsGiven)
	{
		// The bean receives the count as the unparsed request string.
		approvalStatusListBean.setNumberOfHits(numberOfHits);
	}


   // activate the list bean
    DataBeanManager.activate(approvalStatusListBean, request);
  	// The result array is read only after activate, which runs the configured query.
  	ApprovalStatusLightDataBean[] aprvstatusList =
  		(ApprovalStatusLightDataBean[]) approvalStatusListBean.getApprovalStatusBeans();
	if(hitsGiven == false) // meaning no paged navigation, so take
  							//       the numberofhits from bean (approvalStatusListBean)
  	{
  		// On a first view both counts come from the bean. When hitsGiven is true,
  		// numberOfDistinctApprovers must arrive as a request parameter, because it is parsed next.
  		numberOfHits = approvalStatusListBean.getNumberOfHits();
  		numberOfDistinctApprovers = approvalStatusListBean.getNumberOfDistinctApprovers();
  	}
  	// More than one distinct approver shows the approver column; zero leaves it hidden.
  	int numApprovers = Integer.parseInt(numberOfDistinctApprovers);
  	boolean displayApprover = false;

	if (numApprovers > 1)
  	{
  		displayApprover = true;
  	}
  	else if (numApprovers == 1)
  	{
  		// if the user wants to see only his own
  		// request, it will still be redundant to display
  		// 'me' under approver column.
  		
  		// therefore, if the single approver is userId, don't show.
  	    //       otherwise, show.
  		if (aprvstatusList[0].getApproverId().longValue() != userId)
  		{
  			displayApprover = true;
  		}
  	}
  
  	// a search by request id takes the status of the found request
  	if (searchId != null && !searchId.equals("") &&
  		aprvstatusList.length > 0)
  	{
  		// After a lookup by id, searchStatus takes the found request's status, so the date and
  		// comment columns chosen below fit that request.
  		searchStatus = aprvstatusList[0].getStatus().toString();
  	}

  	int pageStart = Integer.parseInt(startIndex);
  	int pageSize = Integer.parseInt(listSize);
  	int i = 1; // used to give rows alternate color

  	int total = Integer.parseInt(numberOfHits);
  	// Gives the last zero-based page index. For example, total 25 and pageSize 10 give 2; total 20
  	// gives 2, which drops to 1; total 0 gives -1. A pageSize of 0 throws ArithmeticException into
  	// the inner catch.
  	int endPage = total/pageSize;

  	if (total == pageSize * endPage)
  	{
  		endPage--;
  	}

  	String empty = null;
  	// For example, pageStart 20 and pageSize 10 give page 3.
  	int currentPage = pageStart / pageSize + 1;

      out.print(_jspx_html_data[35]);
// A fromFind of "1" selects the search-result title instead of the plain list title.
if (fromFind != null && fromFind.equals("1"))
	{
      out.print(_jspx_html_data[36]);
      out.print( UIUtil.toJavaScript((String)rloc.get("searchApprovalListTitle")) );
      out.print(_jspx_html_data[37]);
}
else
{
      out.print(_jspx_html_data[38]);
      out.print( UIUtil.toJavaScript((String)rloc.get("approvalListTitle")) );
      out.print(_jspx_html_data[39]);
}
      out.print(_jspx_html_data[40]);
      out.print(numberOfHits);
      out.print(_jspx_html_data[41]);
      out.print(attribute == null ? null : UIUtil.toJavaScript(attribute));
      // Emptied after printing, so the equals calls in the headings below cannot throw on null.
      if (attribute == null) attribute = "";
      out.print(_jspx_html_data[42]);
      out.print(listSize);
      out.print(_jspx_html_data[43]);
if(searchStatus == null || !searchStatus.equals("0")) {
      out.print(_jspx_html_data[44]);
} else {
      out.print(_jspx_html_data[45]);
}
      out.print(_jspx_html_data[46]);
      out.print(languageId);
      out.print(_jspx_html_data[47]);
      out.print(UIUtil.toJavaScript((String)rloc.get("approvalCommentsBCT")));
      out.print(_jspx_html_data[48]);
      out.print(UIUtil.toJavaScript((String)rloc.get("rejectionCommentsBCT")));
      out.print(_jspx_html_data[49]);
      out.print(UIUtil.toJavaScript((String)rloc.get("approvalDetailsBCT")));
      out.print(_jspx_html_data[50]);
      out.print(UIUtil.toJavaScript((String)rloc.get("approverSearchBCT")));
      out.print(_jspx_html_data[51]);
      out.print(  comm.addControlPanel("approvals.approvalList", endPage, total, topLocale)  );
      out.print(_jspx_html_data[52]);
      out.print(  comm.startDlistTable(empty)  );
      out.print(_jspx_html_data[53]);
      out.print(  comm.startDlistRowHeading()  );
      out.print(_jspx_html_data[54]);
      out.print(  comm.addDlistCheckHeading()  );
      out.print(_jspx_html_data[55]);
      // Each sortable heading carries the orderby key that comes back in a later request and a
      // flag saying whether it is the current sort column.
      out.print(  comm.addDlistColumnHeading((String)rloc.get("requestNumberHeader"), "APRVSTATUS_ID", attribute.equals("APRVSTATUS_ID")) );
      out.print(_jspx_html_data[56]);
      out.print(  comm.addDlistColumnHeading((String)rloc.get("submitterHeader"), "LOGONID1", attribute.equals("LOGONID1"))  );
      out.print(_jspx_html_data[57]);
if(displayApprover) {
      out.print(_jspx_html_data[58]);
      out.print(  comm.addDlistColumnHeading((String)rloc.get("approverHeader"), "LOGONID2", attribute.equals("LOGONID2"))  );
      out.print(_jspx_html_data[59]);
} 
      out.print(_jspx_html_data[60]);
      out.print(  comm.addDlistColumnHeading((String)rloc.get("taskHeader"), "DESCRIPTION", attribute.equals("DESCRIPTION"))  );
      out.print(_jspx_html_data[61]);
      out.print(  comm.addDlistColumnHeading((String)rloc.get("statusHeader"), "none", false)  );
      out.print(_jspx_html_data[62]);
      out.print(  comm.addDlistColumnHeading((String)rloc.get("submissionDateHeader"), "SUBMITTIME", attribute.equals("SUBMITTIME"))  );
      out.print(_jspx_html_data[63]);
// The approve date heading appears only for status "1" and the reject date heading only for "2";
// both sort on ACTIONTIME.
if(searchStatus != null && searchStatus.equals("1")) {
      out.print(_jspx_html_data[64]);
      out.print(  comm.addDlistColumnHeading((String)rloc.get("approveDateHeader"), "ACTIONTIME", attribute.equals("ACTIONTIME"))  );
      out.print(_jspx_html_data[65]);
} 
      out.print(_jspx_html_data[66]);
if(searchStatus != null && searchStatus.equals("2")) {
      out.print(_jspx_html_data[67]);
      out.print(  comm.addDlistColumnHeading((String)rloc.get("rejectDateHeader"), "ACTIONTIME", attribute.equals("ACTIONTIME"))  );
      out.print(_jspx_html_data[68]);
}
      out.print(_jspx_html_data[69]);
// For status "1" or "2", the one date heading plus this comment heading match the two cells each
// row adds under the same condition at 497.
if(searchStatus != null && !searchStatus.equals("") && !searchStatus.equals("0")) {
      out.print(_jspx_html_data[70]);
      out.print(  comm.addDlistColumnHeading((String)rloc.get("commentHeader"), "none", false) );
      out.print(_jspx_html_data[71]);
}
      out.print(_jspx_html_data[72]);
      out.print(  comm.endDlistRow()  );
      out.print(_jspx_html_data[73]);

for (int n = 0; n < aprvstatusList.length; n++)
{
	String status = "";
	// 0 = pending, 1 = approved, 2 = rejected
	switch (aprvstatusList[n].getStatus().intValue())
	{
		case 0:
			status = (String)rloc.get("statusPending");
			break;
		case 1:
			status = (String)rloc.get("statusApproved");
			break;
		case 2:
			status = (String)rloc.get("statusRejected");
			break;
		default:
			// An unknown status code shows an empty status cell.
			status = "";
			break;
	}

      out.print(_jspx_html_data[74]);
      // Receives 1 for the first row, then alternates 2, 1, 2 as toggled at the end of the loop.
      out.print(  comm.startDlistRow(i)  );
      out.print(_jspx_html_data[75]);
      out.print(  comm.addDlistCheck(aprvstatusList[n].getId().toString(), "none") );
      out.print(_jspx_html_data[76]);
      // The request id is both the cell text and the argument of the processDetails link.
      out.print(  comm.addDlistColumn(aprvstatusList[n].getId().toString(), "javascript:processDetails(" + aprvstatusList[n].getId().toString() + ")")  );
      out.print(_jspx_html_data[77]);
      out.print(  comm.addDlistColumn(UIUtil.toHTML(aprvstatusList[n].getSubmitterName()), "none")  );
      out.print(_jspx_html_data[78]);
if(displayApprover) {
      out.print(_jspx_html_data[79]);
      out.print(  comm.addDlistColumn(UIUtil.toHTML(aprvstatusList[n].getApproverName()), "none")  );
      out.print(_jspx_html_data[80]);
}
      out.print(_jspx_html_data[81]);
      out.print(  comm.addDlistColumn(UIUtil.toHTML(aprvstatusList[n].getFlowTypeDesc()), "none")  );
      out.print(_jspx_html_data[82]);
      out.print(  comm.addDlistColumn(UIUtil.toHTML(status), "none")  );
      out.print(_jspx_html_data[83]);
      // Uses the formatter built earlier: LONG date and MEDIUM time in the context locale.
      out.print(  comm.addDlistColumn(dateFormatter.format(aprvstatusList[n].getSubmitTime()), "none")  );
      out.print(_jspx_html_data[84]);
if(searchStatus != null && !searchStatus.equals("") && !searchStatus.equals("0")) {
      out.print(_jspx_html_data[85]);
      // getApproveTime fills the single date column, whether its heading reads approve date or
      // reject date.
      out.print(  comm.addDlistColumn(dateFormatter.format(aprvstatusList[n].getApproveTime()), "none")  );
      out.print(_jspx_html_data[86]);
      out.print(  comm.addDlistColumn(UIUtil.toHTML(aprvstatusList[n].getComment()), "none")  );
      out.print(_jspx_html_data[87]);
}
      out.print(_jspx_html_data[88]);
      out.print(  comm.endDlistRow()  );
      out.print(_jspx_html_data[89]);
     	if (i == 1)
	{
		i = 2;
	}
	else
	{
		i = 1;
	}
}

      out.print(_jspx_html_data[90]);
      out.print(  comm.endDlistTable()  );
      out.print(_jspx_html_data[91]);
// numberOfHits is parsed again here. Zero hits shows emptyApprovalList when singleSearch is false
// and emptyApprovalList2 otherwise.
if (Integer.parseInt(numberOfHits) == 0)
{
      out.print(_jspx_html_data[92]);
if (singleSearch == false)
{
			out.println(UIUtil.toHTML((String)rloc.get("emptyApprovalList")));
		}
		else
		{
			out.println(UIUtil.toHTML((String)rloc.get("emptyApprovalList2")));
		}
}
      out.print(_jspx_html_data[93]);
if (fromFind != null && fromFind.equals("1") && (searchStatus == null || !searchStatus.equals("0")))
{
      out.print(_jspx_html_data[94]);
}
if (fromFind == null || !fromFind.equals("1"))
{
      out.print(_jspx_html_data[95]);
      // Written only outside find mode; a null status prints as "null".
      out.print(searchStatus == null ? null : UIUtil.toJavaScript(searchStatus));
      out.print(_jspx_html_data[96]);
}
      out.print(_jspx_html_data[97]);
if (resultMsg != null && !resultMsg.equals(""))
 {
      out.print(_jspx_html_data[98]);
      // The resultmsg parameter is used as a key into rloc; an unknown key prints "null".
      out.print(rloc.get(resultMsg));
      out.print(_jspx_html_data[99]);
}
// The two counts are written only on a first view, when they came from the bean rather than from
// the request.
if (hitsGiven == false )
{
      out.print(_jspx_html_data[100]);
      out.print(numberOfHits);
      out.print(_jspx_html_data[101]);
      out.print(numberOfDistinctApprovers);
      out.print(_jspx_html_data[102]);
}
      out.print(_jspx_html_data[103]);
	} catch ( Exception e ) {
	  // After the error is displayed, control reaches the return, and the outer finally still
	  // flushes and releases the page context.
	  ExceptionHandler.displayJspException(request,response,e);
	}
      return;
    } catch (Exception e) {
      // Any buffered page output is discarded, so handlePageException starts with an empty buffer.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch (Throwable e) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // A non-Exception Throwable is wrapped in a new Exception that carries only its message.
      pageContext.handlePageException(new Exception(e.getMessage()));
    } finally {
	  // Runs on the normal return too, flushing the writer and releasing the page context obtained
	  // at 73.
	  if (out != null)
	  	out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    // reads the jsp.repeatTag.ignoreException init parameter once; until then exceptions are thrown
    private void setBooleanIgnoreException()
    {
        // The flags are static, so the init parameter is read once per class, not once per
        // instance.
        if(checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        // Only a value equal to "true", ignoring case, clears throwException; any other value, or
        // none, leaves it true.
        if(value != null && value.toLowerCase().equals("true"))
            throwException = false;
    }


}
