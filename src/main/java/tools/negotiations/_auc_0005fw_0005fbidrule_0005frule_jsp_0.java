/*
 * Renders the localized HTML form for a bid rule's limits: fixed page text, loaded once under a
 * class lock from a serialized resource, is interleaved with values computed per request.
 * _jspService resolves language, store and locale from the CommandContext request attribute, looks
 * up the store's default currency, and writes script messages, currency and language values and
 * form labels. A further block of labels and buttons appears only when the ruletype request
 * parameter is "O". Chunks must be printed in ascending index order because each dynamic value
 * belongs between two specific chunks.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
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
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fw_0005fbidrule_0005frule_jsp_0 extends HttpJspBase {


  /**
   * Read and written only inside the class-level synchronized block, and set only after a
   * successful load.
   */
  private static boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  static final String fHeader = "";


  /**
   * Filled once by _jspx_init; requests read it after passing the synchronized check.
   */
  static char[][] _jspx_html_data = null;

  // Loads the static page text chunks serialized at JSP compile time.
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    ObjectInputStream in =  null;
    int i=0 ;
    try {
      // A missing resource yields a null stream, so the ObjectInputStream constructor throws and
      // the catch below reports it.
      InputStream data = getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fw_0005fbidrule_0005frule_jsp_0.dat");
      in = new ObjectInputStream(data);
      _jspx_html_data = (char[][])in.readObject();
    }
    catch (Exception ex) {
      // All load failures collapse into this message; the cause is not kept.
      throw new org.apache.jasper.JasperException("Unable to open data file");
    }
    finally {
      if ( in != null )
        try { in.close(); } catch (IOException ex) {}
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory factory 				= null;
    PageContext pageContext 		= null;
    ServletContext application 		= null;
    ServletConfig config 			= null;
    JspWriter out 					= null;
    Object page 					= this;
    JspWriter _jspx_out 			= null;

    setBooleanIgnoreException();

try {
      // Locking on the class makes one thread load the data while others wait, so no request
      // prints from a null array.
      synchronized (_auc_0005fw_0005fbidrule_0005frule_jsp_0.class) {
      if ( !_jspx_inited )  {
          _jspx_init();
          _jspx_inited = true;
      }
      }
      factory 				= JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Requests no session and buffers 8192 characters with automatic flushing.
      pageContext 			= factory.getPageContext(this, request, response, "", false, 8192, true);
      application 			= pageContext.getServletContext();
      config 					= pageContext.getServletConfig();
      out 					= pageContext.getOut();

	  out.print(_jspx_html_data[0]);
	  out.print(_jspx_html_data[1]);
	  out.print(_jspx_html_data[2]);
	  out.print(_jspx_html_data[3]);
	  out.print(_jspx_html_data[4]);
      response.setContentType("text/html;charset=UTF-8");
	  out.print(_jspx_html_data[5]);
      response.setHeader("Pragma", "No-cache");
	  out.print(_jspx_html_data[6]);
			    response.setDateHeader("Expires", 0);
	  out.print(_jspx_html_data[7]);
			    response.setHeader("Cache-Control", "no-cache");
	  out.print(_jspx_html_data[8]);
	  out.print(_jspx_html_data[9]);
	  out.print(_jspx_html_data[10]);

    // May be null when the parameter is absent; the rule-type check further down then takes the
    // false branch.
    String ruletype = request.getParameter("ruletype");
	
	// Defaults used when no CommandContext is present; they feed the currency lookup and are
	// printed into the page.
	String languageId 	= "-1";   
	String storeId 		= "0";
	Locale jLocale 		= null;
	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
	if (commandContext != null)
	{
	    languageId 	= commandContext.getLanguageId().toString();
	    jLocale = commandContext.getLocale();
	    storeId = commandContext.getStoreId().toString();
	}
	if (jLocale == null)
	{
	    jLocale = new Locale("en","US");
	}
	// The store access bean is keyed by the store id string and refreshed before the currency
	// manager reads it.
	StoreAccessBean storeBean = new StoreAccessBean();
	storeBean.setInitKey_storeEntityId(storeId);
 	storeBean.refreshCopyHelper();
	CurrencyManager currencyManager = CurrencyManager.getInstance();
	// With no CommandContext, storeId stays "0" and languageId "-1", so the lookup receives store
	// 0 and Integer -1; a non-numeric id would throw NumberFormatException here.
	String defaultCurrency = currencyManager.getDefaultCurrency(storeBean, new Integer(Integer.parseInt(languageId)));

    // One bundle lookup serves every message and label; a missing key prints as "null".
    Hashtable nlsRB = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);

	  out.print(_jspx_html_data[11]);
      out.print(UIUtil.getCSSFile(jLocale));
	  out.print(_jspx_html_data[12]);
	  out.print(_jspx_html_data[13]);
	  out.print(_jspx_html_data[14]);
	  out.print(_jspx_html_data[15]);
      out.print(CurrencyFormatGenerator.getJSObjects());
	  out.print(_jspx_html_data[16]);
	  out.print(_jspx_html_data[17]);
	  // Each message is escaped by toJavaScript because it is embedded in script text.
	  out.print(UIUtil.toJavaScript((String)nlsRB.get("msgInvalidInteger")));
	  out.print(_jspx_html_data[18]);
	  out.print(UIUtil.toJavaScript((String)nlsRB.get("msgMandatoryField")));
	  out.print(_jspx_html_data[19]);
	  out.print(UIUtil.toJavaScript((String)nlsRB.get("msgInvalidNumber")));
	  out.print(_jspx_html_data[20]);
	  out.print(UIUtil.toJavaScript((String)nlsRB.get("msgNegativeNumber")));
	  out.print(_jspx_html_data[21]);
	  out.print(UIUtil.toJavaScript((String) nlsRB.get("msgInvalidCurrency")));
	  out.print(_jspx_html_data[22]);
	  out.print(UIUtil.toJavaScript((String)nlsRB.get("msgInvalidValueRanges")));
	  out.print(_jspx_html_data[23]);
	  out.print(UIUtil.toJavaScript((String)nlsRB.get("msgInvalidValueIncrement")));
	  out.print(_jspx_html_data[24]);
	  out.print(UIUtil.toJavaScript((String) nlsRB.get("msgConflictingRange")));
	  out.print(_jspx_html_data[25]);
	  // The currency and language values alternate between chunks 25 and 45; the pairing with
	  // chunk indexes must be kept if either is moved.
	  out.print( defaultCurrency );
	  out.print(_jspx_html_data[26]);
	  out.print( languageId );
	  out.print(_jspx_html_data[27]);
	  out.print( languageId );
	  out.print(_jspx_html_data[28]);
	  out.print( defaultCurrency );
	  out.print(_jspx_html_data[29]);
	  out.print( languageId );
	  out.print(_jspx_html_data[30]);
	  out.print( languageId );
	  out.print(_jspx_html_data[31]);
	  // A literal, so it does not vary with the ruletype parameter.
	  out.print( "O" );
	  out.print(_jspx_html_data[32]);
	  out.print( "O" );
	  out.print(_jspx_html_data[33]);
	  out.print( defaultCurrency );
	  out.print(_jspx_html_data[34]);
	  out.print( languageId );
	  out.print(_jspx_html_data[35]);
	  out.print( defaultCurrency );
	  out.print(_jspx_html_data[36]);
	  out.print( languageId );
	  out.print(_jspx_html_data[37]);
	  out.print( defaultCurrency );
	  out.print(_jspx_html_data[38]);
	  out.print( languageId );
	  out.print(_jspx_html_data[39]);
	  out.print( defaultCurrency );
	  out.print(_jspx_html_data[40]);
	  out.print( languageId );
	  out.print(_jspx_html_data[41]);
	  out.print( defaultCurrency );
	  out.print(_jspx_html_data[42]);
	  out.print( languageId );
	  out.print(_jspx_html_data[43]);
	  out.print( defaultCurrency );
	  out.print(_jspx_html_data[44]);
	  out.print( languageId );
	  out.print(_jspx_html_data[45]);
	  out.print( nlsRB.get("BRuleRule") );
	  out.print(_jspx_html_data[46]);
	  out.print( nlsRB.get("MinBidAmount") );
	  out.print(_jspx_html_data[47]);
	  out.print( nlsRB.get("MinBidQty") );
	  out.print(_jspx_html_data[48]);
// "O".equals tolerates a null ruletype; when the test fails, chunks 49 to 54 and their labels are
// skipped and output resumes at chunk 55.
if ("O".equals(ruletype)) {
	  out.print(_jspx_html_data[49]);
	  out.print( nlsRB.get("ValRange") );
	  out.print(_jspx_html_data[50]);
	  out.print( nlsRB.get("ValIncr") );
	  out.print(_jspx_html_data[51]);
	  out.print( nlsRB.get("AddButton") );
	  out.print(_jspx_html_data[52]);
	  out.print( nlsRB.get("remove") );
	  out.print(_jspx_html_data[53]);
	  out.print( nlsRB.get("ClearButton") );
	  out.print(_jspx_html_data[54]);
}
	  out.print(_jspx_html_data[55]);
 
  } catch( Exception ex ) {
   // Drops buffered output before error handling so a partial form is not sent.
   if ( out != null && out.getBufferSize() != 0 )
      out.clearBuffer();
   if ( pageContext != null )
      pageContext.handlePageException( ex );
   else
      throw new ServletException( ex );
  } catch( Throwable _jspx_ex ) {
      if ( out != null && out.getBufferSize() != 0 )
         out.clearBuffer();
      if (pageContext == null) throw new ServletException(_jspx_ex);
      // Non-Exception throwables are rewrapped with only their message.
      pageContext.handlePageException( new Exception( _jspx_ex.getMessage() ) );
  } finally {
  if ( out != null) out.flush();
  // Runs on every path so the page context returns to the factory.
  if ( factory != null ) factory.releasePageContext(pageContext); }
}

  // Reads the jsp.repeatTag.ignoreException init parameter once.
  private void setBooleanIgnoreException() {
    // The static flag means only the first request to reach this class reads the init parameter.
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    // The comparison is case-insensitive, so "TRUE" or "True" also clear throwException.
    String ignoreParam = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreParam != null && ignoreParam.toLowerCase().equals("true"))
      throwException = false;
  }
}
