/*
 * Serves an HTML page that shows one auction bid rule, printing static text fragments loaded once
 * from a serialized class-path resource between dynamic values. Each request lazily runs
 * _jspx_init, takes the store, language and locale from the request's CommandContext, finds the
 * store's default currency and the localized message table, then writes a populateModel script
 * that hands values to the parent frame through parent.put calls. When rule_Id is given, rule_Type
 * "O" or "SB" selects an OpenCryBidControlRuleDataBean or SealedBidControlRuleDataBean, which is
 * filled from the request and the id, activated and read for name, description, minimums and price
 * ranges. The page body then shows the rule id, name and type through escapeHtml, next to labels
 * from the message table. The static fields _jspx_html_data, _jspx_inited,
 * checkedAttributeIgnoreException and throwException are shared by all requests.
 */
package tools.negotiations;

import com.ibm.commerce.negotiation.beans.NumericRangeDataBean;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _auc_0005fn_0005fbidrule_0005finfo_jsp_0 extends HttpJspBase {


    public _auc_0005fn_0005fbidrule_0005finfo_jsp_0() {
    }

    /**
     * Static text fragments printed in index order, 0 through 47; stays null until _jspx_init
     * succeeds.
     */
    static char _jspx_html_data[][] = null;

    /**
     * Deserializes one char[][] from the class loader resource; any failure, such as a missing
     * resource or a wrong object type, becomes a JasperException with a fixed message, and the
     * stream is closed in finally with close errors ignored.
     */
    public final void _jspx_init() throws JasperException {
	java.io.ObjectInputStream in = null;
	int i = 0;
	try {
	    java.io.InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005fbidrule_0005finfo_jsp_0.dat");
	    in = new java.io.ObjectInputStream(is);
	    _jspx_html_data = (char[][])in.readObject();
	} catch (Exception e) {
	    throw new JasperException("Unable to open data file");
    	} finally {
	    if (in != null) {
		try {
		    in.close();
		} catch (IOException e) {}
	    }
	}
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	  throws java.io.IOException, ServletException {

	JspFactory _jspxFactory = null;
	javax.servlet.jsp.PageContext pageContext = null;
	javax.servlet.ServletContext application = null;
	javax.servlet.ServletConfig config = null;
	JspWriter out = null;
	Object page = this;


	// Reads the servlet init parameter only on the first request; later calls return at once.
	setBooleanIgnoreException();

	try {
	    // Must come before any fragment is printed; the flag is set only after _jspx_init returns,
	    // so a failed load is tried again on the next request.
	    if (_jspx_inited == false) {
	        _jspx_init();
	        _jspx_inited = true;
	    }
	    _jspxFactory = JspFactory.getDefaultFactory();
	    response.setContentType("text/html;charset=Cp1252");
	    // Empty error page URL, no session, an 8192-character buffer with autoflush.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    out = pageContext.getOut();


	out.print( _jspx_html_data[0] );


out.print( _jspx_html_data[1] );



out.print( _jspx_html_data[2] );


out.print( _jspx_html_data[3] );


out.print( _jspx_html_data[4] );


response.setContentType("text/html;charset=UTF-8");

out.print( _jspx_html_data[5] );

   // This header, Expires 0 (the epoch, so already expired) and Cache-Control together stop
   // browsers and proxies from caching the rule details.
   response.setHeader("Pragma", "No-cache");
out.print( _jspx_html_data[6] );

   response.setDateHeader ("Expires", 0);
out.print( _jspx_html_data[7] );

 response.setHeader("Cache-Control", "no-cache");

out.print( _jspx_html_data[8] );


out.print( _jspx_html_data[9] );


out.print( _jspx_html_data[10] );


//  Initialize values to default. 
	com.ibm.commerce.command.CommandContext commandContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");

	// Defaults used when no CommandContext attribute is present: store "0" and language "-1"; the
	// locale falls back to en_US.
	String storeId = "0";
	String sLanguageId = "-1";
	java.util.Locale jLocale = null;
	if (commandContext != null) {
		sLanguageId = commandContext.getLanguageId().toString();
		jLocale = commandContext.getLocale();
		storeId = commandContext.getStoreId().toString();
	}
	if (jLocale == null) {
		jLocale = new java.util.Locale("en","US");  
	}

	// get the default currency code
	com.ibm.commerce.common.objects.StoreAccessBean storeAB = new com.ibm.commerce.common.objects.StoreAccessBean();
	storeAB.setInitKey_storeEntityId(storeId);
	// Loads the store entity for storeId so the currency manager and later formatting calls can
	// read the store's settings.
	storeAB.refreshCopyHelper();
		
	com.ibm.commerce.price.utils.CurrencyManager currencyMgr = com.ibm.commerce.price.utils.CurrencyManager.getInstance();
	// sLanguageId must be numeric; a NumberFormatException here goes to the catch block below.
	String defaultCurrency = currencyMgr.getDefaultCurrency(storeAB, new Integer(Integer.parseInt(sLanguageId)));

	Hashtable auctionmsg = null;

	auctionmsg = (java.util.Hashtable)com.ibm.commerce.tools.util.ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

out.print( _jspx_html_data[11] );

// get css
out.print( com.ibm.commerce.tools.util.UIUtil.getCSSFile(jLocale));

out.print( _jspx_html_data[12] );


out.print( _jspx_html_data[13] );


out.print( _jspx_html_data[14] );


out.print( _jspx_html_data[15] );


out.print( com.ibm.commerce.tools.util.CurrencyFormatGenerator.getJSObjects() );


out.print( _jspx_html_data[16] );


out.print( _jspx_html_data[17] );


// toJavaScript escapes each message before it is placed inside a script string literal.
out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)auctionmsg.get("msgMandatoryField")) );


out.print( _jspx_html_data[18] );


out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)auctionmsg.get("msgInvalidSize")) );


out.print( _jspx_html_data[19] );


out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)auctionmsg.get("BidRuleName")) );


out.print( _jspx_html_data[20] );


out.print( com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)auctionmsg.get("BidRuleDesc")) );


out.print( _jspx_html_data[21] );


out.print( defaultCurrency );


out.print( _jspx_html_data[22] );


out.print( sLanguageId );


out.print( _jspx_html_data[23] );


// Every parent.put line printed from here becomes a statement of populateModel; the closing brace
// is printed after all rule branches, so the function is complete even when no rule_Id is given.
out.println("<SCRIPT LANGUAGE='Javascript'>"); 
out.println("function populateModel(){"); 
out.println("parent.put('currency','" + defaultCurrency + "')"); 
out.println("parent.put('lang','" + sLanguageId + "')"); 

	String ruleId = request.getParameter("rule_Id");

	String ruleType = request.getParameter("rule_Type");

	String ruleName = null, ruleDesc = null, minVal = null, minQuant = null;


	// Rule data is loaded only for a non-empty rule_Id; with none, populateModel sets only
	// currency and lang.
	if(ruleId != null && !ruleId.equals("")){
	
	if (ruleType.equals("O")){
		

out.print( _jspx_html_data[24] );

        com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean aOCRule = null;
        boolean _jspx_freshBean_aOCRule = false;
        // Looks up the bean in page scope under the page context lock and creates it with
        // Beans.instantiate if absent; the fresh flag decides whether request properties are
        // copied in.
        synchronized (pageContext) {
            aOCRule = (com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean) pageContext.getAttribute( "aOCRule", PageContext.PAGE_SCOPE );
            if( aOCRule == null ) {
                _jspx_freshBean_aOCRule = true;
                try {
                    aOCRule = (com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean");
                } catch (Exception exc) {
                   throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean");
                }
                pageContext.setAttribute("aOCRule", aOCRule, PageContext.PAGE_SCOPE);
            }
        }

if(_jspx_freshBean_aOCRule == true) {

out.print( _jspx_html_data[25] );

            {
		Object obj = pageContext.findAttribute("aOCRule");
		// introspect copies matching request parameters into bean setters; the id is then set to
		// ruleId, replacing any id copied from the request.
		JspRuntimeLibrary.introspect(obj, request);
	    }
out.print( _jspx_html_data[26] );

            JspRuntimeLibrary.handleSetProperty( pageContext.findAttribute("aOCRule"), "id", ruleId);
out.print( _jspx_html_data[27] );

        }
out.print( _jspx_html_data[28] );

        // Activation comes after the id is set, and the rule fields are read from the bean only
        // after activation.
        com.ibm.commerce.beans.DataBeanManager.activate(aOCRule, request);

	ruleName = aOCRule.getRuleName();
	ruleDesc = aOCRule.getRuleDesc();
	minVal = aOCRule.getMinValue();
	minQuant = aOCRule.getMinQuant();

	out.println("parent.put('cntrlrule','"+aOCRule.getId()+"')");
	out.println("parent.put('classId','"+aOCRule.getRuleInterpreterClassId()+"')");

	// Each price range gives raw "lower,upper,increment;" text and formatted display text. For
	// example ranges 0-100 step 5 and 100-500 step 10 give ValueVectorValue0 "0,100,5;",
	// ValueVectorText0 formatted as lower - upper = increment, and ruletext "0,100,5;100,500,10;".
	// A null array sets VVLength to '0'.
	NumericRangeDataBean vectors[] = aOCRule.getPriceRanges();

	if(vectors != null){	
	out.println("parent.put('VVLength','"+vectors.length+"')");	
	String ruletext = "";
	for(int vvCount = 0; vvCount < vectors.length; vvCount++)
	{
		String strLowerLimit = vectors[vvCount].getLowerLimit().toString();
		String strUpperLimit = vectors[vvCount].getUpperLimit().toString();
		String strIncrement  = vectors[vvCount].getIncrement().toString();
		ruletext = ruletext+strLowerLimit+","+strUpperLimit+","+strIncrement+";";
	    	String strText = "";
	    	String strValue = "";		

	    	String strLowerLimitDs = "";
		// Each limit is parsed back from its string into a BigDecimal so it can be wrapped as an
		// amount in the store's default currency and formatted for the store and language.
		BigDecimal uLBaseUnits = new BigDecimal(strLowerLimit);
		com.ibm.commerce.price.utils.MonetaryAmount maLower =
			new com.ibm.commerce.price.utils.MonetaryAmount(
				uLBaseUnits, defaultCurrency);

		strLowerLimitDs = currencyMgr.getFormattedMonetaryAmount(maLower, storeAB,  Integer.valueOf(sLanguageId)).getFormattedValue();

	    	String strUpperLimitDs = "";
		BigDecimal uUBaseUnits = new BigDecimal(strUpperLimit);
		com.ibm.commerce.price.utils.MonetaryAmount maUpper =
			new com.ibm.commerce.price.utils.MonetaryAmount(
				uUBaseUnits, defaultCurrency);

		strUpperLimitDs = currencyMgr.getFormattedMonetaryAmount(maUpper, storeAB,  Integer.valueOf(sLanguageId)).getFormattedValue();

	    	String strIncrementDs = "";
		BigDecimal uIBaseUnits = new BigDecimal(strIncrement);
		com.ibm.commerce.price.utils.MonetaryAmount maIncr =
			new com.ibm.commerce.price.utils.MonetaryAmount(
				uIBaseUnits, defaultCurrency);

		strIncrementDs = currencyMgr.getFormattedMonetaryAmount(maIncr, storeAB,  Integer.valueOf(sLanguageId)).getFormattedValue();
	  
		strText = strLowerLimitDs + " - " + strUpperLimitDs + " = " + strIncrementDs;
		strValue = strLowerLimit+","+strUpperLimit+","+strIncrement+";";	
		out.println("parent.put('ValueVectorText"+vvCount+"' ,'"+strText+"')");
		out.println("parent.put('ValueVectorValue"+vvCount+"' ,'"+strValue+"')");
		
	}
		out.println("parent.put('ruletext','"+ruletext+"')");
	}
        else out.println("parent.put('VVLength','0')");



	}else if(ruleType.equals("SB")){
		

out.print( _jspx_html_data[29] );

        com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean aSBRule = null;
        boolean _jspx_freshBean_aSBRule = false;
        synchronized (pageContext) {
            aSBRule = (com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean) pageContext.getAttribute( "aSBRule", PageContext.PAGE_SCOPE );
            if( aSBRule == null ) {
                _jspx_freshBean_aSBRule = true;
                try {
                    aSBRule = (com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean");
                } catch (Exception exc) {
                   throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean");
                }
                pageContext.setAttribute("aSBRule", aSBRule, PageContext.PAGE_SCOPE);
            }
        }

if(_jspx_freshBean_aSBRule == true) {

out.print( _jspx_html_data[30] );

            {
		Object obj = pageContext.findAttribute("aSBRule");
		JspRuntimeLibrary.introspect(obj, request);
	    }
out.print( _jspx_html_data[31] );

            JspRuntimeLibrary.handleSetProperty( pageContext.findAttribute("aSBRule"), "id", ruleId);
out.print( _jspx_html_data[32] );

        }
out.print( _jspx_html_data[33] );

        com.ibm.commerce.beans.DataBeanManager.activate(aSBRule, request);

	ruleName = aSBRule.getRuleName();
	ruleDesc = aSBRule.getRuleDesc();
	minVal = aSBRule.getMinValue();
	minQuant = aSBRule.getMinQuant();

	out.println("parent.put('cntrlrule',"+aSBRule.getId()+")");
	out.println("parent.put('classId','"+aSBRule.getRuleInterpreterClassId()+"')");




	}
	// Fields common to both rule types; another rule_Type value leaves them unset.
	if(ruleType.equals("SB") || ruleType.equals("O"))
	{
	if (ruleDesc == null) ruleDesc = "";
	String strMinVal = "";
	// The display value is formatted only when the minimum is above zero: minVal "0" gives
	// minvalue '0' and an empty minvalue_ds. A null or empty minVal becomes "".
	if(minVal != null && minVal.length() != 0){
	BigDecimal uBaseUnits = new BigDecimal(minVal);
	if(uBaseUnits.doubleValue() > 0)
	{
		strMinVal = "";

		com.ibm.commerce.price.utils.MonetaryAmount lower =
			new com.ibm.commerce.price.utils.MonetaryAmount(
				uBaseUnits, defaultCurrency);

		strMinVal = currencyMgr.getFormattedMonetaryAmount(lower, storeAB,  Integer.valueOf(sLanguageId)).getFormattedValue();
	}
	}
	else minVal = "";
	String strQuantity = "";
	if(minQuant != null && minQuant.length() != 0){
	// Parsed as Double and truncated, so "2.7" gives "2"; zero, negative or empty quantities give
	// "".
	Double minQ = new Double(minQuant);
	if(minQ.intValue() > 0)
	{
		strQuantity = String.valueOf(minQ.intValue());	
	}
	}
	
	
	// Description and name go through toJavaScript; minVal, strMinVal and ruleType are printed as
	// they are.
	out.println("parent.put('ruledesc','"+com.ibm.commerce.tools.util.UIUtil.toJavaScript(ruleDesc)+"')");
	out.println("parent.put('minvalue','"+minVal+"')");
	out.println("parent.put('minvalue_ds','"+strMinVal+"')");
	out.println("parent.put('minquant','"+strQuantity+"')"); 
	out.println("parent.put('ruletype','"+ruleType+"')");
	out.println("parent.put('rulename','"+com.ibm.commerce.tools.util.UIUtil.toJavaScript(ruleName)+"')");
	} 
	}
	out.println("}");
	out.println("</SCRIPT>");
out.print( _jspx_html_data[34] );


// Labels from the message table are printed unescaped; request-derived values go through
// escapeHtml, and a null value prints as "null".
out.print( auctionmsg.get("BRuleGeneral")  );


out.print( _jspx_html_data[35] );


out.print( escapeHtml(ruleId)  );


out.print( _jspx_html_data[36] );


out.print( escapeHtml(ruleName)  );


out.print( _jspx_html_data[37] );


out.print( escapeHtml(ruleType)  );


out.print( _jspx_html_data[38] );


out.print( auctionmsg.get("name")  );


out.print( _jspx_html_data[39] );


out.print( escapeHtml(ruleName)  );


out.print( _jspx_html_data[40] );


out.print( auctionmsg.get("auctionType")  );


out.print( _jspx_html_data[41] );


	// Constant-first equals means a missing rule_Type matches neither branch and no type label is
	// printed.
	if ("O".equals(ruleType)) { 

out.print( _jspx_html_data[42] );


out.print( auctionmsg.get("opencry")  );


out.print( _jspx_html_data[43] );
	}
	else if ("SB".equals(ruleType)) { 

out.print( _jspx_html_data[44] );


out.print( auctionmsg.get("sealedbid")  );


out.print( _jspx_html_data[45] );
	}

out.print( _jspx_html_data[46] );


out.print( auctionmsg.get("description")  );


out.print( _jspx_html_data[47] );


	} 
	catch (Exception _jspx_ex) {
	    // Discards buffered partial output before error handling; without a page context the
	    // exception is wrapped in a ServletException.
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext == null) throw new ServletException(_jspx_ex);
	    pageContext.handlePageException(_jspx_ex);
	} catch (Throwable _jspx_ex) {
	    if (out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
	    if (pageContext == null) throw new ServletException(_jspx_ex);
	    // Non-Exception throwables are passed on as a new Exception carrying only the message.
	    pageContext.handlePageException(new Exception( _jspx_ex.getMessage())); 
	} finally {
	    if (out != null) {
		out.flush();
	    }
	    // Returns the page context to the factory whether or not the page completed.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}

    }

    // Escapes characters with special meaning in HTML markup and attribute values.
    private static String escapeHtml(String value) {
        // Null passes through unchanged. Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
        if (value == null)
	    return null;

        StringBuffer buf = new StringBuffer(value.length());
        for (int idx = 0; idx < value.length(); idx++) {
	    char c = value.charAt(idx);
	    switch (c) {
	    case '<': buf.append("&lt;"); break;
	    case '>': buf.append("&gt;"); break;
	    case '&': buf.append("&amp;"); break;
	    case '"': buf.append("&quot;"); break;
	    case '\'': buf.append("&#39;"); break;
	    default: buf.append(c);
	    }
        }
        return buf.toString();
    }


    /**
     * Volatile so a request on another thread sees the flag once initialization has finished.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Set to false only when the init parameter jsp.repeatTag.ignoreException equals "true",
     * ignoring case.
     */
    private static boolean throwException = true;

    /**
     * Checks the init parameter once per class; the check flag is set before reading, so later
     * calls skip the lookup even if reading fails.
     */
    private void setBooleanIgnoreException() {

        if (checkedAttributeIgnoreException)
	    return;

        checkedAttributeIgnoreException = true;

	String jspIgnoreException=null;

	jspIgnoreException=getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

	if ( (jspIgnoreException!=null) && (jspIgnoreException.toLowerCase().equals("true")) ) 
	throwException = false;

    }  

    private static final String fHeader = "";
}
