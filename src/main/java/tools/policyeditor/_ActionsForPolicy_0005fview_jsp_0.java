/*
 * Renders an HTML page that lists the actions attached to one access-control policy, one page of
 * rows at a time and optionally sorted. On each request, _jspService first makes sure the static
 * markup fragments are loaded from a serialized class-path resource. It then reads locale and
 * language from the request's CommandContext and builds a sort attribute from the orderby
 * parameter. Next it activates a list bean for the policy and writes the rows from startindex up
 * to startindex+listsize, interleaving dynamic values with the fragments by index. The fragment
 * array, the init flag and the ignore-exception flags are static and shared by all requests.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _ActionsForPolicy_0005fview_jsp_0 extends HttpJspBase {


    static final String fHeader = "";

  /**
   * Markup fragments printed in fixed index order by _jspService; null until _jspx_init reads them
   * from the .dat resource.
   */
  static char[][]  _jspx_html_data;
  /**
   * Volatile so other request threads see the flag once a load has finished; a failed load leaves
   * it false, so the next request tries again.
   */
  private static volatile boolean _jspx_inited = false;


  static {
    _jspx_html_data = null;
  }

  /**
   * Reads one serialized char[][] from the resource beside this class. Any failure, such as a
   * missing resource or an object of the wrong type, becomes a JasperException with a fixed
   * message that drops the cause. The stream is closed in finally, and errors from close are
   * ignored.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    ObjectInputStream _jspx_in = null;
    int _jspx_obj_len = 0;
    try {
		InputStream _jspx_stream =	this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ActionsForPolicy_0005fview_jsp_0.dat");
      _jspx_in = new ObjectInputStream(_jspx_stream);
      Object _jspx_obj = _jspx_in.readObject();
      _jspx_html_data = (char[][])_jspx_obj;
    } catch(Exception e) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
		if(_jspx_in != null) {
       try { _jspx_in.close();} catch(java.io.IOException ioe){}
		}
	}
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;



    // Reads the ignore-exception init parameter on the first call only.
    setBooleanIgnoreException();
    try {

	  // Fragments must be loaded before any index is printed; a load failure goes to the outer
	  // catch below.
	  if(!_jspx_inited){
       _jspx_init();
       _jspx_inited = true;
	}
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments are: no error page, no session, an 8192-byte buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
              			"", false, 8192, true);

      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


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
 

response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[17] );

//cache control 
response.setHeader("Pragma", "No-cache");
      out.print( _jspx_html_data[18] );
response.setDateHeader("Expires", 0);
      out.print( _jspx_html_data[19] );
response.setHeader("Cache-Control", "no-cache");
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
      out.print( _jspx_html_data[22] );
      
try {
 
      out.print( _jspx_html_data[23] );
    out.print( "" );
    out.print( _jspx_html_data[24] );
  //get parameters
  	java.util.Locale cmdLocale = null; String jLOCALE = null; String jSTORE = null; String jLANG = null; String jUSERID = null; String jUSERTYPE = null;
  	com.ibm.commerce.command.CommandContext commandContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
  	// Without a CommandContext the locale and ids stay null, so the NLS lookup gets a null locale
  	// and jLANG prints as the text "null".
  	if(commandContext != null) {
		cmdLocale = commandContext.getLocale();
		jSTORE = commandContext.getStoreId().toString();
		jLANG = commandContext.getLanguageId().toString();
		jUSERID = commandContext.getUserId().toString();
		jUSERTYPE = commandContext.getUser().getRegisterType();
	}
	String policyId = request.getParameter("policyId");
	String orderBy = request.getParameter("orderby");
	String resultmsg = request.getParameter("resultmsg");
	String ownerId = request.getParameter("ownerId");
	String strNLS = "policyeditor.policyeditorNLS";
	// Label table for the page locale; every later nl.get result is cast to String.
	Hashtable nl = (Hashtable)com.ibm.commerce.tools.util.ResourceDirectory.lookup(strNLS, cmdLocale);
	
      out.print( _jspx_html_data[25] );
    out.print(  UIUtil.getCSSFile(cmdLocale) );
    out.print( _jspx_html_data[26] );
    out.print( UIUtil.toHTML((String)nl.get("ResourcesViewTitle")) );
    out.print( _jspx_html_data[27] );
          ActionLightListBeanUtility actionsForPolicyBean = null;
          boolean _jspx_specialactionsForPolicyBean = false;
          // Looks up the bean in page scope while holding the pageContext lock; when it is absent,
          // a new one is built with Beans.instantiate and stored, so findAttribute below finds it.
          synchronized (pageContext) {
            actionsForPolicyBean = (ActionLightListBeanUtility) pageContext.getAttribute("actionsForPolicyBean", PageContext.PAGE_SCOPE);
            if (actionsForPolicyBean == null) {
              _jspx_specialactionsForPolicyBean = true;
              try {
                actionsForPolicyBean = (ActionLightListBeanUtility) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility");
              } catch (Exception exc) {
                throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility");
              }
              pageContext.setAttribute("actionsForPolicyBean", actionsForPolicyBean, PageContext.PAGE_SCOPE);
            }
          }
          // bean properties are set only when the bean was newly created
          if (_jspx_specialactionsForPolicyBean) {
      out.print( _jspx_html_data[28] );
        // Sets languageId by bean introspection from jLANG.
        JspRuntimeLibrary.handleSetProperty( pageContext.findAttribute("actionsForPolicyBean"), "languageId", jLANG );
      out.print( _jspx_html_data[29] );
          }
    out.print( _jspx_html_data[30] );
   //build SortingAttribute out of parameters. 
	SortingAttribute sortingAttribute = new PolicySortingAttribute();	
	String sortName = orderBy;	String sortingName = sortName;
	// Example: orderby=DISPLAYNAME sets alias T3 and sorts on DISPLAYNAME; orderby=FOO falls back
	// to alias T4 with sorting name ACTION; an absent, empty or literal "null" value adds no
	// sorting.
	if(sortName == null || sortName.equals("null") || sortName.equals("")) {
		sortingName = null;
  	} else {
		if (sortName.equals("ACTION")) {
    			sortingAttribute.setTableAlias("T4");
	  	}  else if(sortName.equals("DISPLAYNAME")) {
		    	sortingAttribute.setTableAlias("T3");
	  	}  else {
			sortingAttribute.setTableAlias("T4");
			sortingName = "ACTION";
    		}
		sortingAttribute.addSorting(sortingName, true);
	}
		
        (actionsForPolicyBean).setSortAtt(sortingAttribute);
	// A missing or non-numeric policyId makes Integer.valueOf throw NumberFormatException, which
	// the inner catch hands to ExceptionHandler.
	actionsForPolicyBean.setPolicyId(Integer.valueOf(policyId));
	com.ibm.commerce.beans.DataBeanManager.activate(actionsForPolicyBean, request);
	// The action array is read only after activate, once sort and policy id are set.
	ActionLightDataBean [] actionPrivs = actionsForPolicyBean.getActionBeans();
    out.print( _jspx_html_data[31] );
    // ownerId and orderBy are escaped for JavaScript; a null value prints as "null".
    out.print( ownerId == null ? null : UIUtil.toJavaScript(ownerId) );
    out.print( _jspx_html_data[32] );
     out.print(actionsForPolicyBean.getActionBeans().length); 
    out.print( _jspx_html_data[33] );
    out.print( jLANG );
    out.print( _jspx_html_data[34] );
    out.print( orderBy == null ? null : UIUtil.toJavaScript(orderBy) );
    out.print( _jspx_html_data[35] );
    out.print(  UIUtil.toJavaScript((String)nl.get("ActionGroupBCT")) );
    out.print( _jspx_html_data[36] );
    out.print(  UIUtil.toJavaScript((String)nl.get("ResourcesBCT")) );
    out.print( _jspx_html_data[37] );
    out.print(  UIUtil.toJavaScript((String)nl.get("PoliciesBCT")) );
    out.print( _jspx_html_data[38] );
    out.print(  UIUtil.toJavaScript((String)nl.get("MemberGroupBCT")) );
    out.print( _jspx_html_data[39] );

	// Both paging parameters must be numeric or parseInt throws. end is capped at the list size:
	// start 20, size 10, 25 actions gives end 25, so rows 20 to 24.
	int start = Integer.parseInt(request.getParameter("startindex"));
	int pageSize = Integer.parseInt(request.getParameter("listsize"));
	int i;	
	int end =  start + pageSize;
	if (end >  actionPrivs.length)
		end = actionPrivs.length;
		
	//alternate color flag
	int colorFlag=1;	
	
	String type = null;

	int listLength = actionsForPolicyBean.getActionBeans().length;
	// Zero-based index of the last page: 25 actions with size 10 gives j=2; exactly 20 gives 2,
	// then decremented to 1; an empty list gives -1.
	int j = listLength /  pageSize;
	if (listLength == (j * pageSize))
		j--;
	String tabledesc = null;
	int pageNumber = start/pageSize+1;
	
	
      out.print( _jspx_html_data[40] );
 out.print( comm.addControlPanel("policyeditor.ActionsForPolicyView",j,listLength,cmdLocale) );
      out.print( _jspx_html_data[41] );
 out.print( comm.startDlistTable(tabledesc) );
      out.print( _jspx_html_data[42] );
 out.print( comm.startDlistRowHeading() );
      out.print( _jspx_html_data[43] );
 out.print( comm.addDlistCheckHeading() );
      out.print( _jspx_html_data[44] );
 // A heading is marked as the sorted one when orderBy equals its key; the description column uses
 // key "none" and is never marked.
 out.print( comm.addDlistColumnHeading((String)nl.get("NameHeader"),"ACTION","ACTION".equals(orderBy)));
      out.print( _jspx_html_data[45] );
 out.print( comm.addDlistColumnHeading((String)nl.get("DisplayNameHeader"),"DISPLAYNAME","DISPLAYNAME".equals(orderBy)));
      out.print( _jspx_html_data[46] );
 out.print( comm.addDlistColumnHeading((String)nl.get("DescriptionHeader"),"none",false));
      out.print( _jspx_html_data[47] );
 out.print( comm.endDlistRow() );
      out.print( _jspx_html_data[48] );
	 
	// colorFlag alternates between 1 and 2 per row so successive rows get different shading.
	for (i=start; i< end; i++) {
	
      out.print( _jspx_html_data[49] );
out.print( comm.startDlistRow(colorFlag) );
      out.print( _jspx_html_data[50] );
 // The checkbox value is the action id, so selections identify actions by id.
 out.print( comm.addDlistCheck(((ActionLight)actionPrivs[i]).getActionId().toString(),"none") );
      out.print( _jspx_html_data[51] );
 out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight)actionPrivs[i]).getActionBaseName()),"none") );
      out.print( _jspx_html_data[52] );
 out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight)actionPrivs[i]).getActionName()),"none") );
      out.print( _jspx_html_data[53] );
 out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight)actionPrivs[i]).getActionDescription()),"none") );
      out.print( _jspx_html_data[54] );
 out.print( comm.endDlistRow() );
      out.print( _jspx_html_data[55] );

		if (colorFlag == 1)
			colorFlag = 2;
		else colorFlag = 1;
		
	}//for

      out.print( _jspx_html_data[56] );
out.print( comm.endDlistTable() );
      out.print( _jspx_html_data[57] );

	// The empty-list message is written after the closed table, which then has only its heading
	// row.
	if (actionPrivs.length == 0)
	{
		
      out.print( _jspx_html_data[58] );
out.println(UIUtil.toHTML((String)nl.get("emptyActionsForPolicyView")));
	}

      out.print( _jspx_html_data[59] );
      
	
} catch (Exception exceptJSP) {
   // Errors from the page logic are shown through ExceptionHandler, and output continues with the
   // closing fragment.
   com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, exceptJSP);
}
      out.print( _jspx_html_data[60] );
    } catch( Exception e ) {
      // Buffered output is discarded before error handling; if no page context exists yet the
      // error is rethrown as a ServletException, otherwise the page context handles it.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch ( Throwable e ) {
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // Non-Exception throwables are rewrapped as a plain Exception holding only the message.
      pageContext.handlePageException(new Exception(e.getMessage()));
    } finally {
    	// Runs on every path: flushes what remains and releases the page context back to the
    	// factory.
    	if(out != null)
    		out.flush();
    	
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  


    /**
     * Static, so the init parameter is read once per class, not per request.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    private void setBooleanIgnoreException(){
        if(checkedAttributeIgnoreException) return;
        checkedAttributeIgnoreException = true;
        String repeatTag_ignoreException  = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        // Any case of "true" for jsp.repeatTag.ignoreException sets throwException to false.
        if(repeatTag_ignoreException != null && repeatTag_ignoreException.toLowerCase().equals("true")){
            throwException = false;
        }
    }
}
