/*
 * Renders an HTML page that lists the access-control policies owned by one organization, with
 * paging and sorting, next to a selector of organizations. Static page fragments are read once
 * from a serialized resource into a shared array and printed between the dynamic values. On each
 * request the page reads paging, sorting and organization parameters from the request. It
 * activates an organization list bean to get the selectable organizations and a default current
 * one, then activates a policy list bean for that organization with the chosen sort, start index
 * and page size. The total hit count either arrives as a parameter or comes from the policy bean,
 * and it drives the page count and the empty-list message.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyMaintenanceOrgLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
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
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * Per-request state lives only in the locals of _jspService, so instances share just the static
 * fragment array and the static flags below.
 */
public class _policy_0005fparent_0005fpolicies_0005flist_jsp_0 extends HttpJspBase {


    /**
     * Each entry is one static fragment, printed in index order around the dynamic output. It
     * stays null until _jspx_init loads it from the .dat resource on the first request.
     */
    static char[][]   _jspx_html_data = null;

    static final String fHeader = "";

    public _policy_0005fparent_0005fpolicies_0005flist_jsp_0( ) {
    }

    /**
     * Volatile so that a thread seeing true also sees the array written before the flag was set.
     * Two racing first requests can both run _jspx_init, and the later read replaces the array.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Deserializes the whole fragment table in one readObject call and casts it to char[][], so
     * the resource must hold exactly that type.
     */
    public final void _jspx_init() throws JasperException {
	    ObjectInputStream ois = null;
	    int bufferSize = 0;
	    try {
	        // If the resource is missing, the stream is null and the ObjectInputStream constructor
	        // throws; the catch below turns that into the same JasperException.
	        InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_policy_0005fparent_0005fpolicies_0005flist_jsp_0.dat");
	        ois = new ObjectInputStream(in);
	        _jspx_html_data = (char[][])ois.readObject();
	    }
	    catch(Exception e) {
		// Any failure (missing resource, I/O error, wrong class) ends here with a fixed message
		// and no cause attached.
		throw new JasperException("Unable to open data file");
	    }
	    finally {
	        // Closing in finally releases the stream on both success and failure, and a close
	        // error is ignored so it cannot hide the result.
	        if (ois != null)
	            try { ois.close(); } catch (IOException ioe) {}
	    }
	}
    /**
     * Guards setBooleanIgnoreException so that the servlet init parameter is read only once per
     * class.
     */
    private static boolean _jspx_checkedAttributeIgnoreException = false;
    /**
     * Starts true and becomes false only when the init parameter is "true".
     */
    private static boolean _jspx_throwException = true;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) 
	throws java.io.IOException, ServletException {


	JspFactory _jspxFactory = null;
	PageContext pageContext = null;
	ServletContext application = null;
	ServletConfig config = null;
	JspWriter out = null;

	Object page = this;
	Object exception = null;

		// Runs on every request but returns at once after the first, because the checked flag is
		// static.
		setBooleanIgnoreException();

	try {
	    // The flag is set only after a successful load, so a failed load is tried again on the
	    // next request.
	    if (!_jspx_inited) {
	        _jspx_init();
	        _jspx_inited = true;
	    }
	    _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
	    response.setContentType("text/html;charset=Cp1252");
	    // The arguments are no error page URL, no session, an 8192-char buffer and auto-flush, so
	    // the session is not joined and output goes through a buffer that the outer catch can
	    // clear.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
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
	// Set again after the earlier Cp1252 type, so this later content type is the one requested for
	// the response.
	response.setContentType("text/html;charset=UTF-8");
                                            out.print( _jspx_html_data[17] );
	// This header and the two after it ask clients and proxies not to cache the list; an Expires
	// date of 0 is the epoch, so the page counts as already expired.
	response.setHeader("Pragma", "No-cache");
                                            out.print( _jspx_html_data[18] );
	response.setDateHeader("Expires", 0);
                                            out.print( _jspx_html_data[19] );
	response.setHeader("Cache-Control", "no-cache");
                                            out.print( _jspx_html_data[20] );
                                            out.print( _jspx_html_data[21] );
                                            out.print( _jspx_html_data[22] );
// Starts the page body. Any Exception thrown from here on, including bad numeric parameters, goes
// to ExceptionHandler.displayJspException, not to the generic page handler.
try {
                                            out.print( _jspx_html_data[23] );
                                            out.print( fHeader );
                                            out.print( _jspx_html_data[24] );

                                                                                               
	Locale locale = null;
    String langId = null;
	String origOrg = null;
	String currentOrg = null;
	String origOrderBy = null;
	String orderby = null;
	String startindex = null;
	String listsize = null;//page size
	String numberOfHits = null;
	String SiteAdminValue = null;


	/*
		Named command requests become available as 'CommandContext' attributes.
		If Controller command request - such attribute is automatically set,
		otherwise is not.  Therefore requires extra check for JSP used as 
		a TP.
	*/

	int intListSize;
    int intStartIndex;
    int pageIndex; //current page's index
	int intCounter;
    int intNumberOfHits;
	int color = 1;
	boolean bHasNumberOfHits = false;
	
	// The CommandContext attribute is present only on some request paths. Without it, locale and
	// langId stay null and are passed on as null.
	CommandContext cmdContext =(com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
	if (cmdContext != null) {
		locale = cmdContext.getLocale();
		langId = cmdContext.getLanguageId().toString();
	}
	
	// Get Parameters from request
	origOrg = request.getParameter("origOrg");
	currentOrg = request.getParameter("currentOrg");
	origOrderBy = request.getParameter("origOrderBy");
	orderby = request.getParameter("orderby");
	startindex = request.getParameter("startindex");
	listsize  = request.getParameter("listsize");
	// Parsed at once, so a missing or non-numeric listsize throws NumberFormatException before any
	// bean is touched.
	intListSize  = Integer.parseInt(listsize);
	numberOfHits = request.getParameter("numberOfHits");


	SiteAdminValue = request.getParameter("SiteAdminValue");

	// Only a non-empty count counts as supplied. This single flag decides both whether the policy
	// bean receives the count and whether the page writes it out at the end.
	if (numberOfHits != null && ! numberOfHits.equals("")) {
	    bHasNumberOfHits = true;
    }
	// get the resource
	Hashtable policyeditorNLS = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);

	
                                            out.print( _jspx_html_data[25] );
                                            out.print( UIUtil.getCSSFile(locale) );
                                            out.print( _jspx_html_data[26] );
                                            out.print(UIUtil.toHTML( (String)policyeditorNLS.get("parentPoliciesListTitle") )); 
                                            out.print( _jspx_html_data[27] );
                                            out.print( UIUtil.toJavaScript(SiteAdminValue) );
                                            out.print( _jspx_html_data[28] );
                                            out.print( intListSize );
                                            out.print( _jspx_html_data[29] );
                                            out.print( UIUtil.toJavaScript(orderby) );
                                            out.print( _jspx_html_data[30] );
                                            out.print( UIUtil.toJavaScript(origOrderBy) );
                                            out.print( _jspx_html_data[31] );
                                            out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("policylistBCT")) );
                                            out.print( _jspx_html_data[32] );
                                            out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("parentPoliciesBCT")) );
                                            out.print( _jspx_html_data[33] );

// Start instantiate a Bean 
	PolicyMaintenanceOrgLightListBean orgsList = null;
	boolean orgsListCreated = false;
	// Uses the standard find-or-create bean pattern on page scope. Page scope lasts only for this
	// request, so the bean is normally created here, and the created flag gates the property setup
	// below.
	synchronized (pageContext) {
		orgsList = (PolicyMaintenanceOrgLightListBean) pageContext.getAttribute("orgListBean", PageContext.PAGE_SCOPE);
		if (orgsList == null) {
			orgsListCreated = true;
			try {
				orgsList = (PolicyMaintenanceOrgLightListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean");
			} catch (Exception e) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean");
			}
			pageContext.setAttribute("orgListBean", orgsList, PageContext.PAGE_SCOPE);
		}
	}
	if (orgsListCreated) {
                                            out.print( _jspx_html_data[34] );
		// Copies each request parameter whose name matches a bean property. The explicit sets that
		// follow run later, so they override any copied value of the same name.
		JspRuntimeLibrary.introspect(pageContext.findAttribute("orgListBean"), request);
                                            out.print( _jspx_html_data[35] );
		// The organization list is keyed on origOrg, not currentOrg, so the selector stays the
		// same while the user switches the viewed organization.
		JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("orgListBean"), "orgId", origOrg);
                                            out.print( _jspx_html_data[36] );
		JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("orgListBean"), "ancestorsFlag", "Y", null, null, false);
                                            out.print( _jspx_html_data[37] );
	}
                                            out.print( _jspx_html_data[38] );
	// The command context must be set before activation, because activation runs with whatever the
	// bean holds at that point.
	orgsList.setCommandContext(cmdContext);

	DataBeanManager.activate(orgsList, request);

	PolicyMaintenanceOrgLightDataBean[]  orgsBean = orgsList.getOrgBeans();
	Long orgId;
	// With no currentOrg parameter, the first org bean is used. This needs at least one org bean;
	// an empty array makes index 0 throw, and the inner handler reports it.
	if(currentOrg == null || currentOrg.equals(""))
	    currentOrg =((PolicyMaintenanceOrgLight)orgsBean[0]).getOrgEntityId().toString();


	// Long form of the current organization, compared with each org bean's id in the selector
	// loop. A non-numeric currentOrg throws here.
	orgId = Long.valueOf(currentOrg);
                                            out.print( _jspx_html_data[39] );
// Start instantiate a Bean 
	PolicyLightListBean policyList = null;
	boolean policyListCreated = false;
	synchronized (pageContext) {
		policyList = (PolicyLightListBean) pageContext.getAttribute("policyListBean", PageContext.PAGE_SCOPE);
		if (policyList == null) {
			policyListCreated = true;
			try {
				policyList = (PolicyLightListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean");
			} catch (Exception e) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean");
			}
			pageContext.setAttribute("policyListBean", policyList, PageContext.PAGE_SCOPE);
		}
	}
	if (policyListCreated) {
                                            out.print( _jspx_html_data[40] );
		JspRuntimeLibrary.introspect(pageContext.findAttribute("policyListBean"), request);
                                            out.print( _jspx_html_data[41] );
		// Uses currentOrg after defaulting, so the policies belong to the organization shown as
		// current in the selector.
		JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "ownerId", currentOrg);
                                            out.print( _jspx_html_data[42] );
		JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "languageId", langId);
                                            out.print( _jspx_html_data[43] );
		JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("policyListBean"), "viewOnly", "1", null, null, false);
                                            out.print( _jspx_html_data[44] );
		// The raw startindex and listsize strings become the bean's paging window. Both are also
		// parsed to ints further down.
		JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "startIndex", startindex);
                                            out.print( _jspx_html_data[45] );
		JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "hitsPerPage", listsize);
                                            out.print( _jspx_html_data[46] );
	}
                                            out.print( _jspx_html_data[47] );

	// SetSortAttribute
	PolicySortingAttribute objAttribute = new PolicySortingAttribute();

	// Starts as the requested column. It is replaced only in the fallback branch, where the column
	// is not one of the five known names.
	String sortkey = orderby;
	// The literal string "null" is treated like an absent value. In these three cases no sorting
	// is added and the attribute stays empty.
	if (orderby!= null && !orderby.equals("null") && !orderby. equals("")) {
		if(orderby.equals("DESCRIPTION") || orderby.equals("DISPLAYNAME")) {
			objAttribute.setTableAlias("T2");
		}
		else if (orderby.equals("MBRGRPNAME")) {
			objAttribute.setTableAlias("T4");
		}
		else if (orderby.equals("GROUPNAME")) {
			objAttribute.setTableAlias("T8");
		}
		else if (orderby.equals("GRPNAME")) {
			objAttribute.setTableAlias("T9");
		}
		else if (orderby.equals("RELATIONNAME")) {
			objAttribute.setTableAlias("T10");
		}
		else { //Use T1 table:
			objAttribute.setTableAlias("T1");
			sortkey = "POLICYNAME";
		}
		// Runs only in the non-empty case, after the alias is set, so each sort always pairs a
		// column with an alias.
		objAttribute.addSorting(sortkey, true);
	}
	
	// Set even when no sorting was added, so the bean always receives an attribute object and
	// never null.
	policyList.setSortAtt(objAttribute);	
	policyList.setCommandContext(cmdContext);
	// A supplied count is handed to the bean before activation. Otherwise the bean works out the
	// count, and it is read back after activation.
	if(bHasNumberOfHits)
		policyList.setNumberOfHits(numberOfHits);

	DataBeanManager.activate(policyList, request);

	PolicyLightDataBean[]  policyBeans = policyList.getPolicyBeans();
	if (! bHasNumberOfHits) {
		numberOfHits = policyList.getNumberOfHits();
	}
 	// get the total number of hits
	                                        out.print( _jspx_html_data[48] );
	                                        // Parsing before printing means the count is written
	                                        // in normal int form, for example "007" prints as 7,
	                                        // and a non-numeric count throws.
	                                        out.print(Integer.parseInt(numberOfHits));
	                                        out.print( _jspx_html_data[49] );
	                                        out.print(currentOrg);
	                                        out.print( _jspx_html_data[50] );                            
	intStartIndex = Integer.parseInt(startindex);
	intCounter= 1;
	intNumberOfHits = Integer.parseInt(numberOfHits);
	// Gives the zero-based index of the last page. For example, 25 hits with size 10 gives 2
	// (pages 0 to 2); 20 hits gives 2, then drops to 1 because 20 divides exactly; 0 hits gives
	// -1. A listsize of 0 throws ArithmeticException here.
	pageIndex = intNumberOfHits/intListSize;
	if (intNumberOfHits==pageIndex*intListSize) {
		pageIndex--;
	}
	String summary = null;
	// One-based page number, for example startindex 20 with size 10 gives 3.
	int curPageNumb = intStartIndex/intListSize + 1;

	                                        out.print( _jspx_html_data[51] );
	                                        // The control panel builds its paging links from the
	                                        // last-page index and the total hit count computed
	                                        // above.
	                                        out.print(comm.addControlPanel("policyeditor.parentPoliciesList", pageIndex, intNumberOfHits, locale));
	                                        out.print( _jspx_html_data[52] );
	                                        out.print(UIUtil.toHTML( (String)policyeditorNLS.get("view") )); 
	                                        out.print( _jspx_html_data[53] );
	// Writes one option fragment per organization, in the order the bean returned them. intCounter
	// is reused here, which overwrites the 1 it was given earlier.
	for ( intCounter = 0 ; intCounter < orgsBean.length; intCounter++ ) { 
		                                        out.print( _jspx_html_data[54] );
		                                        out.print(((PolicyMaintenanceOrgLight)orgsBean[intCounter]).getOrgEntityId().toString()); 
		                                        out.print( _jspx_html_data[55] );
		// Long.equals compares values, so the extra fragment is emitted for the org whose id
		// matches currentOrg. That includes the defaulted first org.
		if (((PolicyMaintenanceOrgLight)orgsBean[intCounter]).getOrgEntityId().equals(orgId)) { 
			                                        out.print( _jspx_html_data[56] );
		} 
		                                        out.print( _jspx_html_data[57] );
		                                        out.print(UIUtil.toHTML(((PolicyMaintenanceOrgLight)orgsBean[intCounter]).getOrgEntityName() )); 
		                                        out.print( _jspx_html_data[58] );
	 } 
                                        out.print( _jspx_html_data[59] );
                                        out.print(comm.startDlistTable(summary));
                                        out.print( _jspx_html_data[60] );
           

	// Normalized so that the seven equals calls below cannot throw on a missing sort; "" matches
	// no column, so no heading is marked.
	if (orderby == null) orderby = "";
	                                        out.print(comm.startDlistRowHeading());
	                                        out.print( _jspx_html_data[61] );
	                                        // The third argument marks the heading whose key
	                                        // equals the current orderby. Each key is the same
	                                        // string that the alias mapping above accepts.
	                                        out.print(comm.addDlistColumnHeading( (String)policyeditorNLS.get("policyNameHeader"), "POLICYNAME", orderby.equals("POLICYNAME")));
	                                        out.print( _jspx_html_data[62] );
	                                        out.print(comm.addDlistColumnHeading( (String)policyeditorNLS.get("displayNameHeader"), "DISPLAYNAME", orderby.equals("DISPLAYNAME")));
	                                        out.print( _jspx_html_data[63] );
	                                        out.print(comm.addDlistColumnHeading( (String)policyeditorNLS.get("policyDescriptionHeader"), "DESCRIPTION", orderby.equals("DESCRIPTION")));
	                                        out.print( _jspx_html_data[64] );
	                                        out.print(comm.addDlistColumnHeading( (String)policyeditorNLS.get("policyUserGroupHeader"), "MBRGRPNAME", orderby.equals("MBRGRPNAME")));
	                                        out.print( _jspx_html_data[65] );
	                                        out.print(comm.addDlistColumnHeading( (String)policyeditorNLS.get("policyActionGroupHeader"), "GROUPNAME", orderby.equals("GROUPNAME")));
	                                        out.print( _jspx_html_data[66] );
	                                        out.print(comm.addDlistColumnHeading( (String)policyeditorNLS.get("policyResourceGroupHeader"), "GRPNAME", orderby.equals("GRPNAME")));
	                                        out.print( _jspx_html_data[67] );
	                                        out.print(comm.addDlistColumnHeading( (String)policyeditorNLS.get("policyRelationshipHeader"), "RELATIONNAME", orderby.equals("RELATIONNAME")));
	                                        out.print( _jspx_html_data[68] );                        
	
	                                        out.print(comm.endDlistRow());
	                                        out.print( _jspx_html_data[69] );          
	  // Writes one row per policy bean on this page, with seven columns in the same order as the
	  // headings. Each value goes through UIUtil.toHTML before being written.
	  for ( intCounter = 0 ; intCounter < policyBeans.length; intCounter++ ) { 
		
	                                        out.print( _jspx_html_data[70] );
	
	                                        out.print(comm.startDlistRow(color));
	                                        out.print( _jspx_html_data[71] );
	                                        out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[intCounter]).getPolicyDefaultName()),"none"));
	                                        out.print( _jspx_html_data[72] );
	                                        out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[intCounter]).getPolicyName()), "none"));
	                                        out.print( _jspx_html_data[73] );
	                                        out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[intCounter]).getPolicyDescription()), "none"));
	                                        out.print( _jspx_html_data[74] );
	                                        out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[intCounter]).getUserGroupName()), "none"));
	                                        out.print( _jspx_html_data[75] );
	                                        out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[intCounter]).getActionGroupDefaultName()), "none"));
	                                        out.print( _jspx_html_data[76] );
	                                        out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[intCounter]).getResourceGroupDefaultName()), "none"));
	                                        out.print( _jspx_html_data[77] );
	                                        out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[intCounter]).getRelationDefaultName()), "none")); 
	                                        out.print( _jspx_html_data[78] );
	                                        out.print(comm.endDlistRow());
	                                        out.print( _jspx_html_data[79] );
// Toggles the row style between 1 and 2 after each row, so the first row uses 1, the second 2, and
// so on.
if ( color == 1 ) {color = 2;} else {color = 1;}
	}
	                                        out.print( _jspx_html_data[80] );
	                                        out.print(comm.endDlistTable());
	                                        out.print( _jspx_html_data[81] );
	                                        out.print(UIUtil.toHTML(origOrg));
	                                        out.print( _jspx_html_data[82] );
// Parsed again from the same string, so an empty result shows the localized emptyPolicyList
// message after the table.
if ((Integer.parseInt(numberOfHits)) ==0) {
	                                        out.print( _jspx_html_data[83] );
   out.println(UIUtil.toHTML( (String)policyeditorNLS.get("emptyPolicyList") ));
}
	                                        out.print( _jspx_html_data[84] );
// The count is written only when it was worked out this request by the bean rather than supplied.
// When it is supplied, the page already has it.
if (!bHasNumberOfHits) {     
	                                        out.print( _jspx_html_data[85] );
   out.print(numberOfHits); 
	                                        out.print( _jspx_html_data[86] );
} 
                                        out.print( _jspx_html_data[87] );
    } catch(Exception e) {
        ExceptionHandler.displayJspException(request, response, e);
    }
        } catch (Exception ex) {
		// Discards any buffered output so that the error handling starts from an empty buffer. A
		// ServletException is thrown instead only if the page context was never created.
		if (out != null && out.getBufferSize() != 0) out.clearBuffer();
	            if (pageContext == null) throw new ServletException(ex);
	            pageContext.handlePageException(ex);
        } catch (Throwable ex) {
	        if (out != null && out.getBufferSize() != 0) out.clearBuffer();
            if (pageContext == null) throw new ServletException(ex);
            // A non-Exception Throwable is passed on wrapped in a new Exception that keeps only
            // the message, not the stack.
            pageContext.handlePageException(new Exception(ex.getMessage()));
            
        } finally {
            // Always flushes what is left and returns the page context to the factory, even after
            // an error.
            if (out != null)
		out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
     /**
      * Reads the init parameter once per class and sets _jspx_throwException to false only when it
      * equals "true", ignoring case. Any other value, or none, leaves it true.
      */
     private void setBooleanIgnoreException(){
    if (_jspx_checkedAttributeIgnoreException){
        return;
    }
    _jspx_checkedAttributeIgnoreException=true;
    ServletConfig config=getServletConfig();
        // getServletConfig must not be null here. That holds once the servlet has been
        // initialized, because this is only called from _jspService.
        String ignoreException=config.getInitParameter("jsp.repeatTag.ignoreException");
    if ((ignoreException!=null) && (ignoreException.toLowerCase().equals("true"))){
        _jspx_throwException=false;
    }    
    }

}
