/*
 * Renders an HTML page that lists the action groups attached to one action, sorted and paged by
 * request parameters. Fixed markup comes from a table of character chunks that is read once from a
 * resource file and printed in index order, with dynamic values written between the chunks. Each
 * request reads the command context and the localized strings, gets a page-scoped list bean, sets
 * its sort order and action ID, and activates it through DataBeanManager. It then writes
 * JavaScript values, a control panel and one table row per group in the requested window. Errors
 * inside the page body go to ExceptionHandler.displayJspException; other errors clear the buffer
 * and go to the page context's error handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionGroupLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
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

public class _ActionGroupsForAction_0005fview_jsp_0
  extends HttpJspBase
{
  /**
   * Holds the fixed text chunks printed by _jspService. It stays null until _jspx_init succeeds,
   * so every index used below must exist in the loaded array.
   */
  static char[][] _jspx_html_data = null;

  static final String fHeader = "";

  /**
   * Set only after a successful _jspx_init, so a failed load is tried again on the next request.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Makes setBooleanIgnoreException read the servlet init parameter only once per class, not on
   * every request.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Stays true unless the init parameter "jsp.repeatTag.ignoreException" equals "true", ignoring
   * case.
   */
  private static boolean throwException = true;

  /**
   * Loads the chunk table by deserializing a char[][] from a classpath resource beside this class.
   * Any failure, including a missing resource or a wrong object type, becomes a JasperException.
   * The stream is closed in every case, and close errors are ignored.
   */
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream oin = null;
    int data = 0;
    try {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ActionGroupsForAction_0005fview_jsp_0.dat");
      oin = new ObjectInputStream(in);

      _jspx_html_data = (char[][])oin.readObject();
    } catch(Exception e) {
      throw new JasperException("Unable to open data file");
    } finally { if ( oin != null ) try { oin.close(); } catch (IOException e) {} }
  }


  /**
   * Builds the page for one request. Output order matters: each dynamic value must fall between
   * the right chunk indexes, or the markup breaks.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {

JspFactory _jspxFactory = null;
PageContext pageContext = null;
JspWriter out = null;
Object page = this;
Object outSource = null;
setBooleanIgnoreException();

    try {
      // Lazy load on the first request. If two requests arrive at once, both may run the load
      // before the flag is set.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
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
      // Sets the content type again, now with UTF-8, after chunks 0 to 16 are already in the
      // 8192-character buffer.
      response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[17] );
      response.setHeader("Pragma","No-cache");
      out.print( _jspx_html_data[18] );
      response.setDateHeader("Expires",0);
      out.print( _jspx_html_data[19] );
      response.setHeader("Cache-Control","no-cache");
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
      out.print( _jspx_html_data[22] );
 // Exceptions thrown from here to chunk 62 go to ExceptionHandler.displayJspException. Chunk 63 is
 // still printed after that handler returns.
 try { 
      out.print( _jspx_html_data[23] );
      out.print("");
      out.print( _jspx_html_data[24] );

	Locale jLocale		= null;
	String jStoreId		= "";
	String jLanguageId	= null;
	String jUserId		= "";		
	String	registerType 	= null;


	// Locale, store, language and user values stay at their defaults when no CommandContext
	// request attribute is present.
	CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

	if (cmdContext != null) {
		jLocale = cmdContext.getLocale();
		jStoreId = cmdContext.getStoreId().toString();
		jLanguageId = cmdContext.getLanguageId().toString();
		jUserId = cmdContext.getUserId().toString();	
  		registerType = cmdContext.getUser().getRegisterType();
  	}

	String fResultMsg	= request.getParameter("resultmsg");
	String fOwnerId		= request.getParameter("ownerId");


String jspLocalesDir = "policyeditor.policyeditorNLS";

// The localized string table for the policy editor supplies the title, the breadcrumb labels, the
// column headers and the empty-list message.
Hashtable rtbResourcesViewNLS = (Hashtable) ResourceDirectory.lookup(jspLocalesDir, jLocale);

      out.print( _jspx_html_data[25] );
      out.print( UIUtil.getCSSFile(jLocale) );
      out.print( _jspx_html_data[26] );
      out.print( UIUtil.toHTML((String)rtbResourcesViewNLS.get("ResourcesViewTitle")) );
      out.print( _jspx_html_data[27] );
      ActionGroupLightListBeanUtility actionGroupForActionBean = null;
      // set when the bean was newly created in page scope
      boolean _jspx_specialactionGroupForActionBean = false;
    // Looks up or creates the bean under the page context's lock. Page scope is tied to this
    // request, so in practice a new bean is created each time.
    synchronized(pageContext) {
      actionGroupForActionBean = (ActionGroupLightListBeanUtility) pageContext.getAttribute("actionGroupForActionBean", PageContext.PAGE_SCOPE);
      if (actionGroupForActionBean == null){
        _jspx_specialactionGroupForActionBean = true;
        try { actionGroupForActionBean = (ActionGroupLightListBeanUtility) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility"); } catch (Exception exc) { throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility"); }
        pageContext.setAttribute("actionGroupForActionBean", actionGroupForActionBean, PageContext.PAGE_SCOPE);
      } 
    }
// The language ID is set only on a bean created just now, not on one that was already in page
// scope.
if (_jspx_specialactionGroupForActionBean) {
      out.print( _jspx_html_data[28] );
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actionGroupForActionBean"), "languageId", jLanguageId);
      out.print( _jspx_html_data[29] );
}


      out.print( _jspx_html_data[30] );

	SortingAttribute sortingAttribute = new PolicySortingAttribute(); 

	String orderBy = request.getParameter("orderby");
	String pOrderBy = orderBy;
 
	// Sorting is added only for a real value. An absent parameter, an empty string or the literal
	// text "null" leaves the sort attribute with no columns.
	if (orderBy != null && !orderBy.equals("null") && !orderBy.equals("")) {
		if (orderBy.equals("GROUPNAME")) {
			sortingAttribute.setTableAlias("T2");
		} else if (orderBy.equals("DISPLAYNAME")) {
			sortingAttribute.setTableAlias("T1");
		} else {
			// Any unknown column name falls back to GROUPNAME on alias T2. For example,
			// orderby=FOO sorts by group name, but the original "FOO" is still echoed to the page
			// and matches no heading.
			sortingAttribute.setTableAlias("T2");
			pOrderBy = "GROUPNAME";
		}
		sortingAttribute.addSorting(pOrderBy, true);
	}
	((SortedListBean) actionGroupForActionBean).setSortAtt(sortingAttribute);


	// Specify the parent ID of ActionGroupLight
	String actionId = request.getParameter("actionId");
	// Integer.valueOf throws NumberFormatException when actionId is missing or not a number, and
	// the inner catch handles it.
	actionGroupForActionBean.setActionId(Integer.valueOf(actionId));

	// Activation fills the bean from the sort attribute and action ID set above, so both must be
	// set before this call.
	DataBeanManager.activate(actionGroupForActionBean, request);
	ActionGroupLightDataBean[] actionGroupBeans = actionGroupForActionBean.getActionGroupBeans();


      out.print( _jspx_html_data[31] );
      // Request values are escaped for JavaScript before being written into the page. A missing
      // parameter prints as the text "null".
      out.print(fOwnerId == null ? null : UIUtil.toJavaScript(fOwnerId));
      out.print( _jspx_html_data[32] );
      out.print(actionId == null ? null : UIUtil.toJavaScript(actionId));
      out.print( _jspx_html_data[33] );
      out.print(actionGroupForActionBean.getActionGroupBeans().length);
      out.print( _jspx_html_data[34] );
      out.print(jLanguageId);
      out.print( _jspx_html_data[35] );
      out.print(orderBy == null ? null : UIUtil.toJavaScript(orderBy));
      out.print( _jspx_html_data[36] );
      out.print(UIUtil.toJavaScript((String)rtbResourcesViewNLS.get("actiongroupNewBCT")));
      out.print( _jspx_html_data[37] );
      out.print(UIUtil.toJavaScript((String)rtbResourcesViewNLS.get("actiongroupChangeBCT")));
      out.print( _jspx_html_data[38] );
      out.print(UIUtil.toJavaScript((String)rtbResourcesViewNLS.get("actiongrouplistBCT")));
      out.print( _jspx_html_data[39] );
      out.print(UIUtil.toJavaScript((String)rtbResourcesViewNLS.get("ActionsBCT")));
      out.print( _jspx_html_data[40] );
      out.print(UIUtil.toJavaScript((String)rtbResourcesViewNLS.get("ResourceGroupBCT")));
      out.print( _jspx_html_data[41] );
      out.print(UIUtil.toJavaScript((String)rtbResourcesViewNLS.get("PoliciesBCT")));
      out.print( _jspx_html_data[42] );

	// Both paging parameters are required. A missing or non-numeric value throws
	// NumberFormatException, and a listsize of 0 makes the division below throw
	// ArithmeticException.
	int realStartIndex = Integer.parseInt(request.getParameter("startindex"));
	int commADCListSize = Integer.parseInt(request.getParameter("listsize"));	
	// Clips the window to the list. For example, startindex=20 and listsize=10 with 25 groups give
	// an end of 30, cut to 25, so rows 20 to 24 are shown.
	int realEndIndex = realStartIndex + commADCListSize;
	if ( realEndIndex > actionGroupBeans.length ) {
		realEndIndex = actionGroupBeans.length;
	}
	int currentStyle = 1;


	int commADCTotalSize = actionGroupForActionBean.getActionGroupBeans().length;
	// Gives the highest zero-based page index. With 25 groups and a size of 10 it is 25/10 = 2.
	// With exactly 20 it is 2, and the check lowers it to 1. With 0 groups it becomes -1.
	int commADCTotalPages = commADCTotalSize / commADCListSize ;
	if (commADCTotalSize == commADCTotalPages*commADCListSize )
		commADCTotalPages--;

	String tableName = null;
	// One-based page number. With startindex=20 and listsize=10 it is 20/10 + 1 = 3.
	int currentPage = realStartIndex / commADCListSize + 1;

      out.print( _jspx_html_data[43] );
      out.print(comm.addControlPanel("policyeditor.ActionGroupsForActionView", commADCTotalPages, commADCTotalSize, jLocale));
      out.print( _jspx_html_data[44] );
      out.print(comm.startDlistTable(tableName));
      out.print( _jspx_html_data[45] );
      out.print(comm.startDlistRowHeading() );
      out.print( _jspx_html_data[46] );
      out.print(comm.addDlistCheckHeading());
      out.print( _jspx_html_data[47] );
      // The third argument marks the heading as the active sort only when orderby names that
      // column exactly.
      out.print(comm.addDlistColumnHeading((String)rtbResourcesViewNLS.get("NameHeader"),"GROUPNAME", "GROUPNAME".equals(orderBy)));
      out.print( _jspx_html_data[48] );
      out.print(comm.addDlistColumnHeading((String)rtbResourcesViewNLS.get("DisplayNameHeader"),"DISPLAYNAME", "DISPLAYNAME".equals(orderBy)));
      out.print( _jspx_html_data[49] );
      out.print(comm.addDlistColumnHeading((String)rtbResourcesViewNLS.get("DescriptionHeader"),"none", false));
      out.print( _jspx_html_data[50] );
      out.print(comm.endDlistRow());
      out.print( _jspx_html_data[51] );
 
	// Prints only the rows in the clipped window. A startindex at or past the list length prints
	// no rows.
	for (int j = realStartIndex; j < realEndIndex; j++) {


      out.print( _jspx_html_data[52] );
      out.print(comm.startDlistRow(currentStyle));
      out.print( _jspx_html_data[53] );
      // Each row's checkbox carries the action group ID. The cast to ActionGroupLight requires
      // each bean to be that type, or the loop throws ClassCastException.
      out.print(comm.addDlistCheck(((ActionGroupLight) actionGroupBeans[j]).getActionGroupId().toString(), "none"));
      out.print( _jspx_html_data[54] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight) actionGroupBeans[j]).getActionGroupBaseName()), "none"));
      out.print( _jspx_html_data[55] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight) actionGroupBeans[j]).getActionGroupName()), "none"));
      out.print( _jspx_html_data[56] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight) actionGroupBeans[j]).getActionGroupDescription()), "none"));
      out.print( _jspx_html_data[57] );
      out.print(comm.endDlistRow());
      out.print( _jspx_html_data[58] );

		// Switches between row styles 1 and 2 for alternate rows, starting with style 1.
		if (currentStyle == 1) { 
			currentStyle = 2; 
		}
		else {
			currentStyle = 1;
		}

	} /* for loop */



      out.print( _jspx_html_data[59] );
      out.print(comm.endDlistTable());
      out.print( _jspx_html_data[60] );

	// The empty-list message depends on the full list length, not on the window, so an
	// out-of-range startindex gives an empty table with no message.
	if ( actionGroupBeans.length == 0 )
	{
      out.print( _jspx_html_data[61] );
      out.println(UIUtil.toHTML((String)rtbResourcesViewNLS.get("emptyActionGroupsForActionView")));

	}


      out.print( _jspx_html_data[62] );
}catch(Exception e) { ExceptionHandler.displayJspException(request,response,e);}
      out.print( _jspx_html_data[63] );
    } catch( Exception e ) {
      // Discards unflushed output so the error page does not mix with partial markup. If the page
      // context was never created, the error is wrapped in a ServletException instead.
      if (out != null && out.getBufferSize() != 0) 
      out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      return;
    } catch (Throwable e) { if (out != null && out.getBufferSize() != 0) out.clearBuffer(); pageContext.handlePageException(new Exception(e.getMessage()));
      return;
    } finally {
      // Runs on every path, including after an error is handled, so buffered output is sent and
      // the page context is always released.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  /**
   * Runs on every request but does its work only once. It reads the servlet config, so
   * getServletConfig must return a config by the first request.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String ignoreException = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException != null) {
      if (ignoreException.toLowerCase().equals("true")) {
        throwException = false;
      }
    }
  }
}
