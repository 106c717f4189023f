/*
 * Renders the auction type selection page for the current store. Each request takes the language
 * id, locale and store id from the CommandContext attribute, then looks up the store's member id
 * and default currency through access beans. It fills an auction style list bean owned by that
 * member and writes one entry per saved style, HTML-escaped, between the page's fixed text
 * fragments. The fragments come from a serialized char[][] resource that is loaded once and shared
 * by all requests; labels come from the negotiations bundle. The ids, locale, currency and
 * fulfillment center id are written near the end of the page.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.common.objects.StoreEntityAccessBean;
import com.ibm.commerce.negotiation.beans.AuctionStyleDataBean;
import com.ibm.commerce.negotiation.beans.AuctionStyleListBean;
import com.ibm.commerce.negotiation.objects.AuctionStyleAccessBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.ObjectInputStream;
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

public class _auc_0005fw_0005fauction_0005ftype_jsp_0 extends HttpJspBase {

    /**
     * The service method prints indexes 0 to 59, so the resource must supply at least 60
     * fragments.
     */
    static char[][] _jspx_html_data = null;

    static final String fHeader = "";

    /**
     * Set only after a load succeeds, and volatile so other threads that read true also see the
     * loaded array.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Throws JasperException when the resource is missing or does not hold a char[][]. The init
     * flag then stays false, so the next request tries again.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        int subc = 0;
        try {
            in = new ObjectInputStream(getClass().getClassLoader()
                    .getResourceAsStream("tools/negotiations/_auc_0005fw_0005fauction_0005ftype_jsp_0.dat"));
            _jspx_html_data = (char[][]) in.readObject();
        } catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }
    }

    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        _auc_0005fw_0005fauction_0005ftype_jsp_0 _auc_0005fw_0005fauction_0005ftype_jsp_0 = this;
        Object page = this;

        String key = null;

        // Runs outside the try, so a failure here reaches the container directly.
        setBooleanIgnoreException();

        try {
            if (_jspx_inited == false) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");

            pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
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

            // Replaces the Cp1252 type set above; this takes effect only while the 8192-character
            // buffer still holds fragments 0 to 19 and the response is uncommitted.
            response.setContentType("text/html;charset=UTF-8");

            out.print(_jspx_html_data[20]);

            response.setHeader("Pragma", "No-cache");

            out.print(_jspx_html_data[21]);

            // An Expires date of 0 together with the two no-cache headers asks browsers not to
            // reuse a cached copy.
            response.setDateHeader("Expires", 0);

            out.print(_jspx_html_data[22]);

            response.setHeader("Cache-Control", "no-cache");

            out.print(_jspx_html_data[23]);
            out.print(_jspx_html_data[24]);
            out.print(_jspx_html_data[25]);

            // Read straight from the request before the CommandContext check. When it is written
            // at the end, it is escaped with toJavaScript only if it is not null.
            String fulfillmentCenterId = UIUtil.getFulfillmentCenterId(request);
            String ReturnURL = "";
            String AucType = new String("");
            // Holds the store id from the command context, or "0" without one. It keys both store
            // access beans below and is printed near the end.
            String StyleName = "0";
            // Stays "-1" without a CommandContext and is parsed with Integer.parseInt for the
            // currency lookup, so it must remain a numeric string.
            String langId = "-1";
            Locale jLocale = null;
            String strLanguageId = "en_US";

            CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");

            // When a CommandContext is present, getLocale must not return null, because toString
            // is called on its result at once.
            if (cmdContext != null) {
                langId = cmdContext.getLanguageId().toString();
                jLocale = cmdContext.getLocale();
                strLanguageId = jLocale.toString();
                StyleName = cmdContext.getStoreId().toString();
            }

            // obtain the memberId for our store.
            StoreEntityAccessBean storeAB = new StoreEntityAccessBean();
            storeAB.setInitKey_storeEntityId(StyleName);
            // refreshCopyHelper fetches the data for the key set just before; getMemberId reads
            // only what this fetch copied in.
            storeAB.refreshCopyHelper();
            String mId = storeAB.getMemberId();

            // A second access bean for the same store id, because the currency lookup takes a
            // StoreAccessBean.
            StoreAccessBean sab = new StoreAccessBean();
            sab.setInitKey_storeEntityId(StyleName);
            sab.refreshCopyHelper();
            CurrencyManager CM = CurrencyManager.getInstance();
            // Without a CommandContext this asks for store "0" with language id -1.
            String strCurrency = CM.getDefaultCurrency(sab, new Integer(Integer.parseInt(langId)));

            Hashtable resourceHashtable = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

            out.print(_jspx_html_data[26]);
            Object _jspx_bean = null;
            int created = 0;
            AuctionStyleListBean aslb;
            // the list bean lives in page scope; it is created and set up on first use only
            synchronized (pageContext) {
                // A bean already in page scope is reused and is not set up again below.
                aslb = (AuctionStyleListBean) pageContext.getAttribute("aslb", PageContext.PAGE_SCOPE);
                if (aslb == null) {
                    // created records which branch was taken inside the lock, so the property
                    // setup below runs outside the synchronized block and only for a new bean.
                    created = 1;
                    try {
                        aslb = (AuctionStyleListBean) Beans.instantiate(getClass().getClassLoader(),
                                "com.ibm.commerce.negotiation.beans.AuctionStyleListBean");
                    } catch (Exception e) {
                        throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.AuctionStyleListBean");
                    }
                    pageContext.setAttribute("aslb", aslb, PageContext.PAGE_SCOPE);
                }
            }
            // introspect copies request parameters whose names match bean properties.
            // auctStyleOwnerId is set after it, so the store member id overrides any request
            // parameter of that name.
            if (created == 1) {
                out.print(_jspx_html_data[27]);
                JspRuntimeLibrary.introspect(pageContext.findAttribute("aslb"), request);
                out.print(_jspx_html_data[28]);
                JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("aslb"), "auctStyleOwnerId", mId);
                out.print(_jspx_html_data[29]);
            }

            out.print(_jspx_html_data[30]);
            out.print(UIUtil.getCSSFile(jLocale));
            out.print(_jspx_html_data[31]);
            out.print(resourceHashtable.get("AuctType"));
            out.print(_jspx_html_data[32]);
            out.print(resourceHashtable.get("CreateStyle"));
            out.print(_jspx_html_data[33]);
            // activate must run before getAuctionStyles so the list is filled for the owner id set
            // above.
            DataBeanManager.activate(aslb, request);
            AuctionStyleDataBean[] asdb = aslb.getAuctionStyles();
            out.print(_jspx_html_data[34]);
            out.print(resourceHashtable.get("SavedStyle"));
            out.print(_jspx_html_data[35]);
            // One entry per saved style, and none for an empty array. Each name is HTML-escaped in
            // both places it is printed, so quotes and angle brackets in a style name cannot break
            // the markup.
            for (int i = 0; i < asdb.length; i++) {
                AuctionStyleAccessBean a_asab = asdb[i];

                out.print(_jspx_html_data[36]);
                out.print(escapeHtml(a_asab.getName()));
                out.print(_jspx_html_data[37]);
                out.print(escapeHtml(a_asab.getName()));
                out.print(_jspx_html_data[38]);
            }

            out.print(_jspx_html_data[39]);
            out.print(resourceHashtable.get("BlankStyle"));
            out.print(_jspx_html_data[40]);
            out.print(resourceHashtable.get("CustomOpenCry"));
            out.print(_jspx_html_data[41]);
            out.print(resourceHashtable.get("CustomSealedBid"));
            out.print(_jspx_html_data[42]);
            out.print(resourceHashtable.get("CustomDutch"));
            out.print(_jspx_html_data[43]);
            out.print(resourceHashtable.get("CreateNew"));
            out.print(_jspx_html_data[44]);
            out.print(resourceHashtable.get("opencry"));
            out.print(_jspx_html_data[45]);
            out.print(resourceHashtable.get("OpenCryDesc1"));
            out.print(_jspx_html_data[46]);
            out.print(resourceHashtable.get("sealedbid"));
            out.print(_jspx_html_data[47]);
            out.print(resourceHashtable.get("SealedBidDesc1"));
            out.print(_jspx_html_data[48]);
            out.print(resourceHashtable.get("dutch"));
            out.print(_jspx_html_data[49]);
            out.print(resourceHashtable.get("DutchDesc1"));
            out.print(_jspx_html_data[50]);
            // Messages for script text are escaped with toJavaScript.
            out.print(UIUtil.toJavaScript((String) resourceHashtable.get("msgAuctionType")));
            out.print(_jspx_html_data[51]);
            out.print(UIUtil.toJavaScript((String) resourceHashtable.get("msgAuctionStyle")));
            out.print(_jspx_html_data[52]);
            // Language id, store id, member id, locale string and currency follow fragments 52 to
            // 56 in that order.
            out.print(langId);
            out.print(_jspx_html_data[53]);
            out.print(StyleName);
            out.print(_jspx_html_data[54]);
            out.print(mId);
            out.print(_jspx_html_data[55]);
            out.print(strLanguageId);
            out.print(_jspx_html_data[56]);
            out.print(strCurrency);
            out.print(_jspx_html_data[57]);
            out.print("fulfillmentid");
            out.print(_jspx_html_data[58]);
            // A null id is handed to the writer as null and not passed to toJavaScript.
            out.print(fulfillmentCenterId == null ? fulfillmentCenterId : UIUtil.toJavaScript(fulfillmentCenterId));
            out.print(_jspx_html_data[59]);
            // Returning inside the try still runs the finally block, so output is flushed and the
            // page context released.
            return;
        } catch (Exception ex) {
            // Discards partial output before error handling. If no page context exists yet, the
            // error is rethrown wrapped in a ServletException.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
        } catch (Throwable t) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(t);
            // A non-Exception throwable is passed on as an Exception carrying only its message.
            pageContext.handlePageException(new Exception(t.getMessage()));
        } finally {
            // Runs on every exit path, including the return above.
            if (out != null)
                out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Returns null for null. It replaces <, >, &, double quote and single quote with entities and
     * copies other characters unchanged. For example, A&B "x" becomes A&amp;B &quot;x&quot;.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        // Capacity starts at the input length. Each replaced character adds three to five
        // characters, for example '"' becomes &quot; and adds five, and the buffer grows as
        // needed.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Reads the jsp.repeatTag.ignoreException init parameter once per class. A value of "true" in
     * any case sets throwException to false, and later calls return at once.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;

        String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreException != null && ignoreException.toLowerCase().equals("true")) {
            throwException = false;
        }

    }

}
