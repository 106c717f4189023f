/*
 * Serves the general-information HTML page for an item with a name, short and long descriptions,
 * and a contract-or-order choice. Fixed markup chunks are loaded once from a serialized char[][]
 * class-path resource and printed in order, mixed with text looked up for the request's locale in
 * the utf.utfNLS bundle. Before writing, it tries to find an account id through
 * EligibleAccountListDataBean, and that result decides which chunks are printed. The chunk array
 * and the flags are static and shared by all instances.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.payment.beans.EligibleAccountListDataBean;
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

public class _utf_0005frfq_0005fw_0005fgeneral_jsp_0 extends HttpJspBase {
	/**
	 * Markup chunks in print order; indexes 0 through 38 are used, so the loaded array needs at
	 * least 39 entries.
	 */
	static char[][] _jspx_html_data = null;

	// Header block
	final static String fHeader="";

	// JSPX runtime inited flag
	private static volatile boolean _jspx_inited = false;


    /**
     * Deserializes the chunk array from the class-path .dat resource; any failure, including a
     * missing resource, is reported only as a JasperException with a fixed message.
     */
    public final void _jspx_init() throws JasperException { 
        ObjectInputStream in = null;
        int blockSize = 0;
        try {
            InputStream inArray = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fw_0005fgeneral_jsp_0.dat");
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
 * Static, so only the first request to any instance reads the init parameter.
 */
private static boolean checkedAttributeIgnoreException = false;
private static boolean throwException = true;
private void setBooleanIgnoreException() {
	if(checkedAttributeIgnoreException) return;
	checkedAttributeIgnoreException = true; 

	String attr = getServletConfig().getInitParameter(ATTR_THROW_EXCEPTION);  // Read initParam
	// Case-insensitive: "True" sets throwException to false, while any other value or no parameter
	// keeps it true.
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
        _utf_0005frfq_0005fw_0005fgeneral_jsp_0 _jspx_page = this;
        Object _jspx_out = null;

        setBooleanIgnoreException();

        try {
            // A failed load leaves the flag false, so later requests retry. The failure arrives
            // before pageContext is set and is rethrown as a ServletException.
            if (_jspx_inited == false) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // The 8192-character buffer keeps the first chunks uncommitted, so the content type
            // and headers set between prints can still apply.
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
            _jspxOut.print(_jspx_html_data[14]);

	Locale locale = null;
	// With no CommandContext, or a context whose locale is null, the page uses en_US.
	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
	if(commandContext != null)
	{
		locale = commandContext.getLocale();
	}

	if(locale == null)
	{
		locale = new Locale("en", "US");
	}
	
	// A null bundle makes the first rfq.get throw, which sends the request to the error handling;
	// a missing key prints as "null".
	Hashtable rfq = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);

	EligibleAccountListDataBean ealDB = null;
	String accountId = null;
	// Any failure while activating the bean or reading the id is swallowed, leaving accountId null
	// so the page still renders.
	try
	{
		ealDB = new EligibleAccountListDataBean();
		DataBeanManager.activate(ealDB, request);
		accountId = ealDB.getAccountIdForLowestOrgEntity();
	}
	catch(Exception e) { //can't get the accountId but still want to continue
	}

            _jspxOut.print(_jspx_html_data[15]);
            _jspxOut.print(UIUtil.getCSSFile(locale));
            _jspxOut.print(_jspx_html_data[16]);
            _jspxOut.print( rfq.get("general") );
            _jspxOut.print(_jspx_html_data[17]);
            _jspxOut.print( rfq.get("dupliateDialog_name_required") );
            _jspxOut.print(_jspx_html_data[18]);
            _jspxOut.print( rfq.get("msgInvalidSize200") );
            _jspxOut.print(_jspx_html_data[19]);
            _jspxOut.print( rfq.get("msgInvalidSize254") );
            _jspxOut.print(_jspx_html_data[20]);
            _jspxOut.print( rfq.get("msgInvalidSize32700") );
            _jspxOut.print(_jspx_html_data[21]);
            // A null accountId, whether from a failed lookup or returned by the bean, adds chunk
            // 22, the msgCannotBeContract text and chunk 23.
            if (accountId == null) {
            _jspxOut.print(_jspx_html_data[22]);
            _jspxOut.print( rfq.get("msgCannotBeContract") );
            _jspxOut.print(_jspx_html_data[23]);
            }
            _jspxOut.print(_jspx_html_data[24]);
            _jspxOut.print( rfq.get("general") );
            _jspxOut.print(_jspx_html_data[25]);
            _jspxOut.print( rfq.get("instructGeneral") );
            _jspxOut.print(_jspx_html_data[26]);
            // Chooses the account chunk: with accountId null only chunk 27 is printed; with an id
            // such as "123" the page prints chunk 28, then "123", then chunk 29.
            if (accountId == null) {
            _jspxOut.print(_jspx_html_data[27]);
            }
            else {
            _jspxOut.print(_jspx_html_data[28]);
            _jspxOut.print(accountId);
            _jspxOut.print(_jspx_html_data[29]);
            }
            _jspxOut.print(_jspx_html_data[30]);
            _jspxOut.print( rfq.get("rfqname") );
            _jspxOut.print(_jspx_html_data[31]);
            _jspxOut.print( rfq.get("required") );
            _jspxOut.print(_jspx_html_data[32]);
            _jspxOut.print( rfq.get("shortDescription") );
            _jspxOut.print(_jspx_html_data[33]);
            _jspxOut.print( rfq.get("longDescription") );
            _jspxOut.print(_jspx_html_data[34]);
            _jspxOut.print( rfq.get("contractororder") );
            _jspxOut.print(_jspx_html_data[35]);
            _jspxOut.print( rfq.get("contract") );
            _jspxOut.print(_jspx_html_data[36]);
            _jspxOut.print( rfq.get("order") );
            _jspxOut.print(_jspx_html_data[37]);
            _jspxOut.print( rfq.get("businessFlowDesc") );
            _jspxOut.print(_jspx_html_data[38]);
        } catch(Exception re) {
                // Discards unflushed output so a partial page is not sent ahead of the error page.
                if (_jspxOut != null && _jspxOut.getBufferSize() != 0) _jspxOut.clearBuffer();
                if (pageContext == null) throw new ServletException(re);
                pageContext.handlePageException(re);
            } catch(Throwable t) { 
                // Rewraps the throwable as a plain Exception with only its message, so its type
                // and stack trace are not passed on.
                if (_jspxOut != null && _jspxOut.getBufferSize() != 0) _jspxOut.clearBuffer();
                if (pageContext == null) throw new ServletException(t);
                pageContext.handlePageException(new Exception(t.getMessage()) );
            } finally {
                // Always flushes and releases the page context when they were obtained, whether
                // the page succeeded or failed.
                if (_jspxOut != null) _jspxOut.flush();
                if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
            } 
        } // _jspService()
}
