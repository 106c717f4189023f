/*
 * Renders an HTML page listing returns, either every return of one customer or the returns that
 * match search criteria taken from the request. On the first request, static text chunks are
 * loaded from a serialized class-path resource into a shared array. Each request then writes those
 * chunks in a fixed order, with script values, a control panel and one table row per return placed
 * between them. Paging follows the startindex and listsize parameters, and the store type decides
 * whether a contract column is shown. Errors while building the data are shown through
 * ExceptionHandler; other failures go to the page's exception handling.
 */
package tools.r_00025turns;

import com.ibm.commerce.base.objects.WCSStringConverter;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.beans.StoreDataBean;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.contract.beans.ContractDataBean;
import com.ibm.commerce.contract.objects.ContractAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.ordermanagement.beans.RMAListDataBean;
import com.ibm.commerce.ordermanagement.objects.RMAAccessBean;
import com.ibm.commerce.price.beans.FormattedMonetaryAmountDataBean;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.price.utils.MonetaryAmountDataBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.optools.returns.beans.CSRReturnSearchDataBean;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.UserRegistrationDataBean;
import com.ibm.commerce.utils.TimestampHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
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
 * The JSP runtime calls _jspService for each request. Every field that holds state is static, so
 * all instances of this class share the loaded text and the exception flag.
 */
public class _ReturnList_jsp_0 extends HttpJspBase {


    /**
     * Text chunks indexed 0 to 102, filled once by _jspx_init. _jspService prints them by
     * position, so their order must match the print sequence exactly.
     */
    static char[][]  _jspx_html_data = null;
    static final String fHeader = "";
    public _ReturnList_jsp_0() {
    }

    /**
     * Volatile so that threads see the flag once the text array has been stored.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Reads one serialized char[][] from a resource next to this class. Any failure becomes a
     * JasperException, including a missing resource, where the null stream makes the
     * ObjectInputStream constructor throw. The stream is closed in finally, and errors on close
     * are ignored.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        try {
            // The resource is resolved through this class's loader, so it must sit on the same
            // class path under this package path.
            InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnList_jsp_0.dat");
            in = new ObjectInputStream(is);
            // Replaces the shared array wholesale. Concurrent first requests may each load it, and
            // the last assignment wins.
            _jspx_html_data = (char[][]) in.readObject();
        } catch (Exception ex) {
            // The cause is not attached, so only this message reaches the caller.
            throw new JasperException("Unable to open data file");
        } finally {
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException ex) {
                }
            }
        }
    }

    /**
     * Writes the whole page for one request. The inner try covers data lookup and table rendering.
     * The outer try covers setup and any throwable, and the finally always flushes and releases
     * the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {


        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;

	// Runs before page setup, so the init-parameter check happens even when the page later fails.
	setBooleanIgnoreException();

	try {
            // The flag is set only after _jspx_init returns normally, so a failed load is retried
            // on the next request instead of leaving an empty array in place.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            (response).setContentType("text/html;charset=Cp1252");
            // Requests no session, an 8192-character output buffer and auto-flush.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            out = pageContext.getOut();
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
            out.print(_jspx_html_data[14]);
            out.print(_jspx_html_data[15]);
            out.print(_jspx_html_data[16]);
            out.print(_jspx_html_data[17]);
            out.print(_jspx_html_data[18]);
            out.print(_jspx_html_data[19]);
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);
            out.print(_jspx_html_data[22]);
            (response).setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[23]);
            response.setHeader("Pragma","No-cache");
            out.print(_jspx_html_data[24]);
            // An expires date of 0, together with the no-cache headers, disables caching.
	        response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[25]);
	        response.setHeader("Cache-Control","no-cache");
            out.print(_jspx_html_data[26]);
            out.print(_jspx_html_data[27]);
            out.print(_jspx_html_data[28]);
            out.print(_jspx_html_data[29]);
            out.print(_jspx_html_data[30]);
            out.print(_jspx_html_data[31]);
            out.print(CurrencyFormatGenerator.getJSObjects());
            out.print(_jspx_html_data[32]);
            out.print(_jspx_html_data[33]);
 	// Any exception from here to the end of the table, such as a missing paging parameter or a
 	// failed bean activation, is handed to ExceptionHandler. Chunk 102 is still printed
 	// afterwards.
 	try {
// get common beans
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
// The CommandContext must already be stored as a request attribute. If it is missing, this call
// throws and the inner catch reports the error.
Locale locale = cmdContext.getLocale();

// ResourceDirectory
Hashtable resourceRB     = (Hashtable) ResourceDirectory.lookup("returns.ReturnsNLS", locale);

// All later request parameters are read through this helper.
JSPHelper jhelper = new JSPHelper(request);

String sLanguageId = (cmdContext.getLanguageId()).toString();

// get store type
StoreDataBean sdb = new StoreDataBean();
sdb.setStoreId((cmdContext.getStoreId()).toString());
DataBeanManager.activate(sdb, request);
// A null store type counts as non-B2B. Only the exact value "B2B" enables the contract search
// field, the contract column and the B2B list layout.
boolean isB2BStore = (((StoreAccessBean)sdb).getStoreType() == null ? false : ((StoreAccessBean)sdb).getStoreType().equals("B2B"));
 
            out.print(_jspx_html_data[34]);
// Get resource bundle
Hashtable contractRB = (Hashtable) ResourceDirectory.lookup("returns.contractRBCopy", locale);
// Holds the rows to show. Elements are later cast to RMAAccessBean.
Object[] rmaEnum = null;
Hashtable vendorRB = (Hashtable)ResourceDirectory.lookup("inventory.VendorPurchaseNLS", locale);

// get search parameters
String customerId = jhelper.getParameter("customerId");
// A missing customerId becomes "" so the branch test below works. Empty means search mode, and
// anything else means the list for that customer.
if ( customerId == null ) {
    customerId = "";
}
String searchReturnId = jhelper.getParameter("searchReturnNumber");
String searchOrderId = jhelper.getParameter("searchOrderNumber");
String searchCustomerLogonId = jhelper.getParameter("searchCustomerLogon");
String searchReturnStatus = jhelper.getParameter("searchReturnStatus");
String memberId = jhelper.getParameter("memberIdForCustomerInCSAContext");
// Normalized to "" because the value is written into script values further down.
if ( memberId == null ) {
    memberId = "";
}

// For non-B2B stores the contract criterion stays empty.
String searchContractName = "";
if ( isB2BStore )
{
    searchContractName = jhelper.getParameter("searchContractName");
}

String orderby = jhelper.getParameter("orderby");

// Get paging parameters.
int startindex = Integer.parseInt(jhelper.getParameter("startindex"));
int pageSize = Integer.parseInt(jhelper.getParameter("listsize"));
int listStart = 0;
int listEnd = 0;
int totalSize = 0;

// With a customer, the bean returns that customer's full list and the page is cut out here. For
// example, 23 returns, startindex 20 and listsize 10 give listEnd 30, which is clamped to 23, so
// rows 20 to 22 are shown.
if ( ! customerId.equals("") ) {
    // member specific RMA 
    RMAListDataBean rmaList = new RMAListDataBean();
    rmaList.setMemberId ( customerId );
    rmaList.setStoreId((cmdContext.getStoreId()).toString());
    DataBeanManager.activate(rmaList, request);
    rmaEnum = rmaList.getRMAList();
    // No lower-bound check is made, so startindex must lie within the list for the loop to index
    // safely.
    listStart = startindex;
    listEnd = startindex + pageSize;
    if ( listEnd > rmaEnum.length )
        listEnd = rmaEnum.length;
    totalSize = rmaEnum.length;
} else {
    // search returns by the given criteria
    CSRReturnSearchDataBean csrrsdb = new CSRReturnSearchDataBean();
    csrrsdb.setCommandContext(cmdContext);
    csrrsdb.setReturnId(searchReturnId);
    csrrsdb.setOrderId(searchOrderId);
    csrrsdb.setCustomerLogonId(searchCustomerLogonId);
    csrrsdb.setReturnStatus(searchReturnStatus);
    csrrsdb.setContractName(searchContractName);
    // Here paging is done by the search bean. It receives the start index and page size and
    // returns only that page together with the overall total.
    csrrsdb.setStartIndex(new Integer(startindex));
    csrrsdb.setMaxLength(new Integer(pageSize));
    DataBeanManager.activate(csrrsdb, request);   
    // The subset already is the page, so the loop runs over all of it from index 0.
    rmaEnum = csrrsdb.getReturnList().getSubset().toArray();
    listStart = 0;
    listEnd = rmaEnum.length;
    totalSize = csrrsdb.getReturnList().getTotalSize();
}


//
// Set up paging attributes.
//
int totalLessOne = totalSize;
// With no returns the value stays 0, so lastPage is 0. A listsize of zero makes the division below
// throw, and the inner catch reports it.
if ( totalLessOne > 0 )
    totalLessOne--;
int lastPage = totalLessOne / pageSize;

 
            out.print(_jspx_html_data[35]);
            out.print(UIUtil.getCSSFile(locale));
            out.print(_jspx_html_data[36]);
            // Values placed in script contexts pass through toJavaScript, and text placed in
            // markup passes through toHTML, matching where each lands in the surrounding chunks.
            out.print( UIUtil.toJavaScript((String)resourceRB.get("returnSummaryTitle")));
            out.print(_jspx_html_data[37]);
            out.print( UIUtil.toJavaScript((String)resourceRB.get("returnSummaryTitle")));
            out.print(_jspx_html_data[38]);
            out.print( UIUtil.toJavaScript(memberId));
            out.print(_jspx_html_data[39]);
            out.print(UIUtil.toHTML((String)resourceRB.get("invalidSelectionForEdit")));
            out.print(_jspx_html_data[40]);
            out.print( UIUtil.toJavaScript((String)resourceRB.get("editReturnNotebookTitle")));
            out.print(_jspx_html_data[41]);
            out.print( UIUtil.toJavaScript(memberId));
            out.print(_jspx_html_data[42]);
            out.print(isB2BStore);
            out.print(_jspx_html_data[43]);
            out.print( UIUtil.toJavaScript(customerId));
            out.print(_jspx_html_data[44]);
            out.print( UIUtil.toJavaScript(memberId));
            out.print(_jspx_html_data[45]);
            out.print( UIUtil.toJavaScript(searchReturnId));
            out.print(_jspx_html_data[46]);
            out.print( UIUtil.toJavaScript(searchOrderId));
            out.print(_jspx_html_data[47]);
            out.print( UIUtil.toJavaScript(searchCustomerLogonId));
            out.print(_jspx_html_data[48]);
            out.print(isB2BStore);
            out.print(_jspx_html_data[49]);
            out.print( UIUtil.toJavaScript(searchContractName));
            out.print(_jspx_html_data[50]);
            out.print( UIUtil.toJavaScript(searchReturnStatus));
            out.print(_jspx_html_data[51]);
            out.print( UIUtil.toJavaScript((String) vendorRB.get("ReturnedProductsListScreenTitle")));
            out.print(_jspx_html_data[52]);
            out.print( UIUtil.toJavaScript((String)resourceRB.get("approveReturnTitle")));
            out.print(_jspx_html_data[53]);
            // Uses the raw parameter rather than the normalized customerId, so a missing parameter
            // is passed as null here.
            out.print( UIUtil.toJavaScript(jhelper.getParameter("customerId")) );
            out.print(_jspx_html_data[54]);
            out.print( UIUtil.toJavaScript((String)contractRB.get("summaryBCT")));
            out.print(_jspx_html_data[55]);
            out.print( UIUtil.toJavaScript(memberId));
            out.print(_jspx_html_data[56]);
            out.print( UIUtil.toJavaScript((String)resourceRB.get("returnSearchTitle")));
            out.print(_jspx_html_data[57]);
            out.print(UIUtil.toJavaScript(customerId));
            out.print(_jspx_html_data[58]);
            out.print( UIUtil.toJavaScript((String)resourceRB.get("returnSearchTitle")));
            out.print(_jspx_html_data[59]);
            out.print( UIUtil.toJavaScript(memberId));
            out.print(_jspx_html_data[60]);
            out.print(UIUtil.toHTML((String)resourceRB.get("invalidSelectionForCancel")));
            out.print(_jspx_html_data[61]);
            out.print(UIUtil.toHTML((String)resourceRB.get("refundStatusNotPendingMsg")));
            out.print(_jspx_html_data[62]);
            out.print(UIUtil.toHTML((String)resourceRB.get("returnListTitle")));
            out.print(_jspx_html_data[63]);
// directory summary table
String directoryKey = "";
// The key selects the B2B or B2C list definition for the control panel, so it must agree with the
// columns written below.
if ( isB2BStore ) {
    directoryKey = "returns.returnListB2B";
} else {
    directoryKey = "returns.returnListB2C";
}
 
            out.print(_jspx_html_data[64]);
            // The control panel receives the last page index and total count computed above.
            out.print(comm.addControlPanel(directoryKey, lastPage, totalSize, locale));
            out.print(_jspx_html_data[65]);
            out.print(comm.startDlistTable(UIUtil.toHTML((String)resourceRB.get("returnListTableSummary"))));
            out.print(_jspx_html_data[66]);
            out.print( comm.startDlistRowHeading() );
            out.print(_jspx_html_data[67]);
            out.print( comm.addDlistCheckHeading() );
            out.print(_jspx_html_data[68]);
            out.print( comm.addDlistColumnHeading((String)resourceRB.get("returnNumberHeading"), null, false, null) ); 
            out.print(_jspx_html_data[69]);
            // The contract heading appears only for B2B stores, matching the contract cell emitted
            // per row. Both tests must stay in step or the columns shift.
            if ( isB2BStore )
            {
            out.print(_jspx_html_data[70]);
            out.print( comm.addDlistColumnHeading((String)resourceRB.get("contractNameHeading"), null, false, null) ); 
            out.print(_jspx_html_data[71]);
            }
            out.print(_jspx_html_data[72]);
            out.print( comm.addDlistColumnHeading((String)resourceRB.get("customerLogonIDHeading"), null, false, null) ); 
            out.print(_jspx_html_data[73]);
            out.print( comm.addDlistColumnHeading((String)resourceRB.get("refundStatusHeading"), null, false, null) ); 
            out.print(_jspx_html_data[74]);
            out.print( comm.addDlistColumnHeading((String)resourceRB.get("lastUpdateHeading"), null, false, null) ); 
            out.print(_jspx_html_data[75]);
            out.print( comm.addDlistColumnHeading((String)resourceRB.get("totalHeading"), null, false, null) ); 
            out.print(_jspx_html_data[76]);
            out.print( comm.endDlistRow() );
            out.print(_jspx_html_data[77]);


      // In customer mode, i runs over the sliced range of the full list. In search mode it runs
      // from 0 over the returned page.
      for (int i=listStart; i < listEnd; i++) 
      {
         RMAAccessBean rmaBean = (RMAAccessBean) rmaEnum[i];
            String status = rmaBean.getStatus();
            String rmaStatus = status; 
            // Maps known status codes to localized labels. Any other code is shown unchanged. The
            // original code is kept in status because it is also written into the page.
            if (rmaStatus.equals(new String("PND"))) 
            {
               rmaStatus = (String) resourceRB.get("refundStatusPending");
            } 
            else if (rmaStatus.equals(new String("APP"))) 
            {
               rmaStatus = (String) resourceRB.get("refundStatusApproved");
            } 
            else if (rmaStatus.equals(new String("PRC")))
            {
               rmaStatus = (String) resourceRB.get("refundStatusInProcess");
            } 
            else if (rmaStatus.equals(new String("CLO"))) 
            {
               rmaStatus = (String) resourceRB.get("refundStatusClosed");
            } 
            else if (rmaStatus.equals(new String("CAN"))) 
            {
               rmaStatus = (String) resourceRB.get("refundStatusCancelled");
            } 
            else if (rmaStatus.equals(new String("EDT")))
            {
               rmaStatus = (String) resourceRB.get("orderStatusBeingEdited");
            } 

            String rmaLastUpdate = "";
            String lastUpdate = rmaBean.getLastUpdate();
            // A null last-update time shows the localized "not available" text instead of a date.
            if ( lastUpdate != null )
            {
                java.sql.Timestamp ts = WCSStringConverter.StringToTimestamp( lastUpdate );
                rmaLastUpdate = UIUtil.toHTML( TimestampHelper.getDateFromTimestamp(ts, locale) );
            }
            else
            {
                rmaLastUpdate = UIUtil.toHTML( (String)resourceRB.get("refundUpdateNotAvailable") );
            }
            
            // get the currency
            String currency = rmaBean.getCurrency();
            // A return without its own currency falls back to the store currency, which is used
            // both for formatting and for the code shown in parentheses.
            if ( (currency == null) || (currency.equals("")) ) {
                currency = ((StoreAccessBean)sdb).getCurrency();
            }

            // format the total price
            String totalPriceStr = "";
            String totalPrice = rmaBean.getTotalCredit();
            // A null or empty total shows the localized "unknown" text instead of an amount.
            if ( (totalPrice != null) && (!totalPrice.equals("")) ) {
                MonetaryAmount mAmt = new MonetaryAmount(
                                            rmaBean.getTotalCreditInEJBType(),
                                            currency );
                MonetaryAmountDataBean mDB = new FormattedMonetaryAmountDataBean( 
                                                          mAmt, 
                                                          sdb, 
                                                          cmdContext.getLanguageId() );
                boolean isNegative = false;
                if ( (totalPrice != null) && (!totalPrice.equals("")) ) {
                    // The sign is taken from the raw credit string and prepended to the formatted
                    // value. For example, a total of "-12.50" in USD becomes "-" followed by the
                    // formatted amount and " (USD)".
                    if ( totalPrice.startsWith("-") )
                        isNegative = true;
                }

                if ( isNegative ) {
                    totalPriceStr = "-" + (mDB.getPrimaryFormattedPrice()).getFormattedValue().toString() + " (" + currency + ")";
                } else {
                    totalPriceStr = (mDB.getPrimaryFormattedPrice()).getFormattedValue().toString() + " (" + currency + ")";
                }
            } else {
                totalPriceStr = UIUtil.toHTML((String)resourceRB.get("totalCreditUnknown"));
            }

            // get logon ID
            String rmaMemberId = rmaBean.getMemberId();
            // Each row activates one user bean to turn the return's member id into a logon id, so
            // one lookup is made per row.
            UserRegistrationDataBean urdb = new UserRegistrationDataBean();
            urdb.setUserId( rmaMemberId );
            String userName = "";
            DataBeanManager.activate(urdb, request);
            userName = urdb.getLogonId();
            
            String rmaContractName = "";
            String tradingId = rmaBean.getTradingId();
            // The contract is looked up only when the return has a trading id. Otherwise the
            // contract cell stays empty. The extra chunks carry this return's id and trading id.
            if ( (tradingId != null) && (!tradingId.equals("")) )
            {
                ContractDataBean cab = new ContractDataBean();
                cab.setInitKey_referenceNumber( tradingId );
                DataBeanManager.activate(cab, request);
                rmaContractName = cab.getName();
                
                            out.print(_jspx_html_data[78]);
                            out.print(_jspx_html_data[79]);
                            out.print( rmaBean.getRmaId());
                            out.print(_jspx_html_data[80]);
                            out.print( tradingId);
                            out.print(_jspx_html_data[81]);
                
            }

            
            out.print(_jspx_html_data[82]);
            // Row styles alternate between 1 and 2 by loop index.
            out.print( comm.startDlistRow(i%2+1) );
            out.print(_jspx_html_data[83]);
            // The checkbox value is the return id, and each change calls parent.setChecked().
            out.print( comm.addDlistCheck(rmaBean.getRmaId(), "parent.setChecked()")); 
            out.print(_jspx_html_data[84]);
            
            // The return-number cell links to openSummaryLink with the return id as its argument.
            out.print( comm.addDlistColumn(rmaBean.getRmaId(), new StringBuffer().append("javascript:openSummaryLink(").append(rmaBean.getRmaId()).append(")").toString()) );
            out.print(_jspx_html_data[85]);
                        if ( isB2BStore )
            {
            out.print(_jspx_html_data[86]);
            out.print( comm.addDlistColumn(rmaContractName, "none") );
            out.print(_jspx_html_data[87]);
            }
            out.print(_jspx_html_data[88]);
            out.print( comm.addDlistColumn(userName, "none")); 
            out.print(_jspx_html_data[89]);
            // The member id, the raw status code and the return id are written between chunks next
            // to the logon and status cells.
            out.print(rmaMemberId);
            out.print(_jspx_html_data[90]);
            out.print(rmaBean.getRmaId());
            out.print(_jspx_html_data[91]);
            out.print( comm.addDlistColumn(rmaStatus, "none")); 
            out.print(_jspx_html_data[92]);
            out.print(status);
            out.print(_jspx_html_data[93]);
            out.print( rmaBean.getRmaId() );
            out.print(_jspx_html_data[94]);
            out.print( comm.addDlistColumn(rmaLastUpdate, "none")); 
            out.print(_jspx_html_data[95]);
            // The total is wrapped in a right-aligned, 8pt block so that amounts line up in the
            // column.
            out.print( comm.addDlistColumn("<DIV style=\"text-align: right; font-size : 8pt\">" + totalPriceStr + "</DIV>", "none") );
            out.print(_jspx_html_data[96]);
            out.print( comm.endDlistRow() );
            out.print(_jspx_html_data[97]);
      }
      
            out.print(_jspx_html_data[98]);
            out.print( comm.endDlistTable() );
            out.print(_jspx_html_data[99]);
      // When nothing is found, the message depends on mode: one text for a customer's list,
      // another for search criteria.
      if ( totalSize < 1 )
      {
          if ( ( customerId != null ) && ( !customerId.equals( "" ) ) )
          {
              out.println( UIUtil.toHTML((String)resourceRB.get("noReturnUnderCustomer")));
          }
          else
          {
              out.println( UIUtil.toHTML((String)resourceRB.get("noReturnUnderConditions")));
          }
          
      }
      
            out.print(_jspx_html_data[100]);
            // The total count is written out between the final chunks.
            out.print(totalSize);
            out.print(_jspx_html_data[101]);
 	} catch (Exception ex) {
		ExceptionHandler.displayJspException(request, response, ex); 
	}
            out.print(_jspx_html_data[102]);
        } catch( Exception _ex ) {
            // Output that is still buffered is discarded so the error page is not mixed with
            // partial output.
            if( out != null && out.getBufferSize() != 0 ) {
                out.clearBuffer();
            }
            // Without a page context there is nothing to forward to, so the error is rethrown as a
            // ServletException.
            if (pageContext == null) throw new ServletException(_ex);
            pageContext.handlePageException(_ex);
        } catch( Throwable _ex ) {
            if( out != null && out.getBufferSize() != 0 ) {
                out.clearBuffer();
            }
            if (pageContext == null) throw new ServletException(_ex);
            // Non-Exception throwables are wrapped in a new Exception that keeps only the message,
            // not the cause.
            pageContext.handlePageException(new Exception(_ex.getMessage()));
        } finally {
          // Flushes whatever remains, including the error output written above.
          if( out != null ) {
              out.flush();
          }
          // The page context is released only when a factory was obtained, that is, once setup got
          // that far.
          if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Reads the init parameter jsp.repeatTag.ignoreException once per class. throwException ends
     * up false only for a case-insensitive "true" and stays true when the parameter is absent or
     * has any other value.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException  = true;
        String ignoreString = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if( ignoreString == null || !(ignoreString.toLowerCase().equals("true")) ) 
            throwException = true;
            else
            throwException = false;
    }
    /**
     * Static, so the first instance to run the check settles it for every instance.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException =true;
}
