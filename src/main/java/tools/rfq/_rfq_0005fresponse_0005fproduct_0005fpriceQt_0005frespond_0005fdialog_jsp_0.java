/*
 * Renders a page for answering an RFQ with a product's quantity, price and currency. Its static
 * markup is a serialized array of HTML fragments, loaded once per class and printed in index
 * order. Between the fragments it writes localized messages, the store's default currency, literal
 * field names and a block for each quantity unit description. Locale, language and store come from
 * the request's CommandContext attribute, with fallbacks when that attribute is absent. Errors
 * clear the buffered output and go to the page context's handler.
 */
package tools.rfq;

import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fresponse_0005fproduct_0005fpriceQt_0005frespond_0005fdialog_jsp_0 extends HttpJspBase {


    /**
     * Fragments 0 to 63, printed in index order by _jspService; null until _jspx_init succeeds.
     */
    static char[][]  _jspx_html = null;
    static final String  _jspx_html_encoding = "";
    /**
     * Set only after a successful load, so a failed load is retried on the next request.
     */
    static private volatile boolean _jspx_html_initialized = false;
    /**
     * Guards setBooleanIgnoreException so the init parameter is read only once per class, not once
     * per request.
     */
    static private boolean _jspx_ignoreException = false;
    static private boolean _jspx_firstException = true;

    /**
     * Deserializes a single char[][] from a resource named after this class. Any failure,
     * including a missing resource, becomes a JasperException. The stream is closed in every case.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
	ObjectInputStream ois = null;
	int i=0;
	try {
	    // Returns null when the resource is absent, and the ObjectInputStream constructor then
	    // throws, which lands in the catch below.
	    InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fresponse_0005fproduct_0005fpriceQt_0005frespond_0005fdialog_jsp_0.dat");
	    ois = new ObjectInputStream(is);
	    _jspx_html = (char[][])ois.readObject();
	} catch (Exception ex) {
	    throw new org.apache.jasper.JasperException("Unable to open data file");
	} finally {
	    if (ois != null) {
		try { ois.close(); } catch (java.io.IOException io) {}
	    }
	}

    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException {
	JspFactory factory = null;
	PageContext pageContext = null;
	javax.servlet.ServletConfig config = null;
	Object page = (Object)this;
	Object exception = null;
	JspWriter out = null;
	_rfq_0005fresponse_0005fproduct_0005fpriceQt_0005frespond_0005fdialog_jsp_0 _jspx_ref_self = this;

	setBooleanIgnoreException();
	try {	
	    if (!_jspx_html_initialized) {
		_jspx_init();
		_jspx_html_initialized = true;
	     }

	    factory = JspFactory.getDefaultFactory();
	    response.setContentType("text/html;charset=Cp1252");
	    // Arguments: no error page URL, no session, an 8192-byte buffer and autoflush on.
	    pageContext = factory.getPageContext(this, request, response, 
			"", false, 8192, true);
	    javax.servlet.ServletContext application = pageContext.getServletContext(); 
	    config = pageContext.getServletConfig(); 
	    out = pageContext.getOut();
	    out.print(_jspx_html[0]);
	    out.print(_jspx_html[1]);
	    out.print(_jspx_html[2]);
	    out.print(_jspx_html[3]);
	    out.print(_jspx_html[4]);
	    out.print(_jspx_html[5]);
	    out.print(_jspx_html[6]);
	    out.print(_jspx_html[7]);
	    out.print(_jspx_html[8]);
	    out.print(_jspx_html[9]);
	    out.print(_jspx_html[10]);

	    // Replaces the Cp1252 type set earlier, after fragments 0 to 10 are already in the buffer.
	    response.setContentType("text/html;charset=UTF-8");

	    out.print(_jspx_html[11]);

	response.setHeader("Pragma", "No-cache"); 

	    out.print(_jspx_html[12]);

	// Epoch time, so the page is already expired when it arrives.
	response.setDateHeader("Expires", 0);

	    out.print(_jspx_html[13]);

	response.setHeader("Cache-Control", "no-cache");

	    out.print(_jspx_html[14]);


    out.print(_jspx_html[15]);


    out.print(_jspx_html[16]);
com.ibm.commerce.command.CommandContext cmdContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
java.util.Locale jLocale = null;
Integer languageId = null;
com.ibm.commerce.beans.DataBeanManager dbManager = null;
com.ibm.commerce.beans.DataBeanKey dbKey = null;


if(cmdContext != null) {
   jLocale = cmdContext.getLocale();
   languageId = cmdContext.getLanguageId();
}

if(jLocale == null) {
   // With no context or locale, messages and the stylesheet resolve for en_US.
   jLocale = new Locale("en", "US");
}

if(languageId == null) {
   // -1 stands in when no language is known; it is printed into the page and passed to the unit
   // lookup.
   languageId = new Integer(-1);
}

String sLanguageId = languageId.toString();
// With no context, this stays null, the currency block is skipped and defaultCurrency prints as
// empty.
String sStoreId = (cmdContext != null) ? cmdContext.getStoreId().toString() : null;
// A key missing from these tables yields null, which print writes as "null".
Hashtable msg = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", jLocale);
Hashtable pricingMsg = (Hashtable) ResourceDirectory.lookup("catalog.PricingNLS", jLocale);

String defaultCurrency = "";
if(sStoreId != null) {
com.ibm.commerce.common.objects.StoreAccessBean sab = new com.ibm.commerce.common.objects.StoreAccessBean();
sab.setInitKey_storeEntityId(sStoreId);
// Loads the store's data before it is passed to the currency lookup.
sab.refreshCopyHelper();
defaultCurrency = CurrencyManager.getInstance().getDefaultCurrency(sab, languageId);
}

out.print(_jspx_html[17]);
out.print(UIUtil.getCSSFile(jLocale));
out.print(_jspx_html[18]);
out.print(msg.get("msgEmptyResponseValue"));
out.print(_jspx_html[19]);
out.print(sLanguageId);
out.print(_jspx_html[20]);
out.print(msg.get("msgNegativeNumber"));
out.print(_jspx_html[21]);
out.print(sLanguageId);
out.print(_jspx_html[22]);
out.print(sLanguageId);
out.print(_jspx_html[23]);
out.print(msg.get("msgInvalidInteger"));
out.print(_jspx_html[24]);
out.print(msg.get("msgInvalidPrice"));
out.print(_jspx_html[25]);
// Only this message is escaped for JavaScript; the other msg values are printed unescaped.
out.print(UIUtil.toJavaScript(pricingMsg.get("priceTooLongMessage")));
out.print(_jspx_html[26]);
// Literal names printed between fragments, each used more than once below.
out.print("unit");
out.print(_jspx_html[27]);
out.print("quantity");
out.print(_jspx_html[28]);
out.print(sLanguageId);
out.print(_jspx_html[29]);
out.print("price");
out.print(_jspx_html[30]);
out.print(sLanguageId);
out.print(_jspx_html[31]);
out.print("currency");
out.print(_jspx_html[32]);
out.print("catentryid");
out.print(_jspx_html[33]);
out.print("catentryid");
out.print(_jspx_html[34]);
out.print("price");
out.print(_jspx_html[35]);
out.print("price");
out.print(_jspx_html[36]);
out.print("unit");
out.print(_jspx_html[37]);
out.print("unit");
out.print(_jspx_html[38]);
out.print("quantity");
out.print(_jspx_html[39]);
out.print("quantity");
out.print(_jspx_html[40]);
out.print( msg.get("rfqresponse") );
out.print(_jspx_html[41]);
out.print( defaultCurrency );
out.print(_jspx_html[42]);
out.print( msg.get("productname") );
out.print(_jspx_html[43]);
out.print( msg.get("resrequest") );
out.print(_jspx_html[44]);
out.print( msg.get("quantity") );
out.print(_jspx_html[45]);
out.print( msg.get("price") );
out.print(_jspx_html[46]);
out.print( msg.get("currency") );
out.print(_jspx_html[47]);
out.print( msg.get("resresponse") );
out.print(_jspx_html[48]);
out.print( msg.get("quantity") );
out.print(_jspx_html[49]);
out.print( msg.get("price") );
out.print(_jspx_html[50]);
out.print( defaultCurrency );
out.print(_jspx_html[51]);
out.print( msg.get("rfqunits") );
out.print(_jspx_html[52]);
// A failure while listing units writes an inline error line and the page carries on. Units printed
// before the failure stay in the output.
try {
  QuantityUnitDescriptionAccessBean qdab = new QuantityUnitDescriptionAccessBean();
  Enumeration units = qdab.findByLanguage(languageId);

  // A null enumeration is treated as having no units.
  while(units != null && units.hasMoreElements()) {
    QuantityUnitDescriptionAccessBean adab = (QuantityUnitDescriptionAccessBean) units.nextElement();
    String ids = adab.getQuantityUnitId();
    String desc = adab.getDescription();
    
    // Each unit's id is printed three times and its description four times, around fragments 53 to
    // 61.
    out.print(_jspx_html[53]);
out.print("unit");
out.print(_jspx_html[54]);
out.print(ids);
out.print(_jspx_html[55]);
out.print(ids);
out.print(_jspx_html[56]);
out.print(desc);
out.print(_jspx_html[57]);
out.print( desc );
out.print(_jspx_html[58]);
out.print(ids);
out.print(_jspx_html[59]);
out.print(desc);
out.print(_jspx_html[60]);
out.print( desc);
out.print(_jspx_html[61]);
 
  } // end the while loop
} catch (Exception exp) {
  out.println("Error - " + exp.toString());
}

out.print(_jspx_html[62]);
out.print(msg.get("instruction_PDresponse"));
out.print(_jspx_html[63]);
	} catch (Exception ex) {
	    // Drops output still in the buffer so the handler's page is not appended to partial
	    // markup.
	    if (out != null && out.getBufferSize() != 0) {
		out.clearBuffer();
            }
	    if (pageContext != null) {
		pageContext.handlePageException(ex);
	    } else {
		throw new ServletException(ex);
	    }
	} catch (Throwable t) {
	    if (out != null && out.getBufferSize() != 0) {
		out.clearBuffer();
            }
	    if (pageContext != null) {
		// Non-Exception throwables are rewrapped keeping only their message, so the original type
		// and stack are lost.
		pageContext.handlePageException(new Exception(t.getMessage()));
	    } else {
		throw new ServletException(t);
	    }
	} finally {
	    // Runs on success and failure alike, so the page context is always released to the
	    // factory.
	    if (out != null) {
		out.flush();
	    }
	    if (factory != null) {
		factory.releasePageContext(pageContext);
	    }
	}
    }

    /**
     * A case-insensitive "true" for jsp.repeatTag.ignoreException sets _jspx_firstException to
     * false. Any other value, or no value, sets it to true.
     */
    private void setBooleanIgnoreException() {
        if (_jspx_ignoreException)
	    return;
	_jspx_ignoreException = true;
        String s;
	s = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (s != null && s.toLowerCase().equals("true"))
	    _jspx_firstException = false;
	else
	    _jspx_firstException = true;
    }
}
