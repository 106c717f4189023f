import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.server.JSPResourceBundle;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class _GenericSystemError_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {


  /**
   * Fixed output text in write order; _jspService reads entries 0 through 36, so the resource must
   * hold at least 37 arrays.
   */
  static char[][]   _jspx_html_data = null;


  /**
   * A missing resource or a wrong stored type becomes a JasperException without the cause; the
   * stream is closed either way, and a failure to close is ignored.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    java.io.ObjectInputStream in = null;
    try {
      java.io.InputStream is = getClass().getClassLoader().getResourceAsStream("_GenericSystemError_jsp_0.dat");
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
    
    
    _GenericSystemError_jsp_0 _jsp_0 = this;
    
    
    setBooleanIgnoreException();
    try {
      // The class lock ensures only one request loads the table even when several arrive together;
      // later requests still take the lock but skip the load.
      synchronized (_GenericSystemError_jsp_0.class) {
        if (!_jspx_inited) {
          _jspx_init();
          _jspx_inited = true;
        }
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
      out.print( _jspx_html_data[1] );
      out.print( _jspx_html_data[2] );
      out.print( _jspx_html_data[3] );
      out.print( _jspx_html_data[4] );
      out.print( _jspx_html_data[5] );
      out.print( _jspx_html_data[6] );

    //
    // get the resource bundle for this renderer
    //
    ResourceBundle rBundle = null;
    // The named bundle is wrapped in JSPResourceBundle; when it does not exist, an empty
    // JSPResourceBundle is used, so a missing bundle does not abort the page at this step.
    try {
        rBundle = ResourceBundle.getBundle("GenericSystemError");
  	rBundle = new JSPResourceBundle(rBundle);
    } catch (MissingResourceException ex) {
      	rBundle = new JSPResourceBundle();
    }

      out.print( _jspx_html_data[7] );

      // Overrides the Cp1252 type set earlier; fragments 0 to 7 are still in the buffer unless
      // they exceeded its 8192 chars.
      response.setContentType("text/html;charset=UTF-8");

      out.print( _jspx_html_data[8] );
      response.setHeader("Pragma", "No-cache");
      out.print( _jspx_html_data[9] );
      // A date of 0 is the epoch, so the page counts as already expired.
      response.setDateHeader("Expires", 0);
      out.print( _jspx_html_data[10] );
      // Prevents caching
      response.setHeader("Cache-Control", "no-cache");
      out.print( _jspx_html_data[11] );
      // Bundle text is written unescaped, unlike the bean values.
      out.print( rBundle.getString("title") );
      out.print( _jspx_html_data[12] );

  
  try {
      // Now print the data we have on this error
      ErrorDataBean errorBean = new ErrorDataBean();

      com.ibm.commerce.beans.DataBeanManager.activate(errorBean, request);
      // Prints the activated bean's toString to standard output on each request that reaches this
      // line.
      System.out.println ("ErrorDataBean:\n"+errorBean.toString()+"\n");
      
      out.print( _jspx_html_data[13] );
      out.print( rBundle.getString("head1") );
      out.print( _jspx_html_data[14] );
      out.print( rBundle.getString("table_col1") );
      out.print( _jspx_html_data[15] );
      out.print( rBundle.getString("table_col2") );
      out.print( _jspx_html_data[16] );
      out.print( rBundle.getString("table_col3") );
      out.print( _jspx_html_data[17] );
      out.print( rBundle.getString("table_col4") );
      out.print( _jspx_html_data[18] );
      out.print( escapeMarkup(errorBean.getExceptionType()) );
      out.print( _jspx_html_data[19] );
      out.print( escapeMarkup(errorBean.getMessageKey()) );
      out.print( _jspx_html_data[20] );
      out.print( rBundle.getString("userHeader") );
      out.print( _jspx_html_data[21] );
      out.print( escapeMarkup(errorBean.getMessage()) );
      out.print( _jspx_html_data[22] );
      out.print( rBundle.getString("systemHeader") );
      out.print( _jspx_html_data[23] );
      out.print( escapeMarkup(errorBean.getSystemMessage()) );
      out.print( _jspx_html_data[24] );
      out.print( escapeMarkup(errorBean.getOriginatingCommand()) );
      out.print( _jspx_html_data[25] );

          // Walk through the error data if any.
          TypedProperty errorData = errorBean.getExceptionData();
          // The exception data table, with its three bundle headings and fragments 26 to 33,
          // appears only when the bean has exception data; each key gives one name-value row, and
          // a missing value shows as empty.
          if ( errorData != null ) {
              Enumeration keys = errorData.keys();
              
      out.print( _jspx_html_data[26] );
      out.print( rBundle.getString("exceptionDataHeader") );
      out.print( _jspx_html_data[27] );
      out.print( rBundle.getString("nameHeader") );
      out.print( _jspx_html_data[28] );
      out.print( rBundle.getString("valueHeader") );
      out.print( _jspx_html_data[29] );

              while( keys.hasMoreElements() ) {
                  String key = (String)keys.nextElement();

      out.print( _jspx_html_data[30] );
      out.print( escapeMarkup(key) );
      out.print( _jspx_html_data[31] );
      out.print( escapeMarkup(errorData.getString(key, "")) );
      out.print( _jspx_html_data[32] );

              }
          
      out.print( _jspx_html_data[33] );

          }

      out.print( _jspx_html_data[34] );
      out.print( escapeMarkup(errorBean.getStackTrace()) );
      out.print( _jspx_html_data[35] );

  }
  catch(Exception e) {
      // Logs and swallows the failure: whatever the section already wrote stays in the output, and
      // fragment 36 follows it.
      System.out.println (" Got exception..");
      e.printStackTrace();
  }

      out.print( _jspx_html_data[36] );

    }
    catch(Exception e){
      if (out!=null && out.getBufferSize() != 0) out.clearBuffer();
      // A null page context means the table load or context setup failed, e.g. a missing data
      // resource, so the error is wrapped and thrown to the container.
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
   * Read and set only inside the class lock in _jspService.
   */
  private static boolean _jspx_inited = false;

  /**
   * Escapes the five markup-significant characters, so "x&y" becomes "x&amp;y". Null comes back as
   * null, which out.print writes as "null".
   */
  private static String escapeMarkup(Object value) {
     if (value == null) return null;
     String text = value.toString();
     // Example: "<b>" (3 chars) becomes "&lt;b&gt;" (9 chars); the buffer starts at the input
     // length and grows as needed.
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
   * Reads jsp.repeatTag.ignoreException once per class: "True" lowercases to "true" and sets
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
