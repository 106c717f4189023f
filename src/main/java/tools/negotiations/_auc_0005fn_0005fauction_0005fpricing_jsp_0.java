/*
 * Renders an auction pricing page as HTML by writing fixed text chunks, read once from a
 * serialized char[][] class-path resource, interleaved with localized labels, currency-formatted
 * amounts and request parameters. _jspService loads the chunks on first use through _jspx_init and
 * builds a store and currency context from the request's CommandContext. It then looks up a
 * locale-specific label table and uses the autype, editable and pricing parameters to choose which
 * field blocks to print. The chunk array and all flags are static, so every instance of the class
 * shares them. escapeHtml encodes parameter values before they are written, and
 * setBooleanIgnoreException reads a servlet init parameter into static flags.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.FormattedMonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fn_0005fauction_0005fpricing_jsp_0 extends HttpJspBase {
  /**
   * Text chunks that _jspService prints by fixed index; null until _jspx_init succeeds, after
   * which it holds the whole array read from the resource.
   */
  static char _jspx_html_data[][] = null;
  static final String fHeader = "";
  /**
   * Volatile, so a thread that reads true also sees the array assigned before the flag was set.
   */
  private static volatile boolean _jspx_inited = false;

    /**
     * Deserializes one char[][] object from a resource on this class's loader. Any failure becomes
     * a JasperException with a fixed message, including a missing resource, where the null stream
     * makes the ObjectInputStream constructor throw.
     */
    public final void _jspx_init() throws JasperException {
      final String _jspx_html_file = "tools/negotiations/_auc_0005fn_0005fauction_0005fpricing_jsp_0.dat";
      ObjectInputStream istream = null;
      int i = 0;
      try {
        InputStream in = this.getClass().getClassLoader().getResourceAsStream(_jspx_html_file);
        istream = new ObjectInputStream(in);   
        _jspx_html_data = (char[][]) istream.readObject();
      }
      catch (Exception ex) {
        throw new JasperException("Unable to open data file");
      }
      finally {
        // Closing in finally releases the stream whether or not the read succeeded; a close
        // failure is ignored because the data is already loaded or the load has already failed.
        if (istream != null) {
           try { istream.close(); } catch (java.io.IOException be) { }
        }
      }
  }

  /**
   * Static guard, so the init parameter is read on the first request only, across all instances.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Starts true and is set to false only by setBooleanIgnoreException, when the init parameter
   * equals "true" ignoring case.
   */
  private static boolean throwException = true;

  /**
   * Writes the page for one request, printing each chunk in index order with dynamic values placed
   * between chunks. Any failure is routed to the page context's error handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) 
      throws java.io.IOException, ServletException {
    JspFactory _jspFactory = null;
    javax.servlet.jsp.PageContext pageContext=null;
    Object page = this;
    JspWriter out = null;
    
    // Reads the "jsp.repeatTag.ignoreException" init parameter once
    setBooleanIgnoreException();
    
    try {
      // The flag is set only after _jspx_init returns normally, so a failed load is attempted
      // again on the next request.
      if (_jspx_inited == false) {
          _jspx_init();
          _jspx_inited = true;
      }
      _jspFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Requests no session, an 8192-character buffer and auto-flush; the error paths below rely
      // on this buffer to discard partial output.
      pageContext = _jspFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
      out.print(_jspx_html_data[5]);
      out.print(_jspx_html_data[6]);
      out.print(_jspx_html_data[7]);
      out.print(_jspx_html_data[8]);
      out.print(_jspx_html_data[9]);
      out.print(_jspx_html_data[10]);
      out.print(_jspx_html_data[11]);
      out.print(_jspx_html_data[12]);
      // These headers are set between chunk writes and reach the client only if the response is
      // not yet committed, which holds while the earlier chunks fit in the 8192-character buffer.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[13]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[14]);
      response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[15]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[16]);
      out.print(_jspx_html_data[17]);
      out.print(_jspx_html_data[18]);

            
            // obtain the command context for this request
            //
            // Get store ID. If a store ID exists in the command context, use it, if not use storeID of 0,
            // then call the StoreAccessBean to get the information necessary for CurencyManager. 
            String storeId = "0";
            // Defaults when the request has no CommandContext: store "0", language "-1" and a null
            // locale.
            Integer languageId = null;          
            String languageIdStr = "-1";
            String fmtCode = "-1";
            Locale fmtLocale = null;
            String locale = "en_US";

            CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
            if(commandContext != null)  {
                languageId = commandContext.getLanguageId();
                languageIdStr = languageId.toString();
                fmtLocale = commandContext.getLocale();
                fmtCode = fmtLocale.toString();
                storeId = commandContext.getStoreId().toString();
            }
            // Loads the store record for storeId, which the currency manager needs to resolve a
            // default currency.
            com.ibm.commerce.common.objects.StoreAccessBean sBean = new com.ibm.commerce.common.objects.StoreAccessBean();
            sBean.setInitKey_storeEntityId(storeId);
            sBean.refreshCopyHelper();
            CurrencyManager myCurrencyManager = CurrencyManager.getInstance();
            // languageIdStr is parsed back to an Integer, so without a context the default "-1"
            // becomes the value -1.
            myCurrencyManager.getDefaultCurrency(sBean, new Integer(Integer.parseInt(languageIdStr)));
    	

         // Maps label keys to display strings; without a CommandContext the lookup receives a null
         // locale.
         Hashtable resourceBundle= null;
     	 // obtain the resource bundles for display
         resourceBundle = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", fmtLocale);
     	

            // get the query parameters
            //
            String autype_ds = request.getParameter("autype");
            String editable_ds = request.getParameter("editable");
            String aucur_ds = request.getParameter("aucur");
            String aucurprice_ds = request.getParameter("aucurprice_ds");
            String audeposit_ds = request.getParameter("audeposit_ds");
            String minbid_ds = request.getParameter("minbid_ds");
            String pricing_ds = request.getParameter("pricing");
            // Formatting a zero amount in the requested currency yields only its prefix and
            // suffix. For example, if the prefix were "$" and the suffix empty, a minbid_ds of
            // "100" would become "$100".
            BigDecimal one_z = new BigDecimal("0");
            FormattedMonetaryAmount fmt_z = myCurrencyManager.getFormattedMonetaryAmount(new MonetaryAmount(one_z, aucur_ds), sBean, languageId); 
            String localecurrnp = fmt_z.getPrefix();
            String localecurrns = fmt_z.getSuffix();
            String minbid_price = "";
            String deposit_price = "";

            // A missing or empty amount stays "", so nothing prints for it; a present one is
            // escaped before being wrapped with the prefix and suffix.
            if( (minbid_ds != null) && (!minbid_ds.equals("")) ) 
                minbid_price = localecurrnp + escapeHtml(minbid_ds) + localecurrns; 
            if( (audeposit_ds != null) && (!audeposit_ds.equals("")) ) 
                deposit_price = localecurrnp + escapeHtml(audeposit_ds) + localecurrns; 

      out.print(_jspx_html_data[19]);
      out.print( UIUtil.getCSSFile(fmtLocale) );
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
      out.print(_jspx_html_data[23]);
      out.print(CurrencyFormatGenerator.getJSObjects());
      out.print(_jspx_html_data[24]);
      out.print(_jspx_html_data[25]);
      out.print(minbid_price);
      out.print(_jspx_html_data[26]);
      out.print(deposit_price); 
      out.print(_jspx_html_data[27]);
      out.print(resourceBundle.get("Currency"));
      out.print(_jspx_html_data[28]);
      out.print(resourceBundle.get("OfferedPrice"));
      out.print(_jspx_html_data[29]);
      out.print(resourceBundle.get("mandatory"));
      out.print(_jspx_html_data[30]);
      out.print(resourceBundle.get("DepositRequired"));
      out.print(_jspx_html_data[31]);
      out.print(resourceBundle.get("ReservePrice"));
      out.print(_jspx_html_data[32]);
      out.print(resourceBundle.get("PricingMechanism"));
      out.print(_jspx_html_data[33]);
      // Messages go through UIUtil.toJavaScript before being printed between chunks; the cast
      // requires each bundle value to be a String.
      out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgMandatoryField")));
      out.print(_jspx_html_data[34]);
      out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidNumber")));
      out.print(_jspx_html_data[35]);
      out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgInvalidPrice")));
      out.print(_jspx_html_data[36]);
      out.print(UIUtil.toJavaScript((String)resourceBundle.get("msgNegativeNumber")));
      out.print(_jspx_html_data[37]);
      out.print(resourceBundle.get("AuctPricing"));
      out.print(_jspx_html_data[38]);

        // Type "D" gets only the currency and offered-price block. When editable is "true", chunks
        // 39–42 are printed; otherwise, for example with editable "false", chunks 43–47 are
        // printed with the escaped currency code.
        if (autype_ds.equals("D")) {
          if (editable_ds.equals("true")) 
          {

      out.print(_jspx_html_data[39]);
      out.print(resourceBundle.get("Currency"));
      out.print(_jspx_html_data[40]);
      out.print(resourceBundle.get("OfferedPrice"));
      out.print(_jspx_html_data[41]);
      out.print(resourceBundle.get("mandatory"));
      out.print(_jspx_html_data[42]);

          } else {

      out.print(_jspx_html_data[43]);
      out.print(resourceBundle.get("Currency"));
      out.print(_jspx_html_data[44]);
      out.print(escapeHtml(aucur_ds));
      out.print(_jspx_html_data[45]);
      out.print(resourceBundle.get("OfferedPrice"));
      out.print(_jspx_html_data[46]);
      out.print(resourceBundle.get("mandatory"));
      out.print(_jspx_html_data[47]);

          }
        } 

      // Chunk 48 is printed for every auction type, between the two type-specific sections.
      out.print(_jspx_html_data[48]);

        // Any type other than "D" gets the deposit, reserve price and pricing-mechanism block. The
        // editable form labels both mechanisms with their descriptions, while the read-only form
        // prints the formatted deposit and reserve amounts.
        if (!autype_ds.equals("D")) {
          if (editable_ds.equals("true"))
          {

      out.print(_jspx_html_data[49]);
      out.print(resourceBundle.get("Currency"));
      out.print(_jspx_html_data[50]);
      out.print(resourceBundle.get("Deposit"));
      out.print(_jspx_html_data[51]);
      out.print(resourceBundle.get("ReservePrice"));
      out.print(_jspx_html_data[52]);
      out.print(resourceBundle.get("PricingMechanism"));
      out.print(_jspx_html_data[53]);
      out.print(resourceBundle.get("NonDiscriminative"));
      out.print(_jspx_html_data[54]);
      out.print(resourceBundle.get("NonDiscriminativeDescriptionString"));
      out.print(_jspx_html_data[55]);
      out.print(resourceBundle.get("Discriminative"));
      out.print(_jspx_html_data[56]);
      out.print(resourceBundle.get("DiscriminativeDescriptionString"));
      out.print(_jspx_html_data[57]);

          }
          else 
          {

      out.print(_jspx_html_data[58]);
      out.print(resourceBundle.get("Currency"));
      out.print(_jspx_html_data[59]);
      out.print(escapeHtml(aucur_ds));
      out.print(_jspx_html_data[60]);
      out.print(resourceBundle.get("Deposit"));
      out.print(_jspx_html_data[61]);
      out.print(deposit_price);
      out.print(_jspx_html_data[62]);
      out.print(resourceBundle.get("ReservePrice"));
      out.print(_jspx_html_data[63]);
      out.print(minbid_price);
      out.print(_jspx_html_data[64]);

              // Only the exact value "ND" shows the non-discriminative label; any other pricing
              // value falls through to the discriminative one.
              if (pricing_ds.equals("ND")) {

      out.print(_jspx_html_data[65]);
      out.print(resourceBundle.get("PricingMechanism"));
      out.print(_jspx_html_data[66]);
      out.print(resourceBundle.get("NonDiscriminative"));
      out.print(_jspx_html_data[67]);

              } else {

      out.print(_jspx_html_data[68]);
      out.print(resourceBundle.get("PricingMechanism"));
      out.print(_jspx_html_data[69]);
      out.print(resourceBundle.get("Discriminative"));
      out.print(_jspx_html_data[70]);

              }
          }

}

      // Closing chunk, printed after whichever blocks were chosen.
      out.print(_jspx_html_data[71]);
    } catch (Exception ex) {
      // Discards buffered partial output so the error page does not follow a half-written page;
      // with no page context yet, the error is rethrown as a ServletException.
      if (out != null && out.getBufferSize() != 0)
                   out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0) 
                   out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // A non-Exception throwable is wrapped in a new Exception that keeps only its message text,
      // not its type or stack trace.
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      if (out != null) {
          // Flushing in finally sends whatever remains buffered on both normal and error paths,
          // after which the page context is returned to the factory.
          out.flush();
      }
      if (_jspFactory != null) _jspFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Replaces the five HTML-special characters with entities, so "a<b" becomes "a&lt;b". A null
   * input returns null, and out.print then writes "null".
   */
  private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        // Capacity starts at the input length and grows with each entity; for example, "x&y" grows
        // from 3 to 7 characters.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
  }

  /**
   * The check flag is set before the parameter is read, so the parameter is consulted at most once
   * even if reading it throws. The value is lowercased before comparison, so "TRUE" also clears
   * throwException.
   */
  private void setBooleanIgnoreException(){
        if (!checkedAttributeIgnoreException) {
            checkedAttributeIgnoreException = true;

            String strIgnoreExceptionInit = (this.getServletConfig()).getInitParameter("jsp.repeatTag.ignoreException");
            if (strIgnoreExceptionInit != null && strIgnoreExceptionInit.toLowerCase().equals("true")) {
                throwException = false;
            }
        }
	}

}
