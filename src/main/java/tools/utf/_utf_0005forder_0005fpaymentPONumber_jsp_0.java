package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005forder_0005fpaymentPONumber_jsp_0 extends HttpJspBase {

  static char [][] _jspx_html_data = null;
  static final String fHeader ="";
 
  public final void _jspx_init()
    throws org.apache.jasper.JasperException
  {
    java.io.ObjectInputStream in = null;
    try{
      ClassLoader cl = (ClassLoader) getClass().getClassLoader();
      in = new java.io.ObjectInputStream(cl.getResourceAsStream("tools/utf/_utf_0005forder_0005fpaymentPONumber_jsp_0.dat"));
      _jspx_html_data = (char[][])in.readObject();
    } catch (Exception e) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
      if( in != null ) {
        try { in.close(); } catch( java.io.IOException ex ) {}
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory factory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    setBooleanIgnoreException();
    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      factory = JspFactory.getDefaultFactory();
      response.setContentType( "text/html;charset=Cp1252" );
      pageContext = factory.getPageContext(this, request, response,
                         "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();


      out.write(_jspx_html_data[0]);
      out.write(_jspx_html_data[1]);
      out.write(_jspx_html_data[2]);
      out.write(_jspx_html_data[3]);
      out.write(_jspx_html_data[4]);
      out.write(_jspx_html_data[5]);
      out.write(_jspx_html_data[6]);
      out.write(_jspx_html_data[7]);
      out.write(_jspx_html_data[8]);
      response.setContentType( "text/html;charset=UTF-8" );
      out.write(_jspx_html_data[9]);
      response.setHeader( "Pragma","No-cache");
      out.write(_jspx_html_data[10]);
      response.setDateHeader( "Expires", 0);
      out.write(_jspx_html_data[11]);
      response.setHeader( "Cache-Control","no-cache");
      out.write(_jspx_html_data[12]);
      out.write(_jspx_html_data[13]);
      out.write(_jspx_html_data[14]);

 /*
		* The CommandContext object carries the request's context.
		* Here it is used to retrieve the user's locale so that the correct
		* resource file can be loaded.
		*/
		CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
		Locale locale = cmdContext.getLocale();

		/*
		 * The ResourceDirectory object is a container class for 
		 * resources.  
		 * Use the ResourceDirectory to load the appropriate resource file.
		 */
		Hashtable resource = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);
		
		/*
		 * Use the JSPHelper object as a convenient way to retrieve 
		 * parameters from either a URL or a Form post.
		 * JSPHelper has a convenient method, getParameter() which accepts one argument, a String containing the 
		 * name of the parameter to retrieve.  If the parameter is included in the request (given either by URL or a Form post), 
		 * JSPHelper.getParameter() returns 
		 * the value of the parameter, which is a String.
		 */
    JSPHelper jspHelper                 = new JSPHelper(request);
    String responseId                   = jspHelper.getParameter("responseId");

		
      out.write(_jspx_html_data[15]);
      out.print(resource.get("paymentPONumberTitle"));
      out.write(_jspx_html_data[16]);
      out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(locale));
      out.write(_jspx_html_data[17]);
      out.print(resource.get("paymentPONumber"));
      out.write(_jspx_html_data[18]);
      out.print(responseId == null ? null : com.ibm.commerce.tools.util.UIUtil.toJavaScript(responseId));
      out.write(_jspx_html_data[19]);
    }
    catch( Exception e ) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      return;
    }
    catch( Throwable e ) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(new Exception(e.getMessage()));
      return;
    }
    finally {
     if (out != null) out.flush();
      if (factory != null) factory.releasePageContext(pageContext);
    }
  }

  private static volatile boolean _jspx_inited = false;
  
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
  private void setBooleanIgnoreException(){
    if (checkedAttributeIgnoreException==true)
      return;

    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if(ignoreException!=null && ignoreException.toLowerCase().equals("true"))
      throwException=false;
  }
}
