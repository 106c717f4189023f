/*
 * Renders the fulfillment settings form for one catalog entry. On the first request, the static
 * markup fragments are loaded from a serialized class-path resource into a shared array, and each
 * request interleaves them with computed values. For a given productrfnbr, the entry's base item
 * id is looked up first. That id, with the command context's store id, then reads the store-level
 * fulfillment flags, and the base item supplies the quantity measure and multiple. A lookup that
 * finds no row leaves its values null, and nulls are replaced by fixed defaults. The quantity
 * units for the langId language become option rows, with the entry's current measure printed in
 * the selected form.
 */
package tools.catalog;

import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.inventory.objects.BaseItemAccessBean;
import com.ibm.commerce.inventory.objects.StoreItemAccessBean;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.ejb.ObjectNotFoundException;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

/**
 * Page servlet whose _jspService writes the fulfillment form.
 */
public class _ProductFulfillment_jsp_0 extends HttpJspBase {


    public _ProductFulfillment_jsp_0() {
    }

    /**
     * Fragments shared by all instances and filled once by _jspx_init. The print sequence below
     * reads indexes 0 through 54, so the resource must contain at least that many.
     */
    static char _jspx_html_data[][] = null;
    static final String fHeader = "";
    /**
     * Volatile, so a reader that sees true also sees the loaded array.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Lets setBooleanIgnoreException read its init parameter once per class.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Becomes false only when jsp.repeatTag.ignoreException is "true", ignoring case.
     */
    private static boolean throwException = true;

    // loads the static page fragments from the serialized data file
    public final void _jspx_init() throws JasperException {
        ObjectInputStream oin = null;
        try {
            // A missing resource yields null, which makes the ObjectInputStream constructor throw
            // into the catch below.
            InputStream fin = getClass().getClassLoader().getResourceAsStream("tools/catalog/_ProductFulfillment_jsp_0.dat");
            oin = new ObjectInputStream(fin);
            _jspx_html_data = (char[][]) oin.readObject();
        } catch (Exception ex) {
            // Read errors, a missing stream and a wrong object type all become this
            // JasperException, without the cause attached.
            throw new JasperException("Unable to open data file");
        } finally {
            // oin is null when opening failed. Closing it also closes the resource stream.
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
        _ProductFulfillment_jsp_0 page = this;

        // Runs outside the try, so its exceptions bypass the page exception handling.
        setBooleanIgnoreException();
        try {
            // Loads the fragments on the first request. If loading fails the flag stays false, and
            // the next request tries again.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }

            factory = JspFactory.getDefaultFactory();
            ((ServletResponse) (response)).setContentType("text/html;charset=Cp1252");
            // Arguments: no error-page URL, no session, an 8192-character buffer, and auto-flush.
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
            ((ServletResponse) (response)).setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[6]);
            // These headers stop caching; an Expires of 0 means already expired.
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[7]);
            response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[8]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[9]);
            out.print(_jspx_html_data[10]);
            out.print(_jspx_html_data[11]);

            // A request without a CommandContext attribute throws a NullPointerException here,
            // which is handled by the outer catch.
            CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
            Locale jLocaleL = cmdContext.getLocale();
            cmdContext.getCurrency();
            Hashtable nls =  (Hashtable)ResourceDirectory.lookup("catalog.ProductNLS", jLocaleL);
            // Combined with the base item id to key the store item lookup. A null store id throws
            // at the toString call below.
            Integer storeId = cmdContext.getStoreId();
            out.print(_jspx_html_data[12]);

            try {
                String productID  = request.getParameter("productrfnbr"); // passed in catalog entry reference number
                String lang_id = request.getParameter("langId"); // passed in language id
                // An escaped langId, or "" when absent. It is printed into several script
                // positions and parsed as an Integer below, so a missing or non-numeric langId
                // sends the whole section to the inner catch.
                String jlangId	=	(String)(lang_id !=null ? UIUtil.toJavaScript(lang_id):"");
                String baseItemId = null;
                String trackInventory = null;
                String backOrderable = null;
                String forceBackOrder = null;
                String releaseSeparately = null;
                String returnNotDesired = null;
                String quantityMeasure = null;
                String quantityMultiple = null;
                String creditable = null;


                // Without productrfnbr every field stays null and the form shows only the
                // defaults.
                if (productID != null) {
                    try {
                      CatalogEntryAccessBean abEntry = new CatalogEntryAccessBean();
                      abEntry.setInitKey_catalogEntryReferenceNumber(productID);
                      // refreshCopyHelper loads the row by reference number. If the entry does not
                      // exist, baseItemId stays null and both item lookups are skipped.
                      abEntry.refreshCopyHelper();
                      baseItemId = abEntry.getBaseItemId();
                    } catch( ObjectNotFoundException eNF ) {}

                    if( baseItemId != null ) {
                      try {
                        StoreItemAccessBean abStoreItem = new StoreItemAccessBean();
                        abStoreItem.setInitKey_baseItemId(baseItemId);
                        // The store item is keyed by the base item and this store, so each store
                        // keeps its own flags.
                        abStoreItem.setInitKey_storeentId(storeId.toString());
                        abStoreItem.refreshCopyHelper();
                        trackInventory = abStoreItem.getTrackInventory();
                        backOrderable = abStoreItem.getBackOrderable();
                        forceBackOrder = abStoreItem.getForceBackOrder();
                        releaseSeparately = abStoreItem.getReleaseSeparately();
                        returnNotDesired = abStoreItem.getReturnNotDesired();
                        creditable = abStoreItem.getCreditable();
                      } catch( ObjectNotFoundException eNF ) {}

                      // This is a separate try, so a missing store item row does not prevent the
                      // quantity settings from loading.
                      try {
                        BaseItemAccessBean abBaseItem = new BaseItemAccessBean();
                        abBaseItem.setInitKey_baseItemId(baseItemId);
                        abBaseItem.refreshCopyHelper();
                        quantityMeasure = abBaseItem.getQuantityMeasure();
                        quantityMultiple = abBaseItem.getQuantityMultiple();
                      } catch( ObjectNotFoundException eNF ) {}
                    }
                }


                // Defaults for a missing value: a new product shows trackInventory "Y",
                // backOrderable "Y", forceBackOrder "N", releaseSeparately "N", returnNotDesired
                // "N", creditable "Y", and empty quantity fields.
                if (trackInventory != null) { trackInventory = UIUtil.toJavaScript(trackInventory); } else { trackInventory = "Y"; }
                if (backOrderable != null) { backOrderable = UIUtil.toJavaScript(backOrderable); } else { backOrderable = "Y"; }
                if (forceBackOrder != null) { forceBackOrder = UIUtil.toJavaScript(forceBackOrder); } else { forceBackOrder = "N"; }
                if (releaseSeparately != null) { releaseSeparately = UIUtil.toJavaScript(releaseSeparately); } else { releaseSeparately = "N"; }
                if (returnNotDesired != null) { returnNotDesired = UIUtil.toJavaScript(returnNotDesired); } else { returnNotDesired = "N"; }
                if (quantityMeasure != null) { quantityMeasure = UIUtil.toJavaScript(quantityMeasure); } else { quantityMeasure = ""; }
                if (quantityMultiple != null) { quantityMultiple = UIUtil.toJavaScript(quantityMultiple); } else { quantityMultiple = ""; }
                if (creditable != null) { creditable = UIUtil.toJavaScript(creditable); } else { creditable = "Y"; }


                Enumeration enum1 = null;

                // These vectors are filled in step, so the description at index i belongs to the
                // unit id at index i.
                Vector dscVec = new Vector();
                Vector idVec  = new Vector();

                QuantityUnitDescriptionAccessBean abQuantityUnitDescription = new QuantityUnitDescriptionAccessBean();
                // Finds every quantity unit description in the requested language.
                enum1 =  abQuantityUnitDescription.findByLanguage(new Integer(jlangId));
                while (enum1.hasMoreElements()) {
                    QuantityUnitDescriptionAccessBean qDesc = (QuantityUnitDescriptionAccessBean) enum1.nextElement();
                    String qId =  qDesc.getQuantityUnitId();
                    dscVec.addElement(qDesc.getDescription());
                    idVec.addElement(qId);
                }

                String[] unitId = null;
                String[] unitDsc = null;
                // The arrays keep the vectors' order and length. If no units exist the arrays are
                // empty, and no option rows are printed.
                unitId = new String[idVec.size()];
                idVec.copyInto(unitId);
                unitDsc = new String[dscVec.size()];
                dscVec.copyInto(unitDsc);

                out.print(_jspx_html_data[13]);
                out.print( UIUtil.toHTML((String)nls.get("listPriceTitle")) );
                out.print(_jspx_html_data[14]);
                out.print(UIUtil.getCSSFile(jLocaleL));
                out.print(_jspx_html_data[15]);
                out.print(_jspx_html_data[16]);
                out.print(_jspx_html_data[17]);
                out.print(_jspx_html_data[18]);
                // Adds the currency formatting objects to the page's script.
                out.print(CurrencyFormatGenerator.getJSObjects());
                out.print(_jspx_html_data[19]);
                out.print(_jspx_html_data[20]);
                // The language id is repeated at several fragment positions so the page's script
                // can use it.
                out.print(jlangId);
                out.print(_jspx_html_data[21]);
                out.print(trackInventory);
                out.print(_jspx_html_data[22]);
                out.print(backOrderable);
                out.print(_jspx_html_data[23]);
                out.print(forceBackOrder);
                out.print(_jspx_html_data[24]);
                out.print(releaseSeparately);
                out.print(_jspx_html_data[25]);
                out.print(returnNotDesired);
                out.print(_jspx_html_data[26]);
                out.print(quantityMeasure);
                out.print(_jspx_html_data[27]);
                out.print(quantityMultiple);
                out.print(_jspx_html_data[28]);
                out.print(creditable);
                out.print(_jspx_html_data[29]);
                out.print(jlangId);
                out.print(_jspx_html_data[30]);
                // The quantity-multiple and field-size messages are written twice, into fragments
                // 31–32 and 34–35, escaped for script.
                out.print(UIUtil.toJavaScript((String) nls.get("quantityMultipleSelectNumberMessage")));
                out.print(_jspx_html_data[31]);
                out.print(UIUtil.toJavaScript((String) nls.get("fieldSizeExceeded")));
                out.print(_jspx_html_data[32]);
                out.print(jlangId);
                out.print(_jspx_html_data[33]);
                out.print(UIUtil.toJavaScript((String) nls.get("quantityMultipleSelectNumberMessage")));
                out.print(_jspx_html_data[34]);
                out.print(UIUtil.toJavaScript((String) nls.get("fieldSizeExceeded")));
                out.print(_jspx_html_data[35]);
                out.print(jlangId);
                out.print(_jspx_html_data[36]);
                out.print(jlangId);
                out.print(_jspx_html_data[37]);
                out.print( UIUtil.toHTML((String)nls.get("Fulfillment")) );
                out.print(_jspx_html_data[38]);
                out.print( UIUtil.toHTML((String)nls.get("trackinventory")) );
                out.print(_jspx_html_data[39]);
                out.print( UIUtil.toHTML((String)nls.get("backorderable")) );
                out.print(_jspx_html_data[40]);
                out.print( UIUtil.toHTML((String)nls.get("forcebackorder")) );
                out.print(_jspx_html_data[41]);
                out.print( UIUtil.toHTML((String)nls.get("releaseseparately")) );
                out.print(_jspx_html_data[42]);
                out.print( UIUtil.toHTML((String)nls.get("returnable")) );
                out.print(_jspx_html_data[43]);
                out.print( UIUtil.toHTML((String)nls.get("creditable")) );
                out.print(_jspx_html_data[44]);
                out.print( UIUtil.toHTML((String)nls.get("fulfillment_smallestAmountMeasured")) );
                out.print(_jspx_html_data[45]);
                out.print( UIUtil.toHTML((String)nls.get("quantitymeasure_fulfillment")) );
                out.print(_jspx_html_data[46]);
                // Each unit becomes one option row. For example, with unit ids {"A","B"} and a
                // measure of "B", unit A uses fragments 50–52 and unit B uses 47–49. The
                // comparison uses the escaped measure against the raw unit id.
                for (int i = 0; i < unitId.length; i++) {
                  if (quantityMeasure.equals(unitId[i]) ) {
                    out.print(_jspx_html_data[47]);
                    out.print( UIUtil.toHTML(unitId[i]) );
                    out.print(_jspx_html_data[48]);
                    out.print( UIUtil.toHTML(unitDsc[i]) );
                    out.print(_jspx_html_data[49]);
                  } else {
                    out.print(_jspx_html_data[50]);
                    out.print( UIUtil.toHTML(unitId[i]) );
                    out.print(_jspx_html_data[51]);
                    out.print( UIUtil.toHTML(unitDsc[i]) );
                    out.print(_jspx_html_data[52]);
                  }
                }
                // Closes the product section after the last option row.
                out.print(_jspx_html_data[53]);
            }
            catch (Exception e) {
                // Writes the error display into the response, and processing then continues to the
                // closing fragment.
                ExceptionHandler.displayJspException(request, response, e);
            }
            // The closing fragment is emitted whether or not the product section succeeded.
            out.print(_jspx_html_data[54]);
        } catch (Exception ex) {
            // Drops partial buffered output before the page context handles the exception.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // With no page context available, the failure is rethrown as a ServletException.
            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
            return;
        } catch (Throwable t) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(t);
            // Non-Exception throwables are passed on as a new Exception carrying only the message.
            pageContext.handlePageException(new Exception(t.getMessage()));
            return;
        } finally {
            // Always flushes output and releases the page context, whether or not an error
            // occurred.
            if (out != null)
                out.flush();
            if (factory != null) factory.releasePageContext(pageContext);
        }
    }

   /**
    * The body runs only on the first call, because the checked flag is set before the parameter is
    * read.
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
