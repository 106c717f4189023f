/*
 * Renders an HTML summary dialog for one RFQ response, chosen by the request parameter resId.
 * Static page text loaded once into _jspx_html_data is printed chunk by chunk, with dynamic values
 * written between the chunks. The service method loads the response, its RFQ, the store and the
 * store's default currency. It then writes the response name and remarks, the RFQ-level comment
 * pairs and, for each product, its attributes, price, quantity, currency and unit. Failures in the
 * data block are shown in the page through ExceptionHandler; other failures go to the page
 * context's error handling.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.rfq.beans.RFQResponseDataBean;
import com.ibm.commerce.rfq.objects.RFQResponseAccessBean;
import com.ibm.commerce.rfq.utils.RFQResCommentsPair;
import com.ibm.commerce.rfq.utils.RFQResNewProd;
import com.ibm.commerce.rfq.utils.RFQResProdAttributes;
import com.ibm.commerce.rfq.utils.RFQResProdHelper;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.RFQDataBean;
import com.ibm.commerce.utf.objects.RFQAccessBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fresponse_0005fsummary_0005fdialog_jsp_0 extends HttpJspBase {
    /**
     * Static text chunks of the page, indexed by position; null until _jspx_init reads them, and
     * every index printed by _jspService must exist in the loaded array.
     */
    static char[][] _jspx_html_data = null;

    static final java.lang.String fHeader = "";

    /**
     * Becomes true only after _jspx_init returns normally, so a failed load is attempted again on
     * the next request.
     */
    private static boolean _jspx_inited = false;
    /**
     * Guards setBooleanIgnoreException so the servlet init parameter is read at most once per
     * class.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Starts true and is switched to false only by setBooleanIgnoreException.
     */
    private static boolean throwException = true;

    /**
     * Reads a serialized char[][] from a classpath resource beside this class. Any failure,
     * including a missing resource (a null stream makes the ObjectInputStream constructor throw),
     * is turned into a JasperException with a fixed message.
     */
    public final void _jspx_init() throws JasperException {
	ObjectInputStream in = null;
	int end = 0;
	try {

	    
	    InputStream is = getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fresponse_0005fsummary_0005fdialog_jsp_0.dat");
	    in = new ObjectInputStream(is);
	    _jspx_html_data = (char [] [])in.readObject();

	} catch (Exception ex) {
	    throw new JasperException("Unable to open data file");
	} finally {
	    // The stream is closed whether or not the read succeeded; an error while closing is
	    // ignored so it cannot replace the load result.
	    if (in != null) {
		try { in.close(); } catch (IOException ex) { }
	    }
	}
    }


    /**
     * Writes the dialog for one request; chunk indexes rise in step with the writes, so the order
     * of the prints decides the page layout.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException{

	JspFactory _jspxFactory = null;
	PageContext pageContext = null;
	JspWriter out = null;
	Object page = this;
	// Runs before the page context exists because it needs only the servlet config.
	setBooleanIgnoreException();

	try {
	    if (!_jspx_inited) {
		_jspx_init();
		_jspx_inited = true;
	    }
	    _jspxFactory = JspFactory.getDefaultFactory();
	    
	    response.setContentType("text/html;charset=Cp1252");
	    // No error page URL, no session, an 8192-byte buffer and autoflush on.
	    pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
	    pageContext.getServletContext();
	    pageContext.getServletConfig();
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
    // Replaces the Cp1252 content type set above with UTF-8 for the rest of the page.
    response.setContentType("text/html;charset=UTF-8");
    out.print( _jspx_html_data[24] );
    response.setHeader("Pragma","No-cache");
    out.print( _jspx_html_data[25] );
    response.setDateHeader("Expires",  0);
    out.print( _jspx_html_data[26] );
    response.setHeader("Cache-Control","no-cache");
    out.print( _jspx_html_data[27] );
    out.print( _jspx_html_data[28] );
    out.print( _jspx_html_data[29] );

// Errors in this block, such as a non-numeric resId (new Long throws NumberFormatException), are
// shown by ExceptionHandler, and chunk 131 is still printed afterwards.
try {
	CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");
	Locale jLocale = null;
	if (cmdContext != null ){
		jLocale = cmdContext.getLocale();
	}
	// Falls back to en_US when there is no command context or it has no locale.
	if(jLocale == null) jLocale = new Locale("en","US");
	// Localized label table that supplies every rfqNLS.get text printed below.
	Hashtable rfqNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", jLocale);

String resId = (new JSPHelper(request)).getParameter("resId");

// The response bean keyed by resId yields the rfqId that all later lookups use.
RFQResponseDataBean res = new RFQResponseDataBean();
((RFQResponseAccessBean)res).setInitKey_rfqResponseId(new Long(resId));
String rfqId  = res.getRfqId();

RFQDataBean rfq = new RFQDataBean();
rfq.setRfqId(rfqId);
((RFQAccessBean)rfq).refreshCopyHelper();

Integer lang = cmdContext.getLanguageId();
String storeId = cmdContext.getStoreId().toString();
StoreAccessBean sab =  new StoreAccessBean();
// A context store id of "0" means the store is taken from the RFQ instead of from the context.
if("0".equalsIgnoreCase(storeId)){
	sab.setInitKey_storeEntityId(((RFQAccessBean)rfq).getStoreId());
	sab.refreshCopyHelper();
}else{
	sab.setInitKey_storeEntityId(storeId);
	sab.refreshCopyHelper();
}
CurrencyManager cm = CurrencyManager.getInstance();
// The store's default currency, from the store and language, formats a product price that has no currency of its own.
String defaultCurrency = cm.getDefaultCurrency(sab, lang);
RFQResNewProd resProd = null;

    // The quoted literals below are printed unchanged between chunks, so editing one changes the
    // page text at that place.
    out.print( _jspx_html_data[30] );
    out.print(UIUtil.getCSSFile(jLocale) );
    out.print( _jspx_html_data[31] );
    out.print("response_name" );
    out.print( _jspx_html_data[32] );
    out.print("response_remark" );
    out.print( _jspx_html_data[33] );
    out.print("res_tc_id" );
    out.print( _jspx_html_data[34] );
    out.print("mandatory" );
    out.print( _jspx_html_data[35] );
    out.print("changeable" );
    out.print( _jspx_html_data[36] );
    out.print("res_comments" );
    out.print( _jspx_html_data[37] );
    out.print("res_tc_id" );
    out.print( _jspx_html_data[38] );
    out.print("res_comments" );
    out.print( _jspx_html_data[39] );
    out.print("mandatory" );
    out.print( _jspx_html_data[40] );
    out.print("changeable" );
    out.print( _jspx_html_data[41] );
    out.print("name" );
    out.print( _jspx_html_data[42] );
    out.print("attribute_id" );
    out.print( _jspx_html_data[43] );
    out.print("pattribute_id" );
    out.print( _jspx_html_data[44] );
    out.print("name" );
    out.print( _jspx_html_data[45] );
    out.print("operator" );
    out.print( _jspx_html_data[46] );
    out.print("unit" );
    out.print( _jspx_html_data[47] );
    out.print("value" );
    out.print( _jspx_html_data[48] );
    out.print("price" );
    out.print( _jspx_html_data[49] );
    out.print("quantity" );
    out.print( _jspx_html_data[50] );
    out.print("currency" );
    out.print( _jspx_html_data[51] );
    out.print("unit" );
    out.print( _jspx_html_data[52] );
    out.print("prodComment" );
    out.print( _jspx_html_data[53] );
    out.print("prodattrList" );
    out.print( _jspx_html_data[54] );
    out.print("catentryid" );
    out.print( _jspx_html_data[55] );
    out.print("productName" );
    out.print( _jspx_html_data[56] );
    out.print(rfqNLS.get("none"));
    out.print( _jspx_html_data[57] );
    out.print("productName" );
    out.print( _jspx_html_data[58] );
    // Text entered by users is escaped for JavaScript first and then for HTML before it is written
    // into the page.
    out.print(UIUtil.toHTML(UIUtil.toJavaScript(res.getName())));
    out.print( _jspx_html_data[59] );
    out.print(UIUtil.toHTML(UIUtil.toJavaScript(res.getRemarks())));
    out.print( _jspx_html_data[60] );

// A null result is treated like an empty array; the loop index i is printed as the row number of
// each comment pair.
RFQResCommentsPair[] rfqCommentsPairs = RFQResProdHelper.getRFQLevelCommentsPair(rfqId, resId, null);
for(int i=0;rfqCommentsPairs!=null&&i<rfqCommentsPairs.length;i++){

    out.print( _jspx_html_data[61] );
    out.print(i);
    out.print( _jspx_html_data[62] );
    out.print(rfqCommentsPairs[i].getRFQ_TC_ID() );
    out.print( _jspx_html_data[63] );
    out.print( rfqCommentsPairs[i].getMandatory() );
    out.print( _jspx_html_data[64] );
    out.print( rfqCommentsPairs[i].getChangeable() );
    out.print( _jspx_html_data[65] );
    out.print( UIUtil.toHTML(UIUtil.toJavaScript(rfqCommentsPairs[i].getRes_value()) ));
    out.print( _jspx_html_data[66] );

}

    out.print( _jspx_html_data[67] );

// Product names and descriptions are fetched in the context language; a null array writes no
// product rows.
RFQResNewProd[] resProds = RFQResProdHelper.getResAllProds(rfqId, resId, lang);

for(int j=0;resProds!=null&&j<resProds.length;j++){
	BigDecimal prodPrice = resProds[j].getPrice();
	String price = "";
	// A missing or negative price prints as an empty string. Zero and above are formatted in the
	// product's own currency, or the store's default currency when the product has none.
	if(prodPrice != null && (prodPrice.doubleValue() >= 0)){
		String prodCurrency = resProds[j].getCurrency();
		// For example, a price of 12.50 with no product currency becomes a MonetaryAmount of 12.50
		// in defaultCurrency and is then formatted by the store's rules for the language.
		MonetaryAmount monetaryAmount  = new MonetaryAmount(prodPrice, prodCurrency != null ? prodCurrency : defaultCurrency);
		price = cm.getFormattedMonetaryAmount(monetaryAmount, sab,lang).getFormattedValue();
	}

    out.print( _jspx_html_data[68] );
    out.print(j);
    out.print( _jspx_html_data[69] );
    out.print(j);
    out.print( _jspx_html_data[70] );

// Attributes of this product's catalog entry, with "," passed as the separator argument.
RFQResProdAttributes[] prodAttributes = RFQResProdHelper.getResAllAttributes(rfqId, resId,resProds[j].getCatentry_id(), lang,",");
// k counts FREEFORM attributes and l counts the others, each from 0 for every product; the types
// FREEFORM, X, FREEFORM give k values 0 and 1 and an l value of 0.
int k = 0;
int l = 0;
for(int i=0;prodAttributes!=null&&i<prodAttributes.length;i++){
	// The type is compared without regard to case, so "freeform" also takes this branch.
	if(prodAttributes[i].getType().equalsIgnoreCase("FREEFORM")) {

    out.print( _jspx_html_data[71] );
    out.print(j);
    out.print( _jspx_html_data[72] );
    out.print( k++ );
    out.print( _jspx_html_data[73] );
    out.print( prodAttributes[i].getRes_tc_id());
    out.print( _jspx_html_data[74] );
    out.print( UIUtil.toHTML(UIUtil.toJavaScript(prodAttributes[i].getRes_value())) );
    out.print( _jspx_html_data[75] );
    out.print( prodAttributes[i].getMandatory());
    out.print( _jspx_html_data[76] );
    out.print( prodAttributes[i].getChangeable());
    out.print( _jspx_html_data[77] );
    out.print( UIUtil.toHTML(UIUtil.toJavaScript(prodAttributes[i].getName())));
    out.print( _jspx_html_data[78] );

	} else {
 
    // Non-freeform attributes also write an operator description and a unit description.
    out.print( _jspx_html_data[79] );
    out.print(j);
    out.print( _jspx_html_data[80] );
    out.print( l++);
    out.print( _jspx_html_data[81] );
    out.print( prodAttributes[i].getPAttribute_id());
    out.print( _jspx_html_data[82] );
    out.print( UIUtil.toHTML(UIUtil.toJavaScript(prodAttributes[i].getName())));
    out.print( _jspx_html_data[83] );
    out.print( prodAttributes[i].getOperator_des());
    out.print( _jspx_html_data[84] );
    out.print( prodAttributes[i].getUnitDesc());
    out.print( _jspx_html_data[85] );
    out.print( UIUtil.toHTML(UIUtil.toJavaScript(prodAttributes[i].getRes_value())) );
    out.print( _jspx_html_data[86] );
 }
}

    out.print( _jspx_html_data[87] );
 // Locale number format for the quantity; under en_US, 1234.5 prints as "1,234.5".
 Format formatter = NumberFormat.getNumberInstance(jLocale);

    out.print( _jspx_html_data[88] );
    out.print( j );
    out.print( _jspx_html_data[89] );
    // Empty when the price was null or negative.
    out.print( price );
    out.print( _jspx_html_data[90] );
    out.print( formatter.format(resProds[j].getQuantity()) );
    out.print( _jspx_html_data[91] );
    // The product's own currency field is printed here, not the default currency used when
    // formatting the price.
    out.print( resProds[j].getCurrency() );
    out.print( _jspx_html_data[92] );
    out.print( resProds[j].getUnitDesc() );
    out.print( _jspx_html_data[93] );
    out.print(j);
    out.print( _jspx_html_data[94] );
    out.print(j);
    out.print( _jspx_html_data[95] );
    out.print(resProds[j].getCatentry_id());
    out.print( _jspx_html_data[96] );
    out.print(UIUtil.toHTML(UIUtil.toJavaScript(resProds[j].getName())));
    out.print( _jspx_html_data[97] );

}

    out.print( _jspx_html_data[98] );
    out.print(rfqNLS.get("rfqProduct"));
    out.print( _jspx_html_data[99] );
    // resId is read again from the raw request and escaped before being written.
    out.print(UIUtil.toHTML(UIUtil.toJavaScript(request.getParameter("resId"))));
    out.print( _jspx_html_data[100] );
    out.print(rfqNLS.get("resresponsesummary"));
    out.print( _jspx_html_data[101] );
    out.print(rfqNLS.get("General"));
    out.print( _jspx_html_data[102] );
    out.print(rfqNLS.get("modifyresponsename"));
    out.print( _jspx_html_data[103] );
    out.print( "response_name" );
    out.print( _jspx_html_data[104] );
    out.print(rfqNLS.get("modifyresponseremark"));
    out.print( _jspx_html_data[105] );
    out.print( "response_remark" );
    out.print( _jspx_html_data[106] );
    out.print(rfqNLS.get("rfqterms"));
    out.print( _jspx_html_data[107] );
    out.print(rfqNLS.get("mandatory"));
    out.print( _jspx_html_data[108] );
    out.print(rfqNLS.get("rfqchangeable"));
    out.print( _jspx_html_data[109] );
    out.print(rfqNLS.get("responsetc"));
    out.print( _jspx_html_data[110] );
    out.print( "res_comments" );
    out.print( _jspx_html_data[111] );
    out.print( "res_comments" );
    out.print( _jspx_html_data[112] );
    out.print( "mandatory" );
    out.print( _jspx_html_data[113] );
    out.print(rfqNLS.get("yes") );
    out.print( _jspx_html_data[114] );
    out.print(rfqNLS.get("no") );
    out.print( _jspx_html_data[115] );
    out.print( "changeable" );
    out.print( _jspx_html_data[116] );
    out.print(rfqNLS.get("yes") );
    out.print( _jspx_html_data[117] );
    out.print(rfqNLS.get("no") );
    out.print( _jspx_html_data[118] );
    out.print( "res_comments" );
    out.print( _jspx_html_data[119] );
    out.print(rfqNLS.get("rfqProducts"));
    out.print( _jspx_html_data[120] );
    out.print(rfqNLS.get("name"));
    out.print( _jspx_html_data[121] );
    out.print(rfqNLS.get("responseprice"));
    out.print( _jspx_html_data[122] );
    out.print(rfqNLS.get("currency"));
    out.print( _jspx_html_data[123] );
    out.print(rfqNLS.get("responsequantity"));
    out.print( _jspx_html_data[124] );
    out.print(rfqNLS.get("resresponseunit"));
    out.print( _jspx_html_data[125] );
    out.print( "productName" );
    out.print( _jspx_html_data[126] );
    out.print( "price" );
    out.print( _jspx_html_data[127] );
    out.print( "currency" );
    out.print( _jspx_html_data[128] );
    out.print( "quantity" );
    out.print( _jspx_html_data[129] );
    out.print( "unit" );
    out.print( _jspx_html_data[130] );

} catch (Exception e) {
// Renders the failure inside this page instead of propagating it, so the outer handler does not
// see it.
ExceptionHandler.displayJspException(request, response, e);
}

    out.print( _jspx_html_data[131] );
  } catch (Exception ex) {
    // Discards buffered output so the error handling does not send a partial page before it.
    if(out != null && out.getBufferSize()!=0)
      out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(ex);
    else throw new ServletException(ex);
  } catch (java.lang.Throwable t) {
    if(out != null && out.getBufferSize()!=0)
      out.clearBuffer();
    // Any other Throwable is wrapped in an Exception that carries only its message.
    if (pageContext != null) pageContext.handlePageException(new java.lang.Exception(t.getMessage()));
    else throw new ServletException(t.getMessage());
  } finally {
    // Flushes whatever remains and returns the page context to the factory in every outcome.
    if(out != null) out.flush();
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}

    /**
     * Sets throwException to false only when the init parameter equals "true" ignoring case; a
     * missing or different value leaves it true, and the check runs only once.
     */
    private void setBooleanIgnoreException() {
	if (checkedAttributeIgnoreException)
	    return;
	checkedAttributeIgnoreException = true;
	String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (value != null && value.toLowerCase().equals("true")) {
	    throwException = false;
	}
    }
}
