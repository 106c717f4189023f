/*
 * Renders an auction style type panel as HTML by printing fixed text chunks from a serialized
 * resource, interleaved with localized labels and messages. _jspService loads the chunk table once
 * through _jspx_init, takes the locale from the request's CommandContext, and reads every label
 * from that locale's negotiation text table. Unlike the pricing panel, it reads no store, language
 * or request parameter.
 */
package tools.negotiations;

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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

/**
 * Compiled JSP page for the auction style type panel.
 */
public class _auc_0005fw_0005faucstyle_0005ftype_jsp_0 extends HttpJspBase
{
  
  /**
   * Chunks are printed by index up to 26, so the resource's array needs at least 27 entries in
   * this page's order.
   */
  static char [][] _jspx_html_data = null;
  static final String fHeader = "";
  /**
   * Becomes true only after a successful load, so a failed load is retried on the next request.
   */
  private static volatile boolean _jspx_inited = false;
 /**
  * A missing resource, a failed read or an object that is not a char[][] all surface as a
  * JasperException with a fixed message.
  */
 public final void _jspx_init() throws JasperException {
    ObjectInputStream  _jspx_in = null;
    try {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream
(  "tools/negotiations/_auc_0005fw_0005faucstyle_0005ftype_jsp_0.dat"  );
      _jspx_in = new ObjectInputStream(in);
      _jspx_html_data=(char[][])_jspx_in.readObject();
    }
    catch(Exception e) {
      throw new JasperException( "Unable to open data file" );
    }
    finally {
      if ( _jspx_in != null ) {
        try {
          _jspx_in.close();
        }
        catch( IOException e ) {}
      }
    }
  }
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Checked once for all requests through static fields; throwException turns false only for the
   * value true in any letter case.
   */
  private void setBooleanIgnoreException	() {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String ignoreParam = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreParam != null && ignoreParam.toLowerCase().equals("true")) {
      throwException = false;
    }
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    Object _jspx_page_context = null;
    setBooleanIgnoreException();

    try { 
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");

      // No session, an 8192-byte buffer and auto flush; the chunk and value prints must stay in
      // this order.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

      out.print( _jspx_html_data[0] );
out.print( _jspx_html_data[1] );
out.print( _jspx_html_data[2] );
out.print( _jspx_html_data[3] );
out.print( _jspx_html_data[4] );
response.setContentType("text/html;charset=UTF-8");
out.print( _jspx_html_data[5] );
response.setHeader("Pragma", "No-cache");
out.print( _jspx_html_data[6] );
// An Expires date of 0 is the epoch, marking the page as already expired for caches.
response.setDateHeader("Expires", 0);
out.print( _jspx_html_data[7] );
response.setHeader("Cache-Control", "no-cache");
out.print( _jspx_html_data[8] );
out.print( _jspx_html_data[9] );
out.print( _jspx_html_data[10] );
    // Falls back to en_US when no CommandContext locale is available
    com.ibm.commerce.command.CommandContext commandContext = (com.ibm.commerce.command.CommandContext )request.getAttribute("CommandContext");
    java.util.Locale jLocale = null;
    if (commandContext != null)
    {
      jLocale = commandContext.getLocale();
    }
    if (jLocale == null)
    {
      jLocale = new Locale("en", "US");
    }
    
    // Labels printed directly from this table show "null" for a missing key.
    Hashtable nl = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);
    

      out.print( _jspx_html_data[11] );
      out.print( UIUtil.getCSSFile(jLocale));
      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      out.print( _jspx_html_data[15] );
      out.print( CurrencyFormatGenerator.getJSObjects());
      out.print( _jspx_html_data[16] );
      out.print( _jspx_html_data[17] );
      // The two validation messages are escaped with UIUtil.toJavaScript; the labels after them
      // are printed unescaped.
      out.print(UIUtil.toJavaScript((String)nl.get("msgMandatoryField")));
      out.print( _jspx_html_data[18] );
      out.print(UIUtil.toJavaScript((String)nl.get("msgInvalidSize")));
      out.print( _jspx_html_data[19] );
      out.print( nl.get("AStyleType"));
      out.print( _jspx_html_data[20] );
      out.print( nl.get("StyleName"));
      out.print( _jspx_html_data[21] );
      out.print( nl.get("required"));
      out.print( _jspx_html_data[22] );
      out.print( nl.get("auctionType"));
      out.print( _jspx_html_data[23] );
      out.print( nl.get("opencry"));
      out.print( _jspx_html_data[24] );
      out.print( nl.get("sealedbid"));
      out.print( _jspx_html_data[25] );
      out.print( nl.get("dutch"));
      out.print( _jspx_html_data[26] );
  } catch( Exception _ex ) {
    // Partial buffered output is discarded first; with no page context the error is rethrown as a
    // ServletException that keeps both message and cause.
    if( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
    if (pageContext == null) throw new ServletException(_ex.getMessage(), _ex);
    pageContext.handlePageException( _ex );
  } catch( Throwable _ex ) {
    if( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
    if (pageContext == null) throw new ServletException(_ex.getMessage(), _ex);
    // Non-Exception throwables reach the handler as a new Exception carrying only the message.
    pageContext.handlePageException(new Exception(_ex.getMessage()));
  } finally {
    // Flushes and releases the page context on every path, skipping release when the factory was
    // never obtained.
    if (out != null) out.flush();
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }

}

}
