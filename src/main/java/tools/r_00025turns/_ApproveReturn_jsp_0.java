/*
 * Renders the approve-return page for the return named by the RMAId request parameter. Page text
 * comes in ordered chunks from a serialized resource loaded on first use, while titles and labels
 * come from a locale-specific resource table. For each item of the return, the page looks up the
 * catalog entry, its description in the request's language and the item's deny reasons. It then
 * writes one entry per deny reason with the product name, the part number and the reason text.
 */
package tools.r_00025turns;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;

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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ApproveReturn_jsp_0 extends HttpJspBase {
    static char[][]
            _jspx_html_data = null;
    private static volatile boolean _jspx_inited = false;
    static final String fHeader = "";
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;


    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        int initByte = 0;
        try {
            InputStream is = getClass().getClassLoader().getResourceAsStream( "tools/r_00025turns/_ApproveReturn_jsp_0.dat");
            in = new ObjectInputStream( is);
            _jspx_html_data = (char[][])in.readObject();
        }
        catch( Exception e ) {
            throw new JasperException("Unable to open data file");
        }
        finally {
            if(in != null) {
                try {
                    in.close();
                }
                catch( IOException ex ) {
                }
            }
        }
    }


    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        setBooleanIgnoreException();


        try {
            // The flag is set only after the chunks load, so a failed load is retried on the next
            // request.
            if( !_jspx_inited ) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;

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

        out.print( _jspx_html_data[10] );

        out.print( _jspx_html_data[11] );

response.setContentType("text/html;charset=UTF-8");

        out.print( _jspx_html_data[12] );
response.setHeader("Pragma","No-cache");
        out.print( _jspx_html_data[13] );
response.setDateHeader("Expires",0);
        out.print( _jspx_html_data[14] );
response.setHeader("Cache-Control","no-cache"); //HTTP 1.1

        out.print( _jspx_html_data[15] );

        out.print( _jspx_html_data[16] );

        out.print( _jspx_html_data[17] );

// From here on, any exception is printed to the console and into the page, and then passed on to
// the page error handler.
try{

// Requires the request to carry a CommandContext attribute. Without it, getLocale throws a
// NullPointerException, which the catch below logs and rethrows.
CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");

Locale locale = commandContext.getLocale();

// Titles and labels for the page's locale are read from this table by key. A missing key yields
// null, which is cast and passed on as is.
Hashtable rnsData = (Hashtable) ResourceDirectory.lookup("returns.ReturnsNLS", locale);

com.ibm.commerce.server.JSPHelper jhelper = new com.ibm.commerce.server.JSPHelper(request);

// Language id as text; it keys both the catalog entry description and the deny-reason descriptions
// below.
String langId = commandContext.getLanguageId().toString();

        out.print( _jspx_html_data[18] );
out.print( com.ibm.commerce.tools.util.UIUtil.getCSSFile(locale) );

        out.print( _jspx_html_data[19] );
// The same title text is written twice, once after each of two chunks, and is escaped each time.
out.print( com.ibm.commerce.tools.util.UIUtil.toHTML((String)rnsData.get("approveReturnTitle")) );

        out.print( _jspx_html_data[20] );
out.print( com.ibm.commerce.tools.util.UIUtil.toHTML((String)rnsData.get("approveReturnTitle")) );

        out.print( _jspx_html_data[21] );


// A missing RMAId leaves rmaId null, and that null is handed to the bean and printed at the end as
// is.
String rmaId =jhelper.getParameter("RMAId");

String customerId=jhelper.getParameter("customerId");

com.ibm.commerce.ordermanagement.beans.RMAItemListDataBean rmaItemListBean = new com.ibm.commerce.ordermanagement.beans.RMAItemListDataBean();


rmaItemListBean.setRmaId(rmaId);

// The RMA id is set before activation so that the activated bean is tied to that return's items.
com.ibm.commerce.beans.DataBeanManager.activate(rmaItemListBean, request);

com.ibm.commerce.ordermanagement.objects.RMAItemAccessBean RMAItem[] = rmaItemListBean.getRMAItemList();

        out.print( _jspx_html_data[22] );
out.print( rnsData.get("approveReturnInstruction") );

        out.print( _jspx_html_data[23] );
out.print( com.ibm.commerce.tools.util.UIUtil.toHTML((String)rnsData.get("approveReturnProductName")) );

        out.print( _jspx_html_data[24] );
out.print( com.ibm.commerce.tools.util.UIUtil.toHTML((String)rnsData.get("approveReturnSku")) );

        out.print( _jspx_html_data[25] );
out.print( com.ibm.commerce.tools.util.UIUtil.toHTML((String)rnsData.get("approveReturnReject")) );

        out.print( _jspx_html_data[26] );
// Example: a return has two items, the first with two deny reasons and the second with none. The
// loop writes two entries, both for the first item, and the second item gets no entry at all.
for(int index = 0; index < RMAItem.length; index++){

com.ibm.commerce.catalog.beans.CatalogEntryDataBean catalogEntryBean = new com.ibm.commerce.catalog.beans.CatalogEntryDataBean();

catalogEntryBean.setCatalogEntryID(RMAItem[index].getCatalogEntryId());

com.ibm.commerce.beans.DataBeanManager.activate(catalogEntryBean, request);

com.ibm.commerce.tools.catalog.beans.CatalogEntryDescriptionDataBean catalogEntryDescriptionBean = new com.ibm.commerce.tools.catalog.beans.CatalogEntryDescriptionDataBean();

// The description bean is keyed by the catalog entry's reference number and the language id, so
// the name printed below is in the request's language.
catalogEntryDescriptionBean.setItemRefNum(((com.ibm.commerce.catalog.objects.CatalogEntryAccessBean)catalogEntryBean).getCatalogEntryReferenceNumber());

catalogEntryDescriptionBean.setInitKey_language_id(langId);

com.ibm.commerce.beans.DataBeanManager.activate(catalogEntryDescriptionBean, request);

com.ibm.commerce.ordermanagement.beans.ReturnDenyReasonDataBean rtnDnyRsnBean = new com.ibm.commerce.ordermanagement.beans.ReturnDenyReasonDataBean();

// The data bean is used through its access-bean type only to reach findByRMAItemId; the bean
// itself is never activated.
com.ibm.commerce.ordermanagement.objects.ReturnDenyReasonAccessBean rtnDnyRsnFinderBean = (com.ibm.commerce.ordermanagement.objects.ReturnDenyReasonAccessBean) rtnDnyRsnBean;

java.util.Enumeration enumer = rtnDnyRsnFinderBean.findByRMAItemId(RMAItem[index].getRmaItemIdInEJBType());

 while(enumer.hasMoreElements()) {

com.ibm.commerce.ordermanagement.objects.ReturnDenyReasonAccessBean rtnDnyRsnAccBean = (com.ibm.commerce.ordermanagement.objects.ReturnDenyReasonAccessBean) enumer.nextElement();

com.ibm.commerce.ordermanagement.beans.ReturnDenyReasonDescriptionDataBean rtnDnyRsnDesc = new com.ibm.commerce.ordermanagement.beans.ReturnDenyReasonDescriptionDataBean();

rtnDnyRsnDesc.setDataBeanKeyLanguageId(langId);

rtnDnyRsnDesc.setDataBeanKeyRtnDnyRsnId(rtnDnyRsnAccBean.getRtnDnyRsnId());

com.ibm.commerce.beans.DataBeanManager.activate(rtnDnyRsnDesc, request);

 // The description is fetched once per reason of each item, so a reason shared by several items is
 // looked up again for each of them.
 java.lang.String reasonStr = ((com.ibm.commerce.ordermanagement.objects.ReturnDenyReasonDescriptionAccessBean) rtnDnyRsnDesc).getDescription();

 // Fall back to the reason code when no description exists
 if( reasonStr == null ||  reasonStr.equals("")){
             reasonStr =  rtnDnyRsnAccBean.getCode();
           }

        // Product name and part number are repeated in every entry written for the same item.
        out.print( _jspx_html_data[27] );

out.print( com.ibm.commerce.tools.util.UIUtil.toHTML(((com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean)catalogEntryDescriptionBean).getName()) );

        out.print( _jspx_html_data[28] );
out.print( com.ibm.commerce.tools.util.UIUtil.toHTML(catalogEntryBean.getPartNumber()) );

        out.print( _jspx_html_data[29] );
out.print( com.ibm.commerce.tools.util.UIUtil.toHTML(reasonStr) );

        out.print( _jspx_html_data[30] );

}
}

        out.print( _jspx_html_data[31] );
// A null rmaId is printed directly, and JspWriter.print writes the text "null" for it; any other
// value is escaped with toHTML.
out.print( rmaId == null ? rmaId : com.ibm.commerce.tools.util.UIUtil.toHTML(rmaId) );

        out.print( _jspx_html_data[32] );
}catch(Exception e){
// Logs the exception to standard output and writes its text into the page buffer before
// rethrowing. The outer handler's clearBuffer then drops whatever part of it has not yet been
// flushed.
System.out.println(e);
out.println(e);
throw e;
}

        // Reached only when the data section finished without an exception.
        out.print( _jspx_html_data[33] );

        }
        catch(Exception e) {
            // Exceptions from the inner block arrive here after being logged. Clearing the buffer
            // removes the partly built page before handlePageException runs.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        }
        catch(Throwable exc) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(exc);
            pageContext.handlePageException( new Exception( exc.getMessage() ) );
        }
        finally {
            if (out != null) {
                out.flush();
            }
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;
        String s = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (s != null && s.toLowerCase().equals("true")) {
            throwException = false;
        }
    }
}
