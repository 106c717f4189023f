/*
 * Renders an HTML page for viewing and changing the roles a member holds, by printing fixed text
 * chunks in order with values from the request and the commerce data beans placed between them.
 * The chunks are read once from a serialized resource next to the class into shared static state,
 * and each request then reuses them. For each request the page loads the member's parent
 * organization, the organizations its administrator may manage, the member's current role rows and
 * the roles the parent organization offers. It then emits them as navigator rows, JavaScript
 * arrays and select options.
 */
package tools.buyerconsole;

import com.ibm.commerce.tools.util.UIUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class _BuyUserRoles_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Filled by _jspx_init and read by every request; _jspService indexes it from 0 through 66, so
     * the resource must hold at least 67 chunks.
     */
    static char [][]_jspx_html_data = null;
    static		final String	fHeader					= "";

  public _BuyUserRoles_jsp_0() { }

  /**
   * Volatile, so that once one thread sets it after a successful load, other threads see it. It is
   * set only after _jspx_init returns normally, so a failed load is tried again on the next
   * request.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads exactly one serialized object from the classpath resource and casts it to char[][]. A
   * missing resource, a read error or a wrong type all end in the same JasperException.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException  {int counter = 0;
    java.io.ObjectInputStream in = null;
    try {

      in = new java.io.ObjectInputStream(this.getClass().getClassLoader().getResourceAsStream("tools/buyerconsole/_BuyUserRoles_jsp_0.dat"));
      _jspx_html_data = (char[][]) in.readObject();

    } 
    catch (Exception ex) { 
      throw new org.apache.jasper.JasperException("Unable to open data file");
    }
    finally {
      // Close errors are ignored because the data has already been read by this point.
      if(in != null) {
        try { in.close(); } catch (java.io.IOException e) {}
      }
    }

    return;
  }


  /**
   * Control runs straight through the chunks. Bean lookups happen before the page body that uses
   * them, and any failure ends in the catch blocks below.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    
    // Reads the servlet init parameter only on the first call; see the method below.
    setBooleanIgnoreException();

  try {
    if (!_jspx_inited) {
      _jspx_init();
      _jspx_inited = true;
    }
    _jspxFactory = JspFactory.getDefaultFactory();
    // The later call switching to UTF-8 takes effect only while the response is uncommitted, since
    // setContentType after commit is ignored by the servlet API.
    response.setContentType("text/html;charset=Cp1252");
    // No error page URL, no session, an 8192-character buffer and auto-flush on.
    pageContext = _jspxFactory.getPageContext(this, request, response,
  			"", false, 8192, true);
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
    out.print(_jspx_html_data[16]);
    out.print(_jspx_html_data[17]);
    response.setContentType("text/html;charset=UTF-8");
    out.print(_jspx_html_data[18]);
    response.setHeader("Pragma", "No-cache");
    out.print(_jspx_html_data[19]);
    // An Expires date of 0 is the epoch, so caches treat the page as already expired.
    response.setDateHeader("Expires", 0L);
    out.print(_jspx_html_data[20]);
    response.setHeader("Cache-Control", "no-cache");
    out.print(_jspx_html_data[21]);
    out.print(_jspx_html_data[22]);
    out.print(_jspx_html_data[23]);
  
	// The CommandContext must be set as a request attribute; if it is absent, getLocale throws and
	// the page falls into the catch below.
	com.ibm.commerce.command.CommandContext cmdContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
	java.util.Locale jLocale = cmdContext.getLocale();

    out.print(_jspx_html_data[24]);

	// Both tables are looked up by locale, and later text is fetched from them by key.
	Hashtable globalRS = (Hashtable) com.ibm.commerce.tools.util.ResourceDirectory.lookup("buyerconsole.BuyAdminConsoleNLS", jLocale);
	Hashtable commonRS = (Hashtable) com.ibm.commerce.tools.util.ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", jLocale);

	if(globalRS == null) System.out.println("!!!! RS is null");
	// Used as the key for the registration bean and the role finder. new Long(memberId) throws
	// NumberFormatException when the parameter is absent or not numeric.
	String memberId = request.getParameter("memberId");
	String subMemberId = null;
	Vector Roles = new Vector();
	Enumeration ex;

	com.ibm.commerce.user.beans.UserRegistrationDataBean regBean = new com.ibm.commerce.user.beans.UserRegistrationDataBean();
	regBean.setDataBeanKeyMemberId(memberId);
	com.ibm.commerce.beans.DataBeanManager.activate(regBean, request);
	Vector orgVtr = regBean.getOrgEntityUserAdmin();
	String parentMemberId = regBean.getParentMemberId();
	com.ibm.commerce.user.objects.MemberRoleAccessBean mroles;
	String roleName = null;
	String roleId = null;
	// organizations the user administrator can manage
	String roleOrg[][] = new String[orgVtr.size()][2];
	// Each row becomes id in column 0 and name in column 1, in the order the bean returned them.
	for(int i=0; i<orgVtr.size(); i++)
	{
		com.ibm.commerce.user.objects.OrganizationAccessBean oaBean = 
			(com.ibm.commerce.user.objects.OrganizationAccessBean)orgVtr.elementAt(i);
		roleOrg[i][0] = oaBean.getOrganizationId();
		roleOrg[i][1] = oaBean.getOrganizationName();
	}
	com.ibm.commerce.user.beans.MemberRoleDataBean userRoleBean = new com.ibm.commerce.user.beans.MemberRoleDataBean();
	// The finder yields one MemberRoleAccessBean per role assignment. Each becomes a two-element
	// Vector of role id then organization id.
	ex = ((com.ibm.commerce.user.objects.MemberRoleAccessBean)userRoleBean).findByMemberId(new Long(memberId));
	while(ex.hasMoreElements()) {
	  Vector v = new Vector();
	  mroles = (com.ibm.commerce.user.objects.MemberRoleAccessBean)ex.nextElement();
	  v.addElement(mroles.getRoleId());
	  v.addElement(mroles.getOrgEntityId());
	  Roles.addElement(v);
	}
	com.ibm.commerce.user.beans.OrgEntityDataBean orgEntity = new com.ibm.commerce.user.beans.OrgEntityDataBean();
	orgEntity.setDataBeanKeyMemberId(parentMemberId);
	com.ibm.commerce.beans.DataBeanManager.activate(orgEntity, request);
	// The roles offered for adding come from the parent organization, not from the member itself.
	Integer orgRoles[] = orgEntity.getRoles();
	String[][]	possibleRoles = new String[orgRoles.length][3];
	for(int i=0; i<orgRoles.length; i++){
		com.ibm.commerce.user.beans.RoleDataBean role = new com.ibm.commerce.user.beans.RoleDataBean();
		role.setDataBeanKeyRoleId(orgRoles[i].toString());
		com.ibm.commerce.beans.DataBeanManager.activate(role, request);
		// Only columns 0 (id as string) and 1 (role name) are set.
		possibleRoles[i][0] = orgRoles[i].toString();
		possibleRoles[i][1] = ((com.ibm.commerce.user.objects.RoleAccessBean)role).getName();
	}

    out.print(_jspx_html_data[25]);
    out.print(fHeader);
    out.print(_jspx_html_data[26]);
    out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(cmdContext.getLocale()));
    out.print(_jspx_html_data[27]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toHTML((String) globalRS.get("userGeneralRoles")));
    out.print(_jspx_html_data[28]);
    out.print(parentMemberId);
    out.print(_jspx_html_data[29]);
 
  // Fill in the role navigator

	for (int iterator=0; iterator<Roles.size(); iterator++) { 
		Vector Row = (Vector) Roles.elementAt(iterator);
		String roleOrgId = null;
		String subOrg  = null;
		roleId = (String) Row.elementAt(0);
		roleOrgId =(String) Row.elementAt(1);
		// Fill in the role name
		com.ibm.commerce.user.beans.RoleDataBean roleName1 = new com.ibm.commerce.user.beans.RoleDataBean();
		roleName1.setDataBeanKeyRoleId(roleId);
		com.ibm.commerce.beans.DataBeanManager.activate(roleName1, request); 	
		roleName = ((com.ibm.commerce.user.objects.RoleAccessBean)roleName1).getName();
		subOrg = "";
		for(int i = 0; i<roleOrg.length; i++){
			if(roleOrgId.equals(roleOrg[i][0]))
				subOrg = roleOrg[i][1]; 
		}

		// Set the form elements and show the data in the navigator

    out.print(_jspx_html_data[30]);
    out.print(UIUtil.toJavaScript(roleName));
    out.print(_jspx_html_data[31]);
    out.print(UIUtil.toJavaScript(subOrg));
    out.print(_jspx_html_data[32]);
    // The row index is printed three times, and the role id and organization id follow, so each
    // row carries its own values.
    out.print(iterator);
    out.print(_jspx_html_data[33]);
    out.print(iterator);
    out.print(_jspx_html_data[34]);
    out.print(iterator);
    out.print(_jspx_html_data[35]);
    out.print(roleId);
    out.print(_jspx_html_data[36]);
    out.print(roleOrgId);
    out.print(_jspx_html_data[37]);
}
    out.print(_jspx_html_data[38]);
 // Chunk 39 appears only when the member has a parent organization.
 if (parentMemberId != null) { 
    out.print(_jspx_html_data[39]);
}
    out.print(_jspx_html_data[40]);

	// Create array of roles

	for(int i=0; i<possibleRoles.length;i++){
		out.println("RoleArray[" + i + "] = new Array();");
		out.println("RoleArray[" + i + "].roleId ='" + possibleRoles[i][0] + "';"); 
		out.println("RoleArray[" + i + "].name ='" + UIUtil.toJavaScript(possibleRoles[i][1]) +"';"); 
	}
	// Create array of organizations

	for(int i=0; i<roleOrg.length;i++){
		out.println("OrgArray[" + i + "] = new Array();");
		out.println("OrgArray[" + i + "].orgId ='" + roleOrg[i][0] + "';"); 
		out.println("OrgArray[" + i + "].name ='" + UIUtil.toJavaScript(roleOrg[i][1]) +"';"); 
	}

    out.print(_jspx_html_data[41]);
    // The member id and the current user id are placed into the page between chunks.
    out.print(memberId);
    out.print(_jspx_html_data[42]);
    out.print(cmdContext.getUserId().toString());
    out.print(_jspx_html_data[43]);
    out.print(UIUtil.toJavaScript((String) commonRS.get("siteAdminUnassign")));
    out.print(_jspx_html_data[44]);
    out.print(_jspx_html_data[45]);
    out.print(UIUtil.toJavaScript((String) globalRS.get("noRoleSelected")));
    out.print(_jspx_html_data[46]);
    out.print(UIUtil.toJavaScript((String) globalRS.get("roles")));
    out.print(_jspx_html_data[47]);
    out.print(memberId);
    out.print(_jspx_html_data[48]);
    // Literal parameter names placed into the page text.
    out.print("roleId");
    out.print(_jspx_html_data[49]);
    out.print("orgEntityId");
    out.print(_jspx_html_data[50]);
    out.print(UIUtil.toHTML((String) globalRS.get("userGeneralRoles")));
    out.print(_jspx_html_data[51]);
    out.print(UIUtil.toHTML((String) globalRS.get("addRoleText")));
    out.print(_jspx_html_data[52]);
    out.print(UIUtil.toHTML((String) globalRS.get("userAdminFindOrg")));
    out.print(_jspx_html_data[53]);
    out.print(UIUtil.toHTML((String) commonRS.get("memberGroupTopOrg")));
    out.print(_jspx_html_data[54]);

		// One option per managed organization: its id, then its HTML-escaped name.
		for (int f0=0; f0<roleOrg.length; f0++) { 

    out.print(_jspx_html_data[55]);
    out.print(roleOrg[f0][0]);
    out.print(_jspx_html_data[56]);
    out.print(UIUtil.toHTML(roleOrg[f0][1]));
    out.print(_jspx_html_data[57]);
}
    out.print(_jspx_html_data[58]);
    out.print(UIUtil.toHTML((String) commonRS.get("memberGroupRole")));
    out.print(_jspx_html_data[59]);

		// One option per role the parent organization offers, in getRoles order.
		for (int f0=0; f0<possibleRoles.length; f0++) { 

    out.print(_jspx_html_data[60]);
    out.print(possibleRoles[f0][0]);
    out.print(_jspx_html_data[61]);
    out.print(possibleRoles[f0][1]);
    out.print(_jspx_html_data[62]);
}
    out.print(_jspx_html_data[63]);
    out.print(UIUtil.toHTML((String) commonRS.get("addRole")));
    out.print(_jspx_html_data[64]);
    out.print(UIUtil.toHTML((String) commonRS.get("userGeneralAssignedRoles")));
    out.print(_jspx_html_data[65]);
    out.print(UIUtil.toHTML((String) commonRS.get("removeRole")));
    out.print(_jspx_html_data[66]);

}
  catch (Exception _ex) {
          // Discards unflushed output so a partial page is not sent ahead of the error handling.
          if (out != null && out.getBufferSize() != 0) out.clearBuffer();
          // With no page context there is no handler, so the error is rethrown to the container.
          if (pageContext == null) throw new ServletException(_ex);
          pageContext.handlePageException(_ex);
  }
  catch (Throwable _ex) {
          if (out != null && out.getBufferSize() != 0) out.clearBuffer();
          if (pageContext == null) throw new ServletException(_ex);
          // Errors are rewrapped as a new Exception that carries only the message.
          pageContext.handlePageException(new Exception(_ex.getMessage()));
  }
  finally {
      // Runs on every path, so the buffer is always flushed and the page context returned to the
      // factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }

  /**
   * Static, so these flags are shared by every instance of the class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * The checked flag is set before the parameter is read, so the lookup happens once per class. A
   * value of "true", in any letter case, sets throwException to false.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;

    checkedAttributeIgnoreException = true;
    String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (value != null && value.toLowerCase().equals("true")) {
      throwException = false;
    }
  }



}
