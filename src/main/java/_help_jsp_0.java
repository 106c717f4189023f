/*
 * Renders a help page from static HTML fragments and localized text supplied by an
 * application-wide editor bean. On the first request _jspx_init reads the fragments from a
 * serialized resource into a static array. Each request then builds a page context and fetches or
 * creates the shared bean. It picks the response charset from the encoding init parameter and
 * prints fragments 0 to 11, with a title and paragraph messages between them. Failures clear
 * buffered output and pass to the page context's error handling, and the finally block flushes and
 * releases the context.
 */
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

public class _help_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
{
  /**
   * Fragments in print order, shared by all instances; null until the first successful load.
   */
  static char[][] _jspx_html_data = null;

 // loads the static HTML fragments of the page from the serialized data file
 public final void _jspx_init() throws JasperException {
  char[][] data = null;
  ObjectInputStream ois = null;
  int m = 0;
  try {
	ClassLoader cl = this.getClass().getClassLoader();
	// A missing resource yields null, which makes the stream constructor below fail inside the
	// try.
	InputStream is = cl.getResourceAsStream("_help_jsp_0.dat");
  
  ois = new ObjectInputStream (is);
  
  // Any read, class or cast failure ends in the same JasperException, without the original cause.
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
   // Assigned only after the whole array was read.
   _jspx_html_data = data;
}


/**
 * Volatile so the fragment array written before this flag is visible to other threads that read it
 * as true.
 */
private static volatile boolean inited = false;
private static boolean checkedAttributeIgnoreException = false;
private static boolean throwException = true;

/**
 * Checks the jsp.repeatTag.ignoreException init parameter once per class; the value true in any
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
        // Lazy load on the first request; if it throws, inited stays false and a later request
        // retries.
        if (!inited) 		{
        		_jspx_init();
        		inited = true;			
   		}
    		
		_jspxFactory = JspFactory.getDefaultFactory();
		((javax.servlet.http.HttpServletResponse)response).setContentType("text/html;charset=Cp1252");
		// No error page, session required, 8192-character buffer, autoflush enabled.
		pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
		application = pageContext.getServletContext();
		config = pageContext.getServletConfig();
		session = pageContext.getSession();
		out = pageContext.getOut();
		_jspx_out = out;

    out.print( _jspx_html_data[0] );

  // look up the application-scoped bean, creating it on first use
  WebEditorBean webE = null;
  // Locking the servlet context keeps concurrent first requests from each creating and storing a
  // bean. _indexHelp_jsp_0 uses the same lock and reads and writes the same webE attribute.
  synchronized (application) 
  {
        webE = (WebEditorBean) pageContext.getAttribute("webE", PageContext.APPLICATION_SCOPE);
        if (webE == null) {
      		try 
        	{
        		webE = (WebEditorBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.wca.webeditor.WebEditorBean");
        	}
        	catch (Exception exc)
        	{
        		throw new ServletException(" Cannot create bean of class com.ibm.wca.webeditor.WebEditorBean");
        	}
        	pageContext.setAttribute("webE", webE, PageContext.APPLICATION_SCOPE);
        }
  }

    out.print( _jspx_html_data[1] );


  // A non-empty encoding init parameter chooses the charset, so encoding=ISO-8859-1 gives
  // text/html; charset=ISO-8859-1; null or empty falls back to UTF-8.
  String encoding = config.getInitParameter("encoding"); 

  if ((encoding != null) && (!encoding.equals("")))
  {
    response.setContentType("text/html; charset=" + encoding);
  } else {  
    response.setContentType("text/html; charset=UTF-8");
  }

    // The title message is printed twice, before fragment 2 and before fragment 3; println adds a
    // line separator after each message.
    out.println(webE.getMsg("JSP_HELP_TITLE"));
    out.print( _jspx_html_data[2] );
    out.println(webE.getMsg("JSP_HELP_TITLE"));
    out.print( _jspx_html_data[3] );
    // Title and content keys for PARA1, PARA3, PARA4 and PARA5 fill the gaps between consecutive
    // fragments up to fragment 11.
    out.println(webE.getMsg("JSP_HELP_PARA1_TITLE"));
    out.print( _jspx_html_data[4] );
    out.println(webE.getMsg("JSP_HELP_PARA1_CONTENT"));
    out.print( _jspx_html_data[5] );
    out.println(webE.getMsg("JSP_HELP_PARA3_TITLE"));
    out.print( _jspx_html_data[6] );
    out.println(webE.getMsg("JSP_HELP_PARA3_CONTENT"));
    out.print( _jspx_html_data[7] );
    out.println(webE.getMsg("JSP_HELP_PARA4_TITLE"));
    out.print( _jspx_html_data[8] );
    out.println(webE.getMsg("JSP_HELP_PARA4_CONTENT"));
    out.print( _jspx_html_data[9] );
    out.println(webE.getMsg("JSP_HELP_PARA5_TITLE"));
    out.print( _jspx_html_data[10] );
    out.println(webE.getMsg("JSP_HELP_PARA5_CONTENT"));
    out.print( _jspx_html_data[11] );

  } catch (Exception ex) {
   // clear what was buffered so far before the error page is shown
   if(out != null && out.getBufferSize() != 0) out.clearBuffer();
   
   // An existing ServletException is rethrown unchanged; any other exception is wrapped.
   if (pageContext == null) throw (ex instanceof ServletException) ? (ServletException) ex : new ServletException(ex);
   pageContext.handlePageException(ex);
  } catch (Throwable t) {
	if (out != null && out.getBufferSize() != 0) out.clearBuffer();

        Exception ex = new Exception(t.getMessage());

   // The cause here is the message-only wrapper built above, not the original throwable.
   if (pageContext == null) throw new ServletException(ex);
   pageContext.handlePageException(ex);
  } finally {
 	if (out!= null)	out.flush();
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
}
