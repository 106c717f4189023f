/*
 * Renders the general-details form for one catalog entry. On the first request, the static markup
 * fragments are read from a serialized class-path resource into a shared array. Each request then
 * prints those fragments in index order, with request and database values between them. The locale
 * comes from the request's CommandContext attribute, and the ProductNLS message table is loaded
 * for that locale. When a productrfnbr parameter is present, a ProductDataBean is activated and
 * the description for the langId parameter is read; if none exists, an empty one is created.
 * Errors in the product section are shown through ExceptionHandler, and the page is still closed;
 * other failures go to the page context.
 */
package tools.catalog;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.ECStringConverter;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.catalog.beans.ProductDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utils.TimestampHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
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

/**
 * Page servlet whose _jspService writes the whole form.
 */
public class _ProductDetail_jsp_0 extends HttpJspBase {


    public _ProductDetail_jsp_0() {
    }

    /**
     * Markup fragments shared by every instance, filled by _jspx_init. Index n is printed at the
     * nth output step, so the resource must hold exactly the fragments this print sequence
     * expects.
     */
    static char _jspx_html_data[][] = null;
    static final String fHeader = "";
    /**
     * Volatile, so a thread that reads true also sees the array assigned before the flag was set.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes setBooleanIgnoreException read the init parameter only once per class.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Starts as true and becomes false only when the jsp.repeatTag.ignoreException init parameter
     * is "true" in any letter case.
     */
    private static boolean throwException = true;

    // loads the static page fragments from the serialized data file
    public final void _jspx_init() throws JasperException {
        ObjectInputStream oin = null;
        try {
            // The path is resolved from the class-loader root. A missing resource returns null,
            // and the ObjectInputStream constructor then throws, which ends up in the catch below.
            InputStream fin = getClass().getClassLoader().getResourceAsStream("tools/catalog/_ProductDetail_jsp_0.dat");
            oin = new ObjectInputStream(fin);
            _jspx_html_data = (char[][]) oin.readObject();
        } catch (Exception ex) {
            // Any failure lands here, including a resource whose object is not a char[][]: a
            // missing stream, a read error, or the class cast. The cause is not attached to the
            // JasperException.
            throw new JasperException("Unable to open data file");
        } finally {
            // oin stays null when the stream could not be opened. Closing oin also closes the
            // underlying resource stream.
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException ignore) {}
            }
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory factory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        _ProductDetail_jsp_0 page = this;

        // Runs before the try, so an exception from getServletConfig here is not routed to the
        // page's exception handling.
        setBooleanIgnoreException();
        try {
            // Lazy one-time load on the first request. The flag is set only after _jspx_init
            // returns, so a failed load is retried on the next request.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }

            factory = JspFactory.getDefaultFactory();
            // Replaced by the UTF-8 content type below. This works because the 8192-character
            // buffer has not been committed yet.
            response.setContentType("text/html;charset=Cp1252");
            // Arguments: no error-page URL, no session, an 8192-character buffer, and auto-flush
            // on.
            pageContext = factory.getPageContext(this, request, response, "", false, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            out = pageContext.getOut();
            out.print(_jspx_html_data[0]);
            out.print(_jspx_html_data[1]);
            out.print(_jspx_html_data[2]);
            out.print(_jspx_html_data[3]);
            out.print(_jspx_html_data[4]);
            out.print(_jspx_html_data[5]);
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[6]);
            // These three headers stop browsers and proxies from caching the form. An Expires date
            // of 0 is the epoch, so the page is already expired.
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[7]);
            response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[8]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[9]);
            out.print(_jspx_html_data[10]);
            out.print(_jspx_html_data[11]);

            // A request without a CommandContext attribute throws a NullPointerException here,
            // which goes to the outer catch.
            Locale locale = ((CommandContext) request.getAttribute("CommandContext")).getLocale();
            // A key missing from this table makes its nls.get(...).toString() call below throw,
            // which lands in the inner catch.
            Hashtable nls = (Hashtable) ResourceDirectory.lookup("catalog.ProductNLS", locale);
            out.print(_jspx_html_data[12]);

            // Exceptions in this block are reported inline, and fragment 52 is still printed
            // afterwards.
            try {
                String productID  = request.getParameter("productrfnbr"); // passed in catalog entry reference number
                String lang_id = request.getParameter("langId"); // passed in language id


                ProductDataBean pdb = new ProductDataBean();
                // Without productrfnbr the bean is never activated. The form then shows the
                // defaults below: empty name, "no" for auction, and the not-available text.
                if (productID != null){
                    pdb.setProductRefNum(productID);
                    DataBeanManager.activate(pdb, request);
                }
                String memberID = "";
                CatalogEntryDescriptionAccessBean desc = new CatalogEntryDescriptionAccessBean();
                String shortDesc = null;
                String lastChanged = nls.get("notAvailable").toString(); // not available message
                String onAuction = (String) nls.get("no");
                String longDesc = null;
                String name = "";
                String partNumber = null;
                String published = "";
                String buyableFlag = "";

                if (productID != null){
                    // Returns null when the entry has no description in the langId language.
                    desc = pdb.getDescription(lang_id);
                    String rawMemberID = pdb.getMemberId();

                    if (desc == null) {
                        // no description in this language yet; create an empty one
                        desc = new CatalogEntryDescriptionAccessBean(new Long(productID), new Integer(lang_id));
                        desc.setName("");
                        desc.setShortDescription("");
                        desc.setLongDescription("");
                        desc.commitCopyHelper();
                    }

                    // The last-update string is escaped first, and that escaped string is what
                    // gets parsed into a Timestamp below.
                    String dateChanged = pdb.getLastUpdate();
                    if (dateChanged != null) {
                        dateChanged = UIUtil.toJavaScript(dateChanged);
                    } else {
                        dateChanged = "";
                    }

                    // dateChanged is never null at this point, so only an empty value keeps the
                    // not-available message.
                    if (dateChanged != null && !dateChanged.equals("")) {
                        Timestamp ts = ECStringConverter.StringToTimestamp(dateChanged);
                        String dateString = TimestampHelper.getDateTimeFromTimestamp(ts, locale);
                        lastChanged = dateString;
                    }
                    // Only the exact string "1" turns the auction value to the localized yes.
                    if (pdb.getOnAuction().equals("1")) {
                        onAuction = (String) nls.get("yes");
                    }

                    name = desc.getName();
                    if (name != null) {
                        name = UIUtil.toJavaScript(name);
                    } else {
                        name = "";
                    }
                    if (rawMemberID != null) {
                        memberID = UIUtil.toJavaScript(rawMemberID);
                    } else {
                        memberID = "";
                    }
                    partNumber = pdb.getPartNumber();
                    // published and buyableFlag are compared with equals below, so a null from
                    // either getter throws into the inner catch.
                    published = desc.getPublished();
                    buyableFlag = pdb.getBuyable();
                }

                out.print(_jspx_html_data[13]);
                out.print( UIUtil.toHTML((String)nls.get("General")) );
                out.print(_jspx_html_data[14]);
                out.print(UIUtil.getCSSFile(locale));
                out.print(_jspx_html_data[15]);
                // partNumber is written into two script positions, and null becomes an empty
                // string each time.
                out.print( partNumber != null ? UIUtil.toJavaScript(partNumber) : "" );
                out.print(_jspx_html_data[16]);
                out.print( memberID );
                out.print(_jspx_html_data[17]);
                out.print( partNumber != null ? UIUtil.toJavaScript(partNumber) : "" );
                out.print(_jspx_html_data[18]);
                out.print( name );
                out.print(_jspx_html_data[19]);
                // if published or buyable is anything other than yes(1) or empty,
                // disable the published and buyable flags
                if (published.equals("") || published.equals("1")) {
                    out.print(_jspx_html_data[20]);
                } else {
                    out.print(_jspx_html_data[21]);
                }
                out.print(_jspx_html_data[22]);
                // The buyable flag is chosen the same way: a stored "1" or "" prints fragment 23,
                // anything else prints fragment 24.
                if (buyableFlag.equals("") || buyableFlag.equals("1")) {
                    out.print(_jspx_html_data[23]);
                } else {
                    out.print(_jspx_html_data[24]);
                }
                out.print(_jspx_html_data[25]);
                // The same four validation messages are written twice, once into fragments 26–29
                // and again into 34–37, each escaped for script.
                out.print(UIUtil.toJavaScript((String) nls.get("productSkuRequiredMessage")));
                out.print(_jspx_html_data[26]);
                out.print(UIUtil.toJavaScript((String) nls.get("productNameRequiredMessage")));
                out.print(_jspx_html_data[27]);
                out.print(UIUtil.toJavaScript((String) nls.get("productNameNotValidMessage")));
                out.print(_jspx_html_data[28]);
                out.print(UIUtil.toJavaScript((String) nls.get("fieldSizeExceeded")));
                out.print(_jspx_html_data[29]);
                out.print(UIUtil.toJavaScript((String) nls.get("fieldSizeExceeded")));
                out.print(_jspx_html_data[30]);
                out.print(UIUtil.toJavaScript(onAuction));
                out.print(_jspx_html_data[31]);
                out.print(UIUtil.toJavaScript((String)nls.get("yes")));
                out.print(_jspx_html_data[32]);
                out.print(UIUtil.toJavaScript((String)nls.get("buyableFlagcannotBeChanged")));
                out.print(_jspx_html_data[33]);
                out.print(UIUtil.toJavaScript((String)nls.get("productSkuRequiredMessage")));
                out.print(_jspx_html_data[34]);
                out.print(UIUtil.toJavaScript((String) nls.get("productNameRequiredMessage")));
                out.print(_jspx_html_data[35]);
                out.print(UIUtil.toJavaScript((String) nls.get("productNameNotValidMessage")));
                out.print(_jspx_html_data[36]);
                out.print(UIUtil.toJavaScript((String) nls.get("fieldSizeExceeded")));
                out.print(_jspx_html_data[37]);
                out.print(UIUtil.toJavaScript((String) nls.get("fieldSizeExceeded")));
                out.print(_jspx_html_data[38]);
                out.print( UIUtil.toHTML((String)nls.get("General")) );
                out.print(_jspx_html_data[39]);
                out.print( UIUtil.toHTML((String)nls.get("product_sku")) );
                out.print(_jspx_html_data[40]);
                out.print( UIUtil.toHTML((String)nls.get("product_name")) );
                out.print(_jspx_html_data[41]);
                // The last-updated row is printed only for an existing entry; lastChanged is
                // either the localized date-time or the not-available text.
                if (productID != null) {
                    out.print(_jspx_html_data[42]);
                    out.print( UIUtil.toHTML((String)nls.get("lastUpdated")) );
                    out.print(_jspx_html_data[43]);
                    out.print( UIUtil.toHTML(lastChanged) );
                    out.print(_jspx_html_data[44]);
                }
                out.print(_jspx_html_data[45]);
                out.print( UIUtil.toHTML((String)nls.get("published")) );
                out.print(_jspx_html_data[46]);
                out.print( UIUtil.toHTML((String)nls.get("buyable")) );
                out.print(_jspx_html_data[47]);
                // The auction row appears only for an existing entry.
                if (productID != null) {
                    out.print(_jspx_html_data[48]);
                    out.print( UIUtil.toHTML((String)nls.get("auction")) );
                    out.print(_jspx_html_data[49]);
                    out.print( UIUtil.toHTML(onAuction) );
                    out.print(_jspx_html_data[50]);
                }
                out.print(_jspx_html_data[51]);
            }
            catch (Exception e) {
                // Writes the error display into the response, after which processing continues so
                // the closing fragment is still emitted.
                ExceptionHandler.displayJspException(request, response, e);
            }
            // The closing fragment is printed whether or not the product section failed.
            out.print(_jspx_html_data[52]);
        } catch (Exception ex) {
            // Discards buffered partial output before handing over the exception. An unbuffered
            // writer has nothing to clear.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // Without a page context there is no page handler, so the exception is wrapped in a
            // ServletException.
            if (pageContext == null)
                throw new ServletException(ex);
            pageContext.handlePageException(ex);
            return;
        } catch (Throwable t) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(t);
            // Non-Exception throwables are rewrapped, keeping only their message.
            pageContext.handlePageException(new Exception(t.getMessage()));
            return;
        } finally {
            // Always flushes the buffer and returns the page context to the factory, even after an
            // error.
            if (out != null)
                out.flush();
            if (factory != null)
                factory.releasePageContext(pageContext);
        }
    }

   /**
    * Only the first call does any work, because the checked flag is set before the parameter is
    * read. Values such as "TRUE" count as true through toLowerCase.
    */
   private void setBooleanIgnoreException() {
           if( checkedAttributeIgnoreException ) return;
           checkedAttributeIgnoreException = true;
            String str = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

            if( str != null ) {
                    str = str.toLowerCase();
                    if( str.equals("true") )
                            throwException = false;
            }
  }
}
