/*
 * Renders the general-properties page for an organizational entity as HTML. On the first request,
 * _jspService loads a static table of char-array fragments from a serialized classpath resource.
 * It then writes those fragments in fixed index order, filling the gaps with labels from the
 * OrgEntityNLS table and with values read through OrgEntityDataBean. The entity comes from the
 * nestOrgEntityId request property, and when it is found its short name, distinguished name and
 * parent name fill alternate fragment branches. setBooleanIgnoreException reads one servlet init
 * parameter, once per class, into static flags.
 */
package tools.adminconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.OrgEntityDataBean;

import java.io.ObjectInputStream;
import java.util.Hashtable;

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

public class _OrgEntityGeneral_jsp_0 extends HttpJspBase {

    /**
     * Holds the fragment table that every instance shares, and stays null until _jspx_init
     * succeeds. _jspService prints indices 0 to 59, so the resource must hold at least 60 entries.
     */
    static char[][] htmlData = null;
    static final String fHeader = "";


    /**
     * Reads one serialized char[][] from the resource stored beside this class. Any failure,
     * including a missing resource, surfaces as a JasperException with a fixed message. The stream
     * is closed in finally, and close errors are ignored.
     */
    public final void
    _jspx_init()
        throws JasperException
    {
	ObjectInputStream ois = null;
	int count = 0;
	try{
	    ois = new ObjectInputStream(this.getClass().getClassLoader().getResourceAsStream("tools/adminconsole/_OrgEntityGeneral_jsp_0.dat"));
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
     * Becomes true only after a load succeeds, so a failed load is tried again on the next
     * request.
     */
    private static volatile boolean inited=false;
    /**
     * Makes setBooleanIgnoreException read the init parameter only on its first call.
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

	  // Runs before the try block, so anything it throws skips the handlePageException path below.
	  setBooleanIgnoreException();
	try {
	    if (!inited){
	        _jspx_init();
		inited=true;
	    }

            factory = JspFactory.getDefaultFactory();
            // This Cp1252 type holds only until the UTF-8 type is set later, after fragments 0 to
            // 19 are written. That later type and the headers that follow take effect only while
            // the response is still uncommitted.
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
            response.setContentType("text/html;charset=UTF-8");
            out.print(htmlData[20]);
            response.setHeader("Pragma","No-cache");
            out.print(htmlData[21]);
            response.setDateHeader("Expires",0);
            out.print(htmlData[22]);
            response.setHeader("Cache-Control","no-cache");
            out.print(htmlData[23]);
     out.print(htmlData[24]);
     out.print(htmlData[25]);
 // The request must carry a CommandContext attribute. If it is missing, getLocale throws, and the
 // exception reaches handlePageException.
 CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext"); 
 // Maps message keys to label strings for the command's locale.
 Hashtable rs = (Hashtable)ResourceDirectory.lookup("adminconsole.OrgEntityNLS",cmdContext.getLocale()); 
  if (rs == null) 
System.out.println("!!!! RS is null"); 

    String myCSS = "";
    String jFile_OrgEntityPropertiesWizard = "";
    String jFile_Help = null;
    String orgName = "";
    boolean orgEntityExists = false;
    String shortName = "";
    String distinguishedName = "";
    // the id is taken from the command context's request properties
    String nestOrgEntityId = cmdContext.getRequestProperties().getString("nestOrgEntityId");

    // Any non-empty id first marks the entity as existing. The findOrgEntity result below then
    // overrides this, so an unknown id falls back to the branch used for a missing entity.
    if (nestOrgEntityId != null && ! nestOrgEntityId.equals("")) 
    	orgEntityExists = true;

    OrgEntityDataBean orgEntityBean = new OrgEntityDataBean();
    if (nestOrgEntityId != null && ! nestOrgEntityId.equals("")) {
    	orgEntityBean.setOrgEntityId( nestOrgEntityId );
    	// setOrgEntityId must come before activate so the bean loads that entity, and the getters
    	// that follow depend on it.
    	DataBeanManager.activate(orgEntityBean, request);
	orgEntityExists = orgEntityBean.findOrgEntity();
        shortName = orgEntityBean.getOrgEntityName();
        distinguishedName = orgEntityBean.getDistinguishedName();
    }

    String orgEntityType = "";
    String legalId = "";
    String departmentName = "";
    String businessCategory = "";
    String phoneNumber = "";
    String address1 = "";
    String address2 = "";
    String address3 = "";
    String description = "";
    String parentName = "";

    // Reads the parentMemberId attribute and activates a second bean for that id, only to get the
    // parent's name.
    if (orgEntityExists) {
    	String pId = orgEntityBean.getAttribute("parentMemberId");
    	OrgEntityDataBean parentOrgBean = new OrgEntityDataBean();
    	parentOrgBean.setOrgEntityId(pId);
    	DataBeanManager.activate(parentOrgBean, request);
        parentName = parentOrgBean.getOrgEntityName();
    }

    // Turns nulls into empty strings so the later print and toHTML calls always get a non-null
    // value. For example, getDistinguishedName may return null.
    if (distinguishedName == null)
	distinguishedName = "";
    if (orgEntityType == null)
        orgEntityType = "";
    if (legalId == null)
        legalId = "";

    if (departmentName == null)
        departmentName = "";
    if (businessCategory == null)
        businessCategory = "";
    if (phoneNumber == null)
        phoneNumber = "";
    if (address1 == null)
        address1 = "";


    if (address2 == null)
        address2 = "";
    if (address3 == null)
        address3 = "";
    if (shortName == null)
        shortName = "";
    if (description == null)
        description = "";

     // Fragments 26 to 59 form the page body, and the localized labels pass through UIUtil.toHTML
     // before output.
     out.print(htmlData[26]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneral")) );
     out.print(htmlData[27]);
     out.print( jFile_OrgEntityPropertiesWizard );
     out.print(htmlData[28]);
     out.print( UIUtil.getCSSFile(cmdContext.getLocale()) );
     out.print(htmlData[29]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneral")) );
     out.print(htmlData[30]);
     // A found entity gets fragments 31 to 33 with the ShortName label. Otherwise fragments 34 to
     // 36 are used with the ShortNameReq label.
     if (orgEntityExists) {
     out.print(htmlData[31]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralShortName")) );
     out.print(htmlData[32]);
     out.print( UIUtil.toHTML(shortName) );
     out.print(htmlData[33]);
     }
     else {
     out.print(htmlData[34]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralShortNameReq")) );
     out.print(htmlData[35]);
     out.print( UIUtil.toHTML(shortName) );
     out.print(htmlData[36]);
     } out.print(htmlData[37]);
     // Both branches use the same label but different fragments, 38 to 40 or 41 to 43.
     if (orgEntityExists) {
     out.print(htmlData[38]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralDistinguishedName")) );
     out.print(htmlData[39]);
     out.print( UIUtil.toHTML(distinguishedName) );
     out.print(htmlData[40]);
     }
     else {
     out.print(htmlData[41]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralDistinguishedName")) );
     out.print(htmlData[42]);
     out.print( UIUtil.toHTML(distinguishedName) );
     out.print(htmlData[43]);
     }
     out.print(htmlData[44]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityDeliveryDescription")) );
     out.print(htmlData[45]);
     out.print( description );
     out.print(htmlData[46]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralBusCat")) );
     out.print(htmlData[47]);
     out.print( businessCategory );
     out.print(htmlData[48]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralOrgType")) );
     out.print(htmlData[49]);
     // The if governs only the next print, so fragment 50 appears only for type "O" while fragment
     // 51 always follows. Fragments 53 and 54 follow the same pattern for "OU".
     if (orgEntityType != null && orgEntityType.equals("O")) 
     out.print(htmlData[50]);
     out.print(htmlData[51]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralSelectOrg")) );
     out.print(htmlData[52]);
     if (orgEntityType != null && orgEntityType.equals("OU")) 
     out.print(htmlData[53]);
     out.print(htmlData[54]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralSelectOrgUnit")) );
     out.print(htmlData[55]);
     // The parent-organization row (fragments 56 to 58) appears only for an existing entity.
     if (orgEntityExists) {
     out.print(htmlData[56]);
     out.print( UIUtil.toHTML((String)rs.get("OrgEntityGeneralParentOrg")) );
     out.print(htmlData[57]);
     out.print( UIUtil.toHTML(parentName) );
     out.print(htmlData[58]);
     }
     out.print(htmlData[59]);
        
	} catch (Exception e) {
	    // Discards buffered, unsent output so a partial page is not mixed with the error output.
	    // If the page context was never created, the exception is wrapped in a ServletException
	    // instead.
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
	    // Runs on both success and failure. It flushes the output, and releases the page context
	    // only if a factory was obtained.
	    if (out != null)
	        out.flush();
	    if (factory != null) factory.releasePageContext(pageContext);
	}
    }
    /**
     * Any capitalization of "true" sets throwException to false. A missing parameter or any other
     * value leaves it true.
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
