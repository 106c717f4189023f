/*
 * Serves one HTML page that lists an offer's products with their attributes and comments, plus any
 * extra catalog entries named in the request. Fixed fragments from a char table are written in
 * turn with values taken from the request, the CommandContext attribute and store, catalog, unit
 * and operator beans. _jspService loads the table once through _jspx_init, resolves locale,
 * language and store, then writes currency defaults, quantity units, free-form attributes, the
 * stored products (unless firsttime is N), the requested catalog entries and the list table.
 * Lookup failures do not stop the page: the first one's text is kept in errorInfo and written near
 * the end.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.catalog.beans.OperatorDataBean;
import com.ibm.commerce.catalog.beans.OperatorDescriptionDataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.catalog.objects.OperatorAccessBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.FormattedMonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.RFQProdDataBean;
import com.ibm.commerce.utf.beans.RFQProdListBean;
import com.ibm.commerce.utf.objects.PAttributeAccessBean;
import com.ibm.commerce.utf.utils.RFQProductAttributes;
import com.ibm.commerce.utf.utils.RFQProductHelper;
import com.ibm.commerce.utf.utils.UTFConstants;
import com.ibm.commerce.utils.TimestampHelper;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _utf_0005frfq_0005fn_0005fprod_0005flist_jsp_0
  extends org.apache.jasper.runtime.HttpJspBase
{
  /**
   * Fragment table shared by all requests: _jspService prints entry i where fixed text belongs, so
   * entry order must match the print order. It stays null until _jspx_init succeeds.
   */
  static char[][] _jspx_html_data = null;


  /**
   * Reads the whole fragment table in one readObject call from a class-path resource next to this
   * class, and closes the stream whether or not reading worked.
   */
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream _jspx_objin = null;
    try 
    {
      // The stream comes from this class's own loader, so the .dat resource must ship in the same
      // package path; if it is absent the ObjectInputStream constructor fails and the catch below
      // reports it.
      InputStream _jspx_dataStream = this.getClass().getClassLoader().getResourceAsStream(
        "tools/utf/_utf_0005frfq_0005fn_0005fprod_0005flist_jsp_0.dat"
      );
      _jspx_objin = new ObjectInputStream(_jspx_dataStream);
      _jspx_html_data = (char[][]) _jspx_objin.readObject();
    }
    catch (Exception _jspx_exception)
    {
      // Any failure (missing resource, bad stream, wrong cast to char[][]) becomes the same
      // JasperException, and the cause is not passed on.
      throw new JasperException("Unable to open data file");
    }
    finally {
        // Close errors are swallowed so they cannot hide the result of the read itself.
        if (_jspx_objin != null) {
            try {
                _jspx_objin.close();
            } catch (IOException _jspx_ex) {
            }
        }
    }
  }

  static final String fHeader = "";

  /**
   * Builds the page for one request; all output goes through the page context's writer, and any
   * exception is turned into the page's error handling by the catches at the end.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response )
    throws java.io.IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    // Must run before the body so the init-parameter check is done once per class, not per
    // request.
    setBooleanIgnoreException();

    try
    {
      // Loads the fragment table on the first request only; if _jspx_init throws, the flag stays
      // false and the next request tries again.
      if (_jspx_inited == false) {
          _jspx_init();
          _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No session is joined, output is buffered in 8192 characters and flushed automatically when
      // the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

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
      out.print(_jspx_html_data[18]);
      out.print(_jspx_html_data[19]);
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
      out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);
      out.print(_jspx_html_data[25]);
      out.print(_jspx_html_data[26]);
      out.print(_jspx_html_data[27]);
      // The content type is set again to UTF-8 after the first fragments; this only takes effect
      // if the response has not yet been committed, which the 8192-character buffer usually
      // ensures.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[28]);
      response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[29]);
      response.setDateHeader("Expires",0);
      out.print(_jspx_html_data[30]);
      response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[31]);
      out.print(_jspx_html_data[32]);
      out.print(_jspx_html_data[33]);

// Defaults used when no CommandContext is present: language -1, locale en_US and an empty store
// id.
Integer        lId = new Integer(-1);
String         languageId = "-1";
String         jLocale = "en_US";
Locale         acceptLang = null;
String         storeId = "";


// The command context placed on the request supplies locale, language and store; every later
// lookup depends on these three values.
CommandContext jspContext = (CommandContext) request.getAttribute("CommandContext");
if ( jspContext != null ) {
       acceptLang  = jspContext.getLocale();
       jLocale     = acceptLang.toString();
       lId         = jspContext.getLanguageId();
       languageId  = lId.toString();
       storeId     = jspContext.getStoreId().toString();
}

 // The store bean is loaded by storeId and passed to the CurrencyManager calls below; with the
 // default empty id the refresh has no row to load.
 StoreAccessBean      sAccessBean  = null;
 sAccessBean                       = new StoreAccessBean();
 sAccessBean.setInitKey_storeEntityId(storeId);
 sAccessBean.refreshCopyHelper();

String memberId = sAccessBean.getMemberId();

// Falls back to en_US so the resource lookup and number formatting below always get a locale.
if ( acceptLang == null )
          acceptLang = new Locale("en", "US");

// Localised texts for the page, looked up by key; keys such as valuedelim must exist because their
// values are dereferenced, not just printed.
Hashtable nlsPairs = (Hashtable)ResourceDirectory.lookup("utf.utfNLS",acceptLang);
JSPHelper helper = new JSPHelper(request);
String orderBy = helper.getParameter("orderby");
String offerId = helper.getParameter("offerId");
String catalogEntryList = helper.getParameter("catalogEntryList");
// firsttime controls whether the stored products are listed; only the exact value N skips them.
String firstTime = helper.getParameter("firsttime");

// A missing or empty firsttime counts as Y, so the product section runs by default.
if(firstTime == null || firstTime.equals("")){
  firstTime = "Y";
}

// "N" means no error so far; otherwise holds the first error description
String errorInfo = "N";

      out.print(_jspx_html_data[34]);
      out.print(UIUtil.getCSSFile(acceptLang));
      out.print(_jspx_html_data[35]);
      out.print(nlsPairs.get("products"));
      out.print(_jspx_html_data[36]);
      out.print(UIUtil.toJavaScript((String) nlsPairs.get("msgInvalidNumber")));
      out.print(_jspx_html_data[37]);
      out.print(UIUtil.toJavaScript((String) nlsPairs.get("msgInvalidInteger")));
      out.print(_jspx_html_data[38]);
      out.print(UIUtil.toJavaScript((String) nlsPairs.get("msgNegativeNumber")));
      out.print(_jspx_html_data[39]);
      out.print(UIUtil.toJavaScript((String) nlsPairs.get("msgInvalidPrice")));
      out.print(_jspx_html_data[40]);
      out.print(languageId);
      out.print(_jspx_html_data[41]);
      out.print(UIUtil.toJavaScript(offerId));
      out.print(_jspx_html_data[42]);
      out.print(nlsPairs.get("products"));
      out.print(_jspx_html_data[43]);
      out.print(nlsPairs.get("comments"));
      out.print(_jspx_html_data[44]);
      out.print(nlsPairs.get("rfq_bct_ProductAtt"));
      out.print(_jspx_html_data[45]);
      out.print(nlsPairs.get("rfqintlist"));
      out.print(_jspx_html_data[46]);
      out.print(nlsPairs.get("msgUnitsNotDefined"));
      out.print(_jspx_html_data[47]);
      out.print(nlsPairs.get("msgDataAccessError"));
      out.print(_jspx_html_data[48]);

// Everything up to the matching closing brace (currency, units, free-form attributes and stored
// products) is written only when firsttime is not N.
if (!firstTime.equals("N")){

      out.print(_jspx_html_data[49]);

    CurrencyManager cm = null;
    cm = CurrencyManager.getInstance();

    String defaultCurrency = "";
    String defaultPrefix = "";
    String defaultSuffix = "";

try{

        // The store's default currency in the request language; a zero amount is formatted only to
        // learn the prefix and suffix that surround prices, for example a currency symbol before
        // the number.
        defaultCurrency = cm.getDefaultCurrency(sAccessBean, lId);
        BigDecimal bdZeroNumber = new BigDecimal("0");
        FormattedMonetaryAmount fmtamt = cm.getFormattedMonetaryAmount(new MonetaryAmount(bdZeroNumber,defaultCurrency),sAccessBean,lId );
        defaultPrefix = fmtamt.getPrefix();
        defaultSuffix = fmtamt.getSuffix();
   } catch ( Exception ex ) {
        // On failure the three values stay empty strings and the page still renders; the error is
        // kept only if none was recorded before.
        if (errorInfo.equals("N"))
           errorInfo = " CM - " + UIUtil.toJavaScript( ex.toString() );
   }

      out.print(_jspx_html_data[50]);
      out.print(defaultCurrency);
      out.print(_jspx_html_data[51]);
      out.print(defaultPrefix);
      out.print(_jspx_html_data[52]);
  // Writes one fragment pair per quantity unit in the request language, with the unit id and its
  // description escaped for JavaScript.
  try {
        boolean flag = false;
        QuantityUnitDescriptionAccessBean quantityUnitDescriptionAccessBean = new QuantityUnitDescriptionAccessBean();
        Enumeration accessBeans = quantityUnitDescriptionAccessBean.findByLanguage(lId);

        while ( ( accessBeans != null) && (accessBeans.hasMoreElements() ) ) {
                flag = true;
                quantityUnitDescriptionAccessBean = (QuantityUnitDescriptionAccessBean) accessBeans.nextElement();
                out.print(_jspx_html_data[53]);
                out.print(quantityUnitDescriptionAccessBean.getQuantityUnitId());
                out.print(_jspx_html_data[54]);
                out.print(UIUtil.toJavaScript(quantityUnitDescriptionAccessBean.getDescription()));
                out.print(_jspx_html_data[55]);
   }

   // flag stays false when the enumeration is null or empty, which records the nounitdata marker
   // later shown with msgUnitsNotDefined.
   if ( flag == false ) {
        if (errorInfo.equals("N"))
           errorInfo = "nounitdata";
   }

  } catch ( Exception ex ){
        if (errorInfo.equals("N"))
           errorInfo = UIUtil.toJavaScript( ex.toString() );

  }

      out.print(_jspx_html_data[56]);
  // Writes every attribute of type FREEFORM with its short description in the request language,
  // reference number and name.
  try {
          boolean bFreeformFound = false;
          PAttributeAccessBean attrbean=new PAttributeAccessBean();
          Enumeration pAtts = attrbean.findByAttributeType("FREEFORM");

          while ( ( pAtts != null) && (pAtts.hasMoreElements() ) ) {
                         attrbean = (PAttributeAccessBean) pAtts.nextElement();
                         String freeformName;

                try {
                         freeformName = attrbean.getDescription(lId).getShortDesc();
                         // A description that is null or a single space is shown as empty; a
                         // lookup failure also gives an empty name but leaves bFreeformFound
                         // unchanged.
                         if ( freeformName == null || freeformName.equals(" "))
                                  freeformName = "";
                         bFreeformFound = true;
                } catch (Exception e) {
                          freeformName = "";
               }

                out.print(_jspx_html_data[57]);
                out.print(UIUtil.toJavaScript(freeformName));
                out.print(_jspx_html_data[58]);
                out.print(attrbean.getReferenceNumber());
                out.print(_jspx_html_data[59]);
                out.print(attrbean.getName());
                out.print(_jspx_html_data[60]);
          }

          // An extra fragment is written only when no free-form attribute had a readable
          // description.
          if ( !bFreeformFound ) {
                out.print(_jspx_html_data[61]);
          }
  } catch ( Exception ex ){
        if (errorInfo.equals("N"))
           errorInfo = UIUtil.toJavaScript( ex.toString() );
  }

      out.print(_jspx_html_data[62]);
      out.print(defaultSuffix);
      out.print(_jspx_html_data[63]);

        // Product list bean kept in page scope; initialised from the request when newly created
        RFQProdListBean prodList = null;
        boolean prodListCreated = false;
        synchronized (pageContext) {
          prodList = (RFQProdListBean) pageContext.getAttribute("prodList", PageContext.PAGE_SCOPE);
          if (prodList == null) {
            prodListCreated = true;
            try {
              prodList = (RFQProdListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQProdListBean");
            } catch (Exception exc) {
              throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.RFQProdListBean");
            }
            pageContext.setAttribute("prodList", prodList, PageContext.PAGE_SCOPE);
          }
        }
        if (prodListCreated) {
          out.print(_jspx_html_data[64]);
          // Copies matching request parameters onto the new bean's properties, then RFQId is set
          // from the offerId parameter.
          JspRuntimeLibrary.introspect(pageContext.findAttribute("prodList"), request);
          out.print(_jspx_html_data[65]);
          JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("prodList"), "RFQId", offerId);
          out.print(_jspx_html_data[66]);
        }
        out.print(_jspx_html_data[67]);

  try{

            // Activation fills the bean for the given offer; getRFQProds then returns the products
            // to list, each written with its attributes and comments.
            DataBeanManager.activate(prodList, request);
            RFQProdDataBean[] prodListDB = prodList.getRFQProds();

            for(int i = 0; i < prodListDB.length; i++){

                String catentType = "";
                String catentName = "";
                String catentDiscrip = "";

                RFQProdDataBean prod = prodListDB[i];

                String rfqProdCatentry = prod.getRFQProdCatentryId();
                String rfqProdCurrency = prod.getCurrency();
                if ( rfqProdCurrency == null)
                     rfqProdCurrency = "";

                 String rfqProdQtyUnit = prod.getQtyUnitId();
                 if ( rfqProdQtyUnit == null)
                        rfqProdQtyUnit = "";

                 // A quantity that is null or negative leaves rfqProdQuantity empty; otherwise it
                 // is formatted for the locale, e.g. 1234.5 in en_US gives 1,234.5. The raw Double
                 // is written separately below.
                 Double objDouble = null;
                 String rfqProdQuantity = "";
                 objDouble = (Double)prod.getQuantityInEJBType();
                 if( ( objDouble != null )&&( objDouble >= 0.0 ))
                   rfqProdQuantity = NumberFormat.getNumberInstance(acceptLang).format(objDouble);

                 String rfqProdPrice = "";
                 java.math.BigDecimal rawPrice = prod.getPriceInEJBType();
                 // rawPrice starts from the stored BigDecimal or zero, but is replaced whenever
                 // the price string is non-empty.
                 if ( rawPrice == null ) {
                     java.math.BigDecimal temp = new java.math.BigDecimal(0.0);
                     rawPrice = temp;
                 }
                 rfqProdPrice = prod.getPrice();
                 if ( rfqProdPrice == null)
                      rfqProdPrice = "";
                 if ( rfqProdPrice.equals("")  || rfqProdPrice == null ){
                 } else {
                    // The price string is parsed as a plain decimal; text that does not parse
                    // throws NumberFormatException, which is caught around the whole product loop
                    // and ends the listing of the remaining products.
                    BigDecimal bigPrice = new BigDecimal(rfqProdPrice);
                    rawPrice = bigPrice;
                    // Non-negative prices are formatted in the store default currency, e.g. 12.5
                    // might become 12.50; a negative price keeps its unformatted string.
                    if( rawPrice.doubleValue() >= 0.0 ){
                        FormattedMonetaryAmount fmtamt = cm.getFormattedMonetaryAmount(new MonetaryAmount(rawPrice,defaultCurrency),sAccessBean,lId );
                        rfqProdPrice = fmtamt.getFormattedValue();
                    }
                }

                // Get out the product info.

                 try{

                    // Catalog entry type, name and short description for this product; on failure
                    // they stay empty and the row is still written.
                    CatalogEntryAccessBean catAccessBean = new CatalogEntryAccessBean();
                        catAccessBean.setInitKey_catalogEntryReferenceNumber(rfqProdCatentry);
                        catAccessBean.refreshCopyHelper();
                        catentType =  catAccessBean.getType();

                    CatalogEntryDescriptionAccessBean catEntry_description = null;
                        catEntry_description = catAccessBean.getDescription(lId);

                     catentName = catEntry_description.getName();
                     catentDiscrip = catEntry_description.getShortDescription();

                 } catch ( Exception ex ) {
                        if (errorInfo.equals("N"))
                          errorInfo = " CED - " + UIUtil.toJavaScript( ex.toString() );
                 }

        out.print(_jspx_html_data[68]);
        out.print(rfqProdCatentry);
        out.print(_jspx_html_data[69]);
        out.print(UIUtil.toJavaScript( catentName ));
        out.print(_jspx_html_data[70]);
        out.print(UIUtil.toJavaScript(catentDiscrip));
        out.print(_jspx_html_data[71]);
        out.print(catentType);
        out.print(_jspx_html_data[72]);
        out.print(objDouble);
        out.print(_jspx_html_data[73]);
        out.print(rfqProdQuantity);
        out.print(_jspx_html_data[74]);
        out.print(rawPrice);
        out.print(_jspx_html_data[75]);
        out.print(rfqProdPrice);
        out.print(_jspx_html_data[76]);
        out.print(rfqProdCurrency);
        out.print(_jspx_html_data[77]);
        out.print(rfqProdQtyUnit);
        out.print(_jspx_html_data[78]);
        out.print(rfqProdQtyUnit);
        out.print(_jspx_html_data[79]);

        // Both ids are parsed with new Long, so a non-numeric catalog entry id or offerId throws
        // and ends the product loop through the outer catch.
        RFQProductAttributes[] encryCat = RFQProductHelper.getAllAttributesWithValues
          (new Long(rfqProdCatentry),
          new Long(offerId),lId,nlsPairs.get("valuedelim").toString());

        for(int j = 0; ((encryCat != null) && (j < encryCat.length)); j++){

                String strNum = "";
                String strDesc = "";
                String year = "";
                String month = "";
                String day = "";

		Long tc_id = encryCat[j].getTc_id();

		String att_name = encryCat[j].getName();
		if(att_name == null)
			att_name = "";

                 Long attr_id;
                 String encryName;
                 String encryField;

                 // Catalog attributes carry an attribute id; free-form ones only a product attribute id
                 if(encryCat[j].getAttribute_id() != null){
                	 attr_id = encryCat[j].getAttribute_id();
                	 encryName = encryCat[j].getName();
                	 encryField = "N";
                 }
                 else{
                	 attr_id = encryCat[j].getPattribute_id();
                	 encryName = encryCat[j].getDescription();
                	 encryField = "Y";
                 }
                if ( encryName == null )
                           encryName = "";

                 String inputType = encryCat[j].getAttrtype();
                 // The stored value is HTML-escaped first and later also JavaScript-escaped when
                 // written.
                 String defaultVal = UIUtil.toHTML((String)(encryCat[j].getValue()));
                 if ( defaultVal == null )
                      defaultVal = "";

                Integer mandatoryFlag = encryCat[j].getMandatory();
                Integer readOnlyFlag = encryCat[j].getChangeable();

                Integer num = encryCat[j].getOperator_id();

                String encryUnit = encryCat[j].getUnit();
                if (encryUnit == null)
                    encryUnit = "";

                    // Operator symbol and its description in the request language are looked up
                    // separately; when the attribute has no operator both stay empty.
                    if (num != null) {
                        try
                        {
                            OperatorAccessBean levelAccess = new OperatorDataBean();
                            levelAccess.setInitKey_operatorId(String.valueOf(num));
                            levelAccess.refreshCopyHelper();
                            strNum = levelAccess.getOperator();
                        }
                        catch(Exception e)
                        {
                            if (errorInfo.equals("N"))
                               errorInfo = " OpN - " + UIUtil.toJavaScript( e.toString() );
                        }
                    }
                    else
                    {
                        strNum = "";
                    }
                    if (num != null) {
                        try
                        {
                            OperatorDescriptionAccessBean descAccess = new OperatorDescriptionDataBean();
                            descAccess.setInitKey_operatorId(String.valueOf(num));
                            descAccess.setInitKey_languageId(languageId);
                            descAccess.refreshCopyHelper();
                            strDesc = descAccess.getDescription();
                         }
                         catch(Exception e)
                         {
                            if (errorInfo.equals("N"))
                                errorInfo = " OpD - " + UIUtil.toJavaScript( e.toString() );
                         }
                     }
                     else
                     {
                         strDesc = "";
                     }

                // ND marks a non-date attribute; D marks DATETIME, for which year, month and day
                // are also split out of the value.
                String flag = "ND";

                if ( inputType.equals("DATETIME".toString() ) ){

                        flag = "D";

                        new TimestampHelper(0, 0, 1, 0, 0, 0 , 0);
                        if ( !defaultVal.equals("") ) {
                          // The value must be in the Timestamp.valueOf form yyyy-mm-dd
                          // hh:mm:ss[.f]; anything else throws IllegalArgumentException and ends
                          // the product loop through the outer catch.
                          Timestamp tt = Timestamp.valueOf(defaultVal);
                          year = TimestampHelper.getYearFromTimestamp(tt);
                          month = TimestampHelper.getMonthFromTimestamp(tt);
                          day = TimestampHelper.getDayFromTimestamp(tt);
                        }

              }

        out.print(_jspx_html_data[80]);
        out.print(tc_id);
        out.print(_jspx_html_data[81]);
        out.print(rfqProdCatentry);
        out.print(_jspx_html_data[82]);
        out.print(attr_id);
        out.print(_jspx_html_data[83]);
        // The current time in milliseconds is written into each attribute row.
        out.print(System.currentTimeMillis());
        out.print(_jspx_html_data[84]);
        out.print(UIUtil.toJavaScript(att_name));
        out.print(_jspx_html_data[85]);
        out.print(catentType);
        out.print(_jspx_html_data[86]);
        out.print(inputType);
        out.print(_jspx_html_data[87]);
        out.print(UIUtil.toJavaScript(att_name));
        out.print(_jspx_html_data[88]);
        out.print(UIUtil.toJavaScript(encryName));
        out.print(_jspx_html_data[89]);
        out.print(num);
        out.print(_jspx_html_data[90]);
        out.print(UIUtil.toJavaScript(strNum));
        out.print(_jspx_html_data[91]);
        out.print(UIUtil.toJavaScript(strDesc));
        out.print(_jspx_html_data[92]);
        out.print(UIUtil.toJavaScript(defaultVal));
        out.print(_jspx_html_data[93]);
        out.print(encryUnit);
        out.print(_jspx_html_data[94]);
        out.print(encryUnit);
        out.print(_jspx_html_data[95]);
        out.print(mandatoryFlag);
        out.print(_jspx_html_data[96]);
        out.print(readOnlyFlag);
        out.print(_jspx_html_data[97]);
        out.print(encryField);
        out.print(_jspx_html_data[98]);
        out.print(flag);
        out.print(_jspx_html_data[99]);
        out.print(year);
        out.print(_jspx_html_data[100]);
        out.print(month);
        out.print(_jspx_html_data[101]);
        out.print(day);
        out.print(_jspx_html_data[102]);
        }

        out.print(_jspx_html_data[103]);

        // Comments for this product within the offer, each written with its ids, name,
        // description, flags and escaped value.
        RFQProductAttributes[] prodComments = RFQProductHelper.getProductComments
          (new Long(rfqProdCatentry),
          new Long(offerId),lId);

        for (int k = 0; ((prodComments != null) && (k < prodComments.length)); k++){

			Long commtc_id = prodComments[k].getTc_id();
			Long commatId = prodComments[k].getPattribute_id();

                       String name = prodComments[k].getName();
                       if ( name == null )
                           name = "";
                       String description = prodComments[k].getDescription();
                       if ( description == null )
                           description = "";

                       String encryComment = UIUtil.toHTML((String)prodComments[k].getValue());

                       Integer commMandry = prodComments[k].getMandatory();
                       Integer commReadOnly = prodComments[k].getChangeable();

          out.print(_jspx_html_data[104]);
          out.print(commtc_id);
          out.print(_jspx_html_data[105]);
          out.print(commatId);
          out.print(_jspx_html_data[106]);
          out.print(rfqProdCatentry);
          out.print(_jspx_html_data[107]);
          out.print(UIUtil.toJavaScript(name));
          out.print(_jspx_html_data[108]);
          out.print(UIUtil.toJavaScript(description));
          out.print(_jspx_html_data[109]);
          out.print(commMandry);
          out.print(_jspx_html_data[110]);
          out.print(commReadOnly);
          out.print(_jspx_html_data[111]);
          out.print(UIUtil.toJavaScript(encryComment));
          out.print(_jspx_html_data[112]);

                 }


                }


        } catch ( Exception ex ){
                // Any failure inside the product loop stops the remaining products; its text is
                // kept only if no earlier error was recorded.
                if (errorInfo.equals("N"))
                  errorInfo = " RFQ - " + UIUtil.toJavaScript( ex.toString() );
        }

      out.print(_jspx_html_data[113]);
}

      out.print(_jspx_html_data[114]);
  // catalogEntryList is a comma-separated list of catalog entry ids; an empty or missing list
  // writes no rows and is normalised to an empty string for the script below.
  if (catalogEntryList != null && !catalogEntryList.equals("")) {
                try {
                        StringTokenizer tok=new StringTokenizer(catalogEntryList,",");

                        while(tok.hasMoreElements() ){
                                String catId =(String)tok.nextElement();
                                CatalogEntryDataBean ced = new CatalogEntryDataBean();
                                ced.setCatalogEntryID(catId);

                                // Each id is activated as a catalog entry bean; one failing id
                                // ends the whole list through the catch below.
                                DataBeanManager.activate(ced,request);
                                String catEntryName = ced.getDescription().getName();
                                String catEntryType =  ced.getType();
                                String catEntryDescription = ced.getDescription().getShortDescription();

                                // Only products and items are listed
                                if ( !catEntryType.equals("ProductBean") && !catEntryType.equals("ItemBean")) {
                                        continue;
                                }
        out.print(_jspx_html_data[115]);
        out.print(UIUtil.toJavaScript(catId));
        out.print(_jspx_html_data[116]);
        out.print(UIUtil.toJavaScript(catEntryName));
        out.print(_jspx_html_data[117]);
        out.print(UIUtil.toJavaScript(catEntryDescription));
        out.print(_jspx_html_data[118]);
        out.print(catEntryType);
        out.print(_jspx_html_data[119]);

				String pAttributeOperator = "";
				String pAttributeOperatorDesc ="";
				// Standard attributes come from the catalog entry alone, with no offer id, joined
				// by the localised valuedelim text.
				RFQProductAttributes[] standardAttributes = RFQProductHelper.getStandardAttributesWithValues(new Long(catId),lId,nlsPairs.get("valuedelim").toString());

			for(int k = 0; ((standardAttributes != null) && (k < standardAttributes.length)); k++){

					String pAttributeName = standardAttributes[k].getName();
					if ( pAttributeName == null )
					        pAttributeName = "";
					String pAttributeDescription = pAttributeName;
				    Long attributeId = standardAttributes[k].getAttribute_id();
					String pAttributeType = standardAttributes[k].getAttrtype();
					String pAttributeValue = UIUtil.toHTML((String)standardAttributes[k].getValue());

					if ( pAttributeValue == null )
						pAttributeValue = "";
					Integer mandatoryFlag = standardAttributes[k].getMandatory();
					Integer readOnlyFlag = standardAttributes[k].getChangeable();
					Integer pAttributeOperatorId = standardAttributes[k].getOperator_id();
					// A missing operator id is replaced by the equal operator constant, so both
					// operator lookups below run for every attribute.
					if (pAttributeOperatorId == null ){
						pAttributeOperatorId = UTFConstants.EC_OPERATOR_EQUAL;
					}
					if (pAttributeOperatorId != null) {
						try
						{
							OperatorAccessBean levelAccess = new OperatorDataBean();
							levelAccess.setInitKey_operatorId(String.valueOf(pAttributeOperatorId));
							levelAccess.refreshCopyHelper();
							pAttributeOperator = levelAccess.getOperator();
						}
						catch(Exception e)
						{
							if (errorInfo.equals("N"))
							   errorInfo = " OpN2 - " + UIUtil.toJavaScript( e.toString() );
						}
					}
					else
					{
						pAttributeOperator = "";
					}
					if (pAttributeOperatorId != null) {
						try
						{
							OperatorDescriptionAccessBean descAccess = new OperatorDescriptionDataBean();
							descAccess.setInitKey_operatorId(String.valueOf(pAttributeOperatorId));
							descAccess.setInitKey_languageId(languageId);
							descAccess.refreshCopyHelper();
							pAttributeOperatorDesc = descAccess.getDescription();
						 }
						 catch(Exception e)
						 {
							if (errorInfo.equals("N"))
								errorInfo = " OpD2 - " + UIUtil.toJavaScript( e.toString() );
						 }
					 }
					 else
					 {
						 pAttributeOperatorDesc = "";
					 }

					// Only the D or ND marker is computed here; unlike stored products, no date
					// parts are written for these rows.
					String flag = "ND";
					if ( pAttributeType.equals("DATETIME".toString() ) ){
							flag = "D";
					}

        out.print(_jspx_html_data[120]);
        out.print(UIUtil.toJavaScript(catId));
        out.print(_jspx_html_data[121]);
        out.print(attributeId);
        out.print(_jspx_html_data[122]);
        out.print(System.currentTimeMillis());
        out.print(_jspx_html_data[123]);
        out.print(UIUtil.toJavaScript(pAttributeName));
        out.print(_jspx_html_data[124]);
        out.print(catEntryType);
        out.print(_jspx_html_data[125]);
        out.print(pAttributeType);
        out.print(_jspx_html_data[126]);
        out.print(UIUtil.toJavaScript(pAttributeName));
        out.print(_jspx_html_data[127]);
        out.print(UIUtil.toJavaScript(pAttributeDescription));
        out.print(_jspx_html_data[128]);
        out.print(pAttributeOperatorId);
        out.print(_jspx_html_data[129]);
        out.print(UIUtil.toJavaScript(pAttributeOperator));
        out.print(_jspx_html_data[130]);
        out.print(UIUtil.toJavaScript(pAttributeOperatorDesc));
        out.print(_jspx_html_data[131]);
        out.print(UIUtil.toJavaScript(pAttributeValue));
        out.print(_jspx_html_data[132]);
        out.print(mandatoryFlag);
        out.print(_jspx_html_data[133]);
        out.print(readOnlyFlag);
        out.print(_jspx_html_data[134]);
        out.print(flag);
        out.print(_jspx_html_data[135]);
}
}
} catch ( Exception ex ){
                        // Records the first failure in the catalog-entry section under the IL
                        // prefix.
                        if (errorInfo.equals("N"))
                           errorInfo = " IL - " + UIUtil.toJavaScript( ex.toString() );
                }
        } else {
                catalogEntryList = "";
        }
      out.print(_jspx_html_data[136]);
      out.print(languageId);
      out.print(_jspx_html_data[137]);
      out.print(nlsPairs.get("msgInvalidNumber"));
      out.print(_jspx_html_data[138]);
      out.print(nlsPairs.get("msgNegativeNumber"));
      out.print(_jspx_html_data[139]);
      out.print(languageId);
      out.print(_jspx_html_data[140]);
      out.print(nlsPairs.get("msgInvalidSize"));
      out.print(_jspx_html_data[141]);
      out.print(UIUtil.toJavaScript(catalogEntryList));
      out.print(_jspx_html_data[142]);
      out.print(UIUtil.toJavaScript(orderBy));
      out.print(_jspx_html_data[143]);
      // Both parameters must be present and hold integers; otherwise parseInt throws and the page
      // error handling takes over. For example startindex 0 and listsize 10 give endindex 10.
      int startindex = Integer.parseInt(helper.getParameter("startindex"));
      int listsize = Integer.parseInt(helper.getParameter("listsize"));
      int endindex = startindex + listsize;
      out.print(_jspx_html_data[144]);
      out.print(listsize);
      out.print(_jspx_html_data[145]);
      out.print(startindex);
      out.print(_jspx_html_data[146]);
      out.print(endindex);
      out.print(_jspx_html_data[147]);
      out.print(nlsPairs.get("instructProduct"));
      out.print(_jspx_html_data[148]);
      out.print(_jspx_html_data[149]);
      out.print(comm.startDlistTable((String) nlsPairs.get("rfqlisttitle")));
      out.print(_jspx_html_data[150]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[151]);
      out.print(comm.addDlistCheckHeading());
      out.print(_jspx_html_data[152]);
      out.print(nlsPairs.get("name"));
      out.print(_jspx_html_data[153]);
      out.print(nlsPairs.get("name"));
      out.print(_jspx_html_data[154]);
      out.print(nlsPairs.get("description"));
      out.print(_jspx_html_data[155]);
      out.print(nlsPairs.get("description"));
      out.print(_jspx_html_data[156]);
      out.print(nlsPairs.get("price"));
      out.print(_jspx_html_data[157]);
      out.print(nlsPairs.get("currency"));
      out.print(_jspx_html_data[158]);
      out.print(nlsPairs.get("quantity"));
      out.print(_jspx_html_data[159]);
      out.print(nlsPairs.get("rfqunits"));
      out.print(_jspx_html_data[160]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[161]);
      // errorInfo is written several times so the page can compare it with N, with nounitdata and
      // with other text, choosing between msgUnitsNotDefined and msgDataAccessError.
      out.print(errorInfo);
      out.print(_jspx_html_data[162]);
      out.print(errorInfo);
      out.print(_jspx_html_data[163]);
      out.print(errorInfo);
      out.print(_jspx_html_data[164]);
      out.print(nlsPairs.get("msgUnitsNotDefined"));
      out.print(_jspx_html_data[165]);
      out.print(nlsPairs.get("msgDataAccessError"));
      out.print(_jspx_html_data[166]);
      out.print(errorInfo);
      out.print(_jspx_html_data[167]);
      out.print(UIUtil.toJavaScript((String) nlsPairs.get("msgnoprods")));
      out.print(_jspx_html_data[168]);
    } catch (Exception ex) {
      // Clears any buffered partial page before handing the exception to the page context's error
      // handling; without a page context it is rethrown as a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } 
    catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Non-Exception throwables are passed on as a new Exception carrying only the message.
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Flushes whatever output remains and returns the page context to the factory on every path.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once per class; the value true in any
   * case sets throwException to false, and anything else leaves it true.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String ignoreAttribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreAttribute != null && ignoreAttribute.toLowerCase().equals("true"))
        throwException = false;
  }

  /**
   * Set after the first successful table load so later requests skip _jspx_init; volatile makes
   * the change visible to other request threads.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
}
