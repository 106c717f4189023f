/*
 * Renders a page where the current user picks member groups for another member, who is named by
 * the memberId request parameter. On first use, _jspx_init loads the page's static text blocks,
 * and _jspService prints them in a fixed order, so the init must finish before any print. The page
 * first makes sure two beans exist in request scope and sets no-cache headers. It then collects
 * the member groups of the organizations returned for the current user and writes them as script
 * array assignments, split into groups the member already belongs to and groups still available.
 * Labels come from a locale-specific resource table.
 */
package tools.buyerconsole;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.MemberGroupMemberDataBean;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;
import com.ibm.commerce.user.objects.MemberGroupAccessBean;
import com.ibm.commerce.user.objects.MemberGroupMemberAccessBean;
import com.ibm.commerce.user.objects.OrganizationAccessBean;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class _BuyUserMbrGrp_jsp_0 extends HttpJspBase{

	/**
	 * Reads the jsp.repeatTag.ignoreException init parameter at most once per class, because the
	 * checked flag is static. Only the value "true", in any letter case, clears throwException;
	 * any other value or a missing parameter leaves it true.
	 */
	private void setBooleanIgnoreException() {
		if (checkedAttributeIgnoreException) {
			return; // already checked
		}

		checkedAttributeIgnoreException = true;
		String t = ((HttpJspBase) this).getServletConfig()
			.getInitParameter("jsp.repeatTag.ignoreException");
		if (t != null && t.toLowerCase().equals("true")) {
			throwException = false;
		}
	return;
	}

	/**
	 * Shared by all instances and null until _jspx_init fills it, so every index printed below
	 * must exist in the loaded array.
	 */
	static char[][] _jspx_html_data = null;

	final static String fHeader = "";

	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		ServletContext application = null;
		ServletConfig config = null;
		PageContext _jspx_page_context = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;

		setBooleanIgnoreException();

		try {
			// The flag is set only after _jspx_init returns normally, so a failed load throws and
			// is tried again on the next request.
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// Arguments mean no error page URL, no session, an 8192-character buffer and
			// auto-flush.
			pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();
			_jspx_out = out;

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
			{
				com.ibm.commerce.user.beans.MemberGroupDataBean instanceID = null;
				int iobjId = 0;

				// Locking the request makes the lookup and the store one step for this request.
				// iobjId becomes 1 only when the bean was created here, and only then is block 16
				// printed.
				synchronized (request) {
					instanceID = (com.ibm.commerce.user.beans.MemberGroupDataBean) _jspx_page_context.getAttribute("memberGroupList", PageContext.REQUEST_SCOPE);
					if (instanceID == null){
						iobjId = 1;
						try {
							instanceID = (com.ibm.commerce.user.beans.MemberGroupDataBean)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.user.beans.MemberGroupDataBean");
						} catch (Exception exc) {
							throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.user.beans.MemberGroupDataBean");
						}
						_jspx_page_context.setAttribute("memberGroupList", instanceID, PageContext.REQUEST_SCOPE);
					}
				}
				if (iobjId==1) {
					out.print(_jspx_html_data[16]);
					
				}
			}
			out.print(_jspx_html_data[17]);
			{
				com.ibm.commerce.user.beans.MemberGroupMemberDataBean instanceID = null;
				int iobjId = 0;

				// Same pattern as above for the memberGroupMemberList bean; block 18 is printed
				// only on fresh creation.
				synchronized (request) {
					instanceID = (com.ibm.commerce.user.beans.MemberGroupMemberDataBean) _jspx_page_context.getAttribute("memberGroupMemberList", PageContext.REQUEST_SCOPE);
					if (instanceID == null){
						iobjId = 1;
						try {
							instanceID = (com.ibm.commerce.user.beans.MemberGroupMemberDataBean)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.user.beans.MemberGroupMemberDataBean");
						} catch (Exception exc) {
							throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.user.beans.MemberGroupMemberDataBean");
						}
						_jspx_page_context.setAttribute("memberGroupMemberList", instanceID, PageContext.REQUEST_SCOPE);
					}
				}
				if (iobjId==1) {
					out.print(_jspx_html_data[18]);
					
				}
			}
			out.print(_jspx_html_data[19]);
			out.print(_jspx_html_data[20]);
			out.print(_jspx_html_data[21]);
			out.print(_jspx_html_data[22]);
			response.setContentType("text/html;charset=UTF-8");
			out.print(_jspx_html_data[23]);
// These three headers, together with an Expires date of 0, ask browsers and proxies not to cache
// the page.
response.setHeader("Pragma","No-cache");
			out.print(_jspx_html_data[24]);
response.setDateHeader("Expires",0);
			out.print(_jspx_html_data[25]);
response.setHeader("Cache-Control","no-cache");
			out.print(_jspx_html_data[26]);
			out.print(_jspx_html_data[27]);
			out.print(_jspx_html_data[28]);

	// Expects the CommandContext as a request attribute. If it is absent, the next line throws,
	// and the outer catch hands the error to handlePageException.
	CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
	Locale jLocale = (Locale)cmdContext.getLocale();

			out.print(_jspx_html_data[29]);
	Hashtable rs = (Hashtable)ResourceDirectory.lookup("buyerconsole.BuyAdminConsoleNLS", jLocale);
	if (rs == null) {
		System.out.println("!!!! RS is null");
	}
	// userIds is the member being edited. mbr is keyed on it, while mbr2 below is keyed on the
	// signed-in user's id taken from the command context.
	String userIds = request.getParameter("memberId");;
        UserRegistrationDataBean mbr = new UserRegistrationDataBean(); 
        mbr.setDataBeanKeyMemberId(userIds);
    	mbr.setCommandContext(cmdContext);
    	mbr.populate();
			
		Long userId = cmdContext.getUserId();
		UserRegistrationDataBean mbr2 = new UserRegistrationDataBean();
    	mbr2.setDataBeanKeyMemberId(userId.toString());
		mbr2.setCommandContext(cmdContext);
		mbr2.populate();
		
		// The organizations returned for the signed-in user decide which groups can appear on the
		// page.
		Vector organizations = mbr2.getOrgEntityUserAdmin();
	
	Vector userAdminMemberGroups = new Vector();
	Vector mbrGrpDisplayNames     = new Vector();
	
	// Builds two parallel vectors, so a group and its organization name share an index. For
	// example, organization A owning groups g1 and g2 gives [g1, g2] and [A, A].
	for(int m = 0; m<organizations.size(); m++){
OrganizationAccessBean object = (OrganizationAccessBean)organizations.elementAt(m);
		MemberGroupAccessBean mgac=new MemberGroupAccessBean();
		
		for (Enumeration e = mgac.findByMember(new java.lang.Long(object.getOrganizationId())); e.hasMoreElements();) {
			MemberGroupAccessBean member=(MemberGroupAccessBean)e.nextElement();
			userAdminMemberGroups.addElement(member);
			mbrGrpDisplayNames.addElement(object.getOrganizationName());
		}
	}
	
	//	Beginning of code for Organization group	
	int mbrGrpSize=0;
	if(userAdminMemberGroups!=null){
		mbrGrpSize=userAdminMemberGroups.size();
	}
	// Each row holds the group id and a label of the form "groupName - orgName". With no
	// organizations, the array has zero rows.
	String mbrGrpArray[][]= new String[mbrGrpSize][2];
	if(userAdminMemberGroups!=null){
		for(int n=0; n<userAdminMemberGroups.size(); n++){
			MemberGroupAccessBean object = (MemberGroupAccessBean)userAdminMemberGroups.elementAt(n);
			mbrGrpArray[n][0]=object.getMbrGrpId();
			mbrGrpArray[n][1]=object.getMbrGrpName()+" - "+(String)mbrGrpDisplayNames.elementAt(n);
			
		}
	}
	// 	End of code
	String userMGArray[]=new String[0];
	// Collects the ids of the groups the edited member already belongs to. Any failure, such as a
	// missing or non-numeric memberId making the Long constructor throw, leaves the array empty,
	// and then every group is written as available.
	try {
		MemberGroupMemberDataBean userMemberGrpDB = new MemberGroupMemberDataBean();
		Vector v = new Vector();
		try {
			Enumeration e = userMemberGrpDB.findByMember(new java.lang.Long(userIds));
			while (e.hasMoreElements()) 
			{
				MemberGroupMemberAccessBean member = (MemberGroupMemberAccessBean) e.nextElement();
				v.addElement(member);
			}

			userMGArray=new String[v.size()];
			for(int i1 = 0; i1<v.size(); i1++){
				MemberGroupMemberAccessBean object = (MemberGroupMemberAccessBean)v.elementAt(i1);
				userMGArray[i1]=object.getMbrGrpId();
			}					
		}
		catch (Exception ex){ userMGArray=new String[0]; }
	}
	catch (Exception e) {
		
	}

			out.print(_jspx_html_data[30]);
			out.print( "" );
			out.print(_jspx_html_data[31]);
			out.print(UIUtil.getCSSFile(cmdContext.getLocale()));
			out.print(_jspx_html_data[32]);
			out.print(UIUtil.toHTML((String)(rs.get("userGeneralMbrGrp"))));
			out.print(_jspx_html_data[33]);
			
	//	Beginning of code for groups that the user belongs	
	int groupsTotal=0;
	// Splits the groups: a match is written at UserMGArray[j], using its position in the member's
	// own list. Otherwise it goes to MGArray[i2-groupsTotal], which keeps that array dense.
	// Example: group ids [10, 20, 30] with the member in [20] give MGArray[0]=10,
	// UserMGArray[0]=20 and MGArray[1]=30.
	for(int i2 = 0; i2<mbrGrpArray.length; i2++){
		boolean flag = true;
		for(int j = 0; j<userMGArray.length; j++){
			if(userMGArray[j].equals(mbrGrpArray[i2][0])){
				// The member group is one of the user's groups already (remove from left list)
				out.println("UserMGArray["+j+"] = new Array();");
				out.println("UserMGArray["+j+"].mbrgrpId ='"+mbrGrpArray[i2][0]+"';");
				out.println("UserMGArray["+j+"].name ='"+UIUtil.toJavaScript(mbrGrpArray[i2][1])+"';");
				flag = false;
				groupsTotal++;
				// Stops at the first match, so each group is counted in groupsTotal at most once.
				break;
			}
		}
		if(flag){
			out.println("MGArray["+(i2-groupsTotal)+"] = new Array();");
			out.println("MGArray["+(i2-groupsTotal)+"].mbrgrpId ='"+mbrGrpArray[i2][0]+"';");
			out.println("MGArray["+(i2-groupsTotal)+"].name ='"+UIUtil.toJavaScript(mbrGrpArray[i2][1])+"';");
		}
	}
	// 	End of code

			out.print(_jspx_html_data[34]);
			out.print( "userIds" );
			out.print(_jspx_html_data[35]);
			// String.valueOf prints "null" when the memberId parameter is absent.
			out.print( UIUtil.toHTML(String.valueOf(userIds)) );
			out.print(_jspx_html_data[36]);
			out.print( "segmentId" );
			out.print(_jspx_html_data[37]);
			out.print(UIUtil.toHTML((String)(rs.get("userGeneralMbrGrp"))));
			out.print(_jspx_html_data[38]);
			out.print(UIUtil.toHTML((String)(rs.get("userGeneralMbrGrp"))));
			out.print(_jspx_html_data[39]);
			out.print(UIUtil.toHTML((String)(rs.get("userSelectedMemberGroup"))));
			out.print(_jspx_html_data[40]);
			out.print(UIUtil.toHTML((String)(rs.get("userAvailableMemberGroup"))));
			out.print(_jspx_html_data[41]);
			out.print(UIUtil.toHTML((String)(rs.get("accessGroupButtonAdd"))));
			out.print(_jspx_html_data[42]);
			out.print(UIUtil.toHTML((String)(rs.get("accessGroupButtonRemove"))));
			out.print(_jspx_html_data[43]);
		}
		catch(Exception ex) {
			// Discards buffered output before the error is handled, but only when the writer has a
			// buffer.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext == null) throw new ServletException(ex);
			pageContext.handlePageException(ex);
		}
		catch(Throwable ex) {
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext == null) throw new ServletException(ex);
			// Other throwables are wrapped in a new Exception that keeps only the message.
			pageContext.handlePageException(new Exception(ex.getMessage()));
		}
		finally {
			// Always flushes and returns the page context to the factory, even after an error.
			if (out != null) out.flush();
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}

	/**
	 * Volatile so that the flag written after initialization can be seen by other request threads.
	 */
	private static volatile boolean _jspx_inited = false;
	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;

	/**
	 * Reads one serialized char[][] from a class-path resource beside the class. A missing
	 * resource or a bad stream becomes a JasperException with a fixed message, and the original
	 * cause is not kept.
	 */
	public final void _jspx_init() throws org.apache.jasper.JasperException {
		java.io.ObjectInputStream in = null;
		int size = 0;
		try {
			java.io.InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/buyerconsole/_BuyUserMbrGrp_jsp_0.dat");
			in = new java.io.ObjectInputStream(is);
			_jspx_html_data = (char[][]) in.readObject();

		} catch (Exception e) {
			throw new org.apache.jasper.JasperException("Unable to open data file");
		}
		finally {
			// Closing is best effort: a failure to close is ignored so it cannot hide the outcome
			// of the load.
			if (in != null) {
				try { in.close(); } catch (java.io.IOException ex) {}
			}
		}
	}
}
