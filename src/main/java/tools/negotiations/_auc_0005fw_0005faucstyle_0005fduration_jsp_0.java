/*
 * Serves an auction style duration page as HTML: static text chunks, read once per class from a
 * serialized resource, are printed in index order 0 to 60 with request-dependent values between
 * them. _jspService loads the chunks through _jspx_init on first use, sets the content type and
 * no-cache headers, and resolves a language id and locale from the CommandContext request
 * attribute. It then fills in localized messages and labels, the language id, a stylesheet
 * reference and currency script objects. The autype request parameter picks between two
 * alternatives for one section. setBooleanIgnoreException records an init parameter in static
 * flags on the first request, and errors go to the page context's exception handling.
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

public class _auc_0005fw_0005faucstyle_0005fduration_jsp_0 extends HttpJspBase {
    static {
    }

    public _auc_0005fw_0005faucstyle_0005fduration_jsp_0() {
    }

    /**
     * Becomes true only after _jspx_init returns normally, so a failed load is retried by the next
     * request.
     */
    private static volatile boolean _jspx_inited;
    /**
     * Text chunks shared by every request; the service method reads indexes 0 through 60, so the
     * resource has to supply at least 61 entries or an index exception is raised partway through
     * the page.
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
         java.io.InputStream input = getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005faucstyle_0005fduration_jsp_0.dat");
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
        _auc_0005fw_0005faucstyle_0005fduration_jsp_0 page = this;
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
        		        // itself when full.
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

	//get language Id
    	String autype = request.getParameter("autype"); // auction type

    	// The autype parameter read above is null when absent, and the check further down treats
    	// that like any value other than D.
    	CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
    	// This value is printed into the page when there is no CommandContext; otherwise it is
    	// replaced with the context's language id as text.
    	String languageId = "-1";
    	Locale jLocale = null;	//use to get the locale bundle

    	if (cmdContext != null) {
    	    languageId = cmdContext.getLanguageId().toString();
    	    jLocale = cmdContext.getLocale();    		
    	}
	
   	    // Also covers a context whose getLocale returns null; en_US is the fallback.
   	    if ( jLocale == null ) {
   		    jLocale = new Locale("en", "US");
    	}
		
    	Hashtable rscBundle = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);  	    			
		

                out.print(_jspx_html_data[11]); 

// Javascript goes here
                out.print(_jspx_html_data[12]); 
//JavaScript used by CurrencyFormat.js
                out.print(_jspx_html_data[13]); 
                out.print(_jspx_html_data[14]); 
out.print(CurrencyFormatGenerator.getJSObjects());
                out.print(_jspx_html_data[15]); 
//JavaScript used by this page
                out.print(_jspx_html_data[16]); 
// Messages for the page's script go through UIUtil.toJavaScript, while the labels printed later go
// out as they are.
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgInvalidInteger")));
                out.print(_jspx_html_data[17]); 
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgNegativeNumber"))); 
                out.print(_jspx_html_data[18]); 
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgInvalidTime")));
                out.print(_jspx_html_data[19]); 
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgInvalidHour")));
                out.print(_jspx_html_data[20]); 
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgInvalidMinute")));
                out.print(_jspx_html_data[21]); 
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgStartDayEndDayCompare")));
                out.print(_jspx_html_data[22]); 
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgTimeCompare")));
                out.print(_jspx_html_data[23]); 
out.print(UIUtil.toJavaScript((String) rscBundle.get("msgSameStartEndTime")));
                out.print(_jspx_html_data[24]); 
                out.print("D"); 
                out.print(_jspx_html_data[25]); 
out.print("D"); 
                out.print(_jspx_html_data[26]); 
// The same language id text is printed 14 times, between chunks 26 and 40.
out.print(languageId);
                out.print(_jspx_html_data[27]); 
out.print(languageId);
                out.print(_jspx_html_data[28]); 
out.print(languageId);
                out.print(_jspx_html_data[29]); 
out.print(languageId);
                out.print(_jspx_html_data[30]); 
out.print(languageId);
                out.print(_jspx_html_data[31]); 
out.print(languageId);
                out.print(_jspx_html_data[32]); 
out.print(languageId);
                out.print(_jspx_html_data[33]); 
out.print(languageId);
                out.print(_jspx_html_data[34]); 
out.print(languageId);
                out.print(_jspx_html_data[35]); 
out.print(languageId);
                out.print(_jspx_html_data[36]); 
out.print(languageId);
                out.print(_jspx_html_data[37]); 
out.print(languageId);
                out.print(_jspx_html_data[38]); 
out.print(languageId);
                out.print(_jspx_html_data[39]); 
out.print(languageId);
                out.print(_jspx_html_data[40]); 
out.print("D"); 
                out.print(_jspx_html_data[41]); 
out.print(UIUtil.getCSSFile(jLocale));
                out.print(_jspx_html_data[42]); 
// A key missing from the bundle prints as the text null, because print(Object) goes through
// String.valueOf.
out.print(rscBundle.get("AStyleDuration"));
                out.print(_jspx_html_data[43]); 
out.print(rscBundle.get("StyleStartsDatePrefix"));
                out.print(_jspx_html_data[44]); 
out.print(rscBundle.get("StyleStartsDateSuffix"));
                out.print(_jspx_html_data[45]); 
out.print(rscBundle.get("StyleStartsTimePrefix"));
                out.print(_jspx_html_data[46]); 
out.print(rscBundle.get("StyleEndsDatePrefix"));
                out.print(_jspx_html_data[47]); 
out.print(rscBundle.get("StyleEndsDateSuffix"));
                out.print(_jspx_html_data[48]); 
out.print(rscBundle.get("StyleEndsTimePrefix"));
                out.print(_jspx_html_data[49]); 
			// With autype equal to D, chunk 58 replaces chunks 50 through 57 along with the And,
			// Or, duration prefix and suffix, days, hours and minutes texts. A missing autype or
			// any other value takes this first branch. Example: autype=E prints the duration
			// texts, while autype=D prints only chunk 58.
			if (!"D".equals(autype)) {
				
                out.print(_jspx_html_data[50]); 
out.print(rscBundle.get("And"));
                out.print(_jspx_html_data[51]); 
out.print(rscBundle.get("Or"));
                out.print(_jspx_html_data[52]); 
out.print(rscBundle.get("StyleDurationPrefix"));
                out.print(_jspx_html_data[53]); 
out.print(rscBundle.get("days"));
                out.print(_jspx_html_data[54]); 
out.print(rscBundle.get("hours"));
                out.print(_jspx_html_data[55]); 
out.print(rscBundle.get("minutes"));
                out.print(_jspx_html_data[56]); 
out.print(rscBundle.get("StyleDurationSuffix"));
                out.print(_jspx_html_data[57]); 
			} else {
                out.print(_jspx_html_data[58]); 
			}
                // Printed in both branches, so the page ends the same way whatever autype is.
                out.print(_jspx_html_data[59]); 
out.print(rscBundle.get("TimeFormat"));
                out.print(_jspx_html_data[60]); 
            } catch (Exception err) {
        		// Clears unflushed output so a partial page does not precede the error output;
        		// text already flushed by the 8192-character buffer stays sent.
        		if (out != null && out.getBufferSize() != 0)
        			out.clearBuffer();
                // A null page context means the failure came before getPageContext returned, such
                // as a JasperException from _jspx_init, so the container receives it as a
                // ServletException.
                if (pageContext == null)
                    throw new ServletException(err);
                pageContext.handlePageException(err);
                return;
            } catch (Throwable thr) {
        		if (out != null && out.getBufferSize() != 0)
        			out.clearBuffer();
                // Here the Throwable is kept as the cause, while the branch below passes on only
                // its message in a new Exception.
                if (pageContext == null)
                    throw new ServletException(thr.getMessage(), thr);
                pageContext.handlePageException(new Exception(thr.getMessage()));
                return;
            } finally {
                // Runs after success and after handled errors alike: it flushes what remains and
                // returns the page context to the factory.
                if (out != null)
                    out.flush();
					if (_jspxFactory != null)
						_jspxFactory.releasePageContext(pageContext);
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
		// Set before the lookup, so a failure in getServletConfig or getInitParameter propagates
		// once and is not retried by later requests.
		checkedAttributeIgnoreException = true;

		// check to see if system is set to throw exceptions on setting scoped variables
		String value = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

		if (value !=null && value.toLowerCase().equals("true"))
			throwException = false;
    }
}
