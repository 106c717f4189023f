/*
 * Renders the add-or-edit form for a scheduler job by printing fixed HTML fragments and filling
 * values in between them. The fragments are read once from a serialized resource into htmlData,
 * and each request then prints them in index order. Each request gets three data beans from
 * request scope and reads the job fields from request parameters. When a jobId is given without
 * RESULTPAGE, fields left empty are filled from the stored job. The start timestamp is split into
 * date and time fields, and the form targets EditJob or AddJob depending on whether jobId is
 * present.
 */
package tools.adminconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.scheduler.beans.ApplicationTypeDataBean;
import com.ibm.commerce.scheduler.beans.SchedulerItemsDataBean;
import com.ibm.commerce.scheduler.beans.UrlRegistryItemsDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

/**
 * A servlet page class: the container calls _jspService for each request, and every other member
 * exists to support that call.
 */
public class _SchedulerAdd_jsp_0 extends HttpJspBase {

	/**
	 * Fragments indexed in print order, so each index must match the call that prints it; the
	 * array stays null until the first request loads it.
	 */
	static char[][] htmlData = null;
	static final String fHeader = "";

	/**
	 * Becomes true only after a load succeeds, so a failed load is tried again on the next
	 * request; volatile makes the flag visible to other request threads.
	 */
	private static volatile boolean initialized = false;

	/**
	 * Reads a single serialized char[][] from the resource stored beside this class and replaces
	 * htmlData with it.
	 */
	public final void _jspx_init() throws JasperException {
		ObjectInputStream is = null;
		try {
			InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/adminconsole/_SchedulerAdd_jsp_0.dat");
			is = new ObjectInputStream(in);
			htmlData = (char[][])is.readObject();
		} catch( Exception e ) {
			// A missing resource also lands here, because getResourceAsStream returns null and the
			// ObjectInputStream constructor then throws.
			throw new JasperException( "Unable to open data file" );
		} finally {
			if( is != null ) {
				// Close failures are ignored because the array has already been read by this
				// point.
				try { is.close(); } catch( IOException ioe ){} }
		}
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{

		JspFactory factory		= null;
		PageContext pageContext	= null;
		JspWriter out		= null;

// Runs before the try block on every request, but does its work only on the first call.
setBooleanIgnoreException();

		try {

			if( !initialized ) {
				_jspx_init();
				initialized = true;
			}

			factory		= JspFactory.getDefaultFactory();

			response.setContentType( "text/html;charset=Cp1252" );

			// The arguments give no error page URL, no session, an 8192-character buffer and
			// autoflush on.
			pageContext	= factory.getPageContext( this, request, response, "", false, 8192, true );
			pageContext.getServletContext();
			pageContext.getServletConfig();
			out		= pageContext.getOut();

			out.print( htmlData[0] );
			out.print( htmlData[1] );
			out.print( htmlData[2] );
			out.print( htmlData[3] );
 response.setContentType("text/html;charset=UTF-8");
			out.print( htmlData[4] );
 // These no-cache headers and the zero Expires date below, which is the epoch, tell browsers and
 // proxies not to reuse this page.
 response.setHeader("Pragma", "No-cache"); 
			out.print( htmlData[5] );
 response.setDateHeader("Expires", 0); 
			out.print( htmlData[6] );
 response.setHeader("Cache-Control", "no-cache"); 
			out.print( htmlData[7] );
			out.print( htmlData[8] );
			out.print( htmlData[9] );
			out.print( htmlData[10] );
			out.print( htmlData[11] );
			out.print( htmlData[12] );
			out.print( htmlData[13] );
			out.print( htmlData[14] );
			out.print( htmlData[15] );
			out.print( htmlData[16] );
			out.print( htmlData[17] );
			out.print( htmlData[18] );
			out.print( htmlData[19] );
			out.print( htmlData[20] );
			out.print( htmlData[21] );

			UrlRegistryItemsDataBean urlItems = null;
			boolean scBean1 = false;
			java.lang.Object scObj1 = null;

			// Takes the bean stored in request scope (scope 2) under this name, or creates and
			// stores one, so a bean placed by an earlier forward is reused. Locking the request
			// keeps the check and the store together.
			synchronized( request ) {
				scObj1 = pageContext.getAttribute( "urlItems", 2 );
				if( scObj1 == null ) {
					scBean1 = true;
					try {
						scObj1 = Beans.instantiate( getClass().getClassLoader(), "com.ibm.commerce.scheduler.beans.UrlRegistryItemsDataBean" );
					} catch( Exception ex ) {
						throw new ServletException ( " Cannot create bean of class " + "com.ibm.commerce.scheduler.beans.UrlRegistryItemsDataBean" );
					}

					pageContext.setAttribute( "urlItems" , scObj1, 2 );
				} // if check for existing bean
			}
			urlItems = (UrlRegistryItemsDataBean)scObj1;

			// The fragment that follows is printed only when the bean was newly created here.
			if(scBean1 == true) {

			out.print( htmlData[22] );

			}

			out.print( htmlData[23] );

			SchedulerItemsDataBean schedulerItems = null;
			boolean scBean2 = false;
			java.lang.Object scObj2 = null;

			synchronized( request ) {
				scObj2 = pageContext.getAttribute( "schedulerItems", 2 );
				if( scObj2 == null ) {
					scBean2 = true;
					try {
						scObj2 = Beans.instantiate( getClass().getClassLoader(), "com.ibm.commerce.scheduler.beans.SchedulerItemsDataBean" );
					} catch( Exception ex ) {
						throw new ServletException ( " Cannot create bean of class " + "com.ibm.commerce.scheduler.beans.SchedulerItemsDataBean" );
					}

					pageContext.setAttribute( "schedulerItems" , scObj2, 2 );
				} // if check for existing bean
			}
			schedulerItems = (SchedulerItemsDataBean)scObj2;

			if(scBean2 == true) {

			out.print( htmlData[24] );

			}

			out.print( htmlData[25] );

			ApplicationTypeDataBean appTypeItems = null;
			boolean scBean3 = false;
			java.lang.Object scObj3 = null;

			synchronized( request ) {
				scObj3 = pageContext.getAttribute( "appTypeItems", 2 );
				if( scObj3 == null ) {
					scBean3 = true;
					try {
						scObj3 = Beans.instantiate( getClass().getClassLoader(), "com.ibm.commerce.scheduler.beans.ApplicationTypeDataBean" );
					} catch( Exception ex ) {
						throw new ServletException ( " Cannot create bean of class " + "com.ibm.commerce.scheduler.beans.ApplicationTypeDataBean" );
					}

					pageContext.setAttribute( "appTypeItems" , scObj3, 2 );
				} // if check for existing bean
			}
			appTypeItems = (ApplicationTypeDataBean)scObj3;

			if(scBean3 == true) {

			out.print( htmlData[26] );

			}

			out.print( htmlData[27] );

			String CALENDAR_TOOL = new String("");
			Hashtable schedulerNLS = null;
			Hashtable commonNLS   = null;

			// Absent parameters become empty strings so the equals checks later cannot meet null;
			// an empty value means "not supplied".
			String jobId = request.getParameter("jobId");
			String resultPage = request.getParameter("RESULTPAGE");

			if (jobId == null) {
				jobId = "";
			}
			if (resultPage == null) {
				resultPage = "";
			}

			// The command context must be present as a request attribute; the getStoreId call
			// fails at once with a NullPointerException when it is absent, and the outer catch
			// handles that failure.
			CommandContext m_commandContext = (CommandContext)request.getAttribute("CommandContext");
			m_commandContext.getStoreId();

			Timestamp tsStart = null;
			String pathInfo  = null;
			String queryString  = null;
			String start = null;
			String host  = null;
			String interval  = null;
			String sequence  = null;
			String attempts  = null;
			String delay  = null;
			String priority  = null;
			String applicationType  = null;
			String userRefNum = "";
			String startYear  = null;
			String startMonth  = null;
			String startDay  = null;
			String startTime  = null;


			// Retrieve the request parameters
			pathInfo = request.getParameter("pathInfo");
			queryString = request.getParameter("queryString");
			start = request.getParameter("start");
			host = request.getParameter("host");
			interval = request.getParameter("interval");
			attempts = request.getParameter("attempts");
			delay = request.getParameter("delay");
			sequence = request.getParameter("schedulerPolicy");
			priority = request.getParameter("priority");
			applicationType = request.getParameter("applicationType");
			userRefNum = request.getParameter("name");

			// Each field defaults to an empty string for the same reason: an empty value later
			// marks it for filling from the stored job.
			if (pathInfo == null) {
				pathInfo = "";
			}
			if (queryString == null) {
				queryString = "";
			}
			if (start == null) {
				start = "";
			}
			if (host == null) {
				host = "";
			}
			if (interval == null) {
				interval = "";
			}
			if (attempts == null) {
				attempts = "";
			}
			if (delay == null) {
				delay = "";
			}
			if (sequence == null) {
				sequence = "";
			}
			if (priority == null) {
				priority = "";
			}
			if (applicationType == null) {
				applicationType = "";
			}
			if (userRefNum == null) {
				userRefNum = "";
			}

			startYear  = request.getParameter("startYear");
			startMonth  = request.getParameter("startMonth");
			startDay  = request.getParameter("startDay");
			startTime  = request.getParameter("startTime");

			if (startYear == null) {
				startYear = "";
			}
			if (startMonth == null) {
				startMonth = "";
			}
			if (startDay == null) {
				startDay = "";
			}
			if (startTime == null) {
				startTime = "";
			}

			// A failure in any lookup or activation is shown through ExceptionHandler, and
			// rendering then goes on with whatever had been set before the failure.
			try {
				Hashtable campaignRB = (Hashtable)ResourceDirectory.lookup("campaigns.campaignsRB", m_commandContext.getLocale());
				CALENDAR_TOOL = (String)campaignRB.get("calendarTool");

				schedulerNLS = (Hashtable)ResourceDirectory.lookup("adminconsole.SchedulerNLS", m_commandContext.getLocale());
				commonNLS    = (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", m_commandContext.getLocale());

				// display the job info, if any

				if ((jobId != null && !jobId.equals("") )& resultPage.equals("")) {

					// The reference number must be set before activate so that the bean fetches
					// that job; row 0 is read as its only record.
					schedulerItems.setJobRefNum(jobId);
					DataBeanManager.activate(schedulerItems, request);

					// Submitted values take precedence, and only the empty ones are filled from
					// the stored job, so input the user has changed survives a redisplay.
					if (pathInfo.equals("")) {
						pathInfo = schedulerItems.getPathInfo(0);
					}
					if (queryString.equals("")) {
						queryString = schedulerItems.getQueryString(0);
					}
					if (start.equals("")) {
						start  = schedulerItems.getStart(0);
					}
					if (host.equals("")) {
						host  = schedulerItems.getHost(0);
					}
					if (interval.equals("")) {
						interval  = schedulerItems.getInterval(0);
					}
					if (attempts.equals("")) {
						attempts  = schedulerItems.getAttempts(0);
					}
					if (delay.equals("")) {
						delay  = schedulerItems.getDelay(0);
					}
					if (sequence.equals("")) {
						sequence  = schedulerItems.getSequence(0);
					}
					if (priority.equals("")) {
						priority  = schedulerItems.getPriority(0);
					}
					if (applicationType.equals("")) {
						applicationType  = schedulerItems.getApplicationType(0);
					}
					if (userRefNum.equals("")) {
						userRefNum  = schedulerItems.getUserReferenceNumber(0);
					}
				}
				else {
					DataBeanManager.activate(urlItems, request);
				}

				try {
				// Timestamp.valueOf expects the yyyy-mm-dd hh:mm:ss form. getYear counts years
				// from 1900 and getMonth starts at 0, hence the additions. Hours 9 and minutes 5
				// give "09:05", and hours 14 with minutes 30 give "14:30".
				if ( start != null && !start.equals("")) {
					tsStart = Timestamp.valueOf(start);
					startYear = new String("" + (1900 + tsStart.getYear()));
					startMonth = new String("" + (1 + tsStart.getMonth()));
					startDay   = new String("" + (tsStart.getDate()));

					if (tsStart.getHours() < 10) {
						startTime = "0" + tsStart.getHours();
					}
					else {
						startTime = "" + tsStart.getHours();
					}

					if (tsStart.getMinutes() < 10) {
						startTime = startTime + ":" + "0" + tsStart.getMinutes();
					}
					else {
						startTime = startTime + ":" + tsStart.getMinutes();
					}
				}

				} catch (Exception ex) {}

				// The application-type list is activated in both branches because the form always
				// shows it.
				DataBeanManager.activate(appTypeItems, request);


			} 

			catch (ECSystemException e)
			{
				// Both catch blocks show the error the same way, and rendering of the page then
				// continues.
				ExceptionHandler.displayJspException(request, response, e);
			}
			// Handling exceptions
			catch (Exception e)
			{
				ExceptionHandler.displayJspException(request, response, e);
			}

			out.print( htmlData[28] );

			if(true){
			out.print("");
			}
			out.print( htmlData[29] );
 // The stylesheet depends on the locale of the command context.
 out.print(UIUtil.getCSSFile(m_commandContext.getLocale())); 
			out.print( htmlData[30] );
 out.print((jobId != null && !jobId.equals("")) ? schedulerNLS.get("schedulerEditTitle") : schedulerNLS.get("schedulerAddTitle")); 
			out.print( htmlData[31] );
 out.print(UIUtil.toJavaScript(commonNLS.get("AdminConsoleExceedMaxLength"))); 
			out.print( htmlData[32] );

			// The job id is URL-encoded as UTF-8 so that it stays a single query-string value
			// inside the quoted script string.
			if (jobId != null && !jobId.equals("")) {
				out.print("var url = 'EditJob?URL=tools/adminconsole/MsgMessagingSystemResponse.jsp&ERR_COM=tools/adminconsole/MsgMessagingSystemResponse.jsp&jobId=" + URLEncoder.encode(jobId, "UTF-8") + "';" );
			}
			else {
				out.print("var url = 'AddJob?URL=tools/adminconsole/MsgMessagingSystemResponse.jsp&ERR_COM=tools/adminconsole/MsgMessagingSystemResponse.jsp';");
			}

			out.print( htmlData[33] );
 out.print(UIUtil.toJavaScript((String)schedulerNLS.get("schedulerPathInfoMissing"))); 
			out.print( htmlData[34] );
 out.print(UIUtil.toJavaScript((String)schedulerNLS.get("schedulerStartMissing"))); 
			out.print( htmlData[35] );
 out.print("broadcast"); 
			out.print( htmlData[36] );
 out.print(UIUtil.toJavaScript(schedulerNLS.get("schedulerBroadcastIntervalWarning"))); 
			out.print( htmlData[37] );
 out.print(UIUtil.toJavaScript(schedulerNLS.get("schedulerIncorrectIntervalValue"))); 
			out.print( htmlData[38] );
 out.print(UIUtil.toJavaScript(schedulerNLS.get("schedulerIncorrectAttemptsValue"))); 
			out.print( htmlData[39] );
 out.print(UIUtil.toJavaScript(schedulerNLS.get("schedulerIncorrectRetriesValue"))); 
			out.print( htmlData[40] );

	// RESULTPAGE=YES marks a reload after a submit: the error bean is filled from the request, and
	// a non-empty message selects the error fragments, otherwise the success fragment is printed.
	if ("YES".equals(resultPage)) {

		ErrorDataBean error = new ErrorDataBean();
		DataBeanManager.activate(error,request);

		if (error.getMessage() != null && error.getMessage().length() > 0) {
			
			out.print( htmlData[41] );
 out.print(UIUtil.toJavaScript(error.getMessage())); 
			out.print( htmlData[42] );

		}
		else {
			
			out.print( htmlData[43] );

		}
	}
	
			out.print( htmlData[44] );
 // The form action follows the same jobId test as the script URL, so the two always agree.
 out.print( (jobId != null && !jobId.equals("")) ? "EditJob" : "AddJob" ); 
			out.print( htmlData[45] );

			if (jobId != null && !jobId.equals("")) {
			
			out.print( htmlData[46] );
 out.print( encodeHtml(jobId)      ); 
			out.print( htmlData[47] );

			}
			
			out.print( htmlData[48] );
 out.print( m_commandContext.getPreferredLanguage() ); 
			out.print( htmlData[49] );
 out.print((jobId != null && !jobId.equals("")) ? schedulerNLS.get("schedulerEditTitle") : schedulerNLS.get("schedulerAddTitle")); 
			out.print( htmlData[50] );
 out.print(schedulerNLS.get("schedulerPathInfoCaption")); 
			out.print( htmlData[51] );


// A new job gets a drop-down of registered URLs with the entry matching pathInfo preselected. An
// existing job shows its pathInfo as fixed, escaped text.
if (jobId == null || jobId.equals("")) {
	
			out.print( htmlData[52] );

	for (int index = 0; index < urlItems.size(); index++) {
		String selected = "";
		// The match is an exact, case-sensitive string comparison, so at most one entry per
		// distinct URL string is marked SELECTED.
		if (urlItems.getURL(index).equals(pathInfo)) {
			selected = "SELECTED";
		}
	
			out.println("<option " + "value='" + encodeHtml(urlItems.getURL(index)) + "' " + selected + ">");
			out.println(encodeHtml(urlItems.getURL(index)));
			out.println("</option>");
	
	}
	
			out.print( htmlData[53] );

}
else {
	
			out.print( htmlData[54] );
 out.print( encodeHtml(pathInfo) ); 
			out.print( htmlData[55] );
 out.print( encodeHtml(pathInfo) ); 
			out.print( htmlData[56] );
 out.print(encodeHtml(pathInfo)); 
			out.print( htmlData[57] );

}
	
			out.print( htmlData[58] );
 out.print(schedulerNLS.get("schedulerQueryStringCaption")); 
			out.print( htmlData[59] );
 out.print( encodeHtml(queryString) ); 
			out.print( htmlData[60] );
 out.print(schedulerNLS.get("schedulerYear")); 
			out.print( htmlData[61] );
 out.print(schedulerNLS.get("schedulerMonth")); 
			out.print( htmlData[62] );
 out.print(schedulerNLS.get("schedulerDay")); 
			out.print( htmlData[63] );
 out.print(schedulerNLS.get("schedulerStartCaption")); 
			out.print( htmlData[64] );
 out.print( encodeHtml(startYear)        ); 
			out.print( htmlData[65] );
 out.print( encodeHtml(startMonth)        ); 
			out.print( htmlData[66] );
 out.print( encodeHtml(startDay)       ); 
			out.print( htmlData[67] );
 out.print( CALENDAR_TOOL ); 
			out.print( htmlData[68] );
 out.print(schedulerNLS.get("schedulerStartTime")); 
			out.print( htmlData[69] );
 out.print( encodeHtml(startTime)        ); 
			out.print( htmlData[70] );
 out.print(schedulerNLS.get("schedulerNameCaption")); 
			out.print( htmlData[71] );
 out.print(encodeHtml(userRefNum)        ); 
			out.print( htmlData[72] );
 out.print(schedulerNLS.get("schedulerHostCaption")); 
			out.print( htmlData[73] );
 out.print(encodeHtml(host)         ); 
			out.print( htmlData[74] );
 out.print(schedulerNLS.get("schedulerIntervalCaption")); 
			out.print( htmlData[75] );
 out.print(encodeHtml(interval)     ); 
			out.print( htmlData[76] );
 out.print(schedulerNLS.get("schedulerAttemptsCaption")); 
			out.print( htmlData[77] );
 out.print(encodeHtml(attempts)   ); 
			out.print( htmlData[78] );
 out.print(schedulerNLS.get("schedulerDelayCaption")); 
			out.print( htmlData[79] );
 out.print(encodeHtml(delay)      ); 
			out.print( htmlData[80] );
 out.print(schedulerNLS.get("schedulerSchedulerPolicyCaption")); 
			out.print( htmlData[81] );
 // "0" or an empty value selects the first policy and "1" selects the second. Any other value
 // marks neither option.
 out.print(((!sequence.equals("0") && !sequence.equals("")) ? "" : "SELECTED")); 
			out.print( htmlData[82] );
 out.print(schedulerNLS.get("schedulerPolicyValue_0")); 
			out.print( htmlData[83] );
 out.print((sequence.equals("1") ? "SELECTED" : "")); 
			out.print( htmlData[84] );
 out.print(schedulerNLS.get("schedulerPolicyValue_1")); 
			out.print( htmlData[85] );
 out.print(schedulerNLS.get("schedulerPriorityCaption")); 
			out.print( htmlData[86] );
 out.print(schedulerNLS.get("schedulerPriorityNote")); 
			out.print( htmlData[87] );

// priority should be a number between 1 and 10 ...
if (priority.equals(""))
	priority = "5";
// Ten options are printed for 1 through 10, and an empty priority defaults to 5. A value such as
// "12" matches no option, so none is marked.
for (int index = 1; index <= 10; index++) {
	
			out.print( htmlData[88] );
 out.print(index); 
			out.print( htmlData[89] );
 out.print((priority.equals(""+index) ? "SELECTED" : "")); 
			out.print( htmlData[90] );
 out.print(index); 
			out.print( htmlData[91] );

}
	
			out.print( htmlData[92] );
 out.print(schedulerNLS.get("schedulerApplicationTypeCaption")); 
			out.print( htmlData[93] );
 // Reassigned on every pass of the loop below, so only options whose type equals applicationType
 // carry SELECTED.
 String selected = new String(""); 

	String appTypeNLSKey = null;
	for (int index = 0; index < appTypeItems.size(); index++) {
		// The label key is schedulerAppType_ plus the type; when the key is absent, the escaped
		// type itself is used as the label.
		appTypeNLSKey = "schedulerAppType_" + appTypeItems.getApplicationType(index);
		if (appTypeItems.getApplicationType(index).equals(applicationType)) {
			selected = "SELECTED";
		}	
		else {
			selected = "";
		}
	
			out.println("<option " + "value='" + encodeHtml(appTypeItems.getApplicationType(index)) + "' " + selected + ">");
			out.println((schedulerNLS.get(appTypeNLSKey) != null) ? schedulerNLS.get(appTypeNLSKey) : encodeHtml(appTypeItems.getApplicationType(index)));
			out.println("</option>");
	
	}
	
			out.print( htmlData[94] );

		} catch( Exception ex ) {
			// Buffered output is discarded before the page context handles the exception, unless
			// the writer is unbuffered.
			if( out != null && out.getBufferSize() != 0 )
				out.clearBuffer();
				if( pageContext != null )
					pageContext.handlePageException( ex );
				else
					throw new ServletException( ex.getMessage(), ex );
		} catch( Throwable t ) {
			// A non-Exception throwable is passed on as a new Exception that carries only its
			// message.
			if( out != null && out.getBufferSize() != 0 )
				out.clearBuffer();
				if( pageContext != null )
					pageContext.handlePageException( new Exception( t.getMessage() ) );
				else
					throw new ServletException( t.getMessage(), t );
		} finally {
			// Flush and release run on every path that obtained a page context, so it returns to the factory.
			if( out != null )
				out.flush();
				if( factory != null && pageContext != null )
					factory.releasePageContext( pageContext );
		}
	}
/**
 * Escapes the five HTML-special characters, so the result fits text and both single- and
 * double-quoted attributes. For example, a<'b' becomes a&lt;&#39;b&#39;. Null input returns null.
 */
private static String encodeHtml(String s) {
	if (s == null) {
		return null;
	}
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		switch (c) {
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
/**
 * Static, so the init parameter is read once per loaded class and not once per instance.
 */
private static boolean checkedAttributeIgnoreException = false;
/**
 * Starts true and becomes false only when the init parameter below is "true".
 */
private static boolean throwException = true;
private void setBooleanIgnoreException() {
	if( checkedAttributeIgnoreException ) {
		return;
	}

	checkedAttributeIgnoreException = true;

	// The comparison ignores case through toLowerCase, so "TRUE" counts while "yes" or an absent
	// parameter leave the flag unchanged.
	String ignoreString = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

	if( ignoreString != null && ignoreString.toLowerCase().equals("true") ) {
		throwException = false;
	}
}
}
