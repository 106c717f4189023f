/*
 * Renders the auction pricing page. On first use it loads the page's fixed text fragments from a
 * serialized char[][] resource next to the class. Each request then writes those fragments in
 * order, interleaved with localized labels from the negotiations bundle, the locale's CSS file,
 * currency formatting script objects and escaped request parameters. The autype parameter picks
 * one of two pricing sections: "D" gets an offered-price field, and any other value gets deposit,
 * reserve price and pricing mechanism choices. The fragment array and init flag are static, so
 * every request to the class shares them.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fw_0005fauction_0005fpricing_jsp_0 extends HttpJspBase {

    /**
     * Filled by _jspx_init. The service method prints indexes 0 to 52, so the resource must hold
     * at least 53 fragments; fewer makes printing throw ArrayIndexOutOfBoundsException into the
     * catch below.
     */
    static char[][] _jspx_html_data = null;

    static final String fHeader = "";

    /**
     * Volatile so a thread that reads true also sees the array assigned before it. It is set only
     * after _jspx_init returns normally, so a failed load is tried again on the next request.
     */
    private static volatile boolean _jspx_inited = false;

    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        int subc = 0;
        // A missing resource makes getResourceAsStream return null and the stream constructor
        // throw. That case and a payload that is not char[][] both end as the same
        // JasperException.
        try {
            in = new ObjectInputStream(getClass().getClassLoader()
                    .getResourceAsStream("tools/negotiations/_auc_0005fw_0005fauction_0005fpricing_jsp_0.dat"));
            _jspx_html_data = (char[][]) in.readObject();
        } catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally {
            // Close failures are swallowed so they cannot replace a successful load or the
            // exception thrown above.
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }
    }

    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Becomes false when the jsp.repeatTag.ignoreException init parameter equals "true" in any
     * letter case.
     */
    private static boolean throwException = true;

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        _auc_0005fw_0005fauction_0005fpricing_jsp_0 _auc_0005fw_0005fauction_0005fpricing_jsp_0 = this;
        Object page = this;

        String key = null;

        // Called before the try, so an exception here goes straight to the container rather than
        // through the page error handling below.
        setBooleanIgnoreException();

        try {
            if (_jspx_inited == false) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");

            // Asks for no error page, no session, an 8192-character buffer and auto flush. While
            // output stays in the buffer, the content type and headers set below can still take
            // effect.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();

            out.print(_jspx_html_data[0]);
            out.print(_jspx_html_data[1]);
            out.print(_jspx_html_data[2]);
            out.print(_jspx_html_data[3]);
            out.print(_jspx_html_data[4]);
            out.print(_jspx_html_data[5]);
            out.print(_jspx_html_data[6]);
            out.print(_jspx_html_data[7]);
            out.print(_jspx_html_data[8]);
            out.print(_jspx_html_data[9]);
            out.print(_jspx_html_data[10]);

            // Replaces the Cp1252 type set above. This works only while the response is
            // uncommitted, that is, while fragments 0 to 10 still fit in the buffer.
            response.setContentType("text/html;charset=UTF-8");

            out.print(_jspx_html_data[11]);

            response.setHeader("Pragma", "No-cache");

            out.print(_jspx_html_data[12]);

            response.setDateHeader("Expires", 0);

            out.print(_jspx_html_data[13]);

            response.setHeader("Cache-Control", "no-cache");

            out.print(_jspx_html_data[14]);
            out.print(_jspx_html_data[15]);
            out.print(_jspx_html_data[16]);

            Locale jLocale = null;
            CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");

            // Without a CommandContext request attribute the locale stays null, and the bundle and
            // CSS lookups receive null.
            if (cmdContext != null)
                jLocale = cmdContext.getLocale();
            Hashtable resourceHashtable = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

            out.print(_jspx_html_data[17]);
            String defAsked = new String("");
            // Printed unchanged after fragment 50.
            String defDepReq = "0";
            String autype = request.getParameter("autype");
            String loc = request.getParameter("locale");

            out.print(_jspx_html_data[18]);
            out.print(UIUtil.getCSSFile(jLocale));
            out.print(_jspx_html_data[19]);
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);
            out.print(_jspx_html_data[22]);
            out.print(CurrencyFormatGenerator.getJSObjects());
            out.print(_jspx_html_data[23]);

            out.print(_jspx_html_data[24]);
            out.print(resourceHashtable.get("AuctPricing"));
            out.print(_jspx_html_data[25]);
            out.print(resourceHashtable.get("AuctionDetail"));
            out.print(_jspx_html_data[26]);
            // autype is required: if the parameter is missing, equals throws NullPointerException
            // and the catch below clears the buffer and passes the error to the page context. Only
            // the exact value "D" selects the first branch; "d" or any other value takes the else
            // branch.
            if (autype.equals("D")) {
                out.print(_jspx_html_data[27]);
                out.print(resourceHashtable.get("Currency"));
                out.print(_jspx_html_data[28]);
            } else {
                out.print(_jspx_html_data[29]);
                out.print(resourceHashtable.get("Currency"));
                out.print(_jspx_html_data[30]);
            }
            out.print(_jspx_html_data[31]);
            // Same test as above: "D" gets only the offered price label with its mandatory marker.
            // Other types get the deposit and reserve price labels and both pricing mechanism
            // options with their descriptions.
            if (autype.equals("D")) {
                out.print(_jspx_html_data[32]);
                out.print(resourceHashtable.get("OfferedPrice"));
                out.print(_jspx_html_data[33]);
                out.print(resourceHashtable.get("mandatory"));
                out.print(_jspx_html_data[34]);
            } else {
                out.print(_jspx_html_data[35]);
                out.print(resourceHashtable.get("Deposit"));
                out.print(_jspx_html_data[36]);
                out.print(resourceHashtable.get("ReservePrice"));
                out.print(_jspx_html_data[37]);
                out.print(resourceHashtable.get("PricingMechanism"));
                out.print(_jspx_html_data[38]);
                out.print(resourceHashtable.get("NonDiscriminative"));
                out.print(_jspx_html_data[39]);
                out.print(resourceHashtable.get("NonDiscriminativeDescriptionString"));
                out.print(_jspx_html_data[40]);
                out.print(resourceHashtable.get("Discriminative"));
                out.print(_jspx_html_data[41]);
                out.print(resourceHashtable.get("DiscriminativeDescriptionString"));
                out.print(_jspx_html_data[42]);
            }
            out.print(_jspx_html_data[43]);
            // Messages that go inside script text are passed through toJavaScript before printing.
            out.print(UIUtil.toJavaScript((String) resourceHashtable.get("msgMandatoryField")));
            out.print(_jspx_html_data[44]);
            out.print(UIUtil.toJavaScript((String) resourceHashtable.get("msgInvalidPrice")));
            out.print(_jspx_html_data[45]);
            out.print(UIUtil.toJavaScript((String) resourceHashtable.get("msgNegativeNumber")));
            out.print(_jspx_html_data[46]);
            // request parameters are escaped before being written into the page
            out.print(loc == null ? loc : UIUtil.toJavaScript(loc));
            out.print(_jspx_html_data[47]);
            out.print(resourceHashtable.get("msgNotFloat"));
            out.print(_jspx_html_data[48]);
            out.print(UIUtil.toJavaScript(autype));
            out.print(_jspx_html_data[49]);
            out.print(UIUtil.toJavaScript(autype));
            out.print(_jspx_html_data[50]);
            out.print(defDepReq);
            out.print(_jspx_html_data[51]);
            out.print(UIUtil.toJavaScript(autype));
            out.print(_jspx_html_data[52]);
        } catch (Exception ex) {
            // Buffered output is discarded so the error response does not follow a half-written
            // page. If the page context was never obtained, there is nothing to pass the error to,
            // so it is rethrown wrapped in a ServletException.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
        } catch (Throwable t) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(t);
            // Throwables that are not Exceptions are rewrapped in an Exception that carries only
            // their message.
            pageContext.handlePageException(new Exception(t.getMessage()));
        } finally {
            // Runs on success and on failure: remaining buffered output is sent and the page
            // context is returned to the factory.
            if (out != null)
                out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Reads the init parameter only on the first call for the class, guarded by the static checked
     * flag; later calls return at once.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;

        String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreException != null && ignoreException.toLowerCase().equals("true")) {
            throwException = false;
        }

    }

}
