/*
 * Writes a short static page from its loaded fragments and sets the UTF-8 content type and
 * no-cache headers along the way, with no request data involved. Like the other pages, it loads
 * its fragments once into static state on the first request and shares the same error and cleanup
 * handling.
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
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnItemSearchInterim_jsp_0 extends HttpJspBase
{

    /**
     * Static text fragments, null until _jspx_init has loaded indices 0 through 9, all of which
     * the service method prints.
     */
    static char[][] _jspx_html_data = (char[][])null;

    static final String fHeader = "";

    /**
     * Deserializes the fragment array from this class's own .dat resource. Any failure is reported
     * as a JasperException with a fixed message.
     */
    public final void _jspx_init()
        throws JasperException
    {
        ObjectInputStream oin = null;
        int i = 0;
        try
        {
            InputStream is = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemSearchInterim_jsp_0.dat");
            oin = new ObjectInputStream(is);
            _jspx_html_data = (char[][])oin.readObject();
        }
        catch(Exception ex)
        {
            throw new JasperException("Unable to open data file");
        }
        finally
        {
            if(oin != null)
                try
                {
                    oin.close();
                }
                catch(IOException ex1) { }
        }
    }

    /**
     * Writes fragments 0 to 9 in order and sets the headers between them. The headers take effect
     * only while the response is still uncommitted, which the 8192-character buffer allows here.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        Object exception = null;
        setBooleanIgnoreException();
        try
        {
            // The flag is set only after a successful load, so a failed load is retried on the
            // next request.
            if(!_jspx_inited)
            {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            out.print(_jspx_html_data[0]);
            out.print(_jspx_html_data[1]);
            out.print(_jspx_html_data[2]);
            out.print(_jspx_html_data[3]);
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[4]);
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[5]);
            // An Expires value of 0 is the epoch, so the page is always treated as expired,
            // together with the two no-cache headers.
            response.setDateHeader("Expires", 0L);
            out.print(_jspx_html_data[6]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[7]);
            out.print(_jspx_html_data[8]);
            out.print(_jspx_html_data[9]);
        }
        catch(Exception e)
        {
            // Drops partly buffered output before handing off the error. Without a page context,
            // the error is thrown as a ServletException.
            if(out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        }
        catch(Throwable e)
        {
            if(out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(new Exception(e.getMessage()));
        }
        finally
        {
            // Flushes buffered output, then returns the page context to the factory if one was
            // obtained.
            if(out != null)
                out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;

    private void setBooleanIgnoreException()
    {
        if(checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        // This is checked only on the first request. The value "true", in any case, sets
        // throwException to false.
        String throwableInit = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if(throwableInit != null && throwableInit.toLowerCase().equals("true"))
            throwException = false;
    }
}
