/*
 * Shows an error reported to the returns tool. It activates an ErrorDataBean from the request,
 * picks the message to display, and writes that message, the originating command and a redirect
 * URL between fixed markup fragments. The fragments are loaded once from a serialized resource by
 * _jspx_init. Failures anywhere in the body reach the outer handler, which clears buffered output
 * and passes the error to the page context.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnExceptionRedirect_jsp_0 extends HttpJspBase
{

  /**
   * Fragment array shared by all requests; _jspService prints indexes 0 to 27 in order.
   */
  static char[][] _jspx_html_data = null;

/**
 * Loads the fragments from this class's .dat resource; any read failure becomes a JasperException,
 * and close errors are ignored.
 */
public final void _jspx_init() throws JasperException
  {
    ObjectInputStream in = null;
    int arrayLength = 0;
    try
    {
      InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnExceptionRedirect_jsp_0.dat");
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

  static final String fHeader = "";

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory factory = null;
    PageContext context = null;
    Object _jspPage = null;
    Object session = null;
    JspWriter out = null;
    _ReturnExceptionRedirect_jsp_0 page = this;
    Object exception = null;

    setBooleanIgnoreException();
    try
    {
      // Fragments load on the first request that finds the flag unset.
      if(!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      context = factory.getPageContext(this, request, response, "", false, 8192, true);
      context.getServletContext();
      context.getServletConfig();
      out = context.getOut();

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

// %% PRINT HEADER
      response.setContentType("text/html;charset=UTF-8");
      
      out.print(_jspx_html_data[14]);

        	// These three headers keep browsers and proxies from caching the error page; an
        	// Expires date of 0 is already past.
        	response.setHeader("Pragma", "No-cache");
      
      out.print(_jspx_html_data[15]);

        	response.setDateHeader ("Expires", 0);
      
      out.print(_jspx_html_data[16]);

       	response.setHeader("Cache-Control", "no-cache"); 
      
      out.print(_jspx_html_data[17]);

      
      out.print(_jspx_html_data[18]);

      
// %% END PRINT HEADER
      
      out.print(_jspx_html_data[19]);

        ErrorDataBean errBean = new ErrorDataBean();
        DataBeanManager.activate(errBean, request);
		String originalErrorMessage = errBean.getMessageKey();
        String errorMessage="";
        String exceptionMessage;
 		// type 2 is a system message
 		if (errBean.getECMessage().getType() == 2) {
	    		exceptionMessage = errBean.getSystemMessage();
 		} else {
	    		exceptionMessage = errBean.getMessage();
 		}	
 		String originatingCommand = errBean.getOriginatingCommand();
 		if (originatingCommand != null) {
 			// HTML-escaped because the command name is written into the page twice.
 			originatingCommand = UIUtil.toHTML(originatingCommand);
 		}
 		
 		// For the _ERR_GENERIC key, the first message parameter replaces the chosen text. The key
 		// must be non-null and, for this key, the parameters must be a String array with at least
 		// one element; otherwise the outer catch handles the exception.
 		if (originalErrorMessage.equals("_ERR_GENERIC")) {
 			// Generic error, use the first message passed in
 			exceptionMessage = ((String[])errBean.getMessageParam())[0];
 		}
        String redirect_to    = new JSPHelper(request).getParameter("redirecturl");
        if (redirect_to != null) {
        	// Escaped with UIUtil.toJavaScript before it is printed four times below; a missing
        	// parameter stays null and prints as the text null.
        	redirect_to = UIUtil.toJavaScript(redirect_to);
        }
        
      
      out.print(_jspx_html_data[20]);
      // Only the message is escaped here; the command and URL were escaped above.
      out.print(UIUtil.toJavaScript(exceptionMessage)  );
      out.print(_jspx_html_data[21]);
      out.print(originatingCommand);
      out.print(_jspx_html_data[22]);
      out.print(redirect_to);
      out.print(_jspx_html_data[23]);
      out.print(redirect_to);
      out.print(_jspx_html_data[24]);
      out.print(originatingCommand);
      out.print(_jspx_html_data[25]);
      out.print(redirect_to);
      out.print(_jspx_html_data[26]);
      out.print(redirect_to);
      out.print(_jspx_html_data[27]);

    }
    catch (Exception ex) {
      // A null context means setup failed before the page context existed, so the error is
      // rethrown as a ServletException; otherwise buffered output is dropped first.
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
   * Runs once per class: a case-insensitive "true" for jsp.repeatTag.ignoreException sets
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
