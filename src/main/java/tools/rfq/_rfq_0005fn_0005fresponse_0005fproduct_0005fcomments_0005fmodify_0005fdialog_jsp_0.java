/*
 * Renders an HTML dialog page by printing fixed text chunks in order, with localized strings and a
 * few literal names between them. The chunks are loaded once from a serialized class-path resource
 * into the shared _jspx_html_data array. On each request, _jspService first reads the exception
 * setting, loads the data on the first request, and gets a buffered PageContext from the default
 * JspFactory. It then prints chunks 0 to 32, each picked by position, so every index must match
 * the data file. An ECException in the localized part is printed inline; any other failure clears
 * the buffer and goes to the page context's error handling.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECException;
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
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fn_0005fresponse_0005fproduct_0005fcomments_0005fmodify_0005fdialog_jsp_0 extends HttpJspBase {

    /**
     * Static, so every instance shares it; it stays null until _jspx_init succeeds.
     */
    static char[][] _jspx_html_data = null;

    static final String fHeader = "";

    /**
     * Set only after _jspx_init returns, so a failed load leaves it false and the next request
     * tries again.
     */
    private static boolean _jspx_inited = false;

    /**
     * Makes setBooleanIgnoreException read the init parameter only on its first call for this
     * class.
     */
    private static boolean checkedAttributeIgnoreException = false;

    private static boolean throwException = true;
    /**
     * Reads a single serialized object and casts it to char[][]. A missing resource gives a null
     * stream, which makes the ObjectInputStream constructor throw. That case, a wrong type and any
     * read error all become a JasperException with a fixed message, and the cause is dropped.
     */
    public final void _jspx_init() throws JasperException {
        /* load the static HTML chunks of the page from its data file */ 
        ObjectInputStream in = null;
        int idx = 0;

        try {
            InputStream is = getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fn_0005fresponse_0005fproduct_0005fcomments_0005fmodify_0005fdialog_jsp_0.dat");
            in = new ObjectInputStream(is);

            Object obj = in.readObject();
            _jspx_html_data = (char[][]) obj;
        }
        catch (Exception e) {
            throw new JasperException("Unable to open data file");
        }
        finally 
        {
            // The close error is swallowed so that it cannot replace the load result or the
            // JasperException.
            if (in != null) try {in.close();} catch (IOException ioe) {}
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory __jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        // Runs before the try block, so it depends on the servlet config being set even when the
        // data load later fails.
        setBooleanIgnoreException();

        try {
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            __jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType( "text/html;charset=Cp1252");
            // The arguments mean no error page URL, no session, an 8192-byte buffer and autoflush
            // on.
            pageContext = __jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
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

    // Overrides the Cp1252 type set at the start; a content type only takes effect while the
    // response is still uncommitted, and the page buffer delays that.
    response.setContentType("text/html;charset=UTF-8");

out.print(_jspx_html_data[10]);

  // State-less hint for HTTP 1.0
    response.setHeader("Pragma", "No-cache");

out.print(_jspx_html_data[11]);

    // A date value of 0 is the epoch, so the response is marked as already expired.
    response.setDateHeader("Expires", 0);

out.print(_jspx_html_data[12]);

  // State-less hint for HTTP 1.1
    response.setHeader("Cache-Control", "no-cache");

out.print(_jspx_html_data[13]);

out.print(_jspx_html_data[14]);

out.print(_jspx_html_data[15]);

try
{
	/* Declare and initialize the variables required for NLS */
	CommandContext vComCtx = (CommandContext)request.getAttribute("CommandContext");
	Locale locale = null;
	if (vComCtx != null)
	{	locale = vComCtx.getLocale();
	}
	// This fallback to en_US covers both a missing CommandContext attribute and a context that
	// returns no locale.
	if (locale == null)
	{	/* Set the default Locale to English */
		locale = new Locale("en", "US");
	}
	// If the lookup yields no table, the first nlsRB.get throws and the outer catch handles it; a
	// missing key only prints "null".
	Hashtable nlsRB = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);
	
out.print(_jspx_html_data[16]);
out.print(UIUtil.getCSSFile(locale));
out.print(_jspx_html_data[17]);
out.print( nlsRB.get("msgEmptyTCs") );
out.print(_jspx_html_data[18]);
out.print( nlsRB.get("msgInvalidSize254") );
out.print(_jspx_html_data[19]);
out.print( "res_comments");
out.print(_jspx_html_data[20]);
out.print( "changeflag");
out.print(_jspx_html_data[21]);
out.print( "changed");
out.print(_jspx_html_data[22]);
out.print( "res_comments");
out.print(_jspx_html_data[23]);
out.print( "mandatory");
out.print(_jspx_html_data[24]);
out.print( nlsRB.get("rfqterms") );
out.print(_jspx_html_data[25]);
out.print( nlsRB.get("rfqcomments") );
out.print(_jspx_html_data[26]);
out.print( "req_comments");
out.print(_jspx_html_data[27]);
out.print( nlsRB.get("rescomments") );
out.print(_jspx_html_data[28]);
out.print( nlsRB.get("instruction_PDCommentresponse_modify") );
out.print(_jspx_html_data[29]);
}
catch (ECException ex)
{
	/* Trap and display the Exception message */
	out.print(_jspx_html_data[30]);
	// The inner catch covers ECException only; other exceptions skip chunk 32 and reach the outer
	// handler.
	out.print( ex.toString() );
	out.print(_jspx_html_data[31]);
}

out.print(_jspx_html_data[32]);

        } catch (Exception ex) {
            // Discards the partly written page so the error output does not follow it, and only
            // does so when the writer has a buffer.
            if (out != null) {
                  if( out.getBufferSize() != 0 )
                     out.clearBuffer();
            }
            // A null pageContext means the failure came before getPageContext, for example in
            // _jspx_init, so the exception is wrapped instead.
            if (pageContext != null) pageContext.handlePageException(ex);
            else throw new ServletException(ex.getMessage(), ex);
        } catch (Throwable ex) {
            if (out != null) {
                  if( out.getBufferSize() != 0 )
                     out.clearBuffer();
            }
            // Only the message is kept; the original type and stack trace are not passed to the
            // page context.
            if (pageContext != null) pageContext.handlePageException(new Exception(ex.getMessage()));
            else throw new ServletException(ex.getMessage(), ex);
        } finally {
            if(out  != null) {
                out.flush();
            }
            // Runs on every path so that the page context is always returned to the factory.
            if (__jspxFactory != null) __jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * An init parameter equal to "true" in any letter case clears throwException; a missing
     * parameter or any other value leaves it true.
     */
    private void setBooleanIgnoreException(){
      if ( checkedAttributeIgnoreException ) return;
      checkedAttributeIgnoreException = true;
      String exProp = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if (exProp != null && exProp.toLowerCase().equals("true"))
        throwException = false;
      return;
    }
}
