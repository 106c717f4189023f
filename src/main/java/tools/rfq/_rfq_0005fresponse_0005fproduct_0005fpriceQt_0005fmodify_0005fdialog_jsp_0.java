/*
 * Serves the dialog for changing an RFQ item's price and quantity. It writes fragments loaded once
 * from a serialized class-path resource, interleaved with field names, the language ID and
 * currency-format objects from CurrencyFormatGenerator. It also inserts messages from the
 * utf.utfNLS and catalog.PricingNLS bundles and one entry per quantity unit. Locale and language
 * ID come from the request's CommandContext, defaulting to en_US and -1. Unit names are built in
 * two passes: first, descriptions for the language are gathered into a map; then every unit is
 * listed with its description or its raw ID. An ECException in the data part is written into the
 * page, while other failures clear the buffer and go to the page context's error handling.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitAccessBean;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

/**
 * Displays the dialog that allows users to modify the price and quantity of 
 * a given RFQ item.
 */

public class _rfq_0005fresponse_0005fproduct_0005fpriceQt_0005fmodify_0005fdialog_jsp_0 extends HttpJspBase {


  public _rfq_0005fresponse_0005fproduct_0005fpriceQt_0005fmodify_0005fdialog_jsp_0( ) {
  }

  /**
   * Guards the one-time fragment load. It is set only after _jspx_init succeeds, so a failed load
   * is tried again on the next request.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads the char[][] fragment table and turns any failure into a JasperException with a fixed
   * message. The finally block closes the object stream if it was created, and otherwise the raw
   * stream. This way the resource stream is closed even when the ObjectInputStream constructor
   * rejects the stream header.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    InputStream fin = null;
    try {
      fin = this.getClass().getClassLoader().getResourceAsStream(
          "tools/rfq/_rfq_0005fresponse_0005fproduct_0005fpriceQt_0005fmodify_0005fdialog_jsp_0.dat");
      oin = new ObjectInputStream(fin);
      _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (oin != null)
        try { oin.close(); } catch (IOException ignore) { }
      else if (fin != null)
        try { fin.close(); } catch (IOException ignore) { }
    }
  }

  /**
   * Indexes 0 to 78 are printed, so the resource must hold at least 79 fragments in that order.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader="";

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    String initParam = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType( "text/html;charset=Cp1252");
      // Requests a page context with no error page URL, no session, an 8192-character buffer and
      // auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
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
      out.print(_jspx_html_data[7]);
      out.print(_jspx_html_data[8]);
      out.print(_jspx_html_data[9]);
      out.print(_jspx_html_data[10]);
        // Replaces the Cp1252 content type set above, provided the response has not yet been
        // committed.
        response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[11]);
      response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[12]);
      response.setDateHeader("Expires",0);
      out.print(_jspx_html_data[13]);
      response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[14]);
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
      out.print(_jspx_html_data[17]);
      out.print(_jspx_html_data[18]);
      out.print(_jspx_html_data[19]);
      // The currency-format objects are written before the locale is resolved, so they do not
      // depend on the CommandContext.
      out.print( CurrencyFormatGenerator.getJSObjects() );
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);

    Locale localeObj=null;
    Hashtable pricingNLS=null;
    Hashtable utfNLS=null;
    
    // Printed into the page many times and used to choose unit descriptions. It is -1 when no
    // CommandContext is present or the context has no language ID.
    Integer expectedLangId = null;

  // Only ECException is handled here. Other exceptions, such as a NullPointerException from a
  // missing bundle, go to the outer handler and discard the buffered dialog.
  try {               
       
      CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");	
      if ( cmdContext != null )  {     
            localeObj = cmdContext.getLocale();
	        expectedLangId = cmdContext.getLanguageId();
      }

      if (localeObj == null)
          localeObj = new Locale("en","US");

      // Example: with no CommandContext, the page prints -1 and findByLanguage is called with -1.
      // Any unit without a description under that ID then shows its raw ID.
      if (expectedLangId == null)
          expectedLangId = new Integer("-1");

	  utfNLS  = (Hashtable)ResourceDirectory.lookup("utf.utfNLS",   localeObj);
	  pricingNLS = (Hashtable)ResourceDirectory.lookup("catalog.PricingNLS",   localeObj); 

      
      
      out.print(_jspx_html_data[22]);
      out.print(UIUtil.getCSSFile(localeObj));
      out.print(_jspx_html_data[23]);
      out.print( "productItem" );
      out.print(_jspx_html_data[24]);
      out.print( "price" );
      out.print(_jspx_html_data[25]);
      out.print( "quantity" );
      out.print(_jspx_html_data[26]);
      out.print("currency");
      out.print(_jspx_html_data[27]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[28]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[29]);
      out.print("changeflag");
      out.print(_jspx_html_data[30]);
      out.print( "changed" );
      out.print(_jspx_html_data[31]);
      out.print( "price" );
      out.print(_jspx_html_data[32]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[33]);
      out.print( "quantity" );
      out.print(_jspx_html_data[34]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[35]);
      out.print( "unit" );
      out.print(_jspx_html_data[36]);
      out.print( "unitDesc" );
      out.print(_jspx_html_data[37]);
      out.print("currency");
      out.print(_jspx_html_data[38]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[39]);
      out.print(utfNLS.get("msgInvalidPrice"));
      out.print(_jspx_html_data[40]);
      out.print( "currency" );
      out.print(_jspx_html_data[41]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[42]);
      // Only the price-too-long message is escaped through UIUtil.toJavaScript. The other bundle
      // messages are printed as stored, and a missing key prints the text null.
      out.print(UIUtil.toJavaScript(pricingNLS.get("priceTooLongMessage")));
      out.print(_jspx_html_data[43]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[44]);
      out.print(utfNLS.get("msgInvalidNumber"));
      out.print(_jspx_html_data[45]);
      out.print(utfNLS.get("rfqresponse"));
      out.print(_jspx_html_data[46]);
      out.print(utfNLS.get("productname"));
      out.print(_jspx_html_data[47]);
      out.print( "productName" );
      out.print(_jspx_html_data[48]);
      out.print( "productName" );
      out.print(_jspx_html_data[49]);
      out.print(utfNLS.get("none"));
      out.print(_jspx_html_data[50]);
      out.print( "productName" );
      out.print(_jspx_html_data[51]);
      out.print(utfNLS.get("quantity"));
      out.print(_jspx_html_data[52]);
      out.print( "req_quantity" );
      out.print(_jspx_html_data[53]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[54]);
      out.print( "req_unit" );
      out.print(_jspx_html_data[55]);
      out.print(utfNLS.get("price"));
      out.print(_jspx_html_data[56]);
      out.print( "req_price" );
      out.print(_jspx_html_data[57]);
      out.print( "req_currency" );
      out.print(_jspx_html_data[58]);
      out.print(expectedLangId);
      out.print(_jspx_html_data[59]);
      out.print( "req_currency" );
      out.print(_jspx_html_data[60]);
      out.print(utfNLS.get("resdetails"));
      out.print(_jspx_html_data[61]);
      out.print(utfNLS.get("quantity"));
      out.print(_jspx_html_data[62]);
      out.print(utfNLS.get("rfqunits"));
      out.print(_jspx_html_data[63]);
      out.print(utfNLS.get("none"));
      out.print(_jspx_html_data[64]);

        // The first pass maps unit ID to description for the chosen language. The second pass
        // walks every unit from findAll, so units lacking a description still appear.
        QuantityUnitAccessBean quantityUnitAB = new QuantityUnitAccessBean();
        QuantityUnitDescriptionAccessBean unitDescAB = new QuantityUnitDescriptionAccessBean();

        Hashtable unitHash = new Hashtable();
        Enumeration unitEnum = unitDescAB.findByLanguage(expectedLangId);
        while (unitEnum.hasMoreElements()) {
            QuantityUnitDescriptionAccessBean abean = (QuantityUnitDescriptionAccessBean)unitEnum.nextElement();
            // A later description with the same unit ID replaces the earlier one. Hashtable
            // rejects null keys and values, so a null unit ID or description would throw a
            // NullPointerException, which the outer handler receives.
            unitHash.put(abean.getQuantityUnitId(),abean.getDescription());
        }

        unitEnum = quantityUnitAB.findAll();
        while (unitEnum.hasMoreElements()) {
            String uId = ((QuantityUnitAccessBean)unitEnum.nextElement()).getQuantityUnitId();
            String uName = (String)unitHash.get(uId);
            // Example: a unit with ID BX and no description in the chosen language is listed as BX
            // for both its ID and its display name.
            if (uName == null) uName = uId;
            
      // Each iteration writes one entry that uses the unit ID three times and the display name
      // twice, around the literal field name unit.
      out.print(_jspx_html_data[65]);
      out.print( "unit" );
      out.print(_jspx_html_data[66]);
      out.print(uId);
      out.print(_jspx_html_data[67]);
      out.print(uId);
      out.print(_jspx_html_data[68]);
      out.print(uName);
      out.print(_jspx_html_data[69]);
      out.print(uId);
      out.print(_jspx_html_data[70]);
      out.print(uName);
      out.print(_jspx_html_data[71]);

        }

      
      out.print(_jspx_html_data[72]);
      out.print(utfNLS.get("price"));
      out.print(_jspx_html_data[73]);
      out.print( "currency" );
      out.print(_jspx_html_data[74]);
      out.print(utfNLS.get("instruction_PDresponse_modify"));
      out.print(_jspx_html_data[75]);
} catch (ECException ex) {
      out.print(_jspx_html_data[76]);
      out.print(ex.toString());
      out.print(_jspx_html_data[77]);
} 
      out.print(_jspx_html_data[78]);
    } catch (Exception ex) {
      // Discards buffered dialog output before error handling. Without a page context, the error
      // is rethrown as a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(ex);
      else throw new ServletException(ex);
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Throwables that are not Exceptions reach the page context as a new Exception that keeps
      // only the message.
      if (pageContext != null) pageContext.handlePageException(new Exception(t.getMessage()));
      else throw new ServletException(t);
    } finally {
      // Flushes the remaining output and releases the page context whether the request succeeded
      // or failed.
      if (out != null) out.flush();
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }
  }
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Reads the init parameter jsp.repeatTag.ignoreException only once per class. A value of true in
   * any letter case sets throwException to false.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String attributeIgnoreException = (((HttpJspBase)this).getServletConfig()).getInitParameter("jsp.repeatTag.ignoreException");
    if ((attributeIgnoreException != null) && (attributeIgnoreException.toLowerCase().equals("true")))
      throwException=false;
  }
}
