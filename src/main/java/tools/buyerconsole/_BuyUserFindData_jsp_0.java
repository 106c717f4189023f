/*
 * Renders a find page listing the roles of one organization. On the first request its static HTML
 * fragments are loaded once from a serialized char[][] resource. Each request then looks up the
 * organization named by the nestOrgId request property and loads a RoleDataBean for each of its
 * role ids. It prints the fixed fragments with localized labels between them, and repeats one
 * fragment group for each role. Errors clear the buffered output and go to the page context's
 * error handling.
 */
package tools.buyerconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.OrgEntityDataBean;
import com.ibm.commerce.user.beans.RoleDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _BuyUserFindData_jsp_0 extends HttpJspBase {
	/**
	 * Fragment text shared by all requests; it stays null until _jspx_init has read the data file.
	 */
	static char[][] _jspx_html_data = null;

	static final String fHeader = "";
	/**
	 * Becomes true only after a successful load, so a failed load is tried again on the next
	 * request.
	 */
	private static volatile boolean _jspx_inited = false;

	private static boolean checkedAttributeIgnoreException = false;
	/**
	 * Becomes false only when the jsp.repeatTag.ignoreException init parameter equals "true",
	 * ignoring case.
	 */
	private static boolean throwException = true;

	// Loads the static page fragments from the serialized data file next to this class.
	public final void _jspx_init() throws JasperException {
		ObjectInputStream _jspx_objin = null;

		try {
			InputStream is = getClass().getClassLoader().getResourceAsStream(
					"tools/buyerconsole/_BuyUserFindData_jsp_0.dat");

			_jspx_objin = new ObjectInputStream(is);
			_jspx_html_data = (char[][]) _jspx_objin.readObject();
		} catch (Exception e) {
			// Every load failure, including a missing resource or a payload that is not a
			// char[][], is reported as this one exception, without its cause.
			throw new JasperException("Unable to open data file");
		} finally {
			if (_jspx_objin != null)
				try {
					_jspx_objin.close();
				} catch (IOException ex) {
				}
		}
	}

	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws java.io.IOException,
			ServletException {
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		JspWriter out = null;

		// Runs outside the try block, so anything it throws bypasses the error handling below.
		setBooleanIgnoreException();

		try {
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			pageContext = _jspxFactory.getPageContext(this, request,
					response, "", false, 8192, true);
			pageContext.getServletContext();
			pageContext.getServletConfig();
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
			// Headers set between fragments reach the client only while the 8192-character buffer
			// has not been flushed.
			response.setContentType("text/html;charset=UTF-8");
			out.print(_jspx_html_data[22]);
			response.setHeader("Pragma", "No-cache");
			out.print(_jspx_html_data[23]);
			response.setDateHeader("Expires", 0);
			out.print(_jspx_html_data[24]);
			response.setHeader("Cache-Control", "no-cache");
			out.print(_jspx_html_data[25]);
			out.print(_jspx_html_data[26]);
			out.print(_jspx_html_data[27]);

        // Must already be stored on the request; the locale and the request properties used below
        // come from it.
        CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");

  	Hashtable RS = (java.util.Hashtable) ResourceDirectory.lookup("buyerconsole.BuyAdminConsoleNLS", commandContext.getLocale());

			if (RS == null) {
				System.out.println("!!!! RS is null");
			}

			int roleIndex;
			int roleLength = 0;

			// Read from the command context's request properties, not directly from the HTTP
			// parameters.
			String orgEntityId = commandContext.getRequestProperties()
					.getString("nestOrgId");

			OrgEntityDataBean orgEntity = new OrgEntityDataBean();
			orgEntity.setOrgEntityId(orgEntityId);
			DataBeanManager.activate(orgEntity, request);

			Integer[] roles = orgEntity.getRoles();

			// One row per role: column 0 is the id, column 1 the name, column 2 the description.
			String[][] roleset = new String[roles.length][3];
			for (roleIndex = 0; roleIndex < roles.length; roleIndex++) {
				RoleDataBean role = new RoleDataBean();
				role.setDataBeanKeyRoleId(roles[roleIndex].toString());
				DataBeanManager.activate(role, request);

				roleset[roleIndex][0] = roles[roleIndex].toString();
				roleset[roleIndex][1] = role.getName();
				roleset[roleIndex][2] = role.getDescription();
				// Ends equal to roles.length when there is at least one role and stays 0 for an
				// empty array. For example, three roles give roleLength 3, and rows 0 to 2 are
				// printed below.
				roleLength = roles.length;

			}

			out.print(_jspx_html_data[28]);
			out.print("");
			out.print(_jspx_html_data[29]);
			out.print(UIUtil.getCSSFile(commandContext.getLocale()));
			out.print(_jspx_html_data[30]);

			// HTML-escaped once and written into two places.
			String SumSRMU = UIUtil.toHTML((String) RS.get("find"));

			out.print(SumSRMU);
			out.print(_jspx_html_data[31]);
			out.print(SumSRMU);
			out.print(_jspx_html_data[32]);
			out.print(UIUtil.toHTML((String) RS.get("userAdminFind")));
			out.print(_jspx_html_data[33]);
			out.print(UIUtil
					.toHTML((String) RS.get("AdminConsoleTableSumUserAdminGeneral")));
			out.print(_jspx_html_data[34]);
			out.print(UIUtil.toHTML((String) RS.get("userAdminListLastNameColumn")));
			out.print(_jspx_html_data[35]);
			out.print(UIUtil.toHTML((String) RS.get("userGeneralRoles")));
			out.print(_jspx_html_data[36]);

			// Fragments 37–39 repeat for each role, with its id and name between them; fragment 40
			// follows the whole list.
			for (int i = 0; i < roleLength; i++) {
				out.print(_jspx_html_data[37]);
				out.print(roleset[i][0]);
				out.print(_jspx_html_data[38]);
				out.print(roleset[i][1]);
				out.print(_jspx_html_data[39]);
			}

			out.print(_jspx_html_data[40]);
		} catch (Exception e) {
			// Drops unflushed output so a partial page is not sent before the error is handled.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext == null) throw new ServletException(e);
			pageContext.handlePageException(e);
			return;
		} catch (Throwable e) {
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext == null) throw new ServletException(e);
			// Throwables that are not Exceptions are rewrapped, keeping only their message.
			pageContext.handlePageException(new Exception(e.getMessage()));
			return;
		} finally {
			// Always flushes and releases the page context, even after an error has been handled.
			if (out != null)
				out.flush();
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}

	/**
	 * Reads the init parameter on the first call only; later calls return at once.
	 */
	private void setBooleanIgnoreException() {
		if (checkedAttributeIgnoreException) {
			return;
		}
		checkedAttributeIgnoreException = true;
		String ignoreException = getServletConfig().getInitParameter(
				"jsp.repeatTag.ignoreException");
		if (ignoreException != null
				&& ignoreException.toLowerCase().equals("true")) {
			throwException = false;
		}
	}
}
