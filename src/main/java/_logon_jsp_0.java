/*
 * Renders the logon form. Static fragments, loaded once from a serialized resource, are printed
 * around values from a page-scoped data bean: localized labels, the form post URL, a transaction
 * value and the text of the current exception. Each request creates a new bean and passes it with
 * the request to WEDataBean.activate. It then reads the bean's exception and content type before
 * printing fragments 0 to 13. Fragment loading, error handling and context release use the same
 * first-request init and buffer-clearing steps as the other pages.
 */
import com.ibm.wca.webeditor.WEDataBean;
import com.ibm.wca.webeditor.WebEditorException;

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

public class _logon_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
{
  /**
   * Fragments in print order, shared by all instances; null until _jspx_init completes.
   */
  static char[][] _jspx_html_data = null;

 // loads the static HTML fragments of the page from the serialized data file
 public final void _jspx_init() throws JasperException {
  char[][] data = null;
  ObjectInputStream ois = null;
  int m = 0;
  try {
	ClassLoader cl = this.getClass().getClassLoader();
	// A missing resource leaves this null, and the stream constructor below then fails inside the
	// try.
	InputStream is = cl.getResourceAsStream("_logon_jsp_0.dat");
  
  ois = new ObjectInputStream (is);
  
  // Any failure to read or cast to char[][] becomes the JasperException below.
  data = (char[][]) ois.readObject();
  } catch (Exception ex) {
  	throw new JasperException("Unable to open data file");
  }
  finally	{
  if (ois != null) 	  	{
  		try { ois.close(); } 
  		catch (IOException ioe) {}
		}
	}
   _jspx_html_data = data;
}


/**
 * Volatile so the array stored by _jspx_init is visible to threads that see this flag set.
 */
private static volatile boolean inited = false;
private static boolean checkedAttributeIgnoreException = false;
private static boolean throwException = true;

/**
 * Reads the jsp.repeatTag.ignoreException init parameter once per class; the value true in any
 * case clears throwException.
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
        // On a failed load the flag stays false, and the next request tries again.
        if (!inited) 		{
        		_jspx_init();
        		inited = true;			
   		}
    		
		_jspxFactory = JspFactory.getDefaultFactory();
		((javax.servlet.http.HttpServletResponse)response).setContentType("text/html;charset=Cp1252");
		pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
		application = pageContext.getServletContext();
		config = pageContext.getServletConfig();
		session = pageContext.getSession();
		out = pageContext.getOut();
		_jspx_out = out;

    out.print( _jspx_html_data[0] );

  // look up the page-scoped bean, creating it on first use
  WEDataBean webE = null;
  // The bean is page-scoped, so a new one is created on every request.
  synchronized (pageContext) 
  {
        webE = (WEDataBean) pageContext.getAttribute("webE", PageContext.PAGE_SCOPE);
        if (webE == null) {
      		try 
        	{
        		webE = (WEDataBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.wca.webeditor.WEDataBean");
        	}
        	catch (Exception exc)
        	{
        		throw new ServletException(" Cannot create bean of class com.ibm.wca.webeditor.WEDataBean");
        	}
        	pageContext.setAttribute("webE", webE, PageContext.PAGE_SCOPE);
        }
  }

    out.print( _jspx_html_data[1] );

// The request reaches the bean only through this call, which runs before every bean getter below.
WEDataBean.activate(webE, request);

  // When the bean reports no exception, a WebEditorException with a fixed message takes its place,
  // so currentException is never null below.
  Throwable currentException = webE.getException();
  if (currentException == null) 
    currentException = new WebEditorException("Unable to locate bean");

// Replaces the charset set when the page context was created.
response.setContentType(webE.getContentType());

    out.print( _jspx_html_data[2] );
    out.print(webE.getMsg("LOGON"));
    out.print( _jspx_html_data[3] );
    // The post URL is printed twice, before fragment 4 and before fragment 9.
    out.print(webE.getPostURL());
    out.print( _jspx_html_data[4] );
    out.print(webE.getMsg("JSP_HELP"));
    out.print( _jspx_html_data[5] );
    out.print(webE.getMsg("JSP_WELCOME_TITLE"));
    out.print( _jspx_html_data[6] );
    out.print(webE.getMsg("LOGON_HEADER"));
    out.print( _jspx_html_data[7] );

// Only the message is printed, and only if it is non-null; when the bean had no exception, the
// fallback's fixed text appears here.
if (currentException.getMessage() != null)
  out.print(currentException.getMessage());

    out.print( _jspx_html_data[8] );
    out.print(webE.getPostURL());
    out.print( _jspx_html_data[9] );
    out.print(webE.getMsg("DB_USER"));
    out.print( _jspx_html_data[10] );
    out.print(webE.getMsg("DB_PASSWORD"));
    out.print( _jspx_html_data[11] );
    out.print(webE.getMsg("LOGON"));
    out.print( _jspx_html_data[12] );
    // The bean's transaction value is placed between fragments 12 and 13, the last fragment.
    out.print(webE.getTransaction());
    out.print( _jspx_html_data[13] );

  } catch (Exception ex) {
   // clear what was buffered so far before the error page is shown
   if(out != null && out.getBufferSize() != 0) out.clearBuffer();
   
   // With no page context the exception is wrapped and thrown to the container.
   if (pageContext == null) throw new ServletException(ex);
   pageContext.handlePageException(ex);
  } catch (Throwable t) {
	if (out != null && out.getBufferSize() != 0) out.clearBuffer();

        // Only the throwable's message survives, in a plain Exception for handlePageException.
        Exception ex = new Exception(t.getMessage());

   if (pageContext == null) throw new ServletException(t);
   pageContext.handlePageException(ex);
  } finally {
 	// Runs after success or failure: it flushes buffered output, then releases the page context.
 	if (out!= null)	out.flush();
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
}
