/*
 * Renders the create-or-edit wizard page for an organizational entity. A non-empty orgEntityId
 * request parameter switches the page to edit mode, where OrgEntityDataBean is activated and its
 * fields are copied into locals. Fragments from a serialized char[][] resource, loaded once by
 * _jspx_init, are printed in index order. Between them go strings from three NLS tables and entity
 * values, each passed through UIUtil.toJavaScript. setBooleanIgnoreException reads one init
 * parameter once per class into static flags.
 */
package tools.adminconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.OrgEntityDataBean;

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

public class _OrgEntityWizard2_jsp_0 extends HttpJspBase {

    /**
     * Holds the fragment table shared across instances, and stays null until loaded. Indices 0 to
     * 48 are printed, so the resource needs at least 49 entries.
     */
    static char[][] htmlData = null;
    static final String fHeader = "";


    /**
     * Deserializes the table from the resource beside this class. Any failure becomes a
     * JasperException with a fixed message, and the stream is closed regardless.
     */
    public final void
    _jspx_init()
        throws JasperException
    {
	ObjectInputStream ois = null;
	int count = 0;
	try{
	    ois = new ObjectInputStream(this.getClass().getClassLoader().getResourceAsStream("tools/adminconsole/_OrgEntityWizard2_jsp_0.dat"));
	    htmlData=(char[][])ois.readObject();
	}catch(Exception e){
	    throw new JasperException("Unable to open data file");
	}finally{
	    if(ois!=null) {
		try{ois.close();}catch(java.io.IOException e){}
	    }
	}
    }

    /**
     * Becomes true only after a successful load, so a failed load is retried on the next request.
     */
    private static volatile boolean inited=false;
    /**
     * Makes setBooleanIgnoreException consult the servlet config only once.
     */
    private static boolean checkedIgnoreException=false;
    private static boolean throwException=true;

    public void
    _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
    {
        JspFactory factory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

	String errorPageURL = "";

	  // Called outside the try block, so its exceptions skip handlePageException.
	  setBooleanIgnoreException();
	try {
	    if (!inited){
	        _jspx_init();
		inited=true;
	    }

            factory = JspFactory.getDefaultFactory();
            // Replaced by the UTF-8 type after fragments 0 to 20 are written. That change and the
            // later headers apply only while the response is uncommitted.
            response.setContentType("text/html;charset=Cp1252");
            // No error page, no session, an 8192-char buffer and autoflush enabled.
            pageContext = factory.getPageContext(this, request, response,
	      errorPageURL, false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();

            out = pageContext.getOut();
            _jspx_out = out;

            /* send the data to the output stream (client) */
            out.print(htmlData[0]);
            out.print(htmlData[1]);
            out.print(htmlData[2]);
            out.print(htmlData[3]);
            out.print(htmlData[4]);
            out.print(htmlData[5]);
            out.print(htmlData[6]);
            out.print(htmlData[7]);
            out.print(htmlData[8]);
            out.print(htmlData[9]);
            out.print(htmlData[10]);
            out.print(htmlData[11]);
            out.print(htmlData[12]);
            out.print(htmlData[13]);
            out.print(htmlData[14]);
            out.print(htmlData[15]);
            out.print(htmlData[16]);
            out.print(htmlData[17]);
            out.print(htmlData[18]);
            out.print(htmlData[19]);
            out.print(htmlData[20]);
            response.setContentType("text/html;charset=UTF-8");
            out.print(htmlData[21]);
            // The three headers together disable browser caching of the wizard page.
            response.setHeader("Pragma","No-cache");
            out.print(htmlData[22]);
            response.setDateHeader("Expires",0);
            out.print(htmlData[23]);
            response.setHeader("Cache-Control","no-cache");
            out.print(htmlData[24]);
     out.print(htmlData[25]);
     out.print(htmlData[26]);
 // The CommandContext request attribute is required, because its locale selects all three tables
 // below.
 CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext"); 
 Locale jLocale            = cmdContext.getLocale();
 Hashtable rs = (Hashtable)ResourceDirectory.lookup("adminconsole.OrgEntityNLS",jLocale); 
    // adminRS and secR each supply one message, under the orgExists and nameAlreadyExists keys.
    Hashtable adminRS = (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS",jLocale);
    Hashtable secR = (Hashtable)ResourceDirectory.lookup("adminconsole.SecurityNLS",jLocale);

    if (rs == null)
System.out.println("!!!! RS is null");

    String myCSS = "";
    String jFile_OrgEntityPropertiesWizard = "";
    String jFile_Help = null;
    String orgName = "";
    boolean editEntity = false;
    OrgEntityDataBean bean = new OrgEntityDataBean();
    // Null becomes the empty string so the later print of sOrgEntityId never receives null. In
    // create mode the page therefore echoes an empty id.
    String sOrgEntityId = request.getParameter("orgEntityId");

    if (sOrgEntityId == null)
    	sOrgEntityId = "";
    // A non-empty id means edit mode, and the bean must be activated before its getters are read
    // below.
    if (sOrgEntityId != null && ! sOrgEntityId.equals("")) {
    	editEntity = true;
    	bean.setOrgEntityId( sOrgEntityId );
        DataBeanManager.activate(bean, request);
    }

    String distinguishedName = "";
    String orgEntityType = "";
    String memberId = "";
    String legalId = "";
    String businessCategory = "";
    String administratorLastName = "";
    String administratorFirstName = "";
    String administratorMiddleName = "";
    String preferredDelivery = "";
    String orgEntityName = "";
    String description = "";

    // Values are copied only in edit mode. In create mode every field stays an empty string.
    if (editEntity) {
	distinguishedName = bean.getDistinguishedName();
	orgEntityType = bean.getOrgEntityType();
	memberId = bean.getMemberId();
	legalId = bean.getLegalId();
	businessCategory = bean.getBusinessCategory();
	administratorLastName = bean.getAdministratorLastName();
	administratorFirstName = bean.getAdministratorFirstName();
	administratorMiddleName = bean.getAdministratorMiddleName();
	preferredDelivery = bean.getPreferredDelivery();
	orgEntityName = bean.getOrgEntityName();
	description = bean.getDescription();
    }

    // Getters can return null, so each value is normalized to an empty string before toJavaScript
    // or print sees it.
    if (distinguishedName == null)
	distinguishedName = "";
    if (orgEntityType == null)
        orgEntityType = "";
    if (memberId == null)
	memberId = "";
    if (legalId == null)
        legalId = "";

    if (businessCategory == null)
        businessCategory = "";
    if (administratorLastName == null)
        administratorLastName = "";
    if (administratorFirstName == null)
        administratorFirstName = "";
    if (administratorMiddleName == null)
        administratorMiddleName = "";

    if (preferredDelivery == null)
        preferredDelivery = "";
    if (orgEntityName == null)
        orgEntityName = "";
    if (description == null)
        description = "";

     out.print(htmlData[27]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneral")) );
     out.print(htmlData[28]);
     out.print( jFile_OrgEntityPropertiesWizard );
     out.print(htmlData[29]);
     out.print( UIUtil.getCSSFile(cmdContext.getLocale()) );
     out.print(htmlData[30]);
     out.print( UIUtil.toJavaScript((String)adminRS.get("orgExists")) );
     out.print(htmlData[31]);
     out.print( UIUtil.toJavaScript((String)secR.get("nameAlreadyExists")) );
     out.print(htmlData[32]);
     // Writes the current description, business category and type into fragments 33 to 36 only
     // when editing.
     if (editEntity) {
     out.print(htmlData[33]);
     out.print( UIUtil.toJavaScript(description) );
     out.print(htmlData[34]);
     out.print( UIUtil.toJavaScript(businessCategory) );
     out.print(htmlData[35]);
     out.print( UIUtil.toJavaScript(orgEntityType) );
     out.print(htmlData[36]);
     }
     out.print(htmlData[37]);
     // print(boolean) writes the literal text true or false, and the same flag appears again after
     // fragment 40.
     out.print( editEntity );
     out.print(htmlData[38]);
     out.print( "-2001" );
     out.print(htmlData[39]);
     out.print( "-2001" );
     out.print(htmlData[40]);
     out.print( editEntity );
     out.print(htmlData[41]);
     out.print( UIUtil.toJavaScript((String)rs.get("OrgRequiredFieldEmpty")) );
     out.print(htmlData[42]);
     // The inputFieldMax message is inserted at four separate positions, after fragments 43, 44,
     // 46 and 47.
     out.print( UIUtil.toJavaScript((String)rs.get("inputFieldMax")) );
     out.print(htmlData[43]);
     out.print( UIUtil.toJavaScript((String)rs.get("inputFieldMax")) );
     out.print(htmlData[44]);
     out.print( UIUtil.toJavaScript((String)rs.get("OrgParentOrg")) );
     out.print(htmlData[45]);
     out.print( UIUtil.toJavaScript((String)rs.get("inputFieldMax")) );
     out.print(htmlData[46]);
     out.print( UIUtil.toJavaScript((String)rs.get("inputFieldMax")) );
     out.print(htmlData[47]);
     out.print( UIUtil.toJavaScript(sOrgEntityId) );
     out.print(htmlData[48]);
        
	} catch (Exception e) {
	    // Clears unsent buffered output before error handling. Without a page context, the
	    // exception is rethrown as a ServletException.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext == null) throw new ServletException(e);
	    pageContext.handlePageException(e);
	} catch (Throwable e) {
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext == null) throw new ServletException(e);
	    pageContext.handlePageException(new Exception(e.getMessage()));
	} finally {
	    // Always flushes the output, and releases the page context whenever a factory was
	    // obtained.
	    if (out != null)
	        out.flush();
	    if (factory != null) factory.releasePageContext(pageContext);
	}
    }
    /**
     * A case-insensitive "true" value clears throwException. Any other value, or no value, leaves
     * it set.
     */
    private void setBooleanIgnoreException(){
 	if (checkedIgnoreException) return;
	checkedIgnoreException=true;

    	String val = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    	if (val != null){
	    val=val.toLowerCase();
	    if (val.equals("true")) throwException=false;
	}
    }
}
