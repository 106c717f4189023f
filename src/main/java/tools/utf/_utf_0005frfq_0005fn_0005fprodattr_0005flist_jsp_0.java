/*
 * Renders the product attribute list page for a request-for-quote product. It loads its static
 * page text once from a serialized resource, then writes those text chunks in order, mixed with
 * values computed for each request. The command context gives the locale and language, which
 * select the NLS message table and the operator descriptions. The operator catalog and the
 * attribute dictionary are written into the page as script data, and listErrorCode records an
 * empty result or a data failure. The startindex and listsize parameters fill the paging values of
 * the list table. Any exception clears the buffered output and is passed to the page context's
 * error handling.
 */
package tools.utf;

import com.ibm.commerce.catalog.beans.OperatorDataBean;
import com.ibm.commerce.catalog.beans.OperatorDescriptionDataBean;
import com.ibm.commerce.catalog.objects.OperatorAccessBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.objects.PAttributeAccessBean;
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

public class _utf_0005frfq_0005fn_0005fprodattr_0005flist_jsp_0 extends HttpJspBase {

    /**
     * Text chunks of the page, indexed in the order _jspService writes them; null until _jspx_init
     * reads them, and shared by every instance of the class.
     */
    static char[][]_jspx_html_data = null;
    static final String fHeader = "";

    /**
     * Set only after _jspx_init returns, so a failed load leaves it false and the next request
     * tries again; being volatile, a thread that reads true also sees the loaded array.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Together with throwException, this is set at most once per class by
     * setBooleanIgnoreException.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

/**
 * Reads the chunk array by Java deserialization from a classpath resource named after this class.
 * Any failure, including a missing resource (a null stream makes the ObjectInputStream constructor
 * throw), becomes a JasperException with a fixed message and without the cause; the finally block
 * closes the stream and ignores close errors.
 */
public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int arraysize = 0;
    try {
        InputStream is = getClass().getClassLoader()
                .getResourceAsStream("tools/utf/_utf_0005frfq_0005fn_0005fprodattr_0005flist_jsp_0.dat");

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
/**
 * Every chunk index written here must exist in the loaded array, and the write order fixes where
 * each printed value lands in the page text.
 */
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
        // No error page URL and no session, with an 8192-character buffer and autoflush; while
        // output is still buffered the response is uncommitted, so the content type and header
        // calls below can still take effect.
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
        out.write(_jspx_html_data[12]);
        out.write(_jspx_html_data[13]);
        out.write(_jspx_html_data[14]);
        out.write(_jspx_html_data[15]);
        out.write(_jspx_html_data[16]);

        // for supporting UTF-8
        response.setContentType("text/html;charset=UTF-8");
        // The UTF-8 content type replaces the Cp1252 one only if the response has not been
        // committed yet, so the chunks written before it must still fit in the buffer.
        out.write(_jspx_html_data[17]);

        response.setHeader("Pragma", "No-cache");
        out.write(_jspx_html_data[18]);

        response.setDateHeader("Expires", 0);
        out.write(_jspx_html_data[19]);

        response.setHeader("Cache-Control", "no-cache");
        out.write(_jspx_html_data[20]);



//
//	listProdattributes.jsp
//
//	The list of product attributes associated with the product.
//	The attribute fielded include the following:-
//		- attribute checkbox
//      - name
//		- operator
//		- value
//		- units
//		- mandatory flag drop down
//		- changeable flag
//

out.write(_jspx_html_data[21]);
out.write(_jspx_html_data[22]);



//default values to be used if we do not have info from context
Integer languageId = new Integer(-1);

// Defaults used when the request carries no CommandContext attribute: langId "-1" and jLocale
// "en_US".
String defaultLocaleString = "en_US";

String langId = languageId.toString();
String jLocale = defaultLocaleString;

java.util.Locale jLoc    = null;

// obtain required attributes from the command context
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
if( cmdContext != null ) {
    jLoc = cmdContext.getLocale();
    jLocale = jLoc.toString();

    // languageId stays an Integer because the attribute loop below passes it to getDescription.
    languageId = cmdContext.getLanguageId();
    langId = languageId.toString();
}
//use the default if we cannot find one
if (jLoc == null) jLoc = new java.util.Locale("en","US");



// Every later get on this table that misses a key prints the text "null", because print of a null
// object writes that word.
Hashtable languageInstructionNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS",jLoc);

//Get the request properties
JSPHelper jspHelper = new JSPHelper(request);
// Raw parameters; each one is printed through encodeParameter, which turns a missing parameter
// into the text "null".
String productId = jspHelper.getParameter("productid");
String offeringId = jspHelper.getParameter("offerId");
String orderByString = jspHelper.getParameter("orderby");

out.write(_jspx_html_data[23]);
out.print( UIUtil.getCSSFile(jLoc) );
out.write(_jspx_html_data[24]);
out.print(languageInstructionNLS.get("rfqprodattrlist"));
out.write(_jspx_html_data[25]);
out.print(jLocale);
out.write(_jspx_html_data[26]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[27]);

    boolean haveOps = false;
    // Takes "N", "nooperatordata", "noattributedata", or an " Op - " or " Sp - " prefix followed
    // by an escaped exception text. The page script receives it several times near the end of the
    // page.
    String listErrorCode = "N";  // assume all is well from the start

    try{
        //retrieve all operators
        OperatorAccessBean operatorsBean = new OperatorDataBean();
        // A null enumeration skips the loop, leaving haveOps false and the code "nooperatordata".
        java.util.Enumeration operators = operatorsBean.findAll();
        while(operators != null && operators.hasMoreElements())  {
            haveOps = true;
            OperatorAccessBean opBean = (OperatorDataBean)operators.nextElement();
            String operator = opBean.getOperatorId();
            // retrieve the description keyed by operator and language
            OperatorDescriptionAccessBean opDataBean = (OperatorDescriptionAccessBean)
                new OperatorDescriptionDataBean();
            opDataBean.setInitKey_operatorId(String.valueOf(operator));
            opDataBean.setInitKey_languageId(langId);
            // Loads the description row keyed by the operator id and langId; if loading throws,
            // the whole loop stops, later operators are not written, and the catch below records
            // the error.
            opDataBean.refreshCopyHelper();

            //pass the operator id and description to the Client Menu as an option item.
out.write(_jspx_html_data[28]);
out.print(operator);
out.write(_jspx_html_data[29]);
out.print(opBean.getOperator());
out.write(_jspx_html_data[30]);
// Escaped for JavaScript because the description sits inside script text.
out.print(UIUtil.toJavaScript(opDataBean.getDescription()));
out.write(_jspx_html_data[31]);

        }
        // display the error reason if required.
        if (!haveOps) {
            listErrorCode = "nooperatordata";
        }

    }catch(Exception e){
        // check if the error status is not already set. if it is set we do not
        // want to over write with this error
        if (listErrorCode.equals("N")) {
            // The exception text is escaped for JavaScript so it can sit inside a script string in
            // the page.
            listErrorCode = " Op - "+UIUtil.toJavaScript(e.toString());
        }
    }






out.write(_jspx_html_data[32]);


    // get all the attributes and pass on to the client menu.
    String name = "";
    String shortDescription = "";
    // True only once a non-FREEFORM attribute's description has loaded, so a dictionary holding
    // only FREEFORM attributes, or one where every description fails, ends as "noattributedata".
    boolean haveAttribs = false;
    try{
        PAttributeAccessBean attributeBean = new PAttributeAccessBean();
        java.util.Enumeration enumeration = attributeBean.findAllAttributes();
        while(enumeration != null && enumeration.hasMoreElements()) {
            attributeBean = (PAttributeAccessBean)enumeration.nextElement();

            // Check if the attribute type is freeForm, and don't pass
            // this info since it is not needed here.
            String attr_type_id = attributeBean.getAttrTypeId();
            if (attr_type_id.equals("FREEFORM"))
               continue;

            // get short description of the attribute
            try {
                // A null result or a single space counts as no description and becomes "".
                shortDescription = UIUtil.toHTML(attributeBean.
                        getDescription(languageId).
                        getShortDesc());
                if (shortDescription == null ||
                                    shortDescription.equals(" ")) {
                    shortDescription = "";
                }
                haveAttribs = true;
            } catch (Exception exp) {
                // A failed description lookup does not stop the loop; the attribute is still
                // written with an empty description.
                shortDescription = "";   // short description is null
            }

            name = attributeBean.getName();

out.write(_jspx_html_data[33]);
// Name and description are HTML-escaped and then JavaScript-escaped, because they are inserted as
// script strings whose content is later shown as markup.
out.print( UIUtil.toJavaScript(shortDescription));
out.write(_jspx_html_data[34]);
out.print(attributeBean.getReferenceNumber());
out.write(_jspx_html_data[35]);
out.print(attr_type_id);
out.write(_jspx_html_data[36]);
out.print( UIUtil.toJavaScript(UIUtil.toHTML(name) ));
out.write(_jspx_html_data[37]);

        }

        if (!haveAttribs) {
            // This assignment does not check the current code, so it replaces "nooperatordata" or
            // an " Op - " code; with no operators and no attributes, the final code is
            // "noattributedata".
            listErrorCode = "noattributedata";
        }
    } catch(Exception e){
        // if the property retieval has an exception proceed further and
        // report the error to the user.
        if (listErrorCode.equals("N")) {
            // Only set while the code is still "N", so an operator error or "nooperatordata" found
            // earlier is kept.
            listErrorCode = " Sp - "+UIUtil.toJavaScript(e.toString());
        }
    }

out.write(_jspx_html_data[38]);
out.print(languageInstructionNLS.get("rfqprodattrlist"));
out.write(_jspx_html_data[39]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[40]);
out.print(languageInstructionNLS.get("newprodattr"));
out.write(_jspx_html_data[41]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[42]);
out.print(languageInstructionNLS.get("rfqchangeattrib"));
out.write(_jspx_html_data[43]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[44]);
out.print(encodeParameter(offeringId));
out.write(_jspx_html_data[45]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[46]);
out.print(languageInstructionNLS.get("msgOperatorsNotDefined"));
out.write(_jspx_html_data[47]);
out.print(languageInstructionNLS.get("msgDataAccessError"));
out.write(_jspx_html_data[48]);
out.print(encodeParameter(orderByString));
out.write(_jspx_html_data[49]);

    //Get request parameters
    String startIndexString            = jspHelper.getParameter("startindex");
    String listSizeString              = jspHelper.getParameter("listsize");

    int startIndex                     = Integer.parseInt(startIndexString);
    // A missing or non-numeric startindex or listsize makes parseInt throw NumberFormatException,
    // which the outer catch sends to the page error handling.
    int listSize                       = Integer.parseInt(listSizeString);

    // One past the last row shown; for example, startindex 20 and listsize 10 give 30.
    int endIndex                       = startIndex + listSize;

out.write(_jspx_html_data[50]);
out.print(listSize);
out.write(_jspx_html_data[51]);
out.print(languageInstructionNLS.get("instructProdSpec"));
out.write(_jspx_html_data[52]);
out.print(encodeParameter(productId));
out.write(_jspx_html_data[53]);
out.print(UIUtil.toJavaScript((String)languageInstructionNLS.get("productname")));
out.write(_jspx_html_data[54]);
out.write(_jspx_html_data[55]);
// The comm helpers build the dynamic list table: its start, the heading row, the select-all
// checkbox heading, and later the table end.
out.print(comm.startDlistTable((String)languageInstructionNLS.get("rfqprodattrlist")));
out.write(_jspx_html_data[56]);
out.print(comm.startDlistRowHeading());
out.write(_jspx_html_data[57]);
// The script string runs when the heading checkbox is clicked and calls selectDeselectAll in the
// parent frame.
out.print(comm.addDlistCheckHeading(true,"parent.selectDeselectAll();userInitialButtons();"));
out.write(_jspx_html_data[58]);
out.print(languageInstructionNLS.get("rfqattribname"));
out.write(_jspx_html_data[59]);
out.print(languageInstructionNLS.get("rfqattribname"));
out.write(_jspx_html_data[60]);
out.print(languageInstructionNLS.get("rfqoperator"));
out.write(_jspx_html_data[61]);
out.print(languageInstructionNLS.get("value"));
out.write(_jspx_html_data[62]);
out.print(languageInstructionNLS.get("rfqunits"));
out.write(_jspx_html_data[63]);
out.print(languageInstructionNLS.get("mandatory"));
out.write(_jspx_html_data[64]);
out.print(languageInstructionNLS.get("mandatory"));
out.write(_jspx_html_data[65]);
out.print(languageInstructionNLS.get("rfqchangeable"));
out.write(_jspx_html_data[66]);
out.print(languageInstructionNLS.get("rfqchangeable"));
out.write(_jspx_html_data[67]);
out.print(languageInstructionNLS.get("userdefined"));
out.write(_jspx_html_data[68]);
out.print(startIndex);
out.write(_jspx_html_data[69]);
out.print(endIndex);
out.write(_jspx_html_data[70]);
out.print(listSize);
out.write(_jspx_html_data[71]);
// Each UTF constant is paired with the yes or no label after it, giving the value and text of the
// mandatory and changeable choices.
out.print(UTFConstants.EC_UTF_OPTIONAL.toString());
out.write(_jspx_html_data[72]);
out.print(languageInstructionNLS.get("no"));
out.write(_jspx_html_data[73]);
out.print(UTFConstants.EC_UTF_MANDATORY.toString());
out.write(_jspx_html_data[74]);
out.print(languageInstructionNLS.get("yes"));
out.write(_jspx_html_data[75]);
out.print(UTFConstants.EC_UTF_NON_CHANGEABLE.toString());
out.write(_jspx_html_data[76]);
out.print(languageInstructionNLS.get("no"));
out.write(_jspx_html_data[77]);
out.print(UTFConstants.EC_UTF_CHANGEABLE.toString());
out.write(_jspx_html_data[78]);
out.print(languageInstructionNLS.get("yes"));
out.write(_jspx_html_data[79]);
out.print(languageInstructionNLS.get("yes"));
out.write(_jspx_html_data[80]);
out.print(languageInstructionNLS.get("no"));
out.write(_jspx_html_data[81]);
out.print(comm.endDlistTable());
out.write(_jspx_html_data[82]);
out.print(listErrorCode);
out.write(_jspx_html_data[83]);
out.print(listErrorCode);
out.write(_jspx_html_data[84]);
out.print("ItemBean"); 
out.write(_jspx_html_data[85]);
out.print( UIUtil.toJavaScript((String)languageInstructionNLS.get("msgEmptyprodattrlist")));
out.write(_jspx_html_data[86]);
out.print( UIUtil.toJavaScript((String)languageInstructionNLS.get("msgnoprodattr")));
out.write(_jspx_html_data[87]);
out.print(listErrorCode);
out.write(_jspx_html_data[88]);
out.print(languageInstructionNLS.get("msgOperatorsNotDefined"));
out.write(_jspx_html_data[89]);
out.print(listErrorCode);
out.write(_jspx_html_data[90]);
out.print(languageInstructionNLS.get("msgPAttributesNotDefined"));
out.write(_jspx_html_data[91]);
out.print(languageInstructionNLS.get("msgDataAccessError"));
out.write(_jspx_html_data[92]);
out.print(listErrorCode);
out.write(_jspx_html_data[93]);
  
    } catch (Exception _ex) {
        // Discards the partly written page before error handling, so the user gets no mix of list
        // and error output.
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        // Without a page context there is no page error handling, so the error is wrapped for the
        // container instead.
        if (pageContext == null) throw new ServletException(_ex);
        pageContext.handlePageException(_ex);
    } catch (Throwable _ex) {
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        // Passes only the message on, so the original Throwable's type and stack trace are not
        // passed to the page error handling.
        pageContext.handlePageException(new Exception( _ex.getMessage() ));
    } finally {
        // Runs on success and failure alike; it sends any buffered output and returns the page
        // context to the factory.
        if (out != null) out.flush();
        if (factory != null) factory.releasePageContext(pageContext);
    }
}

/**
 * Reads the init parameter at most once per class, because the flag is set before the read; any
 * letter case of "true" sets throwException to false.
 */
private void setBooleanIgnoreException() {
if (checkedAttributeIgnoreException == true) return;
checkedAttributeIgnoreException = true;
String ignoreStr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
if (ignoreStr != null && ignoreStr.toLowerCase().equals("true")) throwException = false;
}

/**
 * A null value becomes the four-letter text "null"; any other value is HTML-escaped and then
 * JavaScript-escaped before it goes into the page.
 */
private static String encodeParameter(String value) {
    if (value == null) return String.valueOf(value);
    return UIUtil.toJavaScript(UIUtil.toHTML(value));
}
}
