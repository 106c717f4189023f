/*
 * Serves a cardholder information page that echoes every request parameter as hidden form data and
 * then includes a buy page chosen by the buyPageInfo parameter. While echoing, _jspService
 * captures buyPageInfo, cardBrand, policyId, paymentTCId and description, and it checks the buy
 * page path with buyPagePath. It stores cardType and the order.paymentBuyPagesNLS table as request
 * attributes, includes the page and writes the captured values after it. The static chunks come
 * from a serialized resource that _jspx_init loads once, and failures clear buffered output and go
 * to the page context.
 */
package tools.utf;

import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

public class _utf_0005forder_0005fpaymentResult_jsp_0 extends org.apache.jasper.runtime.HttpJspBase  {

  /**
   * Chunks 0 to 31 are written, and 18 to 23 repeat once per request parameter, so the loaded
   * array needs at least 32 entries.
   */
  static char _jspx_html_data[][] = null;
  final static String fHeader ="";    private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  public final void _jspx_init() throws org.apache.jasper.JasperException {
    java.io.ObjectInputStream in = null;
    int i = 0;
    try
    {
      java.io.InputStream is = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005forder_0005fpaymentResult_jsp_0.dat");
      in = new java.io.ObjectInputStream(is);
      _jspx_html_data = (char[][]) in.readObject();
    }
    catch( Exception e )
    {
      throw new org.apache.jasper.JasperException( "Unable to open data file" );
    }
    finally
    {
      if (in != null)
        try { in.close(); } catch (java.io.IOException ioe2) {}
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    Exception exception = null;
    Object page = null;
    JspWriter out = null;
    _utf_0005forder_0005fpaymentResult_jsp_0 _jspx_page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();        try {
      // Set only after a successful load, so a failed load is retried by the next request.
      if (!_jspx_inited)
      {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext((javax.servlet.Servlet) this, request, response, fHeader, false, 8192, true);
      _jspx_out = pageContext.getOut();
      javax.servlet.ServletContext application = pageContext.getServletContext();
      javax.servlet.ServletConfig config = pageContext.getServletConfig();
      out = pageContext.getOut();

//      <HEADER>
out.print(_jspx_html_data[0]);
out.print(_jspx_html_data[1]);
out.print(_jspx_html_data[2]);
out.print(_jspx_html_data[3]);
out.print(_jspx_html_data[4]);
out.print(_jspx_html_data[5]);
out.print(_jspx_html_data[6]);
out.print(_jspx_html_data[7]);
out.print(_jspx_html_data[8]);
//      ------------ DO NOT REMOVE ------------
	  response.setContentType("text/html;charset=UTF-8");
	  
out.print(_jspx_html_data[9]);
	  response.setHeader("Pragma", "No-cache");	
out.print(_jspx_html_data[10]);
	  response.setDateHeader("Expires",0);
out.print(_jspx_html_data[11]);
	  response.setHeader("Cache-Control", "no-cache");
out.print(_jspx_html_data[12]);
out.print(_jspx_html_data[13]);
//      Get Command Context and fetch the required information.
out.print(_jspx_html_data[14]);
      com.ibm.commerce.command.CommandContext cmdContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
      Locale jLocale = cmdContext.getLocale();
      Integer storeId = cmdContext.getStoreId();

      JSPHelper jhelper = new JSPHelper(request);
      String responseId = jhelper.getParameter("responseId");

// read ResourceBundle
      Hashtable paymentBuyPageNLS = (Hashtable)ResourceDirectory.lookup("order.paymentBuyPagesNLS", jLocale);
      Hashtable utfRB = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);
//      </HEADER>
out.print(_jspx_html_data[15]);
out.print(utfRB.get("cardholderInformation"));
out.print(_jspx_html_data[16]);
out.print( UIUtil.getCSSFile(jLocale));
out.print(_jspx_html_data[17]);

  // Each stays at its initial value unless a parameter with the matching name is sent; the loop
  // below overwrites it.
  String buyPageInfo = "";
  String cardType="";
  String policyId="";
  String paymentTCId="";
  String description="";

 	Enumeration parameterList =  request.getParameterNames();
	String param="";
	String value="";

	// getParameterNames lists each name once, and getParameter returns only the first value, so
	// for policyId=1&policyId=2 both the hidden echo and policyId use 1.
	while(parameterList.hasMoreElements()){   
		param = (String) parameterList.nextElement();
		value = request.getParameter(param);

		if(param.equals("buyPageInfo")){
			buyPageInfo = value;
		}
		else if (param.equals("cardBrand")){
		    cardType = value;
		}
		else if (param.equals("policyId")){
		    policyId = value;
		}
		else if (param.equals("paymentTCId")){
		    paymentTCId = value;
		}
		else if (param.equals("description")){
		    description = value;
		}

//      <INPUT type='hidden' [param] value=[value]>
out.print(_jspx_html_data[18]);
// Every parameter is echoed, including the five captured ones: param is written twice through
// toHTML and twice through toJavaScript, value once through toHTML.
out.print(UIUtil.toHTML(param));
out.print(_jspx_html_data[19]);
out.print(UIUtil.toHTML(value));
out.print(_jspx_html_data[20]);
out.print(UIUtil.toHTML(param));
out.print(_jspx_html_data[21]);
out.print(UIUtil.toJavaScript(param));
out.print(_jspx_html_data[22]);
out.print(UIUtil.toJavaScript(param));
out.print(_jspx_html_data[23]);
 }  

  // Checked before anything is included; an unacceptable name throws ServletException, which the
  // catch block clears and reports.
  String includePage = buyPagePath(buyPageInfo);
 
//      <jsp:include page=[includePage]/>        
out.print(_jspx_html_data[24]);
 
  // Both attributes must be set before the include below so the included buy page can read them;
  // cardType is set only when a non-empty cardBrand was sent.
  if (!cardType.equals(""))
	request.setAttribute("cardType",cardType);
  request.setAttribute("resourceBundle",paymentBuyPageNLS);
  
out.print(_jspx_html_data[25]);
 // The flush sends this page's buffered output ahead of whatever the included page writes.
 String paramString = ""; out.flush(); 
pageContext.include(includePage + paramString);
out.print(_jspx_html_data[26]);
// The captured values are written after the included page: policyId, paymentTCId and responseId
// through toJavaScript, description through escapeText.
out.print(UIUtil.toJavaScript(policyId));
out.print(_jspx_html_data[27]);
out.print(UIUtil.toJavaScript(paymentTCId));
out.print(_jspx_html_data[28]);
out.print(escapeText(description));
out.print(_jspx_html_data[29]);
out.print(UIUtil.toJavaScript(responseId));
out.print(_jspx_html_data[30]);
out.print(utfRB.get("fieldCannotBeModified"));
out.print(_jspx_html_data[31]);
      return;

    } catch (Exception ex) {
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch( Throwable t ) {
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(t);
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    } finally {
      if( out != null ) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  // Text of an element: only the characters that start markup are escaped; quotes stay as typed.
  private static String escapeText(String s) {
        // Null input gives null; otherwise, for example, a<b&c becomes a&lt;b&amp;c, with the
        // buffer starting at the input length and growing for each entity.
        if (s == null) return null;
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
  }
  /**
   * Appends the name and .jsp to the base, normalizes away . and .. segments, and accepts the
   * result only if it still starts with the base and contains no two dots. For example, Visa gives
   * /tools/order/buyPages/Visa.jsp, while ../admin normalizes to /tools/order/admin.jsp and is
   * rejected.
   */
  private static String buyPagePath(String buyPageInfo) throws ServletException {
        String base = "/tools/order/buyPages/";
        String path;
        try {
            // getPath returns the decoded path, so the checks below see plain characters; a
            // URISyntaxException is reported with the same message as a rejected path.
            path = new java.net.URI(null, null, base + buyPageInfo + ".jsp", null).normalize().getPath();
        } catch (java.net.URISyntaxException use) {
            throw new ServletException("Invalid buy page: " + buyPageInfo);
        }
        // The dot check also rejects names that only contain two dots, such as a..b, even when
        // they stay under the base.
        if (path == null || !path.startsWith(base) || path.indexOf("..") >= 0) {
            throw new ServletException("Invalid buy page: " + buyPageInfo);
        }
        return path;
  }
  /**
   * Checks jsp.repeatTag.ignoreException once per class; only a value equal to true in any case
   * clears throwException.
   */
  private void setBooleanIgnoreException(){        if (checkedAttributeIgnoreException) return;
        checkedAttributeIgnoreException = true;
        String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreException != null && ignoreException.toLowerCase().equals("true")) throwException = false;
  }
}
