/*
 * Renders a bid rule entry page by writing markup chunks 0 through 54 in index order, with locale
 * messages, the store currency and the language id inserted between them. The chunks come from a
 * serialized resource that is loaded into a shared table on the first request. Store, language and
 * locale come from the CommandContext request attribute, and defaults apply when it is absent. The
 * ruletype request parameter decides whether chunks 49 to 53, with their range and increment
 * labels, are written. A failure clears the buffered output and hands over to the page context's
 * error handling.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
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
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fn_0005fbidrule_0005frule_jsp_0
        extends HttpJspBase {

    /**
     * Checked and set without a lock, so concurrent first requests can each run the loader; each
     * run reads the same resource and replaces the whole table.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Indexed by position in the page; the service method reads entries 0 to 54, so the resource
     * must hold at least 55 arrays.
     */
    static char[][] _jspx_html_data = null;

    public final void _jspx_init() throws JasperException {
      ObjectInputStream in = null;
      int i = 0;
      try {
        // Looked up through the class loader by package path. A missing resource returns null, the
        // stream constructor then throws, and the catch reports it as a JasperException without
        // the cause.
        InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005fbidrule_0005frule_jsp_0.dat");
        in = new ObjectInputStream(is);
        _jspx_html_data = (char[][]) in.readObject();
      } catch (Exception ex) {
        throw new JasperException("Unable to open data file");
      } finally {
        if (in != null) {
          // A close failure is ignored because the table has already been read by then.
          try { in.close(); } catch (IOException ioe) {}
        }
      }
    }

    static final String fHeader = "";

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    // Reads the ignore-exception init parameter only on the first request for this class, and
    // keeps the result in static fields.
    setBooleanIgnoreException();

      try {
        if (!_jspx_inited) {
          _jspx_init();
          _jspx_inited = true;
        }
        _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        // No error page URL, no session, an 8192-character buffer with auto flush; the headers set
        // further down apply as long as the chunks written before them still fit in this buffer.
        pageContext = _jspxFactory.getPageContext(this, request, response,
        			"", false, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
        out = pageContext.getOut();
        out.print( _jspx_html_data[0] );
         out.print( _jspx_html_data[1] );
         out.print( _jspx_html_data[2] );
         out.print( _jspx_html_data[3] );
         out.print( _jspx_html_data[4] );

    // Replaces the Cp1252 content type set above; a content type set after the response is
    // committed has no effect.
    response.setContentType("text/html;charset=UTF-8");
         out.print( _jspx_html_data[5] );
    response.setHeader("Pragma", "No-cache");
         out.print( _jspx_html_data[6] );
    response.setDateHeader("Expires", 0);
         out.print( _jspx_html_data[7] );
    response.setHeader("Cache-Control", "no-cache");
         out.print( _jspx_html_data[8] );
         out.print( _jspx_html_data[9] );
         out.print( _jspx_html_data[10] );


// May be null; it is only compared through "O".equals, which is false for null.
String ruleType = request.getParameter("ruletype");


    // Defaults for a request without a CommandContext: language "-1" is parsed into the Integer -1
    // for the currency lookup, and store "0" keys the store bean.
    String rLanguageId = "-1";
    String rStoreId = "0";
    Locale locale = null;
    CommandContext commandContext = (CommandContext) request.getAttribute ("CommandContext");
    if (commandContext != null) {
      rLanguageId = commandContext.getLanguageId().toString();
      locale = commandContext.getLocale();
      rStoreId = commandContext.getStoreId().toString();
    }

    // The locale picks both the style sheet and the message table; en_US is used when the context
    // gives none.
    if (locale == null) {
      locale = new Locale("en", "US");
    }
        StoreAccessBean store = new StoreAccessBean();
        store.setInitKey_storeEntityId(rStoreId);
        // Loads the store's data so the currency manager can read it on the next call.
        store.refreshCopyHelper();


        CurrencyManager currencyManager = CurrencyManager.getInstance();
        String storeCurrency = currencyManager.getDefaultCurrency(store, new Integer(Integer.parseInt(rLanguageId)));


        Hashtable errNLS = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);
         out.print( _jspx_html_data[11] );
out.print(UIUtil.getCSSFile(locale));
         out.print( _jspx_html_data[12] );
         out.print( _jspx_html_data[13] );
         out.print( _jspx_html_data[14] );
         out.print( _jspx_html_data[15] );
          out.print(CurrencyFormatGenerator.getJSObjects()); 
         out.print( _jspx_html_data[16] );
         out.print( _jspx_html_data[17] );
         // Messages written between chunks 17 and 29 go through UIUtil.toJavaScript, while the
         // labels written after chunk 45 are printed without it.
         out.print( UIUtil.toJavaScript((String)errNLS.get("msgInvalidInteger")));
         out.print( _jspx_html_data[18] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("msgMandatoryField")));
         out.print( _jspx_html_data[19] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("msgInvalidNumber")));
         out.print( _jspx_html_data[20] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("msgNegativeNumber")));
         out.print( _jspx_html_data[21] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("msgInvalidCurrency")));
         out.print( _jspx_html_data[22] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("msgInvalidValueRanges")));
         out.print( _jspx_html_data[23] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("msgInvalidValueIncrement")));
         out.print( _jspx_html_data[24] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("msgConflictingRange")));
         out.print( _jspx_html_data[25] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("MinBidAmount")));
         out.print( _jspx_html_data[26] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("MinBidQty")));
         out.print( _jspx_html_data[27] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("ValRange")));
         out.print( _jspx_html_data[28] );
         out.print( UIUtil.toJavaScript((String)errNLS.get("ValIncr")));
         out.print( _jspx_html_data[29] );
         // The literal rule type "O" is written twice, and seven pairs of store currency followed
         // by language id fill the gaps from chunk 30 to chunk 45.
         out.print( "O");
         out.print( _jspx_html_data[30] );
         out.print( storeCurrency );
         out.print( _jspx_html_data[31] );
         out.print( rLanguageId );
         out.print( _jspx_html_data[32] );
         out.print( "O");
         out.print( _jspx_html_data[33] );
         out.print( storeCurrency );
         out.print( _jspx_html_data[34] );
         out.print( rLanguageId );
         out.print( _jspx_html_data[35] );
         out.print( storeCurrency );
         out.print( _jspx_html_data[36] );
         out.print( rLanguageId );
         out.print( _jspx_html_data[37] );
         out.print( storeCurrency );
         out.print( _jspx_html_data[38] );
         out.print( rLanguageId );
         out.print( _jspx_html_data[39] );
         out.print( storeCurrency );
         out.print( _jspx_html_data[40] );
         out.print( rLanguageId );
         out.print( _jspx_html_data[41] );
         out.print( storeCurrency );
         out.print( _jspx_html_data[42] );
         out.print( rLanguageId );
         out.print( _jspx_html_data[43] );
         out.print( storeCurrency );
         out.print( _jspx_html_data[44] );
         out.print( rLanguageId );
         out.print( _jspx_html_data[45] );
         // Printed through JspWriter.print(Object), so a key missing from the table prints the
         // text "null".
         out.print( errNLS.get("BRuleRule") );
         out.print( _jspx_html_data[46] );
         out.print( errNLS.get("MinBidAmount") );
         out.print( _jspx_html_data[47] );
         out.print( errNLS.get("MinBidQty") );
         out.print( _jspx_html_data[48] );
         // Value range and increment controls are written only for rule type "O". A request
         // without ruletype gets the page without them.
         if ("O".equals(ruleType)) {
          out.print( _jspx_html_data[49] );
         out.print(errNLS.get("ValRange"));
         out.print( _jspx_html_data[50] );
         out.print(errNLS.get("ValIncr"));
         out.print( _jspx_html_data[51] );
         out.print(errNLS.get("AddButton"));
         out.print( _jspx_html_data[52] );
         out.print(errNLS.get("remove"));
         out.print( _jspx_html_data[53] );
         }
         // The closing chunk is written for every rule type.
         out.print( _jspx_html_data[54] );
      } catch( Exception _ex ) {
        // Discards what is still buffered so the error output does not follow partial page text; a
        // failure before the page context existed is rethrown as a ServletException instead.
        if ( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        pageContext.handlePageException( _ex );
      } catch( Throwable _ex ) {
        if ( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        // Throwables that are not Exceptions are rewrapped with only their message.
        pageContext.handlePageException( new Exception(_ex.getMessage()) );
      }
      finally {
        // Runs on both success and failure, so an obtained page context is handed back to the
        // factory either way.
        if ( out != null )
          out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
    }
    /** Set the boolean ignoreException */
    private void setBooleanIgnoreException() { 
      // Both flags are static, so the init parameter is read once per loaded class rather than per
      // instance; only "true" in any letter case clears throwException.
      if (checkedAttributeIgnoreException) return;
      checkedAttributeIgnoreException = true;
      String tempString = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if (tempString != null && tempString.toLowerCase().equals("true")) {
        throwException = false;
      }
    } 
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
  }
