/*
 * Serves a page made only of fixed content plus no-cache headers. The first request runs
 * _jspx_init, which loads the serialized char[][] resource named after the class into the shared
 * static _jspx_html_data. Each request then prints blocks 0 through 9 in order and sets the
 * headers between blocks 4 through 7. No request data is read.
 */
package tools.r_00025turns;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnRestoreCopyRedirect_jsp_0 extends HttpJspBase {

	public _ReturnRestoreCopyRedirect_jsp_0( ) {
	}

	/**
	 * Becomes true only after a successful load. A load that throws leaves it false, so the next
	 * request tries again.
	 */
	private static volatile boolean _jspx_inited = false;
	private static boolean checkedAttributeIgnoreException=false;
	private static boolean throwException=true;

	//-- File Header --
	static final String fHeader="";


	//-- HTML_DATA --
	static char[][] _jspx_html_data = null;

	/**
	 * Deserializes the class-path resource into _jspx_html_data. Any failure becomes a
	 * JasperException, and the finally block closes the stream in every case.
	 */
	public final void _jspx_init() throws JasperException {
        int index = 0;
        ObjectInputStream oos = null;
        try{
        	InputStream in = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnRestoreCopyRedirect_jsp_0.dat");
        	oos = new ObjectInputStream(in);
        	_jspx_html_data = (char[][]) oos.readObject();
        }
        catch(Exception e){
            throw new JasperException("Unable to open data file");
        }
        finally{
          if(oos!=null){
             try{
               oos.close();
             }
             catch(IOException ioe){}
          }
        }
	}



	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		JspWriter out = null;
		Object page = this;

		setBooleanIgnoreException();
		try {
			// A failure here happens before pageContext is created, so the outer catch turns it
			// into a ServletException.
			if (_jspx_inited == false) {
				_jspx_init();
				_jspx_inited = true;
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			// The page context has no error page and no session, and uses an 8192-character
			// auto-flushing buffer.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
			pageContext.getServletContext();
			pageContext.getServletConfig();
			out = pageContext.getOut();

			// output the initial page data from data file 
			out.print(_jspx_html_data[0]);
			out.print(_jspx_html_data[1]);
			out.print(_jspx_html_data[2]);
			out.print(_jspx_html_data[3]);

			response.setContentType("text/html;charset=UTF-8");

			// The caching headers reach the client only if the buffered blocks have not been
			// flushed before each one is set.
			out.print(_jspx_html_data[4]); response.setHeader("Pragma","No-cache"); 
			out.print(_jspx_html_data[5]); response.setDateHeader("Expires",0); 
			out.print(_jspx_html_data[6]); response.setHeader("Cache-Control","no-cache"); 
			out.print(_jspx_html_data[7]);
			out.print(_jspx_html_data[8]);
			out.print(_jspx_html_data[9]);
		} catch (Exception ex) {
	        if(out !=null && out.getBufferSize()!=0) out.clearBuffer();
	        // If pageContext is null, the failure came before setup finished and is rethrown to
	        // the container.
	        if (pageContext == null) throw new ServletException(ex);
	        pageContext.handlePageException(ex);
	        return;
		} catch (Throwable ex) {
	        if(out !=null && out.getBufferSize()!=0) out.clearBuffer();
	        if (pageContext == null) throw new ServletException(ex);
	        // A Throwable that is not an Exception is wrapped in a new Exception that carries only
	        // its message.
	        pageContext.handlePageException( new Exception(ex.getMessage()) );
	        return;
		} finally {
			// Flushes any remaining output and releases the page context on every path, including
			// the early returns.
			if(out!=null) out.flush();
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}

	/**
	 * The check flag makes this read the init parameter once per class. Only a case-insensitive
	 * "true" clears throwException.
	 */
	private void setBooleanIgnoreException(){
		if(checkedAttributeIgnoreException)
			return;
		checkedAttributeIgnoreException=true;
		String value = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if(value!=null && value.toLowerCase().equals("true"))
			throwException=false;
	}
}
