/*
 * Renders a footer page by interleaving static HTML fragments with two messages taken from a bean.
 * On the first request _jspService calls _jspx_init, which reads the fragments from a serialized
 * resource into a static array. Each request then gets a page context and looks up or creates two
 * page-scoped beans. It sets the response content type from the data bean and prints fragments 0
 * to 5 with the messages between them. Failures clear buffered output and go to the page context's
 * error handling; the finally block flushes and releases whatever was obtained.
 */
import com.ibm.wca.webeditor.WEDataBean;
import com.ibm.wca.webeditor.WebEditorBean;

import java.beans.Beans;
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

public class _footer_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
{
  /**
   * Fragments in print order, shared by every instance of the class; null until _jspx_init
   * succeeds.
   */
  static char[][] _jspx_html_data = null;

 // loads the static HTML fragments of the page from the serialized data file
 public final void _jspx_init() throws JasperException {
  char[][] data = null;
  ObjectInputStream ois = null;
  int m = 0;
  try {
	ClassLoader cl = this.getClass().getClassLoader();
	// If the resource is absent this stream is null, so the ObjectInputStream constructor fails
	// and the catch below reports it as a JasperException.
	InputStream is = cl.getResourceAsStream("_footer_jsp_0.dat");
  
  ois = new ObjectInputStream (is);
  
  // The resource must hold one serialized char[][]; any other type makes the cast throw, and that
  // is reported the same way.
  data = (char[][]) ois.readObject();
  } catch (Exception ex) {
  	throw new JasperException("Unable to open data file");
  }
  finally	{
  // Close errors are ignored so they cannot replace a successful read or the exception already
  // thrown.
  if (ois != null) 	  	{
  		try { ois.close(); } 
  		catch (IOException ioe) {}
		}
	}
   // Reached only after a full read, so the shared array is never set to a partial result.
   _jspx_html_data = data;
}


/**
 * Volatile, so a thread that sees true also sees the array stored before it; two first requests
 * may both run _jspx_init, which just loads the same data twice.
 */
private static volatile boolean inited = false;
private static boolean checkedAttributeIgnoreException = false;
private static boolean throwException = true;

/**
 * Reads the jsp.repeatTag.ignoreException init parameter once per class; a value of true in any
 * letter case clears throwException.
 */
private void setBooleanIgnoreException(){	if( checkedAttributeIgnoreException )		 return;	 checkedAttributeIgnoreException = true;	 ServletConfig sc = getServletConfig();	 String val = sc.getInitParameter("jsp.repeatTag.ignoreException");	 if ( val != null && val.toLowerCase().equals("true"))		throwException = false;}
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;

	setBooleanIgnoreException();
	

  try {
        // A failed load leaves inited false, so the next request tries again.
        if (!inited) 		{
        		_jspx_init();
        		inited = true;			
   		}
    		
		_jspxFactory = JspFactory.getDefaultFactory();
		((javax.servlet.http.HttpServletResponse)response).setContentType("text/html;charset=Cp1252");
		// Arguments are: no error page URL, a session is required, an 8192-character buffer, and
		// autoflush on.
		pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
		application = pageContext.getServletContext();
		config = pageContext.getServletConfig();
		session = pageContext.getSession();
		out = pageContext.getOut();
		_jspx_out = out;

    out.print( _jspx_html_data[0] );

  // look up the page-scoped bean, creating it on first use
  WebEditorBean bean2 = null;
  // The attribute is page-scoped, so each request gets a new page context and creates a new bean
  // here.
  synchronized (pageContext) 
  {
        bean2 = (WebEditorBean) pageContext.getAttribute("bean2", PageContext.PAGE_SCOPE);
        if (bean2 == null) {
      		try 
        	{
        		// Beans.instantiate uses this page's class loader and either deserializes a saved
        		// bean or calls the no-argument constructor.
        		bean2 = (WebEditorBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.wca.webeditor.WebEditorBean");
        	}
        	catch (Exception exc)
        	{
        		throw new ServletException(" Cannot create bean of class com.ibm.wca.webeditor.WebEditorBean");
        	}
        	pageContext.setAttribute("bean2", bean2, PageContext.PAGE_SCOPE);
        }
  }

    out.print( _jspx_html_data[1] );

  WEDataBean bean3 = null;
  synchronized (pageContext) 
  {
        bean3 = (WEDataBean) pageContext.getAttribute("bean3", PageContext.PAGE_SCOPE);
        if (bean3 == null) {
      		try 
        	{
        		bean3 = (WEDataBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.wca.webeditor.WEDataBean");
        	}
        	catch (Exception exc)
        	{
        		throw new ServletException(" Cannot create bean of class com.ibm.wca.webeditor.WEDataBean");
        	}
        	pageContext.setAttribute("bean3", bean3, PageContext.PAGE_SCOPE);
        }
  }

    out.print( _jspx_html_data[2] );
    
    // Replaces the content type set when the page context was created.
    response.setContentType(bean3.getContentType());

    out.print( _jspx_html_data[3] );
    out.print(bean2.getMsg("JSP_FOOTER_TITLE"));
    out.print( _jspx_html_data[4] );
    out.print(bean2.getMsg("JSP_FOOTER_BODY"));
    out.print( _jspx_html_data[5] );

  } catch (Exception ex) {
   // clear what was buffered so far before the error page is shown
   if(out != null && out.getBufferSize() != 0) out.clearBuffer();
   
   // Without a page context there is no error page handling, so the exception is wrapped and
   // rethrown to the container.
   if (pageContext == null) throw new ServletException(ex);
   pageContext.handlePageException(ex);
  } catch (Throwable t) {
	if (out != null && out.getBufferSize() != 0) out.clearBuffer();

        // Only the message text of an Error or other throwable is kept, in a plain Exception
        // handed to the page context.
        Exception ex = new Exception(t.getMessage());

   if (pageContext == null) throw new ServletException(t);
   pageContext.handlePageException(ex);
  } finally {
 	// Runs on success and on failure: it flushes the remaining buffer, then returns the page
 	// context to the factory.
 	if (out!= null)	out.flush();
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
}
