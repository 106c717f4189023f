/*
 * Renders an HTML list page of access-control action groups, sorted and paged according to request
 * parameters. _jspService writes stored text chunks in a fixed order and interleaves dynamic
 * values: localized messages, a list bean fetched through DataBeanManager, one table row per group
 * in the requested window, and any result message. _jspx_init must load the static chunk array
 * before the first render, and setBooleanIgnoreException reads a servlet init parameter once into
 * static flags. Errors after the opening chunks go to ExceptionHandler; earlier ones go to the
 * page context's exception handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionGroupLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _actiongroups_0005fsclist_jsp_0 extends HttpJspBase
{
  public _actiongroups_0005fsclist_jsp_0( )
  {
  }

  /**
   * Text chunks shared by every instance of the page; they stay null until _jspx_init has run, and
   * _jspService prints them by index from 0 to 68.
   */
  static char _jspx_html_data[][] = null;
  static final java.lang.String fHeader = "";
  /**
   * Volatile so that a thread checking it without a lock sees another thread's finished load; two
   * first requests may both load the file, each just replacing the array.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Deserializes the chunk array from a .dat resource beside this class. A missing resource makes
   * getResourceAsStream return null, so the ObjectInputStream constructor fails and the caught
   * exception becomes a JasperException; the stream is closed in every case.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException
  {
    java.io.ObjectInputStream inputStream = null;
    int c = 0;
    try {
      java.io.InputStream in = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_actiongroups_0005fsclist_jsp_0.dat");
        inputStream = new ObjectInputStream(in);
        _jspx_html_data = (char[][])inputStream.readObject();
      }
      catch (Exception ex) {
        throw new JasperException("Unable to open data file");
      }
      finally {
        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (IOException ioe) {
			// ignore
		  }
        }
      }
  }

  /**
   * Static flags written by setBooleanIgnoreException: the first records that the init parameter
   * was already read, the second drops to false when that parameter is "true".
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true; 
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    String  _value = null;
    _actiongroups_0005fsclist_jsp_0 _jspx_basepage_ref = this;
    Object  _jspx_beanValue_ref = null;

 // Runs before the try block, so a failure reading the servlet config is not handled by the page's
 // exception handling.
 setBooleanIgnoreException();
    
    try {
      if (! _jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // A second setContentType call further down switches the charset to UTF-8; the later call
      // takes effect only while the response is still uncommitted.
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
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[17]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[18]);
      response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[19]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[20]);
      out.print(_jspx_html_data[21]);
      out.print(_jspx_html_data[22]);
      try {
        out.print(_jspx_html_data[23]);
        out.print(fHeader);
        out.print(_jspx_html_data[24]);
// Everything from here to the inner catch is covered by ExceptionHandler, so missing parameters or
// context values end up there instead of in the outer handler.
Locale localeObj = null;
String storeId = null;
String languageId = null;
String userId = null;
String orgDivId =null;		
String registerType = null;
String resultmsg = null;
		
		// Get the command context from the current servlet request
CommandContext cmdContext = (CommandContext) request.getAttribute ("CommandContext");
// Without a command context the locale, store, language and user stay null, and the null locale is
// still passed on to the resource lookup and the CSS call.
if (cmdContext != null)
{
			// Extract the Locale, storeId, and languageId from the
			// CommandContext object
  localeObj  = cmdContext.getLocale();
  // Each getter is dereferenced directly, so a null id inside a present context throws and is
  // shown through ExceptionHandler.
  storeId    = cmdContext.getStoreId().toString();
  languageId = cmdContext.getLanguageId().toString();	
  userId     = cmdContext.getUserId().toString();
  registerType = cmdContext.getUser().getRegisterType();
}
resultmsg = request.getParameter("resultmsg");
		// Load the resource bundle from the resource directory for the
		// given locale
Hashtable msgs = (Hashtable)ResourceDirectory.lookup(
	"policyeditor.policyeditorNLS", localeObj );
		
out.print(_jspx_html_data[25]);
out.print( UIUtil.getCSSFile(localeObj) );
out.print(_jspx_html_data[26]);
out.print( UIUtil.toHTML((String)msgs.get("actionGroupListTitle")) );
out.print(_jspx_html_data[27]);
    ActionGroupLightListBean actiongroupListBean = null;
    boolean beanCreated = false;
    // The page-scope lookup and creation are done under the page context's lock, so the bean is
    // instantiated and registered at most once for this page context.
    synchronized ( pageContext ) {
      actiongroupListBean = (ActionGroupLightListBean)pageContext.getAttribute("actiongroupListBean", PageContext.PAGE_SCOPE);
      if ( actiongroupListBean == null ){
        beanCreated = true;
        try {
          actiongroupListBean = (ActionGroupLightListBean) java.beans.Beans.instantiate( getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean" );
        }
        catch (Exception ex) {
          throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionGroupLightListBean");
        }
        pageContext.setAttribute("actiongroupListBean", actiongroupListBean, PageContext.PAGE_SCOPE);
      }
    }
    // Request properties are only applied to a newly created bean
    if (beanCreated)
    {
      out.print(_jspx_html_data[28]);
      // Copies matching request parameters onto the new bean's properties, then languageId is set
      // explicitly, overriding any request value of the same name.
      org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("actiongroupListBean"), request);
      out.print(_jspx_html_data[29]);
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actiongroupListBean"), "languageId", languageId);
      out.print(_jspx_html_data[30]);
    }
out.print(_jspx_html_data[31]);
SortingAttribute attribute = new PolicySortingAttribute();
String orderBy = null;
String defaultOrder = null;
String orderByValue = null;
orderBy = request.getParameter("orderby");
orderByValue = orderBy;
// defaultOrder is always null, so a missing, empty or "null" orderby leaves orderByValue null and
// no sorting is added; inside the next block orderBy is therefore non-null and non-empty.
if (orderBy == null || orderBy.equals("null") || orderBy.equals("")) 		orderByValue = defaultOrder;
if (orderByValue != null)
{
  // DISPLAYNAME selects alias T4, while GROUPNAME and any other value select T5.
  if (orderBy.equals("GROUPNAME"))
		attribute.setTableAlias("T5");
  else if (orderBy.equals("DISPLAYNAME"))
		attribute.setTableAlias("T4");
  else
		attribute.setTableAlias("T5");
  // Sorting uses DISPLAYNAME only when that was requested; any other value, for example
  // "DESCRIPTION", is sorted as GROUPNAME.
  attribute.addSorting(orderBy.equals("DISPLAYNAME") ? orderByValue : "GROUPNAME", true);
}
((SortedListBean) actiongroupListBean).setSortAtt(attribute);
			
// The sort attribute is attached before activation, which fills the bean from the request; the
// group array is read only after that.
DataBeanManager.activate(actiongroupListBean, request);
			
ActionGroupLightDataBean[] actiongroups = actiongroupListBean.getActionGroupBeans();

out.print(_jspx_html_data[32]);
out.print(actiongroupListBean.getActionGroupBeans().length);
out.print(_jspx_html_data[33]);
out.print( languageId );
out.print(_jspx_html_data[34]);
// orderBy is HTML-escaped and then JavaScript-escaped, and a missing value prints as the text
// null.
out.print( orderBy == null ? null : UIUtil.toJavaScript(UIUtil.toHTML(orderBy)) );
out.print(_jspx_html_data[35]);
out.print( UIUtil.toJavaScript((String)msgs.get( "actiongroupNewBCT")) );
out.print(_jspx_html_data[36]);
out.print( UIUtil.toJavaScript((String)msgs.get( "actiongroupChangeBCT")) );
out.print(_jspx_html_data[37]);
out.print( UIUtil.toJavaScript((String)msgs.get( "actiongrouplistBCT")) );
out.print(_jspx_html_data[38]);
out.print( UIUtil.toJavaScript((String)msgs.get( "ActionsBCT")) );
out.print(_jspx_html_data[39]);
out.print( UIUtil.toJavaScript((String)msgs.get( "ResourceGroupBCT")) );
out.print(_jspx_html_data[40]);
out.print( UIUtil.toJavaScript((String)msgs.get( "PoliciesBCT")) );
out.print(_jspx_html_data[41]);
out.print( UIUtil.toJavaScript((String)msgs.get("deleteConfirmMsg")) );
out.print(_jspx_html_data[42]);
// startindex and listsize are required; a missing or non-numeric value throws
// NumberFormatException, and listsize 0 later fails with division by zero, both handled by
// ExceptionHandler.
int startindex = Integer.parseInt(request.getParameter("startindex"));
int listsize   = Integer.parseInt(request.getParameter("listsize"));
int endindex   = startindex + listsize;
// Clamps the window to the array: with startindex 20, listsize 10 and 25 groups, endindex 30
// becomes 25, so rows 20 to 24 are drawn.
if ( endindex > actiongroups.length ) {
		endindex = actiongroups.length;
}

String  listItems[][] = null;

String rowselect = null;
String disabled = null;
int rowColor = 1;
String dataValues = null;
int pagesize = 0;
int totalSize = actiongroupListBean.getActionGroupBeans().length;
// Gives the zero-based index of the last page: 25 groups with listsize 10 yield 2, while 20 groups
// yield 2 and then drop to 1 because the division is exact.
pagesize   = totalSize / listsize;
if (totalSize == pagesize * listsize)
{
		pagesize = pagesize - 1;
}
String listHeading = null;		
String listHeading2 = null;		
rowselect = "none";
int startIndexZeroBased = 0;
startIndexZeroBased=startindex;
// One-based page number: startindex 20 with listsize 10 gives 3.
int currentPageNumber=(startIndexZeroBased/listsize)+1;
String attributes = null;
out.print(_jspx_html_data[43]);
out.print( comm.addControlPanel( "policyeditor.actiongroupsList", pagesize, totalSize, localeObj) );
out.print(_jspx_html_data[44]);
out.print( comm.startDlistTable(listHeading2) );
out.print(_jspx_html_data[45]);
out.print( comm.startDlistRowHeading() );
out.print(_jspx_html_data[46]);
out.print( comm.addDlistCheckHeading() );
out.print(_jspx_html_data[47]);
// The last argument marks the column currently used for sorting, and the description column is
// never marked.
out.print( comm.addDlistColumnHeading((String)msgs.get("actiongroupNameHeader"), "GROUPNAME","GROUPNAME".equals(orderBy)) );
out.print(_jspx_html_data[48]);
out.print( comm.addDlistColumnHeading((String)msgs.get("displayNameHeader"), "DISPLAYNAME","DISPLAYNAME".equals(orderBy)) );
out.print(_jspx_html_data[49]);
out.print( comm.addDlistColumnHeading((String)msgs.get("actiongroupDescriptionHeader"), "none",false) );
out.print(_jspx_html_data[50]);
out.print( comm.endDlistRow() );
out.print(_jspx_html_data[51]);
// Draws one row per group in the window, with the group id as the checkbox value and every text
// column HTML-escaped.
for ( int i = startindex; i < endindex; i ++ ) {
  dataValues = null;
  listHeading = null;	
out.print(_jspx_html_data[52]);
out.print( comm.startDlistRow(rowColor) );
out.print(_jspx_html_data[53]);
// Each element is cast to ActionGroupLight; an element of another type throws ClassCastException,
// which goes to ExceptionHandler.
out.print( comm.addDlistCheck(((ActionGroupLight)actiongroups[i]).getActionGroupId().toString(), "none") );
out.print(_jspx_html_data[54]);
out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)actiongroups[i]).getActionGroupBaseName()), "none") );
out.print(_jspx_html_data[55]);
out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)actiongroups[i]).getActionGroupName()), "none") );
out.print(_jspx_html_data[56]);
out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionGroupLight)actiongroups[i]).getActionGroupDescription()), "none") );
out.print(_jspx_html_data[57]);
out.print( comm.endDlistRow() );
out.print(_jspx_html_data[58]);
	// Alternates rowColor between 1 and 2 so that consecutive rows get different styles.
	if (rowColor == 1)
  {
			//odd row color
		rowColor = 2;
  }
  else
  {
			//even row color
		rowColor = 1;
  }
} //  end of for loop
out.print(_jspx_html_data[59]);
out.print( comm.endDlistTable() );
out.print(_jspx_html_data[60]);
// An empty list still prints the table head and then a localized notice.
if( actiongroups.length == 0 ) {
out.print(_jspx_html_data[61]);
out.println( UIUtil.toHTML((String)msgs.get("emptyactiongroupList")) );
}
out.print(_jspx_html_data[62]);
// A failed delete builds a message from the undeleted group names and a count taken from the
// request; a missing countNotDeleted fails in parseInt.
if (resultmsg != null && !resultmsg.equals("") && resultmsg.equals("actionGroupDeleteNotAllowed"))
{
	        // If there were any groups that could not be deleted, then
	        // show a message explaining the results.
          String deletedMsg = "";
          String actGrpsDeleted = "";
          int i = 0;
          actGrpsDeleted = request.getParameter("actGrpsNotDeleted");
          String countStr = request.getParameter("countNotDeleted");
	            //Convert the string into a usable count
	        int count = Integer.parseInt(countStr);
	        // Below five the names and the result text are joined; from five upward the count is
	        // added, so a count of 7 reads names, the first-five text, 7, the not-deleted text,
	        // and the result text.
	        if (count < 5)
          {
            deletedMsg = actGrpsDeleted + " " + UIUtil.toHTML((String)msgs.get(resultmsg));
          }
          else   // counts >= 5
          {
            deletedMsg = actGrpsDeleted + " " + UIUtil.toHTML((String)msgs.get("deleteFirstFive")) + " " + count + " " + UIUtil.toHTML((String)msgs.get("actionGroupNotDeleted")) + " " + UIUtil.toHTML((String)msgs.get(resultmsg));
          }
out.print(_jspx_html_data[63]);
out.print( UIUtil.toJavaScript(deletedMsg) );
out.print(_jspx_html_data[64]);
}
else if ( resultmsg != null && !resultmsg.equals("") ) {
out.print(_jspx_html_data[65]);
out.print( UIUtil.toJavaScript((String)msgs.get(resultmsg)) );
out.print(_jspx_html_data[66]);
}
out.print(_jspx_html_data[67]);
      } catch (Exception e) {
        // Failures after the opening chunks are rendered through ExceptionHandler, and the closing
        // chunk is still printed afterwards.
        ExceptionHandler.displayJspException(request, response, e);
      }
      out.print(_jspx_html_data[68]);
    } catch (Exception ex) {
      // Clears buffered output before delegating to the page context; without a page context the
      // exception is wrapped in a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // A non-Exception Throwable is passed on as a new Exception carrying only its message.
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Flushes remaining output and returns the page context to the factory on every path.
      if (out != null)
        out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }


 /**
  * Reads the init parameter only on the first call, matching "true" in any letter case; later
  * calls return at once.
  */
 private void setBooleanIgnoreException()
  {

    if (checkedAttributeIgnoreException)
       return;
    
    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException != null && ignoreException.toLowerCase().equals("true")) {
       throwException = false;
    }
  }
  

}
