/*
 * Renders an HTML page listing the actions of one action group, chosen by the request's
 * actionGroupId, with sortable columns, a paging control panel and a checkbox on each row. Fixed
 * page text is loaded once from a serialized class-path resource into a shared static array. Each
 * request then interleaves those text chunks with values from the request's CommandContext,
 * localized strings, and an ActionLightListBeanUtility that is given sort and group settings and
 * then activated against the request. The startindex and listsize parameters choose which rows are
 * shown. Errors while building the list are rendered through ExceptionHandler, and errors
 * elsewhere go to the page context's error handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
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

public class _ActionsForActionGroup_0005fview_jsp_0 extends HttpJspBase {
   
    static final String fHeader = "";
   
/**
 * Static page text with one char array per chunk, filled once by _jspx_init and printed by index
 * in _jspService; every instance and request shares it.
 */
static char _jspx_html_data[][]=null;
  /**
   * Set only after _jspx_init succeeds; volatile so that other request threads see the loaded
   * array once they see the flag as true.
   */
  private static volatile boolean _jspx_inited=false;
  /**
   * Together with throwException, records once per class whether the jsp.repeatTag.ignoreException
   * init parameter has been read and whether it turned exceptions off.
   */
  private static boolean checkedAttributeIgnoreException=false;
  private static boolean throwException=true;

  /**
   * Reads the serialized char[][] from the .dat resource on the class path. Any failure, including
   * a missing resource or an object of the wrong type, becomes a JasperException, which the outer
   * catch in _jspService hands to the page context. The stream is closed in finally either way.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream is=null;
    int index=0;
    try {
      InputStream stream=this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ActionsForActionGroup_0005fview_jsp_0.dat");
      is=new ObjectInputStream(stream);
      _jspx_html_data=(char[][])is.readObject();
    } catch (Exception e) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (is!=null) try { is.close(); } catch (IOException e) {}
    }
  }

  /**
   * Handles one request: makes sure the page text is loaded, obtains a page context with an
   * 8192-char buffer and no session, then writes the page.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
JspFactory _jspxFactory=null;
    PageContext pageContext=null;
    JspWriter out=null;
    _ActionsForActionGroup_0005fview_jsp_0 page=this;

    setBooleanIgnoreException();

    try {
      // Checked on every request, and the load is retried until one succeeds, because the flag is
      // set only after loading.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited=true;
      }
      _jspxFactory=JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext=_jspxFactory.getPageContext(this,request,response,"",false,8192,true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out=pageContext.getOut();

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
 // These header changes still take effect after text has been printed, because output stays in the
 // 8192-char buffer until the buffer fills or is flushed.
 response.setContentType("text/html;charset=UTF-8"); 
      out.print(_jspx_html_data[17]);
 response.setHeader("Pragma","No-cache"); 
      out.print(_jspx_html_data[18]);
 response.setDateHeader("Expires", 0); 
      out.print(_jspx_html_data[19]);
 response.setHeader("Cache-Control","no-cache"); 
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);

    // Failures from here to the end of the list are caught by the inner handler, which renders
    // them through ExceptionHandler and then lets the closing text print.
    try {

     out.print(_jspx_html_data[23]);
      out.print("");
      out.print(_jspx_html_data[24]);
 

      CommandContext commandContext = null;
      Locale jLocale = null;
      String sStoreId = null;
      String jLanguageId = null;
      String sUserId = null;
      String sRegisterType = null;
      String sMemberId = null;
      String sPolicyGroupId = null;
      String sPolicyGroupName = null;
      String sPolicyId = null;
      String sPolicyTypeName = null;
      
      // With no CommandContext attribute, the locale, store, language and user values stay null
      // and are passed on as null.
      commandContext = (CommandContext) request.getAttribute("CommandContext");

      if ( commandContext != null ) {
         jLocale         = commandContext.getLocale();
         sStoreId        = commandContext.getStoreId().toString();
         jLanguageId     = commandContext.getLanguageId().toString();      
         
         sUserId         = commandContext.getUserId().toString();
         sRegisterType   = commandContext.getUser().getRegisterType();
         
      }
      
   
      String sPostedBodyResult = request.getParameter("resultmsg");
      String adminOwnerId=request.getParameter("ownerId");

      // All headings, breadcrumb labels and the empty-list message come from this localized table,
      // looked up for jLocale.
      Hashtable pzNLS = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

     out.print(_jspx_html_data[25]);
     out.print( UIUtil.getCSSFile(jLocale));
      out.print(_jspx_html_data[26]);
     out.print( UIUtil.toHTML((String)pzNLS.get("ResourcesViewTitle")));
      out.print(_jspx_html_data[27]);


    boolean __ActionLightListBeanActionLight_newBean=false;
    ActionLightListBeanUtility actionListBean=null;
    // The bean is looked up in page scope under actionsForActionGroupBean and is created with
    // Beans.instantiate only if it is absent; a creation failure becomes a ServletException naming
    // the class.
    synchronized(pageContext) {
      actionListBean = (ActionLightListBeanUtility)pageContext.getAttribute("actionsForActionGroupBean",PageContext.PAGE_SCOPE);
      if (actionListBean == null){
        __ActionLightListBeanActionLight_newBean=true;
        try {
          actionListBean = (ActionLightListBeanUtility)Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility");
        } catch (Exception exc){
          throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility");
        }
        pageContext.setAttribute("actionsForActionGroupBean", actionListBean,PageContext.PAGE_SCOPE);
      }
    }
    // The language id is applied through the languageId property only to a bean that was created
    // just now.
    if(__ActionLightListBeanActionLight_newBean==true){
     out.print(_jspx_html_data[28]);
    JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actionsForActionGroupBean"), "languageId",(jLanguageId));
     out.print(_jspx_html_data[29]);
    }
     out.print(_jspx_html_data[30]);

     
      // An orderby of null, empty, or the text "null" adds no sorting. DISPLAYNAME selects alias
      // T4 and sorts on DISPLAYNAME; ACTION or any other value selects alias T1 and sorts on
      // ACTION, so an unknown column name never reaches the sort.
      PolicySortingAttribute attr = new PolicySortingAttribute();
      String sOrderByParam = request.getParameter("orderby");
      String sOrderByColName = sOrderByParam;
      if ((sOrderByParam != null) && (!sOrderByParam.equals("null") && !sOrderByParam.equals(""))){
          
          if (sOrderByParam.equals("ACTION"))
              attr.setTableAlias("T1");
          else if (sOrderByParam.equals("DISPLAYNAME"))
              attr.setTableAlias("T4");
          else
              attr.setTableAlias("T1");
          
          attr.addSorting(sOrderByParam.equals("DISPLAYNAME") ? sOrderByColName : "ACTION", true);
      }


      actionListBean.setSortAtt( attr );
      // actionGroupId must be an integer string; a missing or non-numeric value throws
      // NumberFormatException before activation, and the inner catch handles it.
      actionListBean.setActionGroupId(Integer.valueOf(request.getParameter("actionGroupId")));
      // Activation fills the bean for the configured group and sort, so getActionBeans is read
      // only after this call.
      DataBeanManager.activate(actionListBean, request);
      ActionLightDataBean[] theActionBeans = actionListBean.getActionBeans();

      
     out.print(_jspx_html_data[31]);
     // String.valueOf turns a missing ownerId into the text "null" before it is escaped for
     // JavaScript; orderby below is treated the same way.
     out.print(UIUtil.toJavaScript(String.valueOf(adminOwnerId)));
     out.print(_jspx_html_data[32]);
     out.print(actionListBean.getActionBeans().length);
     out.print(_jspx_html_data[33]);
     out.print(jLanguageId);
     out.print(_jspx_html_data[34]);
     out.print(UIUtil.toJavaScript(String.valueOf(sOrderByParam)));
     out.print(_jspx_html_data[35]);
     out.print(UIUtil.toJavaScript((String)pzNLS.get("ActionGroupBCT")));
     out.print(_jspx_html_data[36]);
     out.print(UIUtil.toJavaScript((String)pzNLS.get("ResourcesBCT")));
     out.print(_jspx_html_data[37]);
     out.print(UIUtil.toJavaScript((String)pzNLS.get("PoliciesBCT")));
     out.print(_jspx_html_data[38]);
     out.print(UIUtil.toJavaScript((String)pzNLS.get("MemberGroupBCT")));
     out.print(_jspx_html_data[39]);


  // startindex and listsize must be integers and listsize must be nonzero, or the parsing or the
  // division below throws into the inner catch. The end of the slice is clipped to the list
  // length: startindex 20, listsize 10 and 25 actions give rows 20 to 24.
  int startIndex = Integer.parseInt(request.getParameter("startindex"));
  int listSize = Integer.parseInt(request.getParameter("listsize"));
  int endRange = startIndex + listSize;
  if (endRange>theActionBeans.length)
    endRange = theActionBeans.length;
  int parity = 1;
  int totalListNum = actionListBean.getActionBeans().length;
  // lastPage is the last page index counting from zero. With listsize 10, 25 actions give 25/10 =
  // 2. 30 actions give 3, which is then lowered to 2 so that no empty page is counted.
  int lastPage = totalListNum/listSize;
  if (totalListNum == lastPage*listSize)
    lastPage--;
  
  String fn = null;
  int controlNumber = (startIndex/listSize) + 1;
  
   
  

     out.print(_jspx_html_data[40]);
     out.print(comm.addControlPanel("policyeditor.ActionsForActionGroupView", lastPage, totalListNum, jLocale));
     out.print(_jspx_html_data[41]);
     out.print( comm.startDlistTable(fn));
     out.print(_jspx_html_data[42]);
     out.print( comm.startDlistRowHeading() );
     out.print(_jspx_html_data[43]);
     out.print(comm.addDlistCheckHeading());
     out.print(_jspx_html_data[44]);
     // Each sortable heading is marked as current when orderby names its column; the description
     // column passes "none" and is never marked.
     out.print(comm.addDlistColumnHeading((String)pzNLS.get("NameHeader"),"ACTION",("ACTION".equals(sOrderByParam))));
     out.print(_jspx_html_data[45]);
     out.print(comm.addDlistColumnHeading((String)pzNLS.get("DisplayNameHeader"),"DISPLAYNAME",("DISPLAYNAME".equals(sOrderByParam))));
     out.print(_jspx_html_data[46]);
     out.print(comm.addDlistColumnHeading((String)pzNLS.get("DescriptionHeader"),"none",false));
     out.print(_jspx_html_data[47]);
     out.print(comm.endDlistRow());
     out.print(_jspx_html_data[48]);


    // Each row's checkbox value is the action id; the base name, name and description are
    // HTML-escaped before they are placed in columns.
    for(int i=startIndex;i<endRange;i++)
    {
      

     out.print(_jspx_html_data[49]);
     out.print( comm.startDlistRow(parity));
     out.print(_jspx_html_data[50]);
     out.print( comm.addDlistCheck(((ActionLight)theActionBeans[i]).getActionId().toString(), "none"));
     out.print(_jspx_html_data[51]);
     out.print( comm.addDlistColumn(UIUtil.toHTML((((ActionLight)theActionBeans[i]).getActionBaseName())), "none"));
     out.print(_jspx_html_data[52]);
     out.print( comm.addDlistColumn(UIUtil.toHTML((((ActionLight)theActionBeans[i]).getActionName())), "none"));
     out.print(_jspx_html_data[53]);
     out.print( comm.addDlistColumn(UIUtil.toHTML((((ActionLight)theActionBeans[i]).getActionDescription())), "none"));
     out.print(_jspx_html_data[54]);
     out.print( comm.endDlistRow() );
     out.print(_jspx_html_data[55]);

      // Alternates the row style argument between 1 and 2.
      if(parity==1) parity=2;
      else parity=1;
    }

     out.print(_jspx_html_data[56]);
     out.print( comm.endDlistTable());
     out.print(_jspx_html_data[57]);

  // The empty-list message is printed after the table closes, so an empty group still shows its
  // headings.
  if (theActionBeans.length == 0) {
    

     out.print(_jspx_html_data[58]);
    out.println( UIUtil.toHTML((String)pzNLS.get("emptyActionsForActionGroupView")));
     
  }

     out.print(_jspx_html_data[59]);

} catch( Exception e) {
      // After the handler renders the error, execution continues and the page's closing text still
      // prints.
      com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, e);
      }

     out.print(_jspx_html_data[60]);
    } catch (Exception e) {
      // Buffered partial output is discarded before error handling; a failure before the page
      // context exists is rethrown as a ServletException.
      if (out!=null && out.getBufferSize()!=0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch (Throwable ex) {
      if (out!=null && out.getBufferSize()!=0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      // Throwables that are not Exceptions are passed on as a new Exception that carries only the
      // message.
      pageContext.handlePageException(new Exception(ex.getMessage()));
    } finally {
      // Flushing and releasing the page context happen on every path, including errors.
      if (out!=null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  /**
   * Reads the init parameter only on the first call per class; a value of true in any letter case
   * sets throwException to false.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException=true;
    String ignoreException=getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException!=null && ignoreException.toLowerCase().equals("true")) throwException=false;
  }
}
