/*
 * Renders the HTML form page for choosing the item of an auction. It reads store, language, owner
 * and auction-style parameters from the request, can load an auction-style data bean to prefill
 * rules, prices, quantity and start/end dates, and can look up a catalog item by the submitted
 * part number. _jspService writes fixed page text chunks from _jspx_html_data in a set order, with
 * computed values between them; _jspx_init loads those chunks before the first request is served.
 * The locale comes from the CommandContext request attribute, and localized labels come from the
 * negotiations NLS table. encodeText escapes HTML-significant characters in several
 * request-derived values before they are written.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.negotiation.beans.AuctionStyleDataBean;
import com.ibm.commerce.negotiation.helpers.AuctionJDBCHelperAccessBean;
import com.ibm.commerce.negotiation.objimpl.AuctionItemDataBean;
import com.ibm.commerce.negotiation.util.AuctionItemSortingAttribute;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utils.TimestampHelper;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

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

/**
 * Extends the Jasper JSP base servlet; the container calls _jspService once per request.
 */
public class _auc_0005fw_0005fauction_0005fitem_jsp_0 extends HttpJspBase {

  /**
   * Fixed page text chunks, used by index in the order _jspService prints them. The field is null
   * until _jspx_init succeeds, and the loaded array must contain every index from 0 to 117.
   */
  static char[][] _jspx_html_data = null;
static final String fHeader = "";
  /**
   * Set to true after the first successful _jspx_init; volatile makes the write visible to all
   * request threads.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads the chunk array from a class-path resource using Java serialization. Any failure,
   * including a missing resource whose null stream makes the ObjectInputStream constructor throw,
   * becomes a JasperException with a fixed message, and the original cause is dropped.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    try {
      // static page text is stored in a serialized data file next to the class
      InputStream fin = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005fauction_0005fitem_jsp_0.dat");
      oin = new ObjectInputStream(fin);
      // The cast requires the first serialized object to be a char[][]; any other type throws
      // ClassCastException, which the handler below catches.
      _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      // Closing the object stream also closes the resource stream under it; a close failure is
      // ignored because the data has already been read.
      if (oin != null) {
        try {
          oin.close();
        } catch (IOException ignore) {
        }
      }
    }
  }

  /**
   * Handles one request: gets the page context and writer, prints chunks and values in a fixed
   * order, and on any exception clears buffered output and passes the error to the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    // Runs before the try block, so a failure while reading the init parameter goes straight to
    // the container without page error handling.
    setBooleanIgnoreException();

    try {
      // The flag is set only after _jspx_init returns, so a failed load is tried again on the next
      // request.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments mean no error page URL, no session (false), an 8192-byte buffer, and auto-flush
      // on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.print( _jspx_html_data[0] );
      out.print( _jspx_html_data[1] );
      out.print( _jspx_html_data[2] );
      out.print( _jspx_html_data[3] );
      out.print( _jspx_html_data[4] );
      out.print( _jspx_html_data[5] );
      out.print( _jspx_html_data[6] );
      out.print( _jspx_html_data[7] );
      out.print( _jspx_html_data[8] );
      out.print( _jspx_html_data[9] );
      out.print( _jspx_html_data[10] );
      out.print( _jspx_html_data[11] );
      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      out.print( _jspx_html_data[15] );
      out.print( _jspx_html_data[16] );
      out.print( _jspx_html_data[17] );
      out.print( _jspx_html_data[18] );
      out.print( _jspx_html_data[19] );
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
      out.print( _jspx_html_data[22] );
      out.print( _jspx_html_data[23] );
      out.print( _jspx_html_data[24] );
      out.print( _jspx_html_data[25] );
response.setContentType("text/html;charset=UTF-8");
out.print( _jspx_html_data[26] );
response.setHeader("Pragma", "No-cache"); //HTTP 1.0
out.print( _jspx_html_data[27] );
// A date value of 0 is the epoch, so the page is already expired.
response.setDateHeader("Expires", 0); //prevents caching at the proxy server
out.print( _jspx_html_data[28] );
response.setHeader("Cache-Control", "no-cache"); //HTTP 1.1
out.print( _jspx_html_data[29] );
out.print( _jspx_html_data[30] );
out.print( _jspx_html_data[31] );

	// lang and StoreId are parsed as integers below; a missing or non-numeric lang throws
	// NumberFormatException, and the page then goes to the exception handler.
	String	lang = request.getParameter("lang");
	String	strStoreId = request.getParameter("StoreId");
	String	ownerId = request.getParameter("ownerid");
	String	auctionStyle = request.getParameter("austyle");
	String	strAuctionType = request.getParameter("autype");
	String	itemFlag = request.getParameter("itemFlag");

	Locale   locale = null;
	String	sCurrency = null;	// store currency
	String	sSequence = "0";

	CommandContext  commandContext = null;
	// locale stays null when no CommandContext attribute exists, and that null is then passed to
	// the NLS lookup and to NumberFormat.
	commandContext = (CommandContext)request.getAttribute("CommandContext");
	if(commandContext != null) {
		locale = commandContext.getLocale();
	}

	// Loads the store entity for strStoreId; the store and language id select the default currency
	// used to format every monetary amount on the page.
	StoreAccessBean storeAB = new StoreAccessBean();
	storeAB.setInitKey_storeEntityId(strStoreId);
	storeAB.refreshCopyHelper();

	CurrencyManager cm = CurrencyManager.getInstance();
	sCurrency = cm.getDefaultCurrency(storeAB, new Integer(Integer.parseInt(lang)));

	AuctionStyleDataBean auctionStyleDB = null;
	

	// Localized labels and messages keyed by name; also used to recognise the three custom auction
	// style names.
	Hashtable		MSG_NLS = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);

out.print( _jspx_html_data[32] );

	// itemFlag defaults to 1. The part-number lookup below sets it to 0 (not found or failed), 1
	// (single match) or 2 (several matches), and a value of 2 on entry skips the lookup.
	if (itemFlag == null) {
		itemFlag = "1";
	}
	// Defaults to true when absent; it is echoed into the page with only HTML escaping.
	String fFirstTime = request.getParameter("firsttime");  // for Auction Item Wizard
	if (fFirstTime == null) {
		fFirstTime = "true";
	}
	String emptyString = new String("");
	// Every field starts as an empty string, so the page prints blanks when no style is applied or
	// the lookup finds nothing.
	String itemOwnerId = "";
	String itemName = "";
	String itemDesc = "";
	String itemMemberId = "";
	String decQuantity = "";
	String bidRuleId = "";
	String itemPage = "";
	String rulePage = "";
	String closeType = "";
	String reservePrice = "";
	String formattedReservePrice = "";
	String theCurrency = "";
	String closePriceRule = "";
	String durationDays = "";
	String auctDurationTime = "";
	String auctDurationHour = "";
	String auctDurationMinute = "";
	String startTime = "";
	String endTime = "";
	String deposit = "";
	String formattedDeposit = "";
	String openPrice = "";
	String formattedOpenPrice = "";

	String auctStartYear = "";
	String auctStartMonth = "";
	String auctStartDay = "";
	String auctEndYear = "";
	String auctEndMonth = "";
	String auctEndDay = "";
	String auctStartHour = "";
	String auctStartMinute = "";
	String auctStartSecond = "";
	String auctEndHour = "";
	String auctEndMinute = "";
	String auctEndSecond = "";

	TimestampHelper tsh = new TimestampHelper(0,0,1,0,0,0,0); 
	String auctStartTime = "";
	String auctEndTime = "";

out.print( _jspx_html_data[33] );

	// Style values are loaded only for a non-empty style name that is none of the three localized
	// custom style names; a custom style leaves every rule, price and date field blank.
	if (auctionStyle != null && !auctionStyle.equals(emptyString) && !auctionStyle.equals(MSG_NLS.get("CustomOpenCry")) && !auctionStyle.equals(MSG_NLS.get("CustomSealedBid"))  && !auctionStyle.equals(MSG_NLS.get("CustomDutch"))){
	
		int i_isNew = 0;

out.print( _jspx_html_data[34] );

		// Reuses an "asb" bean already in page scope or creates one. i_isNew records whether its
		// name and owner properties still need to be set.
		synchronized(pageContext) {
			auctionStyleDB = (AuctionStyleDataBean)pageContext.getAttribute("asb", PageContext.PAGE_SCOPE);
			if (auctionStyleDB == null) {
				i_isNew = 1;
				try {
					auctionStyleDB = (com.ibm.commerce.negotiation.beans.AuctionStyleDataBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionStyleDataBean");
				}
				catch (Exception ex) {
					// The cause of the instantiation failure is not kept; only the fixed message
					// reaches the handler.
					throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.AuctionStyleDataBean");
				}
				pageContext.setAttribute("asb", auctionStyleDB, PageContext.PAGE_SCOPE);
			}
		}
		if (i_isNew == 1) {

out.print( _jspx_html_data[35] );
// Style name and owner id come from the request and are set before DataBeanManager.activate runs
// on the bean.
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("asb"), "auctStyleName", auctionStyle);
out.print( _jspx_html_data[36] );
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("asb"), "auctStyleOwnerId", ownerId);
out.print( _jspx_html_data[37] );
		}
out.print( _jspx_html_data[38] );
// Activates the bean for this request; every getter below reads the bean after this call.
DataBeanManager.activate(auctionStyleDB, request);

		bidRuleId = auctionStyleDB.getBidRuleId();
		itemPage = auctionStyleDB.getItemPage();
		rulePage = auctionStyleDB.getRulePage();
		closeType = auctionStyleDB.getCloseType();
		reservePrice = auctionStyleDB.getReservePrice();

                // An amount is formatted only when it is positive. For example, a reserve price of
                // "0" leaves formattedReservePrice empty while reservePrice still prints as given.
                // A non-numeric string throws NumberFormatException from BigDecimal.
                if (reservePrice!=null && reservePrice.length() >0) {
                   {
                        BigDecimal reservePriceBig = new BigDecimal(reservePrice);
                        if (reservePriceBig.doubleValue() > 0) {
                           // Formats with the store currency sCurrency, not the style's own
                           // theCurrency value.
                           formattedReservePrice = cm.getFormattedMonetaryAmount(new MonetaryAmount(reservePriceBig, sCurrency),storeAB, Integer.valueOf(lang)).getFormattedValue();
                        }
                   }
                }
		theCurrency = auctionStyleDB.getCurrency();
		strAuctionType = auctionStyleDB.getAuctionType();
		closePriceRule = auctionStyleDB.getClosePriceRule();
		String quantityString = auctionStyleDB.getQuantity();
		// Quantity is truncated to an integer before display. For example, "12.7" becomes 12 and
		// is formatted with the locale's grouping, while "0" or "0.5" leaves decQuantity empty.
		if (quantityString!=null && quantityString.length() >0) {
			Double quantity1 =  Double.valueOf(quantityString);
			Integer decQuantity1 = new Integer(quantity1.intValue());
			if (decQuantity1.intValue() > 0) {
				NumberFormat nf = NumberFormat.getNumberInstance(locale);
				decQuantity = nf.format(decQuantity1);
			}
		}
		deposit = auctionStyleDB.getDeposit();

		if (deposit!=null && deposit.length() >0) {
			{
				BigDecimal depositBig = new BigDecimal(deposit);
				if (depositBig.doubleValue() > 0) {
					formattedDeposit = cm.getFormattedMonetaryAmount(new MonetaryAmount(depositBig, sCurrency),storeAB, Integer.valueOf(lang)).getFormattedValue();
				}
			}
		}
		openPrice = auctionStyleDB.getOpenPrice();

		if (openPrice!=null && openPrice.length() >0) {
			{
				BigDecimal openPriceBig = new BigDecimal(openPrice);
				if (openPriceBig.doubleValue() > 0) {
					formattedOpenPrice = cm.getFormattedMonetaryAmount(new MonetaryAmount(openPriceBig, sCurrency),storeAB, Integer.valueOf(lang)).getFormattedValue();
				}
			}
		}
		durationDays = auctionStyleDB.getDurationDays();
		auctDurationTime = auctionStyleDB.getAuctDurationTime();
		auctDurationHour = auctionStyleDB.getAuctDurationHour();
		auctDurationMinute = auctionStyleDB.getAuctDurationMinute();

		// Start and end dates are day offsets from the current date. For example, a start offset
		// of 3 on the 30th of a 31-day month gives day 2 of the next month, because Calendar.add
		// rolls over the month and year.
		Calendar cal_auctInstDate = Calendar.getInstance();
		Date dt_auctInstDate = new Date();

		String auctInstDate = auctionStyleDB.getAuctStartDays();
		// An empty offset leaves year, month and day blank; a non-numeric offset throws
		// NumberFormatException.
		if(!auctInstDate.equals(emptyString)) {
			int inbv_auctInstDate = Integer.parseInt(auctInstDate);	
			cal_auctInstDate.setTime(dt_auctInstDate);
			cal_auctInstDate.add(Calendar.DATE,inbv_auctInstDate);

			auctStartYear = String.valueOf(cal_auctInstDate.get(Calendar.YEAR));
			auctStartMonth = String.valueOf(cal_auctInstDate.get(Calendar.MONTH) + 1); // Calendar months are zero-based
			auctStartDay = String.valueOf(cal_auctInstDate.get(Calendar.DAY_OF_MONTH));
		}
		// Time of day taken from the bean's start timestamp, or empty when the bean has none.
		Timestamp auctStartTimeTS = auctionStyleDB.getStartTimeInEJBType();

		if (auctStartTimeTS == null) {
			auctStartTime = "";
		} else {
			auctStartTime = TimestampHelper.getTimeFromTimestamp(auctStartTimeTS);
		}
		// Hour, minute and second each lose one leading zero for display, so "09" becomes "9" and
		// "00" becomes "0"; substring(0, 1) throws on an empty value.
		if(!auctionStyleDB.getAuctStartTime().equals(emptyString)) { 
			auctStartHour = auctionStyleDB.getAuctStartHour();
			auctStartMinute = auctionStyleDB.getAuctStartMinute();
			auctStartSecond = auctionStyleDB.getAuctStartSecond();

			if (auctStartHour.substring(0, 1).equals("0")) auctStartHour = auctStartHour.substring(1);
			if (auctStartMinute.substring(0, 1).equals("0"))  auctStartMinute = auctStartMinute.substring(1);
			if (auctStartSecond.substring(0, 1).equals("0")) auctStartSecond = auctStartSecond.substring(1);
		}
		String auctEndInstDate = auctionStyleDB.getAuctEndDays();
		if(!auctEndInstDate.equals(emptyString)) {
			int inbv_auctEndInstDate = Integer.parseInt(auctEndInstDate);	
			// The calendar is reset to the same current date before adding, so the end offset
			// counts from today, not from the start date.
			cal_auctInstDate.setTime(dt_auctInstDate);
			cal_auctInstDate.add(Calendar.DATE,inbv_auctEndInstDate);

			auctEndYear = String.valueOf(cal_auctInstDate.get(Calendar.YEAR));
			auctEndMonth = String.valueOf(cal_auctInstDate.get(Calendar.MONTH) + 1); // Calendar months are zero-based
			auctEndDay = String.valueOf(cal_auctInstDate.get(Calendar.DAY_OF_MONTH));
		}
		Timestamp auctEndTimeTS = auctionStyleDB.getEndTimeInEJBType();

		if (auctEndTimeTS == null) {
			auctEndTime = "";
		} else {
			auctEndTime = TimestampHelper.getTimeFromTimestamp(auctEndTimeTS);
		}
		// Same single leading-zero trim as for the start time.
		if(!auctionStyleDB.getAuctEndTime().equals(emptyString)) { 
			auctEndHour = auctionStyleDB.getAuctEndHour();
			auctEndMinute = auctionStyleDB.getAuctEndMinute();
			auctEndSecond = auctionStyleDB.getAuctEndSecond();

			if (auctEndHour.substring(0, 1).equals("0")) auctEndHour = auctEndHour.substring(1);
			if (auctEndMinute.substring(0, 1).equals("0"))  auctEndMinute = auctEndMinute.substring(1);
			if (auctEndSecond.substring(0, 1).equals("0")) auctEndSecond = auctEndSecond.substring(1);
		}
	}

out.print( _jspx_html_data[39] );

	// The part-number lookup runs only for a non-empty sku, and only when itemFlag is not already
	// 2.
	String	strItemPartNumber = request.getParameter("sku");
	if (strItemPartNumber != null && !strItemPartNumber.equals(emptyString) && !itemFlag.equals("2")) {
		itemFlag = "1";
		try {
			Vector itemVector = new Vector();

			Long scheduleReferenceNumber = null;
			Integer storeId = new Integer(strStoreId);
			Integer languageId = new Integer(lang);
			// Searches buyable items by store, language and part number; the result elements are
			// read as AuctionItemDataBean.
			AuctionJDBCHelperAccessBean auctionJDBCHelperAccessBean = new AuctionJDBCHelperAccessBean();
			AuctionItemSortingAttribute sortField = new AuctionItemSortingAttribute();
			itemVector = auctionJDBCHelperAccessBean.findBuyableItemsByPartNumber(storeId, languageId, scheduleReferenceNumber, null, strItemPartNumber, false, sortField);

			if (itemVector.isEmpty()) {
				itemFlag = "0";
			} else {
				// Only a unique match fills the item fields; several matches set itemFlag to 2 and
				// leave the fields blank.
				if (itemVector.size() == 1) {
					AuctionItemDataBean eacho = (AuctionItemDataBean)(itemVector.elementAt(0));
					itemOwnerId = eacho.getMemberId().toString();
					itemName = eacho.getItemName();
					itemDesc = eacho.getShortDesc();
					itemMemberId = eacho.getCatentryId().toString();
				} else {
					itemFlag = "2";
				}												
			}
		} catch (Exception ex) {
			application.log("Item lookup by part number failed", ex);
			itemFlag = "0";
		}
	}

// From here on, values are written between the page chunks in a fixed order. Request-derived
// strings go through encodeText, while bean values and NLS labels are printed as returned.
out.print( _jspx_html_data[40] );
out.print( encodeText(itemFlag) );
out.print( _jspx_html_data[41] );
out.print( encodeText(fFirstTime) );
out.print( _jspx_html_data[42] );
out.print( UIUtil.getCSSFile(locale) );
out.print( _jspx_html_data[43] );
out.print( _jspx_html_data[44] );
out.print( _jspx_html_data[45] );
out.print( _jspx_html_data[46] );
out.print( CurrencyFormatGenerator.getJSObjects() );
out.print( _jspx_html_data[47] );
out.print( _jspx_html_data[48] );
out.print( MSG_NLS.get("AuctItem") );
out.print( _jspx_html_data[49] );
out.print( encodeText(strStoreId) );
out.print( _jspx_html_data[50] );
out.print( encodeText(lang) );
out.print( _jspx_html_data[51] );
out.print( encodeText(strAuctionType) );
out.print( _jspx_html_data[52] );
out.print( closeType );
out.print( _jspx_html_data[53] );
out.print( encodeText(auctionStyle) );
out.print( _jspx_html_data[54] );
out.print( encodeText(ownerId) );
out.print( _jspx_html_data[55] );
out.print( MSG_NLS.get("SKU") );
out.print( _jspx_html_data[56] );
out.print( MSG_NLS.get("mandatory") );
out.print( _jspx_html_data[57] );
out.print( encodeText(strItemPartNumber == null ? "" : strItemPartNumber) );
out.print( _jspx_html_data[58] );
out.print( MSG_NLS.get("find") );
out.print( _jspx_html_data[59] );
out.print( MSG_NLS.get("ItemName") );
out.print( _jspx_html_data[60] );
out.print( MSG_NLS.get("ItemDesc") );
out.print( _jspx_html_data[61] );
out.print( encodeText(strItemPartNumber == null ? "" : strItemPartNumber) );
out.print( _jspx_html_data[62] );
out.print( itemOwnerId );
out.print( _jspx_html_data[63] );
out.print( encodeText(itemName) );
out.print( _jspx_html_data[64] );
out.print( encodeText(itemDesc) );
out.print( _jspx_html_data[65] );
out.print( itemMemberId );
out.print( _jspx_html_data[66] );
out.print( MSG_NLS.get("AuctionQuantity") );
out.print( _jspx_html_data[67] );
out.print( MSG_NLS.get("mandatory") );
out.print( _jspx_html_data[68] );
out.print( decQuantity );
out.print( _jspx_html_data[69] );
// Messages that go into script code are passed through UIUtil.toJavaScript instead of encodeText.
out.print( UIUtil.toJavaScript((String)MSG_NLS.get("msgItem")) );
out.print( _jspx_html_data[70] );
out.print( UIUtil.toJavaScript((String)MSG_NLS.get("msgInvalidItem")) );
out.print( _jspx_html_data[71] );
out.print( UIUtil.toJavaScript((String)MSG_NLS.get("msgMandatoryField")) );
out.print( _jspx_html_data[72] );
out.print( UIUtil.toJavaScript((String)MSG_NLS.get("msgInvalidNumber")) );
out.print( _jspx_html_data[73] );
out.print( UIUtil.toJavaScript((String)MSG_NLS.get("msgInvalidInteger")) );
out.print( _jspx_html_data[74] );
out.print( UIUtil.toJavaScript((String)MSG_NLS.get("msgQuantityCheck")) );
out.print( _jspx_html_data[75] );
out.print( UIUtil.toJavaScript((String)MSG_NLS.get("msgNegativeNumber")) );
out.print( _jspx_html_data[76] );
out.print( encodeText(strAuctionType) );
out.print( _jspx_html_data[77] );
out.print( encodeText(strAuctionType) );
out.print( _jspx_html_data[78] );
out.print( rulePage );
out.print( _jspx_html_data[79] );
out.print( itemPage );
out.print( _jspx_html_data[80] );
out.print( closeType );
out.print( _jspx_html_data[81] );
out.print( bidRuleId );
out.print( _jspx_html_data[82] );
out.print( theCurrency );
out.print( _jspx_html_data[83] );
out.print( closePriceRule );
out.print( _jspx_html_data[84] );
out.print( durationDays );
out.print( _jspx_html_data[85] );
out.print( durationDays );
out.print( _jspx_html_data[86] );
out.print( auctDurationTime );
out.print( _jspx_html_data[87] );
out.print( auctDurationHour );
out.print( _jspx_html_data[88] );
out.print( auctDurationMinute );
out.print( _jspx_html_data[89] );
out.print( encodeText(auctionStyle) );
out.print( _jspx_html_data[90] );
out.print( startTime );
out.print( _jspx_html_data[91] );
out.print( endTime );

out.print( _jspx_html_data[92] );
out.print( bidRuleId );
out.print( _jspx_html_data[93] );
out.print( auctStartYear );
out.print( _jspx_html_data[94] );
out.print( auctStartMonth );
out.print( _jspx_html_data[95] );
out.print( auctStartDay );

out.print( _jspx_html_data[96] );
out.print( auctStartHour );
out.print( _jspx_html_data[97] );
out.print( auctStartMinute );
out.print( _jspx_html_data[98] );
out.print( auctStartSecond );
out.print( _jspx_html_data[99] );
out.print( auctStartTime );
out.print( _jspx_html_data[100] );
out.print( auctEndYear );
out.print( _jspx_html_data[101] );
out.print( auctEndMonth );
out.print( _jspx_html_data[102] );
out.print( auctEndDay );
out.print( _jspx_html_data[103] );
out.print( auctEndHour );
out.print( _jspx_html_data[104] );
out.print( auctEndMinute );
out.print( _jspx_html_data[105] );
out.print( auctEndSecond );
out.print( _jspx_html_data[106] );
out.print( auctEndTime );
out.print( _jspx_html_data[107] );
out.print( reservePrice );
out.print( _jspx_html_data[108] );
out.print( formattedReservePrice );
out.print( _jspx_html_data[109] );
out.print( deposit );
out.print( _jspx_html_data[110] );
out.print( formattedDeposit );
out.print( _jspx_html_data[111] );
out.print( encodeText(strAuctionType) );
out.print( _jspx_html_data[112] );
out.print( openPrice );
out.print( _jspx_html_data[113] );
out.print( formattedOpenPrice );

out.print( _jspx_html_data[114] );
// sSequence keeps its initial value "0" in this code.
out.print( sSequence );
out.print( _jspx_html_data[115] );
out.print( MSG_NLS.get("ItemDialog") );
out.print( _jspx_html_data[116] );
out.print( MSG_NLS.get("ItemList") );
out.print( _jspx_html_data[117] );
    } catch( Exception _ex ) {
      if( out != null && out.getBufferSize() != 0 ) 
        out.clearBuffer();
      if( pageContext != null )
        pageContext.handlePageException( _ex );
      else
        throw new ServletException( _ex );
	} catch( Throwable _ex ) { 
	  if( out != null && out.getBufferSize() != 0 ) 
		out.clearBuffer();
	  if( pageContext != null )
		pageContext.handlePageException( new Exception(_ex.getMessage()) );
	  else
		throw new ServletException( _ex );
    } finally {
		// Flushes any remaining output and releases the page context on every path, including
		// after an error.
		if( out != null )
			out.flush();

      if( _jspxFactory != null )
        _jspxFactory.releasePageContext(pageContext);
    }
  }

   /**
    * HTML-escapes five markup characters plus the backslash; for example, a"b<c becomes
    * a&quot;b&lt;c. A null input stays null, which JspWriter.print writes as the text null.
    */
   private static String encodeText(String s) {
      if (s == null) {
         return null;
      }
      // The length is only a starting capacity; escapes grow the buffer as needed.
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         switch (c) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            case '\\': sb.append("&#92;"); break;
            default: sb.append(c);
         }
      }
      return sb.toString();
   }

   private static boolean checkedAttributeIgnoreException = false;
   private static boolean throwException = true;
   /**
    * Reads the jsp.repeatTag.ignoreException init parameter once per class. The static check flag
    * is set before the parameter is read, and a value of "true" in any letter case sets
    * throwException to false.
    */
   private void setBooleanIgnoreException() {
      String _throw;
      if (checkedAttributeIgnoreException) {
         return;
      }
      else {
         checkedAttributeIgnoreException = true;
      }
      _throw = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if (_throw!=null && _throw.toLowerCase().equals("true")) {
         throwException = false;
      }
   }
}
