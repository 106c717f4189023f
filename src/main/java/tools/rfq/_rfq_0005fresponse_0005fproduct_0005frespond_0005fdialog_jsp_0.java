/*
 * Serves an HTML dialog for answering product attributes, built by printing a fixed sequence of
 * stored markup fragments with locale-specific messages, field names, operator options and
 * quantity-unit options inserted between them. _jspService first makes sure _jspx_init has filled
 * the shared static _jspx_html array, guarded by a class-level lock and the _jspx_inited flag. It
 * then takes the locale and language id from the request's CommandContext. These values drive the
 * resource lookup and the database queries for operators and units. Errors inside the page body go
 * to ExceptionHandler, while errors outside it clear the buffer and pass to the page context.
 */
package tools.rfq;

import com.ibm.commerce.catalog.beans.OperatorDataBean;
import com.ibm.commerce.catalog.beans.OperatorDescriptionDataBean;
import com.ibm.commerce.catalog.objects.OperatorAccessBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.util.CurrencyFormatGenerator;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

public class _rfq_0005fresponse_0005fproduct_0005frespond_0005fdialog_jsp_0 extends HttpJspBase {


    public _rfq_0005fresponse_0005fproduct_0005frespond_0005fdialog_jsp_0( ) {
    }

    static final String fHeader = "";

    /**
     * Shared by all requests and set only after a successful load, so later requests skip
     * _jspx_init; it is read and written only inside the class-level synchronized block.
     */
    private static boolean _jspx_inited = false;

    /**
     * Markup fragments in output order; the page prints indexes 0 through 101, so the data file
     * must hold at least 102 entries.
     */
    static char[][] _jspx_html = null;

    // Loads the static page fragments from the serialized data file
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        // Declared outside the try so the finally block can close the stream whether or not
        // reading succeeded.
        ObjectInputStream  OIS = null;
      try {
        InputStream _jsp_is= getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fresponse_0005fproduct_0005frespond_0005fdialog_jsp_0.dat");
         OIS= new ObjectInputStream(_jsp_is);
        _jspx_html = (char [][]) OIS.readObject();
      }
      catch(Exception e) {
        // A missing resource, a corrupt stream or a failed cast all end here; _jspx_inited then
        // stays false, so the next request tries the load again.
        throw new JasperException("Unable to open data file");
      }
      finally {
        if (OIS != null) {
          try {
          	OIS.close();
          }
          catch (IOException ioe) {}
        }
      }
    }

  /**
   * Becomes true when the servlet init parameter jsp.repeatTag.ignoreException equals "true",
   * ignoring case.
   */
  private static boolean _jspx_ignoreException = false;
  /**
   * Both flags are static, so the init parameter is checked once per class rather than once per
   * request.
   */
  private static boolean _jspx_was_checked = false;


  /**
   * The checked flag is set before the parameter is read, so later calls return at once even when
   * the parameter is absent.
   */
  private void _jspx_init_ignoreException() {
    if (_jspx_was_checked) {
      return;
    }
    _jspx_was_checked = true;

    String _jspx_init_string = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (_jspx_init_string != null && (_jspx_init_string.toLowerCase()).equals("true")) {
      _jspx_ignoreException = true;
    }
  }


  /**
   * Writes the whole dialog for one request; the fragment array must be loaded before anything is
   * printed, and the page context is released in the finally block even after a failure.
   */
  public void _jspService( HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException 
  {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    _jspx_init_ignoreException();

    try {
      // Locking on the class object makes the check and the load one atomic step, so concurrent
      // first requests read the data file only once.
      synchronized (_rfq_0005fresponse_0005fproduct_0005frespond_0005fdialog_jsp_0.class) {
      if(!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The page context has no error page and no session, and uses an 8192-byte buffer that
      // flushes automatically when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();

out.print(_jspx_html[0]);

out.print(_jspx_html[1]);

out.print(_jspx_html[2]);

out.print(_jspx_html[3]);

out.print(_jspx_html[4]);

out.print(_jspx_html[5]);

out.print(_jspx_html[6]);

out.print(_jspx_html[7]);

out.print(_jspx_html[8]);

out.print(_jspx_html[9]);

out.print(_jspx_html[10]);

out.print(_jspx_html[11]);

      // set the http content type and the no-cache headers
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html[12]);
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html[13]);
      response.setDateHeader("Expires", 0);
      out.print(_jspx_html[14]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html[15]);
      out.print(_jspx_html[16]);
 
      out.print(_jspx_html[17]);
      out.print(_jspx_html[18]);
      out.print(_jspx_html[19]);

      out.print(_jspx_html[20]);
      out.print( CurrencyFormatGenerator.getJSObjects());
      
      out.print(_jspx_html[21]);
      out.print(_jspx_html[22]);
   
     // Declare variables for use later
  	 Locale locale = null;
     Integer languageId = null;
    
     // Start of try block to get product attribute data
     try {
     
     // Get the context from request and get the locale from context 
     Object obj=request.getAttribute("CommandContext");
     // Without a CommandContext attribute both values stay null and fall back to the defaults
     // below.
     if (obj!=null) {
        locale = ((CommandContext)obj).getLocale();
        languageId = ((CommandContext)obj).getLanguageId();
     }
     
     // Default store locale to US english if we fail to retrieve it from context
     if (locale==null) {
       locale = new Locale("en","US");
     }
     
     // Default store languageId if we fail to retrieve it from context
     if (languageId==null) {
       // -1 becomes the language id whenever the context supplies none; it is printed into the
       // markup and used for both the operator description lookup and the quantity-unit query.
       languageId = new Integer("-1");
     }
     
     // Get resources based on locale     
     Hashtable utfNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", locale);
     
     // From here on utfNLS is used without a null check, so a failed lookup throws and is handled
     // by the page-body catch, which replaces the rest of the dialog.
     out.print(_jspx_html[23]);
      out.print(UIUtil.getCSSFile(locale));
      out.print(_jspx_html[24]);
      // Messages placed inside script text pass through UIUtil.toJavaScript, while later ones such
      // as msgInvalidDate are printed unchanged.
      out.print(UIUtil.toJavaScript((String)utfNLS.get("msgEmptyResponseValue")));
      out.print(_jspx_html[25]);
      out.print(UIUtil.toJavaScript((String)utfNLS.get("msgInvalidSize254")));
      out.print(_jspx_html[26]);
      // These quoted names are printed verbatim between fragments, so changing one changes the
      // markup that the surrounding fragments rely on.
      out.print( "value" );
      out.print(_jspx_html[27]);
      out.print( "value" );
      out.print(_jspx_html[28]);
      out.print( "type" );
      out.print(_jspx_html[29]);
      out.print( "value" );
      out.print(_jspx_html[30]);
      out.print( "value" );
      out.print(_jspx_html[31]);
      out.print( "type" );
      out.print(_jspx_html[32]);
      out.print( utfNLS.get("msgInvalidDate") );
      out.print(_jspx_html[33]);
      out.print( "mandatory" );
      out.print(_jspx_html[34]);
      out.print( "type" );
      out.print(_jspx_html[35]);
      out.print( "STRING" );
      out.print(_jspx_html[36]);
      out.print( languageId );
      out.print(_jspx_html[37]);
      out.print( utfNLS.get("msgInvalidNumber") );
      out.print(_jspx_html[38]);
      out.print( "type" );
      out.print(_jspx_html[39]);
      out.print( "STRING" );
      out.print(_jspx_html[40]);
      out.print( languageId );
      out.print(_jspx_html[41]);
      out.print( utfNLS.get("msgInvalidNumber") );
      out.print(_jspx_html[42]);
      out.print( "type" );
      out.print(_jspx_html[43]);
      out.print( "value" );
      out.print(_jspx_html[44]);
      out.print( "value" );
      out.print(_jspx_html[45]);
      out.print( "unit" );
      out.print(_jspx_html[46]);
      out.print( "operator" );
      out.print(_jspx_html[47]);
      out.print( "prodattrList" );
      out.print(_jspx_html[48]);
      out.print( "prodattrList" );
      out.print(_jspx_html[49]);
      out.print( "pattribute_id" );
      out.print(_jspx_html[50]);
      out.print( "pattribute_id" );
      out.print(_jspx_html[51]);
      out.print( "prodattrList" );
      out.print(_jspx_html[52]);
      out.print( "value" );
      out.print(_jspx_html[53]);
      out.print( "value" );
      out.print(_jspx_html[54]);
      out.print( "prodattrList" );
      out.print(_jspx_html[55]);
      out.print( "unit" );
      out.print(_jspx_html[56]);
      out.print( "unit" );
      out.print(_jspx_html[57]);
      out.print( "prodattrList" );
      out.print(_jspx_html[58]);
      out.print( "operator" );
      out.print(_jspx_html[59]);
      out.print( "operator" );
      out.print(_jspx_html[60]);
      out.print( "prodattrList" );
      out.print(_jspx_html[61]);
      out.print( utfNLS.get("rfq_bct_ProductAtt") );
      out.print(_jspx_html[62]);
      out.print( utfNLS.get("rfqattribname") );
      out.print(_jspx_html[63]);
      out.print( "name" );
      out.print(_jspx_html[64]);
      out.print( utfNLS.get("rfqoperator") );
      out.print(_jspx_html[65]);
      out.print( utfNLS.get("value") );
      out.print(_jspx_html[66]);
      out.print( "type" );
      out.print(_jspx_html[67]);
      out.print( utfNLS.get("rfqunits") );
      out.print(_jspx_html[68]);
      out.print( utfNLS.get("resresponse") );
      out.print(_jspx_html[69]);
      out.print( utfNLS.get("rfqattribname") );
      out.print(_jspx_html[70]);
      out.print( utfNLS.get("rfqoperator") );
      out.print(_jspx_html[71]);
      out.print( utfNLS.get("value") );
      out.print(_jspx_html[72]);
      out.print( utfNLS.get("required") );
      out.print(_jspx_html[73]);
      out.print( utfNLS.get("rfqunits") );
      out.print(_jspx_html[74]);
      out.print( "name" );
      out.print(_jspx_html[75]);

// Becomes "nooperatordata" when the operator query returns no rows.
String warningOpMessage="";
String operatorId = "";
String operatorDesc = "";
String operator = "";
String operatorDescription = "";
// dataAvailable turns to "Y" at the first operator, and count numbers the operators from 1 so the
// first can be singled out.
String dataAvailable = "N";
int count = 0;

		OperatorAccessBean opBean = null;
		
		try
		{
			// Each row is cast to OperatorDataBean, and its description is then loaded in the
			// request's language.
			Enumeration addrEnum = new OperatorDataBean().findAll();

    	while ((addrEnum !=null && addrEnum.hasMoreElements()))
    	{
     	  dataAvailable = "Y";
     	  count++;

			opBean = (OperatorDataBean)addrEnum.nextElement();
			operatorId = opBean.getOperatorId();
			operator = opBean.getOperator();
			operatorDescription ="null";
	
	// Get the operator description
	    OperatorDescriptionAccessBean opDescription =new OperatorDescriptionDataBean();
		// The description bean is keyed by operator id and language id and filled by
		// refreshCopyHelper; if any of these calls throws, the loop stops and the catch below
		// runs, keeping the options already written.
		opDescription.setInitKey_operatorId(String.valueOf(operatorId));
		opDescription.setInitKey_languageId(languageId.toString());
		opDescription.refreshCopyHelper();
		operatorDesc = opDescription.getDescription();
		operatorDescription = operatorDesc;
		// The option value joins id and description with a comma: id 3 with description "=" gives
		// "3,=".
		String operatorIdName=operatorId+","+operatorDescription; 

		// the first operator is the preselected option
		if (count == 1)
			{
			// The first operator uses fragments 76 to 78 and the others use 79 to 81, which is how
			// only the first is preselected.
			out.print(_jspx_html[76]);
			out.print(operatorIdName);
			out.print(_jspx_html[77]);
			out.print(operatorDescription);
			out.print(_jspx_html[78]);
			}
			else
			{ 
			out.print(_jspx_html[79]);
			out.print(operatorIdName);
			out.print(_jspx_html[80]);
			out.print(operatorDescription);
			out.print(_jspx_html[81]);
			}
			
			}
		// Still "N" only when the loop body never ran, meaning the enumeration was null or empty.
		if (dataAvailable.equals("N"))
			{
			warningOpMessage = "nooperatordata";
			}
		}
catch (Exception e)
		{			      
		if (warningOpMessage.equals("N"))
			{warningOpMessage = 
			"Operator - " + UIUtil.toJavaScript(e.toString()) ;
			}
		}

      out.print(_jspx_html[82]);
      out.print( "type" );
      out.print(_jspx_html[83]);
      out.print( utfNLS.get("year") );
      out.print(_jspx_html[84]);
      out.print( utfNLS.get("month") );
      out.print(_jspx_html[85]);
      out.print( utfNLS.get("day") );
      out.print(_jspx_html[86]);
      out.print( utfNLS.get("calendarTool") );
      out.print(_jspx_html[87]);

         // get data from quantity unit description table
         try {
       	 
		   // Units are queried for the request's language id, so with the -1 default only rows
		   // stored under that id are listed.
		   QuantityUnitDescriptionAccessBean aBean = new QuantityUnitDescriptionAccessBean();
		   Enumeration descEnum = aBean.findByLanguage(languageId); 
		   
           while ( (descEnum !=null) &&
	             descEnum.hasMoreElements()) {
            QuantityUnitDescriptionAccessBean aDescBean = (QuantityUnitDescriptionAccessBean)descEnum.nextElement();
            	// Get the QuantityUnitId
            	String quantityUnitId = aDescBean.getQuantityUnitId();
            	String description = aDescBean.getDescription();
            	// Each unit prints its id and description several times at fixed places within
            	// fragments 88 to 96.
            	out.print(_jspx_html[88]);
            	out.print( "unit" );
            	out.print(_jspx_html[89]);
            	out.print(quantityUnitId);
            	out.print(_jspx_html[90]);
            	out.print(quantityUnitId);
            	out.print(_jspx_html[91]);
            	out.print(description);
            	out.print(_jspx_html[92]);
            	out.print(description);
            	out.print(_jspx_html[93]);
            	out.print(quantityUnitId);
            	out.print(_jspx_html[94]);
            	out.print(description);
            	out.print(_jspx_html[95]);
            	out.print(description);
            	out.print(_jspx_html[96]);
     		}
         }catch(Exception e1){
            // A failure here prints the error text into the page, and output carries on with
            // fragment 97.
            out.println("Error - " + e1.toString());
		 }
     
    out.print(_jspx_html[97]);
    
    String msgDelimiter = utfNLS.get("msgDelimiterInformation").toString();
    String newMsgDelimiter;
    String tmpMsgDelimiter;
    String placeholder = "{0}";
    // msgDelimiterInformation must contain "{0}"; its text before and after the placeholder is
    // rejoined around valuedelim, so "Separate with {0}." and ";" give "Separate with ;.".
    int index = msgDelimiter.indexOf(placeholder);
    // get the msg delimiter string before the {0}
     newMsgDelimiter = msgDelimiter.substring(0, index);
     // get the delimiter value and substitute for {0} in msg delimiter
     newMsgDelimiter = newMsgDelimiter + utfNLS.get("valuedelim").toString();
     // Adding 3 skips the three characters of "{0}".
     tmpMsgDelimiter = msgDelimiter.substring(index+3);
     newMsgDelimiter = newMsgDelimiter + tmpMsgDelimiter;
    
      out.print(_jspx_html[98]);
      out.print( newMsgDelimiter);
      out.print(_jspx_html[99]);
      out.print( utfNLS.get("instruction_Specresponse") );
      out.print(_jspx_html[100]);
    }
    catch (Exception  e) {
      // Body errors are shown through ExceptionHandler, and the closing fragment 101 is still
      // printed afterwards.
      ExceptionHandler.displayJspException(request, response, e);
    }
 
out.print(_jspx_html[101]);

    }catch (Exception  _ex) {
      // Partial buffered output is dropped before the error is handled; if the page context was
      // never created, the error is rethrown as a ServletException instead.
      if(out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null)
        throw new ServletException(_ex);
      pageContext.handlePageException(_ex);
    }
    catch (Throwable t) {
      if(out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null)
        throw new ServletException(t);
      // Throwables that are not Exceptions are wrapped, and only their message is kept.
      pageContext.handlePageException(new Exception(t.getMessage()));
    }
    finally {
      // Flushing and releasing happen on every path, so the page context goes back to the factory
      // even after an error.
      if(out != null)
        out.flush();
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }
  }

}
