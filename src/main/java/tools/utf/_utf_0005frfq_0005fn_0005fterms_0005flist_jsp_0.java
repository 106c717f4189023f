/*
 * Renders an HTML list page for an offer's terms and conditions. It writes fixed text blocks from
 * a serialized table, which the first request loads into static state for reuse. Between the
 * blocks it writes localized labels, constant codes, escaped parameters, paging numbers and one
 * group of values per comment record. The records come from OrderCommentList, with setRfqId called
 * before populate. Any failure clears the buffered output and goes to the page context, or to a
 * ServletException when no context exists.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.OrderCommentData;
import com.ibm.commerce.utf.beans.OrderCommentList;
import com.ibm.commerce.utf.utils.UTFConstants;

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

public class _utf_0005frfq_0005fn_0005fterms_0005flist_jsp_0 extends HttpJspBase {


  /**
   * Holds blocks 0 to 64. Blocks 32 to 36 are written once per comment record, and every other
   * block once per request.
   */
  static char[][] htmlData = null;
  static final String fHeader = "";

  /**
   * Becomes true only after a successful load, so a failed load is tried again on the next
   * request.
   */
  private static boolean initialized = false;

  /**
   * Keeps setBooleanIgnoreException to a single read of the init parameter for the class.
   */
  static private boolean checkedIgnoreException = false;
  static private boolean throwException = true;

  public final void _jspx_init() throws JasperException
  {
  ObjectInputStream oos = null;
  int index = 0;
try {
      // Resolved through this class's loader. An absent resource gives a null stream, which makes
      // the constructor fail, and the catch below handles that.
      InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fn_0005fterms_0005flist_jsp_0.dat");
      oos = new ObjectInputStream(is);
      htmlData = (char[][])oos.readObject();
  }
  catch (Exception ex) {
      // A read failure and a failed char[][] cast both produce this one message, and htmlData
      // keeps its previous value.
      throw new JasperException("Unable to open data file");
  }
  finally {
    // Closes only a stream that was actually built. A failure while closing is ignored.
    if (oos != null)
    {
       try {
         oos.close();
       }
       catch (IOException iOex) {}
    }
  }

  }

  /**
   * Writes htmlData[0] through htmlData[64] in order, with the record loop in the middle. Any
   * change to the prints has to match the block layout in the .dat resource.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
           throws java.io.IOException, ServletException{

 JspFactory _jspxFactory = null;
 PageContext pageContext = null;
 javax.servlet.http.HttpSession session = null;
 javax.servlet.ServletContext application = null;
 javax.servlet.ServletConfig config = null;
 JspWriter out =  null;
 Object page = this;
 Object exception = null;
 java.util.Hashtable languageHash = null;
// This runs outside the try, so a failure while reading the servlet config reaches the container
// directly.
setBooleanIgnoreException();
  try {

      if (!initialized) {
          _jspx_init();
          initialized = true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      // This Cp1252 type is replaced by UTF-8 further down, after blocks 0 to 12 are in the
      // buffer.
      response.setContentType( "text/html;charset=Cp1252" );

      // The arguments are fHeader as the error page URL, no session, an 8192-character buffer and
      // auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response, fHeader, false, 8192, true);

    application = pageContext.getServletContext();
    config = pageContext.getServletConfig();
    out = pageContext.getOut();
    out.print(htmlData[0]);
/************************************************* Start of JSP ***/

out.print(htmlData[1]);
out.print(htmlData[2]);
out.print(htmlData[3]);
out.print(htmlData[4]);
out.print(htmlData[5]);
out.print(htmlData[6]);
out.print(htmlData[7]);
out.print(htmlData[8]);
out.print(htmlData[9]);
out.print(htmlData[10]);

/************************************************* Set the character set ***/


out.print(htmlData[11]);

        	
out.print(htmlData[12]);
        response.setContentType("text/html;charset=UTF-8");
		
/************************************************* Set the cache control headers ***/


out.print(htmlData[13]);
        // Together with Expires set to 0 and the Cache-Control header, this marks the response as
        // not to be cached.
        response.setHeader("Pragma","No-cache");

out.print(htmlData[14]);
        response.setDateHeader("Expires",0);

out.print(htmlData[15]);
        response.setHeader("Cache-Control","no-cache");

/************************************************* Extract toolsParms ***/

out.print(htmlData[16]);
out.print(htmlData[17]);
out.print(htmlData[18]);
 
    Locale jLocale = null;
    Integer jLanguageId = new Integer (-1);
    String jStoreId = "-1";
    String jLangIdStr = null;
    String jLocaleStr = "en_US";
 
   // Retrieve Locale and languageId from the command context
    CommandContext m_commCtxUI = (CommandContext)request.getAttribute("CommandContext");

    // Without a command context the defaults above stay: en_US and language id -1. With one that
    // has no locale, en_US stays.
    if (m_commCtxUI != null) {
	    jLocale       	= m_commCtxUI.getLocale(); 	    
	    if (jLocale != null)
	      jLocaleStr    	= jLocale.toString();
	    jLanguageId 	= m_commCtxUI.getLanguageId();
	    jLangIdStr	= jLanguageId.toString();
   }
    // From this point jLocale is never null, so both the CSS lookup and the label lookup get a
    // locale.
    if(jLocale == null){
	jLocale = new Locale("en","US");
    }
    //read the resource bundle
    Hashtable resLabel = (Hashtable)ResourceDirectory.lookup("utf.utfNLS",jLocale);
    
   // Neither parameter is checked here. An absent value stays null and later prints as null.
   JSPHelper helperPC = new JSPHelper(request);
   String offerId = helperPC.getParameter("offerId");
   String orderBy        = helperPC.getParameter("orderby");
    
/************************************************* HTML ***/

out.print(htmlData[19]);
 out.print(UIUtil.getCSSFile(jLocale));
out.print(htmlData[20]);
     // This label is printed unescaped. A missing key prints null.
     out.print(resLabel.get("termsandconditions"));
out.print(htmlData[21]);

         out.print( UIUtil.toJavaScript((String) resLabel.get("msgInvalidSize1700")) );
out.print(htmlData[22]);
         
          out.print( UIUtil.toJavaScript((String) resLabel.get("msgMandatoryField")));
out.print(htmlData[23]);
          out.print(resLabel.get("rfqterms") );
out.print(htmlData[24]);
          // Prints the server time in milliseconds, which differs between requests.
          out.print( System.currentTimeMillis() );

out.print(htmlData[25]);
         // Prints the string form of the optional and non-changeable codes, then all four codes in
         // turn.
         out.print( UTFConstants.EC_UTF_OPTIONAL.toString() );
out.print(htmlData[26]);
         out.print( UTFConstants.EC_UTF_NON_CHANGEABLE.toString() );
out.print(htmlData[27]);
         out.print( UTFConstants.EC_UTF_MANDATORY.toString() );
out.print(htmlData[28]);
         out.print( UTFConstants.EC_UTF_OPTIONAL.toString() );
out.print(htmlData[29]);
         out.print( UTFConstants.EC_UTF_CHANGEABLE.toString() );
out.print(htmlData[30]);
         out.print( UTFConstants.EC_UTF_NON_CHANGEABLE.toString() );
out.print(htmlData[31]);
     OrderCommentData data = null;
    // The offer id is set before populate runs, so the loaded records belong to that offer. A null
    // offerId is passed on unchanged.
    OrderCommentList list = new OrderCommentList();
    list.setRfqId(offerId);
    list.populate();

  // The cast expects an OrderCommentData array. A null result would throw NullPointerException at
  // commentsArray.length, which the catch below handles.
  OrderCommentData[] commentsArray = (OrderCommentData[])list.getComments();

  // Writes five blocks per record, so two records produce ten. With no records, none of blocks 32
  // to 36 appear.
  for (int i = 0; i < commentsArray.length; i++) {
    data = commentsArray[i];
out.print(htmlData[32]);
     // The id and the two flags are printed raw. Only the comment text is escaped.
     out.print(data.getTcId());
out.print(htmlData[33]);
       out.print(data.getMandatoryFlag());
out.print(htmlData[34]);
       out.print(data.getChangeableFlag());
out.print(htmlData[35]);
       // Applies the same two escaping steps as encodeParameter, but calls them directly without
       // its null check.
       out.print( UIUtil.toJavaScript(UIUtil.toHTML(data.getComment()) ));
out.print(htmlData[36]);
  }
out.print(htmlData[37]);
          out.print(encodeParameter(offerId));
out.print(htmlData[38]);
         out.print(encodeParameter(orderBy));
out.print(htmlData[39]);
        // A missing or non-numeric startindex or listsize throws NumberFormatException, which the
        // catch below handles. nextStartIndex is the start of the next page: startindex 0 and listsize 15 give
        // 15.
        int startIdx  = Integer.parseInt(helperPC.getParameter("startindex"));
       int listSize     = Integer.parseInt(helperPC.getParameter("listsize"));
       // If the sum exceeds Integer.MAX_VALUE it wraps to a negative value; for example,
       // 2147483647 and 1 give -2147483648.
       int nextStartIndex        = startIdx + listSize;
out.print(htmlData[40]);
          out.print(listSize);
out.print(htmlData[41]);
          out.print(startIdx);
out.print(htmlData[42]);
          out.print(nextStartIndex);
out.print(htmlData[43]);
		// An unescaped label, printed just before the list table is opened.
		out.print(resLabel.get("instructTermCond"));
out.print(htmlData[44]);
out.print(htmlData[45]);
      // Opens the table that endDlistTable closes below. The headings and yes/no labels written
      // between these calls belong to it.
      out.print(comm.startDlistTable((String)resLabel.get("rfqterms")));
out.print(htmlData[46]);
      out.print(comm.startDlistRowHeading());
out.print(htmlData[47]);
      out.print(comm.addDlistCheckHeading());
out.print(htmlData[48]);
      out.print(resLabel.get("termsandconditions"));
out.print(htmlData[49]);
      out.print(resLabel.get("termsandconditions"));
out.print(htmlData[50]);
      out.print(resLabel.get("attributerequiredinresponse"));
out.print(htmlData[51]);
      out.print(resLabel.get("attributecanbechanged"));
out.print(htmlData[52]);
       // The mandatory code is followed by two yes/no pairs, and the changeable code further down
       // is followed by two more.
       out.print( UTFConstants.EC_UTF_MANDATORY.toString() );
out.print(htmlData[53]);
       out.print(resLabel.get("yes"));
out.print(htmlData[54]);
       out.print(resLabel.get("no"));
out.print(htmlData[55]);
       out.print(resLabel.get("yes"));
out.print(htmlData[56]);
       out.print(resLabel.get("no"));
out.print(htmlData[57]);
       out.print( UTFConstants.EC_UTF_CHANGEABLE.toString() );
out.print(htmlData[58]);
       out.print(resLabel.get("yes"));
out.print(htmlData[59]);
       out.print(resLabel.get("no"));
out.print(htmlData[60]);
       out.print(resLabel.get("yes"));
out.print(htmlData[61]);
       out.print(resLabel.get("no"));
out.print(htmlData[62]);
      out.print(comm.endDlistTable());
out.print(htmlData[63]);
       out.print(UIUtil.toJavaScript((String) resLabel.get("msgnotermscond") ));

out.print(htmlData[64]);


}  catch (Exception e) {
  // Drops the unsent buffered output before error handling. Content that auto-flush has already
  // sent stays sent.
  if (out != null && out.getBufferSize() != 0) {
    out.clearBuffer();
  }
  // With no page context, the exception is wrapped and thrown. Otherwise handlePageException takes
  // it, and the return stops further output.
  if (pageContext == null) {
    throw new ServletException(e);
  }
  pageContext.handlePageException(e);
  return;
}
catch (Throwable e) {
  if (out != null && out.getBufferSize() != 0) {
    out.clearBuffer();
  }
       // When there is no page context, the original Throwable becomes the cause. When there is
       // one, only its message reaches handlePageException.
       if (pageContext == null) {
         throw new ServletException(e);
       }
       pageContext.handlePageException(new Exception(e.getMessage()));
      return;
}
finally {
     // Runs on every path. The page context is released only if the factory was obtained.
     if (out != null) {
       out.flush();
     }
     if (_jspxFactory != null) {
       _jspxFactory.releasePageContext(pageContext);
     }
}
}
/**
 * A value of true in any letter case sets throwException to false. Any other value, or no value,
 * leaves it true.
 */
private void setBooleanIgnoreException() {
	if(checkedIgnoreException)	return;

	checkedIgnoreException = true;
	String str_ignoreException = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if(str_ignoreException != null && str_ignoreException.toLowerCase().equals("true")) 	throwException = false;
}
/**
 * HTML-escapes the value, then JavaScript-escapes the result. A null value returns null.
 */
private static String encodeParameter(String value) {
	if (value == null) return null;
	return UIUtil.toJavaScript(UIUtil.toHTML(value));
}
}
