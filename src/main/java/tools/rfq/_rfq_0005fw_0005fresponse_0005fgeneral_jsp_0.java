/*
 * Renders an HTML page with name and remark fields for a response to a request, identified by the
 * requestId parameter. It writes static text chunks from the htmlData table, interleaved with
 * locale-specific messages, the escaped requestId and fixed field names. _jspx_init loads htmlData
 * once from a serialized resource before the first page is written. The locale comes from the
 * request's CommandContext attribute. Errors in the page body go to ExceptionHandler; any other
 * error clears the buffer and is passed to the page context.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.rfq.utils.RFQConstants;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fw_0005fresponse_0005fgeneral_jsp_0
  extends HttpJspBase
{

  public _rfq_0005fw_0005fresponse_0005fgeneral_jsp_0( ) {
  }



  /**
   * Set only after _jspx_init returns, so a failed load is tried again on the next request.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads a char[][] from the bundled .dat resource into htmlData, whose indexes 0 to 33
   * _jspService prints in order. Any failure, including a missing resource whose null stream makes
   * the ObjectInputStream constructor throw, becomes a JasperException without the original cause.
   */
  public final void _jspx_init()
    throws org.apache.jasper.JasperException
  {
    ObjectInputStream ois = null;
    int objectNumber = 0;
    try {
      InputStream is = 
        this.getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fw_0005fresponse_0005fgeneral_jsp_0.dat");
      ois = new ObjectInputStream(is);

      htmlData = (char [][])ois.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if(ois != null) {
        // Close errors are ignored so they cannot replace the outcome of the read.
        try{ois.close();} catch (IOException ioe) {}
      }
    }
     
  }

  /**
   * Static, so the init parameter is read only once per loaded class, not once per instance.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
    throws java.io.IOException, ServletException
  {
    JspFactory        _jspxFactory = null;
    PageContext       pageContext = null;
    Object            session = null;
    JspWriter         out = null;
    Object            page = this;
    
    setBooleanIgnoreException();

    try {
      if ( _jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
  
      response.setContentType("text/html;charset=Cp1252");
  
      // Uses no session, an 8192-character buffer and auto-flush.
      pageContext = _jspxFactory.getPageContext(this,request,response,"",false,8192,true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
  
      out.print(htmlData[0]);
out.print(htmlData[1]);
    out.print(htmlData[2]);
out.print(htmlData[3]);
out.print(htmlData[4]);
out.print(htmlData[5]);
out.print(htmlData[6]);
out.print(htmlData[7]);
out.print(htmlData[8]);
out.print(htmlData[9]);

  // Replaces the Cp1252 charset only while the response is uncommitted, which holds as long as
  // chunks 0 to 9 do not fill the 8192-character buffer.
  response.setContentType("text/html;charset=UTF-8");

out.print(htmlData[10]);
// This and the next two headers stop browsers and proxies from caching the page, so it is fetched
// fresh each time.
response.setHeader("Pragma", "No-cache");
out.print(htmlData[11]);
response.setDateHeader("Expires", 0);
out.print(htmlData[12]);
response.setHeader("Cache-Control", "no-cache");
out.print(htmlData[13]);


out.print(htmlData[14]);


out.print(htmlData[15]);
  try {
// get the required information from the view command context
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

// Falls back to en_US when there is no CommandContext or it has no locale.
Locale jLocale = null;
if (cmdContext != null)
   jLocale = cmdContext.getLocale();
if (jLocale == null)
   jLocale = new Locale("en", "US");

// If either lookup returns null, the later get calls throw, and the inner catch handles that.
Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS",jLocale);
Hashtable negotiationsNLS = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS",jLocale);


   JSPHelper jspHelper = new JSPHelper(request);

out.print(htmlData[16]);

out.print( UIUtil.getCSSFile(jLocale));

out.print(htmlData[17]);
    out.print(UIUtil.toJavaScript((String)negotiationsNLS.get("msgMandatoryField")));
out.print(htmlData[18]);
    out.print(UIUtil.toJavaScript((String)negotiationsNLS.get("msgInvalidSize")));
out.print(htmlData[19]);

// Escaped for JavaScript because it is a raw request parameter written into script text.
out.print(UIUtil.toJavaScript(jspHelper.getParameter("requestId")));
out.print(htmlData[20]);
    out.print("request_id");
out.print(htmlData[21]);
    out.print("response_name");
out.print(htmlData[22]);
    out.print("response_remark");
out.print(htmlData[23]);
    out.print("flowId");
out.print(htmlData[24]);
    out.print(RFQConstants.EC_FLOW_RESPONSE_ID);
out.print(htmlData[25]);
    out.print("event");
out.print(htmlData[26]);
    out.print("response_name");
out.print(htmlData[27]);
    out.print("response_remark");
out.print(htmlData[28]);
    out.print(utfNLS.get("general"));
out.print(htmlData[29]);
    out.print(utfNLS.get("name"));
out.print(htmlData[30]);
    out.print(utfNLS.get("remark"));
out.print(htmlData[31]);
    out.print(utfNLS.get("instruction_General"));
out.print(htmlData[32]);

  }
  catch (Exception ex) {
    // The exception is reported inside the page, and the closing chunk is still printed after it.
    ExceptionHandler.displayJspException(request,response,ex);
  }
out.print(htmlData[33]);

    }
    catch ( Exception ex1 ) {
     // cleanup output stream
     if( out != null && out.getBufferSize() != 0 )
       out.clearBuffer();
     // report exception
     if (pageContext != null)
       pageContext.handlePageException( ex1 );
     else
       throw new ServletException( ex1.getMessage(), ex1 );
    }
    catch ( Throwable ex ) {
      if( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
      if (pageContext != null)
        pageContext.handlePageException( new Exception(ex.getMessage()) );
      else
        throw new ServletException( ex.getMessage(), ex );
   }
   finally {
     if (out != null) out.flush();
     // Returns the page context to the factory even after an error.
     if (_jspxFactory != null) _jspxFactory.releasePageContext( pageContext );
   }
  }

  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    // Matches "true" in any letter case; any other value or a missing parameter leaves
    // throwException true.
    if (ignoreException != null && ignoreException.toLowerCase().equals("true"))
      throwException = false;
  }
  /**
   * Stays null until _jspx_init succeeds, and every request reads it afterwards.
   */
  static char[][] htmlData = null; static final String header="";

}
