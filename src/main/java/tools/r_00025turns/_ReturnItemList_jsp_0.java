/*
 * Renders the returns tool's product search results as an HTML table. The page's static HTML is
 * stored as numbered text fragments, and the code prints them in order with dynamic values placed
 * between them. It reads the product name, SKU and short-description filters and the sort order
 * from the request, loads the matching products through ProductListBean, and writes one row per
 * product with a quantity input keyed by catalog entry id. The fragment array, the one-time load
 * flag and the ignore-exception flags are static, so every request to this class shares them. Each
 * request reads the config flag first, loads the fragments if needed, and only then writes output.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.optools.order.beans.ProductListBean;
import com.ibm.commerce.tools.optools.order.beans.ProductListDataBean;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

public class _ReturnItemList_jsp_0 extends HttpJspBase
{

    /**
     * Holds the page's static text fragments and stays null until _jspx_init succeeds. Each index
     * printed below must exist in the loaded array, or the print throws and the outer catch
     * handles the request as a page error.
     */
    static char[][] _jspx_html_data = (char[][])null;

    static final String fHeader = "";

    /**
     * Reads a single serialized char[][] from the classpath resource next to this class. Any
     * failure, such as a missing resource, a stream that cannot be read or an object of another
     * type, becomes a JasperException carrying only a fixed message.
     */
    public final void _jspx_init()
        throws JasperException
    {
        ObjectInputStream oin = null;
        int i = 0;
        try
        {
            InputStream is = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemList_jsp_0.dat");
            oin = new ObjectInputStream(is);
            _jspx_html_data = (char[][])oin.readObject();
        }
        catch(Exception ex)
        {
            throw new JasperException("Unable to open data file");
        }
        finally
        {
            // The stream exists only if the ObjectInputStream constructor succeeded. A failure on
            // close is ignored because the fragments have already been read by then.
            if(oin != null)
                try
                {
                    oin.close();
                }
                catch(IOException ex1) { }
        }
    }

    /**
     * Builds the page context with no session, an 8192-character buffer and autoflush on. It then
     * writes the fragments and dynamic values in one fixed sequence. A failure in the data part is
     * shown inside the page, and any other failure goes to the page exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        Object exception = null;
        // Runs on every request, but it reads the servlet init parameter only on the first call.
        setBooleanIgnoreException();
        try
        {
            // The flag is set only after _jspx_init returns, so a failed load is tried again on
            // the next request.
            if(!_jspx_inited)
            {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            application = pageContext.getServletContext();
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
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[16]);
            // These three headers tell browsers and proxies not to cache the page. An Expires date
            // of 0 is the epoch, so the page is always already expired. The headers must be set
            // before the 8192-character buffer fills and commits the response.
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[17]);
            response.setDateHeader("Expires", 0L);
            out.print(_jspx_html_data[18]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[19]);
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);
            out.print(_jspx_html_data[22]);
            out.print(_jspx_html_data[23]);
            out.print(_jspx_html_data[24]);
            out.print(CurrencyFormatGenerator.getJSObjects());
            out.print(_jspx_html_data[25]);
            out.print(_jspx_html_data[26]);
            // Errors in the lookups, bean activation and table rendering are caught here and shown
            // through ExceptionHandler inside the page. Fragment 54 after this block is therefore
            // still printed.
            try
            {
                // Expects the request to carry a CommandContext attribute. Without it, getLocale
                // throws and the inner catch reports the error.
                CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
                Locale jLocale = cmdContext.getLocale();
                Hashtable returnsNLS = (Hashtable)ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);
                Hashtable orderResourceBundle = (Hashtable)ResourceDirectory.lookup("order.orderMgmtNLS", jLocale);
                JSPHelper tempJSPHelper = new JSPHelper(request);
                out.print(_jspx_html_data[27]);
                out.print(UIUtil.getCSSFile(jLocale));
                out.print(_jspx_html_data[28]);
                out.print(UIUtil.toHTML((String)returnsNLS.get("addProductResultsListTitle")));
                out.print(_jspx_html_data[29]);
                String storeId = cmdContext.getStoreId().toString();
                String langId = cmdContext.getLanguageId().toString();
                String strLocale = cmdContext.getLocale().toString();
                cmdContext.getCurrency();
                String orderId = tempJSPHelper.getParameter("orderId");
                String customerId = tempJSPHelper.getParameter("customerId");
                String addressId = tempJSPHelper.getParameter("addressId");
                String searchProductName = tempJSPHelper.getParameter("searchProductName");
                String searchSKUNumber = tempJSPHelper.getParameter("searchSKUNumber");
                String searchShortDesc = tempJSPHelper.getParameter("searchShortDesc");
                String itemsSelected = tempJSPHelper.getParameter("itemsSelected");
                int rowselect = 1;
                String actionXMLFile = tempJSPHelper.getParameter("ActionXMLFile");
                String orderBy = tempJSPHelper.getParameter("orderby");
                // The filters and sort order must be set before activation, because activation
                // runs the search from these values. Only the three search parameters and orderby
                // feed the bean.
                ProductListBean productListBean = new ProductListBean();
                productListBean.setSKULike(searchSKUNumber);
                productListBean.setNameLike(searchProductName);
                productListBean.setDescLike(searchShortDesc);
                productListBean.setOrderBy(orderBy);
                DataBeanManager.activate(productListBean, request);
                ProductListDataBean productDataBeans[] = productListBean.getProductList();
                // The store id must be set before activate so the store bean loads the current
                // store.
                StoreDataBean storeDataBean = new StoreDataBean();
                storeDataBean.setStoreId(storeId);
                DataBeanManager.activate(storeDataBean, request);
                Integer fcId = new Integer(((StoreAccessBean)storeDataBean).getFulfillmentCenterId());
                out.print(_jspx_html_data[30]);
                out.print(storeId);
                out.print(_jspx_html_data[31]);
                out.print(langId);
                out.print(_jspx_html_data[32]);
                // The product count is written into the page so the page's script knows how many
                // rows follow.
                out.print(productDataBeans.length);
                out.print(_jspx_html_data[33]);
                out.print(UIUtil.toJavaScript((String)orderResourceBundle.get("noItemsSelected")));
                out.print(_jspx_html_data[34]);
                out.print(UIUtil.toJavaScript((String)returnsNLS.get("ProductsInvalidQuantityMsg")));
                out.print(_jspx_html_data[35]);
                out.print(UIUtil.toJavaScript((String)returnsNLS.get("ProductsQuantityMustBeGreaterMsg")));
                out.print(_jspx_html_data[36]);
                out.print((String)returnsNLS.get("addProductResultInstructions"));
                out.print(_jspx_html_data[37]);
                out.print(comm.startDlistTable((String)returnsNLS.get("addProductResultsListTableSummary")));
                out.print(_jspx_html_data[38]);
                out.print(comm.startDlistRowHeading());
                out.print(_jspx_html_data[39]);
                out.print(comm.addDlistColumnHeading((String)returnsNLS.get("addProductResultHeading1"), null, false));
                out.print(_jspx_html_data[40]);
                out.print(comm.addDlistColumnHeading((String)returnsNLS.get("addProductResultHeading2"), null, false));
                out.print(_jspx_html_data[41]);
                out.print(comm.addDlistColumnHeading((String)returnsNLS.get("addProductResultHeading3"), null, false));
                out.print(_jspx_html_data[42]);
                out.print(comm.addDlistColumnHeading((String)returnsNLS.get("addProductResultHeading4"), null, false));
                out.print(_jspx_html_data[43]);
                out.print(comm.endDlistRow());
                out.print(_jspx_html_data[44]);
                // Writes one row per product in the order the bean returned them. A null name or
                // description becomes an empty string before escaping. The part number is not
                // defaulted this way.
                for(int i = 0; i < productDataBeans.length; i++)
                {
                    ProductListDataBean productDB = productDataBeans[i];
                    String catentryIdKey = productDB.getCatentryId();
                    String name = productDB.getName();
                    String sKPartnumber = productDB.getPartNumber();
                    String description = productDB.getDescription();
                    if(name == null)
                        name = "";
                    if(description == null)
                        description = "";
                    out.print(_jspx_html_data[45]);
                    // rowselect picks the row style. For three products the rows use styles 1, 2
                    // and 1.
                    out.print(comm.startDlistRow(rowselect));
                    out.print(_jspx_html_data[46]);
                    out.print(comm.addDlistColumn(UIUtil.toHTML(name), "none"));
                    out.print(_jspx_html_data[47]);
                    out.print(comm.addDlistColumn(UIUtil.toHTML(sKPartnumber), "none"));
                    out.print(_jspx_html_data[48]);
                    // The input's name is "Quantity" followed by the catalog entry id. For id
                    // 10251 the field is Quantity10251, and changing it calls
                    // clickCheckBoxAction(10251), which ties each entered quantity to its product.
                    out.print(comm.addDlistColumn((new StringBuffer()).append("<input type=\"text\" maxlength=\"10\" size=\"6\" name=\"Quantity").append(catentryIdKey).append("\"").append("onChange='clickCheckBoxAction(").append(catentryIdKey).append(")'").append(" >").toString(), "none"));
                    out.print(_jspx_html_data[49]);
                    out.print(comm.addDlistColumn(UIUtil.toHTML(description), "none"));
                    out.print(_jspx_html_data[50]);
                    out.print(comm.endDlistRow());
                    out.print(_jspx_html_data[51]);
                    // alternate row style between 1 and 2
                    if(rowselect == 1)
                        rowselect = 2;
                    else
                        rowselect = 1;
                }

                out.print(_jspx_html_data[52]);
                out.print(comm.endDlistTable());
                out.print(_jspx_html_data[53]);
                // With no products, the table is left empty and a paragraph with the localized
                // not-found message follows it.
                if(productDataBeans.length == 0)
                    out.println((new StringBuffer()).append("<P>").append(UIUtil.toHTML((String)returnsNLS.get("addProductResultNotFound"))).toString());
            }
            catch(Exception exception1)
            {
                ExceptionHandler.displayJspException(request, response, exception1);
            }
            out.print(_jspx_html_data[54]);
        }
        catch(Exception e)
        {
            // Clears any buffered partial HTML so the error output does not follow half a page. If
            // the failure came before the page context existed, the exception is wrapped in a
            // ServletException instead.
            if(out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        }
        catch(Throwable e)
        {
            // Non-Exception throwables are passed on as a new Exception that keeps only the
            // message.
            if(out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(new Exception(e.getMessage()));
        }
        finally
        {
            // Flushes whatever is still buffered before the page context is released back to the
            // factory.
            if(out != null)
                out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Marked volatile so that a request thread sees that another thread has finished loading the
     * fragments.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * This becomes false only when the init parameter jsp.repeatTag.ignoreException equals "true",
     * ignoring case. For example, "TRUE" clears it and "yes" leaves it true.
     */
    private static boolean throwException = true;

    private void setBooleanIgnoreException()
    {
        if(checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String throwableInit = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if(throwableInit != null && throwableInit.toLowerCase().equals("true"))
            throwException = false;
    }
}
