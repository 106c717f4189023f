/*
 * Serves an HTML page that lists request-for-quote records as a sortable, paged table.
 * `_jspService` loads static markup chunks once through `_jspx_init`, then interleaves them with
 * labels looked up in a locale-specific resource table. It reads paging, ordering and view
 * parameters and applies a state filter, store, optional owner and sort attribute to an
 * `RFQListBean`. After `DataBeanManager.activate` fills that bean, it writes one row per record in
 * the requested window. It ends with script blocks that show and clear a message handed back
 * through request parameters, and it routes failures to the page context's error handling.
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
import com.ibm.commerce.utf.utils.UTFToolsMessageHelper;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.DateFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _utf_0005frfq_0005flist_jsp_0 extends HttpJspBase {
  /**
   * Static markup segments, indexed in exactly the order `_jspService` prints them (0 through 78);
   * null until `_jspx_init` has run.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";
  /**
   * Set only after `_jspx_init` returns normally, so a failed load is tried again on the next
   * request; volatile makes the flag visible to other request threads.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Deserializes one `char[][]` from a classpath resource stored beside this class and keeps it in
   * `_jspx_html_data`; any failure, whether a missing resource, an unreadable stream or a wrong
   * type, surfaces as a `JasperException` with a fixed message.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    ObjectInputStream localObjectInputStream = null;
    int index = 0;
    try
    {
      InputStream localInputStream = 
        getClass().getClassLoader().getResourceAsStream(
        "tools/utf/_utf_0005frfq_0005flist_jsp_0.dat");
      localObjectInputStream = new ObjectInputStream(localInputStream);
      _jspx_html_data = ((char[][])localObjectInputStream.readObject());
    } catch (Exception localException) {
      throw new JasperException("Unable to open data file");
    }
    finally {
      // The stream is closed whether or not the read succeeded; a close error is ignored because
      // the data is already loaded or the load has already failed.
      if (localObjectInputStream != null)
        try {
          localObjectInputStream.close();
        } catch (IOException localIOException1) {
        }
    }
  }
  /**
   * Makes `setBooleanIgnoreException` read the init parameter only once per class load.
   */
  private static boolean checkedAttributeIgnoreException = false;

  /**
   * Starts true and becomes false only when the init parameter equals "true", ignoring case.
   */
  private static boolean throwException = true;

  /**
   * Reads the `jsp.repeatTag.ignoreException` servlet init parameter on the first request and
   * records the result in `throwException`.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;

    String str = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((str != null) && (str.toLowerCase().equals("true"))) {
      throwException = false;
    }
  }

  /**
   * Builds the whole list page for one request; every step runs inside one try block, so any
   * failure ends in `handlePageException` or a `ServletException`.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
    javax.servlet.jsp.JspFactory factory = null;
    PageContext pageContext = null;
    Object page = null;
    JspWriter out = null;
    _utf_0005frfq_0005flist_jsp_0 _jspx_page = this;
    Object exception = null;

    setBooleanIgnoreException();
    try
    {
      // Lazy one-time load of the markup chunks; every chunk print below depends on it.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      factory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments: no error page URL, no session, an 8192-character buffer, and autoflush on.
      pageContext = factory.getPageContext(this, request, response, "", false, 8192, true);

      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      // Each index must match the segment order in the data resource; printing chunks out of order
      // scrambles the markup.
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

  // Replaces the earlier content type; under the servlet API a change like this counts only while
  // the response is still uncommitted.
  response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[14]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[15]);
      response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[16]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[17]);
      out.print(_jspx_html_data[18]);
      out.print(_jspx_html_data[19]);
      out.print(_jspx_html_data[20]);

  JSPHelper jhlp = new JSPHelper(request);
  // The `CommandContext` must already be a request attribute; if it is absent, the next line
  // throws and the page goes to error handling.
  CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
  Locale jLocale = commandContext.getLocale();
  // Maps message keys to localized strings; printing a key that is not in the table writes "null",
  // because `JspWriter.print(Object)` uses `String.valueOf`.
  Hashtable utfRB = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);
  Integer languageId = commandContext.getLanguageId();
  String storeId = commandContext.getStoreId().toString();
  String userId = commandContext.getUserId().toString();

      out.print(_jspx_html_data[21]);
      out.print(UIUtil.getCSSFile(jLocale));
      out.print(_jspx_html_data[22]);
      out.print(utfRB.get("rfqlisttitle"));
      out.print(_jspx_html_data[23]);
      out.print(utfRB.get("rfqlisttitle"));
      out.print(_jspx_html_data[24]);
      out.print(utfRB.get("rfq_bct_new"));
      out.print(_jspx_html_data[25]);
      out.print(utfRB.get("rfq_bct_change"));
      out.print(_jspx_html_data[26]);
      out.print(utfRB.get("summary"));
      out.print(_jspx_html_data[27]);
      out.print(utfRB.get("rfq_bct_duplicate"));
      out.print(_jspx_html_data[28]);
      out.print(utfRB.get("rfq_bct_responses"));
      out.print(_jspx_html_data[29]);
      out.print(utfRB.get("rfq_bct_find"));
      out.print(_jspx_html_data[30]);
      out.print(utfRB.get("rfq_bct_Contract"));
      out.print(_jspx_html_data[31]);
      out.print(utfRB.get("close_rfq"));
      out.print(_jspx_html_data[32]);
      out.print(utfRB.get("cancel_rfq"));
      out.print(_jspx_html_data[33]);
      out.print(utfRB.get("rfq_bct_WinningResponses"));
      out.print(_jspx_html_data[34]);
      out.print(utfRB.get("draft"));
      out.print(_jspx_html_data[35]);
      out.print(utfRB.get("active"));
      out.print(_jspx_html_data[36]);
      out.print(utfRB.get("canceled"));
      out.print(_jspx_html_data[37]);
      out.print(utfRB.get("closed"));
      out.print(_jspx_html_data[38]);
      out.print(utfRB.get("complete"));
      out.print(_jspx_html_data[39]);
      out.print(utfRB.get("future"));
      out.print(_jspx_html_data[40]);
      RFQListBean rfqList = null;
      boolean beanCreated = false;
      // Scope 1 is page scope, so the bean normally exists only for this request; the block looks
      // the bean up and creates it if missing.
      synchronized (pageContext) {
        rfqList = (RFQListBean) pageContext.getAttribute("rfq", 1);
        if (rfqList == null) {
          beanCreated = true;
          try {
            rfqList = (RFQListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQListBean");
          }
          catch (ClassNotFoundException exc) {
            throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.RFQListBean");
          }
          catch (Exception exc)
          {
            throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.RFQListBean");
          }

          pageContext.setAttribute("rfq", rfqList, 1);
        }
      }
      // `introspect` copies request parameters into same-named bean properties, but only for a
      // bean created just now.
      if (beanCreated) {
        out.print(_jspx_html_data[41]);
        JspRuntimeLibrary.introspect(pageContext.findAttribute("rfq"), request);
        out.print(_jspx_html_data[42]);
      }
      out.print(_jspx_html_data[43]);

  // A non-numeric value makes `parseInt` throw `NumberFormatException`, which ends in
  // `handlePageException`.
  int nStartIndex = Integer.parseInt(jhlp.getParameter("startindex"));  //startindex of list
  int nListSize = Integer.parseInt(jhlp.getParameter("listsize"));      //number of rows to display
  String strOrderBy = jhlp.getParameter("orderby");                     //field to order by

  // Exclusive end of the window; for example startindex 20 and listsize 10 give 30, so rows 20 to
  // 29 are shown.
  int jEndIndex = nStartIndex + nListSize;

  // row style: 1 and 2 alternate
  int nlistStyle = 1;
  String view = jhlp.getParameter("view");
  // "all" applies no state filter; each named view is translated to its state constant string, and
  // an unrecognized view is passed to `setState` unchanged.
  if (!(view.equals("all"))) {
    if (view.equals("active"))
      view = UTFOtherConstants.EC_STATE_ACTIVE.toString();
  	else if (view.equals("draft"))
      view = UTFOtherConstants.EC_STATE_DRAFT.toString();
  	else if (view.equals("canceled"))
      view = UTFOtherConstants.EC_STATE_CANCELED.toString();
  	else if (view.equals("closed"))
      view = UTFOtherConstants.EC_STATE_CLOSED.toString();
  	else if (view.equals("complete"))
      view = UTFOtherConstants.EC_STATE_COMPLETED.toString();
  	else if (view.equals("future"))
      view = UTFOtherConstants.EC_STATE_FUTURE.toString();
  	rfqList.setState(view);
  	} 
  // Members in role -1 see every RFQ of the store; everyone else is further limited to RFQs owned
  // by the current user.
  ManageBeanImpl mb = new UserManageBean();
  mb.setInitKey(userId);
  if (mb.isMemberInRole(new Integer("-1"))) {
  	rfqList.setStoreId(storeId);	
  	}
  else	{
  	rfqList.setStoreId(storeId);
  	rfqList.setOwnerId(userId);
  	}
  boolean isSortName = false, isSortState = false,
  			isSortCreateTime = false, isSortActivateTime = false,
  			isSortCloseTime = false;

  // "none" falls back to ascending NAME order and marks that heading as sorted; any other value is
  // used directly as the sort key. In both branches an exception is ignored, and `setSortAtt` may
  // then never be called.
  if (strOrderBy.equals("none"))
  {
    try
    {
      SortingAttribute sort = new RFQSortingAttribute();
      sort.addSorting("NAME", true);
      rfqList.setSortAtt(sort);
      isSortName = true;
    }
    catch (Exception ex) {
    }
  }
  else
  {
    try
    {
      SortingAttribute sort = new RFQSortingAttribute();
      sort.addSorting(strOrderBy, true);
      rfqList.setSortAtt(sort);
    }
    catch (Exception ex) {
    }
  }
  // Must follow every setter above, because activation populates the bean using the state, store,
  // owner and sort settings.
  DataBeanManager.activate(rfqList, request);

  RFQDataBean rfqs[] = rfqList.getRFQs();
  
  int nAvailableRecords = rfqs.length;
  // Integer division: 25 records with listsize 10 give 2; a listsize of 0 throws
  // `ArithmeticException` here.
  int totalPages = nAvailableRecords / nListSize;  //number of pages

      out.print(_jspx_html_data[44]);
      out.print(comm.addControlPanel("utf.rfqlist", totalPages, nAvailableRecords, jLocale));
      out.print(_jspx_html_data[45]);
      // Marks which column heading shows the current sort; "none" matches no branch and keeps the
      // `isSortName` set earlier.
      if (strOrderBy.equals("NAME"))
  		isSortName = true;
  	else if (strOrderBy.equals("STATE"))
  		isSortState = true;
  	else if (strOrderBy.equals("CREATETIME"))
  		isSortCreateTime = true;
  	else if (strOrderBy.equals("ACTIVATETIME"))
  		isSortActivateTime = true;
  	else if (strOrderBy.equals("CLOSETIME"))
  		isSortCloseTime = true;
  	
      out.print(_jspx_html_data[46]);
      out.print(comm.startDlistTable((String) utfRB.get("rfqlisttitle")));
      out.print(_jspx_html_data[47]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[48]);
      out.print(comm.addDlistCheckHeading(true, "parent.selectDeselectAll();userInitialButtons();"));
      out.print(_jspx_html_data[49]);
      // Arguments are the label, the sort key sent back on click, whether this column is the
      // current sort, and the width; the six widths add up to 100%.
      out.print(comm.addDlistColumnHeading((String) utfRB.get("rfqname"),
  			"NAME", isSortName, "15%"));
      out.print(_jspx_html_data[50]);
      out.print(comm.addDlistColumnHeading((String) utfRB.get("description"),
  			"none", false, "25%"));
      out.print(_jspx_html_data[51]);
      out.print(comm.addDlistColumnHeading((String) utfRB.get("status"), "STATE",
  			isSortState, "10%"));
      out.print(_jspx_html_data[52]);
      out.print(comm.addDlistColumnHeading((String) utfRB.get("creationtime"),
  			"CREATETIME", isSortCreateTime, "15%"));
      out.print(_jspx_html_data[53]);
      out.print(comm.addDlistColumnHeading((String) utfRB.get("submission"),
  			"ACTIVATETIME", isSortActivateTime, "20%"));
      out.print(_jspx_html_data[54]);
      out.print(comm.addDlistColumnHeading((String) utfRB.get("closingdate"),
  			"CLOSETIME", isSortCloseTime, "15%"));
      out.print(_jspx_html_data[55]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[56]);

  int nTotalRecords = rfqs.length;
  // Both bounds apply: a start index at or beyond the record count renders no rows, and a short
  // last page stops at `nTotalRecords`.
  for (int i = nStartIndex;(i < nTotalRecords) && (i < jEndIndex); i++)
  {
    RFQDataBean rfq = rfqs[i];
    String name = rfq.getName();

    String displayname = "";
    try
    {
      // Any failure to get a description in the current language leaves the column empty instead
      // of failing the page.
      displayname = rfq.getDescription(languageId).getShortDescription();
    }
    catch (Exception ex) {
      displayname = "";
    }

    String state = "";
    String strstate = "";
    state = rfq.getState();
    // Known states show their localized label; any other state value is shown as it is.
    if (state.equals(UTFOtherConstants.EC_STATE_DRAFT.toString()))
  	strstate = (String) utfRB.get("draft");


    else if (state.equals(UTFOtherConstants.EC_STATE_ACTIVE.toString()))
  	strstate = (String) utfRB.get("active");

    else if (state.equals(UTFOtherConstants.EC_STATE_CANCELED.toString()))
  	strstate = (String) utfRB.get("canceled");

    else if (state.equals(UTFOtherConstants.EC_STATE_CLOSED.toString()))
  	strstate = (String) utfRB.get("closed");

    else if (state.equals(UTFOtherConstants.EC_STATE_COMPLETED.toString()))
  	strstate = (String) utfRB.get("complete");

    else if (state.equals(UTFOtherConstants.EC_STATE_FUTURE.toString()))
  	strstate = (String) utfRB.get("future");

    else
  	strstate = rfq.getState().toString();

    // Short date and time formats for the request locale; a timestamp appears as date, a space,
    // then time.
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, jLocale);
    DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, jLocale);

    String createtime = "";
    // A null or empty timestamp leaves its cell blank; only non-blank values are converted and
    // formatted.
    if (("".equals(rfq.getCreateTime())) || (rfq.getCreateTime() == null)) {
      createtime = "";
    } else {
      createtime = dateFormat.format(rfq.getCreateTimeInEJBType()) + " " + timeFormat.format(rfq.getCreateTimeInEJBType());
    }

    String activatetime = "";
    if (("".equals(rfq.getActivateTime())) || (rfq.getActivateTime() == null)) {
      activatetime = "";
    } else {
      activatetime = dateFormat.format(rfq.getActivateTimeInEJBType()) + " " + timeFormat.format(rfq.getActivateTimeInEJBType());
    }

    String closetime = "";
    if (("".equals(rfq.getCloseTime())) || (rfq.getCloseTime() == null)) {
      closetime = "";
    } else {
      closetime = dateFormat.format(rfq.getCloseTimeInEJBType()) + " " + timeFormat.format(rfq.getCloseTimeInEJBType());
    }

    String endResult = rfq.getEndResult();
    String id = rfq.getRfqId();
    // For example, id 1001 gives "1001EndResult", which is written into the markup with the end
    // result value that follows.
    String endResultName = id + "EndResult";

      out.print(_jspx_html_data[57]);
      out.print(comm.startDlistRow(nlistStyle));
      out.print(_jspx_html_data[58]);
      // The checkbox value joins the id, the literal "{0}" and the state label, for example
      // "1001{0}Active" when the active label is "Active"; the label is also passed as a separate
      // argument.
      out.print(comm.addDlistCheck( id + "{0}" + strstate, "parent.setChecked();userInitialButtons();", strstate));
      out.print(_jspx_html_data[59]);
      // The name is HTML-escaped; the link string closes the `href` attribute itself, so clicking
      // calls `RFQSummaryLink` with the record id.
      out.print(comm.addDlistColumn(UIUtil.toHTML(name), "#\" onClick=\"RFQSummaryLink(" + id + ")\""));
      out.print(_jspx_html_data[60]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(displayname), "none"));
      out.print(_jspx_html_data[61]);
      out.print(comm.addDlistColumn(strstate, "none"));
      out.print(_jspx_html_data[62]);
      out.print(comm.addDlistColumn(createtime, "none"));
      out.print(_jspx_html_data[63]);
      out.print(comm.addDlistColumn(activatetime, "none"));
      out.print(_jspx_html_data[64]);
      out.print(comm.addDlistColumn(closetime, "none"));
      out.print(_jspx_html_data[65]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[66]);
      out.print(endResultName);
      out.print(_jspx_html_data[67]);
      out.print(endResult);
      out.print(_jspx_html_data[68]);
      // Flipped at the end of each row, so the first row uses style 1 on every page.
      if (nlistStyle == 1)
        nlistStyle = 2;
      else
        nlistStyle = 1;
  }

      out.print(_jspx_html_data[69]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[70]);
      out.print(_jspx_html_data[71]);
      // The no-records message depends on the full result, not on the page window, so it appears
      // only when no RFQ matched at all.
      if (rfqs.length < 1) {
      out.print(_jspx_html_data[72]);
      out.print(utfRB.get("norfqs"));
      out.print(_jspx_html_data[73]);
      }
      out.print(_jspx_html_data[74]);
      out.print(nTotalRecords);
      out.print(_jspx_html_data[75]);
      // Reread because `view` may have been replaced by a state constant; the raw choice is
      // HTML-escaped before being written back.
      String selectedview = jhlp.getParameter("view");
      out.print(_jspx_html_data[76]);
      out.print(UIUtil.toHTML(selectedview));
      out.print(_jspx_html_data[77]);

  // show a message passed back from a submit, clearing the form field it came in
  String successMessage = jhlp.getParameter("SubmitErrorMessage");
  String errorMessageId = jhlp.getParameter("error_code");
  String lowerLevelMessageId = jhlp.getParameter("SubmitErrorStatus");

  // When `SubmitErrorMessage` is empty but `SubmitErrorStatus` is set, the message is built from
  // the `error_code` and status ids and the status field is blanked; otherwise a supplied message
  // is used as it is and its field is blanked. Either way the value is cleared after use, so a
  // later reload does not show the alert again.
  if (successMessage == null || successMessage.length() <= 0)
  {
    String lowerLevelMessage = null;
    String errorMessage = null;

    if (lowerLevelMessageId != null && lowerLevelMessageId.length() > 0)
    {
      errorMessage = UTFToolsMessageHelper.getUserMessage(errorMessageId, null, jLocale);
      lowerLevelMessage = UTFToolsMessageHelper.getUserMessage(lowerLevelMessageId, null, jLocale);
      successMessage = errorMessage + "  " + lowerLevelMessage;
      out.println("<SCRIPT>");
      out.println("parent.generalForm.SubmitErrorStatus.value=\"\";");
      out.println("</SCRIPT>");
    }
    }
  else
  {
      out.println("<SCRIPT>");
      out.println("parent.generalForm.SubmitErrorMessage.value=\"\";");
      out.println("</SCRIPT>");
  }
  if (successMessage != null && !(successMessage.equals("")))
  {
    out.println("<SCRIPT>");
    // `toJavaScript` escapes the text so quotes in a message cannot end the string literal inside
    // the `alertDialog` call.
    out.println("alertDialog('" + UIUtil.toJavaScript(successMessage) + "')");
    out.println("</SCRIPT>");
  }


      out.print(_jspx_html_data[78]);
    } catch (Exception e) {
      // Drops partly written list output so the error page is not mixed into it.
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      if (pageContext == null)
        throw new ServletException(e.getMessage(), e);
      pageContext.handlePageException(e);
      return;
    } catch (Throwable t) {
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      if (pageContext == null)
        throw new ServletException(t.getMessage(), t);
      // A non-`Exception` throwable is rewrapped with its message only before error handling.
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    }
    finally {
      // The writer is flushed and any page context obtained is released on every path, including errors.
      if (out != null)
        out.flush();
      // The page context is released only when the factory was obtained; an earlier failure leaves
      // nothing to release.
      if (factory != null)
        factory.releasePageContext(pageContext);
    }
  }
}
