/*
 * Renders a find page for users in the buyer console. The static HTML fragments are deserialized
 * once from a char[][] resource on the first request. Each request then prints them in index
 * order, inserting localized prompts, the stylesheet for the locale, and the logged-in user's id
 * and parent member id. The user comes from the CommandContext stored on the request, and their
 * registration bean is activated before any of its values are printed. Failures clear the buffered
 * output and go to the page context's error handling.
 */
package tools.buyerconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;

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

public class _BuyUserFind_jsp_0 extends HttpJspBase
{

  /**
   * Fragment text shared by all requests; it stays null until _jspx_init succeeds.
   */
  static char[][] _jspx_html_data = null;

  final static String fHeader = "";
  /**
   * Becomes true only after a successful load, so a failed load is tried again on the next
   * request.
   */
  private static volatile boolean _jspx_inited = false;

  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Becomes false only when the jsp.repeatTag.ignoreException init parameter is "true", in any
   * letter case.
   */
  private static boolean throwException = true;



  // Loads the static page fragments from the serialized data file next to this class.
  public final void _jspx_init() throws JasperException {
    ObjectInputStream _jspx_objin = null;

    try
    {
      InputStream is = getClass().getClassLoader().getResourceAsStream("tools/buyerconsole/_BuyUserFind_jsp_0.dat");

      _jspx_objin = new ObjectInputStream(is);
      _jspx_html_data = (char[][]) _jspx_objin.readObject();
    } catch (Exception e) {
      // A missing resource, an unreadable stream or a payload of the wrong type all become this
      // one exception, and the cause is not kept.
      throw new JasperException("Unable to open data file");
    } finally {
      if (_jspx_objin != null)
        try {
          _jspx_objin.close();
        } catch (IOException ex) {
        }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;


    // Runs before the try block, so anything it throws skips the page's error handling.
    setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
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
 // These headers take effect only while the 8192-character buffer has not yet been flushed to the
 // client; an Expires value of 0 is the epoch date.
 response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[22]);
 response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[23]);
 response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[24]);
 response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[25]);
      out.print(_jspx_html_data[26]);
      out.print(_jspx_html_data[27]);
 // Must already be stored as a request attribute; the locale and the user id below both come from
 // it.
 CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
 Hashtable RS = (java.util.Hashtable) ResourceDirectory.lookup("buyerconsole.BuyAdminConsoleNLS", commandContext.getLocale());
   
		if(RS == null)
		{
	   		System.out.println ("!!!! RS is null");
		}
   
   UIUtil.toJavaScript((String) RS.get("AdminConsoleExceedMaxLength"));
   // currentUser is the logged-in user, activated through DataBeanManager with the request so that
   // its parent member id can be printed.
   Long currentUserId = commandContext.getUserId(); 
   UserRegistrationDataBean currentUser = new UserRegistrationDataBean();
   currentUser.setDataBeanKeyMemberId(currentUserId.toString());
   DataBeanManager.activate(currentUser, request);
   // Always empty, so fragments 28 and 29 enclose an empty value.
   String memberId = "";

      out.print(_jspx_html_data[28]);
      out.print(memberId);
      out.print(_jspx_html_data[29]);
      out.print( UIUtil.getCSSFile(commandContext.getLocale()));
      out.print(_jspx_html_data[30]);
      // The find label is HTML-escaped, while the prompts below are JavaScript-escaped;
      // userAdminListPrompt is written twice.
      out.print(UIUtil.toHTML((String) RS.get("find")));
      out.print(_jspx_html_data[31]);
      out.print(UIUtil.toJavaScript((String) RS.get("userAdminListPrompt")));
      out.print(_jspx_html_data[32]);
      out.print(UIUtil.toJavaScript((String) RS.get("administrators")));
      out.print(_jspx_html_data[33]);
      out.print(UIUtil.toJavaScript((String) RS.get("userAdminListPrompt")));
      out.print(_jspx_html_data[34]);
      // The logged-in user's parent member id and user id are the last values written before the
      // final fragment.
      out.print(currentUser.getParentMemberId());
      out.print(_jspx_html_data[35]);
      out.print(currentUserId);
      out.print(_jspx_html_data[36]);
    } catch (Exception e) {
      // Drops unflushed output so a half-rendered page is not sent ahead of the error handling.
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
      // Always flushes and releases the page context, whether or not an error occurred.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  /**
   * Only the first call reads the init parameter; later calls return at once.
   */
  private void setBooleanIgnoreException() {
    if(checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException != null && ignoreException.toLowerCase().equals("true"))
    {
      throwException = false;
    }
  }
}
