/*
 * Renders the auction detail section of the form by writing static page fragments with localized
 * labels between them in a fixed order. The fragments come from a char table read once from a
 * serialized resource. When the request carries a CommandContext, its locale chooses both the
 * stylesheet and the label table. Four validation messages are passed through UIUtil.toJavaScript
 * before printing. The fragment table, its load flag and the init-parameter flags are static and
 * shared by all requests.
 */
package tools.negotiations;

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

/**
 * This JSP file displays the auction detail section:
 * the rule template, the product template and the short
 * and long descriptions of the auction, along with the
 * validation messages used by the page.
 */
public class _auc_0005fw_0005fauction_0005fdisplay_jsp_0 extends HttpJspBase {

    /**
     * Filled by _jspx_init; _jspService prints entries 0 through 30 by fixed index, so the
     * resource must hold them in that order.
     */
    static char[][] _jspx_html_data = null;

    static final String fHeader = "";

    /**
     * Reads the table as one serialized char[][] from a resource beside this class; any failure
     * becomes a JasperException, and the stream is closed in finally.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream data_in = null;
        int sz = 0;
    	try {
	        InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005fauction_0005fdisplay_jsp_0.dat");
	        data_in = new ObjectInputStream(in);
	        _jspx_html_data = (char[][])data_in.readObject();
        } catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally {
            if (data_in != null) {
                try {
                    data_in.close();
                } catch (IOException e) {}
            }
        }
    }

    public _auc_0005fw_0005fauction_0005fdisplay_jsp_0() {
    }

    /**
     * Writes the fragments and labels in page order; all dynamic content comes from the label
     * table, and the request is used only for its CommandContext.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        setBooleanIgnoreException();

        try {
        // Loads the fragment table on the first request; the flag is set only after loading
        // succeeds, so a failed load is retried on the next request.
        if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
        }
        _jspxFactory = JspFactory.getDefaultFactory();
        // This charset is replaced by UTF-8 a few steps later.
        response.setContentType("text/html;charset=Cp1252");
        // Page context with no session, an 8192-character buffer and auto-flush on.
        pageContext = _jspxFactory.getPageContext(this, request, response,
        			"", false, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
        out = pageContext.getOut();
        _jspx_out = out;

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
        response.setContentType("text/html;charset=UTF-8");
        out.print(_jspx_html_data[11]);
        // No-cache: Forces caches to reexamine the page with each request.
        response.setHeader("Pragma", "No-cache");
        out.print(_jspx_html_data[12]);
        // Caches can store the page, though it must be refreshed (revalidated) with the originating Web server before each use; revalidation can be done with the If-Modified-Since and If-None-Match request headers.
        response.setDateHeader("Expires", 0);
        out.print(_jspx_html_data[13]);
        // Caches can store files, though they must be revalidated before each reuse.
        response.setHeader("Cache-Control", "no-cache");
        out.print(_jspx_html_data[14]);
        out.print(_jspx_html_data[15]);
        out.print(_jspx_html_data[16]);

    // With no CommandContext the locale stays null, and that null is passed to the stylesheet and
    // label lookups.
    Locale jLocale             = null;
    CommandContext jContext    = (CommandContext)request.getAttribute("CommandContext");

    if ( jContext != null )
      jLocale = jContext.getLocale();

    // Labels keyed by message name; Hashtable.get returns null for an absent key, and printing
    // null writes "null".
    Hashtable jNegoOpsNls = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

        out.print(_jspx_html_data[17]);
            out.print(UIUtil.getCSSFile(jLocale));
        out.print(_jspx_html_data[18]);
            out.print(jNegoOpsNls.get("AuctDisplay"));
        out.print(_jspx_html_data[19]);
        		out.print(jNegoOpsNls.get("AuctionDetail"));
        out.print(_jspx_html_data[20]);
        		out.print(jNegoOpsNls.get("RuleTemplate"));
        out.print(_jspx_html_data[21]);
        		// A mandatory marker follows both the rule template label and the product template
        		// label.
        		out.print(jNegoOpsNls.get("mandatory"));
        out.print(_jspx_html_data[22]);
        		out.print(jNegoOpsNls.get("ProductTemplate"));
        out.print(_jspx_html_data[23]);
        		out.print(jNegoOpsNls.get("mandatory"));
        out.print(_jspx_html_data[24]);
        		out.print(jNegoOpsNls.get("AuctionShortDesc"));
        out.print(_jspx_html_data[25]);
        		out.print(jNegoOpsNls.get("AuctionLongDesc"));
        out.print(_jspx_html_data[26]);
        			// Unlike the plain labels above, the validation messages are converted with
        			// UIUtil.toJavaScript before printing.
        			out.print( UIUtil.toJavaScript((String) jNegoOpsNls.get("msgMandatoryField")) );
        out.print(_jspx_html_data[27]);
        			out.print( UIUtil.toJavaScript((String) jNegoOpsNls.get("msgInvalidSize254")) );
        out.print(_jspx_html_data[28]);
        			out.print( UIUtil.toJavaScript((String) jNegoOpsNls.get("msgInvalidSize2048")) );
        out.print(_jspx_html_data[29]);
        			out.print( UIUtil.toJavaScript((String) jNegoOpsNls.get("msgInvalidSize")) );
        out.print(_jspx_html_data[30]);
        } catch (Exception e) {
          // Clears buffered output before the error is shown, so a partial page is not sent.
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (pageContext != null) pageContext.handlePageException(e);
          else throw new ServletException(e);
        } catch (Throwable e) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(new Exception(e.getMessage()));
        } finally {
            // Flushes the writer and releases the page context on both the normal and the error
            // path.
            if (out != null) out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Shared by every instance; true after the first successful load.
     */
    private static volatile boolean _jspx_inited = false;

    private static boolean checkedAttributeIgnoreException = false;

    /**
     * Becomes false only when the init parameter equals "true", compared without regard to case.
     */
    private static boolean throwException = true;

    /**
     * Reads jsp.repeatTag.ignoreException once; later calls see the checked flag and return at
     * once.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;

        String ignore = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignore != null && ignore.toLowerCase().equals("true")) {
            throwException = false;
        }
    }

}
