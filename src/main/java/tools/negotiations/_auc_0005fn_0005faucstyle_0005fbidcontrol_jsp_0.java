/*
 * Renders a page that lists the control rules of one auction type and shows details of a chosen
 * rule. The page lists rules owned by the current store's member, of the type named by the autype
 * parameter. The rule whose id matches aubdrule gets its name, description, minimums and price
 * ranges shown. Static markup comes as a char[][] read once by _jspx_init, and _jspService prints
 * those chunks in order, interleaved with values from the request, the CommandContext attribute, a
 * localized string table and the page-scoped rule list bean. Store, language and locale default to
 * "0", "1" and en_US when there is no command context, and they drive currency and number
 * formatting.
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
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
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

public class _auc_0005fn_0005faucstyle_0005fbidcontrol_jsp_0 extends HttpJspBase {

    /**
     * Markup chunks, indexed in the order _jspService prints them; null until _jspx_init succeeds,
     * and shared by every request.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader="";

  /**
   * Reads the markup chunks from the .dat resource beside this class. Any failure, including a
   * missing resource (a null stream makes the ObjectInputStream constructor throw), becomes a
   * JasperException with a fixed message, and the cause is not kept.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;

    try {
      InputStream is = getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005faucstyle_0005fbidcontrol_jsp_0.dat");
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
   * Set only after _jspx_init returns, so a failed load leaves it false and the next request tries
   * the load again.
   */
  private static boolean _jspx_inited = false;
  /**
   * Makes setBooleanIgnoreException read the servlet init parameter once per class, not on every
   * request.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Starts true and is cleared only when the jsp.repeatTag.ignoreException init parameter is
   * "true" in any case.
   */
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

      // Replaces the Cp1252 content type set before the page context existed; like the headers
      // below, it only takes effect if the response is not yet committed.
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
 
  // autype selects which rule class is listed: "O" for open-cry rules, "SB" for sealed-bid rules.
  // aubdrule is the id of the rule to describe and may be null, in which case no details are
  // shown.
  String auctionType = request.getParameter("autype");
  String bidRule = request.getParameter("aubdrule");

     // get parms passed within command context
     CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext"); 
     // Defaults used when there is no command context; langId must stay a decimal integer string
     // because it is parsed for the currency lookup and formatting below.
     String storeId = "0";    
     String langId  = "1";     //defaults to en_US 
     String defaultCurrency = null;
     String defaultLocaleName = "en_US"; 
     Locale locale = null;
     
     if(cmdContext != null)
     {  
        // dynamic parms        
        langId = cmdContext.getLanguageId().toString(); 
	      locale  = cmdContext.getLocale();         
        defaultLocaleName = (cmdContext.getLocale()).toString();
        storeId      = (cmdContext.getStoreId()).toString(); 
     }    
     
     // if locale is NULL then fall back to en_US
     if( locale == null ) {locale = new Locale("en", "US");}
       
     // Loads the store by id to get its owning member id, which becomes the rule list's owner
     // filter. The same bean gives the currency manager the store for the default currency and for
     // formatting amounts.
     StoreAccessBean sab = new StoreAccessBean();
     sab.setInitKey_storeEntityId(storeId);
     sab.refreshCopyHelper();
     String ownerId = sab.getMemberId();  

     CurrencyManager currencyManager = CurrencyManager.getInstance();
     defaultCurrency = currencyManager.getDefaultCurrency(sab, new Integer(Integer.parseInt(langId)));         
    
     Hashtable nls = null;
     String bidRuleName = null;
     String bidRuleDesc = null;
     String minBidAmt = null;
     String minBidQty = null;
     NumericRangeDataBean[] bidNumericRanges = null;

     // Localized labels for the page; every nls.get below reads from this table.
     nls = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);

      out.print(_jspx_html_data[11]);
      out.print(UIUtil.getCSSFile(locale));
      out.print(_jspx_html_data[12]);

// ControlRuleListBean  
ControlRuleListBean ruleListBean;       
String _ruleListBeanName_ = "bcrList";
boolean ruleListBeanCreated = false;
// The bean is kept in page scope under "bcrList"; it is created only if that attribute is absent,
// and the flag records whether this request created it.
synchronized ( pageContext ) 
{
    ruleListBean = (ControlRuleListBean) pageContext.getAttribute(_ruleListBeanName_, PageContext.PAGE_SCOPE	);
    if (ruleListBean == null) 
    {
        ruleListBeanCreated = true;
        String _ruleListBeanClassName_ = "com.ibm.commerce.negotiation.beans.ControlRuleListBean";
        try 
       {
            ruleListBean = (com.ibm.commerce.negotiation.beans.ControlRuleListBean) Beans.instantiate(getClass().getClassLoader(), _ruleListBeanClassName_); 	
            
      }
        catch (Exception ex) 
        {
            throw new ServletException (" Cannot create bean of class " + _ruleListBeanClassName_ );
        }
        pageContext.setAttribute(_ruleListBeanName_, ruleListBean, PageContext.PAGE_SCOPE);
    } 
}

// For a newly created bean, introspect copies matching request parameters into its properties
// before the owner id is set below.
if (ruleListBeanCreated)
{
        out.print(_jspx_html_data[13]);
        JspRuntimeLibrary.introspect( pageContext.findAttribute( "bcrList"), request );
        out.print(_jspx_html_data[14]);
}
 
        out.print(_jspx_html_data[15]);
 
       // Set the search criteria 
       ruleListBean.setOwnerId(ownerId); 
      
       // Activated after setOwnerId so the owner filter is in place when the bean fills its rules;
       // getControlRules then returns the rules this loop walks.
       DataBeanManager.activate(ruleListBean, request);          
       ControlRuleDataBean[] bcRules =  ruleListBean.getControlRules(); 
       
       out.print(_jspx_html_data[16]);
       out.print(_jspx_html_data[17]);
       out.print(_jspx_html_data[18]);
       out.print(_jspx_html_data[19]);
       out.print(CurrencyFormatGenerator.getJSObjects());
       out.print(_jspx_html_data[20]);
       out.print(_jspx_html_data[21]);
      out.print(nls.get("AStyleBidRule"));
      out.print(_jspx_html_data[22]);
// Only "O" and "SB" get a description message; any other type prints neither and lists no rules
// below.
if(auctionType.equals("O"))
     {
       out.print(_jspx_html_data[23]);
      out.print(nls.get("openCryRuleDescMessage"));
      out.print(_jspx_html_data[24]);
 }
     else
     { if (auctionType.equals("SB"))
     { 
       out.print(_jspx_html_data[25]);
      out.print(nls.get("sealedBidRuleDescMessage"));
      out.print(_jspx_html_data[26]);
}
 }
       out.print(_jspx_html_data[27]);
      // The auction type came straight from the request, so it is escaped before being written
      // into the markup.
      out.print(toHtml(auctionType));
      out.print(_jspx_html_data[28]);
      out.print(nls.get("StyleBidRule"));
      out.print(_jspx_html_data[29]);
 
       ControlRuleDataBean bcRule;
       OpenCryBidControlRuleDataBean openCryRule;
       SealedBidControlRuleDataBean sealedBidRule;
       String ruleId;

       // Lists only rules whose class matches the auction type, and captures the details of the
       // rule whose id equals aubdrule.
       for (int i=0; i<bcRules.length; i++)
       {
            bcRule = bcRules[i];                

            if (auctionType.equals("O") && bcRule instanceof OpenCryBidControlRuleDataBean)
            {                
                openCryRule = (OpenCryBidControlRuleDataBean)bcRule;
                // Ids are trimmed before printing and comparing, so aubdrule must match the
                // trimmed id exactly.
                ruleId = openCryRule.getId().trim();

                out.print(_jspx_html_data[30]);
                out.print(ruleId);
                out.print(_jspx_html_data[31]);
                out.print(openCryRule.getRuleName().trim());
                out.print(_jspx_html_data[32]);

                // A later matching rule would overwrite an earlier one's details; only the last
                // match is shown.
                if (bidRule != null && ruleId.equals(bidRule))
                {
                    bidRuleName = openCryRule.getRuleName().trim();
                    bidRuleDesc = openCryRule.getRuleDesc();
                    minBidAmt = openCryRule.getMinValue();
                    minBidQty = openCryRule.getMinQuant();
                    bidNumericRanges = openCryRule.getPriceRanges();
                }
            }
            else if (auctionType.equals("SB") && bcRule instanceof SealedBidControlRuleDataBean)
            {
                sealedBidRule = (SealedBidControlRuleDataBean)bcRule;
                ruleId = sealedBidRule.getId().trim();

                out.print(_jspx_html_data[33]);
                out.print(ruleId);
                out.print(_jspx_html_data[34]);
                out.print(sealedBidRule.getRuleName().trim());
                out.print(_jspx_html_data[35]);

                // Sealed-bid rules set no price ranges, so bidNumericRanges stays null and the
                // range table below is skipped.
                if (bidRule != null && ruleId.equals(bidRule))
                {
                    bidRuleName = sealedBidRule.getRuleName().trim();
                    bidRuleDesc = sealedBidRule.getRuleDesc();
                    minBidAmt = sealedBidRule.getMinValue();
                    minBidQty = sealedBidRule.getMinQuant();
                }
            }

            // Null fields become "" after each listed or skipped rule. With an empty rule list the
            // loop never runs and bidRuleName stays null, which the check below also treats as no
            // selection.
            if (bidRuleName == null) { bidRuleName = ""; }
            if (minBidAmt == null) { minBidAmt = ""; }
            if (minBidQty == null) { minBidQty = ""; }
        }
         
       out.print(_jspx_html_data[36]);
      out.print(nls.get("none"));
      out.print(_jspx_html_data[37]);

        // Details appear only when a rule matched and has a non-empty name.
        if (bidRuleName != null && ! bidRuleName.equals(""))
        {

        out.print(_jspx_html_data[38]);
      out.print(nls.get("name"));
      out.print(_jspx_html_data[39]);
      out.print(bidRuleName);
      out.print(_jspx_html_data[40]);
      out.print(nls.get("description"));
      out.print(_jspx_html_data[41]);
      out.print(bidRuleDesc);
      out.print(_jspx_html_data[42]);

            // Amounts of zero or below stay blank. For example, "0" gives "" and "12.50" becomes a
            // MonetaryAmount in the store's default currency, formatted for the store and
            // language.
            String formatted = "";
            if (minBidAmt != null && minBidAmt.length() > 0)
            {
                BigDecimal bigValue = new BigDecimal(minBidAmt);
                if (bigValue.doubleValue() > 0)
                {
                    MonetaryAmount m = new MonetaryAmount(bigValue, defaultCurrency);
                    FormattedMonetaryAmount amount = currencyManager.getFormattedMonetaryAmount(m, sab, Integer.valueOf(langId));
                    formatted = amount.toString();
                }
            }

        out.print(_jspx_html_data[43]);
      out.print(nls.get("MinBidAmount"));
      out.print(_jspx_html_data[44]);
      out.print(formatted);
      out.print(_jspx_html_data[45]);

            // The quantity is truncated to an int before formatting. For example, "5.0" gives 5,
            // "0.9" gives 0 and stays blank, and "1234" under en_US prints "1,234".
            String qty = "";
            if (minBidQty != null && minBidQty.length() > 0)
            {
                Double dQty = Double.valueOf(minBidQty);
                Integer iQty = new Integer(dQty.intValue());
                if (iQty.intValue() > 0)
                {
                    NumberFormat nf = NumberFormat.getNumberInstance(locale);
                    qty = nf.format(iQty);
                }
            }

        out.print(_jspx_html_data[46]);
      out.print(nls.get("MinBidQty"));
      out.print(_jspx_html_data[47]);
      out.print(qty);
      out.print(_jspx_html_data[48]);
}

        out.print(_jspx_html_data[49]);

        // Non-null only when an open-cry rule matched aubdrule; then one table row is printed per
        // range.
        if (bidNumericRanges != null)
        {                
        out.print(_jspx_html_data[50]);
      out.print(nls.get("summaryText"));
      out.print(_jspx_html_data[51]);
      out.print(nls.get("RangeFrom"));
      out.print(_jspx_html_data[52]);
      out.print(nls.get("RangeTo"));
      out.print(_jspx_html_data[53]);
      out.print(nls.get("Increment"));
      out.print(_jspx_html_data[54]);

            for (int i=0; i<bidNumericRanges.length; i++)
            {
                // Each limit and increment goes through its string form into a BigDecimal and is
                // then formatted as money in the default currency, the same way as the minimum bid
                // amount.
                String ls = bidNumericRanges[i].getLowerLimit().toString();
                String us = bidNumericRanges[i].getUpperLimit().toString();
                String is = bidNumericRanges[i].getIncrement().toString();

                out.print(_jspx_html_data[55]);


                BigDecimal bd = new BigDecimal(ls);
                MonetaryAmount l_m = new MonetaryAmount(bd, defaultCurrency);
                FormattedMonetaryAmount l_amount = currencyManager.getFormattedMonetaryAmount(l_m, sab, Integer.valueOf(langId));

                out.print(_jspx_html_data[56]);
                out.print(l_amount.toString());
                out.print(_jspx_html_data[57]);

                bd = new BigDecimal(us);
                MonetaryAmount u_m = new MonetaryAmount(bd, defaultCurrency);
                FormattedMonetaryAmount u_amount = currencyManager.getFormattedMonetaryAmount(u_m, sab, Integer.valueOf(langId));

                out.print(_jspx_html_data[58]);
                out.print(u_amount.toString());
                out.print(_jspx_html_data[59]);

                bd = new BigDecimal(is);
                MonetaryAmount i_m = new MonetaryAmount(bd, defaultCurrency);
                FormattedMonetaryAmount i_amount = currencyManager.getFormattedMonetaryAmount(i_m, sab, Integer.valueOf(langId));

                out.print(_jspx_html_data[60]);
                out.print(i_amount.toString());
                out.print(_jspx_html_data[61]);

            }

        out.print(_jspx_html_data[62]);
}
        out.print(_jspx_html_data[63]);
    } catch (Exception e) {
      // Discards any buffered output so the error page starts clean. If the failure came before
      // the page context existed, for example in _jspx_init, it is wrapped in a ServletException
      // instead.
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
      // Runs on every path: buffered output is flushed and the page context is returned to the
      // factory.
      if (out != null) out.flush();
      if (factory != null) factory.releasePageContext(pageContext);
    }
  }

  // escapes markup characters of a request value before it is written into the page
  private static String toHtml(String text) {
    // Null passes through unchanged, and out.print then writes "null". For example, a"b becomes
    // a&quot;b.
    if( text == null )
      return null;
    // The buffer starts at the input length and grows when escapes add characters.
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Checks the parameter once; later calls return at once because the checked flag is set before
   * the lookup.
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
