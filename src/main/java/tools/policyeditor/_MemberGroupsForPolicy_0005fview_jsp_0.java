/*
 * Renders an HTML page that lists the member groups attached to one policy as a paged, sortable
 * table. On the first request it loads the page's static HTML fragments from a serialized
 * resource, and `_jspService` then interleaves those fragments with dynamic output. That output
 * comes from three sources: the command context's locale, a localized resource bundle, and a
 * page-scoped list bean that gets a sort order and the requested policy id and is then activated.
 * Paging follows the `startindex` and `listsize` request parameters. Errors in the page body go to
 * `ExceptionHandler`; any other failure goes to the page context's exception handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _MemberGroupsForPolicy_0005fview_jsp_0 extends HttpJspBase {

  /**
   * Static HTML fragments, printed by index in page order; null until `_jspx_init` succeeds, then
   * shared by every request.
   */
  static char[][] _jspx_html_data = null;
  final static String fHeader = "";

  // Loads the static HTML fragments of the page from the companion .dat resource
  public final void _jspx_init() throws JasperException {
    ObjectInputStream _jspx_in = null;
    try {
      // If the resource is missing, the stream is null and the `ObjectInputStream` constructor
      // fails; that lands in the catch below and becomes a `JasperException`.
      InputStream _jspx_is = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_MemberGroupsForPolicy_0005fview_jsp_0.dat");
      _jspx_in = new ObjectInputStream(_jspx_is);
      _jspx_html_data = (char[][]) _jspx_in.readObject();
    } catch (Exception e) {
      throw new JasperException("Unable to open data file");
    } finally {
		// Closing in `finally` releases the stream whether or not deserialization succeeded; a
		// failure to close is ignored.
		if (_jspx_in != null) {
			try {
				_jspx_in.close();
			} catch (IOException ioe) {
			}
		}
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    java.lang.Object page = this;
    java.lang.Object exception = null;

    // Reads the servlet init parameter only once per class, guarded by
    // `checkedAttributeIgnoreException`.
    setBooleanIgnoreException();

    try {
      // The flag is set only after a successful load, so a failed load is tried again on the next
      // request.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The arguments give no error page URL, no session, an 8192-character buffer and auto-flush
      // on.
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
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
      
  response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[17]);
      
  // These three headers ask HTTP/1.0 caches, expiry-based caches and HTTP/1.1 caches not to keep
  // the page; an `Expires` of 0 is a date already in the past.
  response.setHeader("Pragma", "No-cache");

      out.print(_jspx_html_data[18]);
      
  response.setDateHeader("Expires", 0);

      out.print(_jspx_html_data[19]);
      
  response.setHeader("Cache-Control", "no-cache");

      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
      // Exceptions from the page body are shown by `ExceptionHandler` here, and fragment 57 is
      // still printed afterwards.
      try {
      out.print(_jspx_html_data[23]);
      out.print("");
      out.print(_jspx_html_data[24]);
      
  Locale jLocale = null;
  String curLang = null;
  String mySavedAction = null;
  String myDialogStyleClass = "";
  String storeId = "";

  // Without a `CommandContext` attribute, `jLocale` and `curLang` stay null and `storeId` stays
  // empty, and the locale-based lookups below receive null.
  CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

  if (cmdContext != null) {
	  jLocale  = cmdContext.getLocale();
	  storeId = cmdContext.getStoreId().toString();
    curLang = cmdContext.getLanguageId().toString();
	  
	  String userId = cmdContext.getUserId().toString();
	  String userType = cmdContext.getUser().getRegisterType();    
  } 

  String resultMsg =  request.getParameter("resultmsg");
  
  String ownerId = request.getParameter("ownerId");

  Hashtable resourceBundle = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);


      out.print(_jspx_html_data[25]);
      out.print(UIUtil.getCSSFile(jLocale));
      out.print(_jspx_html_data[26]);
      out.print(UIUtil.toHTML((String)resourceBundle.get("MemberGroupViewTitle")));
      out.print(_jspx_html_data[27]);

    MemberGroupLightListBeanUtility memberGroupListBean = null;
    // set only when the bean is newly created for this page
    boolean isPresent = false;
    // `isPresent` becomes true only when no bean was found in page scope and a new one was
    // created, and only then is `languageId` set on it.
    synchronized (pageContext) {
      memberGroupListBean = (MemberGroupLightListBeanUtility) pageContext.getAttribute("memberGroupForPolicyBean", PageContext.PAGE_SCOPE);
      if (memberGroupListBean == null){
        isPresent = true;
        try {
          memberGroupListBean = (MemberGroupLightListBeanUtility) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility");
        }
        catch (Exception ex) {
					throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.MemberGroupLightListBeanUtility");
        }

        pageContext.setAttribute("memberGroupForPolicyBean", memberGroupListBean, PageContext.PAGE_SCOPE);
      }
    }

  if(isPresent) {
    out.print(_jspx_html_data[28]);
        // `handleSetProperty` converts the `curLang` string to the bean property's type before
        // calling the setter.
        JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("memberGroupForPolicyBean"), "languageId",  curLang );

    out.print(_jspx_html_data[29]);
  }

    out.print(_jspx_html_data[30]);
      
 		SortingAttribute sortAtt = new PolicySortingAttribute();
		String orderBy = request.getParameter("orderby");   
		String column = orderBy;           
		// Only the two known column names reach `addSorting`; any other value, including a missing
		// parameter, leaves `sortAtt` with no sorting. Both columns use table alias `T1`.
		if ("MBRGRPNAME".equals(orderBy) || "DESCRIPTION".equals(orderBy)) {
			if (orderBy.equals("MBRGRPNAME")) {
				sortAtt.setTableAlias("T1");              
			} else if (orderBy.equals("DESCRIPTION")) {
				sortAtt.setTableAlias("T1");              
			} else {
				sortAtt.setTableAlias("T1");              
			}
    	sortAtt.addSorting(column, true);
		}    
          	
		memberGroupListBean.setSortAtt(sortAtt);                         
	  
   	// A missing or non-numeric `policyId` throws `NumberFormatException` here, which the inner
   	// catch hands to `ExceptionHandler`.
   	memberGroupListBean.setPolicyId(Integer.valueOf(request.getParameter("policyId")));                        

		// The sort attribute and policy id are set before activation, so the list read next
		// reflects them.
		DataBeanManager.activate(memberGroupListBean, request);
		//Get the list of member groups                                                                                    
    MemberGroupLightDataBean[] mgrBeans = memberGroupListBean.getMemberGroupBeans();


      out.print(_jspx_html_data[31]);
      // When `ownerId` is absent, `print` writes the text "null" into the page; otherwise the
      // value is escaped for JavaScript.
      out.print(ownerId == null ? null : UIUtil.toJavaScript(ownerId));
      out.print(_jspx_html_data[32]);
      out.print( memberGroupListBean.getMemberGroupBeans().length);
      out.print(_jspx_html_data[33]);
      out.print(curLang);
      out.print(_jspx_html_data[34]);
      out.print(orderBy == null ? null : UIUtil.toJavaScript(orderBy));
      out.print(_jspx_html_data[35]);
      out.print(UIUtil.toJavaScript((String)resourceBundle.get("ResourcesBCT")));
      out.print(_jspx_html_data[36]);
      out.print(UIUtil.toJavaScript((String)resourceBundle.get("ActionsBCT")));
      out.print(_jspx_html_data[37]);
      out.print(UIUtil.toJavaScript((String)resourceBundle.get("PoliciesBCT")));
      out.print(_jspx_html_data[38]);
 
	// `endIndex` is clamped to the list length. For example, with 23 groups, `startindex` 20 and
	// `listsize` 10, it goes from 30 down to 23, so rows 20 to 22 are shown.
	int startIndex = Integer.parseInt(request.getParameter("startindex"));
	int listSize = Integer.parseInt(request.getParameter("listsize"));
	int endIndex = startIndex + listSize;
	if (endIndex > mgrBeans.length)
	{
		endIndex = mgrBeans.length;
	}

	int rowselect = 1;
  int numOfListElement = memberGroupListBean.getMemberGroupBeans().length;
  // `lastPage` is the zero-based index of the last page. With 23 groups and size 10, 23/10 gives
  // 2. With 20 groups, 20/10 gives 2, but 2×10 equals 20, so it drops to 1. An empty list gives
  // -1, and a `listsize` of 0 throws an `ArithmeticException` that the inner catch handles.
  int lastPage = ((numOfListElement)/listSize);

  if (numOfListElement == (lastPage * listSize))
  {
    lastPage--;
  }

  String imgName = "none";
	// One-based page number; for example, `startIndex` 20 with `listSize` 10 gives page 3.
	int currentPage = (startIndex/listSize) +1;
  String titlestring = null;

      out.print(_jspx_html_data[39]);
      out.print(comm.addControlPanel("policyeditor.MemberGroupsForPolicyView", lastPage, numOfListElement, jLocale));
      out.print(_jspx_html_data[40]);
      
    String tablename = null;
    if (tablename != null)
      tablename = "policyeditor.MemberGroupViewTitle." + tablename;

      out.print( comm.startDlistTable(tablename));

			out.print(_jspx_html_data[41]);
      out.print( comm.startDlistRowHeading());
      out.print(_jspx_html_data[42]);
      out.print(comm.addDlistCheckHeading());
      out.print(_jspx_html_data[43]);
			
			// The third argument marks this heading as the current sort column when `orderBy`
			// names it.
			out.print(comm.addDlistColumnHeading((String)(resourceBundle.get("DisplayNameHeader")), "MBRGRPNAME", "MBRGRPNAME".equals(orderBy)));
      out.print(_jspx_html_data[44]);
	
			out.print(comm.addDlistColumnHeading((String)(resourceBundle.get("DescriptionHeader")), "DESCRIPTION", "DESCRIPTION".equals(orderBy)));
			out.print(_jspx_html_data[45]);
	
      out.print( comm.endDlistRow());
      out.print(_jspx_html_data[46]);

    // A negative `startindex` makes `mgrBeans[i]` throw an out-of-bounds exception, which goes to
    // the inner catch; a `startindex` at or beyond the list length prints no rows.
    for(int i = startIndex; i<endIndex  ; i++) {

      out.print(_jspx_html_data[47]);
      out.print( comm.startDlistRow(rowselect));
      out.print(_jspx_html_data[48]);

			// Each row's checkbox carries the member group id as its value.
			out.print( comm.addDlistCheck((mgrBeans[i]).getMemberGroupId().toString(), imgName));
      out.print(_jspx_html_data[49]);
			
      // Group names and descriptions are escaped with `UIUtil.toHTML` before they are written into
      // cells.
      out.print( comm.addDlistColumn((UIUtil.toHTML((mgrBeans[i]).getMemberGroupName())), 			imgName));
      out.print(_jspx_html_data[50]);

      out.print(comm.addDlistColumn((UIUtil.toHTML((mgrBeans[i]).getMemberGroupDescription())), 	imgName));
      out.print(_jspx_html_data[51]);
	
      out.print( comm.endDlistRow());
      out.print(_jspx_html_data[52]);

		// Toggles between row styles 1 and 2 so consecutive rows alternate.
		if (rowselect == 1) {
			rowselect = 2;
		} else {
			rowselect = 1;
		}

    }

      out.print(_jspx_html_data[53]);
      out.print( comm.endDlistTable());
      out.print(_jspx_html_data[54]);
      
  // The empty-list message is printed after the table, which still shows its heading row.
  if (mgrBeans.length == 0) {

      out.print(_jspx_html_data[55]);
      out.println(UIUtil.toHTML((String)resourceBundle.get("emptyMemberGroupsForPolicyView")));
      
  }  	

      out.print(_jspx_html_data[56]);
      } catch (Exception e) {
        ExceptionHandler.displayJspException(request, response, e);
      }
      out.print(_jspx_html_data[57]);
    } catch (Exception _jspx_ex) {
      // Discards buffered output before exception handling, so a partial page is dropped if the
      // buffer has not yet been flushed.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_jspx_ex);
      pageContext.handlePageException(_jspx_ex);
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // A non-`Exception` throwable is passed on wrapped in a new `Exception` carrying only its
      // message, not the original as its cause.
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Flushing and releasing the page context happen on every path, including after an error.
      if (out != null)
        out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  } 
   /**
    * `volatile` makes the `true` written after a successful load visible to request threads.
    */
   private static volatile boolean _jspx_inited = false;
   private static boolean checkedAttributeIgnoreException = false;
   private static boolean throwException = true;
   /**
    * The comparison lower-cases the value first, so "TRUE" and "True" also set `throwException` to
    * false; any other value or an absent parameter leaves it true.
    */
   private void setBooleanIgnoreException(){
      if (checkedAttributeIgnoreException) {
         return;
      } 
      checkedAttributeIgnoreException  = true;     
      String tmp = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if ( tmp != null ) {
         if ( tmp.toLowerCase().equals("true") ) {
            throwException = false;
         } 
      } 
   } 
}
