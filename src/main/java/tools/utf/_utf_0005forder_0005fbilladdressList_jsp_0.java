/*
 * Renders the current user's billing addresses as a paged, sortable HTML table. `_jspService`
 * takes the locale and user id from the request's CommandContext, loads the NLS strings and the
 * paging and sorting parameters, and fetches the user's addresses through AddressAccessBean. Only
 * addresses of type R, SB or B are copied into parallel vectors, and rows from startindex up to
 * the clamped stopindex are then written, each address block built by `getFormatAddress` from the
 * locale's address format. Static markup comes from a serialized `char[][]` that `_jspx_init`
 * loads on the first request; it is written fragment by fragment between the dynamic values, in
 * fixed index order.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.xml.XMLUtil;
import com.ibm.commerce.user.objects.AddressAccessBean;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * JSP page servlet: `_jspx_init` must run before any fragment of `_jspx_html_data` is written, and
 * `_jspService` ensures this on the first request.
 */
public class _utf_0005forder_0005fbilladdressList_jsp_0 extends HttpJspBase {

  /**
   * Static page fragments, shared by all requests of this class; null until `_jspx_init` reads
   * them, then written by index 0 through 46 in order.
   */
  static char [][] _jspx_html_data = null;
  static final String fHeader ="";
	//
	// Builds the HTML address block from the address format lines, followed by the e-mail line
	//
	
	public String getFormatAddress(Hashtable resources, Hashtable format, String address1, String address2, String address3, String city, String state, String country, String zipCode, String phone1, String email) {            
		// Result accumulates as a string: one line per address-format entry, each ending in
		// `<BR>`, then the e-mail line.
		String formatAddress ="";

    int linecount = 2;
    for (int i = linecount; i < format.size(); i++) {
        // The dotted key walks the nested format table, e.g. "line2.elements", and yields a
        // comma-separated token list such as "city,comma,space,region".
        String source = (String)com.ibm.commerce.tools.xml.XMLUtil.get(format, "line"+i+".elements");
        String[] tokens = com.ibm.commerce.tools.util.Util.tokenize(source, ",");
        for (int j = 0; j < tokens.length; j++) {
            String token = tokens[j];
            // Each token appends a literal, an HTML-escaped field value or nothing: "region" maps
            // to the state value, "phoneNumber" adds the bPhone label before the number, and
            // unknown tokens add nothing. For example, "city,comma,space,region" with city
            // Springfield and state IL gives "Springfield, IL".
            if (token.equals("space"))
                formatAddress += " ";
            else if (token.equals("comma"))
                formatAddress += ",";
            else if (token.equals("address1"))
                formatAddress += UIUtil.toHTML(address1);
            else if (token.equals("address2"))
                formatAddress += UIUtil.toHTML(address2);
            else if (token.equals("address3"))
                formatAddress += UIUtil.toHTML(address3);
            else if (token.equals("city"))
                formatAddress += UIUtil.toHTML(city);
            else if (token.equals("region"))
                formatAddress += UIUtil.toHTML(state);
            else if (token.equals("country"))
                formatAddress += UIUtil.toHTML(country);
            else if (token.equals("postalCode"))
                formatAddress += UIUtil.toHTML(zipCode);
            else if (token.equals("phoneNumber"))
                formatAddress += UIUtil.toHTML((String) resources.get("bPhone")) + " " + UIUtil.toHTML(phone1);
        }
        // The line break is added even when every token of the line produced nothing, so an empty
        // line still renders as a blank line.
        formatAddress += "<BR>";
    }
                
		// The e-mail line is appended whatever the format contains, labelled with the bEmail
		// resource string.
		formatAddress += UIUtil.toHTML((String) resources.get("bEmail")) + " " + UIUtil.toHTML(email);
                                
		// Two breaks separate this address block from the next row's content.
		return formatAddress + "<BR><BR>";        
	}
 
  /**
   * Deserializes the page fragments from a `.dat` resource beside this class on the class path.
   * Any exception while opening or reading it becomes a JasperException with a fixed message.
   */
  public final void _jspx_init()
    throws org.apache.jasper.JasperException
  {
    java.io.ObjectInputStream in = null;
    try{
      ClassLoader cl = (ClassLoader) getClass().getClassLoader();
      in = new java.io.ObjectInputStream(cl.getResourceAsStream("tools/utf/_utf_0005forder_0005fbilladdressList_jsp_0.dat"));
      _jspx_html_data = (char[][])in.readObject();
    } catch (Exception e) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
      if( in != null ) {
        // A failure while closing is ignored, because the fragments have already been read or the
        // load has already failed.
        try { in.close(); } catch( java.io.IOException ex ) {}
      }
    }
  }

  /**
   * Per-request entry point: sets up the page context, writes fragments and dynamic values in
   * order, and routes errors through two levels of catch.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory factory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    // Reads the ignore-exception init parameter on the first call only.
    setBooleanIgnoreException();
    try {
      // The first request loads the fragments; later requests reuse the static array.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      factory = JspFactory.getDefaultFactory();
      response.setContentType( "text/html;charset=Cp1252" );
      // The arguments are: no error page URL, no session, an 8192-character buffer and autoflush
      // on.
      pageContext = factory.getPageContext(this, request, response,
                         "", false, 8192, true);
      // Return values are discarded; these calls have no effect on the output here.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();


      // Fragment indexes must stay in step with the `.dat` content; skipping or reordering a write
      // misplaces markup.
      out.write(_jspx_html_data[0]);
      out.write(_jspx_html_data[1]);
      out.write(_jspx_html_data[2]);
      out.write(_jspx_html_data[3]);
      out.write(_jspx_html_data[4]);
      out.write(_jspx_html_data[5]);
      out.write(_jspx_html_data[6]);
      out.write(_jspx_html_data[7]);
      response.setContentType( "text/html;charset=UTF-8" );
      out.write(_jspx_html_data[8]);
      // Together with Expires 0 and Cache-Control below, these headers ask browsers and proxies
      // not to cache the list, so a reload refetches current addresses.
      response.setHeader( "Pragma","No-cache");
      out.write(_jspx_html_data[9]);
      response.setDateHeader( "Expires", 0);
      out.write(_jspx_html_data[10]);
      response.setHeader( "Cache-Control","no-cache");
      out.write(_jspx_html_data[11]);
      out.write(_jspx_html_data[12]);
      out.write(_jspx_html_data[13]);
      out.write(_jspx_html_data[14]);

 /*
		* The CommandContext object carries the request's context.
		* Here it is used to retrieve the user's locale so that the correct resource
		* file can be loaded, and the user id, used to look up the user's addresses.
		*/
		CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
		// The CommandContext request attribute is required; without it, the cast result is null
		// and the NullPointerException reaches the outer catch and `handlePageException`.
		Locale locale = cmdContext.getLocale();
		// The id is kept as a string and parsed back into a Long for the finder calls.
		String userId = cmdContext.getUserId().toString();
		
		
      out.write(_jspx_html_data[15]);
      out.write(fHeader);
      out.write(_jspx_html_data[16]);
      // Emits the stylesheet reference chosen for the user's locale.
      out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(locale));
      out.write(_jspx_html_data[17]);

	//
	// Wrap the JSP in a try/catch block so that any errors that occur while executing the JSP are caught
	//
	try {
		/*
		* The com.ibm.commerce.tools.util.ResourceDirectory object is a container class for 
		* resources.  
		* Use the ResourceDirectory to load the appropriate resource file.
		*/
		Hashtable resource = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", locale);
		
		/*
		* Use the com.ibm.commerce.server.JSPHelper object as a convenient way to retrieve 
		* parameters from either a URL or a Form post.
		* JSPHelper has a convenient method, getParameter() which accepts one argument, 
		* a String containing the 
		* name of the parameter to retrieve.  If the parameter is included in the 
		* request (given either by URL or a Form post), JSPHelper.getParameter() returns 
		* the value of the parameter, which is a String.
		*/

		JSPHelper jspHelper                 = new JSPHelper(request);
		String displayForOrder              = jspHelper.getParameter("displayForOrder");
		String responseId                   = jspHelper.getParameter("responseId");
		String orderby                      = jspHelper.getParameter("orderby");
		// A missing orderby becomes the empty string, which selects nickname ordering below and
		// avoids a null check at each comparison.
		if( orderby == null )
			orderby="";		
        String ActionXMLFile               = jspHelper.getParameter("ActionXMLFile");
        // Both startindex and listsize are required: a missing or non-numeric value makes
        // `parseInt` throw NumberFormatException, which the inner catch hands to ExceptionHandler.
        int startindex = Integer.parseInt(jspHelper.getParameter("startindex"));
        int listsize = Integer.parseInt(jspHelper.getParameter("listsize"));
        int stopindex = startindex + listsize;
		// Row style alternates between 1 and 2 to stripe the table.
		int rowselect = 1;
        
        // initialize bean to access address information
		AddressAccessBean abean = new AddressAccessBean();
 
        Vector addresses = new Vector();
		// With an empty user id no lookup happens and the list stays empty.
		if (userId != null && userId.length() != 0) {
			// "nickName" or the empty string sorts by nickname, and "lastName" sorts by last name;
			// any other value leaves the list empty, so the no-address message is shown.
			if( orderby.equals( "nickName") || orderby.length()==0){
				Enumeration e = abean.findByMemberIdOrderByNickName(new Long(userId));
				while( e.hasMoreElements())
					addresses.addElement(e.nextElement());
			}
			else if( orderby.equals( "lastName")){
				Enumeration e = abean.findByMemberIdOrderByLastName(new Long(userId));
				while( e.hasMoreElements())
					addresses.addElement(e.nextElement());      
			}
        }
		int addressesSize = addresses.size();


        // Sized to all fetched addresses and indexed by i, unlike the vectors below, which hold
        // only the kept addresses.
        String[] addressType = new String[addressesSize];
        // Parallel vectors: every kept address adds exactly one element to each, null fields as
        // "", so index p refers to the same address in all of them and `toString`/`toHTML` never
        // see null.
        Vector addressId = new Vector();
	    Vector nickName = new Vector();
	    Vector lastName = new Vector();
	    Vector firstName = new Vector();
	    Vector address1 = new Vector();
	    Vector address2 = new Vector();
        Vector address3 = new Vector();
	    Vector city = new Vector();
	    Vector state = new Vector();
	    Vector country = new Vector();
	    Vector zipCode = new Vector();
		Vector phone1 = new Vector();
		Vector email = new Vector();
		int primaryAddress = -1;
		String preferredShipAddressId = "";
		int cnt = 0;
		
		for (int i = 0; i < addressesSize; i++) {
			addressType[i] = ((AddressAccessBean)addresses.elementAt(i)).getAddressType();
			// Only types R, SB and B are listed; addresses with any other type or a null type are
			// skipped and not counted.
			if ((null != addressType[i]) && (addressType[i].equals("R") || addressType[i].equals("SB") || addressType[i].equals("B") ) ) {
				if (((AddressAccessBean)addresses.elementAt(i)).getAddressId() != null) {
					String temp = ((AddressAccessBean)addresses.elementAt(i)).getAddressId();
					addressId.addElement(temp);
					if (addressType[i].equals("R"))
						preferredShipAddressId = temp;
				}
				else 
					addressId.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getNickName() != null)
					nickName.addElement(((AddressAccessBean)addresses.elementAt(i)).getNickName());
				else 
					nickName.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getLastName() != null)
					lastName.addElement(((AddressAccessBean)addresses.elementAt(i)).getLastName());
				else 
					lastName.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getFirstName() != null)
					firstName.addElement(((AddressAccessBean)addresses.elementAt(i)).getFirstName());
				else 
					firstName.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getAddress1() != null)
					address1.addElement(((AddressAccessBean)addresses.elementAt(i)).getAddress1());
				else 
					address1.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getAddress2() != null)
					address2.addElement(((AddressAccessBean)addresses.elementAt(i)).getAddress2());
				else 
					address2.addElement("");
                if (((AddressAccessBean)addresses.elementAt(i)).getAddress3() != null)
                    address3.addElement(((AddressAccessBean)addresses.elementAt(i)).getAddress3());
                else 
                    address3.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getCity() != null)
					city.addElement(((AddressAccessBean)addresses.elementAt(i)).getCity());
				else 
					city.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getState() != null)
					state.addElement(((AddressAccessBean)addresses.elementAt(i)).getState());
				else 
					state.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getCountry() != null)
					country.addElement(((AddressAccessBean)addresses.elementAt(i)).getCountry());
				else 
					country.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getZipCode() != null)
					zipCode.addElement(((AddressAccessBean)addresses.elementAt(i)).getZipCode());
				else 
					zipCode.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getPhone1() != null)
					phone1.addElement(((AddressAccessBean)addresses.elementAt(i)).getPhone1());
				else 
					phone1.addElement("");
				if (((AddressAccessBean)addresses.elementAt(i)).getEmail1() != null)
					email.addElement(((AddressAccessBean)addresses.elementAt(i)).getEmail1());
				else 
					email.addElement("");
				
				if (((AddressAccessBean)addresses.elementAt(i)).getPrimaryInEJBType().intValue() == 1)
					primaryAddress = i;
				// cnt ends equal to the size of every parallel vector and bounds the rows written.
				cnt++;
			}
		
		}
		
		
		
    // Look up the address format for the locale, falling back to the default format
    Hashtable formatFile = (Hashtable)ResourceDirectory.lookup("order.addressFormats");
    // The locale string forms the key, e.g. "addressFormats.en_US"; if no format exists for it,
    // the default format is used.
    Hashtable format = (Hashtable)XMLUtil.get(formatFile, "addressFormats." + locale.toString());
    if (format == null)
        format = (Hashtable)XMLUtil.get(formatFile, "addressFormats.default");
   
    int tempcnt = cnt;
    int pagesize = 0;
    int pages = 0;
    if (listsize > 0) {
    	pages = tempcnt / listsize;
    }


      out.write(_jspx_html_data[18]);
      out.print(resource.get("billingAddressPage"));
      out.write(_jspx_html_data[19]);
      out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)resource.get("noBillingAddressSelected")));
      out.write(_jspx_html_data[20]);
      // When responseId is absent, `print` of a null String writes the text "null"; otherwise the
      // value is escaped for use inside JavaScript.
      out.print(responseId == null ? null : com.ibm.commerce.tools.util.UIUtil.toJavaScript(responseId));
      out.write(_jspx_html_data[21]);
      out.print(resource.get("billingAddressInstruction"));
      out.write(_jspx_html_data[22]);
      // Table markup comes from the comm helper methods, which are paired start/end calls that
      // must be balanced around the rows.
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.startDlistTable((String)resource.get("billingAddressTableSummary")));
      out.write(_jspx_html_data[23]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.startDlistRowHeading());
      out.write(_jspx_html_data[24]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistCheckHeading(false));
      out.write(_jspx_html_data[25]);
      // The sort key names the column, and the boolean marks the column currently used for
      // ordering; the first-name and address headings pass no key.
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumnHeading((String)resource.get("bNickName"),"nickName",orderby.equals( "nickName")));
      out.write(_jspx_html_data[26]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumnHeading((String)resource.get("bLastName"),"lastName",orderby.equals( "lastName")));
      out.write(_jspx_html_data[27]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumnHeading((String)resource.get("bFirstName"),null,false));
      out.write(_jspx_html_data[28]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumnHeading((String)resource.get("bBillingAddress"),null,false));
      out.write(_jspx_html_data[29]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.endDlistRow());
      out.write(_jspx_html_data[30]);
    
	// Clamps the end of the page: no kept addresses gives 0, so the loop is skipped; with cnt 25,
	// startindex 20 and listsize 10, stopindex 30 becomes 25 and rows 20 to 24 are written.
	if (cnt == 0)
		stopindex = 0;
	else
    	if (stopindex > cnt )
        	stopindex = cnt;


    for (int p = 0+startindex; p < stopindex; p++)
    { 
   
      out.write(_jspx_html_data[31]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.startDlistRow(rowselect));
      out.write(_jspx_html_data[32]);
      // The checkbox carries the address id and calls the page script `selectOne` with the same
      // id.
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistCheck(addressId.elementAt(p).toString(),"selectOne('"+addressId.elementAt(p)+"')"));
      out.write(_jspx_html_data[33]);
      // Text columns are HTML-escaped here, while the address column is escaped inside
      // `getFormatAddress`.
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumn(UIUtil.toHTML(nickName.elementAt(p).toString()),"none"));
      out.write(_jspx_html_data[34]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumn(UIUtil.toHTML(lastName.elementAt(p).toString()),"none"));
      out.write(_jspx_html_data[35]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumn(UIUtil.toHTML(firstName.elementAt(p).toString()),"none"));
      out.write(_jspx_html_data[36]);
      String formatAddress = getFormatAddress(resource, format, (String)address1.elementAt(p), (String)address2.elementAt(p), (String)address3.elementAt(p), (String)city.elementAt(p), (String)state.elementAt(p), (String)country.elementAt(p), (String)zipCode.elementAt(p), (String)phone1.elementAt(p), (String)email.elementAt(p));
      out.write(_jspx_html_data[37]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumn(formatAddress,"none"));
      out.write(_jspx_html_data[38]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.endDlistRow());
      out.write(_jspx_html_data[39]);
 
      	// Toggles the stripe style for the next row.
      	if (rowselect == 1) {
      		rowselect = 2;
      	} else {
      		rowselect = 1;
      	}
    }


      out.write(_jspx_html_data[40]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.endDlistTable());
      out.write(_jspx_html_data[41]);
    
 	// With no kept addresses, the empty table is followed by the noAddressToList message.
 	if (cnt == 0)	{


      out.write(_jspx_html_data[42]);
      out.print(resource.get("noAddressToList"));
      out.write(_jspx_html_data[43]);
}


      out.write(_jspx_html_data[44]);
      out.print(responseId == null ? null : com.ibm.commerce.tools.util.UIUtil.toJavaScript(responseId));
      out.write(_jspx_html_data[45]);

        }
        catch (Exception e)
        {
            // Errors in the page body are rendered by ExceptionHandler, and writing then continues
            // with the closing fragment 46.
            com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, e);
        }
      out.write(_jspx_html_data[46]);
    }
    catch( Exception e ) {
      // Any buffered partial output is discarded; before a page context exists the error is
      // rethrown as a ServletException, and otherwise the page context handles it.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
      return;
    }
    catch( Throwable e ) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // A non-Exception throwable is passed on as a new Exception carrying only its message.
      pageContext.handlePageException(new Exception(e.getMessage()));
      return;
    }
    finally {
     // Flushes remaining output before the page context goes back to the factory.
     if (out != null) out.flush();
      if (factory != null) factory.releasePageContext(pageContext);
    }
  }

  /**
   * Marks that the fragments are loaded; static, so one load serves every request of the class.
   */
  private static volatile boolean _jspx_inited = false;
  
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
  /**
   * Reads the `jsp.repeatTag.ignoreException` init parameter once per class and, if it equals
   * "true" in any letter case, sets throwException to false.
   */
  private void setBooleanIgnoreException(){
    if (checkedAttributeIgnoreException==true)
      return;

    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if(ignoreException!=null && ignoreException.toLowerCase().equals("true"))
      throwException=false;
  }
}
