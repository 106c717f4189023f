/*
 * Renders the form for creating a new access control policy, writing fixed text chunks from a
 * serialized resource with localized labels and option lists taken from resource group, action
 * group and relation list beans. On the first request _jspService loads the chunks once through
 * _jspx_init. It then reads the command context and request parameters, and creates, configures,
 * sorts and activates each list bean in page scope before printing its rows. Action groups and
 * relations are queried only when resourceGroupId parses as an integer; otherwise "none"
 * placeholders appear. Owners equal to the site organization get extra sections.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.RelationLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.RelationLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionGroupLight;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.RelationLight;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.ECConstants;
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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * HttpJspBase routes each request to _jspService; all per-request state lives in locals, and only
 * the static fields below are shared between requests.
 */
public class _policy_0005fcreate_jsp_0
  extends HttpJspBase
{
    
  /**
   * Text chunks indexed 0 to 100 in the order _jspService prints them, filled by _jspx_init and
   * shared by every request; each print index must match the chunk layout of the resource file.
   */
  static char _jspx_html_data[][];
  /**
   * Empty header text printed between chunks 22 and 23, so giving it a value inserts text at that
   * point of every page.
   */
  static final String fHeader = "";
  /**
   * Volatile, so a thread that reads true also sees the array assigned before the flag was set;
   * two first requests may both load the resource, and the later assignment simply replaces the
   * earlier one.
   */
  private static volatile boolean _jspx_inited;
  /**
   * Set on the first call of setBooleanIgnoreException so the init parameter is read once per
   * class, not once per request.
   */
  private static boolean checkedAttributeIgnoreException;
  /**
   * Starts true and becomes false only when the init parameter jsp.repeatTag.ignoreException
   * equals "true", ignoring case.
   */
  private static boolean throwException = true;
  
  /**
   * Reads a char[][] from the .dat resource through Java serialization; any exception while
   * opening, reading or casting becomes a JasperException with a fixed message, dropping the
   * cause.
   */
  public final void _jspx_init()
    throws JasperException 
  {
      java.io.InputStream loc_in = null;
      java.io.ObjectInputStream ois = null;
      int i;
      try {
        // The path is resolved from the class loader root, so the resource has to sit under the
        // same package path as this class.
        loc_in = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_policy_0005fcreate_jsp_0.dat");
        ois = new java.io.ObjectInputStream(loc_in);
            // The cast requires the serialized object to be a char array of arrays; anything else
            // throws ClassCastException, which the catch below turns into JasperException.
            _jspx_html_data = (char[][]) ois.readObject();
      } catch(Exception loc_err) {
        throw new JasperException("Unable to open data file");
      } finally {
        if (ois != null) {
            try {
                // Closing the object stream also closes the underlying resource stream; a failed
                // close is ignored because the data has already been read.
                ois.close();
            } catch (java.io.IOException loc_err) {
            }
        }
      }
  }


  /**
   * Writes the page in a single pass: lazy chunk loading, page context setup, static header chunks
   * with no-cache headers, then the dynamic form inside an inner try whose errors are shown by
   * ExceptionHandler, and finally outer handlers that clear the buffer and forward anything else
   * to the page context.
   */
  public void _jspService( HttpServletRequest request, HttpServletResponse p_response )
    throws java.io.IOException, ServletException
  {
    JspFactory loc_factory = null;
    PageContext loc_pageContext = null;
    JspWriter loc_out = null;
    Object loc_page = this;
    Throwable exception = null;
    // Runs before the lazy load so the init parameter is checked even when loading the chunks
    // fails.
    setBooleanIgnoreException();
    try {
      // Check-then-act without a lock; concurrent first requests can each call _jspx_init, which
      // is harmless because each loads the same resource.
      if (_jspx_inited == false) {
            _jspx_init();
        _jspx_inited = true;
      }
      loc_factory = JspFactory.getDefaultFactory();
      p_response.setContentType("text/html;charset=Cp1252");      
      // No error page URL, no session is created for this page, an 8192-character buffer, and
      // auto-flush on.
      loc_pageContext = loc_factory.getPageContext(this, request, p_response,
        "", false, 8192, true);
      loc_pageContext.getServletContext();
      loc_pageContext.getServletConfig();
      loc_out = loc_pageContext.getOut();

      // Chunks 0 to 15 are written before any header call; they sit in the buffer rather than
      // going straight to the client.
      loc_out.print(_jspx_html_data[0]);
      loc_out.print(_jspx_html_data[1]);
      loc_out.print(_jspx_html_data[2]);
      loc_out.print(_jspx_html_data[3]);
      loc_out.print(_jspx_html_data[4]);
      loc_out.print(_jspx_html_data[5]);
      loc_out.print(_jspx_html_data[6]);
      loc_out.print(_jspx_html_data[7]);
      loc_out.print(_jspx_html_data[8]);
      loc_out.print(_jspx_html_data[9]);
      loc_out.print(_jspx_html_data[10]);
      loc_out.print(_jspx_html_data[11]);
      loc_out.print(_jspx_html_data[12]);
      loc_out.print(_jspx_html_data[13]);
      loc_out.print(_jspx_html_data[14]);
      loc_out.print(_jspx_html_data[15]);
      // Replaces the content type set earlier; headers can still change here only while the
      // response is uncommitted, which with the 8 KB buffer holds as long as chunks 0 to 15 fit in
      // it.
      p_response.setContentType("text/html;charset=UTF-8");
      loc_out.print(_jspx_html_data[16]);
      // Together with the Expires header of 0 and Cache-Control below, asks browsers and proxies
      // not to keep a copy of this form.
      p_response.setHeader("Pragma","No-cache");
      loc_out.print(_jspx_html_data[17]);
      p_response.setDateHeader("Expires",0);
      loc_out.print(_jspx_html_data[18]);
      p_response.setHeader("Cache-Control","no-cache");
      loc_out.print(_jspx_html_data[19]);
      loc_out.print(_jspx_html_data[20]);
      loc_out.print(_jspx_html_data[21]);

    // Any Exception from here on, including the ServletExceptions thrown when a bean cannot be
    // created, is passed to ExceptionHandler.displayJspException, and chunk 100 is still printed
    // afterwards.
    try{            	
        loc_out.print(_jspx_html_data[22]);
        loc_out.print(fHeader);
        loc_out.print(_jspx_html_data[23]);
            
        Locale jLocale    = null;
        String jLanguageId= null;
        boolean isDefaultOrg = true;
        Integer jStoreId  = null;
        Long ownerId = null;
        Integer jTaskId   = null;
        String jSessionId = null;
        String jUserId = null;
        boolean useDefaultOrg = true;
        int iResourceGroupId = -1;
        
        /** Get the command context to access common parameters sent from the user's browser */
        CommandContext cmdContext =
          (CommandContext)request.getAttribute("CommandContext");
        // Without a command context the locale, language id and user id stay null; the null locale
        // is then passed to ResourceDirectory.lookup and UIUtil.getCSSFile, and the null language
        // id to the beans.
        if(cmdContext!=null) {
          jLocale = cmdContext.getLocale();
          jLanguageId = cmdContext.getLanguageId().toString();
          jUserId = cmdContext.getUserId().toString();
        }
        String strResourceGroupId = request.getParameter("resourceGroupId");
        String strOwnerId = request.getParameter("ownerId");
        // Long.valueOf throws NumberFormatException when ownerId is missing or not numeric, which
        // skips the rest of the form and goes to the inner catch.
        ownerId = Long.valueOf(strOwnerId);
        String cmdapp = request.getParameter("viewname");
        String xmlfile = request.getParameter("ActionXMLFile");
        String cmd = request.getParameter("cmd");
        
        // For example "10001" sets iResourceGroupId to 10001 and useDefaultOrg to false; "abc"
        // fails to parse silently, leaving -1 and true, so "none" choices replace the action group
        // and relation lists.
        if(strResourceGroupId!=null && !strResourceGroupId.equals("")) {
          try {
            iResourceGroupId = Integer.parseInt(strResourceGroupId);
            useDefaultOrg = false;
          } catch (Exception e) {};
        }
        
        // Localized message table for the request locale; every lookup below casts its value to
        // String.
        Hashtable resourceDir =  (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);
         
        // Ascending sort on GRPNAME qualified by table alias T1; it is attached to the bean after
        // property setup and just before activation.
        SortingAttribute resourceGroupSorter = new PolicySortingAttribute();
	resourceGroupSorter.setTableAlias("T1");
        resourceGroupSorter.addSorting("GRPNAME",true);
           
        
        loc_out.print(_jspx_html_data[24]);
        loc_out.print(UIUtil.getCSSFile(jLocale));
        loc_out.print(_jspx_html_data[25]);
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("newPolicy")));
        loc_out.print(_jspx_html_data[26]);
        
        // the bean properties are only set when the bean is newly created
        boolean newResourceGroupList = false;
        ResourceGroupLightListBean resourceGroupList;
          // Get-or-create of the bean in page scope under one lock; page scope belongs to this
          // request's page context, so the bean is normally created here.
          synchronized (loc_pageContext) {         	         	
              
              resourceGroupList = (ResourceGroupLightListBean)
              loc_pageContext.getAttribute("resourceGroupListBean",
                PageContext.PAGE_SCOPE);
              if (resourceGroupList == null){
              newResourceGroupList = true;
             
              try {
                // Any failure to instantiate is rethrown as a ServletException without its cause
                // and lands in the inner catch.
                resourceGroupList = (ResourceGroupLightListBean) Beans.instantiate(getClass().getClassLoader(), 

                   "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean");
              } catch (Exception loc_exc) {
                throw new ServletException(" Cannot create bean of class " + 
                   "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean");
              }
              
              loc_pageContext.setAttribute("resourceGroupListBean", resourceGroupList,
                PageContext.PAGE_SCOPE);
              }
              
           } // end sync

        // Properties are set only on a newly created bean: introspect first copies request
        // parameters whose names match bean properties, then languageId and
        // filterForActionGroups="Y" are set explicitly, so they override request parameters of the
        // same name.
        if (newResourceGroupList) {
              loc_out.print(_jspx_html_data[27]);
              JspRuntimeLibrary.introspect(loc_pageContext.findAttribute("resourceGroupListBean"), request);
              loc_out.print(_jspx_html_data[28]);
              JspRuntimeLibrary.handleSetProperty(loc_pageContext.findAttribute("resourceGroupListBean"), "languageId", jLanguageId);
              loc_out.print(_jspx_html_data[29]);
              JspRuntimeLibrary.introspecthelper(loc_pageContext.findAttribute("resourceGroupListBean"), "filterForActionGroups", "Y",null,  null, false);
              loc_out.print(_jspx_html_data[30]);
        }

        loc_out.print(_jspx_html_data[31]);
        ((SortedListBean) resourceGroupList).setSortAtt(resourceGroupSorter);        
        com.ibm.commerce.beans.DataBeanManager.activate(resourceGroupList, request);
        ResourceGroupLightDataBean[] resourceGroupObjs = resourceGroupList.getResourceGroupBeans();
                  
        loc_out.print( _jspx_html_data[32] );
        // Validation messages go through toJavaScript, while the markup labels further down go
        // through toHTML.
        loc_out.print( UIUtil.toJavaScript((String)resourceDir.get("policyNameMissing")));
        loc_out.print( _jspx_html_data[33] );
        loc_out.print( UIUtil.toJavaScript((String)resourceDir.get("displayNameMissing")));
        loc_out.print( _jspx_html_data[34] );
        loc_out.print( UIUtil.toJavaScript((String)resourceDir.get("resourceGroupMissing"))); 
        loc_out.print( _jspx_html_data[35] );
        loc_out.print( UIUtil.toJavaScript((String)resourceDir.get("actionGroupMissing"))); 
        loc_out.print( _jspx_html_data[36] );
        loc_out.print( UIUtil.toJavaScript((String)resourceDir.get("userGroupMissing"))); 
        loc_out.print( _jspx_html_data[37] );
        loc_out.print( UIUtil.toJavaScript((String)resourceDir.get("InputFieldMax"))); 
        loc_out.print( _jspx_html_data[38] );
        
        // Extra chunk for the site organization owner only; the same test repeats for chunks 43,
        // 87 to 89, 96 and 98.
        if (ownerId.equals(ECConstants.EC_SITE_ORGANIZATION)) {
        loc_out.print( _jspx_html_data[39] );
        }
        
        loc_out.print( _jspx_html_data[40] );
        loc_out.print( UIUtil.toJavaScript((String)resourceDir.get("userGroupSearchBCT"))); 
        loc_out.print( _jspx_html_data[41] );
        loc_out.print( UIUtil.toJavaScript((String)resourceDir.get("policyCancelConfirmation"))); 
        loc_out.print( _jspx_html_data[42] );
       
        if (ownerId.equals(ECConstants.EC_SITE_ORGANIZATION)) {
        loc_out.print( _jspx_html_data[43] );
        }
        loc_out.print( _jspx_html_data[44] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("newPolicy")));
        loc_out.print( _jspx_html_data[45] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("policyNameHeader")));
        loc_out.print( _jspx_html_data[46] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("displayNameHeader")));
        loc_out.print( _jspx_html_data[47] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("policyDescriptionHeader")));
        loc_out.print( _jspx_html_data[48] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("policyUserGroupHeader")));
        loc_out.print( _jspx_html_data[49] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("userGroupFindButton")));
        loc_out.print( _jspx_html_data[50] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("policyResourceGroupHeader")));
        loc_out.print( _jspx_html_data[51] );

        // With no usable resource group id, a "none" option is printed before the real groups, so
        // it comes first in the list.
        if(useDefaultOrg) {
           loc_out.print( _jspx_html_data[52] );
           loc_out.print(resourceDir.get("noneResourceGroup"));
           loc_out.print( _jspx_html_data[53] );
        }
        // Each group prints its id, its escaped base name, and chunk 56 only when its id equals
        // iResourceGroupId; a request with 10001 marks the group with id 10001, while -1 matches
        // no group.
        for (int i = 0 ; i < resourceGroupObjs.length; i++) {
        
        loc_out.print( _jspx_html_data[54] );
        loc_out.print( ((ResourceGroupLight)resourceGroupObjs[i]).getResourceGroupId().toString());
        loc_out.print( _jspx_html_data[55] );
        if(((ResourceGroupLight)resourceGroupObjs[i]).getResourceGroupId().intValue() == iResourceGroupId) {
        loc_out.print( _jspx_html_data[56] );
        }
        loc_out.print( _jspx_html_data[57] );
        loc_out.print(UIUtil.toHTML(((ResourceGroupLight)resourceGroupObjs[i]).getResourceGroupBaseName()));
        loc_out.print( _jspx_html_data[58] );
            
        }
        loc_out.print( _jspx_html_data[59] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("policyActionGroupHeader")));
        loc_out.print( _jspx_html_data[60] );

        // Action groups depend on the chosen resource group, so they are listed only after a
        // successful parse of resourceGroupId.
        if (!useDefaultOrg) {
           // Ascending sort on GROUPNAME qualified by table alias T5.
           SortingAttribute actionGroupSorter = new PolicySortingAttribute();
	   actionGroupSorter.setTableAlias("T5");
           actionGroupSorter.addSorting("GROUPNAME",true);
             
           loc_out.print( _jspx_html_data[61] );
           boolean newActionGroupList = false;
           ActionGroupLightListBean actionGroupList;
           synchronized (loc_pageContext) {
           actionGroupList = (ActionGroupLightListBean)
           loc_pageContext.getAttribute("actionGroupListBean",
                PageContext.PAGE_SCOPE);
           if (actionGroupList == null){
              newActionGroupList = true;
              try {
                actionGroupList = (ActionGroupLightListBean) Beans.instantiate(getClass().getClassLoader(),
                   "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean");
              } catch (Exception loc_exc) {
                throw new ServletException(" Cannot create bean of class " +
                   "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean");
              }
                loc_pageContext.setAttribute("actionGroupListBean", actionGroupList,
                PageContext.PAGE_SCOPE);
             }
           }
           // Same property order as for resource groups; resourceGroupId is set from the raw
           // parameter string, not the parsed int.
           if (newActionGroupList) {
              loc_out.print( _jspx_html_data[62] );
              JspRuntimeLibrary.introspect(loc_pageContext.findAttribute("actionGroupListBean"), request);
              loc_out.print( _jspx_html_data[63] );
              JspRuntimeLibrary.handleSetProperty(loc_pageContext.findAttribute("actionGroupListBean"), "languageId", jLanguageId );
              loc_out.print( _jspx_html_data[64] );
              JspRuntimeLibrary.handleSetProperty(loc_pageContext.findAttribute("actionGroupListBean"), "resourceGroupId", strResourceGroupId);
              loc_out.print( _jspx_html_data[65] );
           }
           loc_out.print( _jspx_html_data[66] );
           ((SortedListBean) actionGroupList).setSortAtt(actionGroupSorter); 
           com.ibm.commerce.beans.DataBeanManager.activate(actionGroupList, request);
           ActionGroupLightDataBean[] actionGroupObjs = actionGroupList.getActionGroupBeans();
           
           // Chunk 69 is printed only for the first row (i == 0), so only the first action group
           // gets that extra markup; an empty list prints no rows at all.
           for (int i = 0 ; i < actionGroupObjs.length; i++) {
        loc_out.print( _jspx_html_data[67] );
        loc_out.print( ((ActionGroupLight)actionGroupObjs[i]).getActionGroupId().toString());
        loc_out.print( _jspx_html_data[68] );
        if ( i == 0 ) { 
        loc_out.print( _jspx_html_data[69] );
        }
        loc_out.print( _jspx_html_data[70] );
        loc_out.print(UIUtil.toHTML(((ActionGroupLight)actionGroupObjs[i]).getActionGroupBaseName()));
        loc_out.print( _jspx_html_data[71] );
            }
      }  else {
           // Placeholder shown when no resource group was chosen.
           loc_out.print( _jspx_html_data[72] );
           loc_out.print(UIUtil.toHTML((String)resourceDir.get("noneActionGroup")));
           loc_out.print( _jspx_html_data[73] );
      }
        loc_out.print( _jspx_html_data[74] );
        loc_out.print(resourceDir.get("policyRelationshipHeader"));
        loc_out.print( _jspx_html_data[75] );
        // The "none" relation option is always printed, before any real relations.
        loc_out.print(resourceDir.get("noneRelation"));
        loc_out.print( _jspx_html_data[76] );
        
        // Relations, like action groups, are listed only for a parsed resource group, sorted
        // ascending on RELATIONNAME under alias T4.
        if (!useDefaultOrg) {
  
           SortingAttribute RelationSorter = new PolicySortingAttribute();
	   RelationSorter.setTableAlias("T4");
           RelationSorter.addSorting("RELATIONNAME",true);
              
           loc_out.print( _jspx_html_data[77] );
           
           boolean newRelationList = false;
           RelationLightListBean relationList;
           synchronized (loc_pageContext) {
              relationList = (RelationLightListBean)
              loc_pageContext.getAttribute("relationListBean",
                PageContext.PAGE_SCOPE);
              if (relationList == null){
              newRelationList = true;
             
              try {
                relationList = (RelationLightListBean) Beans.instantiate(getClass().getClassLoader(), 
                   "com.ibm.commerce.accesscontrol.policyeditor.beans.RelationLightListBean");
              } catch (Exception loc_exc) {
                throw new ServletException(" Cannot create bean of class " + 
                   "com.ibm.commerce.accesscontrol.policyeditor.beans.RelationLightListBean");
              }
              
              loc_pageContext.setAttribute("relationListBean", relationList,
                PageContext.PAGE_SCOPE);
              }
           }
              
           // Same setup order as the other list beans: introspected request parameters first, then
           // languageId and the raw resourceGroupId.
           if (newRelationList) {
              loc_out.print( _jspx_html_data[78] );
              JspRuntimeLibrary.introspect(loc_pageContext.findAttribute("relationListBean"), request);
              loc_out.print( _jspx_html_data[79] );
              JspRuntimeLibrary.handleSetProperty(loc_pageContext.findAttribute("relationListBean"), "languageId", jLanguageId);
              loc_out.print( _jspx_html_data[80] );
              JspRuntimeLibrary.handleSetProperty(loc_pageContext.findAttribute("relationListBean"), "resourceGroupId", strResourceGroupId);
              loc_out.print( _jspx_html_data[81] );
           }
           
           loc_out.print( _jspx_html_data[82] );
           ((SortedListBean) relationList).setSortAtt(RelationSorter);         
           DataBeanManager.activate(relationList, request);
           RelationLightDataBean[] relationObjs = relationList.getRelationBeans();   
           // Each relation prints its id and escaped default name between chunks 83 to 85.
           for (int i = 0 ; i < relationObjs.length; i++) {
        loc_out.print( _jspx_html_data[83] );
        loc_out.print( ((RelationLight)relationObjs[i]).getRelationId().toString());
        loc_out.print( _jspx_html_data[84] );
        loc_out.print(UIUtil.toHTML(((RelationLight)relationObjs[i]).getRelationDefaultName()));
        loc_out.print( _jspx_html_data[85] );
         }  
       }

        loc_out.print( _jspx_html_data[86] );
        // Policy type section, shown only to the site organization owner.
        if (ownerId.equals(ECConstants.EC_SITE_ORGANIZATION)) {
        String policyDefaultOrg = (String)resourceDir.get("policyDefaultOrg");
        loc_out.print( _jspx_html_data[87] );
        loc_out.print(UIUtil.toHTML((String)resourceDir.get("policyTypeHeader")));
        loc_out.print( _jspx_html_data[88] );
        loc_out.print(policyDefaultOrg);
        loc_out.print( _jspx_html_data[89] );
     }
     
        loc_out.print( _jspx_html_data[90] );
        // The ternaries keep null away from toHTML; JspWriter.print with a null String writes
        // "null", so a missing parameter appears as that text.
        loc_out.print(strResourceGroupId != null ? UIUtil.toHTML(strResourceGroupId) : strResourceGroupId);
        loc_out.print( _jspx_html_data[91] );
        loc_out.print(strOwnerId);
        loc_out.print( _jspx_html_data[92] );
        loc_out.print(cmdapp != null ? UIUtil.toHTML(cmdapp) : cmdapp);
        loc_out.print( _jspx_html_data[93] );
        loc_out.print(xmlfile != null ? UIUtil.toHTML(xmlfile) : xmlfile);
        loc_out.print( _jspx_html_data[94] );
        loc_out.print(cmd != null ? UIUtil.toHTML(cmd) : cmd);
        loc_out.print( _jspx_html_data[95] );
        if (ownerId.equals(ECConstants.EC_SITE_ORGANIZATION)) {
        loc_out.print( _jspx_html_data[96] );
        }
        loc_out.print( _jspx_html_data[97] );
        if (ownerId.equals(ECConstants.EC_SITE_ORGANIZATION)) {
        loc_out.print( _jspx_html_data[98] );
        }
        loc_out.print( _jspx_html_data[99] );
        
    }catch(Exception e)
      {
          // Output written before the failure stays in the buffer, so the error display follows
          // the partial form, and chunk 100 is still printed after it.
          ExceptionHandler.displayJspException(request, p_response, e);
      }
        loc_out.print( _jspx_html_data[100] );
    } catch (Exception loc_e) {
      // Unflushed output is discarded so the page context's error handling starts from an empty
      // buffer; if the failure came before getPageContext, the exception is wrapped in a
      // ServletException instead.
      if (loc_out != null && loc_out.getBufferSize() != 0) {
            loc_out.clearBuffer();
      }
      if (loc_pageContext == null) throw new ServletException(loc_e);
      loc_pageContext.handlePageException(loc_e);
    } catch (Throwable loc_t) {
      if (loc_out != null && loc_out.getBufferSize() != 0) {
            loc_out.clearBuffer();
      }
      if (loc_pageContext == null) throw new ServletException(loc_t);
      // Errors and other non-Exception throwables reach handlePageException as a new Exception
      // carrying only their message.
      loc_pageContext.handlePageException(new Exception(loc_t.getMessage()));
    } finally {
      if (loc_out != null) {
            // Runs on every path, so buffered output is flushed and the page context is returned
            // to the factory even after an error.
            loc_out.flush();
      }
      if (loc_factory != null) loc_factory.releasePageContext(loc_pageContext);
    }
  }


  /**
   * Reads the init parameter only on the first call; the static guard is set before the read, so
   * later calls return at once even if the read throws.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) {
        return;
    } else {
        checkedAttributeIgnoreException = true;
    }

    String loc_value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    // Lowercasing makes "TRUE" and "True" count too; any other value, or no parameter, leaves
    // throwException true.
    if (loc_value != null && loc_value.toLowerCase().equals("true")) {
        throwException = false;
    }
  }

}
