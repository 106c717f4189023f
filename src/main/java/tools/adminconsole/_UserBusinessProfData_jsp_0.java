/*
 * Renders an admin page section that shows business profile field labels, a choice list of
 * languages and, when a nested member is given, the name of that member's parent organization. On
 * each request _jspService makes sure _jspx_init has loaded the static text chunks, then prints
 * those chunks in index order with dynamic values placed between them. Labels come from the
 * AdminConsoleNLS table for the command context's locale. When the nestMemberId request property
 * is non-blank, a user registration bean for that member supplies a parent member id, and an org
 * entity bean for that id supplies the parent's name. Errors clear the buffered output and are
 * passed to the page context's error handling.
 */
package tools.adminconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.LanguageAccessBean;
import com.ibm.commerce.common.objects.LanguageDescriptionAccessBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.OrgEntityDataBean;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _UserBusinessProfData_jsp_0 extends HttpJspBase {
    /**
     * Static page text, indexed in the order it is printed; it stays null until _jspx_init fills
     * it, so nothing may be printed before that has run.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";

    /**
     * Set only after a successful load, so later requests skip reading the resource; volatile
     * makes the change visible to other request threads.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes setBooleanIgnoreException read the init parameter only once for the class, not once
     * per request.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    /**
     * Reads one serialized char[][] from the class path resource beside this class. A missing
     * resource, a read error or a wrong object type all surface as a JasperException with the same
     * fixed message.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream ois = null;
        int i = 0;
        try {

            ois = new ObjectInputStream(
                       getClass().getClassLoader().getResourceAsStream(
                       "tools/adminconsole/_UserBusinessProfData_jsp_0.dat"));

            _jspx_html_data = (char[][]) ois.readObject();
        } catch(Exception e) {
                throw new JasperException("Unable to open data file");
        } finally {
            if (ois != null) {
                // A failure to close is ignored, so it cannot replace the data already read or the
                // exception being thrown.
                try { ois.close(); } catch(IOException e) {}
            }
        }

    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException  {

	javax.servlet.jsp.JspFactory _jspFactory = null;
	javax.servlet.jsp.PageContext pageContext = null;
	Object page = null;
	Object config = null;
	JspWriter out = null;
	_UserBusinessProfData_jsp_0 page_jsp = this;
	Object exception = null;
	// Runs outside the try block, so anything it throws reaches the container instead of the page
	// error handling below.
	setBooleanIgnoreException();

	try {
	    // Loading is deferred to the first request; if it throws, the flag stays false and the
	    // next request tries again.
	    if (_jspx_inited == false) {
	        _jspx_init();
	        _jspx_inited = true;    
  	    }
  	    _jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
  	    response.setContentType("text/html;charset=Cp1252");
  	    // Arguments mean no error page URL, no session, an 8192-character output buffer and
  	    // automatic flushing when that buffer fills.
  	    pageContext = _jspFactory.getPageContext(this, request, response,
  					"",false, 8192, true);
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
            out.print(_jspx_html_data[17]);
            out.print(_jspx_html_data[18]);
            out.print(_jspx_html_data[19]);
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);

// Replaces the content type set above; under the servlet rules this takes effect only while the
// response is still uncommitted.
response.setContentType("text/html;charset=UTF-8");

            out.print(_jspx_html_data[22]);
 
response.setHeader("Pragma","No-cache");

            out.print(_jspx_html_data[23]);

// A date value of 0 is the epoch, so the page is treated as already expired.
response.setDateHeader("Expires", 0); 

            out.print(_jspx_html_data[24]);

response.setHeader("Cache-Control","no-cache");

            out.print(_jspx_html_data[25]);
            out.print(_jspx_html_data[26]);
            out.print(_jspx_html_data[27]);

// Every later lookup depends on this context, which is read from the request attribute named
// CommandContext.
CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");

    // Each value from this table is cast to String and HTML-escaped with UIUtil.toHTML before it
    // is printed.
    Hashtable rbAdminConsole= (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", commandContext.getLocale());

    if ( rbAdminConsole == null )
    {
    	System.out.println ( "!!!! RS is null");
    }

// set default value

  String parentOrgEntityName = "";

  boolean hasParentOrgEntity = false;
  UserRegistrationDataBean userRegistrationDB1 = new UserRegistrationDataBean();
  // A null or whitespace-only value counts as absent, so hasParentOrgEntity stays false and
  // parentOrgEntityName stays empty.
  String nestMemID = commandContext.getRequestProperties().getString("nestMemberId");
  if ((nestMemID != null) && (nestMemID.trim().length() != 0)) {
     hasParentOrgEntity = true;
     userRegistrationDB1.setDataBeanKeyMemberId(nestMemID);
     // The key must be set before activate, which fills the bean for that member.
     DataBeanManager.activate(userRegistrationDB1, request);
     // Two-step lookup: the nested member's registration gives its parent member id, and that id
     // keys the org entity bean whose name is shown.
     String parentMemberID = userRegistrationDB1.getParentMemberId();
     OrgEntityDataBean parentOrg = new OrgEntityDataBean();
     parentOrg.setDataBeanKeyMemberId(parentMemberID);
     DataBeanManager.activate(parentOrg, request);
     parentOrgEntityName = parentOrg.getOrgEntityName();
  }
   
  // All languages are fetched before any page text is written and are enumerated further down.
  Enumeration allLanguages = new LanguageAccessBean().findAll();

            out.print(_jspx_html_data[28]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userGeneralBusinessProfile")));
            out.print(_jspx_html_data[29]);
            // fHeader is an empty constant, so this prints nothing.
            out.print(fHeader);
            out.print(_jspx_html_data[30]);
            out.print(UIUtil.getCSSFile(commandContext.getLocale()));
            out.print(_jspx_html_data[31]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userGeneralBusinessProfile")));
            out.print(_jspx_html_data[32]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("AdminConsoleTableSumUserAdminGeneral")));
            out.print(_jspx_html_data[33]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userGeneralEmployeeID")));
            out.print(_jspx_html_data[34]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userGeneralEmployeeType")));
            out.print(_jspx_html_data[35]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userGeneralDeptNum")));
            out.print(_jspx_html_data[36]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userGeneralManager")));
            out.print(_jspx_html_data[37]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userGeneralSec")));
            out.print(_jspx_html_data[38]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userLanguage")));
            out.print(_jspx_html_data[39]);

       while (allLanguages.hasMoreElements())
               {
        LanguageAccessBean languageAB = (LanguageAccessBean) allLanguages.nextElement();
        // The description is taken in the command context's language, so the list reads in the
        // viewer's language.
        LanguageDescriptionAccessBean desc = languageAB.getDescription(commandContext.getLanguageId(), new Integer(0));

            out.print(_jspx_html_data[40]);
            out.print(languageAB.getLanguageId());
            out.print(_jspx_html_data[41]);
            out.print(desc.getDescription());
            out.print(_jspx_html_data[42]);
        
		}

            out.print(_jspx_html_data[43]);
 // The parent organization row is written only when a non-blank nestMemberId was supplied.
 if ( hasParentOrgEntity ) { 
            out.print(_jspx_html_data[44]);
            out.print(UIUtil.toHTML((String)rbAdminConsole.get("userAdminParentOrg")));
            out.print(_jspx_html_data[45]);
            out.print(UIUtil.toHTML(parentOrgEntityName));
            out.print(_jspx_html_data[46]);
 } 
            out.print(_jspx_html_data[47]);

  } catch (Exception e) {
    if (out != null) {
      // Discards partial output so the error page is not mixed into it; a buffer size of 0 means
      // there is nothing to clear.
      if (out.getBufferSize() != 0) out.clearBuffer();
    }
    // With no page context there is no error page mechanism, so the exception is wrapped and
    // thrown to the container.
    if (pageContext == null) throw new ServletException(e);
    pageContext.handlePageException(e);
  } catch (Throwable e) {
    if (out != null) {
      if (out.getBufferSize() != 0) out.clearBuffer();
    }
    if (pageContext == null) throw new ServletException(e);
    // Throwables that are not Exceptions are rewrapped as a plain Exception carrying only their
    // message text.
    pageContext.handlePageException(new Exception(e.getMessage()));
  }
  finally {
    // Runs on both the success and the error paths; releasing hands the page context back to the
    // factory.
    if (out != null) out.flush();
    if (_jspFactory != null) _jspFactory.releasePageContext(pageContext);
  }
}

  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once; a case-insensitive "true" sets
   * throwException to false, and any other value leaves it true.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String param = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (param != null && param.toLowerCase().equals("true"))
      throwException = false;
  }
}
