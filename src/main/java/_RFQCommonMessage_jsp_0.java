/*
 * Serves the common message page for one RFQ. It loads the static markup once through _jspx_init
 * and prints chunks 0 to 6 around the dynamic steps. Those steps resolve rfq_id from the request
 * parameter or attribute, read language and locale from the CommandContext, create a page-scoped
 * RFQDataBean, set its rfqId, populate it and read its name. Failures go to the page context, or
 * become a ServletException when no page context exists.
 */
import com.ibm.commerce.command.CommandContext;

import java.beans.Beans;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;

public class _RFQCommonMessage_jsp_0 extends HttpJspBase
{

	public _RFQCommonMessage_jsp_0( )
	{
	}

	/**
	 * Class-wide volatile flag so the markup is loaded on the first request only and the write is
	 * seen by later requests on other threads.
	 */
	private static volatile boolean _jspx_inited = false;
	public final void _jspx_init() throws org.apache.jasper.JasperException
	{
		int i = 0;
		ObjectInputStream ois = null;
		try
		{
			
			ClassLoader cl = getClass().getClassLoader();
			// The resource is found through this class's loader; a missing resource or wrong
			// content type ends in the catch below.
			InputStream is = cl.getResourceAsStream("_RFQCommonMessage_jsp_0.dat");
			ois = new ObjectInputStream (is);
			_jspx_html_data = (char [] [] )ois.readObject();
		}
		catch (Exception e)
		{
			// Any load failure gives this message with no cause attached, and the request stops
			// before markup is written.
			throw new org.apache.jasper.JasperException("Unable to open data file");
		}
		finally
		{
			if(ois != null)
			{
				try
				{
					ois.close(); 
				}
				catch (java.io.IOException ioe) { }
			}
		}
	}

	/**
	 * Markup chunks printed by index; _jspService uses indices 0 to 6, so the array needs at least
	 * seven entries.
	 */
	static char [] [] _jspx_html_data = null;
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws java.io.IOException, ServletException
	{

		JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;

		// note: this (page)'s body is run by HttpJspBase.service(Servlet)
		// method after performing any common initialization

		setBooleanIgnoreException();
		try
		{
			if (!_jspx_inited)
			{
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// Requests a session and an 8192-char auto-flushing buffer, which the catch blocks
			// clear on failure.
			pageContext = _jspxFactory.getPageContext(this,request,response, "", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

	out.print(_jspx_html_data[0]);
	out.print(_jspx_html_data[1]);


	/*
		Description: This page is used to display the common message for 
			an RFQ.
		Input Parameters: 	rfq_id
	*/

			

			/* Variable Definitions */

			CommandContext commandContext = null;	
			Integer  languageId = null;
			Locale   locale = null;
			String   rfqId = "";
			String   rfqName = "";

			/* Initialize locale */                   
			String sNLSpath =  "com/ibm/commerce/tools/utf/properties/utfNLS";

			// A missing CommandContext attribute makes the next line throw NullPointerException,
			// which reaches the outer catch.
			commandContext = (CommandContext)request.getAttribute("CommandContext");
			languageId = commandContext.getLanguageId();
			locale = commandContext.getLocale();

			/* Get all the necessary attributes */
			rfqId = request.getParameter("rfq_id");
			// A null or empty rfq_id parameter falls back to the request attribute; a non-empty
			// parameter takes precedence.
			if (   ( rfqId == null )
			|| ( rfqId.equals("") )   )
			{
				rfqId = (String)request.getAttribute("rfq_id");
			}
			


	out.print(_jspx_html_data[2]);


  com.ibm.commerce.utf.beans.RFQDataBean l_rfqdb = null;
  boolean l_new = false;

    // The page context's lock keeps the bean lookup and its store together as one step.
    synchronized (pageContext)
    {
        l_rfqdb = (com.ibm.commerce.utf.beans.RFQDataBean) pageContext.getAttribute("rfqdb", javax.servlet.jsp.PageContext.PAGE_SCOPE);

        if ( l_rfqdb == null )
        {
            l_new = true;
            try
            {
                
				l_rfqdb = (com.ibm.commerce.utf.beans.RFQDataBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQDataBean");
            }
            catch (Exception ex)
            {
                throw new ServletException (" Cannot create bean of class "+"com.ibm.commerce.utf.beans.RFQDataBean");
            }
            pageContext.setAttribute("rfqdb", l_rfqdb, javax.servlet.jsp.PageContext.PAGE_SCOPE);
        }
    }

    // A new bean gets matching request parameters through introspect, then the resolved rfqId,
    // which overrides any rfqId parameter copied just before.
    if ( l_new )
    {
    
	out.print(_jspx_html_data[3]);


	org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("rfqdb"), request);

	out.print(_jspx_html_data[4]);


	org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("rfqdb"), "rfqId", rfqId);

	out.print(_jspx_html_data[5]);

	
	}

	

	out.print(_jspx_html_data[6]);


	// Runs after rfqId is assigned; an exception from populate or getName skips straight to the
	// catch below.
	l_rfqdb.populate();
	rfqName = l_rfqdb.getName();			

	}
	catch (Exception __ex)
	{
		if ( (out != null) && (out.getBufferSize() != 0) )
		{
			out.clearBuffer();
		}
		if (pageContext == null)
		{
			// Without a page context, a ServletException is rethrown as is and any other exception
			// is wrapped, so the caller sees a single ServletException layer.
			if (__ex instanceof ServletException)
			{
				throw (ServletException) __ex;
			}
			throw new ServletException(__ex);
		}
		pageContext.handlePageException(__ex);
	}
	catch ( Throwable t )
	{
		if ( (out != null) && (out.getBufferSize() != 0) )
		{
			out.clearBuffer();
		}
		if (pageContext == null)
		{
			// Keeps both the message and the original throwable as cause.
			throw new ServletException(t.getMessage(), t);
		}
		// With a page context, only the message of a non-Exception throwable is passed on.
		pageContext.handlePageException( new Exception( t.getMessage() ) );
	}
	finally
	{
		if (out != null)
		{
			out.flush();
		}
		// The page context is released only if both it and the factory were obtained.
		if (_jspxFactory != null && pageContext != null)
		{
			_jspxFactory.releasePageContext(pageContext);
		}
	}
}

	/**
	 * Static, so the init parameter is checked once per class.
	 */
	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;
	private void setBooleanIgnoreException() {
		if ( checkedAttributeIgnoreException ) {
			return;
		}
		checkedAttributeIgnoreException = true;
		String ignoreException =
				getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		// Case-insensitive match, so "TRUE" also clears throwException; absence or any other value
		// leaves it true.
		if ( ignoreException != null && ignoreException.toLowerCase().equals("true") ) {
			throwException = false;
		}
	}
}
