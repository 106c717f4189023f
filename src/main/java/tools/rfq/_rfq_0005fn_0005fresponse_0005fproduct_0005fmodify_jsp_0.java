/*
 * Renders an HTML page for editing one attribute response by printing fixed text chunks 0 to 104,
 * loaded once from a serialized resource, in order. Localized strings, literal names and the
 * request's language id appear between the chunks. It also prints the output of
 * CurrencyFormatGenerator.getJSObjects and builds two option lists from the database. The first
 * list holds every operator with its description in the request language. The second holds every
 * quantity unit, labelled with its localized description or else its id. Setup and error handling
 * follow the same order as the comments dialog: read the exception setting, load the chunks
 * lazily, get a buffered PageContext, and print ECException messages inline.
 */
package tools.rfq;

import com.ibm.commerce.catalog.objects.OperatorAccessBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitAccessBean;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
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

public class _rfq_0005fn_0005fresponse_0005fproduct_0005fmodify_jsp_0 extends HttpJspBase {

    /**
     * Static text chunks shared by all instances, indexed by position; null until _jspx_init loads
     * them.
     */
    static char[][] _jspx_html_data = null;

    static final String fHeader = "";

    /**
     * Becomes true only after a successful load, so a failure is retried on the next request.
     */
    private static boolean _jspx_inited = false;

    private static boolean checkedAttributeIgnoreException = false;

    /**
     * Cleared by setBooleanIgnoreException when the init parameter says "true".
     */
    private static boolean throwException = true;
    /**
     * Any failure, including a missing resource, which gives a null stream, or an object that is
     * not a char[][], becomes a JasperException without its cause.
     */
    public final void _jspx_init() throws JasperException {
        /* load the static HTML chunks of the page from its data file */ 
        ObjectInputStream in = null;
        int idx = 0;

        try {
            InputStream is = getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fn_0005fresponse_0005fproduct_0005fmodify_jsp_0.dat");
            in = new ObjectInputStream(is);

            Object obj = in.readObject();
            _jspx_html_data = (char[][]) obj;
        }
        catch (Exception e) {
            throw new JasperException("Unable to open data file");
        }
        finally 
        {
            // The IOException from close is ignored so that it cannot mask the load outcome.
            if (in != null) try {in.close();} catch (IOException ioe) {}
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory __jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        setBooleanIgnoreException();

        try {
            // Lazy first-request load; the flag is set only if _jspx_init did not throw.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            __jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType( "text/html;charset=Cp1252");
            // Arguments: no error page URL, no session, 8192-byte buffer, autoflush enabled.
            pageContext = __jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;
   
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

out.print(_jspx_html_data[12]);

    // Replaces the Cp1252 type set earlier; this still works only because the buffered output has
    // not committed the response yet.
    response.setContentType("text/html;charset=UTF-8");

out.print(_jspx_html_data[13]);

  // State-less hint for HTTP 1.0
    response.setHeader("Pragma", "No-cache");

out.print(_jspx_html_data[14]);

    response.setDateHeader("Expires", 0);

out.print(_jspx_html_data[15]);

  // State-less hint for HTTP 1.1
    response.setHeader("Cache-Control", "no-cache");

out.print(_jspx_html_data[16]);
out.print(_jspx_html_data[17]);
out.print(_jspx_html_data[18]);
out.print(_jspx_html_data[19]);
out.print(_jspx_html_data[20]);
out.print(_jspx_html_data[21]);
// Printed as returned, between chunks 21 and 22; the call takes no locale.
out.print( CurrencyFormatGenerator.getJSObjects() );
out.print(_jspx_html_data[22]);
out.print(_jspx_html_data[23]);

try
{
	/* Declare and initialize the variables required for NLS */
	CommandContext vComCtx = (CommandContext)request.getAttribute("CommandContext");
	Locale locale = null;
	// The language id drives both database lookups below, as well as the value printed into the
	// page.
	Integer languageId = null;
	if (vComCtx != null)
	{	locale = vComCtx.getLocale();
		languageId = vComCtx.getLanguageId();
	}
	if (locale == null)
	{	/* Set the default Locale to English */
		locale = new Locale("en", "US");
	}
	// When there is no CommandContext, or it gives no language, -1 is used, so a request without a
	// context gets locale en_US and language -1.
	if (languageId == null)
	{
		languageId = new Integer("-1");
	}	
	// A missing key prints as "null", but a null table makes the first get throw into the outer
	// handler.
	Hashtable nlsRB = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);
	
out.print(_jspx_html_data[24]);
out.print(UIUtil.getCSSFile(locale));
out.print(_jspx_html_data[25]);
out.print( nlsRB.get("msgEmptyResponseValue")  );
out.print(_jspx_html_data[26]);
out.print( "changeflag");
out.print(_jspx_html_data[27]);
out.print( "changed");
out.print(_jspx_html_data[28]);
out.print( "type");
out.print(_jspx_html_data[29]);
out.print( "DATETIME");
out.print(_jspx_html_data[30]);
out.print( "value");
out.print(_jspx_html_data[31]);
out.print( "value");
out.print(_jspx_html_data[32]);
out.print( "operator_desc");
out.print(_jspx_html_data[33]);
out.print( "operator");
out.print(_jspx_html_data[34]);
out.print( "unitDesc");
out.print(_jspx_html_data[35]);
out.print( "unit");
out.print(_jspx_html_data[36]);
out.print( "type");
out.print(_jspx_html_data[37]);
out.print( "DATETIME");
out.print(_jspx_html_data[38]);
out.print( nlsRB.get("msgInvalidDate") );
out.print(_jspx_html_data[39]);
out.print( "mandatory");
out.print(_jspx_html_data[40]);
out.print( "type");
out.print(_jspx_html_data[41]);
out.print( "STRING");
out.print(_jspx_html_data[42]);
// The language id goes into the page text three times, at this line, 416 and 426.
out.print( languageId);
out.print(_jspx_html_data[43]);
out.print( nlsRB.get("msgInvalidNumber") );
out.print(_jspx_html_data[44]);
out.print( "type");
out.print(_jspx_html_data[45]);
out.print( "STRING");
out.print(_jspx_html_data[46]);
out.print( languageId);
out.print(_jspx_html_data[47]);
out.print( nlsRB.get("msgInvalidNumber") );
out.print(_jspx_html_data[48]);
out.print( nlsRB.get("msgInvalidSize254") );
out.print(_jspx_html_data[49]);
out.print( "DATETIME");
out.print(_jspx_html_data[50]);
out.print( "STRING");
out.print(_jspx_html_data[51]);
out.print( languageId);
out.print(_jspx_html_data[52]);
out.print( "type");
out.print(_jspx_html_data[53]);
out.print( "DATETIME");
out.print(_jspx_html_data[54]);
out.print( "type");
out.print(_jspx_html_data[55]);
out.print( "DATETIME");
out.print(_jspx_html_data[56]);
out.print( nlsRB.get("rfq_bct_ProductAtt") );
out.print(_jspx_html_data[57]);
out.print( nlsRB.get("rfqattribname") );
out.print(_jspx_html_data[58]);
out.print( "name");
out.print(_jspx_html_data[59]);
out.print( nlsRB.get("rfqoperator") );
out.print(_jspx_html_data[60]);
out.print( "req_operator_dsc");
out.print(_jspx_html_data[61]);
out.print( nlsRB.get("value") );
out.print(_jspx_html_data[62]);
out.print( "req_value");
out.print(_jspx_html_data[63]);
out.print( "type");
out.print(_jspx_html_data[64]);
out.print( nlsRB.get("rfqunits") );
out.print(_jspx_html_data[65]);
out.print( "req_unit");
out.print(_jspx_html_data[66]);
out.print( nlsRB.get("resresponsevalue") );
out.print(_jspx_html_data[67]);
out.print( nlsRB.get("rfqoperator") );
out.print(_jspx_html_data[68]);
out.print( nlsRB.get("value") );
out.print(_jspx_html_data[69]);
out.print( nlsRB.get("required") );
out.print(_jspx_html_data[70]);
out.print( nlsRB.get("rfqunits") );
out.print(_jspx_html_data[71]);
// The inner catch handles only ECException, so exceptions from the bean calls in this loop reach
// the outer handler and the rest of the page is discarded.
OperatorAccessBean vOperatorAB = new OperatorAccessBean();
OperatorDescriptionAccessBean vOperatorDescAB = null;
Enumeration vOperatorEnum = vOperatorAB.findAll();
while (vOperatorEnum.hasMoreElements())
{
vOperatorAB = (OperatorAccessBean) (vOperatorEnum.nextElement());
vOperatorDescAB = new OperatorDescriptionAccessBean();
// The description key pairs the language id, as a string, with the current operator's id.
vOperatorDescAB.setInitKey_languageId( languageId.toString() );
vOperatorDescAB.setInitKey_operatorId( vOperatorAB.getOperatorId() );
// Loads the stored description row into the bean before getDescription reads it.
vOperatorDescAB.refreshCopyHelper();

// For each operator, the id is printed three times and the description twice, between chunks 72
// and 78.
out.print(_jspx_html_data[72]);
out.print( "operator");
out.print(_jspx_html_data[73]);
out.print( vOperatorAB.getOperatorId() );
out.print(_jspx_html_data[74]);
out.print( vOperatorAB.getOperatorId() );
out.print(_jspx_html_data[75]);
out.print( vOperatorDescAB.getDescription() );
out.print(_jspx_html_data[76]);
out.print( vOperatorAB.getOperatorId() );
out.print(_jspx_html_data[77]);
out.print( vOperatorDescAB.getDescription() );
out.print(_jspx_html_data[78]);
}

out.print(_jspx_html_data[79]);
out.print( "type");
out.print(_jspx_html_data[80]);
out.print( "DATETIME");
out.print(_jspx_html_data[81]);
out.print( nlsRB.get("year") );
out.print(_jspx_html_data[82]);
out.print( nlsRB.get("month") );
out.print(_jspx_html_data[83]);
out.print( nlsRB.get("day") );
out.print(_jspx_html_data[84]);
out.print( nlsRB.get("calendarTool") );
out.print(_jspx_html_data[85]);
out.print( nlsRB.get("none") );
out.print(_jspx_html_data[86]);
QuantityUnitAccessBean  vQuantityUnitAB = new QuantityUnitAccessBean();
QuantityUnitDescriptionAccessBean  vQuantityUnitDescAB = new QuantityUnitDescriptionAccessBean();
// Maps each quantity unit id to its description in the request language, so the loop below needs
// no lookup per unit.
Hashtable vQuantityUnitDescHash = new Hashtable();
// Collects descriptions for the request language only; with language -1, only rows stored under -1
// are found.
Enumeration vqEnum = vQuantityUnitDescAB.findByLanguage( languageId );
while (vqEnum.hasMoreElements())
{
       vQuantityUnitDescAB = (QuantityUnitDescriptionAccessBean)vqEnum.nextElement();
       // Hashtable rejects null keys and values, so a null id or description throws here. A
       // duplicate id keeps the last description read.
       vQuantityUnitDescHash.put( vQuantityUnitDescAB.getQuantityUnitId() , vQuantityUnitDescAB.getDescription() );
}
// Lists every unit, including those with no description in this language.
Enumeration vQuaUnitEnum = vQuantityUnitAB.findAll();
while (vQuaUnitEnum.hasMoreElements())
{
        vQuantityUnitAB = (QuantityUnitAccessBean)vQuaUnitEnum.nextElement();
        String vQuantityUnitID = vQuantityUnitAB.getQuantityUnitId();
        String vQuantityUnitName = (String) vQuantityUnitDescHash.get( vQuantityUnitID );
        // A unit with no description in the map is shown by its id, so its id appears as both the
        // option value and the label.
        if ( vQuantityUnitName == null )
        {
              vQuantityUnitName = vQuantityUnitID;
        }

out.print(_jspx_html_data[87]);
out.print( "unit");
out.print(_jspx_html_data[88]);
out.print( vQuantityUnitID );
out.print(_jspx_html_data[89]);
out.print( vQuantityUnitID );
out.print(_jspx_html_data[90]);
out.print( vQuantityUnitName );
out.print(_jspx_html_data[91]);
out.print( vQuantityUnitID );
out.print(_jspx_html_data[92]);
out.print( vQuantityUnitName );
out.print(_jspx_html_data[93]);
}

out.print(_jspx_html_data[94]);
// Substitutes the localized delimiter for the first "{0}" in the template. For the template "Use
// {0} between values" and the delimiter ",", index1 is 4. textBefore is then "Use ", and
// textAfter, which starts 3 characters later to skip "{0}", is " between values". The result is
// "Use , between values". A template without "{0}" gives an index of -1, and substring then throws
// into the outer handler.
String multiValueInstruction = nlsRB.get("msgDelimiterInformation").toString();
                       int index1 = multiValueInstruction.indexOf("{0}");
                       String textBefore = multiValueInstruction.substring(0,index1);
                       String textAfter = multiValueInstruction.substring(index1+3);
                       // A missing "valuedelim" key makes toString throw NullPointerException,
                       // which goes to the outer catch rather than the ECException catch.
                       String comma = nlsRB.get("valuedelim").toString();
                       multiValueInstruction = textBefore.concat(comma).concat(textAfter);

out.print(_jspx_html_data[95]);
out.print( multiValueInstruction );
out.print(_jspx_html_data[96]);
out.print( nlsRB.get("instruction_Specresponse_modify") );
out.print(_jspx_html_data[97]);
out.print( "value");
out.print(_jspx_html_data[98]);
out.print( "type");
out.print(_jspx_html_data[99]);
out.print( "type");
out.print(_jspx_html_data[100]);
out.print( "DATETIME");
out.print(_jspx_html_data[101]);
}
catch (ECException ex)
{
	/* Trap and display the Exception message */
	out.print(_jspx_html_data[102]);
	// The ECException text is printed between chunks 102 and 103, and chunk 104 still closes the
	// page.
	out.print( ex.toString() );
	out.print(_jspx_html_data[103]);
}

out.print(_jspx_html_data[104]);

        } catch (Exception ex) {
            // Clears partial output, when the writer is buffered, before the error is handled.
            if (out != null) {
                  if( out.getBufferSize() != 0 )
                     out.clearBuffer();
            }
            // A null pageContext means setup failed before getPageContext, so the exception is
            // wrapped and thrown directly.
            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
        } catch (Throwable ex) {
            if (out != null) {
                  if( out.getBufferSize() != 0 )
                     out.clearBuffer();
            }
            if (pageContext == null) throw new ServletException(ex);
            // Wraps the Throwable in a new Exception that keeps only the message.
            pageContext.handlePageException(new Exception(ex.getMessage()));
        } finally {
            if(out  != null) {
                out.flush();
            }
            // Releases the page context on every path, including after an error.
            if (__jspxFactory != null) __jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Reads the init parameter once per class; only "true", in any case, clears throwException.
     */
    private void setBooleanIgnoreException(){
      if ( checkedAttributeIgnoreException ) return;
      checkedAttributeIgnoreException = true;
      String exProp = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if (exProp != null && exProp.toLowerCase().equals("true"))
        throwException = false;
      return;
    }
}
