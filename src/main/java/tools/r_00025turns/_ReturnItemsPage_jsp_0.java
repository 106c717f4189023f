/*
 * Renders a return-items page for one return: it loads the store, the store's selectable return
 * reasons and, when a returnId parameter is given, that return's items, then writes an HTML table
 * with one editable row per item. Static markup comes from a char-array table that _jspx_init
 * reads once from a class-path resource. _jspService interleaves those chunks with computed
 * values, so chunk indexes and the order of prints must stay in step. getFormattedAmount turns
 * each BigDecimal total into a store- and language-formatted string, and the page also includes a
 * finish-handler page partway through.
 */
package tools.r_00025turns;

import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.ordermanagement.beans.RMAItemComponentListDataBean;
import com.ibm.commerce.ordermanagement.beans.RMAItemListDataBean;
import com.ibm.commerce.ordermanagement.beans.ReturnReasonDataBean;
import com.ibm.commerce.ordermanagement.objects.RMAItemAccessBean;
import com.ibm.commerce.ordermanagement.objects.RMAItemComponentAccessBean;
import com.ibm.commerce.ordermanagement.objects.ReturnReasonAccessBean;
import com.ibm.commerce.price.beans.FormattedMonetaryAmountDataBean;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmountDataBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.catalog.beans.CatalogEntryDescriptionDataBean;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

/**
 * Servlet for the page; every instance shares the static markup table and the static flags below.
 */
public class _ReturnItemsPage_jsp_0 extends HttpJspBase {


	/**
	 * Wraps amount and currency in a formatted monetary data bean bound to a store access bean
	 * keyed by storeEntityId and to languageId. Any exception, including one from a null amount,
	 * yields "" rather than an error.
	 */
	public String getFormattedAmount(BigDecimal amount, String currency,
			Integer languageId, String storeEntityId) {
		try {
			StoreAccessBean storeAccessBean = new StoreAccessBean();
			storeAccessBean.setInitKey_storeEntityId(storeEntityId);
			MonetaryAmountDataBean fmtDb = new FormattedMonetaryAmountDataBean(
					new MonetaryAmount(amount, currency), storeAccessBean,
					languageId);
			boolean amountIsNegative = false;
			String tmp1 = amount.toString();
			// The sign is taken from the leading character of BigDecimal.toString, so zero and
			// positive amounts take the unprefixed branch; for example -5.00 gives "-5.00" and a
			// "-" is prefixed to the formatted value.
			if (tmp1 != null && !tmp1.equals("")) {
				if (tmp1.startsWith("-")) {
					amountIsNegative = true;
				}
			}
			if (amountIsNegative) {
				return "-"
						+ fmtDb.getPrimaryFormattedPrice().getFormattedValue()
								.toString();
			} else {
				return fmtDb.getPrimaryFormattedPrice().getFormattedValue()
						.toString();
			}
		} catch (Exception mae) {
		}
		// An empty string lets callers print a blank cell instead of aborting the row when
		// formatting fails.
		return "";
	}





  /**
   * Set only after _jspx_init returns, so a failed load is retried on the next request; two first
   * requests may both load, each assigning a complete array.
   */
  private static volatile boolean _jspx_inited = false;



  /**
   * Makes setBooleanIgnoreException read the servlet init parameter only on its first call per
   * class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Stays true unless the init parameter jsp.repeatTag.ignoreException equals "true", ignoring
   * case.
   */
  private static boolean throwException = true;

  /**
   * Deserializes the char[][] markup table from the .dat resource beside this class; any exception
   * while opening or reading, such as an absent resource, is rethrown as a JasperException with a
   * fixed message.
   */
  public final void _jspx_init() throws JasperException {
ObjectInputStream dataIS = null;
int offset = 0;



    try {
      InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemsPage_jsp_0.dat");
      dataIS = new ObjectInputStream(is);
      _jspx_html_data = (char[][])dataIS.readObject();
    } catch( Exception ex ) {
      throw new JasperException( "Unable to open data file" );
    } finally {
      // Closing in finally releases the stream even when readObject fails; errors from close are
      // ignored.
      if( dataIS != null ) {
        try {
          dataIS.close();
        } catch( java.io.IOException ex ) {
        }
      }
    }
  }




/**
 * Static markup chunks printed by _jspService at indexes 0 through 119; null until _jspx_init has
 * run.
 */
static char _jspx_html_data[][] = null;
/**
 * Passed as the error-page argument to getPageContext.
 */
static final String fHeader = "";


  /**
   * Prints the page from top to bottom; the inner try keeps the table's closing markup printed
   * even when loading data fails, and the outer handlers deal with everything else.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter _jspx_out = null;
    java.lang.Object page = this;
    Object pageConfig = null;


    // Runs before the page context exists, so it relies only on the servlet config.
    setBooleanIgnoreException();

    try {
      // Lazily loads the markup table on the first request served.
      if( !_jspx_inited ) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // Later blocks switch the content type to UTF-8 and set no-cache headers; those changes
      // reach the client only if the response is still uncommitted at that point.
      response.setContentType("text/html;charset=Cp1252");
      // No session is requested, output is buffered in 8192 characters, and the buffer
      // auto-flushes when full.
      pageContext = _jspxFactory.getPageContext(this, request, response, fHeader, false, 8192, true);

pageConfig = pageContext.getServletContext();
pageContext.getServletConfig();

      JspWriter out = pageContext.getOut();
      _jspx_out = out;
out.print( _jspx_html_data[0]);
out.print( _jspx_html_data[1]);
out.print( _jspx_html_data[2]);
out.print( _jspx_html_data[3]);
out.print( _jspx_html_data[4]);
out.print( _jspx_html_data[5]);
out.print( _jspx_html_data[6]);
out.print( _jspx_html_data[7]);
out.print( _jspx_html_data[8]);
out.print( _jspx_html_data[9]);
out.print( _jspx_html_data[10]);
out.print( _jspx_html_data[11]);
out.print( _jspx_html_data[12]);
out.print( _jspx_html_data[13]);
out.print( _jspx_html_data[14]);
out.print( _jspx_html_data[15]);
out.print( _jspx_html_data[16]);
out.print( _jspx_html_data[17]);
out.print( _jspx_html_data[18]);
out.print( _jspx_html_data[19]);
out.print( _jspx_html_data[20]);
out.print( _jspx_html_data[21]);
{ response.setContentType("text/html;charset=UTF-8"); }
out.print( _jspx_html_data[22]);
{ response.setHeader("Pragma", "No-cache"); }
out.print( _jspx_html_data[23]);
{ response.setDateHeader("Expires", 0); }
out.print( _jspx_html_data[24]);
{ response.setHeader("Cache-Control", "no-cache"); }
out.print( _jspx_html_data[25]);
out.print( _jspx_html_data[26]);
out.print( _jspx_html_data[27]);
out.print( _jspx_html_data[28]);
out.print( _jspx_html_data[29]);
out.print( _jspx_html_data[30]);
out.print( CurrencyFormatGenerator.getJSObjects() );
out.print( _jspx_html_data[31]);
out.print( _jspx_html_data[32]);
out.print( _jspx_html_data[33]);
// Exceptions raised while building the page body go to the handler at the end of this block, after
// which the closing chunks still print.
try { {

    // A CommandContext request attribute is required; without it getLocale throws and the inner
    // catch takes over.
    com.ibm.commerce.command.CommandContext cmdContext=(com.ibm.commerce.command.CommandContext) request.getAttribute("CommandContext");
    Locale jLocale = cmdContext.getLocale();
    // Localized message table; each later get by key returns null when a key is absent.
    Hashtable rtnNLS = (Hashtable)com.ibm.commerce.tools.util.ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);

    String cssFile = UIUtil.getCSSFile(jLocale);

    String pageTitle = (String)rtnNLS.get("returnItemsPageTitle");

out.print( _jspx_html_data[34]);
out.print( cssFile );
out.print( _jspx_html_data[35]);
out.print( UIUtil.toHTML(pageTitle) );
out.print( _jspx_html_data[36]);

    String storeId = cmdContext.getStoreId().toString();
    String langId = cmdContext.getLanguageId().toString();
    String localeName = cmdContext.getLocale().toString();

    JSPHelper jspHelper = new JSPHelper(request);
    String returnId = jspHelper.getParameter("returnId");
    // A missing or empty returnId becomes "0", which means no items are loaded and the table shows
    // the empty-list message.
    if (returnId == null || returnId.equals("")) returnId = "0";
    String orderByStr = jspHelper.getParameter("orderby");
    if (orderByStr == null) { orderByStr = ""; }

    // init store account bean for monetary formatting
    StoreDataBean storeDB = new StoreDataBean();
    storeDB.setStoreId(storeId);
    // Activation fills the store bean; the cast then reads its store entity id, used below as a
    // number.
    com.ibm.commerce.beans.DataBeanManager.activate(storeDB, request);
    String storeEntityId = ( (StoreAccessBean)storeDB).getStoreEntityId();


    // Get selectable reasons for return for this account
    ReturnReasonDataBean returnReasonsDB = new ReturnReasonDataBean();
    ReturnReasonAccessBean rribeans = (ReturnReasonAccessBean)returnReasonsDB;
    // The store entity id is parsed as an Integer and passed as both arguments; a non-numeric id
    // throws into the inner catch.
    Enumeration reasons = rribeans.findByStoreentIdsForCustomer(new Integer(storeEntityId), new Integer(storeEntityId));
    Vector reasonsVector = new Vector();
    while(reasons.hasMoreElements()){
      reasonsVector.addElement((ReturnReasonAccessBean)reasons.nextElement());
    }
    // Copied into an array because the reasons are scanned once for every item row.
    ReturnReasonAccessBean[] returnReasonList = new ReturnReasonAccessBean [reasonsVector.size()];
    reasonsVector.copyInto(returnReasonList);

    // Included below after the return id and messages are placed in the request.
    String itemFinishHdl= "/tools/returns/ReturnFinishHandler.jsp";



    RMAItemAccessBean newItems[] = null;
    RMAItemListDataBean rmaItemListDB = null;
    RMAItemComponentAccessBean newComponents[] = null;
    RMAItemComponentListDataBean rmaItemComponentListDB = null;

    String currency = "", formattedTotalCreditOpen = "";
			// Remains zero, with empty currency and currency label, when no return id is given or
			// the return has no items.
			BigDecimal totalCreditOpen = new BigDecimal(0);
			String currencyToDisplay = "";
			String needToUpdateReturnItemInventory = "false";
			if (!returnId.equals("0")) {
				rmaItemListDB = new RMAItemListDataBean();
				rmaItemListDB.setRmaId(returnId);
				com.ibm.commerce.beans.DataBeanManager.activate(rmaItemListDB,
						request);

			newItems = rmaItemListDB.getRMAItemList();

				if (newItems != null && newItems.length > 0) {
					for (int i = 0; i < newItems.length; i++) {
						// Adds credit, adjustment credit and adjustment of each item; for example
						// items of 10.00+0+(-2.00) and 5.00+1.00+0 give 14.00.
						totalCreditOpen = totalCreditOpen
								.add(newItems[i].getCreditAmountInEJBType())
								.add(newItems[i].getAdjustmentCreditInEJBType())
								.add(
										newItems[i]
												.getAdjustmentInEJBType());
						// Any single item with a non-empty order item id sets the flag, which is
						// written into the page script below.
						if (newItems[i].getOrderItemsId() != null
							&& !newItems[i].getOrderItemsId().equals("")) {
						needToUpdateReturnItemInventory = "true";
					}
					}
					// The first item's currency is used to format every amount on the page and is
					// shown in brackets beside the total.
					currencyToDisplay = "["
							+ newItems[0].getCurrency() + "]";
					currency = newItems[0].getCurrency();
				}
			}

    		formattedTotalCreditOpen = getFormattedAmount(totalCreditOpen, currency,new Integer(langId), storeId);

out.print( _jspx_html_data[37]);
	// Set before the include so the included handler can read them.
	request.setAttribute("returnId", returnId);
	request.setAttribute("returnsNLS", rtnNLS);
out.print( _jspx_html_data[38]);
	String qryStringToForward = "";
// Flushing first keeps earlier output ahead of the included page's output.
out.flush(); pageContext.include(itemFinishHdl + qryStringToForward);
out.print( _jspx_html_data[39]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("inUseWarning")) );
out.print( _jspx_html_data[40]);
out.print( storeId);
out.print( _jspx_html_data[41]);
out.print( langId);
out.print( _jspx_html_data[42]);
out.print( needToUpdateReturnItemInventory);
out.print( _jspx_html_data[43]);
// Writes the item count into the page, or an alternative chunk when no item list was loaded.
if (newItems != null) { 
out.print( _jspx_html_data[44]);
out.print( newItems.length );
out.print( _jspx_html_data[45]);
 } else { 
out.print( _jspx_html_data[46]);
 }
out.print( _jspx_html_data[47]);
out.print( UIUtil.toJavaScript(returnId));
out.print( _jspx_html_data[48]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("noOrderItemsInReturn")) );
out.print( _jspx_html_data[49]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("returnNeedAtLeastOneItemMsg")) );
out.print( _jspx_html_data[50]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("addProductBCT")) );
out.print( _jspx_html_data[51]);
out.print( UIUtil.toJavaScript("TODO") );
out.print( _jspx_html_data[52]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("reasonForReturnDialogTitle")) );
out.print( _jspx_html_data[53]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("reasonForReturnDialogTitle")) );
out.print( _jspx_html_data[54]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("addProductDialogRemoveConfirm")) );
out.print( _jspx_html_data[55]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("noItemsSelected")) );
out.print( _jspx_html_data[56]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("noChange")) );
out.print( _jspx_html_data[57]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("noChange")) );
out.print( _jspx_html_data[58]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("returnItemNotAKit")) );
out.print( _jspx_html_data[59]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("returnItemKitDetailsDialogTitle")) );
out.print( _jspx_html_data[60]);
out.print( UIUtil.toJavaScript("TODO") );
out.print( _jspx_html_data[61]);
out.print( langId);
out.print( _jspx_html_data[62]);
out.print( langId);
out.print( _jspx_html_data[63]);
out.print( langId);
out.print( _jspx_html_data[64]);
out.print( langId);
out.print( _jspx_html_data[65]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("ProductsInvalidQuantityMsg")) );
out.print( _jspx_html_data[66]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("ProductsQuantityMustBeGreaterMsg")) );
out.print( _jspx_html_data[67]);
out.print( langId);
out.print( _jspx_html_data[68]);
out.print( currency);
out.print( _jspx_html_data[69]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("ProductsInvalidAmountMsg")) );
out.print( _jspx_html_data[70]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("ProductsAmountMustBeGreaterMsg")) );
out.print( _jspx_html_data[71]);
out.print( UIUtil.toJavaScript((String)rtnNLS.get("ProductsCreditAmountIsZeroMsg")) );
out.print( _jspx_html_data[72]);

// Row style selector alternating between 1 and 2, toggled after each item row.
int rowselect = 1;

out.print( _jspx_html_data[73]);
out.print( UIUtil.toHTML((String)rtnNLS.get("refundAmount")) );
out.print( _jspx_html_data[74]);
out.print( currencyToDisplay);
out.print( _jspx_html_data[75]);
out.print( formattedTotalCreditOpen);
out.print( _jspx_html_data[76]);
out.print( UIUtil.toHTML((String)rtnNLS.get("update").toString()) );
out.print( _jspx_html_data[77]);
out.print( comm.startDlistTable(UIUtil.toJavaScript((String)rtnNLS.get("orderItemListTableSummary"))));
out.print( _jspx_html_data[78]);
out.print( comm.startDlistRowHeading());
out.print( _jspx_html_data[79]);
out.print( comm.addDlistCheckHeading());
out.print( _jspx_html_data[80]);
out.print( comm.addDlistColumnHeading((String)rtnNLS.get("itemName"),null,false,"200"));
out.print( _jspx_html_data[81]);
out.print( comm.addDlistColumnHeading((String)rtnNLS.get("sku"),null,false,"100"));
out.print( _jspx_html_data[82]);
out.print( comm.addDlistColumnHeading((String)rtnNLS.get("quantityReturned"),null, false,"100"));
out.print( _jspx_html_data[83]);
out.print( comm.addDlistColumnHeading((String)rtnNLS.get("returnToWareHouse"),null, false,"100"));
out.print( _jspx_html_data[84]);
out.print( comm.addDlistColumnHeading((String)rtnNLS.get("reasonForReturn"),null, false,"150"));
out.print( _jspx_html_data[85]);
out.print( comm.addDlistColumnHeading((String)rtnNLS.get("itemCreditAmount"),null, false,"100"));
out.print( _jspx_html_data[86]);
out.print( comm.addDlistColumnHeading((String)rtnNLS.get("itemCreditAdjustment"),null, false,"100"));
out.print( _jspx_html_data[87]);
out.print( comm.addDlistColumnHeading((String)rtnNLS.get("itemCreditBeforeTax"),null, false,"100"));
out.print( _jspx_html_data[88]);
out.print( comm.endDlistRow());
out.print( _jspx_html_data[89]);
// Rows are written only for a real return whose item list was loaded.
if (returnId.equals("0") || newItems == null) {
	// display nothing
 } else { 

    for (int i = 0; i < newItems.length; i++) { 

		// The item's component list decides below whether the item is a kit.
		rmaItemComponentListDB = new RMAItemComponentListDataBean();
		rmaItemComponentListDB.setRmaItemId(newItems[i].getRmaItemId());
		com.ibm.commerce.beans.DataBeanManager.activate(rmaItemComponentListDB, request);	

		newComponents = rmaItemComponentListDB.getRMAItemComponentList();
		
		CatalogEntryDataBean catalogDB = new CatalogEntryDataBean();
        CatalogEntryAccessBean catalogBean = (CatalogEntryAccessBean)catalogDB;

		// Loads the catalog entry, then its description by reference number in the request
		// language, then the item's return reason by id.
		catalogDB.setCatalogEntryID(newItems[i].getCatalogEntryId());
		com.ibm.commerce.beans.DataBeanManager.activate(catalogDB, request);	

		CatalogEntryDescriptionDataBean catalogDescDB = new CatalogEntryDescriptionDataBean();
		CatalogEntryDescriptionAccessBean catalogDescBean = (CatalogEntryDescriptionAccessBean)catalogDescDB;
		catalogDescDB.setItemRefNum(catalogBean.getCatalogEntryReferenceNumber());
		catalogDescBean.setInitKey_language_id(langId);
		com.ibm.commerce.beans.DataBeanManager.activate(catalogDescDB, request);
		
		ReturnReasonDataBean myReturnReasonDatabean = new ReturnReasonDataBean();
        ReturnReasonAccessBean myReturnReasonBean = (ReturnReasonAccessBean)myReturnReasonDatabean;
		myReturnReasonDatabean.setDataBeanKeyRtnReasonId(newItems[i].getRtnReasonId());
		com.ibm.commerce.beans.DataBeanManager.activate(myReturnReasonDatabean, request);
                   		
		String	catentDescName = (String)catalogDescBean.getName();
		// An absent description name shows as an empty cell.
		if (catentDescName == null) {
			catentDescName = "";
		}

		String catentSku = catalogDB.getPartNumber();

out.print( _jspx_html_data[90]);
out.print( comm.startDlistRow(rowselect));
out.print( _jspx_html_data[91]);
out.print( comm.addDlistCheck(newItems[i].getRmaItemId().toString(),"parent.setChecked()"));
out.print( _jspx_html_data[92]);
out.print( comm.addDlistColumn(catentDescName,"none"));
out.print( _jspx_html_data[93]);
out.print( comm.addDlistColumn(catentSku,"none"));
out.print( _jspx_html_data[94]);
// Field names append the RMA item id, for example returnQuantity1001 for item 1001, and onChange
// passes the same id and field name to the page script; the other editable columns follow this
// scheme.
out.print( comm.addDlistColumn("<input type=\"text\" size=\"6\" name=\"returnQuantity"+newItems[i].getRmaItemId()+"\""+ 
			" value=\""+newItems[i].getQuantity()+"\""+
			" onChange=\"setAnyChange();addToUpdate("+newItems[i].getRmaItemId()+",'returnQuantity');\""+
			" >", "none"));
out.print( _jspx_html_data[95]);
out.print( newItems[i].getRmaItemId() );
out.print( _jspx_html_data[96]);
out.print( newItems[i].getQuantity() );
out.print( _jspx_html_data[97]);
out.print( langId );
out.print( _jspx_html_data[98]);

									String yesSelected="";
									String noSelected="";
									String warehouseNoValue="";
									
									// an item with more than one component is a kit
									boolean isAKIT = false;
									// More than one component marks a kit; otherwise the first
									// component is read, so an empty component list throws at that
									// read and the inner catch ends the rows.
									if (newComponents.length > 1){
										isAKIT = true;
									}
									if (isAKIT) {
								
out.print( _jspx_html_data[99]);
// A kit gets a hidden seeKitDetails value and a label instead of a selectable warehouse choice.
out.print( comm.addDlistColumn("<input type=\"hidden\" name=\"returnToWarehouse"+newItems[i].getRmaItemId()+"\" value=\"seeKitDetails\">"+
			 UIUtil.toJavaScript((String)rtnNLS.get("seeKitDetails")), "none"));
out.print( _jspx_html_data[100]);
} else { 
										// Code Y selects Yes with No valued N; N selects No valued
										// N; S selects No with an empty value; any other code
										// selects neither, leaving No valued "".
										if (newComponents[0].getShouldReceive().equals("Y")) {
											warehouseNoValue = "N";
											yesSelected="SELECTED ";
										}
										else if (newComponents[0].getShouldReceive().equals("N")) {
											warehouseNoValue = "N";
											noSelected="SELECTED ";		
										}
										else if (newComponents[0].getShouldReceive().equals("S")) {
											warehouseNoValue = "";
											noSelected="SELECTED ";		
										}

										
out.print( _jspx_html_data[101]);
out.print( comm.addDlistColumn("<select name=\"returnToWarehouse"+newItems[i].getRmaItemId()+"\""+
			" onChange=\"setAnyChange();addToUpdate("+newItems[i].getRmaItemId()+",'returnToWarehouse');\""+
			"><option "+yesSelected+"value=\"Y\">"+UIUtil.toJavaScript((String)rtnNLS.get("returnToWarehouseYes"))+"</option>"+
			"<option "+noSelected+"value=\""+warehouseNoValue+"\">"+UIUtil.toJavaScript((String)rtnNLS.get("returnToWarehouseNo"))+"</option>", "none"));
out.print( _jspx_html_data[102]);
}
out.print( _jspx_html_data[103]);

			String returnReasonCode = "";
			// Builds one option per store reason, each labelled and valued by its code, marking
			// SELECTED every reason whose code equals the item's reason code.
			for ( int j = 0; j < returnReasonList.length; j++){
				String selected = "";
				if (returnReasonList[j].getCode().equals(myReturnReasonBean.getCode())) {
					selected = "SELECTED";
			
				}
				returnReasonCode += "<option "+selected+" value=\""+ returnReasonList[j].getCode() +"\">"+ returnReasonList[j].getCode() +"</option>";
										
			}
			

out.print( _jspx_html_data[104]);
out.print( comm.addDlistColumn("<select name=\"reasonForReturnCode"+newItems[i].getRmaItemId()+"\""+
			" onChange=\"setAnyChange();addToUpdate("+newItems[i].getRmaItemId()+",'reasonForReturnCode');\""+
			">"+returnReasonCode, "none"));
out.print( _jspx_html_data[105]);
// Before-adjustment credit is credit plus adjustment credit; for credit 10.00, adjustment credit
// 1.00 and adjustment -2.00 this gives 11.00, and the after-adjustment column shows 9.00.
BigDecimal itemAmtBeforeAdjustments = newItems[i].getCreditAmountInEJBType().add(newItems[i].getAdjustmentCreditInEJBType());
			String formattedItemAmtBeforeAdjustments = getFormattedAmount(itemAmtBeforeAdjustments,
					currency, new Integer(langId), storeId);

out.print( _jspx_html_data[106]);
out.print( comm.addDlistColumn(formattedItemAmtBeforeAdjustments, "none"));
out.print( _jspx_html_data[107]);
// The adjustment field holds the raw BigDecimal text rather than the formatted amount, so the user
// edits a plain number.
out.print( comm.addDlistColumn("<input type=\"text\" size=\"6\" name=\"creditAdjustment"+newItems[i].getRmaItemId()+"\""+ 
			" value=\""+newItems[i].getAdjustmentInEJBType()+"\""+
			" onChange=\"setAnyChange();addToUpdate("+newItems[i].getRmaItemId()+",'creditAdjustment');\""+
			" >", "none"));
out.print( _jspx_html_data[108]);
out.print( newItems[i].getRmaItemId() );
out.print( _jspx_html_data[109]);
out.print( newItems[i].getAdjustmentInEJBType() );
out.print( _jspx_html_data[110]);
out.print( newItems[i].getCurrency() );
out.print( _jspx_html_data[111]);
out.print( langId );
out.print( _jspx_html_data[112]);
String formattedItemAmtAfterAdjustments = getFormattedAmount(itemAmtBeforeAdjustments.add(newItems[i]
					.getAdjustmentInEJBType()), currency,new Integer(langId), storeId);

out.print( _jspx_html_data[113]);
out.print( comm.addDlistColumn(formattedItemAmtAfterAdjustments, "none"));
out.print( _jspx_html_data[114]);
out.print( comm.endDlistRow());
out.print( _jspx_html_data[115]);

// Alternates the row style for the next item.
if (rowselect == 1) rowselect = 2;
else rowselect = 1;

	} // for items list
}

// Also reached when returnId is "0", since newItems is then still null.
if (newItems == null || newItems.length < 1) {
out.print( _jspx_html_data[116]);
out.print( UIUtil.toHTML((String)rtnNLS.get("noReturnItemsToList")));
out.print( _jspx_html_data[117]);
}
} } catch (Exception exception) {
   // After the handler writes its output, execution continues to the closing table markup.
   com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, exception);
} 
out.print( _jspx_html_data[118]);
out.print( comm.endDlistTable());
out.print( _jspx_html_data[119]);
} catch( Exception e ) {
        // Discards buffered partial output when possible before passing the error to the page
        // context.
        if (_jspx_out != null && _jspx_out.getBufferSize() != 0)
          _jspx_out.clearBuffer();
        // Without a page context the error can only be rethrown as a ServletException.
        if (pageContext == null) throw new ServletException(e);
        pageContext.handlePageException(e);
      } catch (java.lang.Throwable t) {
        if (_jspx_out != null && _jspx_out.getBufferSize() != 0)
          _jspx_out.clearBuffer();
        if (pageContext == null) throw new ServletException(t);
        // Non-exception throwables are rewrapped keeping only their message.
        pageContext.handlePageException(new Exception(t.getMessage()));
      }
      finally {
        // Always flushes output and returns the page context to the factory, whether or not an
        // error occurred.
        if (_jspx_out != null) _jspx_out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
    }


    /**
     * Reads jsp.repeatTag.ignoreException on the first call only; an absent value or anything
     * other than "true" in any case leaves throwException true.
     */
    private void setBooleanIgnoreException() {
	if (checkedAttributeIgnoreException) return;

	checkedAttributeIgnoreException = true;

	String attValue = getServletConfig().getInitParameter(
			"jsp.repeatTag.ignoreException");
	if (attValue != null) {
		if (attValue.toLowerCase().equals("true")) {
			throwException = false;
		}
	}
   }
}
