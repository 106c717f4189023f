/*
 * Renders a list of auctions for the auction reference number passed as aucrfn. It looks up at
 * most one auction by that number, then writes one table row with its id, type, catalog entry part
 * number, status and quantity. Text fragments come from a serialized table, loaded once from a
 * class-path data file and printed in a fixed index order. Between them go localized labels, a
 * paging control and values computed in _jspService. The listsize and startindex parameters select
 * which rows are shown, auctionCount is 1 only when the lookup succeeds, and an empty-list message
 * appears when it is 0. Failures clear the buffer and go to the page context's error handling.
 */
package tools.negotiations;

import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.negotiation.objects.AuctionAccessBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.ejb.FinderException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fauction_0005fshort_0005flist_jsp_0 extends HttpJspBase {


    public _auc_0005fauction_0005fshort_0005flist_jsp_0( ) {
    }

    /**
     * Set to true once the fragment table has loaded; volatile so other request threads see the
     * change and skip the file read.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Loads every fragment with one readObject call. A missing resource or a bad stream becomes a
     * JasperException with a fixed message that does not keep the cause.
     */
    public final void _jspx_init() throws JasperException {
      ObjectInputStream ojos = null;
      int i = 0;
      try {
       		ojos = new ObjectInputStream(this.getClass().getClassLoader().
						     getResourceAsStream("tools/negotiations/_auc_0005fauction_0005fshort_0005flist_jsp_0.dat"));
       	_jspx_html_data = (char[][]) ojos.readObject();
      } catch(Exception e) {
       	throw new JasperException("Unable to open data file");
      }  finally {
      	if(ojos != null)
      		try {
      			ojos.close();
      		} catch(IOException ioe) {}
      }
    }


    /**
     * Read by index up to 84, so the data file must supply at least 85 fragments; a shorter table
     * makes the request fail with an index error.
     */
    static char[][] _jspx_html_data = null;

  
    static final java.lang.String fHeader = "";
  

    /**
     * Makes sure the init parameter is read only on the first request, through
     * setBooleanIgnoreException.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) 
        throws java.io.IOException, ServletException {

	JspFactory _jspxFactory = null;
	javax.servlet.jsp.PageContext pageContext = null;
	ServletContext application = null;
	ServletConfig config = null;
	JspWriter out = null;

    setBooleanIgnoreException();
    try {
      if(_jspx_inited == false) {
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
// Replaces the Cp1252 content type set before the page context was created.
response.setContentType("text/html;charset=UTF-8");
out.print(_jspx_html_data[15]);

	// This header, along with Expires 0 and Cache-Control no-cache, keeps browsers and proxies
	// from serving a stored copy of the list.
	response.setHeader("Pragma", "No-cache");

out.print(_jspx_html_data[16]);

	response.setDateHeader("Expires", 0);

out.print(_jspx_html_data[17]);

	response.setHeader("Cache-Control", "no-cache");

out.print(_jspx_html_data[18]);
out.print(_jspx_html_data[19]);
out.print(_jspx_html_data[20]);

	// parm holds the store id written into the page, "0" when there is no CommandContext. The
	// empty parentAuctionRefNumber makes an empty aucrfn count as no search.
	String parm = new String("0");
	String parentAuctionRefNumber = new String("");
	String aucrfn = new String("");
	int auctionCount = 0;

	// get locale
	Locale localCommandContext = null;
	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");

	if (commandContext != null) {
		parm = commandContext.getStoreId().toString();
		localCommandContext = commandContext.getLocale();
	}

    	JSPHelper jHelper = new JSPHelper(request);  

   	// Both parameters are required numbers; a missing or non-numeric value makes parseInt throw
   	// NumberFormatException, which goes to the outer catch and the error page.
   	int listsize = Integer.parseInt(jHelper.getParameter("listsize"));
	int startindex = Integer.parseInt(jHelper.getParameter("startindex"));

	// Can be null when the request has no aucrfn; the lookup below then is skipped and
	// auctionCount stays 0.
	aucrfn= jHelper.getParameter("aucrfn");

	Object searchStatements = null; 

out.print(_jspx_html_data[21]);

out.print( "" );

out.print(_jspx_html_data[22]);
out.print( UIUtil.getCSSFile( localCommandContext ) );
out.print(_jspx_html_data[23]);

	// Create resource hashtable
	Hashtable rbAucShoList = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", localCommandContext);

out.print(_jspx_html_data[24]);
out.print(rbAucShoList.get("auctionlisttitle"));
out.print(_jspx_html_data[25]);

	// Starts as an empty bean and is filled only when aucrfn names an auction.
	AuctionAccessBean auctionAB = new AuctionAccessBean();	

    	try {
		// For example, aucrfn "1234" loads auction 1234 and sets the count to 1. "abc" fails in
		// new Long and leaves 0, and a number with no matching auction raises FinderException and
		// also leaves 0. Other exceptions from the lookup are not caught here and reach the outer
		// handler.
		if (aucrfn != null && !aucrfn.equals(parentAuctionRefNumber)) {
			auctionAB.setInitKey_id(new Long(aucrfn));
			auctionAB.refreshCopyHelper();
			auctionCount = 1;
		}
    	} catch(FinderException e0) { 
		auctionCount = 0;
	} catch (java.lang.NumberFormatException ne) {
		auctionCount = 0;
	}

	// The loaded count is written into the page script and drives the page-count arithmetic below.
	int endLoop = auctionCount;

	
out.print(_jspx_html_data[26]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("retractauction")));
out.print(_jspx_html_data[27]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("closeauction")));
out.print(_jspx_html_data[28]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("newAuctionBCT")));
out.print(_jspx_html_data[29]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("changeAuctionBCT")));
out.print(_jspx_html_data[30]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("summaryAuctionBCT")));
out.print(_jspx_html_data[31]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("auctionBidsBCT")));
out.print(_jspx_html_data[32]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("auctionDiscussionBCT")));
out.print(_jspx_html_data[33]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("findAuctionBCT")));
out.print(_jspx_html_data[34]);
out.print(endLoop);
out.print(_jspx_html_data[35]);
out.print(listsize);
out.print(_jspx_html_data[36]);
out.print(UIUtil.toJavaScript((String)rbAucShoList.get("auctionlisttitle")));
out.print(_jspx_html_data[37]);

	// Yields the zero-based index of the last page. With listsize 10: endLoop 1 gives 1/10 = 0,
	// and 0 differs from 1, so it stays 0. endLoop 20 gives 2, reduced to 1. endLoop 0 gives -1. A
	// listsize of 0 throws ArithmeticException, which goes to the outer handler.
	int pgcount = 0;
	pgcount = endLoop / listsize;

	// If the page count division did not produce a remainder, subtract one
	if ( endLoop==((pgcount*listsize)) )
		pgcount -= 1;

	/* Create the page control panel */

	String param = null;

out.print(_jspx_html_data[38]);
// The control panel receives the last page index and the total row count computed above.
out.print(comm.addControlPanel("negotiations.auctionShortListSC",pgcount,endLoop,localCommandContext));
out.print(_jspx_html_data[39]);
out.print(parm);
out.print(_jspx_html_data[40]);
// aucrfn is user input, so it is HTML-escaped and then escaped for a script literal before being
// embedded.
out.print(UIUtil.toJavaScript(UIUtil.toHTML(aucrfn)));
out.print(_jspx_html_data[41]);
out.print(comm.startDlistTable(param));
out.print(_jspx_html_data[42]);
out.print(comm.startDlistRowHeading());
out.print(_jspx_html_data[43]);
// The heading checkbox runs the given script to select or clear all rows and refresh the buttons.
out.print(comm.addDlistCheckHeading(true,"parent.selectDeselectAll();userInitialButtons();myRefreshButtons();"));
out.print(_jspx_html_data[44]);
out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)rbAucShoList.get("auctionId")),"none",false));
out.print(_jspx_html_data[45]);
out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)rbAucShoList.get("AuctType")),"none",false));
out.print(_jspx_html_data[46]);
out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)rbAucShoList.get("SKU")),"none",false));
out.print(_jspx_html_data[47]);
out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)rbAucShoList.get("auctionStatus")),"none",false));
out.print(_jspx_html_data[48]);
out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)rbAucShoList.get("auctionQuantity")),"none",false));
out.print(_jspx_html_data[49]);
out.print(comm.endDlistRow());
out.print(_jspx_html_data[50]);

	// Passed to startDlistRow for each row and toggled between 1 and 2 after every row.
	int listExists = 1;
	String invisibleButton = "";
	String refrButton = "";

	// endIndex is startindex + listsize capped at auctionCount. With startindex 0, listsize 10 and
	// one auction it is 1, so one row is written; a startindex of 1 or more writes no rows. Each
	// pass reads the single auction held in auctionAB.
	int endIndex = startindex + listsize;  
	if (endIndex > auctionCount) endIndex = auctionCount;
    	for (int i = startindex; i < endIndex; i++) {
		// The auction's entry id is used as the catalog entry reference number to load the part
		// number; a failed catalog lookup goes to the outer handler.
		String cefn = auctionAB.getEntryId();
		
		CatalogEntryAccessBean catACB = new CatalogEntryAccessBean();
		catACB.setInitKey_catalogEntryReferenceNumber(cefn);
		catACB.refreshCopyHelper();      		
		String partnumber = catACB.getPartNumber();
	
out.print(_jspx_html_data[51]);
out.print(comm.startDlistRow(listExists));
out.print(_jspx_html_data[52]);
// The checkbox value joins the trimmed id and status with a comma, for example "1234,C".
out.print(comm.addDlistCheck(auctionAB.getId().trim(),"parent.setChecked();myRefreshButtons()",auctionAB.getId().trim()+","+auctionAB.getStatus().trim()));
out.print(_jspx_html_data[53]);
out.print(comm.addDlistColumn(UIUtil.toHTML(auctionAB.getId()),"javascript:goToSummary("+auctionAB.getId()+")"));
out.print(_jspx_html_data[54]);
	
		// Type codes O, SB and D map to localized names; any other code is shown trimmed as
		// stored.
		if (auctionAB.getAuctionType().trim().equals("O")) {
		
out.print(_jspx_html_data[55]);
out.print(comm.addDlistColumn(UIUtil.toHTML((String)rbAucShoList.get("opencry")),"none"));
out.print(_jspx_html_data[56]);
} else if (auctionAB.getAuctionType().trim().equals("SB")) {
			
out.print(_jspx_html_data[57]);
out.print(comm.addDlistColumn(UIUtil.toHTML((String)rbAucShoList.get("sealedbid")),"none"));
} else if (auctionAB.getAuctionType().trim().equals("D")) {
			
out.print(_jspx_html_data[58]);
out.print(comm.addDlistColumn(UIUtil.toHTML((String)rbAucShoList.get("dutch")),"none"));
out.print(_jspx_html_data[59]);
}
		else {
			
out.print(_jspx_html_data[60]);
out.print(comm.addDlistColumn(UIUtil.toHTML(auctionAB.getAuctionType().trim()),"none"));
out.print(_jspx_html_data[61]);
}
	
out.print(_jspx_html_data[62]);
out.print(comm.addDlistColumn(UIUtil.toHTML(partnumber),"none"));
out.print(_jspx_html_data[63]);
// Status codes C, F, R, BC and SC map to localized labels; any other status is shown trimmed as
// stored.
if (auctionAB.getStatus().trim().equals("C") )  {
		
out.print(_jspx_html_data[64]);
out.print(comm.addDlistColumn(UIUtil.toHTML((String)rbAucShoList.get("currentStatus")),"none"));
out.print(_jspx_html_data[65]);
} else if (auctionAB.getStatus().trim().equals("F"))  {
		
out.print(_jspx_html_data[66]);
out.print(comm.addDlistColumn(UIUtil.toHTML((String)rbAucShoList.get("futureStatus")),"none"));
out.print(_jspx_html_data[67]);
} else if (auctionAB.getStatus().trim().equals("R"))  {
		
out.print(_jspx_html_data[68]);
out.print(comm.addDlistColumn(UIUtil.toHTML((String)rbAucShoList.get("retractedStatus")),"none"));
out.print(_jspx_html_data[69]);
}
             		else if (auctionAB.getStatus().trim().equals("BC"))  {
		
out.print(_jspx_html_data[70]);
out.print(comm.addDlistColumn(UIUtil.toHTML((String)rbAucShoList.get("biddingClosedStatus")),"none"));
out.print(_jspx_html_data[71]);
}
			else if (auctionAB.getStatus().trim().equals("SC"))  {
		
out.print(_jspx_html_data[72]);
out.print(comm.addDlistColumn(UIUtil.toHTML((String)rbAucShoList.get("settlementClosedStatus")),"none"));
out.print(_jspx_html_data[73]);
}
             		else  {
		
out.print(_jspx_html_data[74]);
out.print(comm.addDlistColumn(UIUtil.toHTML(auctionAB.getStatus().trim()),"none"));
out.print(_jspx_html_data[75]);
}
	
out.print(_jspx_html_data[76]);

		// intValue drops the fractional part, so a quantity of 2.9 is shown as "2".
		Double qtyD = auctionAB.getQuantityInEJBType();
		String qtyStr = new Integer(qtyD.intValue()).toString();
	
out.print(_jspx_html_data[77]);
out.print(comm.addDlistColumn(qtyStr,"none"));
out.print(_jspx_html_data[78]);
out.print(comm.endDlistRow());
out.print(_jspx_html_data[79]);

		// Flips the value passed to the next row's startDlistRow.
		if (listExists == 1)
			listExists = 2;
		else
			listExists = 1;
	}

out.print(_jspx_html_data[80]);
out.print(comm.endDlistTable());
out.print(_jspx_html_data[81]);
// Shown when the lookup found nothing, which also covers a missing or unparsable aucrfn.
if (	auctionCount <= 0 ) {
out.print(_jspx_html_data[82]);
out.print( UIUtil.toHTML((String)rbAucShoList.get("emptyAuctionSearchList")));
out.print(_jspx_html_data[83]);
}
out.print(_jspx_html_data[84]);
    } catch(Exception e) {
      if(out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      return;
    } catch(Throwable e) {
      if(out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException( new Exception(e.getMessage() ));
      return;
    } 
    finally {
      if(out != null)
          out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

    /**
     * throwException becomes false only when the jsp.repeatTag.ignoreException init parameter
     * equals "true", compared without regard to case.
     */
    private void setBooleanIgnoreException() {
       if (checkedAttributeIgnoreException) return;
       checkedAttributeIgnoreException = true;
       String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
       if (ignoreException != null && ignoreException.toLowerCase().equals("true"))
		throwException = false;
    }
}
