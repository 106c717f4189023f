/*
 * Renders the page for changing an existing action group. It loads the group's description and
 * name beans and a list bean of actions, then writes a fixed sequence of stored text chunks with
 * escaped values between them. The chunks come from a serialized resource that _jspx_init loads
 * once into the static __html_data array on the first request, and every later request reuses that
 * array. The actions are split into those inside and those outside the group, and each set is
 * printed as its own listing. Failures inside the page body go to ExceptionHandler, and failures
 * outside it go to the page context.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActGrpDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ActGrpDescDataBean;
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

public class _actiongroup_0005fchange_jsp_0 extends HttpJspBase {


  /**
   * Holds the text chunks that _jspService prints at indexes 0 to 61. It stays null until
   * _jspx_init succeeds.
   */
  static char __html_data [][] = null;
  static final String _html_0 = ""
;
  /**
   * Volatile, so a thread that reads true also sees the array assigned before the flag was set.
   * Two concurrent first requests may both run _jspx_init, and each run replaces the array with a
   * fresh read of the same resource.
   */
  private static volatile boolean __jsp_inited = false;
  /**
   * Makes setBooleanIgnoreException read the init parameter once per loaded class instead of once
   * per request.
   */
  static private boolean _boolean_ignoreException_checked = false;
  /**
   * Defaults to true and becomes false only when the init parameter equals "true", ignoring case.
   */
  static private boolean _boolean_ignoreException_value = true;


  /**
   * Reads the whole chunk array with one readObject call from the class-path resource named after
   * this class. Any failure becomes a JasperException with a fixed message, including a missing
   * resource, where getResourceAsStream returns null and the ObjectInputStream constructor then
   * throws.
   */
  public final void _jspx_init () throws JasperException {
    ObjectInputStream s = null;
    int _html_i = 0;
    try {
      InputStream fis = 
        this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_actiongroup_0005fchange_jsp_0.dat");
      s = new ObjectInputStream(fis);
      __html_data = (char[][])s.readObject();
    }
    catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    }
    finally {
      if (s != null) {
          // A failed close is swallowed, so a successful read still stands.
          try { s.close(); } catch (IOException _io_ex) {}
      }
    }
  }


  /**
   * Serves one request. It makes sure the chunks are loaded, obtains a page context, and prints
   * chunks 0 through 61 in a fixed order with bean and request values between them. The order of
   * the prints is the page layout, so adding or removing a print shifts every later chunk out of
   * place.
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

      // The flag is set only after _jspx_init returns, so a failed load is tried again on the next
      // request.
      if (!__jsp_inited) {
        _jspx_init();
        __jsp_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments are: no error page URL, no session, an 8192-character buffer and autoflush on.
      // Because no session is requested, the session variable stays null.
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
      
	// Together with the two headers below, this asks browsers and proxies not to cache the page.
	// Expires 0 is the epoch, so the page counts as already expired.
	response.setHeader("Pragma", "No-cache");
	
      out.print(__html_data[17]);
      
	response.setDateHeader("Expires", 0);
	
      out.print(__html_data[18]);
      
	response.setHeader("Cache-Control", "no-cache");
	
      out.print(__html_data[19]);
      out.print(__html_data[20]);
      out.print(__html_data[21]);

// Inner try: any Exception from here on goes to ExceptionHandler.displayJspException instead of
// the outer handlers. The return at the end still passes through the outer finally, which flushes
// the output and releases the page context.
try
{
      out.print(__html_data[22]);
// _html_0 is the empty string, so this print writes nothing.
out.print( _html_0 );
      out.print(__html_data[23]);
 java.util.Locale jLocale = null;
	String langId = null;
	String userId = null;
	String storeId = null;
	String errorView = null;
	String taskName = null;
	String jspStoreDir = null;
	
	String actgrpname = null;
	String actgrpdisplayname = null;
	String actgrpdesc = null;

	// Receiving the command context

	CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
	
	// Receiving the Command ActGrpDescDataBean

	ActGrpDescDataBean actionGroupDescBean = new ActGrpDescDataBean();
	// Each data bean gets the command context before DataBeanManager.activate fills it from the
	// request; activating first would leave the bean without a context.
	actionGroupDescBean.setCommandContext(commandContext);
	DataBeanManager.activate(actionGroupDescBean, request);	
		
	// Receiving the Command ActGrpDataBean

	ActGrpDataBean actionGroupBean = new ActGrpDataBean();
	actionGroupBean.setCommandContext(commandContext);
	DataBeanManager.activate(actionGroupBean, request);	

        String textbuff = null;

        // Each value is trimmed only when it is non-null, so a null leaves the field null. For
        // example, a description of "  Orders  " becomes "Orders".
        textbuff = actionGroupDescBean.getDescription();
        if (textbuff != null)
        {
           actgrpdesc = textbuff.trim();
        }
        textbuff = actionGroupDescBean.getDisplayName();
        if (textbuff != null)
        {
           actgrpdisplayname = textbuff.trim();
        }
        textbuff = actionGroupBean.getActGrpName();
        if (textbuff != null)
        {
           actgrpname = textbuff.trim();
        }
        // Without a command context, the locale, language id and user id stay null, and the null
        // locale is what ResourceDirectory.lookup then receives.
        if (commandContext != null)
        {
          jLocale = commandContext.getLocale();	
          langId = commandContext.getLanguageId().toString();	
          userId = commandContext.getUserId().toString();	
        }

        // The raw group id string is used both as the list bean's group filter and as a value
        // echoed back into the page.
        String actgrpid = request.getParameter("actGrpId");
         
	errorView = request.getParameter("viewtaskname");
	taskName = request.getParameter("ActionXMLFile");
	jspStoreDir = request.getParameter("cmd");
	// The localized message table; every label printed below is fetched from it by key.
	Hashtable policyeditorNLS = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);
      out.print(__html_data[24]);
      out.print( UIUtil.getCSSFile(jLocale));
      out.print(__html_data[25]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("changeActionGroup")) );
      out.print(__html_data[26]);


	// Sorts the action list on the ACTION column of table alias T1, with the boolean flag true.
	SortingAttribute sa = new PolicySortingAttribute();
	sa.setTableAlias("T1");
	sa.addSorting("ACTION",true);

      out.print(__html_data[27]);


// Reuses a page-scoped actionListBean if one exists; otherwise it instantiates one and stores it.
// The lock on pageContext keeps the get and the set together, and _jsp_useBean0 records whether
// the bean is new.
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
  // Only a newly created bean has its properties filled from matching request parameters.
  // languageId is then set to langId; because this happens after introspect, it overrides any
  // languageId request parameter.
  if (_jsp_useBean0) {


      out.print(__html_data[28]);

      JspRuntimeLibrary.introspect((java.lang.Object) pageContext.findAttribute("actionListBean"), request);

      out.print(__html_data[29]);
      JspRuntimeLibrary.handleSetProperty((java.lang.Object) pageContext.findAttribute("actionListBean"), "languageId", (java.lang.Object)( langId ));

      out.print(__html_data[30]);
  }
      out.print(__html_data[31]);

	// The sort, the group id and activation must all come before the two getters that read the
	// results. Integer.valueOf throws NumberFormatException when actGrpId is missing or not a
	// number, and the inner catch handles it.
	actionListBean.setSortAtt(sa);	
	actionListBean.setActionGroupId(Integer.valueOf(actgrpid));
	DataBeanManager.activate(actionListBean,request);
        // Actions already in the group and actions outside it, printed as the selected and
        // available listings below.
        ActionLightDataBean[] actionsInGroup = actionListBean.getActionBeansForActGrp();
        ActionLightDataBean[] actionsNotInGroup = actionListBean.getActionBeansNotInActGrp();
      out.print(__html_data[32]);
      // Messages at these positions go through toJavaScript, while labels and group values further
      // on go through toHTML.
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
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("changeActionGroup")) );
      out.print(__html_data[39]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("actiongroupNameHeader")) );
      out.print(__html_data[40]);
      out.print( UIUtil.toHTML(actgrpname) );
      out.print(__html_data[41]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("displayNameHeader")) );
      out.print(__html_data[42]);
      out.print( UIUtil.toHTML(actgrpdisplayname) );
      out.print(__html_data[43]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("actiongroupDescriptionHeader")) );
      out.print(__html_data[44]);
      out.print( UIUtil.toHTML(actgrpdesc) );
      out.print(__html_data[45]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("actionSelectedHeader")) );
      out.print(__html_data[46]);
      // One entry per action, giving its id and base name framed by chunks 47 to 49. Each element
      // is cast to ActionLight, so any other bean type in the array throws ClassCastException into
      // the inner catch.
      for ( int i = 0; i < actionsInGroup.length; i++ ) {
      out.print(__html_data[47]);
      out.print( ((ActionLight)actionsInGroup[i]).getActionId().toString() );
      out.print(__html_data[48]);
      out.print( UIUtil.toHTML(((ActionLight)actionsInGroup[i]).getActionBaseName()) );
      out.print(__html_data[49]);
}
      out.print(__html_data[50]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("addButton")) );
      out.print(__html_data[51]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("removeButton")) );
      out.print(__html_data[52]);
      out.print( UIUtil.toHTML((String)policyeditorNLS.get("actionAvailableHeader")) );
      out.print(__html_data[53]);
      // The same per-entry framing, using chunks 54 to 56, for the actions not in the group.
      for ( int i = 0; i < actionsNotInGroup.length; i++ ) {
      out.print(__html_data[54]);
      out.print( ((ActionLight)actionsNotInGroup[i]).getActionId().toString() );
      out.print(__html_data[55]);
      out.print( UIUtil.toHTML(((ActionLight)actionsNotInGroup[i]).getActionBaseName()) );
      out.print(__html_data[56]);
}
      out.print(__html_data[57]);
      // The four request values are echoed back through toHTML; a missing parameter passes null to
      // it.
      out.print( UIUtil.toHTML(actgrpid) );
      out.print(__html_data[58]);
      out.print( UIUtil.toHTML(errorView) );
      out.print(__html_data[59]);
      out.print( UIUtil.toHTML(taskName) );
      out.print(__html_data[60]);
      out.print( UIUtil.toHTML(jspStoreDir) );
      out.print(__html_data[61]);
return;
} catch (Exception ex)  {
   ExceptionHandler.displayJspException(request, response, ex);
}
    } catch (Exception ex) {

      // Discards buffered output that has not been sent yet, then lets the page context handle the
      // exception. With no page context, the exception is wrapped in a ServletException instead.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();

      if (pageContext == null)
        throw new ServletException(ex.getMessage(), ex);
      pageContext.handlePageException(ex);
      return;
    } catch (Throwable ex) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();

      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(new Exception(ex.getMessage()));
      return;
    } finally {
      // Runs on every path, including the early return: it flushes the output and hands the page
      // context back to the factory.
      if (out != null)
        out.flush();
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads jsp.repeatTag.ignoreException at most once per class. Concurrent first requests may both
   * read it, and both reach the same result.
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
