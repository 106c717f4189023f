/*
 * Renders a sortable, paged list of the access-control policies that apply to one action, given by
 * the actionId request parameter. The fixed page text is read once from a serialized resource into
 * _jspx_html_data. _jspService then interleaves those segments with localized labels from the
 * policyeditor NLS table and values computed per request. A PolicyLightListBeanUtility kept in
 * page scope receives the language, sort attribute and action id, is activated through
 * DataBeanManager, and supplies the policy rows. Rows from startindex up to startindex plus
 * listsize are written with the comm table helpers, and errors in the page body are shown by
 * ExceptionHandler within the response.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;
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
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _PoliciesForAction_0005fview_jsp_0
  extends HttpJspBase
{
  public _PoliciesForAction_0005fview_jsp_0() {}
  
  /**
   * Fixed page text, one char array per segment, filled by _jspx_init and indexed 0 to 67 by
   * _jspService, so the resource must hold at least 68 segments.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";
  
  /**
   * Reads the serialized char[][] from the class loader resource with this class's name and a .dat
   * extension. Any failure becomes a JasperException, including a missing resource (the null
   * stream makes the ObjectInputStream constructor throw) or content of another type. The stream
   * is closed in every case, and errors from close are ignored.
   */
  public final void _jspx_init()
    throws JasperException
  {
    java.io.ObjectInputStream in = null;
    int fileLength = 0;
    try
    {
      java.io.InputStream is = this.getClass().getClassLoader()
        .getResourceAsStream("tools/policyeditor/_PoliciesForAction_0005fview_jsp_0.dat");
      in = new java.io.ObjectInputStream(is);
      _jspx_html_data = (char[][])in.readObject();
    }
    catch (Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (in != null) {
        try
        {
          in.close();
        }
        catch (java.io.IOException e) {}
      }
    }
  }
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    Object page = null;
    JspWriter out = null;
    _PoliciesForAction_0005fview_jsp_0 _jspx_page = this;
    Object config = null;
    

    setBooleanIgnoreException();
    try
    {
      // The flag is set only after _jspx_init returns, so a failed load is tried again on the next
      // request. Because it is volatile, later requests see it once set and skip the reload.
      if (!_jspx_inited)
      {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Page context without a session, using an 8192-character buffer that flushes automatically
      // when full.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      config = pageContext.getServletConfig();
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
      
      // Replaces the earlier Cp1252 content type, but only while the text printed so far still
      // sits in the buffer and the response has not been committed.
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
        
        Object cmdContext = null;
        Locale locale = null;
        Object storeId = null;
        String langId = null;
        Object userId = null;
        Object errorView = null;
        Object env = null;
        Object xmlFile = null;
        Object jspStoreDir = null;
        Object cachedir = null;
        Object fileExt = null;
        
        // Without a CommandContext request attribute, locale, langId and the other ids stay null
        // and are passed on as null to the NLS lookup, the bean and the page script.
        cmdContext = request.getAttribute("CommandContext");
        if (cmdContext != null)
        {
          locale = ((CommandContext)cmdContext).getLocale();
          storeId = ((CommandContext)cmdContext).getStoreId().toString();
          langId = ((CommandContext)cmdContext).getLanguageId().toString();
          userId = ((CommandContext)cmdContext).getUserId().toString();
          env = ((CommandContext)cmdContext).getUser().getRegisterType();
        }
        PolicyLightDataBean[] policyBeans = null;
        
        String resultmsg = request.getParameter("resultmsg");
        String ownerId = request.getParameter("ownerId");
        // Source of every localized heading, breadcrumb and message below; each value is escaped
        // for HTML or JavaScript where it is printed.
        Hashtable nls = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);
        
        out.print(_jspx_html_data[25]);
        out.print(UIUtil.getCSSFile(locale));
        out.print(_jspx_html_data[26]);
        out.print(UIUtil.toHTML((String)nls.get("ResourcesViewTitle")));
        out.print(_jspx_html_data[27]);
        PolicyLightListBeanUtility policiesForActionBean = null;
        int _jspx_beanflag_policiesForActionBean = 0;
        
        // Looks up or creates the list bean while holding the pageContext lock. Page scope lasts
        // for one request, so a new bean is normally created, and the flag records that.
        synchronized (pageContext) { policiesForActionBean = (PolicyLightListBeanUtility)pageContext.getAttribute("policiesForActionBean", PageContext.PAGE_SCOPE);
          if (policiesForActionBean == null) {
            _jspx_beanflag_policiesForActionBean = 1;
            try {
              policiesForActionBean = (PolicyLightListBeanUtility)Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
            }
            catch (Exception e)
            {
              throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
            }
            
            pageContext.setAttribute("policiesForActionBean", policiesForActionBean, PageContext.PAGE_SCOPE);
          }
        }
        // Only a newly created bean gets languageId from the command context; a bean already in
        // page scope keeps its own value.
        if (_jspx_beanflag_policiesForActionBean == 1) {
          out.print(_jspx_html_data[28]);
          
          JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policiesForActionBean"), "languageId", langId);
          out.print(_jspx_html_data[29]);
        }
        out.print(_jspx_html_data[30]);
        
        SortingAttribute sorting = null;
        String sortSpec = null;
        sorting = new PolicySortingAttribute();
        String orderBy = request.getParameter("orderby");
        sortSpec = orderBy;
        // A new PolicySortingAttribute is installed on the bean every time, but with orderby
        // missing, empty or the text "null" it holds no sort column. For example,
        // orderby=DISPLAYNAME sorts by DISPLAYNAME on T1, while orderby=POLICYID, or any other
        // value, becomes POLICYNAME on T2.
        if ((sortSpec != null) && (!sortSpec.equals("null")) && (!sortSpec.equals("")))
        {
          // description and display name columns come from table T1, the rest from T2
          if ((sortSpec.equals("DESCRIPTION")) || ((sortSpec.equals("DISPLAYNAME"))))
          {
            sorting.setTableAlias("T1");
          } else {
            sorting.setTableAlias("T2");
            sortSpec = "POLICYNAME";
          }
          sorting.addSorting(sortSpec, true);
        }
        ((SortedListBean)policiesForActionBean).setSortAtt(sorting);
        String actionId = request.getParameter("actionId");
        // actionId is required. If it is absent or not a number, Integer.valueOf throws
        // NumberFormatException, the inner catch hands it to ExceptionHandler, and the bean is
        // never activated.
        policiesForActionBean.setActionId(Integer.valueOf(actionId));
        // The setters above run first so that activation sees the language, sort order and action
        // id. policyBeans then feeds both the row loop and the counts below.
        DataBeanManager.activate(policiesForActionBean, request);
        policyBeans = policiesForActionBean.getPolicyBeans();
        
        out.print(_jspx_html_data[31]);
        // Request values pass through jsText for JavaScript escaping; a missing parameter is
        // printed as the text null.
        out.print(jsText(ownerId));
        out.print(_jspx_html_data[32]);
        out.print(jsText(ownerId));
        out.print(_jspx_html_data[33]);
        out.print(jsText(actionId));
        out.print(_jspx_html_data[34]);
        out.print(policiesForActionBean.getPolicyBeans().length);
        out.print(_jspx_html_data[35]);
        out.print(langId);
        out.print(_jspx_html_data[36]);
        out.print(jsText(orderBy));
        out.print(_jspx_html_data[37]);
        out.print(UIUtil.toJavaScript((String)nls.get("policyNewBCT")));
        out.print(_jspx_html_data[38]);
        out.print(UIUtil.toJavaScript((String)nls.get("policyChangeBCT")));
        out.print(_jspx_html_data[39]);
        out.print(UIUtil.toJavaScript((String)nls.get("policylistBCT")));
        out.print(_jspx_html_data[40]);
        out.print(UIUtil.toJavaScript((String)nls.get("ResourcesBCT")));
        out.print(_jspx_html_data[41]);
        out.print(UIUtil.toJavaScript((String)nls.get("ActionsBCT")));
        out.print(_jspx_html_data[42]);
        out.print(UIUtil.toJavaScript((String)nls.get("ActionGroupBCT")));
        out.print(_jspx_html_data[43]);
        out.print(UIUtil.toJavaScript((String)nls.get("ResourceGroupBCT")));
        out.print(_jspx_html_data[44]);
        out.print(UIUtil.toJavaScript((String)nls.get("PolicyDetailsBCT")));
        out.print(_jspx_html_data[45]);
        out.print(UIUtil.toJavaScript((String)nls.get("MemberGroupBCT")));
        out.print(_jspx_html_data[46]);
        
        // startindex and listsize must be present integers, or parseInt throws into the inner
        // catch. Example: startindex=20 and listsize=10 with 25 policies give endindex 30, clamped
        // to 25, so rows 20 to 24 are shown.
        int startindex = Integer.parseInt(request.getParameter("startindex"));
        int size = Integer.parseInt(request.getParameter("listsize"));
        int endindex = startindex + size;
        if (endindex > policyBeans.length)
          endindex = policyBeans.length;
        int color = 1;
        int totNumPols = policiesForActionBean.getPolicyBeans().length;
        // maxPg is the zero-based number of the last page. 25 policies at 10 per page give
        // 25/10=2. 20 policies also give 2, reduced to 1 because the division is exact. 0 policies
        // give -1. A listsize of 0 throws ArithmeticException here.
        int maxPg = totNumPols / size;
        if (totNumPols == maxPg * size)
          maxPg--;
        String width = null;
        // Example: startindex 20 with size 10 gives page 3.
        int currentPage = startindex / size + 1;
        Object showCtlPanel = null;
        
        out.print(_jspx_html_data[47]);
        out.print(comm.addControlPanel("policyeditor.PoliciesForActionView", maxPg, totNumPols, locale));
        out.print(_jspx_html_data[48]);
        out.print(comm.startDlistTable(width));
        out.print(_jspx_html_data[49]);
        out.print(comm.startDlistRowHeading());
        
        out.print(_jspx_html_data[50]);
        out.print(comm.addDlistCheckHeading());
        out.print(_jspx_html_data[51]);
        out.print(comm.addDlistColumnHeading((String)nls.get("NameHeader"), "POLICYNAME", "POLICYNAME".equals(orderBy)));
        out.print(_jspx_html_data[52]);
        out.print(comm.addDlistColumnHeading((String)nls.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(orderBy)));
        out.print(_jspx_html_data[53]);
        out.print(comm.addDlistColumnHeading((String)nls.get("DescriptionHeader"), "DESCRIPTION", "DESCRIPTION".equals(orderBy)));
        out.print(_jspx_html_data[54]);
        out.print(comm.endDlistRow());
        out.print(_jspx_html_data[55]);
        
        // Each row's checkbox carries the policy id. The default name, name and description follow
        // in the order of the headings above, each HTML-escaped before it reaches the table
        // helpers.
        for (int i = startindex; i < endindex; i++)
        {
          out.print(_jspx_html_data[56]);
          out.print(comm.startDlistRow(color));
          out.print(_jspx_html_data[57]);
          out.print(comm.addDlistCheck(((PolicyLight)policyBeans[i]).getPolicyId().toString(), "none"));
          out.print(_jspx_html_data[58]);
          out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyDefaultName()), "none"));
          out.print(_jspx_html_data[59]);
          out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyName()), "none"));
          out.print(_jspx_html_data[60]);
          out.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policyBeans[i]).getPolicyDescription()), "none"));
          out.print(_jspx_html_data[61]);
          out.print(comm.endDlistRow());
          out.print(_jspx_html_data[62]);
          // alternate row shading
          if (color == 1) {
            color = 2;
          } else
            color = 1;
        }
        out.print(_jspx_html_data[63]);
        out.print(comm.endDlistTable());
        out.print(_jspx_html_data[64]);
        // With no policies the table keeps only its headings, and the localized empty-list message
        // is printed after it.
        if (policyBeans.length == 0)
        {
          out.print(_jspx_html_data[65]);
          out.println(UIUtil.toHTML((String)nls.get("emptyPoliciesForActionView")));
        }
        
        out.print(_jspx_html_data[66]);
      }
      catch (Exception e)
      {
        // Errors from the page body are reported inside the response by ExceptionHandler, and the
        // closing segment below is still printed.
        ExceptionHandler.displayJspException(request, response, e);
      }
      out.print(_jspx_html_data[67]);
    } catch (Exception ex) {
      // Failures outside the inner block discard buffered output and go to the page's error
      // handling. Before the page context exists they are rethrown as ServletException. A
      // Throwable that is not an Exception is rewrapped keeping only its message.
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch (Throwable t) {
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      pageContext.handlePageException(new Exception(t.getMessage()));
    }
    finally {
      // Flushing and releasing the page context happen on every path, including after an error has
      // been handled.
      if (out != null)
        out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  
  /**
   * Null passes through unchanged instead of reaching UIUtil.toJavaScript.
   */
  private static String jsText(String value)
  {
    return value == null ? null : UIUtil.toJavaScript(value);
  }
  
  /**
   * Runs at the start of each request but reads the jsp.repeatTag.ignoreException init parameter
   * only once per class. A case-insensitive "true" clears throwException; any other value, or
   * none, leaves it true. The checked flag is set before the read, so the parameter is not read
   * again even if reading it fails.
   */
  private void setBooleanIgnoreException()
  {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String tmp = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((tmp != null) && 
      (tmp.toLowerCase().equals("true"))) {
      throwException = false;
    }
  }
  
  /**
   * Starts true; setBooleanIgnoreException is the only method here that changes it.
   */
  private static boolean throwException = true;
}
