/*
 * Renders the general-details page of a catalog tool for either an item or a product, chosen by
 * which reference-number request parameter is present. On first use, _jspService loads the static
 * markup blocks through _jspx_init. It then interleaves those blocks with values read from a data
 * bean activated for the request and with locale-specific strings from the catalog.ItemNLS
 * resource table. When the catalog entry has no description in the requested language, one is
 * created and committed before its name and published flag are read. Errors inside the page body
 * are shown through ExceptionHandler; errors outside it go to the page context.
 */
package tools.catalog;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.ECStringConverter;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.catalog.beans.ItemDataBean;
import com.ibm.commerce.tools.catalog.beans.ProductDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utils.TimestampHelper;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Locale;

import org.apache.jasper.runtime.HttpJspBase;

public class _ItemDetail_jsp_0 extends HttpJspBase {
	/**
	 * Static markup blocks indexed by position; _jspx_init fills them and every request reads
	 * them.
	 */
	static char [][]_jspx_html_data = null;
	static final String fHeader = "";
	/**
	 * Shared by all instances of the class, so only the first request to get past the check below
	 * loads the blocks.
	 */
	private static volatile boolean _jspx_inited = false;
	/**
	 * Lets setBooleanIgnoreException read the init parameter only on its first call for the class.
	 */
	private static boolean checkedAttributeIgnoreException = false;
	/**
	 * Starts true and becomes false only when the jsp.repeatTag.ignoreException init parameter is
	 * true in any letter case.
	 */
	private static boolean throwException = true;
/**
 * Reads a serialized two-dimensional char array from the class-path resource beside this class.
 * Any failure becomes a JasperException with a fixed message, including a missing resource, which
 * makes the stream constructor fail.
 */
public final void _jspx_init() throws org.apache.jasper.JasperException {
	java.io.ObjectInputStream _jspx_in = null;
	int _jspx_html_blocks = 0; {
	try {
		_jspx_in = new java.io.ObjectInputStream(
			this.getClass().getClassLoader().getResourceAsStream("tools/catalog/_ItemDetail_jsp_0.dat"));
		_jspx_html_data = (char [][]) _jspx_in.readObject();
	} catch (Exception e) {
		throw new org.apache.jasper.JasperException("Unable to open data file");
	} finally {
		// The stream is closed whether or not reading succeeded, and a failure to close is
		// ignored.
		if (_jspx_in != null)	{ 
			try { _jspx_in.close();
			} catch (java.io.IOException ex) {}
		}
	}
  }
}

public void _jspService(
javax.servlet.http.HttpServletRequest request, 
javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException
{
	javax.servlet.jsp.JspFactory _jspxFactory          = null;
	javax.servlet.jsp.PageContext pageContext          = null;
	javax.servlet.http.HttpSession session              = null;
	javax.servlet.ServletContext  application           = null;
	javax.servlet.ServletConfig   config                = null;
	javax.servlet.jsp.JspWriter out                    = null;
	java.lang.Object page                             = this;
	javax.servlet.jsp.JspWriter _jspx_out              = null;

	setBooleanIgnoreException();
	try {
		// The flag is set only after _jspx_init returns, so a failed load leaves it false and the
		// next request tries again.
		if (!_jspx_inited) {
			_jspx_init();
			_jspx_inited = true;
		}
		_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		response.setContentType("text/html;charset=Cp1252");
		// Page context with no error page, no session, an 8192-byte buffer and autoflush on; out
		// writes through that buffer.
		pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
		application = pageContext.getServletContext();
		config  = pageContext.getServletConfig();
		out = pageContext.getOut();

		out.print(_jspx_html_data[0]);
out.print(_jspx_html_data[1]);
out.print(_jspx_html_data[2]);
out.print(_jspx_html_data[3]);
out.print(_jspx_html_data[4]);
out.print(_jspx_html_data[5]);

   // Replaces the Cp1252 content type set earlier, so the response declares UTF-8.
   response.setContentType("text/html;charset=UTF-8");
  

out.print(_jspx_html_data[6]);
// These three headers tell browsers and proxies not to cache the page; Expires 0 is the epoch, a
// date already past.
response.setHeader("Pragma","No-cache");
out.print(_jspx_html_data[7]);
response.setDateHeader("Expires",0);
out.print(_jspx_html_data[8]);
  response.setHeader("Cache-Control","no-cache"); //HTTP 1.1
out.print(_jspx_html_data[9]);
out.print(_jspx_html_data[10]);
out.print(_jspx_html_data[11]);

	Hashtable	resources;
	// The CommandContext request attribute must be present: without it getLocale throws outside
	// the inner try, and the outer handler takes over.
	CommandContext	cmdContext		= (CommandContext)request.getAttribute("CommandContext");
	Locale		jLocale			= cmdContext.getLocale();

	// Locale-specific message table; every later resources.get call expects its key to be present.
	resources = (Hashtable)ResourceDirectory.lookup("catalog.ItemNLS",jLocale);

out.print(_jspx_html_data[12]);
	try {
		// itemrfnbr takes precedence: when it is present the item bean is used and productrfnbr is
		// ignored; otherwise the product bean is activated even if productrfnbr is missing too.
		String	langId	= request.getParameter("langId");
		String	itemRfNbr	= request.getParameter("itemrfnbr");
		String	productRfNbr	= request.getParameter("productrfnbr");

		ItemDataBean        item=null;
		ProductDataBean      product= null;

		if (itemRfNbr != null) {
			item = new ItemDataBean();
			item.setItemRefNum(itemRfNbr);
			DataBeanManager.activate(item, request);
		} else {
			product = new ProductDataBean();
			product.setProductRefNum(productRfNbr);
			DataBeanManager.activate(product, request);
		}
		String memIdJS = null;
	

		CatalogEntryDescriptionAccessBean itemNLSDesc = new CatalogEntryDescriptionAccessBean();
		String pUpdate = "";
		String sUpdate = "";
		// Defaults kept when the entry has no last-update time or is not on auction.
		String access = resources.get("notAvailable").toString();
		String aBid = (String) resources.get("no");
		String fields = null;
		String itemname = "";
		String itemsku = null;
		// Empty defaults let the publish and buyflag tests below run when neither reference number
		// is given; the publish test then takes its else branch and the buyflag test its first
		// branch.
		String publish = "";
		String buyflag = "";

		if (itemRfNbr != null){
			// get the description in the requested language
			CatalogEntryDescriptionAccessBean itemNLSDescInitial = item.getDescription(langId);
			String   memberId = item.getMemberId();
			// langId must be numeric here, or the Integer constructor throws and ExceptionHandler
			// shows the error. The new description gets an empty name and empty descriptions
			// before it is committed.
			if (itemNLSDescInitial == null) {
				// create an empty description for this catalog entry and language
				itemNLSDescInitial = new CatalogEntryDescriptionAccessBean(new Long(itemRfNbr),new Integer(langId));
				itemNLSDescInitial.setName("");
				itemNLSDescInitial.setShortDescription("");
				itemNLSDescInitial.setLongDescription("");
				itemNLSDescInitial.commitCopyHelper();
			}
			sUpdate = item.getLastUpdate();

			// The last-update text is escaped for JavaScript, then parsed as a timestamp and
			// formatted for the locale. A null or empty value leaves access at the notAvailable
			// message.
			pUpdate = (sUpdate != null) ? UIUtil.toJavaScript(sUpdate) : "";

			if (pUpdate != null && !pUpdate.equals("")) {
				Timestamp tsUpdate = ECStringConverter.StringToTimestamp(pUpdate);
				access = TimestampHelper.getDateTimeFromTimestamp(tsUpdate, jLocale);
			}

			// getOnAuction must not return null; only "1" switches the auction answer to yes.
			if (item.getOnAuction().equals("1")) {
				aBid = (String) resources.get("yes");
			}
		
			String  name   = itemNLSDescInitial.getName();
			// Name and member id are escaped for script here; itemsku stays raw and is escaped
			// when it is printed.
			itemname = (name != null) ? UIUtil.toJavaScript(name) : "";
			memIdJS  = (memberId != null) ? UIUtil.toJavaScript(memberId) : "";
			itemsku = item.getPartNumber();
		
			publish = itemNLSDescInitial.getPublished();
			buyflag = item.getBuyable();
		} else if (productRfNbr != null) {
			// get the description in the requested language
			CatalogEntryDescriptionAccessBean prdNLSDescInitial = product.getDescription(langId);
			String   memberId = product.getMemberId();
			// Unlike the item branch, this branch commits the new description without setting a
			// name or descriptions.
			if (prdNLSDescInitial == null) {
				// create a description for this catalog entry and language
				prdNLSDescInitial = new CatalogEntryDescriptionAccessBean(new Long(productRfNbr),new Integer(langId));
				prdNLSDescInitial.commitCopyHelper();
			}		
			sUpdate = product.getLastUpdate();

			pUpdate = (sUpdate != null) ? UIUtil.toJavaScript(sUpdate) : "";

			if (pUpdate != null && !pUpdate.equals("")) {
				Timestamp tsUpdate = ECStringConverter.StringToTimestamp(pUpdate);
				access = TimestampHelper.getDateTimeFromTimestamp(tsUpdate, jLocale);
			}

			if (product.getOnAuction().equals("1")) {
				aBid = (String) resources.get("yes");
			}
		
			String  name   = prdNLSDescInitial.getName();
			itemname = (name != null) ? UIUtil.toJavaScript(name) : "";
			memIdJS  = (memberId != null) ? UIUtil.toJavaScript(memberId) : "";
		
			// The product branch never sets itemsku, so both SKU slots below print empty strings
			// for products.
			publish = prdNLSDescInitial.getPublished();
			buyflag = product.getBuyable();
		}
	
out.print(_jspx_html_data[13]);
// From here markup blocks alternate with values, each escaped with toHTML or toJavaScript.
out.print(UIUtil.toHTML((String)resources.get("General")));
out.print(_jspx_html_data[14]);
out.print(UIUtil.getCSSFile(jLocale));
out.print(_jspx_html_data[15]);
out.print(itemsku != null ? UIUtil.toJavaScript(itemsku):"");
out.print(_jspx_html_data[16]);
out.print(memIdJS);
out.print(_jspx_html_data[17]);
out.print(itemsku != null ? UIUtil.toJavaScript(itemsku):"");
out.print(_jspx_html_data[18]);
out.print(itemname);
out.print(_jspx_html_data[19]);

		// Chooses one of two markup blocks by the published flag; only the value "1" selects the
		// first.
		if ( publish.equals("1") ) {
	
out.print(_jspx_html_data[20]);
} else {

out.print(_jspx_html_data[21]);
}

out.print(_jspx_html_data[22]);

		// An empty buy flag, as when neither reference number is given, is handled the same as
		// "1".
		if ( buyflag.equals("") || buyflag.equals("1") ) {
		
out.print(_jspx_html_data[23]);
} else {

out.print(_jspx_html_data[24]);
}

out.print(_jspx_html_data[25]);
out.print(UIUtil.toJavaScript((String)resources.get("itemSkuRequiredMessage")));
out.print(_jspx_html_data[26]);
out.print(UIUtil.toJavaScript((String)resources.get("itemNameRequiredMessage")));
out.print(_jspx_html_data[27]);
out.print(UIUtil.toJavaScript((String)resources.get("itemNameNotValidMessage")));
out.print(_jspx_html_data[28]);
out.print(UIUtil.toJavaScript((String)resources.get("fieldSizeExceeded")));
out.print(_jspx_html_data[29]);
out.print(UIUtil.toJavaScript((String)resources.get("fieldSizeExceeded")));
out.print(_jspx_html_data[30]);
out.print(UIUtil.toJavaScript(aBid));
out.print(_jspx_html_data[31]);
out.print(UIUtil.toJavaScript((String)resources.get("yes")));
out.print(_jspx_html_data[32]);
out.print(UIUtil.toJavaScript((String)resources.get("buyableFlagcannotBeChanged")));
out.print(_jspx_html_data[33]);
out.print(UIUtil.toJavaScript((String)resources.get("itemSkuRequiredMessage")));
out.print(_jspx_html_data[34]);
out.print(UIUtil.toJavaScript((String)resources.get("itemNameRequiredMessage")));
out.print(_jspx_html_data[35]);
out.print(UIUtil.toJavaScript((String)resources.get("itemNameNotValidMessage")));
out.print(_jspx_html_data[36]);
out.print(UIUtil.toJavaScript((String)resources.get("fieldSizeExceeded")));
out.print(_jspx_html_data[37]);
out.print(UIUtil.toJavaScript((String)resources.get("fieldSizeExceeded")));
out.print(_jspx_html_data[38]);
out.print(UIUtil.toHTML((String)resources.get("General")));
out.print(_jspx_html_data[39]);
out.print(UIUtil.toHTML((String)resources.get("item_sku")));
out.print(_jspx_html_data[40]);
out.print(UIUtil.toHTML((String)resources.get("item_name")));
out.print(_jspx_html_data[41]);

	// The last-updated and auction rows are printed only for items, so for products the access
	// value computed above is never shown.
	if (itemRfNbr != null) {

out.print(_jspx_html_data[42]);
out.print(UIUtil.toHTML((String)resources.get("lastUpdated")));
out.print(_jspx_html_data[43]);
out.print(UIUtil.toHTML(access));
out.print(_jspx_html_data[44]);
}

out.print(_jspx_html_data[45]);
out.print(UIUtil.toHTML((String)resources.get("published")));
out.print(_jspx_html_data[46]);
out.print(UIUtil.toHTML((String)resources.get("buyable")));
out.print(_jspx_html_data[47]);

	if (itemRfNbr != null) {

out.print(_jspx_html_data[48]);
out.print(UIUtil.toHTML((String)resources.get("auction")));
out.print(_jspx_html_data[49]);
out.print(UIUtil.toHTML(aBid));
out.print(_jspx_html_data[50]);
}

out.print(_jspx_html_data[51]);
	} catch (Exception e){
		ExceptionHandler.displayJspException(request, response, e);
	}

out.print(_jspx_html_data[52]);
	} catch (Exception e) {
		// Failures outside the body discard buffered output not yet sent, then go to the page
		// context. If that context was never created, they are rethrown as a ServletException.
		if ( out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
		if (pageContext == null)
			throw new javax.servlet.ServletException(e.getMessage(), e);
		pageContext.handlePageException(e);
		return;
	} catch (Throwable t) {
		if ( out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
		if (pageContext == null) throw new javax.servlet.ServletException(t);
		// Throwables that are not Exceptions are wrapped in a new Exception that carries only the
		// message.
		pageContext.handlePageException(new Exception(t.getMessage()));
		return;
	} finally {
		// Runs on every path, including the early returns above: flushes output and returns the
		// page context to the factory.
		if (out != null)
			out.flush();
		if (_jspxFactory != null)
			_jspxFactory.releasePageContext(pageContext);
	}
}
  private void setBooleanIgnoreException(){
    if(checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    javax.servlet.ServletConfig cfg = this.getServletConfig();
    // Any letter case of "true", for example "TRUE", turns throwException off; any other value, or
    // no parameter, leaves it true.
    String value = cfg.getInitParameter("jsp.repeatTag.ignoreException");
    if(null != value){
     if(value.toLowerCase().equals("true"))
      throwException = false;
    }
  }
}
