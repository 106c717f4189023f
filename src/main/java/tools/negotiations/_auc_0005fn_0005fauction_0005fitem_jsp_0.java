/*
 * Renders an auction-item page by interleaving static markup fragments with values read from
 * auction, auto-bid and catalog-entry beans. _jspService runs the whole request. It loads the
 * fragment array once through _jspx_init, resolves store, language and locale from the request's
 * CommandContext, and populates the beans. It then derives formatted quantities, prices, times and
 * a bidding state, and writes them into the page in a fixed order. encodeHtml escapes the auction
 * reference for HTML, and setBooleanIgnoreException reads a servlet init parameter once per class
 * into shared static flags.
 */
package tools.negotiations;

import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.negotiation.beans.AuctionInfoDataBean;
import com.ibm.commerce.negotiation.beans.AutoBidListBean;
import com.ibm.commerce.price.utils.FormattedMonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.utils.TimestampHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fn_0005fauction_0005fitem_jsp_0 extends HttpJspBase {

    /**
     * Shared by every instance; once set to true, later requests skip reloading the fragment
     * array.
     */
    private static volatile boolean _jspx_inited = false;

    // Loads the static page fragments written by _jspService.
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        // Reads a serialized char[][] from a classpath resource stored beside this class into the
        // shared _jspx_html_data. Every later out.print(_jspx_html_data[n]) depends on this array
        // and on its indexes matching the order used in _jspService.
        ObjectInputStream oin = null;
        try {
            InputStream fin = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005fauction_0005fitem_jsp_0.dat");
            oin = new ObjectInputStream(fin);
            // The array must hold at least 168 entries, because _jspService indexes up to 167 and
            // a shorter array fails with an index error partway through the output.
            _jspx_html_data = (char[][]) oin.readObject();
        } catch (Exception ex) {
            // Any failure (missing resource, bad stream or wrong type) is reported as a
            // JasperException with a fixed message, and the cause is not attached.
            throw new org.apache.jasper.JasperException("Unable to open data file");
        } finally {
            if (oin != null) {
                try {
                    // Closed in finally so the stream is released on both success and failure, and
                    // a close error is deliberately swallowed.
                    oin.close();
                } catch (IOException ignore) {
                }
            }
        }
    }


    /**
     * Static guard so the init parameter is read only once per class, not once per request.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Starts true and is cleared only when the init parameter jsp.repeatTag.ignoreException equals
     * "true", ignoring case.
     */
    private static boolean throwException = true;

    /**
     * Static fragment table filled by _jspx_init; it stays null until the first request runs.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException 
    {
        JspFactory jsFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;

        // Runs before the try block, so a missing servlet config surfaces as an exception thrown
        // from _jspService rather than through the page error handler.
        setBooleanIgnoreException();

        try {
            // The flag is set only after _jspx_init returns, so a failed load is retried on the
            // next request.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            jsFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Requests a page context with no error page, no session, an 8192-character buffer and
            // auto-flush enabled; the buffer is what the catch blocks clear on failure.
            pageContext = jsFactory.getPageContext(this, request, response,
					"", false, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            out = pageContext.getOut();

            /* ----- Start of JSPWriter ----- */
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
            out.print(_jspx_html_data[13]);
            out.print(_jspx_html_data[14]);
            out.print(_jspx_html_data[15]);
            out.print(_jspx_html_data[16]);
            out.print(_jspx_html_data[17]);
            out.print(_jspx_html_data[18]);
            out.print(_jspx_html_data[19]);
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);
            out.print(_jspx_html_data[22]);
            out.print(_jspx_html_data[23]);
            // Replaces the declared content type with UTF-8 partway through the output, after
            // fragments 0–23 have been written under the first value.
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[24]);

    //==============================================
    // Prevent browser caching of this page.
    //==============================================
    {
      // make sure page is not cached
      response.setHeader("Pragma", "No-cache");
    }

    out.print(_jspx_html_data[25]);
    {
      // make sure page is not cached
      response.setDateHeader("Expires", 0);
    }

    out.print(_jspx_html_data[26]);
    {
      // make sure page is not cached
      response.setHeader("Cache-Control", "no-cache");
    }

    out.print(_jspx_html_data[27]);
    out.print(_jspx_html_data[28]);
    out.print(_jspx_html_data[29]);

    //==============================================
    // Define initial variable(s)
    //==============================================
    String zeroValue = "0";
    // These defaults apply when no CommandContext is present: store "0", language "-1" and locale
    // string "en_US", while locale itself stays null and is passed on as null to later lookups.
    String storeId   = "0";
    Integer langId = null;
	String langIdStr = "-1";
	Locale locale = null;
	String localeStr = "en_US";

    CommandContext cmdContext = null;

   // Taken straight from the query string, so it may be null; it is escaped with toJavaScript or
   // encodeHtml wherever it is written out.
   String auctionId = request.getParameter("auctionId");

    //==============================================
    // Get initial values for required variable(s)
    //==============================================
    cmdContext = (CommandContext)request.getAttribute("CommandContext");

    // The CommandContext is expected to carry non-null language, locale and store id, because each
    // is dereferenced without a check.
    if (cmdContext != null) {
        langId = cmdContext.getLanguageId();
		langIdStr= langId.toString();
		locale=cmdContext.getLocale();
		localeStr=locale.toString();
        storeId = cmdContext.getStoreId().toString();

    }

    // Loads the store record keyed by storeId; it is later passed to the currency manager to
    // format monetary amounts for that store.
    com.ibm.commerce.common.objects.StoreAccessBean sAB = new com.ibm.commerce.common.objects.StoreAccessBean();
    sAB.setInitKey_storeEntityId(storeId);
    sAB.refreshCopyHelper();
    com.ibm.commerce.price.utils.CurrencyManager cm = com.ibm.commerce.price.utils.CurrencyManager.getInstance();
	// Integer.parseInt fails if langIdStr is not numeric; the default "-1" parses to -1.
	cm.getDefaultCurrency(sAB, new Integer(Integer.parseInt(langIdStr)));

	// Localized label and message table for this page. Later genNLS.get calls return null for keys
	// it lacks, and out.print writes those as the text "null".
	Hashtable genNLS = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS",locale);

    //==============================================
    // Initialize bean(s)
    //==============================================

    out.print(_jspx_html_data[30]);
    boolean bean_created = false;
    AuctionInfoDataBean auction = null;
        // Finds or creates the bean in page scope under a lock on the page context; bean_created
        // records whether this request made it, which decides if its properties are set.
        synchronized (pageContext) {
            auction = (AuctionInfoDataBean)pageContext.getAttribute( "auction", PageContext.PAGE_SCOPE);
            if (auction == null ) {
                bean_created = true;
                // Instantiating com.ibm.commerce.negotiation.beans.AuctionInfoDataBean
                try {
                    auction = (AuctionInfoDataBean)java.beans.Beans.instantiate( getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionInfoDataBean" );
                } catch (Exception exc) {
                    throw new ServletException( " Cannot create bean of class com.ibm.commerce.negotiation.beans.AuctionInfoDataBean");
                }
                pageContext.setAttribute( "auction", auction, PageContext.PAGE_SCOPE);
            }
        }

        if (bean_created) {
        out.print(_jspx_html_data[31]);
// Sets the properties only on a bean created just now, copying the request's auctionId and the
// resolved storeId onto it before activation.
org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute( "auction"), "auctionId" , auctionId);
        out.print(_jspx_html_data[32]);
org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute( "auction"), "auctStoreId" , storeId);
        out.print(_jspx_html_data[33]);
}

    out.print(_jspx_html_data[34]);
AutoBidListBean autobid = null;
        bean_created = false;
        synchronized (pageContext) {
            autobid = (AutoBidListBean)pageContext.getAttribute( "autobid", PageContext.PAGE_SCOPE);
            if (autobid == null ) {
                bean_created = true;
                // Instantiating com.ibm.commerce.negotiation.beans.AutoBidListBean
                try {
                    autobid = (AutoBidListBean)java.beans.Beans.instantiate( getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AutoBidListBean" );
                } catch (Exception exc) {
                    throw new ServletException( " Cannot create bean of class com.ibm.commerce.negotiation.beans.AutoBidListBean");
                }
                pageContext.setAttribute( "autobid", autobid, PageContext.PAGE_SCOPE);
            }
        }
     
        if (bean_created) {
        out.print(_jspx_html_data[35]);
// Copies every request parameter whose name matches an AutoBidListBean property, then overrides
// auctionId and fixes autoBidStatus to "A".
org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute( "autobid"), request);
        out.print(_jspx_html_data[36]);
org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute( "autobid"), "auctionId" , auctionId);
        out.print(_jspx_html_data[37]);
org.apache.jasper.runtime.JspRuntimeLibrary.introspecthelper(pageContext.findAttribute( "autobid"), "autoBidStatus", "A", null, null, false);
        out.print(_jspx_html_data[38]);
}

    out.print(_jspx_html_data[39]);

	// Activation fills the auction bean from the properties set above; every getter call below
	// depends on this having run first.
	com.ibm.commerce.beans.DataBeanManager.activate(auction, request);

    out.print(_jspx_html_data[40]);

    //Beginning of java: get info from bean
    String c_ownerId           = auction.getOwnerId();
String c_status            = auction.getStatus();
    String c_auctionType       = auction.getAuctionType();
    String c_auctionTimer= "";

    String c_quantity          = auction.getQuantity();
    
 	// Truncates the quantity to a whole number and reformats it with the locale's grouping only
 	// when the result is positive. For example, "1500.0" becomes 1500 and then "1,500" in en_US,
 	// while "0.5" truncates to 0 and stays "0.5". A non-numeric value throws
 	// NumberFormatException.
 	if ((c_quantity != null)&& (c_quantity.length() > 0)){
        	Double d=Double.valueOf(c_quantity);
        	Integer iQTY = new Integer(d.intValue());
        	if (iQTY.intValue() > 0){
		 	NumberFormat nfo=null;
		 	nfo =NumberFormat.getNumberInstance(locale);
		 	c_quantity =nfo.format(iQTY);
         	}

	}
    String p_curr = auction.getCurrency();
    String c_closeType = auction.getCloseType();	
    String c_reservePriceFormatted = "";
    String c_depositFormatted      = "";
    String c_currentPriceFormatted = "";
	String c_reservePrice ="";
	String c_deposit	="";
	String c_currentPrice	="";

    c_reservePrice    = auction.getReservePrice();
    c_deposit           = auction.getDeposit();
    c_currentPrice    = auction.getCurrentPrice();

    // The reserve price and deposit are formatted only when they parse to a value above zero;
    // otherwise their Formatted strings stay "", so zero or negative amounts show as blank fields.
    if (c_reservePrice != null && 
	!c_reservePrice.equals("")){
    	java.math.BigDecimal dec = new java.math.BigDecimal(c_reservePrice);
	if (dec.doubleValue() > 0){
		FormattedMonetaryAmount fa1 = cm.getFormattedMonetaryAmount(new MonetaryAmount(dec, p_curr), sAB, langId);

		c_reservePrice = fa1.toString();
 		c_reservePriceFormatted =  fa1.getFormattedValue();
	}
	
    }
    if (c_deposit != null &&
	 !c_deposit.equals("")){
    	java.math.BigDecimal dep = new java.math.BigDecimal(c_deposit);
		if (dep.doubleValue() > 0){
    	FormattedMonetaryAmount fa2 = cm.getFormattedMonetaryAmount(new MonetaryAmount(dep, p_curr), sAB, langId);
	
		c_deposit = fa2.toString();
		c_depositFormatted=  fa2.getFormattedValue();
	}
    }
    
    // Unlike the reserve price and deposit, the current price is formatted whenever it is present,
    // so 0 is written as a formatted zero amount.
    if (c_currentPrice != null && 
	!c_currentPrice.equals("")){
    	java.math.BigDecimal curr     = new java.math.BigDecimal(c_currentPrice);
	c_currentPriceFormatted = cm.getFormattedMonetaryAmount(new MonetaryAmount(curr, p_curr), sAB, langId).getFormattedValue();
	}
        
    String c_closePriceRule = auction.getClosePriceRule();
    // Normalizes a null close price rule to "" so that the page never prints the text "null" for
    // it.
    if (c_closePriceRule == null || 
	c_closePriceRule.equals("")){
	c_closePriceRule = "";
	}

    String c_startDate = auction.getAuctStartDate();
    String c_startYear = auction.getAuctStartYear();
    String c_startMonth = auction.getAuctStartMonth();
    String c_startDay = auction.getAuctStartDay();

    String c_startHour = "";
    String c_startMinute = "";
    String c_startSecond = "";
    String c_endHour = "";
    String c_endMinute = "";
    String c_endSecond = "";
    new TimestampHelper(0,0,1,0,0,0,0);

	String cc_startTime;
	// Relies on the auction bean also being an AuctionInfoAccessBean; cc_startTime holds only the
	// time part of the stored start timestamp, or "" when none is set.
	if (((com.ibm.commerce.negotiation.objects.AuctionInfoAccessBean)auction).getStartTimeInEJBType() !=null )
		cc_startTime = com.ibm.commerce.utils.TimestampHelper.getTimeFromTimestamp(((com.ibm.commerce.negotiation.objects.AuctionInfoAccessBean)auction).getStartTimeInEJBType());
	else
		cc_startTime = "";
	
    String c_startTime = auction.getAuctStartTime();
    // Each hour, minute and second part must be non-empty whenever a start time exists, because
    // substring(0,1) throws on "".
    if(!c_startTime.equals("")){
	c_startHour = auction.getAuctStartHour();
    	c_startMinute = auction.getAuctStartMinute();
    	c_startSecond = auction.getAuctStartSecond();
	// strip a leading zero from each time component
	if(c_startHour.substring(0,1).equals("0")){
		c_startHour = c_startHour.substring(1);
	}
	if(c_startMinute.substring(0,1).equals("0")){
		c_startMinute = c_startMinute.substring(1);
	}
	if(c_startSecond.substring(0,1).equals("0")){
		c_startSecond = c_startSecond.substring(1);
	}
    }
      
    String c_endDate = auction.getAuctEndDate();
    String c_endYear = auction.getAuctEndYear();
    String c_endMonth = auction.getAuctEndMonth();
    String c_endDay = auction.getAuctEndDay();

    String cc_endTime;
    // Same approach as the start time: the time part of the stored end timestamp, or "" when none
    // is set.
    if (((com.ibm.commerce.negotiation.objects.AuctionInfoAccessBean)auction).getEndTimeInEJBType() !=null )
		cc_endTime = com.ibm.commerce.utils.TimestampHelper.getTimeFromTimestamp(((com.ibm.commerce.negotiation.objects.AuctionInfoAccessBean)auction).getEndTimeInEJBType());
	else
		cc_endTime = "";

    String c_endTime = auction.getAuctEndTime();
    // Mirrors the start-time block: each end component loses one leading zero, for example "05"
    // becomes "5".
    if(!c_endTime.equals("")){
    	c_endHour = auction.getAuctEndHour();
    	c_endMinute = auction.getAuctEndMinute();
    	c_endSecond = auction.getAuctEndSecond();
	if(c_endHour.substring(0,1).equals("0")){
		c_endHour = c_endHour.substring(1);
	}
	if(c_endMinute.substring(0,1).equals("0")){
		c_endMinute = c_endMinute.substring(1);
	}
	if(c_endSecond.substring(0,1).equals("0")){
		c_endSecond = c_endSecond.substring(1);
	}
    }

    String c_durationTime = auction.getAuctDurationTime();
    String c_durationDays = auction.getDurationDays();
    String c_durationHour = auction.getAuctDurationHour();
    String c_durationMinute = auction.getAuctDurationMinute();

	// For close type "1" the duration fields are blanked, so only the start and end values
	// describe the auction window; c_closeType must not be null here.
	if (c_closeType.equals("1")){
		c_durationDays = "";
		c_durationHour = "";
		c_durationMinute = "";
	}


    String c_rulePage = auction.getRulePage();
    String c_itemPage  = auction.getItemPage();
    String c_ruleId = auction.getBidRuleId();
    if (c_ruleId == null || 
	c_ruleId.equals("")){
	c_ruleId = "";
	}

    // Parses the same language string again as an Integer for the per-language description
    // lookups.
    Integer l_id = Integer.valueOf(langIdStr);
    String c_shortDescription = auction.getShortDescription(l_id);
    String c_longDescription = auction.getLongDescription(l_id);



    String entryId = auction.getEntryId();

    String itemsku = "";
    String itemname ="";
    String sku="";

    out.print(_jspx_html_data[41]);

    // Derives the bid state printed into the page. Status "C" gives "false". Status "F" stays
    // "true" unless the auto-bid bean, activated only on this path, returns at least one auto bid.
    // Any other status gives "none". c_status must be non-null.
    String canBid = "true";
	if( c_status.equals( "C" ) ){
		canBid = "false";
	} else {
		if( c_status.equals( "F"))
		{
    			// Activation here uses the auctionId and autoBidStatus "A" set when the bean was
    			// created.
    			com.ibm.commerce.beans.DataBeanManager.activate(autobid,request);
			if (autobid.getAutoBids().length > 0){
				canBid = "false";
			}
		} else {
		    	 canBid = "none";
                }
	}


    out.print(_jspx_html_data[42]);
      CatalogEntryDataBean c_bean = null;
      bean_created = false;
              // Same find-or-create pattern as the auction bean, keyed "item", with only the
              // catalog entry id set on a new bean.
              synchronized (pageContext) {
          c_bean = (CatalogEntryDataBean)pageContext.getAttribute( "item", PageContext.PAGE_SCOPE);
          if (c_bean == null ) {
              bean_created = true;
            // Instantiating com.ibm.commerce.catalog.beans.CatalogEntryDataBean
            try {
                c_bean = (CatalogEntryDataBean)java.beans.Beans.instantiate( getClass().getClassLoader(), "com.ibm.commerce.catalog.beans.CatalogEntryDataBean" );
            } catch (Exception exc) {
                throw new ServletException( " Cannot create bean of class com.ibm.commerce.catalog.beans.CatalogEntryDataBean");
            }
            
            pageContext.setAttribute( "item", c_bean, PageContext.PAGE_SCOPE);

          }
        }
        if (bean_created) {

        out.print(_jspx_html_data[43]);
org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute( "item"), "catalogEntryID" , entryId);
        out.print(_jspx_html_data[44]);
}

    out.print(_jspx_html_data[45]);
          // Fills sku from the catalog entry's part number, then the item's short description
          // (held in itemsku) and its name in the page language. Any exception is swallowed, so
          // values not yet reached keep their "" defaults and the page still renders.
          try{
             com.ibm.commerce.catalog.objects.CatalogEntryAccessBean eab = 
		new com.ibm.commerce.catalog.objects.CatalogEntryAccessBean();
	     eab.setInitKey_catalogEntryReferenceNumber(entryId);
	     eab.refreshCopyHelper();
 	    sku = eab.getPartNumber();     

    	    com.ibm.commerce.beans.DataBeanManager.activate( c_bean,request);
             	Integer descLangId = new Integer(Integer.parseInt(langIdStr));
		itemsku = c_bean.getDescription(descLangId).getShortDescription(); 
	        itemname = c_bean.getDescription(descLangId).getName();
          } catch (Exception e) {
            }

    out.print(_jspx_html_data[46]);
    // Writes the locale-specific stylesheet reference and then the currency-format script objects
    // into the page head.
    out.print( com.ibm.commerce.tools.util.UIUtil.getCSSFile(locale) );
    out.print(_jspx_html_data[47]);
    out.print(_jspx_html_data[48]);
    out.print(_jspx_html_data[49]);
    out.print(_jspx_html_data[50]);
    out.print(com.ibm.commerce.tools.util.CurrencyFormatGenerator.getJSObjects());
    out.print(_jspx_html_data[51]);
    out.print(_jspx_html_data[52]);
    out.print(localeStr);
    out.print(_jspx_html_data[53]);
    // Localized messages are escaped with toJavaScript because they are embedded in script
    // fragments.
    out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)genNLS.get("msgMandatoryField")) );
    out.print(_jspx_html_data[54]);
    out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)genNLS.get("msgInvalidNumber")) );
    out.print(_jspx_html_data[55]);
    out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)genNLS.get("msgInvalidInteger")) );
    out.print(_jspx_html_data[56]);
    out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)genNLS.get("msgQuantityCheck")) );
    out.print(_jspx_html_data[57]);
    out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)genNLS.get("msgNegativeNumber")) );
    out.print(_jspx_html_data[58]);
    // canBid is written here into a script fragment and again at fragment 114; the same value also
    // selects the body layout below.
    out.print(canBid);
    out.print(_jspx_html_data[59]);
    out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(auctionId) );
    out.print(_jspx_html_data[60]);
    out.print(langIdStr);
    out.print(_jspx_html_data[61]);
    out.print(localeStr);
    out.print(_jspx_html_data[62]);
    out.print(c_ownerId);
    out.print(_jspx_html_data[63]);
    out.print(storeId);
    out.print(_jspx_html_data[64]);
    out.print(c_auctionType);
    out.print(_jspx_html_data[65]);
    out.print(c_closeType);
    out.print(_jspx_html_data[66]);
    out.print(c_closeType);
    out.print(_jspx_html_data[67]);
    out.print(c_closeType);
    out.print(_jspx_html_data[68]);
    out.print(c_closeType);
    out.print(_jspx_html_data[69]);
    out.print(c_closeType);
    out.print(_jspx_html_data[70]);
    out.print(c_rulePage);
    out.print(_jspx_html_data[71]);
    out.print(c_itemPage);
    out.print(_jspx_html_data[72]);
    out.print(c_closeType);
    out.print(_jspx_html_data[73]);
    out.print(entryId);
    out.print(_jspx_html_data[74]);
    out.print(sku);
    out.print(_jspx_html_data[75]);
    out.print(itemsku);
    out.print(_jspx_html_data[76]);
    out.print(itemname);
    out.print(_jspx_html_data[77]);
    out.print(c_ruleId);
    out.print(_jspx_html_data[78]);
    out.print(p_curr);
    out.print(_jspx_html_data[79]);
    out.print(c_closePriceRule);
    out.print(_jspx_html_data[80]);
    // The formatted reserve, deposit and current price values are each written twice, once into
    // each of two adjacent fragments.
    out.print(c_reservePriceFormatted);
    out.print(_jspx_html_data[81]);
    out.print(c_reservePriceFormatted);
    out.print(_jspx_html_data[82]);
    out.print(c_depositFormatted);
    out.print(_jspx_html_data[83]);
    out.print(c_depositFormatted);
    out.print(_jspx_html_data[84]);
    out.print(c_auctionType);
    out.print(_jspx_html_data[85]);
    out.print(c_currentPriceFormatted);
    out.print(_jspx_html_data[86]);
    out.print(c_currentPriceFormatted);
    out.print(_jspx_html_data[87]);
    out.print(zeroValue);
    out.print(_jspx_html_data[88]);
    out.print(zeroValue);
    out.print(_jspx_html_data[89]);
    out.print(c_durationDays);
    out.print(_jspx_html_data[90]);
    out.print(c_durationTime);
    out.print(_jspx_html_data[91]);
    out.print(c_durationHour);
    out.print(_jspx_html_data[92]);
    out.print(c_durationMinute);
    out.print(_jspx_html_data[93]);
    out.print(c_startDate);
    out.print(_jspx_html_data[94]);
    out.print(c_startTime);
    out.print(_jspx_html_data[95]);
    out.print(c_endDate);
    out.print(_jspx_html_data[96]);
    out.print(c_endTime);
    out.print(_jspx_html_data[97]);
    out.print(c_startDate);
    out.print(_jspx_html_data[98]);
    out.print(c_startYear);
    out.print(_jspx_html_data[99]);
    out.print(c_startMonth);
    out.print(_jspx_html_data[100]);
    out.print(c_startDay);
    out.print(_jspx_html_data[101]);
    out.print(c_endDate);
    out.print(_jspx_html_data[102]);
    out.print(c_endYear);
    out.print(_jspx_html_data[103]);
    out.print(c_endMonth);
    out.print(_jspx_html_data[104]);
    out.print(c_endDay);
    out.print(_jspx_html_data[105]);
    out.print(c_startHour);
    out.print(_jspx_html_data[106]);
    out.print(c_startMinute);
    out.print(_jspx_html_data[107]);
    out.print(c_startSecond);
    out.print(_jspx_html_data[108]);
    out.print(c_endHour);
    out.print(_jspx_html_data[109]);
    out.print(c_endMinute);
    out.print(_jspx_html_data[110]);
    out.print(c_endSecond);
    out.print(_jspx_html_data[111]);
    out.print(cc_startTime);
    out.print(_jspx_html_data[112]);
    out.print(cc_endTime);
    out.print(_jspx_html_data[113]);
    out.print(canBid);
    out.print(_jspx_html_data[114]);
    out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(c_shortDescription) );
    out.print(_jspx_html_data[115]);
    out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript(c_longDescription) );
    out.print(_jspx_html_data[116]);
    out.print(genNLS.get("AuctItem"));
    out.print(_jspx_html_data[117]);

// Status other than "C" or "F" takes the first layout; the second layout also prints the
// "mandatory" label beside the quantity.
if (canBid.equals ("none")){

    out.print(_jspx_html_data[118]);
    out.print(genNLS.get("AuctionRefNum"));
    out.print(_jspx_html_data[119]);
    // encodeHtml escapes markup characters in the request-supplied reference before it is written
    // into HTML.
    out.print(encodeHtml(auctionId));
    out.print(_jspx_html_data[120]);
// Maps the type codes "O", "SB" and "D" to localized labels; any other code is printed as the raw
// value.
if (c_auctionType.equals("O")){

    out.print(_jspx_html_data[121]);
    out.print(genNLS.get("auctionType"));
    out.print(_jspx_html_data[122]);
    out.print(genNLS.get("opencry"));
    out.print(_jspx_html_data[123]);
}
else if (c_auctionType.equals("SB")){

    out.print(_jspx_html_data[124]);
    out.print(genNLS.get("auctionType"));
    out.print(_jspx_html_data[125]);
    out.print(genNLS.get("sealedbid"));
    out.print(_jspx_html_data[126]);
}

	else if (c_auctionType.equals("D")){
    out.print(_jspx_html_data[127]);
    out.print(genNLS.get("auctionType"));
    out.print(_jspx_html_data[128]);
    out.print(genNLS.get("dutch"));
    out.print(_jspx_html_data[129]);
}
       else {
    out.print(_jspx_html_data[130]);
    out.print(genNLS.get("auctionType"));
    out.print(_jspx_html_data[131]);
    out.print(c_auctionType);
    out.print(_jspx_html_data[132]);
}


    out.print(_jspx_html_data[133]);
    out.print(genNLS.get("SKU"));
    out.print(_jspx_html_data[134]);
    out.print(sku);
    out.print(_jspx_html_data[135]);
    out.print(genNLS.get("ItemName"));
    out.print(_jspx_html_data[136]);
    out.print(itemname);
    out.print(_jspx_html_data[137]);
    out.print(genNLS.get("ItemDesc"));
    out.print(_jspx_html_data[138]);
    out.print(itemsku);
    out.print(_jspx_html_data[139]);
    out.print(genNLS.get("AuctionQuantity"));
    out.print(_jspx_html_data[140]);
    out.print(c_quantity);
    out.print(_jspx_html_data[141]);
}
else {

    out.print(_jspx_html_data[142]);
    out.print(genNLS.get("AuctionRefNum"));
    out.print(_jspx_html_data[143]);
    out.print(encodeHtml(auctionId));
    out.print(_jspx_html_data[144]);
// Same type-code mapping as in the first layout, written through different fragments.
if (c_auctionType.equals("O")){

    out.print(_jspx_html_data[145]);
    out.print(genNLS.get("auctionType"));
    out.print(_jspx_html_data[146]);
    out.print(genNLS.get("opencry"));
    out.print(_jspx_html_data[147]);
}
else if (c_auctionType.equals("SB")){

    out.print(_jspx_html_data[148]);
    out.print(genNLS.get("auctionType"));
    out.print(_jspx_html_data[149]);
    out.print(genNLS.get("sealedbid"));
    out.print(_jspx_html_data[150]);
}	 
	else if (c_auctionType.equals("D")) {
    out.print(_jspx_html_data[151]);
    out.print(genNLS.get("auctionType"));
    out.print(_jspx_html_data[152]);
    out.print(genNLS.get("dutch"));
    out.print(_jspx_html_data[153]);
}      
 else {
    out.print(_jspx_html_data[154]);
    out.print(genNLS.get("auctionType"));
    out.print(_jspx_html_data[155]);
    out.print(c_auctionType);
    out.print(_jspx_html_data[156]);
}

    out.print(_jspx_html_data[157]);
    out.print(genNLS.get("SKU"));
    out.print(_jspx_html_data[158]);
    out.print(sku);
    out.print(_jspx_html_data[159]);
    out.print(genNLS.get("ItemName"));
    out.print(_jspx_html_data[160]);
    out.print(itemname);
    out.print(_jspx_html_data[161]);
    out.print(genNLS.get("ItemDesc"));
    out.print(_jspx_html_data[162]);
    out.print(itemsku);
    out.print(_jspx_html_data[163]);
    out.print(genNLS.get("AuctionQuantity"));
    out.print(_jspx_html_data[164]);
    out.print(genNLS.get("mandatory"));
    out.print(_jspx_html_data[165]);
    out.print(c_quantity);
    out.print(_jspx_html_data[166]);
}


    out.print(_jspx_html_data[167]);

}
 catch (Exception e) 
{ 
  // Discards buffered output so that the error page does not follow a partial page; a zero-size
  // buffer means nothing can be cleared.
  if (out != null && out.getBufferSize() != 0) 
    out.clearBuffer(); 
  // With no page context the error cannot go to the page handler, so it is rethrown to the
  // container.
  if (pageContext == null) throw new ServletException(e);
  pageContext.handlePageException(e); 
}
 catch (Throwable t) 
{ 
  if (out != null && out.getBufferSize() != 0) 
    out.clearBuffer(); 
  if (pageContext == null) throw new ServletException(t);
  // Throwables that are not Exceptions are wrapped in a new Exception that carries only the
  // message, so the original type and stack trace are not passed on.
  pageContext.handlePageException(new Exception(t.getMessage())); 
}
   finally {
	  // Runs on every path: it flushes whatever remains and returns the page context to the
	  // factory.
	  if (out != null ) out.flush();
	  if (jsFactory != null) jsFactory.releasePageContext(pageContext);
	  }
    }
/**********************************************

	Private Support Methods
	
***********************************************/
    private static String encodeHtml(String s) {
        // Escapes the five HTML-significant characters in a single pass and returns null for null
        // input.
        if (s == null) {
            return null;
        }
        // Sized to the input length as a starting capacity; the buffer grows as entities lengthen
        // the output.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                // Each markup character maps to its entity, for example "a<b" gives "a&lt;b" and
                // "it's" gives "it&#39;s". All other characters pass through unchanged.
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
     * Reads the init parameter at most once per class, because the static guard is set before the
     * lookup.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;
        // Check if ignore exception ( for repeat tag )
        String ignoreException =
        getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        // The comparison ignores case, so "TRUE" or "True" also clears throwException, and any
        // other value, or no value, leaves it true.
        if ( ignoreException != null && 
            ignoreException.toLowerCase().equals("true")) {
            
            throwException = false;
        }
    }
}
