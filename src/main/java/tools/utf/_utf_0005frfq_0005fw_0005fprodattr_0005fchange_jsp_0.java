/*
 * Renders an HTML page for changing a product attribute by printing fixed markup segments, in a
 * fixed order, with dynamic values between them. The segments are read once from a serialized
 * class-path resource into the shared static array, and `_jspService` loads them on the first
 * request through `_jspx_init`. The dynamic values are localized strings from a resource table,
 * escaped request parameters, data type names, operator constants, and the language id. After
 * these come option entries for every operator and for every quantity unit in the current
 * language. Any exception clears the unflushed output and goes to the page context's exception
 * handling.
 */
package tools.utf;

import com.ibm.commerce.catalog.beans.OperatorDataBean;
import com.ibm.commerce.catalog.beans.OperatorDescriptionDataBean;
import com.ibm.commerce.catalog.objects.OperatorAccessBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.utils.UTFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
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

public class _utf_0005frfq_0005fw_0005fprodattr_0005fchange_jsp_0 extends HttpJspBase {
	/**
	 * Markup segments indexed 0 to 109 in the order `_jspService` prints them; null until
	 * `_jspx_init` succeeds, and shared by every request to this class.
	 */
	static char[][] _jspx_html_data = null;

	static final java.lang.String	fHeader = "";
	/**
	 * Set only after `_jspx_init` returns; two concurrent first requests may both run the init,
	 * and the later assignment simply replaces the array.
	 */
	private static volatile boolean _jspx_inited = false;

  /**
   * Reads one object from the `.dat` resource and casts it to `char[][]`. A missing resource makes
   * `getResourceAsStream` return null, so the `ObjectInputStream` constructor throws. That
   * failure, like any read or cast failure, becomes a `JasperException` with a fixed message, and
   * the original exception is not attached.
   */
  public final void _jspx_init() throws JasperException {
	ObjectInputStream is = null;
	int fileId=0;
    try {
		InputStream jspStream = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fw_0005fprodattr_0005fchange_jsp_0.dat");
		is = new ObjectInputStream(jspStream);
		_jspx_html_data = (char[][])(is.readObject());
    }
    catch (Exception e) {
    	throw new JasperException("Unable to open data file");
    }
    finally {
    	// The stream is closed in `finally` even when reading failed; a close failure is ignored
    	// because the data has either been read already or the error is already being thrown.
    	if (is != null) {
    		try {
    			is.close();
    		}
    		catch (IOException e)
    		{}
    	}
    }
	}

  /**
   * Makes `setBooleanIgnoreException` consult the servlet configuration only once for the class.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Defaults to true and is switched to false only by the init parameter checked in
   * `setBooleanIgnoreException`.
   */
  private static boolean throwException = true;


  /**
   * Escapes characters that would break HTML markup or attribute values, plus backslash and CR/LF.
   * For example, a<b"c becomes a&lt;b&quot;c. Null is returned as null, which out.print writes as
   * "null".
   */
  private static String encodeMarkup(String value) {
    if (value == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        case '\\': buf.append("&#92;"); break;
        case '\n': buf.append("&#10;"); break;
        case '\r': buf.append("&#13;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }

  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String iep = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    // The comparison ignores case, so "TRUE" or "True" also clear `throwException`; any other
    // value, or a missing parameter, leaves it true.
    if (iep != null && iep.toLowerCase().equals("true")) {
      throwException = false;
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory factory = null;
        PageContext pageContext = null;
  		JspWriter out = null;
  		Object page = this;

		setBooleanIgnoreException();

        try {
          // Lazy one-time load of the markup; if `_jspx_init` throws, the flag stays false and the
          // next request tries again.
          if (!_jspx_inited) {
            _jspx_init();
    		_jspx_inited = true;
    	  }
          factory = JspFactory.getDefaultFactory();
          response.setContentType("text/html;charset=Cp1252");
          // Page context with no error page URL, no session, an 8192-character buffer and
          // auto-flush enabled.
          pageContext = factory.getPageContext(this, request, response,
          			"", false, 8192, true);
          pageContext.getServletContext();
          pageContext.getServletConfig();
          out = pageContext.getOut();

		out.print(_jspx_html_data[0]);
		out.print(_jspx_html_data[1]);
		out.print(_jspx_html_data[2]);
		out.print(_jspx_html_data[3]);
		out.print(_jspx_html_data[4]);
		out.print(_jspx_html_data[5]);
		out.print(_jspx_html_data[6]);
		out.print(_jspx_html_data[7]);
          // Replaces the earlier Cp1252 content type; a header change only affects a response that
          // is still uncommitted, which here depends on segments 0 to 7 not having overflowed the
          // 8192-character buffer.
          response.setContentType("text/html;charset=UTF-8");
		out.print(_jspx_html_data[8]);
  // prevent the HTTP response from being cached
		response.setHeader("Pragma", "No-cache");
		out.print(_jspx_html_data[9]);
		response.setDateHeader("Expires", 0L);
		out.print(_jspx_html_data[10]);
		response.setHeader("Cache-Control", "no-cache");
		out.print(_jspx_html_data[11]);
		out.print(_jspx_html_data[12]);
		out.print(_jspx_html_data[13]);
		out.print(_jspx_html_data[14]);
		out.print(_jspx_html_data[15]);
		out.print(_jspx_html_data[16]);
		out.print(_jspx_html_data[17]);
		out.print(_jspx_html_data[18]);
		out.print(_jspx_html_data[19]);
		out.print(_jspx_html_data[20]);
		out.print(_jspx_html_data[21]);
		out.print(_jspx_html_data[22]);
		out.print(_jspx_html_data[23]);
		out.print(_jspx_html_data[24]);
JSPHelper helper = new JSPHelper(request);
		out.print(_jspx_html_data[25]);

// get logon information
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
Locale	cLocale = null;
String languageId ="-1";

if (cmdContext!=null){
	cLocale = cmdContext.getLocale();
	languageId = cmdContext.getLanguageId().toString();
}

if (cLocale == null)
	cLocale = new Locale("en","US");

// Each later `resources.get` result is printed as is, so a key absent from the table shows up as
// "null" in the page.
Hashtable resources = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", cLocale);

// Parameters are escaped before being written into markup; a missing parameter stays null and is
// printed as "null".
String productId = encodeMarkup(helper.getParameter("productid"));
String attributeId = encodeMarkup(helper.getParameter("attributeid"));
String productName = encodeMarkup(helper.getParameter("prodname"));

		out.print(_jspx_html_data[26]);
        out.print(resources.get("changeprodattr"));
		out.print(_jspx_html_data[27]);
        out.print( UIUtil.getCSSFile(cLocale) );
		out.print(_jspx_html_data[28]);
        out.print(attributeId);
		out.print(_jspx_html_data[29]);
        out.print(productId);
		out.print(_jspx_html_data[30]);
        // Type names and operator constants are written between segments so the emitted page can
        // compare against the same values the server uses.
        out.print("DATETIME".toString());
		out.print(_jspx_html_data[31]);
        out.print("INTEGER".toString());
		out.print(_jspx_html_data[32]);
        out.print("FLOAT".toString());
		out.print(_jspx_html_data[33]);
        out.print(languageId);
		out.print(_jspx_html_data[34]);
        out.print("DATETIME".toString());
		out.print(_jspx_html_data[35]);
        out.print(resources.get("msgvaluereq"));
		out.print(_jspx_html_data[36]);
        out.print(UTFConstants.EC_OPERATOR_INCLUSIVE_RANGE.toString());
		out.print(_jspx_html_data[37]);
        out.print(UTFConstants.EC_OPERATOR_EXCLUSIVE_RANGE.toString());
		out.print(_jspx_html_data[38]);
        out.print(UTFConstants.EC_OPERATOR_ENUMERATION.toString());
		out.print(_jspx_html_data[39]);
        out.print("DATETIME".toString());
		out.print(_jspx_html_data[40]);
        out.print(resources.get("msgMultiValueNotAllowed"));
		out.print(_jspx_html_data[41]);
        out.print(resources.get("valuedelim"));
		out.print(_jspx_html_data[42]);
        out.print(UTFConstants.EC_OPERATOR_ENUMERATION.toString());
		out.print(_jspx_html_data[43]);
        out.print("INTEGER".toString());
		out.print(_jspx_html_data[44]);
        out.print("FLOAT".toString());
		out.print(_jspx_html_data[45]);
        out.print("STRING".toString());
		out.print(_jspx_html_data[46]);
        out.print(resources.get("msgInvalidSize254"));
		out.print(_jspx_html_data[47]);
        out.print(resources.get("msgRangeSyntax"));
		out.print(_jspx_html_data[48]);
        out.print("FLOAT".toString());
		out.print(_jspx_html_data[49]);
        out.print(resources.get("msgStartLTEnd"));
		out.print(_jspx_html_data[50]);
        out.print("INTEGER".toString());
		out.print(_jspx_html_data[51]);
        out.print("BIGINT".toString());
		out.print(_jspx_html_data[52]);
        out.print(resources.get("msgStartLTEnd"));
		out.print(_jspx_html_data[53]);
        out.print("STRING".toString());
		out.print(_jspx_html_data[54]);
        out.print(resources.get("msgInvalidSize254"));
		out.print(_jspx_html_data[55]);
        out.print("FLOAT".toString());
		out.print(_jspx_html_data[56]);
        out.print(languageId);
		out.print(_jspx_html_data[57]);
        out.print(resources.get("msgInvalidNumber"));
		out.print(_jspx_html_data[58]);
        out.print("INTEGER".toString());
		out.print(_jspx_html_data[59]);
        out.print(languageId);
		out.print(_jspx_html_data[60]);
        out.print(resources.get("msgInvalidInteger"));
		out.print(_jspx_html_data[61]);
        out.print("BIGINT".toString());
		out.print(_jspx_html_data[62]);
        out.print(languageId);
		out.print(_jspx_html_data[63]);
        out.print(resources.get("msgInvalidInteger"));
		out.print(_jspx_html_data[64]);
        out.print("STRING".toString());
		out.print(_jspx_html_data[65]);
        out.print(resources.get("msgInvalidSize254"));
		out.print(_jspx_html_data[66]);
        out.print("DATETIME".toString());
		out.print(_jspx_html_data[67]);
        out.print(resources.get("msgInvalidDate"));
		out.print(_jspx_html_data[68]);
        out.print(languageId);
		out.print(_jspx_html_data[69]);
        out.print(resources.get("msgInvalidInteger"));
		out.print(_jspx_html_data[70]);
        out.print(languageId);
		out.print(_jspx_html_data[71]);
        out.print(resources.get("msgInvalidNumber"));
		out.print(_jspx_html_data[72]);
        out.print(attributeId);
		out.print(_jspx_html_data[73]);
        out.print(productId);
		out.print(_jspx_html_data[74]);
        out.print("DATETIME".toString());
		out.print(_jspx_html_data[75]);
        out.print(productId);
		out.print(_jspx_html_data[76]);
        out.print(resources.get("changeprodattr"));
		out.print(_jspx_html_data[77]);
        out.print(resources.get("instructProdSpecChange"));
		out.print(_jspx_html_data[78]);
        out.print(productId);
		out.print(_jspx_html_data[79]);
        out.print(resources.get("productname"));
		out.print(_jspx_html_data[80]);
        out.print(productName);
		out.print(_jspx_html_data[81]);
        out.print(resources.get("value"));
		out.print(_jspx_html_data[82]);
        out.print(resources.get("required"));
		out.print(_jspx_html_data[83]);
        out.print(resources.get("specification"));
		out.print(_jspx_html_data[84]);
        out.print(resources.get("rfqoperator"));
		out.print(_jspx_html_data[85]);
        out.print(resources.get("value"));
		out.print(_jspx_html_data[86]);
        out.print(resources.get("required"));
		out.print(_jspx_html_data[87]);
        out.print(resources.get("year"));
		out.print(_jspx_html_data[88]);
        out.print(resources.get("month"));
		out.print(_jspx_html_data[89]);
        out.print(resources.get("day"));
		out.print(_jspx_html_data[90]);
        out.print(resources.get("rfqunits"));
		out.print(_jspx_html_data[91]);

//-----------------------------------------------------------------------------
// getting Operator values

       	String opError      = "";
   		String opCode       = "";
		String opDescription= "";
		String opValue		= "";
		String selectLine	= "";
		String opStatus     = "N";
		int opCount = 0;

		OperatorAccessBean operatorBean;
		try {

			// For each operator found, its description in the current language is loaded by
			// setting both init keys and then calling `refreshCopyHelper`. If that lookup throws,
			// the operator loop stops with the options printed so far and the page continues.
			OperatorAccessBean operDataBean = new OperatorDataBean();
			Enumeration elements = operDataBean.findAll();

			while ( elements != null && elements.hasMoreElements() ) {
			opStatus     = "Y";
			opCount++;
			operatorBean = (OperatorDataBean)elements.nextElement();

			opValue	= operatorBean.getOperatorId();
			opCode        = operatorBean.getOperator();

			OperatorDescriptionAccessBean operDescDataBean = new OperatorDescriptionDataBean();
			operDescDataBean.setInitKey_operatorId(
			String.valueOf(opValue));
 			operDescDataBean.setInitKey_languageId(languageId.toString());

			operDescDataBean.refreshCopyHelper();
			opDescription = operDescDataBean.getDescription();
			// The option text pairs id and description, for example operator id "3" with
			// description "Equal" gives "3,Equal".
			selectLine    = opValue + ","+ opDescription;
			
			// the first operator is the selected option
			if (opCount==1)
			{
				out.print(_jspx_html_data[92]);
        out.print(selectLine);
		out.print(_jspx_html_data[93]);
        out.print(opDescription);
		out.print(_jspx_html_data[94]);
			}			
			else
			{
				out.print(_jspx_html_data[95]);
        out.print(selectLine);
		out.print(_jspx_html_data[96]);
        out.print(opDescription);
		out.print(_jspx_html_data[97]);
			}

			}  // end of while loop

			// `opStatus` becomes "Y" on the first operator, so "nooperatordata" is recorded only
			// when the enumeration was null or empty.
			if (opStatus.equals("N")) {
				opError="nooperatordata";
			}

       	}//end of try statement, search for any errors

       	catch (Exception ex)
       	{
			
		   	// An exception message is stored only if no error was recorded yet, and it is passed
		   	// through `UIUtil.toJavaScript` before storing.
		   	if (opError.equals(""))
			{
				opError = "Operator - " + UIUtil.toJavaScript(ex.toString());
				}

       	} // end of catch(Exception ex)

		out.print(_jspx_html_data[98]);
        out.print(resources.get("calendarTool"));
		out.print(_jspx_html_data[99]);

//------------------------------------------------
// UNIT MEASUREMENT
//------------------------------------------------

		try {

			QuantityUnitDescriptionAccessBean DataBean = new QuantityUnitDescriptionAccessBean(); 
			// `new Integer("-1")` yields -1 when no command context was present; a non-numeric id
			// throws `NumberFormatException`, which the catch below turns into an error line in
			// the page.
			Enumeration elements = DataBean.findByLanguage(new Integer(languageId));
			while ( elements != null && elements.hasMoreElements() ) {

			QuantityUnitDescriptionAccessBean unitBean = (QuantityUnitDescriptionAccessBean)elements.nextElement();

			String unitValue = unitBean.getQuantityUnitId();
			String unitDescription= unitBean.getDescription();

		// Each unit is emitted with its id once and its description twice, around segments 100 to
		// 103.
		out.print(_jspx_html_data[100]);
        out.print(unitValue);
		out.print(_jspx_html_data[101]);
        out.print(unitDescription);
		out.print(_jspx_html_data[102]);
        out.print(unitDescription);
		out.print(_jspx_html_data[103]);
}
		} catch (Exception ex) {
			// The exception text is printed unescaped straight into the page, and rendering
			// continues with the remaining segments.
			out.println("Error - " + ex.toString());
		}
		
		out.print(_jspx_html_data[104]);
        out.print(resources.get("attributerequiredinresponse"));
		out.print(_jspx_html_data[105]);
        out.print(resources.get("attributecanbechanged"));
		out.print(_jspx_html_data[106]);
// A missing "msgDelimiterInformation" key makes `toString` throw, which ends the page in the outer
// catch.
String delimInfo = (resources.get("msgDelimiterInformation")).toString();

//replace {0} with valuedelim value
delimInfo = delimInfo.substring(0, delimInfo.indexOf("{0}")) +(resources.get("valuedelim")).toString()+delimInfo.substring(delimInfo.indexOf("{0}")+3);

		out.print(_jspx_html_data[107]);
        out.print(delimInfo);
		out.print(_jspx_html_data[108]);
        out.print("ItemBean");
		out.print(_jspx_html_data[109]);
        }

        catch (Exception ex) {
          //Handle exceptions or errors here

		  if ( (out != null) && (out.getBufferSize() != 0) ) {
		    out.clearBuffer();
		  }
          if (pageContext != null) {
            // Reaching here with a null page context means the failure happened before
            // `getPageContext`, for example while loading the markup.
            pageContext.handlePageException(ex);
          } else {
            throw new ServletException(ex);
          }
          return;
        }

        catch (Throwable t) {
          //Handle errors here
		  if ( (out != null) && (out.getBufferSize() != 0) )
		    out.clearBuffer();
          if (pageContext != null) {
            // Non-`Exception` throwables are rewrapped by message only, so their type and stack
            // trace are not passed on.
            pageContext.handlePageException(new Exception(t.getMessage()));
          } else {
            throw new ServletException(t.getMessage());
          }
          return;
        }

        finally {
          // Runs on success and failure alike, flushing what is buffered and returning the page
          // context to the factory that supplied it.
          if (out != null) {
            out.flush();
          }
          if (factory != null) {
            factory.releasePageContext(pageContext);
          }
        }
    }


  }
