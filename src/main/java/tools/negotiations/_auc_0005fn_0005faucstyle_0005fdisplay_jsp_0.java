/*
 * Renders a page of localized labels inside a fixed markup frame read as a char[][] from a
 * resource. The locale comes from the CommandContext request attribute and falls back to en_US
 * when it or the attribute is missing. Three labels are passed through UIUtil.toJavaScript before
 * printing, and the rest are printed as stored. Loading, the cache headers and error handling
 * follow the same order as in the bid control page.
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
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fn_0005faucstyle_0005fdisplay_jsp_0 extends HttpJspBase {

    static char[][] _jspx_html_data = null;
    static final String fHeader="";

  /**
   * Reads the markup chunks from the .dat resource beside this class; any failure becomes a
   * JasperException with a fixed message and no cause.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;

    try {
      InputStream is = getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005faucstyle_0005fdisplay_jsp_0.dat");
      in = new ObjectInputStream(is);
      _jspx_html_data = (char[][])in.readObject();
    } catch( Exception ex ) {
      throw new JasperException("Unable to open data file");
    } finally {
	if( in != null ) {
	  try {
	      in.close();
	  } catch (IOException ioe) {
	    // ignore failure to close
	  }
        }
    }
  }

  /**
   * Volatile, so a request on another thread sees the flag once the first successful load has set
   * it; a failed load leaves it false for a retry.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    JspFactory factory = null;
    PageContext pageContext = null;
    JspWriter out = null;
// check boolean jsp.repeatTag.ignoreException
    setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Page context with no session, an 8192-char buffer and autoflush on; it is released in the
      // finally block.
      pageContext = factory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);

      response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[5]);

    response.setHeader("Pragma", "No-cache");

      out.print(_jspx_html_data[6]);

    response.setDateHeader("Expires", 0);

      out.print(_jspx_html_data[7]);

    response.setHeader("Cache-Control", "no-cache");

      out.print(_jspx_html_data[8]);
      out.print(_jspx_html_data[9]);
      out.print(_jspx_html_data[10]);
  // Filled from the negotiationsNLS table for the chosen locale; each label below is read from it
  // by key.
  Hashtable nls = null;  

     // get parms passed within command context
     CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext"); 
     
     Locale locale = null;
     
     if(cmdContext != null) 
     {  
	 	    locale  = cmdContext.getLocale();     
     }
     
     // if locale is NULL then fall back to en_US
     if( locale == null ) {locale = new Locale("en", "US");}

     nls = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);

      out.print(_jspx_html_data[11]);
      out.print(UIUtil.getCSSFile(locale));
      out.print(_jspx_html_data[12]);
      // These labels go through UIUtil.toJavaScript, while the later ones print unchanged, so the
      // same key (RuleTemplate, ProductTemplate) is written twice in different forms.
      out.print(UIUtil.toJavaScript((String)nls.get("msgInvalidSize")));
      out.print(_jspx_html_data[13]);
      out.print(UIUtil.toJavaScript((String)nls.get("RuleTemplate")));
      out.print(_jspx_html_data[14]);
      out.print(UIUtil.toJavaScript((String)nls.get("ProductTemplate")));
      out.print(_jspx_html_data[15]);
      out.print(nls.get("AStyleDisplay"));
      out.print(_jspx_html_data[16]);
      out.print(nls.get("RuleTemplate"));
      out.print(_jspx_html_data[17]);
      out.print(nls.get("ProductTemplate"));
      out.print(_jspx_html_data[18]);
    } catch (Exception e) {
      // Clears buffered output before delegating to the error page; without a page context the
      // exception is wrapped in a ServletException instead.
      if( out != null && out.getBufferSize() != 0 )
            out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      }
      catch(java.lang.Throwable t)
      {
        if (out!=null && out.getBufferSize()!=0)
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(t);
        // Non-Exception throwables reach the error page as a new Exception carrying only their
        // message.
        pageContext.handlePageException(new Exception(t.getMessage()));
      }
    finally {
      if (out != null) out.flush();
      if (factory != null) factory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads jsp.repeatTag.ignoreException once per class; a value of "true" in any case clears
   * throwException.
   */
  private void setBooleanIgnoreException() {
    if( checkedAttributeIgnoreException )
      return;
    checkedAttributeIgnoreException = true;
    String ign = null;
    ign = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if( ign != null && ign.toLowerCase().equals("true") ) 
      throwException = false;  
  }

}
