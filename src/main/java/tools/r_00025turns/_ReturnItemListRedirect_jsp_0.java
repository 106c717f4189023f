/*
 * Renders a page from static fragments and inserts the "returnId" request parameter, HTML-escaped,
 * between the last two fragments. It uses the same one-time fragment loading, no-cache headers and
 * error handling as the kit details page.
 */
package tools.r_00025turns;

import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnItemListRedirect_jsp_0 extends HttpJspBase
{
  // Static page fragments, loaded from the serialized .dat resource
  static char _jspx_html_data[][] = null;
  static final String fHeader = "";
  /**
   * Set only after a successful _jspx_init, so a failed load is retried on the next request.
   */
  private static volatile boolean _jspx_inited;
  private static boolean checkedAttributeIgnoreException;
  private static boolean throwException = true;

  /**
   * Deserializes the fragment array from the classpath; a missing resource or a bad read becomes a
   * JasperException.
   */
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream ois = null;
    int pos = 0;
    try
    {
      InputStream is = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemListRedirect_jsp_0.dat");
      ois = new ObjectInputStream(is);
      _jspx_html_data = (char[][])ois.readObject();
    }
    catch (Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (ois != null)
        try {
          ois.close();
        }
        catch (IOException localIOException)
        {
        }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();
    try
    {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, an 8192-character buffer, autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);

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
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[6]);
      // The headers work because the preceding fragments are still buffered and the response is
      // uncommitted.
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[7]);
      response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[8]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[9]);
      out.print(_jspx_html_data[10]);
      out.print(_jspx_html_data[11]);


      JSPHelper jspHelper = new JSPHelper(request);
      String returnId = jspHelper.getParameter("returnId");
      // A missing parameter becomes the empty string, so toHTML receives "" rather than null and
      // the page gets an empty value.
      if (returnId == null)
        returnId = "";

      out.print(_jspx_html_data[12]);
      out.print(UIUtil.toHTML(returnId));
      out.print(_jspx_html_data[13]);
    }
    catch (Exception e)
    {
      if ((out != null) && (out.getBufferSize() != 0)) out.clearBuffer();
      // Checked first because handlePageException needs a live page context; without one, the
      // error is wrapped in a ServletException.
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    }
    catch (Throwable e)
    {
      if ((out != null) && (out.getBufferSize() != 0)) out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // A non-Exception throwable reaches the handler as a plain Exception that keeps only its
      // message.
      pageContext.handlePageException((Exception)new Exception(e.getMessage()));
    }
    finally
    {
      // Always flushes remaining output and releases the page context, whether the request
      // succeeded or failed.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads "jsp.repeatTag.ignoreException" once; only a case-insensitive "true" turns
   * throwException off.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;

    checkedAttributeIgnoreException = true;

    String ie = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((ie != null) && (ie.toLowerCase().equals("true")))
      throwException = false;
  }
}
