/*
 * Renders an HTML list of one type of auction for a store, with paging, column sorting and per-row
 * check boxes. On first use _jspx_init deserializes the page's static HTML chunks into the shared
 * htmlData array, and _jspService then prints those chunks in order, splicing dynamic values
 * between them. It reads the store ID and locale from the request's CommandContext, paging and
 * sort values from request parameters, and the auction type from auctType. It prepares a
 * page-scope AuctionInfoListBean, activates it and prints one table row per auction in the
 * requested slice. Errors in the list logic go to ExceptionHandler, while earlier errors clear the
 * buffer and go to the page's exception handling.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.negotiation.beans.AuctionInfoDataBean;
import com.ibm.commerce.negotiation.beans.AuctionInfoListBean;
import com.ibm.commerce.negotiation.objects.AuctionInfoAccessBean;
import com.ibm.commerce.negotiation.util.AuctionInfoSortingAttribute;
import com.ibm.commerce.negotiation.util.SortingAttribute;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * <pre>
 *    The jsp can be invoked by clicking on the auction list button
 *    on the auction container, where auction type and store ID
 *    are passed in.
 *
 *    Displays the list of auctions of the auction type chosen
 *    (Open, Sealed Bid or Dutch) in a format of a list.
 *    Each row shows the auction id, type, sku, status, and quantity.
 *    The auctions are sorted by auction id, type, status or quantity
 *    by the user's selection by clicking on the column header.
 *</pre>
 */
 
public class _auc_0005fauction_0005flist_jsp_0 extends HttpJspBase {


    // Fields
    //
    static final String fHeader = "";

    //methods
    public int getResultsSize (AuctionInfoListBean auctionList){
	// Counts the auctions in the activated bean; used to clamp the slice's end index and to test
	// for an empty list.
	return auctionList.getAuctions().length;
    }

    /**
     * Set only after _jspx_init succeeds, and volatile so other request threads see it. Two first
     * requests may both load the data, and the later assignment simply replaces htmlData.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Records that the init parameter has already been read, so the lookup happens once per class
     * load.
     */
    private static boolean _jspx_setBoolean = false;
    /**
     * Starts true and becomes false only when the "jsp.repeatTag.ignoreException" init parameter
     * is "true", in any letter case.
     */
    private static boolean _jspx_throwException = true;


    /**
     * Returns at once after the first call because of the _jspx_setBoolean flag.
     */
    private void setBooleanIgnoreException() {
	if (_jspx_setBoolean) {
	    return;
        }
        _jspx_setBoolean = true;
	String _jspx_value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if ((_jspx_value != null) && (_jspx_value.toLowerCase().equals("true"))) {
	    _jspx_throwException = false;
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws java.io.IOException, ServletException {


	JspFactory _jspxFactory = null;
	PageContext pageContext = null;
	JspWriter out = null;
        Object page = this;

        setBooleanIgnoreException();
	try {
	    // Load the page's static HTML on first use
	    if (!_jspx_inited) {
		_jspx_init();
		_jspx_inited = true;
	    }


	    _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
	    // Page context without a session, with an 8 KB auto-flushing buffer; the buffer is what
	    // lets clearBuffer discard partial output on error.
	    pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
	    pageContext.getServletContext();
	    pageContext.getServletConfig();
	    out = pageContext.getOut();
        

            out.print(htmlData[0]);
            out.print(htmlData[1]);
            out.print(htmlData[2]);
            out.print(htmlData[3]);
            out.print(htmlData[4]);
            out.print(htmlData[5]);
            out.print(htmlData[6]);
            out.print(htmlData[7]);
            out.print(htmlData[8]);
            out.print(htmlData[9]);
            out.print(htmlData[10]);
            out.print(htmlData[11]);
            out.print(htmlData[12]);
            out.print(htmlData[13]);
            out.print(htmlData[14]);
            out.print(htmlData[15]);


    
    
    
  // Replaces the Cp1252 type set earlier; it takes effect only if the buffered output has not yet
  // been committed.
  response.setContentType("text/html;charset=UTF-8");

            out.print(htmlData[16]);

    // These three headers together keep browsers and proxies from caching the list, so a reload
    // shows current auctions; Expires 0 is a date already past.
    response.setHeader("Pragma","No-cache");

            out.print(htmlData[17]);

    response.setDateHeader("Expires",0);

            out.print(htmlData[18]);

    response.setHeader("Cache-Control","no-cache");

            out.print(htmlData[19]);
            out.print(htmlData[20]);




                                   out.print(htmlData[21]);


    try {
    
	AuctionInfoListBean auctionList = null;
			
   	int status = 0;
   	// Stays "0", and locale stays null, when the request carries no CommandContext.
   	String storeId = "0";

   	Locale locale = null;
   	CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

   		// Defaults to an empty string so the later toJavaScript call always gets a non-null value.
   		String subErrorMessage = request.getParameter("SubmitErrorMessage");
   		if(subErrorMessage == null){
   			subErrorMessage 	= "";
   		}

   	if (cmdContext != null) {
   		storeId		= cmdContext.getStoreId().toString();	    	
   		locale		= cmdContext.getLocale();
   	}
   	
    String auctType = request.getParameter("auctType");

	// Localized labels and messages for the page, looked up by key throughout.
	Hashtable ncEcomKeys = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);


   	
   	
   	// Retrieving the list size and position
	
	JSPHelper jspHelper = new JSPHelper(request);
	// parseInt throws when listsize or startindex is missing or not numeric, and the inner catch
	// reports it. listSize must also be nonzero, because the page-count division below throws on
	// zero.
	int	listSize = Integer.parseInt(jspHelper.getParameter("listsize"));
	int	startIndex = Integer.parseInt(jspHelper.getParameter("startindex"));
	// Becomes 1, 2 or 3 for O, SB or D when the bean is freshly created; otherwise it stays "0".
	// It is printed near the end of the page.
	String auctTypeCode = "0"; 
	
	
	
    
    
    
    
    
    
    
    out.print(htmlData[22]);
    out.print("");
    out.print(htmlData[23]);
    out.print(UIUtil.getCSSFile(locale));
    out.print(htmlData[24]);
    out.print(ncEcomKeys.get("auctionlisttitle"));
    out.print(htmlData[25]);
    
    



//Instantiate a new bean if one is not yet stored in the page scope.
boolean	_jspx_createBean = false;

// Reuses a page-scope auctionList if present, otherwise instantiates and stores one.
// _jspx_createBean records the creation so that properties are set only on a new bean.
synchronized (pageContext) {
  auctionList = (AuctionInfoListBean) pageContext.getAttribute("auctionList", PageContext.PAGE_SCOPE);
  if (auctionList == null){
    _jspx_createBean = true;
    try  {
      auctionList = (AuctionInfoListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionInfoListBean");
    }  catch (Exception e) {
      // The instantiation error is replaced by a ServletException naming the class, which the
      // outer catch handles.
      throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.AuctionInfoListBean");    }

    pageContext.setAttribute("auctionList", auctionList, PageContext.PAGE_SCOPE);
  }
}
/* ----- BEGIN jsp:setProperty ----- */
if (_jspx_createBean == true) {

    out.print(htmlData[26]);

   JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("auctionList"),"auctStoreId",storeId);

    out.print(htmlData[27]);

    // Only the exact codes O, SB and D set the bean's auctType; a missing or other value leaves it
    // unset.
    if (auctType!=null && auctType.equals("O")) {
    
    out.print(htmlData[28]);

   JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("auctionList"),"auctType","O", null, null, false);

    out.print(htmlData[29]);

      auctTypeCode= "1";
     } else if (auctType!=null && auctType.equals("SB")) {
    
    out.print(htmlData[30]);

   JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("auctionList"),"auctType","SB", null, null, false);

    out.print(htmlData[31]);

      auctTypeCode= "2";
     } else if (auctType!=null && auctType.equals("D")) {
    
    out.print(htmlData[32]);

   JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("auctionList"),"auctType","D", null, null, false);

    out.print(htmlData[33]);

      auctTypeCode= "3";
     }
out.print(htmlData[34]);
 }
/* ----- END jsp:setProperty ----- */

    out.print(htmlData[35]);

	// A sorting attribute is attached only when orderby is non-empty and not the literal "null".
	// That literal is what String.valueOf(orderBy) writes into the page when orderBy is null, so
	// it can come back on the next request.
	SortingAttribute sortAtt = new AuctionInfoSortingAttribute();
	
	
	// set sorting attribute based on the order by command paramater which is passed into
	// the jsp by clicking on the different column in the header of the table
	// keep the user input for future displaying.
	String  orderBy  		= jspHelper.getParameter("orderby");
	if ( (orderBy != null) && !orderBy.equals("null") && !orderBy.equals("") ){
		sortAtt.addSorting(orderBy, true);
		auctionList.setSortAtt	(sortAtt);
	}


	
		
	// getAuctions is read only after activation, so the array holds the results for the configured
	// store, type and sort.
	DataBeanManager.activate(auctionList, request);	
	AuctionInfoDataBean[] auctions = auctionList.getAuctions();

	// Total number of auctions across all pages, not just the displayed slice.
	int  size = auctions.length;

    
    
	// Set variables which are used in JavaScript and other logic
    
    
    out.print(htmlData[36]);
    out.print(htmlData[37]);
    // Each value is escaped with toJavaScript because it lands inside script. String.valueOf turns
    // a null auctType or orderBy into "null".
    out.print(UIUtil.toJavaScript((String) ncEcomKeys.get("retractauction")));
    out.print(htmlData[38]);
    out.print(UIUtil.toJavaScript((String) ncEcomKeys.get("closeauction")));
    out.print(htmlData[39]);
    out.print(UIUtil.toJavaScript(String.valueOf(auctType)));
    out.print(htmlData[40]);
    out.print(UIUtil.toJavaScript((String) ncEcomKeys.get("newAuctionBCT")));
    out.print(htmlData[41]);
    out.print(UIUtil.toJavaScript((String) ncEcomKeys.get("changeAuctionBCT")));
    out.print(htmlData[42]);
    out.print(UIUtil.toJavaScript((String) ncEcomKeys.get("summaryAuctionBCT")));
    out.print(htmlData[43]);
    out.print(UIUtil.toJavaScript((String) ncEcomKeys.get("auctionBidsBCT")));
    out.print(htmlData[44]);
    out.print(UIUtil.toJavaScript((String) ncEcomKeys.get("auctionDiscussionBCT")));
    out.print(htmlData[45]);
    out.print(UIUtil.toJavaScript((String) ncEcomKeys.get("findAuctionBCT")));
    out.print(htmlData[46]);
    out.print(UIUtil.toJavaScript(subErrorMessage));
    out.print(htmlData[47]);
    out.print(size);
    out.print(htmlData[48]);
    out.print(UIUtil.toJavaScript(String.valueOf(orderBy)));
    out.print(htmlData[49]);
    out.print(listSize);
    out.print(htmlData[50]);
    out.print(UIUtil.toJavaScript((String)ncEcomKeys.get("auctionlisttitle")));
    out.print(htmlData[51]);


	//Building the Control Panel:  needs to pass in store id information for the check store
	//owner function
	
	int pageCount1 = size / listSize;
	if (size == (pageCount1 * listSize))
		pageCount1--;
		
  	  String empty = null;
    
    
    out.print(htmlData[52]);
    out.print(comm.addControlPanel("negotiations.auctionListSC",pageCount1,size,locale));
    out.print(htmlData[53]);
    out.print(storeId);
    out.print(htmlData[54]);
    // storeId is printed as is, while auctType is HTML-escaped.
    out.print(UIUtil.toHTML(String.valueOf(auctType)));
    out.print(htmlData[55]);
    out.print(comm.startDlistTable(empty));
    out.print(htmlData[56]);
    out.print(comm.startDlistRowHeading());
    out.print(htmlData[57]);
    // The heading check box selects or deselects all rows and then refreshes the buttons.
    out.print(comm.addDlistCheckHeading(true,"parent.selectDeselectAll();userInitialButtons();myRefreshButtons();"));
    out.print(htmlData[58]);
    // The third argument marks the current sort column. The SKU heading passes "none" and false,
    // so it is never marked as sorted.
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) ncEcomKeys.get("auctionId")),"AUCT_ID","AUCT_ID".equals(orderBy)));
    out.print(htmlData[59]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) ncEcomKeys.get("AuctType")),"AUTYPE","AUTYPE".equals(orderBy)));
    out.print(htmlData[60]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) ncEcomKeys.get("SKU")),"none",false));
    out.print(htmlData[61]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) ncEcomKeys.get("auctionStatus")),"AUSTATUS","AUSTATUS".equals(orderBy)));
    out.print(htmlData[62]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String) ncEcomKeys.get("auctionQuantity")),"AUQUANT","AUQUANT".equals(orderBy)));
    out.print(htmlData[63]);
    out.print(comm.endDlistRow());
    out.print(htmlData[64]);


	// Alternates between 1 and 2 so consecutive rows get different styling.
	int	nextRow = 1;
	// Clamped to the result count. For example, startIndex 20, listSize 10 and 25 auctions give
	// rows 20 to 24. A startIndex past the end prints no rows.
	int	mysize = startIndex + listSize;
	
	if(mysize > getResultsSize(auctionList)){
		mysize = getResultsSize(auctionList);
	}

	String auction_id_str = "";
	String	quantity_str	= "";
	for(int i=startIndex; i < mysize; i++)
	{		
		
		AuctionInfoAccessBean sbid = auctions[i];

			String entry_ref_num = sbid.getEntryId();

       		//Retrieving product part number with the use of catalog entry ID
        	CatalogEntryAccessBean CA =new CatalogEntryAccessBean();
        	// One catalog entry lookup per displayed row to fetch the part number; a failed
        	// refresh aborts the rest of the list through the inner catch.
        	CA.setInitKey_catalogEntryReferenceNumber (entry_ref_num);
        	CA.refreshCopyHelper();
        	String partNumber = CA.getPartNumber();
		
		Double dquantity = sbid.getQuantityInEJBType();
                // intValue truncates toward zero, so a quantity of 2.9 displays as 2.
                int iquantity = dquantity.intValue();
		
		String quantity = new Integer(iquantity).toString();

                
		
	
    
    
    out.print(htmlData[65]);
    out.print(comm.startDlistRow(nextRow));
    out.print(htmlData[66]);
    // The check box value joins the trimmed ID and status, for example "15,C", which the page
    // script receives.
    out.print(comm.addDlistCheck(sbid.getId().trim(),"parent.setChecked();myRefreshButtons()",sbid.getId().trim()+","+sbid.getStatus().trim()));
    out.print(htmlData[67]);
    // The ID cell links to a goToSummary script call with that auction's ID.
    out.print(comm.addDlistColumn(UIUtil.toHTML(sbid.getId()),"javascript:goToSummary("+sbid.getId()+")"));
    out.print(htmlData[68]);
    // Known type codes show localized labels; any other code is shown trimmed and HTML-escaped.
    if(sbid.getAuctionType().trim().equals("O")){
    
    out.print(htmlData[69]);
    out.print(comm.addDlistColumn(UIUtil.toHTML((String) ncEcomKeys.get("opencry")),"none"));
    out.print(htmlData[70]);
    
    } else if(sbid.getAuctionType().trim().equals("SB")){
    
    out.print(htmlData[71]);
    out.print(comm.addDlistColumn(UIUtil.toHTML((String) ncEcomKeys.get("sealedbid")),"none"));
    out.print(htmlData[72]);
    
    } else if(sbid.getAuctionType().trim().equals("D")){
    
    out.print(htmlData[73]);
    out.print(comm.addDlistColumn(UIUtil.toHTML((String) ncEcomKeys.get("dutch")),"none"));
    out.print(htmlData[74]);
    
        } else {
    
    out.print(htmlData[75]);
    out.print(comm.addDlistColumn(UIUtil.toHTML(sbid.getAuctionType().trim()),"none"));
    out.print(htmlData[76]);
    }
    
    out.print(htmlData[77]);
    out.print(comm.addDlistColumn(UIUtil.toHTML(partNumber),"none"));
    out.print(htmlData[78]);
    // Status codes C, F, R, BC and SC map to localized labels; any other status is shown trimmed.
    if(sbid.getStatus().trim().equals("C")){
    
    out.print(htmlData[79]);
    out.print(comm.addDlistColumn(UIUtil.toHTML((String) ncEcomKeys.get("currentStatus")),"none"));
    out.print(htmlData[80]);
    
    } else if(sbid.getStatus().trim().equals("F")){
    
    out.print(htmlData[81]);
    out.print(comm.addDlistColumn(UIUtil.toHTML((String) ncEcomKeys.get("futureStatus")),"none"));
    out.print(htmlData[82]);
    
    } else if(sbid.getStatus().trim().equals("R")){
    
    out.print(htmlData[83]);
    out.print(comm.addDlistColumn(UIUtil.toHTML((String) ncEcomKeys.get("retractedStatus")),"none"));
    out.print(htmlData[84]);
    
    } else if(sbid.getStatus().trim().equals("BC")){
    
    out.print(htmlData[85]);
    out.print(comm.addDlistColumn(UIUtil.toHTML((String) ncEcomKeys.get("biddingClosedStatus")),"none"));
    out.print(htmlData[86]);
    
    } else if(sbid.getStatus().trim().equals("SC")){
    
    out.print(htmlData[87]);
    out.print(comm.addDlistColumn(UIUtil.toHTML((String) ncEcomKeys.get("settlementClosedStatus")),"none"));
    out.print(htmlData[88]);
    
    } else{
    
    out.print(htmlData[89]);
    out.print(comm.addDlistColumn(UIUtil.toHTML(sbid.getStatus().trim()),"none"));
    out.print(htmlData[90]);
    
        }

    out.print(htmlData[91]);
    out.print(comm.addDlistColumn(quantity,"none"));
    out.print(htmlData[92]);
    out.print(comm.endDlistRow());
    out.print(htmlData[93]);
 		
        	// Toggles the row style for the next row.
        	if(nextRow==1)
			nextRow = 2;
		else
			nextRow = 1;	
	}// end of for loop over the displayed rows
    
    
    
    out.print(htmlData[94]);
    out.print(comm.endDlistTable());
    out.print(htmlData[95]);
    // Tests the total count, so a startIndex beyond the end shows no rows but no empty-list
    // message either.
    if (getResultsSize(auctionList) <= 0) { 
    
    out.print(htmlData[96]);
    out.print(UIUtil.toHTML((String) ncEcomKeys.get("emptyAuctionList")));
    out.print(htmlData[97]);
     }
    
    out.print(htmlData[98]);
    out.print(auctTypeCode);
    out.print(htmlData[99]);
    
}  //end of try
catch (Exception e){
 	// Displays the error through ExceptionHandler, and the page still prints its closing chunk
 	// afterwards.
 	ExceptionHandler.displayJspException(request, response, e); 
}    	    
    	    


	    
    out.print(htmlData[100]);


	} catch (Exception e) {
	    // Discards partially written HTML before the error page, but only when the writer is
	    // buffered.
	    if (out!=null && out.getBufferSize()!=0)
	    out.clearBuffer();
	    if (pageContext == null) throw new ServletException(e);
	    pageContext.handlePageException(e);
	} catch (Throwable e) {
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext == null) throw new ServletException(e);
	    // Non-Exception throwables are wrapped in a new Exception that keeps only the message.
	    pageContext.handlePageException(new Exception(e.getMessage()));
	} finally {
	    // Flushes output and releases the page context whether or not an error occurred.
	    if (out != null)
		out.flush();
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    } 

    /**
     * Static HTML chunks shared by all instances and requests, filled once by _jspx_init and
     * indexed by _jspService in printing order.
     */
    static char[][] htmlData = null;

    public final void _jspx_init() throws JasperException {
	java.io.ObjectInputStream in = null;
	int i = 0;
	try {
	    // The whole two-dimensional char array is read from a classpath resource next to the class
	    // with a single readObject. Any failure, including a missing resource, becomes "Unable to
	    // open data file".
	    java.io.InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fauction_0005flist_jsp_0.dat");
	    in = new java.io.ObjectInputStream(is);
	    htmlData = (char [][]) in.readObject();
	} catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally {
	    if (in != null) {
		try {
		    // A failure to close is ignored, because the data has already been read by then.
		    in.close();
		} catch (java.io.IOException e) {
                }
        }
        }
    }
}
