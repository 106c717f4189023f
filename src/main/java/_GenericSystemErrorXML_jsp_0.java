/*
 * Renders a diagnostic XML error response from fixed text fragments and live request data. The
 * fragments come from a char-array table loaded from a class-loader resource on the first request.
 * After two fragments it switches the content type to text/xml. It then writes every request
 * parameter and every request attribute, followed by the fields and exception data of an
 * ErrorDataBean activated from the same request. Each of those two sections runs in its own try
 * that discards exceptions, so a failure in one still lets the other and the closing fragment be
 * written.
 */
import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.server.JSPHelper;

import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class _GenericSystemErrorXML_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {


  /**
   * Fixed output text, indexed in write order; _jspx_init fills it and _jspService reads entries 0
   * through 23, so the resource must hold at least 24 arrays.
   */
  static char[][]   _jspx_html_data = null;


  /**
   * A missing resource makes the ObjectInputStream constructor throw, and a wrong stored type
   * fails the cast; both become a JasperException without the cause. The stream is closed either
   * way, and a failure to close is ignored.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    java.io.ObjectInputStream in = null;
    try {
      java.io.InputStream is = getClass().getClassLoader().getResourceAsStream("_GenericSystemErrorXML_jsp_0.dat");
      in = new java.io.ObjectInputStream(is);
      _jspx_html_data = (char[][])in.readObject();
    }
    catch(Exception e) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
    }
    finally {
      if(in!=null) {
        try {
          in.close();
        }
        catch(java.io.IOException ioe) {}
      }
    }
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    String _value = null;
    
    _GenericSystemErrorXML_jsp_0 _jsp_0 = this;
    
    
    // Reads the ignore-exception init parameter on the first call only.
    setBooleanIgnoreException();
    try {
      // A load failure reaches the outer catch while pageContext is still null, so it is rethrown
      // as a ServletException.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments: no error page URL, a session, an 8192-char buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config      = pageContext.getServletConfig();
      session     = pageContext.getSession();
      out         = pageContext.getOut();


      out.print( _jspx_html_data[0] );

  
  // Now the real error output

      out.print( _jspx_html_data[1] );
      
  // Replaces the text/html type set above; headers only change while the response is uncommitted,
  // which the buffer delays.
  response.setContentType("text/xml");

      
  try {
      

      out.print( _jspx_html_data[2] );

  JSPHelper jsphlpr = new JSPHelper(request);
  Enumeration theValues;
  String itemParameter;
  
  // Print out the info from the PARAMETERS

  theValues = request.getParameterNames();
  // Each parameter writes its escaped name, its value as returned by JSPHelper, then the name
  // again, between fragments 3 to 6.
  while( theValues.hasMoreElements() ) {
      itemParameter = (String)(theValues.nextElement());
      String s = jsphlpr.getParameter(itemParameter);

      out.print( _jspx_html_data[3] );
      out.print( escapeMarkup(itemParameter) );
      out.print( _jspx_html_data[4] );
      out.print( escapeMarkup(s) );
      out.print( _jspx_html_data[5] );
      out.print( escapeMarkup(itemParameter) );
      out.print( _jspx_html_data[6] );

  }

  theValues = request.getAttributeNames();
  // Attributes follow the same name, value, name pattern with fragments 7 to 10; escapeMarkup
  // calls toString on each value, so an exception from it ends this whole section.
  while( theValues.hasMoreElements() ) {
      itemParameter = (String)(theValues.nextElement());
      Object s = request.getAttribute(itemParameter);
      out.print( _jspx_html_data[7] );
      out.print( escapeMarkup(itemParameter) );
      out.print( _jspx_html_data[8] );
      out.print( escapeMarkup(s) );
      out.print( _jspx_html_data[9] );
      out.print( escapeMarkup(itemParameter) );
      out.print( _jspx_html_data[10] );

  }

  out.print( _jspx_html_data[11] );

      

      }
      catch(Exception e) { }


      

  // Separate try: a failure while activating or reading the bean skips the rest of this section
  // only, and fragment 23 is still written.
  try {
      // Now print the data we have on this error
      ErrorDataBean errorBean = new com.ibm.commerce.beans.ErrorDataBean();

      com.ibm.commerce.beans.DataBeanManager.activate(errorBean, request);

      out.print( _jspx_html_data[12] );
      out.print( escapeMarkup(errorBean.getExceptionType()) );
      out.print( _jspx_html_data[13] );
      out.print( escapeMarkup(errorBean.getMessageKey()) );
      out.print( _jspx_html_data[14] );
      out.print( escapeMarkup(errorBean.getMessage()) );
      out.print( _jspx_html_data[15] );
      out.print( escapeMarkup(errorBean.getOriginatingCommand()) );
      out.print( _jspx_html_data[16] );

          // Walk through the error data if any.
          TypedProperty errorData = errorBean.getExceptionData();
          // Without exception data, fragments 17 to 20 are never written; a missing value prints
          // as the empty string.
          if ( errorData!=null ) {
              Enumeration keys = errorData.keys();
              while( keys.hasMoreElements() ) {
                  String key = (String)keys.nextElement();

      out.print( _jspx_html_data[17] );
      out.print( escapeMarkup(key) );
      out.print( _jspx_html_data[18] );
      out.print( escapeMarkup(errorData.getString(key, "")) );
      out.print( _jspx_html_data[19] );
      out.print( escapeMarkup(key) );
      out.print( _jspx_html_data[20] );

              }
          }

      out.print( _jspx_html_data[21] );
      out.print( escapeMarkup(errorBean.getStackTrace()) );
      out.print( _jspx_html_data[22] );

  }
  catch(Exception e) { }

      out.print( _jspx_html_data[23] );

    }
    catch(Exception e){
      // Drops buffered partial output before the page context's exception handler runs.
      if (out!=null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    }
    catch(Throwable t) {
      if (out!=null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      // Throwables that are not Exceptions are passed on as a new Exception carrying only their
      // message.
      pageContext.handlePageException(new Exception(t.getMessage()));
    }
    finally {
      // Flush and release run on every path, including after handlePageException.
      if (out!=null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  /**
   * Set once the text table is loaded; volatile makes the write from one request thread visible to
   * the others.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Escapes the five markup-significant characters, so "a<b" becomes "a&lt;b". Null comes back as
   * null, which out.print writes as the text "null".
   */
  private static String escapeMarkup(Object value) {
     if (value == null) return null;
     String text = value.toString();
     // Capacity starts at the input length and grows as entities expand, e.g. one '&' adds four
     // chars.
     StringBuffer buf = new StringBuffer(text.length());
     for (int i = 0; i < text.length(); i++) {
         char c = text.charAt(i);
         switch (c) {
             case '&': buf.append("&amp;"); break;
             case '<': buf.append("&lt;"); break;
             case '>': buf.append("&gt;"); break;
             case '"': buf.append("&quot;"); break;
             case '\'': buf.append("&#39;"); break;
             default: buf.append(c);
         }
     }
     return buf.toString();
  }
  
  private static boolean checkedAttributeIgnoreException= false;
  private static boolean throwException = true;
  /**
   * Reads jsp.repeatTag.ignoreException once per class: "TRUE" lowercases to "true" and sets
   * throwException to false, while any other value, or none, keeps it true.
   */
  private void setBooleanIgnoreException(){
     if (checkedAttributeIgnoreException) return;
     checkedAttributeIgnoreException= true;
     String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
     if (value != null && value.toLowerCase().equals("true"))
         throwException = false;
  }

}
