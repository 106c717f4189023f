/*
 * Writes the error response for a failed inventory receipt creation. Fixed chunks from
 * _jspx_html_data are interleaved with a ResponseStatus element, whose code comes from an
 * activated ErrorDataBean, and then with seven receipt request parameters. xmlEncode escapes each
 * value from the request or the bean before it is printed. The ResponseStatus start tag is opened
 * before the bean lookup and completed by whichever branch runs. _jspx_init must fill the chunk
 * array before _jspService reads entries 0 through 9.
 */
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.server.JSPHelper;

import java.io.IOException;
import java.io.ObjectInputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;

public class _CreateInvReceiptError_jsp_0
  extends org.apache.jasper.runtime.HttpJspBase
{
  static char[][]  _jspx_html_data;
  private static volatile boolean _jspx_inited;
  private static boolean _jspx_init_checked;
  private static boolean throwException;

  public _CreateInvReceiptError_jsp_0() {}

  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream _jspx_in = null;
    int _jspx_count = 0;
    try {
      // getResourceAsStream returns null for a missing resource, which makes the ObjectInputStream
      // constructor throw; this and any other failure become one JasperException.
      _jspx_in = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("_CreateInvReceiptError_jsp_0.dat"));
      _jspx_html_data = (char[][])_jspx_in.readObject();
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

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object  page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();

    try {
      if (!_jspx_inited) {
        // _jspx_inited is set only after this returns, so a failed load is tried again on the next
        // request.
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=UTF-8");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.print(_jspx_html_data[0]);

	       JSPHelper parser = new JSPHelper(request);
     // A parameter missing from the request comes back as null and is printed later through
     // xmlEncode.
     String memberId = parser.getParameter("memberId");
	       String partNumber = parser.getParameter("partNumber");
	       String storeId = parser.getParameter("storeId");
     String ffmcenterId = parser.getParameter("ffmcenterId");
     String vendorId = parser.getParameter("vendorId");
     String qtyReceived = parser.getParameter("qtyReceived");
     String receiptDate = parser.getParameter("receiptDate");

    out.print(_jspx_html_data[1]);
    // Leaves the code attribute open; the next write closes it with the escaped message key, or
    // with Unexpected_Error in the catch.
    out.print("\t\t<ResponseStatus status=\"ERROR\" code=\"");
    
		try
		{
			ErrorDataBean edb = new ErrorDataBean();
				// Activation fills the bean from the request. If it or a getter throws, the catch
				// writes Unexpected_Error as the code.
				DataBeanManager.activate(edb,request);		
		      // String.valueOf turns a null key into the text null before escaping; a key a<b is
		      // written as a&lt;b" > to finish the start tag.
		      out.println(new StringBuffer().append(xmlEncode(String.valueOf(edb.getMessageKey()))).append( "\" >").toString());
          out.println(new StringBuffer().append("\t\tExceptionData: ").append(xmlEncode(String.valueOf(edb.getExceptionData()))).toString());
		      out.println(new StringBuffer().append("\t\t").append(xmlEncode(String.valueOf(edb.getMessage()))).toString());
			} catch(Exception e)
			{
					out.println("Unexpected_Error\" >");
			}
		// Printed after both branches, so the element is closed in every case.
		out.println("\t\t</ResponseStatus>");

    out.print(_jspx_html_data[2]);
    // xmlEncode returns null for an absent parameter, and JspWriter.print writes a null String as
    // the four letters null.
    out.print( xmlEncode(memberId) );
    out.print(_jspx_html_data[3]);
    out.print( xmlEncode(partNumber) );
    out.print(_jspx_html_data[4]);
    out.print( xmlEncode(storeId) );
    out.print(_jspx_html_data[5]);
    out.print( xmlEncode(ffmcenterId) );
    out.print(_jspx_html_data[6]);
    out.print( xmlEncode(vendorId) );
    out.print(_jspx_html_data[7]);
    out.print( xmlEncode(qtyReceived) );
    out.print(_jspx_html_data[8]);
    out.print( xmlEncode(receiptDate) );
    out.print(_jspx_html_data[9]);
  // Returning here still runs the finally block, which flushes the output and releases the page
  // context.
  return;
} catch (Exception ex) {
  // Discards unflushed output and forwards the error through the page context, or throws
  // ServletException when there is none.
  if (out != null && out.getBufferSize() != 0)
    out.clearBuffer();
  if (pageContext == null) throw new ServletException(ex);
  pageContext.handlePageException(ex);
} catch (Throwable ex) {
  if (out != null && out.getBufferSize() != 0)
    out.clearBuffer();
  if (pageContext == null) throw new ServletException(ex);
  // A non-Exception throwable is passed on as a new Exception holding only its message.
  pageContext.handlePageException(new Exception(ex.getMessage()));
} finally {
  if (out != null)
    out.flush();
  if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}

  }

  /**
   * Escapes the five XML-special characters, e.g. 5 & 6 becomes 5 &amp; 6. Null input returns
   * null.
   */
  private static String xmlEncode(String s) {
    if (s == null)
      return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * The first call reads jsp.repeatTag.ignoreException once and clears throwException when it
   * equals true, ignoring case.
   */
  private void setBooleanIgnoreException() {
    if (_jspx_init_checked)
      return;
    _jspx_init_checked = true;
    String temp = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (temp != null && temp.toLowerCase().equals("true"))
      throwException = false;
  }

  static {
    _jspx_html_data = null;
    _jspx_inited = false;
    _jspx_init_checked = false;
    throwException = true;
  }
}
