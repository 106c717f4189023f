/*
 * Renders a paged, sortable HTML list of approval flows with a flow-type filter. Static page text
 * is deserialized once per class and printed chunk by chunk in _jspService, interleaved with
 * dynamic values. The request's command context supplies the locale, store, language and the
 * user's first ancestor. Page-scoped flow and flow-type list beans are reused or created, then
 * activated. One table row is printed per flow in the requested window, showing whether the flow
 * is selected for this store and ancestor, only for the default store, or not at all. Commerce
 * system errors go to the commerce exception handler; other failures go to the page context.
 */
package tools.ubf_0005fapprovals;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.ubf.beans.FlowAdminDataBean;
import com.ibm.commerce.ubf.beans.FlowDataBean;
import com.ibm.commerce.ubf.beans.FlowDescriptionDataBean;
import com.ibm.commerce.ubf.beans.FlowListBean;
import com.ibm.commerce.ubf.beans.FlowTypeDataBean;
import com.ibm.commerce.ubf.beans.FlowTypeDescriptionDataBean;
import com.ibm.commerce.ubf.util.FlowSortingAttribute;

import java.beans.Beans;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * _jspService prints the static markup held in _jspx_html_data by index, in order, between dynamic
 * values.
 */
public class _FlowAdminDynamicList_jsp_0 extends HttpJspBase {


    public _FlowAdminDynamicList_jsp_0( ) {
    }
    /**
     * Set only after _jspx_init succeeds, so later requests skip reloading; volatile so other
     * request threads see the write.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Reads the char[][] of static page text from a serialized resource next to this class on the
     * class path; any failure, including a missing resource, becomes a JasperException with a
     * fixed message and without the original exception.
     */
    public final void _jspx_init() throws JasperException {
	ObjectInputStream ois = null;
	int index = 0;
	try {
	    InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/ubf_0005fapprovals/_FlowAdminDynamicList_jsp_0.dat");
	    ois = new ObjectInputStream(is);
	    _jspx_html_data = (char[][]) ois.readObject();
	} catch(Exception ex){
	    throw new JasperException("Unable to open data file");
	}
	finally {
	    // The stream is closed whether or not reading succeeded; a failure to close is ignored.
	    if (ois != null) {
		try {
		    ois.close();
		} catch (IOException io) {
			// ignore
		}
	    }
	}
    }

    /**
     * Null until _jspx_init runs; _jspService then reads chunks 0 to 76 in order.
     */
    static char[][] _jspx_html_data = null;
    final static String _jspx_html_dir = "";

    /**
     * Static, so the init parameter is read once per class rather than once per request.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;


    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
	JspWriter out = null;

	setBooleanIgnoreException();

	try {
	    // Loads the static text before the first chunk is printed; because the flag is set only
	    // after loading succeeds, a failed load is retried on the next request.
	    if (!_jspx_inited) {
		_jspx_init();
		_jspx_inited = true;
	    }

            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Page context with no session, an 8192-character buffer and auto flush; out is taken
            // from it.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);

	    pageContext.getServletContext();
	    pageContext.getServletConfig();
	    out = pageContext.getOut();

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
out.print( _jspx_html_data[16] );
 // Replaces the charset set earlier; under the servlet API this applies only if the response has
 // not been committed yet.
 response.setContentType("text/html;charset=UTF-8"); 
out.print( _jspx_html_data[17] );
 // These three headers ask browsers and proxies not to cache the list.
 response.setHeader("Pragma","No-cache"); 
out.print( _jspx_html_data[18] );
 response.setDateHeader("Expires", 0); 
out.print( _jspx_html_data[19] );
 response.setHeader("Cache-Control","no-cache"); 
out.print( _jspx_html_data[20] );
out.print( _jspx_html_data[21] );
out.print( _jspx_html_data[22] );
// Only ECSystemException is handled by this inner try; any other failure falls through to the
// outer catch.
try {
out.print( _jspx_html_data[23] );
out.print( "" );
out.print( _jspx_html_data[24] );
 
Locale jLocale = null;
String storeId = null;
String languageId = null;

// retrieve the commandContext and locale
CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");

String ancestorId = null;
// Without a command context, the locale, store, language and ancestor ids all stay null.
if (commandContext != null)
{
	jLocale = commandContext.getLocale();
	storeId = commandContext.getStoreId().toString();
	languageId = commandContext.getLanguageId().toString();
	commandContext.getUserId().toString();
	Long[] ancestors = commandContext.getUser().getAncestors();
	// Only the user's first ancestor is used as the member id when checking selection; with no
	// ancestors, ancestorId stays null.
	if (ancestors != null && ancestors.length > 0)
	{
		ancestorId = ancestors[0].toString();
	}
}

// Used as a resource bundle key near the end of the page, not printed as given.
String userResultMessage = request.getParameter( "resultmsg" );

String searchFlowType = request.getParameter("searchFlowType");
// A missing or empty filter means all flow types.
if ( (searchFlowType==null) || (searchFlowType.equals("")) ){
	searchFlowType = "All";
}

final String ALL_FLOW_TYPES = "All";
String selectedFlowType = searchFlowType;

// Setup the Locale specific resources.
Hashtable resourceBundle = (Hashtable) ResourceDirectory.lookup("ubfapprovals.flowAdminNLS", jLocale);
out.print( _jspx_html_data[25] );
 out.print(UIUtil.getCSSFile(jLocale)); 
out.print( _jspx_html_data[26] );
 out.print(resourceBundle.get("flowAdminListTitle")); 
out.print( _jspx_html_data[27] );
 
	FlowListBean flowListBean = null;
	boolean flowListIsNew = false;
	// Reuses a flowList bean already in page scope or creates and stores one; the flag records
	// which happened, so that only a new bean is filled from the request.
	synchronized (pageContext){
		flowListBean = (FlowListBean) pageContext.getAttribute("flowList", PageContext.PAGE_SCOPE);
		if (flowListBean == null){
			flowListIsNew = true;
			try {
				flowListBean = (FlowListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.ubf.beans.FlowListBean");
			}
			catch (Exception ex) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.ubf.beans.FlowListBean");
			}
			pageContext.setAttribute("flowList", flowListBean, PageContext.PAGE_SCOPE);
		}
	}
if (flowListIsNew == true){
out.print( _jspx_html_data[28] );
{
// Copies request parameters whose names match bean properties onto the new bean.
JspRuntimeLibrary.introspect(pageContext.findAttribute("flowList"), request);
}
out.print( _jspx_html_data[29] );
// The flow type is set only for a specific filter; with All, the property keeps whatever
// introspection gave it.
if(!searchFlowType.equals(ALL_FLOW_TYPES)){
out.print( _jspx_html_data[30] );
{
 JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("flowList"), "flowTypeId", searchFlowType);
}
out.print( _jspx_html_data[31] );
}
out.print( _jspx_html_data[32] );
}
out.print( _jspx_html_data[33] );
	// Sort order attributes
	SortingAttribute sortingAttribute = new FlowSortingAttribute();
	String orderBy = request.getParameter("orderby");
	
	// A sort column is attached only when orderby is present, non-empty and not the literal text
	// null, which is what the page prints further down for a null orderBy.
	if ( orderBy!=null && !orderBy.equals("null") && !orderBy.equals("")){
		sortingAttribute.addSorting(orderBy, true);
		((SortedListBean)flowListBean).setSortAtt(sortingAttribute);
	}
	
	FlowDataBean[] flows = null;
	int totalFlows;
	int totalPages;
	int currentPage;

	// Activate the Flow List Data Bean
	DataBeanManager.activate(flowListBean,request);
	
	// Copy array value to array reference
	flows = flowListBean.getFlows();	
	
	
	// Initialize variables for Row listing
	int totalRows = flows.length;

	// Get start index from parameter
	int startIndex = Integer.parseInt(request.getParameter("startindex"));
	
	// Get list size from parameter
	int listSize = Integer.parseInt(request.getParameter("listsize"));
	
	// Set end index
	int endIndex = ((startIndex + listSize) > flows.length)? flows.length : startIndex + listSize;
	// Assign initial class for row decoration
	int rowClass = 1;
	
	// Calculate total number of pages
	totalFlows = flowListBean.getFlows().length;
	// startindex and listsize must both parse as integers, or parseInt throws before this point.
	// totalPages ends up as the zero-based index of the last page: 25 flows with listsize 10 give
	// 25/10 = 2, which is kept because 2*10 != 25; 20 flows give 2, then 1 because the division is
	// exact; 0 flows give -1. A listsize of 0 makes the division throw, and that reaches the outer
	// catch.
	totalPages = totalFlows / listSize;
	if (totalFlows == totalPages*listSize) 
		totalPages--;
	
	String backColor = null;	
	String flowId = "";
	String flowTypeId = "";
	String flowDescription = "";
	String flowTypeDescription = "";
	// Language used as the fallback when a description is missing in the request language.
	String defaultLang = "-1";
	// Store 0 with member -2001 is the pair checked for a default selection.
	String defaultStore = "0";  
	String defaultFlow = "-2001";
		
	String status = "";

   // One-based page number: startindex 20 with listsize 10 gives page 3.
   currentPage = (startIndex/listSize) + 1;
   
out.print( _jspx_html_data[34] );
out.print(flowListBean.getFlows().length);
out.print( _jspx_html_data[35] );
 // A null orderBy prints as the text null; any other value is HTML-escaped first.
 out.print(orderBy == null ? orderBy : UIUtil.toHTML(orderBy)); 
out.print( _jspx_html_data[36] );
 out.print(startIndex); 
out.print( _jspx_html_data[37] );
 out.print(listSize); 
out.print( _jspx_html_data[38] );
 out.print(UIUtil.toHTML(selectedFlowType)); 
out.print( _jspx_html_data[39] );
 out.print(resourceBundle.get("removeFlows")); 
out.print( _jspx_html_data[40] );
 out.print(UIUtil.toJavaScript((String)resourceBundle.get("flowAdminDetailsBCT"))); 
out.print( _jspx_html_data[41] );
 out.print(languageId); 
out.print( _jspx_html_data[42] );
 // The control panel receives the last-page index and the total count computed above.
 out.print(comm.addControlPanel("ubfapprovals.flowAdminList",totalPages,totalFlows,jLocale)); 
out.print( _jspx_html_data[43] );
 out.print(resourceBundle.get("view")); 
out.print( _jspx_html_data[44] );

	// Chunk 45 is printed only for the All filter, just as chunk 52 is printed below for the flow
	// type matching the filter.
	if (selectedFlowType.equals(ALL_FLOW_TYPES)) {
	
out.print( _jspx_html_data[45] );
 
	}
	
out.print( _jspx_html_data[46] );
	
	// Same reuse-or-create pattern as the flow list, under the key flowTypeList; only a new bean
	// is filled from the request.
	com.ibm.commerce.ubf.beans.FlowTypeListBean flowTypeListBean = null;
	boolean flowTypeListIsNew = false;
	synchronized (pageContext){
		flowTypeListBean = (com.ibm.commerce.ubf.beans.FlowTypeListBean) pageContext.getAttribute("flowTypeList", PageContext.PAGE_SCOPE);
		if (flowTypeListBean == null){
			flowTypeListIsNew = true;
			try {
				flowTypeListBean = (com.ibm.commerce.ubf.beans.FlowTypeListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.ubf.beans.FlowTypeListBean");
			}
			catch (Exception ex) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.ubf.beans.FlowTypeListBean");
			}
			pageContext.setAttribute("flowTypeList", flowTypeListBean, PageContext.PAGE_SCOPE);
		}
	}
if (flowTypeListIsNew == true){
out.print( _jspx_html_data[47] );
{
JspRuntimeLibrary.introspect(pageContext.findAttribute("flowTypeList"), request);
}
out.print( _jspx_html_data[48] );
}
out.print( _jspx_html_data[49] );
// Activated on every request, whether the bean is new or reused.
DataBeanManager.activate(flowTypeListBean,request);
	FlowTypeDataBean[] flowTypes = flowTypeListBean.getFlowTypes();
	for (int i=0; i<flowTypes.length; i++){

out.print( _jspx_html_data[50] );
 out.print(flowTypes[i].getId()); 
out.print( _jspx_html_data[51] );

		if (flowTypes[i].getId().equals(selectedFlowType)) {
	
out.print( _jspx_html_data[52] );
 
	    }
	
		// get the description of the current flow type
		com.ibm.commerce.ubf.beans.FlowTypeDescriptionDataBean currentBean = null;
		
		// Description lookup tries the request language first; on ObjectNotFoundException it tries
		// language -1 unless that was already the request language, and otherwise it falls back to
		// a single space.
		currentBean = new com.ibm.commerce.ubf.beans.FlowTypeDescriptionDataBean();
		
		try {                
			currentBean.setFlowTypeId(flowTypes[i].getId());
			currentBean.setLanguageId(languageId);
			flowTypeDescription = ((com.ibm.commerce.ubf.objects.FlowTypeDescriptionAccessBean) currentBean).getDescription();		
		}
		catch (javax.ejb.ObjectNotFoundException e) 
		{
			try {
				if (!languageId.equals(defaultLang)) { // don't need to try defaults if we are using default
					currentBean.setLanguageId(defaultLang);
					flowTypeDescription = ((com.ibm.commerce.ubf.objects.FlowTypeDescriptionAccessBean) currentBean).getDescription();		
				} 
				else 
				{
					flowTypeDescription = " ";
				}                
			} 
			catch (javax.ejb.ObjectNotFoundException ee) 
			{
				// do nothing					
				flowTypeDescription = " ";
			}
		}
	
out.print( _jspx_html_data[53] );
 out.print(flowTypeDescription); 
out.print( _jspx_html_data[54] );
}
out.print( _jspx_html_data[55] );
out.print(comm.startDlistTable(backColor));
out.print( _jspx_html_data[56] );
out.print(comm.startDlistRowHeading());
out.print( _jspx_html_data[57] );
out.print(comm.addDlistCheckHeading(false));
out.print( _jspx_html_data[58] );
out.print(comm.addDlistColumnHeading((String)resourceBundle.get("statusHeader"), backColor, false, "15%"));
out.print( _jspx_html_data[59] );
 out.print(comm.addDlistColumnHeading((String)resourceBundle.get("flowHeader"), "FLOW_ID", "FLOW_ID".equals(orderBy), "45%")); 
out.print( _jspx_html_data[60] );
 out.print(comm.addDlistColumnHeading((String)resourceBundle.get("flowTypeHeader"), "FLOWTYPE_ID", "FLOWTYPE_ID".equals(orderBy), "40%")); 
out.print( _jspx_html_data[61] );
out.print(comm.endDlistRow());
out.print( _jspx_html_data[62] );
	
	// Walks the window from startIndex to endIndex, with endIndex clipped to the array length:
	// start 20 and size 10 over 25 flows shows items 20 to 24.
	for (int i=startIndex;i<endIndex;i++){

		com.ibm.commerce.ubf.beans.FlowDataBean currentFlowBean = flows[i];
		//get Flow Id
		flowId = (currentFlowBean.getFlowId()).toString();
		flowTypeId = (currentFlowBean.getFlowTypeId()).toString();
		
		// Check if it's it an in used flow
		FlowAdminDataBean fadb = new FlowAdminDataBean();
	
		// Get FlowDescription
		FlowDescriptionDataBean flowDescriptionBean = new FlowDescriptionDataBean();           
		// Same two-step description fallback as the flow-type options, applied first to the flow
		// and then to its type.
		try {                
			flowDescriptionBean.setFlowId(flowId);
			flowDescriptionBean.setLanguageId(languageId);
			flowDescription = ((com.ibm.commerce.ubf.objects.FlowDescriptionAccessBean) flowDescriptionBean).getDescription();		
		}
		catch (javax.ejb.ObjectNotFoundException ignore) 
		{
			try {                
				if (!languageId.equals(defaultLang)) { // don't need to try defaults if we are using default
					flowDescriptionBean.setLanguageId(defaultLang);
					flowDescription = ((com.ibm.commerce.ubf.objects.FlowDescriptionAccessBean) flowDescriptionBean).getDescription();		
				} 
				else 
				{
					flowDescription = " ";
				}                
			} 
			catch (javax.ejb.ObjectNotFoundException ee) 
			{
				flowDescription = " ";
			}
		}

		// get current flowType bean
		FlowTypeDescriptionDataBean flowTypeDescriptionBean = new FlowTypeDescriptionDataBean();	
		try {                
			flowTypeDescriptionBean.setFlowTypeId(flowTypeId);
			flowTypeDescriptionBean.setLanguageId(languageId);
			flowTypeDescription = ((com.ibm.commerce.ubf.objects.FlowTypeDescriptionAccessBean) flowTypeDescriptionBean).getDescription();		
		}
		catch (javax.ejb.ObjectNotFoundException e) 
		{
			try {
				if (!languageId.equals(defaultLang)) { // don't need to try defaults if we are using default
					flowTypeDescriptionBean.setLanguageId(defaultLang);
					flowTypeDescription = 
					((com.ibm.commerce.ubf.objects.FlowTypeDescriptionAccessBean) flowTypeDescriptionBean).getDescription();		
				} 
				else 
				{
					flowTypeDescription = " ";
				}                
			} 
			catch (javax.ejb.ObjectNotFoundException ee) 
			{
				// do nothing
				flowTypeDescription = " ";
			}
		}
		//set to default					
		status = "No";
		// Starts as No; the two checks below may raise the status to Yes or Default.
		String bctStatus = (String)resourceBundle.get("notUseFlow");

		/*****
		 * Checking DAO data
		 * 
		 * To consider the cases when the flow was not set for the store
		 * or for the store group, but there is data set for the default store
		 * with default group.
		 */
		if ( fadb.isFlowSelected(flowId, ancestorId, storeId) ) {
			// A selection for this store under the user's first ancestor wins; the default store
			// and member pair is checked only when this one fails.
			status = "Yes";
			bctStatus = (String)resourceBundle.get("inUseFlow");
		}
		else if ( fadb.isFlowSelected(flowId, defaultFlow, defaultStore) ){    //storeId="0"; parentMemberId="-2001"
			// Selected only for store 0 and member -2001.
			status = "Default";
			bctStatus = (String)resourceBundle.get("defaultFlow");
		}
	
out.print( _jspx_html_data[63] );
out.print(comm.startDlistRow(rowClass));
out.print( _jspx_html_data[64] );
// The checkbox value joins the id and the status with a bar, so flow 7 with status Default gives
// 7|Default; myRefreshButtons runs on each toggle.
out.print(comm.addDlistCheck(flowId+"|"+status, "myRefreshButtons()"));
out.print( _jspx_html_data[65] );
 out.print(comm.addDlistColumn(bctStatus, "none")); 
out.print( _jspx_html_data[66] );
out.print(comm.addDlistColumn(flowDescription, "none"));
out.print( _jspx_html_data[67] );
out.print(comm.addDlistColumn(flowTypeDescription, "none"));
out.print( _jspx_html_data[68] );
out.print(comm.endDlistRow());
out.print( _jspx_html_data[69] );
				
		// Alternates between row classes 1 and 2 from one row to the next.
		if (rowClass == 1) {
			rowClass = 2;
		}
		else {
			rowClass = 1;
		}	
	}
out.print( _jspx_html_data[70] );
out.print(comm.endDlistTable());
out.print( _jspx_html_data[71] );
// The empty-list message appears only when there are no flows at all, not when the window holds no
// rows.
if (flows.length == 0) {
out.print( _jspx_html_data[72] );
 out.println(resourceBundle.get("emptyFlowAdminList")); 
}
out.print( _jspx_html_data[73] );
if (userResultMessage != null && !userResultMessage.equals("")){ 
out.print( _jspx_html_data[74] );
 // The message is looked up by key; a key missing from the bundle makes get return null, which
 // prints as the text null.
 out.print(resourceBundle.get(userResultMessage)); 
out.print( _jspx_html_data[75] );
}
out.print( _jspx_html_data[76] );
} catch(ECSystemException exc) {
	ExceptionHandler.displayJspException(request, response,exc);
}
	} catch( Exception exc){
	    // Discards buffered, unsent output before the error page takes over; out is null if the
	    // failure came before the page context existed.
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext == null) throw new ServletException(exc);
	    pageContext.handlePageException(exc);
	} catch( Throwable exc2){
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext == null) throw new ServletException(exc2);
	    // A throwable that is not an Exception is rewrapped in a new Exception that keeps only its
	    // message.
	    pageContext.handlePageException(new Exception(exc2.getMessage()));
	} finally {
	    if (out != null){
		out.flush();
	    }
	    // The page context is returned to the factory whenever a factory was obtained.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
	}

    /**
     * Reads jsp.repeatTag.ignoreException from the servlet config once; a value of true, in any
     * letter case, clears throwException, which otherwise stays true.
     */
    private void setBooleanIgnoreException( ) {
	if(checkedAttributeIgnoreException) 
	    return;
	else
	    checkedAttributeIgnoreException = true;

	String ignoreException=null;

	ignoreException = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if((ignoreException!=null) &&
	   (ignoreException.toLowerCase().equals("true")))
	    throwException = false;
    }
}
