/*
 * Renders an HTML fragment that shows the bid rule of an auction, with the branch chosen by the
 * "autype", "aubdrule" and "editable" request parameters. Static markup chunks are loaded once
 * into a shared array and printed in a fixed order, with dynamic values between them. Store,
 * language and locale come from the request's CommandContext and drive currency formatting, number
 * formatting and localized labels. Edit mode lists the store owner's control rules of the matching
 * kind and details the selected one. View mode activates a single open-cry or sealed-bid rule bean
 * by id and shows its values, plus price ranges for open-cry rules.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.negotiation.beans.ControlRuleListBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.FormattedMonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * Servlet page whose only request entry point is _jspService; the class keeps no per-request state
 * in fields, only the shared markup array and the two static flags.
 */
public class _auc_0005fn_0005fauction_0005fbidrule_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {
	
	private static boolean throwException= true;
	/**
	 * Static guard so the servlet init parameter is read only on the first request, for all
	 * instances of this class.
	 */
	private static boolean checkedAttributeIgnoreException=false;
	
	/**
	 * Reads "jsp.repeatTag.ignoreException" once; only a case-insensitive "true" clears
	 * throwException, and any other value or a missing parameter leaves it true.
	 */
	private void setBooleanIgnoreException(){
         if(checkedAttributeIgnoreException ) return;	
 		 checkedAttributeIgnoreException = true;  		
 		 String value = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		 if(value !=null && value.toLowerCase().equals("true")) 	 
	        throwException = false;		
	}
	
	public _auc_0005fn_0005fauction_0005fbidrule_jsp_0() {
	}

	/**
	 * Escapes the six characters < > & " ' \ as decimal numeric character references and copies
	 * every other character unchanged, so "a<b" becomes "a&#60;b" and a quote becomes "&#34;". A
	 * null input is returned as null.
	 */
	private static String encodeText(String s) {
		if (s == null) return s;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '<' || c == '>' || c == '&' || c == '"' || c == '\'' || c == '\\') {
				sb.append("&#").append((int) c).append(';');
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Set only after _jspx_init returns normally, so a failed load is attempted again on the next
	 * request.
	 */
	private static volatile boolean _jspx_inited = false;

	/**
	 * Deserializes the two-dimensional char array from a resource next to this class on the class
	 * path. Any failure, including a missing resource or a wrong object type, becomes a
	 * JasperException with a fixed message, and the original cause is not attached.
	 */
	public final void _jspx_init() throws org.apache.jasper.JasperException {
	    java.io.ObjectInputStream in = null;
	    try {
	     	java.io.InputStream in2 = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005fauction_0005fbidrule_jsp_0.dat");
	     	in = new java.io.ObjectInputStream(in2);
	    	_jspx_html_data = (char[][])in.readObject();
	    }
	    catch (Exception e){
	    	throw new org.apache.jasper.JasperException("Unable to open data file");
	    }
	    finally {
	    	if (in != null) {
	    		try{
	    			in.close();
	    		} catch (java.io.IOException ex) {}
	    	}
	    }
	}


	/**
	 * Holds the static markup chunks printed by _jspService; it stays null until _jspx_init has
	 * run, and the page uses indexes 0 through 134.
	 */
	static char[][] _jspx_html_data = null;

	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException {

		javax.servlet.jsp.JspFactory _jspxFactory = null;
  		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.ServletContext application = null;
		javax.servlet.ServletConfig config = null;
		javax.servlet.jsp.JspWriter out = null;
		Object page = this;
// Runs before the try block, so an error reading the init parameter is not routed to the page's
// exception handling.
setBooleanIgnoreException();
		try {
			// The chunk array must be loaded before any out.print of a chunk, otherwise indexing
			// the null array fails.
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			// The page later sets a UTF-8 content type before more markup is written, which
			// replaces this one.
			response.setContentType("text/html;charset=Cp1252");
			// No error page URL and no session are requested; output is buffered in 8 KB and
			// flushed automatically when the buffer fills.
			pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();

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
			response.setContentType("text/html;charset=UTF-8");
			out.print( _jspx_html_data[13] );
  // These three headers stop clients and proxies from caching the fragment; an Expires date of 0
  // is the epoch, so the content counts as already expired.
  response.setHeader ("Pragma", "No-cache");
			out.print( _jspx_html_data[14] );
 response.setDateHeader("Expires", 0);
			out.print( _jspx_html_data[15] );
  response.setHeader ("Cache-Control", "no-cache");
			out.print( _jspx_html_data[16] );
			out.print( _jspx_html_data[17] );
			out.print( _jspx_html_data[18] );
	// Defaults used when no CommandContext is on the request: store "0", language "-1", and a null
	// locale.
	Locale	jLocale 		= null;
	String jStoreId		= "0";
	String jLanguageId 	= "-1";
	CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
	if (cmdContext != null)
	{
		jLocale = cmdContext.getLocale();
		jStoreId = cmdContext.getStoreId().toString();
		jLanguageId = cmdContext.getLanguageId().toString();
	}

	// Loads the store record for jStoreId; its member id becomes the owner whose control rules are
	// listed in edit mode.
	StoreAccessBean storeBean = new StoreAccessBean();
	storeBean.setInitKey_storeEntityId(jStoreId);

	storeBean.refreshCopyHelper();

	String jOrganizationId = storeBean.getMemberId();

	CurrencyManager cm = CurrencyManager.getInstance();
	// The language id string is parsed to an int here, so a non-numeric id throws
	// NumberFormatException and ends in the page's exception handling.
	String jCurrency = cm.getDefaultCurrency(storeBean, new Integer(Integer.parseInt(jLanguageId)));

	// Localized label table; a key that is not in it prints as "null" through out.print.
	Hashtable rbNegotiationProperties = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

	String loadingstr = new String("");

	// get the auction type

 	String auctionType = request.getParameter("autype");

 	// get the bid rule id
 	String bidruleid = request.getParameter("aubdrule");

 	// A missing or empty "aubdrule" both become "0", which the branches below treat as "no rule
 	// selected". No default is applied to "autype" or "editable", so a missing one throws
 	// NullPointerException at its first equals call.
 	if (bidruleid == null) {
 		bidruleid = "0";
	} 
	if (bidruleid.equals(loadingstr)) {
		bidruleid = "0";
	
	}


 	// get editable value
 	String editable = request.getParameter("editable");

			out.print( _jspx_html_data[19] );
  
	//****** Accessing a Server Bean through JSP *******//

	ControlRuleListBean bcrList = null;		
	boolean bcrListCreated = false;

// Page scope starts empty for each request, so the bean is created here on every request and then
// stored under "bcrList".
synchronized ( pageContext ) {
if ((bcrList = (com.ibm.commerce.negotiation.beans.ControlRuleListBean)pageContext.getAttribute("bcrList", PageContext.PAGE_SCOPE)) == null) {
	bcrListCreated = true;
	try {
		bcrList = (com.ibm.commerce.negotiation.beans.ControlRuleListBean) java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.ControlRuleListBean");
	} catch (Exception ex) {
	throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.ControlRuleListBean");
	}
	pageContext.setAttribute("bcrList", bcrList, PageContext.PAGE_SCOPE);
	}
}

			// populate a newly created bean from the request parameters
			if (bcrListCreated) {
			out.print( _jspx_html_data[20] );
			// Copies request parameters whose names match bean properties into the new bean.
			JspRuntimeLibrary.introspect(pageContext.findAttribute("bcrList"), request);
			out.print( _jspx_html_data[21] );
			}
			out.print( _jspx_html_data[22] );
			// The owner id must be set before activation, because activation fills the bean's rule
			// list for that owner.
			bcrList.setOwnerId(jOrganizationId);	
			com.ibm.commerce.beans.DataBeanManager.activate(bcrList, request);
  		  	com.ibm.commerce.negotiation.beans.ControlRuleDataBean[] controlrules = bcrList.getControlRules();
 		
			out.print( _jspx_html_data[23] );
out.print(UIUtil.getCSSFile(jLocale));
			out.print( _jspx_html_data[24] );
			out.print( _jspx_html_data[25] );
			out.print( _jspx_html_data[26] );
			out.print( _jspx_html_data[27] );
out.print(CurrencyFormatGenerator.getJSObjects());
			out.print( _jspx_html_data[28] );
 	
		
       			out.print( _jspx_html_data[29] );
			out.print(rbNegotiationProperties.get("AuctBidRule"));
			out.print( _jspx_html_data[30] );
    
   // "O" and "SB" each get a description message; any other type, including "D", gets none at this
   // point.
   if (auctionType.equals("O"))  
    {
			out.print( _jspx_html_data[31] );
			out.print(rbNegotiationProperties.get("openCryRuleDescMessage"));
			out.print( _jspx_html_data[32] );
}	
    else
    if (auctionType.equals("SB"))  
    {
			out.print( _jspx_html_data[33] );
			out.print(rbNegotiationProperties.get("sealedBidRuleDescMessage"));
			out.print( _jspx_html_data[34] );
}
			out.print( _jspx_html_data[35] );
			// Request values are escaped before being echoed into the markup.
			out.print(encodeText(auctionType));
			out.print( _jspx_html_data[36] );
			out.print(encodeText(editable));
			out.print( _jspx_html_data[37] );
  
 // IF THE AUCTION IS OF TYPE DUTCH, THERE ARE NO RULES.
    if (auctionType.equals("D"))   
    { 
			out.print( _jspx_html_data[38] );
			out.print(rbNegotiationProperties.get("NoRuleForDutch"));
			out.print( _jspx_html_data[39] );
 
  } // THE CURRENT AUCTION HAS NO RULE AND THE USER IS IN DISPLAY MODE
	else    
	if  ((bidruleid.equals("0")) && (editable.equals("false")))
	{
			out.print( _jspx_html_data[40] );
			out.print(rbNegotiationProperties.get("msgNoBidRule"));
			out.print( _jspx_html_data[41] );
}
else
if (editable.equals("true")) 

	//*****************************      BID RULES TEMPLATE FOR EDITING MODE     ************************************

	{
			out.print( _jspx_html_data[42] );
			out.print( _jspx_html_data[43] );
			out.print(rbNegotiationProperties.get("BidRuleName"));
			out.print( _jspx_html_data[44] );
 com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean ocb = null;
			  com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean sbb = null;
 			  // These stay null unless the loop finds a rule whose id matches bidruleid;
 			  // priceRanges is filled only for open-cry rules.
 			  String rname = null;
 			  String rdescription = null;
 			  String minval = null;
 			  String minqty = null;
			  com.ibm.commerce.negotiation.beans.NumericRangeDataBean[] priceRanges = null;

 			  // Emits the id and name of each rule whose class matches the auction type and skips
 			  // the rest. When several rules share the selected id, the last one wins the captured
 			  // details.
 			  for (int i = 0; i < controlrules.length ; i++) 
 			  { 	
 			  com.ibm.commerce.negotiation.beans.ControlRuleDataBean rule = controlrules[i] ;
 			  
 			  // CHECK IF IT IS AN OPEN BID
 			  if ((auctionType.equals("O")) && (rule instanceof com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean))   
  
 			   {     

			com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean oc = null;
 			  oc  = (com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean)rule;
			  String ruleid = oc.getId().trim();
 			 				    
			out.print( _jspx_html_data[45] );
out.print(ruleid);
			out.print( _jspx_html_data[46] );
out.print(oc.getRuleName().trim());
			out.print( _jspx_html_data[47] );
   // Ids are trimmed before comparison, so a stored id " 12 " matches aubdrule=12.
   if(bidruleid != null)
 			  if(ruleid.equals(bidruleid))
				{
					rname = oc.getRuleName().trim();
					rdescription = oc.getRuleDesc().trim();
					minval = oc.getMinValue().trim();
	 				minqty = oc.getMinQuant().trim();
  					priceRanges = oc.getPriceRanges();
				}
			} // CHECK IF IT IS A SEALED BID
 			  else if((auctionType.equals("SB")) && (rule instanceof com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean))

 			  {
 			  com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean sc  = (com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean)rule;
			  String ruleid = sc.getId().trim();
				{
					out.print( _jspx_html_data[48] );
out.print(ruleid);
					out.print( _jspx_html_data[49] );
out.print(sc.getRuleName().trim());
					out.print( _jspx_html_data[50] );
  if(bidruleid != null)
 			  if(ruleid.equals(bidruleid))
				{
					rname = sc.getRuleName().trim();
					rdescription = sc.getRuleDesc().trim();
					minval = sc.getMinValue().trim();
	 				minqty = sc.getMinQuant().trim();
		  		}
			} 
 			   
			} // CHECK IF IT IS A SEALED BID
			} // FOR LOOP
		
			out.print( _jspx_html_data[51] );
			out.print(rbNegotiationProperties.get("None"));
			out.print( _jspx_html_data[52] );
 
				   // The details block appears only when a selected rule with a non-empty name was
				   // found; otherwise only the surrounding markup is printed.
				   if(rname !=null && !rname.equals(""))
				   {
						
			out.print( _jspx_html_data[53] );
			out.print(rbNegotiationProperties.get("BidRuleRefNum"));
			out.print( _jspx_html_data[54] );
out.print(encodeText(bidruleid));
			out.print( _jspx_html_data[55] );
			out.print(rbNegotiationProperties.get("BidRuleDesc"));
			out.print( _jspx_html_data[56] );
out.print(rdescription);
			out.print( _jspx_html_data[57] );
  
 	        	// Only a positive minimum value is shown, formatted as money in the store's
 	        	// default currency; "0" or a negative value leaves the field empty. For example,
 	        	// "25.50" becomes a formatted amount such as 25.50 in the store currency. A
 	        	// non-numeric string throws NumberFormatException.
 	        	String formMinValue = "";
				if (minval != null && minval.length() > 0) 
				{	
	    			BigDecimal mV = new BigDecimal(minval);
	    			if (mV.doubleValue() > 0) {
						FormattedMonetaryAmount fm = null;
						fm = cm.getFormattedMonetaryAmount(new MonetaryAmount(mV, jCurrency), storeBean, Integer.valueOf(jLanguageId));
	    				formMinValue = fm.toString();
					}
				}
			out.print( _jspx_html_data[58] );
			out.print(rbNegotiationProperties.get("MinValue"));
			out.print( _jspx_html_data[59] );
out.print(formMinValue);
			out.print( _jspx_html_data[60] );
  
 	        String formMinQuantity = "";
				if (minqty != null && minqty.length() > 0)
				{	
					// The quantity is parsed as a double and truncated toward zero, so "12.9"
					// shows as 12 and "0.5" leaves the field empty. The remaining positive integer
					// is grouped by the locale, so "1500" prints as "1,500" in an English locale.
					Double dval = Double.valueOf(minqty);
	  				Integer mQ = new Integer(dval.intValue());
					if (mQ.intValue()> 0) {
						NumberFormat fmt = NumberFormat.getNumberInstance(jLocale);
						formMinQuantity = fmt.format(mQ);
					}
				}
			out.print( _jspx_html_data[61] );
			out.print(rbNegotiationProperties.get("MinQuantity"));
			out.print( _jspx_html_data[62] );
out.print(formMinQuantity);
			out.print( _jspx_html_data[63] );
  				}
			out.print( _jspx_html_data[64] );
 // PRINT OUT THE SUMMARY FOR THE PRICE RANGE FOR OPEN CRY BIDS
 	if(priceRanges != null )	
	{
			out.print( _jspx_html_data[65] );
			out.print(rbNegotiationProperties.get("summaryText"));
			out.print( _jspx_html_data[66] );
			out.print(rbNegotiationProperties.get("RangeFrom"));
			out.print( _jspx_html_data[67] );
			out.print(rbNegotiationProperties.get("RangeTo"));
			out.print( _jspx_html_data[68] );
			out.print(rbNegotiationProperties.get("Increment"));
			out.print( _jspx_html_data[69] );
  
			for(int a=0;a<priceRanges.length;a++)
			{
				// Each limit is turned into a string and then parsed back into a BigDecimal for
				// formatting.
				String lL =priceRanges[a].getLowerLimit().toString();
				String uL =priceRanges[a].getUpperLimit().toString();
				String inc =priceRanges[a].getIncrement().toString();
			
	
			out.print( _jspx_html_data[70] );
    BigDecimal amount = new BigDecimal(lL);
			com.ibm.commerce.price.utils.FormattedMonetaryAmount fm = cm.getFormattedMonetaryAmount(new com.ibm.commerce.price.utils.MonetaryAmount(amount, jCurrency), storeBean, Integer.valueOf(jLanguageId) );
	
			out.print( _jspx_html_data[71] );
out.print(fm.toString());
			out.print( _jspx_html_data[72] );
   amount = new BigDecimal(uL);
			fm = cm.getFormattedMonetaryAmount(new com.ibm.commerce.price.utils.MonetaryAmount(amount, jCurrency), storeBean, Integer.valueOf(jLanguageId) );
	
			out.print( _jspx_html_data[73] );
out.print(fm.toString());
			out.print( _jspx_html_data[74] );
   amount = new BigDecimal(inc);
			 fm = cm.getFormattedMonetaryAmount(new com.ibm.commerce.price.utils.MonetaryAmount(amount, jCurrency), storeBean, Integer.valueOf(jLanguageId) );
	
			out.print( _jspx_html_data[75] );
out.print(fm.toString());
			out.print( _jspx_html_data[76] );
   
			  } // FOR LOOP
			out.print( _jspx_html_data[77] );
   
		  } // IF PRICE RANGE
			out.print( _jspx_html_data[78] );
			out.print( _jspx_html_data[79] );
 	} // CHECK EF EDITABLE IS True
	else 

	//****************************************** BID RULES TEMPLATE FOR VIEW MODE ********************************************
	{ 
			// View mode: both rule beans are created and given the requested id, but only the one
			// that matches the auction type is activated below.
			out.print( _jspx_html_data[80] );
 
			out.print( _jspx_html_data[81] );
com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean ocb = null;
			boolean ocbCreated = false;
			synchronized ( pageContext ) {
			if ((ocb = (com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean)pageContext.getAttribute("ocb", PageContext.PAGE_SCOPE)) == null) {
				ocbCreated = true;
				try {
					ocb = (com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean) java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean");
				} catch (Exception ex) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean");
				}
				pageContext.setAttribute("ocb", ocb, PageContext.PAGE_SCOPE);
				}
			}

			if (ocbCreated) {
			out.print( _jspx_html_data[82] );
			// The explicit id is set after introspection, so bidruleid replaces any "id" value
			// copied from the request parameters.
			JspRuntimeLibrary.introspect(pageContext.findAttribute("ocb"), request);
			out.print( _jspx_html_data[83] );
			JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("ocb"), "id", bidruleid);
			out.print( _jspx_html_data[84] );
			}
			out.print( _jspx_html_data[85] );
com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean sbb = null;
			boolean sbbCreated = false;
			synchronized ( pageContext ) {
			if ((sbb = (com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean)pageContext.getAttribute("sbb", PageContext.PAGE_SCOPE)) == null) {
				sbbCreated = true;
				try {
					sbb = (com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean) java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean");
				} catch (Exception ex) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean");
				}
				pageContext.setAttribute("sbb", sbb, PageContext.PAGE_SCOPE);
				}
			}

			if (sbbCreated) {
			out.print( _jspx_html_data[86] );
			JspRuntimeLibrary.introspect(pageContext.findAttribute("sbb"), request);
			out.print( _jspx_html_data[87] );
			JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("sbb"), "id", bidruleid);
			out.print( _jspx_html_data[88] );
			}
			out.print( _jspx_html_data[89] );
		
  	        // Declared once for both the open-cry and sealed-bid branches; formMinValue stays
  	        // empty when no positive minimum is found.
  	        String formMinValue = "";
 			String minval = null;
 			  com.ibm.commerce.negotiation.beans.NumericRangeDataBean[] priceRanges = null;

  			String minqty = "";
			out.print( _jspx_html_data[90] );
 
		// Activation loads the open-cry rule for the id set above, and its price ranges then
		// decide whether the summary table is shown.
		if (auctionType.equals("O")) //OPEN BID
		 {
		com.ibm.commerce.beans.DataBeanManager.activate(ocb, request);
		priceRanges = ocb.getPriceRanges();

			out.print( _jspx_html_data[91] );
			out.print(rbNegotiationProperties.get("BidRuleName"));
			out.print( _jspx_html_data[92] );
// Unlike edit mode, the name and description are printed without trimming.
out.print(ocb.getRuleName());
			out.print( _jspx_html_data[93] );
			out.print(rbNegotiationProperties.get("BidRuleRefNum"));
			out.print( _jspx_html_data[94] );
out.print(encodeText(bidruleid));
			out.print( _jspx_html_data[95] );
			out.print(rbNegotiationProperties.get("BidRuleDesc"));
			out.print( _jspx_html_data[96] );
out.print(ocb.getRuleDesc());
			out.print( _jspx_html_data[97] );
 
		// Same positive-only money formatting as in edit mode.
		minval = ocb.getMinValue();
		if (minval != null && minval.length() > 0) 
		{	
	    	BigDecimal mV = new BigDecimal(minval);
	    	if (mV.doubleValue() > 0) {
				FormattedMonetaryAmount fm = null;
				fm = cm.getFormattedMonetaryAmount(new MonetaryAmount(mV, jCurrency), storeBean, Integer.valueOf(jLanguageId));
	    		formMinValue = fm.toString();
			}
		}
			out.print( _jspx_html_data[98] );
			out.print(rbNegotiationProperties.get("MinValue"));
			out.print( _jspx_html_data[99] );
out.print(formMinValue);
			out.print( _jspx_html_data[100] );
 
 	        String formMinQuantity = "";
			// Same truncating, locale-grouped quantity formatting as in edit mode.
			minqty = ocb.getMinQuant();
				if (minqty != null && minqty.length() > 0)
				{	
					Double dval = Double.valueOf(minqty);
	  				Integer mQ = new Integer(dval.intValue());
					if (mQ.intValue()> 0) {
						NumberFormat fmt = NumberFormat.getNumberInstance(jLocale);
						formMinQuantity = fmt.format(mQ);
					}
				}
			out.print( _jspx_html_data[101] );
			out.print(rbNegotiationProperties.get("MinQuantity"));
			out.print( _jspx_html_data[102] );
out.print(formMinQuantity);
			out.print( _jspx_html_data[103] );
  
		// A null price-range array skips the whole summary table; an empty array prints the header
		// row with no data rows.
		if(priceRanges != null )	
		{
			out.print( _jspx_html_data[104] );
			out.print(rbNegotiationProperties.get("summaryText"));
			out.print( _jspx_html_data[105] );
			out.print(rbNegotiationProperties.get("RangeFrom"));
			out.print( _jspx_html_data[106] );
			out.print(rbNegotiationProperties.get("RangeTo"));
			out.print( _jspx_html_data[107] );
			out.print(rbNegotiationProperties.get("Increment"));
			out.print( _jspx_html_data[108] );
 
			for(int a=0;a<priceRanges.length;a++)
			{
				String lL =priceRanges[a].getLowerLimit().toString();
				String uL =priceRanges[a].getUpperLimit().toString();
				String inc =priceRanges[a].getIncrement().toString();
			
	
			out.print( _jspx_html_data[109] );
    BigDecimal amount = new BigDecimal(lL);
			com.ibm.commerce.price.utils.FormattedMonetaryAmount fm = cm.getFormattedMonetaryAmount(new com.ibm.commerce.price.utils.MonetaryAmount(amount, jCurrency), storeBean, Integer.valueOf(jLanguageId) );
	
			out.print( _jspx_html_data[110] );
out.print(fm.toString());
			out.print( _jspx_html_data[111] );
   amount = new BigDecimal(uL);
			fm = cm.getFormattedMonetaryAmount(new com.ibm.commerce.price.utils.MonetaryAmount(amount, jCurrency), storeBean, Integer.valueOf(jLanguageId) );
	
			out.print( _jspx_html_data[112] );
out.print(fm.toString());
			out.print( _jspx_html_data[113] );
   amount = new BigDecimal(inc);
			 fm = cm.getFormattedMonetaryAmount(new com.ibm.commerce.price.utils.MonetaryAmount(amount, jCurrency), storeBean, Integer.valueOf(jLanguageId) );
	
			out.print( _jspx_html_data[114] );
out.print(fm.toString());
			out.print( _jspx_html_data[115] );
  
 		}	
			out.print( _jspx_html_data[116] );
  
	} // IF PRICE RANGE
			out.print( _jspx_html_data[117] );
   
} // IF OPEN BID
		 	else 
			if  (auctionType.equals("SB")) //SEALED BID
    		{

        		
				com.ibm.commerce.beans.DataBeanManager.activate(sbb, request);

			out.print( _jspx_html_data[118] );
			out.print(rbNegotiationProperties.get("BidRuleName"));
			out.print( _jspx_html_data[119] );
out.print(sbb.getRuleName());
			out.print( _jspx_html_data[120] );
			out.print(rbNegotiationProperties.get("BidRuleRefNum"));
			out.print( _jspx_html_data[121] );
out.print(encodeText(bidruleid));
			out.print( _jspx_html_data[122] );
			out.print(rbNegotiationProperties.get("BidRuleDesc"));
			out.print( _jspx_html_data[123] );
out.print(sbb.getRuleDesc());
			out.print( _jspx_html_data[124] );
 
		minval = sbb.getMinValue();

		if (minval != null && minval.length() > 0) 
		{	
	    	BigDecimal mV = new BigDecimal(minval);
	    	if (mV.doubleValue() > 0) {
				FormattedMonetaryAmount fm = null;
				fm = cm.getFormattedMonetaryAmount(new MonetaryAmount(mV, jCurrency), storeBean, Integer.valueOf(jLanguageId));
	    		formMinValue = fm.toString();
			}
		}
			out.print( _jspx_html_data[125] );
			out.print(rbNegotiationProperties.get("MinValue"));
			out.print( _jspx_html_data[126] );
out.print(formMinValue);
			out.print( _jspx_html_data[127] );
 
	
	        String formMinQuantity = "";
			minqty = sbb.getMinQuant();
				if (minqty != null && minqty.length() > 0)
				{	
					Double dval = Double.valueOf(minqty);
	  				Integer mQ = new Integer(dval.intValue());
					if (mQ.intValue()> 0) {
						NumberFormat fmt = NumberFormat.getNumberInstance(jLocale);
						formMinQuantity = fmt.format(mQ);
					}
				}
			out.print( _jspx_html_data[128] );
			out.print(rbNegotiationProperties.get("MinQuantity"));
			out.print( _jspx_html_data[129] );
out.print(formMinQuantity);
			out.print( _jspx_html_data[130] );
 
		} 
			out.print( _jspx_html_data[131] );
 

			out.print( _jspx_html_data[132] );

  } // CHECK EF EDITABLE IS TRUE OR NOT

			// The editable flag is echoed, escaped, into the closing markup for every branch.
			out.print( _jspx_html_data[133] );
			out.print(encodeText(editable));
			out.print( _jspx_html_data[134] );
} catch (Exception ex) {
		if (out != null && out.getBufferSize() != 0)
			out.clearBuffer();
		if (pageContext == null) throw new ServletException(ex);
		pageContext.handlePageException(ex);
	} catch (Throwable ex) {			
		if (out != null && out.getBufferSize() != 0) 
			out.clearBuffer();			
		if (pageContext == null) throw new ServletException(ex);
		pageContext.handlePageException(new Exception(ex.getMessage()));
	} finally {
		// Always flushes whatever is left in the buffer and hands the page context back to the
		// factory, even after an error.
		if (out != null) out.flush();
		if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}


			}
			final static java.lang.String fHeader = "";
	
	
		}
