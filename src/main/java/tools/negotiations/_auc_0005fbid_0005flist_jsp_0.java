/*
 * Renders an HTML page listing the bids placed on one auction, one page of rows at a time.
 * `_jspService` loads the static markup chunk table once through `_jspx_init`. It then prints
 * those chunks in order, interleaved with values from the request, the bid list bean, the auction
 * bean, the catalog entry bean and one user profile bean per displayed row. The request parameters
 * `aucrfn`, `orderby`, `listsize` and `startindex` choose the auction, the sort column and the
 * slice of sorted bids that becomes table rows. Exceptions in the page body are shown through
 * `ExceptionHandler`; exceptions outside it go to the page context's exception handling.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.negotiation.beans.AuctionDataBean;
import com.ibm.commerce.negotiation.beans.BidDataBean;
import com.ibm.commerce.negotiation.beans.BidListBean;
import com.ibm.commerce.negotiation.util.BidSortingAttribute;
import com.ibm.commerce.negotiation.util.SortingAttribute;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.FormattedMonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.UserInfoDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.Format;
import java.text.MessageFormat;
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

public class _auc_0005fbid_0005flist_jsp_0 extends HttpJspBase {


    /**
     * Counts the bids so the paging code can clip the last row index; a null array would throw
     * `NullPointerException` here.
     */
    public int getResultsSize(BidDataBean[] results) {
            return results.length;
    }



    public _auc_0005fbid_0005flist_jsp_0( ) {
    }

    /**
     * Shared by every instance and request; once true, `_jspService` skips reloading the markup
     * chunk table.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Starts true and is set false only by `setBooleanIgnoreException` when the
     * `jsp.repeatTag.ignoreException` init parameter reads "true".
     */
    private static boolean throwException = true;
    /**
     * Once-only guard: after the first call of `setBooleanIgnoreException` it is true, so the init
     * parameter is read just once per class.
     */
    private static boolean ignoreErrorPage = false;

	/**
	 * Reads the serialized two-dimensional char array of markup chunks from a classpath resource
	 * beside this class and stores it in the static `_jspx_htmlData`. Any exception, including a
	 * missing resource for which `getResourceAsStream` yields null, becomes a `JasperException`.
	 * The stream is closed in all cases.
	 */
	public final void _jspx_init() throws org.apache.jasper.JasperException{
		ObjectInputStream ois = null;
		try{
                Class jspClass= this.getClass();
                ClassLoader cl= jspClass.getClassLoader();
		InputStream is= cl.getResourceAsStream("tools/negotiations/_auc_0005fbid_0005flist_jsp_0.dat");
		ois = new ObjectInputStream(is);
		_jspx_htmlData = (char[][])ois.readObject();
		}catch (Exception e){
			throw new JasperException("Unable to open data file");
		}finally{
			if (ois != null){
				try{ois.close();}catch(IOException ioe){}
			}
		}
	}
        static final String fHeader="";
        static char _jspx_htmlData[][] = null;


    /**
     * Builds the whole response in one pass: it sets up the page context, sends the no-cache
     * headers, reads locale, store and paging parameters, loads and sorts the bids, and writes the
     * heading row. It then writes one row per bid in the requested slice and ends with script
     * values for the auction status and type.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {
	
	
		JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		_auc_0005fbid_0005flist_jsp_0 _jspx_page = this;
	    
        // Must run before the page body, since it reads the servlet init parameters only on its
        // first call.
        setBooleanIgnoreException();

		try{
		// Lazy one-time load of the chunk table; every later `out.print(_jspx_htmlData[n])`
		// depends on it being filled.
		if (!_jspx_inited == true){
			_jspx_init();
			_jspx_inited = true;
		}

		_jspxFactory = JspFactory.getDefaultFactory();
		response.setContentType("text/html;charset=Cp1252");
		// Obtains a page context with no error page URL, no session, an 8192-character buffer and
		// auto-flush on.
		pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
		application = pageContext.getServletContext();
		config = pageContext.getServletConfig();
		out = pageContext.getOut();

		out.print(_jspx_htmlData[0]);
		out.print(_jspx_htmlData[1]);
		out.print(_jspx_htmlData[2]);
		out.print(_jspx_htmlData[3]);
		out.print(_jspx_htmlData[4]);

// Replaces the content type set above; the page body that follows is declared as UTF-8.
response.setContentType("text/html;charset=UTF-8");

        out.print(_jspx_htmlData[5]);

        response.setHeader("Pragma", "No-cache");

        out.print(_jspx_htmlData[6]);

        response.setDateHeader("Expires", 0);

        out.print(_jspx_htmlData[7]);

        response.setHeader("Cache-Control", "no-cache");

        out.print(_jspx_htmlData[8]);
        out.print(_jspx_htmlData[9]);
        out.print(_jspx_htmlData[10]);

    try 
    {
        // Defaults used when no `CommandContext` is on the request: language "-1", store "0" and,
        // below, the en_US locale.
        String langId = "-1";
        Locale jLocale = null;
	    String storeId = "0";

        // Get the Locale and langId and jspStoreDir from command context
        CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
        if (commandContext != null){
            langId = commandContext.getLanguageId().toString();
            jLocale = commandContext.getLocale();
	        storeId = commandContext.getStoreId().toString();
        }
        if (jLocale == null){
           jLocale = new Locale("en", "US");
        }

	    // Load Communication Manager Properties
	    StoreAccessBean storeBean = new StoreAccessBean();
	    // Loads the store entity for `storeId`; the same `storeBean` is passed later to the
	    // currency manager when each bid price is formatted.
	    storeBean.setInitKey_storeEntityId(storeId);
	    storeBean.refreshCopyHelper();

        CurrencyManager currencyMgr = CurrencyManager.getInstance();

		// `Integer.parseInt` would throw here if `langId` were not numeric; the inner catch then
		// displays the error.
		currencyMgr.getDefaultCurrency(storeBean, new Integer(Integer.parseInt(langId)));

        CatalogEntryDescriptionAccessBean catentdesc = null;
        // Get the NegotiationsUINLS resource file
        Hashtable negotiationsNLS = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

        // Parameters
        // The SubmitErrorMessage may be passed in from a previous page as part of
        // an error return.
        JSPHelper jhelper = new JSPHelper(request);
        // Missing error text becomes the empty string, so `toJavaScript` later always receives a
        // non-null value.
        String SubmitErrorMessage = jhelper.getParameter("SubmitErrorMessage");
        if (SubmitErrorMessage == null) {
            SubmitErrorMessage = "";
        }
        // parse listsize to int
        String listsize = jhelper.getParameter("listsize");
        // A missing or non-numeric `listsize` or `startindex` throws `NumberFormatException`,
        // which the inner catch hands to `ExceptionHandler`.
        int listsize_num = Integer.parseInt(listsize);
        String startindex = jhelper.getParameter("startindex");
        int startindex_num = Integer.parseInt(startindex);

        out.print(_jspx_htmlData[11]);
        out.print(fHeader);
        out.print(_jspx_htmlData[12]);
        out.print( UIUtil.getCSSFile(jLocale) );
        out.print(_jspx_htmlData[13]);
        out.print( negotiationsNLS.get("bidlisttitle") );
        out.print(_jspx_htmlData[14]);

/**********Get the bid and bidquantity Price Info*********/
BidDataBean[] bidPriceInfoList = null;
 // initialize an instance of bidList data bean
  BidListBean aBidList = null; 
  // Records whether the bean was created in this request, so request-parameter introspection runs
  // only for a new bean.
  boolean _jvo_newBean_aBidList = false;
  // Reuses a page-scope "bidList" attribute if present; otherwise it creates a `BidListBean` and
  // stores it under that name.
  synchronized (pageContext) {
	aBidList = (com.ibm.commerce.negotiation.beans.BidListBean) pageContext.getAttribute("bidList", PageContext.PAGE_SCOPE);
    if (aBidList == null)
    {
    	_jvo_newBean_aBidList = true;
      try
      {
        aBidList = (com.ibm.commerce.negotiation.beans.BidListBean)(java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.BidListBean"));
      }
      catch (Exception exc)
      {
        throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.BidListBean");
      }
	  pageContext.setAttribute("bidList", aBidList, PageContext.PAGE_SCOPE);
    }
  }

  if (_jvo_newBean_aBidList == true)
  {
    out.print(_jspx_htmlData[15]);
    // Copies request parameters whose names match bean properties onto the new bid list bean.
    JspRuntimeLibrary.introspect(pageContext.findAttribute("bidList"), (javax.servlet.ServletRequest)request);
    out.print(_jspx_htmlData[16]);
  }

  out.print(_jspx_htmlData[17]);


    out.print(_jspx_htmlData[18]);


/**********Bid Info *********/
        // get the auctionId for which bid list gets built
        String aucrfn = jhelper.getParameter("aucrfn");

        // set bid list bean properties for the auction id which bid info is needed for each data bean

		aBidList.setBidAuctionId(aucrfn);
	
		// sort bids ascending by the specified attribute.
		SortingAttribute bidSortingAttribute = new BidSortingAttribute();
		String orderby = jhelper.getParameter("orderby");
		// A null or empty `orderby` falls back to "REFCODE"; any other value is passed to
		// `addSorting` unchanged, with the same true flag.
		if (orderby == null || orderby.equals("") || orderby.equals(""))
		{
			orderby = "REFCODE";
			bidSortingAttribute.addSorting(orderby, true);
		} else
		{
			bidSortingAttribute.addSorting(orderby, true);
		}
		((com.ibm.commerce.negotiation.beans.NegotiationListBean) aBidList).setSortAtt(bidSortingAttribute);

        // need to know the size of whole list
        DataBeanManager.activate(aBidList, request);
        // Activation above fills the bean for the auction id and sort order, so `getBids` returns
        // the full sorted list; its length drives paging and the empty-list message.
        bidPriceInfoList = aBidList.getBids();
		int aBidsize = bidPriceInfoList.length;


    out.print(_jspx_htmlData[19]);
    out.print( UIUtil.toJavaScript(SubmitErrorMessage) );
    out.print(_jspx_htmlData[20]);
    // The total bid count and, below, the `orderby` value and page size are written into the page
    // so the list controls know the current state.
    out.print(aBidsize);

    out.print(_jspx_htmlData[21]);
    out.print( UIUtil.toJavaScript(orderby) );

    out.print(_jspx_htmlData[22]);
    out.print(listsize_num);

    out.print(_jspx_htmlData[23]);
    out.print( UIUtil.toJavaScript((String) negotiationsNLS.get("bidlisttitle")) );
    out.print(_jspx_htmlData[24]);

    // get the auctiondata bean for auction info

/********** Get the auction information *********/
    // we need auctionBean for entry_id, auction type, status, etc.

    // instantiate a data bean
    AuctionDataBean anAuction = null; 
    // Same reuse-or-create pattern as the bid list, here for the page-scope "anAuction" bean.
    boolean _jvo_newBean_anAuction = false;
    synchronized (pageContext) {
	anAuction = (com.ibm.commerce.negotiation.beans.AuctionDataBean) pageContext.getAttribute("anAuction", PageContext.PAGE_SCOPE);
      if (anAuction == null)
      {
      	_jvo_newBean_anAuction = true;
      	try
      	{
        anAuction = (com.ibm.commerce.negotiation.beans.AuctionDataBean)(java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionDataBean"));
      	}
      	catch (Exception exc)
      	{
        throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.AuctionDataBean");
      	}
      pageContext.setAttribute("anAuction", anAuction, PageContext.PAGE_SCOPE);
      }
    }

    if (_jvo_newBean_anAuction == true)
    {
      out.print(_jspx_htmlData[25]);
      JspRuntimeLibrary.introspect(pageContext.findAttribute("anAuction"), (javax.servlet.ServletRequest)request);
      out.print(_jspx_htmlData[26]);
      // Only a newly created auction bean gets `auctionId` set from `aucrfn`; a reused one keeps
      // its existing id.
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("anAuction"), "auctionId", aucrfn);
      out.print(_jspx_htmlData[27]);
    }

    out.print(_jspx_htmlData[28]);

    String entry = "";
		String currency = null;
		String auctionStatus = null;
		String auctionType = null;

    // get the information
		DataBeanManager.activate(anAuction, request);
    // The entry id, currency, status and type read here feed the item lookup, price formatting and
    // the closing script values.
    entry = anAuction.getEntryId();
    currency = anAuction.getCurrency();
    auctionStatus = anAuction.getStatus();
    auctionType = anAuction.getAuctionType();

    // The catalog entry is looked up only when the auction names a non-empty entry id; otherwise
    // `entry` stays "".
    if(entry != null && !entry.equals("")) {

    out.print(_jspx_htmlData[29]);

/********** Now Get the item information *********/
    // instantiate a data bean
    CatalogEntryDataBean anItem = null; 
    boolean _jvo_newBean_anItem = false;
    // Same reuse-or-create pattern for the page-scope "anItem" catalog entry bean, whose
    // `catalogEntryID` is set from the auction's entry id when new.
    synchronized (pageContext) {
	anItem = (com.ibm.commerce.catalog.beans.CatalogEntryDataBean) pageContext.getAttribute("anItem", PageContext.PAGE_SCOPE);
      if (anItem == null)
      {
      	_jvo_newBean_anItem = true;
      	try
      	{
        anItem = (com.ibm.commerce.catalog.beans.CatalogEntryDataBean)(java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.catalog.beans.CatalogEntryDataBean"));
      	}
      	catch (Exception exc)
      	{
        throw new ServletException(" Cannot create bean of class com.ibm.commerce.catalog.beans.CatalogEntryDataBean");
      	}
      pageContext.setAttribute("anItem", anItem, PageContext.PAGE_SCOPE);
      }
    }

    if (_jvo_newBean_anItem == true)
    {
      out.print(_jspx_htmlData[30]);
      JspRuntimeLibrary.introspect(pageContext.findAttribute("anItem"), (javax.servlet.ServletRequest)request);
      out.print(_jspx_htmlData[31]);
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("anItem"), "catalogEntryID", entry);
      out.print(_jspx_htmlData[32]);
    }

    out.print(_jspx_htmlData[33]);

		String shortDescription = null;
		DataBeanManager.activate(anItem, request);
		if (anItem != null) {
			// Fetches the description in the request language; `Integer.valueOf` parses `langId`,
			// so "-1" is used when no command context was present.
			catentdesc = anItem.getDescription(Integer.valueOf(langId));
			if (catentdesc != null)
				shortDescription = catentdesc.getShortDescription();
		}
    }

    out.print(_jspx_htmlData[34]);

		// if this is the last page, need to adjust the size for recalculating

		int max_listsize = aBidsize/listsize_num;
		// if the list divides evenly into pages, decrease the size by 1
		if (aBidsize == max_listsize * listsize_num)
			max_listsize--;



String imgSub = null;
    
    out.print(_jspx_htmlData[35]);
    // The control panel receives the last page index, the total bid count and the locale.
    out.print(comm.addControlPanel("negotiations.bidList", max_listsize , aBidsize, jLocale));
    out.print(_jspx_htmlData[36]);
    // The auction reference and entry id are HTML-escaped before being written into the page.
    out.print(UIUtil.toHTML(aucrfn));
    out.print(_jspx_htmlData[37]);
    out.print(UIUtil.toHTML(entry));
    out.print(_jspx_htmlData[38]);
    out.print(comm.startDlistTable(imgSub));
    out.print(_jspx_htmlData[39]);
    out.print(comm.startDlistRowHeading());
    out.print(_jspx_htmlData[40]);
    // The check-all heading calls the parent frame's `selectDeselectAll` and then the page's
    // button refresh functions.
    out.print(comm.addDlistCheckHeading(true, "parent.selectDeselectAll();userInitialButtons();myRefreshButtons();"));
    out.print(_jspx_htmlData[41]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) negotiationsNLS.get("shopperName")), "none", false));
    out.print(_jspx_htmlData[42]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) negotiationsNLS.get("auctionId")), "none", false));
    out.print(_jspx_htmlData[43]);
    // Each sortable heading gets its sort key and is flagged when that key equals the current
    // `orderby`; for example the "REFCODE" default marks the bid-number column.
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) negotiationsNLS.get("bidAmount")), "BIDPRICE", orderby.equals("BIDPRICE")));
    out.print(_jspx_htmlData[44]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) negotiationsNLS.get("bidquantity")), "BIDQUANT", orderby.equals("BIDQUANT")));
    out.print(_jspx_htmlData[45]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) negotiationsNLS.get("bidNumber")), "REFCODE", orderby.equals("REFCODE")));
    out.print(_jspx_htmlData[46]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) negotiationsNLS.get("bidstatus")), "BIDSTATUS", orderby.equals("BIDSTATUS")));
    out.print(_jspx_htmlData[47]);
    out.print(comm.endDlistRow());
    out.print(_jspx_htmlData[48]);

    // Row shading index passed to `startDlistRow`; it alternates 1, 2, 1, … after each written
    // row.
    int color=1;
		String tempBidPrice = "";
		String tempBidQuantity = "";
		String tempDisplayBidPrice = "";


    /******************** Bid List Looping *****************/

    int indexEnd = startindex_num + listsize_num - 1 ;
    if (indexEnd > getResultsSize(bidPriceInfoList) )
    		indexEnd = getResultsSize(bidPriceInfoList);

        //Display the current page of the bid list
        for ( int bidCounter=0; bidCounter < bidPriceInfoList.length; bidCounter++){
		   // Indexes before the requested start are skipped, and the loop stops once past
		   // `indexEnd`, so only the current page of the sorted list is rendered.
		   if(bidCounter < startindex_num)
      		continue;

		   if(bidCounter > indexEnd)
      		 break;
        String auctionId = bidPriceInfoList[bidCounter].getId();
		
        String ref_num = bidPriceInfoList[bidCounter].getReferenceCode();
		String bid_status = bidPriceInfoList[bidCounter].getStatus();

		tempBidPrice = bidPriceInfoList[bidCounter].getBidPrice();
		tempBidQuantity = bidPriceInfoList[bidCounter].getBidQuantity();

		String userId = bidPriceInfoList[bidCounter].getOwnerId();

		// -------------------------------------------------------------------------
		// Instantiate reference to the current profile data bean (UserInfoDataBean)
		// -------------------------------------------------------------------------
		UserInfoDataBean userInfoBean = new UserInfoDataBean();
		// A fresh profile bean per bid, keyed by the bid owner's user id, supplies the name shown
		// in the first data column.
		userInfoBean.setUserId(userId);
		
		// Setup local variables for profile info.
		String uFirstName = "";
		String uMiddleName = "";
		String uLastName = "";
		
		// Null name parts become empty strings; if activation throws, all three parts become "-"
		// so the row is still written.
		try
		{
			DataBeanManager.activate(userInfoBean, request);
			if(userInfoBean.getFirstName() != null)
				uFirstName = userInfoBean.getFirstName();
			if(userInfoBean.getMiddleName() != null)
				uMiddleName = userInfoBean.getMiddleName();
			if(userInfoBean.getLastName() != null)
				uLastName = userInfoBean.getLastName();
		}          
		catch (Exception e) {
			uFirstName = "-";
			uMiddleName = "-";
			uLastName = "-";
		}
		// ****** Get author
			String author = "";
			String authorMsg = (String) negotiationsNLS.get("author");
			Object[] msgArgs = new Object[4];
            msgArgs[0] = uFirstName;
            msgArgs[1] = uMiddleName;
            msgArgs[2] = uLastName;
			// The localized "author" pattern receives the first, middle and last name as arguments
			// 0 to 2 of the four-slot array.
			author = MessageFormat.format(authorMsg, msgArgs);
                 	
		// Maps the stored one- or two-letter status codes to localized labels; a code not listed
		// here is shown as stored. The result also drives the row checkbox below.
		if (bid_status.equals("R")) {
			bid_status = (String) negotiationsNLS.get("retractedState");
		} else if (bid_status.equals("D")) {
			bid_status = (String) negotiationsNLS.get("deletedState");
		} else if (bid_status.equals("A")) {
			bid_status = (String) negotiationsNLS.get("activeState");
		} else if (bid_status.equals("S")) {
			bid_status = (String) negotiationsNLS.get("supersededState");
		} else if (bid_status.equals("W")) {
			bid_status = (String) negotiationsNLS.get("winningState");
		} else if (bid_status.equals("WF")) {
			bid_status = (String) negotiationsNLS.get("orderFailedState");
		} else if (bid_status.equals("C")) {
			bid_status = (String) negotiationsNLS.get("orderCompleteState");
		}


      
    out.print(_jspx_htmlData[49]);
    out.print(comm.startDlistRow(color));
    out.print(_jspx_htmlData[50]);
    // The checkbox value is the bid's id, and its click handler updates the parent frame's
    // selection and the buttons.
    out.print(comm.addDlistCheck(auctionId,
                                    "parent.setChecked();myRefreshButtons()", bid_status.trim()));
    out.print(_jspx_htmlData[51]);
    out.print(comm.addDlistColumn(UIUtil.toHTML(author), "none"));
    out.print(_jspx_htmlData[52]);
    out.print(comm.addDlistColumn(UIUtil.toHTML(aucrfn), "none"));
    out.print(_jspx_htmlData[53]);

//Display it in the correct format for the locale. Localize if necessary.
          BigDecimal bidPrice = new BigDecimal(tempBidPrice);
          // The bid price string becomes a `BigDecimal` amount in the auction's currency,
          // formatted for the store and request language. A non-numeric price throws, and the
          // inner catch handles it.
          FormattedMonetaryAmount formattedPrice = currencyMgr.getFormattedMonetaryAmount(new MonetaryAmount(bidPrice,currency),storeBean, Integer.valueOf(langId));  
          tempDisplayBidPrice = formattedPrice.toString();

    out.print(_jspx_htmlData[54]);
    out.print(comm.addDlistColumn(tempDisplayBidPrice, "none"));
    out.print(_jspx_htmlData[55]);

  //Display it in the correct format for the locale. Localize if necessary.
              Double d = Double.valueOf(tempBidQuantity);
              Integer displayBidQuantity = new Integer(d.intValue());
                  
                  Format bestFormat = NumberFormat.getNumberInstance( jLocale );
                  
    out.print(_jspx_htmlData[56]);
    out.print(comm.addDlistColumn(UIUtil.toHTML(bestFormat.format(displayBidQuantity)), "none"));
    out.print(_jspx_htmlData[57]);
    out.print(comm.addDlistColumn(ref_num, "none"));
    out.print(_jspx_htmlData[58]);
    out.print(comm.addDlistColumn(bid_status, "none"));
    out.print(_jspx_htmlData[59]);
    out.print(comm.endDlistRow());
    out.print(_jspx_htmlData[60]);

         if (color == 1) color=2; else color=1;
         } // end for
    out.print(_jspx_htmlData[61]);
    out.print(comm.endDlistTable());
    out.print(_jspx_htmlData[62]);

           // When the auction has no bids, the empty table is followed by the localized
           // `emptyBidList` message.
           if (bidPriceInfoList.length <= 0){
    out.print(_jspx_htmlData[63]);
    out.print(UIUtil.toHTML((String)negotiationsNLS.get("emptyBidList")));
    out.print(_jspx_htmlData[64]);
           }

    out.print(_jspx_htmlData[65]);
    // Auction status and type are printed unescaped into the page, next to the escaped messages
    // for a bid delete rejected by state or type, together with the literal "D".
    out.print(auctionStatus);
    out.print(_jspx_htmlData[66]);
    out.print( UIUtil.toJavaScript((String) negotiationsNLS.get("invalidAuctionStateForBidDelete")) );
    out.print(_jspx_htmlData[67]);
    out.print(auctionType);
    out.print(_jspx_htmlData[68]);
    out.print("D");
    out.print(_jspx_htmlData[69]);
    out.print( UIUtil.toJavaScript((String) negotiationsNLS.get("invalidAuctionTypeForBidDelete")) );
    out.print(_jspx_htmlData[70]);
    out.print( UIUtil.toJavaScript((String) negotiationsNLS.get("deletebid")) );
    out.print(_jspx_htmlData[71]);
    out.print(auctionStatus);
    out.print(_jspx_htmlData[72]);
    out.print(auctionType);
    out.print(_jspx_htmlData[73]);
    out.print("D");
    out.print(_jspx_htmlData[74]);
    }catch ( Exception e ) {
        // Any exception from the page body, such as a bad parameter or a failed bean activation,
        // is shown through `ExceptionHandler`; the closing chunk is still printed afterwards.
        ExceptionHandler.displayJspException(request, response, e);
    }

    out.print(_jspx_htmlData[75]);
           return;
		}catch (Exception e){
			// Discards partially buffered output before handing the error to the page context;
			// without a page context the error is rethrown as a `ServletException`.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext == null) throw new ServletException(e);
			pageContext.handlePageException(e);
		}catch (Throwable e){
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext == null) throw new ServletException(e);
			// A non-`Exception` throwable is wrapped in a new `Exception` carrying only its
			// message.
			pageContext.handlePageException(new Exception(e.getMessage()));
		} finally {
			// Runs on success and failure alike: remaining output is flushed and the page context
			// is returned to the factory.
			if (out != null)
				out.flush();
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
    }

    /**
     * Reads the `jsp.repeatTag.ignoreException` init parameter on the first call only; a
     * case-insensitive "true" sets `throwException` to false.
     */
    private void setBooleanIgnoreException() {
        if (ignoreErrorPage) return;
        ignoreErrorPage = true;
        ServletConfig config = getServletConfig();
        String ignoreException = config.getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreException != null && ignoreException.toLowerCase().equals("true"))
            throwException = false;
    }

}
