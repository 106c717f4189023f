/*
 * Renders an HTML summary dialog for one RFQ, chosen by the rfqid request parameter, with sections
 * for general info, duration, products, and terms and conditions. Static markup comes from a
 * char[][] table that _jspx_init loads once from a serialized classpath resource. _jspService
 * prints that table by index, interleaved with dynamic values. It takes locale, language and store
 * from the CommandContext request attribute, activates an RFQDataBean and an RFQProdListBean, and
 * populates an OrderCommentList. It then formats prices, quantities and dates for the locale and
 * writes both tables through the comm helpers, with row styles alternating between 1 and 2. Any
 * failure clears the buffered output and is passed to the page context's error handling.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.OrderCommentData;
import com.ibm.commerce.utf.beans.OrderCommentList;
import com.ibm.commerce.utf.beans.RFQDataBean;
import com.ibm.commerce.utf.beans.RFQProdDataBean;
import com.ibm.commerce.utf.beans.RFQProdListBean;
import com.ibm.commerce.utf.helper.UTFOtherConstants;
import com.ibm.commerce.utf.objects.RFQProdAccessBean;
import com.ibm.commerce.utf.utils.UTFConstants;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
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

public class _utf_0005frfq_0005fsummary_0005fdialog_jsp_0 extends HttpJspBase  {

    public _utf_0005frfq_0005fsummary_0005fdialog_jsp_0( ) {
    }
    /**
     * Static and volatile, so the first request on any thread triggers the table load and later
     * requests see the flag. Concurrent first requests can each run _jspx_init.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Reads exactly one object from the resource and casts it to char[][]. A missing resource
     * yields a null stream, and the ObjectInputStream constructor then throws. That failure, a bad
     * cast, or any read error becomes a JasperException with a fixed message, and the original
     * cause is not attached.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream dis = null;
        try {
          InputStream is = this.getClass().getClassLoader().getResourceAsStream( "tools/utf/_utf_0005frfq_0005fsummary_0005fdialog_jsp_0.dat");
          dis =new ObjectInputStream(is);
          _jspx_html_data = (char[][])dis.readObject();
        } catch(Exception e) {
           throw new JasperException("Unable to open data file");
        }
        finally {
          // Closing runs on both success and failure. A close error is ignored because the table
          // has already been read, or the load has already failed.
          if (dis != null) {
            try {
              dis.close();
            } catch (IOException e) { }
          }
        }
    }

  /**
   * _jspService indexes this table from 0 through 115, so the resource must hold at least 116
   * entries. A shorter table throws inside the try block and ends in the page's exception
   * handlers.
   */
  static char[][]   _jspx_html_data =null;
    static final String fHeader = "";

  /**
   * Guards setBooleanIgnoreException so the servlet init parameter is read only once per class,
   * not on every request.
   */
  static private boolean checkedAttributeIgnoreException = false;
  /**
   * Starts true and becomes false only when the jsp.repeatTag.ignoreException init parameter
   * equals "true", ignoring case.
   */
  static private boolean throwException = true;

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory __jspFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
      // Runs before the try block, so a failure here propagates to the container instead of
      // reaching handlePageException.
      setBooleanIgnoreException();
  try {

    // The data table is loaded before the first print. Every print below dereferences
    // _jspx_html_data.
    if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
    }
      __jspFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments are: no error page URL, no session, an 8192-byte buffer, and autoflush on. The
      // catch blocks rely on that buffer when they call clearBuffer.
      pageContext =__jspFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
        {out.print(_jspx_html_data[0]);}
        {out.print(_jspx_html_data[1]);}
        {out.print(_jspx_html_data[2]);}
        {out.print(_jspx_html_data[3]);}
        {out.print(_jspx_html_data[4]);}
        {out.print(_jspx_html_data[5]);}
        {out.print(_jspx_html_data[6]);}
        {out.print(_jspx_html_data[7]);}
        {out.print(_jspx_html_data[8]);}
        {out.print(_jspx_html_data[9]);}
        {out.print(_jspx_html_data[10]);}
        {out.print(_jspx_html_data[11]);}
        {out.print(_jspx_html_data[12]);}
        {out.print(_jspx_html_data[13]);}
        {out.print(_jspx_html_data[14]);}
        {out.print(_jspx_html_data[15]);}
        {out.print(_jspx_html_data[16]);}
        {out.print(_jspx_html_data[17]);}
        {out.print(_jspx_html_data[18]);}
        {out.print(_jspx_html_data[19]);}
        {out.print(_jspx_html_data[20]);}
        {out.print(_jspx_html_data[21]);}
        {out.print(_jspx_html_data[22]);}
        {out.print(_jspx_html_data[23]);}
        {out.print(_jspx_html_data[24]);}
        {out.print(_jspx_html_data[25]);}
        {out.print(_jspx_html_data[26]);}
        response.setContentType("text/html;charset=UTF-8");
        {out.print(_jspx_html_data[27]);}
        response.setHeader("Pragma","No-cache");
        {out.print(_jspx_html_data[28]);}
        response.setDateHeader("Expires",0);
        {out.print(_jspx_html_data[29]);}
        response.setHeader("Cache-Control","no-cache");
        {out.print(_jspx_html_data[30]);}
        out.print(_jspx_html_data[31]);
        out.print(_jspx_html_data[32]);

 // Get the user's locale
 Locale jLocale = null;
 String errorMsg = "";
 CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext"); 
 // A missing SubmitErrorMessage parameter leaves errorMsg as an empty string rather than null.
 errorMsg=request.getParameter("SubmitErrorMessage");
 if (errorMsg == null) {
     errorMsg = "";
}
 // jLocale stays null when the request carries no CommandContext. The resource lookup, date and
 // number formatters and CSS lookup then receive a null locale.
 if (cmdContext != null) {
        jLocale = cmdContext.getLocale();
    }

 // Maps message keys such as "draft", "name" and "msgnoprods" to localized labels. Every value
 // read from it below is cast to String or printed directly.
 Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);
 String currentLanguageId = cmdContext.getLanguageId().toString();
 Integer currentLanguageIdObj = cmdContext.getLanguageId();
 String currentStoreId = cmdContext.getStoreId().toString();
 // The store row is loaded by id through refreshCopyHelper. Each product row later uses the store
 // to pick its default currency and to format monetary amounts.
 StoreAccessBean theStoreAccessBean = new StoreAccessBean();
 theStoreAccessBean.setInitKey_storeEntityId(currentStoreId);
 theStoreAccessBean.refreshCopyHelper();
 theStoreAccessBean.getMemberId();

        {out.print(_jspx_html_data[33]);}

 if (currentLanguageId == null) {
 		currentLanguageId = "-1";
 }
 
 // rfqid drives the RFQ bean, the product list, the comment list and the product links. In the
 // links it is trimmed and parsed as a long, so a missing or non-numeric value throws once the
 // first product row renders.
 String rfqId     = request.getParameter("rfqid");
 
 // A single counter is shared by the products table and the terms table, so the terms rows
 // continue the 1/2 alternation where the product rows stopped.
 int currentRow               = 1;
 String mandatory             = null;
 // Both start as null. If the first comment has a flag matching neither constant, null is passed
 // to addDlistColumn for that cell.
 String rfqChangeable         = null;   

        {out.print(_jspx_html_data[34]);}

        // Begin UniqueIdBean rfq
        boolean _jspx_specialUniqueIdBean_rfq_newObject = false;
        	RFQDataBean classRFQDataBean = null;
        // Get-or-create in page scope under a lock on the page context. The newObject flag records
        // whether this request created the bean, and only then are request values copied into it.
        synchronized (pageContext) {
	        classRFQDataBean = (RFQDataBean) pageContext.getAttribute("rfq", PageContext.PAGE_SCOPE);
	        if (classRFQDataBean == null) {
				_jspx_specialUniqueIdBean_rfq_newObject = true;
				try {
					classRFQDataBean = (RFQDataBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQDataBean"); 
				} catch (Exception e) {
					throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.RFQDataBean");
				}
				pageContext.setAttribute("rfq", classRFQDataBean, PageContext.PAGE_SCOPE);
			}
        }
        // End UniqueIdBean rfq

        // Begin Set UniqueIdBean rfq
        if (_jspx_specialUniqueIdBean_rfq_newObject == true) {
        	{out.print(_jspx_html_data[35]);}
        	      // Introspection copies request parameters whose names match bean properties.
        	      // rfqId is set afterwards, so the rfqid parameter wins over any request
        	      // parameter named rfqId.
        	      JspRuntimeLibrary.introspect(pageContext.findAttribute("rfq"), request);
        	{out.print(_jspx_html_data[36]);}
        	      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("rfq"), "rfqId", rfqId);
        	{out.print(_jspx_html_data[37]);}
        }
        // End Set UniqueIdBean rfq

        {out.print(_jspx_html_data[38]);}
    	// Activation fills the bean from the store's data. It must come after rfqId is set,
    	// because that id selects the record.
    	DataBeanManager.activate(classRFQDataBean, request);
        {out.print(_jspx_html_data[39]);}
         
 // Get values.         
 String name = UIUtil.toHTML(classRFQDataBean.getName());
 // Each known state code is replaced by its localized label. A code matching no constant is shown
 // as the raw stored value, and a null state throws at equals.
 String state = classRFQDataBean.getState();
 if (state.equals(UTFOtherConstants.EC_STATE_DRAFT.toString())) {
 	    state = (String)utfNLS.get("draft");
 } else if (state.equals(UTFOtherConstants.EC_STATE_ACTIVE.toString())) {
 	    state = (String)utfNLS.get("active");
 } else if (state.equals(UTFOtherConstants.EC_STATE_CANCELED.toString())) {
 	    state = (String)utfNLS.get("canceled");
 } else if (state.equals(UTFOtherConstants.EC_STATE_CLOSED.toString())) {
 	    state = (String)utfNLS.get("closed");
 } else if (state.equals(UTFOtherConstants.EC_STATE_REJECTED.toString())) {
 	    state = (String)utfNLS.get("rejected");
 } else if (state.equals(UTFOtherConstants.EC_STATE_RETRACTED.toString())) {
 	    state = (String)utfNLS.get("retracted");
 } else if (state.equals(UTFOtherConstants.EC_STATE_INEVAL.toString())) {
 	    state = (String)utfNLS.get("inevaluation");
 } else if (state.equals(UTFOtherConstants.EC_STATE_COMPLETED.toString())) {
 	    state = (String)utfNLS.get("complete");
 } else if (state.equals(UTFOtherConstants.EC_STATE_FUTURE.toString())) {
 	    state = (String)utfNLS.get("future");
 }
 
 classRFQDataBean.getStartTime();
 classRFQDataBean.getEndTime();

 String endResult = classRFQDataBean.getEndResult();	
 String endResultLabel;
 
 // Any end result other than the order constant, including unknown codes, is labelled as a
 // contract.
 if (endResult.equals(UTFConstants.EC_UTF_ENDRESULT_ORDER.toString())) {
 	    endResultLabel = (String)utfNLS.get("order");
 } else {
 	    // contract
 	    endResultLabel = (String)utfNLS.get("contract");
}
 
 DateFormat nls_format = null;
 String startTime = null;
 String endTime = null;
 
 // Date and time are formatted separately in SHORT style for the locale and joined with one space.
 // A null timestamp leaves the field empty.
 if (classRFQDataBean.getStartTimeInEJBType() != null) {
   nls_format = DateFormat.getDateInstance(DateFormat.SHORT, jLocale);
   String startDate = nls_format.format(classRFQDataBean.getStartTimeInEJBType());  
   nls_format = DateFormat.getTimeInstance(DateFormat.SHORT, jLocale);
   String startTimeOnly = nls_format.format(classRFQDataBean.getStartTimeInEJBType()); 
   startTime = startDate + " " + startTimeOnly;
} else {
   startTime = "";
}

 if (classRFQDataBean.getEndTimeInEJBType() != null) {
   nls_format = DateFormat.getDateInstance(DateFormat.SHORT, jLocale);
   String endDate = nls_format.format(classRFQDataBean.getEndTimeInEJBType());  
   nls_format = DateFormat.getTimeInstance(DateFormat.SHORT, jLocale);
   String endTimeOnly = nls_format.format(classRFQDataBean.getEndTimeInEJBType());  
   endTime = endDate + " " + endTimeOnly;
} else {
   endTime = "";
}

String formattedShortDesc = "";
try {
  // The description is looked up for the current language id, parsed back to an Integer. Any
  // exception, such as a missing description for that language, yields an empty field instead of
  // failing the page.
  formattedShortDesc = UIUtil.toHTML(classRFQDataBean.getDescription(Integer.valueOf(currentLanguageId)).getShortDescription());
} catch (Exception ex) {
  formattedShortDesc = "";
}

String formattedLongDesc = "";	
try {
 // Same lookup as the short description, with the same empty-string fallback on any exception.
 formattedLongDesc = UIUtil.toHTML(classRFQDataBean.getDescription(Integer.valueOf(currentLanguageId)).getLongDescription());
} catch (Exception ex) {
   formattedLongDesc = "";
}

        {out.print(_jspx_html_data[40]);}
 
        // Begin UniqueIdBean prodList
        boolean _jspx_specialUniqueIdBean_prodList_newObject = false;
        	RFQProdListBean classRFQProdListBean = null;
        synchronized (pageContext) {
	        classRFQProdListBean = (RFQProdListBean) pageContext.getAttribute("prodList", PageContext.PAGE_SCOPE);
	        if (classRFQProdListBean == null) {
				_jspx_specialUniqueIdBean_prodList_newObject = true;
				try {
					classRFQProdListBean = (RFQProdListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQProdListBean"); 
				} catch (Exception e) {
					throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.RFQProdListBean");
				}
				pageContext.setAttribute("prodList", classRFQProdListBean, PageContext.PAGE_SCOPE);
			}
        }
        // End UniqueIdBean prodList

        // Begin Set UniqueIdBean prodList
        if (_jspx_specialUniqueIdBean_prodList_newObject == true) {
        	{out.print(_jspx_html_data[41]);}
        	      JspRuntimeLibrary.introspect(pageContext.findAttribute("prodList"), request);
        	{out.print(_jspx_html_data[42]);}
        }
        // End Set UniqueIdBean prodList

        {out.print(_jspx_html_data[43]);}
			// The list bean is keyed by rfqId before activation, so activate loads only this RFQ's
			// products.
			classRFQProdListBean.setRFQId(rfqId);
    	DataBeanManager.activate(classRFQProdListBean, request);
         
 // getRFQProds is dereferenced right away for its length, so the null check in the loop guard
 // below never changes the outcome.
 RFQProdDataBean[] rfqProdDataBeans = classRFQProdListBean.getRFQProds(); 
 int prodCount = rfqProdDataBeans.length;

        {out.print(_jspx_html_data[44]);}
 
        // Begin UniqueIdBean rfqtc
        boolean _jspx_specialUniqueIdBean_rfqtc_newObject = false;
        	OrderCommentList classOrderCommentList = null;
        synchronized (pageContext) {
	        classOrderCommentList = (OrderCommentList) pageContext.getAttribute("rfqtc", PageContext.PAGE_SCOPE);
	        if (classOrderCommentList == null) {
				_jspx_specialUniqueIdBean_rfqtc_newObject = true;
				try {
					classOrderCommentList = (OrderCommentList) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.OrderCommentList"); 
				} catch (Exception e) {
					throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.OrderCommentList");
				}
				pageContext.setAttribute("rfqtc", classOrderCommentList, PageContext.PAGE_SCOPE);
			}
        }
        // End UniqueIdBean rfqtc

        // Begin Set UniqueIdBean rfqtc
        if (_jspx_specialUniqueIdBean_rfqtc_newObject == true) {
        	{out.print(_jspx_html_data[45]);}
        	      JspRuntimeLibrary.introspect(pageContext.findAttribute("rfqtc"), request);
        	{out.print(_jspx_html_data[46]);}
        }
        // End Set UniqueIdBean rfqtc

        {out.print(_jspx_html_data[47]);}

// Force initialization of the RFQ T&C collection
OrderCommentList rfqtc = new OrderCommentList();
// The table uses this fresh list populated for rfqId, not the page-scope rfqtc bean created above.
// populate must run before getComments is read.
rfqtc.setRfqId(rfqId);
rfqtc.populate();

        {out.print(_jspx_html_data[48]);}
        // Writes the stylesheet reference chosen for the locale into the page head.
        out.print( UIUtil.getCSSFile(jLocale) );
        {out.print(_jspx_html_data[49]);}
        {out.print(_jspx_html_data[50]);}
        {out.print(_jspx_html_data[51]);}
        {out.print(_jspx_html_data[52]);}
        // Emits script objects used for currency formatting on the client side.
        out.print(CurrencyFormatGenerator.getJSObjects());
        {out.print(_jspx_html_data[53]);}
        {out.print(_jspx_html_data[54]);}
        out.print(utfNLS.get("RFQSummTitle"));
        {out.print(_jspx_html_data[55]);}
        out.print(utfNLS.get("rfq_bct_ProductAtt"));
        {out.print(_jspx_html_data[56]);}
        out.print(utfNLS.get("RFQSummTitle"));
        {out.print(_jspx_html_data[57]);}
        out.print(utfNLS.get("generalinfo"));
        {out.print(_jspx_html_data[58]);}
        out.print(utfNLS.get("name"));
        {out.print(_jspx_html_data[59]);}
        out.print(name);
        {out.print(_jspx_html_data[60]);}
        out.print(utfNLS.get("shortDescription"));
        {out.print(_jspx_html_data[61]);}
        out.print(formattedShortDesc);
        {out.print(_jspx_html_data[62]);}
        out.print(utfNLS.get("longDescription"));
        {out.print(_jspx_html_data[63]);}
        out.print(formattedLongDesc);
        {out.print(_jspx_html_data[64]);}
        out.print(utfNLS.get("status"));
        {out.print(_jspx_html_data[65]);}
        out.print(state);
        {out.print(_jspx_html_data[66]);}
        out.print(utfNLS.get("contractororder"));
        {out.print(_jspx_html_data[67]);}
        out.print(endResultLabel);
        {out.print(_jspx_html_data[68]);}
        out.print(utfNLS.get("durationinfo"));
        {out.print(_jspx_html_data[69]);}
        out.print(utfNLS.get("startdate"));
        {out.print(_jspx_html_data[70]);}
        out.print(startTime);
        {out.print(_jspx_html_data[71]);}
        out.print(utfNLS.get("enddate"));
        {out.print(_jspx_html_data[72]);}
        out.print(endTime);
        {out.print(_jspx_html_data[73]);}
        out.print(utfNLS.get("productinfo"));
        {out.print(_jspx_html_data[74]);}
        // The comm helpers emit the table open, heading row, headings with their width
        // percentages, and the row close. The row close must follow the last heading.
        out.print(comm.startDlistTable((String)utfNLS.get("productinfo")));
        {out.print(_jspx_html_data[75]);}
        out.print(comm.startDlistRowHeading());
        {out.print(_jspx_html_data[76]);}
        out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqprodname"),"none", false, "25%"));
        {out.print(_jspx_html_data[77]);}
        out.print(comm.addDlistColumnHeading((String)utfNLS.get("description"),"none", false, "40%"));
        {out.print(_jspx_html_data[78]);}
        out.print(comm.addDlistColumnHeading((String)utfNLS.get("price"),"none", false, "10%"));
        {out.print(_jspx_html_data[79]);}
        out.print(comm.addDlistColumnHeading((String)utfNLS.get("currency"),"none", false, "5%"));
        {out.print(_jspx_html_data[80]);}
        out.print(comm.addDlistColumnHeading((String)utfNLS.get("quantity"),"none", false, "10%"));
        {out.print(_jspx_html_data[81]);}
        out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqunits"),"none", false, "10%"));
        {out.print(_jspx_html_data[82]);}
        out.print(comm.endDlistRow());
        {out.print(_jspx_html_data[83]);}

RFQProdAccessBean currentProduct = null; 
 // Each iteration looks up descriptions and formats one product, then prints one styled row.
 for (int iProd = 0; (rfqProdDataBeans != null && iProd < rfqProdDataBeans.length); iProd++) {
     currentProduct = rfqProdDataBeans[iProd];  
     String productId  = currentProduct.getCatentryId();
     String quantity = currentProduct.getQuantity();
     String price = currentProduct.getPrice();
     currentProduct.getPriceInEJBType();		
     String currency = currentProduct.getCurrency();
     String quantityUnitId = currentProduct.getQtyUnitId(); 

String currencyDescription = "";
QuantityUnitDescriptionAccessBean QUDAB = null;

// Formatting uses the store's default currency for the current language, not the product's own
// currency code, which is printed separately in the currency column.
CurrencyManager cManager = CurrencyManager.getInstance();
String storecurrency     = cManager.getDefaultCurrency( theStoreAccessBean, currentLanguageIdObj);
BigDecimal bdAmt         = new BigDecimal("0");

// Only non-empty, non-negative prices are reformatted. For example, "1234.5" becomes a
// MonetaryAmount of 1234.5 in the store currency and is formatted by store and language rules. A
// negative price stays raw, and a non-numeric string throws NumberFormatException.
if (price != null && !price.equals("")) {
	bdAmt = new BigDecimal(price);
		
	if (bdAmt.doubleValue() >= 0) {
	  MonetaryAmount newMonetaryAmount  = new MonetaryAmount(bdAmt, storecurrency);
	  MonetaryAmount formattedMoneyAmount = cManager.getFormattedMonetaryAmount(newMonetaryAmount, theStoreAccessBean, currentLanguageIdObj);
	  price = formattedMoneyAmount.getFormattedValue();
	}
}	

// A non-empty quantity is parsed as a Double and regrouped for the locale. For example, "1500"
// under an English locale prints as "1,500". NumberFormat keeps at most three fraction digits, so
// "2.12345" prints as "2.123". Negative values stay raw.
if (quantity != null && quantity.length() > 0) {
	Double qtyDbl = Double.valueOf(quantity);
	if (qtyDbl != null && qtyDbl >= 0) {
		NumberFormat nf = NumberFormat.getNumberInstance(jLocale);
  	    quantity = nf.format(qtyDbl);
	}
}

// The catalog entry's name and short description are loaded in the current language by a keyed
// lookup for each product row.
CatalogEntryDescriptionAccessBean catDescBean = null;
catDescBean=new CatalogEntryDescriptionAccessBean ();
catDescBean.setInitKey_catalogEntryReferenceNumber(productId);
catDescBean.setInitKey_language_id(currentLanguageId);
catDescBean.refreshCopyHelper();
String catProductName = catDescBean.getName();
String catDesc = catDescBean.getShortDescription();

// The unit description is fetched only when a quantity unit id is present. Otherwise the units
// column prints an empty string. The value is held in currencyDescription.
if ( (quantityUnitId != null) && !(quantityUnitId.equals("")) ) {
    QUDAB=new QuantityUnitDescriptionAccessBean();
    QUDAB.setInitKey_language_id(currentLanguageId);
    QUDAB.setInitKey_quantityUnitId(quantityUnitId);
    QUDAB.refreshCopyHelper();
    currencyDescription = QUDAB.getDescription();
  }

        {out.print(_jspx_html_data[84]);}out.print(comm.startDlistRow(currentRow));
        {out.print(_jspx_html_data[85]);}out.print(comm.addDlistColumn(catProductName,"#\" onClick=\"goToProduct("+productId+","+Long.parseLong(rfqId.trim())+")\""));
        {out.print(_jspx_html_data[86]);}out.print( comm.addDlistColumn(catDesc, "none") );
        {out.print(_jspx_html_data[87]);}out.print( comm.addDlistColumn(price, "none") );
        {out.print(_jspx_html_data[88]);}out.print( comm.addDlistColumn(currency, "none") );
        {out.print(_jspx_html_data[89]);}out.print( comm.addDlistColumn(quantity, "none") );
        {out.print(_jspx_html_data[90]);}out.print( comm.addDlistColumn(currencyDescription, "none") );
        {out.print(_jspx_html_data[91]);}out.print( comm.endDlistRow() );
        {out.print(_jspx_html_data[92]);}

     // Flips the row style after each printed row: 1 becomes 2 and 2 becomes 1.
     if (currentRow == 1) {
         currentRow = 2;
	} else {
         currentRow = 1;
	}
   }
        {out.print(_jspx_html_data[93]);}out.print( comm.endDlistTable() );
        {out.print(_jspx_html_data[94]);}

 // The empty table is still closed above, and the no-products message is printed after it.
 if (rfqProdDataBeans.length < 1) {
        {out.print(_jspx_html_data[95]);}out.print( utfNLS.get("msgnoprods") ); {out.print(_jspx_html_data[96]);}
 }
        {out.print(_jspx_html_data[97]);}out.print(utfNLS.get("tcinfo"));
        {out.print(_jspx_html_data[98]);}out.print(comm.startDlistTable((String)utfNLS.get("tcinfo")));
        {out.print(_jspx_html_data[99]);}out.print(comm.startDlistRowHeading());
        {out.print(_jspx_html_data[100]);}out.print(comm.addDlistColumnHeading((String)utfNLS.get("mandatory"),"none", false, "15%"));
        {out.print(_jspx_html_data[101]);}out.print(comm.addDlistColumnHeading((String)utfNLS.get("rfqchangeable"),"none", false, "15%"));
        {out.print(_jspx_html_data[102]);}out.print(comm.addDlistColumnHeading((String)utfNLS.get("termsandconditions"),"none", false, "70%"));
        {out.print(_jspx_html_data[103]);}out.print(comm.endDlistRow());
        {out.print(_jspx_html_data[104]);}

// This initial object is replaced on the first iteration. Nothing from it is printed.
OrderCommentData currRFQTC = new OrderCommentData();   
OrderCommentData rfqTCs[] = rfqtc.getComments();
for (int iComment = 0; (iComment < rfqTCs.length); iComment++) {
	    currRFQTC = rfqTCs[iComment];
		String termsAndConditions = UIUtil.toHTML(currRFQTC.getComment());
        // Unknown flag values keep the label of the previous row
        String mandatoryFlag = currRFQTC.getMandatoryFlag();
		// getMandatoryFlag and getChangeableFlag must return non-null values, since equals is
		// called on them directly.
		if (mandatoryFlag.equals(UTFConstants.EC_UTF_MANDATORY.toString())) 
			mandatory = (String)utfNLS.get("yes");
		else if (mandatoryFlag.equals(UTFConstants.EC_UTF_OPTIONAL.toString())) 
			mandatory = (String)utfNLS.get("no");
		String changeableFlag = currRFQTC.getChangeableFlag();
        if (changeableFlag.equals(UTFConstants.EC_UTF_NON_CHANGEABLE.toString())) 
			rfqChangeable = (String)utfNLS.get("no");
		else if (changeableFlag.equals(UTFConstants.EC_UTF_CHANGEABLE.toString())) 
			rfqChangeable = (String)utfNLS.get("yes");

        {out.print(_jspx_html_data[105]);}out.print(comm.startDlistRow(currentRow));
        {out.print(_jspx_html_data[106]);}out.print( comm.addDlistColumn(mandatory, "none") );
        {out.print(_jspx_html_data[107]);}out.print( comm.addDlistColumn(rfqChangeable, "none") );
        {out.print(_jspx_html_data[108]);}out.print( comm.addDlistColumn(termsAndConditions, "none") );
        {out.print(_jspx_html_data[109]);}out.print( comm.endDlistRow() );
        {out.print(_jspx_html_data[110]);}

     // Continues the same alternation used by the product rows.
     if (currentRow == 1) {
         currentRow = 2;
	} else {
         currentRow = 1;
	}
   }
        {out.print(_jspx_html_data[111]);}out.print( comm.endDlistTable() );
        {out.print(_jspx_html_data[112]);}

 // As with products, the closed empty table is followed by a localized no-terms message.
 if (rfqTCs.length < 1) {
        {out.print(_jspx_html_data[113]);}out.print( utfNLS.get("msgnotcs") ); {out.print(_jspx_html_data[114]);}
 }
        {out.print(_jspx_html_data[115]);}
  } catch ( Exception ex ) {
       // Discards any buffered partial dialog so the error output is not mixed with it. If no page
       // context exists yet, the failure is rethrown as a ServletException.
       if ( out != null && out.getBufferSize() != 0 )
         out.clearBuffer(); 
       if ( pageContext == null )
         throw new ServletException( ex.getMessage(), ex );
       pageContext.handlePageException( ex );
    } catch ( Throwable t ) {
       if ( out != null && out.getBufferSize() != 0 )
         out.clearBuffer(); 
       if ( pageContext == null )
         throw new ServletException( t.getMessage(), t );
       // Non-Exception throwables are rewrapped in a plain Exception that carries only the
       // message, so the original type and stack are not passed on.
       pageContext.handlePageException( new Exception( t.getMessage() ) );
    } finally {
      // Runs on every path: it flushes what remains and returns the page context to the factory,
      // if one was obtained.
      if ( out != null )
       out.flush(); 
      if ( __jspFactory != null )
        __jspFactory.releasePageContext(pageContext);
    }
  }
    /**
     * Reads jsp.repeatTag.ignoreException from the servlet config only on the first call. An
     * absent parameter, or any value other than "true" (ignoring case), leaves throwException
     * true.
     */
    private void setBooleanIgnoreException(){
      if(checkedAttributeIgnoreException)
        return;
      else
        checkedAttributeIgnoreException = true;
      String val = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if(val!=null)
       if(val.toLowerCase().equals("true"))
         throwException = false;
    }
}
