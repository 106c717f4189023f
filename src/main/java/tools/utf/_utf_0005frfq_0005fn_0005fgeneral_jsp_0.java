/*
 * Renders the general-information page for an RFQ as HTML. On the first request it loads the
 * page's static text blocks from a serialized class-path resource into htmlData. Each request then
 * writes those blocks in a fixed index order, with dynamic values placed between them. These
 * values come from the CommandContext request attribute, the store, a locale-specific resource
 * table, the eligible-account bean and an RFQ data bean. Account and RFQ lookup failures are
 * recorded in errorMsg and printed in the page instead of stopping it; other exceptions go to the
 * page context's error handling.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.payment.beans.EligibleAccountListDataBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.RFQDataBean;
import com.ibm.commerce.utf.utils.UTFConstants;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.ejb.ObjectNotFoundException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 *
 * General information page of an RFQ
 *
 */

public class _utf_0005frfq_0005fn_0005fgeneral_jsp_0 extends HttpJspBase {


  /**
   * Static text blocks shared by every instance and request. The service method reads indexes 0
   * through 78, so the loaded array must hold at least 79 entries.
   */
  static char[][] htmlData = null;

  /**
   * Reads a single serialized char[][] from the resource beside this class. Any failure, including
   * a missing resource, ends in a JasperException.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream is = null;
    try {
      ClassLoader cl = this.getClass().getClassLoader();
      InputStream in = cl.getResourceAsStream("tools/utf/_utf_0005frfq_0005fn_0005fgeneral_jsp_0.dat");
      is = new ObjectInputStream(in);
      htmlData = (char[][])is.readObject();


    } catch (Exception ex) {
      // Only this fixed message reaches the caller; the caught exception is not attached.
      throw new JasperException("Unable to open data file");
    } finally {
      // Runs whether or not the read succeeded, and ignores any failure while closing.
      if(is != null)
        try { is.close(); } catch (IOException e) {}
    }
  }

  /**
   * Set only after _jspx_init returns normally, so a failed load is tried again on the next
   * request.
   */
  private static volatile boolean initialized = false;

  static final String fHeader = "";
  /**
   * Makes setBooleanIgnoreException read the init parameter only on its first call for the class.
   */
  private static boolean checkedAttributeIgnoreException = false;
/**
 * Stays true unless the init parameter equals "true", ignoring case.
 */
private static boolean throwException = true;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory factory = null;
    PageContext pageContext = null;
    JspWriter out = null;

// Runs before page setup, so the init parameter is read even if a later step fails.
setBooleanIgnoreException();


    try {

			if(!initialized) {
				_jspx_init();
				initialized=true;
			}


			factory = JspFactory.getDefaultFactory();
      // Replaced with UTF-8 after the first twenty blocks. That second call only takes effect
      // while the response is still uncommitted.
      response.setContentType("text/html;charset=Cp1252");
      // Passes no error page, no session, an 8192-character buffer and autoflush on.
      pageContext = factory.getPageContext(this, request, response,
			"", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

        out.write(htmlData[0]);
        out.write(htmlData[1]);
        out.write(htmlData[2]);
        out.write(htmlData[3]);
        out.write(htmlData[4]);
        out.write(htmlData[5]);
        out.write(htmlData[6]);
        out.write(htmlData[7]);
        out.write(htmlData[8]);
        out.write(htmlData[9]);
        out.write(htmlData[10]);
        out.write(htmlData[11]);
        out.write(htmlData[12]);
        out.write(htmlData[13]);
        out.write(htmlData[14]);
        out.write(htmlData[15]);
        out.write(htmlData[16]);
        out.write(htmlData[17]);
        out.write(htmlData[18]);
        out.write(htmlData[19]);

        response.setContentType("text/html;charset=UTF-8");

        out.write(htmlData[20]);
          // These headers and the zero Expires date tell clients and proxies not to reuse the page
          // from a cache.
          response.setHeader("Pragma", "No-cache");
        out.write(htmlData[21]);
    response.setDateHeader("Expires", 0);
        out.write(htmlData[22]);
 response.setHeader("Cache-Control", "no-cache"); 
        out.write(htmlData[23]);
        out.write(htmlData[24]);
        out.write(htmlData[25]);
        
   
  Integer commandContextLanguageId = new Integer(-1);
	Integer	languageId; /* cmd context languageId */
	// Defaults used when no CommandContext is present: language "-1" and locale name "en_US".
	String pLanguage    = "-1";
	String pLocaleName  = "en_US";
  Locale pLocale = null;
	String	pStoreId	= "";
	
	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");

	if (commandContext != null)
	{
		pLocale		= commandContext.getLocale();
		if (pLocale != null)
			pLocaleName = pLocale.toString();

		// The language id and store id are converted with toString. If either is null, the
		// resulting exception reaches the outer handler and the page is not rendered.
		languageId	= commandContext.getLanguageId();
		pLanguage	= languageId.toString();
		pStoreId	= commandContext.getStoreId().toString();
	} //end non-null

	// get store parts
	StoreAccessBean storeAB = new StoreAccessBean();
	storeAB.setInitKey_storeEntityId(pStoreId);
	// Loads the store row for pStoreId. A lookup failure is not caught here and ends the page
	// through handlePageException.
	storeAB.refreshCopyHelper();
	String sMemberId = storeAB.getMemberId();

  // Falls back to the same en_US locale as the pLocaleName default.
  if (pLocale == null) {
	pLocale = new Locale("en", "US");
}


	// If the table is not found, each later utfNLS.get throws and the outer handler takes over.
	Hashtable utfNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", pLocale);

  JSPHelper jspHelper = new JSPHelper(request);
  String offerId  = jspHelper.getParameter("offerId");
  // request parameter escaped before it is written into the page
  String safeOfferId = offerId == null ? null : UIUtil.toJavaScript(offerId);
  // "N" means no error recorded yet. Each later failure writes here only while the value is still
  // "N", so the first failure wins. For example, if the account and RFQ lookups both fail, only
  // the account message appears.
  String errorMsg = "N";

        out.write(htmlData[26]);
        out.print(UIUtil.getCSSFile(pLocale));
        out.write(htmlData[27]);
        out.print(pLocaleName);
        out.write(htmlData[28]);
        // Validation messages pass through UIUtil.toJavaScript before they are printed; the plain
        // labels further down are printed as they come from the table.
        out.print(UIUtil.toJavaScript((String)utfNLS.get("msgMandatoryField")));
        out.write(htmlData[29]);
        out.print(UIUtil.toJavaScript((String)utfNLS.get("msgInvalidSize")));
        out.write(htmlData[30]);
        out.print(UIUtil.toJavaScript((String)utfNLS.get("msgInvalidSize200")));
        out.write(htmlData[31]);
        out.print(UIUtil.toJavaScript((String)utfNLS.get("msgInvalidSize254")));
        out.write(htmlData[32]);
        out.print(UIUtil.toJavaScript((String)utfNLS.get("msgInvalidSize32700")));
        out.write(htmlData[33]);
        out.print(UIUtil.toJavaScript((String)utfNLS.get("msgCannotBeContract")));
        out.write(htmlData[34]);
        out.print(UTFConstants.EC_UTF_ENDRESULT_CONTRACT.toString());
        out.write(htmlData[35]);
        out.print(sMemberId);
        out.write(htmlData[36]);
        out.print(pLanguage);
        out.write(htmlData[37]);
        // When the offerId parameter is absent this prints the text "null".
        out.print(safeOfferId);
        out.write(htmlData[38]);
        out.print(utfNLS.get("valuedelim"));
        out.write(htmlData[39]);
        out.print(utfNLS.get("rfqchangeattrib"));
        out.write(htmlData[40]);
        out.print(utfNLS.get("comments"));
        out.write(htmlData[41]);
        out.print(UTFConstants.EC_UTF_ENDRESULT_CONTRACT.toString());
        out.write(htmlData[42]);
        // Literal type names written one after another into the page.
        out.print("DATETIME");
        out.write(htmlData[43]);
        out.print("FLOAT");
        out.write(htmlData[44]);
        out.print("INTEGER");
        out.write(htmlData[45]);
        out.print("STRING");
        out.write(htmlData[46]);
        out.print("FREEFORM");
        out.write(htmlData[47]);
        out.print("BIGINT");
        out.write(htmlData[48]);
        out.print(UTFConstants.EC_OPERATOR_ENUMERATION.toString());
        out.write(htmlData[49]);
        out.print(UTFConstants.EC_OPERATOR_INCLUSIVE_RANGE.toString());
        out.write(htmlData[50]);
        out.print(UTFConstants.EC_OPERATOR_EXCLUSIVE_RANGE.toString());
        out.write(htmlData[51]);
         
String buyingOrgId="";

// A failed account lookup does not stop the page; buyingOrgId keeps its empty default.
try{
  EligibleAccountListDataBean accountList = new EligibleAccountListDataBean();
  DataBeanManager.activate(accountList, request);
  buyingOrgId = accountList.getAccountIdForLowestOrgEntity(); 
  if(buyingOrgId == null){
   buyingOrgId = "";
  }

}catch(Exception e){
 if (errorMsg.equals("N")){
  errorMsg = " Account - " + UIUtil.toJavaScript(e.toString());
 }
}
         
        out.write(htmlData[52]);

// use the manager bean to find or instantiate a RFQDataBean of name 'rfq'
    RFQDataBean rfq = null;
    boolean rfqCreated = false;
    // The bean is looked up and, if absent, created while holding the lock, so only one instance
    // is stored under "rfq" in page scope.
    synchronized(pageContext) {
		rfq = (RFQDataBean)pageContext.getAttribute("rfq", PageContext.PAGE_SCOPE);
		if (rfq == null) {
			rfqCreated = true;
			try {
					rfq = (RFQDataBean)Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQDataBean");
			} catch (Exception ex) {
				// The instantiation cause is dropped; only the class name appears in the message.
				throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.utf.beans.RFQDataBean");
			}
			pageContext.setAttribute("rfq", rfq, PageContext.PAGE_SCOPE);
		}
    }

    // a newly created bean gets the request properties and the RFQ id
    if (rfqCreated) {
        out.write(htmlData[53]);
              // Copies request parameters whose names match bean properties into the new bean.
              // rfqId is then set explicitly from offerId.
              JspRuntimeLibrary.introspect(pageContext.findAttribute("rfq"), request);
        out.write(htmlData[54]);
          JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("rfq"), "rfqId", offerId);
        out.write(htmlData[55]);
    }
        out.write(htmlData[56]);
                
        String rfqName;
        String shortDesc;
        String longDesc;
        String endResult;

        rfqName = "";
        shortDesc = "";
        longDesc = "";
        endResult = "";

          try{
                // Activation loads the RFQ named by rfqId. The name and descriptions are
                // HTML-escaped here and JavaScript-escaped again when printed below.
                DataBeanManager.activate(rfq, request);
                rfqName = UIUtil.toHTML(rfq.getName());
                try {
                // Descriptions are looked up for the numeric pLanguage. When no CommandContext was
                // present, that value is -1.
                shortDesc = UIUtil.toHTML(rfq.getDescription(new Integer(Integer.parseInt(pLanguage))).getShortDescription());
                }catch (ObjectNotFoundException onfeD) {
                  // description not found. leave it blank.
                  shortDesc = "";
                }
                try{
                  longDesc = UIUtil.toHTML(rfq.getDescription(new Integer(Integer.parseInt(pLanguage))).getLongDescription());
                }catch (ObjectNotFoundException onfeD) {
                  // description not found. leave it blank.
                  longDesc = "";
                }
                endResult = rfq.getEndResult().toString();

	        // Maps every end result other than the contract value to the order value. For example,
	        // an RFQ whose end result differs from EC_UTF_ENDRESULT_CONTRACT is shown as
	        // EC_UTF_ENDRESULT_ORDER.
	        if (endResult.equals(UTFConstants.EC_UTF_ENDRESULT_CONTRACT.toString())) {
    endResult = UTFConstants.EC_UTF_ENDRESULT_CONTRACT.toString();
}
	        else {
    endResult = UTFConstants.EC_UTF_ENDRESULT_ORDER.toString();
}
                }catch (ObjectNotFoundException onfe){
                 if (errorMsg.equals("N")){
                  errorMsg = " RFQ " + safeOfferId;
                 }
		}catch (Exception e){
                  if (errorMsg.equals("N")){
                  // Adds the escaped exception text to the RFQ id so the page can report the
                  // cause.
                  errorMsg = " RFQ " + safeOfferId + " - " + UIUtil.toJavaScript(e.toString());
                  }
		}
              
        out.write(htmlData[57]);
 out.print(UIUtil.toJavaScript(rfqName)); 
        out.write(htmlData[58]);
 out.print(UIUtil.toJavaScript(shortDesc));
        out.write(htmlData[59]);
 out.print(UIUtil.toJavaScript(longDesc)); 
        out.write(htmlData[60]);
 // endResult is already one of the two constant strings, or empty if the RFQ lookup failed.
 out.print(endResult); 
        out.write(htmlData[61]);
 out.print(buyingOrgId); 
        out.write(htmlData[62]);
 out.print(utfNLS.get("General")); 
        out.write(htmlData[63]);
 out.print(utfNLS.get("instructGeneral")); 
        out.write(htmlData[64]);
 out.print(utfNLS.get("rfqname")); 
        out.write(htmlData[65]);
 out.print(utfNLS.get("required")); 
        out.write(htmlData[66]);
 out.print(utfNLS.get("shortDescription")); 
        out.write(htmlData[67]);
 out.print(utfNLS.get("longDescription")); 
        out.write(htmlData[68]);
 out.print(utfNLS.get("contractororder")); 
        out.write(htmlData[69]);
 out.print(UTFConstants.EC_UTF_ENDRESULT_CONTRACT.toString());
        out.write(htmlData[70]);
 out.print(utfNLS.get("contract")); 
        out.write(htmlData[71]);
 out.print(UTFConstants.EC_UTF_ENDRESULT_ORDER.toString());
        out.write(htmlData[72]);
 out.print(utfNLS.get("order")); 
        out.write(htmlData[73]);
 out.print(utfNLS.get("businessFlowDesc")); 
        out.write(htmlData[74]);
 // errorMsg is printed into three separate blocks, which read it as the marker "N" or as a
 // message.
 out.print(errorMsg); 
        out.write(htmlData[75]);
 out.print(errorMsg); 
        out.write(htmlData[76]);
 out.print(utfNLS.get("msgDataAccessError")); 
        out.write(htmlData[77]);
 out.print(errorMsg); 
        out.write(htmlData[78]);
      
    } catch (Exception ex) {
      // Discards buffered output that has not been sent; anything already flushed stays with the
      // client.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // A Throwable that is not an Exception is wrapped, keeping only its message.
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    } finally {
        // Runs on every path, so the page context goes back to the factory even after an error.
        if (out != null) out.flush();
        if (factory != null) factory.releasePageContext(pageContext);
    }
  }

  private void setBooleanIgnoreException()
    {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    // Read from this servlet's configuration; an absent parameter leaves throwException at true.
    String checkTheAttribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (checkTheAttribute != null)
      {
      if ((checkTheAttribute.toLowerCase()).equals("true")) throwException = false;
      }
    }
  }
