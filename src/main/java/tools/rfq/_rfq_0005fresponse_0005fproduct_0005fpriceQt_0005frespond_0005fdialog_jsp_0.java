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


    static char[][]  _jspx_html = null;
    static final String  _jspx_html_encoding = "";
    static private volatile boolean _jspx_html_initialized = false;
    static private boolean _jspx_ignoreException = false;
    static private boolean _jspx_firstException = true;

    public final void _jspx_init() throws org.apache.jasper.JasperException {
	ObjectInputStream ois = null;
	int i=0;
	try {
	    // Loads every static template chunk, in order, from the .dat resource with this class's
	    // name; the indices used in _jspService must match that array's order. Any failure,
	    // including a missing resource, surfaces as one JasperException.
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
	JspWriter out0 = null;
	_rfq_0005fresponse_0005fproduct_0005fpriceQt_0005frespond_0005fdialog_jsp_0 _jspx_ref_self = this;

	setBooleanIgnoreException();
	try {	
	    // The flag is set only after a successful load, so a failed load is retried on the next
	    // request.
	    if (!_jspx_html_initialized) {
		_jspx_init();
		_jspx_html_initialized = true;
	     }

	    factory = JspFactory.getDefaultFactory();
	    // The UTF-8 call below replaces this type. It only takes effect while the response is
	    // uncommitted, so output before it must fit in the 8192-char buffer.
	    response.setContentType("text/html;charset=Cp1252");
	    // No error page, no session, an 8192-char buffer and autoflush.
	    pageContext = factory.getPageContext(this, request, response, 
			"", false, 8192, true);
	    javax.servlet.ServletContext application = pageContext.getServletContext(); 
	    config = pageContext.getServletConfig(); 
	    out0 = pageContext.getOut();
	    out0.print(_jspx_html[0]);
	    out0.print(_jspx_html[1]);
	    out0.print(_jspx_html[2]);
	    out0.print(_jspx_html[3]);
	    out0.print(_jspx_html[4]);
	    out0.print(_jspx_html[5]);
	    out0.print(_jspx_html[6]);
	    out0.print(_jspx_html[7]);
	    out0.print(_jspx_html[8]);
	    out0.print(_jspx_html[9]);
	    out0.print(_jspx_html[10]);

	    response.setContentType("text/html;charset=UTF-8");

	    out0.print(_jspx_html[11]);

	// These no-cache headers are likewise only sent if the buffer has not been flushed yet.
	response.setHeader("Pragma", "No-cache"); 

	    out0.print(_jspx_html[12]);

	response.setDateHeader("Expires", 0);

	    out0.print(_jspx_html[13]);

	response.setHeader("Cache-Control", "no-cache");

	    out0.print(_jspx_html[14]);


    out0.print(_jspx_html[15]);


    out0.print(_jspx_html[16]);
com.ibm.commerce.command.CommandContext cmdContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
java.util.Locale jLocale = null;
Integer languageId = null;
com.ibm.commerce.beans.DataBeanManager dbManager = null;
com.ibm.commerce.beans.DataBeanKey dbKey = null;


if(cmdContext != null) {
   jLocale = cmdContext.getLocale();
   languageId = cmdContext.getLanguageId();
}

// Without a command context the page falls back to en_US text and language id -1.
if(jLocale == null) {
   jLocale = new Locale("en", "US");
}

if(languageId == null) {
   languageId = new Integer(-1);
}

String sLanguageId = languageId.toString();
String sStoreId = (cmdContext != null) ? cmdContext.getStoreId().toString() : null;
Hashtable msg = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", jLocale);
Hashtable pricingMsg = (Hashtable) ResourceDirectory.lookup("catalog.PricingNLS", jLocale);

String defaultCurrency = "";
if(sStoreId != null) {
com.ibm.commerce.common.objects.StoreAccessBean sab = new com.ibm.commerce.common.objects.StoreAccessBean();
// The store row must be loaded before its default currency can be read.
sab.setInitKey_storeEntityId(sStoreId);
sab.refreshCopyHelper();
defaultCurrency = CurrencyManager.getInstance().getDefaultCurrency(sab, languageId);
}

out0.print(_jspx_html[17]);
out0.print(UIUtil.getCSSFile(jLocale));
out0.print(_jspx_html[18]);
out0.print(msg.get("msgEmptyResponseValue"));
out0.print(_jspx_html[19]);
out0.print(sLanguageId);
out0.print(_jspx_html[20]);
out0.print(msg.get("msgNegativeNumber"));
out0.print(_jspx_html[21]);
out0.print(sLanguageId);
out0.print(_jspx_html[22]);
out0.print(sLanguageId);
out0.print(_jspx_html[23]);
out0.print(msg.get("msgInvalidInteger"));
out0.print(_jspx_html[24]);
out0.print(msg.get("msgInvalidPrice"));
out0.print(_jspx_html[25]);
// This message goes inside a script string, so it is escaped for JavaScript.
out0.print(UIUtil.toJavaScript(pricingMsg.get("priceTooLongMessage")));
out0.print(_jspx_html[26]);
// These literal field names must match the names the template chunks and script refer to.
out0.print("unit");
out0.print(_jspx_html[27]);
out0.print("quantity");
out0.print(_jspx_html[28]);
out0.print(sLanguageId);
out0.print(_jspx_html[29]);
out0.print("price");
out0.print(_jspx_html[30]);
out0.print(sLanguageId);
out0.print(_jspx_html[31]);
out0.print("currency");
out0.print(_jspx_html[32]);
out0.print("catentryid");
out0.print(_jspx_html[33]);
out0.print("catentryid");
out0.print(_jspx_html[34]);
out0.print("price");
out0.print(_jspx_html[35]);
out0.print("price");
out0.print(_jspx_html[36]);
out0.print("unit");
out0.print(_jspx_html[37]);
out0.print("unit");
out0.print(_jspx_html[38]);
out0.print("quantity");
out0.print(_jspx_html[39]);
out0.print("quantity");
out0.print(_jspx_html[40]);
out0.print( msg.get("rfqresponse") );
out0.print(_jspx_html[41]);
out0.print( defaultCurrency );
out0.print(_jspx_html[42]);
out0.print( msg.get("productname") );
out0.print(_jspx_html[43]);
out0.print( msg.get("resrequest") );
out0.print(_jspx_html[44]);
out0.print( msg.get("quantity") );
out0.print(_jspx_html[45]);
out0.print( msg.get("price") );
out0.print(_jspx_html[46]);
out0.print( msg.get("currency") );
out0.print(_jspx_html[47]);
out0.print( msg.get("resresponse") );
out0.print(_jspx_html[48]);
out0.print( msg.get("quantity") );
out0.print(_jspx_html[49]);
out0.print( msg.get("price") );
out0.print(_jspx_html[50]);
out0.print( defaultCurrency );
out0.print(_jspx_html[51]);
out0.print( msg.get("rfqunits") );
out0.print(_jspx_html[52]);
// A failed unit lookup prints the error inline and the rest of the page still renders; a null
// enumeration just yields no unit options.
try {
  QuantityUnitDescriptionAccessBean qdab = new QuantityUnitDescriptionAccessBean();
  Enumeration units = qdab.findByLanguage(languageId);

  while(units != null && units.hasMoreElements()) {
    QuantityUnitDescriptionAccessBean adab = (QuantityUnitDescriptionAccessBean) units.nextElement();
    String ids = adab.getQuantityUnitId();
    String desc = adab.getDescription();
    
    out0.print(_jspx_html[53]);
out0.print("unit");
out0.print(_jspx_html[54]);
out0.print(ids);
out0.print(_jspx_html[55]);
out0.print(ids);
out0.print(_jspx_html[56]);
out0.print(desc);
out0.print(_jspx_html[57]);
out0.print( desc );
out0.print(_jspx_html[58]);
out0.print(ids);
out0.print(_jspx_html[59]);
out0.print(desc);
out0.print(_jspx_html[60]);
out0.print( desc);
out0.print(_jspx_html[61]);
 
  } // end the while loop
} catch (Exception exp) {
  out0.println("Error - " + exp.toString());
}

out0.print(_jspx_html[62]);
out0.print(msg.get("instruction_PDresponse"));
out0.print(_jspx_html[63]);
	} catch (Exception ex) {
	    // Drops partly written output so the error page is not appended to it; skipped when there
	    // is no buffer.
	    if (out0 != null && out0.getBufferSize() != 0) {
		out0.clearBuffer();
            }
	    if (pageContext != null) {
		pageContext.handlePageException(ex);
	    } else {
		throw new ServletException(ex);
	    }
	} catch (Throwable t) {
	    if (out0 != null && out0.getBufferSize() != 0) {
		out0.clearBuffer();
            }
	    // Only the message of a non-Exception throwable is kept; its type and stack trace are
	    // lost.
	    if (pageContext != null) {
		pageContext.handlePageException(new Exception(t.getMessage()));
	    } else {
		throw new ServletException(t);
	    }
	} finally {
	    if (out0 != null) {
		out0.flush();
	    }
	    // Runs on every path, so the page context is always returned to the factory.
	    if (factory != null) {
		factory.releasePageContext(pageContext);
	    }
	}
    }

    /**
     * Reads the init parameter only once per class. Any case of "true" sets _jspx_firstException
     * to false.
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
