/*
 * Renders an auction-duration page as a servlet. On the first request it loads a serialized array
 * of character blocks from a classpath resource. Each request then writes those blocks to the
 * response in a fixed order, mixing in localized labels for the user's locale, a stylesheet
 * reference, currency script objects and request parameters escaped for JavaScript. The request
 * parameters tmflag, autype and auruletype decide which optional blocks appear. The loaded blocks
 * live in a static field shared by every request, and failures during rendering are passed to the
 * page context's error handling.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fw_0005fauction_0005fduration_jsp_0 extends HttpJspBase {


    /**
     * Filled once by _jspx_init and read by every request. _jspService prints indexes 0 through
     * 87, so the resource must hold at least 88 blocks; otherwise the index error goes to page
     * error handling.
     */
    static char[][] htmlData = null;

	/**
	 * Reads one object from the resource next to this class and casts it to char[][]. Any
	 * exception while opening, reading or casting becomes a JasperException with a fixed message,
	 * so the original cause is not kept.
	 */
	public final void _jspx_init() 
		throws org.apache.jasper.JasperException
	{
        ObjectInputStream inputStream = null;
		try { 
			InputStream in =this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005fauction_0005fduration_jsp_0.dat");
            inputStream = new ObjectInputStream(in);
            htmlData = (char[][]) inputStream.readObject();
		} catch( Exception e ) {
			throw new JasperException( "Unable to open data file" );
		} finally {
			// The stream is null when construction failed, so only a stream that was opened is
			// closed, and errors while closing are ignored.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ex) {
				}
			}
		}
	}
    final static java.lang.String _jspx_html_file_0 = "";

    public _auc_0005fw_0005fauction_0005fduration_jsp_0( ) {
    }

    /**
     * Volatile, so a true set by one thread is seen by the others. The check and set in
     * _jspService are not locked, so two first requests may both run _jspx_init, and each one
     * assigns a complete array.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * checkedIgnoreException limits the init-parameter lookup to once per class load, and
     * throwException holds its result.
     */
    private static boolean checkedIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Per request: make sure the blocks are loaded, get a page context and writer, then write the
     * blocks and dynamic values in order. The finally block flushes and releases on every path.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	    throws java.io.IOException, ServletException {

	JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
	Object application = null;
	Object page = this;
        JspWriter out = null;
	Object config = null;
		
		
    // Runs outside the try, so anything it throws reaches the container directly instead of going
    // through handlePageException.
    setBooleanIgnoreException();

	try {

            // The flag is set only after _jspx_init returns, so a failed load is tried again on
            // the next request.
            if (!_jspx_inited) {
		_jspx_init();
                _jspx_inited = true;
            }



            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
        // Asks for no session, an 8192-character buffer and autoflush, with an empty error-page
        // URL.
        pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
	application = pageContext.getServletContext();
	config = pageContext.getServletConfig();
            out = pageContext.getOut();
            out.print(htmlData[0]);
            out.print(htmlData[1]);
            out.print(htmlData[2]);
            out.print(htmlData[3]);
            out.print(htmlData[4]);
            out.print(htmlData[5]);
            out.print(htmlData[6]);
            out.print(htmlData[7]);
            out.print(htmlData[8]);
            out.print(htmlData[9]);
            out.print(htmlData[10]);

            response.setContentType( "text/html;charset=UTF-8" );


            out.print(htmlData[11]);
            // Together with the Expires and Cache-Control headers below, this keeps clients from
            // caching the page. Expires 0 is the epoch, so the page counts as already expired.
            response.setHeader("Pragma", "No-cache");
            out.print(htmlData[12]);
            response.setDateHeader("Expires", 0);
            out.print(htmlData[13]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(htmlData[14]);
            out.print(htmlData[15]);
            out.print(htmlData[16]);

    	Locale userLocale = null;
    	// userLocale stays null when the request has no CommandContext attribute, and that null
    	// is passed on to the CSS and resource lookups.
    	CommandContext context = (CommandContext)request.getAttribute("CommandContext");
    	if (context != null) {
    		userLocale = context.getLocale();
    	}

    // Label lookups below use get on this table. print writes a missing key as the text "null".
    Hashtable resourceBundle = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", userLocale);

            out.print(htmlData[17]);

	String duration = new String("");
	String r_d_f = "";
	// tmFlag, auType and auRuleType are dereferenced with equals further down, so the page needs
	// all three parameters. If one is absent, the NullPointerException goes to
	// handlePageException.
	String tmFlag = request.getParameter("tmflag");
	String auType = request.getParameter("autype");
	String auRuleType = request.getParameter("auruletype");
	String locale = request.getParameter("locale");

        out.print(htmlData[18]);
    out.print(UIUtil.getCSSFile(userLocale));
    out.print(htmlData[19]);
    out.print(htmlData[20]);
    out.print(htmlData[21]);
    out.print(htmlData[22]);
    out.print(CurrencyFormatGenerator.getJSObjects());
    out.print(htmlData[23]);
        out.print(htmlData[24]);
        out.print(resourceBundle.get("AuctDuration"));
        out.print(htmlData[25]);
        out.print(resourceBundle.get("year"));
        out.print(htmlData[26]);
        out.print(resourceBundle.get("month"));
        out.print(htmlData[27]);
        out.print(resourceBundle.get("day"));
        out.print(htmlData[28]);
        out.print(resourceBundle.get("AuctionStartDate"));
        out.print(htmlData[29]);
        out.print(htmlData[30]);
        out.print(resourceBundle.get("calendarImgAlt"));
        out.print(htmlData[31]);
        out.print(resourceBundle.get("AuctionStartTime"));
        out.print(htmlData[32]);
        // Block 33 is written only when tmflag is exactly "1". The end-time block 39 uses the same
        // test.
        if(tmFlag.equals("1")) {
        out.print(htmlData[33]);
        }
        out.print(htmlData[34]);
        out.print(resourceBundle.get("AuctionEndDate"));
        out.print(htmlData[35]);
        out.print(htmlData[36]);
        out.print(resourceBundle.get("calendarImgAlt"));
        out.print(htmlData[37]);
        out.print(resourceBundle.get("AuctionEndTime"));
        out.print(htmlData[38]);
        if(tmFlag.equals("1")) {
        out.print(htmlData[39]);
        }
        out.print(htmlData[40]);
        // duration section is not shown for Dutch auctions
        if(!auType.equals("D")) {
        out.print(htmlData[41]);
        // An auruletype of "4" selects blocks 42 to 44 instead of 45 to 47. Both branches put the
        // Or and And labels in the same slots.
        if(auRuleType.equals("4")) {
        out.print(htmlData[42]);
        out.print(resourceBundle.get("Or"));
        out.print(htmlData[43]);
        out.print(resourceBundle.get("And"));
        out.print(htmlData[44]);
        } else {
        out.print(htmlData[45]);
        out.print(resourceBundle.get("Or"));
        out.print(htmlData[46]);
        out.print(resourceBundle.get("And"));
        out.print(htmlData[47]);
        }
        out.print(htmlData[48]);
        out.print(resourceBundle.get("StyleDurationPrefix"));
        out.print(htmlData[49]);
        out.print(resourceBundle.get("days"));
        out.print(htmlData[50]);
        out.print(resourceBundle.get("hours"));
        out.print(htmlData[51]);
        out.print(resourceBundle.get("minutes"));
        out.print(htmlData[52]);
        out.print(resourceBundle.get("StyleDurationSuffix"));
        out.print(htmlData[53]);
        }
        out.print(htmlData[54]);
        out.print(resourceBundle.get("TimeFormat"));
        out.print(htmlData[55]);
        out.print(resourceBundle.get("ClickFinish"));
        out.print(htmlData[56]);
        // The locale parameter is escaped only when present. A null one is printed as "null".
        out.print(locale == null ? locale : UIUtil.toJavaScript(locale));
        out.print(htmlData[57]);

// adding validation for  the time

        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidStDate")));
        // Each validation message is escaped with toJavaScript before being written between script
        // blocks, so quotes in a translation do not break the emitted script.
        out.print(htmlData[58]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidEndDate")));
        out.print(htmlData[59]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidHour")));
        out.print(htmlData[60]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidMinute")));
        out.print(htmlData[61]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidTime")));
        out.print(htmlData[62]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidDurationDay")));
        out.print(htmlData[63]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidDurationTime")));
        out.print(htmlData[64]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgDateAndTimeTogetherMandatory")));
        out.print(htmlData[65]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgDateAndTimeTogether")));
        out.print(htmlData[66]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgDutchEndDate")));
        out.print(htmlData[67]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgStartEndCompare")));
        out.print(htmlData[68]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgWrongStartDate")));
        out.print(htmlData[69]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgWrongEndDate")));
        out.print(htmlData[70]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgCurrentEndCompare")));
        out.print(htmlData[71]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgMissingAuctionEndCriterion")));
        out.print(htmlData[72]);
        out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgMissingBothAuctionEndCriterion")));
        out.print(htmlData[73]);
        // The raw request values are escaped again for each script slot they fill. auType, tmFlag
        // and auRuleType are written repeatedly through block 87.
        out.print(UIUtil.toJavaScript(auType));
        out.print(htmlData[74]);
        out.print(UIUtil.toJavaScript(tmFlag));
        out.print(htmlData[75]);
        out.print(UIUtil.toJavaScript(tmFlag));
        out.print(htmlData[76]);
        out.print(UIUtil.toJavaScript(auType));
        out.print(htmlData[77]);
        out.print(UIUtil.toJavaScript(auRuleType));
        out.print(htmlData[78]);
        out.print(UIUtil.toJavaScript(tmFlag));
        out.print(htmlData[79]);
        out.print(UIUtil.toJavaScript(tmFlag));
        out.print(htmlData[80]);
        out.print(UIUtil.toJavaScript(tmFlag));
        out.print(htmlData[81]);
        out.print(UIUtil.toJavaScript(tmFlag));
        out.print(htmlData[82]);
        out.print(UIUtil.toJavaScript(tmFlag));
        out.print(htmlData[83]);
        out.print(UIUtil.toJavaScript(auType));
        out.print(htmlData[84]);
        out.print(UIUtil.toJavaScript(auType));
        out.print(htmlData[85]);
        out.print(UIUtil.toJavaScript(auType));
        out.print(htmlData[86]);
        out.print(UIUtil.toJavaScript(auType));
        out.print(htmlData[87]);

} catch (Exception ex) {
	// Discards output not yet flushed, when there is a buffer. A null pageContext means the
	// failure happened before the page context existed, for example while loading the blocks, so
	// the error is wrapped in a ServletException instead.
	if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();
	if (pageContext == null) throw new ServletException(ex);
	pageContext.handlePageException(ex);
} catch (Throwable ex) {
	if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();
	if (pageContext == null) throw new ServletException(ex);
	// A Throwable that is not an Exception is rewrapped with only its message, so its type and
	// stack trace are not passed on.
	pageContext.handlePageException( new Exception(ex.getMessage()) );
} finally {
	// Runs on every path, including after an error, so buffered output is sent and the page
	// context goes back to the factory.
	if( out != null ) out.flush();
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}

    }
    /**
     * Reads the servlet init parameter jsp.repeatTag.ignoreException once. Only a value equal to
     * "true", ignoring case, clears throwException; a null value or any other text leaves it true.
     */
    private void setBooleanIgnoreException() {

    String ignoreExceptionValue;
	ServletConfig config = null;

        if (checkedIgnoreException ) return;
        checkedIgnoreException = true;
	config = getServletConfig();
        ignoreExceptionValue = config.getInitParameter("jsp.repeatTag.ignoreException");

        // ignoreException is false by default
        if ( ( ignoreExceptionValue != null) && (ignoreExceptionValue.toLowerCase().equals("true")) ) {
            throwException = false;
        }
    }
}
