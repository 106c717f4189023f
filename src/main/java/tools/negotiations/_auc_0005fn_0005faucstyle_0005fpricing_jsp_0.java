/*
 * Renders the auction style pricing page. It prints a char[][] fragment table, read once into
 * static state from a class loader resource, in index order, with localized messages and labels,
 * the locale's CSS file and the currency format script objects inserted between entries. Before
 * printing, it takes the store id, language id and locale from the request's CommandContext
 * attribute, falling back to defaults when that attribute is absent. It then loads the store's
 * access bean and asks CurrencyManager for the default currency in that language. The autype
 * parameter chooses which set of pricing fields the page shows.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fn_0005faucstyle_0005fpricing_jsp_0 extends HttpJspBase {
    
    
    /**
     * Deserializes the fragment table. A missing resource or a stream that does not hold a
     * char[][] becomes a JasperException with a fixed message, and the stream is always closed
     * with close errors ignored.
     */
    public final void _jspx_init()
        throws JasperException {
        ObjectInputStream jspx_data_in = null;
        int i=0;
        try {
            InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005faucstyle_0005fpricing_jsp_0.dat");
            jspx_data_in = new ObjectInputStream(in);
            _jspx_html_data = (char [][]) jspx_data_in.readObject();
        } catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally {
            if (jspx_data_in != null) try { jspx_data_in.close(); } catch (IOException e) { }
        }
    }
    static char[][]  _jspx_html_data = null;
    static final String fHeader = "";
    /**
     * Set only after a successful load, so a failed load is retried on the next request. Volatile
     * publishes the value to other request threads.
     */
    private static volatile boolean _jspx_inited = false;
    
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    

    
    public void _jspService(HttpServletRequest request, HttpServletResponse
response)
          throws java.io.IOException, ServletException {
        
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        Object page = this;
        ServletConfig config = null;
        JspWriter out = null;
        // Called outside the try block, so a failure reading the servlet config reaches the
        // container directly.
        setBooleanIgnoreException();
        try {
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Requests no error page, no session, an 8192-char buffer and auto-flush. Buffering
            // lets the content type and cache headers below still be set after the first fragments
            // are printed.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);

            ServletContext application = pageContext.getServletContext();
config = pageContext.getServletConfig();

out = pageContext.getOut();
            out.print(_jspx_html_data[0]);
            out.print(_jspx_html_data[1]);
            out.print(_jspx_html_data[2]);
            out.print(_jspx_html_data[3]);
            out.print(_jspx_html_data[4]);
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[5]);
            // These three headers keep browsers and proxies from caching the page. Expires 0 is
            // the epoch, a date already past.
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[6]);
            response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[7]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[8]);
            out.print(_jspx_html_data[9]);
            out.print(_jspx_html_data[10]);
// get the auction command parameters
    String autype = request.getParameter("autype");

    // get command context
    CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

    // Defaults used when the request carries no CommandContext. For example, store 0 is keyed into
    // the access bean, and language -1 is parsed to the Integer -1 for the currency lookup.
    String jStoreId = "0";
    String jLanguageId = "-1";

    // get locale info
    Locale locale = null;
    if (cmdContext != null)
    {
        jLanguageId = cmdContext.getLanguageId().toString();
        locale = cmdContext.getLocale();
        Integer storeId = cmdContext.getStoreId();
        jStoreId  = storeId.toString();
    }   
    
    // if locale is null from command context, then fall back to en_US
    if (locale == null){
        locale = new Locale("en","US");
    }

    // The access bean is keyed by the store id string and then refreshed. Any failure here or in
    // the currency lookup lands in the page exception handling, before any localized text is
    // printed.
    StoreAccessBean storeAB = new StoreAccessBean();

    storeAB.setInitKey_storeEntityId(jStoreId);
    storeAB.refreshCopyHelper();
    storeAB.getMemberId();
    CurrencyManager.getInstance().getDefaultCurrency(storeAB, new Integer(Integer.parseInt(jLanguageId)));

    // get the resource bundle based on the locale info
    Hashtable rbAuction = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);
                      
            out.print(_jspx_html_data[11]);
            out.print( UIUtil.getCSSFile(locale) );
            out.print(_jspx_html_data[12]);
            out.print(_jspx_html_data[13]);
            out.print(_jspx_html_data[14]);
            out.print(_jspx_html_data[15]);
            out.print(CurrencyFormatGenerator.getJSObjects());
            out.print(_jspx_html_data[16]);
            out.print(_jspx_html_data[17]);
            // The messages and labels from here through AuctionQuantity pass through
            // UIUtil.toJavaScript. The labels after AStylePricing are printed as looked up.
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("msgInvalidInteger") ));
            out.print(_jspx_html_data[18]);
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("msgInvalidNumber") ));
            out.print(_jspx_html_data[19]);
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("msgNegativeNumber") ));
            out.print(_jspx_html_data[20]);
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("msgInvalidPrice") ));
            out.print(_jspx_html_data[21]);
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("Deposit") ));
            out.print(_jspx_html_data[22]);
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("ReservePrice") ));
            out.print(_jspx_html_data[23]);
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("PricingMechanism") ));
            out.print(_jspx_html_data[24]);
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("OfferedPrice") ));
            out.print(_jspx_html_data[25]);
            out.print(UIUtil.toJavaScript( (String)rbAuction.get("AuctionQuantity") ));
            out.print(_jspx_html_data[26]);
            // The literal D printed here is the same value the autype test below compares against.
            out.print("D");
            out.print(_jspx_html_data[27]);
            out.print("D");
            out.print(_jspx_html_data[28]);
            // print(Object) prints the text null for a key missing from the resource table.
            out.print(rbAuction.get("AStylePricing"));
            out.print(_jspx_html_data[29]);
            // autype D gets fragments 40 to 43 with currency, quantity and offered price. Other
            // values get fragments 30 to 39, which add deposit, reserve price and both pricing
            // mechanism choices with their descriptions.
            if ( autype.equals("D") == false ) {
            out.print(_jspx_html_data[30]);
            out.print(rbAuction.get("Currency"));
            out.print(_jspx_html_data[31]);
            out.print(rbAuction.get("AuctionQuantity"));
            out.print(_jspx_html_data[32]);
            out.print(rbAuction.get("Deposit"));
            out.print(_jspx_html_data[33]);
            out.print(rbAuction.get("ReservePrice"));
            out.print(_jspx_html_data[34]);
            out.print(rbAuction.get("PricingMechanism"));
            out.print(_jspx_html_data[35]);
            out.print(rbAuction.get("NonDiscriminative"));
            out.print(_jspx_html_data[36]);
            out.print(rbAuction.get("NonDiscriminativeDescriptionString"));
            out.print(_jspx_html_data[37]);
            out.print(rbAuction.get("Discriminative"));
            out.print(_jspx_html_data[38]);
            out.print(rbAuction.get("DiscriminativeDescriptionString"));
            out.print(_jspx_html_data[39]);
            } else { 
            out.print(_jspx_html_data[40]);
            out.print(rbAuction.get("Currency"));
            out.print(_jspx_html_data[41]);
            out.print(rbAuction.get("AuctionQuantity"));
            out.print(_jspx_html_data[42]);
            out.print(rbAuction.get("OfferedPrice"));
            out.print(_jspx_html_data[43]);
            }
            // The closing fragment, printed after either branch.
            out.print(_jspx_html_data[44]);
        } catch (Exception e) {
            // Clears the unsent buffer so that a partial page does not precede the error output.
            // Anything already flushed stays sent.
            if (out != null && out.getBufferSize() != 0) {
                out.clearBuffer();
            }
            // With no page context there is no handler, so the exception is wrapped in a
            // ServletException for the container.
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        } catch (Throwable e) {
            // Throwables that are not Exceptions reach the handler as a new Exception that carries
            // only their message.
            if (out != null && out.getBufferSize() != 0) {
                out.clearBuffer();
            }
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(new Exception(e.getMessage()));
        } finally {
            // Always flushes the remaining output and releases the page context, whether the page
            // finished or failed.
            if (out != null) {
                out.flush();
            }
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Checks the init parameter once per class. Only true, in any letter case, clears
     * throwException. Setting the flag first means even a failing lookup is not attempted again.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;
        String ignoreExceptionInitParam = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreExceptionInitParam != null && ignoreExceptionInitParam.toLowerCase().equals("true")) {
            throwException = false;
        }
    }
    
}
