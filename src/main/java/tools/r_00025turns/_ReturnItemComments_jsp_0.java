/*
 * Renders the comments dialog for one return item. The item id comes from the returnItemId request
 * parameter. It is set on an RMAItemDataBean, which DataBeanManager.activate fills. The page then
 * writes the item's comments, return id and member id, the item id, and localized dialog texts
 * among thirty-two prestored chunks. The chunk table is loaded once by _jspx_init into a static
 * array shared by all requests. A failure in the data section goes to
 * ExceptionHandler.displayJspException, and the closing chunk is still written. Failures outside
 * that section go to the page context.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.ordermanagement.beans.RMAItemDataBean;
import com.ibm.commerce.server.JSPHelper;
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
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnItemComments_jsp_0 extends HttpJspBase {

  public _ReturnItemComments_jsp_0( ) {
  }

  /**
   * Set only after _jspx_init succeeds, so a load failure is retried on the next request.
   */
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Reads the serialized char[][] chunk table from this class's .dat resource. Any failure to open
   * or read it becomes a JasperException with a fixed message.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream _jspx_in = null;
    int _jspx_beginChar = 0;
    try {
      InputStream _jspx_resourceStream = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemComments_jsp_0.dat");
      _jspx_in = new ObjectInputStream(_jspx_resourceStream);
      _jspx_html_data = (char[][]) _jspx_in.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      if (_jspx_in != null) {
        try {
          _jspx_in.close();
        } catch (IOException ex) {
        }
      }
    }
  }

  /**
   * Shared by every request. Rows up to index 31 are written, so at least thirty-two rows are
   * needed.
   */
  static char _jspx_html_data[][] = null;
  final static String fHeader = "";

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    Object session = null;
    Object application = null;
    JspWriter out = null;
    _ReturnItemComments_jsp_0 _jspx_page = this;
    Object config = null;
    setBooleanIgnoreException();
    try {
        if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
        }
        _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType( "text/html;charset=Cp1252" );
        // With the 8192-character autoflush buffer, the headers set below still apply while
        // nothing has been flushed.
        pageContext = _jspxFactory.getPageContext(this, request, response, "" , false, 8192, true);
        pageContext.getServletContext();
        pageContext.getServletConfig();
      out = pageContext.getOut();
      out.write(_jspx_html_data[0]);
      out.write(_jspx_html_data[1]);
      out.write(_jspx_html_data[2]);
      out.write(_jspx_html_data[3]);
      out.write(_jspx_html_data[4]);
      out.write(_jspx_html_data[5]);
      out.write(_jspx_html_data[6]);
      out.write(_jspx_html_data[7]);
      out.write(_jspx_html_data[8]);
      out.write(_jspx_html_data[9]);
      out.write(_jspx_html_data[10]);
      out.write(_jspx_html_data[11]);
      out.write(_jspx_html_data[12]);

    response.setContentType("text/html;charset=UTF-8");
    out.write(_jspx_html_data[13]);
    response.setHeader("Pragma","No-cache");
    out.write(_jspx_html_data[14]);
    response.setDateHeader("Expires", 0);
    out.write(_jspx_html_data[15]);
    response.setHeader("Cache-Control", "no-cache");

    out.write(_jspx_html_data[16]);
    out.write(_jspx_html_data[17]);
    out.write(_jspx_html_data[18]);

// Errors from here to the end of the dynamic output are handled locally rather than by the outer
// catch. Writing then continues with the closing chunk.
try {
	Locale jLocale = ((CommandContext)request.getAttribute("CommandContext")).getLocale();
	Hashtable returnResources = (Hashtable)ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);

	JSPHelper helper = new JSPHelper(request);

	out.write(_jspx_html_data[19]);
	// The parameter is set on the bean unchecked. Whether an absent or unknown id fails is decided
	// by the bean's activation.
	String rmaItemId = helper.getParameter("returnItemId");
	String rmaId    = null;
	String comments = null;
	String memberId = null;
	RMAItemDataBean itemDB = new RMAItemDataBean();
	itemDB.setRmaItemId(rmaItemId);

	// Activation fills the bean for this request. The getters below are read only after it.
	DataBeanManager.activate(itemDB, request);
	rmaId    = itemDB.getRmaId();
	comments = itemDB.getComments();
	// A missing comment becomes an empty string before it is escaped for JavaScript.
	if(comments == null) comments = "";
	memberId = itemDB.getMemberId();

    out.write(_jspx_html_data[20]);
    out.print( UIUtil.getCSSFile(jLocale) );
    out.write(_jspx_html_data[21]);
    out.print( UIUtil.toJavaScript(comments) );
    out.write(_jspx_html_data[22]);
    // The return id and member id are printed unescaped. JspWriter.print writes a null String as
    // the text "null".
    out.print( rmaId );
    out.write(_jspx_html_data[23]);
    out.print( memberId );
    out.write(_jspx_html_data[24]);
    out.print( UIUtil.toJavaScript(rmaItemId) );
    out.write(_jspx_html_data[25]);
    out.print( UIUtil.toJavaScript((String)returnResources.get("TextExceedMaxLengthMsg")) );
    out.write(_jspx_html_data[26]);
    // The same escaped dialog title is written twice, into chunks 27 and 28.
    out.print( UIUtil.toHTML((String)returnResources.get("reasonForReturnDialogTitle")) );
    out.write(_jspx_html_data[27]);
    out.print( UIUtil.toHTML((String)returnResources.get("reasonForReturnDialogTitle")) );
    out.write(_jspx_html_data[28]);
    // This bundle value is written without escaping, so it is emitted as markup.
    out.print( (String)returnResources.get("reasonForReturnDialogExplainInHTML") );
    out.write(_jspx_html_data[29]);
    out.print( UIUtil.toHTML((String)returnResources.get("reasonForReturnDialogLabel")) );
    out.write(_jspx_html_data[30]);

} catch (Exception e) {
    // Hands the exception to ExceptionHandler.displayJspException with the request and response.
    // Control then falls through to write chunk 31.
    ExceptionHandler.displayJspException(request,response,e);
}

    out.write(_jspx_html_data[31]);

      }
      catch(Exception __ex) {
        // Output not yet flushed is discarded before the error is passed on.
        if(out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext == null) throw new ServletException(__ex);
        pageContext.handlePageException(__ex);
      }
      catch(Throwable __t) {
        // A non-Exception Throwable is forwarded as a new Exception that holds only its message.
        if(out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext == null) throw new ServletException(__t);
        pageContext.handlePageException(new Exception(__t.getMessage()));
      }
      finally {
        // Flushes and releases the page context on every path.
        if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
    }
    /**
     * Reads the init parameter only on the first call per class. A case-insensitive "true" clears
     * throwException.
     */
    private void setBooleanIgnoreException() {
      if( checkedAttributeIgnoreException ) {
        return;
      }
      checkedAttributeIgnoreException = true;
      java.lang.String attr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if( attr != null  && attr.toLowerCase().equals("true") ) {
        throwException = false;
      }
    }
  }
