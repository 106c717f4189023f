/*
 * Renders the HTML page that lists RFQs for the current store, one page at a time and sorted by a
 * chosen column. On the first request `_jspx_init` loads a table of static HTML fragments into a
 * static array that every later request reuses. Each request then writes those fragments in a
 * fixed order, with localized labels from the `utf.utfNLS` resource table placed between them. It
 * narrows an `RFQListBean` by owner and by one optional filter, activates it, and prints a control
 * panel, a header row and one row per RFQ inside the window from `startindex` to `startindex +
 * listsize`. Any failure is discarded from the buffer and handed to the page context's exception
 * handling.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.member.helpers.ManageBeanImpl;
import com.ibm.commerce.member.helpers.UserManageBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.RFQDataBean;
import com.ibm.commerce.utf.beans.RFQListBean;
import com.ibm.commerce.utf.helper.RFQSortingAttribute;
import com.ibm.commerce.utf.helper.SortingAttribute;
import com.ibm.commerce.utf.helper.UTFOtherConstants;

import java.text.DateFormat;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Servlet for the page; the static fields below are shared by every request served by this class.
 */
public class _utf_0005frfq_0005fresult_0005flist_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
    {



  /**
   * Static HTML fragments in output order, loaded once by `_jspx_init`; `_jspService` prints entry
   * n at fixed points between its dynamic values, so the indexes must match the resource's layout.
   */
  static char[][] _jspx_html_data; 

  static final java.lang.String f0 = "";
  static final java.lang.String fHeader = f0;

  /**
   * Set only after `_jspx_init` returns normally, so a failed load is tried again on the next
   * request; volatile makes the set flag visible to other request threads.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Makes `setBooleanIgnoreException` read the init parameter only once for the class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Starts true; `setBooleanIgnoreException` clears it when the `jsp.repeatTag.ignoreException`
   * init parameter is "true" in any letter case.
   */
  private static boolean throwException = true;


  /**
   * Reads the serialized fragment table from a `.dat` resource found through this class's loader.
   * Any failure, including a missing resource (`getResourceAsStream` returns null and the stream
   * constructor then throws), is turned into a `JasperException`.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    java.io.ObjectInputStream objInputStream = null;
    int charIndex = 0;
    try {
      objInputStream = new java.io.ObjectInputStream(getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fresult_0005flist_jsp_0.dat"));
      _jspx_html_data = (char[][])objInputStream.readObject();
    } catch (Exception e) {
    throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
        // Errors while closing are ignored so they do not replace the result of the read.
        if (objInputStream != null) try { objInputStream.close(); } catch (java.io.IOException e) {}
    }
  }


  /**
   * Handles one request: it sets up the page context, reads filter, paging and sort parameters,
   * fetches the RFQs and writes the page, with all output buffered through `out`.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
	throws java.io.IOException, javax.servlet.ServletException {
    javax.servlet.jsp.JspFactory factory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter out = null;
    java.lang.Object config = null;


  // Runs before the try block, so a failure here is not handled by the page's catch blocks below.
  setBooleanIgnoreException();
    try {

      // Loads the fragments on first use, before any of them is printed.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      // The UTF-8 call further down replaces this type; `setContentType` only takes effect while
      // the response is still uncommitted.
      response.setContentType("text/html;charset=Cp1252");
      // No error page URL, no session, an 8192-character buffer and auto-flush.
      pageContext = factory.getPageContext(this, request, response, f0, false, 8192, true);
      pageContext.getServletContext();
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
         // Switches the charset to UTF-8 after the first fragments; this works only if the buffer
         // has not yet been flushed.
         response.setContentType("text/html;charset=UTF-8"); 
      out.print(_jspx_html_data[14]);
         // These three headers tell browsers and proxies not to cache the list; `Expires` set to 0
         // is the epoch, a date already past.
         response.setHeader("Pragma","No-cache"); 
      out.print(_jspx_html_data[15]);
         response.setDateHeader("Expires",0); 
      out.print(_jspx_html_data[16]);
         response.setHeader("Cache-Control","no-cache"); 
      out.print(_jspx_html_data[17]);
      out.print(_jspx_html_data[18]);
      out.print(_jspx_html_data[19]);
      out.print(_jspx_html_data[20]);
        
                // The `CommandContext` request attribute supplies locale, language, store and
                // user; if it is absent the calls on it throw, and the catch below handles that.
                JSPHelper fJSPHelper = new JSPHelper(request);
  CommandContext fCommandContext = 
                    (CommandContext)request.getAttribute("CommandContext");
                Locale fLocale = fCommandContext.getLocale();
                Hashtable fRFQNLS = 
                    (Hashtable)ResourceDirectory.lookup("utf.utfNLS",fLocale);
                Integer fLanguageId = fCommandContext.getLanguageId();
                String fStoreId = fCommandContext.getStoreId().toString();
                String fUserId = fCommandContext.getUserId().toString();
                String name = request.getParameter("name");
                String state = request.getParameter("state");
                String byear = request.getParameter("byear");
                String ayear = request.getParameter("ayear");
                String btime = null;
                String atime = null;
                // At most one date filter is built, and the "before" fields take precedence; for
                // example byear=Y, bmonth=M, bday=D, btime=T gives "Y-M-D T".
                if((byear!=null)&&!byear.equals("")) {
                    btime =
                        request.getParameter("byear")
                        +"-" +request.getParameter("bmonth")
                        +"-" +request.getParameter("bday")
                        +" " +request.getParameter("btime");
                } else if((ayear!=null)&&!ayear.equals("")) {
                    atime =
                        request.getParameter("ayear")
                        +"-" +request.getParameter("amonth")
                        +"-" +request.getParameter("aday")
                        +" " +request.getParameter("atime");
                }
      out.print(_jspx_html_data[21]);
      // Locale-specific stylesheet, then localized labels placed into the fragments that follow.
      out.print(UIUtil.getCSSFile(fLocale));
      out.print(_jspx_html_data[22]);
      out.print(fRFQNLS.get("rfqlisttitle"));
      out.print(_jspx_html_data[23]);
      out.print(fRFQNLS.get("rfqlisttitle"));
      out.print(_jspx_html_data[24]);
      out.print(fRFQNLS.get("rfq_bct_new"));
      out.print(_jspx_html_data[25]);
      out.print(fRFQNLS.get("rfq_bct_change"));
      out.print(_jspx_html_data[26]);
      out.print(fRFQNLS.get("summary"));
      out.print(_jspx_html_data[27]);
      out.print(fRFQNLS.get("rfq_bct_duplicate"));
      out.print(_jspx_html_data[28]);
      out.print(fRFQNLS.get("rfq_bct_responses"));
      out.print(_jspx_html_data[29]);
      out.print(fRFQNLS.get("rfq_bct_find"));
      out.print(_jspx_html_data[30]);
      out.print(fRFQNLS.get("rfq_bct_Contract"));
      out.print(_jspx_html_data[31]);
      out.print(fRFQNLS.get("close_rfq"));
      out.print(_jspx_html_data[32]);
      out.print(fRFQNLS.get("cancel_rfq"));
      out.print(_jspx_html_data[33]);
      out.print(fRFQNLS.get("rfq_bct_WinningResponses"));
      out.print(_jspx_html_data[34]);
      out.print(fRFQNLS.get("draft"));
      out.print(_jspx_html_data[35]);
      out.print(fRFQNLS.get("active"));
      out.print(_jspx_html_data[36]);
      out.print(fRFQNLS.get("canceled"));
      out.print(_jspx_html_data[37]);
      out.print(fRFQNLS.get("closed"));
      out.print(_jspx_html_data[38]);
      out.print(fRFQNLS.get("complete"));
      out.print(_jspx_html_data[39]);
      out.print(fRFQNLS.get("future"));
      out.print(_jspx_html_data[40]);
  

// Reuses a page-scope "rfq" bean if one exists or else creates one; the flag records a fresh
// creation so that fragment 41 is printed only in that case.
int __jspx_getBeanSync0 = 0;
com.ibm.commerce.utf.beans.RFQListBean fRFQListBean = null;

synchronized (pageContext) {
__jspx_getBeanSync0 = 0;
fRFQListBean = (RFQListBean)pageContext.getAttribute("rfq", pageContext.PAGE_SCOPE);
if(fRFQListBean == null) {
__jspx_getBeanSync0 = 1;
try {
fRFQListBean=(RFQListBean)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQListBean");
} catch (Exception ex) {
throw new javax.servlet.ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.RFQListBean");
}
pageContext.setAttribute("rfq", fRFQListBean, pageContext.PAGE_SCOPE);
}
if (__jspx_getBeanSync0 == 1) {
      out.print(_jspx_html_data[41]);
}
}
      out.print(_jspx_html_data[42]);
      
  // `startindex` and `listsize` must be numeric; `parseInt` throws otherwise and the page's
  // exception handling takes over. Example: start 20 and size 10 give an end of 30, so rows 20 to
  // 29 are shown.
  int fStartIndex = Integer.parseInt(fJSPHelper.getParameter("startindex"));
  int fListSize = Integer.parseInt(fJSPHelper.getParameter("listsize"));
  String fOrderBy = fJSPHelper.getParameter("orderby");

  int fEndIndex = fStartIndex + fListSize;
  
  int fEditLimit = 0;
  int i = 0;
  i = fStartIndex;
  int fRowClass = 1;

  // Maps the `view` parameter to a state code; "all" or any unrecognized value leaves
  // `searchState` empty.
  String view = fJSPHelper.getParameter("view");
    String searchState = "";
    if(!view.equals("all")){
        if(view.equals("active")){
            searchState = UTFOtherConstants.EC_STATE_ACTIVE.toString();
        }else if(view.equals("draft")){
            searchState = UTFOtherConstants.EC_STATE_DRAFT.toString();
        }else if(view.equals("canceled")){
            searchState = UTFOtherConstants.EC_STATE_CANCELED.toString();
        }else if(view.equals("closed")){
            searchState = UTFOtherConstants.EC_STATE_CLOSED.toString();
        }else if(view.equals("completed")){
            searchState = UTFOtherConstants.EC_STATE_COMPLETED.toString();
        }else if(view.equals("future")){
            searchState = UTFOtherConstants.EC_STATE_FUTURE.toString();
        }
    }
  
  // Each flag marks which column heading shows as the current sort; they are set after the fetch,
  // from `orderby`.
  boolean fOrderByName = false;
  boolean fOrderByState = false;
  boolean fOrderByCreationTime = false;
  boolean fOrderBySubmissionTime = false;
  boolean fOrderByClosingDate = false;
  
  // Makes the `orderby` parameter the single sort key, passed with flag true.
  SortingAttribute sortAtt = new RFQSortingAttribute();
  sortAtt.addSorting(fOrderBy, true);
  fRFQListBean.setSortAtt(sortAtt); 

  // A user in role -1 sees every RFQ of the store; any other user sees only RFQs they own in that
  // store.
  ManageBeanImpl mbi = new UserManageBean();
  mbi.setInitKey(fUserId);
  if (mbi.isMemberInRole(new Integer("-1"))) {
        fRFQListBean.setStoreId(fStoreId);
  } else {
        fRFQListBean.setStoreId(fStoreId);
        fRFQListBean.setOwnerId(fUserId);
  }
  
     Object[] arguments = null;
     Object[] arguments2 = null;
     // Only the first non-empty filter applies, in this order: name, state, creation time,
     // activation time. A state letter (a, d, c, l, e, f) is replaced by its state constant, and
     // any other state value is passed unchanged.
     if( name != null && !name.equals("") ) {
         fRFQListBean.setMatchName(name);
     } else if( state != null && !state.equals("") ) {
         if( state.equals("a") )
             state= UTFOtherConstants.EC_STATE_ACTIVE.toString();
         else if( state.equals("d") )
             state= UTFOtherConstants.EC_STATE_DRAFT.toString();
         else if( state.equals("c") )
             state= UTFOtherConstants.EC_STATE_CANCELED.toString();
         else if( state.equals("l") )
             state= UTFOtherConstants.EC_STATE_CLOSED.toString();
         else if( state.equals("e") )
             state= UTFOtherConstants.EC_STATE_COMPLETED.toString();
         else if( state.equals("f") )
             state= UTFOtherConstants.EC_STATE_FUTURE.toString();
         fRFQListBean.setState(state);
     } else if( btime != null && !btime.equals("") ) {
         fRFQListBean.setCreateTime(btime);
     } else if( atime != null && !atime.equals("") ) {
         fRFQListBean.setActivateTime(atime);
     }
    
  //Activate from Access Bean, and you will have set of RFQDataBeans
  DataBeanManager.activate(fRFQListBean,request);
  // Holds the whole filtered, sorted result; paging happens only when the rows are printed.
  RFQDataBean[] rfqdb = fRFQListBean.getRFQs();

  /**
   * Control Bar 
   */
        int totalRfq = rfqdb.length;
        // Integer division of the total by the page size, e.g. 25 RFQs with size 10 gives 2; the
        // control panel receives both this value and the total.
        int total = totalRfq/fListSize;
      out.print(_jspx_html_data[43]);
      out.print(comm.addControlPanel("utf.rfqlist", total, totalRfq, fLocale));
      out.print(_jspx_html_data[44]);
  // A value not matching any column key leaves every sort flag false.
  if (fOrderBy.equals("NAME")) {
      fOrderByName = true;
  }else if (fOrderBy.equals("STATE")) {
      fOrderByState = true;
  }else if (fOrderBy.equals("CREATETIME")) {
      fOrderByCreationTime = true;
  }else if (fOrderBy.equals("ACTIVATETIME")) {
      fOrderBySubmissionTime = true;
  }else if (fOrderBy.equals("CLOSETIME")) {
      fOrderByClosingDate = true;
  }
      out.print(_jspx_html_data[45]);
      // Sortable headings pass the same keys `orderby` accepts, with their flag; the description
      // column passes "none" and false.
      out.print(comm.startDlistTable((String)fRFQNLS.get("rfqlisttitle")));
      out.print(_jspx_html_data[46]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[47]);
      out.print(comm.addDlistCheckHeading(true,"parent.selectDeselectAll();userInitialButtons();"));
      out.print(_jspx_html_data[48]);
      out.print(comm.addDlistColumnHeading((String)fRFQNLS.get("rfqname"),"NAME",fOrderByName,"15%"));
      out.print(_jspx_html_data[49]);
      out.print(comm.addDlistColumnHeading((String)fRFQNLS.get("description"),"none",false,"25%"));
      out.print(_jspx_html_data[50]);
      out.print(comm.addDlistColumnHeading((String)fRFQNLS.get("status"),"STATE",fOrderByState,"10%"));
      out.print(_jspx_html_data[51]);
      out.print(comm.addDlistColumnHeading((String)fRFQNLS.get("creationtime"),"CREATETIME",fOrderByCreationTime,"15%"));
      out.print(_jspx_html_data[52]);
      out.print(comm.addDlistColumnHeading((String)fRFQNLS.get("submission"),"ACTIVATETIME",fOrderBySubmissionTime,"20%"));
      out.print(_jspx_html_data[53]);
      out.print(comm.addDlistColumnHeading((String)fRFQNLS.get("closingdate"),"CLOSETIME",fOrderByClosingDate,"15%"));
      out.print(_jspx_html_data[54]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[55]);
  
  int fContractListSize = rfqdb.length;
  /*
   * Loop through the current page of the RFQ list
   */
  for (i = fStartIndex ; (i < fContractListSize) && (i < fEndIndex); i++) {
    RFQDataBean thisRfq = rfqdb[i];
    String fName = UIUtil.toHTML(thisRfq.getName());
    String fDescription = null;
    // Any exception while reading the short description in the request language leaves the cell
    // empty.
    try {
    fDescription = UIUtil.toHTML(thisRfq.getDescription(fLanguageId).getShortDescription());
    } catch (Exception e) {
        fDescription = "";
        }
    // Replaces a known state code with its localized label and shows unknown codes as they are;
    // the check box value below carries this label.
    String fState = thisRfq.getState();
    if( fState.equals(UTFOtherConstants.EC_STATE_DRAFT.toString()) ) {
        fState = (String)(fRFQNLS.get("draft"));
        } else if( fState.equals(UTFOtherConstants.EC_STATE_ACTIVE.toString()) ) {
            fState = (String)(fRFQNLS.get("active"));
        } else if( fState.equals(UTFOtherConstants.EC_STATE_CANCELED.toString()) ) {
            fState = (String)(fRFQNLS.get("canceled"));
        } else if( fState.equals(UTFOtherConstants.EC_STATE_CLOSED.toString()) ) {
            fState = (String)(fRFQNLS.get("closed"));
        } else if( fState.equals(UTFOtherConstants.EC_STATE_COMPLETED.toString()) ) {
            fState = (String)(fRFQNLS.get("complete"));
        } else if( fState.equals(UTFOtherConstants.EC_STATE_FUTURE.toString()) ) {
            fState = (String)(fRFQNLS.get("future"));
        } else {
            fState = thisRfq.getState().toString();
    }
      
  
  // Short date and time styles for the request locale, created anew for each row.
  DateFormat formatDate =
          DateFormat.getDateInstance(DateFormat.SHORT, fLocale);
  DateFormat formatTime =
    DateFormat.getTimeInstance(DateFormat.SHORT, fLocale);
  
  String fCreationTime, fSubmissionTime, fClosingTime;
  // Display the Datetime
  if ("".equals(thisRfq.getCreateTime()) || thisRfq.getCreateTime() == null ) {
      fCreationTime = "";
  } else {
      fCreationTime = formatDate.format(thisRfq.getCreateTimeInEJBType()) + 
      " " + formatTime.format(thisRfq.getCreateTimeInEJBType());
  }
  // Display the Datetime
  if ("".equals(thisRfq.getActivateTime()) || thisRfq.getActivateTime() == null ) {
      fSubmissionTime = "";
  } else {
      fSubmissionTime = formatDate.format(thisRfq.getActivateTimeInEJBType()) +
      " " + formatTime.format(thisRfq.getActivateTimeInEJBType());
      
      }
  // Display the Datetime
  if ("".equals(thisRfq.getCloseTime()) || thisRfq.getCloseTime() == null ) {
      fClosingTime = "";
  } else {
      fClosingTime = formatDate.format(thisRfq.getCloseTimeInEJBType()) +
      " " + formatTime.format(thisRfq.getCloseTimeInEJBType());
      }
  // The end result is printed unescaped after an element name built as the RFQ id plus
  // "EndResult".
  String directAwardedSupplier = thisRfq.getEndResult();
  String rfqId = thisRfq.getRfqId();
  String directEndResultText = rfqId +"EndResult";
      out.print(_jspx_html_data[56]);
      out.print(comm.startDlistRow(fRowClass));
      out.print(_jspx_html_data[57]);
      // The check box value joins the id, the literal "{0}" and the state label; for example id 42
      // with label L gives "42{0}L".
      out.print(comm.addDlistCheck(rfqId +"{0}" +fState,"parent.setChecked();userInitialButtons();",fState));
      out.print(_jspx_html_data[58]);
      // The link value closes the href's quote after "#" and appends an onClick attribute that
      // calls `RFQSummaryLink` with the id.
      out.print(comm.addDlistColumn(fName,"#\" onClick=\"RFQSummaryLink(" + rfqId + ")\""));
      out.print(_jspx_html_data[59]);
      out.print(comm.addDlistColumn(fDescription,"none"));
      out.print(_jspx_html_data[60]);
      out.print(comm.addDlistColumn(fState,"none"));
      out.print(_jspx_html_data[61]);
      out.print(comm.addDlistColumn(fCreationTime,"none"));
      out.print(_jspx_html_data[62]);
      out.print(comm.addDlistColumn(fSubmissionTime,"none"));
      out.print(_jspx_html_data[63]);
      out.print(comm.addDlistColumn(fClosingTime,"none"));
      out.print(_jspx_html_data[64]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[65]);
      out.print(directEndResultText);
      out.print(_jspx_html_data[66]);
      out.print(directAwardedSupplier);
      out.print(_jspx_html_data[67]);
  
        // Alternates between row classes 1 and 2 so that adjacent rows are styled differently.
        if (fRowClass == 1) {
          fRowClass = 2;
        }
        else {
          fRowClass = 1;
        }
        
      }
  
      out.print(_jspx_html_data[68]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[69]);
      out.print(_jspx_html_data[70]);
  // Checks the whole result rather than the current page, so a start index past the end prints no
  // rows and no message.
  if (rfqdb.length < 1) { // There is not any RFQ in the list
      out.print(_jspx_html_data[71]);
      out.print(fRFQNLS.get("msgnoresults"));
      out.print(_jspx_html_data[72]);
  }
      out.print(_jspx_html_data[73]);
      out.print(totalRfq);
      out.print(_jspx_html_data[74]);
  // The view is escaped for JavaScript and then for HTML before it is echoed, so it survives both
  // layers.
  String searchViewAgain = fJSPHelper.getParameter("view");
      out.print(_jspx_html_data[75]);
      out.print(UIUtil.toHTML(escapeJavaScript(searchViewAgain)));
      out.print(_jspx_html_data[76]);
  // Shows a submit error once as an alert, then clears the parent form's field so the alert does
  // not repeat on the next load.
  String fAlertMessage= fJSPHelper.getParameter("SubmitErrorMessage");
        if (fAlertMessage != null && !fAlertMessage.equals("")) {
            out.println("<SCRIPT>");
            out.println("alert('" +escapeJavaScript(fAlertMessage) + "')");
            out.println("parent.generalForm.SubmitErrorMessage.value=\"\";");
            out.println("</SCRIPT>");
        }
      out.print(_jspx_html_data[77]);
  } catch (Exception e) {
    // Drops any unflushed output, then delegates to the page context; if no context was created,
    // the exception is rethrown wrapped in a `ServletException`.
    if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
    if (pageContext == null) throw new javax.servlet.ServletException(e);
    pageContext.handlePageException(e);
  } catch (Throwable error) {
    if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
    if (pageContext == null) throw new javax.servlet.ServletException(error);
    // Errors that are not `Exception`s are passed on as a new `Exception` that keeps only the
    // message.
    pageContext.handlePageException(new Exception(error.getMessage()));
  } finally {
    // Always runs: sends what remains in the buffer and returns the page context to the factory.
    if (out != null) out.flush();
    if (factory != null) factory.releasePageContext(pageContext);
  }
}


// Escapes text for use inside a single-quoted JavaScript string literal
private static String escapeJavaScript(String text) {
    StringBuffer escaped = new StringBuffer(text.length());
    for (int index = 0; index < text.length(); index++) {
        char c = text.charAt(index);
        // Backslash, quote and double quote get a backslash, and `<` becomes \x3c so the text
        // cannot close an enclosing script element. Each character is handled once, e.g. it's
        // becomes it\'s.
        if (c == '\\' || c == '\'' || c == '"') {
            escaped.append('\\').append(c);
        } else if (c == '<') {
            escaped.append("\\x3c");
        } else if (c == '\n') {
            escaped.append("\\n");
        } else if (c == '\r') {
            escaped.append("\\r");
        } else {
            escaped.append(c);
        }
    }
    return escaped.toString();
}


/**
 * A missing parameter, or any value other than "true" in some letter case, leaves `throwException`
 * true; "TRUE" clears it.
 */
private void setBooleanIgnoreException() {
    if(checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    java.lang.String val =
        getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if(val == null) return;
      if(val.toLowerCase().equals("true")){
        throwException = false;
      }
}
}
