/*
 * Renders a paged, sortable table of a customer's shipping addresses for selection, taking the
 * surrounding markup from serialized chunks that _jspx_init loads once. _jspService takes the
 * locale from the request's CommandContext and fills a ShippingAddressListDataBean for the
 * customerId and sort order. It copies each address whose type is R, SB or S into parallel
 * vectors, with nulls replaced by empty strings. It then prints rows from startindex up to
 * startindex plus listsize, clamped to the number of kept addresses, and formats each address with
 * getFormatAddress and the locale's address format. Errors inside the listing go to
 * ExceptionHandler, and other errors go to the page context.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.optools.order.beans.ShippingAddressListDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.tools.util.Util;
import com.ibm.commerce.tools.xml.XMLUtil;
import com.ibm.commerce.user.beans.AddressDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005forder_0005fshipaddressList_jsp_0 extends HttpJspBase {

    /**
     * Builds one HTML fragment from the address format. Each key line2.elements, line3.elements
     * and so on holds a comma-separated token list. Each token appends a literal or an
     * HTML-escaped field, and unknown tokens add nothing. Every line ends in <BR>, with one more
     * <BR> at the end. For example, line3.elements set to city,comma,space,region, with city
     * Toronto and state ON, gives Toronto, ON<BR> for that line.
     */
    public String getFormatAddress(Hashtable nls, Hashtable addressFormat, String addressLine1, String addressLine2, String addressLine3, String city, String state, String countryCode, String zipCode, String phone1){
       String formatAddress = "";
          String lineKey = "";
          String lineValue = "";
          String[] token = null;
          String elementKey = "";
          // Line keys start at line2, and the upper bound is the format table's total entry count.
          for(int i=2;i<addressFormat.size();i++)
           {
                  lineKey = "line" + i + ".elements";
                  lineValue = (String)XMLUtil.get(addressFormat, lineKey);
          token = Util.tokenize(lineValue, ",");
           for(int j = 0; j<token.length; j++)
           {
                 elementKey = token[j];
                if(elementKey.equals("space")) 
                     formatAddress+= " ";
                 else if(elementKey.equals("comma"))
                      formatAddress+= ",";
                 else if(elementKey.equals("address1"))
                     formatAddress+= UIUtil.toHTML(addressLine1);
                 else if(elementKey.equals("address2"))
                     formatAddress+= UIUtil.toHTML(addressLine2);
                 else if(elementKey.equals("address3"))
                     formatAddress+= UIUtil.toHTML(addressLine3);
                 else if(elementKey.equals("city"))
                     formatAddress+= UIUtil.toHTML(city);
                 else if(elementKey.equals("region"))
                     formatAddress+= UIUtil.toHTML(state);
                 else if(elementKey.equals("country"))
                     formatAddress+= UIUtil.toHTML(countryCode);
                 else if(elementKey.equals("postalCode"))
                     formatAddress+= UIUtil.toHTML(zipCode);
                 else if(elementKey.equals("phoneNumber"))
                    formatAddress+= UIUtil.toHTML((String)nls.get("sPhone")) + " " + UIUtil.toHTML(phone1);
           }
           formatAddress += "<BR>";
          }
          formatAddress += "<BR>";  

          return formatAddress;
      }



    final static String fHeader = "";
   
    public _utf_0005forder_0005fshipaddressList_jsp_0( ) {
    }

    private static String encodeParameter(String value) {
	if (value == null) {
	    return value;
	}
	return UIUtil.toJavaScript(UIUtil.toHTML(value));
    }

    private static volatile boolean _jspx_inited = false;

    /**
     * Filled by _jspx_init. The service method reads indexes 0 to 47.
     */
    static char [][]  _jspx_html_data = null;

    // The static page markup is stored serialized in the .dat resource.
    public final void _jspx_init() throws JasperException {
	ObjectInputStream in = null;
	try {
	    InputStream is = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005forder_0005fshipaddressList_jsp_0.dat");
	    in = new ObjectInputStream(is);
	    _jspx_html_data = (char[][])in.readObject();
	} catch (Exception e) {
	    throw new JasperException("Unable to open data file");
	} finally {
	    if (in != null) {
		try {
		    in.close();
		} catch (IOException e) {}
	    }
	}
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse  response)
	throws java.io.IOException, ServletException{

	JspFactory _jspxFactory = null;
	PageContext pageContext = null;
	JspWriter out = null;


	// Runs before any output is written and reads the init parameter only once for the class.
	setBooleanIgnoreException();

	try {
	    if (!_jspx_inited) {
		_jspx_init();
		_jspx_inited = true;
	    }
	    _jspxFactory = JspFactory.getDefaultFactory();
	    response.setContentType("text/html;charset=Cp1252");
	    pageContext = _jspxFactory.getPageContext(this, request, response,
					"", false, 8192, true);
	    pageContext.getServletContext();
	    pageContext.getServletConfig();
	    out = pageContext.getOut();
	    out.print( _jspx_html_data[0] );
	    out.print( _jspx_html_data[1] );
	    out.print( _jspx_html_data[2] );
	    out.print( _jspx_html_data[3] );
	    out.print( _jspx_html_data[4] );

    // Replaces the Cp1252 content type set earlier. This change and the cache headers below only
    // reach the client if the buffered output has not yet been flushed.
    response.setContentType("text/html;charset=UTF-8");
    out.print( _jspx_html_data[5] );
    response.setHeader("Pragma", "No-cache");
    out.print( _jspx_html_data[6] );
    response.setDateHeader("Expires", 0);
    out.print( _jspx_html_data[7] );
    response.setHeader("Cache-Control", "no-cache");
    out.print( _jspx_html_data[8] );
    out.print( _jspx_html_data[9] );
    out.print( _jspx_html_data[10] );
    out.print( _jspx_html_data[11] );
 
//  Get the logged in users locale
//	
    CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
    // This runs outside the inner try. If the request has no CommandContext attribute, a
    // NullPointerException reaches the outer catch rather than ExceptionHandler.
    Locale jLocale = cmdContext.getLocale();        

    String title = "";

    out.print( _jspx_html_data[12] );
    out.print( title );
    out.print( _jspx_html_data[13] );
    out.print( UIUtil.getCSSFile(jLocale) );
    out.print( _jspx_html_data[14] );

try
 {
	Hashtable nls = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);

	JSPHelper helper = new JSPHelper(request);

	String customerId = helper.getParameter("customerId");
	String catentryId = helper.getParameter("catentryId");
	String responseId = helper.getParameter("responseId");
	helper.getParameter("ActionXMLFile");
	String order = helper.getParameter("orderby");
	// An empty order keeps the later order.equals calls from failing, and no heading receives
	// true.
	if (order == null) order = "";
	
	// Both paging parameters are required. A missing or non-numeric value makes parseInt throw
	// NumberFormatException, which the catch below passes to ExceptionHandler.
	int startindex = Integer.parseInt(helper.getParameter("startindex"));
	int listsize = Integer.parseInt(helper.getParameter("listsize"));
	int endindex = startindex + listsize;
	int i;
	// Counts the addresses kept by the type filter and becomes the row total.
	int k = 0;


	ShippingAddressListDataBean listdb = null;
	listdb = new ShippingAddressListDataBean();
	
	listdb.setCustomerId(customerId);

	listdb.setOrderByParmValue(order);

	DataBeanManager.activate(listdb, request);

	Vector list = listdb.getAddressList();

	int size = list.size();

         // This array holds the type of every bean, kept or not. The vectors below hold only kept
         // addresses, so an index into them is a position among kept addresses, not in list.
         String[] addressType = new String[size];
	 Vector addressId = new Vector();
	 Vector nickName = new Vector();
	 Vector lastname= new Vector();
	 Vector firstname = new Vector();
	 Vector addressLine1 = new Vector();
	 Vector addressLine2 = new Vector();
	 Vector addressLine3 = new Vector();
	 Vector city = new Vector();
	 Vector state = new Vector();
	 Vector countryCode = new Vector();
	 Vector zipCode = new Vector();
	 Vector phone1 = new Vector();
         
	 for(int i1=0;i1<size;i1++) {
	 addressType[i1] = ((AddressDataBean)list.elementAt(i1)).getAddressType(); 
         // A null type or any other type is skipped and does not advance k. For example, types S,
         // B, null, R, SB keep three addresses, at vector positions 0, 1 and 2.
         if(null != addressType[i1] && (addressType[i1].equals("R") || addressType[i1].equals("SB") ||    	addressType[i1].equals("S"))) {

	 // Each of the twelve vectors gets exactly one element per kept address, with an empty string
	 // for null, so they stay aligned and later toString calls always have a value.
	 if(((AddressDataBean)(list.elementAt(i1))).getAddressId() != null) addressId.addElement(((AddressDataBean)(list.elementAt(i1))).getAddressId());
	 else addressId.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getNickName() != null) nickName.addElement(((AddressDataBean)(list.elementAt(i1))).getNickName());
	 else nickName.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getLastName() != null) lastname.addElement(((AddressDataBean)(list.elementAt(i1))).getLastName());
	 else lastname.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getFirstName() != null) firstname.addElement(((AddressDataBean)(list.elementAt(i1))).getFirstName());
	 else firstname.addElement("");
	
	 if(((AddressDataBean)(list.elementAt(i1))).getAddress1() != null) addressLine1.addElement(((AddressDataBean)(list.elementAt(i1))).getAddress1());
	 else addressLine1.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getAddress2() != null) addressLine2.addElement(((AddressDataBean)(list.elementAt(i1))).getAddress2());
	 else addressLine2.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getAddress3() != null) addressLine3.addElement(((AddressDataBean)(list.elementAt(i1))).getAddress3());
	 else addressLine3.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getCity() != null) city.addElement(((AddressDataBean)(list.elementAt(i1))).getCity());
	 else city.addElement("");
	
	 if(((AddressDataBean)(list.elementAt(i1))).getState() != null) state.addElement(((AddressDataBean)(list.elementAt(i1))).getState());
	 else state.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getCountry() != null) countryCode.addElement(((AddressDataBean)(list.elementAt(i1))).getCountry());
	 else countryCode.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getZipCode() != null) zipCode.addElement(((AddressDataBean)(list.elementAt(i1))).getZipCode());
	 else zipCode.addElement("");

	 if(((AddressDataBean)(list.elementAt(i1))).getPhone1() != null) phone1.addElement(((AddressDataBean)(list.elementAt(i1))).getPhone1());
	 else phone1.addElement("");

	k++;
	}
	}

	Hashtable odAddress = (Hashtable)ResourceDirectory.lookup("order.addressFormats");
	// The key uses Locale.toString, for example addressFormats.en_US.
	Hashtable addressFormat = (Hashtable)XMLUtil.get(odAddress,"addressFormats."+jLocale.toString());   
	 //fall back to the default address format if there is none for the given locale.
	if(addressFormat == null)
	    addressFormat = (Hashtable)XMLUtil.get(odAddress,"addressFormats.default");   

	int numAddresses = k;
	int maxPage = 0; //zero based number
	
	if (listsize > 0) {
	    maxPage = numAddresses / listsize;
	}

 
	    out.print( _jspx_html_data[15] );
	    out.print( nls.get("shippingAddressListTitle") );
	    out.print( _jspx_html_data[16] );
	    out.print( UIUtil.toJavaScript((String)nls.get("addressMustBeSelectedMsg")) );
	    out.print( _jspx_html_data[17] );
	    out.print( encodeParameter(responseId) );
	    out.print( _jspx_html_data[18] );
	    out.print( encodeParameter(catentryId) );
	    out.print( _jspx_html_data[19] );
	    out.print( encodeParameter(catentryId) );
	    out.print( _jspx_html_data[20] );
	    out.print( encodeParameter(responseId) );
	    out.print( _jspx_html_data[21] );
	    out.print( nls.get("shipAddrListMsg") );
	    out.print( _jspx_html_data[22] );
	    out.print( comm.startDlistTable((String)nls.get("shippingAddressPage")) );
	    out.print( _jspx_html_data[23] );
	    out.print( comm.startDlistRowHeading() );
	    out.print( _jspx_html_data[24] );
	    out.print( comm.addDlistCheckHeading(false) );
	    out.print( _jspx_html_data[25] );
	    // Only the nick name and last name headings carry a sort key, and each receives true when
	    // its key equals the current orderby value.
	    out.print( comm.addDlistColumnHeading((String)nls.get("sNickName"), "nickName", order.equals("nickName")) );
	    out.print( _jspx_html_data[26] );
	    out.print( comm.addDlistColumnHeading((String)nls.get("sLastName"), "lastName", order.equals("lastName")) );
	    out.print( _jspx_html_data[27] );
	    out.print( comm.addDlistColumnHeading((String)nls.get("sFirstName"), null, false) );
	    out.print( _jspx_html_data[28] );
	    out.print( comm.addDlistColumnHeading((String)nls.get("sShippingAddress"), null, false) );
	    out.print( _jspx_html_data[29] );
	    out.print( comm.endDlistRow() );
	    out.print( _jspx_html_data[30] );

	if (numAddresses != 0)
	  {
	    // Clamps the page end to the kept count. With startindex 10, listsize 10 and 14 addresses,
	    // endindex becomes 14 and rows 10 to 13 print. A startindex at or beyond the count prints
	    // no rows.
	    if (endindex > numAddresses)
		endindex = numAddresses;
	  }
	else {
		//no rows to display: "endindex" controls the loop below, so setting it to 0 skips it.
		endindex = 0;
	     }
	// Alternates between 1 and 2 for each printed row and is passed to startDlistRow.
	int rowselect = 1;
	for (i=startindex; i<endindex; i++ ) {
	   
	
	    out.print( _jspx_html_data[31] );
	    out.print( comm.startDlistRow(rowselect) );
	    out.print( _jspx_html_data[32] );
	    // The checkbox value is the address id, and its handler calls selectOne with the id and
	    // the JavaScript-escaped nick name.
	    out.print( comm.addDlistCheck(addressId.elementAt(i).toString(), "selectOne('"
 + 
			addressId.elementAt(i) + "','" + 
			UIUtil.toJavaScript(nickName.elementAt(i).toString()) + "')" ) );
	    out.print( _jspx_html_data[33] );
	    out.print( comm.addDlistColumn(UIUtil.toHTML(nickName.elementAt(i).toString()), "none" ) );
	    out.print( _jspx_html_data[34] );
	    out.print( comm.addDlistColumn(UIUtil.toHTML(lastname.elementAt(i).toString()), "none" ) );
	    out.print( _jspx_html_data[35] );
	    out.print( comm.addDlistColumn(UIUtil.toHTML(firstname.elementAt(i).toString()), "none" ) );
	    out.print( _jspx_html_data[36] );
	
                 // The fields are already non-null from the filter loop. getFormatAddress escapes
                 // them itself, so its result goes to addDlistColumn with no further escaping.
                 String addr = getFormatAddress(nls, addressFormat, (String)addressLine1.elementAt(i), (String)addressLine2.elementAt(i), (String)addressLine3.elementAt(i), (String)city.elementAt(i), (String)state.elementAt(i), (String)countryCode.elementAt(i), (String)zipCode.elementAt(i), (String)phone1.elementAt(i));
	    out.print( _jspx_html_data[37] );
	    out.print( comm.addDlistColumn(addr, "none") );
	    out.print( _jspx_html_data[38] );
	    out.print( comm.endDlistRow() );
	    out.print( _jspx_html_data[39] );
	    if (rowselect == 1)
		rowselect = 2;
	    else
		rowselect = 1;
	}
	    out.print( _jspx_html_data[40] );
	    out.print( comm.endDlistTable() );
	    out.print( _jspx_html_data[41] );
	// With no kept addresses the table has no rows, and the noAddressToList message follows it.
	if( numAddresses == 0 ){
	    out.print( _jspx_html_data[42] );
	    out.print( nls.get("noAddressToList") );
	    out.print( _jspx_html_data[43] );
	}
	    out.print( _jspx_html_data[44] );
	    out.print( encodeParameter(responseId) );
	    out.print( _jspx_html_data[45] );
	    out.print( encodeParameter(catentryId) );
	    out.print( _jspx_html_data[46] );
 
}
 catch (Exception e){ 
		// The error is shown in place and the page carries on, so chunk 47 is still printed after
		// it.
		ExceptionHandler.displayJspException(request, response, e);
 }
 
	    out.print( _jspx_html_data[47] );
	} catch( Exception e ) {
	    // Discards markup that is buffered but not yet sent before the error handling runs.
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (pageContext == null) throw new ServletException(e);
	    pageContext.handlePageException(e);
	} catch( Throwable e ) {
		if( out != null && out.getBufferSize() != 0 ) {
			out.clearBuffer();
		}
		if (pageContext == null) throw new ServletException(e);
		// A Throwable that is not an Exception is passed on as a new Exception that holds only its
		// message.
		pageContext.handlePageException(new Exception(e.getMessage()));
	} finally {
	    if (out != null) {
		out.flush();
	    }
	    
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
    }

    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    /**
     * Sets throwException to false only when the init parameter equals true, ignoring letter case.
     * The static check flag makes this run once for the class.
     */
    private void setBooleanIgnoreException()
    {
	if (checkedAttributeIgnoreException) {
	    return;
	}

	checkedAttributeIgnoreException = true;

	String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

	if (value != null) {			
	    String toLower = value.toLowerCase();

	    if (toLower.equals("true")) {
		throwException = false;
	    }
	} 
    }

}
