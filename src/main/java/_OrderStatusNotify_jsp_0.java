/*
 * Renders a plain-text order status notice for the numeric ID in the request's orderStatusId
 * parameter, labelling each field with text from the orderstatustext resource bundle. On the first
 * request, _jspService has _jspx_init read static page fragments from a serialized resource. It
 * then prints fragments 0 and 1, the order header from OrderStatusDataBean, one indented block per
 * comma-separated ID in itemsVector from OrderStatusItemDataBean, and finally fragment 2. Errors
 * inside the order section are printed into the response, while other errors go to the page
 * context's exception handling. setBooleanIgnoreException reads a servlet init parameter once into
 * static flags.
 */
import com.ibm.commerce.messaging.beans.OrderStatusDataBean;
import com.ibm.commerce.messaging.beans.OrderStatusItemDataBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.server.JSPResourceBundle;
import com.ibm.commerce.tools.util.UIUtil;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class _OrderStatusNotify_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

	/**
	 * Static fragments, indexed 0 to 2 by _jspService and shared by every instance; null until
	 * _jspx_init succeeds.
	 */
	static char[][] _jspx_html_data = null;

	/**
	 * Any failure here (absent resource, unreadable stream, wrong object type) becomes a
	 * JasperException with a fixed message, and the cause is dropped; the stream is closed in
	 * finally and close errors are ignored.
	 */
	public final void _jspx_init() throws org.apache.jasper.JasperException {
		java.io.ObjectInputStream in = null;
		try {
			final java.lang.ClassLoader cl = this.getClass().getClassLoader();
			in = new java.io.ObjectInputStream(cl.getResourceAsStream("_OrderStatusNotify_jsp_0.dat"));
			_jspx_html_data = (char[][]) in.readObject();
		}
		catch (Exception ex) {
			throw new org.apache.jasper.JasperException("Unable to open data file");
		}
		finally { if(in != null) { try{in.close();
		}
		catch (java.io.IOException ex) {
		}
		}
		}
	}

	/**
	 * The flag is volatile so other threads see it once it is set; two concurrent first requests
	 * may both run _jspx_init, and each just reloads the same array.
	 */
	private static volatile boolean _jspx_inited = false;



	public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {

		javax.servlet.jsp.JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.http.HttpSession session = null;
		javax.servlet.ServletContext application = null;
		javax.servlet.ServletConfig config = null;
		javax.servlet.jsp.JspWriter out = null;
		final java.lang.Object page = this;
		final java.lang.Object actionTagPool$_c_C$catch = null;


		// This runs before the try block, so an exception from it bypasses the page exception
		// handling below.
		this.setBooleanIgnoreException();
		try {
			// The flag is set only after the load succeeds, so a failed load is retried on the
			// next request.
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
			// This is the initial type; it is replaced later by the bundle's ENCODESTATEMENT
			// value, and the inner catch checks whichever type is current.
			response.setContentType("text/html;charset=Cp1252");
			// Creates the page context with a session, an 8192-character buffer and autoflush.
			pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			out.print( _jspx_html_data[0]);
			out.print( _jspx_html_data[1]);
			try
			{
				JSPHelper jhelper = new JSPHelper(request);
				String ids = jhelper.getParameter("orderStatusId");
				// A non-numeric value such as "abc" makes new Long throw NumberFormatException,
				// which the inner catch prints as "Exception ..." instead of the notice.
				Long orderStatusID = (ids == null) ? null : new Long(ids);
				// Only a missing parameter reaches this branch; the early return skips fragment 2,
				// but the outer finally still flushes and releases the page context.
				if(orderStatusID==null)
				{
					out.println("orderStatusId is null");
					return;
				}
				else
				{
					// Fall back to an empty bundle when orderstatustext cannot be found.
					String orderStatusTitle = null;
					JSPResourceBundle titles;
					try
					{
						titles = new JSPResourceBundle(ResourceBundle.getBundle("orderstatustext"));
					}
					catch(MissingResourceException e)
					{
						titles = new JSPResourceBundle();
					}
					// Copies each bundle key with a non-null string value into Properties, so
					// later getProperty calls return null for absent labels, and "null" is printed
					// in their place.
					Properties tProperties = new Properties();
					Enumeration keys = titles.getKeys();
	
					if (keys != null) {
	
						   // list the keys
						   while (keys.hasMoreElements()) {
							   String key = null;
							   Object value = null;
							   key = (String) keys.nextElement();
							   if (key != null) {
								   value = titles.getString(key);
							   }
							   if (value != null) {
								   tProperties.setProperty(key, (String) value);
							   }
						   }
	
					}
					else{
						// With no key enumeration the page stops here, so fragment 2 is not
						// printed.
						out.println("No data in resource bundle");
						return;
					}
					// The bundle's ENCODESTATEMENT text becomes the response type, and it also
					// decides whether the inner catch HTML-escapes its message.
					response.setContentType(tProperties.getProperty("ENCODESTATEMENT"));
					OrderStatusDataBean orderStatusDataBean = new OrderStatusDataBean();
					orderStatusDataBean.setOrderStatusID(orderStatusID);
					// populate must come after setOrderStatusID, because the getters below return
					// the values loaded for that ID.
					orderStatusDataBean.populate();
					// Each line follows the form label, " : ", value; note that the merchant order
					// number is printed here and again under OSN_OS_MORDN.
					out.println(tProperties.getProperty("OSN_OS_TITLE") + " : " + orderStatusDataBean.getMerchantOrderNumber());
					out.println("");
					out.println(tProperties.getProperty("OSN_OS_ASD") + " : " + orderStatusDataBean.getActualShipDateTime());
					out.println(tProperties.getProperty("OSN_OS_CMT") + " : " + orderStatusDataBean.getComment());
					out.println(tProperties.getProperty("OSN_OS_CURR") + " : " + orderStatusDataBean.getCurrency());
					out.println(tProperties.getProperty("OSN_OS_INVD") + " : " + orderStatusDataBean.getInvoiceDateTime());
					out.println(tProperties.getProperty("OSN_OS_INVV") + " : " + orderStatusDataBean.getInvoiceValue());
					out.println(tProperties.getProperty("OSN_OS_LUPD") + " : " + orderStatusDataBean.getLastUpdateTime());
					out.println(tProperties.getProperty("OSN_OS_MORDN") + " : " + orderStatusDataBean.getMerchantOrderNumber());
					out.println(tProperties.getProperty("OSN_OS_ORDID") + " : " + orderStatusDataBean.getOrderId());
					out.println(tProperties.getProperty("OSN_OS_ORDST") + " : " + orderStatusDataBean.getOrderStatus());
					out.println(tProperties.getProperty("OSN_OS_ORDSTID") + " : " + orderStatusDataBean.getOrderStatusId());
					out.println(tProperties.getProperty("OSN_OS_PLCDT") + " : " + orderStatusDataBean.getPlaceDateTime());
					out.println(tProperties.getProperty("OSN_OS_TTLPRC") + " : " + orderStatusDataBean.getPriceTotal());
					out.println(tProperties.getProperty("OSN_OS_SHPDT") + " : " + orderStatusDataBean.getRequestShipDateTime());
					out.println(tProperties.getProperty("OSN_OS_SCHSHP") + " : " + orderStatusDataBean.getScheduleShipDateTime());
					out.println(tProperties.getProperty("OSN_OS_SEQN") + " : " + orderStatusDataBean.getSequenceNumber());
					out.println(tProperties.getProperty("OSN_OS_SHPCND") + " : " + orderStatusDataBean.getShipCondition());
					out.println(tProperties.getProperty("OSN_OS_SHPMDF") + " : " + orderStatusDataBean.getShippingModeFlag());
					out.println(tProperties.getProperty("OSN_OS_SHPTXTTL") + " : " + orderStatusDataBean.getShippingTaxTotal());
					out.println(tProperties.getProperty("OSN_OS_SHPTTL") + " : " + orderStatusDataBean.getShippingTotal());
					out.println(tProperties.getProperty("OSN_OS_TXTTL") + " : " + orderStatusDataBean.getTaxTotal());
					out.println("");
					out.println(tProperties.getProperty("OSN_OIS_TITLE") + " : ");
					// begin order item status
	
	
					String orderStatusItemIDs = jhelper.getParameter("itemsVector");
					// Without itemsVector, only the header and the item section title are printed.
					if(orderStatusItemIDs!=null)
					{
						// "101,102" gives count 2; StringTokenizer skips empty tokens, so
						// "101,,102" also gives 2, while "" or "," gives 0 and prints no item
						// blocks.
						StringTokenizer st = new StringTokenizer(orderStatusItemIDs,",");
						int count = st.countTokens();
						if(count > 0)
						{
							// A single bean is reused for every item, and each populate reloads
							// its fields for the newly set ID before they are printed.
							OrderStatusItemDataBean orderStatusItemDataBean = new OrderStatusItemDataBean();
							for(int i=0; i<count; i++) 
							{
								// A non-numeric token throws here, which stops the remaining
								// items; blocks already written stay in the output before the
								// exception text.
								orderStatusItemDataBean.setOrderItemStatusID(new Long(st.nextToken()));
								orderStatusItemDataBean.populate();
								out.println("   ---------------------------------------");
								out.println("   " + tProperties.getProperty("OSN_OIS_ACTSHPDT") + " : " + orderStatusItemDataBean.getActualShipDateTime());
								out.println("   " + tProperties.getProperty("OSN_OIS_CURR") + " : " + orderStatusItemDataBean.getCurrency());
								out.println("   " + tProperties.getProperty("OSN_OIS_INVDT") + " : " + orderStatusItemDataBean.getInvoiceDateTime());
								out.println("   " + tProperties.getProperty("OSN_OIS_INVV") + " : " + orderStatusItemDataBean.getInvoiceValue());
								out.println("   " + tProperties.getProperty("OSN_OIS_CMMNT") + " : " + orderStatusItemDataBean.getItemComment());
								out.println("   " + tProperties.getProperty("OSN_OIS_MIN") + " : " + orderStatusItemDataBean.getMerchantItemNumber());
								out.println("   " + tProperties.getProperty("OSN_OIS_MON") + " : " + orderStatusItemDataBean.getMerchantOrderNumber());
								out.println("   " + tProperties.getProperty("OSN_OIS_ORDID") + " : " + orderStatusItemDataBean.getOrderId());
								out.println("   " + tProperties.getProperty("OSN_OIS_ORDITMID") + " : " + orderStatusItemDataBean.getOrderItemId());
								out.println("   " + tProperties.getProperty("OSN_OIS_ORDITMST") + " : " + orderStatusItemDataBean.getOrderItemStatus());
								out.println("   " + tProperties.getProperty("OSN_OIS_ORDITMSTID") + " : " + orderStatusItemDataBean.getOrderItemStatusId());
								out.println("   " + tProperties.getProperty("OSN_OIS_PRTNMBR") + " : " + orderStatusItemDataBean.getPartNumber());
								out.println("   " + tProperties.getProperty("OSN_OIS_PLDT") + " : " + orderStatusItemDataBean.getPlaceDateTime());
								out.println("   " + tProperties.getProperty("OSN_OIS_PRTOT") + " : " + orderStatusItemDataBean.getPriceTotal());
								out.println("   " + tProperties.getProperty("OSN_OIS_QNTCONFR") + " : " + orderStatusItemDataBean.getQuantityConfirmed());
								out.println("   " + tProperties.getProperty("OSN_OIS_QNTREQST") + " : " + orderStatusItemDataBean.getQuantityRequested());
								out.println("   " + tProperties.getProperty("OSN_OIS_QNTSHPD") + " : " + orderStatusItemDataBean.getQuantityShipped());
								out.println("   " + tProperties.getProperty("OSN_OIS_REQSHPDT") + " : " + orderStatusItemDataBean.getRequestShipDateTime());
								out.println("   " + tProperties.getProperty("OSN_OIS_SCHSHPDT") + " : " + orderStatusItemDataBean.getScheduleShipDateTime());
								out.println("   " + tProperties.getProperty("OSN_OIS_SHPCOND") + " : " + orderStatusItemDataBean.getShipCondition());
								out.println("   " + tProperties.getProperty("OSN_OIS_SHPTXTOT") + " : " + orderStatusItemDataBean.getShippingTaxTotal());
								out.println("   " + tProperties.getProperty("OSN_OIS_SHPTOT") + " : " + orderStatusItemDataBean.getShippingTotal());
								out.println("   " + tProperties.getProperty("OSN_OIS_TXTOT") + " : " + orderStatusItemDataBean.getTaxTotal());
								out.println("   " + tProperties.getProperty("OSN_OIS_MSRUNT") + " : " + orderStatusItemDataBean.getUnitOfMeasure());
								out.println("   " + tProperties.getProperty("OSN_OIS_UNTPRC") + " : " + orderStatusItemDataBean.getUnitPrice());
								out.println("   ---------------------------------------");
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				// The message is HTML-escaped with UIUtil.toHTML only when the current content
				// type starts with text/html; because the exception is caught here, fragment 2
				// still follows.
				out.print("Exception " + (response.getContentType().startsWith("text/html") ? UIUtil.toHTML(e.toString()) : e.toString()));
			}
			out.print( _jspx_html_data[2]);
		}
		catch (java.lang.Exception ex) {
			// Discards unflushed buffered output before the page context handles the error; if the
			// page context was never created, the error is rethrown wrapped in a ServletException.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext == null) throw new javax.servlet.ServletException(ex);
			pageContext.handlePageException(ex);
		}
		catch (java.lang.Throwable t) {
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext == null) throw new javax.servlet.ServletException(t);
			// Throwables that are not Exceptions are rewrapped, keeping only their message.
			pageContext.handlePageException(new Exception(t.getMessage()));
		}
		finally {
			// Runs on every exit, including the early returns, so the output is flushed and the
			// page context released.
			if (out != null) out.flush();
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}
	/**
	 * The parameter "jsp.repeatTag.ignoreException" is read only on the first call for the class;
	 * a value equal to "true" in any letter case clears throwException.
	 */
	private void setBooleanIgnoreException() {
		if(checkedAttributeIgnoreException)	return; else checkedAttributeIgnoreException=true;
		String hasAttrForIgnoreException = null;
		hasAttrForIgnoreException = getServletConfig().getInitParameter("jsp" + ".repeatTag.ignoreException");
		if ((hasAttrForIgnoreException != null) && (hasAttrForIgnoreException.toLowerCase().equals("true")))
		{
			throwException=false;   
		}
	}
	/**
	 * A static guard shared by all instances, so later requests skip reading the init parameter.
	 */
	private static boolean checkedAttributeIgnoreException = false;
	/**
	 * Starts true and is set false only by the matching init parameter.
	 */
	private static boolean throwException = true;
}
