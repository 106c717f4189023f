/*
 * Renders an HTML page listing the access-control policies owned by one organization, with an
 * organization combo box, sortable columns and paging. Static markup comes from a character-array
 * table loaded once per class from a classpath resource and printed in a fixed order between
 * dynamic values. The service method reads the paging, sort and organization parameters and
 * activates an organization list bean. Only when that bean yields an organization id does it
 * configure and activate a policy list bean with owner, language, start index, page size and sort.
 * It then prints the control panel, the organization options, one table row per policy and the
 * values the page script needs.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.ECConstants;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _PoliciesForSiteAdmin_0005fview_jsp_0 extends HttpJspBase
  {
    /**
     * Markup fragments indexed in the order `_jspService` prints them; null until `_jspx_init`
     * fills it on the first request.
     */
    static char _jspx_html_data[][] = null;
/**
 * Empty text printed between fragments 23 and 24.
 */
static final String fHeader="";
    /**
     * Set after the first successful `_jspx_init`, so later requests skip reloading the fragment
     * table.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes `setBooleanIgnoreException` read the init parameter only once per class, not once per
     * request.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Starts true and is switched to false only by `setBooleanIgnoreException`.
     */
    private static boolean throwException = true;

    /**
     * Fills `_jspx_html_data` by deserializing a `char[][]` from a resource found through this
     * class's own class loader.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        ObjectInputStream in = null;
        int count = 0;
        try {
            // Resource path relative to the class-loader root, matching this class's package
            // directory.
            String fileName = "tools/policyeditor/_PoliciesForSiteAdmin_0005fview_jsp_0.dat";
            ClassLoader loader = this.getClass().getClassLoader();
            java.io.InputStream is = loader.getResourceAsStream(fileName);
            in=new ObjectInputStream(is);            
            // The cast requires the stream's object to be a two-dimensional char array; any other
            // type fails here and lands in the catch below.
            _jspx_html_data = (char[][])in.readObject();
        } catch ( Exception e ) {
                // Every failure becomes the same JasperException: a missing resource, an
                // unreadable stream or a wrong object type. The request then fails before any
                // output is written.
                throw new org.apache.jasper.JasperException("Unable to open data file");
        } finally {
                if ( in != null) {
                    try {in.close();} catch ( IOException e ) { }
                } 
        }
    }

    /**
     * Runs once per request. It loads the fragment table if needed, obtains a page context and
     * writer, and writes the page. Errors raised while building the page body are shown through
     * ExceptionHandler; errors outside that region go to the page-context error handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        Object page = this;
        JspWriter out = null;
        _PoliciesForSiteAdmin_0005fview_jsp_0 _jspx_page = this;
        Object exception = null;
       
        // Runs before the try, so a failure reading the servlet config is not handled by the catch
        // blocks below.
        setBooleanIgnoreException();
        try {

            // The first request loads the table; until the flag is set, concurrent first requests
            // may each load it.
            if (_jspx_inited == false) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Session support is off, the buffer is 8192 characters, and autoflush is on, so full
            // buffers go to the client rather than throwing.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            ServletContext application = pageContext.getServletContext();
            ServletConfig config = pageContext.getServletConfig();
            out = pageContext.getOut();

      out.print(_jspx_html_data[0]);out.print(_jspx_html_data[1]);out.print(_jspx_html_data[2]);out.print(_jspx_html_data[3]);out.print(_jspx_html_data[4]);out.print(_jspx_html_data[5]);out.print(_jspx_html_data[6]);out.print(_jspx_html_data[7]);out.print(_jspx_html_data[8]);out.print(_jspx_html_data[9]);out.print(_jspx_html_data[10]);out.print(_jspx_html_data[11]);out.print(_jspx_html_data[12]);out.print(_jspx_html_data[13]);out.print(_jspx_html_data[14]);out.print(_jspx_html_data[15]);out.print(_jspx_html_data[16]);response.setContentType("text/html;charset=UTF-8");out.print(_jspx_html_data[17]);response.setHeader("Pragma","No-cache");out.print(_jspx_html_data[18]);response.setDateHeader("Expires", 0);out.print(_jspx_html_data[19]);response.setHeader("Cache-Control", "no-cache");out.print(_jspx_html_data[20]);

   


      out.print(_jspx_html_data[21]);out.print(_jspx_html_data[22]);
 // Exceptions from here down to fragment 105 are passed to ExceptionHandler.displayJspException;
 // the page then continues with fragment 106 instead of aborting.
 try {
      out.print(_jspx_html_data[23]);out.print(fHeader);out.print(_jspx_html_data[24]);
  
    Locale locale = null;
    String langId = null;
    Hashtable resourceBundle = null;
    Long oid = null;         // organization id value
    Long orgEntityIdLong = null;
    boolean oidExist = false;  // true if an organization id is specified in the request
    SortingAttribute sortAtt, sortAtt1, sortAtt2 = null;
    boolean church = false;
    Timestamp ts = null;
    Long accessProfileId = null;
    boolean havingNumberOfHits = false;
     
      // get the CommandContext for this request
      CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");

      // get the language id and the locale
      if (cmdContext != null) {
          locale = cmdContext.getLocale();
          langId = cmdContext.getLanguageId().toString();
      }

    // we receive the following request parameters
      String result=request.getParameter("resultmsg");
      String swOrgId=request.getParameter("searchOrg"); 
      String orgId=swOrgId;  // orgId is the organization id in the view jsp, swOrgId is the swithchOrg id in the navigation frame
      String order=request.getParameter("orderby");     
      // Both startindex and listsize must be numeric. A missing or non-numeric value throws
      // NumberFormatException inside the inner try and goes to ExceptionHandler.
      String startInx=request.getParameter("startindex");   // required
      String list_size=request.getParameter("listsize");    // required 
      int listSize=Integer.parseInt(list_size);     
      String hits=request.getParameter("numberOfHits");
      
       // A non-empty numberOfHits means the total is already known. It is handed to the policy
       // bean, and the bean's count is not read back.
       if( hits!=null && !hits.equals(""))
                havingNumberOfHits=true;
   

      // The message table is keyed by locale. When the request carries no CommandContext, the
      // locale stays null.
      resourceBundle = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);   
      
      // Writes the stylesheet, page title and page size. It also writes the current sort column
      // and the localized script messages, each escaped for HTML or JavaScript. A null `order` is
      // written as the text "null".
      out.print(_jspx_html_data[25]);out.print(UIUtil.getCSSFile(locale));out.print(_jspx_html_data[26]);out.print(UIUtil.toHTML((String)resourceBundle.get("policyListTitle")));out.print(_jspx_html_data[27]);out.print(listSize);out.print(_jspx_html_data[28]);out.print(UIUtil.toJavaScript(String.valueOf(order)));out.print(_jspx_html_data[29]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("policyNewBCT")));out.print(_jspx_html_data[30]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("policyChangeBCT")));out.print(_jspx_html_data[31]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("parentPoliciesBCT")));out.print(_jspx_html_data[32]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("policylistBCT")));out.print(_jspx_html_data[33]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("ResourcesBCT")));out.print(_jspx_html_data[34]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("ActionsBCT")));out.print(_jspx_html_data[35]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("ActionGroupBCT")));out.print(_jspx_html_data[36]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("ResourceGroupBCT")));out.print(_jspx_html_data[37]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("MemberGroupBCT")));out.print(_jspx_html_data[38]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("PolicyDetailsBCT")));out.print(_jspx_html_data[39]);out.print(UIUtil.toJavaScript((String)resourceBundle.get("deleteConfirmMsg")));out.print(_jspx_html_data[40]);
 
   
   // The PolicyMaintenanceOrgLight SmartDataBean returns a list of all organizations for which the user has policy 
  // maintenance right to.
   // The organizations will be shown in the combo box as policy owner organization choices.
  {
      com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean orgListBean = null;
      boolean orgListBeanCreated = false;
      // The page context is locked only while the bean is looked up or stored. The bean is created
      // only when no page-scope attribute of that name exists.
      synchronized (pageContext) {
          orgListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean)pageContext.getAttribute("orgListBean", PageContext.PAGE_SCOPE);
          if (orgListBean == null) {
                    orgListBeanCreated = true;
                try {
          			// Beans.instantiate loads the class through this class's loader. Any failure
          			// becomes a ServletException with a fixed message.
          			orgListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean)java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean");
          		} catch (Exception ex) {
                    throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean");
          		}
              pageContext.setAttribute("orgListBean", orgListBean, PageContext.PAGE_SCOPE);
          }
      }
      
      // request properties are only applied to a newly created bean
      if (orgListBeanCreated) {
      // The bean is first populated from matching request parameters. orgId is then set explicitly
      // from searchOrg, so searchOrg overrides any orgId parameter.
      out.print(_jspx_html_data[41]);JspRuntimeLibrary.introspect(pageContext.findAttribute("orgListBean"), request);out.print(_jspx_html_data[42]);JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("orgListBean"), "orgId", swOrgId);out.print(_jspx_html_data[43]);
      }
      out.print(_jspx_html_data[44]);
      ((com.ibm.commerce.beans.SmartDataBeanImpl)orgListBean).setCommandContext(cmdContext);
      // The command context must be set before activation, because activation fills the bean that
      // getOrgBeans and getOrgId read next.
      com.ibm.commerce.beans.DataBeanManager.activate(orgListBean , request);

    
  
      PolicyLightDataBean policyBeans[] = null; 
      // Options for the organization combo box; its length is also printed when no organization is
      // selected.
      PolicyMaintenanceOrgLightDataBean orgBeans[] = orgListBean.getOrgBeans();
      // The chosen organization comes from the activated bean, not the raw searchOrg parameter,
      // and every later decision uses this value.
      orgId = orgListBean.getOrgId();
      String orgName= null;
      int  oidsize= 1;
      oid = null;
     
      // A non-numeric id throws NumberFormatException from Long.valueOf, which goes to
      // ExceptionHandler.
      if ((orgId != null) && (!orgId.equals(""))){
          oidExist = true;
          oid=Long.valueOf(orgId);
      }  else {
        // no organization selected: the policy list stays empty
          policyBeans = new PolicyLightDataBean[0];
      }

      // The policy bean is created, configured and activated only in this branch. Without an
      // organization, hits stays whatever the request sent.
      if (oidExist){
       

      out.print(_jspx_html_data[45]);
      com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean policyListBean = null;
      boolean policyListBeanCreated = false;
      // Same lookup-or-create pattern as orgListBean, with the page context locked only around the
      // attribute access.
      synchronized (pageContext) {
          policyListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean)pageContext.getAttribute("policyListBean", PageContext.PAGE_SCOPE);
          if (policyListBean == null) {
                    policyListBeanCreated = true;
                try {
          			policyListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean)java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean");
          		} catch (Exception ex) {
                    throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean");
          		}
              pageContext.setAttribute("policyListBean", policyListBean, PageContext.PAGE_SCOPE);
          }
      }
      

      if (policyListBeanCreated) {
      // Request parameters are applied first. Then ownerId, languageId, startIndex and hitsPerPage
      // are set explicitly, so these values win over same-named parameters.
      out.print(_jspx_html_data[46]);JspRuntimeLibrary.introspect(pageContext.findAttribute("policyListBean"), request);out.print(_jspx_html_data[47]);JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "ownerId", orgId);out.print(_jspx_html_data[48]);JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "languageId", langId);out.print(_jspx_html_data[49]);JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "startIndex", startInx);out.print(_jspx_html_data[50]);JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "hitsPerPage", list_size);out.print(_jspx_html_data[51]);
      }
      

      out.print(_jspx_html_data[52]);
      // A fresh sorting attribute is built on every request. When no sort applies, it is still set
      // on the bean but holds no sort column.
      sortAtt = new PolicySortingAttribute();
      String sort = order;

      // Sort the policy list depending on the user selection

      if (order !=null && !order.equals("null") && !order.equals(""))
      {  
        // Each known column is qualified by its table alias; any other value sorts ascending on
        // T1.POLICYNAME. For example, orderby=DISPLAYNAME sorts on T2.DISPLAYNAME, while
        // orderby=FOO sorts on T1.POLICYNAME. A null, empty or literal "null" order skips this
        // block.
        if ( order.equals("DESCRIPTION") || order.equals("DISPLAYNAME"))
            sortAtt.setTableAlias("T2");
        else if ( order.equals("MBRGRPNAME"))
            sortAtt.setTableAlias("T4");
        else if ( order.equals("GROUPNAME"))
            sortAtt.setTableAlias("T8");
        else if ( order.equals("GRPNAME"))
            sortAtt.setTableAlias("T9");
        else if ( order.equals("RELATIONNAME"))
            sortAtt.setTableAlias("T10");
        else {
            sortAtt.setTableAlias("T1");
            sort = "POLICYNAME";
        }

        // The second argument is always true here; the flag is the same for every column.
        sortAtt.addSorting(sort, true);
      }
      
      policyListBean.setSortAtt(sortAtt);
      ((com.ibm.commerce.beans.SmartDataBeanImpl)policyListBean).setCommandContext(cmdContext);
      // Passing a known total to the bean before activation lets the bean use that value rather
      // than only the one it produces itself.
      if( havingNumberOfHits==true  ) {
        policyListBean.setNumberOfHits(hits);
      }
      com.ibm.commerce.beans.DataBeanManager.activate(policyListBean , request);
    
  
      // The policies for the requested page only, as bounded by startIndex and hitsPerPage.
      policyBeans = policyListBean.getPolicyBeans();
      // The total is read back only on the first request without numberOfHits. It is later written
      // into the page at fragment 103.
      if( havingNumberOfHits!=true  ) {
        hits = policyListBean.getNumberOfHits();
      }
    }  // closing of if (oidExist ...) loop

      // When an organization is set, hits must now parse as an int. The bean's count or the
      // request value is used here, and again below.
      out.print(_jspx_html_data[53]);out.print(orgId);out.print(_jspx_html_data[54]);if(oidExist) { 
      out.print(_jspx_html_data[55]);out.print(Integer.parseInt(hits));out.print(_jspx_html_data[56]);} else { 
      out.print(_jspx_html_data[57]);} 
      out.print(_jspx_html_data[58]);
      int inxPos=Integer.parseInt(startInx);
      int i=0;
      int rowselect = 1;   
      String dlistSortName ;    
      // For example, startindex 20 with listsize 10 gives page 3. A listsize of 0 makes this
      // division throw ArithmeticException, handled by ExceptionHandler.
      int numCurrPage = (inxPos/listSize)+1;   // the current number page of user is viewing
      
      dlistSortName=null;
      
      // The control panel appears only when an organization is selected. Otherwise the "chooseOrg"
      // prompt and the number of organizations are printed.
      if(oidExist) {
        int numTotal = Integer.parseInt(hits); // the total number of results
        // This is the zero-based index of the last page. For example, 25 hits at 10 per page gives
        // 2 (three pages), while 20 hits gives 2, decremented to 1 because the division is exact.
        // 0 hits gives -1.
        int numLastPage = numTotal/listSize;
        if(numTotal==numLastPage*listSize) 
            numLastPage--;
      
      
      out.print(_jspx_html_data[59]);out.print(comm.addControlPanel("policyeditor.policyList",numLastPage,numTotal,locale));out.print(_jspx_html_data[60]);out.print(UIUtil.toHTML((String)resourceBundle.get("view")));out.print(_jspx_html_data[61]);
 } else {     
 
      out.print(_jspx_html_data[62]);out.print(UIUtil.toHTML((String)resourceBundle.get("chooseOrg")));out.print(_jspx_html_data[63]);out.print(orgBeans.length); out.print(_jspx_html_data[64]);
 } 
      // One combo-box option per organization the organization bean returned, valued by its entity
      // id.
      for (i = 0; i < orgBeans.length; i++){


  
      out.print(_jspx_html_data[65]);out.print(orgBeans[i].getOrgEntityId().toString());out.print(_jspx_html_data[66]);
    // Long.equals marks the option whose id matches the selected organization. With no selection,
    // oid is null and no option is marked.
    if (orgBeans[i].getOrgEntityId().equals(oid)) 
      {
      out.print(_jspx_html_data[67]);
      } 
      out.print(_jspx_html_data[68]);out.print(UIUtil.toHTML(orgBeans[i].getOrgEntityName()));out.print(_jspx_html_data[69]);
      }
      out.print(_jspx_html_data[70]);
         
      if (oidExist){
      out.print(_jspx_html_data[71]);out.print(comm.startDlistTable(dlistSortName));out.print(_jspx_html_data[72]);out.print(comm.startDlistRowHeading());out.print(_jspx_html_data[73]);out.print(comm.addDlistCheckHeading());out.print(_jspx_html_data[74]);out.print(comm.addDlistColumnHeading((String)resourceBundle.get("policyNameHeader"),"POLICYNAME","POLICYNAME".equals(order)));out.print(_jspx_html_data[75]);out.print(comm.addDlistColumnHeading((String)resourceBundle.get("displayNameHeader"),"DISPLAYNAME","DISPLAYNAME".equals(order)));out.print(_jspx_html_data[76]);out.print(comm.addDlistColumnHeading((String)resourceBundle.get("policyDescriptionHeader"),"DESCRIPTION","DESCRIPTION".equals(order)));out.print(_jspx_html_data[77]);out.print(comm.addDlistColumnHeading((String)resourceBundle.get("policyUserGroupHeader"),"MBRGRPNAME","MBRGRPNAME".equals(order)));out.print(_jspx_html_data[78]);out.print(comm.addDlistColumnHeading((String)resourceBundle.get("policyActionGroupHeader"),"GROUPNAME","GROUPNAME".equals(order)));out.print(_jspx_html_data[79]);out.print(comm.addDlistColumnHeading((String)resourceBundle.get("policyResourceGroupHeader"),"GRPNAME","GRPNAME".equals(order)));out.print(_jspx_html_data[80]);out.print(comm.addDlistColumnHeading((String)resourceBundle.get("policyRelationshipHeader"),"RELATIONNAME","RELATIONNAME".equals(order)));out.print(_jspx_html_data[81]);out.print(comm.endDlistRow());out.print(_jspx_html_data[82]);
                       
      // One table row per policy on the current page. Each row's checkbox is keyed by the policy
      // id, and its name, group and relation columns are HTML-escaped.
      for (i = 0; i < policyBeans.length; i++){

      out.print(_jspx_html_data[83]);out.print(comm.startDlistRow(rowselect));out.print(_jspx_html_data[84]);out.print(comm.addDlistCheck(policyBeans[i].getPolicyId().toString(),"none"));out.print(_jspx_html_data[85]);   
      out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyDefaultName()),"none"));out.print(_jspx_html_data[86]);out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyName()),"none"));out.print(_jspx_html_data[87]);out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyDescription()),"none"));out.print(_jspx_html_data[88]);out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getUserGroupName()),"none"));out.print(_jspx_html_data[89]);out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getActionGroupDefaultName()),"none"));out.print(_jspx_html_data[90]);out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getResourceGroupDefaultName()),"none"));out.print(_jspx_html_data[91]);out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getRelationDefaultName()),"none"));out.print(_jspx_html_data[92]);out.print(comm.endDlistRow());out.print(_jspx_html_data[93]);
             // Alternates the value passed to startDlistRow between 1 and 2 on successive rows.
             if(rowselect==1) rowselect=2;
             else  rowselect=1;

      }
      out.print(_jspx_html_data[94]);out.print(comm.endDlistTable());out.print(_jspx_html_data[95]);
      // Shows the empty-list message when the total is 0, which can happen even though the page
      // rows came from the bean.
      if(Integer.parseInt(hits)==0)  {
      out.print(_jspx_html_data[96]);out.println(UIUtil.toHTML((String)resourceBundle.get("emptyPolicyList")));
      }
      } 
      out.print(_jspx_html_data[97]);
   if  (oidExist){
      out.print(_jspx_html_data[98]);
      
   
 }   if (!(oidExist) || (oidExist) && oid.equals(ECConstants.EC_SITE_ORGANIZATION)){
      // Emitted when no organization is selected, or when the selected one equals
      // ECConstants.EC_SITE_ORGANIZATION.
      out.print(_jspx_html_data[99]);
      
   }
   // This extra fragment appears only when the page shows the organization prompt instead of a
   // policy table.
   if (!(oidExist)){
      out.print(_jspx_html_data[100]);
      
   }
   // resultmsg is used as a key into the message table, and the localized text is escaped for
   // JavaScript.
   if( result!=null && !result.equals("") ) { 
      out.print(_jspx_html_data[101]);out.print(UIUtil.toJavaScript((String)resourceBundle.get(result)));out.print(_jspx_html_data[102]);
 }
            // Writes the total the bean computed, but only when the request did not already supply
            // numberOfHits.
            if ((havingNumberOfHits!=true) && (oidExist)){ 
      out.print(_jspx_html_data[103]);out.print(hits);out.print(_jspx_html_data[104]);
} 
      out.print(_jspx_html_data[105]);
  }
    } catch (Exception e) {
      // Shows the error through the store's exception page support, then falls through to print
      // fragment 106.
      ExceptionHandler.displayJspException(request, response, e);
    }
      // Printed after the inner region whether it finished or failed.
      out.print(_jspx_html_data[106]);
    
                 } catch (Exception e) {
                    // Discards buffered output not yet sent, so the error page does not follow
                    // half a page. Output already flushed cannot be taken back.
                    if (out != null && out.getBufferSize() != 0)
                        out.clearBuffer();
                    // With no page context, the error can only be rethrown, wrapped in a
                    // ServletException.
                    if (pageContext == null) throw new ServletException(e);
                    pageContext.handlePageException((Throwable) e);
                    return;
                } catch (Throwable e) {
                    if (out != null && out.getBufferSize() != 0)
                        out.clearBuffer();
                    if (pageContext == null) throw new ServletException(e);
                    // A non-Exception Throwable is re-created as an Exception carrying only its
                    // message.
                    pageContext.handlePageException(new Exception(e.getMessage()));
                    return;
                } finally {
                    // Runs on success and on handled errors alike, so buffered output is sent and
                    // the page context is always returned to the factory.
                    if (out != null)
                        out.flush();
                    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
                }
    }
    /**
     * Reads the init parameter jsp.repeatTag.ignoreException once per class.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException)
            return;
        // The flag is set before the parameter is read, so a failure in the lines below is not
        // retried on later requests.
        checkedAttributeIgnoreException = true;
        ServletConfig config = getServletConfig();
        String ie =
            config.getInitParameter("jsp.repeatTag.ignoreException");
        if (ie != null) {
            // The comparison ignores case, so "TRUE" or "True" also sets throwException to false;
            // any other value, or none, leaves it true.
            if (ie.toLowerCase().equals("true")) {
                throwException = false; 
            }
        }
    }
    
}
