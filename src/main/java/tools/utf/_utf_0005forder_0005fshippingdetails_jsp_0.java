/*
 * Renders an HTML page listing the products of the response named by the responseId request
 * parameter, one table row per product, for the window of rows from startindex up to startindex
 * plus listsize. _jspService loads the static text segments once through _jspx_init. It then
 * prints them in order, interleaved with dynamic values: localized strings from the utfNLS table,
 * the escaped response id, the user id, and for each row the catalog entry name and part number
 * looked up by getOrderItemName and getOrderItemSKU. The text array, the init flag and the
 * ignore-exception flags are static, so every instance of the class shares them. Any exception
 * clears buffered output and is handed to the page context's error handling.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.rfq.beans.RFQResPrdListBean;
import com.ibm.commerce.rfq.beans.RFQResProductDataBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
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

public class _utf_0005forder_0005fshippingdetails_jsp_0 extends HttpJspBase {

    /**
     * Text segments that _jspService prints by index, in order. _jspx_init fills the array once
     * from a serialized class-path resource.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";
    
    // Methods used for getting Order Item Name
    public String getOrderItemName(String itemId, HttpServletRequest req) {
        // Starting empty means any failure below returns an empty string rather than null.
        String name = "";
        // Any exception from activating the bean or reading its description is swallowed, leaving
        // name empty. This includes the NullPointerException thrown when getDescription() returns
        // null.
        try {
            CatalogEntryDataBean itemBean = new CatalogEntryDataBean();
            itemBean.setCatalogEntryID(itemId);
            DataBeanManager.activate(itemBean, req);
            name = itemBean.getDescription().getName();
        } catch (Exception ex) {
        }
        // A null name from the bean also maps to empty, so callers can print the result directly.
        return ((name == null) ? "" : name);
    }
    
    // Methods used for getting Order Item PartNumber
    public String getOrderItemSKU (String itemId, HttpServletRequest req ) {
        String pn = "";
        // Same per-call bean activation as getOrderItemName, but reading the part number. Errors
        // and a null part number both yield an empty string.
        try {
            CatalogEntryDataBean itemBean = new CatalogEntryDataBean();
            itemBean.setCatalogEntryID(itemId);
            DataBeanManager.activate(itemBean, req);
            pn = itemBean.getPartNumber();
        } catch (Exception ex) {
        }   
        return ((pn == null) ? "" : pn);
    }

    /**
     * Set only after _jspx_init returns normally, so a failed load is tried again on the next
     * request.
     */
    private static volatile boolean _jspx_inited = false;
    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        int i = 0;
        try {
            // The resource is resolved next to this class on the class path. A missing resource
            // (null stream), an unreadable stream or a wrong object type all end in the
            // JasperException below.
            InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005forder_0005fshippingdetails_jsp_0.dat");
            in = new ObjectInputStream(is);
            _jspx_html_data = (char[][] )in.readObject();
        }
        catch (Exception ex) {
            throw new JasperException("Unable to open data file");
        }
        finally {
            // Closing in finally releases the stream whether or not the read succeeded. A failure
            // to close is ignored.
            if (in != null) {
                try { in.close(); } catch (IOException ex) {}
            }
        }
    }

    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) return;
        // The flag is set before the parameter is read, so the init parameter is consulted only on
        // the first call per class. A case-insensitive "true" clears throwException.
        checkedAttributeIgnoreException = true;
        String val = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (val != null && val.toLowerCase().equals("true")) throwException = false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException 
    {
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        Object page = (Object)this;
        JspWriter out = null;
        Object _jspx_page = null;
        Object config = null;
        // This call runs outside the try, so a failure here propagates directly instead of
        // reaching the page error handler.
        setBooleanIgnoreException();
        try { 
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType( "text/html;charset=Cp1252");
            // Arguments are: no error page URL, no session, an 8192-character buffer, and
            // autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            pageContext.getServletContext();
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
            // The UTF-8 content type and the no-cache headers below replace the earlier Cp1252
            // type and ask browsers and proxies not to reuse the page. Expires 0 marks it as
            // already expired.
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[19]);
            response.setHeader("Pragma","No-cache");
            out.print(_jspx_html_data[20]);
            response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[21]);
            response.setHeader("Cache-Control","no-cache");
            out.print(_jspx_html_data[22]);
            out.print(_jspx_html_data[23]);
            out.print(_jspx_html_data[24]);
            out.print(_jspx_html_data[25]);
            out.print(_jspx_html_data[26]);
            out.print(_jspx_html_data[27]);

    // The CommandContext must be present as a request attribute. Without it, ctx.getLocale()
    // throws and the page goes to the error handler.
    CommandContext ctx   =(CommandContext) request.getAttribute("CommandContext");
	Locale locale        = ctx.getLocale();
    String langId        = ctx.getLanguageId().toString();
	Integer storeId      = ctx.getStoreId();
    String user_id       = ctx.getUserId().toString();
    
    Hashtable utfNLS 		= (Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);

    // get all parameters passed by a form
    JSPHelper helper = new JSPHelper(request);         
    
    String offerId = helper.getParameter("offerId");
    String resId = helper.getParameter("responseId");
    // The response id is escaped for HTML, then for JavaScript, before being written into the
    // page. A missing id leaves resIdText null.
    String resIdText = (resId == null) ? null : UIUtil.toJavaScript(UIUtil.toHTML(resId));
    // Both parameters must be integers. A missing or non-numeric value throws
    // NumberFormatException, which lands in the catch at the end. For example, startindex 20 and
    // listsize 10 give endindex 30, so rows 20 through 29 are shown.
    int startindex = Integer.parseInt(helper.getParameter("startindex"));
    int listsize = Integer.parseInt(helper.getParameter("listsize"));
    String orderBy = request.getParameter("orderby");
    int endindex = startindex + listsize;
    
    int rowselect = 1;  
    
    // An empty default lets the orderBy.equals calls below run without a null check; no column is
    // then marked as sorted.
    if (orderBy == null)
      orderBy = "";
    
		// data beans
		RFQResPrdListBean rsBn = new RFQResPrdListBean();
		
		rsBn.setRfqResponseId(resId);

   		// Activation failures are only printed, and rendering continues with whatever state the
   		// bean has.
   		try {
            DataBeanManager.activate(rsBn,request);
		}
		catch(Exception ex) {
			System.out.println(ex.getMessage());
		}

    // TOTAL number of elements
	int rsBn_len = 0;
	int count =0;
    RFQResProductDataBean[] resp = null;
    if(rsBn != null)
    {
        resp = rsBn.getResProducts();
        // count uses integer division. For example, 25 products with listsize 10 give 2. A
        // listsize of zero gives 0 instead of dividing by zero.
        rsBn_len = resp.length;
        
        // number of pages
        count = (listsize > 0) ? rsBn_len/listsize : 0;
    }
    
    out.print(_jspx_html_data[28]);
    out.print(_jspx_html_data[29]);
    out.print(UIUtil.getCSSFile(locale));
    out.print(_jspx_html_data[30]);
    out.print( UIUtil.toHTML((String)utfNLS.get("shippingPage")) );
    out.print(_jspx_html_data[31]);
    out.print(resIdText);
    out.print(_jspx_html_data[32]);
    out.print(resIdText);
    out.print(_jspx_html_data[33]);
    out.print( UIUtil.toJavaScript((String)utfNLS.get("allItemsNeedShippingAddress")) ); 
    out.print(_jspx_html_data[34]);
    out.print( UIUtil.toJavaScript((String)utfNLS.get("allItemsNeedShippingMode")) ); 
    out.print(_jspx_html_data[35]);
    out.print(resIdText);
    out.print(_jspx_html_data[36]);
    out.print(resIdText);
    out.print(_jspx_html_data[37]);
    out.print(resIdText);
    out.print(_jspx_html_data[38]);
    out.print(resIdText);
    out.print(_jspx_html_data[39]);
    out.print(resIdText);
    out.print(_jspx_html_data[40]);
    out.print(resIdText);
    out.print(_jspx_html_data[41]);
    out.print(resIdText);
    out.print(_jspx_html_data[42]);
    out.print(resIdText);
    out.print(_jspx_html_data[43]);
    out.print(resIdText);
    out.print(_jspx_html_data[44]);
    out.print(resIdText);
    out.print(_jspx_html_data[45]);
    out.print(resIdText);
    out.print(_jspx_html_data[46]);
    out.print( UIUtil.toJavaScript((String)utfNLS.get("shippingAddressListTrail")) );
    out.print(_jspx_html_data[47]);
    out.print(resIdText);
    out.print(_jspx_html_data[48]);
    out.print(user_id);
    out.print(_jspx_html_data[49]);
    out.print( UIUtil.toJavaScript((String)utfNLS.get("shippingModeListTrail")) );
    out.print(_jspx_html_data[50]);
    out.print(resIdText);
    out.print(_jspx_html_data[51]);
    out.print(resIdText);
    out.print(_jspx_html_data[52]);
    out.print(resIdText);
    out.print(_jspx_html_data[53]);
    out.print( UIUtil.toJavaScript((String)utfNLS.get("noShippingAddressToSetAsDefault")) );
    out.print(_jspx_html_data[54]);
    out.print( UIUtil.toJavaScript((String)utfNLS.get("noShippingModeToSetAsDefault")) );
    out.print(_jspx_html_data[55]);
    out.print(resIdText);
    out.print(_jspx_html_data[56]);
    out.print(resIdText);
    out.print(_jspx_html_data[57]);
    out.print( comm.startDlistTable((String)utfNLS.get("CSOrderListTableSummary")) );
    out.print(_jspx_html_data[58]);
    out.print( comm.startDlistRowHeading() );
    out.print(_jspx_html_data[59]);
    out.print( comm.addDlistCheckHeading() );
    out.print(_jspx_html_data[60]);
    // Name, ship address and ship mode headings pass a sort key and are flagged when it equals
    // orderby. The item number heading passes no key and is never flagged.
    out.print( comm.addDlistColumnHeading( (String)utfNLS.get("itemName"), "productName", orderBy.equals("productName")));
    out.print(_jspx_html_data[61]);
    out.print( comm.addDlistColumnHeading((String)utfNLS.get("itemNumber"), null, false));
    out.print(_jspx_html_data[62]);
    out.print(comm.addDlistColumnHeading((String)utfNLS.get("itemShipAddress"), "shipAddress", orderBy.equals("shipAddress")));
    out.print(_jspx_html_data[63]);
    out.print(comm.addDlistColumnHeading((String)utfNLS.get("itemShipMethod"), "shipMode", orderBy.equals("shipMode")));
    out.print(_jspx_html_data[64]);
    out.print( comm.endDlistRow() );
    out.print(_jspx_html_data[65]);

        int k = 0;
        if(rsBn_len != 0) {
            // Clamps the window to the list length. For example, 25 products with endindex 30 stop
            // at 25. A startindex at or past k produces no rows.
            k = Math.min(resp.length, endindex);
        }
        else 
            k = 0;
        
        for(int i = startindex; i < k; i++) {
    
    out.print(_jspx_html_data[66]);
    out.print( comm.startDlistRow(rowselect) );
    out.print(_jspx_html_data[67]);
    // The catalog entry id is both the checkbox value and the value printed into segments 70 to 73
    // for this row.
    out.print( comm.addDlistCheck(resp[i].getCatentryId(), "none") );
    out.print(_jspx_html_data[68]);
    // Name and SKU each activate a fresh catalog entry bean, so a page of n rows performs 2n
    // lookups.
    out.print( comm.addDlistColumn(getOrderItemName(resp[i].getCatentryId(),request), "none") );
    out.print(_jspx_html_data[69]);
    out.print( comm.addDlistColumn(getOrderItemSKU(resp[i].getCatentryId(),request), "none") );
    out.print(_jspx_html_data[70]);
    out.print( resp[i].getCatentryId() );
    out.print(_jspx_html_data[71]);
    out.print( resp[i].getCatentryId() );
    out.print(_jspx_html_data[72]);
    out.print( resp[i].getCatentryId() );
    out.print(_jspx_html_data[73]);
    out.print( comm.endDlistRow() );
    out.print(_jspx_html_data[74]);
    	   
        // Alternates between 1 and 2 so consecutive rows are passed different values to
        // startDlistRow.
        if(rowselect == 1)
        	rowselect = 2;
        else
        	rowselect = 1;       
    }
    
    out.print(_jspx_html_data[75]);
    out.print( comm.endDlistTable() );
    out.print(_jspx_html_data[76]);

        }	
    catch(Exception _ex)
    {
        // Discards buffered output so the error handling does not follow partial content. Without
        // a page context, the exception is wrapped in a ServletException instead.
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        pageContext.handlePageException(_ex);
    }
    catch(Throwable _ex)
    {
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        // Non-Exception throwables are passed on as a new Exception carrying only the original
        // message.
        pageContext.handlePageException(new Exception(_ex.getMessage()));
    }
    finally
    {
        // Flushes whatever output remains and, whenever the factory was obtained, returns the page
        // context to it.
        if(out != null)
            out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
