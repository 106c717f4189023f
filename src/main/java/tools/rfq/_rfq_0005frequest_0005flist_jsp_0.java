/*
 * Renders an HTML page listing RFQs for the current store, built from the request's search, view,
 * sort and paging parameters. Each request runs `_jspService`, which loads the static markup
 * chunks through `_jspx_init` on first use and then prints them in index order, with dynamic text
 * in between. In find mode (`forfind=yes`) one search criterion is set on an `RFQListBean`.
 * Otherwise a state filter and a sort order are set. The activated bean's results are reduced to
 * the four known states, and the rows from `startindex` up to `startindex + listsize` are printed
 * in alternating colours.
 */
package tools.rfq;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.RFQDataBean;
import com.ibm.commerce.utf.beans.RFQListBean;
import com.ibm.commerce.utf.helper.RFQSortingAttribute;
import com.ibm.commerce.utf.helper.SortingAttribute;
import com.ibm.commerce.utf.helper.UTFOtherConstants;
import com.ibm.commerce.utf.objects.RFQAccessBean;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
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

public class _rfq_0005frequest_0005flist_jsp_0 extends HttpJspBase
{
   /**
    * Markup chunks indexed 0 to 65, printed in that order by `_jspService`; null until
    * `_jspx_init` succeeds, and shared by all instances of the class.
    */
   static char[][] _jspx_html_data = null;
   static final String fHeader = "";
   /**
    * Set only after `_jspx_init` returns normally, so a failed load is tried again on the next
    * request; two first requests running at once may both load, the second simply replacing the
    * array.
    */
   private static volatile boolean _jspx_inited = false;
   /**
    * Makes `setBooleanIgnoreException` read the servlet init parameter only once per class.
    */
   private static boolean checkedAttributeIgnoreException = false;
   /**
    * Cleared by `setBooleanIgnoreException` when the init parameter
    * `jsp.repeatTag.ignoreException` equals "true", ignoring case.
    */
   private static boolean throwException = true;

   /**
    * Reads one serialized `char[][]` from the classpath resource beside this class; a missing
    * resource, an unreadable stream or a wrong object type all end in the same `JasperException`,
    * without the cause.
    */
   public final void _jspx_init()
      throws JasperException
   {
      ObjectInputStream in = null;
      int idx = 0;
      try
      {
         InputStream is = getClass().getClassLoader().getResourceAsStream(
            "tools/rfq/_rfq_0005frequest_0005flist_jsp_0.dat");
         in = new ObjectInputStream(is);
         _jspx_html_data = (char[][]) in.readObject();
      }
      catch (Exception ex)
      {
         throw new JasperException("Unable to open data file");
      }
      finally
      {
         // Close failures are ignored because the array has already been read by then.
         if (in != null) try
         {
            in.close();
         }
         catch (IOException ex)
         {
         }
      }
   }
   public void _jspService(HttpServletRequest request, HttpServletResponse
      response)
         throws IOException, ServletException
   {
      JspFactory _jspFactory = null;
      PageContext pageContext = null;
      JspWriter out = null;
      _rfq_0005frequest_0005flist_jsp_0 page = this;

      // Runs before the try block, so the init parameter is read even on a request whose markup
      // load then fails.
      setBooleanIgnoreException();
      try
      {
         // The flag is checked without locking; loading twice is harmless because each load yields
         // the same array from the same resource.
         if (!_jspx_inited)
         {
            _jspx_init();
            _jspx_inited = true;
         }
         _jspFactory = JspFactory.getDefaultFactory();
         response.setContentType("text/html;charset=Cp1252");
         // Page context with no error-page URL, no session, an 8192-character buffer and
         // auto-flush, so output is sent each time the buffer fills.
         pageContext = _jspFactory.getPageContext(this, request, response,
"",
                  false, 8192, true);
         pageContext.getServletContext();
         pageContext.getServletConfig();
         out = pageContext.getOut();

         out.print( _jspx_html_data[0] );
         out.print( _jspx_html_data[1] );
         out.print( _jspx_html_data[2] );
         out.print( _jspx_html_data[3] );
         out.print( _jspx_html_data[4] );
         out.print( _jspx_html_data[5] );
         out.print( _jspx_html_data[6] );
         out.print( _jspx_html_data[7] );

  // Replaces the earlier Cp1252 content type, which only takes effect while the response has not
  // yet been committed.
  response.setContentType("text/html;charset=UTF-8");
 
         out.print( _jspx_html_data[8] );

	  // These three headers stop browsers and proxies from caching the list, so each reload shows
	  // current RFQ data.
	  response.setHeader("Pragma","No-cache");
         out.print( _jspx_html_data[9] );

	  response.setDateHeader("Expires",0);
         out.print( _jspx_html_data[10] );

	  response.setHeader("Cache-Control","no-cache");

	// Holds the id of the row printed most recently; it is overwritten on each pass of the row
	// loop.
	String rfqId = null;

         out.print( _jspx_html_data[11] );
         out.print( _jspx_html_data[12] );
         out.print( _jspx_html_data[13] );
         out.print( _jspx_html_data[14] );
         out.print( _jspx_html_data[15] );
         out.print( _jspx_html_data[16] );
         out.print( _jspx_html_data[17] );
         out.print( _jspx_html_data[18] );

		RFQListBean rfqBeanList = null;
    boolean _jspx_beanDefFound1 = false;

         // The bean is kept in page scope under "rfqList"; if none is stored there yet, a new one
         // is created and stored.
         synchronized (pageContext)
         {
           if( (rfqBeanList = (RFQListBean)pageContext.getAttribute("rfqList",PageContext.PAGE_SCOPE)) == null)
           {
             try
             {
                rfqBeanList = (RFQListBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.RFQListBean");
             }
             catch (Exception ex)
             {
               throw new ServletException(" Cannot create bean of class "+ "com.ibm.commerce.utf.beans.RFQListBean");
             }
             _jspx_beanDefFound1 = true;
             pageContext.setAttribute("rfqList", rfqBeanList, PageContext.PAGE_SCOPE);
           }
         }

    // Chunk 19 is printed only when this request created the bean.
    if (_jspx_beanDefFound1 == true) {
         out.print( _jspx_html_data[19] );
    }
         out.print( _jspx_html_data[20] );

	
    // Any exception while building the list is reported through `ExceptionHandler`, after which
    // rendering continues with the closing chunk.
    try
    {
		String rfqStoreId = null;
		Locale rfqLocale = null;
		Integer rfqLangId = null;

		// Without a `CommandContext` the store id stays null, the locale falls back to en_US and
		// the language id to -1.
		CommandContext cmdCnxt = (CommandContext)request.getAttribute("CommandContext");
		String exception = request.getParameter("SubmitErrorMessage");
		if (exception != null)
		{
			out.print(_jspx_html_data[21] );
    // The error text from the request is escaped with `UIUtil.toJavaScript` before it is placed
    // between the script chunks.
    out.print( UIUtil.toJavaScript(exception) );
    out.print( _jspx_html_data[22] );
		}
		if(cmdCnxt != null)
		{
			rfqStoreId = cmdCnxt.getStoreId().toString();
			rfqLocale  = cmdCnxt.getLocale();
			rfqLangId  = cmdCnxt.getLanguageId();

		}
                // default locale
                if (rfqLocale == null)
                {
                        rfqLocale = new Locale ("en", "US");
                }

		if (rfqLangId == null)
		{
			// -1 is used as the language id whenever the command context supplies none.
			rfqLangId = new Integer("-1");
		}


		JSPHelper js = new JSPHelper(request);
                String search_name = js.getParameter("name");
                String search_state = js.getParameter("state");
                String search_createday = js.getParameter("createday");
                String search_activeday = js.getParameter("activeday");
		// Localized labels, looked up by key; every label printed on the page comes from this
		// table.
		Hashtable rfqNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", rfqLocale);

	
         out.print( _jspx_html_data[23] );
         out.print( UIUtil.getCSSFile(rfqLocale) );
         out.print( _jspx_html_data[24] );
         out.print( rfqNLS.get("rfqlisttitle") );
         out.print( _jspx_html_data[25] );
         out.print( rfqNLS.get("rfqlisttitle") );
         out.print( _jspx_html_data[26] );
         out.print( rfqNLS.get("rfqresponsenew") );
         out.print( _jspx_html_data[27] );
         out.print( rfqNLS.get("rfq_bct_responses") );
         out.print( _jspx_html_data[28] );
         out.print( rfqNLS.get("summary") );
         out.print( _jspx_html_data[29] );
         out.print( rfqNLS.get("rfq_bct_find") );
         out.print( _jspx_html_data[30] );
         out.print( rfqNLS.get("active") );
         out.print( _jspx_html_data[31] );
         out.print( rfqNLS.get("future") );
         out.print( _jspx_html_data[32] );
         out.print( rfqNLS.get("active") );
         out.print( _jspx_html_data[33] );
         out.print( rfqNLS.get("future") );
         out.print( _jspx_html_data[34] );


		// Both paging parameters are required integers; a missing or non-numeric value makes
		// `parseInt` throw, which the inner catch reports. With `startindex=10` and `listsize=10`,
		// `endIndex` is 20, so rows 10 to 19 are shown.
		int startIndex = Integer.parseInt(js.getParameter("startindex"));
		int listSize = Integer.parseInt(js.getParameter("listsize"));
		String sortBy = js.getParameter("orderby");

		int endIndex = startIndex + listSize;
		// Row style selector; it alternates between 1 and 2 as rows are printed.
		int color = 1;
		String optionListClass = "list_row1";
		String temp;
		String viewBy = "";
		String find_by = "";
		String curStatus = "";
		// reset for each row: a row without a creation time shows a blank cell
		String creationTime = "";
		String rfqFind = null;
		// Stays 0 unless a state search matched; codes are 1 for future, 2 for active, 3 for
		// closed and 4 for complete, and are printed near the end of the page.
		int status = 0;

		// set bean properties

               rfqFind  = js.getParameter("forfind");
               // Only the first non-empty criterion is applied, checked in the order name, state,
               // create day, activate day. In this mode no sort attribute is set, and `sortBy`
               // keeps the raw `orderby` value for header highlighting.
               if (rfqFind != null && rfqFind.equals("yes"))
               {
                  // do the find
                   if(search_name !=null && !search_name.equals(""))
                   {
                        rfqBeanList.setMatchName(search_name);
                   }
                   else if(search_state != null && !search_state.equals(""))
                   {
                        if(search_state.equals("0"))
                        {
                            search_state = UTFOtherConstants.EC_STATE_ACTIVE.toString();
                            curStatus = "active";
                            status = 2;
                        }
                        else if(search_state.equals("1"))
                        {
                            search_state = UTFOtherConstants.EC_STATE_COMPLETED.toString();
                            curStatus = "complete";
                            status = 4;
                        }
                        else if(search_state.equals("2"))
                        {
                            search_state = UTFOtherConstants.EC_STATE_CLOSED.toString();
                            curStatus = "closed";
                            status = 3;
                        }
                        else if(search_state.equals("3"))
                        {
                            search_state = UTFOtherConstants.EC_STATE_FUTURE.toString();
                            curStatus = "future";
                            status = 1;
                        }
                        // A `state` value other than "0" to "3" is passed to the bean unchanged,
                        // and `status` stays 0.
                        rfqBeanList.setState(search_state);
                   }
                   else if(search_createday !=null && !search_createday.equals(""))
                   {
                        rfqBeanList.setCreateTime(search_createday);
                   }
                   else if(search_activeday !=null && !search_activeday.equals(""))
                   {
                        rfqBeanList.setActivateTime(search_activeday);
                   }
                }
                else
		{
			// Outside find mode the `view` parameter is required; a null value throws when
			// compared, and the inner catch reports it. Names other than the four states are
			// passed through unchanged.
			viewBy = js.getParameter("view");
			temp = viewBy;
			if(!temp.equals("all"))
			{
				if(temp.equals("active"))
					viewBy = UTFOtherConstants.EC_STATE_ACTIVE.toString();
				else if(temp.equals("closed"))
					viewBy = UTFOtherConstants.EC_STATE_CLOSED.toString();
				else if(temp.equals("completed"))
					viewBy = UTFOtherConstants.EC_STATE_COMPLETED.toString();
				else if(temp.equals("future"))
						viewBy = UTFOtherConstants.EC_STATE_FUTURE.toString();
				rfqBeanList.setState(viewBy);

			}
			else
			{
				// "all" asks the bean for every one of the four states at once through
				// `setMultiStates`.
				Integer[] state = new Integer[4];
				state[0] = UTFOtherConstants.EC_STATE_ACTIVE;
				state[1] = UTFOtherConstants.EC_STATE_CLOSED;
				state[2] = UTFOtherConstants.EC_STATE_COMPLETED;
				state[3] = UTFOtherConstants.EC_STATE_FUTURE;
				rfqBeanList.setMultiStates(state);
			}
			// set sortby order
			if(sortBy == null || sortBy.equals("none")){
				// With no order given the list sorts by creation time, and that column's header is
				// marked as the sort column.
				sortBy = "CREATETIME";
			}
			SortingAttribute rfqSortAtt = new RFQSortingAttribute();
			// The flag passed to `addSorting` is true for the `NAME` and `STATE` columns and false
			// for any other column.
			if(sortBy.equals("NAME")||sortBy.equals("STATE")) {
                          rfqSortAtt.addSorting(sortBy, true);
			} else {
				// sort by date
			  rfqSortAtt.addSorting(sortBy, false);
			}
			rfqBeanList.setSortAtt(rfqSortAtt);
		}

		// The store id is set for both modes just before activation; it may be null when there was
		// no command context.
		rfqBeanList.setStoreId(rfqStoreId);
		// Activation runs the query using the properties set above; `getRFQs` is read only after
		// it.
		DataBeanManager.activate(rfqBeanList, request);
		RFQDataBean[] db = rfqBeanList.getRFQs();


		// keep only RFQs in a known state
		RFQDataBean[] ndb = new RFQDataBean[db.length];
		int num = 0;
		for(int i = 0; i < db.length; i++){
			String state1 = ((RFQAccessBean)db[i]).getState();
			if(UTFOtherConstants.EC_STATE_ACTIVE.toString().equals(state1) || UTFOtherConstants.EC_STATE_FUTURE.toString().equals(state1)||
			   UTFOtherConstants.EC_STATE_CLOSED.toString().equals(state1) || UTFOtherConstants.EC_STATE_COMPLETED.toString().equals(state1)){
				ndb[num] = db[i];
				num ++;
			}
		}
		db = ndb;
		int size = num;
		// Integer division: 25 RFQs with a list size of 10 give 2. A list size of 0 throws
		// `ArithmeticException`, which the inner catch reports.
		int pageNumber = size / listSize;
         out.print( _jspx_html_data[35] );
         out.print( comm.addControlPanel("rfq.rfqrequestlist",pageNumber,size,rfqLocale) );
         out.print( _jspx_html_data[36] );
         out.print( _jspx_html_data[37] );
         out.print( comm.startDlistTable((String)rfqNLS.get("rfqlisttitle") ));
         out.print( _jspx_html_data[38] );
         out.print( comm.startDlistRowHeading() );
         out.print( _jspx_html_data[39] );
         out.print( comm.addDlistCheckHeading(false) );
         out.print( _jspx_html_data[40] );
         // A header is marked as the sort column when its key equals `sortBy`; the description
         // column's key is "null", so it is never marked.
         out.print( comm.addDlistColumnHeading((String)rfqNLS.get("rfqname"), "NAME", new String("NAME").equals(sortBy), "20%") );
         out.print( _jspx_html_data[41] );
         out.print( comm.addDlistColumnHeading((String)rfqNLS.get("description"), "null", false, "25%") );
         out.print( _jspx_html_data[42] );
         out.print( comm.addDlistColumnHeading((String)rfqNLS.get("status"), "STATE", new String("STATE").equals(sortBy), "10%") );
         out.print( _jspx_html_data[43] );
         out.print( comm.addDlistColumnHeading((String)rfqNLS.get("creationtime"), "CREATETIME", new String("CREATETIME").equals(sortBy), "15%") );
         out.print( _jspx_html_data[44] );
         out.print( comm.addDlistColumnHeading((String)rfqNLS.get("submission"), "ACTIVATETIME", new String("ACTIVATETIME").equals(sortBy), "15%") );
         out.print( _jspx_html_data[45] );
         out.print( comm.addDlistColumnHeading((String)rfqNLS.get("closingdate"), "CLOSETIME", new String("CLOSETIME").equals(sortBy), "15%") );
         out.print( _jspx_html_data[46] );
         out.print( comm.endDlistRow() );
         out.print( _jspx_html_data[47] );

		if(size > 0){
			// Rows run from `startIndex` up to the smaller of `size` and `endIndex`. For example,
			// `size` 25, `startIndex` 20 and `listSize` 10 print rows 20 to 24; a start past
			// `size` prints no rows.
			for (int i = startIndex; i < size; i++)
			{
				if(i >= endIndex)
					break;
				RFQDataBean value = db[i];
				rfqId = value.getRfqId();
				String rfqName = UIUtil.toHTML(((RFQAccessBean)value).getName());
				String description;
				try
				{
					// Any failure while reading the description in the chosen language leaves that
					// cell empty instead of ending the page.
					description = UIUtil.toHTML(((RFQAccessBean)value).getDescription(rfqLangId).getShortDescription());
				}
				catch (Exception ex)
				{
					description = "";
				}
				String statestr = "";
				// The state code is turned into a localized label, which is shown in the status
				// column and also placed in the checkbox value.
				String tempState = ((RFQAccessBean)value).getState();
				if(UTFOtherConstants.EC_STATE_ACTIVE.toString().equals(tempState))
					statestr = rfqNLS.get("active").toString();
				else if(UTFOtherConstants.EC_STATE_CLOSED.toString().equals(tempState))
					statestr = rfqNLS.get("closed").toString();
				else if(UTFOtherConstants.EC_STATE_COMPLETED.toString().equals(tempState))
						statestr = rfqNLS.get("complete").toString();
				else if(UTFOtherConstants.EC_STATE_FUTURE.toString().equals(tempState))
						statestr = rfqNLS.get("future").toString();
				else statestr = rfqNLS.get("illegalstate").toString();

		// Timestamps are shown as the locale's short date, a space, then its short time.
		DateFormat dateformat = DateFormat.getDateInstance(DateFormat.SHORT,rfqLocale);
		DateFormat timeformat = DateFormat.getTimeInstance(DateFormat.SHORT,rfqLocale);
          Timestamp creationTs = ((RFQAccessBean)value).getCreateTimeInEJBType();
          creationTime = "";
	   if (creationTs != null) {
	      creationTime = dateformat.format(creationTs) +" " + timeformat.format(creationTs);
		}
		  String subTime = "";
           // The activation and closing times are formatted only when their string forms are
           // non-null and non-empty; otherwise those cells stay blank.
           if ((((RFQAccessBean)value).getActivateTime()!= null) && (!"".equals(((RFQAccessBean)value).getActivateTime()))) {
             subTime = dateformat.format(((RFQAccessBean)value).getActivateTimeInEJBType()) + " " + timeformat.format(((RFQAccessBean)value).getActivateTimeInEJBType()) ;
			   }
        String closingTime = "";
           if(((RFQAccessBean)value).getCloseTime() != null && (!"".equals(((RFQAccessBean)value).getCloseTime()))) {
             closingTime = dateformat.format (((RFQAccessBean)value).getCloseTimeInEJBType()) + " " + timeformat.format(((RFQAccessBean)value).getCloseTimeInEJBType());
			   }
        out.print( _jspx_html_data[48] );
         out.print( comm.startDlistRow(color) );
         out.print( _jspx_html_data[49] );

						// The checkbox value joins the RFQ id and the localized state label with
						// ";", for example "12;Active", so scripts reading it get the label, not
						// the state code.
						temp = rfqId+";"+statestr;
         out.print( comm.addDlistCheck(temp, "parent.setChecked();myRefreshButtons();") );
         out.print( _jspx_html_data[50] );
         out.print( comm.addDlistColumn(rfqName, "none") );
         out.print( _jspx_html_data[51] );
         out.print( comm.addDlistColumn(description,"none") );
         out.print( _jspx_html_data[52] );
         out.print( comm.addDlistColumn(statestr, "none") );
         out.print( _jspx_html_data[53] );
         out.print( comm.addDlistColumn(creationTime,"none") );
         out.print( _jspx_html_data[54] );
         out.print( comm.addDlistColumn(subTime,"none") );
         out.print( _jspx_html_data[55] );
         out.print( comm.addDlistColumn(closingTime, "none"));
         out.print( _jspx_html_data[56] );
         out.print( comm.endDlistRow() );
         out.print( _jspx_html_data[57] );

							// Toggling after each printed row gives the 1, 2, 1, 2 pattern of row
							// styles.
							if(color == 1){
								color = 2;
							}else{
								color = 1;
							}
			}

		}
         out.print( _jspx_html_data[58] );
         out.print( _jspx_html_data[59] );
         out.print( comm.endDlistTable() );
         out.print( _jspx_html_data[60] );
         // The total after filtering, not the number of rows on this page.
         out.print( size );
         out.print( _jspx_html_data[61] );
		// The state code is printed only after a find by state with a recognized value.
		if(status != 0)
		{
         out.print( _jspx_html_data[62] );
         out.print( status);
         out.print( _jspx_html_data[63] );
		}
         out.print( _jspx_html_data[64] );
	}
	catch(Exception e)
	{
            // After the error is shown, execution falls through to print the final chunk.
            ExceptionHandler.displayJspException(request,response, e);

	}

         out.print( _jspx_html_data[65] );
      }
      catch (Exception ex)
      {
         // Buffered partial output is discarded before the page exception handler runs; if the
         // failure came before the page context existed, it is rethrown as a `ServletException`.
         if (out != null && out.getBufferSize() != 0) out.clearBuffer();

         if (pageContext == null) throw new ServletException(ex);
         pageContext.handlePageException(ex);
         return;
      }
      catch (Throwable ex) {
         if (out != null && out.getBufferSize() != 0) out.clearBuffer();

         // wrap non-exception throwables before handing them on
         if (pageContext == null) throw new ServletException(ex);
         // Only the message of a non-`Exception` throwable is passed on, wrapped in a new
         // `Exception`.
         pageContext.handlePageException(new Exception(ex.getMessage()));
         return;
      }
      finally
      {
         // Runs on every path, including the early returns from the catch blocks, so output is
         // flushed and the page context released.
         if (out != null) out.flush();
         if (_jspFactory != null) _jspFactory.releasePageContext(pageContext);
      }
   }
   /**
    * Sets the checked flag before reading the parameter, so the lookup happens at most once even
    * if `getInitParameter` returns null.
    */
   private void setBooleanIgnoreException()
   {
      if (checkedAttributeIgnoreException)
         return;
      checkedAttributeIgnoreException = true;
      String s = getServletConfig().getInitParameter(
         "jsp.repeatTag.ignoreException");
      if (s != null)	{
         s = s.toLowerCase();
         if (s.equals("true")) {
            throwException = false;
         }
      }
   }
}
