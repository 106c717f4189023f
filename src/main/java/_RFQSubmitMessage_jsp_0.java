/*
 * Renders a summary of one RFQ for a notification: who posted it, their organization, its name,
 * its end result, its short description and its activation time. Fixed page text is read once from
 * a serialized resource into _jspx_html_data. It is printed by index between the dynamic parts.
 * _jspService works out the RFQ id, then creates and fills an RFQDataBean. It then reads member
 * and organization data through manage beans and prints labelled, locale-specific lines. Failures
 * outside the inner data-gathering block clear the buffered output and go to the page context's
 * error handling.
 */
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.member.helpers.OrgEntityManageBean;
import com.ibm.commerce.member.helpers.UserManageBean;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.RFQDataBean;
import com.ibm.commerce.utf.utils.UTFConstants;
import com.ibm.commerce.utf.utils.UTFToolsMessageHelper;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _RFQSubmitMessage_jsp_0 extends HttpJspBase {
 
 /**
  * Text chunks of the page, printed in index order by _jspService. The array must hold at least 17
  * entries, since indexes 0 through 16 are printed. It stays null until _jspx_init has run.
  */
 static char[][] _jspx_html_data = null;
 /**
  * Volatile, so a thread that reads true also sees the array assigned by _jspx_init. Two first
  * requests at the same moment may both load the resource, and each one assigns a complete array.
  */
 private static volatile boolean _jspx_inited = false;

 /**
  * Reads the whole chunk array in a single readObject call. Any failure, including a missing
  * resource that leaves the stream null, becomes a JasperException. That exception skips the line
  * that sets _jspx_inited, so the next request tries the load again.
  */
 public final void _jspx_init() throws JasperException {
   ObjectInputStream in = null;
   int pos = 0;
   try {
     InputStream is = getClass().getClassLoader().getResourceAsStream("_RFQSubmitMessage_jsp_0.dat");
     in = new ObjectInputStream(is);
      _jspx_html_data = (char[][]) in.readObject();
 } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
 } finally {
   if (in != null) try { in.close(); } catch (IOException ex) { }
 } 
 }

 public void _jspService(HttpServletRequest request, HttpServletResponse response)
 throws IOException, ServletException  {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out   = null;
    Object page = this;
    JspWriter _jspx_out = null;

 setBooleanIgnoreException();
 
 try {

    if (!_jspx_inited) {
       _jspx_init();
      _jspx_inited = true;
     }

 _jspxFactory = JspFactory.getDefaultFactory();
 // Cp1252 is declared first and replaced later by UTF-8. A later setContentType call only takes
 // effect while the response is still uncommitted.
 response.setContentType("text/html;charset=Cp1252");
 // Creates a page context with a session and an 8192-character autoflush buffer. The finally block
 // must release this same object.
 pageContext = _jspxFactory.getPageContext(this, request, response,
       "", true, 8192, true);
 application = pageContext.getServletContext();
 config  = pageContext.getServletConfig();
 session = pageContext.getSession();
 out = pageContext.getOut();
 _jspx_out = out;

  out.print(_jspx_html_data[0]);
  out.print(_jspx_html_data[1]);
  out.print(_jspx_html_data[2]);
  out.print(_jspx_html_data[3]);
 
//------------------------------------------------------------------
//grab some data from the request object
//------------------------------------------------------------------
  CommandContext cmdcont = (CommandContext) request.getAttribute("CommandContext");
  Integer langId = cmdcont.getLanguageId();
	Locale myLocale = cmdcont.getLocale();
	
	// Parameters used for the resource bundle lookup
	final String bundleName = "com/ibm/commerce/tools/utf/properties/utfNLS";
	final String[] inserts = null;
	
  // The rfq_id request parameter takes priority. When it is missing or empty (for example,
  // ?rfq_id= with no value), the request attribute of the same name is used instead.
  String rfqId = request.getParameter("rfq_id");
  if (rfqId==null || rfqId.equals("")) {
  rfqId = (String) request.getAttribute("rfq_id");
  } 
 out.print(_jspx_html_data[4]);
 //=========================================================
 // Set up the RFQDataBean object
// =========================================================
        RFQDataBean rfqdb = null;
        // set when the bean is created on this request, so its properties still need to be filled
        boolean _jspx_specialrfqdb = false;
        // Lookup and creation run under the page context lock, so only one bean is stored under
        // rfqdb. _jspx_specialrfqdb records that this request created the bean.
        synchronized (pageContext) {
         rfqdb = (RFQDataBean) pageContext.getAttribute("rfqdb", PageContext.PAGE_SCOPE);
         if (rfqdb == null ){
           _jspx_specialrfqdb = true;
           try {
             rfqdb = (RFQDataBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQDataBean");
           } catch (Exception ex) {
             throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.utf.beans.RFQDataBean");
           }
          pageContext.setAttribute("rfqdb", rfqdb, PageContext.PAGE_SCOPE);
 		}
		}
        // Only a newly created bean gets request parameters copied in and then rfqId. A bean
        // already in page scope keeps its existing properties.
        if (_jspx_specialrfqdb) {
 out.print(_jspx_html_data[5]);
      // Copies request parameters onto bean properties with matching names. rfqId is set after
      // this, so the resolved id wins over anything introspection assigned to that property.
      JspRuntimeLibrary.introspect(pageContext.findAttribute("rfqdb"), request );
 out.print(_jspx_html_data[6]);
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("rfqdb"), "rfqId", rfqId);
 out.print(_jspx_html_data[7]);
        }
		
 out.print(_jspx_html_data[8]);
 // Loads the RFQ for the id set above. getName and the getters below read the data this call
 // fetched.
 rfqdb.populate();
		
		String rfqTitle = rfqdb.getName();
 out.print(_jspx_html_data[9]);
 Integer buyer_assessment = null;
	
	String m_firstName = "";
	String m_orgEntityDisplayName = "";
	String description = "";
	String accessTime = "";
	Object eArg = null;
	
	// Everything in this block is best effort. Any exception is swallowed, and any value not yet
	// assigned keeps its default: empty strings and a null assessment.
	try {
		
			buyer_assessment = rfqdb.getEndResultInEJBType();
			
			DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, myLocale);
			DateFormat timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, myLocale);
			Timestamp accOfferTS = rfqdb.getActivateTimeInEJBType();
			
			if (accOfferTS != null){
				// Formats as short date, a space, then short time, both in the request locale. It
				// stays empty when the RFQ has no activation timestamp.
				accessTime = new StringBuffer().append(dateFormatter.format(accOfferTS)).append(" ").append(timeFormatter.format(accOfferTS)).toString();
			}
			
			
			String productSupplierId = rfqdb.getMemberId();
			UserManageBean umb_ecadmin =null;
			
			//get the member information for the user who posted the negotiation
			umb_ecadmin = new UserManageBean();
			// The RFQ's member id keys the user lookup. refreshCopyHelper loads the user's
			// attributes before displayName is read.
			umb_ecadmin.setInitKey(productSupplierId);
			umb_ecadmin.refreshCopyHelper();
			m_firstName = umb_ecadmin.getAttribute("displayName");
			
			Long[] m_ancestors = umb_ecadmin.getAncestors();
			OrgEntityManageBean orgEntityManageBean = null;
			// The first ancestor id is treated as the member's organization. With no ancestors,
			// the organization name stays empty.
			if (m_ancestors != null) {
				orgEntityManageBean = new OrgEntityManageBean();
				orgEntityManageBean.setInitKey(m_ancestors[0].toString());
				orgEntityManageBean.refreshCopyHelper();
				m_orgEntityDisplayName = orgEntityManageBean.getAttribute("displayName");
			}
			
			
			// owner description
			description = rfqdb.getDescription(langId).getShortDescription();
		} catch ( Exception e ){
		
		} 
		
		// Switches the declared charset to UTF-8 for the localized lines printed below.
		response.setContentType("text/html;charset=UTF-8");
		
		// Builds the end-result label, a colon and a space, then either the contract message or
		// the order message. Contract is chosen when the assessment equals the contract constant;
		// every other value gets order.
		StringBuffer resultBuffy = new StringBuffer().append( UTFToolsMessageHelper.getUserMessage("rfqEndResult", bundleName, inserts, myLocale) );
		resultBuffy.append(": ");
		
		if( buyer_assessment.equals(UTFConstants.EC_UTF_ENDRESULT_CONTRACT) ) {
			resultBuffy.append(UTFToolsMessageHelper.getUserMessage("contract", bundleName, inserts, myLocale));
		}else {
			resultBuffy.append(UTFToolsMessageHelper.getUserMessage("order", bundleName, inserts, myLocale));
		}
		
		
  out.print(_jspx_html_data[10]);
  // Values from the beans pass through UIUtil.toHTML before printing. Labels come from the utfNLS
  // bundle in myLocale.
  out.print(UTFToolsMessageHelper.getUserMessage("rfqBuyer", bundleName, inserts, myLocale) + ": " + UIUtil.toHTML(m_firstName));
  out.print(_jspx_html_data[11]);
  out.print(UTFToolsMessageHelper.getUserMessage("rfqBuyerOrg", bundleName, inserts, myLocale) + ": " + UIUtil.toHTML(m_orgEntityDisplayName));
  out.print(_jspx_html_data[12]);
  out.print(UTFToolsMessageHelper.getUserMessage("rfqName", bundleName, inserts, myLocale) + ": " + UIUtil.toHTML(rfqTitle));
  out.print(_jspx_html_data[13]);
  out.print(resultBuffy.toString());
  out.print(_jspx_html_data[14]);
  out.print(UTFToolsMessageHelper.getUserMessage("rfqShortDesc", bundleName, inserts, myLocale) + ": " + UIUtil.toHTML(description));
  out.print(_jspx_html_data[15]);
  // accessTime is printed exactly as the two formatters built it.
  out.print(UTFToolsMessageHelper.getUserMessage("rfqSubmissionDate", bundleName, inserts, myLocale) + ": " + accessTime);
 out.print(_jspx_html_data[16]);
 } catch( Exception ex ) {
      // Discards whatever is still buffered so error handling starts with an empty body. Output
      // already flushed to the client cannot be taken back.
      if( _jspx_out!=null && _jspx_out.getBufferSize()!=0 ) _jspx_out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException( ex );
 } catch( Throwable t ) {
      if( _jspx_out!=null && _jspx_out.getBufferSize()!=0 ) _jspx_out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // A throwable that is not an Exception is rewrapped, keeping only its message. Its type and
      // stack trace are not passed on.
      pageContext.handlePageException( new Exception( t.getMessage() ) );
 } finally {
     // Runs on both success and failure. It flushes the remaining output and returns the page
     // context to the factory.
     if (out != null) out.flush();
       if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
 }
 }

  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once per class. A value of true in any
   * letter case clears _jspx_ie; any other value leaves it true.
   */
  private void setBooleanIgnoreException() {
    if (_jspx_ie_chk) return;
    _jspx_ie_chk=true;
    String ieStr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

    if (ieStr!=null) {
         if (ieStr.toLowerCase().equals("true"))
            _jspx_ie=false;
    }
  }

  /**
   * Set on the first call to setBooleanIgnoreException, so later requests skip the config lookup.
   */
  private static boolean _jspx_ie_chk=false;

  /**
   * Starts as true and becomes false only through that init parameter.
   */
  private static boolean _jspx_ie=true;
}
