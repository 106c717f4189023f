/*
 * Renders an HTML page that lists the member groups tied to one action, paged and optionally
 * sorted, as a table with one checkbox per row. On the first request _jspService loads the static
 * markup fragments through _jspx_init, then prints them in index order with request-driven values
 * between them. The command context supplies locale and language. A page-scoped list bean gets a
 * sort attribute and action id, is activated, and its array is sliced by startindex and listsize
 * into alternating rows. Errors in the page body go to ExceptionHandler, and anything escaping
 * that goes to the page context's exception handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility;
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

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _MemberGroupsForAction_0005fview_jsp_0
  extends HttpJspBase
{
  static final String fHeader = "";
  /**
   * Set only after _jspx_init succeeds, so later requests skip reloading the fragment array;
   * volatile makes that write visible to other request threads.
   */
  private static volatile boolean _jspx_inited;
  /**
   * Makes setBooleanIgnoreException read the servlet init parameter once per class rather than
   * once per request.
   */
  private static boolean checkedAttributeIgnoreException;
  private static boolean throwException;
  
  /**
   * Reads the markup fragments as one serialized char[][] from a .dat resource beside this class
   * on the classpath. If the resource is missing, the null stream makes the ObjectInputStream
   * constructor throw, so that case and any read or cast failure all surface as the same
   * JasperException. The stream is closed, ignoring close errors, whether or not loading worked.
   */
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream oin = null;
    try
    {
      InputStream in = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_MemberGroupsForAction_0005fview_jsp_0.dat");
      oin = new ObjectInputStream(in);
      _jspx_html_data = (char[][])oin.readObject();
    }
    catch (Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (oin != null) {
        try
        {
          oin.close();
        }
        catch (IOException ioe) {}
      }
    }
  }
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    // Called before the try, so a failure reading the servlet config escapes the page's catch
    // blocks.
    setBooleanIgnoreException();
    try
    {
      if (!_jspx_inited)
      {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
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
      // This replaces the Cp1252 type set earlier; under the servlet API it only changes the
      // header while the response is not yet committed.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[17]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[18]);
      response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[19]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
      try {
        out.print(_jspx_html_data[23]);
        out.print("");
        out.print(_jspx_html_data[24]);
        Locale jLocale = null;
        String storeId = null;
        String langId = null;
        String userId = null;
        String registerType = null;
        
        // When this request attribute is absent, locale, store, language and user stay null, so
        // the message lookup and the languageId property below receive null.
        CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
        if (cmdContext != null)
        {
          jLocale = cmdContext.getLocale();
          storeId = cmdContext.getStoreId().toString();
          langId = cmdContext.getLanguageId().toString();
          userId = cmdContext.getUserId().toString();
          
          registerType = cmdContext.getUser().getRegisterType();
        }
        
        String resultCode = request.getParameter("resultmsg");
        
        String ownerId = request.getParameter("ownerId");
        
        // Every label on the page is fetched from this table by key; a null table would throw
        // inside the inner try and go to ExceptionHandler.
        Hashtable policyeditorNLS = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);
        
        out.print(_jspx_html_data[25]);
        out.print(UIUtil.getCSSFile(jLocale));
        out.print(_jspx_html_data[26]);
        out.print(UIUtil.toHTML((String)policyeditorNLS.get("MemberGroupViewTitle")));
        out.print(_jspx_html_data[27]);
        
        MemberGroupLightListBeanUtility memberGroupBeans = null;
        boolean _jspx_specialsave0 = false;
        // _jspx_specialsave0 records whether the bean was created here, and languageId is set only
        // on a bean created in this block.
        synchronized (pageContext) {
          memberGroupBeans = (MemberGroupLightListBeanUtility)pageContext.getAttribute("memberGroupForActionBean", PageContext.PAGE_SCOPE);
          if (memberGroupBeans == null)
          {
            _jspx_specialsave0 = true;
            try { memberGroupBeans = (MemberGroupLightListBeanUtility)Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility"); }
            catch (Exception ex) { throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility"); }
            
            pageContext.setAttribute("memberGroupForActionBean", memberGroupBeans, PageContext.PAGE_SCOPE);
          }
        }
        if (_jspx_specialsave0)
        {
          out.print(_jspx_html_data[28]);
          // Sets languageId on the bean by introspection, converting the string langId to the
          // property's type.
          JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("memberGroupForActionBean"), "languageId", langId);
          out.print(_jspx_html_data[29]);
        }
        out.print(_jspx_html_data[30]);
        
        SortingAttribute sortParaObj = new PolicySortingAttribute();
        
        String sortBy = request.getParameter("orderby");
        // orderby keeps the raw parameter for the script output and the heading markers, while
        // sortBy may be rewritten below.
        String orderby = sortBy;
        // A missing parameter, the literal string "null" or an empty string leaves the sort
        // attribute with no sort column.
        if ((sortBy != null) && (!sortBy.equals("null")) && (!sortBy.equals("")))
        {
          if (sortBy.equals("MBRGRPNAME"))
          {
            sortParaObj.setTableAlias("T1");
          }
          else if (sortBy.equals("DESCRIPTION"))
          {
            sortParaObj.setTableAlias("T1");
          }
          else
          {
            sortParaObj.setTableAlias("T1");
            // Any other value, e.g. orderby=FOO, becomes MBRGRPNAME, so only the two known column
            // names reach addSorting; orderby still holds FOO.
            sortBy = "MBRGRPNAME";
          }
          sortParaObj.addSorting(sortBy, true);
        }
        ((SortedListBean)memberGroupBeans).setSortAtt(sortParaObj);
        
        String actionId = request.getParameter("actionId");
        // A missing or non-numeric actionId makes parseInt throw NumberFormatException, which the
        // inner catch hands to ExceptionHandler before any list is fetched.
        memberGroupBeans.setActionId(Integer.valueOf(Integer.parseInt(actionId)));
        
        DataBeanManager.activate(memberGroupBeans, request);
        MemberGroupLightDataBean[] memberGroupBeansArr = memberGroupBeans.getMemberGroupBeans();
        
        out.print(_jspx_html_data[31]);
        // String.valueOf turns an absent ownerId into the text "null" before it is escaped for
        // JavaScript.
        out.print(UIUtil.toJavaScript(String.valueOf(ownerId)));
        out.print(_jspx_html_data[32]);
        out.print(memberGroupBeans.getMemberGroupBeans().length);
        out.print(_jspx_html_data[33]);
        out.print(langId);
        out.print(_jspx_html_data[34]);
        out.print(UIUtil.toJavaScript(String.valueOf(orderby)));
        out.print(_jspx_html_data[35]);
        out.print(UIUtil.toJavaScript((String)policyeditorNLS.get("ResourcesBCT")));
        out.print(_jspx_html_data[36]);
        out.print(UIUtil.toJavaScript((String)policyeditorNLS.get("ActionsBCT")));
        out.print(_jspx_html_data[37]);
        out.print(UIUtil.toJavaScript((String)policyeditorNLS.get("PoliciesBCT")));
        out.print(_jspx_html_data[38]);
        
        int start = 0;
        int end = 0;
        
        String startIndex = request.getParameter("startindex");
        String listSize = request.getParameter("listsize");
        // Both paging parameters must be numeric, or parseInt throws into the inner catch.
        start = Integer.parseInt(startIndex);
        end = Integer.parseInt(listSize);
        end += start;
        
        // Example: start 20, size 10 and 25 groups give end 30, clamped to 25, so rows 20 to 24
        // print; a start past the end prints no rows.
        if (end > memberGroupBeansArr.length) {
          end = memberGroupBeansArr.length;
        }
        
        String tableName = null;
        int row = 1;
        
        int iTotalRecords = 0;
        int iTotalPages = 0;
        int iPageSize = 0;
        iTotalRecords = memberGroupBeans.getMemberGroupBeans().length;
        
        iPageSize = Integer.parseInt(listSize);
        // Integer division; a listsize of 0 throws ArithmeticException, caught by the inner catch.
        iTotalPages = iTotalRecords / iPageSize;
        
        // an exact multiple of the page size would otherwise count one empty page
        if (iTotalRecords == iTotalPages * iPageSize)
        {
          // Example: 20 records at 10 per page gives 2, reduced to 1; 25 records gives 2 and stays
          // 2.
          iTotalPages--;
        }
        
        int iPageNum = 0;
        iPageSize = Integer.parseInt(listSize);
        // startindex 20 with listsize 10 gives 20 / 10 = 2, then 3 after the increment.
        iPageNum = Integer.parseInt(startIndex) / iPageSize;
        iPageNum++;
        
        out.print(_jspx_html_data[39]);
        out.print(comm.addControlPanel("policyeditor.MemberGroupsForActionView", iTotalPages, iTotalRecords, jLocale));
        out.print(_jspx_html_data[40]);
        out.print(comm.startDlistTable(tableName));
        out.print(_jspx_html_data[41]);
        out.print(comm.startDlistRowHeading());
        out.print(_jspx_html_data[42]);
        out.print(comm.addDlistCheckHeading());
        out.print(_jspx_html_data[43]);
        // A heading is marked as sorted only when the raw orderby equals its key, so with
        // orderby=FOO neither heading is marked.
        out.print(comm.addDlistColumnHeading((String)policyeditorNLS.get("DisplayNameHeader"), "MBRGRPNAME", "MBRGRPNAME".equals(orderby)));
        out.print(_jspx_html_data[44]);
        out.print(comm.addDlistColumnHeading((String)policyeditorNLS.get("DescriptionHeader"), "DESCRIPTION", "DESCRIPTION".equals(orderby)));
        out.print(_jspx_html_data[45]);
        out.print(comm.endDlistRow());
        out.print(_jspx_html_data[46]);
        
        for (int i = start; i < end; i++)
        {
          out.print(_jspx_html_data[47]);
          out.print(comm.startDlistRow(row));
          out.print(_jspx_html_data[48]);
          // Each data bean is cast to MemberGroupLight to read its id, name and description; the
          // checkbox value is the group id, and the name and description are HTML-escaped.
          out.print(comm.addDlistCheck(((MemberGroupLight)memberGroupBeansArr[i]).getMemberGroupId().toString(), "none"));
          out.print(_jspx_html_data[49]);
          out.print(comm.addDlistColumn(UIUtil.toHTML(((MemberGroupLight)memberGroupBeansArr[i]).getMemberGroupName()), "none"));
          out.print(_jspx_html_data[50]);
          out.print(comm.addDlistColumn(UIUtil.toHTML(((MemberGroupLight)memberGroupBeansArr[i]).getMemberGroupDescription()), "none"));
          out.print(_jspx_html_data[51]);
          out.print(comm.endDlistRow());
          out.print(_jspx_html_data[52]);
          
          // Alternates between 1 and 2 so that neighbouring rows pass different values to
          // startDlistRow.
          if (row == 1)
          {
            row = 2;
          }
          else
          {
            row = 1;
          }
        }
        
        out.print(_jspx_html_data[53]);
        out.print(comm.endDlistTable());
        out.print(_jspx_html_data[54]);
        
        // The empty message depends on the whole list, not the requested page, so a start past the
        // end prints an empty table without it.
        if (memberGroupBeansArr.length == 0)
        {
          out.print(_jspx_html_data[55]);
          
          out.println(UIUtil.toHTML((String)policyeditorNLS.get("emptyMemberGroupsForActionView")));
        }
        
        out.print(_jspx_html_data[56]);
      } catch (Exception jspException) {
        // Errors after the page header are shown by ExceptionHandler, and the closing fragment
        // after this catch still prints.
        ExceptionHandler.displayJspException(request, response, jspException);
      }
      out.print(_jspx_html_data[57]);
    } catch (Exception e) {
      // Clears any buffered partial page before the page context handles the error; if no page
      // context was obtained, the error is wrapped in ServletException instead.
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      return;
    } catch (Throwable e) {
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // A Throwable that is not an Exception is rewrapped as an Exception that keeps only its
      // message.
      pageContext.handlePageException(new Exception(e.getMessage()));
      return;
    } finally {
      // Runs after the early returns too, so output is always flushed and the page context
      // released once it was obtained.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  
  /**
   * Only the value "true", in any letter case, clears throwException; the checked flag is set
   * before the parameter is read.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String throwExceptionString = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((throwExceptionString != null) && (throwExceptionString.toLowerCase().equals("true"))) {
      throwException = false;
    }
  }
  
  static char[][] _jspx_html_data = null;
  /**
   * Defaults: no fragments loaded, the init parameter not yet read, and throwException true until
   * that parameter says otherwise.
   */
  static
  {
    _jspx_inited = false;
    checkedAttributeIgnoreException = false;
    throwException = true;
  }
}
