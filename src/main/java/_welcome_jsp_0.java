/*
 * Renders a welcome page and an optional logon form. On the first request, _jspx_init loads static
 * HTML fragments from a serialized classpath resource. Each request then fetches the WebEditorBean
 * stored in application scope as "webE", creating it under a lock on the ServletContext if absent.
 * The request interleaves fragments 0 to 14 with localized messages looked up by key through the
 * bean. When the bean's promptForPassword is true, it also writes fragments 9 to 13 with labels
 * and the user name, HTML-escaped by escapeHtml. Exceptions go to the page context's handler; the
 * writer is flushed and the context released on every exit.
 */
import com.ibm.wca.webeditor.WebEditorBean;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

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

/**
 * Servlet translated from the welcome JSP page.
 */
public class _welcome_jsp_0 extends HttpJspBase {
    
    // static HTML fragments of the page, loaded from the .dat resource
    static char[][] _jspx_html_data = null;
    /**
     * Set only once _jspx_init has returned, so a failed load is retried; volatile lets other
     * request threads see it.
     */
    private static volatile boolean _jspx_inited = false;
    
    
    /**
     * A missing resource, a stream error or a non-char[][] object all end as a JasperException
     * with a fixed message and no cause attached.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        ObjectInputStream ois = null;
        try {
            InputStream is = (getClass()).getClassLoader().getResourceAsStream("_welcome_jsp_0.dat");
            ois = new ObjectInputStream(is);
            _jspx_html_data = (char[][])ois.readObject();
        }
        catch (Exception ex) { throw new JasperException("Unable to open data file"); }
        finally
        {
            // Close failures are dropped so they cannot hide the outcome of the read.
            if (ois != null) {	try { ois.close(); } catch( IOException exc ) { } }
        }
    }

    /**
     * Static, so the init parameter below is read only on the first request for the class.
     */
    private static boolean checkedAttributeIgnoreException =	false;
    private static boolean throwException = true;
    private void setBooleanIgnoreException()
    {
        if (checkedAttributeIgnoreException)
            return;
        
        checkedAttributeIgnoreException = true;
        // Only a value equal to "true" after lowercasing turns throwException off.
        String ignoreException =((HttpJspBase)this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (ignoreException!=null && ignoreException.toLowerCase().equals("true"))
            throwException = false;
    }
    
    /**
     * Replaces the five HTML-sensitive characters with entities. For example, a<b&"c" becomes
     * a&lt;b&amp;&quot;c&quot;. Empty input gives an empty string; s must not be null.
     */
    private static String escapeHtml(String s)
    {
        // The input length is only the initial capacity; each escaped character grows the output,
        // so a<b, 3 characters long, becomes a&lt;b, 6 characters long.
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    
    /**
     * Fragments are printed strictly in index order, and fragment 14 closes the page whether or
     * not the logon form is shown.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
        
        
        JspFactory factory = null;
        ServletContext application = null;
        ServletConfig config = null;
        PageContext pageContext = null;
        JspWriter out = null;
        _welcome_jsp_0 page = this;
        
        
        // Runs before the try block, so its exceptions skip handlePageException.
        setBooleanIgnoreException();
        
        try {
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            factory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // Creates or joins a session and provides an 8192-character autoflushing buffer for
            // the writer below.
            pageContext = factory.getPageContext(this, request, response, "", true, 8192, true);
            
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // Result unused; the session was already requested through getPageContext.
            pageContext.getSession();
            out = pageContext.getOut();
            
            out.print(_jspx_html_data[0]);
            
            
            // get WebEditor bean shared in application scope
            
            WebEditorBean webE = null;
            
            // Locking on the ServletContext makes the lookup and the creation one step, so
            // concurrent first requests all end up with the same bean.
            synchronized (application)	{
                webE = (WebEditorBean) pageContext.getAttribute("webE", PageContext.APPLICATION_SCOPE);
                
                
                if (webE == null)	{
                    try {		// this should work the same as <jsp:useBean .../>
                        // Beans.instantiate with this class's loader creates the bean; any failure
                        // is reported without the original cause.
                        webE = (WebEditorBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.wca.webeditor.WebEditorBean");
                    }
                    catch (Exception ex) {
                        throw new ServletException(" Cannot create bean of class " + "com.ibm.wca.webeditor.WebEditorBean");
                    }
                    // Published only after successful creation, so a failed attempt leaves the
                    // attribute absent and a later request tries again.
                    pageContext.setAttribute("webE", webE, PageContext.APPLICATION_SCOPE);
                }
            }
            
            
            out.print(_jspx_html_data[1]);
            
            // A missing or empty "encoding" init parameter gives UTF-8; for example,
            // encoding=ISO-8859-1 gives "text/html; charset=ISO-8859-1". Either value replaces the
            // content type set earlier.
            String encoding = config.getInitParameter("encoding");
            if (encoding == null || encoding.equals(""))
                response.setContentType("text/html; charset=UTF-8");
            else response.setContentType("text/html; charset=" + encoding);
            
            out.print(_jspx_html_data[2]);
            // Each message is looked up by key through the bean and followed by a line separator
            // from println.
            out.println(webE.getMsg("JSP_WELCOME_TITLE"));
            out.print(_jspx_html_data[3]);
            out.println(webE.getMsg("JSP_WELCOME_PARA1"));
            out.print(_jspx_html_data[4]);
            out.println(webE.getMsg("JSP_WELCOME_LIST_TITLE"));
            out.print(_jspx_html_data[5]);
            out.println(webE.getMsg("JSP_WELCOME_LIST1"));
            out.print(_jspx_html_data[6]);
            out.println(webE.getMsg("JSP_WELCOME_LIST2"));
            out.print(_jspx_html_data[7]);
            out.println(webE.getMsg("JSP_WELCOME_PARA2"));
            out.print(_jspx_html_data[8]);
            
            // get logon information from request object
            
            String userName = webE.logonUser(request);
            
            // display db logon form
            if (webE.promptForPassword(request)) {
                
                out.print(_jspx_html_data[9]);
                out.print(webE.getMsg("LOGON_HEADER"));
                out.print(_jspx_html_data[10]);
                if (userName != null)
                    out.print(escapeHtml(userName));
                out.print(_jspx_html_data[11]);
                out.print(webE.getMsg("DB_USER"));
                out.print(_jspx_html_data[12]);
                out.print(webE.getMsg("DB_PASSWORD"));
                out.print(_jspx_html_data[13]);
            }
            
            out.print(_jspx_html_data[14]);
        } catch (Exception ex) {
            if ((out != null) && (out.getBufferSize() != 0))
                out.clearBuffer();
            // Partial output has been cleared; without a page context, the exception is wrapped
            // and rethrown instead of being handled.
            if (pageContext == null) throw new ServletException(ex);
            pageContext.handlePageException(ex);
        } catch (Throwable ex) {
            if ((out != null) && (out.getBufferSize() != 0))
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(ex);
            // Non-Exception throwables reach the handler as a new Exception carrying only their
            // message.
            pageContext.handlePageException(new Exception(ex.getMessage()));
        } finally {
            if (out != null)
                out.flush();
            // Runs on every exit, returning the context to the factory that created it.
            if (factory != null) factory.releasePageContext(pageContext);
        }
    }
}
