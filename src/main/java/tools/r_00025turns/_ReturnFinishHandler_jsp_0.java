/*
 * Writes the finish messages for a return, using the return id and NLS table that
 * ReturnCreditMethod stores as request attributes before it includes this page. Each NLS text and
 * the return id are JavaScript-escaped and placed between fragments read once from a serialized
 * resource by _jspx_init. Unlike the other pages here, it asks the page context for a session.
 */
package tools.r_00025turns;

import com.ibm.commerce.tools.util.UIUtil;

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

public class _ReturnFinishHandler_jsp_0 extends HttpJspBase
{

  /**
   * Fragment array shared by all requests; indexes 0 to 12 are printed in order.
   */
  static char[][] _jspx_html_data = null;

/**
 * Loads the fragments from this class's .dat resource; any failure becomes a JasperException, and
 * close errors are ignored.
 */
public final void _jspx_init() throws JasperException
  {
    ObjectInputStream in = null;
    int arrayLength = 0;
    try
    {
      InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnFinishHandler_jsp_0.dat");
      in = new ObjectInputStream(is);
      _jspx_html_data = (char[][])in.readObject();
    }
    catch (Exception e)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
        }
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory factory = null;
    PageContext context = null;
    Object _jspPage = null;
    Object session = null;
    Object config = null;
    JspWriter out = null;
    _ReturnFinishHandler_jsp_0 page = this;
    Object exception = null;

    setBooleanIgnoreException();
    try
    {
      if(!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The true argument requests a session, and getSession is then called; ReturnCreditMethod,
      // ReturnExceptionRedirect and ReturnItemAddCommentRedirect pass false.
      context = factory.getPageContext(this, request, response, "", true, 8192, true);
      context.getServletContext();
      context.getServletConfig();
      context.getSession();
      out = context.getOut();

      out.print(_jspx_html_data[0]);

      out.print(_jspx_html_data[1]);

      out.print(_jspx_html_data[2]);

	// Both attributes come from the including page; without returnsNLS the get calls below throw,
	// and the outer catch handles it.
	Hashtable returnsNLS = (Hashtable)request.getAttribute("returnsNLS");
	String returnId = (String)request.getAttribute("returnId");
	// A null id is left as is and prints as the text null.
	if (returnId != null) {
		returnId = UIUtil.toJavaScript(returnId);
	}
      
      out.print(_jspx_html_data[3]);
      // The five messages are looked up by key; a key missing from the table gives null to
      // UIUtil.toJavaScript.
      out.print(UIUtil.toJavaScript((String)returnsNLS.get("finishApprovedMsg")) );
      out.print(_jspx_html_data[4]);
      // The escaped return id is printed four times, after the approved and not-approved messages
      // of each pair.
      out.print(returnId);
      out.print(_jspx_html_data[5]);
      out.print(UIUtil.toJavaScript((String)returnsNLS.get("finishNotApprovedMsg")) );
      out.print(_jspx_html_data[6]);
      out.print(returnId);
      out.print(_jspx_html_data[7]);
      out.print(UIUtil.toJavaScript((String)returnsNLS.get("finishRmaExpiredMsg")) );
      out.print(_jspx_html_data[8]);
      out.print(UIUtil.toJavaScript((String)returnsNLS.get("okApprovedMsg")) );
      out.print(_jspx_html_data[9]);
      out.print(returnId);
      out.print(_jspx_html_data[10]);
      out.print(UIUtil.toJavaScript((String)returnsNLS.get("okNotApprovedMsg")) );
      out.print(_jspx_html_data[11]);
      out.print(returnId);
      out.print(_jspx_html_data[12]);

    }
    catch (Exception ex) {
      // Output already buffered is dropped; if setup failed before the page context existed, the
      // error is rethrown as a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (context == null) throw new ServletException(ex);
      context.handlePageException(ex);
    }
    catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (context == null) throw new ServletException(t);
      context.handlePageException(new Exception(t.getMessage()));
    }
    finally {
      if (out != null)
        out.flush();
      if (factory != null) factory.releasePageContext(context);
    }
  }
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Reads jsp.repeatTag.ignoreException once per class; a case-insensitive "true" sets
   * throwException to false.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String _jspx_ignoreExceptionStr = ((HttpJspBase)this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (_jspx_ignoreExceptionStr != null && _jspx_ignoreExceptionStr.toLowerCase().equals("true"))
      throwException = false;
  }
}
