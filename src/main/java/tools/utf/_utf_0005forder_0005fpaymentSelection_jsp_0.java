/*
 * Serves the payment option selection page and lists the store's payment policies for its default
 * currency as options. It reads locale, store and language from the command context, asks
 * CurrencyManager for the store's default currency and asks the activated policy list bean for
 * getPaymentPolicyInfoUsableWithoutTA. Each policy whose wallet flag is off and whose attribute
 * page name is set is written with its id, page name and long description, plus one hidden entry
 * per payment attribute. The bean's payment system exception then decides which message closes the
 * page, and responseId is echoed. The static chunks come from a serialized resource loaded once by
 * _jspx_init, and failures clear buffered output and go to the page context.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.payment.beans.PaymentPolicyInfo;
import com.ibm.commerce.payment.beans.PaymentPolicyListDataBean;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.etill.framework.clientapi.PaymentServerCommunicationException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public class _utf_0005forder_0005fpaymentSelection_jsp_0 extends org.apache.jasper.runtime.HttpJspBase  {

  /**
   * Chunks 0 to 38 are written, so at least 39 must be loaded; chunks 21 to 28 repeat per listed
   * policy and 25 to 27 per payment attribute.
   */
  static char _jspx_html_data[][] = null;
  final static String fHeader ="";    private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  public final void _jspx_init() throws org.apache.jasper.JasperException {
    java.io.ObjectInputStream in = null;
    int i = 0;
    try
    {
      java.io.InputStream is = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005forder_0005fpaymentSelection_jsp_0.dat");
      in = new java.io.ObjectInputStream(is);
      _jspx_html_data = (char[][]) in.readObject();
    }
    catch( Exception e )
    {
      throw new org.apache.jasper.JasperException( "Unable to open data file" );
    }
    finally
    {
      if (in != null)
        try { in.close(); } catch (java.io.IOException ioe2) {}
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    Exception exception = null;
    Object page = null;
    JspWriter out = null;
    _utf_0005forder_0005fpaymentSelection_jsp_0 _jspx_page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();        try {
      if (!_jspx_inited)
      {
        // Set only after the load succeeds, so a failed load is retried on the next request.
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext((javax.servlet.Servlet) this, request, response, fHeader, false, 8192, true);
      _jspx_out = pageContext.getOut();
      javax.servlet.ServletContext application = pageContext.getServletContext();
      javax.servlet.ServletConfig config = pageContext.getServletConfig();
      out = pageContext.getOut();

//      <HEADER>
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
//      ------------ DO NOT REMOVE -------------
	  response.setContentType("text/html;charset=UTF-8");
out.print(_jspx_html_data[12]);
	  response.setHeader("Pragma", "No-cache");	
out.print(_jspx_html_data[13]);
	  response.setDateHeader("Expires",0);
out.print(_jspx_html_data[14]);
	  response.setHeader("Cache-Control", "no-cache");
out.print(_jspx_html_data[15]);
out.print(_jspx_html_data[16]);
out.print(_jspx_html_data[17]);
      //Fetch the required information.
      com.ibm.commerce.command.CommandContext context2 = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
      // A missing CommandContext request attribute makes this call throw a NullPointerException,
      // which the catch blocks below report.
      Locale jLocale = context2.getLocale();
      Integer storeId  = context2.getStoreId();
      Integer langId = context2.getLanguageId();

      Hashtable utfRB = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);
      JSPHelper jhelper = new JSPHelper(request);
      String locale = jhelper.getParameter("locale");
      String responseId = jhelper.getParameter("responseId");

//      </HEADER>
out.print(_jspx_html_data[18]);
out.print(utfRB.get("selectPaymentOptionTab_title"));
out.print(_jspx_html_data[19]);
out.print( UIUtil.getCSSFile(jLocale));
out.print(_jspx_html_data[20]);
      //Find out policies usable by account and located on this store
      StoreAccessBean store = new StoreAccessBean();
      // The bean is keyed by the context's store id and refreshed before CurrencyManager is asked
      // for the default currency for that store and the request's language.
      store.setInitKey_storeEntityId(storeId.toString());
      store.refreshCopyHelper();
      CurrencyManager cm = CurrencyManager.getInstance();
      String currencyCode = cm.getDefaultCurrency(store, langId);
   
      if ( currencyCode == null ){
         currencyCode = "USD"; // fall back to US dollars
      }
      // The store id is set before DataBeanManager.activate, and the policy list is read only
      // after activation.
      PaymentPolicyListDataBean policyDB = new PaymentPolicyListDataBean();
      policyDB.setStoreId(storeId);
      DataBeanManager.activate(policyDB, request);

      PaymentPolicyInfo[] policyInfo= policyDB.getPaymentPolicyInfoUsableWithoutTA(currencyCode);
      // For example, a policy with useWallet false and attribute page name X is written; one with
      // useWallet true, or with a null or empty page name, writes nothing.
      for (int i=0; i<policyInfo.length; i++)
      {
         //disable wallet and policies that does not have added attrubute page set
         if (!(policyInfo[i].useWallet()) && 
             policyInfo[i].getAttrPageName()!=null && 
             !policyInfo[i].getAttrPageName().equals("")) 
         {
		 
//            <RadioButtons name=welcomebackpo>
out.print(_jspx_html_data[21]);
 out.print(policyInfo[i].getPolicyId()); 
out.print(_jspx_html_data[22]);
 out.print(policyInfo[i].getAttrPageName()); 
out.print(_jspx_html_data[23]);
 out.print(policyInfo[i].getLongDescription()); 
out.print(_jspx_html_data[24]);
	// Each attribute key becomes one hidden entry with its string value; a null attribute set
	// writes no entries, but chunk 28 still closes the option.
	TypedProperty attribbutes = policyInfo[i].getPaymentAttributes();
	  if ( attribbutes != null ) {
	  String valor = "";
	  for (Enumeration e = attribbutes.keys(); e.hasMoreElements();) {

		String name = (String) e.nextElement();
		
//				 <INPUT type="HIDDEN" [name]=[name] value="[attribbutes.getString(name)]">
out.print(_jspx_html_data[25]);
out.print(name);
out.print(_jspx_html_data[26]);
out.print(attribbutes.getString(name));
out.print(_jspx_html_data[27]);
		}
      }
//      </RadioButtons>
out.print(_jspx_html_data[28]);
         }
      }// for (int i=0..

	  //a payment server communication failure switches the message to WPMNotAvailable
     int new_po= 1;
     // new_po stays 1 when there is no exception or when the exception is of any other type.
     Exception e = policyDB.getPaymentSystemException();
     if (e != null && e instanceof PaymentServerCommunicationException){
         new_po=0;
     }		
 
//      <RadioButtons name="newPOPayment">
out.print(_jspx_html_data[29]);
// responseId comes from the request and is written twice, once through toHTML and once through
// toJavaScript.
out.print(UIUtil.toHTML(responseId));
out.print(_jspx_html_data[30]);
out.print(UIUtil.toJavaScript(responseId));
out.print(_jspx_html_data[31]);
out.print(utfRB.get("selectPaymentOptionTab"));
out.print(_jspx_html_data[32]);
out.print(utfRB.get("paymentSelectMethod"));
out.print(_jspx_html_data[33]);
     // Exactly one branch runs: chunks 34 and 35 with noCommonPaymentTC when new_po is 1, or
     // chunks 36 and 37 with WPMNotAvailable when it is 0.
     if (new_po==1){
	 
//      <DISABLED value="true">
out.print(_jspx_html_data[34]);
out.print(utfRB.get("noCommonPaymentTC"));
out.print(_jspx_html_data[35]);
} else { 
//      <DISABLED value="false">
out.print(_jspx_html_data[36]);
out.print(utfRB.get("WPMNotAvailable"));
out.print(_jspx_html_data[37]);
}
//      </RadioButtons>
out.print(_jspx_html_data[38]);
      return;

    } catch (Exception ex) {
      // Discards unsent buffered output; without a page context the exception is rethrown as
      // ServletException.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch( Throwable t ) {
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // A non-Exception throwable reaches handlePageException only as a new Exception with its
      // message, losing its type and stack trace.
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    } finally {
      if( out != null ) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  /**
   * Checks jsp.repeatTag.ignoreException once per class; an absent parameter, or any value other
   * than true in any case, leaves throwException true.
   */
  private void setBooleanIgnoreException(){        if (checkedAttributeIgnoreException) return;
        checkedAttributeIgnoreException = true;
        String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreException != null && ignoreException.toLowerCase().equals("true")) throwException = false;
  }
}
