/*
 * Renders the advanced tab of a catalog tool for a product, showing its URL together with
 * localized size and space messages. As on the item page, _jspService loads the static markup
 * blocks once through _jspx_init. It then interleaves those blocks with the product URL and with
 * strings from the catalog.ProductNLS resource table. The product bean is activated only when
 * productrfnbr is present; without it the URL prints as an empty string.
 */
package tools.catalog;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.catalog.beans.ProductDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.util.Hashtable;
import java.util.Locale;

import org.apache.jasper.runtime.HttpJspBase;

public class _ProductAdvanced_jsp_0 extends HttpJspBase {
	static char [][]_jspx_html_data = null;
	static final String fHeader = "";
	private static volatile boolean _jspx_inited = false;
	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;
/**
 * Deserializes the char-array blocks from the .dat resource beside this class. Any failure,
 * including a missing resource, becomes a JasperException and leaves the blocks null.
 */
public final void _jspx_init() throws org.apache.jasper.JasperException {
	java.io.ObjectInputStream _jspx_in = null;
	int _jspx_html_blocks = 0; {
	try {
		_jspx_in = new java.io.ObjectInputStream(
			this.getClass().getClassLoader().getResourceAsStream("tools/catalog/_ProductAdvanced_jsp_0.dat"));
		_jspx_html_data = (char [][]) _jspx_in.readObject();
	} catch (Exception e) {
		throw new org.apache.jasper.JasperException("Unable to open data file");
	} finally {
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
		// Loads the blocks on first use; the flag is set only after success, so a failed load is
		// retried on the next request.
		if (!_jspx_inited) {
			_jspx_init();
			_jspx_inited = true;
		}
		_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		response.setContentType("text/html;charset=Cp1252");
		// No error page, no session, an 8192-byte buffer with autoflush.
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

   // Replaces the Cp1252 content type set earlier with UTF-8.
   response.setContentType("text/html;charset=UTF-8");
  

out.print(_jspx_html_data[6]);
// No-cache headers, with Expires at the epoch, so each visit fetches the page again.
response.setHeader("Pragma","No-cache");
out.print(_jspx_html_data[7]);
response.setDateHeader("Expires",0);
out.print(_jspx_html_data[8]);
  response.setHeader("Cache-Control","no-cache"); //HTTP 1.1
out.print(_jspx_html_data[9]);
out.print(_jspx_html_data[10]);
out.print(_jspx_html_data[11]);

	Hashtable	resources;
	// A missing CommandContext attribute fails outside the inner try and is handled by the outer
	// catch.
	CommandContext	cmdContext		= (CommandContext)request.getAttribute("CommandContext");
	Locale		jLocale			= cmdContext.getLocale();

	resources = (Hashtable)ResourceDirectory.lookup("catalog.ProductNLS",jLocale);

out.print(_jspx_html_data[12]);
	try {

	String productRfNbr	= request.getParameter("productrfnbr");
	String	langId	= request.getParameter("langId");
	String url = null;

	// The bean is always created, but it is activated and its URL read only when productrfnbr is
	// given.
	ProductDataBean  product         = new ProductDataBean();

	if(productRfNbr != null)
	{
		product.setProductRefNum(productRfNbr);
		DataBeanManager.activate(product, request);
		url = product.getUrl();
	}

	// Escaped for a script literal; a missing parameter and a null URL both give an empty string.
	url = (url != null) ? UIUtil.toJavaScript(url) : "";

out.print(_jspx_html_data[13]);
out.print(UIUtil.toHTML((String)resources.get("Advanced")));
out.print(_jspx_html_data[14]);
out.print(UIUtil.getCSSFile(jLocale));
out.print(_jspx_html_data[15]);
out.print(url);
out.print(_jspx_html_data[16]);
// The same fieldSizeExceeded and aurlSpace messages are printed into two separate places in the
// markup.
out.print(UIUtil.toJavaScript((String)resources.get("fieldSizeExceeded")));
out.print(_jspx_html_data[17]);
out.print(UIUtil.toJavaScript((String)resources.get("aurlSpace")));
out.print(_jspx_html_data[18]);
out.print(UIUtil.toJavaScript((String)resources.get("fieldSizeExceeded")));
out.print(_jspx_html_data[19]);
out.print(UIUtil.toJavaScript((String)resources.get("aurlSpace")));
out.print(_jspx_html_data[20]);
out.print(UIUtil.toHTML((String)resources.get("Advanced")));
out.print(_jspx_html_data[21]);
out.print(UIUtil.toHTML((String)resources.get("aurl")));
out.print(_jspx_html_data[22]);
	} catch (Exception e){
		ExceptionHandler.displayJspException(request, response, e);
	}

out.print(_jspx_html_data[23]);
	} catch (Exception e) {
		// Clears output not yet sent before passing the error to the page context, or rethrows if
		// no context was created.
		if ( out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
		if (pageContext == null)
			throw new javax.servlet.ServletException(e);
		pageContext.handlePageException(e);
		return;
	} catch (Throwable t) {
		if ( out != null && out.getBufferSize() != 0)
	        out.clearBuffer();
		if (pageContext == null)
			throw new javax.servlet.ServletException(t);
		pageContext.handlePageException(new Exception(t.getMessage()));
		return;
	} finally {
		// Always flushes output and releases the page context, even after the early returns above.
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
    // Read only on the first call for the class; only "true" in any letter case turns
    // throwException off.
    String value = cfg.getInitParameter("jsp.repeatTag.ignoreException");
    if(null != value){
     if(value.toLowerCase().equals("true"))
      throwException = false;
    }
  }
}
