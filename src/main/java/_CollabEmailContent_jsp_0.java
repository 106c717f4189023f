/*
 * Writes the body of a collaboration-space invitation. Fixed chunks from _jspx_html_data are
 * interleaved with a plain-text message built from strings in the collabEmail resource bundle and
 * from the csName, csCreator, quickPlaceURL and wcUserId request parameters. _jspx_init must load
 * the chunk array before _jspService indexes it, and the _jspx_inited flag makes it run on the
 * first request. htmlEncode escapes each request value before it reaches the output. The bundle is
 * cached on the request under ResourceText, so other code in the same request shares it.
 */
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;

public class _CollabEmailContent_jsp_0
  extends org.apache.jasper.runtime.HttpJspBase
{
  /**
   * Filled by _jspx_init from the _CollabEmailContent_jsp_0.dat resource; _jspService prints
   * entries 0 through 9, so the array must hold at least ten.
   */
  static char[][]  _jspx_html_data;
  private static volatile boolean _jspx_inited;
  private static boolean _jspx_init_checked;
  private static boolean throwException;

  public _CollabEmailContent_jsp_0() {}

  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream _jspx_in = null;
    int _jspx_count = 0;
    try {
      // getResourceAsStream returns null for a missing resource, which makes the ObjectInputStream
      // constructor throw. That, an unreadable stream and a wrong object type all become the same
      // JasperException, and the cause is dropped.
      _jspx_in = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("_CollabEmailContent_jsp_0.dat"));
      _jspx_html_data = (char[][])_jspx_in.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (_jspx_in != null) {
        try {
          // A failure while closing is ignored, so it cannot undo a successful load.
          _jspx_in.close();
        } catch (IOException ex) {
        }
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object  page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();

    try {
      // _jspx_inited is set only after a successful load, so a failed load is tried again on the
      // next request.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
      out.print(_jspx_html_data[5]);
      out.print(_jspx_html_data[6]);

                        CommandContext cmdCntx = (CommandContext) request.getAttribute("CommandContext");
                        JSPHelper jspHelper = new JSPHelper(request);
                        String csName = jspHelper.getParameter("csName");
                        String csCreator = jspHelper.getParameter("csCreator");
                        String quickPlaceUrl = jspHelper.getParameter("quickPlaceURL");
                        String wcUserId = jspHelper.getParameter("wcUserId");

      out.print(_jspx_html_data[7]);

                        // A missing CommandContext attribute throws here, and the outer catch
                        // handles it, not the inner one further down.
                        Locale locale = ((CommandContext)request.getAttribute("CommandContext")).getLocale();
         		       ResourceBundle rb = (ResourceBundle) request.getAttribute("ResourceText");

       			// Reuses a bundle that earlier code in the request stored; otherwise loads one for
       			// the context locale and stores it for later use.
       			if (rb == null) {
         		        rb = ResourceBundle.getBundle("com/ibm/commerce/collaboration/collabEmail", locale);
                                 request.setAttribute("ResourceText", rb);
	                 }

                        // Build the text: %1 is the creator, %2 the name.
                        String temp = rb.getString("INVITED_BY");
                        // INVITED_BY must contain both %1 and %2. If either is absent, indexOf
                        // gives -1, substring throws, and the outer handler takes over. Example:
                        // "By %1 for %2" with creator "a&b" and name "X" gives "By a&amp;b for X".
                        int x = temp.indexOf("%1");
                        String temp2 = temp.substring(0,x) +htmlEncode(csCreator)+ temp.substring(x+2);
                        int y = temp2.indexOf("%2");
                        temp = temp2.substring(0,y) + htmlEncode(csName) + temp2.substring(y+2);
                        String invitedBy = temp;

      out.print(_jspx_html_data[8]);

 try
 {
   // Sets the content type again, this time to UTF-8, after several chunks have already been
   // written.
   response.setContentType("text/html;charset=UTF-8");
   // A missing key here, such as VISIT or WC_PASSWORD, throws MissingResourceException before
   // anything in this block is printed, so both chunk 9 and the message are skipped.
   StringBuffer message = new StringBuffer()
     .append("---------------------------------------------------------\n")
				.append(rb.getString("INVITATION")+"\n")
     .append("---------------------------------------------------------\n\n\n")
				.append(invitedBy+"\n\n")
     .append(rb.getString("VISIT")+":"+"\n\n")
      	.append(rb.getString("ADDRESS") + ":   ")
				.append(htmlEncode(quickPlaceUrl)+"\n\n")
				.append(rb.getString("PROVIDE")+"\n\n")
     .append(rb.getString("USER_NAME")+":"+"   "+htmlEncode(wcUserId) + "\n")
     .append(rb.getString("PASSWORD") + ":"+"    "+rb.getString("WC_PASSWORD") + "\n");

    out.print(_jspx_html_data[9]);
    out.println(message);

	 } catch (Exception e) {
         	   // Failures in this block are only logged to standard output; the page still
         	   // finishes normally with what it wrote before.
         	   System.out.println("Exception "+ e);

 }
}
catch (Exception ex) {
  // Discards unflushed output, then forwards the error through the page context. If no page
  // context exists yet, it throws ServletException.
  if (out != null && out.getBufferSize() != 0)
    out.clearBuffer();
  if (pageContext == null) throw new ServletException(ex);
  pageContext.handlePageException(ex);
} catch (Throwable ex) {
  if (out != null && out.getBufferSize() != 0)
    out.clearBuffer();
  if (pageContext == null) throw new ServletException(ex);
  // A non-Exception throwable is passed on as a new Exception carrying only its message.
  pageContext.handlePageException(new Exception(ex.getMessage()));
} finally {
  if (out != null)
    out.flush();
  // Runs on every exit path: flushes what is left, then releases the page context when the factory
  // was obtained.
  if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}

  }

  /**
   * Escapes the five HTML-special characters, e.g. a<b becomes a&lt;b. Null input returns null,
   * which string concatenation then renders as "null".
   */
  private static String htmlEncode(String s) {
    if (s == null)
      return null;
    // Starts at the input length and grows as escapes add characters, so "&" alone becomes the
    // five characters "&amp;".
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Reads jsp.repeatTag.ignoreException once per class and clears throwException when it equals
   * true, ignoring case.
   */
  private void setBooleanIgnoreException() {
    if (_jspx_init_checked)
      return;
    _jspx_init_checked = true;
    String temp = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (temp != null && temp.toLowerCase().equals("true"))
      throwException = false;
  }

  static {
    _jspx_html_data = null;
    _jspx_inited = false;
    _jspx_init_checked = false;
    throwException = true;
  }
}
