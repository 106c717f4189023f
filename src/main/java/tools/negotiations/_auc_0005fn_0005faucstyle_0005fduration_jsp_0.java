/*
 * Renders the auction style duration page. On each request it prints the entries of a char[][]
 * fragment table in index order, and between them it inserts localized messages and labels from
 * the negotiations resource table for the request's locale, the currency format script objects and
 * the locale's CSS file. The fragment table, the init flag and the ignore-exception flags are
 * static, so every instance shares them, and the table is read from its class loader resource
 * until one load succeeds. The autype request parameter chooses which set of duration fields is
 * printed near the end. Any failure clears the buffer and goes to the page context's exception
 * handling.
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
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fn_0005faucstyle_0005fduration_jsp_0 extends HttpJspBase {
    
    
    /**
     * Reads the whole table with Java serialization. A missing resource, which makes the
     * ObjectInputStream constructor fail, or a stream that does not hold a char[][] ends in a
     * JasperException with a fixed message. The stream is closed in every case, and any close
     * error is ignored.
     */
    public final void _jspx_init()
        throws JasperException {
        ObjectInputStream jspx_data_in = null;
        int i=0;
        try {
            InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005faucstyle_0005fduration_jsp_0.dat");
            jspx_data_in = new ObjectInputStream(in);
            _jspx_html_data = (char [][]) jspx_data_in.readObject();
        } catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally {
            if (jspx_data_in != null) try { jspx_data_in.close(); } catch (IOException e) { }
        }
    }
    /**
     * Filled by _jspx_init. An index past the table's end throws inside the service try block, so
     * it ends in the page exception handling.
     */
    static char[][]  _jspx_html_data = null;
    static final String fHeader = "";
    /**
     * Set only after _jspx_init returns, so a failed load leaves it false and the next request
     * tries again. Being volatile, the new value is visible to other request threads.
     */
    private static volatile boolean _jspx_inited = false;
    
    /**
     * Lets setBooleanIgnoreException read the servlet init parameter once for the class rather
     * than once per request.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    

    
    public void _jspService(HttpServletRequest request, HttpServletResponse
response)
          throws java.io.IOException, ServletException {
        
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        Object page = this;
        ServletConfig config = null;
        JspWriter out = null;
        // Runs before the try block, so a failure reading the servlet config goes straight to the
        // container instead of the page exception handling.
        setBooleanIgnoreException();
        try {
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Requests no error page, no session, an 8192-char buffer and auto-flush. The buffer
            // is what lets the headers below still be set while the first fragments wait in it.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);

            ServletContext application = pageContext.getServletContext();
config = pageContext.getServletConfig();

out = pageContext.getOut();
            out.print(_jspx_html_data[0]);
            out.print(_jspx_html_data[1]);
            out.print(_jspx_html_data[2]);
            out.print(_jspx_html_data[3]);
            out.print(_jspx_html_data[4]);
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[5]);
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[6]);
            response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[7]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[8]);
            out.print(_jspx_html_data[9]);
            out.print(_jspx_html_data[10]);
// get the auction command parameters
    String autype = request.getParameter("autype");

    // get command context
    CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

    // get locale info
    Locale locale = null;
    if (cmdContext != null)
        locale = cmdContext.getLocale();
        
    // if locale is null from command context, then fall back to en_US
    if (locale == null){
        locale = new Locale("en","US");
    }

    // get the resource bundle based on the locale info
    Hashtable rbNegotiation = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);
                      
            out.print(_jspx_html_data[11]);
            out.print(_jspx_html_data[12]);
            out.print(_jspx_html_data[13]);
            out.print(_jspx_html_data[14]);
            out.print(CurrencyFormatGenerator.getJSObjects());
            out.print(_jspx_html_data[15]);
            out.print(_jspx_html_data[16]);
            // The messages and labels from here through StyleMinDur pass through
            // UIUtil.toJavaScript before printing. The labels printed after the CSS file are
            // printed as looked up.
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("msgInvalidInteger") ));
            out.print(_jspx_html_data[17]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("msgInvalidTime") ));
            out.print(_jspx_html_data[18]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("msgNegativeNumber") ));
            out.print(_jspx_html_data[19]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("msgInvalidHour") ));
            out.print(_jspx_html_data[20]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("msgInvalidMinute") ));
            out.print(_jspx_html_data[21]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("msgStartDayEndDayCompare") ));
            out.print(_jspx_html_data[22]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("msgTimeCompare") ));
            out.print(_jspx_html_data[23]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("msgSameStartEndTime") ));
            out.print(_jspx_html_data[24]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("auctionType") ));
            out.print(_jspx_html_data[25]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("StyleStartDay") ));
            out.print(_jspx_html_data[26]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("StyleEndDay") ));
            out.print(_jspx_html_data[27]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("StyleStartTime") ));
            out.print(_jspx_html_data[28]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("StyleEndTime") ));
            out.print(_jspx_html_data[29]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("StyleDayDur") ));
            out.print(_jspx_html_data[30]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("StyleHourDur") ));
            out.print(_jspx_html_data[31]);
            out.print(UIUtil.toJavaScript( (String)rbNegotiation.get("StyleMinDur") ));
            out.print(_jspx_html_data[32]);
            // The literal D, printed three times here, is the same value the autype test below
            // compares against.
            out.print("D");
            out.print(_jspx_html_data[33]);
            out.print("D");
            out.print(_jspx_html_data[34]);
            out.print("D");
            out.print(_jspx_html_data[35]);
            // The CSS file is chosen by locale, which is en_US when no command context or no
            // locale was found.
            out.print( UIUtil.getCSSFile(locale) );
            out.print(_jspx_html_data[36]);
            // Printed through print(Object), so a key missing from the table prints the text null
            // instead of failing.
            out.print(rbNegotiation.get("AStyleDuration"));
            out.print(_jspx_html_data[37]);
            out.print(rbNegotiation.get("StyleStartsDatePrefix"));
            out.print(_jspx_html_data[38]);
            out.print(rbNegotiation.get("StyleStartsDateSuffix"));
            out.print(_jspx_html_data[39]);
            out.print(rbNegotiation.get("StyleStartsTimePrefix"));
            out.print(_jspx_html_data[40]);
            out.print(rbNegotiation.get("StyleEndsDatePrefix"));
            out.print(_jspx_html_data[41]);
            out.print(rbNegotiation.get("StyleEndsDateSuffix"));
            out.print(_jspx_html_data[42]);
            out.print(rbNegotiation.get("StyleEndsTimePrefix"));
            out.print(_jspx_html_data[43]);
            // Any value other than "D", or none, gets the and/or duration fields; "D"
            // gets fragment 52 instead.
            if ( "D".equals(autype) == false ) {
            out.print(_jspx_html_data[44]);
            out.print(rbNegotiation.get("And"));
            out.print(_jspx_html_data[45]);
            out.print(rbNegotiation.get("Or"));
            out.print(_jspx_html_data[46]);
            out.print(rbNegotiation.get("StyleDurationPrefix"));
            out.print(_jspx_html_data[47]);
            out.print(rbNegotiation.get("days"));
            out.print(_jspx_html_data[48]);
            out.print(rbNegotiation.get("hours"));
            out.print(_jspx_html_data[49]);
            out.print(rbNegotiation.get("minutes"));
            out.print(_jspx_html_data[50]);
            out.print(rbNegotiation.get("StyleDurationSuffix"));
            out.print(_jspx_html_data[51]);
            } else { 
            out.print(_jspx_html_data[52]);
            }
            out.print(_jspx_html_data[53]);
            out.print(rbNegotiation.get("TimeFormat"));
            out.print(_jspx_html_data[54]);
        } catch (Exception e) {
            // Drops what is still buffered so that a half-built page does not reach the client
            // ahead of the error handling. Output already sent by auto-flush cannot be recalled.
            if (out != null && out.getBufferSize() != 0) {
                out.clearBuffer();
            }
            // Without a page context there is no handler to call, so the exception is wrapped for
            // the container.
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        } catch (Throwable e) {
            if (out != null && out.getBufferSize() != 0) {
                out.clearBuffer();
            }
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(new Exception(e.getMessage()));
        } finally {
            // Runs on success and failure alike: it flushes whatever remains and then releases the
            // page context through the factory that made it.
            if (out != null) {
                out.flush();
            }
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Reads jsp.repeatTag.ignoreException once per class. A value of true in any letter case
     * clears throwException; any other value, or no parameter, leaves it true. The check flag is
     * set before the lookup, so even a lookup that throws is not repeated on later requests.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;
        String ignoreExceptionInitParam = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreExceptionInitParam != null && ignoreExceptionInitParam.toLowerCase().equals("true")) {
            throwException = false;
        }
    }
    
}
