/*
 * Serves a page whose only job is to hand the request on to the resource at the relative path
 * "webeditor". On the first request, _jspx_init loads the page's static text from a serialized
 * classpath resource into a static char[][] table, and the volatile flag records that the load
 * succeeded. Each request then gets a page context and writer from the default JspFactory, buffers
 * fragment 0, discards it and forwards. Exceptions go to the page context's handler, or are
 * wrapped in a ServletException when no context exists yet. The writer is always flushed and the
 * context always released.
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
 * Servlet translated from the webeditor JSP page.
 */
public class _webeditor_jsp_0 extends HttpJspBase {
    
    // static HTML fragments of the page, loaded from the .dat resource
    static char[][] _jspx_html_data = null;
    /**
     * Set only after _jspx_init returns normally, so a failed load is tried again on the next
     * request; volatile makes the write visible to other request threads.
     */
    private static volatile boolean _jspx_inited = false;
    
    
    /**
     * Reads a single serialized char[][] through this class's class loader. A missing resource, an
     * unreadable stream or an object that fails the cast all become a JasperException with a fixed
     * message, and the cause is not attached.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        ObjectInputStream ois = null;
        try {
            InputStream is = (getClass()).getClassLoader().getResourceAsStream("_webeditor_jsp_0.dat");
            ois = new ObjectInputStream(is);
            _jspx_html_data = (char[][])ois.readObject();
        }
        catch (Exception ex) { throw new JasperException("Unable to open data file"); }
        finally
        {
            // Errors while closing are swallowed so they cannot replace the loaded table or the
            // exception already being thrown.
            if (ois != null) {	try { ois.close(); } catch( IOException exc ) { } }
        }
    }

    /**
     * Static, so the init parameter is consulted only on the first call per loaded class, not once
     * per request.
     */
    private static boolean checkedAttributeIgnoreException =	false;
    private static boolean throwException = true;
    private void setBooleanIgnoreException()
    {
        if (checkedAttributeIgnoreException)
            return;
        
        checkedAttributeIgnoreException = true;
        // Compared after toLowerCase, so "TRUE" or "True" also clear throwException; an absent
        // value or any other value leaves it true.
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
        _webeditor_jsp_0 page = this;
        
        
        // Called before the try block, so anything it throws bypasses the page exception handling
        // below.
        setBooleanIgnoreException();
        
        try {
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            factory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // No error page URL, a session required, an 8192-character buffer and autoflush on;
            // the writer obtained below belongs to this context.
            pageContext = factory.getPageContext(this, request, response, "", true, 8192, true);
            
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // The result is discarded; the session was already requested by the true argument
            // passed to getPageContext.
            pageContext.getSession();
            out = pageContext.getOut();
            
            // This output stays in the buffer and is dropped by out.clear() before forwarding,
            // unless it exceeds the buffer and has already been flushed.
            out.print(_jspx_html_data[0]);
            
            // forward to packaged webeditor jsp
            out.clear();
            // The same request and response go to "webeditor"; nothing from this page is written
            // after it.
            pageContext.forward("webeditor");
            
        } catch (Exception ex) {
            // Buffered output is dropped so that the handler starts from an empty buffer; this is
            // skipped when the writer is unbuffered.
            if ((out != null) && (out.getBufferSize() != 0))
                out.clearBuffer();
            if (pageContext != null)
                pageContext.handlePageException(ex);
            else
                throw new ServletException(ex);
        } catch (Throwable ex) {
            // Throwables that are not Exceptions are rewrapped as a plain Exception that carries
            // only the message, so the original type and stack trace are lost.
            if ((out != null) && (out.getBufferSize() != 0))
                out.clearBuffer();
            if (pageContext != null)
                pageContext.handlePageException(new Exception(ex.getMessage()));
            else
                throw new ServletException(ex);
        } finally {
            // Runs on every path, including after a forward or a handled exception, and returns
            // the page context to the factory that issued it.
            if (out != null)
                out.flush();
            if (factory != null)
                factory.releasePageContext(pageContext);
        }
    }
}
