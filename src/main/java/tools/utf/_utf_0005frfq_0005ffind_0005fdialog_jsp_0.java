/*
 * Renders a search form page by printing static text chunks, loaded once from a class-path .dat
 * resource, between entries of the utf.utfNLS resource table: a title, messages, a name field, a
 * set of status choices and two date-and-time criteria. The locale comes straight from the
 * request's CommandContext attribute and is null when that attribute is absent. The same value
 * selects both the resource table and the stylesheet. Store and language ids are also read from
 * the context when it is present. Failures clear the buffered output and are passed to the page
 * context when one exists, or rethrown as a ServletException.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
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

public class _utf_0005frfq_0005ffind_0005fdialog_jsp_0 extends HttpJspBase
{
	/**
	 * Holds the chunk array shared by all requests, and its order must match the index used by
	 * each print below.
	 */
	static char[][] _jspx_html_data = null;
	static final String fHeader = "";
	 /**
	  * Set after _jspx_init succeeds, so a load failure leaves it false and is retried on the next
	  * request.
	  */
	 private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
	private static boolean	throwException	= true;
    /**
     * Loads the serialized char[][] of page chunks from this class's .dat resource. It turns any
     * failure into a JasperException and closes the stream regardless.
     */
    public final void _jspx_init() throws JasperException
    {

        ObjectInputStream is = null;
	    int data = 0;
		try {
            is = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005ffind_0005fdialog_jsp_0.dat"));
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
		final _utf_0005frfq_0005ffind_0005fdialog_jsp_0 thisObj = this;
		javax.servlet.ServletContext application = null;
		JspWriter _jspx_out = null;
         // Called outside the try, so a failure here is not routed to handlePageException.
         setBooleanIgnoreException();
		try {

	 	    if (!_jspx_inited) {
    	        _jspx_init();
	            _jspx_inited = true;
        	}

		    _jspxFactory = JspFactory.getDefaultFactory();
		    response.setContentType("text/html;charset=Cp1252");
		    // Passes no error page, no session, an 8192-char buffer and auto-flush.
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
		    out.print( _jspx_html_data[10]);
		    out.print( _jspx_html_data[11]);
		    out.print( _jspx_html_data[12]);
			response.setContentType("text/html;charset=UTF-8");
			out.print( _jspx_html_data[13]);
			
			// Disable browser cache so page will be reloaded
			response.setHeader("Pragma", "No-cache");
		
			out.print( _jspx_html_data[14]);
			response.setDateHeader("Expires", 0); // Prevents caching at the proxy server
			
			out.print( _jspx_html_data[15]);
			response.setHeader("Cache-Control", "no-cache");       // HTTP 1.1
			
			out.print( _jspx_html_data[16]);
			out.print( _jspx_html_data[17]);
			out.print( _jspx_html_data[18]);
		
			// These start as empty strings, and the store and language ids change only when a
			// CommandContext is present.
			String feedbackMatch="";
			Locale jLocale = null;
			final CommandContext cmdContext=(CommandContext)request.getAttribute("CommandContext");
			String jStoreId="";
			String jlanguageId="";
		
			// the submitted error message is checked but not shown on this page
			if (request.getParameter("SubmitErrorMessage")==null) 
				feedbackMatch = "";
			
			// jLocale stays null without a CommandContext.
			if (cmdContext != null)
				{
			    jLocale = cmdContext.getLocale();
			}
			
			// use util.ResourceDirectory here to read properties
			final String bn = "utf.utfNLS"; 
			// The lookup receives the locale as found, which is null when the request carries no
			// CommandContext.
			Hashtable rscTab = (Hashtable) ResourceDirectory.lookup(bn, jLocale);
			// Without the CommandContext attribute the language and store ids stay empty.
			if (cmdContext != null) {
				// Both ids are converted with toString, so a present context must supply non-null
				// ids.
				jlanguageId = cmdContext.getLanguageId().toString();
				jStoreId = cmdContext.getStoreId().toString();
			}
		
			out.print( _jspx_html_data[19]);
			// The same possibly-null locale selects the stylesheet.
			out.print( UIUtil.getCSSFile(jLocale));
			out.print( _jspx_html_data[20]);
			out.print( rscTab.get("RFQfindTitle"));
			out.print( _jspx_html_data[21]);
			out.print( rscTab.get("rfq_bct_result"));
			out.print( _jspx_html_data[22]);
			// These messages are printed as stored, without the UIUtil.toJavaScript conversion
			// used for msgSearchCriterionRequired.
			out.print( rscTab.get("msgInvalidSize200"));
			out.print( _jspx_html_data[23]);
			out.print( rscTab.get("msgInvalidDate"));
			out.print( _jspx_html_data[24]);
			out.print( rscTab.get("msgInvalidTime"));
			out.print( _jspx_html_data[25]);
			// The date and time messages are printed a second time, once for each chunk that
			// embeds them.
			out.print( rscTab.get("msgInvalidDate"));
			out.print( _jspx_html_data[26]);
			out.print( rscTab.get("msgInvalidTime"));
			out.print( _jspx_html_data[27]);
			out.print( UIUtil.toJavaScript((String)rscTab.get("msgSearchCriterionRequired")));
			out.print( _jspx_html_data[28]);
			out.print( rscTab.get("RFQfindTitle"));
			out.print( _jspx_html_data[29]);
			out.print( rscTab.get("msgfind"));
			out.print( _jspx_html_data[30]);
			// Prints the name and status labels, then one label per status choice: active, draft,
			// canceled, complete, closed and future.
			out.print( rscTab.get("name"));
			out.print( _jspx_html_data[31]);
			out.print( rscTab.get("status"));
			out.print( _jspx_html_data[32]);
			out.print( rscTab.get("active"));
			out.print( _jspx_html_data[33]);
			out.print( rscTab.get("draft"));
			out.print( _jspx_html_data[34]);
			out.print( rscTab.get("canceled"));
			out.print( _jspx_html_data[35]);
			out.print( rscTab.get("complete"));
			out.print( _jspx_html_data[36]);
			out.print( rscTab.get("closed"));
			out.print( _jspx_html_data[37]);
			out.print( rscTab.get("future"));
			out.print( _jspx_html_data[38]);
			// The created-after criterion takes year, month, day and time labels plus a calendar
			// tool text. The active-after one below repeats the same keys in the same order.
			out.print( rscTab.get("createafter"));
			out.print( _jspx_html_data[39]);
			out.print( rscTab.get("year"));
			out.print( _jspx_html_data[40]);
			out.print( rscTab.get("month"));
			out.print( _jspx_html_data[41]);
			out.print( rscTab.get("day"));
			out.print( _jspx_html_data[42]);
			out.print( rscTab.get("time"));
			out.print( _jspx_html_data[43]);
			out.print( UIUtil.toJavaScript((String)rscTab.get("calendarTool")));
			out.print( _jspx_html_data[44]);
			out.print( rscTab.get("activeafter"));
			out.print( _jspx_html_data[45]);
			out.print( rscTab.get("year"));
			out.print( _jspx_html_data[46]);
			out.print( rscTab.get("month"));
			out.print( _jspx_html_data[47]);
			out.print( rscTab.get("day"));
			out.print( _jspx_html_data[48]);
			out.print( rscTab.get("time"));
			out.print( _jspx_html_data[49]);
			out.print( UIUtil.toJavaScript((String)rscTab.get("calendarTool")));
			out.print( _jspx_html_data[50]);
            } catch(Exception e) {
                   	       
               	        out = _jspx_out;
   	        	// Drops buffered partial output before error handling; a zero buffer size means
   	        	// output is unbuffered and nothing is cleared.
   	        	if (out != null && out.getBufferSize() != 0)
			       out.clearBuffer();
			       // Delegates to the page context when one exists; otherwise the exception goes
			       // out wrapped in a ServletException.
			       if (pageContext != null) pageContext.handlePageException(e);
			       else throw new ServletException(e);
			} catch (Throwable e) {
				       
			       	out = _jspx_out;
			       	if (out != null && out.getBufferSize() != 0)
				          {out.clearBuffer();}
				       // Errors and other non-Exception throwables reach the page as a new
				       // Exception that holds only the message.
				       if (pageContext != null) pageContext.handlePageException(new Exception(e.getMessage()));
				       else throw new ServletException(e);
		         } finally {
				          if (out != null) out.flush();
				          // Release here also requires a non-null page context, so a failure
				          // before getPageContext skips it.
				          if (_jspxFactory != null && pageContext != null) _jspxFactory.releasePageContext(pageContext);
			}

	}
	
	 /**
	  * Reads jsp.repeatTag.ignoreException from the servlet init parameters once per class, and
	  * only a value of true, ignoring case, clears throwException.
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
}
