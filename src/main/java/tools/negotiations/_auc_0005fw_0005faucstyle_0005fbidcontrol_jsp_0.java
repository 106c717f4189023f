/*
 * Renders the bid control rule page for an auction style. It lists the control rules of the
 * store's member whose kind matches the autype parameter, "O" for open-cry and "SB" for
 * sealed-bid, and when aubdrule equals a listed rule id it also shows that rule's name,
 * description, minimum bid amount and minimum quantity. For a selected open-cry rule it adds a
 * table of price ranges whose limits and increments are formatted in the store currency. Markup
 * chunks 0 to 58 come from a serialized resource that is loaded on the first request. autype must
 * be present, because it is compared with equals before any null check.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.negotiation.beans.ControlRuleDataBean;
import com.ibm.commerce.negotiation.beans.ControlRuleListBean;
import com.ibm.commerce.negotiation.beans.NumericRangeDataBean;
import com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean;
import com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.FormattedMonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _auc_0005fw_0005faucstyle_0005fbidcontrol_jsp_0
        extends HttpJspBase {

    /**
     * Set without a lock, so concurrent first requests can each reload the table from the same
     * resource.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * The service method reads entries 0 to 58, so the resource must hold at least 59 arrays.
     */
    static char[][] _jspx_html_data = null;

    public final void _jspx_init() throws JasperException {
      ObjectInputStream in = null;
      int i = 0;
      try {
        // A missing resource gives a null stream; the constructor then throws and the catch
        // reports a JasperException.
        InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005faucstyle_0005fbidcontrol_jsp_0.dat");
        in = new ObjectInputStream(is);
        _jspx_html_data = (char[][]) in.readObject();
      } catch (Exception ex) {
        throw new JasperException("Unable to open data file");
      } finally {
        if (in != null) {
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

    // Reads the ignore-exception init parameter once per loaded class.
    setBooleanIgnoreException();

      try {
        if (!_jspx_inited) {
          _jspx_init();
          _jspx_inited = true;
        }
        _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        // 8192-character buffer with auto flush; the headers set below apply while the earlier
        // chunks still fit in it.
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

    // Replaces the Cp1252 content type set above, provided the response is not yet committed.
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


    // Get resource bundle for hashtable of name-value pairs
    String rLanguageId = "1";
    // Defaults apply when there is no CommandContext: language "1" and store "0".
    String rStoreId = "0";
    String jLocale = "en_US";
    Locale locale = null;
    CommandContext commandContext = (CommandContext) request.getAttribute ("CommandContext");
    if (commandContext != null) {
      rLanguageId  = commandContext.getLanguageId().toString();
      locale = commandContext.getLocale();
      jLocale = commandContext.getLocale().toString();
      rStoreId = commandContext.getStoreId().toString();
    }

    if (locale == null) {
      locale = new Locale("en","US");
    }


        StoreAccessBean store = new StoreAccessBean();
        store.setInitKey_storeEntityId(rStoreId);
        store.refreshCopyHelper();
        // Read after the refresh has loaded the store; it becomes the owner of the rule list
        // below.
        String memberId = store.getMemberId();

        CurrencyManager mgr;
        String storeCurrency;
        mgr = CurrencyManager.getInstance();
        // This currency is used for every amount formatted further down.
        storeCurrency = mgr.getDefaultCurrency(store, new Integer(Integer.parseInt(rLanguageId)));

        // Reused for each formatted range value.
        FormattedMonetaryAmount displayPrice;



        Hashtable stringsNLS = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);

        // A missing autype throws a NullPointerException at its first comparison, which the catch
        // handles; a missing aubdrule only means that no rule gets selected.
        String autype = request.getParameter("autype");
        String aubdrule = request.getParameter("aubdrule");
         out.print( _jspx_html_data[11] );
out.print(UIUtil.getCSSFile(locale));
         out.print( _jspx_html_data[12] );
  
        ControlRuleListBean bcrList  = null;
         // Page scope belongs to this request's page context, so the attribute is normally absent.
         // A new list is then created, stored and filled from the request parameters whose names
         // match its properties, and chunks 13 and 14 are written only in that case.
         synchronized (pageContext) {
            bcrList = (ControlRuleListBean) pageContext.getAttribute("bcrList", PageContext.PAGE_SCOPE);

            if (bcrList == null){
                try {
                    bcrList = (ControlRuleListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.ControlRuleListBean");
                } catch (Exception ex) {
                    // An instantiation failure is replaced by a ServletException that names the
                    // class and drops the original exception.
                    throw new ServletException(" Cannot create bean of class "+"com.ibm.commerce.negotiation.beans.ControlRuleListBean");
                }
                // Set bean scope to page
                pageContext.setAttribute("bcrList", bcrList, PageContext.PAGE_SCOPE);
                {
                 out.print( _jspx_html_data[13] );
                JspRuntimeLibrary.introspect( pageContext.findAttribute("bcrList") , request );
                 out.print( _jspx_html_data[14] );
                }
            }
        }
         out.print( _jspx_html_data[15] );
 // the list is owned by the store's member
 bcrList.setOwnerId(memberId); 
        // The owner id must be set before activation, which fills the list that getControlRules
        // returns.
        DataBeanManager.activate(bcrList, request);
        ControlRuleDataBean crList[] = bcrList.getControlRules();

        OpenCryBidControlRuleDataBean  oCrule;
        SealedBidControlRuleDataBean sBcrule;    
           
        String ruleId     = null;
        String ruleName   = null;
        String ruleDesc   = null;
        String minBidAmount   = null;
        String minBidQty  = null;
        NumericRangeDataBean  priceRange[] = null;

         out.print( _jspx_html_data[16] );
        out.print( stringsNLS.get("AStyleBidRule"));
         out.print( _jspx_html_data[17] );
         // Any other autype writes no description, and the loop below lists no rules, because both
         // branches need a matching autype and rule class.
         if (autype.equals("O"))  {
          out.print( _jspx_html_data[18] );
         out.print(stringsNLS.get("openCryRuleDescMessage"));
         out.print( _jspx_html_data[19] );
        } else if (autype.equals("SB"))  { 
          out.print( _jspx_html_data[20] );
         out.print(stringsNLS.get("sealedBidRuleDescMessage"));
         out.print( _jspx_html_data[21] );
        }
         out.print( _jspx_html_data[22] );
         // autype comes straight from the request and lands in markup, so it is escaped first.
         out.print( escapeHtml(autype) );
         out.print( _jspx_html_data[23] );
         out.print(stringsNLS.get("StyleBidRule"));
         out.print( _jspx_html_data[24] );

    // create the items
    for(int i=0; i<crList.length; i++) {
        ControlRuleDataBean cr = crList[i];
        if (autype.equals("O") && cr instanceof OpenCryBidControlRuleDataBean) {
           oCrule = (OpenCryBidControlRuleDataBean)cr;
           ruleId      = oCrule.getId().trim();
           
         out.print( _jspx_html_data[25] );
         out.print( ruleId );
         out.print( _jspx_html_data[26] );
         out.print( oCrule.getRuleName().trim()  );
         out.print( _jspx_html_data[27] );
           // Only open-cry rules supply price ranges; a selected sealed-bid rule leaves priceRange
           // null, and the range table is skipped.
           if ( (aubdrule != null) && (ruleId.equals (aubdrule)) ) {
                ruleName    = oCrule.getRuleName().trim();
                ruleDesc    = oCrule.getRuleDesc();
                minBidAmount = oCrule.getMinValue();
                minBidQty    = oCrule.getMinQuant();
                priceRange = oCrule.getPriceRanges();
            }
        }  else if (autype.equals("SB") && cr instanceof SealedBidControlRuleDataBean ) {
           sBcrule = (SealedBidControlRuleDataBean)cr;
           ruleId      = sBcrule.getId().trim();
         out.print( _jspx_html_data[28] );
         out.print( ruleId );
         out.print( _jspx_html_data[29] );
         out.print( sBcrule.getRuleName().trim() );
         out.print( _jspx_html_data[30] );
           if ( (aubdrule != null) && (ruleId.equals (aubdrule)) ) {
                ruleName    = sBcrule.getRuleName().trim();
                ruleDesc    = sBcrule.getRuleDesc();
                minBidAmount = sBcrule.getMinValue();
                minBidQty    = sBcrule.getMinQuant();
            }
        }
        // Runs after every rule, so once the list has any element these fields are at least empty;
        // an empty name then means nothing was selected.
        if ( ruleName == null ) ruleName = "";
        if ( minBidAmount == null ) minBidAmount = "";
        if ( minBidQty == null ) minBidQty = "";
    }
         out.print( _jspx_html_data[31] );
         out.print( stringsNLS.get("none") );
         out.print( _jspx_html_data[32] );
         // ruleName is null when the list was empty and empty when no id matched; both cases skip
         // the detail block.
         if ( (ruleName != null) && (!ruleName.equals("")) ) {
            String tempStr = "";
          out.print( _jspx_html_data[33] );
         out.print( stringsNLS.get("name") );
         out.print( _jspx_html_data[34] );
         out.print( ruleName );
         out.print( _jspx_html_data[35] );
         out.print( stringsNLS.get("description"));
         out.print( _jspx_html_data[36] );
         out.print( ruleDesc );
         out.print( _jspx_html_data[37] );
         
            //convert to a formatted amount
            tempStr = "";
            // Example: "12.50" becomes BigDecimal 12.50, which is above zero, so it is wrapped in
            // the store currency and formatted for the store and language. "0" or a negative
            // amount leaves the cell empty, and non-numeric text throws NumberFormatException into
            // the catch.
            if (minBidAmount != null && minBidAmount.length() > 0) {
                BigDecimal minBidAmountDouble = new BigDecimal(minBidAmount);
	            if ( minBidAmountDouble.doubleValue() > 0.0 ) {
	                MonetaryAmount displayMinBidAmount = new MonetaryAmount(minBidAmountDouble, storeCurrency);
	                FormattedMonetaryAmount formattedDisplayMinBidAmount = mgr.getFormattedMonetaryAmount(displayMinBidAmount, store, Integer.valueOf(rLanguageId));
	                tempStr = formattedDisplayMinBidAmount.toString();
	            }
	          }
         out.print( _jspx_html_data[38] );
         out.print( stringsNLS.get("MinBidAmount") );
         out.print( _jspx_html_data[39] );
         out.print( tempStr );
         out.print( _jspx_html_data[40] );
         //convert to int value
            tempStr = "";
            if (minBidQty != null && minBidQty.length() > 0) {
                // Example: "3.9" parses to 3.9, intValue truncates it to 3 and the cell shows "3";
                // "1500" under en_US shows "1,500"; "0.5" truncates to 0 and leaves the cell
                // empty.
                Double minBidQtyDouble = Double.valueOf(minBidQty);
                Integer minBidQtyInt = new Integer(minBidQtyDouble.intValue());
	            if ( minBidQtyInt.intValue() > 0) {
	                tempStr= NumberFormat.getNumberInstance(locale).format (minBidQtyInt);
	            }
	        }
         out.print( _jspx_html_data[41] );
         out.print( stringsNLS.get("MinBidQty") );
         out.print( _jspx_html_data[42] );
         out.print( tempStr );
         out.print( _jspx_html_data[43] );
         }
         out.print( _jspx_html_data[44] );
                                           // Non-null only when a matching open-cry rule was
                                           // selected; an empty array writes the header and no
                                           // rows.
                                           if (priceRange != null) {
         out.print( _jspx_html_data[45] );
         out.print( stringsNLS.get("summaryText") );
         out.print( _jspx_html_data[46] );
         out.print( stringsNLS.get("RangeFrom") );
         out.print( _jspx_html_data[47] );
         out.print( stringsNLS.get("RangeTo") );
         out.print( _jspx_html_data[48] );
         out.print( stringsNLS.get("Increment") );
         out.print( _jspx_html_data[49] );
    // one row per price range
    for(int k=0; k<priceRange.length; k++) {
         // Each value is turned into text and later parsed back into a BigDecimal, so its toString
         // must give a decimal number such as "10" or "2.5".
         String rangeFrom = priceRange[k].getLowerLimit().toString();
         String rangeTo = priceRange[k].getUpperLimit().toString();
         String incr = priceRange[k].getIncrement().toString();
         
          out.print( _jspx_html_data[50] );
// amounts are shown in the store currency
                                BigDecimal displayPriceValue = new BigDecimal(rangeFrom);

                                // Example: a lower limit of 10 becomes a MonetaryAmount of 10 in
                                // the store currency and is formatted for the store and language;
                                // the upper limit and the increment go through the same steps.
                                MonetaryAmount displayAmount = new MonetaryAmount(displayPriceValue, storeCurrency);
                                // format the price
                                displayPrice = mgr.getFormattedMonetaryAmount(displayAmount, store, Integer.valueOf(rLanguageId));


                                rangeFrom = displayPrice.toString();

         out.print( _jspx_html_data[51] );
         out.print( rangeFrom );
         out.print( _jspx_html_data[52] );

                                displayPriceValue = new BigDecimal(rangeTo);


                                displayAmount = new MonetaryAmount(displayPriceValue, storeCurrency);
                                // format the price
                                displayPrice = mgr.getFormattedMonetaryAmount(displayAmount, store, Integer.valueOf(rLanguageId));


                                rangeTo = displayPrice.toString();

         out.print( _jspx_html_data[53] );
         out.print( rangeTo );
         out.print( _jspx_html_data[54] );

                                displayPriceValue = new BigDecimal(incr);


                                displayAmount = new MonetaryAmount(displayPriceValue, storeCurrency);
                                // format the price
                                displayPrice = mgr.getFormattedMonetaryAmount(displayAmount, store, Integer.valueOf(rLanguageId));


                                incr = displayPrice.toString();

         out.print( _jspx_html_data[55] );
         out.print( incr );
         out.print( _jspx_html_data[56] );
         }
         out.print( _jspx_html_data[57] );
         }
         out.print( _jspx_html_data[58] );
      } catch( Exception _ex ) {
        // Drops the partial page from the buffer before error handling; a failure before the page
        // context existed is rethrown as a ServletException.
        if ( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        pageContext.handlePageException( _ex );
      } catch( Throwable _ex ) {
        if ( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        // Non-Exception throwables are rewrapped with only their message.
        pageContext.handlePageException( new Exception(_ex.getMessage()) );
      }
      finally {
        // Runs on both paths, so an obtained page context is always handed back to the factory.
        if ( out != null )
          out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
    }
    /** Set the boolean ignoreException */
    private void setBooleanIgnoreException() { 
      // The static flags make this a one-time check per class; only "true" in any letter case
      // clears throwException.
      if (checkedAttributeIgnoreException) return;
      checkedAttributeIgnoreException = true;
      String tempString = ((HttpJspBase)this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if (tempString != null && tempString.toLowerCase().equals("true")) {
        throwException = false;
      }
    } 
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Null returns null. Each of & < > " ' becomes an entity, so the value cannot close a quoted
     * attribute of either kind or open a tag. For example, a<b becomes a&lt;b.
     */
    private static String escapeHtml(String s) {
      if (s == null) return null;
      // The starting capacity is the input length; the buffer grows when entities lengthen the
      // text.
      StringBuffer sb = new StringBuffer(s.length());
      for (int n = 0; n < s.length(); n++) {
        char c = s.charAt(n);
        switch (c) {
          case '&': sb.append("&amp;"); break;
          case '<': sb.append("&lt;"); break;
          case '>': sb.append("&gt;"); break;
          case '"': sb.append("&quot;"); break;
          case '\'': sb.append("&#39;"); break;
          // Every other character, non-ASCII included, is copied unchanged.
          default: sb.append(c);
        }
      }
      return sb.toString();
    }
  }
