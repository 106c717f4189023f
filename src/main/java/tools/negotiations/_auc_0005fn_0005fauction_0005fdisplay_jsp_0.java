/*
 * Renders the auction description page as HTML. On the first request it reads an array of static
 * text chunks from a serialized classpath resource; on every request it prints those chunks in
 * fixed order, inserting localized labels from the negotiations resource bundle, a stylesheet
 * reference, currency-format script objects and JavaScript-escaped validation messages. The
 * editable request parameter chooses between two blocks of chunks and labels. The chunk array and
 * the init flags are static, so all requests share them, and _jspService depends on _jspx_init
 * having filled the array before it reads any index.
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

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fn_0005fauction_0005fdisplay_jsp_0 extends HttpJspBase {
    /**
     * Static text blocks addressed by position; _jspService reads indices 0 through 42, so a
     * shorter array raises an index exception that the catch blocks hand to page exception
     * handling.
     */
    static char[][] _jspx_html_data;
    static {
        _jspx_html_data = null;
    }

    /**
     * Reads one serialized char[][] from the resource beside this class on the class loader's
     * path; any failure, including a missing resource (a null stream makes the ObjectInputStream
     * constructor throw), becomes a JasperException with a fixed message and the original cause
     * dropped.
     */
    public final void _jspx_init() throws JasperException {
      java.io.ObjectInputStream in = null;
      int rindex = 0;
      try {
	InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005fauction_0005fdisplay_jsp_0.dat");
	in = new ObjectInputStream(is);
	_jspx_html_data=(char[][]) in.readObject();
      } catch (Exception e) {
	throw new JasperException("Unable to open data file");
      } finally {
        if (in!= null) {
          // A failure while closing is ignored so it cannot replace the outcome of the read.
          try { in.close();} catch(IOException e) { }
        }
      }
    }

    static private final String _jspx_1_Header = new String();
    /**
     * Volatile, so a thread that sees true also sees the array assigned before it; two threads
     * racing on the first requests may both run _jspx_init, which only reads the resource twice.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean throwException = true;
    /**
     * Makes setBooleanIgnoreException read the servlet init parameter once per class load.
     */
    private static boolean checkedAttributeIgnoreException = false;

    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws java.io.IOException, ServletException {
        JspFactory factory = null;
        PageContext pageContext_ = null;
        JspWriter out = null;

        setBooleanIgnoreException();

        try{
            // If _jspx_init throws, the flag stays false and the next request tries the load
            // again.
            if(! _jspx_inited){
                _jspx_init();
                _jspx_inited = true;
            }
            factory = JspFactory.getDefaultFactory();
            // The Cp1252 type is replaced by the UTF-8 type set later, which takes effect only
            // while the response is uncommitted; the 8192-byte buffer holds the early chunks until
            // then.
            response.setContentType("text/html;charset=Cp1252");
            // Arguments: empty error-page URL, no session, 8192-byte buffer, auto-flush on.
            pageContext_ = factory.getPageContext(this, request, response, _jspx_1_Header, false, 8192, true);
            final javax.servlet.ServletContext application = pageContext_.getServletContext();
            final javax.servlet.ServletConfig config = pageContext_.getServletConfig();
            out = pageContext_.getOut();
            final javax.servlet.jsp.JspWriter _jspx_4 = out;
            _jspx_4.print(_jspx_html_data[0]);
            _jspx_4.print(_jspx_html_data[1]);
            _jspx_4.print(_jspx_html_data[2]);
            _jspx_4.print(_jspx_html_data[3]);
            _jspx_4.print(_jspx_html_data[4]);
            _jspx_4.print(_jspx_html_data[5]);
            _jspx_4.print(_jspx_html_data[6]);
            _jspx_4.print(_jspx_html_data[7]);
            _jspx_4.print(_jspx_html_data[8]);
            _jspx_4.print(_jspx_html_data[9]);
            _jspx_4.print(_jspx_html_data[10]);
            response.setContentType("text/html;charset=UTF-8");
            _jspx_4.print(_jspx_html_data[11]);
            response.setHeader("Pragma", "No-cache");
            _jspx_4.print(_jspx_html_data[12]);
            response.setDateHeader("Expires", 0L);
            _jspx_4.print(_jspx_html_data[13]);
            response.setHeader("Cache-Control", "no-cache");
            _jspx_4.print(_jspx_html_data[14]);
            _jspx_4.print(_jspx_html_data[15]);
            _jspx_4.print(_jspx_html_data[16]);

    Locale locale = null;    
    // Without a CommandContext attribute, locale stays null and that null goes to both the bundle
    // lookup and UIUtil.getCSSFile.
    CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
    if (cmdContext != null) {  
      locale = cmdContext.getLocale();
    }


    // r maps message keys to localized strings; some values are cast to String for escaping,
    // others are printed directly.
    Hashtable r = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS",locale);
    



            _jspx_4.print(_jspx_html_data[17]);
String errorMsg = "";
    String editable = request.getParameter("editable");

            _jspx_4.print(_jspx_html_data[18]);
            _jspx_4.print(UIUtil.getCSSFile(locale));
            _jspx_4.print(_jspx_html_data[19]);
            _jspx_4.print(_jspx_html_data[20]);
            _jspx_4.print(_jspx_html_data[21]);
            _jspx_4.print(_jspx_html_data[22]);
            _jspx_4.print( CurrencyFormatGenerator.getJSObjects());
            _jspx_4.print(_jspx_html_data[23]);
            _jspx_4.print(_jspx_html_data[24]);
            // Messages pass through UIUtil.toJavaScript for embedding in script text, unlike the
            // labels printed raw into markup below.
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgMandatoryField")));
            _jspx_4.print(_jspx_html_data[25]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidSize254")));
            _jspx_4.print(_jspx_html_data[26]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidSize2048")));
            _jspx_4.print(_jspx_html_data[27]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidSize")));
            _jspx_4.print(_jspx_html_data[28]);
            _jspx_4.print(r.get("AuctDisplay"));
            _jspx_4.print(_jspx_html_data[29]);
 // A missing editable parameter gives read-only labels. Only the exact value "true" gives the
 // editable form with mandatory markers; any other value gives read-only labels.
 if ("true".equals(editable)){

            _jspx_4.print(_jspx_html_data[30]);
            _jspx_4.print(r.get("RuleTemplate"));
            _jspx_4.print(_jspx_html_data[31]);
            // The mandatory marker follows only the two template labels, not the descriptions.
            _jspx_4.print(r.get("mandatory"));
            _jspx_4.print(_jspx_html_data[32]);
            _jspx_4.print(r.get("ProductTemplate"));
            _jspx_4.print(_jspx_html_data[33]);
            _jspx_4.print(r.get("mandatory"));
            _jspx_4.print(_jspx_html_data[34]);
            _jspx_4.print(r.get("AuctionShortDesc"));
            _jspx_4.print(_jspx_html_data[35]);
            _jspx_4.print(r.get("AuctionLongDesc"));
            _jspx_4.print(_jspx_html_data[36]);
  } else { 

            _jspx_4.print(_jspx_html_data[37]);
            _jspx_4.print(r.get("RuleTemplate"));
            _jspx_4.print(_jspx_html_data[38]);
            _jspx_4.print(r.get("ProductTemplate"));
            _jspx_4.print(_jspx_html_data[39]);
            _jspx_4.print(r.get("AuctionShortDesc"));
            _jspx_4.print(_jspx_html_data[40]);
            _jspx_4.print(r.get("AuctionLongDesc"));
            _jspx_4.print(_jspx_html_data[41]);
 } 

            _jspx_4.print(_jspx_html_data[42]);
        }catch(Exception e){
            // Clearing the buffer keeps partial page text from preceding the error output; without
            // a page context the exception is wrapped in a ServletException instead.
            if( out != null && out.getBufferSize() != 0 )
                out.clearBuffer();
            if (pageContext_ == null) throw new ServletException(e);
            pageContext_.handlePageException(e);
        }catch(Throwable e){
            if( out != null && out.getBufferSize() != 0 )
                out.clearBuffer();
            if (pageContext_ == null) throw new ServletException(e);
            pageContext_.handlePageException(new Exception (e.getMessage()));
        }finally{
            // Runs after success or error: flushes what remains and returns the page context to
            // the factory.
            if( out != null )
                out.flush();
            if (factory != null) factory.releasePageContext(pageContext_);
        }
    }

    /**
     * Reads the jsp.repeatTag.ignoreException init parameter once; a case-insensitive "true"
     * clears throwException, and any other value or none leaves it true.
     */
    private void setBooleanIgnoreException() {
        if(checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String paramIgnoreException = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if(paramIgnoreException!=null && paramIgnoreException.toLowerCase().equals("true"))
            throwException = false;
    }
}
