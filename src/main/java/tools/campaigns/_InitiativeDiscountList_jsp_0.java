/*
 * Renders the campaigns discount list page as HTML by writing stored static markup fragments with
 * dynamic values between them. On first use it loads the fragments from a serialized resource next
 * to the class. Each request then looks up locale-specific strings for the command context's
 * locale and activates a list bean of discount calculation codes. For the window of indexes from
 * startindex up to startindex plus listsize, it writes script data for each item, including its
 * usage id and member group names, and builds the visible table with the comm helpers. Static
 * flags shared by every request make the fragment load and the init-parameter check run once.
 */
package tools.campaigns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.fulfillment.beans.CalculationCodeDataBean;
import com.ibm.commerce.fulfillment.objects.CalculationCodeAccessBean;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.promotions.DiscountCalculationCodeListBean;
import com.ibm.commerce.tools.promotions.DiscountDetailsBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class _InitiativeDiscountList_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
{


	/**
	 * Shared by all requests and set only after _jspx_init returns, so a failed load is tried
	 * again on the next request; two first requests arriving together may both run the load.
	 */
	private static volatile boolean _jspx_inited = false;
	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;

	/**
	 * A missing resource yields a null stream, which makes the ObjectInputStream constructor
	 * throw, so any failure here surfaces as a JasperException with a fixed message and the cause
	 * is dropped.
	 */
	public final void _jspx_init() throws org.apache.jasper.JasperException
	{
		ObjectInputStream inputStream = null;
		try
		{
			InputStream in=this.getClass().getClassLoader().getResourceAsStream("tools/campaigns/_InitiativeDiscountList_jsp_0.dat");
			inputStream = new ObjectInputStream(in);
			_jspx_html_data = (char[][])inputStream.readObject();
		}
		catch (Exception ex)
		{
			throw new org.apache.jasper.JasperException("Unable to open data file");
		}
		finally
		{
			// Errors while closing are swallowed so they cannot replace the outcome of the load.
			try
        	{
             if ( inputStream != null )
                 inputStream.close();
        	}
        	catch( IOException ioe )
        	{
        	}
		}
	}

	/**
	 * Fragments are written in index order, 0 through 41, so the resource must hold at least 42
	 * entries.
	 */
	static char[][] _jspx_html_data = null;
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
	{


			javax.servlet.jsp.JspFactory _jspxFactory = null;
			javax.servlet.jsp.PageContext pageContext = null;
			HttpSession session = null;
			ServletContext application = null;
			ServletConfig config = null;
			javax.servlet.jsp.JspWriter out = null;
			Object page = this;
			javax.servlet.jsp.JspWriter _jspx_out = null;

			setBooleanIgnoreException();

		try
		{

	     if (!_jspx_inited) {
          _jspx_init();
	      _jspx_inited = true;
        }

			_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// The page joins the session and gets an 8192-byte buffer with autoflush.
			pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;


 out.write(_jspx_html_data[0]);
 out.write(_jspx_html_data[1]);
 out.write(_jspx_html_data[2]);
 out.write(_jspx_html_data[3]);


// Specify the type of content in the JSP output and the language to be used.
response.setContentType("text/html;charset=UTF-8");

 out.write(_jspx_html_data[4]);


CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
// With no command context, only fragments 0 to 4 are written and the rest of the page is skipped.
if( cmdContext == null )
{
	System.out.println( "commandContext is null");
}
else
{
	Hashtable rbTable = (Hashtable)ResourceDirectory.lookup("campaigns.campaignsRB", cmdContext.getLocale());
	if( rbTable == null )
		System.out.println("Campaigns resouces bundle is null");

	String css = "<META HTTP-EQUIV='Cache-Control' CONTENT='no-cache'>" +
				 "<LINK rel='stylesheet' href='" +UIUtil.getCSSFile(cmdContext.getLocale()) + "'>";

	String keyPrefix = "campaigns.";


 out.write(_jspx_html_data[5]);
 out.write(_jspx_html_data[6]);

/*----------------------------------------------------------------------------
  Initialize these local variables from the page context
----------------------------------------------------------------------------*/

	Locale jLocale = cmdContext.getLocale();


	//Initialize all the request parameter with the suitable name.

	String  orderBy = request.getParameter("orderby");
	//Initialize the Bean.
	int length = 0;
	// The length is read before the sort order is set; orderby also decides which column heading
	// is marked as sorted.
	DiscountCalculationCodeListBean dccListBean = new DiscountCalculationCodeListBean();
	DataBeanManager.activate(dccListBean, request);
	if(dccListBean != null) {
		length = dccListBean.getLength();
		dccListBean.setOrderBy(orderBy);
	}


	// Add the opening html/head/title tags.

 out.write(_jspx_html_data[7]);

// Add the content type and the CSS link.

 out.write(css);

 out.write(_jspx_html_data[8]);
 out.print(rbTable.get("initiativeDiscountListTitle"));
 out.write(_jspx_html_data[9]);
 out.print(UIUtil.toJavaScript((String)rbTable.get("initiativeDiscountListEmpty")));
 out.write(_jspx_html_data[10]);
 out.print(UIUtil.toJavaScript((String)rbTable.get("initiativeDiscountListTooMany")));
 out.write(_jspx_html_data[11]);
 // The total item count goes into the page so client script can check for empty or oversized
 // selections.
 out.print(length);
 out.write(_jspx_html_data[12]);

	// Extract user selection for list size and retrieve starting index to display.
	int startIndex = Integer.parseInt(request.getParameter("startindex"));
	int listSize =  Integer.parseInt(request.getParameter("listsize"));
	// Display button are disabled if there are no more items to list before or after the page.
	// The number of item displayed in the page is set by parameter(listSize)
	int realDisplaySize = startIndex + listSize;
	// Integer division, so length 25 with listsize 10 gives 2 pages; a listsize of 0 throws
	// ArithmeticException.
	int numberOfPages = length/listSize;

	if( realDisplaySize > length ) {
		realDisplaySize= length;
	}

//set button and listsize dropdown list

 out.write(_jspx_html_data[13]);


// Display list of items in the current page.
for (int i = startIndex; i < realDisplaySize; i++) {
// Each visible item's calculation code is activated by its id so that its usage id can be written.
CalculationCodeAccessBean discountBean = new CalculationCodeDataBean();
discountBean.setInitKey_calculationCodeId(dccListBean.getCalcode_Id(i));
DataBeanManager.activate(discountBean,request);

 out.write(_jspx_html_data[14]);
 out.print(i);
 out.write(_jspx_html_data[15]);
 out.print(dccListBean.getCalcode_Id(i));
 out.write(_jspx_html_data[16]);
 out.print(UIUtil.toJavaScript(dccListBean.getCode(i)));
 out.write(_jspx_html_data[17]);
 out.print(discountBean.getCalculationUsageId());
 out.write(_jspx_html_data[18]);

	// A second bean per item supplies member group names, each written as a script entry indexed
	// by q.
	DiscountDetailsBean discountDetail = new DiscountDetailsBean(dccListBean.getCalcode_Id(i));
	Vector memberGroupVector = new Vector();
	DataBeanManager.activate(discountDetail,request);
	memberGroupVector = discountDetail.getMemberGroupNameVector();
	for(int q = 0; q < memberGroupVector.size(); q++) {

 out.write(_jspx_html_data[19]);
 out.print(q);
 out.write(_jspx_html_data[20]);
 out.print(UIUtil.toJavaScript(String.valueOf(memberGroupVector.elementAt(q))));
 out.write(_jspx_html_data[21]);

	}

 out.write(_jspx_html_data[22]);


}

 out.write(_jspx_html_data[23]);
 // The control panel receives the page count and the total length computed above.
 out.print(comm.addControlPanel("campaigns.InitiativeDiscountList", numberOfPages, length, jLocale));
 out.write(_jspx_html_data[24]);
 out.print(comm.startDlistTable((String)rbTable.get("initiativeDiscountListSummary")));
 out.write(_jspx_html_data[25]);
 out.print(comm.startDlistRowHeading());
 out.write(_jspx_html_data[26]);
 out.print(comm.addDlistCheckHeading(true, "parent.selectDeselectAll();performUpdate(true, this);"));
 out.write(_jspx_html_data[27]);
 out.print(comm.addDlistColumnHeading((String)rbTable.get("initiativeDiscountListCodeColumn"), "code", "code".equals(orderBy)));
 out.write(_jspx_html_data[28]);
 out.print(comm.addDlistColumnHeading((String)rbTable.get("initiativeDiscountListDescriptionColumn"), "description", "description".equals(orderBy)));
 out.write(_jspx_html_data[29]);
 out.print(comm.endDlistRow());
 out.write(_jspx_html_data[30]);

	// Row shading alternates 1, 2, 1, and so on, starting at 1 for the first visible row.
	int colorFlag = 1;
	for (int i = startIndex; i < realDisplaySize; i++) {

 out.write(_jspx_html_data[31]);
 out.print(comm.startDlistRow(colorFlag));
 out.write(_jspx_html_data[32]);
 // Each checkbox is named by its list index and carries the calculation code id, which ties a
 // selection back to the script data written earlier.
 out.print(comm.addDlistCheck(String.valueOf(i), "parent.setChecked();performUpdate(false, this);", dccListBean.getCalcode_Id(i)));
 out.write(_jspx_html_data[33]);
 // Code and description go through toHTML here, while the script data above used toJavaScript.
 out.print(comm.addDlistColumn(UIUtil.toHTML(dccListBean.getCode(i)), "none"));
 out.write(_jspx_html_data[34]);
 out.print(comm.addDlistColumn(UIUtil.toHTML(dccListBean.getDescription(i)), "none"));
 out.write(_jspx_html_data[35]);
 out.print(comm.endDlistRow());
 out.write(_jspx_html_data[36]);

// toggle the color
        if (colorFlag == 1) {
           colorFlag = 2;
        } else {
           colorFlag = 1;
        }

	}

 out.write(_jspx_html_data[37]);
 out.print(comm.endDlistTable());

 out.write(_jspx_html_data[38]);

// The empty message appears only when the whole list is empty, not when a page window happens to
// hold no rows.
if (length == 0)
{

 out.write(_jspx_html_data[39]);
 out.print( rbTable.get("initiativeDiscountEmpty") );
 out.write(_jspx_html_data[40]);

}

 out.write(_jspx_html_data[41]);

}

		}
		catch (Exception ex) {
  				// Partly written buffered output is cleared so the error page is not mixed with
  				// half a table.
  				if (out != null && out.getBufferSize() != 0)
  					out.clearBuffer();
  				if (pageContext == null) throw new ServletException(ex);
  				pageContext.handlePageException(ex);

		}
		catch (Throwable _exThrowable) {
  				if (out != null && out.getBufferSize() != 0)
  					out.clearBuffer();
  				if (pageContext == null) throw new ServletException(_exThrowable);
  				// A non-Exception throwable is rewrapped, keeping only its message.
  				pageContext.handlePageException(new Exception(_exThrowable.getMessage()));

		}
		finally {
  			if (out != null)
  				out.flush();
  			// The page context is released whether rendering succeeded or failed.
  			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}

}

/**
 * Reads the servlet's jsp.repeatTag.ignoreException init parameter once for the class's lifetime;
 * a value equal to true in any letter case sets throwException to false.
 */
private void setBooleanIgnoreException() {
	//prevent multiple initialization for each JSP file
	if (checkedAttributeIgnoreException)
	return;
	// The flag is set before the parameter is read, so later calls return at once even if the read
	// fails.
	checkedAttributeIgnoreException=true;

	    ServletConfig config = getServletConfig();
	    String str = config.getInitParameter("jsp.repeatTag.ignoreException");

	    if (str != null ){
			if (str.toLowerCase().equals("true")) {
				throwException=false;
			}
		}
		return;
}

}
