/*
 * Renders an HTML list of the forum messages for one auction, one page at a time. Static page text
 * is loaded once from a serialized class-path resource. Each request then prints those chunks in
 * order, with dynamic values between them. Request parameters pick the auction, forum, message
 * status, sort order, page size and start index. These drive an auction bean and a message list
 * bean kept in page scope, whose activated results fill a table with one row per message in the
 * requested window. ECSystemException is shown through ExceptionHandler; any other failure clears
 * the buffer and goes to the page's exception handling.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.negotiation.beans.AuctionDataBean;
import com.ibm.commerce.negotiation.beans.ForumMessageLightDataBean;
import com.ibm.commerce.negotiation.beans.ForumMessageLightListBean;
import com.ibm.commerce.negotiation.util.ForumMessageSortingAttribute;
import com.ibm.commerce.negotiation.util.SortingAttribute;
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

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class _auc_0005fforummsg_0005flist_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {


    /**
     * Text chunks printed between the dynamic values, filled by _jspx_init and read by index, so
     * the print order in _jspService must match the order of the entries in the loaded array.
     */
    static char[][]  _jspx_html_data = null;
    static final String fHeader = "";

    /**
     * Returns the length of the bean's whole message array, so the count covers every page, not
     * just the current window; it feeds the displayed total and the page-count calculation.
     */
    public int getResultsSize(ForumMessageLightListBean forumMsgListBean){
	    return forumMsgListBean.getForumMessageBeans().length;
	}

    /**
     * Set only after _jspx_init returns, so a failed load leaves it false and the next request
     * tries the load again; volatile makes the new value visible to other request threads.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Guards setBooleanIgnoreException so the servlet init parameter is read only on the first
     * request; throwException turns false only when that parameter equals "true", ignoring case.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    /**
     * Reads a single object from the resource beside this class and casts it to char[][]. Any
     * failure becomes a JasperException with a fixed message, including a missing resource, which
     * gives a null stream. The stream is closed in finally, and errors on close are ignored.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
	ObjectInputStream in = null;
	int size = 0;

	try {
	    InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fforummsg_0005flist_jsp_0.dat");
	    in = new ObjectInputStream(is);
	    _jspx_html_data = (char[][]) in.readObject();
	} catch (Exception e) {
	    throw new org.apache.jasper.JasperException("Unable to open data file");
	} finally {
	    if(in != null) {
		try {
		    in.close();
		} catch (IOException e) {}
	    }
	}

    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {

	JspFactory _jspxFactory = null;
	javax.servlet.jsp.PageContext pageContext = null;
	Object page = null;
	JspWriter out = null;
	_auc_0005fforummsg_0005flist_jsp_0 thisTemp = this;
	ServletConfig config = null;
	// Runs before page setup on every request, but does real work only once per class.
	setBooleanIgnoreException();
	try {
	    if (!_jspx_inited) {
		_jspx_init();
		_jspx_inited = true;
	    }
	    _jspxFactory = JspFactory.getDefaultFactory();
	    // A UTF-8 content type is set later, after some chunks are printed; it replaces this one
	    // only if the response has not yet been committed.
	    response.setContentType("text/html;charset=Cp1252");
	    // No error-page URL, no session, an 8192-character buffer and autoflush on.
	    pageContext = _jspxFactory.getPageContext(this, request, response,"",false,8192,true);
	    ServletContext application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    out = pageContext.getOut();
	    out.print( _jspx_html_data[0] );
	    out.print( _jspx_html_data[1] );
	    out.print( _jspx_html_data[2] );
	    out.print( _jspx_html_data[3] );
	    out.print( _jspx_html_data[4] );
	    out.print( _jspx_html_data[5] );
	    out.print( _jspx_html_data[6] );
	    out.print( _jspx_html_data[7] );
	    out.print( _jspx_html_data[8] );
	    out.print( _jspx_html_data[9] );
	    out.print( _jspx_html_data[10] );
	    out.print( _jspx_html_data[11] );
	    out.print( _jspx_html_data[12] );
	    out.print( _jspx_html_data[13] );
	    out.print( _jspx_html_data[14] );
	    out.print( _jspx_html_data[15] );
	    out.print( _jspx_html_data[16] );
	    out.print( _jspx_html_data[17] );
	    out.print( _jspx_html_data[18] );
	    response.setContentType ("text/html;charset=UTF-8");
	    out.print( _jspx_html_data[19] );
	    // These three headers together tell browsers and proxies not to cache the list; an Expires
	    // date of 0 is already in the past.
	    response.setHeader ("Pragma", "No-cache");
	    out.print( _jspx_html_data[20] );
	    response.setDateHeader ("Expires", 0);
	    out.print( _jspx_html_data[21] );
	    response.setHeader ("Cache-Control", "no-cache");
	    out.print( _jspx_html_data[22] );
	    out.print( _jspx_html_data[23] );
	    out.print( _jspx_html_data[24] );

   
	  // Catches only ECSystemException; any other exception, such as a bad number below, escapes
	  // to the outer handler.
	  try {
	     
	    out.print( _jspx_html_data[25] );

		  CommandContext commandContext = null;
		  Locale jLocale                = null;
		  String sDisplayDateTime       = "";
          int ifCreateAuction           = 0;
		  Long poster_id                = null;
		  String _aStorePath            = "";

		  Locale forumMessageLocale     = null;
		  Integer jLanguageId           = null;
					 
		  DateFormat dFormatter;

		  Hashtable keys = null; 
		  int nPageSize  = 0;
		  int nPageIndex = 0;
		
		  JSPHelper jspHelper = new JSPHelper(request); 
		  String fbackUrl = "";

		  String sAuctionId = "";
		  sAuctionId = jspHelper.getParameter("aucrfn"); 
		  String sForumId = ""; 
		  sForumId = jspHelper.getParameter("forum_id");
		  // Defaults apply only when the parameter is absent: forum "1" and status "A".
		  if (sForumId == null) {
			sForumId = "1";
		  }
		  String sTargetId = null; 
		  sTargetId = jspHelper.getParameter("aucrfn");
		  String sStatus  = "";
		  sStatus = jspHelper.getParameter("msgstatus"); 
		  if (sStatus == null) {
		  	sStatus = "A";

		  }
		  // When no command context is present, the locale, store path and language id stay null
		  // for the rest of the page.
		  commandContext = (CommandContext) request.getAttribute("CommandContext");
		  if (commandContext != null) 
		  {
			jLocale        = commandContext.getLocale();
			_aStorePath    = commandContext.getStoreId().toString();
			jLanguageId    = commandContext.getLanguageId();
		  }
		  dFormatter  = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, jLocale);
		  // Localized labels used for titles, headings, column values and messages throughout the
		  // page.
		  keys        = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", jLocale);
		  // Both parameters must be present integers; otherwise parseInt throws
		  // NumberFormatException, which the outer handler passes to handlePageException.
		  nPageSize   = Integer.parseInt(jspHelper.getParameter ("listsize"));
		  nPageIndex  = Integer.parseInt (jspHelper.getParameter ("startindex"));
		
		  out.print( _jspx_html_data[26] );
		  out.print( "" );
		  out.print( _jspx_html_data[27] );
		  out.print( UIUtil.getCSSFile(jLocale) );
		  out.print( _jspx_html_data[28] );
		  out.print( keys.get("forummsglisttitle") );
		  out.print( _jspx_html_data[29] );

			  AuctionDataBean auction = null;
			
					  
					


			 // Looks up "auction" in page scope and creates and stores it only if absent.
			 // ifCreateAuction records that case, so the property setup below runs only for a
			 // newly made bean.
			 synchronized (pageContext) {
				 if ((auction = (com.ibm.commerce.negotiation.beans.AuctionDataBean) 
 					pageContext.getAttribute ("auction", PageContext.PAGE_SCOPE)) == null) {				     
						ifCreateAuction = 1;
				    try {
			            auction = (com.ibm.commerce.negotiation.beans.AuctionDataBean)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionDataBean");
					   
					   
					    }
					    catch (Exception ex) {
					    	  throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.AuctionDataBean");
						}
						pageContext.setAttribute("auction", auction, PageContext.PAGE_SCOPE);
					}
			}
			 if(ifCreateAuction==1){	
				out.print( _jspx_html_data[30] );
				 // Introspection copies matching request parameters onto the bean; auctionId is
				 // then set explicitly from "aucrfn".
				 org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("auction"),request);
				out.print( _jspx_html_data[31] );
				org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("auction"), "auctionId", sAuctionId);
				out.print( _jspx_html_data[32] );
			 }
			out.print( _jspx_html_data[33] );
			// Activation fills the bean from the request and its set properties; it must run
			// before getEntryId is read.
			com.ibm.commerce.beans.DataBeanManager.activate(auction,request);

		
		  String sPriceId     = auction.getEntryId();

			out.print( _jspx_html_data[34] );

			  ForumMessageLightListBean forumMsgListBean = null;

				
					 
																		   	
		  int ifCreateForumMsgList = 0;												 	
			 // Same create-or-reuse pattern as the auction bean. A new list bean is filled from
			 // request parameters and then given forumId, targetId and msgStatus, with targetId
			 // also taken from "aucrfn".
			 synchronized (pageContext) {
				 if ((forumMsgListBean = (com.ibm.commerce.negotiation.beans.ForumMessageLightListBean)  pageContext.getAttribute ("forumMsgListBean", PageContext.PAGE_SCOPE)) == null) {				     
						ifCreateForumMsgList = 1;
				    try {
			            forumMsgListBean = (com.ibm.commerce.negotiation.beans.ForumMessageLightListBean)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.ForumMessageLightListBean");
					   
					   
					    }
					    catch (Exception ex) {
					    	  throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.negotiation.beans.ForumMessageLightListBean");
						}
						pageContext.setAttribute("forumMsgListBean", forumMsgListBean, PageContext.PAGE_SCOPE);
					}
			}
			 if(ifCreateForumMsgList==1){	
				out.print( _jspx_html_data[35] );
				 org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("forumMsgListBean"),request);
				out.print( _jspx_html_data[36] );
				org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("forumMsgListBean"), "forumId", sForumId);
				out.print( _jspx_html_data[37] );
				org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("forumMsgListBean"), "targetId", sTargetId);
				out.print( _jspx_html_data[38] );
				org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("forumMsgListBean"), "msgStatus", sStatus);
				out.print( _jspx_html_data[39] );
			 }
		

		  out.print( _jspx_html_data[40] );

              // Picks the sort keys, each added with the flag true. A missing, "null" or empty
              // orderby becomes "ROOTMSG_ID" with ROOTMSG_ID, PARENTMSG_ID, POSTTIME. POSTTIME,
              // VIEWSTATUS or MSGSUBJ sorts by that one key. Any other value, e.g. "SENDER", also
              // gets the three default keys, but sOrderBy keeps "SENDER", so no column heading
              // below is marked as the current sort.
              SortingAttribute sortingAttr = new ForumMessageSortingAttribute();
			  String sOrderBy = jspHelper.getParameter ("orderby");
			  if ((sOrderBy == null) || (sOrderBy.equals("null") || sOrderBy.equals(""))) 
			  {
				  sOrderBy = "ROOTMSG_ID";
				  sortingAttr.addSorting(sOrderBy, true );
				  sortingAttr.addSorting("PARENTMSG_ID",true);
				  sortingAttr.addSorting("POSTTIME", true );
			  } else if (sOrderBy.equals("POSTTIME") || sOrderBy.equals("VIEWSTATUS") || 
					sOrderBy.equals("MSGSUBJ") ){
				sortingAttr.addSorting(sOrderBy, true );
			  } else {
			  	  sortingAttr.addSorting("ROOTMSG_ID", true );
				  sortingAttr.addSorting("PARENTMSG_ID", true);
				  sortingAttr.addSorting("POSTTIME", true );
			  }

			  
			  // The sort must be attached before activation for the fetch to use it.
			  forumMsgListBean.setSortAtt(sortingAttr);

			  com.ibm.commerce.beans.DataBeanManager.activate(forumMsgListBean,request);
		  ForumMessageLightDataBean[] forumMessageLightDataBeans = forumMsgListBean.getForumMessageBeans();
		  int nResults = getResultsSize(forumMsgListBean);
		
		  out.print( _jspx_html_data[41] );
		
			out.print( _jspx_html_data[42] );
      // Localized labels, the total count, the sort key and the page size are written into the
      // page, passed through toJavaScript where they sit in script strings.
      out.print(keys.get("deletemsg"));
      out.print( _jspx_html_data[43] );
      out.print(keys.get("make_public_msg"));
      out.print( _jspx_html_data[44] );
      out.print(UIUtil.toJavaScript((String)keys.get("newDiscussionBCT")));
      out.print( _jspx_html_data[45] );
      out.print(UIUtil.toJavaScript((String)keys.get("respondDiscussion")));
      out.print( _jspx_html_data[46] );
      out.print(UIUtil.toJavaScript((String)keys.get("viewDiscussion")));
      out.print( _jspx_html_data[47] );
      out.print(nResults);
      out.print( _jspx_html_data[48] );
      out.print(UIUtil.toJavaScript(sOrderBy));
      out.print( _jspx_html_data[49] );
      out.print(nPageSize);
      out.print( _jspx_html_data[50] );
      out.print(UIUtil.toJavaScript((String)keys.get("forummsglisttitle")));
      out.print( _jspx_html_data[51] );


		  int nMaxPages		= 0;
  	      String sDownButtonText;
		  String sDownButtonImage;
		  String sDowns;
		  String sPageNumber;
		  String sTotalPageNumberText;
		  String sHiddenInfo;
		  String sListName = null;

		  // index of the last page; an exact multiple of the page size needs no extra page
		  nMaxPages = (nResults / nPageSize);
          // Example: 25 results, page size 10 gives 2 (pages 0 to 2); 20 results gives 2, then 1;
          // 0 results gives -1.
          if (nResults == (nMaxPages * nPageSize )) {
            nMaxPages--;
          }


		  
		  

			out.print( _jspx_html_data[52] );
      // The control panel receives the last page index and the total count.
      out.print(comm.addControlPanel("negotiations.auc_forummsg_sclist", nMaxPages, nResults, jLocale));
      out.print( _jspx_html_data[53] );
		  
	out.print(  comm.startDlistTable (sListName));
	out.print( _jspx_html_data[54] );
	out.print(  comm.startDlistRowHeading() );
	out.print( _jspx_html_data[55] );
	// The select-all checkbox calls the parent frame's selectDeselectAll and then refreshes the
	// buttons.
	out.print(  comm.addDlistCheckHeading(true,"parent.selectDeselectAll();userInitialButtons();myRefreshButtons();") );
	out.print( _jspx_html_data[56] );
	// Sortable headings pass their sort key and whether it equals sOrderBy; the auction id and
	// sender headings pass "none" and false.
	out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)keys.get("msg_id")), "ROOTMSG_ID", sOrderBy.equals("ROOTMSG_ID")) );
	out.print( _jspx_html_data[57] );

	out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)keys.get("auctionId")), "none", false) );

	out.print( _jspx_html_data[58] );
	out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)keys.get("subject")), "MSGSUBJ", sOrderBy.equals("MSGSUBJ")) );
	out.print( _jspx_html_data[59] );
	out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)keys.get("sender")), "none", false) );
	out.print( _jspx_html_data[60] );
	out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)keys.get("viewstatus")),"VIEWSTATUS",sOrderBy.equals("VIEWSTATUS")) );
	out.print( _jspx_html_data[61] );
	out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)keys.get("date")),"POSTTIME",sOrderBy.equals("POSTTIME")) );
	out.print( _jspx_html_data[62] );
	out.print( comm.endDlistRow() );
	out.print( _jspx_html_data[63] );

		  int i;
		  int nDLRowStyle = 1;


		  // The row window runs from startindex for listsize rows, clamped to the array length.
		  // Example: 25 messages, startindex 20, listsize 10 gives rows 20 to 24. A start at or
		  // past the end prints no rows.
		  int iStart = nPageIndex;
		  int iEnd = iStart + nPageSize;
		  String posterFirstName = "";
		  String posterMiddleName = "";
		  String posterLastName = "";
		  String posterName = "";



		  if (iEnd > forumMessageLightDataBeans.length) {
		  	iEnd = forumMessageLightDataBeans.length;
		  }
		  
		  for (i = iStart; i < iEnd ; i++) {
		  	  ForumMessageLightDataBean fmbi = forumMessageLightDataBeans[i];
			 
			  // The returned value is discarded.
			  fmbi.getRootMsgId();
			  String sMsgId =  fmbi.getId().toString();
			  
			  // A trimmed view status of "P" gives checkbox value "id,P", anything else "id,NP".
			  // The message id and its public flag thus reach the client-side scripts together.
			  String sMessageViewStatus = fmbi.getViewStatus().trim();
			  String sCheckBox="";
			  if (sMessageViewStatus.equals("P")) {
			   sCheckBox="P";
			  } else {
			    sCheckBox="NP";
			  }

    

	out.print( _jspx_html_data[64] );
	out.print( comm.startDlistRow(nDLRowStyle) );
	out.print( _jspx_html_data[65] );
	out.print( comm.addDlistCheck(sMsgId,"parent.setChecked();myRefreshButtons()",sMsgId+","+sCheckBox) );
			
	out.print( _jspx_html_data[66] );
	// The auction id is URL-encoded for the link, and & is written as &amp; because the URL sits
	// inside HTML.
	out.print( comm.addDlistColumn(sMsgId, "javascript:top.setContent(getViewDiscussionBCT(),'DialogView?XMLFile=negotiations.auc_forummsg_view_dialog&amp;aucrfn="+java.net.URLEncoder.encode(sAuctionId, "UTF-8")+"&amp;msg_id="+sMsgId+"' ,true)") );
			
	out.print( _jspx_html_data[67] );
	out.print( comm.addDlistColumn(UIUtil.toHTML(sAuctionId), "none") );
			
	out.print( _jspx_html_data[68] );
	out.print( comm.addDlistColumn(UIUtil.toHTML(fmbi.getMsgSubject().trim()), "none") );
			
	out.print( _jspx_html_data[69] );
			
			    // Names are reset on every row so a failed lookup leaves the sender blank instead
			    // of repeating the previous row's name.
			    poster_id = fmbi.getPosterId();
			  posterFirstName = "";
			  posterMiddleName = "";
			  posterLastName = "";
			  posterName = "";

              // Any exception here is swallowed, including a null poster id, whose toString
              // throws, a failed activation or a bad pattern.
              try {
				com.ibm.commerce.user.beans.UserInfoDataBean posterInfo = new com.ibm.commerce.user.beans.UserInfoDataBean();
				  posterInfo.setUserId (poster_id.toString());

				com.ibm.commerce.beans.DataBeanManager.activate(posterInfo,request);

				posterFirstName = posterInfo.getFirstName();
				
				posterMiddleName = posterInfo.getMiddleName();

				posterLastName = posterInfo.getLastName();
                      if(posterLastName == null) posterLastName = "";
                      if(posterMiddleName == null) posterMiddleName = "";
                      if(posterFirstName == null) posterFirstName = "";

                  // The localized "author" pattern gets first, middle and last name as arguments 0
                  // to 2, with null names turned into empty strings; the fourth slot stays null.
                  // Example: a pattern "{2}, {0}" with first "A" and last "B" gives "B, A".
                  String fmtMsg = (String) keys.get("author");

                  Object inserts[] = new Object[4];
                  inserts[0] = posterFirstName;
                  inserts[1] = posterMiddleName;
                  inserts[2] = posterLastName;


                  posterName = java.text.MessageFormat.format(fmtMsg, inserts);
			     } catch (Exception ex) {
			    	 // the sender column stays empty when the poster cannot be resolved
			     }
        

	out.print( _jspx_html_data[70] );
	out.print( comm.addDlistColumn( UIUtil.toHTML(posterName), "none") );
			
	out.print( _jspx_html_data[71] );
			
		    // Uses the same trimmed "P" test as the checkbox value, so the label and checkbox
		    // agree.
		    if (fmbi.getViewStatus().trim().equals("P")) {
		
	out.print( _jspx_html_data[72] );
	out.print( comm.addDlistColumn(UIUtil.toHTML((String)keys.get("public")), "none") );
	out.print( _jspx_html_data[73] );
			
		    } else {
		
	out.print( _jspx_html_data[74] );
	out.print( comm.addDlistColumn(UIUtil.toHTML((String)keys.get("not_public")), "none") );
	out.print( _jspx_html_data[75] );
		 
		    }	    
		
	out.print( _jspx_html_data[76] );
			
		    // Formatted with the LONG date and MEDIUM time formatter built from the command
		    // locale.
		    sDisplayDateTime = dFormatter.format(fmbi.getPostTime());
		
	out.print( _jspx_html_data[77] );
	out.print( comm.addDlistColumn(UIUtil.toHTML(sDisplayDateTime), "none") );
	out.print( _jspx_html_data[78] );

              // Alternates row styles 1 and 2 so consecutive rows differ.
              if (nDLRowStyle == 1 ) {
                nDLRowStyle = 2;
              } else {
                nDLRowStyle = 1;
              }
            }
		  
	out.print( _jspx_html_data[79] );
	out.print( comm.endDlistTable() );
	out.print( _jspx_html_data[80] );
	// Auction id, status and forum id are echoed HTML-escaped into the page; the language id is
	// printed as is.
	out.print(UIUtil.toHTML(sAuctionId));
	out.print( _jspx_html_data[81] );
	out.print(UIUtil.toHTML(sStatus));
	out.print( _jspx_html_data[82] );
	out.print(UIUtil.toHTML(sForumId));
	out.print( _jspx_html_data[83] );
	out.print(jLanguageId);
	out.print( _jspx_html_data[84] );

		// Tests the whole list, so the empty-list message shows only when there are no messages at
		// all, not when the current page window is empty.
		if(forumMessageLightDataBeans.length==0)
		{
		
	out.print( _jspx_html_data[85] );
 
		out.println(UIUtil.toHTML((String)keys.get("emptyDiscussionList")));

		} 
		
	out.print( _jspx_html_data[86] );
			
	} catch (ECSystemException ex) {
	// After the handler runs, the closing chunk below is still printed.
	ExceptionHandler.displayJspException(request, response, ex);
	}

	out.print( _jspx_html_data[87] );
} catch (Exception _ex) {
// Discards partly written output before the error page is produced; writers with no buffer are
// skipped.
if (out != null && out.getBufferSize() != 0) {
out.clearBuffer();
}
if (pageContext == null) throw new ServletException(_ex);
pageContext.handlePageException(_ex);
return;
} catch (Throwable _ex) {
	if (out != null && out.getBufferSize() != 0) {
		out.clearBuffer();
	}
	if (pageContext == null) throw new ServletException(_ex);
	// The Throwable is wrapped in a new Exception that carries only its message.
	pageContext.handlePageException(new Exception(_ex.getMessage()));
	return;
} finally {
	// Always flushes any output and hands the page context back to the factory, on success or
	// failure.
	if (out != null) {
		out.flush();
	}
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
}
	/**
	 * Sets the checked flag before reading the parameter, so later calls return at once whatever
	 * the value.
	 */
	private void setBooleanIgnoreException() {
		if (checkedAttributeIgnoreException)
			return;
		checkedAttributeIgnoreException = true;
		String tmpThrow = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if((tmpThrow != null) && tmpThrow.toLowerCase().equals("true")) {
			throwException=false;      	 
		}
	}
}
