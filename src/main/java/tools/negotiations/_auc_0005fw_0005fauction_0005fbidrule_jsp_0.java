/*
 * Renders the bid-rule section of an auction form by writing static page fragments and dynamic
 * values between them in a fixed order. The fragments come from a char table that is read once
 * from a serialized resource. Each request takes the store, language and locale from the request's
 * CommandContext, then looks up the store's owner and default currency. It loads that owner's
 * control rules through a list bean that DataBeanManager activates. One pass over the rules prints
 * an entry for each rule whose class matches the auction type, and records the fields of the rule
 * whose id equals the selected id. Later blocks format those recorded values with the currency
 * manager and the locale.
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

/**
 * This JSP file lists the control rules of the current
 * store's owner that can be used as the bid rule of a bid
 * based auction. The following HTTP request parameters
 * are used on page entry:
 *
 * <ul>
 *  <li>autype -- the auction type: "O" for open cry,
 *      "SB" for sealed bid, "D" for Dutch (no bid rule).
 *
 *  <li>aubdrule -- the id of the selected rule, if any.
 * </ul>
 *
 * <p>
 * For the selected rule the page also shows its reference
 * number, description, minimum value and minimum quantity,
 * and for open cry rules its price ranges.
 */
public class _auc_0005fw_0005fauction_0005fbidrule_jsp_0 extends HttpJspBase {

    /**
     * Fragment table filled by _jspx_init and shared by every instance; _jspService prints entries
     * by fixed index from 0 through 75, so the order and count of entries in the resource must
     * match those indexes.
     */
    static char[][] _jspx_html_data = null;

    static final String fHeader = "";

    /**
     * Reads the whole table as one serialized char[][] object from a resource beside this class;
     * any failure while opening or reading becomes a JasperException, and the stream is closed in
     * finally on both paths.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream data_in = null;
        int sz = 0;
    	try {
	        InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005fauction_0005fbidrule_jsp_0.dat");
	        data_in = new ObjectInputStream(in);
	        _jspx_html_data = (char[][])data_in.readObject();
        } catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally {
            if (data_in != null) {
                try {
                    data_in.close();
                } catch (IOException e) {}
            }
        }
    }

    public _auc_0005fw_0005fauction_0005fbidrule_jsp_0() {
    }

    /**
     * Handles one request by writing fragments and values in page order; any Exception or
     * Throwable clears the buffered output and goes to the page context, or is wrapped in a
     * ServletException if no page context exists yet.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        // Reads the jsp.repeatTag.ignoreException init parameter before any output; after the
        // first call it returns at once.
        setBooleanIgnoreException();

        try {
        // One-time lazy load of the fragment table; two requests arriving before the flag is set
        // may both run _jspx_init.
        if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
        }
        _jspxFactory = JspFactory.getDefaultFactory();
        // Initial content type, which is replaced by the UTF-8 setting further down.
        response.setContentType("text/html;charset=Cp1252");
        // Page context with no session, an 8192-character buffer and auto-flush on; out is the
        // buffered writer that the error handlers clear.
        pageContext = _jspxFactory.getPageContext(this, request, response,
        			"", false, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
        out = pageContext.getOut();
        _jspx_out = out;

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
        response.setContentType("text/html;charset=UTF-8");
        out.print(_jspx_html_data[13]);
        // No-cache: Forces caches to reexamine the page with each request.
        response.setHeader("Pragma", "No-cache");
        out.print(_jspx_html_data[14]);
        // Caches can store the page, though it must be refreshed (revalidated) with the originating Web server before each use; revalidation can be done with the If-Modified-Since and If-None-Match request headers.
        response.setDateHeader("Expires", 0);
        out.print(_jspx_html_data[15]);
        // Caches can store files, though they must be revalidated before each reuse.
        response.setHeader("Cache-Control", "no-cache");
        out.print(_jspx_html_data[16]);
        out.print(_jspx_html_data[17]);
        out.print(_jspx_html_data[18]);

    	Locale jLocale			= null;
		// Defaults used when no CommandContext is present; the language id is later parsed into an
		// Integer, so it must stay numeric.
		String jStoreId 		= "0";
		String jLangId 			= "-1";
		CommandContext jContext = (CommandContext)request.getAttribute("CommandContext");

		if ( jContext != null ) {
			jLocale = jContext.getLocale();
			jStoreId = jContext.getStoreId().toString();
			jLangId = jContext.getLanguageId().toString();
		}

		// Retrieve the identity of the current store's default owner

		StoreAccessBean jStoreAB = new StoreAccessBean();

		// Loads the store by id; refreshCopyHelper fills the bean so getMemberId and the currency
		// lookup can read its fields.
		jStoreAB.setInitKey_storeEntityId(jStoreId);
		jStoreAB.refreshCopyHelper();

		String jStoreOwnerID = jStoreAB.getMemberId();

		// Retrieve the identity of the current store's default currency

		CurrencyManager jCurrMgr = CurrencyManager.getInstance();
		// Default currency of the store for the current language; every monetary amount on this
		// page is formatted in this currency.
		String jDefaultCurrency = jCurrMgr.getDefaultCurrency(jStoreAB, new Integer(Integer.parseInt(jLangId)));

		Hashtable jCtrlRuleInfo   = null;
		Hashtable jPriceRangeInfo = null;

		// UI labels
		Hashtable jNegoOpsNls = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

		// Retrieve the auction type and the selected rule id
		String jAuctionTypeCd     = request.getParameter("autype");
		// Both values are taken straight from the query; autype drives every branch below, and
		// aubdrule is compared to each rule id as a string.
		String jSelRuleId         = request.getParameter("aubdrule");

        out.print(_jspx_html_data[19]);

		ControlRuleListBean crList;
		boolean _jspx_freshbean = false;
		// Reuses a page-scope bean named bcrList if one exists, or instantiates a new
		// ControlRuleListBean and stores it; holding the lock on pageContext keeps the check and
		// the store together.
		synchronized (pageContext) {
			crList = (ControlRuleListBean)
			pageContext.getAttribute(
			  "bcrList", PageContext.PAGE_SCOPE);
			if (crList == null){
				_jspx_freshbean = true;
				try {
				    crList = (ControlRuleListBean)java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.ControlRuleListBean");
				} catch (Exception exc) {
					throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.ControlRuleListBean");
				};
				pageContext.setAttribute("bcrList", crList, PageContext.PAGE_SCOPE);
			}
		}
		// Only a newly created bean gets request parameters copied into its matching properties by
		// introspection.
		if (_jspx_freshbean) {
			out.print(_jspx_html_data[20]);
			JspRuntimeLibrary.introspect(pageContext.findAttribute("bcrList"), request);
			out.print(_jspx_html_data[21]);
		}
        out.print(_jspx_html_data[22]);
		// The owner id is set before activation so the activated list holds that owner's rules;
		// cRules then contains rules of every kind, and the loop below filters them.
		crList.setOwnerId(jStoreOwnerID);
		DataBeanManager.activate(crList,request);
		ControlRuleDataBean[] cRules = crList.getControlRules();

        out.print(_jspx_html_data[23]);
        out.print(UIUtil.getCSSFile(jLocale));
        out.print(_jspx_html_data[24]);
        out.print(_jspx_html_data[25]);
        out.print(_jspx_html_data[26]);
        out.print(_jspx_html_data[27]);
        out.print(CurrencyFormatGenerator.getJSObjects());
        out.print(_jspx_html_data[28]);
        out.print(_jspx_html_data[29]);
        out.print(jNegoOpsNls.get("AuctBidRule"));
        out.print(_jspx_html_data[30]);
	     	// According to auction type, show different message for the bid rule section
			if(jAuctionTypeCd.equals("O"))
			{
        // Runs only for open cry; sealed bid gets its own message below, and Dutch or any other
        // code gets no message here.
        out.print(_jspx_html_data[31]);
        out.print(jNegoOpsNls.get("openCryRuleDescMessage"));
        out.print(_jspx_html_data[32]);
			}
			else if(jAuctionTypeCd.equals("SB"))
			{
        out.print(_jspx_html_data[33]);
        out.print(jNegoOpsNls.get("sealedBidRuleDescMessage"));
        out.print(_jspx_html_data[34]);
			}
        out.print(_jspx_html_data[35]);
        // The type code is escaped before it goes into the markup, so a value such as O"> is
        // printed as O&quot;&gt;.
        out.print(escapeMarkup(jAuctionTypeCd));
        out.print(_jspx_html_data[36]);


		// Dutch auctions show only a notice; every other code, including O, SB and unknown ones,
		// builds the rule list below.
		if(jAuctionTypeCd.equals("D"))
			{
        out.print(_jspx_html_data[37]);
        out.print(jNegoOpsNls.get("NoRuleForDutch"));
        out.print(_jspx_html_data[38]);
			}
			else{
        out.print(_jspx_html_data[39]);
        out.print(jNegoOpsNls.get("BidRuleName"));
        out.print(_jspx_html_data[40]);


		// Values recorded for the selected rule

		ControlRuleDataBean cRule = null;
		OpenCryBidControlRuleDataBean ocRules = null;
		SealedBidControlRuleDataBean sbRules = null;

		// These start as empty strings, not null, so if no rule is selected the formatting blocks
		// see length zero and leave their fields blank.
		String minValue = "";
		String minQuant = "";

		// Stays null unless an open cry rule is selected, and that decides whether the price range
		// table is printed.
		NumericRangeDataBean[] pRanges = null;

		String valueStr = null;
		String nameStr = null;
		String descStr = null;
		NumericRangeDataBean bean = null;

		String lowerLim =null;
			String upperLim =null;
			String incr =null;

		FormattedMonetaryAmount lowerLimit = null;
		FormattedMonetaryAmount upperLimit = null;
		FormattedMonetaryAmount increment = null;

		/*
		 * Loop over the control rules, listing those that match
		 * the auction type and recording the name, description,
		 * minimum value, minimum quantity and price ranges (open
		 * cry only) of the selected rule.
		 */

		for( int i = 0; i < cRules.length; i++ ) {

			cRule = cRules[i];

			// A rule is listed only when both the auction type and the rule's class match, so for
			// O a sealed bid rule is skipped and the reverse holds for SB; for an unknown code no
			// rule is listed.
			if( jAuctionTypeCd.equals("O") && cRule instanceof OpenCryBidControlRuleDataBean ) {

				ocRules = ( OpenCryBidControlRuleDataBean )cRule;

				valueStr = ocRules.getId();

        out.print(_jspx_html_data[41]);
        out.print(valueStr);
        out.print(_jspx_html_data[42]);
        out.print(ocRules.getRuleName());
        out.print(_jspx_html_data[43]);
				// Record the information chosen
				if(jSelRuleId != null && valueStr.equals(jSelRuleId)) {

					// Ids are compared as exact strings, so "10" does not match "010"; if several
					// listed rules share the selected id, the last one's values are kept.
					nameStr = (ocRules.getRuleName());
					descStr = (ocRules.getRuleDesc());

					minValue = ocRules.getMinValue();
					minQuant = ocRules.getMinQuant();
					pRanges  = ocRules.getPriceRanges();
				}
			}
			else if( jAuctionTypeCd.equals("SB") && cRule instanceof SealedBidControlRuleDataBean ){

				sbRules = ( SealedBidControlRuleDataBean )cRule;

				valueStr = ( sbRules.getId() );

        out.print(_jspx_html_data[44]);
        out.print(valueStr);
        out.print(_jspx_html_data[45]);
        out.print(sbRules.getRuleName());
        out.print(_jspx_html_data[46]);
				// Record the information chosen
				if(jSelRuleId != null && valueStr.equals(jSelRuleId)) {

					nameStr = (sbRules.getRuleName());
					descStr = (sbRules.getRuleDesc());

					// Sealed bid rules supply no price ranges, so pRanges stays null and no range
					// table is printed for them.
					minValue = sbRules.getMinValue();
					minQuant = sbRules.getMinQuant();
				}
			}
		}	// end of the crList for loop

        out.print(_jspx_html_data[47]);
        out.print(jNegoOpsNls.get("None"));
        out.print(_jspx_html_data[48]);
			    // The detail block appears only when a listed rule matched the selected id and has
			    // a non-empty name; an id with no match shows just the list.
			    if(nameStr!=null && !nameStr.equals(""))
	    		{
        out.print(_jspx_html_data[49]);
        out.print(jNegoOpsNls.get("BidRuleRefNum"));
        out.print(_jspx_html_data[50]);
        out.print(escapeMarkup(jSelRuleId));
        out.print(_jspx_html_data[51]);
        out.print(jNegoOpsNls.get("BidRuleDesc"));
        out.print(_jspx_html_data[52]);
        out.print(descStr);
        out.print(_jspx_html_data[53]);
					// Example: "25.50" becomes a BigDecimal of 25.50 and, being above zero, is
					// formatted in the store currency; "0" or a negative value leaves the field
					// blank.
					String fMinValue = "";

					if( minValue != null && minValue.length() > 0 ) {

						// Only positive amounts are formatted
						BigDecimal decMinValue = new BigDecimal( minValue );

						if ( decMinValue.doubleValue() > 0 )
						{
							FormattedMonetaryAmount minValueAmount = jCurrMgr.getFormattedMonetaryAmount(new MonetaryAmount(decMinValue, jDefaultCurrency), jStoreAB, Integer.valueOf(jLangId));
							fMinValue = minValueAmount.toString();
						}
					}
					
        out.print(_jspx_html_data[54]);
        out.print(jNegoOpsNls.get("MinValue"));
        out.print(_jspx_html_data[55]);
        out.print(fMinValue);
        out.print(_jspx_html_data[56]);
					String fMinQuant = "";

					if( minQuant != null && minQuant.length() > 0 ) {

						// Only positive quantities are formatted
						Double doubleMinQuant = Double.valueOf(minQuant);
						// The quantity is parsed as a double and truncated to an int, so "12.7"
						// becomes 12, while "0.5" becomes 0, which is not positive and leaves the
						// field blank.
						Integer minQuantNumeric = new Integer(doubleMinQuant.intValue());

						if (minQuantNumeric.intValue() > 0)
						{
							// Grouping follows the locale, so 1500 prints as 1,500 in an English
							// locale.
							fMinQuant = NumberFormat.getNumberInstance(jLocale).format(minQuantNumeric);
						}
					}

        out.print(_jspx_html_data[57]);
        out.print(jNegoOpsNls.get("MinQuantity"));
        out.print(_jspx_html_data[58]);
        out.print(fMinQuant);
        out.print(_jspx_html_data[59]);
	    		}

        out.print(_jspx_html_data[60]);


// Display the price ranges of the selected rule, if any

			if( pRanges != null ) {

        // Header of the range table, with the summary text and the From, To and Increment column
        // labels.
        out.print(_jspx_html_data[61]);
        out.print(jNegoOpsNls.get("summaryText"));
        out.print(_jspx_html_data[62]);
      			out.print(jNegoOpsNls.get("RangeFrom"));
        out.print(_jspx_html_data[63]);
      			out.print(jNegoOpsNls.get("RangeTo"));
        out.print(_jspx_html_data[64]);
							out.print(jNegoOpsNls.get("Increment"));
        out.print(_jspx_html_data[65]);


				// One row per range; each limit and the increment go through toString and back
				// into a BigDecimal, then are formatted in the store currency, so a range of 0 to
				// 100 with increment 5 prints three currency amounts.
				for( int x = 0; x < pRanges.length; x++) {

					lowerLim 	= pRanges[x].getLowerLimit().toString();
					upperLim 	= pRanges[x].getUpperLimit().toString();
					incr 	= pRanges[x].getIncrement().toString();

			// format the range limits and the increment as
			// monetary amounts for display
        out.print(_jspx_html_data[66]);

				BigDecimal decLowerLimit = new BigDecimal( lowerLim );
				lowerLimit = jCurrMgr.getFormattedMonetaryAmount(new MonetaryAmount(decLowerLimit, jDefaultCurrency), jStoreAB, Integer.valueOf(jLangId));
        out.print(_jspx_html_data[67]);
        out.print(lowerLimit.toString());
        out.print(_jspx_html_data[68]);

				BigDecimal decUpperLimit = new BigDecimal( upperLim );
				upperLimit = jCurrMgr.getFormattedMonetaryAmount(new MonetaryAmount(decUpperLimit, jDefaultCurrency), jStoreAB, Integer.valueOf(jLangId));
        out.print(_jspx_html_data[69]);
        out.print(upperLimit.toString());
        out.print(_jspx_html_data[70]);

				BigDecimal decIncr = new BigDecimal( incr);
				increment = jCurrMgr.getFormattedMonetaryAmount(new MonetaryAmount(decIncr, jDefaultCurrency), jStoreAB, Integer.valueOf(jLangId));

        out.print(_jspx_html_data[71]);
        out.print(increment.toString());
        out.print(_jspx_html_data[72]);

				}
        // Closes the range table after the last row.
        out.print(_jspx_html_data[73]);

			}

        out.print(_jspx_html_data[74]);


			}


        // Final fragment, printed for every auction type, including Dutch.
        out.print(_jspx_html_data[75]);
        } catch (Exception e) {
          // Buffered output is discarded before the error page is shown, so a partly written page
          // is not sent; Exceptions are passed on as they are.
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (pageContext == null) throw new ServletException(e);
          pageContext.handlePageException(e);
        } catch (Throwable e) {
            // Errors that are not Exceptions are rewrapped as a new Exception that carries only
            // their message.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(new Exception(e.getMessage()));
        } finally {
            // Runs on both the normal path and the error path: it flushes what remains and returns
            // the page context to the factory.
            if (out != null) out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Replaces the six characters & < > " ' \ with entities, so "a<b" becomes "a&lt;b". Null is
     * returned unchanged, and printing it writes "null".
     */
    private static String escapeMarkup(String value) {
        if (value == null) {
            return null;
        }
        // The buffer starts at the input length; escaping only ever makes the text longer, so it
        // may grow.
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                case '\\': buf.append("&#92;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Shared by every instance; set to true after the first _jspx_init call returns without error.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Set on the first call to setBooleanIgnoreException, so later requests skip the init
     * parameter lookup.
     */
    private static boolean checkedAttributeIgnoreException = false;

    /**
     * Becomes false when the init parameter equals "true", compared without regard to case; any
     * other value or no value leaves it true.
     */
    private static boolean throwException = true;

    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;

        String ignore = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignore != null && ignore.toLowerCase().equals("true")) {
            throwException = false;
        }
    }

}
