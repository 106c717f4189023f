/*
 * Serves a card-entry form page. On the first request it loads an array of static text fragments
 * from a serialized classpath resource. On every request it writes those fragments in order, with
 * fixed field names and localized labels printed between them; the labels come from a Hashtable
 * that the caller stores in the request attribute "resourceBundle". Fragments 0 to 42 are printed
 * strictly in sequence, so the out.print calls must match the layout of the data file. The
 * fragment array and the init flag are static and shared by every instance and request.
 */
package tools.order.buyPages;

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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _WCS51_0005fSET_0005fMIA_jsp_0 extends HttpJspBase {


  public _WCS51_0005fSET_0005fMIA_jsp_0( ) {
  }

  /**
   * Set only after _jspx_init succeeds, so later requests skip the reload; volatile so a write
   * made on one request thread is seen by the others.
   */
  private static volatile boolean _jspx_inited = false;

  // Loads the static page fragments from the serialized data file
  public final void _jspx_init() throws org.apache.jasper.JasperException {
     ObjectInputStream oin = null;
     try {
       // The path is resolved from the classpath root; a missing resource gives a null stream, the
       // ObjectInputStream constructor then fails, and the catch below reports it.
       InputStream in = getClass().getClassLoader().getResourceAsStream("tools/order/buyPages/_WCS51_0005fSET_0005fMIA_jsp_0.dat");
       oin = new ObjectInputStream(in);
       _jspx_html_data = (char[][])oin.readObject();
     } catch (Exception e) {
         // Every failure, including a cast to the wrong type, gets this one message, and the cause
         // is not attached.
         throw new JasperException("Unable to open data file");
     } finally {
       if (oin != null) {
         try {
           // A close failure is ignored because the array has already been read by this point.
           oin.close();
         } catch (IOException e) {}
       }
     }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    // Reads the servlet init parameter only on the first call per class; later calls return at
    // once.
    setBooleanIgnoreException();

    try {
      // The flag is set only after _jspx_init returns, so a failed load is tried again on the next
      // request rather than leaving the array null.
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Asks for a session (true), an 8192-character buffer and auto-flush, with an empty error
      // page URL.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.print( _jspx_html_data[0] );
      out.print( _jspx_html_data[1] );
      out.print( _jspx_html_data[2] );
 
	// If this attribute is absent, rb is null and the first rb.get throws; the outer catch then
	// passes the exception to handlePageException.
	Hashtable rb = (Hashtable)request.getAttribute("resourceBundle");

      out.print( _jspx_html_data[3] );
      // Literal field names are printed between the fragments and rb.get supplies the translated
      // labels; a key missing from the Hashtable yields null, which print writes as the text null.
      out.print("cardBrand");
      out.print( _jspx_html_data[4] );
      out.print(rb.get("cardNumber"));
      out.print( _jspx_html_data[5] );
      out.print(rb.get("cardExpireMonth"));
      out.print( _jspx_html_data[6] );
      out.print(rb.get("cardExpiryYear"));
      out.print( _jspx_html_data[7] );
      out.print("cardNumber");
      out.print( _jspx_html_data[8] );
      out.print("cardExpiryMonth");
      out.print( _jspx_html_data[9] );
      // Twelve month labels, january through december, are printed in calendar order between
      // fragments 9 and 21.
      out.print(rb.get("january"));
      out.print( _jspx_html_data[10] );
      out.print(rb.get("february"));
      out.print( _jspx_html_data[11] );
      out.print(rb.get("march"));
      out.print( _jspx_html_data[12] );
      out.print(rb.get("april"));
      out.print( _jspx_html_data[13] );
      out.print(rb.get("may"));
      out.print( _jspx_html_data[14] );
      out.print(rb.get("june"));
      out.print( _jspx_html_data[15] );
      out.print(rb.get("july"));
      out.print( _jspx_html_data[16] );
      out.print(rb.get("august"));
      out.print( _jspx_html_data[17] );
      out.print(rb.get("september"));
      out.print( _jspx_html_data[18] );
      out.print(rb.get("october"));
      out.print( _jspx_html_data[19] );
      out.print(rb.get("november"));
      out.print( _jspx_html_data[20] );
      out.print(rb.get("december"));
      out.print( _jspx_html_data[21] );
      out.print("cardExpiryYear");
      out.print( _jspx_html_data[22] );
      // Year labels y2000 through y2012 are printed between fragments 22 and 35, so each year
      // pairs a bundle key with a fragment gap in the data file.
      out.print(rb.get("y2000"));
      out.print( _jspx_html_data[23] );
      out.print(rb.get("y2001"));
      out.print( _jspx_html_data[24] );
      out.print(rb.get("y2002"));
      out.print( _jspx_html_data[25] );
      out.print(rb.get("y2003"));
      out.print( _jspx_html_data[26] );
      out.print(rb.get("y2004"));
      out.print( _jspx_html_data[27] );
      out.print(rb.get("y2005"));
      out.print( _jspx_html_data[28] );
      out.print(rb.get("y2006"));
      out.print( _jspx_html_data[29] );
      out.print(rb.get("y2007"));
      out.print( _jspx_html_data[30] );
      out.print(rb.get("y2008"));
      out.print( _jspx_html_data[31] );
      out.print(rb.get("y2009"));
      out.print( _jspx_html_data[32] );
      out.print(rb.get("y2010"));
      out.print( _jspx_html_data[33] );
      out.print(rb.get("y2011"));
      out.print( _jspx_html_data[34] );
      out.print(rb.get("y2012"));
      out.print( _jspx_html_data[35] );
      out.print(rb.get("cardVerification"));
      out.print( _jspx_html_data[36] );
      out.print(rb.get("cardholderInformation"));
      out.print( _jspx_html_data[37] );
      out.print(rb.get("avsStreetAddress"));
      out.print( _jspx_html_data[38] );
      out.print(rb.get("avsCity"));
      out.print( _jspx_html_data[39] );
      out.print(rb.get("avsStateProvince"));
      out.print( _jspx_html_data[40] );
      out.print(rb.get("avsPostalCode"));
      out.print( _jspx_html_data[41] );
      out.print(rb.get("avsCountryCode"));
      out.print( _jspx_html_data[42] );

    } catch( Exception ex ) {
      // Discards buffered but unsent output so that partial form markup is not mixed with the
      // error output; this step is skipped when the writer is unbuffered.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      // pageContext is still null only when the failure came before getPageContext returned, for
      // example in _jspx_init, so the exception is wrapped and rethrown.
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    } catch( Throwable t ) {
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Throwables that are not Exceptions are rewrapped, keeping only their message.
      pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Runs on success and on failure: it sends what is left in the buffer and hands the page
      // context back to the factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  /**
   * Fragment table filled once by _jspx_init; entry i is the text printed by
   * out.print(_jspx_html_data[i]).
   */
  static char _jspx_html_data[][] = null;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Its body runs once per class, guarded by the static checked flag; an init parameter
   * jsp.repeatTag.ignoreException equal to true in any letter case sets throwException to false.
   */
  private void setBooleanIgnoreException(){
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String repeat = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (repeat != null) {
      if ( repeat.toLowerCase().equals("true") ) {
        throwException = false;
        return;
      } 
    }
  }
}
