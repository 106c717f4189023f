/*
 * Renders an HTML list of the action groups tied to one resource group, with sorting, paging and
 * per-row check boxes. Static page text is read once from a serialized char-array resource into a
 * shared static table, and each request prints slices of it between dynamic values. The request
 * supplies the command context, the resource group id, the sort column and the paging window. A
 * list bean kept in page scope is configured with sorting and the group id, activated, and then
 * read for the rows. Errors inside the page body are shown through the commerce exception handler,
 * while errors outside it go to the page context's exception handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionGroupLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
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

public class _ActionGroupsForResourceGroup_0005fview_jsp_0 extends HttpJspBase {

    /**
     * Holds the static text slices indexed 0 to 63 by the service method; it stays null until
     * _jspx_init has run.
     */
    static char[][] _jspx_html_data;

    static {
        _jspx_html_data = null;
    }

    static final String fHeader = "";

    /**
     * Deserializes the text table from a classpath resource named after this class. Any failure,
     * including a missing resource or a wrong object type, becomes a JasperException. The stream
     * is closed in the finally block, and close errors are ignored.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream jspx_strin = null;
        int jspx_html_index = 0;
        try {
            InputStream jspx_stream = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ActionGroupsForResourceGroup_0005fview_jsp_0.dat");
            jspx_strin = new ObjectInputStream(jspx_stream);
            _jspx_html_data = (char[][])jspx_strin.readObject();
        }
        catch (Exception e) {
            throw new JasperException("Unable to open data file");
        }
        finally {
            if (jspx_strin != null) {
                try {
                    jspx_strin.close();
                }
                catch (IOException e) { }
            }
        }
    }

    /**
     * Builds the whole response for one request.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                  throws IOException, ServletException {

        JspFactory _jspxFactory = null;

        PageContext _jspx_page_context = null;

        JspWriter out = null;

        Object page = this;

        String _value = null;
        // Reads the ignore-exception setting from the servlet config before any output is written;
        // the method returns at once after the first call.
        setBooleanIgnoreException();
        try {
            // The text table is loaded lazily on the first request, and the volatile flag makes
            // later requests skip the load.
            if (_jspx_inited == false) {
                _jspx_init();
                _jspx_inited = true;
            }

            _jspxFactory = JspFactory.getDefaultFactory();
            (response).setContentType("text/html;charset=Cp1252");
            _jspx_page_context = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            _jspx_page_context.getServletContext();
            _jspx_page_context.getServletConfig();

            out = _jspx_page_context.getOut();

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
            (response).setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[17]);
            // These three headers ask browsers and proxies not to cache the list, so paging and
            // sorting always show current data. An Expires date of 0 is already in the past.
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[18]);
            response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[19]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);
            out.print(_jspx_html_data[22]);
            try {
    out.print(_jspx_html_data[23]);
    out.print("");
    out.print(_jspx_html_data[24]);

   Locale          jLocale         = null;
   String          jStoreId        = null;
   String          jLanguageId     = null;
   String          jUserId         = null;
   String          jRegisterId     = null;
   String          jRegisterType   = null;

   CommandContext  commandContext  = null;

   // If no CommandContext attribute is present, the locale, store, language and user values all
   // stay null, and the NLS lookup below receives a null locale.
   commandContext = (CommandContext) request.getAttribute("CommandContext");
   if (commandContext != null) {
      jLocale         = commandContext.getLocale();
      jStoreId        = commandContext.getStoreId().toString();
      jLanguageId     = commandContext.getLanguageId().toString();
      jUserId         = commandContext.getUserId().toString();
      jRegisterType   = commandContext.getUser().getRegisterType();
   }

   String          msg            = request.getParameter("resultmsg");
   String          ownerId        = request.getParameter("ownerId");


   // Holds the localized labels used for the title, breadcrumbs, column headings and the
   // empty-list message.
   Hashtable   bctNLS      = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);


out.print(_jspx_html_data[25]);
out.print(UIUtil.getCSSFile(jLocale));
out.print(_jspx_html_data[26]);
out.print(UIUtil.toHTML((String)bctNLS.get("ResourcesViewTitle")));
out.print(_jspx_html_data[27]);

   ActionGroupLightListBeanUtility   actionGroupListBean;
   boolean actionGroupListBeanCreated = false;
   // Gets the bean from page scope or creates it, under a lock on the page context, so that the
   // check and the store happen as one step.
   synchronized (_jspx_page_context) {
        actionGroupListBean = (ActionGroupLightListBeanUtility)_jspx_page_context.getAttribute("actionGroupForResourceGroupBean", PageContext.PAGE_SCOPE);
        if (actionGroupListBean == null){
            actionGroupListBeanCreated = true;
            try {
                actionGroupListBean = (ActionGroupLightListBeanUtility) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility");
            } catch (Exception e) {
                throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBeanUtility");
            }
                _jspx_page_context.setAttribute("actionGroupForResourceGroupBean", actionGroupListBean, PageContext.PAGE_SCOPE);
        }
   }
   // the language is only set on a freshly created bean
   if (actionGroupListBeanCreated) {
out.print(_jspx_html_data[28]);
    JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("actionGroupForResourceGroupBean"), "languageId", jLanguageId);
out.print(_jspx_html_data[29]);
   }
      {
out.print(_jspx_html_data[30]);
}

// The raw orderby value is kept for echoing and heading highlights, while sortBy is the column
// actually sorted on.
String    orderBy   = request.getParameter("orderby");
String    sortBy    = orderBy;
SortingAttribute  sortAtt   = new PolicySortingAttribute();

// A missing, "null" or empty orderby adds no sorting. An unknown value falls back to GROUPNAME on
// alias T5. For example, orderby=FOO sorts by GROUPNAME, but neither heading is marked, because
// the headings compare against the raw FOO.
if ((orderBy == null) || orderBy.equals("null") || orderBy.equals("")) {

} else {
   if (orderBy.equals("GROUPNAME")) {
      sortAtt.setTableAlias("T5");
   } else if (orderBy.equals("DISPLAYNAME")) {
      sortAtt.setTableAlias("T4");
   } else {
      sortAtt.setTableAlias("T5");
      sortBy = "GROUPNAME";
   }
   sortAtt.addSorting(sortBy, true);
}

actionGroupListBean.setSortAtt(sortAtt);
String rgid = request.getParameter("resourceGroupId");
// A missing or non-numeric resourceGroupId throws NumberFormatException, which the inner catch
// sends to ExceptionHandler.
actionGroupListBean.setResourceGroupId(Integer.valueOf(rgid));

// Activation must come after the sort settings and group id are set, because the action group
// array is read from the activated bean.
DataBeanManager.activate(actionGroupListBean, request);
ActionGroupLightDataBean[] actionGroupListBeans = actionGroupListBean.getActionGroupBeans();
out.print(_jspx_html_data[31]);
out.print(ownerId == null ? null : UIUtil.toJavaScript(ownerId));
out.print(_jspx_html_data[32]);
out.print(rgid);
out.print(_jspx_html_data[33]);
out.print(actionGroupListBean.getActionGroupBeans().length);
out.print(_jspx_html_data[34]);
out.print(jLanguageId);
out.print(_jspx_html_data[35]);
out.print(orderBy == null ? null : UIUtil.toJavaScript(orderBy));
out.print(_jspx_html_data[36]);
out.print(UIUtil.toJavaScript((String)bctNLS.get("actiongroupNewBCT")));
out.print(_jspx_html_data[37]);
out.print(UIUtil.toJavaScript((String)bctNLS.get("actiongroupChangeBCT")));
out.print(_jspx_html_data[38]);
out.print(UIUtil.toJavaScript((String)bctNLS.get("actiongrouplistBCT")));
out.print(_jspx_html_data[39]);
out.print(UIUtil.toJavaScript((String)bctNLS.get("ActionsBCT")));
out.print(_jspx_html_data[40]);
out.print(UIUtil.toJavaScript((String)bctNLS.get("ResourceGroupBCT")));
out.print(_jspx_html_data[41]);
out.print(UIUtil.toJavaScript((String)bctNLS.get("PoliciesBCT")));
out.print(_jspx_html_data[42]);

   int lastPage = 0;
   // Both paging parameters are required. If either is absent or not a number, parsing throws, and
   // the inner catch handles it.
   int startindex = Integer.parseInt(request.getParameter("startindex"));
   int listsize = Integer.parseInt(request.getParameter("listsize"));
   int endindex = startindex + listsize;

   // Clamps the window to the data. For example, startindex 20 with listsize 10 and 25 groups
   // gives endindex 25.
   if (endindex > actionGroupListBeans.length) {
      endindex = actionGroupListBeans.length;
   }


   int row_style = 1;
   int count = actionGroupListBean.getActionGroupBeans().length;
   // lastPage is a zero-based page index. With 25 items and size 10 it is 2. With 20 items it is
   // first 2 and then decremented to 1. With 0 items it becomes -1. A listsize of 0 throws
   // ArithmeticException here.
   lastPage = count/listsize;
   if (count == (lastPage * listsize)) {
      lastPage--; // remove a page if the previous pages have all the data (no mod)
   }

   String            lAlign          = "none";
   String            rAlign          = "none";
   String            dlistId         = null;
   boolean           result          = false;
   // One-based page number. For example, startindex 20 with listsize 10 gives page 3.
   int     curPage         = startindex/listsize + 1;


out.print(_jspx_html_data[43]);
out.print(comm.addControlPanel("policyeditor.ActionGroupsForResourceGroupView", lastPage, count, jLocale));
out.print(_jspx_html_data[44]);
out.print(comm.startDlistTable(dlistId));
out.print(_jspx_html_data[45]);
out.print(comm.startDlistRowHeading());
out.print(_jspx_html_data[46]);
out.print(comm.addDlistCheckHeading());
out.print(_jspx_html_data[47]);
out.print(comm.addDlistColumnHeading((String)bctNLS.get("NameHeader"),  "GROUPNAME","GROUPNAME".equals(orderBy)));
out.print(_jspx_html_data[48]);
out.print(comm.addDlistColumnHeading((String)bctNLS.get("DisplayNameHeader"),  "DISPLAYNAME","DISPLAYNAME".equals(orderBy)));
out.print(_jspx_html_data[49]);
out.print(comm.addDlistColumnHeading((String)bctNLS.get("DescriptionHeader"),  "none",false));
out.print(_jspx_html_data[50]);
out.print(comm.endDlistRow());
out.print(_jspx_html_data[51]);

   // Each row casts the data bean to ActionGroupLight to read its id, base name, name and
   // description. The text values are HTML-escaped, and the id becomes the check box value.
   for (int i = startindex ; i < endindex ; i++) {

out.print(_jspx_html_data[52]);
out.print(comm.startDlistRow(row_style));
out.print(_jspx_html_data[53]);
out.print(comm.addDlistCheck(((ActionGroupLight)actionGroupListBeans[i]).getActionGroupId().toString(), lAlign));
out.print(_jspx_html_data[54]);
out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)actionGroupListBeans[i]).getActionGroupBaseName()), lAlign));
out.print(_jspx_html_data[55]);
out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)actionGroupListBeans[i]).getActionGroupName()), lAlign));
out.print(_jspx_html_data[56]);
out.print(comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)actionGroupListBeans[i]).getActionGroupDescription()), lAlign));
out.print(_jspx_html_data[57]);
out.print(comm.endDlistRow());
out.print(_jspx_html_data[58]);

      // Alternates the row style between 1 and 2 so that adjacent rows differ.
      if (row_style == 1) {
         row_style = 2;
      } else {
         row_style = 1;
      }
   }
out.print(_jspx_html_data[59]);
out.print(comm.endDlistTable());
out.print(_jspx_html_data[60]);
// The empty-list message is printed only when the bean returned no groups, regardless of the
// paging window.
if (actionGroupListBeans.length == 0) {

out.print(_jspx_html_data[61]);
out.println(UIUtil.toHTML((String)bctNLS.get("emptyActionGroupsForResourceGroupView")));
}
out.print(_jspx_html_data[62]);
} catch (Exception e) {
          // Errors from the page body are rendered by the commerce handler instead of reaching the
          // outer catch.
          ExceptionHandler.displayJspException(request, response, e);
}
out.print(_jspx_html_data[63]);
} catch (Exception e) {
              // Discards any buffered partial output before delegating. Without a page context,
              // the error is rethrown as a ServletException.
              if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
              if (_jspx_page_context == null) throw new ServletException(e);
              _jspx_page_context.handlePageException(e);
            } catch (Throwable e) {
              if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
              if (_jspx_page_context == null) throw new ServletException(e);
              // A non-Exception Throwable is wrapped in a new Exception that carries only its
              // message.
              _jspx_page_context.handlePageException(new Exception(e.getMessage()));
            } finally {
              // Flushes whatever output remains and always returns the page context to the
              // factory.
              if (out != null) out.flush();
              if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
            }
          }

        private static volatile boolean _jspx_inited = false;

        /**
         * These static flags are shared by all instances, so the init parameter is read at most
         * once per class load.
         */
        private static boolean checkedAttributeIgnoreException = false;
        private static boolean throwException = true;

        /**
         * Sets throwException to false only when the jsp.repeatTag.ignoreException init parameter
         * equals "true", ignoring case. An absent or any other value leaves it true.
         */
        private void setBooleanIgnoreException() {

          if (checkedAttributeIgnoreException) {
            return ;
          }

          checkedAttributeIgnoreException = true;

          String propertyKey = null;
          String attr = null;

          propertyKey = "jsp.repeatTag.ignoreException";
          attr = this.getServletConfig().getInitParameter(propertyKey);

          if (attr != null) {
            if (attr.toLowerCase().equals("true")) {
              throwException = false;
            }
          }
        }
      }
