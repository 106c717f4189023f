/*
 * Renders the resource group details form without reading any group ID: one list of all resources
 * returned by ResourceLightListBean.getResourceBeans is offered as available. Fixed markup chunks
 * are loaded once from a serialized resource into a shared array and written in index order.
 * Between the chunks it writes localized labels, one row per resource, and request parameters
 * echoed back HTML-escaped. Locale and language come from the request's CommandContext and feed
 * the bean, which is sorted and activated through DataBeanManager before it is read. Body failures
 * go to ExceptionHandler; anything else goes to the page context.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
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

public class _resourcegroup_0005fdetails_jsp_0   extends HttpJspBase {
    /**
     * Chunks indexed 0 to 50 by the service method, shared across instances and requests; null
     * until _jspx_init succeeds.
     */
    static char[][]  _jspx_html_data = null;
    final static String fHeader = "";

  /**
   * Set only after a successful load, so a failed load is retried on the next request; volatile so
   * other threads see the true value.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Deserializes one char[][] from the .dat resource on this class's loader. Any failure becomes a
   * JasperException with a fixed message and no cause; closing errors are swallowed.
   */
  public final void _jspx_init() throws JasperException {

    java.io.ObjectInputStream in = null;
    int i;

    try {in = new java.io.ObjectInputStream((this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_resourcegroup_0005fdetails_jsp_0.dat")));
         _jspx_html_data = (char[][])in.readObject();}
    catch (Exception ex) {throw new JasperException("Unable to open data file"); }
    finally {if (in != null) { try { in.close(); } catch (IOException oex) {}}}
  }

  public void _jspService(HttpServletRequest  request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    setBooleanIgnoreException();

    JspFactory        _jspxFactory = null;
    PageContext       pageContext = null;
    javax.servlet.http.HttpSession        session = null;
    JspWriter         out = null;
    _resourcegroup_0005fdetails_jsp_0 page = this;
    ServletContext    application = null;
    ServletConfig     config      = null;

    char[][]  _jspx_null_data = null;

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session (session stays null), an 8192-character buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
      application = pageContext.getServletContext();
      config      = pageContext.getServletConfig();
      out         = pageContext.getOut();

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
                            // These header changes follow written chunks and take effect only
                            // while that output is still buffered rather than committed.
                            response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[16]);
                      response.setHeader("Pragma","No-cache");

      out.print(_jspx_html_data[17]);
                      // An Expires value of 0 means the epoch date, so the response is already
                      // expired.
                      response.setDateHeader ("Expires", 0);

      out.print(_jspx_html_data[18]);
                      response.setHeader("Cache-Control", "no-cache");

      out.print(_jspx_html_data[19]);
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);

        // Errors from here to chunk 49 are shown by ExceptionHandler, and rendering then resumes
        // at chunk 50.
        try  { // catch exception
      out.print(_jspx_html_data[22]);
      out.print( fHeader );
      out.print(_jspx_html_data[23]);

    Hashtable strTable;
    // Declared but never assigned in this page, so it stays null.
    Integer resGrpId=null;
    String resGrpName = null;
    String resGrpDisplayName = null;
    String resGrpDesc = null;
    String resGrpPartName = null;
    String resGrpApplicableTo = null;
    String viewName;
    String actionXmlFile;
    String cmd;
    
    String menupath;
    String isSearch;

    String storeId = null;
    Locale locale = null;
    String scope = null;
    String languageId=null;
    String env=null; 
    String langId=null;
    String userId= null;
    String statDir=null;
    String protectionlabel = null;

    // With no CommandContext, locale, languageId and userId remain null and flow onward as null.
    CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
    if (commandContext != null){
      locale = commandContext.getLocale();
      languageId = commandContext.getLanguageId().toString();
      userId = commandContext.getUserId().toString();

    }
    
     //Get incoming argument values.
      resGrpName = request.getParameter("resGrpName");
      resGrpDisplayName = request.getParameter("resGrpDisplayName");
      resGrpDesc = request.getParameter("resGrpDesc");
      resGrpPartName = request.getParameter("ResourceGroupType");
      viewName = request.getParameter("viewname");
      actionXmlFile = request.getParameter("ActionXMLFile");
      cmd= request.getParameter("cmd");


    // Get our resource directory
      strTable = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);


      out.print(_jspx_html_data[24]);
      out.print(UIUtil.getCSSFile(locale));
      // Label lookups cast each table value to String, with the table found using the possibly
      // null locale.
      out.print(_jspx_html_data[25]);
      out.print(UIUtil.toHTML((String)  strTable.get("newResourceGroup")));
      out.print(_jspx_html_data[26]);


     //Create the default sorting attribute
      SortingAttribute defSortingAtt = new PolicySortingAttribute();
      // Sorts on RESCLASSNAME with flag true under alias T1.
      defSortingAtt.setTableAlias("T1");
      defSortingAtt.addSorting("RESCLASSNAME", true);

      out.print(_jspx_html_data[27]);
      ResourceLightListBean resourceListBean;
      boolean newBean = false;
      // Because page scope is per request, this normally finds nothing and builds a fresh bean.
      synchronized (pageContext) {
     resourceListBean=(ResourceLightListBean)pageContext.getAttribute("resourceListBean",PageContext.PAGE_SCOPE);
    if (resourceListBean==null){
      newBean = true;
      try {
        // A failure here surfaces as a ServletException without its cause, which the inner catch
        // then sends to displayJspException.
        resourceListBean = (ResourceLightListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBean");
      } catch (Exception exc){
        throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBean");
      }
      pageContext.setAttribute("resourceListBean", resourceListBean, PageContext.PAGE_SCOPE);
    }
}
    // Initialise a newly created bean from the request
    if (newBean){

      out.print(_jspx_html_data[28]);
      // Matching request parameters are copied onto the bean first, so the explicit languageId set
      // afterward wins over any languageId parameter.
      JspRuntimeLibrary.introspect(pageContext.findAttribute("resourceListBean"), request);

      out.print(_jspx_html_data[29]);
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourceListBean"), "languageId", languageId);

      out.print(_jspx_html_data[30]);
      
    }


      out.print(_jspx_html_data[31]);

   // Set the bean properties and activate the bean
      resourceListBean.setSortAtt(defSortingAtt);

      // Unlike the group-specific page, only the sort attribute is set before activation; no group
      // ID is given to the bean.
      DataBeanManager.activate(resourceListBean, request);

      ResourceLightDataBean[] resourceBeans = resourceListBean.getResourceBeans();


      out.print(_jspx_html_data[32]);
      // Here the breadcrumb label is HTML-escaped, while the missing-resources label is escaped
      // for JavaScript.
      out.print(UIUtil.toHTML((String)  strTable.get("resourcegrouplistBCT" )));
      out.print(_jspx_html_data[33]);
      out.print(UIUtil.toJavaScript((String)  strTable.get("resourcesMissing" )));
      out.print(_jspx_html_data[34]);
      out.print(UIUtil.toHTML((String) strTable.get("ResourceGroupDetails")));
      out.print(_jspx_html_data[35]);
      out.print(UIUtil.toHTML((String) strTable.get("resourceSelectedHeader")));
      // The selected header is followed directly by the button labels, with no rows between them.
      out.print(_jspx_html_data[36]);
      out.print(UIUtil.toHTML((String) strTable.get("addButton")));
      out.print(_jspx_html_data[37]);
      out.print(UIUtil.toHTML((String) strTable.get("removeButton")));
      out.print(_jspx_html_data[38]);
      out.print(UIUtil.toHTML((String) strTable.get("resourceAvailableHeader")));
      out.print(_jspx_html_data[39]);
        // One row per resource: its ID via toString and its HTML-escaped class name. An empty
        // array writes no rows, so chunk 43 follows chunk 39.
        for(int i=0;i<resourceBeans.length;i++){  

      out.print(_jspx_html_data[40]);
      out.print(resourceBeans[i].getResCgryId().toString());
      out.print(_jspx_html_data[41]);
      out.print(UIUtil.toHTML(resourceBeans[i].getClassName()));
      out.print(_jspx_html_data[42]);
      }
      out.print(_jspx_html_data[43]);
      // Incoming parameters are echoed back HTML-escaped.
      out.print(UIUtil.toHTML(resGrpName));
      out.print(_jspx_html_data[44]);
      out.print(UIUtil.toHTML(resGrpDisplayName));
      out.print(_jspx_html_data[45]);
      out.print(UIUtil.toHTML(resGrpDesc));
      out.print(_jspx_html_data[46]);
      out.print(UIUtil.toHTML(viewName));
      out.print(_jspx_html_data[47]);
      out.print(UIUtil.toHTML(actionXmlFile));
      out.print(_jspx_html_data[48]);
      out.print(UIUtil.toHTML(cmd));
      out.print(_jspx_html_data[49]);

} // end try block
catch (Exception  __ex) {
 // After this, control still reaches chunk 50 and the normal close of the page.
 ExceptionHandler.displayJspException(request,response, __ex);
}  // end catch block

      out.print(_jspx_html_data[50]);
    } catch (Exception _ex) {
      // Clears buffered output when buffering is enabled, then wraps the exception in a
      // ServletException if no page context exists.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_ex);
      pageContext.handlePageException(_ex);
    } catch (Throwable _allEx) {
      if (out != null && out.getBufferSize() !=0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_allEx);
      // Only the message of a non-Exception throwable is passed on.
      pageContext.handlePageException(new Exception(_allEx.getMessage()));
    } finally {
	// Runs on every path: flushes output and returns the page context to the factory.
	if (out != null)
		out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }


/** these variables hold whether the init parameter jsp.repeatTag.ignoreException
*  has been read, and whether exceptions are thrown (unless it is "true")
*/
private static boolean checkedAttributeIgnoreException  = false;
private static boolean throwException = true;


/**
 * A static flag, set before the parameter is read, makes the read happen once per class. A value
 * of "True" lowercases to "true" and sets throwException false; any other value or an absent
 * parameter keeps it true.
 */
private void setBooleanIgnoreException()
{
	if (checkedAttributeIgnoreException) return;

	checkedAttributeIgnoreException = true;
	String  attribute = getServletConfig().getInitParameter(
            "jsp.repeatTag.ignoreException");

    	if (attribute != null) {
		if (attribute.toLowerCase().equals("true"))
			throwException = false;
    	}
}



}
