/*
 * Renders an HTML page that lists the resources attached to one access-control policy as a paged,
 * sortable table. On the first request, the static page fragments are loaded from a serialized
 * data file into a shared array. The service method then interleaves those fragments with dynamic
 * values. It takes the locale, language and user from the request's CommandContext and builds a
 * sorting attribute from the orderby parameter. It then activates a page-scoped list bean for the
 * policyId parameter and prints rows startindex up to startindex+listsize. Before any of that,
 * setBooleanIgnoreException reads one init parameter into static flags, once per class.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _ResourcesForPolicy_0005fview_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {


	/**
	 * Shared fragment table, indexed 0 to 60 by _jspService; it stays null until _jspx_init
	 * succeeds.
	 */
	static char[][]	_jspx_html_data	= null;

	static final String	fHeader	= "";
	/**
	 * Set only after a successful load, so a failed load is retried on the next request. Two
	 * concurrent first requests may each load the file, and the last assignment wins.
	 */
	private static volatile boolean _jspx_inited = false;

	public final void _jspx_init() throws org.apache.jasper.JasperException {
		java.io.ObjectInputStream is = null;
		int iCounter = 0;
		try {
		    // The data file is found through the class loader at this class's package path. If it
		    // is missing, is1 is null, and the ObjectInputStream constructor throws, which lands
		    // in the catch below.
		    java.io.InputStream is1 = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ResourcesForPolicy_0005fview_jsp_0.dat");
		    is = new java.io.ObjectInputStream(is1);
			_jspx_html_data = (char[][])is.readObject();
		} catch (Exception e) {
			// Every load failure becomes the same JasperException, and the original cause is not
			// attached.
			throw new org.apache.jasper.JasperException("Unable to open data file");
		} finally {
			if (is != null) { try { is.close(); } catch (java.io.IOException ioe) {}}
		}
	}

    /**
     * Guards the one-time read in setBooleanIgnoreException. throwException starts true and
     * becomes false only when the init parameter says "true".
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;


	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws java.io.IOException,
			ServletException {
		
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		javax.servlet.ServletContext application = null;
		JspWriter out = null;
		_ResourcesForPolicy_0005fview_jsp_0 _jspx_this = this;

		// Runs before the page context exists, so it sits outside the page's exception handling.
		setBooleanIgnoreException( );

		try {
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// Arguments: no error page URL, no session, an 8192-character buffer, and autoflush
			// on.
			pageContext = _jspxFactory.getPageContext(this, request, response,
					"", false, 8192, true);
			application = pageContext.getServletContext();
			javax.servlet.ServletConfig config = pageContext.getServletConfig();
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
			// Replaces the Cp1252 content type set at the start, while output is still held in the
			// page buffer.
			response.setContentType("text/html;charset=UTF-8");
			out.print(_jspx_html_data[17]);
			// These three headers keep browsers and proxies from caching the generated list.
			response.setHeader("Pragma", "No-cache");
			out.print(_jspx_html_data[18]);
			response.setDateHeader("Expires", 0L);
			out.print(_jspx_html_data[19]);
			response.setHeader("Cache-Control", "no-cache");
			out.print(_jspx_html_data[20]);
			out.print(_jspx_html_data[21]);
			out.print(_jspx_html_data[22]);

		// Failures from here on are shown through ExceptionHandler.displayJspException, and the
		// page still goes on to print fragment 60.
		try {
			out.print(_jspx_html_data[23]);
			out.print("");
			out.print(_jspx_html_data[24]);

CommandContext  commandContext  = null;
Locale          jLocale         = null;
String          jStoreId		= null;
String 			jLangId			= null;
String          jUsername		= null;
String          jRole			= null;
String          resultmsg		= null;
String			ownerId			= null;

commandContext      = (CommandContext)request.getAttribute("CommandContext");
// Without a CommandContext, the locale, store, language, user and role all stay null.
if (commandContext != null)
{
 jLocale = commandContext.getLocale();
 jStoreId = commandContext.getStoreId().toString();
 jLangId = commandContext.getLanguageId().toString();
 jUsername = commandContext.getUserId().toString();
 jRole = commandContext.getUser().getRegisterType();
}

      // Result message parameter.
resultmsg = request.getParameter("resultmsg");
ownerId	= request.getParameter("ownerId");

    // The NLS table is looked up per locale and supplies every label and message key used below.
    Hashtable nlsTable = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale); 

			out.print(_jspx_html_data[25]);
			out.print(UIUtil.getCSSFile(jLocale));
			out.print(_jspx_html_data[26]);
			out.print(UIUtil.toHTML((String)nlsTable.get("ResourcesViewTitle")));
			out.print(_jspx_html_data[27]);

// Page-scoped list bean; created on first use
ResourceLightListBeanUtility resourcesForPolicyBean = null;
boolean beanCreated = false;
// Page scope belongs to this request, so the lookup normally finds nothing, and the bean is
// created and flagged as new.
synchronized (pageContext) {
	resourcesForPolicyBean = (ResourceLightListBeanUtility) pageContext.getAttribute("resourcesForPolicyBean", PageContext.PAGE_SCOPE);
	if (resourcesForPolicyBean == null) {
		beanCreated = true;
		try {
			resourcesForPolicyBean = (ResourceLightListBeanUtility) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility");
		} catch (Exception exc) {
			throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility");
		}
		pageContext.setAttribute("resourcesForPolicyBean", resourcesForPolicyBean, PageContext.PAGE_SCOPE);
	}
}
if (beanCreated) {
		out.print(_jspx_html_data[28]);
		// languageId is set only on a newly created bean, through reflective property setting.
		JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourcesForPolicyBean"), "languageId", jLangId);
		out.print(_jspx_html_data[29]);
}

		out.print(_jspx_html_data[30]);

SortingAttribute sa = new PolicySortingAttribute();
String orderby          = request.getParameter("orderby");
String orderbyTerm      = orderby;
// A null, literal "null" or empty orderby leaves sa with no sorting at all.
if (orderby != null && !orderby.equals("null") && !orderby.equals(""))
{
        // RESCLASSNAME sorts on alias T4 and DISPLAYNAME on T1. Any other value, such as "FOO",
        // falls back to T4/RESCLASSNAME, but the raw orderby is still echoed to the page.
        if(orderby.equals("RESCLASSNAME")) {
               sa.setTableAlias("T4");
        } else if(orderby.equals("DISPLAYNAME")) {
               sa.setTableAlias("T1");
        } else {
           //default to primary table
           sa.setTableAlias("T4");
           orderbyTerm = "RESCLASSNAME";
        }
       //default to ascending
       sa.addSorting(orderbyTerm, true);
}

// The sort and the policy id must be set before activate, which fills the bean. A missing or
// non-numeric policyId throws NumberFormatException into the inner catch.
resourcesForPolicyBean.setSortAtt(sa);	

resourcesForPolicyBean.setPolicyId(Integer.valueOf(request.getParameter("policyId")));
DataBeanManager.activate(resourcesForPolicyBean, request);

ResourceLightDataBean[] resourcesForPolicyList = resourcesForPolicyBean.getResourceBeans();

		out.print(_jspx_html_data[31]);
		// String.valueOf turns a missing ownerId into the text "null" before JavaScript escaping.
		out.print(UIUtil.toJavaScript(String.valueOf(ownerId)));
		out.print(_jspx_html_data[32]);
		out.print(resourcesForPolicyBean.getResourceBeans().length);
		out.print(_jspx_html_data[33]);
		out.print(jLangId);
		out.print(_jspx_html_data[34]);
		out.print(UIUtil.toJavaScript(String.valueOf(orderby)));
		out.print(_jspx_html_data[35]);
		out.print(UIUtil.toJavaScript((String)nlsTable.get("ActionsBCT")));
		out.print(_jspx_html_data[36]);
		out.print(UIUtil.toJavaScript((String)nlsTable.get("ResourceGroupBCT")));
		out.print(_jspx_html_data[37]);
		out.print(UIUtil.toJavaScript((String)nlsTable.get("PoliciesBCT")));
		out.print(_jspx_html_data[38]);
		out.print(UIUtil.toJavaScript((String)nlsTable.get("MemberGroupBCT")));
		out.print(_jspx_html_data[39]);
 
	// Both paging parameters are required, and bad values go to the inner catch. endIndex is
	// clamped: startindex 20, listsize 10 and 25 resources give rows 20 to 24.
	int   startIndex    = Integer.parseInt(request.getParameter("startindex"));
	int   listSize      = Integer.parseInt(request.getParameter("listsize"));
	int   endIndex      = startIndex + listSize;
	if (endIndex > resourcesForPolicyList.length) endIndex = resourcesForPolicyList.length;

	int	rowCount		= 1;


	int 				size	= resourcesForPolicyBean.getResourceBeans().length;
 	int 				page;
	// page is the zero-based index of the last page. For example, 25 resources with 10 per page
	// give 2, and 20 give 2 then 1. An empty list gives -1, and a listsize of 0 throws
	// ArithmeticException into the inner catch.
	page = size / listSize;
	if (size == (page * listSize)) page--;

	String catStatus = null;
	int startpage = startIndex / listSize + 1;



		out.print(_jspx_html_data[40]);
		out.print(comm.addControlPanel("policyeditor.ResourcesForPolicyView", page, size, jLocale));
		out.print(_jspx_html_data[41]);
		out.print(comm.startDlistTable(catStatus));
		out.print(_jspx_html_data[42]);
		out.print(comm.startDlistRowHeading());
		out.print(_jspx_html_data[43]);
		out.print(comm.addDlistCheckHeading());
		out.print(_jspx_html_data[44]);
		// A heading is marked as sorted only when orderby matches its key exactly. In the fallback
		// case the list is sorted by RESCLASSNAME, but no heading is marked.
		out.print(comm.addDlistColumnHeading((String)nlsTable.get("NameHeader"),"RESCLASSNAME", "RESCLASSNAME".equals(orderby)));
		out.print(_jspx_html_data[45]);
		out.print(comm.addDlistColumnHeading((String)nlsTable.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(orderby)));
		out.print(_jspx_html_data[46]);
		out.print(comm.addDlistColumnHeading((String)nlsTable.get("DescriptionHeader"),"none", false));
		out.print(_jspx_html_data[47]);
		out.print(comm.endDlistRow());
		out.print(_jspx_html_data[48]);
			for (int ii = startIndex; ii < endIndex; ii++) {
	
		out.print(_jspx_html_data[49]);
		out.print(comm.startDlistRow(rowCount));
		out.print(_jspx_html_data[50]);
			// Each row's checkbox value is the resource category id, which is what selections
			// submit.
			out.print(comm.addDlistCheck(((ResourceLight)resourcesForPolicyList[ii]).getResCgryId().toString(), "none"));
			out.print(_jspx_html_data[51]);
		out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceLight)resourcesForPolicyList[ii]).getClassName()), "none"));
		out.print(_jspx_html_data[52]);
		out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceLight)resourcesForPolicyList[ii]).getResourceName()), "none"));
		out.print(_jspx_html_data[53]);
		out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceLight)resourcesForPolicyList[ii]).getResourceDescription()), "none"));
		out.print(_jspx_html_data[54]);
		out.print(comm.endDlistRow());
		out.print(_jspx_html_data[55]);
		// rowCount alternates between 1 and 2, and startDlistRow uses it to style rows.
		if (rowCount == 1) rowCount = 2;
				else rowCount = 1;
			}

		out.print(_jspx_html_data[56]);
		out.print(comm.endDlistTable());
		out.print(_jspx_html_data[57]);

// The empty-list message follows the closed, header-only table.
if (resourcesForPolicyList.length==0)
{

		out.print(_jspx_html_data[58]);
		out.println(UIUtil.toHTML((String)nlsTable.get("emptyResourcesForPolicyView")));

}

		out.print(_jspx_html_data[59]);

		} catch (Exception e) {
			ExceptionHandler.displayJspException(request, response, e);
		}

		out.print(_jspx_html_data[60]);
	} catch(Exception ex) {
		// Buffered partial output is discarded before the page exception is handled.
		if(out!=null && out.getBufferSize()!=0) out.clearBuffer();
		// Failures before the page context exists are rethrown as a ServletException.
		if (pageContext == null) throw new ServletException(ex);
		pageContext.handlePageException(ex);
	} catch(Throwable ex) {
		if(out!=null && out.getBufferSize()!=0) out.clearBuffer();
		if (pageContext == null) throw new ServletException(ex);
		// A non-Exception Throwable is rewrapped with only its message, so its type and stack are
		// lost.
		pageContext.handlePageException(new Exception(ex.getMessage()));
	} finally {
		// Flushes first and then releases the page context, even after errors.
		if(out!=null) out.flush();
		if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
	}
	/**
	 * Reads jsp.repeatTag.ignoreException at most once per class; the check is not synchronized.
	 */
	private void setBooleanIgnoreException( ) {
        if( checkedAttributeIgnoreException == true )
            return;
        checkedAttributeIgnoreException  = true;

        String value = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if( value != null ) {
            // The comparison ignores case, so "TRUE" also disables throwing. Any other value keeps
            // the default.
            if( value.toLowerCase().equals("true") ){
               throwException = false;
            }
        }
    }


}
