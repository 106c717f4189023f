/*
 * Renders the request-for-quote page for changing one product attribute value. _jspService writes
 * fixed page text, loaded once by _jspx_init from a serialized char[][] resource into the shared
 * static array. Between these chunks it writes localized messages for the caller's locale, the
 * productid, attrvalueid, producttype and errorCode request parameters, and the UTFConstants codes
 * for mandatory, optional, changeable and non-changeable. Request parameters pass through
 * toJavaScriptParam, and most messages through UIUtil.toJavaScript, before being written. Apart
 * from the command context and the message table, it does no catalog or store lookups.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.utils.UTFConstants;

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
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005frfq_0005fn_0005fprodattr_0005fchange_jsp_0 extends HttpJspBase
{

  public _utf_0005frfq_0005fn_0005fprodattr_0005fchange_jsp_0( ) {
  }

  /**
   * Becomes true only after a successful load, so a failed load repeats on later requests;
   * volatile publishes the change to other threads.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Static text chunks indexed in the order the page prints them; one copy serves every request.
   */
  static char []_jspx_html_data[] = null;
  final static String fHeader = "";

  /**
   * Deserializes the chunk array from the .dat resource next to this class. Any failure, including
   * a missing resource or a wrong object type, becomes a JasperException with a fixed message and
   * no cause, and a failed close is ignored.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    try {

      InputStream is =
        getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fn_0005fprodattr_0005fchange_jsp_0.dat");

      in = new ObjectInputStream(is);


      _jspx_html_data = (char[][])in.readObject();

    }
    catch (Exception e) {
      throw new JasperException(fHeader + "Unable to open data file");

    }
    finally {
      if (in != null) {
        try {
          in.close();
        }
        catch (IOException ioe) {
        }
      }
    }
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    setBooleanIgnoreException();

      // jsp output begins

  try {
    // A load failure here happens while pageContext is still null, so the outer catch rethrows it
    // as a ServletException.
    if (_jspx_inited == false) {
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
    // Switches the declared charset to UTF-8, replacing the Cp1252 value set before the page
    // context was created.
    response.setContentType("text/html;charset=UTF-8");
    out.print(_jspx_html_data[11]);
     response.setHeader("Pragma", "No-cache"); 
    out.print(_jspx_html_data[12]);
     response.setDateHeader("Expires", 0);  
    out.print(_jspx_html_data[13]);
     response.setHeader("Cache-Control", "no-cache");
    out.print(_jspx_html_data[14]);
    out.print(_jspx_html_data[15]);
    out.print(_jspx_html_data[16]);

    // Without a CommandContext, the language id stays "-1" and the locale falls back to en_US
    // below.
    Integer tempInt = new Integer(-1);
    String languageId = tempInt.toString();
    //default to US locale
    String defaultLocaleName = "en_US";
    Locale jLocale = null;

    //Get store/user info from command context
    CommandContext cmdContext =  (CommandContext)request.getAttribute("CommandContext");
    if (cmdContext != null) {
	    jLocale = cmdContext.getLocale();
	    if (jLocale != null)
	      defaultLocaleName = jLocale.toString();
	    tempInt = cmdContext.getLanguageId();
	    languageId = tempInt.toString();
	}

    if( jLocale == null) {
      jLocale = new Locale("en","US");
    }

    Hashtable prodattrNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);
    String cssFile = UIUtil.getCSSFile(jLocale);

    JSPHelper helper  = new JSPHelper(request);  
    // Each parameter is escaped for script; an absent parameter stays null, and JspWriter.print
    // writes a null String as the text "null".
    String productId = toJavaScriptParam(helper.getParameter("productid"));
    String attrValueId = toJavaScriptParam(helper.getParameter("attrvalueid"));
    String productType = toJavaScriptParam(helper.getParameter("producttype"));  
    String errorCode = toJavaScriptParam(helper.getParameter("errorCode"));

    // valueInfo replaces the first "{0}" in the message with the delimiter. Example: "Separate
    // values with {0}." and ";" give "Separate values with ;.". A missing key throws
    // NullPointerException. A message without "{0}" makes substring(0, -1) throw
    // StringIndexOutOfBoundsException. Both go to the outer catch.
    String msgDelimiterInformation =  prodattrNLS.get("msgDelimiterInformation").toString();  
    String delim = prodattrNLS.get("valuedelim").toString();
    String valueInfo = msgDelimiterInformation.substring(0, msgDelimiterInformation.indexOf("{0}"))+delim+
                                msgDelimiterInformation.substring(msgDelimiterInformation.indexOf("{0}")+3);

  // Validation and calendar messages end up inside page script, so each is escaped first. A
  // missing key yields null and is printed as "null".
  String calToolMsg = UIUtil.toJavaScript((String)prodattrNLS.get("calendarTool"));  
  String mandatoryMsg = UIUtil.toJavaScript((String)prodattrNLS.get("msgMandatoryField"));    
  String valueReqMsg = UIUtil.toJavaScript((String)prodattrNLS.get("msgvaluereq"));  
  String opReq = UIUtil.toJavaScript((String)prodattrNLS.get("msgoperatorreq"));  
  String invalidSize = UIUtil.toJavaScript((String)prodattrNLS.get("msgInvalidSize")); 
  String invalidNumber = UIUtil.toJavaScript((String)prodattrNLS.get("msgInvalidNumber"));   
  String negativeNumber = UIUtil.toJavaScript((String)prodattrNLS.get("msgNegativeNumber"));   
  String numberTooBig = UIUtil.toJavaScript((String)prodattrNLS.get("msgNumberTooBig")); 
  String invalidDate = UIUtil.toJavaScript((String)prodattrNLS.get("msgInvalidDate")); 
  String multiValueNotAllowed = UIUtil.toJavaScript((String)prodattrNLS.get("msgMultiValueNotAllowed"));   
  String msgRangeSyntax = UIUtil.toJavaScript((String)prodattrNLS.get("msgRangeSyntax"));  
  String msgStartLTEnd = UIUtil.toJavaScript((String)prodattrNLS.get("msgStartLTEnd"));   
  String msgEnterYear = UIUtil.toJavaScript((String)prodattrNLS.get("msgEnterYear"));  
  String msgEnterMonth = UIUtil.toJavaScript((String)prodattrNLS.get("msgEnterMonth"));    
  String msgEnterDay = UIUtil.toJavaScript((String)prodattrNLS.get("msgEnterDay")); 
  
    out.print(_jspx_html_data[17]);
    out.print( cssFile );
    out.print(_jspx_html_data[18]);
    out.print(mandatoryMsg);
    out.print(_jspx_html_data[19]);
    out.print(valueReqMsg);
    out.print(_jspx_html_data[20]);
    out.print(opReq);
    out.print(_jspx_html_data[21]);
    out.print(invalidSize);
    out.print(_jspx_html_data[22]);
    out.print(invalidNumber);
    out.print(_jspx_html_data[23]);
    out.print(negativeNumber);
    out.print(_jspx_html_data[24]);
    out.print(numberTooBig);
    out.print(_jspx_html_data[25]);
    out.print(invalidDate);
    out.print(_jspx_html_data[26]);
    out.print(multiValueNotAllowed);
    out.print(_jspx_html_data[27]);
    out.print(msgRangeSyntax);
    out.print(_jspx_html_data[28]);
    out.print(msgStartLTEnd);
    out.print(_jspx_html_data[29]);
    out.print(msgEnterYear);
    out.print(_jspx_html_data[30]);
    out.print(msgEnterMonth);
    out.print(_jspx_html_data[31]);
    out.print(msgEnterDay);
    out.print(_jspx_html_data[32]);
    out.print(productId);
    out.print(_jspx_html_data[33]);
    out.print(productType);
    out.print(_jspx_html_data[34]);
      // The entry type is the fixed literal ItemBean rather than a request value, written next to
      // the escaped producttype parameter.
      out.print("ItemBean");
    out.print(_jspx_html_data[35]);
      out.print(attrValueId);
    out.print(_jspx_html_data[36]);
    // The four UTFConstants codes are written as strings via toString. The mandatory and
    // changeable pair is written again after the second attrValueId.
    out.print( UTFConstants.EC_UTF_MANDATORY.toString() );
    out.print(_jspx_html_data[37]);
    out.print( UTFConstants.EC_UTF_OPTIONAL.toString() );
    out.print(_jspx_html_data[38]);
    out.print( UTFConstants.EC_UTF_CHANGEABLE.toString() );
    out.print(_jspx_html_data[39]);
    out.print( UTFConstants.EC_UTF_NON_CHANGEABLE.toString() );
    out.print(_jspx_html_data[40]);
    out.print(attrValueId);
    out.print(_jspx_html_data[41]);
    out.print( UTFConstants.EC_UTF_MANDATORY.toString() );
    out.print(_jspx_html_data[42]);
    out.print( UTFConstants.EC_UTF_CHANGEABLE.toString() );
    out.print(_jspx_html_data[43]);
      out.print(errorCode); 
    out.print(_jspx_html_data[44]);
    	// Labels here are printed without UIUtil.toJavaScript, unlike the messages above; the
    	// product name label is the one that is escaped.
    	out.print(		prodattrNLS.get("changeprodattr")   );
    out.print(_jspx_html_data[45]);
    out.print(		prodattrNLS.get("instructProdSpecChange") );
    out.print(_jspx_html_data[46]);
    out.print(productId);
    out.print(_jspx_html_data[47]);
    out.print(UIUtil.toJavaScript((String)prodattrNLS.get("productname")) );
    out.print(_jspx_html_data[48]);
    out.print(attrValueId);
    out.print(_jspx_html_data[49]);
    	out.print(		prodattrNLS.get("value")   );	
    out.print(_jspx_html_data[50]);
    	out.print(		prodattrNLS.get("required")   );
    out.print(_jspx_html_data[51]);
    out.print(		prodattrNLS.get("specification") );
    out.print(_jspx_html_data[52]);
    out.print(		prodattrNLS.get("rfqoperator")   );
    out.print(_jspx_html_data[53]);
    	out.print(		prodattrNLS.get("value")   );
    out.print(_jspx_html_data[54]);
    	out.print(		prodattrNLS.get("required")   );
    out.print(_jspx_html_data[55]);
    	out.print(		prodattrNLS.get("year") ); 
    out.print(_jspx_html_data[56]);
    	out.print(		prodattrNLS.get("month") );
    out.print(_jspx_html_data[57]);
    	out.print(		prodattrNLS.get("day")   );
    out.print(_jspx_html_data[58]);
    out.print(_jspx_html_data[59]);
    	out.print(		prodattrNLS.get("rfqunits")   );
    out.print(_jspx_html_data[60]);
    out.print(		calToolMsg   );
    out.print(_jspx_html_data[61]);
    	out.print(		prodattrNLS.get("attributerequiredinresponse")   );
    out.print(_jspx_html_data[62]);
    	out.print(		prodattrNLS.get("attributecanbechanged")   );
    out.print(_jspx_html_data[63]);
    // valueInfo is written as built, without UIUtil.toJavaScript.
    out.print(		valueInfo   );
    out.print(_jspx_html_data[64]);
    out.print(productType);
    out.print(_jspx_html_data[65]);
      out.print("ItemBean");
    out.print(_jspx_html_data[66]);
    
  } catch( Exception ex ) {
    // Drops buffered output before handing the exception to the page context; without one, the
    // exception is rethrown inside a ServletException.
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
      
    if (pageContext != null)
      pageContext.handlePageException(ex);
    else
      throw new ServletException(ex);
  } catch( Throwable th ) {
    // With a page context, only the throwable's message is passed on in a new Exception. Without
    // one, the throwable itself becomes the ServletException cause.
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
      
    if (pageContext != null)
      pageContext.handlePageException(new Exception(th.getMessage()));
    else
      throw new ServletException(th);
  } finally {
    if (out != null) 
      out.flush();
    if (_jspxFactory != null)
      _jspxFactory.releasePageContext(pageContext);
  }
  }
	/**
	 * Guards UIUtil.toJavaScript from null, so an absent parameter passes through as null instead
	 * of being escaped.
	 */
	private static String toJavaScriptParam(String value) {
		return value == null ? null : UIUtil.toJavaScript(value);
	}
	/**
	 * Class-wide flags: the first is set once the init parameter has been read, and the second is
	 * cleared when that parameter says true.
	 */
	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;
	/**
	 * Reads jsp.repeatTag.ignoreException once per class load. Any letter case of "true" clears
	 * throwException, while an absent or other value keeps it true.
	 */
	private void setBooleanIgnoreException() {
		if (this.checkedAttributeIgnoreException)
			return;
		this.checkedAttributeIgnoreException = true;

		String attributeIgnoreExceptionValue =
			getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

		if ( attributeIgnoreExceptionValue == null )
			return;
	
		if ( attributeIgnoreExceptionValue.toLowerCase().equals("true") )
			throwException = false;
	}
}
