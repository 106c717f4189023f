/*
 * Serves a fixed page whose text is stored as ordered chunks in a serialized resource beside the
 * class. The chunks are streamed out in order on each request, with response headers that stop
 * clients from caching the page. The first request loads the chunks into a static array shared by
 * all instances, and later requests reuse it. Any failure while loading or writing goes to the
 * page context's error handling, and the page context is released at the end.
 */
package tools.r_00025turns;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ApproveReturnRedirect_jsp_0 extends HttpJspBase {
    static char[][]
            _jspx_html_data = null;
    private static volatile boolean _jspx_inited = false;
    static final String fHeader = "";
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;


    /**
     * Reads one serialized char[][] from the classpath. A missing resource or an object of another
     * type ends in a JasperException with a fixed message and no cause. Failures on close are
     * ignored.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        int initByte = 0;
        try {
            InputStream is = getClass().getClassLoader().getResourceAsStream( "tools/r_00025turns/_ApproveReturnRedirect_jsp_0.dat");
            in = new ObjectInputStream( is);
            _jspx_html_data = (char[][])in.readObject();
        }
        catch( Exception e ) {
            throw new JasperException("Unable to open data file");
        }
        finally {
            if(in != null) {
                try {
                    in.close();
                }
                catch( IOException ex ) {
                }
            }
        }
    }


    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        setBooleanIgnoreException();


        try {
            // The flag is set only after the chunks load, so a failed load is tried again on the
            // next request.
            if( !_jspx_inited ) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Passes an empty error-page URL, no session (so session stays null), an 8192-char
            // buffer and auto-flush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            _jspx_out = out;

            out.print( _jspx_html_data[0] );

        out.print( _jspx_html_data[1] );

        out.print( _jspx_html_data[2] );

        out.print( _jspx_html_data[3] );

// Replaces the Cp1252 content type set above. The servlet API ignores this once the response is
// committed, which auto-flush does when the 8192-char buffer fills, so the chunks printed before
// it must stay within that buffer.
response.setContentType("text/html;charset=UTF-8");

        out.print( _jspx_html_data[4] );
response.setHeader("Pragma","No-cache");
        out.print( _jspx_html_data[5] );
response.setDateHeader("Expires",0);
        out.print( _jspx_html_data[6] );
response.setHeader("Cache-Control","no-cache"); //HTTP 1.1

        out.print( _jspx_html_data[7] );

out.print( _jspx_html_data[8] );

out.print( _jspx_html_data[9] );

        }
        catch(Exception e) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // A null page context means the failure came before it was created, such as a failed
            // chunk load, so there is no page-level handler to use.
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        }
        catch(Throwable exc) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(exc);
            pageContext.handlePageException( new Exception( exc.getMessage() ) );
        }
        finally {
            if (out != null) {
                out.flush();
            }
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Reads the init parameter only once per class, guarded by a static flag. "true" in any letter
     * case clears throwException, while any other value or no value leaves it true.
     */
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) {
            return;
        }
        checkedAttributeIgnoreException = true;
        String s = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (s != null && s.toLowerCase().equals("true")) {
            throwException = false;
        }
    }
}
