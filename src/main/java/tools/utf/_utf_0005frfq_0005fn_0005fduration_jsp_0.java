/*
 * Renders an HTML page for viewing and setting a request-for-quote's start and end date and time,
 * loading the quote through RFQDataBean with its id taken from the offerId request parameter.
 * Fixed page text comes from a serialized char[][] resource read once into htmlData and printed in
 * index order, with dynamic values printed between segments. Localized strings come from the
 * utf.utfNLS resource table for the request's locale. A failure while loading the bean does not
 * stop the page: a "Y" flag and the escaped exception text are printed into the output instead.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.RFQDataBean;
import com.ibm.commerce.utf.objects.RFQAccessBean;
import com.ibm.commerce.utils.TimestampHelper;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _utf_0005frfq_0005fn_0005fduration_jsp_0 extends HttpJspBase {


	/**
	 * Text segments printed in index order from 0 to 76; null until _jspx_init has run, and shared
	 * by all instances because it is static.
	 */
	static char htmlData[][] = null;
	static final String fHeader = "";
	/**
	 * Set only after _jspx_init returns normally, so a failed load leaves it false and the next
	 * request tries the load again.
	 */
	private static volatile boolean initialized = false;

	/**
	 * Reads the serialized char[][] resource through the class loader; any failure, including a
	 * missing resource or a wrong type, becomes a JasperException with a fixed message.
	 */
	public final void _jspx_init() throws JasperException {

		ObjectInputStream oin = null;

		int index = 0;
		try {
			InputStream input =
				this.getClass().getClassLoader().getResourceAsStream(
					"tools/utf/_utf_0005frfq_0005fn_0005fduration_jsp_0.dat");
			oin = new ObjectInputStream( input );
			htmlData = (char [][]) oin.readObject();
		} catch (Exception e) {
			throw new JasperException( "Unable to open data file");
		} finally {
			// The stream is closed only if it was constructed, and an error while closing is
			// ignored so it cannot hide a successful read.
			if (oin != null) {
				try {
					oin.close();
				} catch (IOException ie1) {
				}
			}
		}


	}

    /**
     * Guards setBooleanIgnoreException so the init parameter is read only once for the class, not
     * once per request.
     */
    private static boolean checkedAttributeIgnoreException = false;

    /**
     * Stays true unless the jsp.repeatTag.ignoreException init parameter is "true" in any letter
     * case.
     */
    private static boolean throwException = true;

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {

	    // Runs before the try block, so an error reading the servlet config is not passed to the
	    // page's exception handling.
	    setBooleanIgnoreException();
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		Object page = this;
		JspWriter out = null;
		Object  pageObject = null;
		Object  exceptionObject = null;


		try {
			if (initialized == false) {
				_jspx_init();
				initialized = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// No error page, no session, an 8192-character buffer and auto-flush; the buffer is
			// what lets the headers below still be changed after text has been printed.
			pageContext = _jspxFactory.getPageContext(this, request, response, fHeader, false, 8192, true);
            javax.servlet.ServletConfig config = pageContext.getServletConfig();
     		javax.servlet.ServletContext application = pageContext.getServletContext();
			out = pageContext.getOut();
      out.print( htmlData[0] );
      out.print( htmlData[1] );
      out.print( htmlData[2] );
      out.print( htmlData[3] );
      out.print( htmlData[4] );
      out.print( htmlData[5] );
      out.print( htmlData[6] );
      out.print( htmlData[7] );
      out.print( htmlData[8] );
      out.print( htmlData[9] );
      out.print( htmlData[10] );
     
    // Replaces the earlier content type; like the cache headers below, this only takes effect
    // while the buffered output has not yet been committed.
    response.setContentType("text/html;charset=UTF-8");

      out.print( htmlData[11] );
  
    response.setHeader("Pragma", "No-cache");

      out.print( htmlData[12] );
  
	response.setDateHeader ("Expires", 0);

      out.print( htmlData[13] );
 
    response.setHeader("Cache-Control", "no-cache");

      out.print( htmlData[14] );
      out.print( htmlData[15] );
      out.print( htmlData[16] );

			//Beginning of Locale and Message stuff.
	String nLanguageId = "-1";
	String nLocale = "en_US";
	Locale jLocale = null; 

	Integer storeIdInteger;
	storeIdInteger = new Integer(-1);

	// CommandContext from request.
	CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
	// Without a CommandContext, or with one whose locale is null, jLocale stays null and the en_US
	// fallback below is used.
	if (cmdContext != null) {
	    jLocale = cmdContext.getLocale();
	    if (jLocale != null)
	      nLocale = jLocale.toString();
	    nLanguageId = (cmdContext.getLanguageId()).toString();
	}
	
	if (jLocale == null)
	{
		jLocale = new Locale("en", "US");
	}


    // Every lookup below casts or prints values from this table, so it must hold the keys used on
    // this page for the chosen locale.
    Hashtable componentArchive = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", jLocale);

	JSPHelper jsphelper = new JSPHelper(request);
	String strOfferId = jsphelper.getParameter("offerId");

      out.print( htmlData[17] );

		out.print( UIUtil.getCSSFile(jLocale));
      out.print( htmlData[18] );
      // Messages placed inside script strings go through toJavaScript; the plain labels printed
      // further down are written as they are.
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgInvalidStDate")) );
      out.print( htmlData[19] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgInvalidEndDate")) );
      out.print( htmlData[20] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgInvalidHour")) );
      out.print( htmlData[21] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgInvalidMinute")) );
      out.print( htmlData[22] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgInvalidTime")) );
      out.print( htmlData[23] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgStartYearRequired")) );
      out.print( htmlData[24] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgStartMonthRequired")) );
      out.print( htmlData[25] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgStartDayRequired")) );
      out.print( htmlData[26] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgStartTimeRequired")) );
      out.print( htmlData[27] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgEndDateRequired")) );
      out.print( htmlData[28] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgEndYearRequired")) );
      out.print( htmlData[29] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgEndMonthRequired")) );
      out.print( htmlData[30] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgEndDayRequired")) );
      out.print( htmlData[31] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgEndTimeRequired")) );
      out.print( htmlData[32] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgStartEndCompare")) );
      out.print( htmlData[33] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgWrongStartDate")) );
      out.print( htmlData[34] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgWrongEndDate")) );
      out.print( htmlData[35] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("msgCurrentEndCompare")) );
      out.print( htmlData[36] );
      //To create userData.
	RFQAccessBean userData = null;
	boolean userBeanCreated = false;
	// Looks up "rfq" in page scope and creates it only if absent; since the page context is
	// obtained fresh for this request, creation is the normal path.
	synchronized (pageContext)
	{
		userData = (RFQDataBean) pageContext.getAttribute("rfq", PageContext.PAGE_SCOPE);
		if (userData == null)
		{
			userBeanCreated = true;
			try
			{
				userData = (RFQDataBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQDataBean");
			}
			catch (Exception ex)
			{
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.RFQDataBean");
			} 
			pageContext.setAttribute("rfq", userData, PageContext.PAGE_SCOPE);
		}
	}
	//To initialize the userData.
	if (userBeanCreated == true)
	{
      // Only a newly created bean is filled: introspect first copies matching request parameters,
      // then rfqId is set from offerId, so offerId wins over any rfqId parameter.
      out.print( htmlData[37] );

JspRuntimeLibrary.introspect(pageContext.findAttribute("rfq"), request);
      out.print( htmlData[38] );

JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("rfq"), "rfqId", strOfferId);
      out.print( htmlData[39] );

	}
      out.print( htmlData[40] );

	//
	//  Begin exception handling.
	//
	String exceptionInDoStart = "N";
	String exceptionDuringAccess = "";
	try 
	{
		// Loads the bean's data using the rfqId set above; the exception is caught here so the
		// rest of the page still renders.
		DataBeanManager.activate(userData, request);

	}
	catch (Exception ex2)
	{
		//Set the exception flag for the page.
		exceptionInDoStart = "Y";
		exceptionDuringAccess = " RFQ - " + UIUtil.toJavaScript(ex2.toString());
	}
	//Format the RFQ start and end dates.
      out.print( htmlData[41] );

	TimestampHelper timestamp = new TimestampHelper(0,0,1,0,0,0,0);
	String startdate = "";
	String startHour = "";
	// Year, month and day are shared by the start and end date fields.
	String yearStr = "";
	String monthStr = "";
	String dayStr = "";
	
	// With no start time, all five start fields stay empty strings; startHour is printed twice
	// below.
	if (userData.getStartTimeInEJBType() != null) {
	    Timestamp start = userData.getStartTimeInEJBType();
	    startdate = TimestampHelper.getDateFromTimestamp(start, jLocale);
	    yearStr  = TimestampHelper.getYearFromTimestamp(start);
	    monthStr = TimestampHelper.getMonthFromTimestamp(start);
	    dayStr   = TimestampHelper.getDayFromTimestamp(start);    
	    startHour   = TimestampHelper.getTimeFromTimestamp(start);
	}

      out.print( htmlData[42] );
      out.print( yearStr );
      out.print( htmlData[43] );
      out.print( monthStr );
      out.print( htmlData[44] );
      out.print( dayStr );
      out.print( htmlData[45] );
      out.print( startHour );
      out.print( htmlData[46] );
      out.print( startdate );
      out.print( htmlData[47] );
      out.print( startHour );
      out.print( htmlData[48] );

    String enddate = "";
	String endHour = "";

	// The year, month and day strings are only overwritten when an end time exists; with a start
	// of 2020-03-05 and no end time, the end fields show 2020, 3 and 5 while enddate and endHour
	// stay empty.
	if (userData.getEndTimeInEJBType() != null) {
	    Timestamp end = userData.getEndTimeInEJBType();
	    enddate = TimestampHelper.getDateFromTimestamp(end, jLocale);
	    yearStr  = TimestampHelper.getYearFromTimestamp(end);
	    monthStr = TimestampHelper.getMonthFromTimestamp(end);
	    dayStr   = TimestampHelper.getDayFromTimestamp(end);    
	    endHour   = TimestampHelper.getTimeFromTimestamp(end);
	}

	//Write display html.
      out.print( htmlData[49] );
      out.print( yearStr );
      out.print( htmlData[50] );
      out.print( monthStr );
      out.print( htmlData[51] );
      out.print( dayStr );
      out.print( htmlData[52] );
      out.print( endHour );
      out.print( htmlData[53] );
      out.print( enddate );
      out.print( htmlData[54] );
      out.print( endHour );
      out.print( htmlData[55] );
      // JspWriter.print(Object) writes the text "null" for a key missing from the resource table.
      out.print( componentArchive.get("Duration") );
      out.print( htmlData[56] );
      out.print( componentArchive.get("instructDuration") );
      out.print( htmlData[57] );
      out.print( componentArchive.get("rfqactivedate") );
      out.print( htmlData[58] );
      out.print( componentArchive.get("year") );
      out.print( htmlData[59] );
      out.print( componentArchive.get("month") );
      out.print( htmlData[60] );
      out.print( componentArchive.get("day") );
      out.print( htmlData[61] );
      out.print( htmlData[62] );
      out.print( componentArchive.get("time") );
      out.print( htmlData[63] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("calendarTool")) );
      out.print( htmlData[64] );
      out.print( componentArchive.get("rfqduedate") );
      out.print( htmlData[65] );
      out.print( componentArchive.get("required") );
      out.print( htmlData[66] );
      out.print( componentArchive.get("year") );
      out.print( htmlData[67] );
      out.print( componentArchive.get("month") );
      out.print( htmlData[68] );
      out.print( componentArchive.get("day") );
      out.print( htmlData[69] );
      out.print( htmlData[70] );
      out.print( componentArchive.get("time") );
      out.print( htmlData[71] );
      out.print( UIUtil.toJavaScript((String)componentArchive.get("calendarTool")) );
      out.print( htmlData[72] );
      out.print( componentArchive.get("timeFormat") );
      out.print( htmlData[73] );
      // "Y" if bean activation failed, otherwise "N"; the message text on the following lines
      // accompanies it.
      out.print( exceptionInDoStart );
      out.print( htmlData[74] );
      out.print( componentArchive.get("msgDataAccessError") );
      out.print( htmlData[75] );
      out.print( exceptionDuringAccess );
      out.print( htmlData[76] );
      } catch (Exception __ee) {
	// Discards buffered, unsent output so the error handling does not start from a half-written
	// page; without a page context the exception is wrapped in a ServletException instead.
	if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
        if (pageContext == null) throw new ServletException(__ee);
        pageContext.handlePageException(__ee);
      } catch (Throwable exc) {
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        if (pageContext == null) throw new ServletException(exc);
        // Non-Exception throwables are passed on as a new Exception carrying only the message, so
        // their original type and stack trace are not kept.
        pageContext.handlePageException(new Exception(exc.getMessage()));
      } finally {
  	    // Flushes whatever remains and always releases the page context, including after an
  	    // exception.
  	    if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }

	}

    /**
     * Reads the init parameter once for the class: the first call sets the checked flag, and only
     * a value equal to "true", ignoring case, turns throwException off.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String attribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (attribute != null && attribute.toLowerCase().equals("true"))
            throwException = false;
    }

}
