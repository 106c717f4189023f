/*
 * Serves an HTML page that lists member groups for selection, with sorting, paging and a check box
 * per row. On the first request _jspx_init loads the page's fixed HTML fragments into
 * _jspx_html_data. _jspService then prints those fragments in index order, mixed with values
 * computed from the request. It takes the locale from the CommandContext request attribute, builds
 * a MemberGroupLightListBean sorted by the orderby parameter and activates it. It then renders the
 * rows between the startindex and listsize parameters. Errors in the page body go to
 * ExceptionHandler; errors outside it go to the page context's exception handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.MemberGroupLight;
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

public class _find_0005fusergroup_jsp_0
  extends HttpJspBase
{
  /**
   * Fixed HTML fragments read from the .dat resource; _jspService prints indexes 0 to 57 in
   * ascending order, so the array must hold at least 58 entries.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";
  /**
   * Guards setBooleanIgnoreException so the servlet init parameter is read only once per class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Cleared only when the init parameter jsp.repeatTag.ignoreException is "true" in any letter
   * case.
   */
  private static boolean throwException = true;
  
  
  /**
   * Deserializes one char[][] from the class loader resource; any failure (missing resource, bad
   * stream, wrong type) becomes a JasperException, and the finally block closes the stream either
   * way.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream ois = null;
    try { InputStream dataStream = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_find_0005fusergroup_jsp_0.dat"); ois = new ObjectInputStream(dataStream); _jspx_html_data = (char[][])ois.readObject(); } catch (Exception ex) { throw new JasperException("Unable to open data file"); } finally { if (ois != null) { try { ois.close(); } catch (IOException ioe) {} }
    } }
  /**
   * Set to true only after _jspx_init returns, so a failed load leaves it false and the next
   * request retries the load.
   */
  private static volatile boolean _jspx_inited = false;
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    
    // Runs before the try block, so a missing ServletConfig here is not handled by the catch
    // clauses below.
    setBooleanIgnoreException();
    try
    {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Cp1252 applies while fragments 0 to 15 are written; the UTF-8 call further down replaces
      // it as long as the response is not yet committed.
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out; out.print(_jspx_html_data[0]);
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
      
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[16]);
      response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[17]);
      response.setDateHeader("Expires",0L);
      out.print(_jspx_html_data[18]);
      response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[19]);
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      try { out.print(_jspx_html_data[22]);
      out.print("");
      out.print(_jspx_html_data[23]);
      Locale locale = null;
      Hashtable NLS = null;
      CommandContext cmdContext = null;
      String storeId = null;
      String langId = null;
      String userId = null;

      String userGroupId = null;
      String userGroupIdParam = null;


      String searchString = null;
      boolean memberGroupCreated = false;
      MemberGroupLightListBean memberGroupListBean = null;
      MemberGroupLightDataBean[] memberGroupBeans = null;
      SortingAttribute sortAtt = null;
      int listsize = 0;
      int page1 = 0;
      int startIndex = 0;
      int endIndex = 0;

      String tableTitle = null;
      int numPage = 0;
      int pageList = 0;
      int pageSize = 0;


      // get CommandContext
      cmdContext = (CommandContext)request.getAttribute("CommandContext");
      // Without a CommandContext, locale stays null and is passed as-is to
      // ResourceDirectory.lookup and UIUtil.getCSSFile.
      if (cmdContext != null) {
        locale = cmdContext.getLocale();
        storeId = cmdContext.getStoreId().toString();
        langId = cmdContext.getLanguageId().toString();
        userId = cmdContext.getUserId().toString();
      } 

      // GET UserGroup ID from query string.
      userGroupIdParam = request.getParameter("resourceGroupId");
      String XMLFile = request.getParameter("XMLFile");
      String policyId = request.getParameter("policyId");
      String viewtaskName = request.getParameter("ownerId");

      // NLS supplies every visible label; a null result makes the later NLS.get calls throw, which
      // the inner catch reports through ExceptionHandler.
      NLS = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);

      out.print(_jspx_html_data[24]);
      out.print(UIUtil.getCSSFile(locale));
      out.print(_jspx_html_data[25]);
      out.print(UIUtil.toHTML((String)NLS.get("userGroupSearchTitle")));
      out.print(_jspx_html_data[26]);
     


      // Get the list bean from page scope, creating it on first use
      synchronized(pageContext) {
        // The bean is looked up in page scope under the same name that setAttribute and
        // findAttribute use below, so those names must stay in step.
        memberGroupListBean = (MemberGroupLightListBean)pageContext.getAttribute("memberGroupListBean",  PageContext.PAGE_SCOPE);
        if (memberGroupListBean == null) {
          memberGroupCreated = true;
          try {
            memberGroupListBean = (MemberGroupLightListBean)Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBean");
          } catch (Exception _ex) {
            throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBean");
          } 
          pageContext.setAttribute("memberGroupListBean", memberGroupListBean,  PageContext.PAGE_SCOPE);
        } 
      } 
      // Request parameters are copied onto matching bean properties only when the bean was created
      // in this request.
      if (memberGroupCreated) {
        out.print(_jspx_html_data[27]);
        JspRuntimeLibrary.introspect(pageContext.findAttribute("memberGroupListBean"), request);
        out.print(_jspx_html_data[28]);
        


      }
      out.print(_jspx_html_data[29]);
      // A missing orderby parameter, the literal text "null" or an empty value leaves the sorting
      // attribute with no keys.
      sortAtt = new PolicySortingAttribute();
      String orderBy = request.getParameter("orderby");
      if (orderBy != null && !orderBy.equals("null") && !orderBy.equals("")) {
        sortAtt.addSorting(orderBy,true);
      }
      ((SortedListBean) memberGroupListBean).setSortAtt(sortAtt);
      // ensure that all data populated.
      DataBeanManager.activate(memberGroupListBean, request);
      // Read after DataBeanManager.activate so the array reflects the sort attribute set just
      // before.
      memberGroupBeans = ((MemberGroupLightDataBean[]) memberGroupListBean.getMemberGroupBeans());
      

      out.print(_jspx_html_data[30]);
      out.print(memberGroupListBean.getMemberGroupBeans().length);
      out.print(_jspx_html_data[31]);
      // String.valueOf turns a missing parameter into the text "null", which is echoed back into
      // the page escaped by UIUtil.toHTML.
      out.print(UIUtil.toHTML(String.valueOf(XMLFile)));
      out.print(_jspx_html_data[32]);
      out.print(UIUtil.toHTML(String.valueOf(userGroupIdParam)));
      out.print(_jspx_html_data[33]);
      out.print(UIUtil.toHTML(String.valueOf(policyId)));
      out.print(_jspx_html_data[34]);
      out.print(UIUtil.toHTML(String.valueOf(viewtaskName)));
      out.print(_jspx_html_data[35]);
      out.print(NLS.get("userGroupCancelConfirmation"));
      out.print(_jspx_html_data[36]);
           
      // get the startIndex number and listsize
      startIndex = Integer.parseInt(request.getParameter("startindex"));
      // A missing or non-numeric startindex or listsize throws NumberFormatException, which the
      // inner catch hands to ExceptionHandler.
      listsize = Integer.parseInt(request.getParameter("listsize"));


      // Set endindex to last row of the list
      endIndex = startIndex + listsize;
      // Clamps the slice to the list, e.g. startIndex 20 and listsize 10 with 25 groups gives
      // endIndex 30, cut to 25.
      if (endIndex > memberGroupBeans.length) // Number of objects less than endIndex
        endIndex = memberGroupBeans.length;

      int rowselect = 1;
      pageSize = memberGroupListBean.getMemberGroupBeans().length;
        
      // Compute number of page for scroll list
      pageList = pageSize / listsize;
      // pageList ends up as the page count minus one: 25 groups with listsize 10 gives 2, while 20
      // groups gives 2 then 1. A listsize of 0 throws ArithmeticException in the division above.
      if (pageSize == (pageList * listsize)) 
        pageList=pageList-1;
 
      // tableTitle stays null, so startDlistTable gets no title; numPage below is the one-based
      // current page, e.g. startIndex 20 with listsize 10 gives 3.
      tableTitle = null;
 
      // Compute number of page of the current scroll list
      numPage = (startIndex / listsize)+1;



      out.print(_jspx_html_data[37]);
      out.print(comm.addControlPanel("policyeditor.userGroupFind",pageList,pageSize,locale));
      out.print(_jspx_html_data[38]);
      out.print(comm.startDlistTable(tableTitle));
      out.print(_jspx_html_data[39]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[40]);
      out.print(comm.addDlistCheckHeading());
      out.print(_jspx_html_data[41]);
      out.print(comm.addDlistColumnHeading((String)NLS.get("userGroupHeader"), "none",false));
      out.print(_jspx_html_data[42]);
      out.print(comm.addDlistColumnHeading((String)NLS.get("userGroupDescriptionHeader"), "none",false));
      out.print(_jspx_html_data[43]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[44]);
      String userGroupNameWithId = null;
             
      // Prints only the rows from startIndex up to endIndex; a startIndex of endIndex or more
      // prints no rows.
      for (int i = startIndex; i < endIndex; i++) {

        // The hidden per-row value is the group id with an "N" prefix, e.g. id 1005 gives N1005.
        userGroupNameWithId = "N" + ((MemberGroupLight)memberGroupBeans[i]).getMemberGroupId().toString();
        out.print(_jspx_html_data[45]);
        out.print(userGroupNameWithId);
        out.print(_jspx_html_data[46]);
        out.print(UIUtil.toHTML(String.valueOf(((MemberGroupLight)memberGroupBeans[i]).getMemberGroupName())));
        out.print(_jspx_html_data[47]);
          out.print(comm.startDlistRow(rowselect));

        out.print(_jspx_html_data[48]);
        out.print(comm.addDlistCheck(((MemberGroupLight)memberGroupBeans[i]).getMemberGroupId().toString(), "none"));
        out.print(_jspx_html_data[49]);
        // The group-name cell links to the page script doOK with the group id, while the check box
        // carries the bare id.
        out.print(comm.addDlistColumn(UIUtil.toHTML(((MemberGroupLight)memberGroupBeans[i]).getMemberGroupName()), "javascript:doOK('"+((MemberGroupLight)memberGroupBeans[i]).getMemberGroupId().toString()+"')"));
        out.print(_jspx_html_data[50]);
        out.print(comm.addDlistColumn(UIUtil.toHTML(((MemberGroupLight)memberGroupBeans[i]).getMemberGroupDescription()), "none"));
        out.print(_jspx_html_data[51]);
        out.print(comm.endDlistRow());
        out.print(_jspx_html_data[52]);
        
        // Alternates the row style passed to startDlistRow between 1 and 2.
        if (rowselect == 1) rowselect = 2; else rowselect = 1;
      }


      out.print(_jspx_html_data[53]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[54]);
      // The empty-list message depends on the full list length, not on the shown slice.
      if (memberGroupBeans.length == 0) {
        out.print(_jspx_html_data[55]);
        out.println(UIUtil.toHTML((String)NLS.get("emptyMemberGroupList")));
        
      }
      out.print(_jspx_html_data[56]);
	 }
     catch (Exception e) {
	// Errors from the page body are shown through ExceptionHandler, and the code then goes on to
	// print the closing fragment 57.
	ExceptionHandler.displayJspException(request, response, e);
      }

      out.print(_jspx_html_data[57]);
    } catch (Exception e) {
      // Buffered output is dropped before error handling so a partial page is not sent together
      // with the error page.
      if (out != null && out.getBufferSize() != 0) {
        out.clearBuffer();
      }
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      return;
    } catch (Throwable e) {
      // A non-Exception Throwable is passed on as a new Exception that carries only its message.
      if (out != null && out.getBufferSize() != 0) {
        out.clearBuffer();
      }
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(new Exception(e.getMessage()));
      return;
    } finally {
      // Flushing and releasing the page context run on every path, including after
      // handlePageException.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads the init parameter only on the first call; later calls return at once because
   * checkedAttributeIgnoreException is already set.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String attributeIgnoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (attributeIgnoreException != null && attributeIgnoreException.toLowerCase().equals("true"))
      throwException = false;
  }
}
