/*
 * Renders the completion notice for one RFQ: the buyer's display name, the buyer's organization,
 * the RFQ name, its short description and its completion time. After loading the static markup
 * once, it resolves rfq_id, fills a page-scoped RFQDataBean and populates it. It then looks up the
 * buyer through UserManageBean using the RFQ's member id. The first ancestor of that member is
 * resolved through OrgEntityManageBean. Lookups in that block fail silently and leave empty text;
 * the values are escaped with escapeHtml and printed between localized labels.
 */
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.member.helpers.OrgEntityManageBean;
import com.ibm.commerce.member.helpers.UserManageBean;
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

public class _RFQCompleteMessage_jsp_0 extends HttpJspBase
{

	public _RFQCompleteMessage_jsp_0( )
	{
	}

	/**
	 * Volatile class-wide flag so the markup array is read on the first request only and the write
	 * is seen by other request threads.
	 */
	private static volatile boolean _jspx_inited = false;
	public final void _jspx_init() throws org.apache.jasper.JasperException
	{
		int i = 0;
		ObjectInputStream ois = null;
		try
		{
			
			ClassLoader cl = getClass().getClassLoader();
			// The resource is found by bare name through this class's loader; a missing resource
			// or wrong content ends in the catch below.
			InputStream is = cl.getResourceAsStream("_RFQCompleteMessage_jsp_0.dat");
			ois = new ObjectInputStream (is);
			_jspx_html_data = (char [] [] )ois.readObject();
		}
		catch (Exception e)
		{
			// Any load failure gives this fixed message without the cause, and the request stops
			// before output.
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
	 * Markup chunks used by index 0 to 15 in _jspService, so the loaded array needs at least 16
	 * entries.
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
				// Concurrent first requests can each load; the later assignment replaces the
				// earlier array.
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// Requests a session and an 8192-char auto-flushing buffer; the catch blocks clear it
			// on failure.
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
			Description: This page is used to display the complete message for an RFQ.
			Input Parameters: rfq_id
		*/

			

			/* Variable Definitions */

			CommandContext commandContext = null;	
			Integer  languageId = null;
			Locale   locale = null;
			String   rfqId = "";
			String   rfqName = "";
			String rfqCompletionDate = "";
			String rfqShortDesc = "";
			String rfqBuyer = "";
			String rfqOrgUnit = "";

			/* Initialize locale */                   
			String sNLSpath =  "com/ibm/commerce/tools/utf/properties/utfNLS";

			// Without a CommandContext attribute, the next line throws NullPointerException, which
			// the outer catch hands to handlePageException.
			commandContext = (CommandContext)request.getAttribute("CommandContext");
			languageId = commandContext.getLanguageId();
			locale = commandContext.getLocale();

			/* Get all the necessary attributes */
			rfqId = request.getParameter("rfq_id");
			// A null or empty rfq_id parameter falls back to the request attribute of the same
			// name.
			if (   ( rfqId == null )
			|| ( rfqId.equals("") )   )
			{
				rfqId = (String)request.getAttribute("rfq_id");
			}
			


	out.print(_jspx_html_data[4]);


  com.ibm.commerce.utf.beans.RFQDataBean l_rfqdb = null;
  boolean l_new = false;

    // Locks the page context so finding and storing the bean happen together.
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

    // Only a new bean is filled: request parameters are copied first by introspect, then rfqId is
    // set explicitly, overriding any rfqId parameter.
    if ( l_new )
    {
    
	out.print(_jspx_html_data[5]);


	org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("rfqdb"), request);

	out.print(_jspx_html_data[6]);


	org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("rfqdb"), "rfqId", rfqId);

	out.print(_jspx_html_data[7]);

	
	}

	

	out.print(_jspx_html_data[8]);


		
	// Called once rfqId has been assigned; an exception here goes to the outer catch, not the
	// silent one below.
	l_rfqdb.populate();
	rfqName = l_rfqdb.getName();			
	

	out.print(_jspx_html_data[9]);


	String status = "";

	String completionDate = "";
	DateFormat dateFormatter = null;
	DateFormat timeFormatter = null;
	Timestamp completionTimestamp = null;
	
	// Every exception in this block is dropped, and later fields keep "". For example, if the
	// member lookup throws, rfqBuyer, rfqOrgUnit and rfqShortDesc all print empty.
	try
	{
		dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, locale);
		timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, locale);

		completionTimestamp = l_rfqdb.getCompleteTimeInEJBType();
		if (completionTimestamp != null)
		{
			// Short date and short time in the request's locale, joined by one space; a null
			// timestamp leaves the text empty.
			completionDate = dateFormatter.format(completionTimestamp) + " " + timeFormatter.format(completionTimestamp);
		}

		String memberId = l_rfqdb.getMemberId();

		UserManageBean umb = new UserManageBean();
		// The key is set before refreshCopyHelper, and displayName is read only after the refresh.
		umb.setInitKey(memberId);
		umb.refreshCopyHelper();
		rfqBuyer = umb.getAttribute("displayName");

		// Null ancestors leave rfqOrgUnit empty, and only the first element is used. An empty
		// array throws ArrayIndexOutOfBoundsException, which the silent catch absorbs, so the
		// short description is skipped too.
		Long[] parents = umb.getAncestors();
		if(parents != null) {
			OrgEntityManageBean oemb = new OrgEntityManageBean();
			oemb.setInitKey(parents[0].toString());
			oemb.refreshCopyHelper();
			rfqOrgUnit = oemb.getAttribute("displayName");
		}

		// Read last, so any failure in the date or member lookups above also leaves rfqShortDesc
		// empty.
		rfqShortDesc = l_rfqdb.getDescription(languageId).getShortDescription();
	}
	
	catch (Exception e)  {}

	response.setContentType("text/html;charset=UTF-8");

	out.print(_jspx_html_data[10]);
	// Each line prints a localized utfNLS label, then ": ", then the escaped value; a null value
	// prints as "null".
	out.print( UTFToolsMessageHelper.getUserMessage( "rfqBuyer", sNLSpath, null, locale ) + ": " + escapeHtml(rfqBuyer) );
	out.print(_jspx_html_data[11]);
	out.print( UTFToolsMessageHelper.getUserMessage( "rfqBuyerOrg", sNLSpath, null, locale ) + ": " + escapeHtml(rfqOrgUnit) );
	out.print(_jspx_html_data[12]);
	out.print( UTFToolsMessageHelper.getUserMessage( "rfqName", sNLSpath, null, locale ) + ": " + escapeHtml(rfqName) );
	out.print(_jspx_html_data[13]);
	out.print( UTFToolsMessageHelper.getUserMessage( "rfqShortDesc", sNLSpath, null, locale ) + ": " + escapeHtml(rfqShortDesc) );
	out.print(_jspx_html_data[14]);
	out.print( UTFToolsMessageHelper.getUserMessage( "rfqCompletionDate", sNLSpath, null, locale ) + ": " + completionDate );
	out.print(_jspx_html_data[15]);


	}
	catch (Exception __ex)
	{
		// Drops markup still in the buffer before error handling; a zero buffer size means none is
		// held.
		if ( (out != null) && (out.getBufferSize() != 0) )
		{
			out.clearBuffer();
		}
		if (pageContext == null)
		{
			// Without a page context, which happens when the failure came from _jspx_init, the
			// exception is wrapped with its message and cause.
			throw new ServletException(__ex.getMessage(), __ex);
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
		// With a page context, a non-Exception throwable is passed on as a plain Exception
		// carrying only its message.
		pageContext.handlePageException( new Exception( t.getMessage() ) );
	}
	finally
	{
		// Runs on every exit; it flushes only when a writer exists and releases the page context
		// when the factory was obtained.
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
	 * Static, so the init parameter is read once per class.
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
		// Case-insensitive, so "True" or "TRUE" also clear throwException; otherwise it stays
		// true.
		if ( ignoreException != null && ignoreException.toLowerCase().equals("true") ) {
			throwException = false;
		}
	}

	/**
	 * Returns null for null, otherwise encodes &, <, >, " and '; for example, Tom & "Co" becomes
	 * Tom &amp; &quot;Co&quot;.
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
