/*
 * Renders the page for creating a new action group. It reads an action array from a list bean and
 * writes a fixed sequence of stored text chunks with localized labels, the action listing and
 * echoed request values between them. The chunks come from a serialized resource loaded once into
 * the static __html_data array on the first request, using indexes 0 to 53. Unlike the change
 * page, it reads no existing group and takes the error view from the viewname parameter. Failures
 * in the page body go to ExceptionHandler, and all other failures go to the page context.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;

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
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _actiongroup_0005fcreate_jsp_0 extends HttpJspBase {


  /**
   * Chunks printed at indexes 0 to 53; null until the first successful _jspx_init.
   */
  static char __html_data [][] = null;
  static final String _html_0 = ""
;
  /**
   * Volatile flag for the lazy load. It is set only after the load completes, so a failed load is
   * tried again on the next request.
   */
  private static volatile boolean __jsp_inited = false;
  /**
   * Guards setBooleanIgnoreException so the init parameter is read once per loaded class.
   */
  static private boolean _boolean_ignoreException_checked = false;
  static private boolean _boolean_ignoreException_value = true;


  /**
   * Deserializes the chunk array from this class's own .dat resource. Any failure, including a
   * missing resource, is reported as a JasperException with a fixed message.
   */
  public final void _jspx_init () throws JasperException {
    ObjectInputStream s = null;
    int _html_i = 0;
    try {
      InputStream fis = 
        this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_actiongroup_0005fcreate_jsp_0.dat");
      s = new ObjectInputStream(fis);
      __html_data = (char[][])s.readObject();
    }
    catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    }
    finally {
      if (s != null) {
          // A failed close is ignored once the read has finished.
          try { s.close(); } catch (IOException _io_ex) {}
      }
    }
  }


  /**
   * Serves one request by printing the chunks in fixed order with values between them. Each
   * print's position in the sequence matters, because the chunk indexes are bound to it.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    setBooleanIgnoreException();

    try {

      if (!__jsp_inited) {
        _jspx_init();
        __jsp_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, an 8192-character buffer with autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response, 
			"", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.print(__html_data[0]);
      out.print(__html_data[1]);
      out.print(__html_data[2]);
      out.print(__html_data[3]);
      out.print(__html_data[4]);
      out.print(__html_data[5]);
      out.print(__html_data[6]);
      out.print(__html_data[7]);
      out.print(__html_data[8]);
      out.print(__html_data[9]);
      out.print(__html_data[10]);
      out.print(__html_data[11]);
      out.print(__html_data[12]);
      out.print(__html_data[13]);
      out.print(__html_data[14]);
      out.print(__html_data[15]);
      response.setContentType("text/html;charset=UTF-8");
      out.print(__html_data[16]);
      
	// With the Expires and Cache-Control headers below, marks the page as not to be cached and
	// already expired.
	response.setHeader("Pragma", "No-cache");
	
      out.print(__html_data[17]);
      
	response.setDateHeader("Expires", 0);
	
      out.print(__html_data[18]);
      
	response.setHeader("Cache-Control", "no-cache");
	
      out.print(__html_data[19]);
      out.print(__html_data[20]);
      out.print(__html_data[21]);

// Exceptions from the page body are shown through ExceptionHandler. The outer finally still
// flushes and releases on both the normal return and this path.
try
{
      out.print(__html_data[22]);
// Prints the empty string _html_0, which writes nothing.
out.print( _html_0 );
      out.print(__html_data[23]);
 java.util.Locale jLocale = null;
	String langId = null;
	String userId = null;
	String storeId = null;
	String errorView = null;
	String taskName = null;
	String jspStoreDir = null;

	// Receiving the command context

	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
	
        // A missing command context leaves the locale and ids null, and lookup below then receives
        // a null locale.
        if (commandContext != null)
        {
          jLocale = commandContext.getLocale();	
          langId = commandContext.getLanguageId().toString();	
          userId = commandContext.getUserId().toString();	
        }
         
	// The error view comes from viewname here, where the change page uses viewtaskname.
	errorView = request.getParameter("viewname");
	taskName = request.getParameter("ActionXMLFile");
	jspStoreDir = request.getParameter("cmd");
	Hashtable policyeditorNLS = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);
      out.print(__html_data[24]);
      out.print( UIUtil.getCSSFile(jLocale));
      out.print(__html_data[25]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("newActionGroup")) );
      out.print(__html_data[26]);


	// Orders the listed actions by the ACTION column of alias T1, with the flag true.
	SortingAttribute sa = new PolicySortingAttribute();
	sa.setTableAlias("T1");
	sa.addSorting("ACTION",true);

      out.print(__html_data[27]);


// Looks up a page-scoped actionListBean or creates and stores one while holding the pageContext
// lock. _jsp_useBean0 marks a fresh bean.
ActionLightListBean actionListBean = null;
boolean _jsp_useBean0 = false;
synchronized (pageContext) {
  actionListBean = (ActionLightListBean) pageContext.getAttribute("actionListBean", PageContext.PAGE_SCOPE);
  if (actionListBean == null){
    _jsp_useBean0 = true;
    try {
      actionListBean = (ActionLightListBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBean");
    }
    catch (Exception ex) {
      throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBean");
    }
    pageContext.setAttribute("actionListBean", actionListBean, PageContext.PAGE_SCOPE);
  }
}
  // A fresh bean takes matching request parameters as properties, then languageId from the command
  // context, which overrides any request value.
  if (_jsp_useBean0) {


      out.print(__html_data[28]);

      JspRuntimeLibrary.introspect((java.lang.Object) pageContext.findAttribute("actionListBean"), request);

      out.print(__html_data[29]);
      JspRuntimeLibrary.handleSetProperty((java.lang.Object) pageContext.findAttribute("actionListBean"), "languageId", (java.lang.Object)( langId ));

      out.print(__html_data[30]);
  }
      out.print(__html_data[31]);

	// The sort must be set before activation; no group id is set, and the listing reads the array
	// returned by getActionBeans.
	actionListBean.setSortAtt(sa);	
	DataBeanManager.activate(actionListBean,request);
        ActionLightDataBean[] allItems = actionListBean.getActionBeans();
      out.print(__html_data[32]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("actiongroupNameMissing")) );
      out.print(__html_data[33]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("displayNameMissing")) );
      out.print(__html_data[34]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("actionsMissing")) );
      out.print(__html_data[35]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("InputFieldMax")) );
      out.print(__html_data[36]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("actiongrouplistBCT")) );
      out.print(__html_data[37]);
      out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("actiongroupCancelConfirmation")) );
      out.print(__html_data[38]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("newActionGroup")) );
      out.print(__html_data[39]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("actiongroupNameHeader")) );
      out.print(__html_data[40]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("displayNameHeader")) );
      out.print(__html_data[41]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("actiongroupDescriptionHeader")) );
      out.print(__html_data[42]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("actionSelectedHeader")) );
      out.print(__html_data[43]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("addButton")) );
      out.print(__html_data[44]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("removeButton")) );
      out.print(__html_data[45]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("actionAvailableHeader")) );
      out.print(__html_data[46]);
      // Each action becomes one entry framed by chunks 47 to 49, holding its id and escaped base
      // name. An empty array prints no entries.
      for ( int i = 0; i < allItems.length; i++ ) {
      out.print(__html_data[47]);
      out.print( ((ActionLight)allItems[i]).getActionId().toString() );
      out.print(__html_data[48]);
      out.print( UIUtil.toHTML(((ActionLight)allItems[i]).getActionBaseName()) );
      out.print(__html_data[49]);
}
      out.print(__html_data[50]);
      // Echoes the three request values through toHTML; absent parameters pass null.
      out.print( UIUtil.toHTML(errorView) );
      out.print(__html_data[51]);
      out.print( UIUtil.toHTML(taskName) );
      out.print(__html_data[52]);
      out.print( UIUtil.toHTML(jspStoreDir) );
      out.print(__html_data[53]);
return;
} catch (Exception ex)  {
   ExceptionHandler.displayJspException(request, response, ex);
}
    } catch (Exception ex) {

      // Clears unsent buffered output before the page context handles the exception. Without a
      // page context, the exception is wrapped in a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();

      if (pageContext == null)
        throw new ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch (Throwable ex) {
      // Errors are caught here too. Only their message is kept when they are rewrapped for
      // handlePageException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();

      if (pageContext == null)
        throw new ServletException(ex);
      pageContext.handlePageException(new Exception(ex.getMessage()));
      return;
    } finally {
      // Always flushes the writer and releases the page context, whichever path left the try.
      if (out != null)
        out.flush();
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Checks the init parameter once, and flips the stored value to false only for "true" in any
   * letter case.
   */
  private void setBooleanIgnoreException() {
    if (_boolean_ignoreException_checked)
      return;
    _boolean_ignoreException_checked = true;
    String _string_ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (_string_ignoreException != null && _string_ignoreException.toLowerCase().equals("true"))
      _boolean_ignoreException_value = false;
  }
}
