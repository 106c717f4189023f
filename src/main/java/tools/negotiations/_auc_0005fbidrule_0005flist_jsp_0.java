/*
 * Renders the paged HTML list of bid control rules owned by the current store's member,
 * interleaving static HTML fragments with values computed per request. _jspx_init loads the
 * fragments once into the shared static array, and _jspService prints them by index between
 * dynamic output. _jspService reads language, store and locale from the request's CommandContext,
 * finds the store owner and default currency, fills a ControlRuleListBean sorted by the orderby
 * parameter, then counts open cry and sealed bid rules. It filters the rules by auctiontype and
 * prints only the rows between startindex and startindex plus listsize minus one.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.negotiation.beans.ControlRuleDataBean;
import com.ibm.commerce.negotiation.beans.ControlRuleListBean;
import com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean;
import com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean;
import com.ibm.commerce.negotiation.util.ControlRuleSortingAttribute;
import com.ibm.commerce.negotiation.util.SortingAttribute;
import com.ibm.commerce.price.utils.CurrencyManager;
import com.ibm.commerce.price.utils.MonetaryAmount;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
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

public class _auc_0005fbidrule_0005flist_jsp_0 extends HttpJspBase  {
  /**
   * HTML fragments read by _jspx_init; _jspService prints them by fixed index, so the order and
   * count of entries must match the print calls.
   */
  static char[][] _jspx_html_data = null;
    
  static final String fHeader = "";

  /**
   * Set only after _jspx_init returns normally, so a failed load is attempted again on the next
   * request.
   */
  static private volatile boolean _jspx_inited = false;
  /**
   * Makes setBooleanIgnoreException read the servlet init parameter only once per class.
   */
  static private boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Deserializes the fragment table from the .dat resource on this class's loader; any exception,
   * including a missing resource, becomes a JasperException.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int bufSize = 0;
    try {
      InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fbidrule_0005flist_jsp_0.dat");
      in = new ObjectInputStream(is);
      _jspx_html_data = (char[][]) in.readObject();
    }
    catch( Exception e ) {
      throw new JasperException("Unable to open data file");
    }
    finally {
      // Closes the stream whether or not reading succeeded; an error while closing is ignored.
      if( in != null ) {
        try {
          in.close();
        } catch( IOException ex ) {
        }
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;



// Runs before the try block, so a failure reading the servlet config is not passed to the page
// error handling.
setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();  
      response.setContentType("text/html;charset=Cp1252");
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
      // Overrides the earlier Cp1252 content type; the fragments printed so far are still held in
      // the 8192-character page buffer rather than sent.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[5]);
      // These three headers stop browsers and proxies from caching the list, so it is rebuilt
      // after rules are added, changed or deleted.
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[6]);
      response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[7]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[8]);
      out.print(_jspx_html_data[9]);
      out.print(_jspx_html_data[10]);

        // get parameters
        
        String languageId = "-1";
        // Defaults used when no CommandContext is present: language -1, store 0, and later an
        // en_US locale.
        String storeId = "0";
        Locale locale = null;
        CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
        if (cmdContext != null) {                                               
            languageId = cmdContext.getLanguageId().toString();
            storeId = cmdContext.getStoreId().toString();
            locale = cmdContext.getLocale();
        }
        if (locale == null)
           locale = new Locale("en", "US");
        StoreAccessBean sab = new StoreAccessBean();
        sab.setInitKey_storeEntityId(storeId);
        sab.refreshCopyHelper();
        String ownerId = sab.getMemberId();
        CurrencyManager cm = CurrencyManager.getInstance();
        // languageId is parsed to an Integer to pick the store's default currency, which later
        // formats minimum values.
        String currency = cm.getDefaultCurrency(sab, new Integer(Integer.parseInt(languageId)));
	Hashtable rc = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);
	JSPHelper helper = new JSPHelper(request);
        String SubmitErrorMessage = helper.getParameter("SubmitErrorMessage");
        if (SubmitErrorMessage == null) SubmitErrorMessage = "";
       // Both paging parameters are required: a missing or non-numeric value throws
       // NumberFormatException, which the outer catch passes to handlePageException.
       int listSize = Integer.parseInt(helper.getParameter("listsize"));
       int startIndex = Integer.parseInt(helper.getParameter("startindex"));
    
      out.print(_jspx_html_data[11]);
      out.print( "" );
      out.print(_jspx_html_data[12]);
      out.print( UIUtil.getCSSFile(locale));
      out.print(_jspx_html_data[13]);
      out.print( rc.get("rulelisttitle") );
      out.print(_jspx_html_data[14]);

 
  ControlRuleListBean bcrList = null; 
  boolean bcrListCreated = false;
  // Reuses a ControlRuleListBean already in page scope, or creates one and stores it there, under
  // a lock on the page context.
  synchronized (pageContext) {
 bcrList = (ControlRuleListBean)pageContext.getAttribute("bcrList", PageContext.PAGE_SCOPE);
if (bcrList == null ){
  bcrListCreated = true;
  try {
		bcrList = (ControlRuleListBean)Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.ControlRuleListBean");
  } 
  catch (Exception exc) {
	throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.ControlRuleListBean");
  }
  pageContext.setAttribute("bcrList", bcrList, PageContext.PAGE_SCOPE);
}
  }
  // a newly created bean takes its properties from the request
  if (bcrListCreated) {
      out.print(_jspx_html_data[15]);
      // Copies matching request parameters onto the new bean's properties; this happens only when
      // the bean was just created.
      JspRuntimeLibrary.introspect(pageContext.findAttribute("bcrList"), request);
      out.print(_jspx_html_data[16]);
      JspRuntimeLibrary.introspecthelper(pageContext.findAttribute("bcrList"), "ownerId", "", null, null, false);
      out.print(_jspx_html_data[17]);
  }
  out.print(_jspx_html_data[18]);


    String sortBy = helper.getParameter("orderby");
    SortingAttribute controlruleSortAtt = new ControlRuleSortingAttribute();
    // An absent orderby, the literal text "null" or an empty value all fall back to sorting by
    // RULENAME ascending.
    if (sortBy == null || sortBy.equals("null") || sortBy.equals("")) {
      controlruleSortAtt.addSorting("RULENAME", true);      
    }
    else {
      controlruleSortAtt.addSorting(sortBy, true);      
    }
    bcrList.setSortAtt(controlruleSortAtt);
    // Set after request introspection, so the store's member id replaces any ownerId taken from
    // the request.
    bcrList.setOwnerId(ownerId);  
// Populates the bean; it must run after the sort attribute and owner id are set, since
// getControlRules reads the result.
DataBeanManager.activate(bcrList, request);


    ControlRuleDataBean[] cr = bcrList.getControlRules();  

    String criteria = request.getParameter("auctiontype");
    if (criteria == null) criteria = "all";
    int numOfOpenCry = 0;
    int numOfSealedBid = 0;
    // get the number of Open Cry and Sealed Bid rules respectively
    for (int rl = 0; cr != null && rl < cr.length; rl++) {
      if ( cr[rl].getRuleType().equals("O") ) {
           numOfOpenCry++; 
      }
      else if ( cr[rl].getRuleType().equals("SB") ) {
                numOfSealedBid++; 
      }
    }// end of for loop
    int totalRecord = 0;
    boolean showOpenCry = false;
    boolean showSealedBid = false;
    // auctiontype "O" shows only open cry rules and "SB" only sealed bid rules; "all" or empty
    // shows both; any other value shows neither, so totalRecord stays 0 and the empty-list message
    // appears.
    if (criteria != null && !criteria.equals("all") && !criteria.equals("") ) {
      if ( criteria.equals("O") ) {
           showOpenCry = true;
      }
      else if ( criteria.equals("SB") ) {
           showSealedBid = true;
      }
    }
    else { // show all rule types
           showOpenCry = true;
           showSealedBid = true;
    }
    // calculate the total record number
    if (showOpenCry) totalRecord = totalRecord + numOfOpenCry;
    if (showSealedBid) totalRecord = totalRecord + numOfSealedBid;

    
      out.print(_jspx_html_data[19]);
      out.print(UIUtil.toJavaScript((String)rc.get("newBidRuleBCT")));
      out.print(_jspx_html_data[20]);
      out.print(UIUtil.toJavaScript((String)rc.get("changeBidRuleBCT")));
      out.print(_jspx_html_data[21]);
      out.print(UIUtil.toJavaScript((String)rc.get("deleterule")));
      out.print(_jspx_html_data[22]);
      out.print(UIUtil.toJavaScript(SubmitErrorMessage));
      out.print(_jspx_html_data[23]);
      out.print(totalRecord);
      out.print(_jspx_html_data[24]);
      out.print(UIUtil.toJavaScript(String.valueOf(sortBy)));
      out.print(_jspx_html_data[25]);
      out.print(listSize);
      out.print(_jspx_html_data[26]);
      out.print(UIUtil.toJavaScript((String)rc.get("rulelisttitle")));
      out.print(_jspx_html_data[27]);

    //List Control Variables
    int RunningTotal = (totalRecord / listSize);

    // step back one page when the records fill the last page exactly
    if (totalRecord == (RunningTotal * listSize)) {
        RunningTotal--;
    }

    String CustomControlName = null;
    String colToSort = sortBy;

      out.print(_jspx_html_data[28]);
      // The control panel gets the last page index and the total count computed above.
      out.print( comm.addControlPanel("negotiations.bidruleList", RunningTotal, totalRecord, locale));
      out.print(_jspx_html_data[29]);
      out.print( UIUtil.toHTML(criteria));
      out.print(_jspx_html_data[30]);
      out.print( comm.startDlistTable(CustomControlName) );
      out.print(_jspx_html_data[31]);
      out.print( comm.startDlistRowHeading() );
      out.print(_jspx_html_data[32]);
      out.print( comm.addDlistCheckHeading() );
      out.print(_jspx_html_data[33]);
      out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)rc.get("ruleName")), "RULENAME" ,"RULENAME".equals(colToSort))) ;
      out.print(_jspx_html_data[34]);
      out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)rc.get("description")), "RULEDESC" ,"RULEDESC".equals(colToSort)));
      out.print(_jspx_html_data[35]);
      out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)rc.get("minvalue")), "MINVALUE","MINVALUE".equals(colToSort)));
      out.print(_jspx_html_data[36]);
      out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)rc.get("minqty")), "MINQUANT","MINQUANT".equals(colToSort)));
      out.print(_jspx_html_data[37]);
      out.print( comm.endDlistRow() );
      out.print(_jspx_html_data[38]);
      int row = 1;
      String rulename, ruledesc, minvalue, minquant;
      String id, ruletype;
      int totalCount = -1;
      String checkValue;
      // startIndex is zero-based to match totalCount: startindex 10 with listsize 10 gives
      // endIndex 19, so the 11th to 20th shown rules are printed.
      int endIndex = startIndex + listSize - 1;
      if (endIndex > totalRecord) endIndex = totalRecord;
   int j;
    // Unlike the counting loop, this loop has no check for a null array.
    for (j = 0; j < cr.length; j++) {
      ControlRuleDataBean crData = cr[j];
      id = null;
      rulename = null;
      ruledesc = null;
      minvalue = null;
      minquant = null;
      ruletype = null;
      checkValue = null;

      // The concrete bean class decides the branch; a rule of another class, or of a type hidden
      // by the filter, is skipped and not counted.
      if ( showOpenCry && (crData instanceof OpenCryBidControlRuleDataBean) ) {
        OpenCryBidControlRuleDataBean obcrData = (OpenCryBidControlRuleDataBean)crData;
        id = obcrData.getId().trim();
        rulename = obcrData.getRuleName().trim();
        ruledesc = obcrData.getRuleDesc();
        minvalue = obcrData.getMinValue();
        minquant = obcrData.getMinQuant();
        ruletype = obcrData.getRuleType().trim();
        // The checkbox value joins id and type with a comma, e.g. "123,O", so selected rows carry
        // both.
        checkValue = id + "," + ruletype;
        // totalCount rises for every shown rule before the window check, so it is the rule's
        // zero-based position in the filtered list.
        totalCount = totalCount + 1;
      }
      else if ( showSealedBid && (crData instanceof SealedBidControlRuleDataBean) ) {
        SealedBidControlRuleDataBean sedcrData = (SealedBidControlRuleDataBean)crData;
        id = sedcrData.getId().trim();
        rulename = sedcrData.getRuleName().trim();
        ruledesc = sedcrData.getRuleDesc();
        minvalue = sedcrData.getMinValue();
        minquant = sedcrData.getMinQuant();
        ruletype = sedcrData.getRuleType().trim();
        checkValue = id + "," + ruletype;
        totalCount = totalCount + 1;
      }
      else {
        continue;
      }

      // Optional fields become empty strings so the trims and later length checks never meet null.
      if (ruledesc == null) ruledesc = "";
      else ruledesc = ruledesc.trim();
      if (minvalue == null) minvalue = "";
      else minvalue = minvalue.trim();
      if (minquant == null) minquant = "";
      else minquant = minquant.trim();

      // only show the objects from startIndex to endIndex
      if (totalCount < startIndex)
        continue;
      if (totalCount > endIndex)
        break;

        String MinValueDiv = "";
        String MinQuantDiv = "";

            // Only a positive amount is shown, formatted in the store's default currency; zero or
            // negative leaves the cell empty, and non-numeric text throws NumberFormatException.
            if (minvalue != null && (minvalue.length() > 0)) {
                BigDecimal bdAmount = new BigDecimal(minvalue);
                if (bdAmount.doubleValue() > 0) {
                        MonetaryAmount price = new MonetaryAmount(bdAmount, currency);
                        MinValueDiv = cm.getFormattedMonetaryAmount(price, sab, Integer.valueOf(languageId)).toString();
                }
            }

            if (minquant != null && (minquant.length() > 0)) {
                // The quantity is parsed as a double and truncated to an int, so "5.9" shows as 5;
                // zero or less leaves the cell empty.
                Double tempminquan = Double.valueOf(minquant);
                Integer tmpd = new Integer(tempminquan.intValue());
                int d = tmpd.intValue();
                if (d > 0) {
                  // Locale grouping applies, e.g. 1500 shows as "1,500" for en_US.
                  NumberFormat nf = NumberFormat.getNumberInstance(locale);
                  MinQuantDiv = nf.format(tmpd);
                }
            }
      out.print(_jspx_html_data[39]);
      out.print( comm.startDlistRow(row));
      out.print(_jspx_html_data[40]);
      out.print( comm.addDlistCheck(checkValue, "none"));
      out.print(_jspx_html_data[41]);
      // The rule name links to the rule notebook, passing the rule's id and type.
      out.print( comm.addDlistColumn(UIUtil.toHTML(rulename), "javascript:top.setContent(getChangeBidRuleBCT(), '/webapp/wcs/tools/servlet/NotebookView?XMLFile=negotiations.bidruleNotebook&rule_Id="+id+"&rule_Type="+ruletype+"')") );
      out.print(_jspx_html_data[42]);
      out.print( comm.addDlistColumn(UIUtil.toHTML(ruledesc), "none"));
      out.print(_jspx_html_data[43]);
      out.print( comm.addDlistColumn(MinValueDiv, "none") );
      out.print(_jspx_html_data[44]);
      out.print( comm.addDlistColumn(MinQuantDiv, "none") );
      out.print(_jspx_html_data[45]);
      out.print( comm.endDlistRow() );
      out.print(_jspx_html_data[46]);

      // Alternates 1 and 2 so consecutive rows get different row styles.
      row = (row == 1) ? 2 : 1;

    }
      out.print(_jspx_html_data[47]);
      out.print( comm.endDlistTable() );
      out.print(_jspx_html_data[48]);
// Uses the filtered total, so the message also appears when rules exist but none match
// auctiontype.
if (totalRecord <= 0) {
      out.print(_jspx_html_data[49]);
      out.print(UIUtil.toHTML((String)rc.get("emptyBidRuleList")));
      out.print(_jspx_html_data[50]);
}
      out.print(_jspx_html_data[51]);

  }
  catch (Exception e) {
    // Drops buffered partial output so the error page is not mixed with a half-built list.
    if( out != null && out.getBufferSize() != 0 )
        out.clearBuffer();
    // With no page context there is no page error handler, so the exception is wrapped and
    // rethrown.
    if (pageContext == null) throw new ServletException(e);
    pageContext.handlePageException(e);
  }
  catch (Throwable e) {
    if( out != null && out.getBufferSize() != 0 )
        out.clearBuffer();
    if (pageContext == null) throw new ServletException(e);
    // Non-Exception throwables are passed on as a new Exception that keeps only the message.
    pageContext.handlePageException(new Exception(e.getMessage()));
  }
  finally {
      // Flushes the remaining output and returns the page context to the factory whether or not
      // rendering failed.
      if (out != null) {
          out.flush();
      }
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once; a case-insensitive "true" sets
   * throwException to false.
   */
  private void setBooleanIgnoreException()
  {
      if (checkedAttributeIgnoreException == true)
          return;
      checkedAttributeIgnoreException = true;
      String ignoreException = null;
      ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if (ignoreException != null && ignoreException.toLowerCase().equals("true"))
      {
          throwException = false;
      }

  }

}
