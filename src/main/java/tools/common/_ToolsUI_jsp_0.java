/*
 * Renders a tools user interface page whose script values, help, menu and frameset come from a
 * MerchantCenterBean. On the first request it loads the static text chunks from a serialized
 * char[][] resource, and it prints them in a fixed order with values for each request between
 * them. The bean is found or created in page scope, then given the request's CommandContext and
 * RequestProperties before any getter is used. It supplies the role, the store and language
 * details, configured XML values and localized strings. It also writes help, menu and frameset
 * output straight into the page writer.
 */
package tools.common;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.tools.common.ui.MerchantCenterBean;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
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

public class _ToolsUI_jsp_0 extends HttpJspBase {

    /**
     * Chunks 0 to 57 are printed, so the resource must hold at least 58 arrays; the table is
     * shared by all instances and set by _jspx_init.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";
    
	/**
	 * Loads the chunk table from the class-path resource named after this class with a single
	 * readObject call. A missing resource, a read error or a wrong type becomes a JasperException
	 * with a fixed message.
	 */
	public final void _jspx_init() throws JasperException {

		ObjectInputStream in = null;
		int dataSize = 0;

		try {

			ClassLoader cl = getClass().getClassLoader();
      
			InputStream inStream =
				cl.getResourceAsStream("tools/common/_ToolsUI_jsp_0.dat");
      
			in = new ObjectInputStream(inStream);

			Object obj = in.readObject();
			_jspx_html_data = (char[][])obj;
        } 
        catch (Exception ex) {
           throw new JasperException("Unable to open data file");
        }
        finally {
        	// The stream is closed on both success and failure, and a close error is ignored.
        	if ( in != null ) {
        		try {
        			in.close();
        		}
         		catch ( IOException ex ) {
         			// ignore
         		}
         	}
       	}    	
	}

	
/**
 * Serves one request in this order: load the chunk table if needed, create the page context, send
 * the no-cache headers, prepare the bean, then print the remaining chunks with the bean's values
 * between them. Any failure is handled at the end of the method.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

		JspFactory _jspxFactory = null;
	    PageContext pageContext = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;

    		_ToolsUI_jsp_0 jspThis = this;
    		Object bean = null;

//		repeatTag compatibility
		setBooleanIgnoreException( );
		
		try {
			// Because the flag is volatile, a thread that sees true also sees the chunk table
			// loaded before it was set.
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
         	response.setContentType("text/html;charset=Cp1252");
	    	// No error page URL, no session, an 8192-character buffer and autoflush; out below
	    	// writes into that buffer.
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
        response.setContentType("text/html;charset=UTF-8");
        out.print(_jspx_html_data[12]);
		
		// Three headers cover HTTP/1.0 and HTTP/1.1 caches. They take effect only while the
		// buffered output has not yet been sent.
		response.setHeader("Pragma", "No-cache");

        out.print(_jspx_html_data[13]);
   
		response.setDateHeader("Expires", 0);

        out.print(_jspx_html_data[14]);

		response.setHeader("Cache-Control", "no-cache");

        out.print(_jspx_html_data[15]);
        out.print(_jspx_html_data[16]);
        out.print(_jspx_html_data[17]);


		// The lookup is done while holding a lock on the request object. It finds a bean only if
		// one is already stored under mc in this page context; otherwise it creates one and stores
		// it.
		MerchantCenterBean mc = null;    

		/*** Bean creation and lookup ***/
		synchronized (request) {
			// first look to see if the bean already exists
			mc = (MerchantCenterBean)pageContext.getAttribute("mc",PageContext.PAGE_SCOPE);
			if (mc == null) {
				// if it doesn't exist, instantiate it
				mc= null;
				try {		
					// Beans.instantiate first looks for a serialized form of the class and, if
					// there is none, calls its no-argument constructor, using this class's loader.
					mc = (MerchantCenterBean) Beans.instantiate(getClass().getClassLoader(),"com.ibm.commerce.tools.common.ui.MerchantCenterBean");
				}
				catch (Exception e) {
					// A creation failure ends the request through the outer catch, with a message
					// naming the bean class.
					throw new ServletException(" Cannot create bean of class "+"com.ibm.commerce.tools.common.ui.MerchantCenterBean");
				}
				// put the newly instantiated bean in the PageContext if it was null
				pageContext.setAttribute("mc", mc, PageContext.PAGE_SCOPE);
			}
		}
		
		/*** user code ***/
        out.print(_jspx_html_data[18]);
        out.print(_jspx_html_data[19]);


    // The bean receives the request data before any getter below runs. The same CommandContext
    // also gives the locale, and if that attribute is missing, getLocale throws
    // NullPointerException.
    mc.setCommandContext((com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext"));
    mc.setRequestProperties((TypedProperty)request.getAttribute("RequestProperties"));

	//
	// Get the locale from the CommandContext of the HTTP request.
	//
	Locale locale = ((CommandContext)request.getAttribute("CommandContext")).getLocale();

		
        out.print(_jspx_html_data[20]);
        // The role, XML settings, ids and store type are printed as returned. Names and resource
        // strings pass through toJavaScript.
        out.print(mc.getResourceString("title"));
        out.print(_jspx_html_data[21]);
        out.print(mc.getRole());
        out.print(_jspx_html_data[22]);
        out.print(mc.getXMLValue("homepage"));
        out.print(_jspx_html_data[23]);
        out.print(mc.getXMLValue("logoutPage"));
        out.print(_jspx_html_data[24]);
        out.print(mc.getXMLValue("startPos"));
        out.print(_jspx_html_data[25]);
        out.print(mc.getXMLValue("space"));
        out.print(_jspx_html_data[26]);
        out.print(mc.getXMLValue("arrowGif"));
        out.print(_jspx_html_data[27]);
        out.print(mc.getXMLValue("storeSelectionPage"));
        out.print(_jspx_html_data[28]);
        out.print(mc.getXMLValue("storeGif"));
        out.print(_jspx_html_data[29]);
        out.print(mc.getFfmId());
        out.print(_jspx_html_data[30]);
        // toJavaScript is applied first and toHTML to its result, so the getFfmName value is
        // prepared for script and then for the HTML around it.
        out.print( UIUtil.toHTML(UIUtil.toJavaScript(mc.getFfmName())) );
        out.print(_jspx_html_data[31]);
        out.print(mc.getStoreId());
        out.print(_jspx_html_data[32]);
        out.print(mc.getLangId());
        out.print(_jspx_html_data[33]);
        out.print( UIUtil.toJavaScript(mc.getStoreName()));
        out.print(_jspx_html_data[34]);
        out.print( UIUtil.toJavaScript(mc.getLanguage()));
        out.print(_jspx_html_data[35]);
        out.print(mc.getStoreType());
        out.print(_jspx_html_data[36]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("title")));
        out.print(_jspx_html_data[37]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("home")));
        out.print(_jspx_html_data[38]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("logout")));
        out.print(_jspx_html_data[39]);
        // The bannerTitle XML value is used as a resource key, and the string found for that key
        // is what gets escaped and printed.
        out.print( UIUtil.toJavaScript(mc.getResourceString(mc.getXMLValue("bannerTitle"))));
        out.print(_jspx_html_data[40]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("storeImgAltText")));
        out.print(_jspx_html_data[41]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("indicatorAltText")));
        out.print(_jspx_html_data[42]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("confirm")));
        out.print(_jspx_html_data[43]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("confirmLogout")));
        out.print(_jspx_html_data[44]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("closeWindow")));
        out.print(_jspx_html_data[45]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("contentFrame")));
        out.print(_jspx_html_data[46]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("ok")));
        out.print(_jspx_html_data[47]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("cancel")));
        out.print(_jspx_html_data[48]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("yes")));
        out.print(_jspx_html_data[49]);
        out.print( UIUtil.toJavaScript(mc.getResourceString("no")));
        out.print(_jspx_html_data[50]);
        out.print(_jspx_html_data[51]);
 		// getHelp, getMenu and getFrameset write into out directly, so their output lands between
 		// the chunks in call order.
 		mc.getHelp("help", out); 
        out.print(_jspx_html_data[52]);
 out.print(_jspx_html_data[53]);
 mc.getMenu("menu", out); 
        out.print(_jspx_html_data[54]);
        // The stylesheet reference depends on the locale read from the CommandContext earlier.
        out.print(UIUtil.getCSSFile(locale));
        out.print(_jspx_html_data[55]);
        out.print(_jspx_html_data[56]);
 mc.getFrameset(out); 
        out.print(_jspx_html_data[57]);


		}
	catch (Exception e)
    {
        // Buffered output is discarded before the error is handled; pageContext is null only when
        // the failure came before it was created.
        if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
        if (pageContext == null) throw new ServletException(e);
        pageContext.handlePageException(e);
    }catch (Throwable te) {
        if (out != null && out.getBufferSize() != 0) {
                    out.clearBuffer();
        }
        if (pageContext == null) throw new ServletException(te);
        // Throwables that are not Exceptions are passed on wrapped in a new Exception that keeps
        // only the message.
        pageContext.handlePageException(new Exception(te.getMessage()) );
    }
    finally {
        if ( out != null ) {
                	out.flush();
            }
	    // Flushing and releasing the page context happen on every path, including after an error.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	}
	}
    /**
     * Set only after a successful load, so a failed load is tried again on the next request.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes the init parameter be read only once for the class.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    /**
     * On its first call, it reads jsp.repeatTag.ignoreException from the servlet config and clears
     * throwException when the value is true in any letter case.
     */
    private void setBooleanIgnoreException( )
    {
        if(checkedAttributeIgnoreException)
        {
            // only executes once
            return;        
        }
        checkedAttributeIgnoreException = true;
        ServletConfig config = getServletConfig();
        String strIgnoreException = config.getInitParameter("jsp.repeatTag.ignoreException");
        if(strIgnoreException!=null && strIgnoreException.toLowerCase().equals("true"))
        {
            throwException = false;
        }
    }
}
