/*
 * Serves a page that lists the resources attached to one action, sorted and paged according to
 * request parameters. The static markup is a two-dimensional char array read once from a
 * serialized classpath resource into a shared static field, and `_jspService` prints its segments
 * in a fixed order, interleaving values from the request's CommandContext, an NLS table and a
 * page-scoped ResourceLightListBeanUtility. The bean must receive its sort attribute and action id
 * before `DataBeanManager.activate` runs, and only after that are its resource beans read.
 * Failures in the list-building part go to `ExceptionHandler`, while earlier failures are passed
 * to the page context.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SortedListBean;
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

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _ResourcesForAction_0005fview_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

  /**
   * Markup segments loaded by `_jspx_init`, indexed 0 through 60 by `_jspService`; the field stays
   * null until the first successful load and is shared by every instance.
   */
  static char[][] htmlData = null;

  final static String fHeader= "";
  

  /**
   * Set only after `_jspx_init` returns normally, so if a load fails it is attempted again on the
   * next request.
   */
  private static volatile boolean inited = false;

    /**
     * Reads the segment array through this class's class loader; any exception while opening or
     * deserializing is replaced by a JasperException that carries no cause.
     */
    public final void _jspx_init()
	throws JasperException {


    
    ObjectInputStream dataStream = null;
    int numSegments = 0;
    InputStream dataIn = null;
    try {
        dataIn = this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ResourcesForAction_0005fview_jsp_0.dat");
        dataStream = new ObjectInputStream( dataIn );

	htmlData = (char[][])dataStream.readObject();
    } catch (Exception e) {
	throw new JasperException("Unable to open data file");
    } finally {
	// Only the object stream is closed, and that also closes the underlying input stream; it is
	// null when its constructor failed, and errors while closing are ignored.
	if (null != dataStream) {
		try{
			dataStream.close();
		} catch (IOException e) {};
	}
    }

  }


	/**
	 * Static, so the init parameter is read at most once per loaded class rather than once per
	 * request.
	 */
	private static boolean checkedAttributeIgnoreException = false;

	private static boolean throwException = true;



  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
			
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;



	// Runs before the try block, so a failure here escapes `_jspService` without any page-context
	// handling.
	setBooleanIgnoreException();

    try {
      if (!inited) {
        _jspx_init();
	inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      
      response.setContentType("text/html;charset=Cp1252");

      // Arguments are: no error page URL, no session, an 8192-character buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
      application  = pageContext.getServletContext();
      config       = pageContext.getServletConfig();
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
  

  // Switch the response to UTF-8
  response.setContentType("text/html;charset=UTF-8");
  
  out.print(htmlData[17]);
  
    // This header, an Expires date of 0 (the epoch, already past) and Cache-Control together ask
    // browsers and proxies not to reuse a stale copy of the list.
    response.setHeader("Pragma", "No-cache");
  
  out.print(htmlData[18]);
  
    response.setDateHeader("Expires", 0);
  
  out.print(htmlData[19]);
  
    response.setHeader("Cache-Control", "no-cache");
  
  out.print(htmlData[20]);
   
out.print(htmlData[21]);
out.print(htmlData[22]);
//************************************************************
//
//  Lists the resources of an action, using a
//  ResourceLightListBeanUtility.
//
//	Parameters outer receives:
//		ownerId - member group or policy 
//		orderby - order by clause of the result
//              actionId - the action for that we want to look up all resources
//************************************************************
      try {
    
  // Exceptions thrown from here through the empty-list message are handled by
  // `ExceptionHandler.displayJspException`, and segment 60 is still printed afterwards.
  out.print(htmlData[23]);
  out.print( fHeader);
  out.print(htmlData[24]);
 
  Object findAttributeResult=null;
  Locale jLocale=null;
  String _storeId=null;
  String jLanguageId=null;
  String _userId=null;
  String registerType=null;
  CommandContext cmdContext=null;


    // Without a CommandContext attribute, every derived value stays null: the NLS lookup gets a
    // null locale, and the language id prints as "null".
    cmdContext = (CommandContext) request.getAttribute("CommandContext");

    if (null != cmdContext) {
        jLocale = cmdContext.getLocale();
        _storeId = cmdContext.getStoreId().toString();
        jLanguageId = (cmdContext.getLanguageId()).toString();
        _userId = cmdContext.getUserId().toString();
        registerType = cmdContext.getUser().getRegisterType ();
    }
    String resultMsg = request.getParameter("resultmsg");	
    String ownerId = request.getParameter("ownerId");
    // look up the correct NLS properties file
    Hashtable nlsHash = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

  out.print(htmlData[25]);
  out.print( UIUtil.getCSSFile(jLocale) );
  out.print(htmlData[26]);
  // Each label is fetched from the NLS table by key; a missing key passes null to the escaping
  // helper.
  out.print( UIUtil.toHTML((String)nlsHash.get("ResourcesViewTitle")) );
  out.print(htmlData[27]);
 
  ResourceLightListBeanUtility resourcesForActionBean;
  boolean beanCreated = false;
  // A bean already stored in page scope is reused; otherwise one is created by
  // `Beans.instantiate`, and a failure there becomes a ServletException caught by the inner
  // handler.
  synchronized (pageContext) {
     if ((resourcesForActionBean = (ResourceLightListBeanUtility)pageContext.getAttribute("resourcesForActionBean", PageContext.PAGE_SCOPE)) == null ) {
      beanCreated = true;
      try {
        resourcesForActionBean = (ResourceLightListBeanUtility)Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility");
      } catch (Exception exc ) {
        throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility");

      }
      pageContext.setAttribute("resourcesForActionBean", resourcesForActionBean, PageContext.PAGE_SCOPE);
   }
  }

    // only a newly created bean gets the language id
    if (beanCreated) {
  out.print(htmlData[28]);
      // Sets the language id through the bean's property setter, looking the bean up again by
      // name; a reused bean keeps its previous language id.
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourcesForActionBean"), "languageId", jLanguageId );
  out.print(htmlData[29]);
    }

  out.print(htmlData[30]);


    String orderby = request.getParameter("orderby");


    // sort by the requested column, if any
    SortingAttribute sortingAttribute = new PolicySortingAttribute();
    String sorttingBy = orderby;

    // Example orderby values: "RESCLASSNAME" uses alias T3 and "DISPLAYNAME" uses T1, while any
    // other value such as "FOO" falls back to T3 with column RESCLASSNAME. When orderby is null,
    // empty or "null", no sorting column is added, but the empty attribute is still set on the
    // bean.
    if (orderby != null && !orderby.equals("null") && !orderby.equals("")) {
  	if ( orderby.equals( "RESCLASSNAME" ) ) {
    	    sortingAttribute.setTableAlias( "T3" );
  	} else if ( orderby.equals( "DISPLAYNAME" ) ) {
            sortingAttribute.setTableAlias( "T1" );
  	} else {
	    sortingAttribute.setTableAlias( "T3" );
	    sorttingBy = "RESCLASSNAME";
	}
	sortingAttribute.addSorting(sorttingBy, true);
    }
    
	((SortedListBean)resourcesForActionBean).setSortAtt( sortingAttribute );
    
    // populate the action id
    resourcesForActionBean.setActionId(Integer.valueOf(request.getParameter("actionId") ));
    // activate the DataBean
    DataBeanManager.activate(resourcesForActionBean, request);
    // Valid only after activation, which needs the action id to be parsed first; a missing or
    // non-numeric actionId throws NumberFormatException and ends up in the inner handler.
    ResourceLightDataBean[] resourceList = resourcesForActionBean.getResourceBeans();

  out.print(htmlData[31]);
  out.print( UIUtil.toJavaScript(String.valueOf(ownerId)) );
  out.print(htmlData[32]);
  // Calls `getResourceBeans` a second time just to get the total count.
  out.print(resourcesForActionBean.getResourceBeans().length);
  out.print(htmlData[33]);
  out.print( jLanguageId );
  out.print(htmlData[34]);
  out.print( UIUtil.toJavaScript(String.valueOf(orderby)) );
  out.print(htmlData[35]);
  out.print( UIUtil.toJavaScript((String)nlsHash.get("ActionsBCT")) );
  out.print(htmlData[36]);
  out.print( UIUtil.toJavaScript((String)nlsHash.get("ResourceGroupBCT")) );
  out.print(htmlData[37]);
  out.print( UIUtil.toJavaScript((String)nlsHash.get("PoliciesBCT")) );
  out.print(htmlData[38]);
  out.print( UIUtil.toJavaScript((String)nlsHash.get("MemberGroupBCT")) );
  out.print(htmlData[39]);

    // Both parameters are required integers; missing or non-numeric values throw
    // NumberFormatException. Example: start 20, listsize 10 and 25 resources give end 30, which is
    // clamped to 25.
    int start       = Integer.parseInt(request.getParameter("startindex"));
    int listsize    = Integer.parseInt(request.getParameter("listsize"));
    int end         = start + listsize;
    // Default highlighting style
    int rowselect   = 1;	

    if (end > resourceList.length) {
      end = resourceList.length;
    }

    int listSize1 = resourcesForActionBean.getResourceBeans().length;
    // Computes the zero-based index of the last page, and a listsize of 0 throws
    // ArithmeticException here. For example, 25 resources at 10 per page give 2, and 20 resources
    // give 2 reduced to 1 because the division is exact. No resources give 0 reduced to -1.
    int endIndex1 = listSize1/listsize;
    
    if (listSize1 == (endIndex1*listsize)) {
      endIndex1 = endIndex1 - 1;
    }

    String str_notax  = null;    
    String infolabel = null;
    
    int sIndex = (start/listsize) + 1;

    
  out.print(htmlData[40]);
  // The control panel receives the last page index and the total resource count.
  out.print(comm.addControlPanel("policyeditor.ResourcesForActionView", endIndex1,listSize1,jLocale));
  out.print(htmlData[41]);
  out.print(comm.startDlistTable(str_notax));
  out.print(htmlData[42]);
  out.print(comm.startDlistRowHeading());
  out.print(htmlData[43]);
  out.print(comm.addDlistCheckHeading());
  out.print(htmlData[44]);
  // A sortable heading is flagged as active when orderby equals its column key; the description
  // column uses "none" and is never flagged.
  out.print(comm.addDlistColumnHeading((String)nlsHash.get("NameHeader"), "RESCLASSNAME", "RESCLASSNAME".equals(orderby)));
  out.print(htmlData[45]);
  out.print(comm.addDlistColumnHeading((String)nlsHash.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(orderby)));
  out.print(htmlData[46]);
  out.print(comm.addDlistColumnHeading((String)nlsHash.get("DescriptionHeader"), "none", false));
  out.print(htmlData[47]);
  out.print(comm.endDlistRow());
  out.print(htmlData[48]);
    // Renders only the current page's slice, casting each data bean to ResourceLight to read its
    // fields.
    for (int i=start; i<end; i++) {
  out.print(htmlData[49]);
  out.print(comm.startDlistRow(rowselect));
  out.print(htmlData[50]);
  // The checkbox value for each row is the resource's `getResCgryId`.
  out.print(comm.addDlistCheck(((ResourceLight) resourceList[i]).getResCgryId().toString(),"none"));
  out.print(htmlData[51]);
  out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceLight) resourceList[i]).getClassName()),"none"));
  out.print(htmlData[52]);
  out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceLight) resourceList[i]).getResourceName()),"none"));
  out.print(htmlData[53]);
  out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceLight) resourceList[i]).getResourceDescription()),"none"));
  out.print(htmlData[54]);
  out.print(comm.endDlistRow());
  out.print(htmlData[55]);

      // alternate the row style
      if (rowselect == 1) {
        rowselect = 2;
      } else {
        rowselect = 1;
      }
    }
  out.print(htmlData[56]);
  out.print(comm.endDlistTable());
  out.print(htmlData[57]);
  // The empty-list message is printed after the closed table, not inside it.
  if (resourceList.length == 0) {
  out.print(htmlData[58]);
  out.println(UIUtil.toHTML((String) nlsHash.get("emptyResourcesForActionView")));
  }
  out.print(htmlData[59]);
 
     } 

     catch (Exception e) {
       ExceptionHandler.displayJspException(request, response, e);
     }
    
  out.print(htmlData[60]);
  
    } 

     catch (Exception e) {
       // Buffered output is discarded before the error is handled; with no page context yet, the
       // exception is wrapped and rethrown instead.
       if (out != null && out.getBufferSize() != 0) 
      out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      return;
     }

     catch ( Throwable e ) {
      if (out != null && out.getBufferSize() != 0) 
      out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException( new Exception( e.getMessage() ) );
      return;
     }

  finally {
    // Runs on every path, flushing what remains in the buffer and returning the page context to
    // the factory.
    if ( out != null )
      out.flush();
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  
}

	/**
	 * Reads the `jsp.repeatTag.ignoreException` init parameter and sets `throwException` to false
	 * only when the value equals "true", ignoring case.
	 */
	private void setBooleanIgnoreException() 
	{
		if (checkedAttributeIgnoreException) return; // only check the attribute once
		checkedAttributeIgnoreException = true;
	        String attrValue = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if (attrValue != null && attrValue.toLowerCase().equals("true"))
	  	{
	  	    	throwException = false;
	  	}
		
	}
    
}
