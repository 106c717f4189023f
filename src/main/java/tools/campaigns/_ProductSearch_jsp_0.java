/*
 * Renders the campaign tool's product search results page, interleaving static text chunks (read
 * once from a serialized resource) with dynamic values. Each request takes the locale and resource
 * bundle from the request's CommandContext, finds or creates a request-scoped search bean, and
 * reads its result list and match count. Request parameters are echoed into page script after
 * JavaScript escaping. A paged list table is then built with the comm helpers for rows startindex
 * up to startindex plus listsize. Errors inside the table section are printed and swallowed; other
 * errors clear the buffer and go to the page's error handling.
 */
package tools.campaigns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.marketingcenter.campaign.beans.SearchDataBean;
import com.ibm.commerce.marketingcenter.search.helpers.SearchProductDataBean;
import com.ibm.commerce.marketingcenter.search.helpers.SearchProductListDataBean;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _ProductSearch_jsp_0
  extends HttpJspBase
{
  
  
  /**
   * Static page text chunks, indexed in the order _jspService prints them; stays null until
   * _jspx_init has run.
   */
  static char[][] _jspx_html_data = null;
  /**
   * Set only after _jspx_init returns without throwing, so a failed load is retried on the next
   * request.
   */
  private static volatile boolean _jspx_inited = false;
  public final void _jspx_init() throws JasperException {
    ObjectInputStream ois = null;
    int[][] positions = null;
    try {
      Class c = this.getClass();
      // If the resource is absent, getResourceAsStream returns null and the ObjectInputStream
      // constructor fails; the catch below turns that, and any read or cast failure, into a
      // JasperException.
      InputStream is = c.getClassLoader().getResourceAsStream("tools/campaigns/_ProductSearch_jsp_0.dat");
      ois = new ObjectInputStream(is);
      _jspx_html_data = (char[][]) ois.readObject();
    } catch(Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (ois != null) {
        try { ois.close(); } catch (IOException ei) {}
      }
    }
  }
  
  /**
   * Returns null when the parameter is absent; JspWriter.print then writes the text "null" into
   * the script. Present values are escaped for a JavaScript string.
   */
  private static String jsParameter(HttpServletRequest request, String name) {
    String value = request.getParameter(name);
    return value == null ? null : UIUtil.toJavaScript(value);
  }

  /**
   * Guards setBooleanIgnoreException so the init parameter is read on the first request only.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true; // default is true
  private void setBooleanIgnoreException(){
  if(!checkedAttributeIgnoreException){
    checkedAttributeIgnoreException = true;
    String initParam = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (initParam != null){
      // The comparison ignores case, so "TRUE" or "True" also clears throwException; any other
      // value leaves it true.
      if (initParam.toLowerCase().equals("true"))
         throwException = false;
      }
    }
  }
  public void _jspService(HttpServletRequest request,
     HttpServletResponse response) 
    throws java.io.IOException, ServletException {
     
    JspFactory _jspFactory = null;
    PageContext pageContext = null;
    HttpSession session     = null;
    Object config           = null;
    JspWriter out           = null;
    Object page             = this;
    String  _value          = null;
    setBooleanIgnoreException();
    
    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      _jspFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Requests a session and an 8192-character buffered writer with autoflush, so output is not
      // sent until the buffer fills or the finally block flushes it.
      pageContext = _jspFactory.getPageContext(this, request, response, "", true, 8192, true);
   	  config      = pageContext.getServletContext();
 	  config      = pageContext.getServletConfig();
        session     = pageContext.getSession();
      out = pageContext.getOut();
      out.print( _jspx_html_data[0] );
      out.print( _jspx_html_data[1] );
      out.print( _jspx_html_data[2] );
      out.print( _jspx_html_data[3] );
      // Replaces the Cp1252 content type set earlier; the servlet API only applies this while the
      // buffered output is still uncommitted.
      response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[4] );



	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
	// Without a CommandContext attribute there is no locale, so the page stops here; the finally
	// block still flushes what was written and releases the page context.
	if (commandContext == null){
		System.out.println("commandContext is null");
		return;
	}

	Hashtable bundle = (Hashtable)ResourceDirectory.lookup("campaigns.campaignsRB", commandContext.getLocale());

	if (bundle == null){
		System.out.println("Campaigns resouces bundle is null");
	}
	String css = UIUtil.getCSSFile(commandContext.getLocale());

	// Header markup that disables caching and links the locale-specific stylesheet; it is printed
	// into the head section below.
	String cssHeader = 						"<META HTTP-EQUIV='Cache-Control' CONTENT='no-cache'>"
							+ "<LINK rel='stylesheet' href='"
							+ css
							+ "'>";

	String theCommandName = "campaigns.";

      out.print( _jspx_html_data[5] );
      out.print( _jspx_html_data[6] );
      out.print( cssHeader);
      out.print( _jspx_html_data[7] );
      out.print( bundle.get("ProductSearchBrowserTitle") );
      out.print( _jspx_html_data[8] );
      out.print( _jspx_html_data[9] );
        SearchDataBean bean = null;
        boolean _jspx_specialBeanCreateTest = false;
        // Locking the request makes the lookup and creation of mySearchDataBean one step, so a
        // single bean is stored per request.
        synchronized (request) {
          bean = (com.ibm.commerce.marketingcenter.campaign.beans.SearchDataBean) pageContext.getAttribute("mySearchDataBean", PageContext.REQUEST_SCOPE);
          if (bean == null){
            _jspx_specialBeanCreateTest = true;
            try {
              bean = (com.ibm.commerce.marketingcenter.campaign.beans.SearchDataBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.marketingcenter.campaign.beans.SearchDataBean");
            } catch (Exception exc){
            	throw new ServletException(" Cannot create bean of class com.ibm.commerce.marketingcenter.campaign.beans.SearchDataBean");
            }
            pageContext.setAttribute("mySearchDataBean", bean, PageContext.REQUEST_SCOPE);
          }
        }
        // Only a newly created bean is filled from request parameters by introspection and then
        // activated; a bean already in request scope is used as found.
        if(_jspx_specialBeanCreateTest){
          out.print( _jspx_html_data[10] );
   JspRuntimeLibrary.introspect(pageContext.findAttribute("mySearchDataBean"), request);
          out.print( _jspx_html_data[11] );
 DataBeanManager.activate(bean, request); 
          out.print( _jspx_html_data[12] );
        }
	out.print( _jspx_html_data[13] );
	   try {
		Locale locale = commandContext.getLocale();

		String theOrderBy = request.getParameter("orderby");
		// A null result list leaves matches at 0, which later shows the empty-result message.
		SearchProductListDataBean list = bean.getReturnList();
		int matches = 0;
		if (list != null){
			matches = list.getTotalMatches();   	//	total matches found
		}

      out.print( _jspx_html_data[14] );
      out.print( jsParameter(request, "srResultLimit") );
      out.print( _jspx_html_data[15] );
      // Unlike the raw bundle values printed elsewhere, this message goes into script, so it is
      // escaped for JavaScript.
      out.print( UIUtil.toJavaScript((String)bundle.get("pleaseSelectAtMostOneSKU")) );
      out.print( _jspx_html_data[16] );
      out.print( jsParameter(request, "srDir") );
      out.print( _jspx_html_data[17] );
      out.print( jsParameter(request, "refnum") );
      out.print( _jspx_html_data[18] );
      out.print( jsParameter(request, "store_rn") );
      out.print( _jspx_html_data[19] );
      out.print( jsParameter(request, "srResultLimit") );
      out.print( _jspx_html_data[20] );
      out.print( jsParameter(request, "srLocation") );
      out.print( _jspx_html_data[21] );
      out.print( jsParameter(request, "srSku") );
      out.print( _jspx_html_data[22] );
      out.print( jsParameter(request, "srName") );
      out.print( _jspx_html_data[23] );
      out.print( jsParameter(request, "srShort") );
      out.print( _jspx_html_data[24] );
      out.print( jsParameter(request, "srSkuType") );
      out.print( _jspx_html_data[25] );
      out.print( jsParameter(request, "srNameType") );
      out.print( _jspx_html_data[26] );
      out.print( jsParameter(request, "srShortType") );
      out.print( _jspx_html_data[27] );
      out.print( bundle.get("productFindPanelTitle") );
      out.print( _jspx_html_data[28] );
      out.print( "/webapp/wcs/tools/servlet/CampaignProductFindDialogView?XMLFile=campaigns.ProductFindDialog");
      out.print( _jspx_html_data[29] );
      out.print( matches );
      out.print( _jspx_html_data[30] );
			// A missing or non-numeric startindex or listsize throws NumberFormatException here,
			// and the inner catch prints it, so the list table is not written.
			int currentIndex = Integer.parseInt(request.getParameter("startindex"));
			int listsize = Integer.parseInt(request.getParameter("listsize"));

			int endIndex = currentIndex + listsize;

			//for construction of dlist
			int color = 1;
			// Integer division gives the number of full pages passed to the control panel; for 25
			// matches and listsize 10 it is 2. A listsize of 0 throws ArithmeticException, caught
			// by the inner catch.
			int listLen = matches / listsize;

      out.print( _jspx_html_data[31] );
      out.print( comm.addControlPanel( "campaigns.ProductSearchList", listLen, matches, locale ) );
      out.print( _jspx_html_data[32] );
      out.print( comm.startDlistTable((String)bundle.get("ProductSearchSummary")) );
      out.print( _jspx_html_data[33] );
      out.print( comm.startDlistRowHeading() );
      out.print( _jspx_html_data[34] );
      out.print( comm.addDlistCheckHeading() );
      out.print( _jspx_html_data[35] );
      out.print( comm.addDlistColumnHeading((String)bundle.get("productFindSkuSearchString"),null,false) );
      out.print( _jspx_html_data[36] );
      out.print( comm.addDlistColumnHeading((String)bundle.get("productFindName"),null,false) );
      out.print( _jspx_html_data[37] );
      out.print( comm.addDlistColumnHeading((String)bundle.get("productFindShortDesc"),null,false) );
      out.print( _jspx_html_data[38] );
      out.print( comm.addDlistColumnHeading((String)bundle.get("productFindType"),null,false) );
      out.print( _jspx_html_data[39] );
      out.print( comm.endDlistRow() );
      out.print( _jspx_html_data[40] );
			// Clamps the last page to the real match count; for currentIndex 20, listsize 10 and
			// 25 matches, endIndex drops from 30 to 25 and rows 20 to 24 are shown.
			if( endIndex > matches ) {
					endIndex = matches;
			}
							
			for(int i = currentIndex; i < endIndex; i++)    {
					// The index comes straight from startindex, so it must lie within the product
					// array; otherwise the exception ends the table through the inner catch.
					SearchProductDataBean obj = list.getProducts()[i];

      out.print( _jspx_html_data[41] );
      out.print( comm.startDlistRow(color) );
      out.print( _jspx_html_data[42] );
      out.print( comm.addDlistCheck(obj.getSku(), "none", obj.getName()) );
      out.print( _jspx_html_data[43] );
      // Product values are HTML-escaped before they go into the table cells.
      out.print( comm.addDlistColumn(UIUtil.toHTML(obj.getSku()), "none") );
      out.print( _jspx_html_data[44] );
      out.print( comm.addDlistColumn(UIUtil.toHTML(obj.getName()), "none") );
      out.print( _jspx_html_data[45] );
      out.print( comm.addDlistColumn(UIUtil.toHTML(obj.getShortDescription()), "none") );
      out.print( _jspx_html_data[46] );
 // The type string is trimmed before comparison; a type matching none of the five known names gets
 // an empty column.
 if (obj.getCatentryType().trim().equals("ProductBean")) {
      out.print( _jspx_html_data[47] );
      out.print( comm.addDlistColumn((String)bundle.get("productFindProductTypeProduct"), "none") );
      out.print( _jspx_html_data[48] );
 } else if (obj.getCatentryType().trim().equals("ItemBean")) { 
      out.print( _jspx_html_data[49] );
      out.print( comm.addDlistColumn((String)bundle.get("productFindProductTypeItem"), "none") );
      out.print( _jspx_html_data[50] );
 } else if (obj.getCatentryType().trim().equals("PackageBean")) { 
      out.print( _jspx_html_data[51] );
      out.print( comm.addDlistColumn((String)bundle.get("productFindProductTypePackage"), "none") );
      out.print( _jspx_html_data[52] );
 } else if (obj.getCatentryType().trim().equals("BundleBean")) { 
      out.print( _jspx_html_data[53] );
      out.print( comm.addDlistColumn((String)bundle.get("productFindProductTypeBundle"), "none") );
      out.print( _jspx_html_data[54] );
 } else if (obj.getCatentryType().trim().equals("DynamicKitBean")) { 
      out.print( _jspx_html_data[55] );
      out.print( comm.addDlistColumn((String)bundle.get("productFindProductTypeDynamicKit"), "none") );
      out.print( _jspx_html_data[56] );
 } else {
      out.print( _jspx_html_data[57] );
      out.print( comm.addDlistColumn("", "none") );
      out.print( _jspx_html_data[58] );
 } 
      out.print( _jspx_html_data[59] );
      out.print( comm.endDlistRow() );
      out.print( _jspx_html_data[60] );

				// Alternates the row style between 1 and 2, starting from 1 on the first row.
				if(color == 1){
					color = 2;
				}
				else {
					color = 1;
				}
					
			}

      out.print( _jspx_html_data[61] );
      out.print( comm.endDlistTable() );
      out.print( _jspx_html_data[62] );
 // Shown after the empty table whenever no result list was found or the search found nothing.
 if(matches == 0) { 
      out.print( _jspx_html_data[63] );
      out.print( bundle.get("ProductSearchEmpty") );
      out.print( _jspx_html_data[64] );
 } 
      out.print( _jspx_html_data[65] );
 } catch(Exception e) { 
	e.printStackTrace();
 } 
      out.print( _jspx_html_data[66] );
    } catch( Exception ex ) {
      // Discards buffered output before error handling so a partial page is not mixed with the
      // error page.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch( Throwable t ) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Non-Exception throwables are rewrapped keeping only their message, so the original stack
      // trace is lost at this point.
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      if (out != null) out.flush();
      // Returns the page context to the factory on every path, including the early return when no
      // CommandContext is present.
      if (_jspFactory != null) _jspFactory.releasePageContext(pageContext);
    }
  }
  
  
}
