/*
 * Renders an HTML page that lists the order items found by a search, one table row per item, each
 * row carrying hidden fields and a quantity input. _jspx_init loads a serialized array of static
 * markup chunks, and _jspService prints those chunks in a fixed order with dynamic values between
 * them, so chunk indexes and the order of print calls must stay in step. The body reads the
 * CommandContext and request parameters, activates an order-item list bean to run the search, then
 * activates order item, contract, catalog entry and description beans for each result to fill its
 * columns. Errors inside the body go to ExceptionHandler, while failures outside it clear the
 * buffer and go to the page context's error handling.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.contract.beans.ContractDataBean;
import com.ibm.commerce.order.beans.OrderItemDataBean;
import com.ibm.commerce.order.objects.OrderItemAccessBean;
import com.ibm.commerce.price.beans.FormattedMonetaryAmountDataBean;
import com.ibm.commerce.price.beans.FormattedQuantityAmountDataBean;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmountDataBean;
import com.ibm.commerce.price.utils.QuantityAmount;
import com.ibm.commerce.price.utils.QuantityAmountDataBeanImpl;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.catalog.beans.CatalogEntryDescriptionDataBean;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.optools.order.beans.CSROrderItemDataBean;
import com.ibm.commerce.tools.optools.order.beans.OrderItemListDataBean;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnOrderItemList_jsp_0 extends HttpJspBase {

    /**
     * Static markup chunks printed by _jspService by index, from 0 up to 101; null until
     * _jspx_init has read them from the .dat resource, so any print before initialization would
     * fail.
     */
    static char _jspx_html_data[][] = null;
    static final String fHeader = "";

    /**
     * Reads the whole chunk table in one readObject call and stores it in the shared static field;
     * it must run before the first print.
     */
    public final void _jspx_init()
        throws JasperException
    {
        ObjectInputStream oistream = null;
        int i = 0;
        try{
        // getResourceAsStream returns null when the resource is absent, and the ObjectInputStream
        // constructor then throws, so a missing file ends up as the JasperException below.
        Object obj = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnOrderItemList_jsp_0.dat");
        oistream = new ObjectInputStream((InputStream)obj);
        _jspx_html_data = (char[][])oistream.readObject();
        }catch(Exception _ex){
        throw new JasperException("Unable to open data file");
        }
        finally{
        // Runs whether or not reading succeeded; an error while closing is ignored because the
        // table is already loaded or the exception above is already on its way.
        if(oistream != null)
        try{
        oistream.close();
        }catch(IOException _ex) { }
        }
    }

    /**
     * Builds the whole response: it lazily loads the chunk table, sets up the page context and
     * writer, prints static chunks and the results table, and always flushes and releases the page
     * context in finally.
     */
    public void _jspService(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
        throws IOException, ServletException
    {
        JspFactory jspfactory = null;
        PageContext pagecontext = null;
        Object obj = null;
        Object obj1 = null;
        JspWriter jspwriter = null;
        _ReturnOrderItemList_jsp_0 returnorderitemlist_jsp_0 = this;
        Object obj2 = null;
        setBooleanIgnoreException();
        try {
            // Loads the chunk table on the first request only; the flag is set after _jspx_init
            // returns, so a failed load is retried on the next request.
            if(!_jspx_inited)
            {
                _jspx_init();
                _jspx_inited = true;
            }
            jspfactory = JspFactory.getDefaultFactory();
            httpservletresponse.setContentType("text/html;charset=Cp1252");
            // Requests no session and an 8192-character buffer with autoflush, so output reaches
            // the client in blocks as the buffer fills.
            pagecontext = jspfactory.getPageContext(this, httpservletrequest, httpservletresponse, "", false, 8192, true);
            pagecontext.getServletContext();
            pagecontext.getServletConfig();
            JspWriter jspwriter1 = jspwriter = pagecontext.getOut();
            jspwriter1.print(_jspx_html_data[0]);
            jspwriter1.print(_jspx_html_data[1]);
            jspwriter1.print(_jspx_html_data[2]);
            jspwriter1.print(_jspx_html_data[3]);
            jspwriter1.print(_jspx_html_data[4]);
            jspwriter1.print(_jspx_html_data[5]);
            jspwriter1.print(_jspx_html_data[6]);
            jspwriter1.print(_jspx_html_data[7]);
            jspwriter1.print(_jspx_html_data[8]);
            jspwriter1.print(_jspx_html_data[9]);
            jspwriter1.print(_jspx_html_data[10]);
            jspwriter1.print(_jspx_html_data[11]);
            jspwriter1.print(_jspx_html_data[12]);
            jspwriter1.print(_jspx_html_data[13]);
            jspwriter1.print(_jspx_html_data[14]);
            jspwriter1.print(_jspx_html_data[15]);
            jspwriter1.print(_jspx_html_data[16]);
            jspwriter1.print(_jspx_html_data[17]);
            jspwriter1.print(_jspx_html_data[18]);
            jspwriter1.print(_jspx_html_data[19]);
            jspwriter1.print(_jspx_html_data[20]);
            jspwriter1.print(_jspx_html_data[21]);
            jspwriter1.print(_jspx_html_data[22]);
            jspwriter1.print(_jspx_html_data[23]);
            jspwriter1.print(_jspx_html_data[24]);
            jspwriter1.print(_jspx_html_data[25]);
            // Replaces the content type set earlier; the change only applies while the response is
            // still uncommitted, meaning the chunks printed so far must still be in the buffer.
            httpservletresponse.setContentType("text/html;charset=UTF-8");
            jspwriter1.print(_jspx_html_data[26]);
            // This header, together with Expires set to 0 and Cache-Control set to no-cache, asks
            // browsers and proxies not to cache the page, so each visit reruns the search.
            httpservletresponse.setHeader("Pragma", "No-cache");
            jspwriter1.print(_jspx_html_data[27]);
            httpservletresponse.setDateHeader("Expires", 0L);
            jspwriter1.print(_jspx_html_data[28]);
            httpservletresponse.setHeader("Cache-Control", "no-cache");
            jspwriter1.print(_jspx_html_data[29]);
            jspwriter1.print(_jspx_html_data[30]);
            jspwriter1.print(_jspx_html_data[31]);
            jspwriter1.print(_jspx_html_data[32]);
            jspwriter1.print(_jspx_html_data[33]);
            jspwriter1.print(_jspx_html_data[34]);
            jspwriter1.print(CurrencyFormatGenerator.getJSObjects());
            jspwriter1.print(_jspx_html_data[35]);
            jspwriter1.print(_jspx_html_data[36]);
            // Wraps the data-driven part of the page so that any exception from here on is shown
            // by ExceptionHandler, while the closing chunk 101 is still printed afterwards.
            try {

// The CommandContext must be present as a request attribute; without it the next line throws, and
// the inner catch handles that.
CommandContext commandContext = (CommandContext)httpservletrequest.getAttribute("CommandContext");
Locale locale = commandContext.getLocale();
// Three localized resource tables for the request locale; their entries are cast to String and
// then escaped with toHTML or toJavaScript, depending on where they are printed.
Hashtable returnsNLS = (Hashtable) ResourceDirectory.lookup("returns.ReturnsNLS", locale);
Hashtable orderMgmtNLS = (Hashtable) ResourceDirectory.lookup("order.orderMgmtNLS", locale);
Hashtable orderLabels = (Hashtable)ResourceDirectory.lookup("order.orderLabels", locale);
	

        	jspwriter.print(_jspx_html_data[37]);
        	jspwriter.print( UIUtil.getCSSFile(locale) );
        	jspwriter.print(_jspx_html_data[38]);
        	jspwriter.print( UIUtil.toHTML((String)returnsNLS.get("orderItemSearchResultsListTitle")) );
        	jspwriter.print(_jspx_html_data[39]);

	
	String sStoreId = commandContext.getStoreId().toString();
	String sLanguageId = commandContext.getLanguageId().toString();
	String sCurrencyId = commandContext.getLocale().toString();
			
	JSPHelper urlParameters = new JSPHelper(httpservletrequest);

	String orderNum;
	// searchOrderNumber is a comma delimited string; it is passed on as a String[]
	String[] orderEls = null;
	
	// The search runs with orderEls still null when searchOrderNumber is missing or empty.
	// Otherwise it is split on commas, and StringTokenizer drops empty tokens, so "12,,34" gives
	// {"12","34"}.
	if ((orderNum=urlParameters.getParameter("searchOrderNumber"))!=null && !orderNum.equals("")) {
		
	
		StringTokenizer tk = new StringTokenizer(orderNum, ",");
		Vector tempElem = new Vector();
		
		while(tk.hasMoreTokens()){
			tempElem.addElement(tk.nextToken());
		}
		
		orderEls = new String[tempElem.size()];
		tempElem.copyInto(orderEls);
	}
		
		// The search filters come from the request: customer logon id, account id and the order
		// number array, plus the session language. An empty orderBy means no sort order is
		// requested. Activation runs the query.
		OrderItemListDataBean orderItemList = new OrderItemListDataBean();
		
		orderItemList.setLangId(sLanguageId);
		orderItemList.setLogonId(urlParameters.getParameter("searchCustomerLogonId"));
		orderItemList.setOrderBy("");
		orderItemList.setOrders(orderEls);
		orderItemList.setAccountId(urlParameters.getParameter("searchAccountId"));
		
	
	        // Run the activation strategy to perform the query						
	        DataBeanManager.activate(orderItemList, httpservletrequest);
		
	    // Get results and populate the form
		CSROrderItemDataBean[]  resultList = null;
		// resultList stays null when nothing matched; the row loop below is bounded by the same
		// result count, so in that case it never reads the array.
		if ( orderItemList.getResultSetSize() != 0 ) {
	        resultList = orderItemList.getOrderItemList();
		}
		
        // The store bean supplies the store type checked below, and it is also the fallback
        // currency and the formatting context for prices and quantities.
        StoreDataBean store = new StoreDataBean ();
        store.setStoreId(sStoreId);
        DataBeanManager.activate(store, httpservletrequest);
	        
		// The comparison is exact and case-sensitive, so only the store type "B2B" adds the
		// contract-name column to the header and to every row.
		boolean b2bStore = (store.getStoreType() != null && store.getStoreType().equals("B2B")) ? true : false;

        	jspwriter.print(_jspx_html_data[40]);
        	jspwriter.print( sStoreId );
        	jspwriter.print(_jspx_html_data[41]);
        	jspwriter.print( sLanguageId );
        	jspwriter.print(_jspx_html_data[42]);
        	jspwriter.print( orderItemList.getResultSetSize() );
        	jspwriter.print(_jspx_html_data[43]);
        	jspwriter.print(_jspx_html_data[44]);
        	// These messages are escaped with toJavaScript instead of toHTML because they are
        	// printed where the surrounding chunks expect script text.
        	jspwriter.print( UIUtil.toJavaScript((String)orderLabels.get("invalidSelectionForReturn")) );
        	jspwriter.print(_jspx_html_data[45]);
        	jspwriter.print( UIUtil.toJavaScript((String)orderMgmtNLS.get("noItemsSelected")) );
        	jspwriter.print(_jspx_html_data[46]);
        	jspwriter.print( UIUtil.toJavaScript((String)returnsNLS.get("ProductsInvalidQuantityMsg")) );
        	jspwriter.print(_jspx_html_data[47]);
        	jspwriter.print( UIUtil.toJavaScript((String)returnsNLS.get("ProductsQuantityMustBeGreaterMsg")) );
        	jspwriter.print(_jspx_html_data[48]);
        	jspwriter.print( sLanguageId );
        	jspwriter.print(_jspx_html_data[49]);
        	jspwriter.print( (String)(returnsNLS.get("orderItemSearchResultInstructions")) );
        	jspwriter.print(_jspx_html_data[50]);
 
			// Both paging parameters are required integers. A missing or non-numeric value throws
			// NumberFormatException, and the inner catch turns that into an error display in place
			// of the table.
			int startIndex = Integer.parseInt(urlParameters.getParameter("startindex"));
			int listSize = Integer.parseInt(urlParameters.getParameter("listsize"));
			int endIndex = (startIndex + listSize);  
			int rowselect = 1;
			// Integer division: 25 results with listsize 10 give 2. A listsize of 0 throws
			// ArithmeticException, which is handled like the parse errors above.
			int totalPages = orderItemList.getResultSetSize() / listSize ;

        	jspwriter.print(_jspx_html_data[51]);
 
		jspwriter.print( comm.startDlistTable((String)returnsNLS.get("orderItemListTableSummary")) );	
        	jspwriter.print(_jspx_html_data[52]);
		jspwriter.print( comm.startDlistRowHeading() );
        	jspwriter.print(_jspx_html_data[53]);
		jspwriter.print( comm.addDlistColumnHeading((String)returnsNLS.get("orderItemSearchResultHeading1"), null, false));
        	jspwriter.print(_jspx_html_data[54]);
		// The contract heading is printed under the same B2B test as the contract cell in each
		// row, so headings and cells stay aligned.
		if (b2bStore) {
        	jspwriter.print(_jspx_html_data[55]);
			
			jspwriter.print( comm.addDlistColumnHeading((String)returnsNLS.get("orderItemSearchResultHeadingContractName"),  null, false) );
        	jspwriter.print(_jspx_html_data[56]);

		}
        	jspwriter.print(_jspx_html_data[57]);
        	jspwriter.print( comm.addDlistColumnHeading((String)returnsNLS.get("orderItemSearchResultHeading2"),  null, false ) );
        	jspwriter.print(_jspx_html_data[58]);
        	jspwriter.print( comm.addDlistColumnHeading((String)returnsNLS.get("orderItemSearchResultHeading3"), null, false ) );
        	jspwriter.print(_jspx_html_data[59]);
        	jspwriter.print( comm.addDlistColumnHeading((String)returnsNLS.get("orderItemSearchResultHeading4"), null, false ) );
        	jspwriter.print(_jspx_html_data[60]);
        	jspwriter.print( comm.addDlistColumnHeading((String)returnsNLS.get("orderItemSearchResultHeading5"), null, false ) );
        	jspwriter.print(_jspx_html_data[61]);
        	jspwriter.print( comm.addDlistColumnHeading((String)returnsNLS.get("orderItemSearchResultHeading6"), null, false ) );
        	jspwriter.print(_jspx_html_data[62]);
        	jspwriter.print( comm.addDlistColumnHeading((String)returnsNLS.get("orderItemSearchResultHeading7"), null, false ) );
        	jspwriter.print(_jspx_html_data[63]);
		jspwriter.print( comm.endDlistRow());
        	jspwriter.print(_jspx_html_data[64]);
 

			// itemMemberID is set to the order item id for each row; it suffixes the names of the
			// hidden and quantity inputs so that each input can be matched to its row.
			OrderItemDataBean	orderItem = null;
			String				itemMemberID = "";
		
			// Depends on resultList holding at least getResultSetSize() entries; every item costs
			// separate activations for its order item, catalog entry and description, plus a
			// contract when the item has one.
			for (int i = 0 ; i < orderItemList.getResultSetSize(); i++)
			{			
				orderItem = new OrderItemDataBean();
				orderItem.setOrderItemId( resultList[i].getOrderItemId() );
				DataBeanManager.activate(orderItem, httpservletrequest);				
				
				String contractName = "";
				// The contract lookup runs only when the item carries a non-empty contract id,
				// which is used as the contract's reference number; otherwise the contract cell
				// shows an empty name.
				String contractReferenceNumber = ((OrderItemAccessBean)orderItem).getContractId();
				if (contractReferenceNumber != null && (!contractReferenceNumber.equals(""))) {
					ContractDataBean contract = new ContractDataBean();
					contract.setInitKey_referenceNumber(contractReferenceNumber);
					DataBeanManager.activate(contract, httpservletrequest);
					contractName = contract.getName();
				}
				
				CatalogEntryDataBean catentry = new CatalogEntryDataBean();
				catentry.setCatalogEntryID(((OrderItemAccessBean)orderItem).getCatalogEntryId());
				DataBeanManager.activate(catentry, httpservletrequest);
								
				CatalogEntryDescriptionDataBean catentryDesc = new CatalogEntryDescriptionDataBean();
			    // The description is looked up by the catalog entry's reference number together
			    // with the session language, so the name and short description come back in that
			    // language.
			    catentryDesc.setItemRefNum(((CatalogEntryAccessBean)catentry).getCatalogEntryReferenceNumber());
			    ((CatalogEntryDescriptionAccessBean)catentryDesc).setInitKey_language_id(sLanguageId);
	            DataBeanManager.activate(catentryDesc, httpservletrequest);
				
				String catentName = ((CatalogEntryDescriptionAccessBean)catentryDesc).getName();
				// Null names and short descriptions become empty strings so that the row cells
				// print nothing instead of a null value.
				if (catentName == null) {
					catentName = "";
				}
				String catentSDesc = ((CatalogEntryDescriptionAccessBean)catentryDesc).getShortDescription();
				if (catentSDesc == null) {
					catentSDesc = "";
				}
				
				// format item price
				String sItemCurrency = ((OrderItemAccessBean)orderItem).getCurrency();
				// The item's currency is used when set, and the store currency otherwise. That
				// currency labels the price cell and is also passed to the QuantityAmount below.
				if ((sItemCurrency == null) || (sItemCurrency.equals(""))) {
					sItemCurrency = ((StoreAccessBean)store).getCurrency();
				}
				String formattedItemPrice = null;
				// An item with no price gets an empty formatted price. With a currency of USD the
				// price cell then reads " (USD)", while a price formatted as 12.50 reads "12.50
				// (USD)".
				if (((OrderItemAccessBean)orderItem).getPrice() == null){
					formattedItemPrice = "";
				}
				else {
 					MonetaryAmount itemPriceAmount	= new MonetaryAmount(((OrderItemAccessBean)orderItem).getPriceInEJBType(), sItemCurrency);
 					MonetaryAmountDataBean formattedMonetaryAmountDB = new FormattedMonetaryAmountDataBean(itemPriceAmount, store, commandContext.getLanguageId());
 					formattedItemPrice = formattedMonetaryAmountDB.getPrimaryFormattedPrice().getFormattedValue().toString();
				}

				// Example: order item id 1001 yields inputs named CustomerId1001 and Quantity1001,
				// and a change handler call clickCheckBoxAction(1001).
				itemMemberID = ((OrderItemAccessBean)orderItem).getOrderItemId();
        	jspwriter.print(_jspx_html_data[65]);
			
				// Items whose status is neither "S" nor "D" get grey-styled cells and a hidden,
				// disabled quantity input. Items with status "S" or "D" take the else branch,
				// which has a visible text quantity input. Each branch uses its own chunk range,
				// 82 to 97 here and 66 to 81 below.
				if (  !((OrderItemAccessBean)orderItem).getStatus().equals("S")  &&  !((OrderItemAccessBean)orderItem).getStatus().equals("D") )
				{
        	jspwriter.print(_jspx_html_data[82]);
				
					jspwriter.print( comm.startDlistRow(rowselect));
        	jspwriter.print(_jspx_html_data[83]);
        	// The hidden CustomerId input carries the item's member id, keyed by order item id,
        	// next to the order id shown in the cell.
        	jspwriter.print( comm.addDlistColumn(
									"<div style=\"text-align: left; font-size : 8pt; color: Gray\">" 
									+ ((OrderItemAccessBean)orderItem).getOrderId() 
									+" <input type=\"hidden\" name=\"CustomerId" + itemMemberID + "\""
									+"  value=" + "\"" + ((OrderItemAccessBean)orderItem).getMemberId() + "\"" + ">" ,
									"none") );
        	jspwriter.print(_jspx_html_data[84]);
        	jspwriter.print( ((OrderItemAccessBean)orderItem).getStatus());
        	jspwriter.print(_jspx_html_data[85]);
        	jspwriter.print( ((OrderItemAccessBean)orderItem).getOrderItemId() );
        	jspwriter.print(_jspx_html_data[86]);

					if (b2bStore) {
        	jspwriter.print(_jspx_html_data[87]);
						jspwriter.print( comm.addDlistColumn(new StringBuffer("<div style=\"text-align: left; font-size : 8pt; color: Gray\">").append(htmlText(contractName)).toString(), "none" ) );
        	jspwriter.print(_jspx_html_data[88]);
					}
        	jspwriter.print(_jspx_html_data[89]);
		        	jspwriter.print( comm.addDlistColumn(new StringBuffer("<div style=\"text-align: left; font-size : 8pt; color: Gray\">").append(htmlText(catentName)).toString(), "none" ) );
        	jspwriter.print(_jspx_html_data[90]);
		        	jspwriter.print( comm.addDlistColumn(new StringBuffer("<div style=\"text-align: left; font-size : 8pt; color: Gray\">").append(htmlText(((OrderItemAccessBean)orderItem).getPartNumber())).toString(), "none" ) );
        	jspwriter.print(_jspx_html_data[91]);
					
        	jspwriter.print( comm.addDlistColumn(
								"<input type=\"hidden\" maxlength=\"10\" size=\"6\" name=\"Quantity" + itemMemberID + "\""
								+ " disabled=\"true\" "
								+ "onChange=clickCheckBoxAction(" + itemMemberID + ")"
								+ " >", 
								"none") );
        	jspwriter.print(_jspx_html_data[92]);
				// The quantity is formatted with the store and language context, and the result is
				// printed in the quantity cell below.
				QuantityAmountDataBeanImpl itemQuantityAmount = new FormattedQuantityAmountDataBean(new QuantityAmount(((OrderItemAccessBean)orderItem).getQuantityInEJBType(), sItemCurrency), store, commandContext.getLanguageId());
        	jspwriter.print(_jspx_html_data[93]);
		        	jspwriter.print( comm.addDlistColumn(new StringBuffer("<div style=\"text-align: left; font-size : 8pt; color: Gray\">").append(itemQuantityAmount.getFormattedQuantity().toString()).append("</div>").toString(), "none") );
        	jspwriter.print(_jspx_html_data[94]);
		        	jspwriter.print( comm.addDlistColumn(new StringBuffer("<div style=\"text-align: left; font-size : 8pt; color: Gray\">").append(htmlText(catentSDesc)).toString(), "none" ) );
        	jspwriter.print(_jspx_html_data[95]);
		        	jspwriter.print( comm.addDlistColumn(new StringBuffer("<div style=\"text-align: right; font-size : 8pt; color: Gray\">").append(formattedItemPrice).append(" (").append(sItemCurrency).append(")</div>").toString(), "none" ) );
        	jspwriter.print(_jspx_html_data[96]);
				jspwriter.print( comm.endDlistRow());
        	jspwriter.print(_jspx_html_data[97]);
		 
				}
				else
				{
        	// Same columns in the same order as the branch above, but without the grey styling,
        	// and with an editable quantity input whose change calls clickCheckBoxAction for this
        	// row.
        	jspwriter.print(_jspx_html_data[66]);
		 

					jspwriter.print( comm.startDlistRow(rowselect));
        	jspwriter.print(_jspx_html_data[67]);
        	jspwriter.print( comm.addDlistColumn(
									((OrderItemAccessBean)orderItem).getOrderId() 
									+" <input type=\"hidden\" name=\"CustomerId" + itemMemberID + "\""
									+"  value=" + "\"" + ((OrderItemAccessBean)orderItem).getMemberId() + "\"" + ">" , 
									"none") );
        	jspwriter.print(_jspx_html_data[68]);
        	jspwriter.print( ((OrderItemAccessBean)orderItem).getStatus());
        	jspwriter.print(_jspx_html_data[69]);
        	jspwriter.print( ((OrderItemAccessBean)orderItem).getOrderItemId() );
        	jspwriter.print(_jspx_html_data[70]);
        	if (b2bStore) {
        	jspwriter.print(_jspx_html_data[71]);
					
				        			jspwriter.print( comm.addDlistColumn( htmlText(contractName), "none") );
        	jspwriter.print(_jspx_html_data[72]);

					}
        	jspwriter.print(_jspx_html_data[73]);
        	jspwriter.print( comm.addDlistColumn( htmlText(catentName), "none") );
        	jspwriter.print(_jspx_html_data[74]);
        	jspwriter.print( comm.addDlistColumn( htmlText(((OrderItemAccessBean)orderItem).getPartNumber()), "none") );
        	jspwriter.print(_jspx_html_data[75]);
        	jspwriter.print( comm.addDlistColumn(
								"<input type=\"text\" maxlength=\"10\" size=\"6\" name=\"Quantity" + itemMemberID + "\""
								+ "onChange=clickCheckBoxAction(" + itemMemberID + ")"
								+ " >", 
								"none") );
        	jspwriter.print(_jspx_html_data[76]);
				QuantityAmountDataBeanImpl itemQuantityAmount = new FormattedQuantityAmountDataBean(new QuantityAmount(((OrderItemAccessBean)orderItem).getQuantityInEJBType(), sItemCurrency), store, commandContext.getLanguageId());
        	jspwriter.print(_jspx_html_data[77]);
		        	jspwriter.print( comm.addDlistColumn(new StringBuffer("<div style=\"text-align: left; font-size : 8pt\">").append(itemQuantityAmount.getFormattedQuantity().toString()).append("</div>").toString(), "none") );
        	jspwriter.print(_jspx_html_data[78]);
		        	jspwriter.print( comm.addDlistColumn( htmlText(catentSDesc), "none") );
        	jspwriter.print(_jspx_html_data[79]);
		        	jspwriter.print( comm.addDlistColumn(new StringBuffer("<div style=\"text-align: right; font-size : 8pt\">").append(formattedItemPrice).append(" (").append(sItemCurrency).append(")</div>").toString(), "none" ) );
        	jspwriter.print(_jspx_html_data[80]);
					jspwriter.print( comm.endDlistRow());
        	jspwriter.print(_jspx_html_data[81]);
 
				}

        	// Chunk 98 closes every row, whichever branch produced it.
        	jspwriter.print(_jspx_html_data[98]);
 
               		
			
			// Alternates the style argument for startDlistRow: rows 0, 1 and 2 get 1, 2 and 1.
			if (rowselect == 1) {
				rowselect = 2;
			}
			else
			{
				rowselect = 1;
			}
			
		}
		
        	jspwriter.print(_jspx_html_data[99]);
        	jspwriter.print( comm.endDlistTable() );
        	jspwriter.print(_jspx_html_data[100]);

		// Printed after the table is closed, so an empty search still shows the header row,
		// followed by the not-found message.
		if (orderItemList.getResultSetSize() == 0)
		{
			jspwriter.println("<P>" + UIUtil.toHTML((String)returnsNLS.get("orderItemSearchResultNotFound")));
		}

        	}
        catch (Exception e)
                {
                    // Errors from the body are shown through ExceptionHandler and are not passed
                    // on, so the page still finishes normally with chunk 101.
                    com.ibm.commerce.exception.ExceptionHandler.displayJspException(httpservletrequest, httpservletresponse, e);
                }
            jspwriter.print(_jspx_html_data[101]);
        } catch (Exception throwable) {
            // Clears any buffered output first so that the error page does not follow part of this
            // page; nothing is cleared when the writer is unbuffered.
            if(jspwriter != null && jspwriter.getBufferSize() != 0)
                    jspwriter.clearBuffer();
            
            // A null page context means the failure came before the page context existed, so there
            // is no page-level handler and the error is passed to the container instead.
            if (pagecontext == null) throw new ServletException(throwable);
            pagecontext.handlePageException(throwable);
            return;
        }catch (Throwable exception){
        	if(jspwriter != null && jspwriter.getBufferSize() != 0)
                    jspwriter.clearBuffer();
            if (pagecontext == null) throw new ServletException(exception);
            // Throwables that are not Exceptions, such as Errors, are wrapped in a new Exception
            // that keeps only the message and not the original stack trace.
            pagecontext.handlePageException(new Exception(exception.getMessage()));
            return;
        } finally {
            // Runs on every path, including the early returns above, so buffered output is sent
            // and the page context goes back to the factory.
            if(jspwriter != null)
                jspwriter.flush();
            if (jspfactory != null) jspfactory.releasePageContext(pagecontext);
        }
    }

    /**
     * Escapes with UIUtil.toHTML, but passes null through unchanged and never turns it into an
     * empty string.
     */
    private static String htmlText(String s)
    {
        return s == null ? null : UIUtil.toHTML(s);
    }

    /**
     * Reads the init parameter only on the first call. The value "true", in any letter case, sets
     * throwException to false for the life of the servlet.
     */
    private void setBooleanIgnoreException()
    {
        if(checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String s = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if(s != null && s.toLowerCase().equals("true"))
            throwException = false;
    }

    /**
     * volatile so that a thread which sees true also sees the chunk table that _jspx_init stored
     * before the flag was set.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

}
