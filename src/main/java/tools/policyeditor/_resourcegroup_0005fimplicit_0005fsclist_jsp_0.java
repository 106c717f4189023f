/*
 * Renders an HTML page that offers the resource categories having attributes as choices and, for
 * the chosen category, a table of its attributes with an empty text input per row. On each request
 * _jspService makes sure the static page text was loaded by _jspx_init, then interleaves it with
 * values from the request's CommandContext, the localized policy editor text table and two list
 * beans kept in page scope. The resource list bean is sorted by class name and activated first.
 * The attribute list bean is activated only when selectResource parsed to an integer, and its rows
 * from startindex on are written through the shared table helpers and addDlistColumnEntry.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResAttrLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResAttrLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResAttrLight;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

/**
 * This JSP lists the attributes of the resource selected for an implicit resource group,
 * with an input field for the value of each attribute.
 *    
 * JSP parameters:
 *    - startindex: index of the first attribute row shown
 *    - listsize: list size
 *    - selectResource: id of the selected resource category
 *    - orderby: column the attributes are sorted by
 *    - command context: used to get locale and language id
 */

public class _resourcegroup_0005fimplicit_0005fsclist_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {
    /**
     * Static page text chunks, filled once by _jspx_init and shared by every instance of this
     * class; _jspService prints them by index between the dynamic values.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";
    /**
     * Volatile so that a request on another thread sees the flag once the static text has been
     * loaded; the text is only loaded while this is false.
     */
    private static volatile boolean _jspx_inited = false;
 /**
  * Builds one table cell holding a text input whose onchange calls valueChange with the row
  * number; nothing is escaped here, so the caller must pass envalue already HTML-escaped, as the
  * attribute loop does with UIUtil.toHTML. Example: envalue "", columnName "attr_value", rowNumber
  * "3" and maxinputsize "20" give <TD CLASS="list_info1"><INPUT TYPE=TEXT MAXLENGTH=128
  * NAME='attr_value' SIZE='20' VALUE="" ONCHANGE="javascript:valueChange('3')"></TD>.
  */
 public static String addDlistColumnEntry(String envalue, String columnName, String rowNumber, String maxinputsize) 
 	  throws ECSystemException { 
	StringBuffer sb = new StringBuffer(500); 
	sb.append("<TD "); 
	sb.append(" CLASS=\"list_info1\"" + ">" 
  	    + "<INPUT TYPE=TEXT MAXLENGTH=128 NAME='" + columnName 
  	    + "' SIZE='" + maxinputsize + "' VALUE=\"" + envalue 
  	    + "\" ONCHANGE=\"javascript:valueChange('" + rowNumber + "')\">" + "</TD>");

  	return sb.toString(); 
  }

  /**
   * Static flags set by setBooleanIgnoreException: the init parameter is read only on the first
   * call, and throwException turns false when that parameter is "true".
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;


  /**
   * Deserializes the page text as a char[][] from a classpath resource named after this class; a
   * missing resource, a read error or a wrong object type all surface as JasperException "Unable
   * to open data file".
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    java.io.ObjectInputStream in = null;
    int c;
    try
    {
      ClassLoader cl = this.getClass().getClassLoader();
      in = new java.io.ObjectInputStream(cl.getResourceAsStream("tools/policyeditor/_resourcegroup_0005fimplicit_0005fsclist_jsp_0.dat"));
      _jspx_html_data = (char[][])in.readObject();
    }
    catch(Exception ex) { throw new org.apache.jasper.JasperException("Unable to open data file"); }
    finally
    {
      // Close failures are ignored because the data has already been read by then.
      if(in != null)
        try { in.close(); }
        catch(java.io.IOException ex) { /* ignore */ }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws java.io.IOException, ServletException{

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = null;

    // Runs before the try block, so a failure while reading the servlet config is not turned into
    // a page error.
    setBooleanIgnoreException();

    try{
      
      // The static text must be loaded before the first out.print of _jspx_html_data below, which
      // would otherwise hit a null array.
      if(!_jspx_inited){
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Page context with no error page and no session, an 8192-character buffer and autoflush;
      // the catch blocks below depend on this buffer when they clear output.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      page = this;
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
    // These three headers stop browsers and proxies from caching the page, so the lists are
    // fetched again on every visit.
    response.setHeader("Pragma","No-cache");
    out.print(_jspx_html_data[18]);
    response.setDateHeader("Expires",0);
    out.print(_jspx_html_data[19]);
    response.setHeader("Cache-Control","no-cache");
    out.print(_jspx_html_data[20]);
    out.print(_jspx_html_data[21]);
    out.print(_jspx_html_data[22]);
// Exceptions from the page body end here and are shown through
// ExceptionHandler.displayJspException; the closing text chunk is still printed afterwards.
try {
      out.print(_jspx_html_data[23]);
      out.print( "" );
      out.print(_jspx_html_data[24]);
   Vector selAttrIds = new Vector();
   Vector selAttrNames = new Vector();
   Vector selAttrValues = new Vector();

   ResourceLightListBean resourceListBean;
   ResAttrLightListBean  resattrListBean;

   String storeID = null;
   Locale jLocale = null;
   String taskCommandName = null;
   String languageId=null;
   String commandName = null;
   Integer selectedResourceId = null;
   String userId = null;
   Integer resourceId = null;
   Integer resCgryId = null;

   // Without a CommandContext the locale and languageId stay null, and the text table lookup and
   // bean language then get null.
   CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
   if (cmdContext != null){
       jLocale = cmdContext.getLocale();
       storeID = cmdContext.getStoreId().toString();
       languageId=cmdContext.getLanguageId().toString();
       userId = cmdContext.getUserId().toString();
       }
   int listSize;
   // A missing or non-numeric startindex or listsize makes parseInt throw NumberFormatException,
   // which the inner handler catches before any table is written.
   int startIndex = Integer.parseInt(request.getParameter("startindex"));
   listSize = Integer.parseInt(request.getParameter("listsize"));

   commandName = request.getParameter("selectResource");

   // An empty or non-numeric selectResource leaves selectedResourceId null; for example "abc"
   // fails in Integer.valueOf, the exception is swallowed, no attributes are loaded and the
   // "noneView" choice is shown.
   if ((commandName!=null) && (!commandName.equals(""))){
      try {
         selectedResourceId = Integer.valueOf(commandName);
      } catch(Exception e) {}
   }

   SortingAttribute sortAttr = new PolicySortingAttribute();

   // Localized labels for this page; a key missing from the table yields null, which is passed on
   // to UIUtil.toHTML or toJavaScript.
   Hashtable caNLS = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

      out.print(_jspx_html_data[25]);
      out.print(_jspx_html_data[26]);
      out.print( UIUtil.getCSSFile(jLocale) );
      out.print(_jspx_html_data[27]);
      out.print( UIUtil.toHTML((String)caNLS.get("resourceGroupListTitle")) );
      out.print(_jspx_html_data[28]);
    boolean resourceListBeanCreated = false;
    // Reuses the bean already in page scope or instantiates it and stores it there; the
    // synchronized block covers the check and the store together, and a failed instantiation
    // becomes a ServletException.
    synchronized (pageContext) {
      resourceListBean = (ResourceLightListBean)pageContext.getAttribute("resourceListBean",javax.servlet.jsp.PageContext.PAGE_SCOPE);
      if( resourceListBean==null){
        resourceListBeanCreated = true;
        try{
          resourceListBean = (ResourceLightListBean)java.beans.Beans.instantiate(this.getClass().getClassLoader(),"com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBean");
        }catch(Exception ex){
          throw new javax.servlet.ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBean");
        }
        pageContext.setAttribute("resourceListBean",resourceListBean,javax.servlet.jsp.PageContext.PAGE_SCOPE);
      }
    }
    // bean properties are only set when the bean was newly created
    if (resourceListBeanCreated) {
      out.print(_jspx_html_data[29]);
      // Copies request parameters onto matching bean properties first, so the explicit languageId
      // set next overrides any request parameter of that name.
      org.apache.jasper.runtime.JspRuntimeLibrary.introspect( pageContext.findAttribute("resourceListBean"), request);
      out.print(_jspx_html_data[30]);
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty( pageContext.findAttribute("resourceListBean"),"languageId", languageId);
      out.print(_jspx_html_data[31]);
    }
      out.print(_jspx_html_data[32]);
   // The sorting (class name ascending on table alias T1) has to be attached before
   // DataBeanManager.activate, which fills the bean.
   sortAttr.setTableAlias("T1");
   sortAttr.addSorting("RESCLASSNAME",true);
   ((SortedListBean)resourceListBean).setSortAtt(sortAttr);
   DataBeanManager.activate(resourceListBean, request);


   // Each resource here becomes one choice in the category list written by the loop further down.
   ResourceLightDataBean resBeans[] = resourceListBean.getResourcesHasAttributes();
   ResAttrLightDataBean resAttrBeans[]=null;

      out.print(_jspx_html_data[33]);
    boolean resattrListBeanCreated = false;
    synchronized (pageContext) {
      resattrListBean = (ResAttrLightListBean)pageContext.getAttribute("resattrListBean",javax.servlet.jsp.PageContext.PAGE_SCOPE);
      if( resattrListBean==null){
        resattrListBeanCreated = true;
        try{
          resattrListBean = (ResAttrLightListBean)java.beans.Beans.instantiate(this.getClass().getClassLoader(),"com.ibm.commerce.accesscontrol.policyeditor.beans.ResAttrLightListBean");
        }catch(Exception ex){
          throw new javax.servlet.ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ResAttrLightListBean");
        }
        pageContext.setAttribute("resattrListBean",resattrListBean,javax.servlet.jsp.PageContext.PAGE_SCOPE);
      }
    }
    if (resattrListBeanCreated) {
        out.print(_jspx_html_data[34]);
        org.apache.jasper.runtime.JspRuntimeLibrary.introspect( pageContext.findAttribute("resattrListBean"), request);
      out.print(_jspx_html_data[35]);
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty( pageContext.findAttribute("resattrListBean"),"languageId", languageId);
      out.print(_jspx_html_data[36]);
      // Passes the parsed category id, which is null when selectResource was absent or invalid.
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty( pageContext.findAttribute("resattrListBean"),"resCgryId", selectedResourceId);
      out.print(_jspx_html_data[37]);
    }
      out.print(_jspx_html_data[38]);
   int numberOfInputRows = 0;
   // A fresh sorting object for the attribute list, ordered ascending by the column named in the
   // orderby parameter on table alias T4.
   sortAttr = new PolicySortingAttribute();
   String sortByVal = request.getParameter("orderby");
   sortAttr.setTableAlias( "T4");
   sortAttr.addSorting(sortByVal, true);
   ((SortedListBean)resattrListBean).setSortAtt(sortAttr);

   // Activation only runs with a category id; otherwise resAttrBeans stays null and
   // numberOfInputRows stays 0.
   if ((selectedResourceId != null) && (!selectedResourceId.equals(""))){
        DataBeanManager.activate(resattrListBean, request);
        resAttrBeans = resattrListBean.getResAttrBeans();
        numberOfInputRows = resAttrBeans.length;
   }

      out.print(_jspx_html_data[39]);
   if ((selectedResourceId != null) && (!selectedResourceId.equals(""))){

         out.print(_jspx_html_data[40]);
      out.print(resattrListBean.getResAttrBeans().length);
      out.print(_jspx_html_data[41]);
   } else {
         out.print(_jspx_html_data[42]);
   }
         out.print(_jspx_html_data[43]);
      out.print(languageId);
      out.print(_jspx_html_data[44]);
      // The sort column and localized messages are escaped with toJavaScript because they are
      // written inside script text.
      out.print( UIUtil.toJavaScript(sortByVal) );
      out.print(_jspx_html_data[45]);
      out.print( UIUtil.toJavaScript((String)caNLS.get("attributevalueMissing")) );
      out.print(_jspx_html_data[46]);
      out.print( UIUtil.toJavaScript((String)caNLS.get("InputFieldMax")) );
      out.print(_jspx_html_data[47]);
      out.print(numberOfInputRows);
      out.print(_jspx_html_data[48]);
      out.print( UIUtil.toHTML((String)caNLS.get("ResourceGroupDetails")) );
      out.print(_jspx_html_data[49]);
   // Kept at 0 when no category is chosen, so the row loop never reads the null resAttrBeans
   // array.
   int numResAttrBeans = 0;
   if ((selectedResourceId != null) && (!selectedResourceId.equals(""))){
      numResAttrBeans = resAttrBeans.length;
   }

   int rowNumber = 1;
   String entitlmentResGrpName = null;

      out.print(_jspx_html_data[50]);
      out.print(numResAttrBeans);
      out.print(_jspx_html_data[51]);
      out.print( caNLS.get("view") );
      out.print(_jspx_html_data[52]);
   if ( selectedResourceId == null) {
         out.print(_jspx_html_data[53]);
      out.print( UIUtil.toHTML((String)caNLS.get("noneView")) );
      out.print(_jspx_html_data[54]);
    }

    // One choice per resource, valued by its category id; an extra text chunk is printed only for
    // the entry whose id equals selectedResourceId.
    for (int i = 0; i < resBeans.length; i++) {

         out.print(_jspx_html_data[55]);
      out.print(((ResourceLight) resBeans[i]).getResCgryId().toString());
      out.print(_jspx_html_data[56]);
    if (selectedResourceId!=null) {
        if (((ResourceLight) resBeans[i]).getResCgryId().equals(selectedResourceId)){

         out.print(_jspx_html_data[57]);
        }
       }

         out.print(_jspx_html_data[58]);
      out.print( UIUtil.toHTML(((ResourceLight) resBeans[i]).getClassName()) );
      out.print(_jspx_html_data[59]);
    }

      out.print(_jspx_html_data[60]);
      entitlmentResGrpName = null;
      out.print(comm.startDlistTable(entitlmentResGrpName));
      out.print(_jspx_html_data[61]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[62]);
      out.print(comm.addDlistColumnHeading((String)UIUtil.toHTML((String)caNLS.get("resourceAttributeHeader")),"none",false));
      out.print(_jspx_html_data[63]);
      out.print(comm.addDlistColumnHeading((String)UIUtil.toHTML((String)caNLS.get("resourceValueHeader")),"none",false));
      out.print(_jspx_html_data[64]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[65]);
    // Rows start at startIndex and run to the end of the attribute array; listSize does not bound
    // them. Example: startIndex 2 with 5 attributes writes rows for i = 2, 3, 4 into vector
    // positions 0, 1, 2, and startIndex 5 or more writes no rows.
    for (int i=startIndex;i< numResAttrBeans;i++) {
        // The absolute index i, not the stripe number, is what valueChange receives for this row.
        String tempi = i +"";
            selAttrIds.addElement( ((ResAttrLight)resAttrBeans[i]).getAttrId() );
            selAttrNames.addElement(((ResAttrLight)resAttrBeans[i]).getAttrBaseName());
            // Each input starts with an empty value.
            selAttrValues.addElement("");
        out.print(_jspx_html_data[66]);
        out.print(comm.startDlistRow(rowNumber));
        out.print(_jspx_html_data[67]);
        // the vectors are filled from startIndex on
        out.print(selAttrIds.elementAt(i - startIndex));
        out.print(_jspx_html_data[68]);
        out.print(selAttrNames.elementAt(i - startIndex));
        out.print(_jspx_html_data[69]);
        out.print(comm.addDlistColumn(((ResAttrLight)resAttrBeans[i]).getAttrBaseName(),"none"));
        out.print(_jspx_html_data[70]);
        out.print(addDlistColumnEntry(UIUtil.toHTML((String)selAttrValues.elementAt(i - startIndex)),"attr_value",tempi,"20") );
        out.print(_jspx_html_data[71]);
        out.print(comm.endDlistRow());
        out.print(_jspx_html_data[72]);
        // Alternates 1 and 2 so startDlistRow can style consecutive rows differently.
        if (rowNumber == 1) {
            rowNumber = 2;
        } else {
            rowNumber = 1;
        }
    }
      out.print(_jspx_html_data[73]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[74]);
    // Also covers the case where no category was chosen and the array was never loaded.
    if((resAttrBeans == null) ||(resAttrBeans.length == 0)) {

         out.print(_jspx_html_data[75]);
        out.println( UIUtil.toHTML((String)caNLS.get("emptyresourcegroupImplList")) );
     }

      out.print(_jspx_html_data[76]);
}
  catch( Exception ex ) {
    ExceptionHandler.displayJspException(request, response, ex);
  }

      out.print(_jspx_html_data[77]);

}
catch (Exception ex)
      {
        // Clears buffered output so a half-written page is not sent ahead of the error handling;
        // if the page context was never created, the exception is wrapped in a ServletException
        // instead.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(ex);
        return;
      }
catch (Throwable t)
      {
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(t);
        // Errors and other non-Exception throwables are passed on as a new Exception carrying only
        // the message text.
        pageContext.handlePageException(new Exception(t.getMessage()));
        return;
      }
      finally
      {
        // Runs on every path, so buffered output is flushed and the page context is released even
        // after an error.
        if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
  }

  /**
   * Checks the init parameter only on the first call, tracked through the static
   * checkedAttributeIgnoreException flag.
   */
  private void setBooleanIgnoreException(){
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException!=null && ignoreException.toLowerCase().equals("true"))
      {throwException = false;}
  }

}
