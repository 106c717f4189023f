/*
 * Renders an HTML page that shows an auction style's owner, name and auction type, and writes a
 * JavaScript function populateModel that copies the saved style's fields into the parent frame
 * through parent.put calls. The fixed HTML fragments come from a serialized char[][] resource,
 * which is loaded once into the shared htmlData array. _jspService prints those fragments in order
 * and interleaves dynamic output between them. It reads the language, locale and store from the
 * request's CommandContext and resolves the store's default currency. When a ProfileName parameter
 * is present, it activates an AuctionStyleDataBean to fill the script. Failures go to the page
 * context's error handling, and the page context is released in a finally block.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.negotiation.beans.AuctionStyleDataBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utils.TimestampHelper;

import java.beans.Beans;
import java.math.BigDecimal;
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _auc_0005fn_0005faucstyle_0005ftype_jsp_0 extends HttpJspBase {

    public _auc_0005fn_0005faucstyle_0005ftype_jsp_0() {
    }

    /**
     * Loads the static HTML fragments of this page from its data file.
     */
    public final void _jspx_init()
        throws org.apache.jasper.JasperException
    {
        java.io.ObjectInputStream in = null;
        int i = 0;
        try {
            // The resource is found through the class loader next to this class; if it is absent,
            // the stream is null, the ObjectInputStream constructor throws, and the catch below
            // turns that into a JasperException.
            java.io.InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005faucstyle_0005ftype_jsp_0.dat");
            in = new java.io.ObjectInputStream(is);
            // The stored object must be a char[][] with at least 40 entries, since _jspService
            // prints indices 0 through 39; any other type fails the cast and ends in the same
            // JasperException.
            htmlData = (char[][]) in.readObject();
        } catch (Exception ex) {
            // The cause is not chained, so callers see only this message.
            throw new org.apache.jasper.JasperException("Unable to open data file");
        } finally {
            if (in != null) {
                try {in.close();
                } catch (java.io.IOException ioEx) {}
            }
        }
    }

    /**
     * Shared by every request once _jspx_init has filled it; each index is one fixed HTML fragment
     * printed in sequence.
     */
    static char[][] htmlData = null;

    static final String fHeader = "";

     public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;

        setBooleanIgnoreException();
            try {
            // The flag is volatile but not locked, so two first requests may both run _jspx_init;
            // each reads the same resource, and the later assignment simply replaces an equal
            // array.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // No error page URL, no session, an 8192-character buffer and autoflush; until that
            // buffer first flushes, the response is uncommitted, which is why the later
            // content-type and cache headers still take effect.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();

            out.print( htmlData[0] );

            out.print( htmlData[1] );

    out.print( htmlData[2] );

    out.print( htmlData[3] );

   out.print( htmlData[4] );

   response.setContentType("text/html;charset=UTF-8");

   out.print( htmlData[5] );
     response.setHeader("Pragma","No-cache");
    out.print( htmlData[6] );
     response.setDateHeader("Expires",0);
    out.print( htmlData[7] );
     response.setHeader("Cache-Control","no-cache"); //HTTP 1.1

   out.print( htmlData[8] );

   out.print( htmlData[9] );

   out.print( htmlData[10] );

    // get the language, locale and store id from the CommandContext
    CommandContext cmdContext = (CommandContext)(request.getAttribute("CommandContext"));
    Locale jLocale = null;
    // These defaults apply when no CommandContext is present; cmdLanguageId must stay numeric
    // because it is later parsed as an Integer.
    String cmdLanguageId = "-1";
    String storeId = "0";

    if(cmdContext != null){
        cmdLanguageId = (cmdContext.getLanguageId()).toString();
        jLocale = cmdContext.getLocale();
        storeId = (cmdContext.getStoreId()).toString();
    }

    // Falls back to US English for CSS selection, message lookup and number formatting.
    if (jLocale == null) jLocale = new Locale ("en", "US");

    // The access bean keyed by store id is refreshed once and then serves as the store context for
    // both the default-currency lookup and all monetary formatting below.
    StoreAccessBean sabean = new com.ibm.commerce.common.objects.StoreAccessBean();
    sabean.setInitKey_storeEntityId(storeId);
    sabean.refreshCopyHelper();

    CurrencyManager cm = CurrencyManager.getInstance();

    //get the store default currency
    String DefCurrency = cm.getDefaultCurrency(sabean, new Integer(Integer.parseInt(cmdLanguageId)));

    // Localized labels and messages; every nls.get below reads from this table.
    Hashtable nls = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

    String Name = "";
    String aType = null;
    JSPHelper jhelper = new JSPHelper(request);
    // ProfileName decides whether a stored style is loaded; OwnerId and ProfileName both become
    // bean properties and are echoed into the page.
    Name = jhelper.getParameter("ProfileName");
    String UserId = jhelper.getParameter("OwnerId");

    out.print( htmlData[11] );
    out.print(  UIUtil.getCSSFile(jLocale) );
    out.print( htmlData[12] );
    out.print( htmlData[13] );
    out.print( htmlData[14] );
    out.print( htmlData[15] );
    out.print(CurrencyFormatGenerator.getJSObjects());
    out.print( htmlData[16] );
    out.print( htmlData[17] );

    // Messages pass through toJavaScript because they are placed inside script string literals.
    out.print(UIUtil.toJavaScript((String)nls.get("msgMandatoryField")));

    out.print( htmlData[18] );

    out.print(UIUtil.toJavaScript((String)nls.get("msgInvalidSize")));

    out.print( htmlData[19] );

    out.print(UIUtil.toJavaScript((String)nls.get("StyleName")));

    out.print( htmlData[20] );
    out.print( htmlData[21] );

    AuctionStyleDataBean aStyle = null;
    boolean aStyleCreated = false;
    // Page scope belongs to this request's page context, so the bean is normally created here and
    // then initialised from the request.
    synchronized (pageContext) {
        if ((aStyle = (AuctionStyleDataBean)pageContext.getAttribute(    "aStyle",PageContext.PAGE_SCOPE)) == null) {
          aStyleCreated = true;
          try {
            // Any instantiation failure is reported as a ServletException naming the class.
            aStyle = (AuctionStyleDataBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionStyleDataBean");
          } catch (Exception exc ) {
            throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.AuctionStyleDataBean");
         } // exception
         pageContext.setAttribute("aStyle", aStyle, PageContext.PAGE_SCOPE);
        }
    }
    // a newly created bean gets its properties from the request
    if (aStyleCreated) {
         out.print( htmlData[22] );
         // introspect copies request parameters whose names match bean properties; the two
         // explicit sets that follow then override the owner id and name with the OwnerId and
         // ProfileName values.
         JspRuntimeLibrary.introspect(pageContext.findAttribute("aStyle"), request);
         out.print( htmlData[23] );
         JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("aStyle"), "auctStyleOwnerId", UserId);
         out.print( htmlData[24] );
         JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("aStyle"), "auctStyleName", Name);
         out.print( htmlData[25] );
    }
    out.print( htmlData[26] );


    // The script block and populateModel are always written; without a profile name, the function
    // body is empty.
    out.println("<SCRIPT LANGUAGE='Javascript'>");
    out.println("function populateModel(){");

    if (Name != null && !Name.equals("")) {
         // Activation runs with the owner id and name set above, so the getters below return the
         // stored style's values.
         com.ibm.commerce.beans.DataBeanManager.activate(aStyle, request);
         if (aStyle != null) {
            aType = aStyle.getAuctionType();
            String currency = aStyle.getCurrency();
            // A style without a currency is formatted in the store default; for example, a
            // currency of "" uses DefCurrency.
            String amtCurrency = (currency == null || currency.length() == 0) ? DefCurrency : currency;

            String quant_ds = "";
            String dep = aStyle.getDeposit();
            String depDisplay = "";
            String minbid = aStyle.getReservePrice();
            String minbid_DS = "";
            String curprice = aStyle.getOpenPrice();
            String curprice_DS = "";

            // Only positive amounts get a display string; "0", or a negative value, leaves the
            // display string empty, and a non-numeric value throws NumberFormatException, which
            // the outer handler catches.
            if (dep != null && dep.length() > 0){
                 BigDecimal dbldep = new BigDecimal(dep);
                 if (dbldep.doubleValue()>0) {
                     MonetaryAmount monAmt = new MonetaryAmount(dbldep, amtCurrency);
                     depDisplay = cm.getFormattedMonetaryAmount(
                                   monAmt, sabean, new Integer(cmdLanguageId)).getFormattedValue();
                 }
            }

            if (minbid != null && minbid.length() > 0){
                BigDecimal dblmin = new BigDecimal(minbid);
                if (dblmin.doubleValue()>0) {
                    MonetaryAmount monAtm = new MonetaryAmount(dblmin, amtCurrency);
                    minbid_DS = cm.getFormattedMonetaryAmount(
                    	monAtm, sabean, new Integer(cmdLanguageId)).getFormattedValue();
                }
            }
            if (curprice != null && curprice.length() > 0){
                BigDecimal dblprice = new BigDecimal(curprice);
                if (dblprice.doubleValue()>0) {
                    MonetaryAmount monAmt = new MonetaryAmount(dblprice, amtCurrency);
                    curprice_DS = cm.getFormattedMonetaryAmount(
                                   monAmt, sabean, new Integer(cmdLanguageId)).getFormattedValue();
                }
            }

            String autstDays_DS = "";
            String auedDays_DS = "";
            String audayduration_DS = "";
            Double dur = null;
            Integer dur_int = null;


            String audayDur = aStyle.getDurationDays();
            // Day counts are parsed as doubles and truncated: "2.7" becomes 2 and is shown as "2",
            // "0.5" becomes 0 and stays empty, and 1500 under en_US is shown as "1,500".
            if (audayDur != null && audayDur.length() > 0){
                dur = Double.valueOf(audayDur);
                dur_int = new Integer(dur.intValue());
                if (dur_int.intValue() > 0) {
                   audayduration_DS = NumberFormat.getNumberInstance(jLocale).format(dur_int);
                }
            }


            String austDays = aStyle.getAuctStartDays();
            if (austDays != null && austDays.length() > 0){
                dur = Double.valueOf(austDays);
                dur_int = new Integer(dur.intValue());
                if (dur_int.intValue() > 0) {
                   autstDays_DS = NumberFormat.getNumberInstance(jLocale).format(dur_int);
                }
            }

            String auedDays = aStyle.getAuctEndDays();
            if (auedDays != null && auedDays.length() > 0){
                dur = Double.valueOf(auedDays);
                dur_int = new Integer(dur.intValue());
                if (dur_int.intValue()>0) {
                    auedDays_DS = NumberFormat.getNumberInstance(jLocale).format(dur_int);
                }
            }
            String Quant = aStyle.getQuantity();
            if (Quant != null && Quant.length() > 0){
                dur = Double.valueOf(Quant);
                dur_int = new Integer(dur.intValue());
                if (dur_int.intValue() > 0) {
                    quant_ds = NumberFormat.getNumberInstance(jLocale).format(dur_int);
                }
            }

            // Each value goes inside single quotes; only the name, rule page and item page pass
            // through toJavaScript, and a null field concatenates as the text null.
            out.println("parent.put('ProfileName'," + "'" + UIUtil.toJavaScript(aStyle.getName()) + "')");
            out.println("parent.put('autype'," + "'" + aStyle.getAuctionType() + "')");
            out.println("parent.put('ownerid'," + "'" + aStyle.getOwnerId() + "')");
            out.println("parent.put('pricing'," + "'" + aStyle.getClosePriceRule() + "')");
            out.println("parent.put('quant'," + "'" + Quant + "')");
            out.println("parent.put('audeposit'," + "'" + dep + "')");
            out.println("parent.put('minbid'," + "'" + minbid + "')");
            out.println("parent.put('aucurprice'," + "'" + curprice + "')");
            out.println("parent.put('austday'," + "'" + austDays + "')");
            out.println("parent.put('auendday'," + "'" + auedDays + "')");
            out.println("parent.put('audaydur'," + "'" + audayDur + "')");
            out.println("parent.put('quant_ds'," + "'" + quant_ds + "')");
            out.println("parent.put('audeposit_ds'," + "'" + depDisplay + "')");
            out.println("parent.put('minbid_ds'," + "'" + minbid_DS + "')");
            out.println("parent.put('aucurprice_ds'," + "'" + curprice_DS + "')");
            out.println("parent.put('austday_ds'," + "'" + autstDays_DS + "')");
            out.println("parent.put('auendday_ds'," + "'" + auedDays_DS + "')");
            out.println("parent.put('audaydur_ds'," + "'" + audayduration_DS + "')");
            out.println("parent.put('aurulemacro'," + "'" + UIUtil.toJavaScript(aStyle.getRulePage()) + "')");
            out.println("parent.put('auprdmacro'," + "'" + UIUtil.toJavaScript(aStyle.getItemPage()) + "')");
            out.println("parent.put('aubdrule'," + "'" + aStyle.getBidRuleId() + "')");
            out.println("parent.put('auruletype'," + "'" + aStyle.getCloseType() + "')");
            // The style's own currency, possibly empty, is passed separately from defaultCurrency
            // so the client can tell the two apart.
            out.println("parent.put('aucur'," + "'" + currency +  "')");
            if (aStyle.getCloseType().equals("4")) {
                out.println("parent.put('ANDOR','AND')");
            }

            // set the auction start time
            String accStartTim = aStyle.getStartTime();
            String st_tim = "";
            if (accStartTim != null && !accStartTim.equals("")){
                // Times are stored in JDBC timestamp form (yyyy-mm-dd hh:mm:ss); Timestamp.valueOf
                // rejects any other form with IllegalArgumentException, and TimestampHelper
                // extracts the time part, while null or empty leaves "".
                st_tim = TimestampHelper.getTimeFromTimestamp(java.sql.Timestamp.valueOf(accStartTim));
            }
            out.println("parent.put('austtim'," + "'" + st_tim + "')");

            String accEndTim = aStyle.getEndTime();
            String end_tim = "";
            if (accEndTim != null && !accEndTim.equals("")){
                end_tim = TimestampHelper.getTimeFromTimestamp(java.sql.Timestamp.valueOf(accEndTim));
            }
            out.println("parent.put('auendtim'," + "'" + end_tim + "')");

            String accDurTim = aStyle.getDuration();
            String dur_tim = "";
            if (accDurTim != null && !accDurTim.equals("")){
                // The duration is also held as a timestamp string, and only its time part is sent.
                dur_tim = TimestampHelper.getTimeFromTimestamp(java.sql.Timestamp.valueOf(accDurTim));
            }
            out.println("parent.put('autimdur'," + "'" + dur_tim + "')");

            //store std language id
            out.println("parent.put('lang'," + "'" + cmdLanguageId + "')");
            out.println("parent.put('defaultCurrency'," + "'" + DefCurrency + "')");
         }
    }

    out.println("}");
    out.println("</SCRIPT>");
    out.print( htmlData[27] );
    out.print(  nls.get("AStyleType") );
    out.print( htmlData[28] );
    // Request values go through htmlEncode before entering HTML, while labels from the nls table
    // are printed as they stand.
    out.print( htmlEncode(UserId) );
    out.print( htmlData[29] );
    out.print(  nls.get("StyleName") );
    out.print( htmlData[30] );
    out.print( htmlEncode(Name) );
    out.print( htmlData[31] );
    out.print(  nls.get("auctionType") );
    out.print( htmlData[32] );
    // The type codes "O", "SB" and "D" each select one fragment pair and label; any other code, or
    // null when no profile was loaded, prints no type label.
    if (aType != null && aType.equals("O") ) {
     out.print( htmlData[33] );
    out.print(  nls.get("opencry") );
    out.print( htmlData[34] );
    }else if (aType != null && aType.equals("SB")) {
    out.print( htmlData[35] );
    out.print(  nls.get("sealedbid") );
    out.print( htmlData[36] );
    } else if (aType != null && aType.equals("D")) {
    out.print( htmlData[37] );
    out.print(  nls.get("dutch") );
    out.print( htmlData[38] );
    }
    out.print( htmlData[39] );

            } catch( Exception ex ) {
                // Output already buffered is discarded so that the error page does not follow
                // partial HTML; without a page context, the error is rethrown wrapped.
                if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
                if (pageContext == null) throw new ServletException(ex);
                pageContext.handlePageException(ex);
                return;
            } catch( Throwable t ) {
                if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
                if (pageContext == null) throw new ServletException(t);
                // A non-Exception Throwable is passed on as a new Exception that carries only its
                // message.
                pageContext.handlePageException(new Exception(t.getMessage()));
                return;
            } finally {
                // Flushing and releasing happen on every path that reaches here, so the factory
                // gets its page context back even after an error.
                if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
            }
    }

    /**
     * Static flags, so the init parameter is read only on the first request to this class.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    private void setBooleanIgnoreException() {
            if (checkedAttributeIgnoreException) return;
        checkedAttributeIgnoreException = true;
        // Only the value "true", in any letter case, clears throwException; a missing parameter
        // leaves it true.
        String s =  getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (s != null && s.toLowerCase().equals("true"))
            throwException = false;
    }

    private static volatile boolean _jspx_inited = false;

    /**
     * A null input returns null; for example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
     */
    private static String htmlEncode(String s) {
        if (s == null) return s;
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
