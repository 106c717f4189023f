/*
 * Renders a paged, sortable list of the action groups that belong to one access-control policy.
 * Each request reads the CommandContext attribute for the locale and language, looks up the
 * policyeditor NLS bundle, and creates or reuses a page-scoped list bean. It then applies the
 * orderby sorting and the policyId, activates the bean through DataBeanManager and writes one
 * table row per group in the window set by startindex and listsize. Static markup comes from a
 * serialized fragment array loaded once and shared by all instances. Failures in the list section
 * go to ExceptionHandler; all other failures go to the page context.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionGroupLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _ActionGroupForPolicy_0005fview_jsp_0 extends HttpJspBase {


  /**
   * Printed unchanged between fragments 23 and 24.
   */
  static final String fHeader = "";

  public _ActionGroupForPolicy_0005fview_jsp_0( ) {
  }

  /**
   * Set only after _jspx_init succeeds; volatile so every request thread sees it.
   */
  private static volatile boolean _jspx_inited = false;

  // Loads the static page fragments from the serialized data file
  public final void _jspx_init() throws org.apache.jasper.JasperException {
     ObjectInputStream oin = null;
     try {
       // A missing resource yields a null stream, the ObjectInputStream constructor fails, and the
       // catch reports a JasperException.
       InputStream in = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ActionGroupForPolicy_0005fview_jsp_0.dat");
       oin = new ObjectInputStream(in);
       _jspx_html_data = (char[][])oin.readObject();
     } catch (Exception e) {
         throw new JasperException("Unable to open data file");
     } finally {
       if (oin != null) {
         try {
           oin.close();
         } catch (IOException e) {}
       }
     }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    setBooleanIgnoreException();

    try {
      // The flag is set only after a successful load, so a failed load is tried again on the next
      // request.
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // false means this page asks for no session, so session is never assigned; it uses an
      // 8192-character buffer and auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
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
      out.print( _jspx_html_data[16] );
      // Replaces the Cp1252 content type set at the start of the method.
      response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[17] );
      // This header, together with Expires 0 and Cache-Control no-cache below, tells clients and
      // proxies not to cache the list.
      response.setHeader("Pragma","No-cache");
      out.print( _jspx_html_data[18] );
      response.setDateHeader("Expires",0);
      out.print( _jspx_html_data[19] );
      response.setHeader("Cache-Control","no-cache");
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
      out.print( _jspx_html_data[22] );

    // Exceptions raised from here to the end of the list go to
    // ExceptionHandler.displayJspException instead of the outer handlers, and fragment 63 is still
    // printed afterwards.
    try {
    
      out.print( _jspx_html_data[23] );
      out.print(fHeader);
      out.print( _jspx_html_data[24] );

	Locale jLocale = null;
	String storeId = null;
	String jLangId = null;
	String jUserId = null;
	// Without a CommandContext, the locale and the ids stay null, and a null jLocale is passed to
	// the CSS and bundle lookups.
	CommandContext jContext = (CommandContext) request.getAttribute("CommandContext");
	if (jContext != null) {
		jLocale = jContext.getLocale();
		storeId = jContext.getStoreId().toString();
		jLangId = jContext.getLanguageId().toString();
		jUserId = jContext.getUserId().toString();
		String registerType = jContext.getUser().getRegisterType();
	}

	String jResultMessage = request.getParameter("resultmsg");
	String ownerId = request.getParameter("ownerId");
	String jString = null;
	// Supplies the title, breadcrumb, column heading and empty-list texts, selected by locale.
	Hashtable jResourceBundle = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

      out.print( _jspx_html_data[25] );
      out.print(UIUtil.getCSSFile(jLocale));
      out.print( _jspx_html_data[26] );
      out.print(UIUtil.toHTML((String) jResourceBundle.get("ResourcesViewTitle")));
      out.print( _jspx_html_data[27] );
 
	ActionGroupLightListBeanUtility actionGroupForPolicyBean = null;
	// set when the bean was created for this page, so its properties get initialized
	boolean newBean = false;
	// Locks the page context so that the lookup and the store of the page-scoped bean happen as
	// one step; newBean records whether this pass created the bean.
	synchronized (pageContext) {
		if ((actionGroupForPolicyBean = (ActionGroupLightListBeanUtility) pageContext.getAttribute("actionGroupForPolicyBean", PageContext.PAGE_SCOPE)) == null) {
			newBean = true;
			try{
				// The class is loaded through this class's loader; any failure becomes a
				// ServletException with a fixed message.
				actionGroupForPolicyBean = (ActionGroupLightListBeanUtility) java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility");
			}catch (Exception e){
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility");
			}
			pageContext.setAttribute("actionGroupForPolicyBean", actionGroupForPolicyBean, PageContext.PAGE_SCOPE);
		}
	}
if (newBean) {
      out.print( _jspx_html_data[28] );
      // Only a newly created bean gets languageId, taken from the CommandContext through
      // JspRuntimeLibrary's property setter.
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actionGroupForPolicyBean"), "languageId", jLangId);
      out.print( _jspx_html_data[29] );
}
      out.print( _jspx_html_data[30] );

		// GROUPNAME selects alias T3 and sorts by GROUPNAME. Any other non-empty value, such as
		// DISPLAYNAME or an unknown name, selects T1 and sorts by DISPLAYNAME. Null, an empty
		// string or the text null adds no sorting at all.
		String orderby = request.getParameter("orderby");
		SortingAttribute sa = new PolicySortingAttribute();
		if (orderby != null && !orderby.equals("null") && !orderby.equals("")) {
			if (orderby.equals("GROUPNAME")) {
				sa.setTableAlias("T3");
			}else if(orderby.equals("DISPLAYNAME")) {
				sa.setTableAlias("T1");
			}else{
				sa.setTableAlias("T1");
			}
			sa.addSorting(orderby.equals("GROUPNAME") ? orderby : "DISPLAYNAME", true);
		}
		actionGroupForPolicyBean.setSortAtt(sa);
		
		String policyId = request.getParameter("policyId");
		// Integer.valueOf throws NumberFormatException for a missing or non-numeric policyId, and
		// the inner catch reports it.
		actionGroupForPolicyBean.setPolicyId(Integer.valueOf(policyId));
		// Activation runs after both setters, and the group array is read only after activation.
		DataBeanManager.activate(actionGroupForPolicyBean, request);
	ActionGroupLightDataBean[] jAllAGs = actionGroupForPolicyBean.getActionGroupBeans();

      out.print( _jspx_html_data[31] );
      // A null ownerId prints the text null; otherwise the value is escaped for use in script.
      out.print(ownerId == null ? null : UIUtil.toJavaScript(ownerId));
      out.print( _jspx_html_data[32] );
      out.print(policyId);
      out.print( _jspx_html_data[33] );
      // Total number of groups, not the size of the shown page.
      out.print(actionGroupForPolicyBean.getActionGroupBeans().length);
      out.print( _jspx_html_data[34] );
      out.print(jLangId);
      out.print( _jspx_html_data[35] );
      out.print(orderby == null ? null : UIUtil.toJavaScript(orderby));
      out.print( _jspx_html_data[36] );
      out.print(UIUtil.toJavaScript((String) jResourceBundle.get("actiongroupNewBCT")));
      out.print( _jspx_html_data[37] );
      out.print(UIUtil.toJavaScript((String) jResourceBundle.get("actiongroupChangeBCT")));
      out.print( _jspx_html_data[38] );
      out.print(UIUtil.toJavaScript((String) jResourceBundle.get("actiongrouplistBCT")));
      out.print( _jspx_html_data[39] );
      out.print(UIUtil.toJavaScript((String) jResourceBundle.get("ActionsBCT")));
      out.print( _jspx_html_data[40] );
      out.print(UIUtil.toJavaScript((String) jResourceBundle.get("ResourceGroupBCT")));
      out.print( _jspx_html_data[41] );
      out.print(UIUtil.toJavaScript((String) jResourceBundle.get("PoliciesBCT")));
      out.print( _jspx_html_data[42] );

	// With startindex 20, listsize 10 and 25 groups, the end is 30 and is clamped to 25, so rows
	// 20 to 24 are shown. A missing or non-numeric parameter throws NumberFormatException, which
	// the inner catch handles.
	int jStartIndex = Integer.parseInt(request.getParameter("startindex"));
	int jListSize = Integer.parseInt(request.getParameter("listsize"));
	int jEndIndex = jStartIndex + jListSize;
	if (jEndIndex > jAllAGs.length) {
		jEndIndex = jAllAGs.length;
	}
	int jStyle = 1;
	int jNumResults = actionGroupForPolicyBean.getActionGroupBeans().length;
	// Gives the zero-based index of the last page: 25 results with listsize 10 give 2, while 20
	// results give 2 and then drop to 1 because 20 divides evenly. Zero results give -1. A
	// listsize of 0 throws ArithmeticException, which the inner catch handles.
	int jNumGroups = jNumResults / jListSize;
	if (jNumResults == (jNumGroups * jListSize)) {
		jNumGroups = jNumGroups-1;
	}
	String jString2 = null;
	// One-based page number: startindex 20 with listsize 10 gives 3.
	int jCurrentGroup = (jStartIndex / jListSize) + 1;
	jString = "policyeditor.ActionGroupForPolicyView";

      out.print( _jspx_html_data[43] );
      out.print(comm.addControlPanel(jString, jNumGroups, jNumResults, jLocale));
      out.print( _jspx_html_data[44] );
      // jString2 is still null when it is passed here.
      out.print(comm.startDlistTable(jString2));
      out.print( _jspx_html_data[45] );
      out.print(comm.startDlistRowHeading());
      out.print( _jspx_html_data[46] );
      out.print(comm.addDlistCheckHeading());
      out.print( _jspx_html_data[47] );
      // The third argument is true only for the column that orderby names; the description column
      // passes "none" and false.
      out.print(comm.addDlistColumnHeading((String) jResourceBundle.get("NameHeader"), "GROUPNAME", "GROUPNAME".equals(orderby)));
      out.print( _jspx_html_data[48] );
      out.print(comm.addDlistColumnHeading((String) jResourceBundle.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(orderby)));
      out.print( _jspx_html_data[49] );
      out.print(comm.addDlistColumnHeading((String) jResourceBundle.get("DescriptionHeader"), "none", false));
      out.print( _jspx_html_data[50] );
      out.print(comm.endDlistRow());
      out.print( _jspx_html_data[51] );
// Each row casts the bean to ActionGroupLight, and indexes stay inside the clamped window.
for (int i = jStartIndex; i < jEndIndex; i++) {
      out.print( _jspx_html_data[52] );
      out.print(comm.startDlistRow(jStyle));
      out.print( _jspx_html_data[53] );
      // The checkbox value is the action group id.
      out.print(comm.addDlistCheck(((ActionGroupLight)jAllAGs[i]).getActionGroupId().toString(), "none"));
      out.print( _jspx_html_data[54] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)jAllAGs[i]).getActionGroupBaseName()), "none"));
      out.print( _jspx_html_data[55] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)jAllAGs[i]).getActionGroupName()), "none"));
      out.print( _jspx_html_data[56] );
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)jAllAGs[i]).getActionGroupDescription()), "none"));
      out.print( _jspx_html_data[57] );
      out.print(comm.endDlistRow());
      out.print( _jspx_html_data[58] );
// Switches between row styles 1 and 2, so that consecutive rows differ.
if (jStyle == 1) {
		jStyle = 2;
} else {
		jStyle = 1;
}
}
      out.print( _jspx_html_data[59] );
      out.print(comm.endDlistTable());
      out.print( _jspx_html_data[60] );
// Shows the localized empty-list message only when the policy has no action groups; the empty
// table is still printed above it.
if (jAllAGs.length == 0) {
      out.print( _jspx_html_data[61] );
    out.println(UIUtil.toHTML((String) jResourceBundle.get("emptyActionGroupForPolicyView")));
}
      out.print( _jspx_html_data[62] );

    } catch (Exception exc) {
      ExceptionHandler.displayJspException(request, response, exc);
    }

    
      out.print( _jspx_html_data[63] );

    } catch( Exception ex ) {
      // Clears output that is buffered but unsent before the page context handles the error.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      // A null pageContext means the failure came before getPageContext returned, so the exception
      // is wrapped and rethrown.
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch( Throwable t ) {
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Runs in every case: it sends the remaining output and releases the page context.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  /**
   * Shared fragment table; entry i is printed by out.print(_jspx_html_data[i]).
   */
  static char _jspx_html_data[][] = null;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Runs its body once per class; an init parameter jsp.repeatTag.ignoreException equal to true in
   * any letter case sets throwException to false.
   */
  private void setBooleanIgnoreException(){
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String repeat = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (repeat != null) {
      if ( repeat.toLowerCase().equals("true") ) {
        throwException = false;
        return;
      } 
    }
  }
}
