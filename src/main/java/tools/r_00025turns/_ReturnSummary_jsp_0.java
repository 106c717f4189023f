/*
 * Renders an HTML summary page for one product return, chosen by the returnId request parameter.
 * Static markup fragments are loaded once from a serialized char[][] resource and printed in fixed
 * index order, mixed with localized labels from the returns resource table and values read from an
 * activated CSRReturnSummaryDataBean. The bean acts as a cursor: each next() call moves its
 * per-item getters to the following returned item, so the item loop calls it once per row. Store
 * type decides whether contract and organization rows appear, the should-receive flags decide
 * whether a warehouse address is shown, and the total credit decides whether payment details are
 * listed.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.optools.returns.beans.CSRReturnSummaryDataBean;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.tools.xml.XMLUtil;

import java.math.BigDecimal;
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

public class _ReturnSummary_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

	/**
	 * Markup fragments in output order, shared by every instance and null until _jspx_init runs;
	 * the service method reads indices 0 through 112, so the loaded array needs at least 113
	 * entries.
	 */
	static char[][]	_jspx_html_data;
	static final String fHeader = "";  


  /**
   * Loads the whole fragment table by Java deserialization from a classpath resource beside this
   * class; any exception while opening, reading or casting becomes a JasperException with a fixed
   * message.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
	     java.io.ObjectInputStream in = null;
	     int _jspx_last = 0;
	     try {
	       // The resource path mirrors this class's package and name, so renaming or moving the
	       // class means renaming the resource too.
	       java.io.InputStream _jspx_is= this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnSummary_jsp_0.dat");
	       in = new java.io.ObjectInputStream(_jspx_is);
	       // The serialized object must be exactly a char[][], otherwise the cast throws and is
	       // reported as the fixed message below.
	       _jspx_html_data = (char[][]) in.readObject();
	     }
	     catch( Exception e ) {
	       throw new org.apache.jasper.JasperException( "Unable to open data file");
	     }
	     finally {
	       // in stays null when opening failed, so the close is skipped; an error while closing is
	       // ignored because the table is already loaded.
	       if( in!=null )
		 try { in.close(); } catch( java.io.IOException e) {}
	     }
   }
   /**
    * Set only after a successful load; volatile so other request threads see it. Two first
    * requests at once may both load the table, and the later assignment replaces the earlier one.
    */
   private static volatile boolean _jspx_inited = false;

  /**
   * Makes setBooleanIgnoreException read the init parameter once per class rather than once per
   * request.
   */
  private static boolean checkedAttributeIgnoreException;
  /**
   * Starts true and is cleared when the init parameter jsp.repeatTag.ignoreException equals "true"
   * in any letter case.
   */
  private static boolean throwException = true; 

  /**
   * Sets up the page context, prints fragments and dynamic values in index order, and routes
   * exceptions to the page context; output must stay in this order because each fragment closes
   * markup opened by the one before it.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response ) throws java.io.IOException, ServletException {


    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    // Runs before the try block, so it happens ahead of fragment loading and page setup.
    setBooleanIgnoreException();
    try {

      if( !_jspx_inited ) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page URL, no session, an 8192-byte buffer and autoflush on.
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
  // Replaces the content type set above with UTF-8.
  response.setContentType("text/html;charset=UTF-8");  
 
      out.print( _jspx_html_data[14] );
  response.setHeader("Pragma","No-cache"); 
      out.print( _jspx_html_data[15] );
  // An Expires value of 0 is the epoch, so the page is already expired; together with the two
  // no-cache headers it keeps browsers from reusing a stored copy.
  response.setDateHeader("Expires", 0);  
      out.print( _jspx_html_data[16] );
  response.setHeader("Cache-Control", "no-cache");  
      out.print( _jspx_html_data[17] );
      out.print( _jspx_html_data[18] );
      out.print( _jspx_html_data[19] );
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
      out.print( _jspx_html_data[22] );
      // Inlines the currency formatting script objects before the page body.
      out.print(CurrencyFormatGenerator.getJSObjects());
      out.print( _jspx_html_data[23] );
      out.print( _jspx_html_data[24] );
  // Exceptions in the page logic are shown by ExceptionHandler in this inner catch, after which
  // the final fragment is still printed.
  try
  {
    //variable declarations
		CommandContext cc = (CommandContext)request.getAttribute("CommandContext");
		Locale locale = cc.getLocale();
		// Localized label table; every label below is looked up by key in it.
		Hashtable returnsNLS = (Hashtable)ResourceDirectory.lookup("returns.ReturnsNLS", locale);    
		JSPHelper jspHelper = new JSPHelper(request);
		String language = cc.getLanguageId().toString();

		StoreDataBean myStore = new StoreDataBean();
		myStore.setStoreId( cc.getStoreId().toString() );
		DataBeanManager.activate(myStore, request);
		// True only when the store type is exactly "B2B"; the null check keeps a missing type from
		// throwing.
		boolean isB2B  = (myStore.getStoreType() != null)  && myStore.getStoreType().equals("B2B");
      out.print( _jspx_html_data[25] );
      out.print( UIUtil.getCSSFile(locale) );
      out.print( _jspx_html_data[26] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnTaxUnknown2")) );
      out.print( _jspx_html_data[27] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnTotalCreditUnknown2")) );
      out.print( _jspx_html_data[28] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnSummaryTitle")) );
      out.print( _jspx_html_data[29] );
	// initialize data beans
	String rmaId = jspHelper.getParameter("returnId");
	CSRReturnSummaryDataBean summaryBean = new CSRReturnSummaryDataBean();
	summaryBean.setRmaId(rmaId);
	summaryBean.setCommandContext(cc);
	DataBeanManager.activate(summaryBean, request);
      out.print( _jspx_html_data[30] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnSummaryTitle")) );
      out.print( _jspx_html_data[31] );
		//get order status
		String orderStatus = summaryBean.getOrderStatus();  
		if( orderStatus.equals(new String("PRC")) )
		    	orderStatus   = (String)returnsNLS.get("orderStatusInProcess");
		else if( orderStatus.equals(new String("PND")) )
		    	orderStatus   = (String)returnsNLS.get("orderStatusPending");
		else if( orderStatus.equals(new String("APP")) )
		      orderStatus   = (String)returnsNLS.get("orderStatusApproved");
		else if( orderStatus.equals(new String("EDT")) )
		      orderStatus   = (String)returnsNLS.get("orderStatusBeingEdited");
		else if( orderStatus.equals(new String("CLO")) )
		      orderStatus   = (String)returnsNLS.get("orderStatusClosed");
		else if(orderStatus.equals(new String("CAN")))
		   	orderStatus   = (String)returnsNLS.get("orderStatusCancelled");

      out.print( _jspx_html_data[32] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnConfirmationNumberLabel")) );
      out.print( _jspx_html_data[33] );
      out.print( UIUtil.toHTML(summaryBean.getRmaId()) );
      out.print( _jspx_html_data[34] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("lastUpdatedLabel")) );
      out.print( _jspx_html_data[35] );
      out.print( UIUtil.toHTML(summaryBean.getLastUpdateDate()) );
      out.print( _jspx_html_data[36] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("orderStatusLabel")) );
      out.print( _jspx_html_data[37] );
      out.print( UIUtil.toHTML(orderStatus) );
      out.print( _jspx_html_data[38] );
	// Contract row only for B2B stores; an empty contract name is replaced by the not-available
	// label.
	if(isB2B){   
		String contractName = summaryBean.getContractName();
		if( contractName.equals(""))
		   	contractName   = (String)returnsNLS.get("contractNameNotAvailable");
      out.print( _jspx_html_data[39] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("contractNameLabel")) );
      out.print( _jspx_html_data[40] );
      out.print( UIUtil.toHTML(contractName) );
      out.print( _jspx_html_data[41] );
		}
      out.print( _jspx_html_data[42] );

		String memberLogonId = summaryBean.getMemberLogonId();
		// An empty logon id is shown as the guest label.
		if( memberLogonId.equals(""))
		   	memberLogonId   = (String)returnsNLS.get("orignatorLogonIDIsGuest");

      out.print( _jspx_html_data[43] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("orignatorLogonIDLabel")) );
      out.print( _jspx_html_data[44] );
      out.print( UIUtil.toHTML(memberLogonId) );
      out.print( _jspx_html_data[45] );
	// Organization row only for B2B stores, with the same empty-name fallback as the contract row.
	if(isB2B){
		String organizationName = summaryBean.getOrganizationName();  
		if( organizationName.equals(""))
		   	organizationName   = (String)returnsNLS.get("organizationNameNotAvailable");
      out.print( _jspx_html_data[46] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("organizationNameLabel")) );
      out.print( _jspx_html_data[47] );
      out.print( UIUtil.toHTML(organizationName) );
      out.print( _jspx_html_data[48] );
	}
      out.print( _jspx_html_data[49] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnTable1Summary2")) );
      out.print( _jspx_html_data[50] );
      // Column headers are printed without HTML escaping, so markup in these resource values
      // reaches the page as markup.
      out.print( (String)returnsNLS.get("itemName3") );
      out.print( _jspx_html_data[51] );
      out.print( (String)returnsNLS.get("sku3") );
      out.print( _jspx_html_data[52] );
      out.print( (String)returnsNLS.get("quantityReturned3") );
      out.print( _jspx_html_data[53] );
      out.print( (String)returnsNLS.get("returnToWareHouse3") );
      out.print( _jspx_html_data[54] );
      out.print( (String)returnsNLS.get("reasonForReturn3") );
      out.print( _jspx_html_data[55] );
      out.print( (String)returnsNLS.get("comments3") );
      out.print( _jspx_html_data[56] );
      out.print( (String)returnsNLS.get("creditAmount3") );
      out.print( _jspx_html_data[57] );
      out.print( (String)returnsNLS.get("creditAdjustment3") );
      out.print( _jspx_html_data[58] );
      out.print( (String)returnsNLS.get("refundAmount3") );
      out.print( _jspx_html_data[59] );
	      // getNumTotal is checked on every pass, and each pass reads the bean's current item
	      // before next() advances it.
	      for(int i=0; i<summaryBean.getNumTotal(); i++){
		    	// "Y" maps to the yes label, both "N" and "S" map to the no label, and any other
		    	// value is printed unchanged.
		    	String shouldReceive = summaryBean.getShouldReceive();  
			if( shouldReceive.equals(new String("Y")) )
				 shouldReceive   = (String)returnsNLS.get("returnShouldReceiveYes2");
		      else if( shouldReceive.equals(new String("N")) )
			        shouldReceive   = (String)returnsNLS.get("returnShouldReceiveNo2");
		      else if( shouldReceive.equals(new String("S")) )
			       shouldReceive   = (String)returnsNLS.get("returnShouldReceiveNo2");

      out.print( _jspx_html_data[60] );
       // Alternating row style suffix: i=0 gives 1, i=1 gives 2, i=2 gives 1 again.
       out.print(((i % 2) + 1));
      out.print( _jspx_html_data[61] );
      out.print( UIUtil.toHTML(summaryBean.getName()) );
      out.print( _jspx_html_data[62] );
      out.print( UIUtil.toHTML(summaryBean.getPartNumber()) );
      out.print( _jspx_html_data[63] );
      out.print( summaryBean.getQuantity() );
      out.print( _jspx_html_data[64] );
      out.print( language );
      out.print( _jspx_html_data[65] );
      out.print( UIUtil.toHTML(shouldReceive) );
      out.print( _jspx_html_data[66] );
		// An item with an empty refund amount gets one blank cell spanning five columns in place
		// of reason, comment and the three amount cells.
		if(!summaryBean.getRefundAmount().equals("")){
      out.print( _jspx_html_data[67] );
      out.print( UIUtil.toHTML(summaryBean.getReason()) );
      out.print( _jspx_html_data[68] );
      out.print( UIUtil.toHTML(summaryBean.getItemComment()) );
      out.print( _jspx_html_data[69] );
      // Amounts are printed unescaped, each followed by the currency code and language id between
      // surrounding fragments.
      out.print( summaryBean.getPreAdjAmount() );
      out.print( _jspx_html_data[70] );
      out.print( summaryBean.getCurrency() );
      out.print( _jspx_html_data[71] );
      out.print( language );
      out.print( _jspx_html_data[72] );
      out.print( summaryBean.getAdjAmount() );
      out.print( _jspx_html_data[73] );
      out.print( summaryBean.getCurrency() );
      out.print( _jspx_html_data[74] );
      out.print( language );
      out.print( _jspx_html_data[75] );
      out.print( summaryBean.getRefundAmount() );
      out.print( _jspx_html_data[76] );
      out.print( summaryBean.getCurrency() );
      out.print( _jspx_html_data[77] );
      out.print( language );
      out.print( _jspx_html_data[78] );
	} else{ 
				out.println("<TD CLASS=\"list_info1\" colspan=\"5\"></TD>");
			}
      out.print( _jspx_html_data[79] );
				// Advances the bean to the next item; it must stay the last step in the loop body
				// so each row reads its own item.
				summaryBean.next();
	} 			
      out.print( _jspx_html_data[80] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnTable2Summary2")) );
      out.print( _jspx_html_data[81] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnOtherChargesLabel2")) );
      out.print( _jspx_html_data[82] );
      out.print( summaryBean.getTotalCharges() );
      out.print( _jspx_html_data[83] );
      out.print( summaryBean.getCurrency() );
      out.print( _jspx_html_data[84] );
      out.print( language );
      out.print( _jspx_html_data[85] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("returnTaxLabel2")) );
      out.print( _jspx_html_data[86] );
      out.print( summaryBean.getTotalTaxAmount() );
      out.print( _jspx_html_data[87] );
      out.print( summaryBean.getCurrency() );
      out.print( _jspx_html_data[88] );
      out.print( language );
      out.print( _jspx_html_data[89] );
      // Appends the currency code in brackets to the refund total label, for example a label
      // followed by " [USD]".
      out.print( UIUtil.toHTML(((String)returnsNLS.get("returnRefundTotalLabel2")  + " [" + summaryBean.getCurrency() + "]")) );
      out.print( _jspx_html_data[90] );
      out.print( summaryBean.getTotalCredit() );
      out.print( _jspx_html_data[91] );
      out.print( summaryBean.getCurrency() );
      out.print( _jspx_html_data[92] );
      out.print( language );
      out.print( _jspx_html_data[93] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("warehouseInformationTitle")) );
      out.print( _jspx_html_data[94] );
	// The warehouse address is built only when at least one item should be received back.
	if (summaryBean.isAnyShouldReceive()){

			Hashtable addressFormats =
			    (Hashtable) ResourceDirectory.lookup("returns.addressFormats");
			// Picks the format by locale string, for example "addressFormats.en_US", and falls
			// back to "addressFormats.default" when that lookup returns null.
			Hashtable addressFormat =
			    (Hashtable) XMLUtil.get(addressFormats, "addressFormats."+locale.toString());
			if(addressFormat == null)
			{
				addressFormat =
				    (Hashtable) XMLUtil.get(addressFormats, "addressFormats."+"default");
			}

			String theAddress = "";
			for (int i = 2; i < addressFormat.size(); i++)
			{
				// Each line lists comma-separated element names that pick bean fields or
				// separators.
				String[] elements =
				    Util.tokenize((String) XMLUtil.get(addressFormat,
					"line" + i + ".elements"), ",");
				String line = "";
				for (int j = 0; j < elements.length; j++){

					if (elements[j].equals("firstName"))
					    line += UIUtil.toHTML(summaryBean.getFfmcFirstName());
					else if (elements[j].equals("lastName"))
					    line += UIUtil.toHTML(summaryBean.getFfmcLastName());
					else if (elements[j].equals("address1"))
					    line += UIUtil.toHTML(summaryBean.getFfmcAddress1());
					else if (elements[j].equals("address2"))
					    line += UIUtil.toHTML(summaryBean.getFfmcAddress2());
					else if (elements[j].equals("address3"))
					    line += UIUtil.toHTML(summaryBean.getFfmcAddress3());
					else if (elements[j].equals("city"))
					    line += UIUtil.toHTML(summaryBean.getFfmcCity());
					else if (elements[j].equals("region"))
					    line += UIUtil.toHTML(summaryBean.getFfmcState());
					else if (elements[j].equals("country"))
					    line += UIUtil.toHTML(summaryBean.getFfmcCountry());
					else if (elements[j].equals("postalCode"))
					    line += UIUtil.toHTML(summaryBean.getFfmcZipCode());
					else if (elements[j].equals("space") && !line.equals(""))
					    line += " ";
					else if (elements[j].equals("comma") && !line.equals(""))
					    line += ",";
				}
				// A line that ends up empty gets no <BR>, so missing address fields leave no blank
				// lines.
				if (!line.equals(""))
					line += "<BR>";
				theAddress += line;
			}
			String theName = summaryBean.getFulfillmentCenterName();
      out.print( _jspx_html_data[95] );
      // The name and address go into a JavaScript string here; the address is printed raw below
      // because each field was already HTML-escaped and only <BR> tags were added.
      out.print( UIUtil.toJavaScript(UIUtil.toHTML(theName) + theAddress) );
      out.print( _jspx_html_data[96] );
      out.print( theAddress );
      out.print( _jspx_html_data[97] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("summaryWarehouseUnknown")) );
      out.print( _jspx_html_data[98] );
	}
	else {
		out.println(UIUtil.toHTML((String)returnsNLS.get("summaryNoProductsNeedToBeReturned")));
	}
      out.print( _jspx_html_data[99] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("paymentInformationTitle")) );
      out.print( _jspx_html_data[100] );
		// Holds the total credit amount string, not a payment method id.
		String payMethodId  = summaryBean.getTotalCredit();

		// compareTo ignores scale, so "0.00" counts as zero and shows the not-required message; a
		// non-empty value that is not a number throws NumberFormatException, which the inner catch
		// reports.
		if ( payMethodId.equals("")|| (new BigDecimal(payMethodId)).compareTo(new BigDecimal(0.0))==0 ) {
			//No credit information is needed when the return amount is zero or unknown.
			out.println(UIUtil.toHTML((String)returnsNLS.get("summaryCreditInfoNotRequired")));
		} 
		else {
			String paymentStatus = summaryBean.getPaymentStatus();
			String creditStatus;
			// An empty payment status means credit was not initiated; otherwise the yes label is
			// followed by a space and the status.
			if (paymentStatus.equals("")){
				creditStatus = UIUtil.toHTML((String)returnsNLS.get("creditInitiatedNo"));
			} else {
				creditStatus = UIUtil.toHTML((String)returnsNLS.get("creditInitiatedYes")  + " "  + paymentStatus);
			}

      out.print( _jspx_html_data[101] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("paymentStatusLabel") + " ") );
      out.print( _jspx_html_data[102] );
      // Already escaped when it was built above, so it is printed as is.
      out.print( creditStatus );
      out.print( _jspx_html_data[103] );
			Vector creditInfo = summaryBean.getCreditInfo();
			if(creditInfo == null || creditInfo.size() == 0) { 
				out.println(UIUtil.toHTML((String)returnsNLS.get("summaryPaymentUnknown")));
			}
			else{
				for(int x=0; x<creditInfo.size(); x++){
					// Each element of creditInfo is a Hashtable whose first enumerated value is
					// itself a Hashtable holding LABEL_KEY and VALUE; any other values in it are
					// not read.
					Hashtable  newPayInfo  =(Hashtable) ((Hashtable)creditInfo.elementAt(x)).elements().nextElement();
					String cardType  =(String) newPayInfo.get("LABEL_KEY");
					String cardValue  =(String) newPayInfo.get("VALUE");

      out.print( _jspx_html_data[104] );
      out.print( UIUtil.toJavaScript(cardValue) );
      out.print( _jspx_html_data[105] );
      // LABEL_KEY is used as a key into the localized label table.
      out.print( UIUtil.toHTML((String)returnsNLS.get(cardType) + " ") );
      out.print( _jspx_html_data[106] );
      out.print( UIUtil.toHTML(cardValue) );
      out.print( _jspx_html_data[107] );
				}
			}
		}
      out.print( _jspx_html_data[108] );
      // The return comment is escaped for JavaScript and printed in two places.
      out.print( UIUtil.toJavaScript(summaryBean.getComment()) );
      out.print( _jspx_html_data[109] );
      out.print( UIUtil.toHTML((String)returnsNLS.get("commentsTitle")) );
      out.print( _jspx_html_data[110] );
      out.print( UIUtil.toJavaScript(summaryBean.getComment()) );
      out.print( _jspx_html_data[111] );
  }
  catch(Exception e)
  {
  	ExceptionHandler.displayJspException(request, response, e);
  }
      out.print( _jspx_html_data[112] );
    } catch( Exception _ex ) {
      // Discards buffered output that was not yet flushed before handing the exception to the page
      // context; with autoflush on, content already sent stays sent.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_ex);
      pageContext.handlePageException( _ex );
    } catch( Throwable _t ) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_t);
      // Non-Exception throwables are wrapped in a new Exception carrying only their message.
      pageContext.handlePageException( new Exception(_t.getMessage()) );
    } finally {
      if (out != null)
        out.flush();
      // Releases the page context on every path, including after an exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }


  /**
   * Reads the init parameter once; "TRUE" clears throwException, while "yes", any other value or a
   * missing parameter leaves it true.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException){
        return;
    }
    checkedAttributeIgnoreException = true;

    String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (value!=null && value.toLowerCase().equals("true")){
        throwException = false;
    }
  }
}
