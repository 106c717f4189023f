/*
 * Renders an HTML list of the responses to one request for quotation, identified by the rfqId
 * parameter, by interleaving static markup fragments with localized labels, escaped parameter
 * values and table rows built by the comm helpers. Static fragments come from a serialized
 * char[][] that _jspx_init loads on the first request and keeps in a static field for every later
 * request. Each request then reads the RFQ's name and state, configures an RFQResponseListBean
 * with the rfqId, the view state filter and a sort order, activates it, and prints one table row
 * per response in the requested page window. The fragments must be printed strictly by index
 * order, because the dynamic values are meant to land between fixed pieces of markup.
 */
package tools.rfq;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.rfq.beans.RFQResponseDataBean;
import com.ibm.commerce.rfq.beans.RFQResponseListBean;
import com.ibm.commerce.rfq.helpers.RFQSortingAttribute;
import com.ibm.commerce.rfq.objects.RFQResponseAccessBean;
import com.ibm.commerce.rfq.utils.RFQConstants;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.RFQDataBean;
import com.ibm.commerce.utf.helper.UTFOtherConstants;
import com.ibm.commerce.utf.objects.RFQAccessBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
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
 * Servlet for the response list page; _jspService is the only entry point and depends on the
 * static fragment array being populated before any print.
 */
public class _rfq_0005fresponse_0005flist_jsp_0 extends HttpJspBase {

  /**
   * Marks that the fragment array has been loaded; volatile so a request thread sees the write
   * made by the thread that did the load.
   */
  private static volatile boolean _jspx_inited = false;

  // loads the static page fragments from the companion data file
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    // The stream is kept outside the try so the finally block can close it even when
    // deserialization fails part way.
    ObjectInputStream oin = null;
    try {
      // Reads the serialized fragment table from the classpath next to this class; a missing
      // resource gives a null stream, and ObjectInputStream then fails, which ends in the
      // JasperException below.
      InputStream in = getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fresponse_0005flist_jsp_0.dat");
      oin = new ObjectInputStream(in);
      _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
      // Any failure, including a bad cast of the deserialized object, is reported as one generic
      // JasperException and the cause is not attached.
      throw new JasperException("Unable to open data file");
    } finally {
      if (oin != null) {
        try {
          oin.close();
        } catch (IOException ignore) {
        }
      }
    }
  }

  /**
   * Static, so the init parameter is read at most once per loaded class rather than once per
   * request.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Starts true and is only ever switched off, never back on, by setBooleanIgnoreException.
   */
  private static boolean throwException = true;

  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    // The comparison lowercases the value first, so "TRUE" or "True" also clear throwException;
    // any other value or an absent parameter leaves it true.
    String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (value != null && value.toLowerCase().equals("true")) {
      throwException = false;
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {

    JspFactory factory = null;
    PageContext pageContext = null;
    JspWriter out = null;


    setBooleanIgnoreException();
    try {
      // The flag is set only after _jspx_init returns normally, so a failed load is retried on the
      // next request instead of leaving the array null for good.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Requests an 8192-char buffer with autoflush and no session, so the header calls below
      // still take effect as long as less than a buffer's worth of output has been written.
      pageContext = factory.getPageContext(this, request, response, "", false, 8192, true);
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
      // Replaces the earlier Cp1252 content type with UTF-8 before the bulk of the page is
      // written.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[8]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[9]);
      response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[10]);
      response.setHeader("Cache-Control", "no-cache");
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

      boolean created = false;
      RFQResponseListBean responseList = null;
      // Looks the bean up in page scope and creates it only if absent; the created flag decides
      // whether fragment 22 is printed.
      synchronized (pageContext) {
         responseList = (RFQResponseListBean)pageContext.getAttribute("responseList", PageContext.PAGE_SCOPE);
         if( responseList == null ) {
            created = true;
            try {
               // Beans.instantiate loads the class through this servlet's class loader; any
               // failure becomes a ServletException naming the class.
               responseList = (RFQResponseListBean)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.rfq.beans.RFQResponseListBean");
            } catch ( Exception _ex ) {
             throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.rfq.beans.RFQResponseListBean" );
            }
            pageContext.setAttribute( "responseList", responseList, PageContext.PAGE_SCOPE );
         }
      }
      if( created == true) {
         out.print(_jspx_html_data[22]);
      }
      out.print(_jspx_html_data[23]);
      // The command context must be present as a request attribute; the locale and resource
      // lookups below dereference it without a null check.
      CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
      String err = request.getParameter("SubmitErrorMessage");

      if (err != null) {
         out.print(_jspx_html_data[24]);
         // The error text is escaped for JavaScript before it is placed between fragments 24 and
         // 25.
         out.print( UIUtil.toJavaScript(err) );
         out.print(_jspx_html_data[25]);
      }
      Locale locale = cmdContext.getLocale();
      // Falls back to en_US when the context carries no locale, so the resource lookup and date
      // formats always get a non-null locale.
      if(locale == null) locale = new Locale("en","US");
      // Table of localized strings for this locale; every rfqNLS.get call below reads a label from
      // it by key.
      java.util.Hashtable rfqNLS = (java.util.Hashtable)ResourceDirectory.lookup("utf.utfNLS",locale);

      cmdContext.getLanguageId();
      cmdContext.getStoreId().toString();

      JSPHelper helper = new JSPHelper(request);
      String rfqId = helper.getParameter("rfqId");
     
      RFQDataBean rfq = new RFQDataBean();
      //set rfqId on the RFQ data bean
      rfq.setRfqId(rfqId);
	  String name = ((RFQAccessBean) rfq).getName();
	  String rfqState = ((RFQAccessBean) rfq).getState();
	  
      out.print(_jspx_html_data[26]);
      out.print( UIUtil.getCSSFile(locale) );
      out.print(_jspx_html_data[27]);
      out.print( rfqNLS.get("rfqlisttitle") );
      out.print(_jspx_html_data[28]);
      out.print( rfqNLS.get("rfq_bct_another") );
      out.print(_jspx_html_data[29]);
      out.print( rfqNLS.get("rfq_bct_res_change") );
      out.print(_jspx_html_data[30]);
      // The rfqId parameter is escaped twice, first for JavaScript and then for HTML, each time it
      // is printed.
      out.print( UIUtil.toHTML( UIUtil.toJavaScript(helper.getParameter("rfqId")) ) );
      out.print(_jspx_html_data[31]);
      out.print( UIUtil.toHTML( UIUtil.toJavaScript(helper.getParameter("rfqId")) ) );
      out.print(_jspx_html_data[32]);
      out.print( UTFOtherConstants.EC_STATE_ACTIVE );
      out.print(_jspx_html_data[33]);
      // The RFQ state is printed next to the EC_STATE_ACTIVE constant printed just above,
      // presumably so the page can compare them.
      out.print( rfqState );
      out.print(_jspx_html_data[34]);
      // Heading is the localized prefix, a space, then the RFQ name escaped the same way as rfqId.
      out.print((String)(rfqNLS.get("rfqbuyerresponselistheading")) + " " + UIUtil.toHTML( UIUtil.toJavaScript(name) ) );
      out.print(_jspx_html_data[35]);
      out.print( UIUtil.toHTML( UIUtil.toJavaScript(helper.getParameter("rfqId")) ) );
      out.print(_jspx_html_data[36]);
      // Each of the four actions is printed as a command name, its localized label, the parameter
      // name entityId and the escaped rfqId, in the order the surrounding fragments expect.
      out.print( "submitRFQResponse" );
      out.print(_jspx_html_data[37]);
      out.print( rfqNLS.get("submitRsp") );
      out.print(_jspx_html_data[38]);
      out.print( "entityId" );
      out.print(_jspx_html_data[39]);
      out.print( UIUtil.toHTML( UIUtil.toJavaScript(helper.getParameter("rfqId")) ) );
      out.print(_jspx_html_data[40]);
      out.print( "cancelRFQResponse" );
      out.print(_jspx_html_data[41]);
      out.print( rfqNLS.get("cancelRsp") );
      out.print(_jspx_html_data[42]);
      out.print( "entityId" );
      out.print(_jspx_html_data[43]);
      out.print( UIUtil.toHTML( UIUtil.toJavaScript(helper.getParameter("rfqId")) ) );
      out.print(_jspx_html_data[44]);
      out.print( "retractRFQResponse" );
      out.print(_jspx_html_data[45]);
      out.print( rfqNLS.get("retractRsp") );
      out.print(_jspx_html_data[46]);
      out.print( "entityId" );
      out.print(_jspx_html_data[47]);
      out.print( UIUtil.toHTML( UIUtil.toJavaScript(helper.getParameter("rfqId")) ) );
      out.print(_jspx_html_data[48]);
      out.print( "changeRFQResponseToDraft" );
      out.print(_jspx_html_data[49]);
      out.print( rfqNLS.get("convertRsp") );
      out.print(_jspx_html_data[50]);
      out.print( "entityId" );
      out.print(_jspx_html_data[51]);
      out.print( rfqNLS.get("ressummary") );
      out.print(_jspx_html_data[52]);
      // Twelve state labels, from draft to lostcomplete, are printed here and then again from
      // fragment 64 on in the same order.
      out.print( rfqNLS.get("draft") );
      out.print(_jspx_html_data[53]);
      out.print( rfqNLS.get("pendingapproval") );
      out.print(_jspx_html_data[54]);
      out.print( rfqNLS.get("active") );
      out.print(_jspx_html_data[55]);
      out.print( rfqNLS.get("inevaluation") );
      out.print(_jspx_html_data[56]);
      out.print( rfqNLS.get("won") );
      out.print(_jspx_html_data[57]);
      out.print( rfqNLS.get("noresponse") );
      out.print(_jspx_html_data[58]);
      out.print( rfqNLS.get("canceled") );
      out.print(_jspx_html_data[59]);
      out.print( rfqNLS.get("rejected") );
      out.print(_jspx_html_data[60]);
      out.print( rfqNLS.get("woncomplete") );
      out.print(_jspx_html_data[61]);
      out.print( rfqNLS.get("retracted") );
      out.print(_jspx_html_data[62]);
      out.print( rfqNLS.get("lost") );
      out.print(_jspx_html_data[63]);
      out.print( rfqNLS.get("lostcomplete") );
      out.print(_jspx_html_data[64]);
      out.print( rfqNLS.get("draft") );
      out.print(_jspx_html_data[65]);
      out.print( rfqNLS.get("pendingapproval") );
      out.print(_jspx_html_data[66]);
      out.print( rfqNLS.get("active") );
      out.print(_jspx_html_data[67]);
      out.print( rfqNLS.get("inevaluation") );
      out.print(_jspx_html_data[68]);
      out.print( rfqNLS.get("won") );
      out.print(_jspx_html_data[69]);
      out.print( rfqNLS.get("noresponse") );
      out.print(_jspx_html_data[70]);
      out.print( rfqNLS.get("canceled") );
      out.print(_jspx_html_data[71]);
      out.print( rfqNLS.get("rejected") );
      out.print(_jspx_html_data[72]);
      out.print( rfqNLS.get("woncomplete") );
      out.print(_jspx_html_data[73]);
      out.print( rfqNLS.get("retracted") );
      out.print(_jspx_html_data[74]);
      out.print( rfqNLS.get("lost") );
      out.print(_jspx_html_data[75]);
      out.print( rfqNLS.get("lostcomplete") );
      out.print(_jspx_html_data[76]);
      out.print( rfqNLS.get("rfq_bct_responses") );
      out.print(_jspx_html_data[77]);
      out.print( rfqNLS.get("rfq_bct_new") );
      out.print(_jspx_html_data[78]);
      out.print( rfqNLS.get("summary") );
      out.print(_jspx_html_data[79]);
      out.print( rfqNLS.get("rfq_bct_duplicate") );
      out.print(_jspx_html_data[80]);
      out.print( rfqNLS.get("rfq_bct_responses") );
      out.print(_jspx_html_data[81]);
      String lastClass = "list_row1";
      String postData = "";
      String lastSortColumnName="";
      String sName = "";
      String sDescription = "";
      String markForDelete = "";
      String artType = "";
      String createTime = "";

      // The view parameter is both the state filter handed to the list bean and the selector for
      // the trailing fragments 106 to 114.
      String view = helper.getParameter("view");
      helper.getParameter("SubmitFinishMessage");
      
      int length = 0;
      String orderBy = helper.getParameter("orderby");
      SortingAttribute sortingAttribute = new RFQSortingAttribute();
      
      // With no orderby parameter the list sorts on CREATETIME with false as the second argument;
      // any supplied column name is passed through with true.
      if (orderBy == null || orderBy.equals(""))
      {
          orderBy = "CREATETIME";
          sortingAttribute.addSorting(orderBy, false);
      }
      else
      {
          sortingAttribute.addSorting(orderBy, true);
      }
      responseList.setSortingAttribute(sortingAttribute);
      responseList.setRfqId(rfqId);     
      // A null view is passed to the bean unchanged.
      responseList.setState(view);

      //activate the response list
      DataBeanManager.activate(responseList, request);
      RFQResponseDataBean[] responses = responseList.getResponses();
      
      out.print(_jspx_html_data[82]);
      
      //start and end index of response list for paging	 
      //getting the startindex and listsize for the list
      int startIndex = Integer.parseInt(helper.getParameter("startindex"));
      int listSize = Integer.parseInt(helper.getParameter("listsize"));
      // Exclusive end of the page window; for example startindex 20 and listsize 10 give 30, which
      // the check below caps to 23 when there are 23 responses, so rows 20 to 22 are printed.
      int endIndex = startIndex+listSize ;
      int listLength = 0;
      int totalListLength = 0;
      
      //if the returned bean isn't null, determine the end index the list we will print
      if ((responses != null) && (responses.length > 0))
      {
          totalListLength = responses.length;
          listLength = responses.length;
          if (endIndex > listLength)
              endIndex = listLength;
      }
      
      // Integer division truncates: 23 responses with listsize 10 give 2; listsize must be nonzero
      // here.
      int numPages = listLength/listSize ;

		
      out.print(_jspx_html_data[83]);
      // The control panel gets the page count and total count computed above; both stay 0 when no
      // responses were returned.
      out.print(comm.addControlPanel("rfq.rfqresponselist", numPages, totalListLength, locale));
      out.print(_jspx_html_data[84]);
      out.print(_jspx_html_data[85]);
      out.print(comm.startDlistTable((String)rfqNLS.get("rfqlisttitle")));
      out.print(_jspx_html_data[86]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[87]);
      out.print(comm.addDlistCheckHeading(false));
      out.print(_jspx_html_data[88]);
      // Only NAME and CREATETIME are sortable columns; each is flagged as the current sort when it
      // equals orderBy, which is CREATETIME by default.
      out.print(comm.addDlistColumnHeading((String)rfqNLS.get("res_resname"), "NAME", (new String("NAME")).equals(orderBy), "25%"));
      out.print(_jspx_html_data[89]);
      // Remark and status pass the string "null" and false as their sort arguments; the four
      // widths add up to 100%.
      out.print(comm.addDlistColumnHeading((String)rfqNLS.get("remark"), "null", false, "30%"));
      out.print(_jspx_html_data[90]);
      out.print(comm.addDlistColumnHeading((String)rfqNLS.get("status"), "null", false, "20%"));
      out.print(_jspx_html_data[91]);
      out.print(comm.addDlistColumnHeading((String)rfqNLS.get("creationtime"), "CREATETIME", (new String("CREATETIME")).equals(orderBy), "25%"));
      out.print(_jspx_html_data[92]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[93]);
      
      //if there are elements in the responselist, go through it
      if ((responses != null) && (responses.length > 0))
      {
          int current_row_class = 1;
          // Walks the page window only; startIndex must be within the array, since the cap above
          // limits only endIndex.
          for (int i = startIndex; i < endIndex; i++)
          {
              RFQResponseDataBean element = responses[i];

              // Name, id and remarks are HTML-escaped before they go into the row cells.
              String resName = UIUtil.toHTML(((RFQResponseAccessBean)element).getName());
              String resId = UIUtil.toHTML(element.getRfqResponseId());
              String resRemark = UIUtil.toHTML(((RFQResponseAccessBean)element).getRemarks());
              // The state is trimmed before it is compared with the RFQConstants response states
              // below.
              String state = ((RFQResponseAccessBean)element).getState().toString().trim();
              String statedisplay = "";
              // Maps the stored state to its localized label by string comparison; a state
              // matching none of the eleven constants shows the illegalstate label.
              if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_DRAFT.toString()) )
          	statedisplay = rfqNLS.get("draft").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_ACTIVE.toString()) )
          	statedisplay = rfqNLS.get("active").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_CANCELLED.toString()) )
          	statedisplay = rfqNLS.get("canceled").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_IN_EVALUATION.toString()) )
          	statedisplay = rfqNLS.get("inevaluation").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_PENDING_APPROVAL.toString()) )
          	statedisplay = rfqNLS.get("pendingapproval").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_REJECTED.toString()) )
          	statedisplay = rfqNLS.get("rejected").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_RETRACTED.toString()) )
          	statedisplay = rfqNLS.get("retracted").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_WON.toString()) )
          	statedisplay = rfqNLS.get("won").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_LOST.toString()) )
          	statedisplay = rfqNLS.get("lost").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_WON_COMPLETED.toString()) ) 
          	statedisplay = rfqNLS.get("woncomplete").toString();
          else if (state != null && state.equals(RFQConstants.EC_RESPONSE_STATE_LOST_COMPLETED.toString()) ) 
          	statedisplay = rfqNLS.get("lostcomplete").toString();
          else
          	statedisplay = rfqNLS.get("illegalstate").toString();

                    
          // Short date and time styles in the request locale; both formatters are rebuilt on every
          // row.
          DateFormat oDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
          DateFormat oTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
                    
          Timestamp createTimeUTC = ((RFQResponseAccessBean)element).getCreateTimeInEJBType();
          // Reset on every row so a response with no create time shows an empty cell rather than
          // the previous row's time.
          createTime = "";
          
          if (createTimeUTC != null)
          {
             // Date and time are joined by a single space, each formatted separately.
             createTime = oDateFormat.format(createTimeUTC) + " " + oTimeFormat.format(createTimeUTC);
          }
          
          out.print(_jspx_html_data[94]);
          out.print(comm.startDlistRow(current_row_class));
          out.print(_jspx_html_data[95]);
			// The check box value is the escaped response id and the localized state label joined
			// by a semicolon, and the second argument is the script passed for the click.
			out.print(comm.addDlistCheck(
              (new StringBuffer()).append(resId).append(";").append( statedisplay ).toString(),
              "parent.setChecked();myRefreshButtons()"));
          out.print(_jspx_html_data[96]);
          out.print(comm.addDlistColumn(resName, "none"));
          out.print(_jspx_html_data[97]);
			out.print(comm.addDlistColumn(resRemark, "none"));
          out.print(_jspx_html_data[98]);
		    out.print(comm.addDlistColumn(statedisplay, "none"));
          out.print(_jspx_html_data[99]);
		    out.print(comm.addDlistColumn(createTime, "none"));
          out.print(_jspx_html_data[100]);
          out.print(comm.endDlistRow());
          out.print(_jspx_html_data[101]);
          // Alternates the row style between 1 and 2 so adjacent rows differ.
          current_row_class = ((current_row_class == 1) ? 2 : 1);
      
          }
      }
          
          out.print(_jspx_html_data[102]);
          out.print(_jspx_html_data[103]);
         
          out.print(comm.endDlistTable());
          out.print(_jspx_html_data[104]);
          // Prints the full response count, not the size of the current page.
          out.print( totalListLength );
          out.print(_jspx_html_data[105]);
	  // A null view matches none of these checks, because each calls equals on the constant with
	  // view as the argument, so fragments 106 to 114 are all skipped.
	  if(RFQConstants.EC_RESPONSE_STATE_DRAFT.toString().equals(view))
           {
            	out.print(_jspx_html_data[106]);
           }
          out.print(_jspx_html_data[107]);
          if(RFQConstants.EC_RESPONSE_STATE_ACTIVE.toString().equals(view))
          {
            	out.print(_jspx_html_data[108]);
          }
          out.print(_jspx_html_data[109]);
          // Any of these seven states selects fragment 110; draft, active, rejected and retracted
          // each have their own fragment.
          if(RFQConstants.EC_RESPONSE_STATE_CANCELLED.toString().equals(view) || RFQConstants.EC_RESPONSE_STATE_WON.toString().equals(view) || RFQConstants.EC_RESPONSE_STATE_LOST.toString().equals(view)
             || RFQConstants.EC_RESPONSE_STATE_IN_EVALUATION.toString().equals(view) || RFQConstants.EC_RESPONSE_STATE_PENDING_APPROVAL.toString().equals(view)
             || RFQConstants.EC_RESPONSE_STATE_WON_COMPLETED.toString().equals(view) || RFQConstants.EC_RESPONSE_STATE_LOST_COMPLETED.toString().equals(view))
          {
            	out.print(_jspx_html_data[110]);
          }
          out.print(_jspx_html_data[111]);
	  if(RFQConstants.EC_RESPONSE_STATE_REJECTED.toString().equals(view))
          {
            	out.print(_jspx_html_data[112]);
          }
          out.print(_jspx_html_data[113]);
	  if(RFQConstants.EC_RESPONSE_STATE_RETRACTED.toString().equals(view))
          {
            	out.print(_jspx_html_data[114]);
          }
          out.print(_jspx_html_data[115]);

      } catch (Exception e) {

        // Discards buffered but unsent output so the error page does not follow a partly rendered
        // list.
        if (out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(e);
        else throw new ServletException(e);
      }
      catch (Throwable e) {
         if (out != null && out.getBufferSize() != 0) out.clearBuffer();
         // Non-Exception throwables are rewrapped as a new Exception carrying only the message, so
         // the original type and stack trace do not reach handlePageException.
         if (pageContext != null) pageContext.handlePageException(new Exception(e.getMessage()));
         else throw new ServletException(new Exception(e.getMessage()));
      }
      finally {
         // Flushes whatever is left and releases the page context on every path, including after
         // an error.
         if (out != null) out.flush();
         if (factory != null) factory.releasePageContext(pageContext);
      }
    }

  /**
   * Static markup fragments indexed by print position; the page prints indices 0 to 115, so the
   * loaded array must have at least 116 entries.
   */
  static char[][] _jspx_html_data = null;

  static final String fHeader = "";
}
