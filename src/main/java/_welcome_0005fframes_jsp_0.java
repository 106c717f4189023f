/*
 * Sends one fixed block of HTML as the whole response. On the first request, _jspx_init
 * deserializes the page's static text from a classpath resource into a static char[][] table, and
 * the volatile flag marks that load as done. Each request gets a page context and buffered writer
 * from the default JspFactory, prints fragment 0 and returns. Exceptions are routed to the page
 * context's handler, or wrapped in a ServletException if the context was never created. The writer
 * is flushed and the context released on every exit.
 */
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

/**
 * Servlet translated from the welcome_frames JSP page.
 */
public class _welcome_0005fframes_jsp_0 extends HttpJspBase {
    
    // static HTML fragments of the page, loaded from the .dat resource
    static char[][] _jspx_html_data = null;
    /**
     * Becomes true only after a successful _jspx_init, so a failed load is repeated on later
     * requests; volatile publishes the change across request threads.
     */
    private static volatile boolean _jspx_inited = false;
    
    
    /**
     * Deserializes the fragment table through this class's class loader. Any failure, such as an
     * absent resource, a bad stream or a value that is not a char[][], surfaces as a
     * JasperException with a fixed message and no cause.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        ObjectInputStream ois = null;
        try {
            InputStream is = (getClass()).getClassLoader().getResourceAsStream("_welcome_0005fframes_jsp_0.dat");
            ois = new ObjectInputStream(is);
            _jspx_html_data = (char[][])ois.readObject();
        }
        catch (Exception ex) { throw new JasperException("Unable to open data file"); }
        finally
        {
            // A failure to close is ignored so it cannot mask the read result or its exception.
            if (ois != null) {	try { ois.close(); } catch( IOException exc ) { } }
        }
    }

    /**
     * Shared by all instances of the class, so the init parameter is read only once.
     */
    private static boolean checkedAttributeIgnoreException =	false;
    private static boolean throwException = true;
    private void setBooleanIgnoreException()
    {
        if (checkedAttributeIgnoreException)
            return;
        
        checkedAttributeIgnoreException = true;
        // The lowercased value must equal "true" for throwException to become false; null or any
        // other text keeps it true.
        String ignoreException =((HttpJspBase)this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreException!=null && ignoreException.toLowerCase().equals("true"))
            throwException = false;
    }
    
    
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
        
        
        JspFactory factory = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        PageContext pageContext = null;
        JspWriter out = null;
        _welcome_0005fframes_jsp_0 page = this;
        
        
        // Outside the try block, so an exception here is not passed to handlePageException.
        setBooleanIgnoreException();
        
        try {
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            factory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Requests a session, no error page and an 8192-character autoflushing buffer; the
            // writer used below comes from this context.
            pageContext = factory.getPageContext(this, request, response, "", true, 8192, true);
            
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // Return value unused; the session comes from the true session argument given to
            // getPageContext.
            pageContext.getSession();
            out = pageContext.getOut();
            
            // Fragment 0 is the entire body; it is buffered and reaches the client no later than
            // the flush in the finally block.
            out.print(_jspx_html_data[0]);
        } catch (Exception ex) {
            // Partial output is discarded before the handler writes, unless the writer has no
            // buffer.
            if ((out != null) && (out.getBufferSize() != 0))
                out.clearBuffer();
            if (pageContext != null)
                pageContext.handlePageException(ex);
            else
                throw new ServletException(ex);
        } catch (Throwable ex) {
            // Errors and other non-Exception throwables reach the handler as a new Exception
            // holding only their message.
            if ((out != null) && (out.getBufferSize() != 0))
                out.clearBuffer();
            if (pageContext != null)
                pageContext.handlePageException(new Exception(ex.getMessage()));
            else
                throw new ServletException(ex);
        } finally {
            // Always flushes whatever the writer holds and releases the page context back to its
            // factory.
            if (out != null)
                out.flush();
            if (factory != null)
                factory.releasePageContext(pageContext);
        }
    }
}
