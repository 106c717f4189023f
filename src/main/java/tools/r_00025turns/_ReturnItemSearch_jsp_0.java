/*
 * Renders the returns search form for finding orders and catalog products. The form's labels and
 * script messages come from the locale's returns resource table. When a memberId parameter is
 * given, the customer logon field is pre-filled with that member's logon id. For stores of type
 * B2B the form also lists the accounts from AccountListDataBean, and other stores get a fixed
 * fragment instead. There is no inner error block, so any failure in the lookups goes to the page
 * exception handler.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.contract.beans.AccountDataBean;
import com.ibm.commerce.tools.contract.beans.AccountListDataBean;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;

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

public class _ReturnItemSearch_jsp_0 extends HttpJspBase
{

    /**
     * Static text fragments shared by all requests, loaded once by _jspx_init and printed by index
     * between dynamic values.
     */
    static char[][] _jspx_html_data = (char[][])null;

    static final String fHeader = "";

    /**
     * Loads the fragment array from this class's .dat resource on the classpath. Any failure
     * becomes a JasperException with a fixed message.
     */
    public final void _jspx_init()
        throws JasperException
    {
        ObjectInputStream oin = null;
        int i = 0;
        try
        {
            InputStream is = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemSearch_jsp_0.dat");
            oin = new ObjectInputStream(is);
            _jspx_html_data = (char[][])oin.readObject();
        }
        catch(Exception ex)
        {
            throw new JasperException("Unable to open data file");
        }
        finally
        {
            if(oin != null)
                try
                {
                    oin.close();
                }
                catch(IOException ex1) { }
        }
    }

    /**
     * Sets the no-cache headers, prints the static head and currency script, and looks up the
     * locale, messages, customer and store. It then writes the search form, with the account list
     * only for B2B stores.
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
        setBooleanIgnoreException();
        try
        {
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
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[9]);
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[10]);
            response.setDateHeader("Expires", 0L);
            out.print(_jspx_html_data[11]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[12]);
            out.print(_jspx_html_data[13]);
            out.print(_jspx_html_data[14]);
            out.print(_jspx_html_data[15]);
            out.print(_jspx_html_data[16]);
            out.print(_jspx_html_data[17]);
            out.print(CurrencyFormatGenerator.getJSObjects());
            out.print(_jspx_html_data[18]);
            out.print(_jspx_html_data[19]);
            // Requires the CommandContext request attribute. If it is absent, the next line throws
            // and the outer catch sends the request to the page error handler.
            CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
            Locale jLocale = cmdContext.getLocale();
            Hashtable returnsNLS = (Hashtable)ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);
            String langId = cmdContext.getLanguageId().toString();
            JSPHelper jsphelper = new JSPHelper(request);
            String memberId = jsphelper.getParameter("memberId");
            String logonId = "";
            // A memberId counts only if it is non-null, non-empty and not the literal text "null".
            // For example, memberId=null leaves logonId empty, and the user bean is never
            // activated.
            if(memberId != null && !memberId.equals("") && !memberId.equals("null"))
            {
                UserRegistrationDataBean urdb = new UserRegistrationDataBean();
                urdb.setDataBeanKeyMemberId(memberId);
                DataBeanManager.activate(urdb, request);
                logonId = urdb.getLogonId();
            }
            StoreDataBean sdb = new StoreDataBean();
            sdb.setStoreId(cmdContext.getStoreId().toString());
            DataBeanManager.activate(sdb, request);
            // The check is exact and case-sensitive. A store type of "B2B" gives true, while "b2b"
            // or a null type gives false.
            boolean isB2B = ((StoreAccessBean)sdb).getStoreType() != null && ((StoreAccessBean)sdb).getStoreType().equals("B2B");
            out.print(_jspx_html_data[20]);
            out.print(UIUtil.getCSSFile(jLocale));
            out.print(_jspx_html_data[21]);
            out.print(returnsNLS.get("addProductTitle"));
            out.print(_jspx_html_data[22]);
            out.print(returnsNLS.get("ordItemAndProductSearchPageInst"));
            out.print(_jspx_html_data[23]);
            // Messages placed inside the page's script are escaped with toJavaScript, while plain
            // labels are printed as they are.
            out.print(UIUtil.toJavaScript(returnsNLS.get("searchNoCriteria")));
            out.print(_jspx_html_data[24]);
            out.print(langId);
            out.print(_jspx_html_data[25]);
            out.print(UIUtil.toJavaScript((String)returnsNLS.get("orderNumberNotValidNumber")));
            out.print(_jspx_html_data[26]);
            out.print(UIUtil.toJavaScript(returnsNLS.get("searchNoCriteria")));
            out.print(_jspx_html_data[27]);
            out.print(UIUtil.toJavaScript(returnsNLS.get("searchNoSelection")));
            out.print(_jspx_html_data[28]);
            out.print(UIUtil.toJavaScript((String)returnsNLS.get("TextExceedMaxLengthMsg")));
            out.print(_jspx_html_data[29]);
            out.print(returnsNLS.get("searchOrders"));
            out.print(_jspx_html_data[30]);
            out.print(returnsNLS.get("orderItemSearchOrderNumber"));
            out.print(_jspx_html_data[31]);
            out.print(returnsNLS.get("searchCustomerLogonId"));
            out.print(_jspx_html_data[32]);
            // The logon id is HTML-escaped before it goes into the page. It is empty when no
            // usable memberId was given.
            out.print(UIUtil.toHTML(logonId));
            out.print(_jspx_html_data[33]);
            // Only B2B stores get the account-name field and its list. Each account becomes one
            // entry built from its id and its HTML-escaped name, in the order the bean returns
            // them.
            if(isB2B)
            {
                out.print(_jspx_html_data[34]);
                out.print(returnsNLS.get("searchAccountName"));
                out.print(_jspx_html_data[35]);
                AccountListDataBean customerList = new AccountListDataBean();
                DataBeanManager.activate(customerList, request);
                AccountDataBean customerDataBeans[] = customerList.getAccountList();
                for(int i = 0; i < customerDataBeans.length; i++)
                {
                    AccountDataBean custDataBean = customerDataBeans[i];
                    String accountName = custDataBean.getAccountName();
                    out.print(_jspx_html_data[36]);
                    out.print(custDataBean.getAccountId());
                    out.print(_jspx_html_data[37]);
                    out.print(UIUtil.toHTML(accountName));
                    out.print(_jspx_html_data[38]);
                }

                out.print(_jspx_html_data[39]);
            } else
            {
                out.print(_jspx_html_data[40]);
            }
            out.print(_jspx_html_data[41]);
            out.print(returnsNLS.get("searchCatalog"));
            out.print(_jspx_html_data[42]);
            out.print(returnsNLS.get("searchProductName"));
            out.print(_jspx_html_data[43]);
            out.print(returnsNLS.get("searchSKUNumber"));
            out.print(_jspx_html_data[44]);
            out.print(returnsNLS.get("searchShortDesc"));
            out.print(_jspx_html_data[45]);
        }
        catch(Exception e)
        {
            // Clears buffered partial output before the error is handled. If the page context was
            // never created, the error is wrapped in a ServletException.
            if(out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        }
        catch(Throwable e)
        {
            // Throwables that are not Exceptions are passed on as a new Exception with only their
            // message.
            if(out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(new Exception(e.getMessage()));
        }
        finally
        {
            // Always flushes any remaining output and releases the page context, whether the
            // request succeeded or failed.
            if(out != null)
                out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Reads jsp.repeatTag.ignoreException once per class. The value "true", in any case, sets
     * throwException to false.
     */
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
