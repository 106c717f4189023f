/*
 * Renders an auction style pricing panel as HTML by printing fixed text chunks from a serialized
 * resource, interleaved with values computed for each request. On first use _jspService loads the
 * chunk table through _jspx_init. It then reads store, language and locale from the request's
 * CommandContext, looks up the store's default currency and the locale's negotiation text table,
 * and prints these between chunks in a fixed index order. The autype request parameter picks one
 * of two chunk sequences for the field block.
 */
package tools.negotiations;

import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.price.utils.CurrencyManager;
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
 * Compiled JSP page for the auction style pricing panel.
 */
public class _auc_0005fw_0005faucstyle_0005fpricing_jsp_0 extends HttpJspBase
{
  
  /**
   * Chunks are printed by fixed index up to 59, so the resource's array must hold at least 60
   * entries in the order this page expects.
   */
  static char [][] _jspx_html_data = null;
  static final String fHeader = "";
  /**
   * Set only after _jspx_init returns, so a failed load leaves it false and the next request tries
   * the load again.
   */
  private static volatile boolean _jspx_inited = false;
 /**
  * A missing resource or an object that is not a char[][] is caught like any read error and
  * reported as a JasperException with a fixed message, without the cause.
  */
 public final void _jspx_init() throws JasperException {
    ObjectInputStream  _jspx_in = null;
    try {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream
(  "tools/negotiations/_auc_0005fw_0005faucstyle_0005fpricing_jsp_0.dat"  );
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
   * Static fields make this run once for all requests; throwException turns false only when the
   * init parameter equals true in any letter case.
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

      // The page gets no session, an 8192-byte buffer and auto flush; the print calls below must
      // keep their order, or values land between the wrong chunks.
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
// An Expires date of 0 is the epoch, so caches treat the page as already expired.
response.setDateHeader("Expires", 0);
out.print( _jspx_html_data[7] );
response.setHeader("Cache-Control", "no-cache");
out.print( _jspx_html_data[8] );
out.print( _jspx_html_data[9] );
out.print( _jspx_html_data[10] );
    // Defaults are used when no CommandContext is present on the request
    com.ibm.commerce.command.CommandContext commandContext = (com.ibm.commerce.command.CommandContext )request.getAttribute("CommandContext");
    String sStoreId = "0";
    String sLanguageId = "1";
    java.util.Locale jLocale = null;
    if (commandContext != null)
    {
      sLanguageId = commandContext.getLanguageId().toString();
      jLocale = commandContext.getLocale();
      sStoreId = commandContext.getStoreId().toString();
    }
    // The locale falls back to en_US on its own, so a context without a locale still keeps its
    // store and language ids.
    if (jLocale == null)
    {
      jLocale = new Locale("en", "US");
    }
    StoreAccessBean storeAB = new StoreAccessBean();
    storeAB.setInitKey_storeEntityId(sStoreId);
    storeAB.refreshCopyHelper();
    CurrencyManager cm = CurrencyManager.getInstance();
    // The language id string is parsed back to a number, so the default "1" becomes Integer 1; a
    // non-numeric id throws NumberFormatException into the catch below.
    String currencyValue = cm.getDefaultCurrency(storeAB,new Integer(Integer.parseInt(sLanguageId)));
    
    // Labels printed straight from this table print as "null" when a key is missing, since print
    // of a null object writes that text.
    Hashtable nl = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);
    
    String autype = request.getParameter("autype");

      out.print( _jspx_html_data[11] );
      out.print( UIUtil.getCSSFile(jLocale));
      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      out.print( _jspx_html_data[15] );
      out.print( CurrencyFormatGenerator.getJSObjects());
      out.print( _jspx_html_data[16] );
      out.print( _jspx_html_data[17] );
      // Message texts pass through UIUtil.toJavaScript, while the labels further down are printed
      // as they are.
      out.print(UIUtil.toJavaScript((String)nl.get("msgInvalidInteger")));
      out.print( _jspx_html_data[18] );
      out.print(UIUtil.toJavaScript((String)nl.get("msgInvalidNumber")));
      out.print( _jspx_html_data[19] );
      out.print(UIUtil.toJavaScript((String)nl.get("msgInvalidPrice")));
      out.print( _jspx_html_data[20] );
      out.print(UIUtil.toJavaScript((String)nl.get("msgNegativeNumber")));
      out.print( _jspx_html_data[21] );
      out.print("D");
      out.print( _jspx_html_data[22] );
      // Language id and currency alternate between chunks 22 and 39, so each chunk boundary marks
      // where one of the two values goes.
      out.print(sLanguageId);
      out.print( _jspx_html_data[23] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[24] );
      out.print(currencyValue);
      out.print( _jspx_html_data[25] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[26] );
      out.print(currencyValue);
      out.print( _jspx_html_data[27] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[28] );
      out.print(currencyValue);
      out.print( _jspx_html_data[29] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[30] );
      out.print(currencyValue);
      out.print( _jspx_html_data[31] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[32] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[33] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[34] );
      out.print(currencyValue);
      out.print( _jspx_html_data[35] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[36] );
      out.print(currencyValue);
      out.print( _jspx_html_data[37] );
      out.print(sLanguageId);
      out.print( _jspx_html_data[38] );
      out.print(currencyValue);
      out.print( _jspx_html_data[39] );
      out.print("D");
      out.print( _jspx_html_data[40] );
      out.print("D");
      out.print( _jspx_html_data[41] );
      out.print( nl.get("AStylePricing"));
      out.print( _jspx_html_data[42] );
      // Only autype exactly "D" (case matters) selects chunks 54 to 58 with currency, quantity and
      // offered price; any other value selects chunks 43 to 53, which add deposit, reserve price
      // and the two pricing mechanisms.
      if(!autype.equals("D")) {
      out.print( _jspx_html_data[43] );
      out.print( nl.get("Currency"));
      out.print( _jspx_html_data[44] );
      out.print( currencyValue );
      out.print( _jspx_html_data[45] );
      out.print( nl.get("AuctionQuantity"));
      out.print( _jspx_html_data[46] );
      out.print( nl.get("Deposit"));
      out.print( _jspx_html_data[47] );
      out.print( nl.get("ReservePrice"));
      out.print( _jspx_html_data[48] );
      out.print( nl.get("PricingMechanism"));
      out.print( _jspx_html_data[49] );
      out.print( nl.get("NonDiscriminative"));
      out.print( _jspx_html_data[50] );
      out.print( nl.get("NonDiscriminativeDescriptionString"));
      out.print( _jspx_html_data[51] );
      out.print( nl.get("Discriminative"));
      out.print( _jspx_html_data[52] );
      out.print( nl.get("DiscriminativeDescriptionString"));
      out.print( _jspx_html_data[53] );
      }
      else {
      out.print( _jspx_html_data[54] );
      out.print( nl.get("Currency"));
      out.print( _jspx_html_data[55] );
      out.print( currencyValue );
      out.print( _jspx_html_data[56] );
      out.print( nl.get("AuctionQuantity"));
      out.print( _jspx_html_data[57] );
      out.print( nl.get("OfferedPrice"));
      out.print( _jspx_html_data[58] );
      }
      out.print( _jspx_html_data[59] );
  } catch( Exception _ex ) {
    // Buffered partial output is dropped before the page context reports the error; without a page
    // context the error is thrown as a ServletException.
    if( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException( _ex );
    else throw new ServletException( _ex );
  } catch( Throwable _ex ) {
    if( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
    // Non-Exception throwables are rewrapped with only their message, so the handler gets neither
    // the original type nor its stack trace.
    if (pageContext != null) pageContext.handlePageException(new Exception(_ex.getMessage()));
    else throw new ServletException( _ex );
  } finally {
    // Runs on success and failure alike; the factory check skips release when setup failed before
    // the factory was obtained.
    if (out != null) out.flush();
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }

}

}
