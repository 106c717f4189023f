/*
 * Renders an auction summary dialog as HTML for one auction. The first request loads a table of
 * fixed text segments from a class-path resource. After that, each request reads the caller's
 * command context, then loads the auction, its bid control rule and its catalog entry through data
 * beans. It formats prices, quantities and dates for the caller's locale and prints them between
 * localized labels and the fixed segments. Beans live in page scope under fixed names and get
 * their keys only when first created. Exceptions clear the buffer and go to the page context, and
 * the finally block flushes the writer and releases the page context.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.negotiation.beans.AuctionInfoDataBean;
import com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean;
import com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _auc_0005fauction_0005fsummary_0005fdialog_jsp_0
  extends HttpJspBase
{
  /**
   * Output segments indexed 0 to 139 by _jspService, shared by all instances; null until
   * _jspx_init fills it, so nothing may be printed before that load.
   */
  static char[][] _jspx_html_data = null;
  /**
   * Passed as the error-page argument of getPageContext.
   */
  static final String fHeader = "";

  /**
   * Set only after a successful load; volatile so other request threads see the write and skip the
   * reload.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads the whole segment table as one serialized char[][] object from a .dat resource beside
   * this class; any failure becomes a JasperException with a fixed message.
   */
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream s = null;
    int i = 0;
    try
    {
      ClassLoader classLoader = getClass().getClassLoader();
      // getResourceAsStream yields null for a missing resource, and the ObjectInputStream
      // constructor then throws, which the catch below turns into the JasperException.
      InputStream file = classLoader.getResourceAsStream("tools/negotiations/_auc_0005fauction_0005fsummary_0005fdialog_jsp_0.dat");
      s = new ObjectInputStream(file);
      _jspx_html_data = (char[][]) s.readObject();
    }
    catch (Exception he) 
    {
      throw new JasperException("Unable to open data file");
    }
    finally 
    {
      // s stays null when the stream could not be opened; close errors are ignored because the
      // table is already read or the load already failed.
      if (s != null)
      {
        try
        {
          s.close();
        } 
        catch (IOException e) 
        {};
      }
    }
  }

  /**
   * Static, so the init parameter is examined once per class, on the first request, not once per
   * request.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  
  /**
   * Flow: lazy table load, page context set-up, no-cache headers, then a series of lookups whose
   * results are held in locals and printed at the end between segments; the print order must match
   * the segment indices.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
					throws java.io.IOException, ServletException
		 {
    JspFactory factory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

		// Runs before the try, so a failure while reading the servlet config is not routed to the
		// page's error handling.
		setBooleanIgnoreException();

    try {

      // The first request pays for the resource load; if it fails the flag stays false and the
      // next request tries again.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No session is joined (false), output is buffered in 8192 characters and auto-flushed when
      // the buffer fills.
      pageContext = factory.getPageContext(this, request, response,fHeader, false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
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
      out.print(_jspx_html_data[13]);
      out.print(_jspx_html_data[14]);
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
      out.print(_jspx_html_data[17]);
      // Replaces the charset chosen above; the servlet API honours this only while the response is
      // uncommitted, which depends on segments 0 to 17 still sitting in the buffer.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[18]);
      if (true) {
        response.setHeader("Pragma","No-cache");
      }
      out.print(_jspx_html_data[19]);
      if (true) {
        response.setDateHeader("Expires",0);
      }
      out.print(_jspx_html_data[20]);
      if (true) {
        response.setHeader("Cache-Control","no-cache");
      }
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
      out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);
 
// Read the auction information from the AuctionInfoDataBean

// Step 1:  get inputs needed to generate the dialog
//
	String defaultValue = new String("");
	// Fallbacks when the request carries no CommandContext: store "0" and language "1";
	// cmdctxLocale then stays null and is passed on as null.
	String locStoreId = "0";
        String storeId = "0";
	Integer cmdctxLangId = null;
        String langId = "1";
	Locale cmdctxLocale = null;
	String cmdctxLocaleString = "en_US";
 	StringBuffer mergedValue = null;
	// Supplies language id, locale and store id for every later lookup and format call.
	CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
	if (commandContext != null)	{
	    cmdctxLangId = commandContext.getLanguageId();
	    langId = cmdctxLangId.toString();
	    cmdctxLocale = commandContext.getLocale();
	    cmdctxLocaleString = cmdctxLocale.toString();
	    locStoreId = commandContext.getStoreId().toString();
	}	
	
	// Loads the store row by id; the store bean is reused below when formatting each monetary
	// amount.
	StoreAccessBean store = new StoreAccessBean();
	store.setInitKey_storeEntityId(locStoreId);
	store.refreshCopyHelper();

	// Singleton used later to format the reserve price, current price and deposit for this store
	// and language.
	CurrencyManager csm = CurrencyManager.getInstance();
	csm.getDefaultCurrency(store, new Integer(Integer.parseInt(langId)));

	String auctionId = "";
// Get the auction id from the request
	auctionId = request.getParameter("auctionId");
 
  //Look up the NLS resources which correspond with the locale so that the
  //messages are returned in correct language.
   Hashtable auctionSummary =
    (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", cmdctxLocale);

    out.print(_jspx_html_data[25]);
 // Set up an AuctionInfoDataBean with the current AuctionInfoAccessBean
 	AuctionInfoDataBean auction = null;
	  // Page scope belongs to this request, so the lookup normally misses and a new bean is
	  // created; auctionId and auctStoreId are set only on that creation path.
	  synchronized (pageContext) 
	  {
	    auction = (AuctionInfoDataBean) pageContext.getAttribute("auction", PageContext.PAGE_SCOPE);
	    if (auction == null) 
	    {
	      try 
	      {
		auction = (AuctionInfoDataBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionInfoDataBean");
	      } 
	      catch (Exception e) 
	      {
		throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.AuctionInfoDataBean");
	      }
	      pageContext.setAttribute("auction", auction, PageContext.PAGE_SCOPE);
	      out.print(_jspx_html_data[26]);
            // handleSetProperty converts the string and calls the matching setter through bean
            // introspection; a null auctionId from a missing parameter is passed through as is.
            JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("auction"), "auctionId", auctionId);
      out.print(_jspx_html_data[27]);
            JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("auction"), "auctStoreId", locStoreId);
      out.print(_jspx_html_data[28]);
	    }
	  }
 	out.print(_jspx_html_data[29]);
      // Populates the bean from the keys set above; every auction getter below depends on this
      // call.
      DataBeanManager.activate(auction, request);
      out.print(_jspx_html_data[30]);
 
	String ownerId = auction.getOwnerId();
	String auctionStatus = auction.getStatus();
	String auctionType = auction.getAuctionType();	
	String quantity = auction.getQuantity();
	// Whole-unit display: "1234.9" becomes Double 1234.9, then int 1234, printed as "1,234" for
	// en_US; zero or negative values keep the raw string, and a non-numeric one throws to the
	// outer handler.
	if ( quantity != null && quantity.length() > 0 )
	{
	   	Double workQ = Double.valueOf(quantity);

		Integer intQ = new Integer( workQ.intValue() );

		if ( intQ.intValue() > 0 )
		{
			NumberFormat nf = NumberFormat.getNumberInstance(cmdctxLocale);
			quantity = nf.format(intQ);
		}
	}
	String currency = auction.getCurrency();
	String stopType = auction.getCloseType();
	String reservePrice = auction.getReservePrice();
	String proratedReservePriceStr = "";
	// Each non-empty amount is parsed exactly with BigDecimal, paired with the auction currency
	// and formatted for this store and language; e.g. "12.50" with the auction's currency becomes
	// a MonetaryAmount whose formatted toString is printed.
	if(!reservePrice.equals(defaultValue))	{
		BigDecimal reservePriceFloat = new BigDecimal(reservePrice); 
		MonetaryAmount rpma = new MonetaryAmount(reservePriceFloat, currency);
		MonetaryAmount proratedRPMA = csm.getFormattedMonetaryAmount(rpma, store, cmdctxLangId);		
		proratedReservePriceStr = proratedRPMA.toString();
	}	
	String currentPrice = auction.getCurrentPrice();
	String proratedCurrentPriceStr = "";
		if(!currentPrice.equals(defaultValue))	{
		BigDecimal currentPriceFloat = new BigDecimal(currentPrice); 
		MonetaryAmount cpma = new MonetaryAmount(currentPriceFloat, currency);
		MonetaryAmount proratedCPMA = csm.getFormattedMonetaryAmount(cpma, store, cmdctxLangId);	 	
		proratedCurrentPriceStr = proratedCPMA.toString();		
	}	
	String deposit = auction.getDeposit();
	String proratedDepositStr = "";
		if(!deposit.equals(defaultValue))	{
		BigDecimal depositFloat = new BigDecimal(deposit); 
		MonetaryAmount dma = new MonetaryAmount(depositFloat, currency);
		MonetaryAmount proratedDMA = csm.getFormattedMonetaryAmount(dma, store, cmdctxLangId);
		proratedDepositStr = proratedDMA.toString();
	}	
	String priceRule = auction.getClosePriceRule();

	// SHORT styles give compact locale dates; only the date part comes from the timestamp, while
	// the time text comes from the bean separately.
	DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, cmdctxLocale);
	DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, cmdctxLocale);
	String auctStartDate = dateFormat.format(auction.getStartTimeInEJBType());
	String auctStartTime = auction.getAuctStartTime();
//Display only if EndTimeInEJBType is not null
	String auctEndDate = ""; 
	String auctEndTime = "";  
	// End dates are optional; without one both end fields print as empty strings.
	if(auction.getEndTimeInEJBType() != null){    
          auctEndDate = dateFormat.format(auction.getEndTimeInEJBType());
          auctEndTime = auction.getAuctEndTime();
        }
//Display only if RealEndTimeInEJBType is not null
	String auctRealEndDate = "";
        String auctRealEndTime = "";
	if(auction.getRealEndTimeInEJBType() != null){    
          auctRealEndDate = dateFormat.format(auction.getRealEndTimeInEJBType());
          auctRealEndTime = auction.getAuctRealEndTime();
        }
	String auctDurationTime = auction.getAuctDurationTime();
	String durationDays = auction.getDurationDays();
       	String hours = auction.getAuctDurationHour();
       	int durationHours = 0;
       	// Blank duration parts count as 0; "5" becomes 5 and a non-numeric value throws to the
       	// outer handler.
       	if (!hours.equals(defaultValue))
       		durationHours = Integer.parseInt(hours);
       	String minutes = auction.getAuctDurationMinute();
       	int durationMinutes = 0;
       	if (!minutes.equals(defaultValue))
       		durationMinutes = Integer.parseInt(minutes);
	String rulePage = auction.getRulePage();
	String infoPage = auction.getItemPage();
	String bidRuleId = auction.getBidRuleId();
	String bidRuleName = "";
	// Equals the context's language id when a context exists, otherwise 1; null descriptions
	// become empty so the page never prints "null" for them.
	Integer cmdctxLangIdInt = Integer.valueOf(langId);
	String shortDescription = auction.getShortDescription(cmdctxLangIdInt);
	if (shortDescription == null)
		shortDescription = "";
	String longDescription = auction.getLongDescription(cmdctxLangIdInt);				
	if (longDescription == null)
		longDescription = "";
	String entryId = auction.getEntryId();
	String ItemDescription = "";
	String ItemName = "";
	String partNumber = "";
	String AM = "AM";
	String PM = "PM";

      out.print(_jspx_html_data[31]);
  
// Set up an OpenCryBidControlRuleDataBean
 	OpenCryBidControlRuleDataBean OCBidRule = null;
	  // Same page-scope pattern as the auction bean; introspect first copies matching request
	  // parameters, then id is set from the auction, so bidRuleId wins over any request parameter
	  // named id.
	  synchronized (pageContext) 
	  {
	    OCBidRule = (OpenCryBidControlRuleDataBean) pageContext.getAttribute("OCBidRule", PageContext.PAGE_SCOPE);
	    if (OCBidRule == null) 
	    {
	      try 
	      {
		OCBidRule = (OpenCryBidControlRuleDataBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean");
	      } 
	      catch (Exception e) 
	      {
		throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean");
	      }
	      pageContext.setAttribute("OCBidRule", OCBidRule, PageContext.PAGE_SCOPE);
	      out.print(_jspx_html_data[32]);
            JspRuntimeLibrary.introspect(pageContext.findAttribute("OCBidRule"), request);
      out.print(_jspx_html_data[33]);
            JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("OCBidRule"), "id", bidRuleId);
      out.print(_jspx_html_data[34]);
	    }
	  }
 	out.print(_jspx_html_data[35]);

// Set up a SealedBidControlRuleDataBean
 	SealedBidControlRuleDataBean SBBidRule = null;
	  // Sealed-bid counterpart of the open-cry bean, filled in the same order.
	  synchronized (pageContext) 
	  {
	    SBBidRule = (SealedBidControlRuleDataBean) pageContext.getAttribute("SBBidRule", PageContext.PAGE_SCOPE);
	    if (SBBidRule == null) 
	    {
	      try 
	      {
		SBBidRule = (SealedBidControlRuleDataBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean");
	      } 
	      catch (Exception e) 
	      {
		throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean");
	      }
	      pageContext.setAttribute("SBBidRule", SBBidRule, PageContext.PAGE_SCOPE);
	      out.print(_jspx_html_data[36]);
            JspRuntimeLibrary.introspect(pageContext.findAttribute("SBBidRule"), request);
      out.print(_jspx_html_data[37]);
            JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("SBBidRule"), "id", bidRuleId);
      out.print(_jspx_html_data[38]);
	    }
	  }
 	out.print(_jspx_html_data[39]);

	//Only display the Bid Control Rules when not Dutch
	if(auctionType.equals("O") && !bidRuleId.equals(defaultValue)){
		// Only one rule bean is activated: "O" uses the open-cry rule and "SB" the sealed-bid
		// rule, and only when the auction names a rule; otherwise bidRuleName stays empty.
		DataBeanManager.activate(OCBidRule, request);
		bidRuleName = OCBidRule.getRuleName();
	}
        else if(auctionType.equals("SB") && !bidRuleId.equals(defaultValue)){
		DataBeanManager.activate(SBBidRule, request);
		bidRuleName = SBBidRule.getRuleName();
	}

      out.print(_jspx_html_data[40]);
 
// item info
   
// Set up an CatalogEntryDataBean
 	CatalogEntryDataBean item = null;
	  // Keyed by the auction's catalog entry id; its descriptions are read in the try below.
	  synchronized (pageContext) 
	  {
	    item = (CatalogEntryDataBean) pageContext.getAttribute("item", PageContext.PAGE_SCOPE);
	    if (item == null) 
	    {
	      try 
	      {
		item = (CatalogEntryDataBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.catalog.beans.CatalogEntryDataBean");
	      } 
	      catch (Exception e) 
	      {
		throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.catalog.beans.CatalogEntryDataBean");
	      }
	      pageContext.setAttribute("item", item, PageContext.PAGE_SCOPE);
	      out.print(_jspx_html_data[41]);
            JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("item"), "catalogEntryID", entryId);
      out.print(_jspx_html_data[42]);
	    }
	  }
 	out.print(_jspx_html_data[43]);
   
 
   // Any failure here is swallowed and the page still renders with whatever was set so far; e.g.
   // an unknown entry fails at refreshCopyHelper and leaves part number, name and description all
   // empty.
   try
   {
      // A separate access bean supplies the part number, which the data bean below is not asked
      // for.
      CatalogEntryAccessBean itemAccessBean = new CatalogEntryAccessBean();
      itemAccessBean.setInitKey_catalogEntryReferenceNumber(entryId);
      itemAccessBean.refreshCopyHelper(); 
      partNumber = itemAccessBean.getPartNumber();
      DataBeanManager.activate(item, request);
      Integer iLangId = new Integer(Integer.parseInt(langId));
      // getDescription is called twice with the same language, once for the short description and
      // once for the name.
      ItemDescription = item.getDescription(iLangId).getShortDescription();
      if (ItemDescription == null)
			ItemDescription = "";
      ItemName = item.getDescription(iLangId).getName();
      if (ItemName == null)
			ItemName = "";
   }
   catch(Exception e)
   {
   }
 
  // end for item info

    out.print(_jspx_html_data[44]);
      // Stylesheet chosen by locale, and the script objects printed next feed the page's currency
      // formatting.
      out.print(UIUtil.getCSSFile(cmdctxLocale));
      out.print(_jspx_html_data[45]);
      out.print(_jspx_html_data[46]);
      out.print(_jspx_html_data[47]);
      out.print(_jspx_html_data[48]);
      out.print(CurrencyFormatGenerator.getJSObjects());
      out.print(_jspx_html_data[49]);
      out.print(_jspx_html_data[50]);
      out.print(auctionSummary.get("SummaryDialog"));
      out.print(_jspx_html_data[51]);
      out.print(auctionSummary.get("AuctionRefNum"));
      out.print(_jspx_html_data[52]);
      // The auction id comes straight from the request, so it is escaped before printing; a
      // missing parameter prints as "null".
      out.print(escapeHtml(auctionId));
      out.print(_jspx_html_data[53]);
// "D", "O" and "SB" each print a type row with its localized name; any other code prints no type
// row.
if (auctionType.equals("D"))
      {
      out.print(_jspx_html_data[54]);
      out.print(auctionSummary.get("auctionType"));
      out.print(_jspx_html_data[55]);
      out.print(auctionSummary.get("dutch"));
      out.print(_jspx_html_data[56]);
} else if(auctionType.equals("O"))
      { 
      out.print(_jspx_html_data[57]);
      out.print(auctionSummary.get("auctionType"));
      out.print(_jspx_html_data[58]);
      out.print(auctionSummary.get("opencry"));
      out.print(_jspx_html_data[59]);
      } 
      else if(auctionType.equals("SB")) 
      { 
      out.print(_jspx_html_data[60]);
      out.print(auctionSummary.get("auctionType"));
      out.print(_jspx_html_data[61]);
      out.print(auctionSummary.get("sealedbid"));
      out.print(_jspx_html_data[62]);
      } 
      out.print(_jspx_html_data[63]);
// Status codes C, F, R, BC and SC each map to one localized status; any other code prints no
// status row.
if (auctionStatus.equals("C"))
      {
      out.print(_jspx_html_data[64]);
      out.print(auctionSummary.get("AuctionStatus"));
      out.print(_jspx_html_data[65]);
      out.print(auctionSummary.get("currentStatus"));
      out.print(_jspx_html_data[66]);
}
      else if (auctionStatus.equals("F"))
      {
      out.print(_jspx_html_data[67]);
      out.print(auctionSummary.get("AuctionStatus"));
      out.print(_jspx_html_data[68]);
      out.print(auctionSummary.get("futureStatus"));
      out.print(_jspx_html_data[69]);
}
      else if (auctionStatus.equals("R"))
      {
      out.print(_jspx_html_data[70]);
      out.print(auctionSummary.get("AuctionStatus"));
      out.print(_jspx_html_data[71]);
      out.print(auctionSummary.get("retractedStatus"));
      out.print(_jspx_html_data[72]);
}
      else if (auctionStatus.equals("BC"))
      {
      out.print(_jspx_html_data[73]);
      out.print(auctionSummary.get("AuctionStatus"));
      out.print(_jspx_html_data[74]);
      out.print(auctionSummary.get("biddingClosedStatus"));
      out.print(_jspx_html_data[75]);
}
      else if (auctionStatus.equals("SC"))
      {
      out.print(_jspx_html_data[76]);
      out.print(auctionSummary.get("AuctionStatus"));
      out.print(_jspx_html_data[77]);
      out.print(auctionSummary.get("settlementClosedStatus"));
      out.print(_jspx_html_data[78]);
}
      out.print(_jspx_html_data[79]);
      out.print(auctionSummary.get("SKU"));
      out.print(_jspx_html_data[80]);
      out.print(partNumber);
      out.print(_jspx_html_data[81]);
      out.print(auctionSummary.get("ItemName"));
      out.print(_jspx_html_data[82]);
      out.print(ItemName);
      out.print(_jspx_html_data[83]);
      out.print(auctionSummary.get("ItemDesc"));
      out.print(_jspx_html_data[84]);
      out.print(ItemDescription);
      out.print(_jspx_html_data[85]);
      out.print(auctionSummary.get("auctionViewRule"));
      out.print(_jspx_html_data[86]);
      out.print(rulePage);
      out.print(_jspx_html_data[87]);
      out.print(auctionSummary.get("auctionViewProd"));
      out.print(_jspx_html_data[88]);
      out.print(infoPage);
      out.print(_jspx_html_data[89]);
// Dutch auctions show the offered (current) price; others show the bid rule name, or the localized
// "none" when the auction has no rule id.
if (auctionType.equals("D"))
      {
      out.print(_jspx_html_data[90]);
      out.print(auctionSummary.get("OfferedPrice"));
      out.print(_jspx_html_data[91]);
      out.print(proratedCurrentPriceStr);
      out.print(_jspx_html_data[92]);
   } else if (!bidRuleId.equals(defaultValue))
      {
      out.print(_jspx_html_data[93]);
      out.print(auctionSummary.get("bidControlRuleName"));
      out.print(_jspx_html_data[94]);
      out.print(bidRuleName);
      out.print(_jspx_html_data[95]);
} else
      {
      out.print(_jspx_html_data[96]);
      out.print(auctionSummary.get("bidControlRuleName"));
      out.print(_jspx_html_data[97]);
      out.print(auctionSummary.get("none"));
      out.print(_jspx_html_data[98]);
}
      out.print(_jspx_html_data[99]);
      out.print(auctionSummary.get("Currency"));
      out.print(_jspx_html_data[100]);
      out.print(currency);
      out.print(_jspx_html_data[101]);
// Dutch auctions show only the quantity; other types add the reserve price and deposit, each empty
// when the bean gave none.
if (auctionType.equals("D"))
      {
      out.print(_jspx_html_data[102]);
      out.print(auctionSummary.get("AuctionQuantity"));
      out.print(_jspx_html_data[103]);
      out.print(quantity);
      out.print(_jspx_html_data[104]);
} else
      {
      out.print(_jspx_html_data[105]);
      out.print(auctionSummary.get("AuctionQuantity"));
      out.print(_jspx_html_data[106]);
      out.print(quantity);
      out.print(_jspx_html_data[107]);
      out.print(auctionSummary.get("ReservePrice"));
      out.print(_jspx_html_data[108]);
      out.print(proratedReservePriceStr);
      out.print(_jspx_html_data[109]);
      out.print(auctionSummary.get("Deposit"));
      out.print(_jspx_html_data[110]);
      out.print(proratedDepositStr);
      out.print(_jspx_html_data[111]);
}
      out.print(_jspx_html_data[112]);
      out.print(auctionSummary.get("AuctionStartDate"));
      out.print(_jspx_html_data[113]);
      out.print(auctStartDate);
      out.print(_jspx_html_data[114]);
      out.print(auctStartTime);
      out.print(_jspx_html_data[115]);
      out.print(auctionSummary.get("AuctionEndDate"));
      out.print(_jspx_html_data[116]);
      out.print(auctEndDate);
      out.print(_jspx_html_data[117]);
      out.print(auctEndTime);
      out.print(_jspx_html_data[118]);
      out.print(auctionSummary.get("AuctionRealEndDate"));
      out.print(_jspx_html_data[119]);
      out.print(auctRealEndDate);
      out.print(_jspx_html_data[120]);
      out.print(auctRealEndTime);
      out.print(_jspx_html_data[121]);
// Closing rule for non-Dutch auctions: stopType "4" prints And, "2" or "3" prints Or, and any type
// except "1" prints the duration; e.g. stopType "2" with 1 day, "2" hours and "30" minutes prints
// Or and then 1 days 2 hours 30 minutes.
if (!auctionType.equals("D"))
      {
      out.print(_jspx_html_data[122]);
if (stopType.equals("4"))
         {
      out.print(_jspx_html_data[123]);
      out.print(auctionSummary.get("And"));
      out.print(_jspx_html_data[124]);
}
         else if (stopType.equals("3") || stopType.equals("2"))
         {
      out.print(_jspx_html_data[125]);
      out.print(auctionSummary.get("Or"));
      out.print(_jspx_html_data[126]);
}
      out.print(_jspx_html_data[127]);
if (!stopType.equals("1"))
         {
      out.print(_jspx_html_data[128]);
      out.print(auctionSummary.get("StyleDurationPrefix"));
      out.print(_jspx_html_data[129]);
      out.print(durationDays);
      out.print(_jspx_html_data[130]);
      out.print(auctionSummary.get("days"));
      out.print(_jspx_html_data[131]);
      out.print(durationHours);
      out.print(_jspx_html_data[132]);
      out.print(auctionSummary.get("hours"));
      out.print(_jspx_html_data[133]);
      out.print(durationMinutes);
      out.print(_jspx_html_data[134]);
      out.print(auctionSummary.get("minutes"));
      out.print(_jspx_html_data[135]);
      out.print(auctionSummary.get("StyleDurationSuffix"));
      out.print(_jspx_html_data[136]);
}
}
      out.print(_jspx_html_data[137]);
      out.print(auctionSummary.get("AuctionShortDesc"));
      out.print(_jspx_html_data[138]);
      out.print(shortDescription);
      out.print(_jspx_html_data[139]);
  }
	catch (Exception exc)	// to handle all the local exceptions
	{
		// Discards buffered output so a half-built page is not sent ahead of the error handling.
		if( out != null) {
			if( out.getBufferSize() != 0 )
         out.clearBuffer();
		}
		if (pageContext != null)
       	pageContext.handlePageException(exc);
		else
			throw new ServletException(exc.getMessage(), exc);
	}
	// to handle all the errors
	catch (Throwable ex)
	{
		if( out != null) {
			if( out.getBufferSize() != 0 )
         out.clearBuffer();
		}
		// handlePageException is given an Exception here, so the Throwable is rewrapped keeping
		// only its message.
		if (pageContext != null)
       	pageContext.handlePageException((Exception)new Exception(ex.getMessage()));
		else
			throw new ServletException(ex.getMessage(), ex);
       
	} 
    finally {
      // Runs on success and failure alike so the output reaches the client and the page context
      // returns to the factory.
      if (out != null) 
				out.flush();
      if (factory != null)
      factory.releasePageContext(pageContext);
    }
  }

	/**
	 * Replaces the five HTML-special characters with entities and copies the rest; e.g. a<b&"c"
	 * becomes a&lt;b&amp;&quot;c&quot;, and null becomes the text "null".
	 */
	private static String escapeHtml(String value)
	{
		if (value == null)
			return String.valueOf(value);
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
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
	 * Marks the check done first, then sets throwException to false only when the init parameter
	 * equals "true" ignoring case; both flags are static, so the result holds for all instances.
	 */
	private void setBooleanIgnoreException()
	{
		if(!checkedAttributeIgnoreException)
		{
			checkedAttributeIgnoreException = true;
			String ignoreException = null;
			if((ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException")) != null && ignoreException.toLowerCase().equals("true"))
				throwException = false;
		}
	}
	


}
