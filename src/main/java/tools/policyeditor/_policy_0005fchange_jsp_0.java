/*
 * Renders the page for changing one access-control policy by interleaving fixed text chunks,
 * loaded once from a serialized resource, with request and database values. Unless the request
 * arrives from the find page, the policy is read by policyId and language, and its names,
 * description, user group, resource group, action group and relation fill the form. Three
 * page-scoped list beans then supply resource groups, action groups and relations, each sorted on
 * its own name column. Each list writes one entry per item, with an extra chunk where the item
 * matches the policy. Request parameters are echoed back for the next submit, and failures in the
 * body are shown through ExceptionHandler.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.RelationLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.RelationLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.helpers.AccessControlJDBCHelperAccessBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.ECConstants;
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

public class _policy_0005fchange_jsp_0 extends HttpJspBase {

  /**
   * Static template text indexed by position; every write in _jspService reads a fixed index up to
   * 111, so the data file must hold at least 112 entries or an ArrayIndexOutOfBoundsException
   * reaches the handlers.
   */
  static char[][] _jspx_html_data = null;
  static final String	fHeader = "";
  /**
   * Volatile so a thread that sees true also sees the array that _jspx_init stored; it is checked
   * and set without a lock, so concurrent first requests may each run _jspx_init.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Guards setBooleanIgnoreException so the servlet init parameter is read only on the first
   * request to this class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Cleared only by setBooleanIgnoreException, when the init parameter equals "true" in any letter
   * case.
   */
  private static boolean throwException = true;

  public _policy_0005fchange_jsp_0( ) {
  }

  /**
   * Reads the whole chunk array from the class-path resource named after this class; any failure,
   * including a missing resource whose null stream fails when the header is read, becomes a
   * JasperException with a fixed message and no cause.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    try {
      InputStream fin = this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_policy_0005fchange_jsp_0.dat");
      oin = new ObjectInputStream(fin);
      _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      // Closing the object stream also closes the resource stream under it; a close error is
      // ignored because the data has already been read.
      if (oin != null) {
        try {
          oin.close();
        } catch (IOException ignore) {}
      }
    }
  }


  /**
   * Order matters: init flag, one-time data load, page context, then the chunks in index order
   * with dynamic values between them; the inner try keeps body errors inside the page so chunk 111
   * is still written.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
  	 throws IOException, ServletException	{

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    // Runs before the data load so the init parameter is read even when the load later fails.
    setBooleanIgnoreException();
    try {
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Chunks 0 to 18 go out under this type; the UTF-8 call after chunk 18 can only replace it
      // while the response is not yet committed.
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, an 8192-character buffer and autoflush; once more than a buffer
      // of text is written it is flushed, and later clearBuffer calls cannot take it back.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

      out.write(_jspx_html_data[0]);
      out.write(_jspx_html_data[1]);
      out.write(_jspx_html_data[2]);
      out.write(_jspx_html_data[3]);
      out.write(_jspx_html_data[4]);
      out.write(_jspx_html_data[5]);
      out.write(_jspx_html_data[6]);
      out.write(_jspx_html_data[7]);
      out.write(_jspx_html_data[8]);
      out.write(_jspx_html_data[9]);
      out.write(_jspx_html_data[10]);
      out.write(_jspx_html_data[11]);
      out.write(_jspx_html_data[12]);
      out.write(_jspx_html_data[13]);
      out.write(_jspx_html_data[14]);
      out.write(_jspx_html_data[15]);
      out.write(_jspx_html_data[16]);
      out.write(_jspx_html_data[17]);
      out.write(_jspx_html_data[18]);
      response.setContentType("text/html;charset=UTF-8");
      out.write(_jspx_html_data[19]);

      		// This is an HTTP/1.0 header that tells the browsers not to cache this page.
		response.setHeader("Pragma", "No-cache");
      out.write(_jspx_html_data[20]);
// Zero is the epoch, so the page counts as already expired for caches.
response.setDateHeader("Expires", 0); //prevents caching at the proxy server
      out.write(_jspx_html_data[21]);
response.setHeader("Cache-Control", "no-cache"); //HTTP 1.1
      out.write(_jspx_html_data[22]);
      out.write(_jspx_html_data[23]);
      out.write(_jspx_html_data[24]);

 // Any Exception from here to chunk 110 goes to ExceptionHandler.displayJspException instead of
 // the outer handler; whatever was written before the failure stays in the output.
 try {
      out.write(_jspx_html_data[25]);
      out.print( "" );
      out.write(_jspx_html_data[26]);

      // Without a command context the locale, language id and sLangId stay null, and the later
      // lookups receive nulls.
      CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
      Locale jLocale = null;
      String jLangId = null;
      Integer sLangId = null;

      Integer resourceGroupId = null;
      Integer actionGroupId = null;
      Integer relationId = null;
      String userGroupId = "";
      String userGroupName = "";
      String policyDefaultName = "";
      String policyDescription = "";
      String policyName = "";

      if (commandContext != null)  {
        jLocale = commandContext.getLocale();
        sLangId = commandContext.getLanguageId();
        jLangId = commandContext.getLanguageId().toString();
        commandContext.getUserId().toString();

      }

      String sResourceGroupId = request.getParameter("resourceGroupId");
      String policyId = request.getParameter("policyId");
	  // Required even from the find page: a missing or non-numeric policyId makes Integer.valueOf
	  // throw NumberFormatException, which the inner catch reports.
	  Integer iPolicyId = Integer.valueOf(policyId);
      String ownerId = request.getParameter("ownerId");
      String viewname = request.getParameter("viewname");
      String actionXML = request.getParameter("ActionXMLFile");
      String cmd = request.getParameter("cmd");
      String fromFindPageS = request.getParameter("fromFind");
      boolean fromFindPage = false;
      String origPolicyDefaultName = request.getParameter("origPolicyName");
	  String origPolicyName = request.getParameter("origPolicyDisplayName");
      String policyType = request.getParameter("policyType");

	  // Reduces to an exact match of "1"; "true" or " 1" leave fromFindPage false and the policy
	  // is loaded.
	  if ((fromFindPageS != null) && (!fromFindPageS.equals("")) && (fromFindPageS.equals("1")))
	  	fromFindPage = true;

      // An empty parameter leaves resourceGroupId null; a non-numeric one throws
      // NumberFormatException.
      if ((sResourceGroupId != null) && (!sResourceGroupId.equals(""))) 
		resourceGroupId = Integer.valueOf(sResourceGroupId);

	  // Message table for the locale; every label and JavaScript message below is looked up in it
	  // by key.
	  Hashtable policyeditorNLS = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);


	  /** Load the policy's attributes unless the page was reached from the find page. **/
	  if (!fromFindPage) {
      AccessControlJDBCHelperAccessBean pbean = new AccessControlJDBCHelperAccessBean();
      // Loading the policy overrides the values taken from request parameters, so only the
      // find-page path keeps the submitted resource group, type and original names.
      PolicyLight policy = new PolicyLightDataBean( pbean.getPolicy ( iPolicyId, sLangId ) );

	  resourceGroupId = policy.getResourceGroupId();
	  // Re-derived from the policy so the action group and relation beans below are filtered by
	  // the policy's own resource group, not by the parameter.
	  sResourceGroupId = resourceGroupId.toString();
	  actionGroupId = policy.getActionGroupId();
	  relationId = policy.getRelationshipId();
	  userGroupId = policy.getUserGroupId().toString();
	  policyDefaultName = policy.getPolicyDefaultName();
	  policyName = policy.getPolicyName();
	  policyDescription = policy.getPolicyDescription();
	  userGroupName = policy.getUserGroupName();

	  // A null policy type keeps the policyType request parameter.
	  if (policy.getPolicyType() != null)
        policyType = policy.getPolicyType().toString().trim();
	  // The original names are taken from the stored policy, replacing the origPolicyName and
	  // origPolicyDisplayName parameters.
	  origPolicyDefaultName = policy.getPolicyDefaultName();
	  origPolicyName = policy.getPolicyName();
	  }

 	  SortingAttribute sortAtt = null;

	  // Sort for the resource group list: column GRPNAME under alias T1; each list below builds
	  // its own attribute with its own alias and column.
	  sortAtt = new PolicySortingAttribute();
	  sortAtt.setTableAlias("T1");
	  sortAtt.addSorting("GRPNAME", true);


String stylesheet = UIUtil.getCSSFile(jLocale);
      out.write(_jspx_html_data[27]);
      out.print( stylesheet );
      out.write(_jspx_html_data[28]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("changePolicy")) );
      out.write(_jspx_html_data[29]);
      // begin Resource Group ListBean
      ResourceGroupLightListBean rgroupLightListBean = null;
      boolean rgroupBeanCreated = false;
      // Lookup and creation happen under one lock on the page context, and the bean is stored in
      // page scope, so it lives only for this request.
      synchronized (pageContext) {
        rgroupLightListBean = (ResourceGroupLightListBean)pageContext.getAttribute("resourceGroupListBean",PageContext.PAGE_SCOPE);
        if (rgroupLightListBean == null){
          rgroupBeanCreated = true;
          try	{
            rgroupLightListBean = (ResourceGroupLightListBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean");
          } catch (Exception e) {
            throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean");
          }
          pageContext.setAttribute("resourceGroupListBean", rgroupLightListBean, PageContext.PAGE_SCOPE);
        }
      }
      // properties are only set on a newly created bean
      if (rgroupBeanCreated) {
        out.write(_jspx_html_data[30]);
        JspRuntimeLibrary.introspect(pageContext.findAttribute("resourceGroupListBean"), request);
        out.write(_jspx_html_data[31]);
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourceGroupListBean"), "languageId", jLangId);
        out.write(_jspx_html_data[32]);
        JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("resourceGroupListBean"), "filterForActionGroups", "Y", null, null, false);
        out.write(_jspx_html_data[33]);
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourceGroupListBean"), "policyId", policyId);
        out.write(_jspx_html_data[34]);
      }
      // end ResourceGroup ListBean
      out.write(_jspx_html_data[35]);

	// The sort must be set before activate, which fills the bean; getResourceGroupBeans is read
	// only after that.
	rgroupLightListBean.setSortAtt(sortAtt);

	DataBeanManager.activate(rgroupLightListBean, request);
    ResourceGroupLightDataBean[] resourceGroups = rgroupLightListBean.getResourceGroupBeans(); 

      out.write(_jspx_html_data[36]);
      // Messages for the page's script pass through UIUtil.toJavaScript, labels for markup through
      // UIUtil.toHTML, and some values are printed as stored.
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("policyNameMissing")) );
      out.write(_jspx_html_data[37]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("displayNameMissing")) );
      out.write(_jspx_html_data[38]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("resourceGroupMissing")) );
      out.write(_jspx_html_data[39]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("actionGroupMissing")) );
      out.write(_jspx_html_data[40]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("userGroupMissing")) );
      out.write(_jspx_html_data[41]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("InputFieldMax")) );
      out.write(_jspx_html_data[42]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("templateChangeError")) );
      out.write(_jspx_html_data[43]);
      out.print( policyeditorNLS.get("userGroupSearchBCT") );
      out.write(_jspx_html_data[44]);
      out.print( policyeditorNLS.get("policyCancelConfirmation") );
      out.write(_jspx_html_data[45]);
      out.print( ECConstants.EC_SITE_ORGANIZATION );
      out.write(_jspx_html_data[46]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("changePolicy")) );
      out.write(_jspx_html_data[47]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("policyNameHeader")) );
      out.write(_jspx_html_data[48]);
      out.print( UIUtil.toHTML(policyDefaultName) );
      out.write(_jspx_html_data[49]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("displayNameHeader")) );
      out.write(_jspx_html_data[50]);
      out.print( UIUtil.toHTML(policyName) );
      out.write(_jspx_html_data[51]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("policyDescriptionHeader")) );
      out.write(_jspx_html_data[52]);
      out.print( UIUtil.toHTML(policyDescription) );
      out.write(_jspx_html_data[53]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("policyUserGroupHeader")));
      out.write(_jspx_html_data[54]);
      out.print( UIUtil.toHTML(userGroupName) );
      out.write(_jspx_html_data[55]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("userGroupFindButton")) );
      out.write(_jspx_html_data[56]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("policyResourceGroupHeader")) );
      out.write(_jspx_html_data[57]);
     
	 // Records whether the current resource group appears in the list; it selects chunk 107 near
	 // the end of the page.
	 boolean resourceGroupIsFound = false;

      for (int i = 0; i < resourceGroups.length; i++)  {    
      out.write(_jspx_html_data[58]);
      out.print( resourceGroups[i].getResourceGroupId().toString() );
      out.write(_jspx_html_data[59]);

			// resourceGroupId is null when the find page sends no resourceGroupId, so equals is
			// false for every entry and the flag stays false.
			if (resourceGroups[i].getResourceGroupId().equals(resourceGroupId)) {
		resourceGroupIsFound = true;
      out.write(_jspx_html_data[60]);
			}

      out.write(_jspx_html_data[61]);
      out.print( UIUtil.toHTML(resourceGroups[i].getResourceGroupBaseName()) );
      out.write(_jspx_html_data[62]);
     }  
      out.write(_jspx_html_data[63]);
      out.print(policyeditorNLS.get("policyActionGroupHeader"));
      out.write(_jspx_html_data[64]);


	  // A fresh attribute so the resource group sorting is not reused: GROUPNAME under alias T5.
	  sortAtt = new PolicySortingAttribute();
	  sortAtt.setTableAlias("T5");
	  sortAtt.addSorting("GROUPNAME", true);

      out.write(_jspx_html_data[65]);
      // begin ActionGroupLight ListBean
      ActionGroupLightListBean actionGroupLightListBean = null;
      boolean actionGroupBeanCreated = false;
      synchronized (pageContext) {
        actionGroupLightListBean = (ActionGroupLightListBean)pageContext.getAttribute("actionGroupListBean",PageContext.PAGE_SCOPE);
        if (actionGroupLightListBean == null){
          actionGroupBeanCreated = true;
          try	{
            actionGroupLightListBean = (ActionGroupLightListBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean");
          } catch (Exception e) {
            throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean");
          }
          pageContext.setAttribute("actionGroupListBean", actionGroupLightListBean, PageContext.PAGE_SCOPE);
        }
      }
      if (actionGroupBeanCreated) {
        out.write(_jspx_html_data[66]);
        JspRuntimeLibrary.introspect(pageContext.findAttribute("actionGroupListBean"), request);
        out.write(_jspx_html_data[67]);
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actionGroupListBean"), "languageId", jLangId);
        out.write(_jspx_html_data[68]);
        // Uses sResourceGroupId, which after a policy load is the policy's group, so only that
        // group's action groups are listed.
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actionGroupListBean"), "resourceGroupId", sResourceGroupId);
        out.write(_jspx_html_data[69]);
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actionGroupListBean"), "policyId", policyId);
        out.write(_jspx_html_data[70]);
      }
      // end ActionGroupLight ListBean
      out.write(_jspx_html_data[71]);

		actionGroupLightListBean.setSortAtt(sortAtt);
	
		DataBeanManager.activate(actionGroupLightListBean, request);
		ActionGroupLightDataBean[] actionGroupBeans = actionGroupLightListBean.getActionGroupBeans(); 
	

		boolean actionGroupIsFound = false;

        for (int i = 0; i < actionGroupBeans.length; i++)  {    
      out.write(_jspx_html_data[72]);
      out.print( actionGroupBeans[i].getActionGroupId().toString() );
      out.write(_jspx_html_data[73]);

			// The fromFindPage test comes first because actionGroupId is only set when the policy
			// was loaded; from the find page the short-circuit skips equals and no entry is
			// marked.
			if (!fromFindPage && actionGroupId.equals(actionGroupBeans[i].getActionGroupId())) {
		actionGroupIsFound = true;
	  out.write(_jspx_html_data[74]);
			}

      out.write(_jspx_html_data[75]);

			out.print( UIUtil.toHTML(actionGroupBeans[i].getActionGroupBaseName()) );
       out.write(_jspx_html_data[76]);
     }  
      out.write(_jspx_html_data[77]);
      out.print( policyeditorNLS.get("policyRelationshipHeader") );
      out.write(_jspx_html_data[78]);
			// Chunk 79 is written when no relation can be preselected: from the find page, or when
			// the policy has no relationship id.
			if ( (fromFindPage) || (relationId == null) ) {
      out.write(_jspx_html_data[79]);
}
      out.write(_jspx_html_data[80]);
      out.print( policyeditorNLS.get("noneRelation") );
      out.write(_jspx_html_data[81]);


	  // Relation list sort: RELATIONNAME under alias T4.
	  sortAtt = new PolicySortingAttribute();
	  sortAtt.setTableAlias("T4");
	  sortAtt.addSorting("RELATIONNAME", true);

      out.write(_jspx_html_data[82]);
      // begin Relation LightListBean
      RelationLightListBean relationLightListBean = null;
      boolean relationBeanCreated = false;
      synchronized (pageContext) {
        relationLightListBean = (RelationLightListBean)pageContext.getAttribute("relationListBean",PageContext.PAGE_SCOPE);
        if (relationLightListBean == null){
          relationBeanCreated = true;
          try	{
            relationLightListBean = (RelationLightListBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.RelationLightListBean");
          } catch (Exception e) {
            throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.RelationLightListBean");
          }
          pageContext.setAttribute("relationListBean", relationLightListBean, PageContext.PAGE_SCOPE);
        }
      }
      // As for the other beans, introspected request parameters come first and the explicit
      // languageId, resourceGroupId and policyId overwrite them.
      if (relationBeanCreated) {
        out.write(_jspx_html_data[83]);
        JspRuntimeLibrary.introspect(pageContext.findAttribute("relationListBean"), request);
        out.write(_jspx_html_data[84]);
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("relationListBean"), "languageId", jLangId);
        out.write(_jspx_html_data[85]);
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("relationListBean"), "resourceGroupId", sResourceGroupId);
        out.write(_jspx_html_data[86]);
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("relationListBean"), "policyId", policyId);
        out.write(_jspx_html_data[87]);
      }
      // end Relation LightListBean
      out.write(_jspx_html_data[88]);

		relationLightListBean.setSortAtt(sortAtt);
	
		DataBeanManager.activate(relationLightListBean, request);
		RelationLightDataBean[] relationBeans = relationLightListBean.getRelationBeans(); 

		for (int i = 0; i < relationBeans.length; i++)  {    
      out.write(_jspx_html_data[89]);
      out.print( relationBeans[i].getRelationId().toString() );
      out.write(_jspx_html_data[90]);

			// Both guards are needed: relationId is null from the find page and for a policy
			// without a relation, and only then is equals skipped.
			if ((!fromFindPage) && relationId != null && relationId.equals(relationBeans[i].getRelationId())) {
      out.write(_jspx_html_data[91]);

			}
      out.write(_jspx_html_data[92]);
      out.print( UIUtil.toHTML(relationBeans[i].getRelationDefaultName()) );
      out.write(_jspx_html_data[93]);

     }  
      out.write(_jspx_html_data[94]);
      // These three are printed as is; the values after them go through String.valueOf before
      // toHTML, so a missing parameter such as viewname prints the text "null".
      out.print( userGroupId );
      out.write(_jspx_html_data[95]);
      out.print( sResourceGroupId );
      out.write(_jspx_html_data[96]);
      out.print( policyId );
      out.write(_jspx_html_data[97]);
      out.print( UIUtil.toHTML(String.valueOf(ownerId)) );
      out.write(_jspx_html_data[98]);
      out.print( UIUtil.toHTML(String.valueOf(viewname)) );
      out.write(_jspx_html_data[99]);
      out.print( UIUtil.toHTML(String.valueOf(actionXML)) );
      out.write(_jspx_html_data[100]);
      out.print( UIUtil.toHTML(String.valueOf(cmd)) );
      out.write(_jspx_html_data[101]);
      out.print( UIUtil.toHTML(String.valueOf(policyType)) );
      out.write(_jspx_html_data[102]);
      out.print( UIUtil.toHTML(String.valueOf(origPolicyDefaultName)) );
      out.write(_jspx_html_data[103]);
      out.print( UIUtil.toHTML(String.valueOf(origPolicyName)) );
      out.write(_jspx_html_data[104]);

		// Chunk 105 is written when the policy's action group was not among the listed ones, which
		// is every case reached from the find page.
		if (!actionGroupIsFound) {
      out.write(_jspx_html_data[105]);
	 }
      out.write(_jspx_html_data[106]);

		// Chunk 107 likewise marks a resource group id that no listed group matched, including a
		// null id.
		if (!resourceGroupIsFound) {
      out.write(_jspx_html_data[107]);
	 }
      out.write(_jspx_html_data[108]);
      out.print( ECConstants.EC_SITE_ORGANIZATION );
      out.write(_jspx_html_data[109]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("templateChangeNote")) );
      out.write(_jspx_html_data[110]);
 } catch (Exception exception) {
	// Reports the error inside this response; the page then goes on to chunk 111 rather than
	// failing.
	ExceptionHandler.displayJspException(request, response, exception);
 }

      // Written whether or not the inner block failed, after its error output.
      out.write(_jspx_html_data[111]);
    } catch (Exception ex) {
      // Discards output still in the buffer before the page context handles the exception; text
      // already flushed by autoflush remains sent.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null)
        pageContext.handlePageException(ex);
      else
        throw new ServletException(ex);
    } catch (Throwable t) {
      // Errors and other non-Exception throwables are passed on as a new Exception that keeps only
      // the message, not the original throwable.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Flushes whatever is still buffered and returns the page context to the factory, on success
      // and after handled failures alike.
      if (out != null)
        out.flush();
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }

  }

  /**
   * One-time read of the servlet init parameter jsp.repeatTag.ignoreException; later calls return
   * at once because the check flag is set before reading.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String initParamIgnoreException = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    // The comparison lowercases first, so "TRUE" and "True" also clear throwException; a missing
    // parameter leaves it true.
    if (initParamIgnoreException != null && initParamIgnoreException.toLowerCase().equals("true")) {
      throwException = false;
    }
  }

}
