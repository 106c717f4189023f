/*
 * Renders the catalog group tree page by writing fixed text chunks, loaded from a serialized data
 * resource, interleaved with localized strings from five resource bundles for the request's
 * locale. _jspService loads the shared chunk array under a class lock on first use and then writes
 * the chunks in index order. Between the chunks it writes labels and JavaScript-escaped messages.
 * It then reads submit error, status and finish values from the request properties and writes
 * either a failure message block or, when there is no error text, a completion block. Failures go
 * to an exception display helper or to the page context's exception handling, and the finally
 * block flushes the writer and releases the context.
 */
package tools.catalog;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ExceptionHandler;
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
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

/**
 * The chunk array and the init flag are static, so every instance of this servlet shares one copy,
 * loaded by whichever request first gets the class lock.
 */
public class _CatalogGroupTree_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
    {
      /**
       * Holds the text written between dynamic values; indexes 0 to 87 are used in order, so the
       * resource must hold at least 88 entries or an ArrayIndexOutOfBoundsException reaches the
       * page-level catch.
       */
      static char[][] _jspx_html_data = null;
      static final String fHeader = "";
      public _CatalogGroupTree_jsp_0( ) {
      }

    /**
     * Read and set only inside the class lock in _jspService, and set only after _jspx_init
     * returns, so a failed load is retried on the next request.
     */
    private static boolean _jspx_inited = false;

    /**
     * Reads the chunk array from a resource found through the class loader; any failure, including
     * a missing resource (a null stream makes the ObjectInputStream constructor throw) or a failed
     * cast, becomes a JasperException with a fixed message, and the cause is dropped.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
            ObjectInputStream ois = null;

            try {
            java.io.InputStream in =
        this.getClass().getClassLoader().getResourceAsStream("tools/catalog/_CatalogGroupTree_jsp_0.dat");
                ois = new ObjectInputStream(in);
            _jspx_html_data = (char[][])ois.readObject();
            } catch(Exception ex) {
            throw new org.apache.jasper.JasperException("Unable to open data file");
        } finally {
                // Closing the object stream also closes the resource stream beneath it; a close
                // error is ignored because the data has already been read.
                if (ois != null) {
                    try { ois.close(); } catch (IOException ioe) {}
                }
            }
    }
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        // This local copy shadows the static field and may still be null before the first load,
        // which is why it is read again inside the lock.
        char[][] _jspx_html_data = _CatalogGroupTree_jsp_0._jspx_html_data;

        // Called before the try block, so an exception thrown by this method is not passed to the
        // page's error handling.
        setBooleanIgnoreException();

        try {
            // The lock makes the first load happen once even when several requests arrive
            // together; later requests only test the flag and copy the reference.
            synchronized (_CatalogGroupTree_jsp_0.class) {
                if (!_jspx_inited) {
                    _jspx_init();
                    _jspx_inited = true;
                }
                _jspx_html_data = _CatalogGroupTree_jsp_0._jspx_html_data;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType( "text/html;charset=Cp1252");
            // The arguments ask for no error page URL, no session, an 8192-byte buffer and
            // autoflush, so output beyond the buffer is sent early and can no longer be cleared by
            // the catch blocks below.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();

            out = pageContext.getOut();
            _jspx_out = out;
            out.print(_jspx_html_data[0]);
            out.print(_jspx_html_data[1]);
            out.print(_jspx_html_data[2]);
            out.print(_jspx_html_data[3]);
            out.print(_jspx_html_data[4]);
            out.print(_jspx_html_data[5]);
            out.print(_jspx_html_data[6]);
            // The content type is set again here to declare UTF-8; like the caching headers below,
            // it only reaches the client if the response has not yet been committed.
            response.setContentType( "text/html;charset=UTF-8");
            out.print(_jspx_html_data[7]);
            // Together with the Expires and Cache-Control headers below, this asks browsers and
            // proxies not to cache the page; an Expires date of 0 is the epoch, which has already
            // passed.
            response.setHeader("Pragma", "No-cache"); 
            out.print(_jspx_html_data[8]);
            response.setDateHeader("Expires", 0); 
            out.print(_jspx_html_data[9]);
            response.setHeader("Cache-Control", "no-cache"); 
            out.print(_jspx_html_data[10]);
            out.print(_jspx_html_data[11]);
            out.print(_jspx_html_data[12]);
 
    // Any exception from here to the end of this block, such as a missing attribute or bundle, is
    // shown through ExceptionHandler rather than the page-level handlers, and the output already
    // written is not cleared here.
    try {
      // A request without this attribute gives null, and the next line then throws
      // NullPointerException, which the catch at the end of this block handles.
      CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
      Locale locale     = commandContext.getLocale();
      Hashtable     productNLS        = (Hashtable) ResourceDirectory.lookup("catalog.ProductNLS", locale);
      Hashtable     pricingNLS       = (Hashtable) ResourceDirectory.lookup("catalog.PricingNLS", locale);
      Hashtable     attrNLS         = (Hashtable) ResourceDirectory.lookup("catalog.AttributeNLS", locale);
      Hashtable     itemNLS         = (Hashtable) ResourceDirectory.lookup("catalog.ItemNLS", locale);
      Hashtable catgNLS = (Hashtable) ResourceDirectory.lookup("catalog.CategoryNLS", locale);

            out.print(_jspx_html_data[13]);
            // The labels and titles are printed without escaping; if a key is absent, the cast
            // yields null and JspWriter.print writes the text null.
            out.print( (String)catgNLS.get("CatgroupList_button_Create") );
            out.print(_jspx_html_data[14]);
            out.print( (String)catgNLS.get("CatgroupList_button_Update") );
            out.print(_jspx_html_data[15]);
            out.print( (String)catgNLS.get("CatgroupList_button_Delete") );
            out.print(_jspx_html_data[16]);
            out.print( (String)catgNLS.get("CatgroupList_button_Products") );
            out.print(_jspx_html_data[17]);
            out.print( (String) catgNLS.get("categoryCreateTitle"));
            out.print(_jspx_html_data[18]);
            out.print( (String) catgNLS.get("categoryUpdateTitle"));
            out.print(_jspx_html_data[19]);
            out.print( (String)catgNLS.get("productListTitle") );
            out.print(_jspx_html_data[20]);
            // From here on, each message passes through UIUtil.toJavaScript before it is written,
            // unlike the labels above.
            out.print( UIUtil.toJavaScript((String) catgNLS.get("categoryDeleteConfirm"))  );
            out.print(_jspx_html_data[21]);
            out.print( UIUtil.toJavaScript((String) catgNLS.get("notHighlight_new"))  );
            out.print(_jspx_html_data[22]);
            out.print( UIUtil.toJavaScript((String) catgNLS.get("notHighlight_change"))  );
            out.print(_jspx_html_data[23]);
            out.print( UIUtil.toJavaScript((String) catgNLS.get("notHighlight_delete"))  );
            out.print(_jspx_html_data[24]);
            out.print( UIUtil.toJavaScript((String) catgNLS.get("notHighlight_list"))  );
            out.print(_jspx_html_data[25]);
            out.print(_jspx_html_data[26]);
            out.print( UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFailed")) );
            out.print(_jspx_html_data[27]);
            out.print( UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFailedReasonUsedInOrder")) );
            out.print(_jspx_html_data[28]);
            out.print( UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailed")) );
            out.print(_jspx_html_data[29]);
            out.print( UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailedReason01")) );
            out.print(_jspx_html_data[30]);
            out.print( UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFailedReason02")) );
            out.print(_jspx_html_data[31]);
            out.print( UIUtil.toJavaScript((String)itemNLS.get("msgItemDeleteFailed")) );
            out.print(_jspx_html_data[32]);
            out.print( UIUtil.toJavaScript((String)itemNLS.get("msgSKUDeleteFailedReasonUsedInOrder")) );
            out.print(_jspx_html_data[33]);
            out.print( UIUtil.toJavaScript((String)catgNLS.get("msgCategoryDeleteFailed")) );
            out.print(_jspx_html_data[34]);
            out.print( UIUtil.toJavaScript((String)catgNLS.get("msgDeleteCategoryWithProduct")) );
            out.print(_jspx_html_data[35]);
            out.print( UIUtil.toJavaScript((String)catgNLS.get("msgDeleteCategoryWithSubCategory")) );
            out.print(_jspx_html_data[36]);
            out.print( UIUtil.toJavaScript((String)catgNLS.get("msgCategoryCircle")) );
            out.print(_jspx_html_data[37]);
            out.print( UIUtil.toJavaScript((String)attrNLS.get("msgAttributeDeleteFailed")) );
            out.print(_jspx_html_data[38]);
            out.print( UIUtil.toJavaScript((String)attrNLS.get("msgAttributeDeleteFailedReasonUsedInOrder")) );
            out.print(_jspx_html_data[39]);
            out.print( UIUtil.toJavaScript((String)productNLS.get("msgProductDeleteFinished")) );
            out.print(_jspx_html_data[40]);
            out.print( UIUtil.toJavaScript((String)productNLS.get("msgItemGenerateFinished")) );
            out.print(_jspx_html_data[41]);
            out.print( UIUtil.toJavaScript((String)itemNLS.get("msgItemDeleteFinished")) );
            out.print(_jspx_html_data[42]);
            out.print( UIUtil.toJavaScript((String)catgNLS.get("msgCategoryDeleteFinished")) );
            out.print(_jspx_html_data[43]);
            out.print( UIUtil.toJavaScript((String)attrNLS.get("msgAttributeDeleteFinished")) );
            out.print(_jspx_html_data[44]);
 // A null RequestProperties attribute makes rp.get throw NullPointerException; the catch below
 // swallows it, so chunks 45 to 84 are skipped and output resumes at chunk 85.
 try {


    TypedProperty rp = (TypedProperty)request.getAttribute("RequestProperties");
        

    String errorMessage = "";
    // The raw value may be a single String or a String[]; for an array only the first element is
    // used, so a zero-length array throws ArrayIndexOutOfBoundsException and the whole message
    // section is skipped.
    Object  tmpErrorMessage = rp.get("SubmitErrorMessage", null);

    if (tmpErrorMessage == null) {
      errorMessage = UIUtil.toJavaScript("");
    }
    else if (tmpErrorMessage instanceof String[]) {
      errorMessage = UIUtil.toJavaScript(((String[])tmpErrorMessage)[0]);
    }
    else  if (tmpErrorMessage instanceof String) {
      errorMessage = UIUtil.toJavaScript((String) tmpErrorMessage);
    }

    // an unrecognised value type keeps the previous message
    String errorStatus     = errorMessage;
    // The same three-way choice as for the error message: null, a String array, or a single
    // String.
    Object  tmpErrorStatus = rp.get("SubmitErrorStatus", null);

    if (tmpErrorStatus == null) {
      errorStatus = UIUtil.toJavaScript("");
    }
    else if (tmpErrorStatus instanceof String[]) {
      errorStatus = UIUtil.toJavaScript(((String[])tmpErrorStatus)[0]);
    }
    else if (tmpErrorStatus instanceof String) {
      errorStatus = UIUtil.toJavaScript((String) tmpErrorStatus);
    }

    // finishMessage starts from errorStatus, which starts from errorMessage. A
    // SubmitFinishMessage that is neither String nor String[] therefore shows the submit status,
    // or failing that the error text. errorStatus is used for nothing else.
    String finishMessage = errorStatus; 
    // The finish value follows the same three-way choice; only a value of some other type keeps
    // the inherited text described above.
    Object tmpFinishMessage = rp.get("SubmitFinishMessage", null);

    if (tmpFinishMessage == null) {
      finishMessage = UIUtil.toJavaScript("");
    }
    else if (tmpFinishMessage instanceof String[]) {
      finishMessage = UIUtil.toJavaScript(((String[])tmpFinishMessage)[0]);
    }
    else if (tmpFinishMessage instanceof String) {
      finishMessage = UIUtil.toJavaScript((String) tmpFinishMessage);
    }

 
            out.print(_jspx_html_data[45]);
  // An error takes precedence: the finish branch is reached only when errorMessage is null or
  // empty, so a request carrying both values writes only the failure block.
  if ((errorMessage != null) && (errorMessage.length() > 0 )) {
            out.print(_jspx_html_data[46]);
            // errorMessage is written thirteen times in this branch, each time followed by one of
            // the localized failure texts that were already written earlier in the page.
            out.print( errorMessage );
            out.print(_jspx_html_data[47]);
            out.print( UIUtil.toJavaScript( (String)productNLS.get("msgProductDeleteFailed")        ));
            out.print(_jspx_html_data[48]);
            out.print( errorMessage );
            out.print(_jspx_html_data[49]);
            out.print( UIUtil.toJavaScript( (String)productNLS.get("msgProductDeleteFailedReasonUsedInOrder") ));
            out.print(_jspx_html_data[50]);
            out.print( errorMessage );
            out.print(_jspx_html_data[51]);
            out.print( UIUtil.toJavaScript( (String)productNLS.get("msgItemGenerateFailed") ));
            out.print(_jspx_html_data[52]);
            out.print( errorMessage );
            out.print(_jspx_html_data[53]);
            out.print( UIUtil.toJavaScript( (String)productNLS.get("msgItemGenerateFailedReason01") ));
            out.print(_jspx_html_data[54]);
            out.print( errorMessage );
            out.print(_jspx_html_data[55]);
            out.print( UIUtil.toJavaScript( (String)productNLS.get("msgItemGenerateFailedReason02") ));
            out.print(_jspx_html_data[56]);
            out.print( errorMessage );
            out.print(_jspx_html_data[57]);
            out.print( UIUtil.toJavaScript( (String)itemNLS.get("msgItemDeleteFailed") ));
            out.print(_jspx_html_data[58]);
            out.print( errorMessage );
            out.print(_jspx_html_data[59]);
            out.print( UIUtil.toJavaScript( (String)itemNLS.get("msgSKUDeleteFailedReasonUsedInOrder") ));
            out.print(_jspx_html_data[60]);
            out.print( errorMessage );
            out.print(_jspx_html_data[61]);
            out.print( UIUtil.toJavaScript( (String)catgNLS.get("msgCategoryDeleteFailed") ));
            out.print(_jspx_html_data[62]);
            out.print( errorMessage );
            out.print(_jspx_html_data[63]);
            out.print( UIUtil.toJavaScript( (String)catgNLS.get("msgDeleteCategoryWithProduct") ));
            out.print(_jspx_html_data[64]);
            out.print( errorMessage );
            out.print(_jspx_html_data[65]);
            out.print( UIUtil.toJavaScript( (String)catgNLS.get("msgDeleteCategoryWithSubCategory") ));
            out.print(_jspx_html_data[66]);
            out.print( errorMessage );
            out.print(_jspx_html_data[67]);
            out.print( UIUtil.toJavaScript( (String)catgNLS.get("msgCategoryCircle") ));
            out.print(_jspx_html_data[68]);
            out.print( errorMessage );
            out.print(_jspx_html_data[69]);
            out.print( UIUtil.toJavaScript( (String)attrNLS.get("msgAttributeDeleteFailed") ));
            out.print(_jspx_html_data[70]);
            out.print( errorMessage );
            out.print(_jspx_html_data[71]);
            out.print( UIUtil.toJavaScript( (String)attrNLS.get("msgAttributeDeleteFailedReasonUsedInOrder") ));
            out.print(_jspx_html_data[72]);
  } else if ((finishMessage != null) && (finishMessage.length() > 0)) {
            out.print(_jspx_html_data[73]);
            // finishMessage is written five times, each time followed by one of the localized
            // completion texts that were also written earlier.
            out.print( finishMessage );
            out.print(_jspx_html_data[74]);
            out.print( UIUtil.toJavaScript( (String)productNLS.get("msgProductDeleteFinished")        ));
            out.print(_jspx_html_data[75]);
            out.print( finishMessage );
            out.print(_jspx_html_data[76]);
            out.print( UIUtil.toJavaScript( (String)productNLS.get("msgItemGenerateFinished") ));
            out.print(_jspx_html_data[77]);
            out.print( finishMessage );
            out.print(_jspx_html_data[78]);
            out.print( UIUtil.toJavaScript( (String)itemNLS.get("msgItemDeleteFinished") ));
            out.print(_jspx_html_data[79]);
            out.print( finishMessage );
            out.print(_jspx_html_data[80]);
            out.print( UIUtil.toJavaScript( (String)catgNLS.get("msgCategoryDeleteFinished") ));
            out.print(_jspx_html_data[81]);
            out.print( finishMessage );
            out.print(_jspx_html_data[82]);
            out.print( UIUtil.toJavaScript( (String)attrNLS.get("msgAttributeDeleteFinished") ));
            out.print(_jspx_html_data[83]);
  }


            // Written after both branches, including when neither message is present.
            out.print(_jspx_html_data[84]);
} catch (Exception f) { /* without request properties the submit messages are skipped */ }
            out.print(_jspx_html_data[85]);
            out.print(_jspx_html_data[86]);
    
   } catch (Exception e) {
     // Handles failures of the localized section after part of the page has already been buffered;
     // processing continues with the final chunk below.
     ExceptionHandler.displayJspException(request, response, e);
   }


            // The closing chunk is written both after normal output and after ExceptionHandler has
            // handled a failure.
            out.print(_jspx_html_data[87]);
        } catch (Exception e) {
           // Buffered output that has not yet been sent is dropped so that it does not mix with
           // the error output; with a zero-sized buffer there is nothing to clear.
           if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
           // A failure before getPageContext returns leaves pageContext null, so the exception is
           // wrapped and passed to the container instead.
           if (pageContext == null) throw new ServletException(e);
           pageContext.handlePageException(e);
        } catch (Throwable t) {
           if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
           if (pageContext == null) throw new ServletException(t);
           // Errors that are not Exceptions are rewrapped with only their message, so their
           // original type and stack trace are not passed on.
           pageContext.handlePageException(new Exception( t.getMessage() ));
        } finally {
           // Flushing in finally sends whatever output remains even after an error was handled;
           // the context is released only if the factory was obtained.
           if ( out != null ) out.flush();
           if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
      /**
       * Set on the first call; on later calls the method returns at once without reading the init
       * parameter again.
       */
      private static boolean checkedAttributeIgnoreException = false;

      /**
       * Starts as true and becomes false only when the init parameter below equals true, ignoring
       * letter case.
       */
      private static boolean throwException = true;

      private void setBooleanIgnoreException() {
        if ( checkedAttributeIgnoreException )
          return;
        checkedAttributeIgnoreException = true;
        // If the parameter is absent, item is null and the flag keeps its default.
        String item = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if ( item != null && item.toLowerCase().equals("true") )
          throwException = false;
              }
    }
