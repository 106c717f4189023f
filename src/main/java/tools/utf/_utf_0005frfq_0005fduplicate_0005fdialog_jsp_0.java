/*
 * Renders an HTML dialog page by printing preloaded static text chunks in a fixed order,
 * interleaved with localized strings and the encoded rfqId request parameter. The first request
 * calls _jspx_init, which deserializes the chunk array from a class-path .dat resource into the
 * static _jspx_html_data that all later requests share, so each printed index must match that
 * resource. The locale comes from the request's CommandContext attribute, falling back to en_US,
 * and selects both the stylesheet and the utf.utfNLS resource table. On failure the buffered
 * output is cleared and the exception goes to the page context, or is rethrown as a
 * ServletException when there is none.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

public class _utf_0005frfq_0005fduplicate_0005fdialog_jsp_0 extends HttpJspBase
{
	/**
	 * Holds one char array per static text chunk, printed by index, and stays null until
	 * _jspx_init has succeeded.
	 */
	static char[][] _jspx_html_data = null;
	static final String fHeader = "";
	 /**
	  * Set only after _jspx_init returns, so a failed load leaves it false and the next request
	  * retries the load.
	  */
	 private static volatile boolean _jspx_inited = false;
    /**
     * Lets setBooleanIgnoreException read the init parameter at most once per class.
     */
    private static boolean checkedAttributeIgnoreException = false;
	private static boolean	throwException	= true;
    /**
     * Reads a single serialized char[][] from the class-path resource named after this class. A
     * missing resource, a read error or a wrong type all become a JasperException with a fixed
     * message, and the stream is closed afterwards with close errors ignored.
     */
    public final void _jspx_init() throws JasperException
    {

        ObjectInputStream is = null;
	    int data = 0;
		try {
            is = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fduplicate_0005fdialog_jsp_0.dat"));
            _jspx_html_data = (char[][]) is.readObject();
        }
        catch(Exception e) {
            throw new JasperException("Unable to open data file");
        }
	    finally {
    	    if(is != null) {
    		    try {
        		    is.close();
    		    } catch (java.io.IOException e) {}
	        }
        }
    }


	public void _jspService(HttpServletRequest request , HttpServletResponse response)
		throws java.io.IOException , ServletException
	{

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		Object page = null;
		Object config = null;
		JspWriter out = null;
		final _utf_0005frfq_0005fduplicate_0005fdialog_jsp_0 thisObj = this;
		javax.servlet.ServletContext application = null;
		JspWriter _jspx_out = null;
         // Runs before the try block, so an exception raised here bypasses the page error handling
         // below.
         setBooleanIgnoreException();
		try {

	 	    if (!_jspx_inited) {
    	        _jspx_init();
	            _jspx_inited = true;
        	}

		    _jspxFactory = JspFactory.getDefaultFactory();
		    response.setContentType("text/html;charset=Cp1252");
		    // Passes this servlet, no error page (fHeader is empty), no session, an 8192-char
		    // buffer and auto-flush.
		    pageContext = _jspxFactory.getPageContext(this, request, response, fHeader, false, 8192, true);
		    application = pageContext.getServletContext();
		    config = pageContext.getServletConfig();
            out  = pageContext.getOut();
		    page = this;
		    _jspx_out = out;

		    out.print( _jspx_html_data[0]);
		    out.print( _jspx_html_data[1]);
		    out.print( _jspx_html_data[2]);
		    out.print( _jspx_html_data[3]);
		    out.print( _jspx_html_data[4]);
		    out.print( _jspx_html_data[5]);
		    out.print( _jspx_html_data[6]);
		    out.print( _jspx_html_data[7]);
		    out.print( _jspx_html_data[8]);
		    out.print( _jspx_html_data[9]);
			response.setContentType("text/html;charset=UTF-8");
			out.print( _jspx_html_data[10]);
			
			// Disable browser cache so page will be reloaded
			response.setHeader("Pragma", "No-cache");
		
			out.print( _jspx_html_data[11]);
			response.setDateHeader("Expires", 0); // Prevents caching at the proxy server
			
			out.print( _jspx_html_data[12]);
			response.setHeader("Cache-Control", "no-cache");       // HTTP 1.1
			
			out.print( _jspx_html_data[13]);
			out.print( _jspx_html_data[14]);
			out.print( _jspx_html_data[15]);
				
			// The CommandContext request attribute is optional here; without it, or without a
			// locale, the page uses en_US.
			final CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");
			Locale jLocale = null;
			if (cmdContext != null)
			{
			    jLocale = cmdContext.getLocale();
			}
			
			//  user's locale is not set
			if (jLocale==null) {
			    jLocale = new Locale("en", "US");  // default
			}
			
			// use util.ResourceDirectory here to read properties
			final String bn = "utf.utfNLS"; 
			Hashtable rscTab = (Hashtable) ResourceDirectory.lookup(bn, jLocale);
		
		/*
		 * Get parameter(s)
		 */
			
			JSPHelper jspHelper = new JSPHelper(request);
			// A missing rfqId stays null, encodeHtml passes null through, and print then writes
			// the text null.
			String rfqId = jspHelper.getParameter("rfqId");
			
			out.print( _jspx_html_data[16]);
			out.print( UIUtil.getCSSFile(jLocale));
			out.print( _jspx_html_data[17]);
			// Table values print through print(Object), so a missing key appears as the text null.
			out.print( rscTab.get("dupliateDialog_Title"));
			out.print( _jspx_html_data[18]);
			// These two messages pass through UIUtil.toJavaScript, and the cast requires the table
			// values to be Strings.
			out.print( UIUtil.toJavaScript((String)rscTab.get("dupliateDialog_name_required")));
			out.print( _jspx_html_data[19]);
			out.print( UIUtil.toJavaScript((String)rscTab.get("msgInvalidSize200")));
			out.print( _jspx_html_data[20]);
			out.print( rscTab.get("dupliateDialog_Title"));
			out.print( _jspx_html_data[21]);
			out.print( rscTab.get("dupliateDialog_Message"));
			out.print( _jspx_html_data[22]);
			// The id is entity-encoded before output, so an id of 12"3 is written as 12&quot;3.
			out.print( encodeHtml(rfqId));
			out.print( _jspx_html_data[23]);
			out.print( rscTab.get("name"));
			out.print( _jspx_html_data[24]);
			out.print( rscTab.get("required"));
			out.print( _jspx_html_data[25]);
            } catch(Exception e) {
                   	       
               	        out = _jspx_out;
   	        	// Discards output still in the buffer so the error page does not follow a
   	        	// half-written page; a zero buffer size means there is nothing to clear.
   	        	if (out != null && out.getBufferSize() != 0)
			       out.clearBuffer();
			       // Without a page context there is nothing to delegate to, so the exception is
			       // wrapped and rethrown.
			       if (pageContext == null) throw new ServletException(e);
			       pageContext.handlePageException(e);
			} catch (Throwable e) {
				       
			       	out = _jspx_out;
			       	if (out != null && out.getBufferSize() != 0)
				          {out.clearBuffer();}
				       if (pageContext == null) throw new ServletException(e);
				       // Non-Exception throwables are passed on as a new Exception that carries
				       // only the message.
				       pageContext.handlePageException(new Exception(e.getMessage()));
		         } finally {
				          if (out != null) out.flush();
				          // Runs after success and failure alike, and releases the page context
				          // whenever the factory was obtained.
				          if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
			}

	}
	
	 /**
	  * Reads the jsp.repeatTag.ignoreException init parameter once per class. A value of true in
	  * any letter case clears throwException, and a missing or other value leaves it true.
	  */
	 private void setBooleanIgnoreException()
    {
        if (checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String attribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if ((attribute != null) && (attribute.toLowerCase().equals("true")))
            throwException = false;
    }

    /**
     * Turns markup, quote, backslash and line-break characters into HTML entities; null stays
     * null. For example, a<"b" becomes a&lt;&quot;b&quot;.
     */
    private static String encodeHtml(String value)
    {
        if (value == null)
            return null;
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                // Backslash and line breaks also become numeric references, so a, newline, b is
                // written as a&#10;b.
                case '\\': sb.append("&#92;"); break;
                case '\r': sb.append("&#13;"); break;
                case '\n': sb.append("&#10;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
