/*
 * Renders the catalog tool's category list page as a servlet. Static markup chunks are loaded once
 * from a serialized class path resource and written in a fixed order. Between them go localized
 * strings, escaped request parameters and one table row per category returned by
 * CatalogGroupListDataBean. _jspService drives everything: it fills the shared chunk array, sets
 * no-cache headers, builds the paged list with sortable headings, then writes localized failure
 * and finish texts and the outcome of the last submit, read from the RequestProperties attribute.
 * Errors in the page body go to ExceptionHandler; anything else reaches the page context's error
 * handling.
 */
package tools.catalog;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.catalog.beans.CatalogGroupDataBean;
import com.ibm.commerce.tools.catalog.beans.CatalogGroupListDataBean;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _CatalogGroupList_jsp_0 extends HttpJspBase {

  /**
   * Text chunks written between the dynamic values, indexed in output order. _jspx_init fills this
   * array and all requests share it, so the loaded resource must hold at least indexes 0 to 113.
   */
  static	char[][]	_jspx_html_data = null;

  /**
   * Deserializes the chunk table from a resource beside this class on the class path. Any failure,
   * including a missing resource, becomes a JasperException with a fixed message, and the stream
   * is closed in the finally block either way.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream	in = null;
    int	i = 0;
    try {
      InputStream resourceStream = getClass().getClassLoader().getResourceAsStream("tools/catalog/_CatalogGroupList_jsp_0.dat");
      in = new ObjectInputStream( resourceStream );
      _jspx_html_data = (char[][]) in.readObject();
    } catch( Exception ex ) {
      throw new JasperException( "Unable to open data file" );
    } finally {
      if( in != null ) {
        try {
          in.close();
        } catch( IOException ex ) {}
      }
    }
  }

  final static String fHeader = "" ;

  /**
   * Set only after a successful load and volatile, so other request threads see the published
   * table. The check and set in _jspService are not locked, so concurrent first requests may each
   * run the load.
   */
  static private volatile boolean	_jspx_inited = false;

  static private boolean	checkedAttributeIgnoreException = false;

  static private boolean	throwException = true;

  /**
   * Reads the jsp.repeatTag.ignoreException init parameter only on the first call. throwException
   * becomes false only when the value equals true ignoring case, for example TRUE or True.
   */
  private void setBooleanIgnoreException() {
    if(checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String ignoreParam = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
     if (ignoreParam!=null && ignoreParam.toLowerCase().equals("true")) throwException=false;
  }

  /**
   * Writes everything through the page context's writer. The outer catch handles whatever escapes
   * the page body's own handler, and the finally block always flushes and releases the context.
   */
  public void  _jspService( HttpServletRequest request, HttpServletResponse response )
        throws java.io.IOException, ServletException {
    JspFactory		_jspxFactory = null;
    javax.servlet.jsp.PageContext        pageContext = null;
    JspWriter		out        = null;
    Object		page = this;

    setBooleanIgnoreException();
    try {
      if( !_jspx_inited ) {
        _jspx_init();
        _jspx_inited = true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Passes no error page URL and asks for no session, with an 8192-character buffer and
      // autoflush turned on.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

out.print( _jspx_html_data[0] );
out.print( _jspx_html_data[1] );
out.print( _jspx_html_data[2] );
out.print( _jspx_html_data[3] );
out.print( _jspx_html_data[4] );
out.print( _jspx_html_data[5] );
out.print( _jspx_html_data[6] );
out.print( _jspx_html_data[7] );
out.print( _jspx_html_data[8] );
out.print( _jspx_html_data[9] );
// This later content type replaces the Cp1252 value set before the writer was obtained.
response.setContentType("text/html;charset=UTF-8");
out.print( _jspx_html_data[10] );
response.setHeader("Pragma", "No-cache");
out.print( _jspx_html_data[11] );
// Expires is set to time 0, the epoch, so the response counts as already expired. Together with
// the two no-cache headers, this stops caches from reusing the list.
response.setDateHeader("Expires", 0);
out.print( _jspx_html_data[12] );
response.setHeader("Cache-Control", "no-cache");
out.print( _jspx_html_data[13] );
out.print( _jspx_html_data[14] );
out.print( _jspx_html_data[15] );
out.print( fHeader );
out.print( _jspx_html_data[16] );

// Failures from here on go to ExceptionHandler.displayJspException instead of the outer handler,
// for example a missing CommandContext attribute or bad paging parameters. Markup already written
// stays in the buffer.
try{
	CommandContext context =(CommandContext)request.getAttribute("CommandContext");
	Locale locale = context.getLocale();

	Hashtable nl = null, nlProduct=null, nlSKU=null, nlAttr=null, nlPrice=null;
	// Each lookup returns the Hashtable of strings for the request's locale. The category bundle
	// nl supplies titles and headings, and the product, item and attribute bundles supply the
	// failure and finish messages further down.
	nlProduct = (Hashtable)ResourceDirectory.lookup("catalog.ProductNLS", locale);
	nlPrice = (Hashtable)ResourceDirectory.lookup("catalog.PricingNLS", locale);
	nlAttr = (Hashtable)ResourceDirectory.lookup("catalog.AttributeNLS", locale);
	nlSKU = (Hashtable)ResourceDirectory.lookup("catalog.ItemNLS", locale);

	nl = (Hashtable) ResourceDirectory.lookup("catalog.CategoryNLS",locale);

	String orderBy = request.getParameter("orderby");

	CatalogGroupListDataBean commandBean = null;
	commandBean = new CatalogGroupListDataBean();
	// The bean is activated against the request before its list and count are read.
	// getNumberOfCategories gives the count shown under the table and used for the page count.
	DataBeanManager.activate(commandBean, request);
	CatalogGroupDataBean[] CatalogGroupListResultList = commandBean.getCatalogGroupList();
	int totalSize = commandBean.getNumberOfCategories().intValue();

out.print( _jspx_html_data[17] );
out.print(UIUtil.getCSSFile(locale));
out.print( _jspx_html_data[18] );
out.print(UIUtil.toHTML((String)nl.get("catalogGroup_title")));
out.print( _jspx_html_data[19] );
// Text placed inside script is escaped with toJavaScript, and text placed in markup with toHTML.
out.print(UIUtil.toJavaScript((String)nl.get("categoryDeleteConfirm")));
out.print( _jspx_html_data[20] );
out.print(UIUtil.toJavaScript((String)nl.get("categoryCreateTitle")));
out.print( _jspx_html_data[21] );
out.print(UIUtil.toJavaScript((String)nl.get("categoryUpdateTitle")));
out.print( _jspx_html_data[22] );
out.print(UIUtil.toJavaScript((String)nl.get("productListTitle")));
out.print( _jspx_html_data[23] );
// The search criteria from the request are echoed back into the page, HTML-escaped.
out.print(UIUtil.toHTML(request.getParameter("categoryKeyword")));
out.print( _jspx_html_data[24] );
out.print(UIUtil.toHTML(request.getParameter("keywordLike")));
out.print( _jspx_html_data[25] );
out.print(UIUtil.toHTML(request.getParameter("categoryName")));
out.print( _jspx_html_data[26] );
out.print(UIUtil.toHTML(request.getParameter("nameLike")));
out.print( _jspx_html_data[27] );
out.print(UIUtil.toHTML(request.getParameter("categoryShortDescription")));
out.print( _jspx_html_data[28] );
out.print(UIUtil.toHTML(request.getParameter("shortDescriptionLike")));
out.print( _jspx_html_data[29] );
out.print(UIUtil.toHTML(request.getParameter("categoryLongDescription")));
out.print( _jspx_html_data[30] );
out.print(UIUtil.toHTML(request.getParameter("longDescriptionLike")));
out.print( _jspx_html_data[31] );

    // startindex and listsize are required. A missing or non-numeric value throws
    // NumberFormatException, and a listsize of 0 makes the division below throw; both cases end in
    // the inner handler.
    int start = Integer.parseInt(request.getParameter("startindex"));
    int list = Integer.parseInt(request.getParameter("listsize"));
    int stop = start + list;
    int lnum = 1;
    // Ceiling division: 45 categories with a listsize of 20 give (45 + 19) / 20 = 3 pages.
    int totalpage = (totalSize + list - 1)/list;

out.print( _jspx_html_data[32] );
out.print( comm.addControlPanel("catalog.catalogGroupList", totalpage, totalSize, locale) );
out.print( _jspx_html_data[33] );
out.print( comm.startDlistTable((String)nl.get("accessProducts")) );
out.print( _jspx_html_data[34] );
out.print( comm.startDlistRowHeading() );
out.print( _jspx_html_data[35] );
out.print( comm.addDlistCheckHeading() );
out.print( _jspx_html_data[36] );

// Falls back to an English label when the bundle lacks categoryCode; the other two headings have
// no fallback.
String label	 = (String)nl.get("categoryCode");
if (label == null)
	label	 = "Category Code";

out.print( _jspx_html_data[37] );
// orderby must be present, because equals is called on it. The boolean tells each heading whether
// the list is currently sorted by its column.
out.print( comm.addDlistColumnHeading(label,"CATGROUP.IDENTIFIER", orderBy.equals("CATGROUP.IDENTIFIER")) );
out.print( _jspx_html_data[38] );
out.print( comm.addDlistColumnHeading((String)nl.get("categoryList_Heading1"),"CATGRPDESC.NAME", orderBy.equals("CATGRPDESC.NAME")) );
out.print( _jspx_html_data[39] );
out.print( comm.addDlistColumnHeading((String)nl.get("categoryList_Heading2"),"CATGRPDESC.SHORTDESCRIPTION", orderBy.equals("CATGRPDESC.SHORTDESCRIPTION")) );
out.print( _jspx_html_data[40] );
out.print( comm.endDlistRow() );
out.print( _jspx_html_data[41] );

	// Rows are written in the bean's order. lnum goes 1, 2, 1, 2 across rows and is passed to
	// startDlistRow.
	for (int i=0; i<CatalogGroupListResultList.length; i++) {
		CatalogGroupDataBean databean = CatalogGroupListResultList[i];
	
out.print( _jspx_html_data[42] );
out.print( comm.startDlistRow(lnum) );
out.print( _jspx_html_data[43] );
// The row's checkbox carries the category id.
out.print( comm.addDlistCheck(databean.getCatGroupId().toString(),"none") );
out.print( _jspx_html_data[44] );
// The code cell links to javascript:changeCategory with the category id, and the whole URL is
// HTML-escaped before it is written.
out.print( comm.addDlistColumn(UIUtil.toHTML(databean.getIdentifier()),UIUtil.toHTML("javascript:changeCategory(" + (databean.getCatGroupId()).toString() + ")")) );
out.print( _jspx_html_data[45] );
out.print( comm.addDlistColumn(UIUtil.toHTML(databean.getName()),"none") );
out.print( _jspx_html_data[46] );
out.print( comm.addDlistColumn(UIUtil.toHTML(databean.getShortDescription()),"none") );
out.print( _jspx_html_data[47] );
out.print( comm.endDlistRow() );
out.print( _jspx_html_data[48] );

		if (lnum == 1) lnum = 2;
		else           lnum = 1;
	}

out.print( _jspx_html_data[49] );
out.print( comm.endDlistTable() );
out.print( _jspx_html_data[50] );
out.print(totalSize);
out.print( _jspx_html_data[51] );
out.print( _jspx_html_data[52] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgProductDeleteFailed")));
out.print( _jspx_html_data[53] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgProductDeleteFailedReasonUsedInOrder")));
out.print( _jspx_html_data[54] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgItemGenerateFailed")));
out.print( _jspx_html_data[55] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgItemGenerateFailedReason01")));
out.print( _jspx_html_data[56] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgItemGenerateFailedReason02")));
out.print( _jspx_html_data[57] );
out.print(UIUtil.toJavaScript((String)nlSKU.get("msgItemDeleteFailed")));
out.print( _jspx_html_data[58] );
out.print(UIUtil.toJavaScript((String)nlSKU.get("msgSKUDeleteFailedReasonUsedInOrder")));
out.print( _jspx_html_data[59] );
out.print(UIUtil.toJavaScript((String)nl.get("msgCategoryDeleteFailed")));
out.print( _jspx_html_data[60] );
out.print(UIUtil.toJavaScript((String)nl.get("msgDeleteCategoryWithProduct")));
out.print( _jspx_html_data[61] );
out.print(UIUtil.toJavaScript((String)nl.get("msgDeleteCategoryWithSubCategory")));
out.print( _jspx_html_data[62] );
out.print(UIUtil.toJavaScript((String)nl.get("msgCategoryCircle")));
out.print( _jspx_html_data[63] );
out.print(UIUtil.toJavaScript((String)nlAttr.get("msgAttributeDeleteFailed")));
out.print( _jspx_html_data[64] );
out.print(UIUtil.toJavaScript((String)nlAttr.get("msgAttributeDeleteFailedReasonUsedInOrder")));
out.print( _jspx_html_data[65] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgProductDeleteFinished")));
out.print( _jspx_html_data[66] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgItemGenerateFinished")));
out.print( _jspx_html_data[67] );
out.print(UIUtil.toJavaScript((String)nlSKU.get("msgItemDeleteFinished")));
out.print( _jspx_html_data[68] );
out.print(UIUtil.toJavaScript((String)nl.get("msgCategoryDeleteFinished")));
out.print( _jspx_html_data[69] );
out.print(UIUtil.toJavaScript((String)nlAttr.get("msgAttributeDeleteFinished")));
out.print( _jspx_html_data[70] );
	// The empty catch swallows any error here, so the page still writes its closing chunks. A null
	// RequestProperties attribute or an empty String[] value ends this block before chunk 110 is
	// written.
	try {
		// the request properties carry the result messages of the last submit
		TypedProperty prop = (TypedProperty)request.getAttribute("RequestProperties");

		// get the message from the query property
		String tMessage = "";
		// Each outcome value may arrive as a String[], of which only the first element is used, or
		// as a String. A null value gives the escaped empty string.
		Object errorValue = prop.get("SubmitErrorMessage", null);
		if (errorValue == null) tMessage = UIUtil.toJavaScript(""); else
		if (errorValue instanceof String[])
			tMessage = UIUtil.toJavaScript(((String[])errorValue)[0]); else
		if (errorValue instanceof String)
			tMessage = UIUtil.toJavaScript((String)errorValue);
		String errorMessage = tMessage;

		Object statusValue = prop.get("SubmitErrorStatus", null);
		if (statusValue == null) tMessage = UIUtil.toJavaScript(""); else
		if (statusValue instanceof String[])
			tMessage = UIUtil.toJavaScript(((String[])statusValue)[0]); else
		if (statusValue instanceof String)
			tMessage = UIUtil.toJavaScript((String)statusValue);
		String errorStatus = tMessage;

		Object finishValue = prop.get("SubmitFinishMessage", null);
		if (finishValue == null) tMessage = UIUtil.toJavaScript(""); else
		if (finishValue instanceof String[])
			tMessage = UIUtil.toJavaScript(((String[])finishValue)[0]); else
		if (finishValue instanceof String)
			tMessage = UIUtil.toJavaScript((String)finishValue);
		String finishStatus = tMessage;

out.print( _jspx_html_data[71] );

		// An error message takes precedence over a finish message. When neither is set, only
		// chunks 71 and 110 surround this spot.
		if ((errorMessage != null) && (errorMessage.length() > 0)) {
out.print( _jspx_html_data[72] );
out.print(errorMessage);
out.print( _jspx_html_data[73] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgProductDeleteFailed")));
out.print( _jspx_html_data[74] );
out.print(errorMessage);
out.print( _jspx_html_data[75] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgProductDeleteFailedReasonUsedInOrder")));
out.print( _jspx_html_data[76] );
out.print(errorMessage);
out.print( _jspx_html_data[77] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgItemGenerateFailed")));
out.print( _jspx_html_data[78] );
out.print(errorMessage);
out.print( _jspx_html_data[79] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgItemGenerateFailedReason01")));
out.print( _jspx_html_data[80] );
out.print(errorMessage);
out.print( _jspx_html_data[81] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgItemGenerateFailedReason02")));
out.print( _jspx_html_data[82] );
out.print(errorMessage);
out.print( _jspx_html_data[83] );
out.print(UIUtil.toJavaScript((String)nlSKU.get("msgItemDeleteFailed")));
out.print( _jspx_html_data[84] );
out.print(errorMessage);
out.print( _jspx_html_data[85] );
out.print(UIUtil.toJavaScript((String)nlSKU.get("msgSKUDeleteFailedReasonUsedInOrder")));
out.print( _jspx_html_data[86] );
out.print(errorMessage);
out.print( _jspx_html_data[87] );
out.print(UIUtil.toJavaScript((String)nl.get("msgCategoryDeleteFailed")));
out.print( _jspx_html_data[88] );
out.print(errorMessage);
out.print( _jspx_html_data[89] );
out.print(UIUtil.toJavaScript((String)nl.get("msgDeleteCategoryWithProduct")));
out.print( _jspx_html_data[90] );
out.print(errorMessage);
out.print( _jspx_html_data[91] );
out.print(UIUtil.toJavaScript((String)nl.get("msgDeleteCategoryWithSubCategory")));
out.print( _jspx_html_data[92] );
out.print(errorMessage);
out.print( _jspx_html_data[93] );
out.print(UIUtil.toJavaScript((String)nl.get("msgCategoryCircle")));
out.print( _jspx_html_data[94] );
out.print(errorMessage);
out.print( _jspx_html_data[95] );
out.print(UIUtil.toJavaScript((String)nlAttr.get("msgAttributeDeleteFailed")));
out.print( _jspx_html_data[96] );
out.print(errorMessage);
out.print( _jspx_html_data[97] );
out.print(UIUtil.toJavaScript((String)nlAttr.get("msgAttributeDeleteFailedReasonUsedInOrder")));
out.print( _jspx_html_data[98] );

		} else if ((finishStatus != null) && (finishStatus.length() > 0)) {
out.print( _jspx_html_data[99] );
out.print(finishStatus);
out.print( _jspx_html_data[100] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgProductDeleteFinished")));
out.print( _jspx_html_data[101] );
out.print(finishStatus);
out.print( _jspx_html_data[102] );
out.print(UIUtil.toJavaScript((String)nlProduct.get("msgItemGenerateFinished")));
out.print( _jspx_html_data[103] );
out.print(finishStatus);
out.print( _jspx_html_data[104] );
out.print(UIUtil.toJavaScript((String)nlSKU.get("msgItemDeleteFinished")));
out.print( _jspx_html_data[105] );
out.print(finishStatus);
out.print( _jspx_html_data[106] );
out.print(UIUtil.toJavaScript((String)nl.get("msgCategoryDeleteFinished")));
out.print( _jspx_html_data[107] );
out.print(finishStatus);
out.print( _jspx_html_data[108] );
out.print(UIUtil.toJavaScript((String)nlAttr.get("msgAttributeDeleteFinished")));
out.print( _jspx_html_data[109] );

		}
out.print( _jspx_html_data[110] );
	}
	catch (Exception eProp) {}

out.print( _jspx_html_data[111] );
out.print( _jspx_html_data[112] );
  
}catch(Exception xception){
  ExceptionHandler.displayJspException(request, response, xception);
}

out.print( _jspx_html_data[113] );

    } catch( Exception ex ) {
        // Buffered output is discarded before the exception goes to the page context, so no
        // partial page is sent with the error.
        if (out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(ex);
        else throw new ServletException(ex.getMessage(), ex);
    } catch( Throwable ex ) {
        if (out != null && out.getBufferSize() != 0) out.clearBuffer();
        // A throwable that is not an Exception is wrapped in a new Exception that carries only its
        // message.
        if (pageContext != null) pageContext.handlePageException(new Exception(ex.getMessage()));
        else throw new ServletException(ex.getMessage(), ex);
    } finally {
      // Flushes what remains and returns the page context to the factory, even after an error.
      if( out != null ) out.flush();
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);

    }
  }
}
