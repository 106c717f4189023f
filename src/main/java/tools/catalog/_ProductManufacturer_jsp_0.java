/*
 * Renders a catalog tool page that shows a product's manufacturer part number and manufacturer
 * name. On the first request it loads the page's static text chunks from a serialized char[][]
 * resource. It then prints those chunks in a fixed order, with values computed for each request
 * placed between them. The product is read through a ProductDataBean, which DataBeanManager
 * activates only when a productrfnbr parameter is given, and the labels come from a
 * locale-specific NLS table.
 */
package tools.catalog;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.catalog.beans.ProductDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ProductManufacturer_jsp_0 extends HttpJspBase {

    /**
     * Text chunks printed in a fixed order by _jspService, shared by all instances and filled by
     * _jspx_init; indices 0 to 25 are read, so the resource must hold at least 26 arrays.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";
    
	/**
	 * Reads the whole chunk table with one readObject call from a class-path resource named after
	 * this class. A missing resource makes getResourceAsStream return null, so the
	 * ObjectInputStream constructor throws. That failure, like a read failure or a wrong type,
	 * becomes a JasperException with a fixed message.
	 */
	public final void _jspx_init() throws JasperException {

		ObjectInputStream in = null;
		int dataSize = 0;

		try {

			ClassLoader cl = getClass().getClassLoader();
      
			InputStream inStream =
				cl.getResourceAsStream("tools/catalog/_ProductManufacturer_jsp_0.dat");
      
			in = new ObjectInputStream(inStream);

			Object obj = in.readObject();
			_jspx_html_data = (char[][])obj;
        } 
        catch (Exception ex) {
           throw new JasperException("Unable to open data file");
        }
        finally {
        	// Closing in finally releases the stream whether or not the read worked, and a close
        	// error is ignored so it cannot replace the result.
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
 * Serves one request. It loads the chunk table if needed, sets no-cache headers between the early
 * chunks, looks up the product and labels, and writes chunks 0 to 25 with escaped values between
 * them.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

		JspFactory _jspxFactory = null;
	    PageContext pageContext = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;

    		_ProductManufacturer_jsp_0 jspThis = this;
    		Object bean = null;

//		repeatTag compatibility
		setBooleanIgnoreException( );
		
		try {
			// _jspx_inited is volatile, so a thread that reads true also sees the table written
			// before the flag was set.
			if (!_jspx_inited) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
                	response.setContentType("text/html;charset=Cp1252");
	   			// No error page URL, no session, an 8192-character buffer and autoflush on; all
	   			// output below goes through this buffered writer.
	   			pageContext = _jspxFactory.getPageContext(this, request, response,
				"", false, 8192, true);
		application = pageContext.getServletContext();
		config = pageContext.getServletConfig();
	    out = pageContext.getOut();
        out.print(_jspx_html_data[0]);
        out.print(_jspx_html_data[1]);
        out.print(_jspx_html_data[2]);
        out.print(_jspx_html_data[3]);
        out.print(_jspx_html_data[4]);
        out.print(_jspx_html_data[5]);
        ((ServletResponse)response).setContentType("text/html;charset=UTF-8");
        out.print(_jspx_html_data[6]);

		
		response.setHeader("Pragma", "No-cache");

        out.print(_jspx_html_data[7]);
   
		response.setDateHeader("Expires", 0);

        out.print(_jspx_html_data[8]);

		response.setHeader("Cache-Control", "no-cache");

        out.print(_jspx_html_data[9]);
        out.print(_jspx_html_data[10]);
        out.print(_jspx_html_data[11]);

//
// Get the locale from the CommandContext of the HTTP request.
//
	Locale locale = ((CommandContext)((ServletRequest)request).getAttribute("CommandContext")).getLocale();

//
// Get Resource Bundle for NLS
//
	Hashtable nls = (Hashtable)ResourceDirectory.lookup("catalog.ProductNLS", locale);


        // The locale lookup above needs a CommandContext request attribute; without one it throws
        // NullPointerException, which the outer catch handles. nls maps message keys to localized
        // labels.
        out.print(_jspx_html_data[12]);


	// our own try catch
	try {
		// get parameter for this page
	String productRefNum = request.getParameter("productrfnbr");
    	String langId = request.getParameter("langId");
	
	String mfPartNumber = null;
	String mfName = null;
	
	ProductDataBean pdb = new ProductDataBean();
	
	// Without productrfnbr the bean is never activated and both values stay null, so the page
	// renders with empty fields.
	if (productRefNum != null) {
		pdb.setProductRefNum(productRefNum);	
		// activate must run after the reference number is set and before the getters read the
		// bean.
		DataBeanManager.activate(pdb, request);	
		mfPartNumber = pdb.getMfPartNumber();
		mfName = pdb.getMfName();
	}
	
	// convert the data to JavaScript	

	String vMfPartNumber = "";
	String vMfName = "";

	
	// The null checks keep the empty-string defaults, so an absent value prints as nothing rather
	// than the text null.
	if(mfPartNumber != null){
	    vMfPartNumber = UIUtil.toJavaScript(mfPartNumber);
    }
    if(mfName != null){
	    vMfName = UIUtil.toJavaScript(mfName);
    }

	
		
        out.print(_jspx_html_data[13]);
        // Labels placed in markup go through toHTML and those placed in script go through
        // toJavaScript; the same fieldSizeExceeded text is printed at four separate points.
        out.print( UIUtil.toHTML((String)nls.get("manufacturer")) );
        out.print(_jspx_html_data[14]);
        out.print(UIUtil.getCSSFile(locale));
        out.print(_jspx_html_data[15]);
        out.print(vMfPartNumber);
        out.print(_jspx_html_data[16]);
        out.print(vMfName);
        out.print(_jspx_html_data[17]);
        out.print( UIUtil.toJavaScript((String)nls.get("fieldSizeExceeded")) );
        out.print(_jspx_html_data[18]);
        out.print( UIUtil.toJavaScript((String)nls.get("fieldSizeExceeded")) );
        out.print(_jspx_html_data[19]);
        out.print( UIUtil.toJavaScript((String)nls.get("fieldSizeExceeded")) );
        out.print(_jspx_html_data[20]);
        out.print( UIUtil.toJavaScript((String)nls.get("fieldSizeExceeded")) );
        out.print(_jspx_html_data[21]);
        out.print(UIUtil.toHTML((String)nls.get("manufacturerinfo")));
        out.print(_jspx_html_data[22]);
        out.print(UIUtil.toHTML((String)nls.get("manufacturerPartNumber")));
        out.print(_jspx_html_data[23]);
        out.print(UIUtil.toHTML((String)nls.get("manufacturerName")));
        out.print(_jspx_html_data[24]);
	}
	catch (Exception e) {
		// Failures inside this block are reported through ExceptionHandler, and rendering goes on
		// with chunk 25, so the closing text is still written.
		ExceptionHandler.displayJspException(request, response, e);
	}
	
        out.print(_jspx_html_data[25]);

	}
	catch (Exception e)
    {
        // Partial output is cleared so the error output does not follow half a page. pageContext
        // is still null only when the failure came before it was created, for example in
        // _jspx_init.
        if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
        if (pageContext == null)
                throw new ServletException(e);
        pageContext.handlePageException(e);
    }catch (Throwable te) {
        if (out != null && out.getBufferSize() != 0) {
                    out.clearBuffer();
        }
        if (pageContext == null) throw new ServletException(te);
        // A Throwable that is not an Exception, such as an Error, is handed on wrapped in a new
        // Exception that carries only its message.
        pageContext.handlePageException(new Exception(te.getMessage()) );
    }
    finally {
        if ( out != null ) {
                	// Runs on every path, so buffered output is flushed and the page context goes
                	// back to the factory.
                	out.flush();
            }
	    if (_jspxFactory != null)
	        _jspxFactory.releasePageContext(pageContext);
	}
	}
    /**
     * Set only after a successful load; if _jspx_init throws, it stays false and the next request
     * tries the load again.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes setBooleanIgnoreException read the init parameter only on its first call.
     */
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Turns false only when jsp.repeatTag.ignoreException equals true, in any letter case.
     */
    private static boolean throwException = true;
    private void setBooleanIgnoreException( )
    {
        if(checkedAttributeIgnoreException)
        {
            // only executes once
            return;        
        }
        checkedAttributeIgnoreException = true;
        ServletConfig config = ((HttpJspBase)(this)).getServletConfig();
        String strIgnoreException = config.getInitParameter("jsp.repeatTag.ignoreException");
        if(strIgnoreException!=null && strIgnoreException.toLowerCase().equals("true"))
        {
            throwException = false;
        }
    }
}
