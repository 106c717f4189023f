/*
 * Serves an auction search dialog as HTML. On the first request it loads a table of text fragments
 * from a serialized data file on the class path. On each request it writes those fragments in a
 * fixed index order, placing between them localized labels, the stylesheet link, currency script
 * objects and the escaped lang parameter. Labels come from a resource table looked up by the
 * locale of the request's CommandContext attribute. Any failure clears the buffered output and
 * goes to the page context's error handling, and the finally step flushes the writer and releases
 * the page context.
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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fauction_0005fsearch_0005fdialog_jsp_0 extends HttpJspBase {


    public _auc_0005fauction_0005fsearch_0005fdialog_jsp_0( ) {
    }

    /**
     * Set to true once the fragment table has loaded, so later requests skip the file read;
     * volatile makes that write visible to other request threads.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Reads the whole fragment table with a single readObject call. Any failure, including a
     * resource that cannot be found, is rethrown as a JasperException with a fixed message, and
     * the original cause is not attached.
     */
    public final void _jspx_init() throws JasperException {
      ObjectInputStream ojos = null;
      int i = 0;
      try {
       		ojos = new ObjectInputStream(this.getClass().getClassLoader().
						     getResourceAsStream("tools/negotiations/_auc_0005fauction_0005fsearch_0005fdialog_jsp_0.dat"));
       	_jspx_html_data = (char[][]) ojos.readObject();
      } catch(Exception e) {
       	throw new JasperException("Unable to open data file");
      }  finally {
      	// Closing runs whether or not the read succeeded, and a failure while closing is ignored
      	// so it cannot hide the read result.
      	if(ojos != null)
      		try {
      			ojos.close();
      		} catch(IOException ioe) {}
      }
    }


    /**
     * Indexed from 0 upward by _jspService, up to index 40, so the data file must hold at least 41
     * fragments or the request fails with an array index error.
     */
    static char[][] _jspx_html_data = null;

  
    static final java.lang.String fHeader = "";
  

    /**
     * Guards setBooleanIgnoreException so the servlet init parameter is read only on the first
     * request.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) 
        throws java.io.IOException, ServletException {

	JspFactory _jspxFactory = null;
	javax.servlet.jsp.PageContext pageContext = null;
	ServletContext application = null;
	ServletConfig config = null;
	JspWriter out = null;

    // Runs before the try block, so a failure here is not routed to the page's error handling.
    setBooleanIgnoreException();
    try {
      if(_jspx_inited == false) {
	_jspx_init();
	_jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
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
// Replaces the Cp1252 content type that was set before the writer was obtained.
response.setContentType("text/html;charset=UTF-8");
out.print(_jspx_html_data[11]);

	// Together with Expires 0 and Cache-Control no-cache, this tells browsers and proxies not to
	// reuse a stored copy of the dialog.
	response.setHeader("Pragma", "No-cache");

out.print(_jspx_html_data[12]);

	response.setDateHeader("Expires", 0);

out.print(_jspx_html_data[13]);

	response.setHeader("Cache-Control", "no-cache");

out.print(_jspx_html_data[14]);
out.print(_jspx_html_data[15]);
out.print(_jspx_html_data[16]);

	Locale localCommandContext = null;
	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");

	// With no CommandContext attribute the locale stays null, and null is what the stylesheet and
	// resource lookups receive.
	if (commandContext != null) {
		localCommandContext = commandContext.getLocale();
	}

	// Maps label keys to localized strings; a key missing from the table yields null, which print
	// writes out as the text "null".
	Hashtable rbAucSearchDialog = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", localCommandContext);

out.print(_jspx_html_data[17]);

   // Both values fall back to defaults when the request omits them: lang becomes "-1" and the
   // store becomes "0".
   String lang = new String("");
   lang = request.getParameter("lang");
   if (lang == null) lang = "-1";
   String toolStore = "0";
   String sParm = new String("");
   sParm = request.getParameter("StoreId");
   if (sParm != null) { toolStore = sParm;  }

out.print(_jspx_html_data[18]);
out.print( UIUtil.getCSSFile( localCommandContext ) );
out.print(_jspx_html_data[19]);
out.print(_jspx_html_data[20]);
out.print(_jspx_html_data[21]);
out.print(_jspx_html_data[22]);
out.print(CurrencyFormatGenerator.getJSObjects());
out.print(_jspx_html_data[23]);
out.print(_jspx_html_data[24]);
out.print(rbAucSearchDialog.get("AuctionRefNum"));
out.print(_jspx_html_data[25]);
out.print(rbAucSearchDialog.get("AuctionType"));
out.print(_jspx_html_data[26]);
out.print(rbAucSearchDialog.get("ItemRefNum"));
out.print(_jspx_html_data[27]);
out.print(rbAucSearchDialog.get("searchResultsBCT"));
out.print(_jspx_html_data[28]);
// Message strings go through toJavaScript because they land inside script literals.
out.print(UIUtil.toJavaScript((String)rbAucSearchDialog.get("msgInvalidNumber")));
out.print(_jspx_html_data[29]);
out.print(UIUtil.toJavaScript((String)rbAucSearchDialog.get("msgInvalidSize")));
out.print(_jspx_html_data[30]);
// lang comes straight from the request, so it is HTML-escaped and then escaped again for a script
// literal.
out.print(UIUtil.toJavaScript(UIUtil.toHTML(lang)));
out.print(_jspx_html_data[31]);
out.print(rbAucSearchDialog.get("SearchDialog"));
out.print(_jspx_html_data[32]);
out.print(rbAucSearchDialog.get("auctionSearchText"));
out.print(_jspx_html_data[33]);
out.print(rbAucSearchDialog.get("AuctionRefNum"));
out.print(_jspx_html_data[34]);
out.print(rbAucSearchDialog.get("SKU"));
out.print(_jspx_html_data[35]);
out.print(rbAucSearchDialog.get("auctionType"));
out.print(_jspx_html_data[36]);
out.print(rbAucSearchDialog.get("all"));
out.print(_jspx_html_data[37]);
out.print(rbAucSearchDialog.get("opencry"));
out.print(_jspx_html_data[38]);
out.print(rbAucSearchDialog.get("sealedbid"));
out.print(_jspx_html_data[39]);
out.print(rbAucSearchDialog.get("dutch"));
out.print(_jspx_html_data[40]);
    } catch(Exception e) {
      if(out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      return;
    } catch(Throwable e) {
      if(out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException( new Exception(e.getMessage() ));
      return;
    } 
    finally {
      if(out != null)
          out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

    /**
     * Sets throwException to false only when the init parameter equals "true", ignoring case; any
     * other value or an absent parameter leaves it true.
     */
    private void setBooleanIgnoreException() {
       if (checkedAttributeIgnoreException) return;
       checkedAttributeIgnoreException = true;
       String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
       if (ignoreException != null && ignoreException.toLowerCase().equals("true"))
		throwException = false;
    }
}
