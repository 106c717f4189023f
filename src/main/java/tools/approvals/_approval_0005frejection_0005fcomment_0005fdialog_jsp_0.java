/*
 * Serves an approval comment dialog as HTML built from template text chunks held in a serialized
 * resource, mixed with localized and escaped request values. _jspService loads the chunks once
 * through _jspx_init. It then takes the locale from the CommandContext request attribute and reads
 * the aprv_act, aprv_ids, ActionXMLFile, cmd and returnLevel parameters. The numeric action picks
 * which title and remark keys are read from the approvals.approvalsNLS table, with slot 0 as the
 * fallback.
 */
package tools.approvals;

import com.ibm.commerce.approval.util.ApprovalConstants;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _approval_0005frejection_0005fcomment_0005fdialog_jsp_0 extends HttpJspBase {
  /**
   * Static, so one load of the chunks serves every request; it turns true only after _jspx_init
   * returns normally, so a failed load is tried again on the next request.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
   public  _approval_0005frejection_0005fcomment_0005fdialog_jsp_0 () { }
                            
  static char[][] _jspx_html_data = null;
  static final String fHeader="";
  /**
   * Runs at most once per class because the static checked flag is set before the read; only the
   * value true, in any letter case, clears throwException.
   */
  private void setBooleanIgnoreException() {
      if (checkedAttributeIgnoreException)
          return;
      checkedAttributeIgnoreException = true;
        String tmpIgnoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (tmpIgnoreException != null && tmpIgnoreException.toLowerCase().equals("true"))
	    throwException = false;
        
  }
   // Loads the static template text chunks of the page from the serialized data file.
   public final void _jspx_init()
 throws JasperException {
// The stream is closed in finally on success and failure alike; a close error is swallowed so it
// cannot replace the JasperException, which carries a fixed message and drops the cause.
ObjectInputStream in_ = null;
int counter_ = 0;  
try {
 InputStream in = getClass().getClassLoader().
 getResourceAsStream("tools/approvals/_approval_0005frejection_0005fcomment_0005fdialog_jsp_0.dat");
 in_ = new ObjectInputStream(in);
 _jspx_html_data = (char[][])in_.readObject();
 } catch (Exception ex) {
 throw new JasperException("Unable to open data file");
 } finally {
 if (in_ != null) {
 try {
 in_.close();
} catch (IOException ex) {}
 }
}
}                  
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;

    setBooleanIgnoreException();
    try {
      
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited =  true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No session, an 8192-character buffer and autoflush; until that buffer is flushed, later
      // content type and header calls can still change the response, and the error path can clear
      // it.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out         = pageContext.getOut();
      
      // Chunks are printed by fixed index, so the loaded array needs at least 35 entries; a
      // shorter one throws into the outer catch.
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
    
      response.setContentType("text/html;charset=UTF-8");
      
      out.print( _jspx_html_data[14] );
      response.setHeader("Pragma", "No-cache");
      out.print( _jspx_html_data[15] );
      response.setDateHeader("Expires", 0);
      out.print( _jspx_html_data[16] );
      response.setHeader("Cache-Control", "no-cache");
      out.print( _jspx_html_data[17] );
      
      out.print( _jspx_html_data[18] );
      out.print( _jspx_html_data[19] );
     // Failures in the page body go to ExceptionHandler.displayJspException rather than the outer
     // catch, and the closing chunk is still printed afterwards.
     try {
      out.print( _jspx_html_data[20] );
      out.print(fHeader);
      out.print( _jspx_html_data[21] );
      
    Locale strLocale = null;
    CommandContext commandContext = null;
    commandContext = (CommandContext)request.getAttribute("CommandContext");
    String strLanguageId = null;
    if (commandContext != null) {
        strLocale = commandContext.getLocale();
        strLanguageId = commandContext.getLanguageId().toString();
    }
    

    String strActionValue   = request.getParameter("aprv_act");
    String request_ids      = request.getParameter("aprv_ids");
    String xmlfile          = request.getParameter("ActionXMLFile");
    String cmd              = request.getParameter("cmd");
    String return_level     = request.getParameter("returnLevel");
    
    // A missing or non-numeric aprv_act leaves actionValue at 0, because the parse exception is
    // ignored.
    int actionValue = 0;
    try {
        actionValue = Integer.parseInt(strActionValue);
    }
    catch (Exception e) {
    }
    String resourceName = "approvals.approvalsNLS";
    String setTitle=null;
    // Only 1 through length-1 index directly; 0, negatives and values past the end use slot 0. For
    // example "2" picks slot 2 if the array has at least 3 entries, while "abc" or "-1" pick slot
    // 0.
    if (actionValue>0 && actionValue<ApprovalConstants.EC_COMMENTS_TITLE.length){
        setTitle = ApprovalConstants.EC_COMMENTS_TITLE[actionValue];
    } else{
        setTitle = ApprovalConstants.EC_COMMENTS_TITLE[0];
    }
    
    String fixedKey = null;
    // Same bounds rule, checked against the remarks array's own length, so one action can fall
    // back here but not for the title.
    if (actionValue>0 && actionValue<ApprovalConstants.EC_COMMENTS_REMARKS.length){
        fixedKey = ApprovalConstants.EC_COMMENTS_REMARKS[actionValue];
    } else{
        fixedKey = ApprovalConstants.EC_COMMENTS_REMARKS[0];
    }
    
    Hashtable approvalsNLS = (Hashtable) ResourceDirectory.lookup(resourceName, strLocale);
    
      
      out.print( _jspx_html_data[22] );
      out.print(UIUtil.getCSSFile(strLocale));
      out.print( _jspx_html_data[23] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get(setTitle)));
      out.print( _jspx_html_data[24] );
      out.print(UIUtil.toJavaScript(return_level));
      out.print( _jspx_html_data[25] );
      out.print(UIUtil.toJavaScript((String)approvalsNLS.get("commentsError")));
      out.print( _jspx_html_data[26] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get(setTitle)));
      out.print( _jspx_html_data[27] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get(fixedKey)));
      out.print( _jspx_html_data[28] );
      out.print(UIUtil.toHTML((String)approvalsNLS.get("commentsLabel")));
      out.print( _jspx_html_data[29] );
      out.print(UIUtil.toHTML(strActionValue));
      out.print( _jspx_html_data[30] );
      out.print(UIUtil.toHTML(request_ids));
      out.print( _jspx_html_data[31] );
      out.print(UIUtil.toHTML(xmlfile));
      out.print( _jspx_html_data[32] );
      out.print(UIUtil.toHTML(cmd));
      out.print( _jspx_html_data[33] );
     } 
    catch (Exception e) {
      ExceptionHandler.displayJspException(request, response, e);
       }

      out.print( _jspx_html_data[34] );
    } catch( Exception ex ) {
      // Clearing drops buffered dialog output so the error page is not mixed with it; with no page
      // context there is nothing to forward to, so the exception is wrapped in a ServletException.
      if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();  
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(ex);
return ;
 } 
    catch( Throwable t ) {
      
        if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();  
        Exception ex = new Exception(t.getMessage());
        if (pageContext == null) throw new ServletException(t);
        pageContext.handlePageException(ex);
return;
} finally {

       if (out != null)
         out.flush();

 if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    } 
   }
}
