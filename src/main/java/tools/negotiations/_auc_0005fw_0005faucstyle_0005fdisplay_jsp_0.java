/*
 * Serves an auction style display page as HTML: static text chunks, read once per class from a
 * serialized resource, are printed in index order 0 to 21 with request-dependent values between
 * them. _jspService loads the chunks through _jspx_init on first use, sets the content type and
 * no-cache headers, and resolves a locale from the CommandContext request attribute. It then fills
 * in a stylesheet reference, currency script objects and localized texts.
 * setBooleanIgnoreException records an init parameter in static flags on the first request, and
 * errors go to the page context's exception handling.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fw_0005faucstyle_0005fdisplay_jsp_0 extends HttpJspBase {
    static {
    }

    public _auc_0005fw_0005faucstyle_0005fdisplay_jsp_0() {
    }

    /**
     * Becomes true only after _jspx_init returns normally, so a failed load is retried by the next
     * request.
     */
    private static volatile boolean _jspx_inited;
    /**
     * Text chunks shared by every request; the service method reads indexes 0 through 21, so the
     * resource has to supply at least 22 entries.
     */
    static char _jspx_html_data[][] = (char[][])null;
    
    static final String fHeader = "";
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * A missing resource makes getResourceAsStream return null, and the ObjectInputStream
     * constructor then throws. That failure, and any read or cast failure, becomes a
     * JasperException with a fixed message, and the stream is closed either way.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
      java.io.ObjectInputStream in = null;
      int nochunk = 0;
      try
      {
         java.io.InputStream input = getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005faucstyle_0005fdisplay_jsp_0.dat");
         in = new java.io.ObjectInputStream(input);
         _jspx_html_data = (char[][]) in.readObject();
      }
      catch (Exception ex)
      {
         throw new org.apache.jasper.JasperException("Unable to open data file");
      }
      finally
      {
         if (in != null)
            try { in.close(); } catch (java.io.IOException e) {} 
      }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        _auc_0005fw_0005faucstyle_0005fdisplay_jsp_0 page = this;
        JspWriter out = null;
        Object page2 = null;

        {
            setBooleanIgnoreException();
			try {
                                
	            if (!_jspx_inited) {
		        _jspx_init();
		        _jspx_inited = true;
					}		
		                _jspxFactory = JspFactory.getDefaultFactory();
		                response.setContentType("text/html;charset=Cp1252");
        		        // No error page, no session, and an 8192-character buffer that flushes
        		        // itself when full, so output past the buffer may already be sent when an
        		        // error occurs.
        		        pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
 			        application = pageContext.getServletContext();
			        config = pageContext.getServletConfig();
				        out = pageContext.getOut();
				        out.print(_jspx_html_data[0]); 
                out.print(_jspx_html_data[1]); 
                out.print(_jspx_html_data[2]); 
                out.print(_jspx_html_data[3]); 
                out.print(_jspx_html_data[4]); 
// Switches the declared charset from Cp1252 to UTF-8; the servlet API ignores this once the
// response has been committed.
response.setContentType("text/html;charset=UTF-8");
                out.print(_jspx_html_data[5]); 
//
// page to edit an auction rules
//

// CACHE CONTROL
response.setHeader("Pragma", "No-cache");
                out.print(_jspx_html_data[6]); 
response.setDateHeader("Expires", 0);
                out.print(_jspx_html_data[7]); 
response.setHeader("Cache-Control", "no-cache"); //HTTP 1.1
                out.print(_jspx_html_data[8]); 
                out.print(_jspx_html_data[9]); 
                out.print(_jspx_html_data[10]); 

  //get locale
    Locale jLocale = null;
    // The locale falls back to en_US when there is no CommandContext, or when the context's
    // getLocale returns null.
    CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
    if (cmdContext != null) {
    	jLocale = cmdContext.getLocale();
    }
    
   	if (jLocale == null) {      	
   		jLocale = new Locale("en", "US"); 
   	}    	

    Hashtable rscBundle = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);   
 

                out.print(_jspx_html_data[11]); 
out.print(UIUtil.getCSSFile(jLocale));
                out.print(_jspx_html_data[12]); 

// Javascript goes here
                out.print(_jspx_html_data[13]); 
//JavaScript used by CurrencyFormat.js
                out.print(_jspx_html_data[14]); 
                out.print(_jspx_html_data[15]); 
out.print(CurrencyFormatGenerator.getJSObjects());
                out.print(_jspx_html_data[16]); 
//JavaScript used by this page
                out.print(_jspx_html_data[17]); 
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgInvalidSize")));
                out.print(_jspx_html_data[18]); 
// A key missing from the bundle prints as the text null, because print(Object) goes through
// String.valueOf.
out.print(rscBundle.get("AStyleDisplay"));
                out.print(_jspx_html_data[19]); 
out.print(rscBundle.get("RuleTemplate"));
                out.print(_jspx_html_data[20]); 
out.print(rscBundle.get("ProductTemplate"));
                out.print(_jspx_html_data[21]); 
            } catch (Exception err) {
                // Clears unflushed output so a partial page does not precede the error output;
                // text already flushed stays sent.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // A null page context means the failure came before getPageContext returned, for
                // example a JasperException from _jspx_init, so the container receives it as a
                // ServletException.
                if (pageContext == null) throw new ServletException(err);
                pageContext.handlePageException(err);
                return;
            } catch (Throwable thr) {
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (pageContext == null) throw new ServletException(thr);
                pageContext.handlePageException(new Exception(thr.getMessage()));
                return;
            } finally {
                if (out != null)
                    out.flush();
                if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
            }
        }
    }

    /**
     * Does its lookup only on the first call per class. A jsp.repeatTag.ignoreException value of
     * true, in any letter case, sets throwException to false; absence or any other value leaves it
     * true.
     */
    private void setBooleanIgnoreException ()
    {
    	if (checkedAttributeIgnoreException)
    		return;
		checkedAttributeIgnoreException = true;

		// check to see if system is set to throw exceptions on setting scoped variables
		String value = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

		if (value !=null && value.toLowerCase().equals("true"))
			throwException = false;
    }
}
