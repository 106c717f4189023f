/*
 * Renders the confirmation page for one product return. Static page text is held in a serialized
 * array of character chunks, and the values for the return are printed in order between those
 * chunks. _jspx_init loads that array once into a shared static field before _jspService first
 * prints from it. _jspService reads the CommandContext from the request, loads the per-locale
 * returns text table and the store, includes a finish handler page, then activates a
 * CSRReturnSummaryDataBean and writes its items, totals, return location address and credit
 * details. Errors in the dynamic part are shown through ExceptionHandler inside the page, and any
 * other failure goes to the page context's error handling.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.optools.returns.beans.CSRReturnSummaryDataBean;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.tools.xml.XMLUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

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

public class _ReturnConfirmation_jsp_0 extends HttpJspBase {


    /**
     * Shared by every request and filled by _jspx_init. Each index is a fixed position in the
     * loaded resource, so the print order in _jspService must match that resource.
     */
    static char[][] _jspx_html_data = null;

static final String fHeader = "";


  private static volatile boolean _jspx_inited = false;

/**
 * Reads the array from a resource next to this class through the class loader. Any failure is
 * reported only as "Unable to open data file". If the resource is absent, the null stream makes
 * the ObjectInputStream constructor throw, and that lands in the same catch.
 */
public final void _jspx_init()
  throws JasperException
{
  ObjectInputStream in = null;
  int i = 0;
  try {
    InputStream is = ((Object)this).getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnConfirmation_jsp_0.dat");
    in = new ObjectInputStream(is);
    _jspx_html_data = (char[][]) in.readObject();
  } catch (Exception ex) {
throw new JasperException("Unable to open data file");
  } finally {
  // A failure to close is ignored, so it cannot hide a successful load.
  if (in != null) try { in.close(); } catch (java.io.IOException ex) {}
  }
}

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
  {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;

String returnId;
                 String returnPolicyId;
                 CommandContext cmdContext;
                 JSPHelper jsphelper;
                 CSRReturnSummaryDataBean summarybean;
                 String languageId;
    int i = 0;
  Hashtable nls;
      setBooleanIgnoreException();


    try {
      // The flag is set only after a load that did not throw. A failed load therefore throws
      // JasperException for this request, and the next request tries again.
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The arguments mean no error page URL, no session, an 8192-character buffer and autoflush
      // on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();

      // Chunks 0 to 13 come before any dynamic value.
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

	response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[14]);
// These no-cache headers keep the confirmation from being served from a cache. They take effect
// only while the buffered output has not yet been committed.
response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[15]);
response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[16]);
	response.setHeader("Cache-Control", "no-cache");

      out.print(_jspx_html_data[17]);
      out.print(_jspx_html_data[18]);
      out.print(_jspx_html_data[19]);
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
      out.print(CurrencyFormatGenerator.getJSObjects());
      out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);

   try {
       // A missing CommandContext attribute makes the next line throw, and the inner catch reports
       // it.
       cmdContext = (CommandContext) request.getAttribute("CommandContext");
       Locale locale = cmdContext.getLocale();
       // nls maps message keys to text for the request's locale. Every label below is read from
       // it.
       nls = (Hashtable) ResourceDirectory.lookup("returns.ReturnsNLS", locale);
       jsphelper = new JSPHelper(request);
       languageId = cmdContext.getLanguageId().toString();
       StoreDataBean storebean = new StoreDataBean();
       storebean.setStoreId(cmdContext.getStoreId().toString());
       DataBeanManager.activate(storebean, request);
       boolean isB2B = true;
       // isB2B is true only when the store type is exactly "B2B". The test is case-sensitive, and
       // a null type counts as not B2B.
       if ((storebean.getStoreType() == null) || !(storebean.getStoreType().equals("B2B")))
         {
           isB2B = false;
         }
       // returnId and returnPolicyId come from the request and are used later to select the return
       // for the summary bean.
       returnId = jsphelper.getParameter("returnId");
       returnPolicyId = jsphelper.getParameter("returnPolicyId");

      out.print(_jspx_html_data[25]);
      out.print(UIUtil.getCSSFile((locale)));
      out.print(_jspx_html_data[26]);

  // These attributes go on the shared request before the include below, so the included page can
  // read them.
  request.setAttribute("returnId", returnId);
  request.setAttribute("returnsNLS", nls);

      out.print(_jspx_html_data[27]);
String url="/tools/returns/ReturnFinishHandler.jsp";
    {
      String _jspx_includeUrl = url.toString();
      // Flushing first writes the output already buffered ahead of the included page's output. It
      // also commits the response, so later header changes are ignored.
      out.flush();
      // (true == false) is always false, so the URL is used unchanged.
      pageContext.include(_jspx_includeUrl + ((true == false) ? "&" : ""));
    }

      out.print(_jspx_html_data[28]);
      out.print(UIUtil.toHTML((String)nls.get("returnTaxUnknown")));
      out.print(_jspx_html_data[29]);
      out.print(UIUtil.toHTML((String)nls.get("returnTotalCreditUnknown")));
      out.print(_jspx_html_data[30]);
      out.print(UIUtil.toHTML((String)nls.get("returnConfirmTitle")));
      out.print(_jspx_html_data[31]);

              // The bean must receive its RMA id, policy id and command context before activate
              // fills it. Every summary getter below depends on that activation.
              summarybean = new CSRReturnSummaryDataBean();
              summarybean.setRmaId(returnId);
              summarybean.setReturnPolicyId(returnPolicyId);
              summarybean.setCommandContext(cmdContext);
              DataBeanManager.activate(summarybean, request);

      out.print(_jspx_html_data[32]);
      out.print(UIUtil.toHTML((String)nls.get("returnConfirmTitle")));
      out.print(_jspx_html_data[33]);
      out.print(UIUtil.toHTML((String)nls.get("returnNumberLabel")));
      out.print(_jspx_html_data[34]);
      out.print(UIUtil.toHTML(summarybean.getRmaId()));
      out.print(_jspx_html_data[35]);

                if (isB2B == true)
                {
                      // An empty contract name is replaced by the "not available" text. A B2C
                      // store skips the contract row entirely.
                      String strContractName = summarybean.getContractName();
                      if (strContractName.equals(""))
                        strContractName = (String)nls.get("returnContractNameNotAvailable");

      out.print(_jspx_html_data[36]);
      out.print(UIUtil.toHTML((String)nls.get("contractNameLabel")));
      out.print(_jspx_html_data[37]);
      out.print(UIUtil.toHTML(strContractName));
      out.print(_jspx_html_data[38]);
}

      out.print(_jspx_html_data[39]);

                // An empty logon id is shown as the guest text.
                String strMemberLogonId = summarybean.getMemberLogonId();
                if (strMemberLogonId.equals(""))
                    strMemberLogonId = (String)nls.get("returnOrignatorLogonIDIsGuest");

      out.print(_jspx_html_data[40]);
      out.print(UIUtil.toHTML((String)nls.get("returnOrignatorLogonIDLabel")));
      out.print(_jspx_html_data[41]);
      out.print(UIUtil.toHTML(strMemberLogonId));
      out.print(_jspx_html_data[42]);

                if (isB2B == true)
                {
                      // The organization row is shown, like the contract row, only for B2B stores.
                      String strOrganizationName = summarybean.getOrganizationName();
                      if (strOrganizationName.equals(""))
                          strOrganizationName = (String)nls.get("returnOrganizationNameNotAvailable");

      out.print(_jspx_html_data[43]);
      out.print(UIUtil.toHTML((String)nls.get("returnOrganizationNameLabel")));
      out.print(_jspx_html_data[44]);
      out.print(UIUtil.toHTML(strOrganizationName));
      out.print(_jspx_html_data[45]);
}

      out.print(_jspx_html_data[46]);
      out.print(UIUtil.toHTML((String)nls.get("returnTable1Summary")));
      out.print(_jspx_html_data[47]);
      out.print( (String)nls.get("itemName2"));
      out.print(_jspx_html_data[48]);
      out.print( (String)nls.get("sku2") );
      out.print(_jspx_html_data[49]);
      out.print( (String)nls.get("quantityReturned2") );
      out.print(_jspx_html_data[50]);
      out.print( (String)nls.get("returnToWareHouse2") );
      out.print(_jspx_html_data[51]);
      out.print( (String)nls.get("reasonForReturn2") );
      out.print(_jspx_html_data[52]);
      out.print( (String)nls.get("creditAmount2") );
      out.print(_jspx_html_data[53]);
      out.print( (String)nls.get("creditAdjustment2")  );
      out.print(_jspx_html_data[54]);
      out.print( (String)nls.get("refundAmount2") );
      out.print(_jspx_html_data[55]);

// The item getters take no index. i only counts rows up to getNumTotal(), and the bean moves to
// the next item only through next() at the end of each pass.
while (i < summarybean.getNumTotal()) {
      String shouldReceive = summarybean.getShouldReceive();
      // Code "Y" maps to the yes text, and both "N" and "S" map to the no text. Any other code is
      // shown unchanged.
      if (shouldReceive.equals(new String("Y"))){
            shouldReceive  = (String)nls.get("returnShouldReceiveYes");

      }else if (shouldReceive.equals(new String("N"))){
            shouldReceive  = (String)nls.get("returnShouldReceiveNo");

      }else if (shouldReceive.equals(new String("S"))){
            shouldReceive  = (String)nls.get("returnShouldReceiveNo");

      }


      out.print(_jspx_html_data[56]);
      // alternating row style: 1 or 2
      out.print(i % 2+1);
      out.print(_jspx_html_data[57]);
      out.print(UIUtil.toHTML(summarybean.getName()) );
      out.print(_jspx_html_data[58]);
      out.print(UIUtil.toHTML(summarybean.getPartNumber()));
      out.print(_jspx_html_data[59]);
      out.print(summarybean.getQuantity());
      out.print(_jspx_html_data[60]);
      out.print(languageId);
      out.print(_jspx_html_data[61]);
      out.print(UIUtil.toHTML(shouldReceive));
      out.print(_jspx_html_data[62]);
// A row with a refund amount gets four cells: reason, pre-adjustment credit, adjustment and
// refund. A row without one gets a single empty cell spanning those same 4 columns, which keeps
// the table aligned.
if (!(summarybean.getRefundAmount()).equals("") ){
      out.print(_jspx_html_data[63]);
      out.print(UIUtil.toHTML(summarybean.getReason()));
      out.print(_jspx_html_data[64]);
      out.print(summarybean.getPreAdjAmount() );
      out.print(_jspx_html_data[65]);
      out.print( summarybean.getCurrency()  );
      out.print(_jspx_html_data[66]);
      out.print( languageId  );
      out.print(_jspx_html_data[67]);
      out.print( summarybean.getAdjAmount() );
      out.print(_jspx_html_data[68]);
      out.print( summarybean.getCurrency()  );
      out.print(_jspx_html_data[69]);
      out.print( languageId  );
      out.print(_jspx_html_data[70]);
      out.print(summarybean.getRefundAmount());
      out.print(_jspx_html_data[71]);
      out.print( summarybean.getCurrency()  );
      out.print(_jspx_html_data[72]);
      out.print( languageId  );
      out.print(_jspx_html_data[73]);
}
 
       else{
      out.println("<TD CLASS=\"list_info1\" colspan=\"4\"></TD>");
}

      out.print(_jspx_html_data[74]);

         // Advancing here, after the row is written, keeps every getter in this pass on the same
         // item.
         summarybean.next();  
 i++;
}

      out.print(_jspx_html_data[75]);
      out.print(UIUtil.toHTML((String)nls.get("returnTable2Summary")));
      out.print(_jspx_html_data[76]);
      out.print(UIUtil.toHTML((String)nls.get("returnOtherChargesLabel")));
      out.print(_jspx_html_data[77]);
      out.print( summarybean.getTotalCharges() );
      out.print(_jspx_html_data[78]);
      out.print( summarybean.getCurrency()  );
      out.print(_jspx_html_data[79]);
      out.print( languageId  );
      out.print(_jspx_html_data[80]);
      out.print(UIUtil.toHTML((String)nls.get("returnTaxLabel")));
      out.print(_jspx_html_data[81]);
      out.print( summarybean.getTotalTaxAmount() );
      out.print(_jspx_html_data[82]);
      out.print( summarybean.getCurrency()  );
      out.print(_jspx_html_data[83]);
      out.print( languageId  );
      out.print(_jspx_html_data[84]);
      // The currency is appended in brackets to the label. For example, a "Refund total" label
      // with USD becomes "Refund total [USD]".
      out.print(UIUtil.toHTML((String)nls.get("returnRefundTotalLabel")+" ["+summarybean.getCurrency()+ "]"));
      out.print(_jspx_html_data[85]);
      out.print( summarybean.getTotalCredit() );
      out.print(_jspx_html_data[86]);
      out.print( summarybean.getCurrency()  );
      out.print(_jspx_html_data[87]);
      out.print( languageId  );
      out.print(_jspx_html_data[88]);

      // The return location block is written only if at least one item must be physically
      // received. Otherwise a single message takes its place.
      if (summarybean.isAnyShouldReceive())
      {
                  Hashtable addressFormats = (Hashtable)ResourceDirectory.lookup("returns.addressFormats");
                  // The format table is chosen by the full locale key, for example
                  // "addressFormats.en_US". If no table exists for that key,
                  // "addressFormats.default" is used.
                  Hashtable addressFormatsByLocale=(Hashtable)XMLUtil.get(addressFormats,"addressFormats."+locale.toString());
                  if(addressFormatsByLocale==null){
                  addressFormatsByLocale=(Hashtable)XMLUtil.get(addressFormats,"addressFormats."+"default");
                  } 
                  String translateAddress = "";
                   for (int j = 2;j<addressFormatsByLocale.size();j++){
                   String convertAddressElements=(String)XMLUtil.get(addressFormatsByLocale,"line"+ j+".elements");
                   String convertAddressLine = "";
                   String convertElements[]=Util.tokenize(convertAddressElements,",");
                   for (int k=0;k<convertElements.length;k++)
                    {                   
                     // Each known element appends its escaped address field, and unknown names are
                     // ignored. "space" and "comma" are added only after something is already on
                     // the line, so a line never starts with a separator. For example,
                     // "city,comma,space,region" gives "Toronto, ON", but with an empty city it
                     // gives just "ON".
                     if(convertElements[k].equals("firstName"))
                        convertAddressLine = convertAddressLine + UIUtil.toHTML(summarybean.getFfmcFirstName());
                     else if(convertElements[k].equals("lastName"))
                        convertAddressLine = convertAddressLine +  UIUtil.toHTML(summarybean.getFfmcLastName()); 
                     else if(convertElements[k].equals("address1"))
                        convertAddressLine = convertAddressLine + UIUtil.toHTML(summarybean.getFfmcAddress1());
                     else if(convertElements[k].equals("address2"))
                        convertAddressLine = convertAddressLine + UIUtil.toHTML(summarybean.getFfmcAddress2());
                     else if(convertElements[k].equals("address3"))
                        convertAddressLine = convertAddressLine + UIUtil.toHTML(summarybean.getFfmcAddress3());
                     else if(convertElements[k].equals("city"))
                        convertAddressLine = convertAddressLine + UIUtil.toHTML(summarybean.getFfmcCity());
                     else if(convertElements[k].equals("region"))
                        convertAddressLine = convertAddressLine + UIUtil.toHTML(summarybean.getFfmcState());
                     else if(convertElements[k].equals("country"))
                        convertAddressLine = convertAddressLine + UIUtil.toHTML(summarybean.getFfmcCountry()); 
                     else if(convertElements[k].equals("postalCode"))
                        convertAddressLine = convertAddressLine + UIUtil.toHTML(summarybean.getFfmcZipCode()); 
                     else if((convertElements[k].equals("space")) && (!convertAddressLine.equals("")))
                        convertAddressLine = convertAddressLine + " ";
                    else if((convertElements[k].equals("comma")) && (!convertAddressLine.equals("")))
                        convertAddressLine = convertAddressLine + ",";                                                                                       
                    }
               // Only non-empty lines get a break, so missing address parts leave no blank lines.
               if (!convertAddressLine.equals(""))
               convertAddressLine = convertAddressLine + "<BR>";
               translateAddress = translateAddress + convertAddressLine;
             }


  
      out.print(_jspx_html_data[89]);
      // The fulfillment center name and the address are escaped for a JavaScript context here.
      // Below, the address is printed without toHTML, because each field was already escaped and
      // the <BR> tags must stay markup.
      out.print(UIUtil.toJavaScript(summarybean.getFulfillmentCenterName()+ translateAddress));
      out.print(_jspx_html_data[90]);
      out.print(UIUtil.toHTML((String)nls.get("returnLocationTitle")));
      out.print(_jspx_html_data[91]);
      out.print(UIUtil.toHTML((String)nls.get("confirmWarehouseUnknown")));
      out.print(_jspx_html_data[92]);
      out.print(translateAddress);
      out.print(_jspx_html_data[93]);
}
      else{
out.println(UIUtil.toHTML((String)nls.get("confirmNoProductsNeedToBeReturned")));
}

      out.print(_jspx_html_data[94]);
      out.print(UIUtil.toHTML((String)nls.get("returnCreditAccountTitle")));
      out.print(_jspx_html_data[95]);

                String totalCredit = summarybean.getTotalCredit();
                // compareTo ignores scale, so "0.00" counts as zero just as "0" does. A
                // non-numeric total makes BigDecimal throw, and the inner catch reports that.
                if(totalCredit.equals("") || new BigDecimal(totalCredit).compareTo(new BigDecimal(0)) == 0)
                {
                      out.println(UIUtil.toHTML((String)nls.get("confirmCreditInfoNotRequired")));
                }
                else
                {
                      // A null or empty credit list prints the unknown-payment text instead of
                      // account details.
                      Vector creditInfo = summarybean.getCreditInfo();
                      if( (creditInfo == null) || (creditInfo.size() == 0) )
                      {
                          out.println((String)nls.get("confirmPaymentUnknown"));
                      }
                      else
                      {
                                    for (int j = 0; j < creditInfo.size(); j++)
                                    {
                                        // Each list element is a Hashtable whose first enumerated
                                        // value is another Hashtable holding LABEL_KEY and VALUE.
                                        // Only that first value is read.
                                        Hashtable descTable = (Hashtable)creditInfo.elementAt(j);
                                        Enumeration descEnum = descTable.elements();
                                        Hashtable desc = (Hashtable)descEnum.nextElement();
                                        String labelKey = (String)desc.get("LABEL_KEY");
                                        String value = (String)desc.get("VALUE");

      out.print(_jspx_html_data[96]);
      // The same value is escaped for JavaScript here and for HTML below, because it appears in
      // both contexts.
      out.print(UIUtil.toJavaScript(value));
      out.print(_jspx_html_data[97]);
      // The label key is looked up in the locale table, and a space is appended before the value.
      out.print(UIUtil.toHTML((String)nls.get(labelKey) + " "));
      out.print(_jspx_html_data[98]);
      out.print(UIUtil.toHTML(value));
      out.print(_jspx_html_data[99]);

                                    }
                      }
               }

      out.print(_jspx_html_data[100]);
}    catch (Exception e) {
                // Failures in the dynamic part are shown inside the page. Output then continues
                // with the final chunk.
                com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, e);
            }

      out.print(_jspx_html_data[101]);
  }catch (Exception e)
  {
    // Buffered output that has not yet been sent is discarded, so the error output does not follow
    // a partial page.
    if(out != null && out.getBufferSize() != 0) out.clearBuffer();
    // Without a page context there is nowhere to route the error, so it is thrown as a
    // ServletException instead.
    if (pageContext == null) throw new ServletException(e);
    pageContext.handlePageException(e);
  } catch (Throwable e){
    if(out != null && out.getBufferSize() != 0) out.clearBuffer();
    if (pageContext == null) throw new ServletException(e);
    // A non-Exception Throwable is passed on as a new Exception that carries only its message.
    pageContext.handlePageException(new Exception(e.getMessage()));	
  }
  finally {
    if (out != null) out.flush();
    // The page context is released only if the factory was obtained, which matches the point where
    // getPageContext could have run.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
}


  /**
   * These flags are static, so the init parameter is read by the first request to any instance and
   * then never again.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * throwException becomes false only when the servlet init parameter
   * jsp.repeatTag.ignoreException equals "true" in any letter case. A missing parameter leaves it
   * true.
   */
  private void setBooleanIgnoreException() {
     if (checkedAttributeIgnoreException)
        return;

     checkedAttributeIgnoreException = true;

     String sIgnoreException = ((HttpJspBase)this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
     if (sIgnoreException != null && sIgnoreException.toLowerCase().equals("true"))
        throwException = false;
  }
}
