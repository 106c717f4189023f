/*
 * Renders a paged, sortable HTML list of the resource groups attached to one access-control
 * policy. Each request prints HTML fragments, loaded once from a serialized char array resource,
 * interleaved with values taken from the request: locale and language from the CommandContext
 * attribute, the sort column from orderby, the policy from policyId, and the row window from
 * startindex and listsize. A page-scoped list bean is given the sort and policy, activated through
 * DataBeanManager, and its resource groups fill the table rows through the comm table helpers.
 * _jspx_init must fill the fragment array before anything is printed; _jspService does this on the
 * first request and records it in a static flag.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight;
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

public class _ResourceGroupForPolicy_0005fview_jsp_0 extends HttpJspBase {
    /**
     * Fragments printed in index order by _jspService; null until _jspx_init reads them, so every
     * index used below must exist in the loaded array.
     */
    static char[][] _jspx_html_data = (char[][]) null;
    static final String fHeader = "";
    /**
     * Shared by all instances; once true, later requests skip reloading the fragment data.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Set the first time setBooleanIgnoreException runs, so the init parameter is read only once
     * per class.
     */
    private static boolean checkedAttributeIgnoreException;
    /**
     * Starts true in the static block and becomes false only when the
     * jsp.repeatTag.ignoreException init parameter equals true, ignoring case.
     */
    private static boolean throwException;

    /**
     * Reads the serialized char[][] from a classpath resource beside this class into
     * _jspx_html_data. Any failure, including a missing resource or a wrong object type, becomes a
     * JasperException, so the request never reaches the printing steps.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream openedStream = null;
        InputStream inputStream = null;
        ObjectInputStream objectInputStream = null;
        boolean initFlag = false;
        try
        {
            inputStream = getClass().getClassLoader()
                                          .getResourceAsStream("tools/policyeditor/_ResourceGroupForPolicy_0005fview_jsp_0.dat");
            openedStream = objectInputStream = new ObjectInputStream(inputStream);
            _jspx_html_data = (char[][]) objectInputStream.readObject();
        }
        catch (Exception e)
        {
            throw new JasperException("Unable to open data file");
        }
        finally
        {
            // openedStream is only set once the ObjectInputStream exists, so close is attempted
            // only when there is a stream to close, and a close failure is ignored.
            if (openedStream != null)
                try
                {
                    objectInputStream.close();
                }
                catch (IOException ignored)
                {
                }
        }
    }

    /**
     * Writes the whole page for one request; steps inside the inner try report their errors
     * through ExceptionHandler and still print the closing fragment, while earlier failures go to
     * the page context's error handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse
            response) throws java.io.IOException, ServletException
    {
        JspFactory jspFactory =
                (JspFactory) null;
        PageContext pageContext =
                (PageContext) null;
        ServletContext servletContext =
                (ServletContext) null;
        ServletConfig servletConfig =
                (ServletConfig) null;
        JspWriter out = (JspWriter) null;
        _ResourceGroupForPolicy_0005fview_jsp_0 page = this;
        setBooleanIgnoreException();
        try
        {
            // Loads the fragments on first use; if _jspx_init throws, the flag stays false and the
            // next request tries again.
            if (!_jspx_inited)
            {
                _jspx_init();
                _jspx_inited = true;
            }
            jspFactory =
                    JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Asks for a page context with no session, an 8192-character buffer and auto-flush on,
            // as the getPageContext arguments state.
            pageContext =
                    jspFactory.getPageContext(this, request, response, "", false, 8192, true);
            servletContext =
                    pageContext.getServletContext();
            servletConfig =
                    pageContext.getServletConfig();
            out =
                    pageContext.getOut();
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
            // These three headers tell browsers and proxies not to cache the page, so the list is
            // fetched again each time it is shown.
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[18]);
            response.setDateHeader("Expires", 0L);
            out.print(_jspx_html_data[19]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);
            out.print(_jspx_html_data[22]);
            try
            {
            	out.print(_jspx_html_data[23]);

                out.print(fHeader);
                out.print(_jspx_html_data[24]);
                Locale locale =
                        null;
                String languageId =
                        null;
                // With no CommandContext attribute, locale and languageId stay null and the
                // resource lookup and CSS choice below receive null.
                CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
                if (commandContext != null)
                {
                    locale =
                            commandContext.getLocale();
                    String storeId =
                            commandContext.getStoreId().toString();
                    String commandLanguageId =
                            commandContext.getLanguageId().toString();
                    languageId = commandLanguageId;
                    String userId =
                            commandContext.getUserId().toString();
                    String registerType =
                            commandContext.getUser().getRegisterType();
                }
                String resultMessage =
                        request.getParameter("resultmsg");
                String ownerId =
                        request.getParameter("ownerId");
                // Localized labels for titles, breadcrumbs and column headings are all taken from
                // this table.
                java.util.Hashtable nlsText =
                        (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);
                out.print(_jspx_html_data[25]);
                out.print(UIUtil.getCSSFile(locale));
                out.print(_jspx_html_data[26]);

                out.print(UIUtil.toHTML((String) nlsText.get("ResourcesViewTitle")));
                out.print(_jspx_html_data[27]);
                ResourceGroupLightListBeanUtility resourceGroupListBean;
                // set to 1 when the bean is created for this page scope
                byte beanCreated = 0;
                // Looks up or creates the list bean under the page-scope name
                // resourceGroupForPolicyBean while holding the page context lock, so the check and
                // the store happen together.
                synchronized (pageContext)
                {
                    resourceGroupListBean = (ResourceGroupLightListBeanUtility) pageContext.getAttribute("resourceGroupForPolicyBean", PageContext.PAGE_SCOPE);
                    if (resourceGroupListBean == null)
                    {
                        beanCreated = 1;
                        try
                        {
                            resourceGroupListBean = (ResourceGroupLightListBeanUtility) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility");
                        }
                        catch (Exception e)
                        {
                            throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility");
                        }
                        pageContext.setAttribute("resourceGroupForPolicyBean", resourceGroupListBean, PageContext.PAGE_SCOPE);
                    }
                }
                // The language is set on the bean only when it was newly created here; a bean
                // already in page scope keeps its own value.
                if (beanCreated == 1)
                {
                    out.print(_jspx_html_data[28]);
                    JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourceGroupForPolicyBean"), "languageId", languageId);
                    out.print(_jspx_html_data[29]);
                }
                out.print(_jspx_html_data[30]);

                SortingAttribute sortingAttribute =
                new PolicySortingAttribute();
                String orderBy = request.getParameter("orderby");
                String sortColumn =
                        orderBy;
                // An absent, empty or literal "null" orderby adds no sorting. For example,
                // orderby=DISPLAYNAME sorts on DISPLAYNAME with alias T1, while orderby=FOO falls
                // to the else branch and becomes GRPNAME with alias T3.
                if (!(orderBy == null || orderBy.equals("null") || orderBy.equals("")))
                {
                    if (orderBy.equals("GRPNAME"))
                        sortingAttribute.setTableAlias("T3");
                    else if (orderBy.equals("DISPLAYNAME"))
                        sortingAttribute.setTableAlias("T1");
                    else {
                        sortingAttribute.setTableAlias("T3");
                        sortColumn = "GRPNAME";
                    }
                    sortingAttribute.addSorting(sortColumn, true);
                } // sorting

                // Sort and policy must be set before activate, which fills the bean with the
                // groups for this policy; a missing or non-numeric policyId throws here and is
                // reported by the inner catch.
                resourceGroupListBean.setSortAtt(sortingAttribute);
                String policyId =
                        request.getParameter("policyId");
                resourceGroupListBean.setPolicyId(new Integer(policyId));
                DataBeanManager.activate(resourceGroupListBean, request);

                ResourceGroupLightDataBean resourceGroupBeans[] = resourceGroupListBean.getResourceGroupBeans();
                out.print(_jspx_html_data[31]);
                // JspWriter prints a null string as the text null, so an absent ownerId or orderby
                // reaches the page as that word.
                out.print(ownerId == null ? null : UIUtil.toJavaScript(ownerId));
                out.print(_jspx_html_data[32]);
                out.print(policyId);
                out.print(_jspx_html_data[33]);
                out.print(resourceGroupListBean.getResourceGroupBeans().length);
                out.print(_jspx_html_data[34]);
                out.print(languageId);
                out.print(_jspx_html_data[35]);
                out.print(orderBy == null ? null : UIUtil.toJavaScript(orderBy));
                out.print(_jspx_html_data[36]);
                out.print(UIUtil.toJavaScript((String) nlsText.get("resourcegroupNewBCT")));
                out.print(_jspx_html_data[37]);
                out.print(UIUtil.toJavaScript((String) nlsText.get("resourcegroupChangeBCT")));
                out.print(_jspx_html_data[38]);
                out.print(UIUtil.toJavaScript((String) nlsText.get("resourcegrouplistBCT")));
                out.print(_jspx_html_data[39]);
                out.print(UIUtil.toJavaScript((String) nlsText.get("ResourcesBCT")));
                out.print(_jspx_html_data[40]);
                out.print(UIUtil.toJavaScript((String) nlsText.get("ActionGroupBCT")));
                out.print(_jspx_html_data[41]);
                out.print(UIUtil.toJavaScript((String) nlsText.get("PoliciesBCT")));
                out.print(_jspx_html_data[42]);


                // Both parameters must be numeric; otherwise the exception goes to
                // ExceptionHandler. endIndex is clamped to the list length, so startindex 10 and
                // listsize 10 with 15 groups show rows 10 through 14.
                int startIndex = Integer.parseInt(request.getParameter("startindex"));
                int listSize = Integer.parseInt(request.getParameter("listsize"));
                int endIndex = startIndex + listSize;
                if (endIndex > resourceGroupBeans.length)
                    endIndex = resourceGroupBeans.length;

                int rowStyle = 1;
                int totalCount = resourceGroupListBean.getResourceGroupBeans().length;
                // Index of the last page, counting from zero. With 25 groups and listsize 10 it is
                // 2; with exactly 20 groups the division gives 2 and the decrement makes it 1, so
                // no empty last page is offered.
                int lastPageIndex = totalCount / listSize;
                if (totalCount == lastPageIndex * listSize)
                    lastPageIndex--;
                String tableName = null;
                // One-based page number, for example startindex 20 with listsize 10 gives page 3.
                int currentPage = startIndex / listSize + 1;

            	out.print(_jspx_html_data[43]);
                out.print(comm.addControlPanel("policyeditor.ResourceGroupForPolicyView", lastPageIndex, totalCount, locale));
                out.print(_jspx_html_data[44]);
                out.print(comm.startDlistTable(tableName));
                out.print(_jspx_html_data[45]);
                out.print(comm.startDlistRowHeading());
                out.print(_jspx_html_data[46]);
                out.print(comm.addDlistCheckHeading());
                String nameHeader = (String) nlsText.get("NameHeader");
                out.print(_jspx_html_data[47]);
                // Only GRPNAME and DISPLAYNAME are sortable headings; the third flag marks the
                // heading matching the current orderby.
                out.print(comm.addDlistColumnHeading(nameHeader, "GRPNAME", "GRPNAME".equals(orderBy)));
                String displayNameHeader = (String) nlsText.get("DisplayNameHeader");
                out.print(_jspx_html_data[48]);
                out.print(comm.addDlistColumnHeading(displayNameHeader, "DISPLAYNAME", "DISPLAYNAME".equals(orderBy)));
                String descriptionHeader = (String) nlsText.get("DescriptionHeader");
                out.print(_jspx_html_data[49]);
                out.print(comm.addDlistColumnHeading(descriptionHeader, "none", false));
                out.print(_jspx_html_data[50]);
                out.print(comm.endDlistRow());
                out.print(_jspx_html_data[51]);
                // Prints one table row per group in the window, with a checkbox holding the group
                // id and HTML-escaped name, display name and description.
                for (int index = startIndex; index < endIndex; index++)
                {
                	out.print(_jspx_html_data[52]);
                    out.print(comm.startDlistRow(rowStyle));
                    String resourceGroupId = ((ResourceGroupLight) resourceGroupBeans[index]).getResourceGroupId().toString();
                	out.print(_jspx_html_data[53]);
                    out.print(comm.addDlistCheck(resourceGroupId, "none"));
                    String baseName = UIUtil.toHTML(((ResourceGroupLight) resourceGroupBeans[index]).getResourceGroupBaseName());
                	out.print(_jspx_html_data[54]);
                    out.print(comm.addDlistColumn(baseName, "none"));
                	out.print(_jspx_html_data[55]);
                    out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceGroupLight) resourceGroupBeans[index]).getResourceGroupName()), "none"));
                	out.print(_jspx_html_data[56]);
                    out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceGroupLight) resourceGroupBeans[index]).getResourceGroupDescription()), "none"));
                	out.print(_jspx_html_data[57]);
                    out.print(comm.endDlistRow());
                	out.print(_jspx_html_data[58]);
                    // Switches between row styles 1 and 2 so that rows alternate.
                    if (rowStyle == 1)
                        rowStyle = 2;
                    else
                        rowStyle = 1;
                }

                	out.print(_jspx_html_data[59]);
                out.print(comm.endDlistTable());

                	out.print(_jspx_html_data[60]);
                // When the policy has no groups, the loop prints no rows and this localized
                // message is printed after the table.
                if (resourceGroupBeans.length == 0)
                {
                	out.print(_jspx_html_data[61]);
                    out.println(UIUtil.toHTML((String) nlsText.get("emptyResourceGroupForPolicyView")));
                }

                	out.print(_jspx_html_data[62]);
            }
            catch (Exception e)
            {

                // Errors from building the list are shown through ExceptionHandler here, and the
                // page still prints the closing fragment after it.
                ExceptionHandler.displayJspException(request, response, e);
            }

            	out.print(_jspx_html_data[63]);
        }
        catch (Exception e)
        {
            // Discards buffered, unsent output so the error page does not follow a partial list.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null)
                pageContext.handlePageException(e);
            else
                throw new ServletException(e);
        }
        catch (Throwable t)
        {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // A Throwable that is not an Exception is handed on as a new Exception carrying only
            // its message.
            if (pageContext != null)
                pageContext.handlePageException(new Exception(t.getMessage()));
            else
                throw new ServletException(new Exception(t.getMessage()));
        }
        finally
        {
            // Runs on every path: sends remaining output and returns the page context to the
            // factory.
            if (out != null)
                out.flush();
            if (jspFactory != null)
                jspFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Only the first call reads the servlet init parameter; later calls return at once because of
     * checkedAttributeIgnoreException.
     */
    private void setBooleanIgnoreException()
    {
        if (checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreException != null && ignoreException.toLowerCase().equals("true"))
            throwException = false;
    }

    /**
     * Sets the defaults before any request: the parameter has not been read yet, and
     * throwException starts true.
     */
    static
    {
        checkedAttributeIgnoreException = false;
        throwException = true;
    }
}
