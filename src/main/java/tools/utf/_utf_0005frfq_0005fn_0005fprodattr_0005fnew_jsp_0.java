/*
 * Renders the form page where a user defines a new product attribute for a request-for-quote
 * product. It loads its static text chunks once from a serialized resource and writes them in
 * order, mixed with values computed for each request. The command context gives the locale that
 * selects the NLS table. The escaped productid and catenttype parameters and the mandatory and
 * changeable constants are written into the page. A hint about value delimiters is built by
 * putting the configured delimiter into a message template. Any exception clears the buffered
 * output and goes to the page context, or becomes a ServletException when there is none.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.utils.UTFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005frfq_0005fn_0005fprodattr_0005fnew_jsp_0 extends HttpJspBase {

    /**
     * Text chunks of the form, shared by all instances and filled by _jspx_init before the first
     * write.
     */
    static char[][]_jspx_html_data = null;
    static final String fHeader = "";

    /**
     * Becomes true only after a successful load, so a failed load is retried on the next request.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

/**
 * Deserializes the chunk array from the classpath resource named after this class; any failure, a
 * missing resource included, becomes a JasperException without the cause, and the stream is always
 * closed.
 */
public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int arraysize = 0;
    try {
        InputStream is = getClass().getClassLoader()
                .getResourceAsStream("tools/utf/_utf_0005frfq_0005fn_0005fprodattr_0005fnew_jsp_0.dat");

        in = new ObjectInputStream(is);
        _jspx_html_data = (char[][])in.readObject();
    } catch (Exception ex) {
        throw new JasperException("Unable to open data file");
    } finally {
        if (in != null) {
            try { in.close(); } catch (IOException ex) { }
        }
    }
}
public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException{

    JspFactory factory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    setBooleanIgnoreException();

    try {
        
        if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
        }
        factory = JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        pageContext = factory.getPageContext(this, request, response,
                    "", false, 8192, true);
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

        // for supporting UTF-8
        response.setContentType("text/html;charset=UTF-8");
        out.write(_jspx_html_data[12]);

        response.setHeader("Pragma", "No-cache");
        out.write(_jspx_html_data[13]);

        response.setDateHeader("Expires", 0);
        out.write(_jspx_html_data[14]);

        response.setHeader("Cache-Control", "no-cache");
        out.write(_jspx_html_data[15]);



//
//	newProdattribute.jsp
//
//	This page provides the accepts the input for letting the user define an attribute
//  that is not defined in tools --> attribute dictionary.
//
//

out.write(_jspx_html_data[16]);
out.write(_jspx_html_data[17]);



//default values to be used if we do not have info from context
Integer defaultLanguageId = new Integer(-1);
String defaultLocaleString = "en_US";

String langId = defaultLanguageId.toString();
String jLocale = defaultLocaleString;

java.util.Locale jLoc    = null;

// obtain required attributes from the command context
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
if( cmdContext != null ) {
    jLoc = cmdContext.getLocale();
    jLocale = jLoc.toString();
    langId = cmdContext.getLanguageId().toString();
}
//use the default if we cannot find one
if (jLoc == null) jLoc = new java.util.Locale("en","US");



// Missing keys in this table print as "null" wherever they are printed directly.
Hashtable languageInstructionNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS",jLoc);

//Get the request properties
JSPHelper jspHelper = new JSPHelper(request);

// Each of these is printed through encodeParameter, which turns a missing parameter into the text
// "null".
String productId = jspHelper.getParameter("productid");
String catalogEntryType = jspHelper.getParameter("catenttype");
String errorCode = jspHelper.getParameter("errorCode");

Object msgInfo           = languageInstructionNLS.get("msgDelimiterInformation");
// The template must contain {0}: indexOf finds its start and +3 skips its three characters, so
// only the first {0} is replaced. For example, "Separate values with {0}." and delimiter ";" give
// "Separate values with ;.". Without {0}, substring(0,-1) throws and the outer catch handles it.
String infoMsgTxt = msgInfo.toString();
// substitute the value delimiter for the {0} placeholder
String dpMsg = infoMsgTxt.substring(0,infoMsgTxt.indexOf("{0}"))+
                            languageInstructionNLS.get("valuedelim").toString() + 
                            infoMsgTxt.substring(infoMsgTxt.indexOf("{0}")+3);

out.write(_jspx_html_data[18]);
 out.print( UIUtil.getCSSFile(jLoc) );
out.write(_jspx_html_data[19]);
 // Escaped for JavaScript because these messages are placed inside script strings.
 out.print( UIUtil.toJavaScript((String)languageInstructionNLS.get("msgDuplicateSpecification"))); 
out.write(_jspx_html_data[20]);
 out.print( UIUtil.toJavaScript((String)languageInstructionNLS.get("msgDuplicateStandardSpecification"))); 
out.write(_jspx_html_data[21]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[22]);
// The literal type name DATETIME is written here and again further down.
out.print("DATETIME");
out.write(_jspx_html_data[23]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[24]);
    out.print(encodeParameter(productId));
out.write(_jspx_html_data[25]);
    // The current time in milliseconds, so each rendering of the form carries a different number.
    out.print(System.currentTimeMillis());
out.write(_jspx_html_data[26]);
    out.print(encodeParameter(catalogEntryType));
out.write(_jspx_html_data[27]);
// Writes the mandatory, optional, changeable and non-changeable constants into the page in that
// order.
out.print(UTFConstants.EC_UTF_MANDATORY.toString());
out.write(_jspx_html_data[28]);
out.print(UTFConstants.EC_UTF_OPTIONAL.toString());
out.write(_jspx_html_data[29]);
out.print(UTFConstants.EC_UTF_CHANGEABLE.toString());
out.write(_jspx_html_data[30]);
out.print(UTFConstants.EC_UTF_NON_CHANGEABLE.toString());
out.write(_jspx_html_data[31]);
out.print("DATETIME");
out.write(_jspx_html_data[32]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[33]);
out.print(languageInstructionNLS.get("newproductspecification"));
out.write(_jspx_html_data[34]);
out.print(languageInstructionNLS.get("instructProdSpecNew"));
out.write(_jspx_html_data[35]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[36]);
out.print(encodeParameter(catalogEntryType));
out.write(_jspx_html_data[37]);
out.print( UIUtil.toJavaScript((String)languageInstructionNLS.get("productname")));
out.write(_jspx_html_data[38]);
out.print(languageInstructionNLS.get("value"));
out.write(_jspx_html_data[39]);
out.print(languageInstructionNLS.get("required"));
out.write(_jspx_html_data[40]);
out.print(languageInstructionNLS.get("specification"));
out.write(_jspx_html_data[41]);
out.print(languageInstructionNLS.get("rfqoperator"));
out.write(_jspx_html_data[42]);
out.print(languageInstructionNLS.get("value"));
out.write(_jspx_html_data[43]);
out.print(languageInstructionNLS.get("required"));
out.write(_jspx_html_data[44]);
out.print(languageInstructionNLS.get("year"));
out.write(_jspx_html_data[45]);
out.print(languageInstructionNLS.get("month"));
out.write(_jspx_html_data[46]);
out.print(languageInstructionNLS.get("day"));
out.write(_jspx_html_data[47]);
out.write(_jspx_html_data[48]);
out.print(languageInstructionNLS.get("rfqunits"));
out.write(_jspx_html_data[49]); out.print( UIUtil.toJavaScript((String)languageInstructionNLS.get("calendarTool"))); 
out.write(_jspx_html_data[50]);
out.print(languageInstructionNLS.get("attributerequiredinresponse"));
out.write(_jspx_html_data[51]);
out.print(languageInstructionNLS.get("attributecanbechanged"));
out.write(_jspx_html_data[52]);
// Printed as built, with no escaping, unlike the request parameters.
out.print(dpMsg);
out.write(_jspx_html_data[53]);
  
    } catch (Exception _ex) {
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        // Discards the partial form before handing the exception on, or wraps it for the container
        // when no page context exists.
        if (pageContext != null) pageContext.handlePageException(_ex);
        else throw new ServletException(_ex);
    } catch (Throwable _ex) {
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        // Passes only the message to the page context; with no page context, the Throwable is kept
        // as the cause of the ServletException.
        if (pageContext != null) pageContext.handlePageException(new Exception( _ex.getMessage() ));
        else throw new ServletException(_ex.getMessage(), _ex);
    } finally {
        // Always runs: flushes whatever is still buffered and returns the page context to the
        // factory.
        if (out != null) out.flush();
        if (factory != null) factory.releasePageContext(pageContext);
    }
}

/**
 * Reads the init parameter at most once per class; any letter case of "true" sets throwException
 * to false.
 */
private void setBooleanIgnoreException() {
if (checkedAttributeIgnoreException == true) return;
checkedAttributeIgnoreException = true;
String ignoreStr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
if (ignoreStr != null && ignoreStr.toLowerCase().equals("true")) throwException = false;
}

/**
 * A null value becomes the text "null"; any other value is HTML-escaped and then
 * JavaScript-escaped.
 */
private static String encodeParameter(String value) {
    if (value == null) return String.valueOf(value);
    return UIUtil.toJavaScript(UIUtil.toHTML(value));
}
}
