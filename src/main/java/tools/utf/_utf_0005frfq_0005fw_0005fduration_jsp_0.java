/*
 * Serves an HTML page for entering duration fields such as the active date, the due date and a
 * time. Fixed markup chunks are loaded once from a serialized char[][] class-path resource and
 * printed in order, mixed with text looked up for the request's locale in the utf.utfNLS resource
 * bundle. On the first request _jspService calls _jspx_init, reads the servlet init parameter
 * through setBooleanIgnoreException, gets a buffered page context, sets no-cache headers and
 * writes the page. The chunk array and the flags are static, so all instances of the class share
 * them.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005frfq_0005fw_0005fduration_jsp_0 extends HttpJspBase {
	/**
	 * Holds the markup chunks in print order; _jspService uses indexes 0 through 42, so the loaded
	 * array needs at least 43 entries or the request fails with an index exception that goes to
	 * the error handling below.
	 */
	static char[][] _jspx_html_data = null;

	// Header block
	final static String fHeader="";

	// JSPX runtime inited flag
	private static volatile boolean _jspx_inited = false;


    /**
     * Reads the chunk array from the .dat resource beside this class on the class path. Any
     * failure becomes a JasperException with a fixed message and no cause, including a missing
     * resource, where the stream constructor gets null. The stream is closed in finally and close
     * errors are ignored.
     */
    public final void _jspx_init() throws JasperException { 
        ObjectInputStream in = null;
        int blockSize = 0;
        try {
            InputStream inArray = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fw_0005fduration_jsp_0.dat");
            in = new ObjectInputStream(inArray);
            _jspx_html_data = (char[][]) in.readObject();
        } 
        catch (Exception e) {
            throw new JasperException ("Unable to open data file");
        }
        finally { if (in != null) try { in.close(); } catch (IOException e) {} }
    }

// Repeat Tag checking by Servlet initParam
private static final String ATTR_THROW_EXCEPTION = "jsp.repeatTag.ignoreException";
/**
 * Static, so the init parameter is read only once, on the first request seen by any instance of
 * this class.
 */
private static boolean checkedAttributeIgnoreException = false;
private static boolean throwException = true;
private void setBooleanIgnoreException() {
	if(checkedAttributeIgnoreException) return;
	checkedAttributeIgnoreException = true; 

	String attr = getServletConfig().getInitParameter(ATTR_THROW_EXCEPTION);  // Read initParam
	// The value is lower-cased first, so "TRUE" and "True" both set throwException to false;
	// "yes", "true " or an absent parameter leave it true.
	if(attr!=null && attr.toLowerCase().equals("true")) {
		throwException = false;
	}
} 

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        Object page = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        JspWriter _jspxOut = null;
        _utf_0005frfq_0005fw_0005fduration_jsp_0 _jspx_page = this;
        Object _jspx_out = null;

        // Runs before the try block, so a failure here propagates directly instead of going
        // through the page error handling.
        setBooleanIgnoreException();

        try {
            // If _jspx_init throws, the flag stays false and the next request tries the load
            // again. The load runs before pageContext exists, so its failure reaches the catch
            // with pageContext null and is rethrown as a ServletException.
            if (_jspx_inited == false) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // No session, an 8192-character buffer and autoflush. The buffer keeps early output
            // uncommitted, so the content type and cache headers set below still take effect as
            // long as the chunks before them fit in it.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            _jspxOut = pageContext.getOut();
            _jspxOut.print(_jspx_html_data[0]);
            _jspxOut.print(_jspx_html_data[1]);
            _jspxOut.print(_jspx_html_data[2]);
            _jspxOut.print(_jspx_html_data[3]);
            _jspxOut.print(_jspx_html_data[4]);
            _jspxOut.print(_jspx_html_data[5]);
            _jspxOut.print(_jspx_html_data[6]);
            // Replaces the Cp1252 content type set above; this works only while nothing has been
            // committed.
            response.setContentType("text/html;charset=UTF-8");
            _jspxOut.print(_jspx_html_data[7]);
            response.setHeader("Pragma", "No-cache");
            _jspxOut.print(_jspx_html_data[8]);
            response.setDateHeader("Expires", 0);
            _jspxOut.print(_jspx_html_data[9]);
            response.setHeader("Cache-Control","no-cache");
            _jspxOut.print(_jspx_html_data[10]);
            _jspxOut.print(_jspx_html_data[11]);
            _jspxOut.print(_jspx_html_data[12]);
            _jspxOut.print(_jspx_html_data[13]);

	// The locale comes from the request's CommandContext attribute; a missing context and a
	// context with no locale both fall back to en_US.
	CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
	Locale locale = null;
	if(commandContext != null)
	{
		locale = commandContext.getLocale();
	}

	if(locale == null)
	{
		locale = new Locale("en", "US");
	}

	// If this lookup returns null, the first resource.get throws a NullPointerException and the
	// catch discards the buffered output. A missing key instead gives null, which print writes as
	// the text "null".
	Hashtable resource = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", locale);

            _jspxOut.print(_jspx_html_data[14]);
            _jspxOut.print(UIUtil.getCSSFile(locale));
            _jspxOut.print(_jspx_html_data[15]);
            _jspxOut.print( resource.get("duration") );
            _jspxOut.print(_jspx_html_data[16]);
            _jspxOut.print( resource.get("msgInvalidStDate") );
            _jspxOut.print(_jspx_html_data[17]);
            _jspxOut.print( resource.get("rfqactivedate") );
            _jspxOut.print(_jspx_html_data[18]);
            _jspxOut.print( resource.get("msgInvalidTime") );
            _jspxOut.print(_jspx_html_data[19]);
            _jspxOut.print( resource.get("msgInvalidEndDate") );
            _jspxOut.print(_jspx_html_data[20]);
            _jspxOut.print( resource.get("rfqduedate") );
            _jspxOut.print(_jspx_html_data[21]);
            _jspxOut.print( resource.get("msgInvalidTime") );
            _jspxOut.print(_jspx_html_data[22]);
            _jspxOut.print( resource.get("msgWrongEndDate") );
            _jspxOut.print(_jspx_html_data[23]);
            _jspxOut.print( resource.get("msgWrongEndDate") );
            _jspxOut.print(_jspx_html_data[24]);
            _jspxOut.print( resource.get("msgStartEndCompare") );
            _jspxOut.print(_jspx_html_data[25]);
            _jspxOut.print( resource.get("msgCurrentEndCompare") );
            _jspxOut.print(_jspx_html_data[26]);
            _jspxOut.print( resource.get("duration") );
            _jspxOut.print(_jspx_html_data[27]);
            _jspxOut.print( resource.get("instructDuration") );
            _jspxOut.print(_jspx_html_data[28]);
            _jspxOut.print( resource.get("rfqactivedate") );
            _jspxOut.print(_jspx_html_data[29]);
            _jspxOut.print( resource.get("year") );
            _jspxOut.print(_jspx_html_data[30]);
            _jspxOut.print( resource.get("month") );
            _jspxOut.print(_jspx_html_data[31]);
            _jspxOut.print( resource.get("day") );
            _jspxOut.print(_jspx_html_data[32]);
            _jspxOut.print( resource.get("time") );
            _jspxOut.print(_jspx_html_data[33]);
            _jspxOut.print( resource.get("calendarTool") );
            _jspxOut.print(_jspx_html_data[34]);
            _jspxOut.print( resource.get("rfqduedate") );
            _jspxOut.print(_jspx_html_data[35]);
            _jspxOut.print( resource.get("required") );
            _jspxOut.print(_jspx_html_data[36]);
            _jspxOut.print( resource.get("year") );
            _jspxOut.print(_jspx_html_data[37]);
            _jspxOut.print( resource.get("month") );
            _jspxOut.print(_jspx_html_data[38]);
            _jspxOut.print( resource.get("day") );
            _jspxOut.print(_jspx_html_data[39]);
            _jspxOut.print( resource.get("time") );
            _jspxOut.print(_jspx_html_data[40]);
            _jspxOut.print( resource.get("calendarTool") );
            _jspxOut.print(_jspx_html_data[41]);
            _jspxOut.print( resource.get("timeFormat") );
            _jspxOut.print(_jspx_html_data[42]);
        } catch(Exception re) {
                // Clears buffered output so no partial page is sent before the error handling
                // runs.
                if (_jspxOut != null && _jspxOut.getBufferSize() != 0) _jspxOut.clearBuffer();
                if (pageContext == null) throw new ServletException(re);
                pageContext.handlePageException(re);
            } catch(Throwable t) { 
                // Other throwables are wrapped in a new Exception that keeps only the message, so
                // their original type and stack trace never reach handlePageException.
                if (_jspxOut != null && _jspxOut.getBufferSize() != 0) _jspxOut.clearBuffer();
                if (pageContext == null) throw new ServletException(t);
                pageContext.handlePageException(new Exception(t.getMessage()) );
            } finally {
                // Runs on every path, flushing what is left and then releasing the page context;
                // each step is skipped if its object was never obtained.
                if (_jspxOut != null) _jspxOut.flush();
                if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
            } 
        } // _jspService()
}
