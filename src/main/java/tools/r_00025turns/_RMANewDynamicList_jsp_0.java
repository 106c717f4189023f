/*
 * Renders a dynamic list page from two sources. Its layout text comes from a serialized chunk
 * resource loaded on first use, and its script variables, buttons, control panel, form and
 * frameset output come from a NewDynamicListBean. The bean is taken from the request attribute
 * "list" if one is already there; otherwise it is created and stored under that name. The bean is
 * then bound to the current request and its parameters before any of its output methods run.
 * Chunks and bean output are interleaved in a fixed order, with no-cache headers and the locale's
 * stylesheet in between.
 */
package tools.r_00025turns;

import com.ibm.commerce.command.CommandContext;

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

public class _RMANewDynamicList_jsp_0 extends HttpJspBase {
    static char[][]
            _jspx_html_data = null;
    private static volatile boolean _jspx_inited = false;
    static final String fHeader = "";
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;


    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        int initByte = 0;
        try {
            InputStream is = getClass().getClassLoader().getResourceAsStream( "tools/r_00025turns/_RMANewDynamicList_jsp_0.dat");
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
            if( !_jspx_inited ) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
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

        out.print( _jspx_html_data[4] );

        out.print( _jspx_html_data[5] );

        out.print( _jspx_html_data[6] );

        out.print( _jspx_html_data[7] );

response.setContentType("text/html;charset=UTF-8");

        out.print( _jspx_html_data[8] );
response.setHeader("Pragma","No-cache");
        out.print( _jspx_html_data[9] );
response.setDateHeader("Expires",0);
        out.print( _jspx_html_data[10] );
response.setHeader("Cache-Control","no-cache"); //HTTP 1.1

        out.print( _jspx_html_data[11] );

        out.print( _jspx_html_data[12] );

//---------------------------------------------------------------------------
//  Retrieves the "DynamicList" bean from request object.
//---------------------------------------------------------------------------

        out.print( _jspx_html_data[13] );

com.ibm.commerce.tools.common.ui.NewDynamicListBean DynamicList = null;

String className = "com.ibm.commerce.tools.common.ui.NewDynamicListBean";

  int temp=0;
// Locking on the request makes the lookup, the creation and the storing of the bean one step for
// any code that also synchronizes on this request.
synchronized (request) {
// A bean already stored in request scope under "list" is reused together with whatever state it
// holds. A value of another type under that name fails this cast with a ClassCastException.
DynamicList = (com.ibm.commerce.tools.common.ui.NewDynamicListBean) pageContext.getAttribute("list",pageContext.REQUEST_SCOPE);
if (DynamicList == null){
temp=1;
try {
// Beans.instantiate loads the class named by className through the page's class loader and calls
// its no-argument constructor, or reads a serialized instance if one exists under that name.
DynamicList = (com.ibm.commerce.tools.common.ui.NewDynamicListBean) java.beans.Beans.instantiate(getClass().getClassLoader(),className) ;
}
catch (Exception e) {
// Any creation failure becomes a ServletException that carries only the class name; the outer
// catch passes it to handlePageException.
throw new ServletException(" Cannot create bean of class " + className);
}
// Stored so that later reads of "list" during this request get the same instance.
pageContext.setAttribute("list", DynamicList,pageContext.REQUEST_SCOPE);
}
}

        out.print( _jspx_html_data[14] );

//------------------------------------------------------
//  Default setting of the parameters of DynamicList Bean
//------------------------------------------------------
DynamicList.setRequest(request);
// The bean receives this request and its parameters before any output method below is called, and
// a bean reused from request scope is rebound the same way.
DynamicList.setParameters(request);

// A missing CommandContext attribute makes getLocale throw a NullPointerException, which the outer
// catch handles. The locale is used only for the stylesheet lookup.
com.ibm.commerce.command.CommandContext  commandContext=(CommandContext)request.getAttribute("CommandContext");
java.util.Locale locale = commandContext.getLocale();

        out.print( _jspx_html_data[15] );
// Each bean result is printed as returned, with no escaping, between the fixed chunks.
out.print( DynamicList.getUserJSfnc() );

        out.print( _jspx_html_data[16] );
out.print( DynamicList.getJSvars() );

        out.print( _jspx_html_data[17] );
out.print( DynamicList.getButtons() );

        out.print( _jspx_html_data[18] );
out.print( DynamicList.getControlPanel() );

        out.print( _jspx_html_data[19] );
out.print( com.ibm.commerce.tools.util.UIUtil.getCSSFile(locale) );

        out.print( _jspx_html_data[20] );
out.print( DynamicList.getGeneralForm() );

        out.print( _jspx_html_data[21] );
out.print( DynamicList.getFrameset() );

        out.print( _jspx_html_data[22] );
// setJSvars is called last, after the frameset, and its return value is printed like the getters'
// output.
out.print( DynamicList.setJSvars() );

        out.print( _jspx_html_data[23] );

        }
        catch(Exception e) {
            // Discards the unflushed part of the page so that the error output does not follow
            // half-written list markup.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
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
