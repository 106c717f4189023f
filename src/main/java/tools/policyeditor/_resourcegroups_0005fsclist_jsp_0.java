/*
 * Renders the policy editor's paged list of resource groups as HTML. Static markup comes from a
 * serialized char[][] that _jspx_init reads, and _jspService prints those chunks in a fixed order,
 * mixing in dynamic values. These values are labels from the locale's policyeditor NLS table, a
 * list bean filled through DataBeanManager with the requested sort, and one table row for each
 * group in the requested page window. A result message from an earlier action becomes an alert
 * script. Static flags shared by all requests let later requests skip the data load and the
 * init-parameter check.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight;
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

public class _resourcegroups_0005fsclist_jsp_0 extends HttpJspBase {

	  // static page text, loaded from the companion .dat file
	  static char[][] _jspx_html_data = null;
	  static final String fHeader = "";
	  /**
	   * Set only after _jspx_html_data has loaded, so a failed load leaves it false and the next
	   * request tries the load again.
	   */
	  private static volatile boolean _jspx_inited = false;
	  /**
	   * Once true, setBooleanIgnoreException returns at once without reading the servlet config
	   * again.
	   */
	  private static boolean checkedAttributeIgnoreException = false;
	  private static boolean throwException = true;

	  /**
	   * Reads the chunk array from a class-loader resource with the class's base name. Any
	   * failure, including a missing resource that makes the ObjectInputStream constructor fail,
	   * becomes a JasperException with a fixed message.
	   */
	  public final void _jspx_init() throws JasperException {
	    ObjectInputStream in = null;
	    try {
	      InputStream data = this.getClass().getClassLoader()
	      			.getResourceAsStream("tools/policyeditor/_resourcegroups_0005fsclist_jsp_0.dat");
	      in = new ObjectInputStream(data);
	      _jspx_html_data = (char[][]) in.readObject();
	    } catch (Exception ex) {
	      throw new JasperException("Unable to open data file");
	    } finally {
	      // The stream is null when construction failed, so only an opened stream is closed, and
	      // close errors are ignored so they don't replace the outcome of the read.
	      if (in != null) {
	        try {
	          in.close();
	        } catch (IOException ex) {}
	      }
	    }
	  }

	  public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws java.io.IOException, ServletException {

	    JspFactory _jspxFactory = null;
	    PageContext pageContext = null;
	    ServletContext application = null;
	    ServletConfig config = null;
	    JspWriter out = null;

	    // Runs before the try block, so the init-parameter check happens even when the data load
	    // later fails.
	    setBooleanIgnoreException();
	    try {
	      // The chunk array must be loaded before any _jspx_html_data index is printed below.
	      if (!_jspx_inited) {
	        _jspx_init();
	        _jspx_inited = true;
	      }
	      _jspxFactory = JspFactory.getDefaultFactory();
	      response.setContentType("text/html;charset=Cp1252");
	      // Asks for a page context with no session, an 8192-character buffer and autoflush on;
	      // the buffer is what the outer catch clears when it discards partial output.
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
	      response.setDateHeader("Expires", 0L);
	      out.print(_jspx_html_data[19]);
	      response.setHeader("Cache-Control", "no-cache");
	      out.print(_jspx_html_data[20]);
	      out.print(_jspx_html_data[21]);
	      out.print(_jspx_html_data[22]);
	      // Exceptions thrown in the page body are shown through ExceptionHandler, and execution
	      // then continues to chunk 68 after this block.
	      try {
	      out.print(_jspx_html_data[23]);
	      out.print("");
	      out.print(_jspx_html_data[24]);
	Locale jLocale = null;
	String storeId = "";
	String jLanguageId = null;
	String currentLanguageId = "";
	String userId = "";
	String registerType = "";
	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
		
	// Without a CommandContext attribute the locale stays null, the ids stay empty strings and
	// jLanguageId stays null, and that null is later passed to the bean as languageId.
	if (commandContext != null) {
		jLocale = commandContext.getLocale();
		storeId = commandContext.getStoreId().toString();
		currentLanguageId = commandContext.getLanguageId().toString();
		jLanguageId = currentLanguageId;
		userId = commandContext.getUserId().toString();
		registerType = commandContext.getUser().getRegisterType();
	}
	String resultMsg = request.getParameter("resultmsg");
	Hashtable nl = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

      out.print(_jspx_html_data[25]);
      out.print( UIUtil.getCSSFile(jLocale));
      out.print(_jspx_html_data[26]);
      out.print(UIUtil.toHTML((String)nl.get("resourceGroupListTitle")));
      out.print(_jspx_html_data[27]);

  ResourceGroupLightListBean resourcegroupListBean = null;
  boolean _jspx_resourceSet0 = false;
  // The bean is created only when page scope holds none, and only then are request parameters and
  // languageId copied onto it.
  synchronized (pageContext) {
    resourcegroupListBean = (ResourceGroupLightListBean)pageContext.getAttribute("resourcegroupListBean", PageContext.PAGE_SCOPE);

    if (resourcegroupListBean == null){
      _jspx_resourceSet0 = true;
      try {
        resourcegroupListBean = (ResourceGroupLightListBean) Beans.instantiate(
					getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean");
			} catch (Exception exc) {
        throw new ServletException(" Cannot create bean of class " + 
				"com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBean");
			}
			pageContext.setAttribute("resourcegroupListBean", resourcegroupListBean, PageContext.PAGE_SCOPE);
    }
  }
  if(_jspx_resourceSet0) {
    out.print(_jspx_html_data[28]);
    // Copies request parameters whose names match bean properties onto the new bean.
    JspRuntimeLibrary.introspect(pageContext.findAttribute("resourcegroupListBean"),request);
    out.print(_jspx_html_data[29]);
    JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourcegroupListBean"),"languageId", jLanguageId);
    out.print(_jspx_html_data[30]);
  }
  
      out.print(_jspx_html_data[31]);

	SortingAttribute sort = new PolicySortingAttribute();
	String orderby = request.getParameter("orderby");
	// Only GRPNAME (alias T1) and DISPLAYNAME (alias T2) add a sort key here; a missing, empty,
	// literal "null" or any other value adds none.
	if (orderby != null && !orderby.equals("null") && !orderby.equals("")) {
		if (orderby.equals("GRPNAME")) {
			sort.setTableAlias("T1");
			sort.addSorting(orderby, true);
		} else if (orderby.equals("DISPLAYNAME")) {
			sort.setTableAlias("T2");
			sort.addSorting(orderby, true);
		}
	}
	
	// The sort is set before activation, so it is in place when DataBeanManager populates the bean
	// from the request.
	resourcegroupListBean.setSortAtt(sort);
	DataBeanManager.activate(resourcegroupListBean, request);
	ResourceGroupLightDataBean[] arrayResourceGroups = resourcegroupListBean.getResourceGroupBeans();

      out.print(_jspx_html_data[32]);
      out.print(resourcegroupListBean.getResourceGroupBeans().length);
      out.print(_jspx_html_data[33]);
      out.print(jLanguageId);
      out.print(_jspx_html_data[34]);
      // Prints the literal null when orderby is absent, otherwise the JavaScript-escaped value.
      out.print(orderby == null ? null : UIUtil.toJavaScript(orderby));
      out.print(_jspx_html_data[35]);
      out.print(UIUtil.toJavaScript((String)nl.get("resourcegroupNewBCT")));
      out.print(_jspx_html_data[36]);
      out.print(UIUtil.toJavaScript((String)nl.get("resourcegroupChangeBCT")));
      out.print(_jspx_html_data[37]);
      out.print(UIUtil.toJavaScript((String)nl.get("resourcegrouplistBCT")));
      out.print(_jspx_html_data[38]);
      out.print(UIUtil.toJavaScript((String)nl.get("ResourcesBCT")));
      out.print(_jspx_html_data[39]);
      out.print(UIUtil.toJavaScript((String)nl.get("ActionGroupBCT")));
      out.print(_jspx_html_data[40]);
      out.print(UIUtil.toJavaScript((String)nl.get("PoliciesBCT")));
      out.print(_jspx_html_data[41]);
      out.print(UIUtil.toJavaScript((String)nl.get("deleteConfirmMsg")));
      out.print(_jspx_html_data[42]);

	//get the values from the request
	int startindex = Integer.parseInt(request.getParameter("startindex"));
	// Both paging parameters must be present integers; a missing or non-numeric value makes
	// parseInt throw, and the inner catch reports it.
	int listsize = Integer.parseInt(request.getParameter("listsize"));
	// Clamps the window to the list: with startindex 20, listsize 10 and 25 groups, endindex goes
	// from 30 down to 25.
	int endindex = startindex + listsize;
	
	if(endindex > arrayResourceGroups.length)
		endindex = arrayResourceGroups.length;

	int indexRow = 1; //used for changing row color
	String CONTROL_PANEL = "policyeditor.resourcegroupsList";
	int resultsize = resourcegroupListBean.getResourceGroupBeans().length;
	// Zero-based index of the last page: 45 groups with listsize 10 give 4; 40 groups give 40 / 10
	// = 4, which equals 4 * 10 exactly, so it drops to 3. A listsize of 0 throws
	// ArithmeticException here.
	int indexEndPage = resultsize / listsize;
	if (resultsize == indexEndPage * listsize)
		indexEndPage = indexEndPage - 1;
	String DLIST_TABLE_1 = null;

	// One-based page number, e.g. startindex 20 and listsize 10 give page 3.
	int currentPage = (startindex / listsize) + 1;

      out.print(_jspx_html_data[43]);
      out.print(comm.addControlPanel(CONTROL_PANEL, indexEndPage, resultsize, jLocale));
      out.print(_jspx_html_data[44]);
      out.print(comm.startDlistTable(DLIST_TABLE_1));
      out.print(_jspx_html_data[45]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[46]);
      out.print(comm.addDlistCheckHeading());
      out.print(_jspx_html_data[47]);
      out.print(comm.addDlistColumnHeading((String)nl.get("resourcegroupNameHeader"), "GRPNAME", "GRPNAME".equals(orderby)));
      out.print(_jspx_html_data[48]);
      out.print(comm.addDlistColumnHeading((String)nl.get("displayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(orderby)));
      out.print(_jspx_html_data[49]);
      out.print(comm.addDlistColumnHeading((String)nl.get("resourcegroupDescriptionHeader"), "none", false));
      out.print(_jspx_html_data[50]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[51]);
	// Emits rows only for the window [startindex, endindex); indexRow alternates 1 and 2 to pick
	// the row style.
	for (int jIndex = startindex; jIndex < endindex; jIndex++) {
      out.print(_jspx_html_data[52]);
      out.print(comm.startDlistRow(indexRow));
      out.print(_jspx_html_data[53]);
      // Each checkbox carries the group id, and every text column is HTML-escaped before it goes
      // into the table.
      out.print(comm.addDlistCheck(((ResourceGroupLight)arrayResourceGroups[jIndex]).getResourceGroupId().toString(), "none"));
      out.print(_jspx_html_data[54]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceGroupLight)arrayResourceGroups[jIndex]).getResourceGroupBaseName()), "none"));
      out.print(_jspx_html_data[55]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceGroupLight)arrayResourceGroups[jIndex]).getResourceGroupName()), "none"));
      out.print(_jspx_html_data[56]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(((ResourceGroupLight)arrayResourceGroups[jIndex]).getResourceGroupDescription()), "none"));
      out.print(_jspx_html_data[57]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[58]);
	    // toggle the row color
		   	if (indexRow == 1)
		   		indexRow = 2;
		  	else
		   		indexRow = 1;
	}

      out.print(_jspx_html_data[59]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[60]);

	// The empty-list message is printed after the closed table, so headings still appear with no
	// rows.
	if (arrayResourceGroups.length == 0) {
      out.print(_jspx_html_data[61]);
      out.println(UIUtil.toHTML((String)nl.get("emptyresourcegroupList")));
	}

      out.print(_jspx_html_data[62]);
 // Each non-empty resultmsg is used as a key into the NLS table for an alert.
 if (resultMsg != null && !resultMsg.equals("")) {  
		// pop-up error dialog if result message is returned		    
 		if (resultMsg.equals("resourceGroupDeleteNotAllowed")) {
			// construct an alert message for resource groups that are not allowed to delete
			String resGrpsNotDeleted = request.getParameter("resGrpsNotDeleted");
			// For a refused delete, countNotDeleted picks the format: under 5 shows the names and
			// the message, while 7 shows the names, the first-five text, 7, the not-deleted text
			// and the message.
			int countNotDeleted   = Integer.parseInt(request.getParameter("countNotDeleted"));
			String displayMsg = "";
			// show only the names for the first five and the message
			if (countNotDeleted < 5) {
				displayMsg = resGrpsNotDeleted+" "+UIUtil.toHTML((String)nl.get(resultMsg));
			} else {
				// otherwise also show the total count of resource groups not deleted
				displayMsg = resGrpsNotDeleted+" "+UIUtil.toHTML((String)nl.get("deleteFirstFive"))+" "+countNotDeleted+" "+UIUtil.toHTML((String)nl.get("resourceGroupNotDeleted"))+" "+UIUtil.toHTML((String)nl.get(resultMsg));
			}

      out.print(_jspx_html_data[63]);
      // The composed message is JavaScript-escaped because it is placed inside a script.
      out.print(UIUtil.toJavaScript(displayMsg));
      out.print(_jspx_html_data[64]);

		} else {

      out.print(_jspx_html_data[65]);
      out.print(UIUtil.toJavaScript((String)nl.get(resultMsg)));
      out.print(_jspx_html_data[66]);

		}
}

      out.print(_jspx_html_data[67]);
	  
	    } catch (Exception exc) {
	    	ExceptionHandler.displayJspException(request, response, exc);
	    }
	    out.print(_jspx_html_data[68]);
	    
	  }  catch (Exception ex) {
		  // Discards buffered partial page output before the error page is rendered.
		  if (out != null && out.getBufferSize() != 0) {
			  out.clearBuffer();
		  }
		  // A null page context means the failure came before it was created, such as a failed
		  // data load, so the error goes back to the container as a ServletException.
		  if (pageContext == null) throw new ServletException(ex);
		  pageContext.handlePageException(ex);
		  return;
	  }  catch (Throwable t) {
		  if (out != null && out.getBufferSize() != 0) {
			  out.clearBuffer();
		  }
		  if (pageContext == null) throw new ServletException(t);
		  // A non-Exception Throwable is wrapped in a new Exception that keeps only its message.
		  pageContext.handlePageException(new Exception(t.getMessage()));
		  return;
	  }
	  finally {
		  // Flushes whatever remains and returns the page context to the factory on every exit
		  // path.
		  if (out != null)
			  out.flush();
	    
	    	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	  }
  }

	  /**
	   * Reads the jsp.repeatTag.ignoreException init parameter on the first call only and sets
	   * throwException to false when the parameter is "true" in any letter case.
	   */
	  private void setBooleanIgnoreException() {
	    if (checkedAttributeIgnoreException) {
	      return;
	    }
	    checkedAttributeIgnoreException = true;
	    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	    if (ignoreException != null && ignoreException.toLowerCase().equals("true")) {
	      throwException = false;
	    }
	  }
}
