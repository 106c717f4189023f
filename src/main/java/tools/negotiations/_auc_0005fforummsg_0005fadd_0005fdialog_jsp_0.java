/*
 * Renders an HTML dialog for adding a forum message to an auction. It reads the auction reference
 * number and forum id from the request, loads the auction and its catalog entry through data
 * beans, and writes localized text between fixed HTML fragments. The fragments are a table of char
 * arrays that _jspx_init reads once from a serialized resource into a static field, and
 * _jspService prints them by index. Request values go through escapeHtml before they are written.
 * setBooleanIgnoreException reads a servlet init parameter on the first request only and keeps the
 * result in static flags.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fforummsg_0005fadd_0005fdialog_jsp_0 extends HttpJspBase {


  static final String fHeader = "";
  /**
   * Filled by _jspx_init. _jspService reads indexes 0 through 45, so the resource must hold at
   * least 46 arrays, in the order the page prints them.
   */
  static char[][] _jspx_html_data = null;

    /**
     * The volatile write of true comes after the table is assigned, so any thread that reads true
     * also sees the loaded table.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException=false;

  /**
   * Loads the fragment table through the class loader, from a resource stored beside this class.
   */
  public final void _jspx_init() throws JasperException {
      ObjectInputStream oin = null;
      int __jspx_length = 0;

      try {
          InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fforummsg_0005fadd_0005fdialog_jsp_0.dat");

          oin = new ObjectInputStream(is);
          _jspx_html_data = (char[][])oin.readObject();
      } catch (Exception ex) {
          throw new JasperException("Unable to open data file");
      } finally {
         // A failed close is ignored, because by then the table has either been read or the load
         // has already failed.
         if (oin != null) {
              try {
                    oin.close();
                } catch (IOException ioe) {
                }
          }
      }
  }
    private static boolean throwException=true;


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    // Called on every request, but it does work only the first time.
    setBooleanIgnoreException();

    try {

      // On the first request the table is loaded; later requests reuse the static table.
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

      out.print(_jspx_html_data[0] );
      out.print(_jspx_html_data[1] );
      out.print(_jspx_html_data[2] );
      out.print(_jspx_html_data[3] );
      out.print(_jspx_html_data[4] );
      out.print(_jspx_html_data[5] );
      out.print(_jspx_html_data[6] );
      out.print(_jspx_html_data[7] );
      out.print(_jspx_html_data[8] );
      out.print(_jspx_html_data[9] );
      out.print(_jspx_html_data[10] );
      out.print(_jspx_html_data[11] );
      out.print(_jspx_html_data[12] );


      response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[13] );
response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[14] );
response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[15] );
response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[16] );
      out.print(_jspx_html_data[17] );
      out.print(_jspx_html_data[18] );
// This inner try catches only ECSystemException and hands it to ExceptionHandler. Every other
// exception goes to the outer handlers.
try {
      out.print(_jspx_html_data[19] );
/*******************************************
 * variables for supporting multiple languages
 *******************************************/
  Integer iLangId = null;
  CommandContext iCtx = null;
  Locale      iLocale = null;
  Hashtable   iStrTable = null;
/* End of Support for Multiple Languages  */

  String aucrfn = request.getParameter( "aucrfn" );
  String forum_id = request.getParameter( "forum_id" );

  /*******************************************
   * Start of changes for multiple languages
   *******************************************/
   iCtx = (CommandContext)request.getAttribute("CommandContext");
   // obtain locale information from command context
   if (iCtx != null ) {
     iLocale = iCtx.getLocale();
     iLangId = iCtx.getLanguageId();
   }
  // This table supplies every label and message printed below.
  iStrTable = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", iLocale);

  /*******************************************
   * End of changes for multiple languages
   *******************************************/ 
      out.print(_jspx_html_data[20] );
    com.ibm.commerce.negotiation.beans.AuctionDataBean auction = null;
    // properties are only set from the request when the bean is newly created
    boolean auctionIsNew = false;
    // Locking pageContext makes the page-scope check-and-create a single step. auctionIsNew
    // records whether this request created the bean.
    synchronized (pageContext) {
      auction = (com.ibm.commerce.negotiation.beans.AuctionDataBean) pageContext.getAttribute("auction", PageContext.PAGE_SCOPE);
      if (auction == null){
        auctionIsNew = true;
        try {
            auction = (com.ibm.commerce.negotiation.beans.AuctionDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionDataBean");
        } catch (Exception exc) {
            throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.AuctionDataBean" );
        }
        pageContext.setAttribute("auction", auction, PageContext.PAGE_SCOPE);
      }
    }
    // Only a newly created bean gets its request parameters copied by introspect and gets
    // auctionId set from aucrfn. For example, aucrfn=1001 sets auctionId to "1001".
    if (auctionIsNew) {
      out.print(_jspx_html_data[21] );
      org.apache.jasper.runtime.JspRuntimeLibrary. introspect( pageContext.findAttribute("auction"), request );
      out.print(_jspx_html_data[22] );
      org.apache.jasper.runtime.JspRuntimeLibrary. handleSetProperty( pageContext.findAttribute("auction"), "auctionId", aucrfn);
      out.print(_jspx_html_data[23] );
    }
      out.print(_jspx_html_data[24] );
      // activate runs after auctionId is set, and getEntryId is read only after activate. The
      // catalog entry lookup below depends on this order.
      com.ibm.commerce.beans.DataBeanManager.activate( auction, request);
      String entryId = auction.getEntryId();
      out.print(_jspx_html_data[25] );

    com.ibm.commerce.catalog.beans.CatalogEntryDataBean anItem = null;
    boolean anItemIsNew = false;
    synchronized (pageContext) {
      anItem = (com.ibm.commerce.catalog.beans.CatalogEntryDataBean) pageContext.getAttribute("anItem", PageContext.PAGE_SCOPE);
      if (anItem == null){
        anItemIsNew = true;
        try {
            anItem = (com.ibm.commerce.catalog.beans.CatalogEntryDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.catalog.beans.CatalogEntryDataBean");
        } catch (Exception exc) {
            throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.catalog.beans.CatalogEntryDataBean" );
        }
        pageContext.setAttribute("anItem", anItem, PageContext.PAGE_SCOPE);
      }
    }
    if (anItemIsNew) {
      out.print(_jspx_html_data[26] );
      org.apache.jasper.runtime.JspRuntimeLibrary. introspect( pageContext.findAttribute("anItem"), request );
      out.print(_jspx_html_data[27] );
      // The catalog bean is keyed by the entry id read from the activated auction.
      org.apache.jasper.runtime.JspRuntimeLibrary. handleSetProperty( pageContext.findAttribute("anItem"), "catalogEntryID", entryId);
      out.print(_jspx_html_data[28] );
    }
      out.print(_jspx_html_data[29] );

String itemName = "";
String strDesc = "";
// If the entry or its name for iLangId cannot be loaded, itemName stays empty and the page still
// renders, using the generic description.
try {
      com.ibm.commerce.beans.DataBeanManager.activate( anItem, request);
      itemName = anItem.getDescription(iLangId).getName();

} catch (Exception ex2) {
    itemName = "";
  }

// If itemName is "Lamp", add_forum_msg_desc is formatted with "Lamp" as argument {0}. A null or
// empty name selects add_forum_msg_desc1, which is used unformatted.
if (itemName != null && !itemName.equals(""))
  {
    String args1[] = {itemName};
    strDesc = MessageFormat.format((String)iStrTable.get("add_forum_msg_desc"),args1);
  }
else
    strDesc = (String)iStrTable.get("add_forum_msg_desc1");

      out.print(_jspx_html_data[30] );
      out.print(UIUtil.getCSSFile(iLocale));
      out.print(_jspx_html_data[31] );
      out.print( (String)iStrTable.get("add_forum_msg_title") );
      out.print(_jspx_html_data[32] );
      out.print( strDesc );
      out.print(_jspx_html_data[33] );
      out.print( (String)iStrTable.get("AuctionRefNum") );
      out.print(_jspx_html_data[34] );
      // aucrfn and forum_id come straight from the request, so each is escaped. Both are written
      // twice, and every write is escaped.
      out.print( escapeHtml(aucrfn) );
      out.print(_jspx_html_data[35] );
      // The subject label is followed by a space and the localized required marker.
      out.print((String)iStrTable.get("forummsg_your_subject") + " " +(String)iStrTable.get("required"));
      out.print(_jspx_html_data[36] );
      out.print( iStrTable.get("forummsg_your_msg") );
      out.print(_jspx_html_data[37] );
      out.print("");
      out.print(_jspx_html_data[38] );
      out.print( escapeHtml(aucrfn) );
      out.print(_jspx_html_data[39] );
      out.print( escapeHtml(forum_id) );
      out.print(_jspx_html_data[40] );
      out.print( iStrTable.get("forum_msg_blank") );
      out.print(_jspx_html_data[41] );
      out.print( iStrTable.get("msgInvalidSize") );
      out.print(_jspx_html_data[42] );
      out.print( escapeHtml(aucrfn) );
      out.print(_jspx_html_data[43] );
      out.print( escapeHtml(forum_id) );
      out.print(_jspx_html_data[44] );
}
catch (ECSystemException ec ) {
  ExceptionHandler.displayJspException(request, response, ec);
}

      out.print(_jspx_html_data[45] );
} catch( Exception ex) {
  // Buffered partial output is discarded so the error page starts empty. If pageContext was never
  // created, the error is wrapped and rethrown.
  if (out != null && out.getBufferSize() != 0) out.clearBuffer();
    if (pageContext == null) throw new ServletException(ex);
    pageContext.handlePageException(ex);
} catch( Throwable th) {
  if(out != null && out.getBufferSize() != 0) out.clearBuffer();
    if (pageContext == null) throw new ServletException(th);
    // A Throwable that is not an Exception is passed on as a new Exception that carries only its
    // message.
    pageContext.handlePageException(new Exception( th.getMessage() ));
} finally {
    // Flushing and releasing the page context happen on every path, including after a handled
    // error.
    if (out != null) {out.flush();}
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
}

  // Escapes request values before they are written into the page; null stays null
  private static String escapeHtml(String value) {
    // For null this returns null, and JspWriter.print then writes the text null.
    if (value == null) return null;
    // Characters other than the five listed pass through unchanged. For example, a<b & "c" becomes
    // a&lt;b &amp; &quot;c&quot;.
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

        /**
         * Reads jsp.repeatTag.ignoreException from the servlet config. A value equal to true in
         * any letter case, such as TRUE, clears throwException. Any other value, or no value,
         * leaves it true.
         */
        private void setBooleanIgnoreException(){

		// Both flags are static, so after the first check every instance of this class skips the
		// lookup.
		if(checkedAttributeIgnoreException==true) return;

                // the init parameter is only checked on the first execution
                checkedAttributeIgnoreException=true;
		String ourIgnoreException =  this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
                if(ourIgnoreException!=null && ourIgnoreException.toLowerCase().equals("true")){
                 throwException=false;
                }

	}
}
