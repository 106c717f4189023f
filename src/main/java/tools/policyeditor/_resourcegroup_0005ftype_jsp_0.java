/*
 * Renders the page where the type of a new resource group is chosen, with localized explicit and
 * implicit group headings, and carries the group name, display name, description, viewname,
 * ActionXMLFile and cmd request parameters into the page after HTML-escaping them. The static page
 * text is loaded once by _jspx_init, and _jspService prints it by index between the localized
 * labels and the escaped parameters. Failures in the page body are shown through ExceptionHandler,
 * and anything else goes to the page context's error handling.
 */
package tools.policyeditor;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

/**
 * This JSP lets the user choose between an explicit and an implicit type for a new resource group.
 *    
 * JSP parameters:
 *    - resourcegroupName, resGrpDisplayName, resourcegroupDescription: passed on to the page
 *    - viewname, ActionXMLFile, cmd: passed on to the page
 *    - command context: used to get the locale
 */
public class _resourcegroup_0005ftype_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {
    /**
     * Page text chunks loaded once from the serialized resource and shared by all instances;
     * _jspService prints them by index in order.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";
    private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;


  /**
   * Reads the char[][] from the classpath resource named after this class; any failure, a missing
   * resource included, becomes JasperException "Unable to open data file".
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    java.io.ObjectInputStream in = null;
    int c;
    try
    {
      ClassLoader cl = this.getClass().getClassLoader();
      in = new java.io.ObjectInputStream(cl.getResourceAsStream("tools/policyeditor/_resourcegroup_0005ftype_jsp_0.dat"));
      _jspx_html_data = (char[][])in.readObject();
    }
    catch(Exception ex) { throw new org.apache.jasper.JasperException("Unable to open data file"); }
    finally
    {
      // Close failures are ignored because the array has already been read.
      if(in != null)
        try { in.close(); }
        catch(java.io.IOException ex) { /* ignore */ }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws java.io.IOException, ServletException{

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = null;

    // Reads the jsp.repeatTag.ignoreException init parameter on the first call only.
    setBooleanIgnoreException();

    try{
      
      // Loads the page text before the first print that indexes into it.
      if(!_jspx_inited){
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, an 8192-character buffer with autoflush; the catch blocks clear
      // this buffer on failure.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      page = this;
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
    response.setContentType("text/html;charset=UTF-8");

    out.print(_jspx_html_data[15]);
    // No-cache headers so the type choice page is always fetched fresh.
    response.setHeader("Pragma","No-cache");
    out.print(_jspx_html_data[16]);
    response.setDateHeader("Expires",0);
    out.print(_jspx_html_data[17]);
    response.setHeader("Cache-Control","no-cache");
    out.print(_jspx_html_data[18]);
    out.print(_jspx_html_data[19]);
    out.print(_jspx_html_data[20]);
// Exceptions from the page body are shown by ExceptionHandler.displayJspException, and the closing
// text chunk is still printed after that.
try {
      out.print(_jspx_html_data[21]);
      out.print( "" );
      out.print(_jspx_html_data[22]);
   CommandContext cmdContext = null;
   String taskCommandName = null;
   String commandName = null;
   Locale jLocale = null;
   String storeID = null;
   String languageId = null;
   String usrDN = null;
   String resourcegroupName = null;
   String resGrpDisplayName = null;
   String resourcegroupDescription = null;
   String viewtaskCommandName = null;
   String ActionXMLFile = "";

   String cmd = null;

   // Without a CommandContext, jLocale stays null and the localized text table is looked up with a
   // null locale.
   cmdContext = (CommandContext)request.getAttribute("CommandContext");
   if (cmdContext != null) {
           jLocale = cmdContext.getLocale();
           languageId = cmdContext.getLanguageId().toString();
           usrDN = cmdContext.getUserId().toString();
   }

   // Each parameter is null when absent from the request; the empty-string start value of
   // ActionXMLFile is overwritten here as well.
   resourcegroupName = request.getParameter("resourcegroupName");
   resGrpDisplayName = request.getParameter("resGrpDisplayName");
   resourcegroupDescription = request.getParameter("resourcegroupDescription");
   viewtaskCommandName = request.getParameter("viewname");
   ActionXMLFile  = request.getParameter("ActionXMLFile");
   cmd= request.getParameter("cmd");
   Hashtable caNLS = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

      out.print(_jspx_html_data[23]);
      out.print( UIUtil.getCSSFile(jLocale) );
      out.print(_jspx_html_data[24]);
      // Labels are escaped for HTML, and the breadcrumb label for JavaScript, because of where
      // each is written.
      out.print( UIUtil.toHTML((String)caNLS.get("newResourceGroup") ));
      out.print(_jspx_html_data[25]);
      out.print( UIUtil.toJavaScript((String)caNLS.get("resourcegrouplistBCT") ));
      out.print(_jspx_html_data[26]);
      out.print( caNLS.get("ResourceGroupType") );
      out.print(_jspx_html_data[27]);
      out.print( UIUtil.toHTML((String)caNLS.get("ExplicitGroupHeader") ));
      out.print(_jspx_html_data[28]);
      out.print( UIUtil.toHTML((String)caNLS.get("ImplicitGroupHeader") ));
      out.print(_jspx_html_data[29]);
      // Each request value is HTML-escaped before it is written into the page.
      out.print( UIUtil.toHTML(resourcegroupName) );
      out.print(_jspx_html_data[30]);
      out.print( UIUtil.toHTML(resGrpDisplayName) );
      out.print(_jspx_html_data[31]);
      out.print( UIUtil.toHTML(resourcegroupDescription) );
      out.print(_jspx_html_data[32]);
      out.print( UIUtil.toHTML(viewtaskCommandName) );
      out.print(_jspx_html_data[33]);
      out.print( UIUtil.toHTML(ActionXMLFile) );
      out.print(_jspx_html_data[34]);
      out.print( UIUtil.toHTML(cmd) );
      out.print(_jspx_html_data[35]);
}
  catch( Exception ex ) {
    ExceptionHandler.displayJspException(request, response, ex);
  }

      out.print(_jspx_html_data[36]);

}
catch (Exception ex)
      {
        // Clears buffered output before the error handling runs; without a page context, the
        // exception is rethrown as a ServletException.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(ex);
        return;
      }
catch (Throwable t)
      {
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (pageContext == null) throw new ServletException(t);
        // A non-Exception throwable is passed on as a new Exception that keeps only its message.
        pageContext.handlePageException(new Exception(t.getMessage()));
        return;
      }
      finally
      {
        // Always flushes the output and releases the page context, on success and on error alike.
        if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
  }

  /**
   * After the first call, checkedAttributeIgnoreException makes this return at once;
   * throwException becomes false only when the parameter equals "true", ignoring case.
   */
  private void setBooleanIgnoreException(){
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException!=null && ignoreException.toLowerCase().equals("true"))
      {throwException = false;}
  }

}
