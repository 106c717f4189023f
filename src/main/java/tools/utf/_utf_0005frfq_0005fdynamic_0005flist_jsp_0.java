/*
 * Renders a list page whose fixed text chunks, loaded once from a class-path .dat resource into a
 * static array, surround script, button, control-panel, form and frameset fragments produced by a
 * NewDynamicListBean. The bean is taken from request scope under the name list, or it is
 * instantiated and stored there when absent. It is given the request and its parameters before any
 * fragment is printed. The stylesheet follows the locale of the request's CommandContext
 * attribute. Failures clear the buffered output and go to the page context's error handling.
 */
package tools.utf;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.common.ui.NewDynamicListBean;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.ObjectInputStream;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005frfq_0005fdynamic_0005flist_jsp_0 extends HttpJspBase
{
	/**
	 * Holds static page text chunks, one char array each, loaded once and indexed by the prints
	 * below.
	 */
	static char[][] _jspx_html_data = null;
	static final String fHeader = "";
	 /**
	  * Becomes true only after a successful load, so a failed load is retried by the next request.
	  */
	 private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
	private static boolean	throwException	= true;
    /**
     * Deserializes the chunk array from this class's .dat resource. Any failure becomes a
     * JasperException with a fixed message, and the stream is closed either way.
     */
    public final void _jspx_init() throws JasperException
    {

        ObjectInputStream is = null;
	    int data = 0;
		try {
            is = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fdynamic_0005flist_jsp_0.dat"));
            _jspx_html_data = (char[][]) is.readObject();
        }
        catch(Exception e) {
            throw new JasperException("Unable to open data file");
        }
	    finally {
    	    if(is != null) {
    		    try {
        		    is.close();
    		    } catch (java.io.IOException e) {}
	        }
        }
    }


	public void _jspService(HttpServletRequest request , HttpServletResponse response)
		throws java.io.IOException , ServletException
	{

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		Object page = null;
		Object config = null;
		JspWriter out = null;
		final _utf_0005frfq_0005fdynamic_0005flist_jsp_0 thisObj = this;
		javax.servlet.ServletContext application = null;
		JspWriter _jspx_out = null;
         setBooleanIgnoreException();
		try {

	 	    if (!_jspx_inited) {
    	        _jspx_init();
	            _jspx_inited = true;
        	}

		    _jspxFactory = JspFactory.getDefaultFactory();
		    response.setContentType("text/html;charset=Cp1252");
		    pageContext = _jspxFactory.getPageContext(this, request, response, fHeader, false, 8192, true);
		    application = pageContext.getServletContext();
		    config = pageContext.getServletConfig();
            out  = pageContext.getOut();
		    page = this;
		    _jspx_out = out;

		    out.print( _jspx_html_data[0]);
		    out.print( _jspx_html_data[1]);
		    out.print( _jspx_html_data[2]);
		    out.print( _jspx_html_data[3]);
		    out.print( _jspx_html_data[4]);
		    out.print( _jspx_html_data[5]);
		    out.print( _jspx_html_data[6]);
		    out.print( _jspx_html_data[7]);
			response.setContentType("text/html;charset=UTF-8");
			out.print( _jspx_html_data[8]);
			
			// Disable browser cache so page will be reloaded
			response.setHeader("Pragma", "No-cache");
		
			out.print( _jspx_html_data[9]);
			response.setDateHeader("Expires", 0); // Prevents caching at the proxy server
			
			out.print( _jspx_html_data[10]);
			response.setHeader("Cache-Control", "no-cache");       // HTTP 1.1
			
			out.print( _jspx_html_data[11]);
			out.print( _jspx_html_data[12]);
			out.print( _jspx_html_data[13]);
			
		final String bn_l = "com.ibm.commerce.tools.common.ui.NewDynamicListBean"; 
		int newBeanFlag_l = 0;
		NewDynamicListBean list;
			// Locking the request makes the check-then-create of the list bean atomic against
			// other code that locks the same request object.
			synchronized (request) {
				// A bean already stored under list in request scope is reused, so whatever set it
				// up earlier in the same request keeps its state.
				if((list = (NewDynamicListBean)pageContext.getAttribute("list", PageContext.REQUEST_SCOPE)) == null){
					newBeanFlag_l = 1;
					try {
						// Beans.instantiate loads the class through this page's class loader, and
						// any failure is reported as a ServletException naming the class.
						list = (NewDynamicListBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), bn_l);
					} catch (Exception exc) {
						throw new ServletException("" +	" Cannot create bean of class " + bn_l);
					}
					pageContext.setAttribute("list", list, PageContext.REQUEST_SCOPE);
				}
			}
		out.print( _jspx_html_data[14]);
		// The bean receives the request and then its parameters before any of its output methods
		// are called below.
		list.setRequest(request);
		list.setParameters(request);
		final CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");
		// A missing CommandContext attribute throws NullPointerException here, and the catch below
		// hands it to the page error handling.
		Locale jLocale = cmdContext.getLocale();
	    
		out.print( _jspx_html_data[15]);
		out.print( list.getUserJSfnc());
		out.print( _jspx_html_data[16]);
		out.print( list.getJSvars());
		out.print( _jspx_html_data[17]);
		out.print( list.getButtons());
		out.print( _jspx_html_data[18]);
		out.print( list.getControlPanel());
		out.print( _jspx_html_data[19]);
		out.print( UIUtil.getCSSFile(jLocale));
		out.print( _jspx_html_data[20]);
		out.print( list.getGeneralForm());
		out.print( _jspx_html_data[21]);
		out.print( list.getFrameset());
		out.print( _jspx_html_data[22]);
		out.print( list.setJSvars());
		out.print( _jspx_html_data[23]);
            } catch(Exception e) {
                   	       
               	        out = _jspx_out;
   	        	// Clears partial output before error handling, and skips this for an unbuffered
   	        	// writer.
   	        	if (out != null && out.getBufferSize() != 0)
			       out.clearBuffer();
			       // With no page context, the exception is wrapped in a ServletException instead.
			       if (pageContext == null) throw new ServletException(e);
			       pageContext.handlePageException(e);
			} catch (Throwable e) {
				       
			       	out = _jspx_out;
			       	if (out != null && out.getBufferSize() != 0)
				          {out.clearBuffer();}
				       if (pageContext == null) throw new ServletException(e);
				       pageContext.handlePageException(new Exception(e.getMessage()));
		         } finally {
				          if (out != null) out.flush();
				          // Runs on success and failure alike, and release depends only on the
				          // factory having been obtained.
				          if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
			}

	}
	
	 /**
	  * Checks the jsp.repeatTag.ignoreException init parameter on the first request only, and a
	  * case-insensitive true sets throwException to false.
	  */
	 private void setBooleanIgnoreException()
    {
        if (checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String attribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if ((attribute != null) && (attribute.toLowerCase().equals("true")))
            throwException = false;
    }
}
