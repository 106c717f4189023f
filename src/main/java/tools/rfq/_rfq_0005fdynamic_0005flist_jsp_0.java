/*
 * Serves a page by printing a fixed sequence of stored text chunks with markup from a
 * NewDynamicListBean between them. On the first request, _jspx_init loads the chunk table from a
 * serialized resource that sits beside the class. _jspService then sets no-cache headers and finds
 * or creates the bean in request scope. It hands the bean the request and prints the bean's
 * script, buttons, control panel, form and frameset in a fixed order. Chunks are addressed by
 * index, so the resource's rows must line up with the print calls.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.common.ui.NewDynamicListBean;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fdynamic_0005flist_jsp_0 extends HttpJspBase {

  public _rfq_0005fdynamic_0005flist_jsp_0( ) {
  }

  /**
   * Set only after _jspx_init returns normally, so a failed load is tried again on the next
   * request; volatile lets every request thread see the change.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Expects the resource to hold a single serialized char[][] whose rows _jspService prints by
   * index, 0 to 23. A missing resource, an unreadable stream or an object of another type all end
   * in the same JasperException with a fixed message.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    int nfiles = 0;
    try
    {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fdynamic_0005flist_jsp_0.dat");
      oin = new ObjectInputStream(in);

      _jspx_html_data = (char[][])oin.readObject();

    }
    catch(Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      // oin is still null when opening failed, so only a stream that was actually built gets
      // closed; a close error is swallowed so it cannot replace the load result.
      if (oin != null) {
        try {
          oin.close();
        }
        catch(IOException ex) {}
      }
    }
  }


  /**
   * Shared by all instances and filled once by _jspx_init; it is null until the first load
   * succeeds.
   */
  static char[][] _jspx_html_data = null;


static 	final String fHeader = "";

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    // Called outside the try block, so a failure here leaves _jspService directly instead of going
    // through the page error handling below.
    setBooleanIgnoreException();
    try {
      // Two first requests arriving together can both load; each reads the same resource and
      // simply replaces the table.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, an 8192-character buffer and auto-flush, in the order
      // getPageContext takes them.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();


      out.print( _jspx_html_data[0] );


      out.print( _jspx_html_data[1] );

	 
      out.print( _jspx_html_data[2] );


      out.print( _jspx_html_data[3] );

	
      out.print( _jspx_html_data[4] );


      out.print( _jspx_html_data[5] );

 
      out.print( _jspx_html_data[6] );


      out.print( _jspx_html_data[7] );

      // Replaces the Cp1252 content type set at the start, which is possible only while the
      // buffered output has not yet been flushed and the headers are uncommitted.
      response.setContentType("text/html;charset=UTF-8");

 //--------------------------------------------------------
  //-- Expire the page
  //--------------------------------------------------------

      out.print( _jspx_html_data[8] );

  response.setHeader("Pragma","No-cache");

      out.print( _jspx_html_data[9] );

  // A date of 0 is the start of the epoch, a time already past, so caches treat the page as
  // expired at once.
  response.setDateHeader ("Expires", 0);

      out.print( _jspx_html_data[10] );

  response.setHeader("Cache-Control", "no-cache");

      out.print( _jspx_html_data[11] );

 //--------------------------------------------------------
 //-- Start of "body"

      out.print( _jspx_html_data[12] );


      out.print( _jspx_html_data[13] );

  Object bean = null;
 int status = 0;
 // Scope 2 is request scope: a bean already stored under "list" earlier in the same request is
 // reused, otherwise a new one is created and stored for later readers of that request.
 synchronized (request) {
 bean = (NewDynamicListBean)pageContext.getAttribute("list", 2);
 if(bean == null) {
 status = 1;
 try {
 bean = (NewDynamicListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.tools.common.ui.NewDynamicListBean");
 }
 catch(Exception exception) {
 // Only the class name goes into the message; the cause from Beans.instantiate is not attached.
 throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.tools.common.ui.NewDynamicListBean");
 }
 pageContext.setAttribute("list", bean, 2);
 }
 }

      out.print( _jspx_html_data[14] );


	((NewDynamicListBean)bean).setRequest(request);
	((NewDynamicListBean)bean).setParameters(request);
  	// If the request carries no CommandContext attribute, this throws NullPointerException, which
  	// ends in the catch block below.
  	Locale jLocale = ((CommandContext)request.getAttribute("CommandContext")).getLocale();

      out.print( _jspx_html_data[15] );

	
      // These getters run only after setRequest and setParameters, so they reflect the current
      // request's parameters.
      out.print(((NewDynamicListBean)bean).getUserJSfnc());

      out.print( _jspx_html_data[16] );

      out.print(((NewDynamicListBean)bean).getJSvars());

      out.print( _jspx_html_data[17] );

      out.print(((NewDynamicListBean)bean).getButtons());

      out.print( _jspx_html_data[18] );

      out.print(((NewDynamicListBean)bean).getControlPanel());

      out.print( _jspx_html_data[19] );

      out.print(UIUtil.getCSSFile(jLocale));

      out.print( _jspx_html_data[20] );

      out.print(((NewDynamicListBean)bean).getGeneralForm());

      out.print( _jspx_html_data[21] );

      out.print(((NewDynamicListBean)bean).getFrameset());

      out.print( _jspx_html_data[22] );

      // setJSvars is called last, after the frameset, and its return value is printed like the
      // getters' output.
      out.print(((NewDynamicListBean)bean).setJSvars());

      out.print( _jspx_html_data[23] );

  }
  catch (Exception e) {
      // Drops buffered but unsent output so that the error report is not mixed with a half-written
      // page; a buffer size of 0 means there is nothing to clear.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(e);
      else throw new ServletException(e);
  }
  catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // For a throwable that is not an Exception, only its message is passed on; its type and
      // stack trace are lost.
      if (pageContext != null) pageContext.handlePageException(new Exception(t.getMessage()));
      else throw new ServletException(t);
  }
  finally {
    // Runs on success and on error, so output is flushed and the page context is always given back
    // to the factory.
    if (out != null) out.flush();
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}

  /**
   * Reads the init parameter once per class, because checkedAttributeIgnoreException is static.
   * The check ignores case, so "TRUE" or "true" sets throwException to false, while any other
   * value, or no value, leaves it true.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String ignoreExceptionAttrVal = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreExceptionAttrVal != null) {
      if (ignoreExceptionAttrVal.toLowerCase().equals("true")) {
      	throwException = false;
      }
    }
  }

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

}
