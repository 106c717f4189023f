/*
 * Renders an HTML page listing the resource groups linked to one resource, with sorting, paging
 * and row checkboxes. Static markup comes from a serialized char[][] loaded once per class by
 * _jspx_init. _jspService interleaves those fixed segments with request-derived values. It reads
 * the command context and request parameters, configures and activates a
 * ResourceGroupLightListBeanUtility, and emits one table row per group in the requested page
 * window. Errors inside the page body go to ExceptionHandler; anything escaping that is passed to
 * the page context's error handling.
 */
package tools.policyeditor;

import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ResourceGroupsForResource_0005fview_jsp_0 extends HttpJspBase
{
  /**
   * Fixed markup segments, indexed in the exact order _jspService prints them; stays null until
   * _jspx_init succeeds.
   */
  static char[][] _jspx_html_data = (char[][])null;
  static final String fHeader = "";
  /**
   * Volatile so a thread that sees true also sees the loaded _jspx_html_data; it is set only after
   * loading succeeds.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Guards setBooleanIgnoreException so the servlet init parameter is read once per class, not
   * once per request.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Deserializes the markup table from a .dat resource found by this class's loader under the same
   * package path. Any failure, including a missing resource, becomes a JasperException, so
   * _jspx_inited stays false and the next request tries again.
   */
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream in = null;
    try {
      InputStream is = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ResourceGroupsForResource_0005fview_jsp_0.dat");

      in = new ObjectInputStream(is);
      _jspx_html_data = (char[][])in.readObject(); } catch (Exception e) {
      throw new JasperException("Unable to open data file"); } finally {
      if (in != null)
        try {
          in.close();
        }
        catch (IOException ex) {
        }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;

    JspWriter out = null;
    Object page = this;
    Object exception = null;
    // Runs before the try block, so getServletConfig must already be available when the first
    // request arrives.
    setBooleanIgnoreException();
    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The page context is requested without a session, with an 8192-character buffer and
      // autoflush on; the finally block releases it.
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
         // Each header change here sits between two markup prints, so the headers still take
         // effect only while the buffered response is uncommitted.
         response.setContentType("text/html;charset=UTF-8");
         out.print(_jspx_html_data[17]);
         response.setHeader("Pragma", "No-cache");
         out.print(_jspx_html_data[18]);
         response.setDateHeader ("Expires", 0); 
         out.print(_jspx_html_data[19]);
         response.setHeader("Cache-Control", "no-cache");
         out.print(_jspx_html_data[20]);
          out.print(_jspx_html_data[21]);
         out.print(_jspx_html_data[22]);

      try {
        out.print(_jspx_html_data[23]);
        out.print("");
        out.print(_jspx_html_data[24]);
        // These defaults stand when no CommandContext attribute is present: the locale and
        // language id stay null and the store and user ids stay empty.
        com.ibm.commerce.command.CommandContext cmdContext = null;
			  java.util.Locale jLocale = null;
			  String sStoreId = "";
			  String sLanguageId = null;
			  String sUserId = "";
			  String sPreferDeliverMethod = "";

        cmdContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
	    		if (cmdContext != null) {
	      		jLocale = cmdContext.getLocale();
	      		sStoreId = cmdContext.getStoreId().toString();
	      		sLanguageId = cmdContext.getLanguageId().toString();
	      		sUserId = cmdContext.getUserId().toString();
            sPreferDeliverMethod = cmdContext.getUser().getRegisterType();
	    		}
	     
    // A missing ownerId or orderby reaches toJavaScript as the four-character text "null", because
    // String.valueOf(Object) is used on it below.
    String sError = request.getParameter("resultmsg");
    String ownerId = request.getParameter("ownerId");
    Hashtable msgs = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

        out.print(_jspx_html_data[25]);
        out.print(UIUtil.getCSSFile(jLocale));
        out.print(_jspx_html_data[26]);
        out.print(UIUtil.toHTML((String) msgs.get("ResourcesViewTitle")));
        out.print(_jspx_html_data[27]);
      com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility resourceGroupForResourceBean = null;
      int random = 0;
      // The bean is looked up, or created and stored, inside one block locked on the page context,
      // so the create and store steps happen together. random becomes 1 only when a new instance
      // was made.
      synchronized (pageContext) {
        resourceGroupForResourceBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility)pageContext.getAttribute("resourceGroupForResourceBean", PageContext.PAGE_SCOPE);

        if (resourceGroupForResourceBean == null) {
          random = 1;
          try {
            resourceGroupForResourceBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility");
          }
          catch (Exception e) {
            throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility");
          }

          pageContext.setAttribute("resourceGroupForResourceBean", resourceGroupForResourceBean, PageContext.PAGE_SCOPE);
        }

      }

      // The language id is copied into the bean only when it was just created, so a bean already
      // in page scope keeps its own value.
      if (random == 1) {
        out.print(_jspx_html_data[28]);
        org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourceGroupForResourceBean"), "languageId", sLanguageId 
        );
        out.print(_jspx_html_data[29]);
      }

      out.print(_jspx_html_data[30]);

    com.ibm.commerce.base.util.SortingAttribute sa = new com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute();
    String order = request.getParameter("orderby");
    String sortKey = order;
    // A null, "null" or empty orderby adds no sorting. GRPNAME selects alias T2 and DISPLAYNAME
    // selects T1. Any other value, for example "FOO", uses T2 and sorts on GRPNAME. order keeps
    // "FOO", so neither column heading below is flagged as the sorted one.
    if (order == null || order.equals("null") || order.equals("")){
    }else{
      if (order.equals("GRPNAME")){
        sa.setTableAlias("T2");
      }else if (order.equals("DISPLAYNAME")){
        sa.setTableAlias("T1");
      }else{
        sa.setTableAlias("T2");
        sortKey = "GRPNAME";
      }
      sa.addSorting(sortKey, true);
    }
    resourceGroupForResourceBean.setSortAtt(sa); //view sorting
    String resourceId = request.getParameter("resourceId");
    // A missing or non-numeric resourceId throws NumberFormatException, and the inner catch hands
    // it to ExceptionHandler before any rows are printed.
    resourceGroupForResourceBean.setResourceId( new Integer(resourceId) );
    // The sort attribute and resource id must both be set before activation, which fills the list
    // read on the next line.
    com.ibm.commerce.beans.DataBeanManager.activate(resourceGroupForResourceBean, request);
    com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightDataBean[] grouplist = resourceGroupForResourceBean.getResourceGroupBeans();

        out.print(_jspx_html_data[31]);
        out.print(UIUtil.toJavaScript(String.valueOf(ownerId)));
        out.print(_jspx_html_data[32]);
        out.print(resourceId);
        out.print(_jspx_html_data[33]);
        out.print(resourceGroupForResourceBean.getResourceGroupBeans().length);
        out.print(_jspx_html_data[34]);
        out.print(sLanguageId);
        out.print(_jspx_html_data[35]);
        out.print(UIUtil.toJavaScript(String.valueOf(order)));
        out.print(_jspx_html_data[36]);
        out.print(UIUtil.toJavaScript((String) msgs.get("resourcegroupNewBCT")));
        out.print(_jspx_html_data[37]);
        out.print(UIUtil.toJavaScript((String) msgs.get("resourcegroupChangeBCT")));
        out.print(_jspx_html_data[38]);
        out.print(UIUtil.toJavaScript((String) msgs.get("resourcegrouplistBCT")));
        out.print(_jspx_html_data[39]);
        out.print(UIUtil.toJavaScript((String) msgs.get("ResourcesBCT")));
        out.print(_jspx_html_data[40]);
        out.print(UIUtil.toJavaScript((String) msgs.get("ActionGroupBCT")));
        out.print(_jspx_html_data[41]);
        out.print(UIUtil.toJavaScript((String) msgs.get("PoliciesBCT")));
        out.print(_jspx_html_data[42]);

    // startindex is zero-based and listsize is the page length; iEnd is clamped to the list
    // length. With startindex 20, listsize 10 and 25 groups, iEnd goes from 30 to 25.
    String strStart = request.getParameter("startindex");
    int iStart = Integer.parseInt(strStart);
    String strSize = request.getParameter("listsize");
    int iSize = Integer.parseInt(strSize);
    int iEnd = iStart + iSize;
    if (iEnd > grouplist.length)
      iEnd =  grouplist.length;

    int iEvenRow = 1;
    int iTotalSize = resourceGroupForResourceBean.getResourceGroupBeans().length;
    // This yields the zero-based index of the last page. 25 groups at 10 per page give 25/10 = 2,
    // which is kept. 30 groups give 3, reduced to 2 because the division is exact. Both cases
    // cover three pages, the last being index 2.
    int iTotalPage = iTotalSize / iSize;
    if(iTotalSize == iTotalPage * iSize){
      iTotalPage--;
    }
    String strCnrlPanelName = null;
    // For startindex 20 and listsize 10, this gives page 20/10 + 1 = 3.
    int iCurrentPage = iStart / iSize + 1; //start index is zero-based

        out.print(_jspx_html_data[43]);
        out.print(comm.addControlPanel("policyeditor.ResourceGroupsForResourceView", iTotalPage, iTotalSize, jLocale));
        out.print(_jspx_html_data[44]);
        out.print(comm.startDlistTable(strCnrlPanelName));
        out.print(_jspx_html_data[45]);
        out.print(comm.startDlistRowHeading());
        out.print(_jspx_html_data[46]);
        out.print(comm.addDlistCheckHeading());
        out.print(_jspx_html_data[47]);
        // A heading is marked as sorted only when orderby exactly equals its key. The description
        // column passes "none" and is never marked.
        out.print(comm.addDlistColumnHeading((String)msgs.get("NameHeader"), "GRPNAME", "GRPNAME".equals(order)));
        out.print(_jspx_html_data[48]);
        out.print(comm.addDlistColumnHeading((String)msgs.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(order)));
        out.print(_jspx_html_data[49]);
        out.print(comm.addDlistColumnHeading((String)msgs.get("DescriptionHeader"), "none", false));
        out.print(_jspx_html_data[50]);
        out.print(comm.endDlistRow());
        out.print(_jspx_html_data[51]);
        // Rows are emitted for indexes iStart up to iEnd minus one. The casts rely on every
        // element of grouplist being a ResourceGroupLight. Names and descriptions are HTML-escaped
        // before being placed in cells.
        for (int i=iStart; i < iEnd;i++) {
          out.print(_jspx_html_data[52]);
          out.print(comm.startDlistRow(iEvenRow));
          out.print(_jspx_html_data[53]);
          out.print(comm.addDlistCheck(((com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight)grouplist[i]).getResourceGroupId().toString(),"none"));
          out.print(_jspx_html_data[54]);
          out.print(comm.addDlistColumn(UIUtil.toHTML(((com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight)grouplist[i]).getResourceGroupBaseName()), "none"));
          out.print(_jspx_html_data[55]);
          out.print(comm.addDlistColumn(UIUtil.toHTML(((com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight)grouplist[i]).getResourceGroupName()), "none"));
          out.print(_jspx_html_data[56]);
          out.print(comm.addDlistColumn(UIUtil.toHTML(((com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight)grouplist[i]).getResourceGroupDescription()), "none"));
          out.print(_jspx_html_data[57]);
          out.print(comm.endDlistRow());
          out.print(_jspx_html_data[58]);
          // iEvenRow alternates between 1 and 2 so startDlistRow can stripe consecutive rows.
          if (iEvenRow == 1) {
            iEvenRow = 2;
          }
          else {
            iEvenRow = 1;
          }

        }

        out.print(_jspx_html_data[59]);
        out.print(comm.endDlistTable());
          out.print(_jspx_html_data[60]);
          // With no groups, the table is still closed first, and then the localized empty-list
          // message follows it.
          if(grouplist.length == 0){
          out.print(_jspx_html_data[61]);	  
					out.println(UIUtil.toHTML((String)msgs.get("emptyResourceGroupsForResourceView")));					
	}
        out.print(_jspx_html_data[62]);
      } catch (Exception exc) {
        com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, exc);
      }

      out.print(_jspx_html_data[63]);
    }
    catch (Exception e)
    {
      // Buffered partial output is discarded before the error page is produced. Without a page
      // context, the error is rethrown as a ServletException instead.
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch (Throwable t) {
      if (out != null) { if (out.getBufferSize() != 0) out.clearBuffer(); }
      if (pageContext == null) throw new ServletException(t);
      // A non-Exception Throwable is wrapped in a new Exception that carries only its message, so
      // the original stack trace is not passed on.
      pageContext.handlePageException(new Exception(t.getMessage()));
    }
    finally
    {
      // Runs on success and on failure, flushing what remains and returning the page context to
      // the factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads jsp.repeatTag.ignoreException once. A value equal to "true", ignoring case, sets
   * throwException to false; anything else, or no value, leaves it true.
   */
  private void setBooleanIgnoreException()
  {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;

    String option = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((option != null) && 
      (option.toLowerCase().equals("true")))
      throwException = false;
  }
}
