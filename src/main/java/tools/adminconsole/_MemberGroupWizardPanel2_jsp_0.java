/*
 * Renders a form panel for a segment's name and description. Static markup chunks, loaded once
 * from a serialized resource, are written between literal field names, messages from three locale
 * tables and the segmentId request parameter. A blank segmentId adds the name-entry chunks and
 * writes "ownerId"; otherwise segmentId is written after "id". _jspx_init runs under
 * double-checked locking before any chunk is printed. setBooleanIgnoreException reads a servlet
 * init parameter once per class into static flags.
 */
package tools.adminconsole;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.runtime.HttpJspBase;

public class _MemberGroupWizardPanel2_jsp_0 extends HttpJspBase
{

  /**
   * Static markup chunks in print order, loaded by _jspx_init and shared by all requests to this
   * class.
   */
  static char _jspx_html_data[][] = null;
  static final String fHeader = "";
  private static volatile boolean _jspx_inited = false;

  /**
   * Deserializes the chunk array from the classpath resource named after this class. Any failure,
   * including a missing resource or a stored object of the wrong type, becomes a JasperException;
   * the stream is always closed, and a close error is ignored.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException
  {

    java.io.ObjectInputStream ois = null;
    int eIndex = 0;
    try {
      java.io.InputStream is = this.getClass().getClassLoader()
          .getResourceAsStream(
          "tools/adminconsole/_MemberGroupWizardPanel2_jsp_0.dat");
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
      if (!_jspx_inited) {
        // Double-checked locking. The unlocked volatile read is the fast path once loading is
        // done; the second check inside the class lock lets only one thread load the resource.
        synchronized (_MemberGroupWizardPanel2_jsp_0.class) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Asks for no session and an 8192-byte buffer with autoflush.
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
// A CommandContext must be stored under this attribute before this page runs; it provides the
// locale for every table lookup and for the CSS file.
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
Locale jLocale = cmdContext.getLocale();

      out.print(_jspx_html_data[25]);

	Hashtable rsAdminConsole = (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", jLocale);
	
	Hashtable rsOrgMgmt = (Hashtable)ResourceDirectory.lookup("adminconsole.OrgEntityNLS", jLocale);
	
	// A third table, for segment messages; only its nameNotAvailable entry is used.
	Hashtable rsSegment = (Hashtable)ResourceDirectory.lookup("segmentation.resources", jLocale);

	if(rsAdminConsole == null ) System.out.println("!!!! RS is null");

	/* determined the message to send back */
	String aemStr = UIUtil.toJavaScript((String)rsAdminConsole.get("memberGroupGeneralNameEmpty"));
	String amlStr = UIUtil.toJavaScript((String)rsAdminConsole.get("AdminConsoleExceedMaxLength"));
	// Null is turned into "", so the null tests below are never true and only emptiness decides
	// each branch; it also gives the escaping calls a string.
	String segmentId= request.getParameter("segmentId");
	if(segmentId == null)
		segmentId="";

      out.print(_jspx_html_data[26]);
      out.print(UIUtil.toHTML((String)rsAdminConsole.get("memberGroupGeneralIndex")));
      out.print(_jspx_html_data[27]);
      out.print(fHeader);
      out.print(_jspx_html_data[28]);
      out.print(UIUtil.getCSSFile(cmdContext.getLocale()));
      out.print(_jspx_html_data[29]);
      out.print("segmentDetails");
      out.print(_jspx_html_data[30]);
      out.print("segmentName");
      out.print(_jspx_html_data[31]);

			// Here a whitespace-only id counts as blank because of trim, but the test further down
			// checks only for exactly "". For example, "  " gets the name-entry chunks here and
			// twice more, yet takes the else branch there and is written as the "id" value.
			if (segmentId == null || segmentId.trim().length() == 0) { 
      out.print(_jspx_html_data[32]);
      out.print("segmentName");
      out.print(_jspx_html_data[33]);
                          } 
      out.print(_jspx_html_data[34]);
      out.print("description");
      out.print(_jspx_html_data[35]);
      out.print(_jspx_html_data[36]);
 if (segmentId == null || segmentId.trim().length() == 0) { 
      out.print(_jspx_html_data[37]);
 } 
      out.print(_jspx_html_data[38]);
      out.print("segmentExists");
      out.print(_jspx_html_data[39]);
      out.print("segmentExists");
      out.print(_jspx_html_data[40]);
      // Escaped with toJavaScript rather than toHTML, as are aemStr, amlStr and the other values
      // printed after the last branch.
      out.print(UIUtil.toJavaScript((String)rsSegment.get("nameNotAvailable")));
      out.print(_jspx_html_data[41]);
      out.print("segmentDetails");
      out.print(_jspx_html_data[42]);
 if (segmentId == null || segmentId.trim().length() == 0) { 
      out.print(_jspx_html_data[43]);
      out.print("segmentName");
      out.print(_jspx_html_data[44]);
 } 
      out.print(_jspx_html_data[45]);
      out.print("description");
      out.print(_jspx_html_data[46]);
      out.print("usageTypeId");
      out.print(_jspx_html_data[47]);
 // A new segment gets the "ownerId" field; an existing one instead writes "id" followed by the
 // HTML-escaped segmentId.
 if (segmentId == null || segmentId.equals("")) { 
      out.print(_jspx_html_data[48]);
      out.print("ownerId");
      out.print(_jspx_html_data[49]);
 } else{ 
      out.print(_jspx_html_data[50]);
      out.print("id");
      out.print(_jspx_html_data[51]);
      out.print(UIUtil.toHTML(segmentId));
      out.print(_jspx_html_data[52]);
} 
      out.print(_jspx_html_data[53]);
      // aemStr is written once and amlStr twice, each into its own chunk gap.
      out.print(aemStr);
      out.print(_jspx_html_data[54]);
      out.print(amlStr);
      out.print(_jspx_html_data[55]);
      out.print(amlStr);
      out.print(_jspx_html_data[56]);
      // segmentId is written twice more, escaped for JavaScript, around the parent-organization
      // label taken from the organization table.
      out.print(UIUtil.toJavaScript(segmentId));
      out.print(_jspx_html_data[57]);
      out.print(UIUtil.toJavaScript((String)rsOrgMgmt.get("OrgParentOrg")));
      out.print(_jspx_html_data[58]);
      out.print(UIUtil.toJavaScript(segmentId));
      out.print(_jspx_html_data[59]);

    } 
    catch (Exception ex) {
      // Buffered output is discarded before the page exception handling runs. A Throwable that is
      // not an Exception is wrapped, keeping only its message.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer(); pageContext.handlePageException(ex);
  } catch (Throwable t) {
 
      if (out != null && out.getBufferSize() != 0) out.clearBuffer(); pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
 
        /***** release the page context *****/
       if ( out != null )  out.flush();
      // Flushes pending output and returns the page context to the factory, whatever happened
      // above.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
    }
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Does its work only on the first call: only a jsp.repeatTag.ignoreException value equal to
   * "true", in any letter case, clears throwException.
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
