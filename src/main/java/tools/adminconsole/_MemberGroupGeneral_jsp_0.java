/*
 * Renders a member group's general-information page by writing static markup chunks, loaded once
 * from a serialized resource, in a fixed order, with localized labels and per-request values
 * placed between them. _jspService first makes sure _jspx_init has filled the shared
 * _jspx_html_data array. It then gets a page context and writer, and reads the CommandContext
 * request attribute for the locale and the request properties. It activates a MemberGroupDataBean
 * to find the group whose id equals the nestMbrGrpId property, and activates that group's owner to
 * get its name. When that property is non-empty the page shows the group name and parent
 * organization name; otherwise it shows the required-name label instead.
 */
package tools.adminconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.MemberGroupDataBean;
import com.ibm.commerce.user.beans.OrgEntityDataBean;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.runtime.HttpJspBase;

public class _MemberGroupGeneral_jsp_0 extends HttpJspBase
{

  /**
   * Static markup as character chunks, indexed in the exact order _jspService prints them; filled
   * by _jspx_init and shared by every request to this class.
   */
  static char _jspx_html_data[][] = null;
  static final String fHeader = "";
  /**
   * Volatile, so a request thread sees the true value written by another thread once loading has
   * finished.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Deserializes the char[][] from the classpath resource named after this class. Any failure,
   * including a missing resource or a stored object that is not a char[][], becomes a
   * JasperException, so the page stops before printing. The stream is closed in finally, and a
   * close error is ignored.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException
  {

    java.io.ObjectInputStream ois = null;
    int eIndex = 0;
    try {
      java.io.InputStream is = this.getClass().getClassLoader()
          .getResourceAsStream(
          "tools/adminconsole/_MemberGroupGeneral_jsp_0.dat");
      ois = new java.io.ObjectInputStream(is);
      _jspx_html_data = (char[][]) ois.readObject();
    } catch (Exception e) {
      throw new org.apache.jasper.JasperException(
          "Unable to open data file");
    } finally {
      if (ois != null)
        try {
          ois.close();
        } catch (java.io.IOException e) {
        }
    }
  }

  public void _jspService(HttpServletRequest request,
          HttpServletResponse response)
      throws java.io.IOException, ServletException
  {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter out = null;
    java.lang.Object page = this;

    setBooleanIgnoreException();

    try {
      // The flag is set only after _jspx_init returns, so a failed load is tried again by the next
      // request instead of leaving the array unset.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Asks for no session and an 8192-byte buffer with autoflush; every later print goes through
      // the writer taken from this context.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      javax.servlet.ServletContext application = pageContext.getServletContext();
      javax.servlet.ServletConfig config = pageContext.getServletConfig();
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
       response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[19]);
         response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[20]);
         response.setDateHeader("Expires",0);
      out.print(_jspx_html_data[21]);
         response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[22]);
 out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);
// The forwarding code must store a CommandContext under this attribute name; without it getLocale
// fails, and the catch below hands that exception to handlePageException.
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
Locale jLocale = cmdContext.getLocale();

      out.print(_jspx_html_data[25]);

	// Both message tables are chosen by the request locale, and every label is fetched with get
	// and cast to String.
	Hashtable rsAdminConsole = (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", jLocale);
	
	Hashtable rsOrgMgmt = (Hashtable)ResourceDirectory.lookup("adminconsole.OrgEntityNLS", jLocale);

	if(rsAdminConsole == null ) System.out.println("!!!! RS is null");

	/* determined the message to send back */
	String aemStr = UIUtil.toJavaScript((String)rsAdminConsole.get("memberGroupGeneralNameEmpty"));
	String amlStr = UIUtil.toJavaScript((String)rsAdminConsole.get("AdminConsoleExceedMaxLength"));
	// The value may be null or empty; together with the lookup below, it selects which name branch
	// is rendered further down.
	String nestMbrGrpId = cmdContext.getRequestProperties().getString("nestMbrGrpId");

	/*
	 * retrieve member group name and parent organization
	 */
	MemberGroupDataBean mbrGrpBean = new MemberGroupDataBean();
	DataBeanManager.activate( mbrGrpBean, cmdContext );

	String parentOrgName = "";
	String memberGroupName = "";
	// Linear scan over indexes 0 to getSize()-1; the first matching id wins and the loop breaks,
	// so at most one owner bean is activated. For example, with nestMbrGrpId "10" and ids
	// ["5","10"], j=1 matches. If nothing matches, both names keep their "" starting values.
	for (int j=0; j<mbrGrpBean.getSize(); j++){
		if ( mbrGrpBean.getMemberGroupId(j).equals(nestMbrGrpId) ){
			memberGroupName = mbrGrpBean.getName(j);
			OrgEntityDataBean ownerBean = new OrgEntityDataBean();
			// The owner id comes from the same index j as the matched name, so the organization
			// shown belongs to that group.
			ownerBean.setDataBeanKeyMemberId(mbrGrpBean.getOwnerId(j));
			DataBeanManager.activate(ownerBean, cmdContext);
			parentOrgName = ownerBean.getOrgEntityName();
			break;
		}
	}

      out.print(_jspx_html_data[26]);
      // Labels pass through UIUtil.toHTML so their text is escaped before being placed in the
      // markup.
      out.print(UIUtil.toHTML((String)rsAdminConsole.get("memberGroupGeneralIndex")));
      out.print(_jspx_html_data[27]);
      out.print(fHeader);
      out.print(_jspx_html_data[28]);
      out.print(UIUtil.getCSSFile(cmdContext.getLocale()));
      out.print(_jspx_html_data[29]);
      out.print(UIUtil.toHTML((String)rsAdminConsole.get("memberGroupGeneralIndex")));
      out.print(_jspx_html_data[30]);
      out.print(UIUtil.toHTML((String)rsAdminConsole.get("memberGroupGeneralMsg")));
      out.print(_jspx_html_data[31]);
// With a non-empty id, the looked-up group name is written; otherwise the required-name label is
// written in its place.
if ( (nestMbrGrpId != null) && !(nestMbrGrpId.equals("")) ) {
      out.print(_jspx_html_data[32]);
      out.print(UIUtil.toHTML((String)rsAdminConsole.get("memberGroupGeneralName")));
      out.print(_jspx_html_data[33]);
      out.print(UIUtil.toHTML(memberGroupName));
      out.print(_jspx_html_data[34]);
} else {
      out.print(_jspx_html_data[35]);
      out.print(UIUtil.toHTML((String)rsAdminConsole.get("memberGroupGeneralNameReq")));
      out.print(_jspx_html_data[36]);
 }
      out.print(_jspx_html_data[37]);
      out.print(UIUtil.toHTML((String)rsAdminConsole.get("memberGroupGeneralDesc")));
      out.print(_jspx_html_data[38]);
// The parent organization row, labelled from the organization table, is written only for an
// existing group id.
if ( (nestMbrGrpId != null) && !(nestMbrGrpId.equals("")) ) {
	 
      out.print(_jspx_html_data[39]);
      out.print(UIUtil.toHTML((String)rsOrgMgmt.get("OrgEntityGeneralParentOrg")));
      out.print(_jspx_html_data[40]);
      out.print(UIUtil.toHTML(parentOrgName));
      out.print(_jspx_html_data[41]);

}

      out.print(_jspx_html_data[42]);

    } 
    catch (Exception ex) {
      // Buffered output is discarded first so that the error handling does not follow a
      // half-written page. A Throwable that is not an Exception is passed on wrapped, with only
      // its message kept.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer(); pageContext.handlePageException(ex);
  } catch (Throwable t) {
 
      if (out != null && out.getBufferSize() != 0) out.clearBuffer(); pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
 
        /***** release the page context *****/
       if ( out != null )  out.flush();
      // Runs on success and on failure alike: pending output is flushed and the page context is
      // returned to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
    }
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Called on every request, but does its work only on the first: it sets the checked flag and
   * then reads the jsp.repeatTag.ignoreException init parameter. Only a value equal to "true" in
   * any letter case clears throwException.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    javax.servlet.ServletConfig pc = null;
    String ig = null;
    pc = getServletConfig();
    ig = pc.getInitParameter("jsp.repeatTag.ignoreException");
    if (ig != null) {
      if (ig.toLowerCase().equals("true")) throwException = false;
    }
  }

}
