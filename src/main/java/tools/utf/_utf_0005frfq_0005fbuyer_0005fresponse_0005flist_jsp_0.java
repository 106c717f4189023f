/*
 * Renders a buyer's paged list of responses to one RFQ by interleaving fixed markup chunks with
 * dynamic values. The chunks come from a serialized char[][] resource that _jspService has
 * _jspx_init load on the first request. Each request then sets no-cache headers and gets the
 * page-scoped rfq and rfqResponse beans, seeding both from rfq_id. It activates them and prints
 * one row per response in the window from startindex to startindex+listsize, with a localized
 * state and create time. escapeJavaScript encodes request values that go into script strings, and
 * setBooleanIgnoreException reads an init parameter once per class.
 */
package tools.utf;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.rfq.beans.RFQResponseDataBean;
import com.ibm.commerce.rfq.helpers.RFQSortingAttribute;
import com.ibm.commerce.rfq.utils.RFQConstants;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.DateFormat;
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
 * Each request enters through _jspService; the markup array, the init flag and the two exception
 * flags are static, so all requests share them.
 */
public class _utf_0005frfq_0005fbuyer_0005fresponse_0005flist_jsp_0
 extends HttpJspBase {


  static final String fHeader = ""
;

  /**
   * Becomes true only after _jspx_init returns, so a failed load is retried on the next request
   * instead of leaving the array null for good.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads the whole markup table through the class loader in one readObject call. Any failure is
   * rethrown as a JasperException with a fixed message, and _jspService's outer catch handles it.
   * Failures include a missing resource (a null stream makes the ObjectInputStream constructor
   * throw) or an object that is not a char[][].
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int count = 0;
    try {
      InputStream is=
          this.getClass().getClassLoader().getResourceAsStream(
              "tools/utf/_utf_0005frfq_0005fbuyer_0005fresponse_0005flist_jsp_0.dat");
      in=new ObjectInputStream(is);
      _jspx_html_data=(char[][])in.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    }
    finally 
    {
      // The array is already read when the stream closes, so an IOException from close is ignored.
      if (in!=null) 
      {
        try 
        {
          in.close();
        }
        catch (IOException ioe) 
        {
        }
      }
    }
  }

  /**
   * Entries are printed by index in page order; _jspService prints indices 0 through 79, so the
   * resource must hold at least 80 entries or a request fails with ArrayIndexOutOfBoundsException.
   */
  static char _jspx_html_data[][] = null;

  public void _jspService(HttpServletRequest request, 
                          HttpServletResponse response)
         throws IOException, ServletException {
    JspFactory  _jspFactory = null;
    PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    Object         _jspx_page_autoFlush = null;
    String  pageName = "";
    String  pageCharset = "Cp1252";
    String contentTypeString = "text/html;charset=" + pageCharset;

// This runs before the try block, so anything it throws bypasses the page exception handling
// below.
setBooleanIgnoreException();


    try {
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspFactory = JspFactory.getDefaultFactory();
      response.setContentType(contentTypeString);
      // The arguments request no session, an 8192-character buffer and autoflush.
      pageContext = _jspFactory.getPageContext(this, request, response,
      pageName, false, 8192, true);
      application = pageContext.getServletContext();
      config  = pageContext.getServletConfig();
      out=pageContext.getOut();
      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
      out.print(_jspx_html_data[5]);
      out.print(_jspx_html_data[6]);
// The page is re-declared as UTF-8 after the first seven chunks; a content type change only takes
// effect while the response is still uncommitted.
contentTypeString = "text/html;charset=UTF-8";
      response.setContentType(contentTypeString);
      out.print(_jspx_html_data[7]);
{
{
{
            // Together with the Expires and Cache-Control headers below, this asks browsers and
            // proxies not to cache the list, so a reload shows current response states.
            response.setHeader("Pragma", "No-cache");
          }
        }
      }
      out.print(_jspx_html_data[8]);
      {
{
{
            response.setDateHeader("Expires", 0);
          }
        }
      }
      out.print(_jspx_html_data[9]);
      {
{
{
            response.setHeader("Cache-Control", "no-cache");
          }
        }
      }
      out.print(_jspx_html_data[10]);
      // ******************************************************************
    // Wrap all beans with the page scope
    //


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
// Page scope starts empty for each request, so the lookup normally misses and a new bean is
// instantiated. The synchronized check-then-create keeps one instance per page context.
com.ibm.commerce.utf.beans.RFQDataBean rfq = null;
      boolean rfqCreated = false;
      synchronized (pageContext) {
        rfq = (com.ibm.commerce.utf.beans.RFQDataBean)pageContext.getAttribute("rfq", PageContext.PAGE_SCOPE);
        if (rfq == null){
          rfqCreated = true;
          try {
              rfq = (com.ibm.commerce.utf.beans.RFQDataBean)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQDataBean");
            } catch (Exception ex) {
              throw new ServletException (" Cannot create bean of class " + "com.ibm.commerce.utf.beans.RFQDataBean");
            }
          pageContext.setAttribute("rfq", rfq, PageContext.PAGE_SCOPE);
        }
      }
      // properties are only set on a freshly created bean
      if(rfqCreated){


      out.print(_jspx_html_data[23]);
      // Copies the rfq_id request parameter into the bean's rfqId property through bean
      // introspection.
      org.apache.jasper.runtime.JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("rfq"), "rfqId", request.getParameter("rfq_id"), request, "rfq_id", false);
        out.print(_jspx_html_data[24]);
      }
      out.print(_jspx_html_data[25]);
// Same lookup-or-create pattern as rfq; it is seeded from the same rfq_id parameter, so both beans
// address the same RFQ.
com.ibm.commerce.rfq.beans.RFQResponseListBean rfqResponse = null;
      boolean rfqResponseCreated = false;
      synchronized (pageContext) {
        rfqResponse = (com.ibm.commerce.rfq.beans.RFQResponseListBean)pageContext.getAttribute("rfqResponse", PageContext.PAGE_SCOPE);
        if (rfqResponse == null){
          rfqResponseCreated = true;
          try {
              rfqResponse = (com.ibm.commerce.rfq.beans.RFQResponseListBean)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.rfq.beans.RFQResponseListBean");
            } catch (Exception ex) {
              throw new ServletException (" Cannot create bean of class " + "com.ibm.commerce.rfq.beans.RFQResponseListBean");
            }
          pageContext.setAttribute("rfqResponse", rfqResponse, PageContext.PAGE_SCOPE);
        }
      }
      if(rfqResponseCreated){


      out.print(_jspx_html_data[26]);
      org.apache.jasper.runtime.JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("rfqResponse"), "rfqId", request.getParameter("rfq_id"), request, "rfq_id", false);
        out.print(_jspx_html_data[27]);
      }
      out.print(_jspx_html_data[28]);
try {

      JSPHelper jspHelper =  new JSPHelper(request);

      // Needs the CommandContext request attribute. Without it the call throws, and the catch
      // below prints and rethrows it.
      Locale jLocale = ((com.ibm.commerce.command.CommandContext) request.getAttribute("CommandContext")).getLocale();
      // Every visible label comes from this locale-specific table. A missing key makes out.print
      // write the text "null", and a missing whole table makes the first get throw a
      // NullPointerException.
      Hashtable rfqbuyerresponselistNLS = null;
      rfqbuyerresponselistNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);

      // A missing or non-numeric startindex or listsize throws NumberFormatException. The catch
      // below prints the trace and rethrows it to the page error handling.
      int startIndex = Integer.parseInt(jspHelper.getParameter("startindex"));
      int listSize = Integer.parseInt(jspHelper.getParameter("listsize"));
      String orderby = jspHelper.getParameter("orderby");
      String rfqId = jspHelper.getParameter("rfq_id");
      // The &amp; separators are entity-encoded because this string is written into the HTML page.
      String cmdGlobalVar = "ActionXMLFile=utf.rfqBuyerResponselist&amp;cmd=RFQBuyerResponseList";
      // Picks the action file embedded in the page. For example, view=lost selects
      // utf.rfqBuyerResponselstLost, while a null view, "all" or an unrecognized value keeps
      // utf.rfqBuyerResponselist.
      String rfqState = jspHelper.getParameter("view");

	  if(rfqState != null && !rfqState.equals("all")){
	    if (rfqState.equals("won")) {	  	
	  	   cmdGlobalVar = "ActionXMLFile=utf.rfqBuyerResponselstWon&amp;cmd=RFQBuyerResponseList";
	    } else if (rfqState.equals("lost")) {	  	
	  	   cmdGlobalVar = "ActionXMLFile=utf.rfqBuyerResponselstLost&amp;cmd=RFQBuyerResponseList";
	    } else if (rfqState.equals("wonCompleted")) {	  	
	  	   cmdGlobalVar = "ActionXMLFile=utf.rfqBuyerResponselstWonCompleted&amp;cmd=RFQBuyerResponseList";
	    } else if (rfqState.equals("lostCompleted")) {	  	
	  	   cmdGlobalVar = "ActionXMLFile=utf.rfqBuyerResponselstLostCompleted&amp;cmd=RFQBuyerResponseList";
		} else if (rfqState.equals("inevaluation")) {	  	
	  	   cmdGlobalVar = "ActionXMLFile=utf.rfqBuyerResponselstIneval&amp;cmd=RFQBuyerResponseList";
		} else if (rfqState.equals("active")) {	  	
	  	   cmdGlobalVar = "ActionXMLFile=utf.rfqBuyerResponselstActive&amp;cmd=RFQBuyerResponseList";
		} else if (rfqState.equals("canceled")) {	  	
	  	   cmdGlobalVar = "ActionXMLFile=utf.rfqBuyerResponselstCanceled&amp;cmd=RFQBuyerResponseList";
		}	  		  		  		  	  		  
	  }

		// Activation must happen before rfq.getName() is printed in the heading below.
		DataBeanManager.activate(rfq, request);
      out.print(_jspx_html_data[29]);
      out.print(UIUtil.getCSSFile(jLocale));
      out.print(_jspx_html_data[30]);
      out.print(rfqbuyerresponselistNLS.get("rfqbuyerresponselisttitle"));

      out.print(_jspx_html_data[31]);
      out.print(rfqbuyerresponselistNLS.get("summary"));
      out.print(_jspx_html_data[32]);
      // rfqId is request input placed inside a JavaScript string literal, so it goes through
      // escapeJavaScript.
      out.print(escapeJavaScript(rfqId) );
      out.print(_jspx_html_data[33]);
      out.print(escapeJavaScript(rfqId));
      out.print(_jspx_html_data[34]);
      out.print(cmdGlobalVar);
      out.print(_jspx_html_data[35]);
      out.print(startIndex);
      out.print(_jspx_html_data[36]);
      out.print((String)rfqbuyerresponselistNLS.get("rfqbuyerresponselistheading") + " " + rfq.getName());
      out.print(_jspx_html_data[37]);
      // The response-state constants are written between chunks 37 and 50 in a fixed order.
      // PENDING_APPROVAL and REJECTED each appear twice, so moving any of these lines changes
      // which chunk each value follows.
      out.print(RFQConstants.EC_RESPONSE_STATE_CANCELLED);
      out.print(_jspx_html_data[38]);
      out.print(RFQConstants.EC_RESPONSE_STATE_DRAFT);
      out.print(_jspx_html_data[39]);
      out.print(RFQConstants.EC_RESPONSE_STATE_RETRACTED);
      out.print(_jspx_html_data[40]);
      out.print(RFQConstants.EC_RESPONSE_STATE_WON);
      out.print(_jspx_html_data[41]);
      out.print(RFQConstants.EC_RESPONSE_STATE_LOST);
      out.print(_jspx_html_data[42]);
      out.print(RFQConstants.EC_RESPONSE_STATE_ACTIVE);
      out.print(_jspx_html_data[43]);
      out.print(RFQConstants.EC_RESPONSE_STATE_REJECTED);
      out.print(_jspx_html_data[44]);
      out.print(RFQConstants.EC_RESPONSE_STATE_PENDING_APPROVAL);
      out.print(_jspx_html_data[45]);
      out.print(RFQConstants.EC_RESPONSE_STATE_START);
      out.print(_jspx_html_data[46]);
      out.print(RFQConstants.EC_RESPONSE_STATE_WON_COMPLETED);
      out.print(_jspx_html_data[47]);
      out.print(RFQConstants.EC_RESPONSE_STATE_LOST_COMPLETED);
      out.print(_jspx_html_data[48]);
      out.print(RFQConstants.EC_RESPONSE_STATE_PENDING_APPROVAL);
      out.print(_jspx_html_data[49]);
      out.print(RFQConstants.EC_RESPONSE_STATE_REJECTED);
      out.print(_jspx_html_data[50]);
      out.print(rfqbuyerresponselistNLS.get("rfq_bct_responses"));
      out.print(_jspx_html_data[51]);
      out.print(escapeJavaScript(rfqId));
      out.print(_jspx_html_data[52]);
// Exclusive end of the row window: startindex=10 and listsize=10 give rows 10 through 19.
int indexValue = startIndex+listSize;
      // row style alternates between 1 and 2
      int rowStyle = 1;
      RFQResponseDataBean allRFQResponses[] = null;
      int iTotal = 0;
      String sState = "";
      String sDisplayText = "";

		// Turns the view name into the state value the list bean filters on. For example,
		// "inevaluation" becomes EC_RESPONSE_STATE_IN_EVALUATION; a view outside the seven mapped
		// names reaches setState unchanged.
		if(rfqState != null && !rfqState.equals("all")){
	    	if(rfqState.equals("active")){
		    	rfqState = RFQConstants.EC_RESPONSE_STATE_ACTIVE.toString();
	    	} else if(rfqState.equals("canceled")){
		    	rfqState = RFQConstants.EC_RESPONSE_STATE_CANCELLED.toString();
	    	} else if(rfqState.equals("inevaluation")){
		    	rfqState = RFQConstants.EC_RESPONSE_STATE_IN_EVALUATION.toString();
	    	} else if (rfqState.equals("won")) {
		      	rfqState = RFQConstants.EC_RESPONSE_STATE_WON.toString();
	    	} 
	    	else if (rfqState.equals("lost")) {
		      	rfqState = RFQConstants.EC_RESPONSE_STATE_LOST.toString();
	    	} 
	    	else if (rfqState.equals("wonCompleted")) {
		      	rfqState = RFQConstants.EC_RESPONSE_STATE_WON_COMPLETED.toString();
	    	} 
	    	else if (rfqState.equals("lostCompleted")) {
		      	rfqState = RFQConstants.EC_RESPONSE_STATE_LOST_COMPLETED.toString();
	    	}

		  rfqResponse.setState(rfqState);
		}

        // Sorting must be set before the activate call below, because activation is what fetches
        // the list. A null orderby makes this equals call throw.
        if (!orderby.equals("none")) {
            SortingAttribute sa = new RFQSortingAttribute();
            sa.addSorting(orderby, true);
            rfqResponse.setSortingAttribute(sa);
        }
	    DataBeanManager.activate(rfqResponse, request);

		allRFQResponses = rfqResponse.getResponses();
		iTotal = allRFQResponses.length;
		// This is integer division, so 25 responses with listSize 10 give 2. A listSize of 0
		// throws ArithmeticException, which the catch below prints and rethrows.
		int noOfPages = iTotal / listSize;

      out.print(_jspx_html_data[53]);
      // The control panel gets both the page count and the total, so it can show paging even when
      // the last page is partial.
      out.print(comm.addControlPanel("utf.rfqBuyerResponselist", noOfPages, iTotal, jLocale));
      out.print(_jspx_html_data[54]);
// At most one of these becomes true; it marks which column heading shows as the current sort, and
// "none" or any other value leaves all three false.
boolean byName = false;
        boolean byState = false;
        boolean byCreateTime = false;

	    if (orderby.equals("NAME"))
	      byName = true;
	    else if (orderby.equals("STATE"))
	      byState= true;
	    else if (orderby.equals("CREATETIME"))
	      byCreateTime = true;
      out.print(_jspx_html_data[55]);
      {
{
      out.print(_jspx_html_data[56]);


	          out.print(comm.startDlistTable((String)rfqbuyerresponselistNLS.get("rfqbuyerresponselisttitle")));
      out.print(_jspx_html_data[57]);;
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[58]);

	      out.print(comm.addDlistCheckHeading());
      out.print(_jspx_html_data[59]);
 out.print(comm.addDlistColumnHeading((String)rfqbuyerresponselistNLS.get("response_name"),"NAME",byName,"33%")); 
      out.print(_jspx_html_data[60]);
out.print(comm.addDlistColumnHeading((String)rfqbuyerresponselistNLS.get("response_status"),"STATE",byState,"33%")); ;
      out.print(_jspx_html_data[61]);
out.print(comm.addDlistColumnHeading((String)rfqbuyerresponselistNLS.get("createtime"),"CREATETIME",byCreateTime,"33%")); ;
      out.print(_jspx_html_data[62]);

	      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[63]);}
      }
      // Both bounds apply: with 25 responses, startindex 20 and listsize 10, rows 20 through 24
      // print. A startindex at or past the total prints no rows.
      for (int i=startIndex; i<iTotal && i<indexValue; i++) {
        RFQResponseDataBean arfqR = allRFQResponses[i];
        String sName = arfqR.getName();
        String sStateL = arfqR.getState();
        // sState keeps the raw state code for the checkbox value while sStateL is replaced by a
        // localized label; a state matching none of the branches is shown as its raw code.
        sState = sStateL;

		if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_DRAFT.toString())) {
		      {
			sStateL = (String)rfqbuyerresponselistNLS.get("draft");
		      }
		}
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_ACTIVE.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("active");
	      }
		}
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_CANCELLED.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("canceled");
	      }
		}
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_RETRACTED.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("retracted");
	      }
		}
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_IN_EVALUATION.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("inevaluation");
	      }
		}
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_WON.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("won");
	      }
		}
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_LOST.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("lost");
	      }
	    } 
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_WON_COMPLETED.toString())) {
		      {
					sStateL = (String)rfqbuyerresponselistNLS.get("wonCompleted");
		      }
		} 
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_LOST_COMPLETED.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("lostCompleted");
	      }
	    } 
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_PENDING_APPROVAL.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("pendingapproval");
	      }
	    } 		
	    else if (sStateL.equals(RFQConstants.EC_RESPONSE_STATE_REJECTED.toString())) {
	      {
				sStateL = (String)rfqbuyerresponselistNLS.get("rejected");
	      }
	    }        

	// Both formatters use the SHORT style in the request locale and are rebuilt for every row.
	DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, jLocale);
        DateFormat timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, jLocale);
        
		String sCreateTime = "";
		// "".equals(null) is false, so a null create time passes the first test without error and
		// is caught by the second.
		if("".equals(arfqR.getCreateTime()) || arfqR.getCreateTime() == null){
			sCreateTime = "";
		} else{
			// Date and time are formatted separately from the same value and joined with a space.
			sCreateTime = dateFormatter.format(arfqR.getCreateTimeInEJBType()) +
					" " +
					timeFormatter.format(arfqR.getCreateTimeInEJBType());
		}
        

        String sName1 = arfqR.getRfqResponseId();

      out.print(_jspx_html_data[64]);
      out.print(_jspx_html_data[65]);
	// The checkbox value pairs the response id with the raw state; id 5 in state S gives "5,S".
	// String plus char concatenates, so the comma is literal text.
	sDisplayText= sName1 + ',' + sState;
      out.print(comm.startDlistRow(rowStyle));
      out.print(_jspx_html_data[66]);
out.print(comm.addDlistCheck(sDisplayText, "parent.setChecked();checkButtons();"));
      out.print(_jspx_html_data[67]);
out.print(comm.addDlistColumn(sName, "none"));
      out.print(_jspx_html_data[68]);
out.print(comm.addDlistColumn(sStateL, "none"));
      out.print(_jspx_html_data[69]);
out.print(comm.addDlistColumn(sCreateTime, "none"));
      out.print(_jspx_html_data[70]);
out.print(comm.endDlistRow());
      out.print(_jspx_html_data[71]);
	// Toggles 1 to 2 and back, so consecutive rows get different styles.
	rowStyle = (rowStyle == 1) ? 2 : 1;
}
      out.print(_jspx_html_data[72]);
      out.print(_jspx_html_data[73]);

	          out.print(comm.endDlistTable());
      out.print(_jspx_html_data[74]);
// The empty-list message prints after the table is closed, so an empty table is still rendered
// above it.
if(allRFQResponses.length < 1){
	          out.println((String)rfqbuyerresponselistNLS.get("no_rfq_responses"));
      }
      out.print(_jspx_html_data[75]);
out.print(iTotal);
      out.print(_jspx_html_data[76]);
// Uses the raw view parameter rather than rfqState, because rfqState was replaced by a state
// constant above; the page gets back names such as "won".
String view = jspHelper.getParameter("view");
      out.print(_jspx_html_data[77]);
out.print(escapeJavaScript(view));
      out.print(_jspx_html_data[78]);
        // check for error message and display dialog

        String errMsg = request.getParameter("SubmitErrorMessage");
        // A null or empty SubmitErrorMessage shows no dialog. Otherwise the text is escaped,
        // because it sits inside a single-quoted script literal.
        if(errMsg != null && !errMsg.equals("")){
          out.println("<SCRIPT>");
          out.println("alertDialog('" + escapeJavaScript(errMsg) + "')");
          out.println("</SCRIPT>");
        }

      } catch(Exception e) {
      e.printStackTrace();
        throw e;
      }
      out.print(_jspx_html_data[79]);
} catch (Exception ex) {
    // Clearing drops partly rendered output before the error page is produced. A null pageContext
    // means the failure came before getPageContext, for example in _jspx_init, so the error is
    // wrapped and sent back to the container.
    if (out != null && out.getBufferSize() != 0) out.clearBuffer();
    if (pageContext == null) throw new ServletException(ex);
    pageContext.handlePageException(ex);
} catch (Throwable ex) {
    if (out != null && out.getBufferSize() != 0) out.clearBuffer();
    if (pageContext == null) throw new ServletException(ex);
    // Errors are passed on as a plain Exception carrying only the message text, not the original
    // throwable.
    pageContext.handlePageException(new Exception(ex.getMessage()));
} finally {
    if (out != null) {
      out.flush();
    }
    // Releases the page context on every path, success or failure.
    if (_jspFactory != null) _jspFactory.releasePageContext(pageContext);
  }

    }

    // Escapes text for use inside a single-quoted JavaScript string literal.
    private static String escapeJavaScript(String s) {
	// Null in gives null out, and out.print then writes the text "null". For example, O'Brien
	// becomes O\'Brien.
	if (s == null) {
	    return null;
	}
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    switch (c) {
	    case '\\': sb.append("\\\\"); break;
	    case '\'': sb.append("\\'"); break;
	    case '"': sb.append("\\\""); break;
	    case '\n': sb.append("\\n"); break;
	    case '\r': sb.append("\\r"); break;
	    // Encoding '<' as \x3C keeps an embedded "</script>" from ending the enclosing script
	    // block.
	    case '<': sb.append("\\x3C"); break;
	    default: sb.append(c);
	    }
	}
	return sb.toString();
    }

    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    /**
     * The static flag means only the first request reads the jsp.repeatTag.ignoreException init
     * parameter. A value of "true" in any letter case sets throwException to false; any other
     * value or none leaves it true.
     */
    private void setBooleanIgnoreException() {
	if (checkedAttributeIgnoreException) {
	    return;
	}

	checkedAttributeIgnoreException = true;
	String s = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (s != null) {
	    if (s.toLowerCase().equals("true")) {
		throwException = false;		
	    }
	} 
    }
}
