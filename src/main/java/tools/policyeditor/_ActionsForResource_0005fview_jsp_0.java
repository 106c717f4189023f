/*
 * Serves an HTML page listing the access-control actions for one resource, with sortable columns
 * and paging. On the first request, _jspx_init loads an array of character chunks from a classpath
 * resource into the shared static htmlData. _jspService then prints those chunks in a fixed order,
 * mixed with values from the request, the command context, localized strings and an action list
 * bean. The bean gets a language id, a sort attribute from the orderby parameter and the
 * resourceId before it is activated. The startindex and listsize parameters pick which slice of
 * its actions becomes table rows.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _ActionsForResource_0005fview_jsp_0 extends HttpJspBase
{
	/**
	 * Shared by all requests and filled once by _jspx_init; every htmlData index printed below
	 * must exist in the loaded array.
	 */
	static char[][] htmlData = null;

	static final String fHeader = "";
	/**
	 * Volatile so a thread that sees true also sees the htmlData assigned before it.
	 */
	private static volatile boolean inited = false;

    	/**
    	 * Any failure to find or deserialize the resource, including a class that can't be
    	 * resolved, surfaces as the same JasperException; an error while closing the stream is
    	 * ignored.
    	 */
    	public final void _jspx_init() throws org.apache.jasper.JasperException 
    	{
        		ObjectInputStream in = null;
        		int start = 0;
        		try {
        			InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ActionsForResource_0005fview_jsp_0.dat");
        			in = new ObjectInputStream(is);
        			try { htmlData = (char[][])in.readObject();
        			} catch (ClassNotFoundException cne) { throw new JasperException("Unable to open data file");  }
        		} catch (Exception e) {
        		throw new JasperException("Unable to open data file"); }
        		finally {
                if ( in != null )
                {
                    try {
                        in.close( );
                    }
                    catch ( IOException ioe )
                    {
                        // Ignore
                    }
                }
            }	
    	}
	public void _jspService(HttpServletRequest request,
HttpServletResponse response) throws java.io.IOException,
javax.servlet.ServletException {
		javax.servlet.jsp.JspFactory _jspxFactory = null; 
		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.http.HttpSession session = null;
		Object page = null;
		javax.servlet.jsp.JspWriter out = null;
		_ActionsForResource_0005fview_jsp_0 thisPage = this; 
		setBooleanIgnoreException();
		try {
			// Loading must happen before the first chunk is printed, so it runs here on the first
			// request ahead of any output.
			if (!inited) {
				_jspx_init();
				inited = true;
			}

			_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            		response.setContentType("text/html;charset=Cp1252");
            		// Requests no session and an 8 KB buffer with autoflush.
            		pageContext = _jspxFactory.getPageContext(this, request, response,
"", false, 8192, true);
            		out = pageContext.getOut();
			
			out.print(htmlData[0]);
			out.print(htmlData[1]);
			out.print(htmlData[2]);
			out.print(htmlData[3]);
			out.print(htmlData[4]);
			out.print(htmlData[5]);
			out.print(htmlData[6]);
			out.print(htmlData[7]);
			out.print(htmlData[8]);
			out.print(htmlData[9]);
			out.print(htmlData[10]);
			out.print(htmlData[11]);
			out.print(htmlData[12]);
			out.print(htmlData[13]);
			out.print(htmlData[14]);
			out.print(htmlData[15]);
			out.print(htmlData[16]);
			response.setContentType("text/html;charset=UTF-8");
			out.print(htmlData[17]);
			response.setHeader("Pragma", "No-cache");
			out.print(htmlData[18]);
			response.setDateHeader("Expires", 0L);
			out.print(htmlData[19]);
			response.setHeader("Cache-Control", "no-cache");
			out.print(htmlData[20]);
			out.print(htmlData[21]);
			out.print(htmlData[22]);
			// Exceptions raised while building the page body go to ExceptionHandler. Output then
			// resumes with the closing chunk rather than reaching the outer handler.
			try {
    out.print(htmlData[23]);
    out.print( fHeader );
    out.print(htmlData[24]);

   	Object commandContext=null;
   	Locale jLocale = null;
   	String jStoreId = null;
   	String jResourceId = null;
   	String jLanguageId = null;
   	String jUserId = null;
   	String jURL = null;
   	String jFollowupURL = null;
   	String jMemberGroupId = null;
   	String jResultMsg = null;
   	String jOwnerId = null;

	commandContext = ( com.ibm.commerce.command.CommandContext )request.getAttribute( "CommandContext" );

   	// Without a command context, locale, store id and language id stay null and are passed on as
   	// such to the lookups below.
   	if (commandContext != null) {
   		jLocale = ((com.ibm.commerce.command.CommandContext)commandContext).getLocale();
   		jStoreId = ((com.ibm.commerce.command.CommandContext)commandContext).getStoreId().toString();
   		jLanguageId = ((com.ibm.commerce.command.CommandContext)commandContext).getLanguageId().toString();
        	jUserId = ((com.ibm.commerce.command.CommandContext)commandContext).getUserId().toString();
   		jUserId = ((com.ibm.commerce.command.CommandContext)commandContext).getUser().getRegisterType();
   	}

	jResultMsg = request.getParameter( "resultmsg" );
	

	jOwnerId = request.getParameter( "ownerId" );




    	// Localized strings for titles, headings, breadcrumb labels and the empty-list message are
    	// all read from this table by key.
    	Hashtable resource = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

		
    out.print(htmlData[25]);
     out.print( UIUtil.getCSSFile( jLocale ) );
     out.print(htmlData[26]);
     out.print( UIUtil.toHTML( (String)resource.get("ResourcesViewTitle") ) );
     out.print(htmlData[27]);
		


	com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility actionsForResource;



	boolean flag = false;
	// Finds the page-scoped bean or creates and stores one. The flag records creation so that
	// languageId is only set on a newly made bean.
	synchronized(pageContext){
		actionsForResource = (com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility)pageContext.getAttribute("actionsForResource",PageContext.PAGE_SCOPE);
		if ( actionsForResource == null ) {
			flag = true;
			try {
				actionsForResource = (com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility)java.beans.Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility");
			} catch (Exception  exc ){
				throw new javax.servlet.ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility");
			}
			pageContext.setAttribute("actionsForResource", actionsForResource, PageContext.PAGE_SCOPE);
		}
	}
	if ( flag ) {
		out.print(htmlData[28]);
		
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actionsForResource"), "languageId" , jLanguageId);
		out.print(htmlData[29]);
	}
		out.print(htmlData[30]);
	



   	String OrderFlag = null;
	SortingAttribute sortAtt = new PolicySortingAttribute();

	String orderbyparam = request.getParameter( "orderby" );
	OrderFlag = orderbyparam;
	boolean ascending = true;
	// No sorting is added when orderby is missing, empty or the literal text null. That text is
	// what the page prints when the parameter is absent.
	if ( (orderbyparam != null) && !orderbyparam.equals("null") && !orderbyparam.equals("") ) {
		// For example, DISPLAYNAME sorts on alias T1, ACTION on T3, and any other value, such as
		// NAME, is replaced by ACTION on T3. Every sort is ascending.
		if ( !orderbyparam.equals("ACTION") ) {	
			if ( orderbyparam.equals("DISPLAYNAME") ) {
				sortAtt.setTableAlias( "T1" );
			} else {
				sortAtt.setTableAlias( "T3" );
				OrderFlag = "ACTION";
			}
        	sortAtt.addSorting(OrderFlag,ascending);

		} else {
			sortAtt.setTableAlias( "T3" );
        	sortAtt.addSorting(OrderFlag,ascending);
		}
	}
		((SortedListBean)actionsForResource).setSortAtt( sortAtt );


	// A missing or non-numeric resourceId throws here and is handled by the page-body exception
	// handler.
	actionsForResource.setResourceId( new Integer( request.getParameter( "resourceId" ) ) );
	// Sort order and resource id are set first and the bean is then activated with the request;
	// only after that are its action beans read.
	com.ibm.commerce.beans.DataBeanManager.activate( ((com.ibm.commerce.beans.DataBean)( actionsForResource ) ), request );

	ActionLightDataBean actionDB[] = actionsForResource.getActionBeans();

		out.print(htmlData[31]);
     // String.valueOf turns a missing ownerId into the text null before escaping for JavaScript.
     out.print( UIUtil.toJavaScript( String.valueOf( jOwnerId ) ) );
     out.print(htmlData[32]);
     out.print( actionsForResource.getActionBeans().length );
     out.print(htmlData[33]);
     out.print( jLanguageId );
     out.print(htmlData[34]);
     out.print( UIUtil.toJavaScript( String.valueOf( orderbyparam ) ) );
     out.print(htmlData[35]);
     out.print( UIUtil.toJavaScript( (String)resource.get("ResourcesBCT")) );
     out.print(htmlData[36]);
     out.print( UIUtil.toJavaScript( (String)resource.get("ActionGroupBCT")) );
     out.print(htmlData[37]);
     out.print( UIUtil.toJavaScript( (String)resource.get("PoliciesBCT")) );
     out.print(htmlData[38]);
     out.print( UIUtil.toJavaScript( (String)resource.get("MemberGroupBCT")) );
     out.print(htmlData[39]);

   	///////////////////////////////
   	//Control Panel USED VARIABLES
   	//////////////////////////////
   	String vectorIndex = request.getParameter("startindex");
   	String listSize = request.getParameter("listsize");
   	// Both paging parameters are required; a missing or non-numeric value throws
   	// NumberFormatException into the page-body handler.
   	int gIndex = Integer.parseInt(vectorIndex);
   	int gList = Integer.parseInt(listSize);
   	int gStart =  gIndex;
   	int gEnd = gIndex + gList;

	// Clamps the end of the slice: startindex 20, listsize 10 and 25 actions give gEnd 30, cut to
	// 25, so rows 20 to 24 are shown.
	if(gEnd > actionDB.length){
		gEnd =  actionDB.length;
	}

	///////VIEW TABLE USED VARIABLES
	int lrow = 1;
	//control panel
	int maxSize = actionsForResource.getActionBeans().length;
	int iListSize = gList;
	int maxPageSize = 0;

	// last page index; one less when the list divides evenly into pages
	maxPageSize = maxSize / iListSize;
        if (maxSize == maxPageSize * iListSize)
        		maxPageSize--;

	String controlPanelId = null;
	// One-based page number, so startindex 20 with listsize 10 gives page 3.
	int pgIdx = gIndex / gList;
	pgIdx = pgIdx + 1;
	String tmpVar = null;

	

		
    out.print(htmlData[40]);
     out.print( comm.addControlPanel("policyeditor.ActionsForResourceView", maxPageSize, maxSize, jLocale) );
     out.print(htmlData[41]);
     out.print( comm.startDlistTable(controlPanelId) );
     out.print(htmlData[42]);
     out.print( comm.startDlistRowHeading() );
     out.print(htmlData[43]);
     out.print( comm.addDlistCheckHeading() );
     out.print(htmlData[44]);
     // The last argument marks this column as the current sort when orderby names it.
     out.print( comm.addDlistColumnHeading( (String)resource.get("NameHeader"), "ACTION",
	   	   	 		    "ACTION".equals(orderbyparam) ) );
     out.print(htmlData[45]);
     out.print( comm.addDlistColumnHeading( (String)resource.get("DisplayNameHeader"), "DISPLAYNAME",
	   	   	 		    "DISPLAYNAME".equals(orderbyparam) ) );
     out.print(htmlData[46]);
     out.print( comm.addDlistColumnHeading( (String)resource.get("DescriptionHeader"), "none",
	   	   	 		    false) );
     out.print(htmlData[47]);
     out.print( comm.endDlistRow() );
     out.print(htmlData[48]);
     
// Prints only the slice from gStart up to the clamped gEnd; each action is cast to ActionLight to
// read its id, base name, name and description, all HTML-escaped.
for ( int k = gStart; k < gEnd; k++) {
	   	   	 				
    out.print(htmlData[49]);
     out.print( comm.startDlistRow(lrow) );
     out.print(htmlData[50]);
     // The action id becomes the checkbox value for the row.
     out.print( comm.addDlistCheck(((ActionLight)actionDB[k]).getActionId().toString(), "none") );
     out.print(htmlData[51]);
     out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight)actionDB[k]).getActionBaseName()), "none") );
     out.print(htmlData[52]);
     out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight)actionDB[k]).getActionName()), "none") );
     out.print(htmlData[53]);
     out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight)actionDB[k]).getActionDescription()), "none") );
     out.print(htmlData[54]);
     out.print( comm.endDlistRow() );
     out.print(htmlData[55]);
     
	// Alternates the row style between 1 and 2 so neighbouring rows differ.
	if( lrow == 1 ){
		lrow = 2;
	} else {
		lrow = 1;
	}
	
																}
																
		out.print(htmlData[56]);
     out.print( comm.endDlistTable() );
     out.print(htmlData[57]);
     
	      	 			
	      	 			// Tested on the full list rather than the shown slice, so the message only
	      	 			// appears when the resource has no actions at all.
	      	 			if( actionDB.length == 0) {
	      	 			
		out.print(htmlData[58]);
	out.println( UIUtil.toHTML( (String)resource.get("emptyActionsForResourceView") ) );
	      	 			}
	      	 			
		out.print(htmlData[59]);
    }catch(Exception e) {
	ExceptionHandler.displayJspException(request, response, e);
}
 out.print(htmlData[60]);
}
catch( Exception e) {
    // Discards buffered partial output before error handling; when no page context exists, the
    // exception is rethrown wrapped in a ServletException.
    if (out != null && out.getBufferSize() != 0) {
          out.clearBuffer();
    }
	if (pageContext == null) throw new javax.servlet.ServletException(e);
	pageContext.handlePageException(e);
}catch( Throwable e ) {
    if (out != null && out.getBufferSize() != 0) {
	out.clearBuffer();
    } pageContext.handlePageException(new Exception(e.getMessage()));
}
finally {
	// Flushing and releasing the page context run after success or failure alike.
	if ( out != null ) {
		out.flush();
	}
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
}

	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;
	/**
	 * Reads the jsp.repeatTag.ignoreException init parameter at most once for the class. A value
	 * of true in any letter case sets throwException to false; any other value or none leaves it
	 * true.
	 */
	private void setBooleanIgnoreException() 
	{
		if (checkedAttributeIgnoreException) return;
		checkedAttributeIgnoreException = true;
		String value = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if ((value != null) && (value.toLowerCase().equals("true"))) 
			throwException = false;
	}
}
