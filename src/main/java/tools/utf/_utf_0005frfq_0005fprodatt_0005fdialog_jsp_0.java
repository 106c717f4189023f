/*
 * Renders an HTML dialog that lists the attributes and comments attached to one product in a
 * request for quotation. The page service writes fixed HTML chunks, read once by _jspx_init from a
 * serialized char-array resource, mixed with localized labels from the utf.utfNLS bundle and with
 * per-row values. It reads the catalogid and rfqid request parameters and fetches attribute rows
 * through RFQProductHelper. Operator and unit codes are turned into text through access beans, and
 * each entry becomes one table row whose style number alternates between 1 and 2. A second table
 * does the same for product comments, and each table prints an empty-list message when it has no
 * rows.
 */
package tools.utf;

import com.ibm.commerce.catalog.beans.OperatorDataBean;
import com.ibm.commerce.catalog.objects.OperatorAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.utils.RFQProductAttributes;
import com.ibm.commerce.utf.utils.RFQProductHelper;
import com.ibm.commerce.utf.utils.UTFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005frfq_0005fprodatt_0005fdialog_jsp_0 extends HttpJspBase
{
  /**
   * Static HTML chunks, printed in index order by _jspService. The array is null until _jspx_init
   * fills it from the .dat resource, and every request shares it.
   */
  static char _jspx_html_data[][] = (char[][])null;
  static final String fHeader = "";
  /**
   * volatile so that a thread which sees true also sees the array that _jspx_init filled before
   * the flag was set.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Guards setBooleanIgnoreException so that the init parameter is read on the first request only.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Becomes false only when the jsp.repeatTag.ignoreException init parameter equals true, ignoring
   * case.
   */
  private static boolean throwException = true;

  /**
   * Deserializes the char[][] from the class-path resource stored next to this class. Any failure
   * becomes a JasperException, and a missing resource gives a null stream that makes the
   * ObjectInputStream constructor throw.
   */
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream in = null;
    int size = 0;
    try
    {
      InputStream res = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fprodatt_0005fdialog_jsp_0.dat");
      in = new ObjectInputStream(res);
      _jspx_html_data = (char[][])in.readObject();
    }
    catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      // Errors while closing are ignored, because by then the array has either been read or the
      // load has already failed.
      if (in != null) try {
          in.close();
        } catch (IOException ioex) {  }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    Object application = null;
    Object config = null;
    JspWriter out = null;
    _utf_0005frfq_0005fprodatt_0005fdialog_jsp_0 page = this;
    Object outPrint = null;

    setBooleanIgnoreException();
    try
    {
      // Lazy one-time load of the HTML chunks. _jspx_inited is set only after a successful load,
      // so a load that failed is tried again on the next request.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();

      response.setContentType("text/html;charset=Cp1252");
      // No session is requested, and output goes through an 8192-character buffer with autoflush
      // on, so the catch blocks can discard only output not yet flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);

      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();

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

      out.print(_jspx_html_data[13]);

      out.print(_jspx_html_data[14]);

      out.print(_jspx_html_data[15]);

      out.print(_jspx_html_data[16]);

      out.print(_jspx_html_data[17]);

      out.print(_jspx_html_data[18]);

      response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[19]);
      // These three headers ask browsers and proxies not to cache the dialog; an Expires value of
      // 0 is a date in the past.
      response.setHeader("Pragma", "No-cache");

      out.print(_jspx_html_data[20]);
      response.setDateHeader("Expires", 0L);

      out.print(_jspx_html_data[21]);
      response.setHeader("Cache-Control", "no-cache");

      out.print(_jspx_html_data[22]);
      out.print(_jspx_html_data[23]);

      out.print(_jspx_html_data[24]);

      Locale jLocale = null;
      // The command context supplies the locale, language id and store id. When the context is
      // absent, the locale stays null for the bundle lookup.
      CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");

      String SubmitErrorMessage = request.getParameter("SubmitErrorMessage");

      if (SubmitErrorMessage == null) {
        SubmitErrorMessage = "";
      }
      if (commandContext != null) {
        jLocale = commandContext.getLocale();
      }
      // Table of localized labels, used for every heading, every yes/no cell and both empty-list
      // messages below.
      Hashtable productlist = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);

      String jLanguageId = commandContext.getLanguageId().toString();

      String jStoreId = commandContext.getStoreId().toString();

      out.print(_jspx_html_data[25]);

      String jcurrency = new String("");

      if (jLanguageId == null) {
        jLanguageId = "-1";
      }

      String catalogid = request.getParameter("catalogid");
      String rfqId = request.getParameter("rfqid");

      // Row-style number printed into each row. It toggles across both tables, so with three
      // attributes the rows get 1, 2, 1 and the first comment row continues with 2.
      int loopCount = 1;

      out.print(_jspx_html_data[26]);

      out.print(UIUtil.getCSSFile(jLocale));

      out.print(_jspx_html_data[27]);
      out.print(_jspx_html_data[28]);
      out.print(_jspx_html_data[29]);
      out.print(_jspx_html_data[30]);
      // Writes the JavaScript objects produced by CurrencyFormatGenerator inline into the page.
      out.print(CurrencyFormatGenerator.getJSObjects());
      out.print(_jspx_html_data[31]);

      out.print(_jspx_html_data[32]);

      out.print( productlist.get("rfqprodattrlist") );

      out.print(_jspx_html_data[33]);

      out.print( productlist.get("rfqprodattrlist") );

      out.print(_jspx_html_data[34]);

      out.print( productlist.get("ProductAttList") );

      out.print(_jspx_html_data[35]);

      out.print( productlist.get("ProductAttList") );

      out.print(_jspx_html_data[36]);

      out.print( productlist.get("rfqattribname") );

      out.print(_jspx_html_data[37]);

      out.print( productlist.get("rfqoperator") );

      out.print(_jspx_html_data[38]);

      out.print( productlist.get("value") );

      out.print(_jspx_html_data[39]);

      out.print( productlist.get("rfqunits") );

      out.print(_jspx_html_data[40]);

      out.print( productlist.get("mandatory") );

      out.print(_jspx_html_data[41]);

      out.print( productlist.get("rfqchangeable") );

      out.print(_jspx_html_data[42]);

      out.print( productlist.get("userdefined") );

      out.print(_jspx_html_data[43]);

      // Long.valueOf and Integer.valueOf throw NumberFormatException for a missing or non-numeric
      // catalogid or rfqid, and the catch below turns that into a page exception.
      String valuedelim = (String)productlist.get("valuedelim");
      Long Lcatalogid = Long.valueOf(catalogid);
      Long LrfqId = Long.valueOf(rfqId);
      Integer linguist = Integer.valueOf(jLanguageId);

      RFQProductAttributes[] attinfo = RFQProductHelper.getAllAttributesWithValues( Lcatalogid, LrfqId, linguist, valuedelim);

      out.print(_jspx_html_data[44]);

      // One row per attribute; a null result from the helper skips the loop.
      for(int i=0; (attinfo != null) && (i < attinfo.length); i++) {
        Long attid = attinfo[i].getAttribute_id();
        String name = UIUtil.toHTML(attinfo[i].getName());

	// attributes without an attribute id are user defined and shown by description
	if(attid != null)
		name = UIUtil.toHTML(attinfo[i].getName());
	else
        	name = UIUtil.toHTML(attinfo[i].getDescription());

        if(name == null)
             name = "";

        Integer opid = attinfo[i].getOperator_id();
        String value = UIUtil.toHTML(attinfo[i].getValue());
        Integer mandatory = attinfo[i].getMandatory();
        Integer changeable = attinfo[i].getChangeable();
        String abbrvunit = attinfo[i].getUnit();

        RFQProductAttributes[] attcomm = null;
        QuantityUnitDescriptionAccessBean uad = null;
        OperatorAccessBean opinfo = null;
	String operator = null;
	String isUser = null;
	String mandatory_s = null;
	String change_s = null;

	// A null attribute id marks a user-defined attribute, so the user-defined column shows the
	// localized yes for it and no otherwise.
	if(attid != null)
		isUser = (String) productlist.get("no");
	else
		isUser = (String) productlist.get("yes");

	// The operator is looked up only when an operator id is present; otherwise the operator cell
	// is empty.
	if(opid != null)
	{
        	opinfo = new OperatorDataBean();
        	opinfo.setInitKey_operatorId(String.valueOf(opid));
        	// refreshCopyHelper loads the bean's fields for the key set above, and this must
        	// happen before getOperator is read.
        	opinfo.refreshCopyHelper();
	}

	if(opinfo == null)
	{
		operator = "";
	}
	else
	{
		operator = opinfo.getOperator();
	}

	// A non-empty unit code is resolved to its description in the current language; a null or
	// empty code leaves the unit cell blank.
	if((abbrvunit != null) && (!abbrvunit.equals("")))
	{
        	uad = new QuantityUnitDescriptionAccessBean();
        	uad.setInitKey_language_id(jLanguageId);
        	uad.setInitKey_quantityUnitId(abbrvunit);
        	uad.refreshCopyHelper();
	}

	if(uad == null)
	{
		abbrvunit = "";
	}
	else
	{
		abbrvunit = UIUtil.toHTML(uad.getDescription());
	}

        // Flags are compared as strings against the UTFConstants values. A null flag becomes
        // "null" and matches neither value, so mandatory_s stays null and out.print writes the
        // text null.
        if( String.valueOf(mandatory).equals(UTFConstants.EC_UTF_MANDATORY.toString()) == true)
        {
          mandatory_s = (String) productlist.get("yes");
        }
        else if( String.valueOf(mandatory).equals(UTFConstants.EC_UTF_OPTIONAL.toString()) == true)
        {
          mandatory_s = (String) productlist.get("no");
        }

        // A non-changeable flag shows the localized no and a changeable flag shows yes, the
        // reverse order of the mandatory checks above.
        if( String.valueOf(changeable).equals(UTFConstants.EC_UTF_NON_CHANGEABLE.toString()) == true)
        {
          change_s = (String) productlist.get("no");
        }
        else if( String.valueOf(changeable).equals(UTFConstants.EC_UTF_CHANGEABLE.toString()) == true)
        {
          change_s = (String) productlist.get("yes");
        }

        out.print(_jspx_html_data[45]);

        out.print(loopCount);

        out.print(_jspx_html_data[46]);

        out.print(name);

        out.print(_jspx_html_data[47]);

        out.print(operator);

        out.print(_jspx_html_data[48]);

        out.print(value);

        out.print(_jspx_html_data[49]);

        out.print(abbrvunit);

        out.print(_jspx_html_data[50]);

        out.print(mandatory_s);

        out.print(_jspx_html_data[51]);

        out.print(change_s);

        out.print(_jspx_html_data[52]);

        out.print(isUser);

        out.print(_jspx_html_data[53]);

        // alternate between the two row styles
        if(loopCount == 1)
          loopCount = 2;
        else
          loopCount = 1;

      }

      out.print(_jspx_html_data[54]);

      // Prints the localized empty-list message when the helper returned no attributes.
      if(attinfo.length < 1)
      {

        out.print(_jspx_html_data[55]);

        out.print( productlist.get("msgEmptyprodattrlist") );

        out.print(_jspx_html_data[56]);

      }

      out.print(_jspx_html_data[57]);

      out.print( productlist.get("ProductComm") );

      out.print(_jspx_html_data[58]);

      out.print( productlist.get("ProductComm") );

      out.print(_jspx_html_data[59]);

      out.print( productlist.get("type") );

      out.print(_jspx_html_data[60]);

      out.print( productlist.get("comments") );

      out.print(_jspx_html_data[61]);

      out.print( productlist.get("mandatory") );

      out.print(_jspx_html_data[62]);

      out.print( productlist.get("rfqchangeable") );

      out.print(_jspx_html_data[63]);

      // attinfo is reused for the comment rows, which are fetched with the same catalog, RFQ and
      // language ids.
      attinfo = RFQProductHelper.getProductComments(Lcatalogid, LrfqId, linguist);

      for(int i=0; (attinfo != null) && (i < attinfo.length); i++)
      {
        attinfo[i].getTc_id();
        attinfo[i].getPattribute_id();
        String name = attinfo[i].getName();
        // Comment rows display their description in place of the name read on the line above.
        name = UIUtil.toHTML(attinfo[i].getDescription());

        if(name == null)
             name = "";

        String value = UIUtil.toHTML(attinfo[i].getValue());
        Integer mandatory = attinfo[i].getMandatory();
        Integer changeable = attinfo[i].getChangeable();

        String mandatory_s = null;
        String change_s = null;

        if( String.valueOf(mandatory).equals(UTFConstants.EC_UTF_MANDATORY.toString()) == true)
        {
          mandatory_s = (String) productlist.get("yes");
        }
        else if( String.valueOf(mandatory).equals(UTFConstants.EC_UTF_OPTIONAL.toString()) == true)
        {
          mandatory_s = (String) productlist.get("no");
        }

        if( String.valueOf(changeable).equals(UTFConstants.EC_UTF_NON_CHANGEABLE.toString()) == true)
        {
          change_s = (String) productlist.get("no");
        }
        else if( String.valueOf(changeable).equals(UTFConstants.EC_UTF_CHANGEABLE.toString()) == true)
        {
          change_s = (String) productlist.get("yes");
        }

        out.print(_jspx_html_data[64]);

        out.print(loopCount);

        out.print(_jspx_html_data[65]);

        out.print(name);

        out.print(_jspx_html_data[66]);

        out.print(value);

        out.print(_jspx_html_data[67]);

        out.print(mandatory_s);

        out.print(_jspx_html_data[68]);

        out.print(change_s);

        out.print(_jspx_html_data[69]);

        // Continues the same alternation as the attribute table, so the two tables share one
        // running row-style number.
        if(loopCount == 1)
          loopCount = 2;
        else
          loopCount = 1;

      }

      out.print(_jspx_html_data[70]);

      // The empty message here uses the same msgEmptyprodattrlist key as the attribute table.
      if(attinfo.length < 1)
      {

        out.print(_jspx_html_data[71]);

        out.print( productlist.get("msgEmptyprodattrlist") );

        out.print(_jspx_html_data[72]);

      }

      out.print(_jspx_html_data[73]);
    }
    catch (Exception e)
    {
      // Discards the output still in the buffer, so that the error page does not follow a
      // half-written dialog.
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      // Without a page context there is no error page to hand the exception to, so it is wrapped
      // and rethrown.
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch (Throwable e) {
      if ((out != null) && (out.getBufferSize() != 0))
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // Throwables that are not Exceptions are passed on as a new Exception that keeps only their
      // message.
      pageContext.handlePageException(new Exception(e.getMessage()));
    } finally {
      // On every path, flushes the remaining output and returns the page context to the factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads the init parameter on the first call only; every later call returns at once.
   */
  private void setBooleanIgnoreException() {
    if ( checkedAttributeIgnoreException ) return;
    checkedAttributeIgnoreException = true;
    ServletConfig config = getServletConfig();
    String val = config.getInitParameter("jsp.repeatTag.ignoreException");
    if (val != null && val.toLowerCase().equals("true")) {
      throwException = false;
    }
  }
}
