/*
 * Renders the general page of an organization-entity wizard by writing static HTML fragments in a
 * fixed order and splicing dynamic values between them: localized messages, the current user's id
 * and, when a non-empty orgEntityId request parameter is given, that entity's stored values. The
 * fragments are loaded once from a serialized resource into a static array. _jspx_init must fill
 * that array before _jspService reads any index from it, and _jspService ensures this through the
 * _jspx_inited flag on its first request. setBooleanIgnoreException reads a servlet init parameter
 * once per class into two static flags. Errors during rendering discard buffered output and go to
 * the page context's error handling, or are wrapped in a ServletException if no page context
 * exists yet.
 */
package tools.buyerconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.OrgEntityDataBean;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;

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

public class _BuyOrgEntityWizard2_jsp_0 extends HttpJspBase
{

    /**
     * Static, so shared by every instance of this class; it becomes true only after _jspx_init
     * returns, so a failed load leaves it false and the next request tries again.
     */
    private static volatile boolean _jspx_inited;
    /**
     * Guards setBooleanIgnoreException so the init parameter is read on the first request only.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Starts true and becomes false only when the jsp.repeatTag.ignoreException init parameter
     * equals "true" in any letter case.
     */
    private static boolean throwException = true;


    public _BuyOrgEntityWizard2_jsp_0()
    {
    }

    /**
     * Looks up the .dat resource of the same base name through the class loader and reads one
     * serialized char[][] object. Any failure is reported as a JasperException with a fixed
     * message; a missing resource fails because the stream constructor receives null, and a
     * different stored type fails on the cast.
     */
    public final void _jspx_init()
        throws JasperException
    {
        ObjectInputStream objectinputstream = null;
        int i = 0;
        try
        {
            // The static HTML fragments of the page are kept in a serialized data file beside the class
            InputStream inputstream = getClass().getClassLoader().getResourceAsStream("tools/buyerconsole/_BuyOrgEntityWizard2_jsp_0.dat");
            objectinputstream = new ObjectInputStream(inputstream);
            _jspx_html_data = (char[][])objectinputstream.readObject();
        }
        catch(Exception exception)
        {
            throw new JasperException("Unable to open data file");
        }
        finally
        {
            // The stream is closed whether or not reading succeeded, and an IOException from close
            // is ignored so that it cannot replace the JasperException or undo a successful load.
            if(objectinputstream != null)
                try
                {
                    objectinputstream.close();
                }
                catch(IOException ioexception) { }
        }
    }

    /**
     * Writes fragments 0 to 49 in index order, so the data file must hold at least 50 entries in
     * exactly the order this method expects. Values taken from the request, the beans and the
     * message tables are inserted between particular indexes.
     */
    public void _jspService(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
        throws IOException, ServletException
    {
        JspFactory jspfactory = null;
        PageContext pagecontext = null;
        _BuyOrgEntityWizard2_jsp_0 pageRef = null;
        JspWriter jspwriter = null;
        _BuyOrgEntityWizard2_jsp_0 page = this;
        Object value = null;
        setBooleanIgnoreException();
        try
        {
            // One-time lazy load of the fragment table, which must happen before the first
            // _jspx_html_data index below.
            if(!_jspx_inited)
            {
                _jspx_init();
                _jspx_inited = true;
            }
            jspfactory = JspFactory.getDefaultFactory();
            httpservletresponse.setContentType("text/html;charset=Cp1252");
            // The page context has no session, an 8192-character buffer and auto-flush enabled;
            // because output is buffered, the catch blocks can still discard what was written
            // before a failure.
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
            // The Cp1252 content type set above is replaced with a UTF-8 one here, between
            // fragments 20 and 21.
            httpservletresponse.setContentType("text/html;charset=UTF-8");
            jspwriter.print(_jspx_html_data[21]);
            httpservletresponse.setHeader("Pragma", "No-cache");
            jspwriter.print(_jspx_html_data[22]);
            httpservletresponse.setDateHeader("Expires", 0L);
            jspwriter.print(_jspx_html_data[23]);
            httpservletresponse.setHeader("Cache-Control", "no-cache");
            jspwriter.print(_jspx_html_data[24]);
            jspwriter.print(_jspx_html_data[25]);
            jspwriter.print(_jspx_html_data[26]);
            // The CommandContext request attribute must be present; if it is not, getLocale throws
            // and control passes to the catch blocks.
            CommandContext commandcontext = (CommandContext)httpservletrequest.getAttribute("CommandContext");
            Locale locale = commandcontext.getLocale();
            Hashtable orgEntityNLS = (Hashtable)ResourceDirectory.lookup("buyerconsole.BuyOrgEntityNLS", locale);
            Hashtable adminConsoleNLS = (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", locale);
            Hashtable securityNLS = (Hashtable)ResourceDirectory.lookup("adminconsole.SecurityNLS", locale);
            // A null orgEntityNLS is only logged here; rendering carries on until the first get on
            // that table throws, and the catch below handles that.
            if(orgEntityNLS == null)
                System.out.println("!!!! RS is null");
            String unusedName = "";
            String unusedLabel = "";
            String unusedValue = null;
            String unusedText = "";
            boolean editMode = false;
            OrgEntityDataBean orgentitydatabean = new OrgEntityDataBean();
            // A missing parameter becomes "", so editMode depends only on whether the value is
            // non-empty. For example, orgEntityId=7001 sets editMode and loads that entity, while
            // no parameter or orgEntityId= leaves the bean unused.
            String orgEntityId = httpservletrequest.getParameter("orgEntityId");
            if(orgEntityId == null)
                orgEntityId = "";
            if(orgEntityId != null && !orgEntityId.equals(""))
            {
                editMode = true;
                orgentitydatabean.setOrgEntityId(orgEntityId);
                // Activation fills the bean for the given id before any of its getters are called
                // in edit mode.
                DataBeanManager.activate(orgentitydatabean, httpservletrequest);
            }
            // The logged-on user's id keys the registration bean as a string and is printed into
            // the page once or twice further down.
            Long userId = commandcontext.getUserId();
            UserRegistrationDataBean userregistrationdatabean = new UserRegistrationDataBean();
            userregistrationdatabean.setDataBeanKeyMemberId(userId.toString());
            DataBeanManager.activate(userregistrationdatabean, httpservletrequest);
            // Each field starts as "", and the null checks after the edit-mode block replace any
            // null getter result, so every value printed later is non-null in both modes.
            String distinguishedName = "";
            String orgEntityType = "";
            String memberId = "";
            String legalId = "";
            String businessCategory = "";
            String adminLastName = "";
            String adminFirstName = "";
            String adminMiddleName = "";
            String preferredDelivery = "";
            String orgEntityName = "";
            String description = "";
            if(editMode)
            {
                distinguishedName = orgentitydatabean.getDistinguishedName();
                orgEntityType = orgentitydatabean.getOrgEntityType();
                memberId = orgentitydatabean.getMemberId();
                legalId = orgentitydatabean.getLegalId();
                businessCategory = orgentitydatabean.getBusinessCategory();
                adminLastName = orgentitydatabean.getAdministratorLastName();
                adminFirstName = orgentitydatabean.getAdministratorFirstName();
                adminMiddleName = orgentitydatabean.getAdministratorMiddleName();
                preferredDelivery = orgentitydatabean.getPreferredDelivery();
                orgEntityName = orgentitydatabean.getOrgEntityName();
                description = orgentitydatabean.getDescription();
            }
            if(distinguishedName == null)
                distinguishedName = "";
            if(orgEntityType == null)
                orgEntityType = "";
            if(memberId == null)
                memberId = "";
            if(legalId == null)
                legalId = "";
            if(businessCategory == null)
                businessCategory = "";
            if(adminLastName == null)
                adminLastName = "";
            if(adminFirstName == null)
                adminFirstName = "";
            if(adminMiddleName == null)
                adminMiddleName = "";
            if(preferredDelivery == null)
                preferredDelivery = "";
            if(orgEntityName == null)
                orgEntityName = "";
            if(description == null)
                description = "";
            // From here on, text meant for the page goes through toHTML and values placed inside
            // script strings go through toJavaScript.
            jspwriter.print(_jspx_html_data[27]);
            jspwriter.print(UIUtil.toHTML((String)orgEntityNLS.get("OrgEntityGeneral")));
            jspwriter.print(_jspx_html_data[28]);
            jspwriter.print("");
            jspwriter.print(_jspx_html_data[29]);
            jspwriter.print(UIUtil.getCSSFile(commandcontext.getLocale()));
            jspwriter.print(_jspx_html_data[30]);
            jspwriter.print(UIUtil.toJavaScript((String)adminConsoleNLS.get("orgExists")));
            jspwriter.print(_jspx_html_data[31]);
            jspwriter.print(UIUtil.toJavaScript((String)securityNLS.get("nameAlreadyExists")));
            jspwriter.print(_jspx_html_data[32]);
            jspwriter.print(userId);
            jspwriter.print(_jspx_html_data[33]);
            // Only one branch's fragments are written: 34 to 37 with description, business
            // category and entity type in edit mode, or 38 and 39 with the user id otherwise.
            // Fragment 40 follows in both cases, so each mode skips the other's indexes.
            if(editMode)
            {
                jspwriter.print(_jspx_html_data[34]);
                jspwriter.print(UIUtil.toJavaScript(description));
                jspwriter.print(_jspx_html_data[35]);
                jspwriter.print(UIUtil.toJavaScript(businessCategory));
                jspwriter.print(_jspx_html_data[36]);
                jspwriter.print(UIUtil.toJavaScript(orgEntityType));
                jspwriter.print(_jspx_html_data[37]);
            } else
            {
                jspwriter.print(_jspx_html_data[38]);
                jspwriter.print(userId);
                jspwriter.print(_jspx_html_data[39]);
            }
            jspwriter.print(_jspx_html_data[40]);
            // editMode is printed as the text true or false, at two separate positions.
            jspwriter.print(editMode);
            jspwriter.print(_jspx_html_data[41]);
            jspwriter.print(editMode);
            jspwriter.print(_jspx_html_data[42]);
            jspwriter.print(UIUtil.toJavaScript((String)orgEntityNLS.get("OrgRequiredFieldEmpty")));
            jspwriter.print(_jspx_html_data[43]);
            // The same inputFieldMax message is inserted at four separate fragment positions.
            jspwriter.print(UIUtil.toJavaScript((String)orgEntityNLS.get("inputFieldMax")));
            jspwriter.print(_jspx_html_data[44]);
            jspwriter.print(UIUtil.toJavaScript((String)orgEntityNLS.get("inputFieldMax")));
            jspwriter.print(_jspx_html_data[45]);
            jspwriter.print(UIUtil.toJavaScript((String)orgEntityNLS.get("OrgParentOrg")));
            jspwriter.print(_jspx_html_data[46]);
            jspwriter.print(UIUtil.toJavaScript((String)orgEntityNLS.get("inputFieldMax")));
            jspwriter.print(_jspx_html_data[47]);
            jspwriter.print(UIUtil.toJavaScript((String)orgEntityNLS.get("inputFieldMax")));
            jspwriter.print(_jspx_html_data[48]);
            // The normalized orgEntityId is written last, and is empty in create mode.
            jspwriter.print(UIUtil.toJavaScript(orgEntityId));
            jspwriter.print(_jspx_html_data[49]);
        }
        catch(Exception exception)
        {
            // Only a buffered writer is cleared, so that partial form output does not appear
            // before the error output.
            if(jspwriter != null && jspwriter.getBufferSize() != 0)
                jspwriter.clearBuffer();
            // Without a page context, for example when _jspx_init fails on the first request, the
            // exception is rethrown wrapped in a ServletException.
            if(pagecontext == null)
                throw new ServletException(exception);
            pagecontext.handlePageException(exception);
            return;
        }
        catch(Throwable throwable)
        {
            if(jspwriter != null && jspwriter.getBufferSize() != 0)
                jspwriter.clearBuffer();
            if(pagecontext == null)
                throw new ServletException(throwable);
            // Throwables that are not Exceptions, such as Errors, are passed on as a new Exception
            // that carries only the message text.
            pagecontext.handlePageException(new Exception(throwable.getMessage()));
            return;
        }
        finally
        {
            // The finally block runs after a normal return and after either catch, flushing the
            // writer's remaining content and handing the page context back to the factory.
            if(jspwriter != null)
                jspwriter.flush();
            if(jspfactory != null && pagecontext != null)
                jspfactory.releasePageContext(pagecontext);
        }
    }

    /**
     * The parameter is checked only on the first call per class. For example, "TRUE" clears
     * throwException, while "yes" or a missing parameter leaves it true.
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
     * Null until _jspx_init succeeds; the static array is shared by all instances and indexed
     * directly by _jspService.
     */
    static char _jspx_html_data[][] = null;
    static final String fHeader = "";
    static 
    {
        // Clears the flag on each class load, so a freshly loaded class reads the data file again.
        _jspx_inited = false;
    }
}
