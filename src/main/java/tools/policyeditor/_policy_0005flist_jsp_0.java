/*
 * Renders an HTML page listing the access-control policies owned by an organization picked from a
 * dropdown, with sortable column headings and paging controls. Fixed HTML fragments are read once
 * from a serialized char[][] resource and printed in a set order, interleaved with request
 * parameters, localized strings from the policy editor resource table, and output from two list
 * beans. The organization list bean is activated whenever the page body reaches it. The policy
 * list bean is created, sorted and activated only when that bean reports a non-empty organization
 * id. Failures inside the page body go to ExceptionHandler, and failures outside it go to the page
 * context's exception handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyMaintenanceOrgLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.ECConstants;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

public class _policy_0005flist_jsp_0 extends HttpJspBase {
    /**
     * Holds the page's static HTML fragments, indexed in the order _jspService prints them; it
     * stays null until _jspx_init has run.
     */
    static char[][] _jspx_html_data=null;
    final static String fHeader="";

    /**
     * Set after the first successful _jspx_init so that later requests reuse the loaded fragments.
     */
    private static boolean _jspx_inited = false;
    /**
     * Reads the serialized fragment array from the class loader resource next to this class; any
     * failure, including a missing resource, surfaces as a JasperException and leaves _jspx_inited
     * false.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream ois = null;
        int i = 0;
try {
// If the resource is absent, getResourceAsStream returns null and the ObjectInputStream
// constructor then throws, which the catch below turns into "Unable to open data file".
InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_policy_0005flist_jsp_0.dat");
ois = new ObjectInputStream(is);
_jspx_html_data = (char[][])ois.readObject();
}
catch(Exception ex) {throw new JasperException("Unable to open data file");}
finally {if (ois != null) { try{ois.close();} catch(IOException ex){/*ignore*/}}}
}

  /**
   * Guards setBooleanIgnoreException so the servlet init parameter is read only once per class,
   * not on every request.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Cleared by setBooleanIgnoreException when the init parameter jsp.repeatTag.ignoreException is
   * "true".
   */
  private static boolean throwException = true;
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out=null;
    Object page = this;
    Object pongo = null;
    // Must run before the try block, because it reads servlet configuration and only has to happen
    // once.
    setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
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
        response.setHeader("Pragma", "No-cache");
        out.print(_jspx_html_data[18]);
        response.setDateHeader("Expires", 0);
        out.print(_jspx_html_data[19]);
        response.setHeader("Cache-Control","no-cache");
        out.print(_jspx_html_data[20]);
        out.print(_jspx_html_data[21]);
        out.print(_jspx_html_data[22]);
    // Exceptions thrown from here to the matching catch are shown by
    // ExceptionHandler.displayJspException, and the final fragment is still printed afterwards.
    try {
        out.print(_jspx_html_data[23]);
        out.print("");
        out.print(_jspx_html_data[24]);
// Retrieve all neccessary attributes
  Locale      locale        = null;
  String      languageId    = null;        
  String      orgId         = null;
  Long        organizationId= null;
  String      resultMsg     = null;
  String      searchOrg     = null;
  String      listSize      = null;
  int         listSizeInt   = 0;
  String      orderBy       = null;
  String      startIndex    = null;
  String      numberOfHits  = null;
  boolean     newHits       = false;
  int         selected      = 0;

  // Without a CommandContext attribute, locale and languageId stay null and are passed on as null
  // to the resource lookup and the beans.
  CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

  if (cmdContext != null) {
     locale = cmdContext.getLocale();
     languageId = cmdContext.getLanguageId().toString();
  }
  
  resultMsg = request.getParameter("resultmsg");
  
  searchOrg = request.getParameter("searchOrg");

  orderBy = request.getParameter("orderby");

  startIndex = request.getParameter("startindex");
  
  listSize = request.getParameter("listsize");
  // listsize is required: a missing or non-numeric value throws NumberFormatException, which the
  // inner catch hands to ExceptionHandler.
  listSizeInt = Integer.parseInt(listSize);
  
  numberOfHits = request.getParameter("numberOfHits");
  // A non-empty numberOfHits means the client already knows the total, so it is passed to the
  // policy bean instead of being read back after activation.
  if (numberOfHits != null && !numberOfHits.equals("")) {
     newHits = true;
  }

  Hashtable     policyNLS = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);

        out.print(_jspx_html_data[25]);
        out.print( UIUtil.getCSSFile(locale) );
        out.print(_jspx_html_data[26]);
        out.print( UIUtil.toHTML((String)policyNLS.get("policyListTitle")) );
        out.print(_jspx_html_data[27]);
        out.print(listSizeInt);
        out.print(_jspx_html_data[28]);
        // String.valueOf turns an absent orderby into the text "null", which is why the sort code
        // below treats "null" the same as no value.
        out.print(UIUtil.toJavaScript(String.valueOf(orderBy)));
        out.print(_jspx_html_data[29]);
        out.print( UIUtil.toJavaScript((String)policyNLS.get("policyNewBCT")) );
        out.print(_jspx_html_data[30]);
        out.print( UIUtil.toJavaScript((String)policyNLS.get("policyChangeBCT")) );
        out.print(_jspx_html_data[31]);
        out.print( UIUtil.toJavaScript((String)policyNLS.get("parentPoliciesBCT")) );
        out.print(_jspx_html_data[32]);
        out.print( UIUtil.toJavaScript((String)policyNLS.get("policylistBCT")) );
        out.print(_jspx_html_data[33]);
        out.print( UIUtil.toJavaScript((String)policyNLS.get("deleteConfirmMsg")) );
        out.print(_jspx_html_data[34]);
        boolean orgListBeanCreated = false;
        com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean orgListBean = null;
              // Looks for an existing bean in page scope and otherwise instantiates one and stores
              // it there; only a newly created bean gets its properties set from the request
              // below.
              synchronized (pageContext) {
              orgListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean) pageContext.getAttribute("orgListBean", PageContext.PAGE_SCOPE);
              if (orgListBean == null){
                  orgListBeanCreated = true;
                  try{
		    orgListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean");
                  } catch (Exception exc) {
		    throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyMaintenanceOrgLightListBean");
                  }
		  pageContext.setAttribute("orgListBean", orgListBean, PageContext.PAGE_SCOPE);
              }
              }
        // properties are only set on a newly created bean
        if (orgListBeanCreated) {
        out.print(_jspx_html_data[35]);
          // Copies request parameters onto matching bean properties, after which orgId is set
          // explicitly from searchOrg.
          org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("orgListBean"), request);
        out.print(_jspx_html_data[36]);
        org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("orgListBean"), "orgId", searchOrg);
        out.print(_jspx_html_data[37]);
        }
        out.print(_jspx_html_data[38]);
              ((SmartDataBeanImpl)orgListBean).setCommandContext(cmdContext);
              DataBeanManager.activate(orgListBean, request);
              PolicyMaintenanceOrgLightDataBean[] orgBeans = orgListBean.getOrgBeans();
              // The org id comes from the activated bean rather than straight from searchOrg, and
              // it decides whether policies are listed at all.
              orgId = orgListBean.getOrgId();
                 PolicyLightDataBean[] policyBeans = null;
              // An org id that is present but not numeric makes Long.valueOf throw; selected = 1
              // switches the later output into list-and-paging mode.
              if (orgId != null && !orgId.equals("")) {
                 organizationId = Long.valueOf(orgId);
                 selected = 1;
        out.print(_jspx_html_data[39]);
        boolean policyListBeanCreated = false;
        com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean policyListBean = null;
                  synchronized (pageContext) {
                  policyListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean) pageContext.getAttribute("policyListBean", PageContext.PAGE_SCOPE);
                  if (policyListBean == null){
                      policyListBeanCreated = true;
                      try{
                       policyListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean");
                      } catch (Exception exc) {
                       throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBean");
                      }
                   pageContext.setAttribute("policyListBean", policyListBean, PageContext.PAGE_SCOPE);
                  }
                  }
                  if (policyListBeanCreated) {
        out.print(_jspx_html_data[40]);
              org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("policyListBean"), request);
        out.print(_jspx_html_data[41]);
              // The paging window is passed as strings: startIndex from startindex and hitsPerPage
              // from listsize, with ownerId limiting policies to the selected organization.
              org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "ownerId", orgId);
        out.print(_jspx_html_data[42]);
              org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "languageId", languageId);
        out.print(_jspx_html_data[43]);
              org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "startIndex", startIndex);
        out.print(_jspx_html_data[44]);
              org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyListBean"), "hitsPerPage", listSize);
        out.print(_jspx_html_data[45]);
                  }
        out.print(_jspx_html_data[46]);
                  // Maps each recognized orderby column to a table alias and adds a sort on that
                  // key; for example orderby=GRPNAME sets alias T9 and calls addSorting("GRPNAME",
                  // true).
                  SortingAttribute srtatt = new PolicySortingAttribute();
                  String fSortKey = orderBy;
                  if (orderBy!= null && !orderBy.equals("null") && !orderBy.equals ("")) {
                     if (orderBy.equals("DESCRIPTION") || orderBy.equals("DISPLAYNAME")) {
                        srtatt.setTableAlias("T2");
                     }
                     else if (orderBy.equals("MBRGRPNAME")) {
                        srtatt.setTableAlias("T4");
                     }
                     else if (orderBy.equals("GROUPNAME")) {
                        srtatt.setTableAlias("T8");
                     }
                     else if (orderBy.equals("GRPNAME")) {
                        srtatt.setTableAlias("T9");
                     }
                     else if (orderBy.equals("RELATIONNAME")) {
                        srtatt.setTableAlias("T10");
                     }
                     else if (orderBy.equals("POLICYNAME")) {
                        srtatt.setTableAlias("T1");
                     }
                     else {
                        // An unrecognized column leaves the alias unset and adds no sort key, so
                        // the bean still receives a sort attribute that has no sorting.
                        fSortKey = null;
                     }
                    if (fSortKey != null) {
                       srtatt.addSorting(fSortKey,true);
                    }
                  }
                  ((SortedListBean)policyListBean).setSortAtt(srtatt);
                   ((SmartDataBeanImpl)policyListBean).setCommandContext(cmdContext);
                if (newHits) {
                  // Only when numberOfHits is supplied; otherwise the count the bean works out
                  // during activation is read back after activate.
                  policyListBean.setNumberOfHits(numberOfHits);
                }
                   DataBeanManager.activate(policyListBean, request);
                   policyBeans = policyListBean.getPolicyBeans();
                   if (!newHits) {
                      numberOfHits = policyListBean.getNumberOfHits();
                   }
                   }
              else {
                   // No organization selected: an empty array makes the policy rows below print
                   // nothing.
                   policyBeans = new PolicyLightDataBean[0];
                 }
        out.print(_jspx_html_data[47]);
        // Printed as is, so the text "null" appears when the bean returned no org id.
        out.print(orgId);
        out.print(_jspx_html_data[48]);
              if (selected != 0) {
        out.print(_jspx_html_data[49]);
        out.print(UIUtil.toJavaScript(String.valueOf(numberOfHits)));
        out.print(_jspx_html_data[50]);
              }
              else {
        out.print(_jspx_html_data[51]);
              }
        out.print(_jspx_html_data[52]);
                 // Display the results
           int start = Integer.parseInt(startIndex);
           int sortAlt = 1;
           String sortKey = null;
           int currentPage = (start / listSizeInt) + 1;
           if (selected != 0) {
              // maxIndex is the zero-based index of the last page: 25 hits with 10 per page gives
              // 2; 30 hits gives 3, which the exact-multiple check lowers to 2; 0 hits ends at -1.
              int totalHits = Integer.parseInt(numberOfHits);
              int maxIndex  = totalHits / listSizeInt;
              if (totalHits == maxIndex * listSizeInt) {
                 maxIndex--;
              }
        out.print(_jspx_html_data[53]);
        // The paging control receives the last page index and the total count computed above.
        out.print( comm.addControlPanel("policyeditor.policyList", maxIndex, totalHits, locale) );
        out.print(_jspx_html_data[54]);
        out.print( UIUtil.toHTML((String)policyNLS.get("view")) );
        out.print(_jspx_html_data[55]);
                 }
              else {
        out.print(_jspx_html_data[56]);
        out.print( UIUtil.toHTML((String)policyNLS.get("chooseOrg")) );
        out.print(_jspx_html_data[57]);
        out.print(orgBeans.length);
        out.print(_jspx_html_data[58]);
                 }
           // Builds the organization dropdown; the entry whose id equals organizationId gets the
           // selected markup, and none matches when organizationId is null.
           for (int i = 0; i < orgBeans.length; i++) {
        out.print(_jspx_html_data[59]);
        out.print( ((PolicyMaintenanceOrgLight)orgBeans[i]).getOrgEntityId().toString() );
        out.print(_jspx_html_data[60]);
                     if ((((PolicyMaintenanceOrgLight)orgBeans[i]).getOrgEntityId()).equals( organizationId )) {
        out.print(_jspx_html_data[61]);
             }
        out.print(_jspx_html_data[62]);
        out.print( UIUtil.toHTML(((PolicyMaintenanceOrgLight)orgBeans[i]).getOrgEntityName()) );
        out.print(_jspx_html_data[63]);
    }
        out.print(_jspx_html_data[64]);
              if (selected != 0) {
        out.print(_jspx_html_data[65]);
        // sortKey is still null here because nothing above assigns it.
        out.print(comm.startDlistTable(sortKey));
        out.print(_jspx_html_data[66]);
        out.print(comm.startDlistRowHeading());
        out.print(_jspx_html_data[67]);
        out.print(comm.addDlistCheckHeading());
        out.print(_jspx_html_data[68]);
        // The third argument marks the column that matches the current orderby, so the heading can
        // show the active sort.
        out.print(comm.addDlistColumnHeading((String)policyNLS.get("policyNameHeader"),
                                                "POLICYNAME",
                                                "POLICYNAME".equals(orderBy)) );
        out.print(_jspx_html_data[69]);
        out.print(comm.addDlistColumnHeading((String)policyNLS.get("displayNameHeader"),
                                                "DISPLAYNAME",
                                                "DISPLAYNAME".equals(orderBy)) );
        out.print(_jspx_html_data[70]);
        out.print(comm.addDlistColumnHeading((String)policyNLS.get("policyDescriptionHeader"),
                                                "DESCRIPTION",
                                                "DESCRIPTION".equals(orderBy)) );
        out.print(_jspx_html_data[71]);
        out.print(comm.addDlistColumnHeading((String)policyNLS.get("policyUserGroupHeader"),
                                                "MBRGRPNAME",
                                                "MBRGRPNAME".equals(orderBy)) );
        out.print(_jspx_html_data[72]);
        out.print(comm.addDlistColumnHeading((String)policyNLS.get("policyActionGroupHeader"),
                                                "GROUPNAME",
                                                "GROUPNAME".equals(orderBy)) );
        out.print(_jspx_html_data[73]);
        out.print(comm.addDlistColumnHeading((String)policyNLS.get("policyResourceGroupHeader"),
                                                "GRPNAME",
                                                "GRPNAME".equals(orderBy)) );
        out.print(_jspx_html_data[74]);
        out.print(comm.addDlistColumnHeading((String)policyNLS.get("policyRelationshipHeader"),
                                                "RELATIONNAME",
                                                "RELATIONNAME".equals(orderBy)) );
        out.print(_jspx_html_data[75]);
        out.print(comm.endDlistRow());
        out.print(_jspx_html_data[76]);
              // One row for each policy returned for the current page, with a checkbox whose value
              // is the policy id.
              for (int i = 0; i < policyBeans.length; i++) {
        out.print(_jspx_html_data[77]);
        out.print(comm.startDlistRow(sortAlt));
        out.print(_jspx_html_data[78]);
        out.print(comm.addDlistCheck(((PolicyLight)policyBeans[i]).getPolicyId().toString(),"none"));
        out.print(_jspx_html_data[79]);
        out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyDefaultName()),"none") );
        out.print(_jspx_html_data[80]);
        out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyName()),"none") );
        out.print(_jspx_html_data[81]);
        out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyDescription()),"none") );
        out.print(_jspx_html_data[82]);
        out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getUserGroupName()),"none") );
        out.print(_jspx_html_data[83]);
        out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getActionGroupDefaultName()),"none") );
        out.print(_jspx_html_data[84]);
        out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getResourceGroupDefaultName()),"none") );
        out.print(_jspx_html_data[85]);
        out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getRelationDefaultName()),"none") );
        out.print(_jspx_html_data[86]);
        out.print(comm.endDlistRow());
        out.print(_jspx_html_data[87]);
                    // alternate the row style between 1 and 2
                    if (sortAlt == 1) {
                       sortAlt = 2;
                    }
                    else {
                       sortAlt = 1;
                    }
              }
        out.print(_jspx_html_data[88]);
        out.print(comm.endDlistTable());
        out.print(_jspx_html_data[89]);
                // numberOfHits must be numeric here; a total of zero adds the localized empty-list
                // message under the table.
                if (Integer.parseInt(numberOfHits) == 0) {
        out.print(_jspx_html_data[90]);
        out.println( UIUtil.toHTML((String)policyNLS.get("emptyPolicyList")) );
                 }
              }
        out.print(_jspx_html_data[91]);
        if (selected != 0){
        out.print(_jspx_html_data[92]);
        }
        // organizationId is non-null only when selected is non-zero, so the short-circuit on
        // selected == 0 keeps equals from being called on null.
        if (selected == 0 || organizationId.equals(ECConstants.EC_SITE_ORGANIZATION)){
        out.print(_jspx_html_data[93]);
        }
        if (selected == 0){
        out.print(_jspx_html_data[94]);
        }
        if (resultMsg != null && !resultMsg.equals("")) {
        out.print(_jspx_html_data[95]);
        // resultmsg is used as a key into the localized table, and the resulting text is escaped
        // for JavaScript.
        out.print(UIUtil.toJavaScript((String)policyNLS.get(resultMsg)));
        out.print(_jspx_html_data[96]);
        }
        // Sends the total count back to the page only when the bean computed it on this request,
        // so later paging requests can pass it as numberOfHits.
        if (!newHits && selected != 0) {
        out.print(_jspx_html_data[97]);
        out.print(numberOfHits);
        out.print(_jspx_html_data[98]);
        }
        out.print(_jspx_html_data[99]);
    } catch (Exception e) {
      ExceptionHandler.displayJspException(request, response, e);
    }
        out.print(_jspx_html_data[100]);
    } catch (Exception ex) {
      // Discards buffered output that has not been flushed before the error is reported; without a
      // page context the error is rethrown as a ServletException.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Errors that are not exceptions are wrapped in a new Exception that keeps only the message,
      // not the original cause.
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    } finally {
      // Runs on every exit path, flushing output and returning the page context to the factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads the init parameter once per class; the value is compared case-insensitively, so "TRUE"
   * also clears throwException.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String s = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (null != s && s.toLowerCase().equals("true"))
       throwException = false;
  }

}
