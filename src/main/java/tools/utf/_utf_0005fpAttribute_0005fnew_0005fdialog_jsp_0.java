/*
 * Renders the dialog for creating a new attribute entry from static page fragments, interleaved
 * with localized messages and labels from the utf.utfNLS resource table, the language id, the
 * encryption choice constants and one entry per attribute type. _jspService loads the fragments
 * once through _jspx_init and reads locale and language from the command context when one is
 * present. It then loads the store named by the StoreId parameter before writing the form. The
 * attribute types come from AttributeTypeAccessBean.findAll and are written in the order the
 * enumeration yields them, and a failure at any step discards the buffered output and goes to the
 * page's error handling.
 */
package tools.utf;

import com.ibm.commerce.catalog.objects.AttributeTypeAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.helper.UTFOtherConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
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

public class _utf_0005fpAttribute_0005fnew_0005fdialog_jsp_0
  extends HttpJspBase
{
  /**
   * Becomes true only after a successful load, so a failed _jspx_init is retried by the next
   * request.
   */
  private static volatile boolean _jspx_inited = false;
  
  // Loads the static HTML fragments of the page from the serialized data file
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream oin = null;
    try
    {
      InputStream fin = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005fpAttribute_0005fnew_0005fdialog_jsp_0.dat");
      oin = new ObjectInputStream(fin);
      _jspx_html_data = (char[][])oin.readObject();
    }
    catch (Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (oin != null) {
        try
        {
          oin.close();
        }
        catch (IOException ignore) {}
      }
    }
  }
  
  /**
   * Filled by _jspx_init and indexed by _jspService in output order, so every print depends on
   * init running first.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    setBooleanIgnoreException();
    try
    {
      if (!_jspx_inited)
      {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
      out.print(_jspx_html_data[5]);
      out.print(_jspx_html_data[6]);out.print(_jspx_html_data[7]);
      out.print(_jspx_html_data[8]);
      out.print(_jspx_html_data[9]);
      out.print(_jspx_html_data[10]);
      out.print(_jspx_html_data[11]);
      out.print(_jspx_html_data[12]);
      out.print(_jspx_html_data[13]);
      out.print(_jspx_html_data[14]);
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
      out.print(_jspx_html_data[17]);
      out.print(_jspx_html_data[18]);
      
      // Switches the charset to UTF-8 in place of Cp1252; like the no-cache headers that follow,
      // it only reaches the client while the response is still uncommitted.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[19]);response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[20]);response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[21]);response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[22]);out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);
      
      Locale jLocale = null;
      String callPage = null;
      
      String language_id = "-1";
      CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
      // Without a command context the locale stays null and language_id stays -1, and both are
      // used as they are for the resource lookup and the page.
      if (commandContext != null)
      {
        jLocale = commandContext.getLocale();
        language_id = commandContext.getLanguageId().toString();
      }
      Hashtable rbTemp = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);
      
      String record = "";
      callPage = new String(record);
      
      // A missing StoreId falls back to 0.
      String storeId = request.getParameter("StoreId");
      if (storeId == null) {
        storeId = "0";
      }
      // refreshCopyHelper loads the store by that id; any exception from loading it goes to the
      // outer catch, so the form is not written.
      StoreAccessBean storeBean = new StoreAccessBean();
      storeBean.setInitKey_storeEntityId(storeId);
      storeBean.refreshCopyHelper();
      
      storeBean.getMemberId();
      
      out.print(_jspx_html_data[25]);out.print(UIUtil.getCSSFile(jLocale));
      // Messages placed inside script are passed through toJavaScript, while the labels below are
      // printed as they come from the table.
      out.print(_jspx_html_data[26]);out.print(UIUtil.toJavaScript((String)rbTemp.get("msgMandatoryField")));
      out.print(_jspx_html_data[27]);out.print(UIUtil.toJavaScript((String)rbTemp.get("msgInvalidSize")));
      out.print(_jspx_html_data[28]);out.print(language_id);
      // The same two encryption constants appear again next to the yes and no labels further down.
      out.print(_jspx_html_data[29]);out.print(UTFOtherConstants.EC_ENCRYPTION);
      out.print(_jspx_html_data[30]);out.print(UTFOtherConstants.EC_ENCRYPTION);
      out.print(_jspx_html_data[31]);out.print(UTFOtherConstants.EC_NO_ENCRYPTION);
      out.print(_jspx_html_data[32]);out.print(rbTemp.get("utf_CreateEntry"));
      out.print(_jspx_html_data[33]);out.print(rbTemp.get("utf_newEntryText"));
      out.print(_jspx_html_data[34]);out.print(rbTemp.get("utf_newTerm"));
      out.print(_jspx_html_data[35]);out.print(rbTemp.get("desc"));
      out.print(_jspx_html_data[36]);out.print(rbTemp.get("required"));
      out.print(_jspx_html_data[37]);out.print(rbTemp.get("utf_entryType"));
      out.print(_jspx_html_data[38]);
      
      Enumeration attrTypeAccessBeans = null;
      AttributeTypeAccessBean attrTypeAccessBean = null;
      int count = 0;
      // If finding or iterating the attribute types fails, the error is printed to standard
      // output and passed on, so the dialog shows the error rather than a partial list.
      try
      {
        attrTypeAccessBeans = new AttributeTypeAccessBean().findAll();
        while (attrTypeAccessBeans.hasMoreElements())
        {
          count++;
          attrTypeAccessBean = (AttributeTypeAccessBean)attrTypeAccessBeans.nextElement();
          // Each attribute type id is written twice between fragments, and count grows by one per
          // type.
          out.print(_jspx_html_data[39]);out.print(attrTypeAccessBean.getAttributeType_id());
          out.print(_jspx_html_data[40]);out.print(attrTypeAccessBean.getAttributeType_id());
          out.print(_jspx_html_data[41]);
        }
      }
      catch (Exception e)
      {
        System.out.println("EXCEPTION OCCURRED while getting attribute type " + e.toString());
        throw e;
      }
      out.print(_jspx_html_data[42]);out.print(rbTemp.get("utf_isEncrypted"));
      out.print(_jspx_html_data[43]);out.print(UTFOtherConstants.EC_ENCRYPTION);
      out.print(_jspx_html_data[44]);out.print(rbTemp.get("yes"));
      out.print(_jspx_html_data[45]);out.print(UTFOtherConstants.EC_NO_ENCRYPTION);
      out.print(_jspx_html_data[46]);out.print(rbTemp.get("no"));
      out.print(_jspx_html_data[47]);


    }
    catch (Exception ex)
    {
      // The buffered dialog is discarded before handlePageException forwards or rethrows; without
      // a page context the exception is wrapped in a ServletException that keeps its message and
      // cause.
      if ((out != null) && 
        (out.getBufferSize() != 0)) {
        out.clearBuffer();
      }
      if (pageContext == null) {
        throw new ServletException(ex.getMessage(), ex);
      }
      pageContext.handlePageException(ex);
    }
    catch (Throwable tt)
    {
      if ((out != null) && 
        (out.getBufferSize() != 0)) {
        out.clearBuffer();
      }
      if (pageContext == null) {
        throw new ServletException(tt.getMessage(), tt);
      }
      // Non-Exception throwables are passed on as a new Exception carrying only the message, so
      // their type and stack trace are lost.
      pageContext.handlePageException(new Exception(tt.getMessage()));
    }
    finally
    {
      if (out != null) {
        out.flush();
      }
      // The page context, once the factory was obtained, is released on every path.
      if (_jspxFactory != null) {
        _jspxFactory.releasePageContext(pageContext);
      }
    }
  }
  
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  
  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once per class, guarded by the static
   * flag; only the value true, in any letter case, sets throwException to false.
   */
  private void setBooleanIgnoreException()
  {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String p = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((p != null) && 
      (p.toLowerCase().equals("true"))) {
      throwException = false;
    }
  }
}
