/*
 * Renders the item search dialog page by printing static template chunks, loaded once from a
 * serialized resource, with localized values between them. The locale comes from the request's
 * CommandContext and drives the CSS file and two resource bundle lookups: negotiations text and
 * csr user text. Script messages are escaped for JavaScript, currency format objects are emitted
 * for client-side use, and field labels are printed directly. The static template array and the
 * init flags are shared by all instances.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;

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

public class _auc_0005fauction_0005fitem_0005fdialog_jsp_0 extends HttpJspBase {

  static char _jspx_html_data[][] = null;
  static final String fHeader = "";

  /**
   * Reads a serialized char[][] from the class-path resource beside this class; a missing resource
   * or unreadable stream becomes a JasperException with a fixed message, and the cause is dropped.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int i=0;
    try {
      InputStream istream = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fauction_0005fitem_0005fdialog_jsp_0.dat");
      in = new ObjectInputStream( istream );
      _jspx_html_data =  (char[][]) in.readObject();
      }
    catch (Exception e) {
      throw new JasperException("Unable to open data file");
      }
    finally {
      if (in != null) try { in.close(); } catch(IOException ioe) {}
      }
    }

  /**
   * Guards the one-time template load; the check and set are not locked, so concurrent first
   * requests may both load from the same resource.
   */
  static private volatile boolean _jspx_inited = false;
  static private boolean _jspx_inited_setBooleanIgnoreException = false;
  static private boolean _jspx_WillThrowException = true;

  public void _jspService(HttpServletRequest request,  HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    Object _jspx_out = null;
    setBooleanIgnoreException();
    try {
      // Must precede any _jspx_html_data access, since the array stays null until it is loaded.
      if ( !_jspx_inited ) {
        _jspx_init();
        _jspx_inited = true;
        }
                  _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        pageContext = _jspxFactory.getPageContext(this, request, response, fHeader, false, 8192, true);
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
 // Replaces the Cp1252 charset set above; the no-cache headers that follow still apply because the
 // page buffer has not been flushed.
 response.setContentType("text/html;charset=UTF-8"); 
      out.print(_jspx_html_data[12]);
 response.setHeader("Pragma","No-cache"); 
      out.print(_jspx_html_data[13]);
 response.setDateHeader ("Expires", 0); 
      out.print(_jspx_html_data[14]);
 response.setHeader("Cache-Control","no-cache"); 
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
      out.print(_jspx_html_data[17]);
 
  // Without a CommandContext the locale stays null, and that null is passed to both resource
  // lookups and to the CSS lookup.
  Locale cmdContextLocale = null;
  CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
  if (cmdContext != null)
    cmdContextLocale = cmdContext.getLocale();
  Hashtable negResources = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", cmdContextLocale);
  Hashtable userResources = (Hashtable)ResourceDirectory.lookup("csr.userNLS", cmdContextLocale);

 // The lang and StoreId request parameters default to "-1" and "0" when absent.
 String  sLang="";
  sLang = request.getParameter("lang");
	if (sLang == null)
	sLang = "-1";
	String sStoreId = request.getParameter("StoreId");
	if (sStoreId == null)
 sStoreId = "0";

  out.print(_jspx_html_data[18]);
   out.print(_jspx_html_data[19]);
   out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(cmdContextLocale));
   out.print(_jspx_html_data[20]);
   out.print(_jspx_html_data[21]);
   out.print(_jspx_html_data[22]);
   out.print(_jspx_html_data[23]);
   out.print(com.ibm.commerce.tools.util.CurrencyFormatGenerator.getJSObjects());
   out.print(_jspx_html_data[24]);
   out.print(_jspx_html_data[25]);
    // Messages placed inside script strings are escaped for JavaScript; invalidChars comes from
    // the csr user bundle, not the negotiations bundle.
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)negResources.get("msgSelectOne"))); 
   out.print(_jspx_html_data[26]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)negResources.get("msgInvalidSize"))); 
   out.print(_jspx_html_data[27]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)userResources.get("invalidChars"))); 
   out.print(_jspx_html_data[28]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)negResources.get("ItemList"))); 
  out.print(_jspx_html_data[29]);
     // Labels are printed without HTML escaping; a key missing from the bundle prints the text
     // "null".
     out.print(negResources.get("ItemDialog"));
   out.print(_jspx_html_data[30]);
    out.print(negResources.get("itemSearchText"));
   out.print(_jspx_html_data[31]);
     out.print(negResources.get("SKU"));
   out.print(_jspx_html_data[32]);
     out.print(negResources.get("name"));
   out.print(_jspx_html_data[33]);
     out.print(negResources.get("shortDescription"));
   out.print(_jspx_html_data[34]);
      } catch ( Exception ex ) {
        if ( out != null )
          if ( out.getBufferSize() != 0 ) out.clearBuffer();
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(ex);
      }
      catch (Throwable ex) {
        if ( out != null )
          if ( out.getBufferSize() != 0 ) out.clearBuffer();
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(new Exception(ex.getMessage()));
      }
      finally {
        if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
      }


  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once per class and clears
   * _jspx_WillThrowException when the value is "true" in any letter case.
   */
  private void setBooleanIgnoreException() {
    if (_jspx_inited_setBooleanIgnoreException) return;
    _jspx_inited_setBooleanIgnoreException = true;
    String ignoreException =this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException!=null && ignoreException.toLowerCase().equals("true"))
      _jspx_WillThrowException = false;
    }
  }
