/*
 * Renders the business-profile section of a user form by writing static HTML fragments in a fixed
 * order and splicing values between them: localized labels, one entry per language record and,
 * when the request properties carry a non-blank nestMemberId, the name of that member's parent
 * organization. The fragments are loaded once from a serialized resource into a static array.
 * _jspx_init must fill that array before _jspService indexes it, and _jspService ensures this
 * through _jspx_inited on its first request. setBooleanIgnoreException reads a servlet init
 * parameter once per class. Rendering errors discard buffered output and go to the page context's
 * error handling.
 */
package tools.buyerconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.LanguageAccessBean;
import com.ibm.commerce.common.objects.LanguageDescriptionAccessBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.OrgEntityDataBean;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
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

public class _BuyUserBusinessProfData_jsp_0 extends HttpJspBase
{

    /**
     * Static and shared by all instances; it is set only after a successful load, so a failed load
     * is retried on the next request.
     */
    private static volatile boolean _jspx_inited;
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Becomes false only when the jsp.repeatTag.ignoreException init parameter is "true" in any
     * letter case.
     */
    private static boolean throwException = true;


    public _BuyUserBusinessProfData_jsp_0()
    {
    }

    /**
     * Reads one serialized char[][] from the .dat resource that has this class's base name. A
     * missing resource, an unreadable stream or a wrong stored type all end as a JasperException
     * with the same fixed message.
     */
    public final void _jspx_init()
        throws JasperException
    {
        ObjectInputStream objectinputstream = null;
        int i = 0;
        try
        {
            // The static HTML fragments of the page are kept in a serialized data file beside the class
            InputStream inputstream = getClass().getClassLoader().getResourceAsStream("tools/buyerconsole/_BuyUserBusinessProfData_jsp_0.dat");
            objectinputstream = new ObjectInputStream(inputstream);
            _jspx_html_data = (char[][])objectinputstream.readObject();
        }
        catch(Exception exception)
        {
            throw new JasperException("Unable to open data file");
        }
        finally
        {
            // Closing happens on success and on failure alike; an IOException from close is
            // dropped so that it does not mask the load result.
            if(objectinputstream != null)
                try
                {
                    objectinputstream.close();
                }
                catch(IOException ioexception) { }
        }
    }

    /**
     * Writes fragments 0 to 47 in index order, so the data file must hold at least 48 entries in
     * this order. The language loop writes fragments 40 to 42 once for each language.
     */
    public void _jspService(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
        throws IOException, ServletException
    {
        JspFactory jspfactory = null;
        PageContext pagecontext = null;
        _BuyUserBusinessProfData_jsp_0 pageRef = null;
        JspWriter jspwriter = null;
        _BuyUserBusinessProfData_jsp_0 page = this;
        Object value = null;
        setBooleanIgnoreException();
        try
        {
            // The fragment table must be loaded before the first index below.
            if(!_jspx_inited)
            {
                _jspx_init();
                _jspx_inited = true;
            }
            jspfactory = JspFactory.getDefaultFactory();
            httpservletresponse.setContentType("text/html;charset=Cp1252");
            // A buffered page context without a session: its 8192-character buffer allows partial
            // output to be dropped on error.
            pagecontext = jspfactory.getPageContext(this, httpservletrequest, httpservletresponse, "", false, 8192, true);
            pagecontext.getServletContext();
            pagecontext.getServletConfig();
            jspwriter = pagecontext.getOut();
            jspwriter.print(_jspx_html_data[0]);
            jspwriter.print(_jspx_html_data[1]);
            jspwriter.print(_jspx_html_data[2]);
            jspwriter.print(_jspx_html_data[3]);
            jspwriter.print(_jspx_html_data[4]);
            jspwriter.print(_jspx_html_data[5]);
            jspwriter.print(_jspx_html_data[6]);
            jspwriter.print(_jspx_html_data[7]);
            jspwriter.print(_jspx_html_data[8]);
            jspwriter.print(_jspx_html_data[9]);
            jspwriter.print(_jspx_html_data[10]);
            jspwriter.print(_jspx_html_data[11]);
            jspwriter.print(_jspx_html_data[12]);
            jspwriter.print(_jspx_html_data[13]);
            jspwriter.print(_jspx_html_data[14]);
            jspwriter.print(_jspx_html_data[15]);
            jspwriter.print(_jspx_html_data[16]);
            jspwriter.print(_jspx_html_data[17]);
            jspwriter.print(_jspx_html_data[18]);
            jspwriter.print(_jspx_html_data[19]);
            jspwriter.print(_jspx_html_data[20]);
            jspwriter.print(_jspx_html_data[21]);
            // The earlier Cp1252 content type is replaced with UTF-8 here, between fragments 21
            // and 22.
            httpservletresponse.setContentType("text/html;charset=UTF-8");
            jspwriter.print(_jspx_html_data[22]);
            // These three headers together keep browsers and proxies from caching the page.
            httpservletresponse.setHeader("Pragma", "No-cache");
            jspwriter.print(_jspx_html_data[23]);
            httpservletresponse.setDateHeader("Expires", 0L);
            jspwriter.print(_jspx_html_data[24]);
            httpservletresponse.setHeader("Cache-Control", "no-cache");
            jspwriter.print(_jspx_html_data[25]);
            jspwriter.print(_jspx_html_data[26]);
            jspwriter.print(_jspx_html_data[27]);
            // The CommandContext attribute is required; without it getLocale throws and control
            // moves to the catch blocks.
            CommandContext commandcontext = (CommandContext)httpservletrequest.getAttribute("CommandContext");
            Locale locale = commandcontext.getLocale();
            Hashtable buyAdminNLS = (Hashtable)ResourceDirectory.lookup("buyerconsole.BuyAdminConsoleNLS", locale);
            Hashtable adminConsoleNLS = (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", locale);
            // A null buyAdminNLS is only logged; its first get call below then throws, and the
            // catch handles that.
            if(buyAdminNLS == null)
                System.out.println("!!!! RS is null");
            String parentOrgName = "";
            boolean hasNestMember = false;
            UserRegistrationDataBean userregistrationdatabean = new UserRegistrationDataBean();
            // The id is read from the command context's request properties, not from the servlet
            // request. A value that is blank after trimming, such as "  ", counts as absent and
            // leaves hasNestMember false.
            String nestMemberId = commandcontext.getRequestProperties().getString("nestMemberId");
            if(nestMemberId != null && nestMemberId.trim().length() != 0)
            {
                hasNestMember = true;
                userregistrationdatabean.setDataBeanKeyMemberId(nestMemberId);
                DataBeanManager.activate(userregistrationdatabean, httpservletrequest);
                // Two lookups are chained: the user record for nestMemberId gives its parent
                // member id, which keys the organization bean whose name becomes parentOrgName.
                String parentMemberId = userregistrationdatabean.getParentMemberId();
                OrgEntityDataBean orgentitydatabean = new OrgEntityDataBean();
                orgentitydatabean.setDataBeanKeyMemberId(parentMemberId);
                DataBeanManager.activate(orgentitydatabean, httpservletrequest);
                parentOrgName = orgentitydatabean.getOrgEntityName();
            }
            LanguageAccessBean languageaccessbean = new LanguageAccessBean();
            // Every language record is fetched before output resumes, and the enumeration is
            // consumed later by the loop.
            Enumeration enumeration = languageaccessbean.findAll();
            jspwriter.print(_jspx_html_data[28]);
            jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("userGeneralBusinessProfile")));
            jspwriter.print(_jspx_html_data[29]);
            jspwriter.print("");
            jspwriter.print(_jspx_html_data[30]);
            jspwriter.print(UIUtil.getCSSFile(commandcontext.getLocale()));
            jspwriter.print(_jspx_html_data[31]);
            jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("userGeneralBusinessProfile")));
            jspwriter.print(_jspx_html_data[32]);
            jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("AdminConsoleTableSumUserAdminGeneral")));
            jspwriter.print(_jspx_html_data[33]);
            jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("userGeneralEmployeeID")));
            jspwriter.print(_jspx_html_data[34]);
            jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("userGeneralEmployeeType")));
            jspwriter.print(_jspx_html_data[35]);
            jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("userGeneralDeptNum")));
            jspwriter.print(_jspx_html_data[36]);
            jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("userGeneralManager")));
            jspwriter.print(_jspx_html_data[37]);
            jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("userGeneralSec")));
            jspwriter.print(_jspx_html_data[38]);
            jspwriter.print(UIUtil.toHTML((String)adminConsoleNLS.get("userLanguage")));
            jspwriter.print(_jspx_html_data[39]);
            // The loop's update step prints fragment 42 after each language's entry. With no
            // languages, fragments 40 to 42 never appear and fragment 43 follows fragment 39
            // directly.
            for(; enumeration.hasMoreElements(); jspwriter.print(_jspx_html_data[42]))
            {
                LanguageAccessBean languagebean = (LanguageAccessBean)enumeration.nextElement();
                // The description is requested in the caller's language id, so the listed language
                // names follow the user's own language.
                LanguageDescriptionAccessBean languagedescriptionaccessbean = languagebean.getDescription(commandcontext.getLanguageId(), new Integer(0));
                jspwriter.print(_jspx_html_data[40]);
                jspwriter.print(languagebean.getLanguageId());
                jspwriter.print(_jspx_html_data[41]);
                jspwriter.print(languagedescriptionaccessbean.getDescription());
            }

            jspwriter.print(_jspx_html_data[43]);
            // The parent-organization row, fragments 44 to 46, is written only when a nest member
            // id was given.
            if(hasNestMember)
            {
                jspwriter.print(_jspx_html_data[44]);
                jspwriter.print(UIUtil.toHTML((String)buyAdminNLS.get("userAdminParentOrg")));
                jspwriter.print(_jspx_html_data[45]);
                jspwriter.print(UIUtil.toHTML(parentOrgName));
                jspwriter.print(_jspx_html_data[46]);
            }
            jspwriter.print(_jspx_html_data[47]);
        }
        catch(Exception exception)
        {
            // Only a buffered writer is cleared before the error handling takes over.
            if(jspwriter != null && jspwriter.getBufferSize() != 0)
                jspwriter.clearBuffer();
            // No page context exists yet when _jspx_init fails on a first request, so the
            // exception is wrapped in a ServletException instead.
            if (pagecontext == null) throw new ServletException(exception);
            pagecontext.handlePageException(exception);
            return;
        }
        catch(Throwable throwable)
        {
            if(jspwriter != null && jspwriter.getBufferSize() != 0)
                jspwriter.clearBuffer();
            if (pagecontext == null) throw new ServletException(throwable);
            // Non-Exception throwables reach the error handling as a new Exception that carries
            // only their message.
            pagecontext.handlePageException(new Exception(throwable.getMessage()));
            return;
        }
        finally
        {
            // Runs after success and after either catch: it flushes pending output and then
            // releases the page context.
            if(jspwriter != null)
                jspwriter.flush();
            if (jspfactory != null) jspfactory.releasePageContext(pagecontext);
        }
    }

    /**
     * Reads the init parameter on the first call only; checkedAttributeIgnoreException prevents
     * any later reads for this class.
     */
    private void setBooleanIgnoreException()
    {
        if(checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if(ignoreException != null)
            if(ignoreException.toLowerCase().equals("true"))
                throwException = false;
    }

    /**
     * Fragment table, null until _jspx_init succeeds and shared by all instances.
     */
    static char _jspx_html_data[][] = null;
    static final String fHeader = "";
    static 
    {
        // Each class load starts with the flag cleared, so the data file is read again.
        _jspx_inited = false;
    }
}
