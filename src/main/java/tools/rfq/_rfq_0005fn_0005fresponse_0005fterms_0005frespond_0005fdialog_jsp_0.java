/*
 * Renders a terms-and-conditions response dialog by interleaving fixed HTML fragments with
 * locale-dependent text. The fragments are deserialized once from a resource into the shared
 * htmlData array on the first request, guarded by the initialized flag. Each request then prints
 * the fragments in the fixed index order 0 through 33, filling the gaps with messages from a
 * resource table chosen by the request's CommandContext locale. An ECException during the lookup
 * is printed inside the page, while any other failure clears the buffer and goes to the page
 * context.
 */
package tools.rfq;

import org.apache.jasper.runtime.HttpJspBase;

public class _rfq_0005fn_0005fresponse_0005fterms_0005frespond_0005fdialog_jsp_0 extends HttpJspBase
{
    /**
     * Shared by every request, with index order matching the print sequence in _jspService. It
     * stays null until _jspx_init succeeds.
     */
    static char[][]	htmlData	= null;

    static final String	header	= "";

    /**
     * Being volatile, a thread that reads true also sees the htmlData assignment made before the
     * flag was set.
     */
    private static volatile boolean	initialized			= false;
    private static boolean 	checkedAttributeIgnoreException = false ;
    /**
     * Becomes false only when the init parameter equals "true" ignoring case, for example "TRUE".
     */
    private static boolean	throwException			= true ;

    /**
     * Loads the page's static HTML fragments from the serialized data file.
     */
    public final void _jspx_init()
        throws org.apache.jasper.JasperException
    {
        java.io.ObjectInputStream	in	= null;
	int i = 0;
        try
        {
	        // The resource is found through this class's own class loader, so the .dat file must
	        // sit beside the class on its classpath.
	        java.io.InputStream is = this.getClass().getClassLoader().
	                getResourceAsStream("tools/rfq/_rfq_0005fn_0005fresponse_0005fterms_0005frespond_0005fdialog_jsp_0.dat");

	        in = new java.io.ObjectInputStream(is);
    	   
	        htmlData = (char[][])in.readObject();
        }
        catch (Exception e)
        {
            // Any failure becomes this exception, including a missing resource, an unreadable
            // stream or an array of the wrong type. The initialized flag then stays false, so the
            // next request tries the load again.
            throw new org.apache.jasper.JasperException("Unable to open data file");
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    // A close failure is ignored because htmlData has already been read by this
                    // point.
                    in.close();
                }
                catch (java.io.IOException e)
                {
                }
            }
        }
    }

    /**
     * Renders the terms and conditions response dialog.
     * @exception java.io.IOException
     * @exception javax.servlet.ServletException
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.jsp.JspFactory  _jspxFactory	= null;
        javax.servlet.jsp.PageContext _pageContext		= null;
        javax.servlet.http.HttpSession       session		= null;
        javax.servlet.ServletContext	application		= null;
        javax.servlet.jsp.JspWriter   	out				= null;
        Object	page			= this;
        Object	pageObject		= null;

	setBooleanIgnoreException() ;

        try
        {
            // Two requests arriving together may both load the file, and the later assignment
            // simply replaces the earlier array.
            if (! initialized) 
            {
                _jspx_init();
                initialized = true ;
            }
	

            _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");

            // The arguments give no error page, no session, an 8192-character buffer and
            // autoflush.
            _pageContext    = _jspxFactory.getPageContext(this, request, response, 
				"", false, 8192, true);

            application = _pageContext.getServletContext();

            _pageContext.getServletConfig();
            out = _pageContext.getOut();
            out.print(htmlData[0]);
            out.print(htmlData[1]);
            out.print(htmlData[2]);
            out.print(htmlData[3]);
            out.print(htmlData[4]);
            out.print(htmlData[5]);
            out.print(htmlData[6]);
            out.print(htmlData[7]);
            out.print(htmlData[8]);
            out.print(htmlData[9]);
            out.print(htmlData[10]);
            // Under the servlet rules, this charset change and the headers below take effect only
            // while the response is uncommitted, that is, while output still fits in the buffer.
            response.setContentType("text/html;charset=UTF-8");
            out.print(htmlData[11]);
            response.setHeader("Pragma", "No-cache");
            out.print(htmlData[12]);
            // An Expires value of 0 is the epoch, so clients treat the page as already expired.
            response.setDateHeader("Expires", 0);
            out.print(htmlData[13]);
            response.setHeader("Cache-Control","no-cache");
            out.print(htmlData[14]);
            out.print(htmlData[15]);
            out.print(htmlData[16]);

	
	try {


	
            com.ibm.commerce.command.CommandContext cmdContext = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
	    java.util.Locale jLocale = null;
	    // A request without the CommandContext attribute, or one whose context has no locale,
	    // falls back to en_US.
	    if (cmdContext != null) {
	    	jLocale = cmdContext.getLocale();
	    }
	    if (jLocale == null) {
	    	 jLocale = new java.util.Locale("en","US");
	    }
	    java.util.Hashtable contractsRB = (java.util.Hashtable)com.ibm.commerce.tools.util.ResourceDirectory.lookup("utf.utfNLS", jLocale);

	
            out.print(htmlData[17]);
            out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(jLocale));
            out.print(htmlData[18]);
            // Hashtable.get gives null for a missing key, and JspWriter.print then writes the text
            // "null".
            out.print(contractsRB.get("msgEmptyTCs"));
            out.print(htmlData[19]);
            out.print(contractsRB.get("msgInvalidSize254"));
            out.print(htmlData[20]);
            out.print("rfq_tc_comment");
            out.print(htmlData[21]);
            out.print("res_comments");
            out.print(htmlData[22]);
            out.print("res_comments");
            out.print(htmlData[23]);
            out.print("changeflag");
            out.print(htmlData[24]);
            out.print("changed");
            out.print(htmlData[25]);
            out.print("mandatory");
            out.print(htmlData[26]);
            out.print(contractsRB.get("changetermsandconditions"));
            out.print(htmlData[27]);
            out.print(contractsRB.get("requesttc_"));
            out.print(htmlData[28]);
            out.print(contractsRB.get("responsetc_"));
            out.print(htmlData[29]);
            out.print(contractsRB.get("instruction_TCresponse_modify"));
            out.print(htmlData[30]);
	
} catch(com.ibm.commerce.exception.ECException ce) {
	

            // The exception text is placed between fragments 31 and 32, and rendering then
            // continues with fragment 33.
            out.print(htmlData[31]);
            out.print((ce).toString());
            out.print(htmlData[32]);
	
}
	

            out.print(htmlData[33]);
        }
	    catch (Exception ex)
	    {
	        if(out!=null)
	        {
	        	// Buffered partial output is discarded so that error handling starts from an empty
	        	// body.
	        	if( out.getBufferSize() != 0)
	        	{
		            	out.clearBuffer();
	        	}
	        }

		// Without a page context there is no handler, so the exception is wrapped and thrown to
		// the container.
		if (_pageContext == null) throw new javax.servlet.ServletException(ex);
		_pageContext.handlePageException(ex);
		return;
	    }
	    catch (Throwable e) 
	    {
	        if( out!=null )
	        {
	        	if( out.getBufferSize() != 0)
	        	{
	            		out.clearBuffer();
	        	}
	        }

		// A non-Exception Throwable is passed on as a new Exception that keeps only its message.
		_pageContext.handlePageException (new Exception(e.getMessage()));
		return;
	    }
	    finally
	    {
	        if (out != null) 
			out.flush();
		// Running in finally returns the page context to the factory on every path, including the
		// early returns above.
		if (_jspxFactory != null) _jspxFactory.releasePageContext(_pageContext);
	    }
	
    }
    
    /**
     * Reads the "jsp.repeatTag.ignoreException" init parameter once.
     */
    private void setBooleanIgnoreException ()
    {
	if (checkedAttributeIgnoreException)	return ;

        // The flag is set before the parameter is read, so later calls return at once, even when
        // the parameter is absent.
        checkedAttributeIgnoreException = true ;

	String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

	if (ignoreException != null)
	{
		if (ignoreException.toLowerCase().equals("true"))
		{
			throwException = false ;
		}
	}
	return ;
    }
}
