/*
 * Serves a page listing the member groups tied to one resource, chosen by the resourceId request
 * parameter. On first use it loads an array of character chunks from a classpath resource, and
 * each request then prints those chunks in a fixed order, with values from the command context, a
 * localized string table and a list bean placed between them. The bean is sorted by the orderby
 * parameter and activated against the request, and the window of groups chosen by startindex and
 * listsize is printed as table rows under a paging control. Errors inside the listing go to a
 * shared exception handler, and errors outside it go to the page context.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.MemberGroupLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * Request handling goes through _jspService, which calls _jspx_init once before any chunk of
 * _jspx_html_data is indexed.
 */
public class _MemberGroupsForResource_0005fview_jsp_0 extends HttpJspBase {

   /**
    * Shared by all requests and filled by _jspx_init; _jspService reads indexes 0 through 57, so
    * the loaded array must have at least 58 entries.
    */
   static char[][] _jspx_html_data=null;
   static final String fHeader = "";
  /**
   * Volatile, so a request on another thread sees the flag set to true only together with the
   * array already loaded.
   */
  private static volatile boolean _jspx_inited = false;
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    java.io.ObjectInputStream in = null;
    int data_length = 0;

    //load the data
    try {
      // If the resource is absent the stream is null and the ObjectInputStream constructor fails.
      // That failure, like a read or cast failure, is reported as the single JasperException
      // below.
      InputStream resourceStream = this.getClass().getClassLoader().getResourceAsStream(
      "tools/policyeditor/_MemberGroupsForResource_0005fview_jsp_0.dat");
      in = new java.io.ObjectInputStream(resourceStream);

      _jspx_html_data = (char[][]) in.readObject();

    } catch (Exception ex) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
      // The stream is closed on success and on failure alike, and a failure to close is ignored so
      // that it cannot hide the load result.
      if( in!=null) {
        try{
          in.close();
        } catch(java.io.IOException e) {}
      }
    }

  }


  /**
   * Reads the init parameter only on the first call, because the static flag is set before the
   * read. Any casing of "true", such as "TRUE", clears throwException, and any other value or a
   * missing parameter leaves it true.
   */
  private void setBooleanIgnoreException(){
    if(checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;

    String exceptionAttribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if(exceptionAttribute!=null && exceptionAttribute.toLowerCase().equals("true")) throwException = false;
  }
  static private boolean checkedAttributeIgnoreException = false;
  static private boolean throwException = true;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    Object page = this;
    JspWriter _jspx_out =null;

    setBooleanIgnoreException();
    JspWriter out=null;

    try {

      // The data must be loaded before the first out.print below indexes _jspx_html_data.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The page is not in a session, uses an 8192-character buffer and flushes automatically when
      // that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                        "", false, 8192, true);
      javax.servlet.ServletContext application = pageContext.getServletContext();
      javax.servlet.ServletConfig config = pageContext.getServletConfig();
     
      out = pageContext.getOut();
      _jspx_out = out;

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
      // These three headers ask the browser and any proxies not to cache the page; an Expires date
      // of 0 marks it as already expired.
      response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[18]);
      response.setDateHeader("Expires",0);
      out.print(_jspx_html_data[19]);
      response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[20]);
 
      out.print(_jspx_html_data[21]);

      out.print(_jspx_html_data[22]);

      // Failures from here to chunk 56 are shown through ExceptionHandler, and chunk 57 is still
      // printed after them.
      try {

      out.print(_jspx_html_data[23]);
out.print( "" );
      out.print(_jspx_html_data[24]);

         CommandContext commandContext;
         java.util.Locale jLocale = null;
         java.lang.String storeId = null;
         java.lang.String language_id = null;
         java.lang.String URLLanguage_id = null;
         java.lang.String memberId = null;
         java.lang.String username = null;
         java.lang.String environment = null;
         java.lang.Object cmdContext = null;
         org.w3c.dom.Document xmlDoc = null;

         commandContext = (CommandContext)request.getAttribute("CommandContext");

         // Without a CommandContext attribute every value here stays null. The resource lookup
         // then gets a null locale, and language_id is later printed as the text "null".
         if ( commandContext != null ) {
             jLocale = commandContext.getLocale();
             // Obtain our store_id
             storeId = commandContext.getStoreId().toString();
             // Obtain our language_id
             language_id = commandContext.getLanguageId().toString();
             // Obtain our member_id
             memberId = commandContext.getUserId().toString();
             username = commandContext.getUser().getRegisterType();
         }
         String resultMsg = request.getParameter("resultmsg");

         String ownerId = request.getParameter("ownerId");
      
         // If the lookup returns null, the first rscBundle.get throws NullPointerException, which
         // the inner catch hands to ExceptionHandler.
         java.util.Hashtable rscBundle          = (java.util.Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);
      
         
      out.print(_jspx_html_data[25]);
out.print(      UIUtil.getCSSFile(jLocale) );
      out.print(_jspx_html_data[26]);
out.print(      UIUtil.toHTML((String)rscBundle.get("MemberGroupViewTitle")) );
      out.print(_jspx_html_data[27]);
MemberGroupLightListBeanUtility memberGroupBeanUtility = null;
  // set when the bean is created for this page, so its properties get initialized
  boolean beanCreated = false;
  // The bean is looked up in page scope under "memberGroupForPolicyBean" and created by
  // Beans.instantiate only when absent. Locking on pageContext keeps the check and the store
  // together.
  synchronized (pageContext) {
    memberGroupBeanUtility = (MemberGroupLightListBeanUtility) pageContext.getAttribute("memberGroupForPolicyBean", PageContext.PAGE_SCOPE);
    if(memberGroupBeanUtility == null) {
      beanCreated = true;
      try {
        memberGroupBeanUtility = (MemberGroupLightListBeanUtility)Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility");
      }
      catch (Exception exc) {
        throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility");
      }
      pageContext.setAttribute("memberGroupForPolicyBean", memberGroupBeanUtility, PageContext.PAGE_SCOPE);
    }
  }
  // languageId is copied from the request's command context only into a newly created bean.
  if (beanCreated) {
      out.print(_jspx_html_data[28]);
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("memberGroupForPolicyBean"), "languageId", language_id);
      out.print(_jspx_html_data[29]);
  }
      out.print(_jspx_html_data[30]);

      SortingAttribute attrs = new PolicySortingAttribute();
      String orderBy = request.getParameter("orderby");
      String sortKey = orderBy;
      // A missing parameter, the text "null" or an empty string adds no sorting. Any other value,
      // for example "FOO", falls back to sorting on MBRGRPNAME, and every branch uses table alias
      // T1.
      if ((orderBy != null) && (!orderBy.equals("null")) && (!orderBy.equals(""))) {
        if (orderBy.equals("MBRGRPNAME")) {
          attrs.setTableAlias("T1");
        } else if (orderBy.equals("DESCRIPTION")) {
          attrs.setTableAlias("T1");
        } else {
          attrs.setTableAlias("T1");
          sortKey = "MBRGRPNAME";
        }
        attrs.addSorting(sortKey, true);
      }
      memberGroupBeanUtility.setSortAtt(attrs);
      // A missing or non-numeric resourceId throws NumberFormatException here, and the inner catch
      // handles it.
      memberGroupBeanUtility.setResourceId(Integer.valueOf(request.getParameter("resourceId")));
   

  // Activation fills the bean from the sort attributes and resource id set above, so those setters
  // must run first.
  DataBeanManager.activate(memberGroupBeanUtility, request);
      MemberGroupLightDataBean[] memberGroups = memberGroupBeanUtility.getMemberGroupBeans();

      out.print(_jspx_html_data[31]);
out.print(              ownerId == null ? null : UIUtil.toJavaScript(ownerId)              );
      out.print(_jspx_html_data[32]);
out.print(              memberGroupBeanUtility.getMemberGroupBeans().length              );
      out.print(_jspx_html_data[33]);
out.print(              language_id              );
      out.print(_jspx_html_data[34]);
out.print(              orderBy == null ? null : UIUtil.toJavaScript(orderBy)              );
      out.print(_jspx_html_data[35]);
out.print(              UIUtil.toJavaScript((String)rscBundle.get("ResourcesBCT"))            );
      out.print(_jspx_html_data[36]);
out.print(              UIUtil.toJavaScript((String)rscBundle.get("ActionsBCT"))            );
      out.print(_jspx_html_data[37]);
out.print(              UIUtil.toJavaScript((String)rscBundle.get("PoliciesBCT"))             );
      out.print(_jspx_html_data[38]);

      // Both parameters are required numbers. For example, startindex 20 with listsize 10 and 25
      // groups gives count 30, which is clipped to 25, so rows 20 to 24 are printed.
      int startIndex     = Integer.parseInt(request.getParameter("startindex"));
      int listSize       = Integer.parseInt(request.getParameter("listsize"));
      int count          = startIndex+listSize;
      if (count > memberGroups.length)
        count=memberGroups.length;
      int j = 1;

      int pageSize  = memberGroupBeanUtility.getMemberGroupBeans().length;
      // With 25 groups and listsize 10, totalPage is 25/10 = 2 and stays 2. With 20 groups it is
      // 2, then 20 == 2*10 reduces it to 1. A listsize of 0 throws ArithmeticException here.
      int totalPage = (pageSize/listSize);
      if (pageSize == totalPage * listSize) totalPage--;

      int i = startIndex; 
      MemberGroupLightDataBean obj = null; 
  
      String strStyle = null;
      int curPage = ((startIndex / listSize) + 1);


      out.print(_jspx_html_data[39]);
out.print(                comm.addControlPanel("policyeditor.MemberGroupsForResourceView",totalPage, pageSize, jLocale)              );
      out.print(_jspx_html_data[40]);
out.print(                comm.startDlistTable(strStyle)              );
      out.print(_jspx_html_data[41]);
out.print(                comm.startDlistRowHeading()              );
      out.print(_jspx_html_data[42]);
out.print(                comm.addDlistCheckHeading()              );
      out.print(_jspx_html_data[43]);
// The boolean argument is true only for the column that matches the current orderby value.
out.print(                comm.addDlistColumnHeading((String)rscBundle.get("DisplayNameHeader"),"MBRGRPNAME","MBRGRPNAME".equals(orderBy)? true: false)             );
      out.print(_jspx_html_data[44]);
out.print(                comm.addDlistColumnHeading((String)rscBundle.get("DescriptionHeader"),"DESCRIPTION","DESCRIPTION".equals(orderBy)? true: false)             );
      out.print(_jspx_html_data[45]);
out.print(                comm.endDlistRow()              );
      out.print(_jspx_html_data[46]);

      // Rows run from startIndex up to count. If startIndex is already at or past count, no row is
      // printed.
      for ( i = startIndex; i < count; i++) {
        obj = memberGroups[i];
        

      out.print(_jspx_html_data[47]);
out.print(                comm.startDlistRow(j)              );
      out.print(_jspx_html_data[48]);
// Each data bean is cast to MemberGroupLight for its id, name and description, and the id becomes
// the checkbox value.
out.print(                comm.addDlistCheck(((MemberGroupLight)obj).getMemberGroupId().toString(),"none")              );
      out.print(_jspx_html_data[49]);
out.print(                comm.addDlistColumn(UIUtil.toHTML(((MemberGroupLight)obj).getMemberGroupName()),"none")              );
      out.print(_jspx_html_data[50]);
out.print(                comm.addDlistColumn(UIUtil.toHTML(((MemberGroupLight)obj).getMemberGroupDescription()),"none")              );
      out.print(_jspx_html_data[51]);
out.print(                comm.endDlistRow()              );
      out.print(_jspx_html_data[52]);
// j alternates 1, 2, 1, … so that consecutive rows get alternating row styles from startDlistRow.
if( j == 1) {
  j = 2;
} else {
  j=1;
}


      }

      out.print(_jspx_html_data[53]);
out.print(                comm.endDlistTable()              );
      out.print(_jspx_html_data[54]);

// The empty-list message depends on the total group count, not on the window, so an out-of-range
// startindex prints no rows and no message.
if (memberGroups.length == 0)
{

      out.print(_jspx_html_data[55]);
out.println(                UIUtil.toHTML((String)rscBundle.get("emptyMemberGroupsForResourceView"))              );

}

      out.print(_jspx_html_data[56]);

      } catch(Exception excp) {
        ExceptionHandler.displayJspException(request, response, excp);
       }

      out.print(_jspx_html_data[57]);

  } catch (Exception ex) {
     // Added in order to handle any exceptions thrown out of method
     if (_jspx_out != null && _jspx_out.getBufferSize() != 0)
        _jspx_out.clearBuffer();
     // Failures before the page context exists are wrapped in a ServletException. Later failures
     // first have any buffered output cleared, so a partial page is not sent with the error.
     if (pageContext == null)
        throw new ServletException(ex.getMessage(), ex);
     pageContext.handlePageException(ex);
     return;
   // Throwable thrown out of method
   }catch( java.lang.Throwable th ) {
   if (_jspx_out != null && _jspx_out.getBufferSize() != 0)
        _jspx_out.clearBuffer();
   if (pageContext == null)
        throw new ServletException(th.getMessage(), th);
   // A non-Exception Throwable is passed on only as its message, wrapped in a new Exception.
   pageContext.handlePageException( new Exception(th.getMessage()));
   return;

  } finally {
    // Runs on every path, including the early returns above, so buffered output is flushed and the
    // page context is released once per request.
    if (out != null) {
      out.flush();
    }
    if (_jspxFactory != null)
      _jspxFactory.releasePageContext(pageContext);

  }
  }
}
