/*
 * Renders an HTML notice with the name, short description and close date of one RFQ, chosen by the
 * rfq_id request parameter or attribute. _jspService loads the static markup chunks once through
 * _jspx_init and prints them by index between the dynamic parts. Language and locale come from the
 * request's CommandContext. A page-scoped RFQDataBean is given the resolved rfqId, populated, and
 * then read. Failures while reading the RFQ fields are swallowed so the page still prints with
 * empty values, while other failures go to the page context's error handling; escapeHtml encodes
 * the name and description before output.
 */
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.utf.objects.RFQAccessBean;
import com.ibm.commerce.utf.utils.UTFToolsMessageHelper;

import java.beans.Beans;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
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

public class _RFQCloseMessage_jsp_0 extends HttpJspBase
{

	public _RFQCloseMessage_jsp_0( )
	{
	}

	/**
	 * Class-wide flag so the markup array is read only on the first request; being volatile, a
	 * write by one request thread is seen by later requests on other threads.
	 */
	private static volatile boolean _jspx_inited = false;
	public final void _jspx_init() throws org.apache.jasper.JasperException
	{
		int i = 0;
		ObjectInputStream ois = null;
		try
		{
			
			ClassLoader cl = getClass().getClassLoader();
			// The resource is found by a bare name through this class's own loader; a missing
			// resource or a stream that does not hold a char[][] ends in the catch below.
			InputStream is = cl.getResourceAsStream("_RFQCloseMessage_jsp_0.dat");
			ois = new ObjectInputStream (is);
			_jspx_html_data = (char [] [] )ois.readObject();
		}
		catch (Exception e)
		{
			// Every read failure gives this same message without the cause attached, and the
			// request fails before any markup is written.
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
	 * Static markup chunks indexed by _jspService; indices 0 to 13 are printed there, so the
	 * loaded array must have at least 14 entries.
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
			// Two first requests arriving together can both run the load; the later assignment
			// simply replaces the earlier array.
			if (!_jspx_inited)
			{
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// Requests a session and an 8192-char buffer with auto-flush; that buffer is what the
			// catch blocks clear on failure.
			pageContext = _jspxFactory.getPageContext(this,request,response, "", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

			out.print(_jspx_html_data[0]);
			out.print(_jspx_html_data[1]);
			out.print(_jspx_html_data[2]);
			out.print(_jspx_html_data[3]);


			/*
				Description: This page is used to display the close message for an RFQ.
				Input Parameters: rfq_id
			*/
			

			/* Variable Definitions */

			CommandContext commandContext = null;	
			Integer  languageId = null;
			Locale   locale = null;
			String   rfqId = "";
			String   rfqName = "";
			String rfqCloseDate = "";
			String rfqShortDesc = "";
			RFQAccessBean abRfq = null;

			/* Initialize locale */                   
			String sNLSpath =  "com/ibm/commerce/tools/utf/properties/utfNLS";

			// If the CommandContext attribute is absent, the next line throws
			// NullPointerException, which the outer catch hands to handlePageException.
			commandContext = (CommandContext)request.getAttribute("CommandContext");
			languageId = commandContext.getLanguageId();
			locale = commandContext.getLocale();

			/* Get all the necessary attributes */
			rfqId = request.getParameter("rfq_id");
			// A null or empty rfq_id parameter falls back to the request attribute of the same
			// name; a non-empty parameter always wins.
			if (   ( rfqId == null )
			|| ( rfqId.equals("") )   )
			{
				rfqId = (String)request.getAttribute("rfq_id");
			}
			


	out.print(_jspx_html_data[4]);


  com.ibm.commerce.utf.beans.RFQDataBean l_rfqdb = null;
  boolean l_new = false;

    // Holds the page context's lock so the lookup and the store of the bean happen as one step.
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

    // Only a newly created bean is filled. introspect first copies matching request parameters
    // onto its properties, then rfqId is set explicitly, so the id resolved above overrides any
    // rfqId parameter.
    if ( l_new )
    {
    
	out.print(_jspx_html_data[5]);


	org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("rfqdb"), request);

	out.print(_jspx_html_data[6]);


	org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("rfqdb"), "rfqId", rfqId);

	out.print(_jspx_html_data[7]);

	
	}

	

	out.print(_jspx_html_data[8]);


		
	// Called after rfqId has been assigned, so the bean has its id when populate runs; an
	// exception here skips to the outer catch.
	l_rfqdb.populate();
	rfqName = l_rfqdb.getName();			
	

	out.print(_jspx_html_data[9]);


	String status = "";

	String closeDate = "";
	DateFormat dateFormatter = null;
	DateFormat timeFormatter = null;
	Timestamp closeTimestamp = null;
	
	// Any exception in this block is dropped, and fields not yet assigned keep their "" default.
	// For example, if getCloseTimeInEJBType throws, both closeDate and rfqShortDesc print empty.
	try
	{
		dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, locale);
		timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, locale);

		closeTimestamp = l_rfqdb.getCloseTimeInEJBType();
		if (closeTimestamp != null)
		{
			// Joins the locale's short date and short time with one space; a null timestamp leaves
			// closeDate empty.
			closeDate = dateFormatter.format(closeTimestamp) + " " + timeFormatter.format(closeTimestamp);
		}

		rfqShortDesc = l_rfqdb.getDescription(languageId).getShortDescription();
	}
	
	catch (Exception e)  {}

	response.setContentType("text/html;charset=UTF-8");

	out.print(_jspx_html_data[10]);
	// Each line prints a localized label from the utfNLS bundle, then ": ", then the escaped
	// value. A null name prints as the text "null" through string concatenation.
	out.print( UTFToolsMessageHelper.getUserMessage( "rfqName", sNLSpath, null, locale ) + ": " + escapeHtml(rfqName) );
	out.print(_jspx_html_data[11]);
	out.print( UTFToolsMessageHelper.getUserMessage( "rfqShortDesc", sNLSpath, null, locale ) + ": " + escapeHtml(rfqShortDesc) );
	out.print(_jspx_html_data[12]);
	out.print( UTFToolsMessageHelper.getUserMessage( "rfqCloseDate", sNLSpath, null, locale ) + ": " + closeDate );
	out.print(_jspx_html_data[13]);


	}
	catch (Exception __ex)
	{
		// Drops markup still held in the buffer before error handling; a buffer size of zero means
		// nothing is held.
		if ( (out != null) && (out.getBufferSize() != 0) )
		{
			out.clearBuffer();
		}
		// pageContext is still null when the failure came from _jspx_init or earlier, so the error
		// is thrown as a ServletException instead.
		if (pageContext == null)
		{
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
		if (pageContext == null) throw new ServletException(t);
		// A non-Exception throwable is rewrapped with only its message, so its original type and
		// stack trace are not passed on.
		pageContext.handlePageException( new Exception( t.getMessage() ) );
	}
	finally
	{
		// Runs on every exit path; flushing happens only if a writer was obtained.
		if (out != null)
		{
			out.flush();
		}
		if (_jspxFactory != null)
		{
			_jspxFactory.releasePageContext(pageContext);
		}
	}
}

	/**
	 * Static, so the init parameter is read once per class rather than once per request.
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
		// Case-insensitive, so "TRUE" or "True" also clear throwException; any other value, or no
		// parameter, leaves it true.
		if ( ignoreException != null && ignoreException.toLowerCase().equals("true") ) {
			throwException = false;
		}
	}

	/**
	 * Returns null for null; otherwise replaces the five HTML-special characters, so A<B & 'C'
	 * becomes A&lt;B &amp; &#39;C&#39;.
	 */
	private static String escapeHtml(String s) {
		if ( s == null ) {
			return null;
		}
		StringBuffer sb = new StringBuffer(s.length());
		for ( int k = 0; k < s.length(); k++ ) {
			char c = s.charAt(k);
			switch ( c ) {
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
}
