/*
 * Renders a dialog for changing one attribute named by the attr_id request parameter. The page
 * shows the attribute's name, type id, encryption flag and short description in the request's
 * language, plus the member id of the store named by StoreId. _jspService loads the static text
 * segments once through _jspx_init, then prints them in order, interleaved with these values,
 * localized labels from the utfNLS table and the EC_ENCRYPTION and EC_NO_ENCRYPTION constants. It
 * also writes one entry for each attribute type returned by findAll. The text array and the flags
 * are static and shared by every instance. Exceptions clear buffered output and go to the page
 * context's error handling.
 */
package tools.utf;

import com.ibm.commerce.catalog.objects.AttributeTypeAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.PAttributeDataBean;
import com.ibm.commerce.utf.beans.PAttributeDescDataBean;
import com.ibm.commerce.utf.helper.UTFOtherConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005fpAttribute_0005fchange_0005fdialog_jsp_0 extends HttpJspBase {

    /**
     * Segments printed by index in _jspService, filled once from this class's serialized resource.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";
    
    /**
     * Becomes true only after a successful load, so a failed load is retried on the next request.
     */
    private static volatile boolean _jspx_inited = false;
    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        int i = 0;
        try {
            // A missing resource, unreadable stream or wrong object type all surface as the
            // JasperException below.
            InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005fpAttribute_0005fchange_0005fdialog_jsp_0.dat");
            in = new ObjectInputStream(is);
            _jspx_html_data = (char[][] )in.readObject();
        }
        catch (Exception ex) {
            throw new JasperException("Unable to open data file");
        }
        finally {
            if (in != null) {
                try { in.close(); } catch (IOException ex) {}
            }
        }
    }

    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException) return;
        // Marked as checked before reading, so the init parameter is consulted only once per
        // class. A case-insensitive "true" clears throwException.
        checkedAttributeIgnoreException = true;
        String val = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if (val != null && val.toLowerCase().equals("true")) throwException = false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException 
    {
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        Object page = (Object)this;
        JspWriter out = null;
        Object _jspx_page = null;
        Object config = null;
        setBooleanIgnoreException();
        try { 
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Cp1252 is replaced by the UTF-8 content type set after segment 18. The page context
            // gets no error page URL, no session, an 8192-character buffer and autoflush.
            response.setContentType( "text/html;charset=Cp1252");
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();

            out.print(_jspx_html_data[0]);
            out.print(_jspx_html_data[1]);
            out.print(_jspx_html_data[2]);
            out.print(_jspx_html_data[3]);
            out.print(_jspx_html_data[4]);
            out.print(_jspx_html_data[5]);
            out.print(_jspx_html_data[6]);
            out.print(_jspx_html_data[7]);
            out.print(_jspx_html_data[8]);
            out.print(_jspx_html_data[9]);
            out.print(_jspx_html_data[10]);
            out.print(_jspx_html_data[11]);
            out.print(_jspx_html_data[12]);
            out.print(_jspx_html_data[13]);
            out.print(_jspx_html_data[14]);
            out.print(_jspx_html_data[15]);
            out.print(_jspx_html_data[16]);
            out.print(_jspx_html_data[17]);
            out.print(_jspx_html_data[18]);
            response.setContentType("text/html;charset=UTF-8");
            out.print(_jspx_html_data[19]);
            response.setHeader("Pragma","No-cache");
            out.print(_jspx_html_data[20]);
            response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[21]);
            response.setHeader("Cache-Control","no-cache");
            out.print(_jspx_html_data[22]);
            out.print(_jspx_html_data[23]);
            out.print(_jspx_html_data[24]);

	Locale jLocale = null;
	CommandContext jContext = null;
	// Without a CommandContext attribute, langId stays "-1" and jLocale stays null. Both values
	// are then passed to the lookups below.
	String langId = "-1";
	jContext = (CommandContext)request.getAttribute("CommandContext");	
	if(jContext != null)
	{
		jLocale = jContext.getLocale();
		langId = jContext.getLanguageId().toString();
	}

	Hashtable rLabels        = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);

    out.print(_jspx_html_data[25]);

	String localAttributeId = request.getParameter("attr_id");

    // A missing StoreId falls back to "0". refreshCopyHelper loads the store so its member id can
    // be written to the page.
    String localStoreEntityId = request.getParameter("StoreId") == null ? "0" : request.getParameter("StoreId");
    StoreAccessBean sabean = new StoreAccessBean();
    sabean.setInitKey_storeEntityId(localStoreEntityId);
    sabean.refreshCopyHelper();

    String localMemberId = sabean.getMemberId();
	PAttributeDataBean pab= new PAttributeDataBean();
	// The attribute and its description share the same id. The description is also keyed by
	// langId, so it is read in the request's language.
	pab.setPAttributeId(localAttributeId);
	pab.refreshCopyHelper();
	PAttributeDescDataBean pabd = new PAttributeDescDataBean();
	pabd.setPAttributeId(localAttributeId);
	pabd.setLanguageId(langId);
	pabd.refreshCopyHelper();
	
	String localEntryTypeId = pab.getAttrTypeId();
	// Name and description are HTML-escaped here and escaped again for JavaScript where written
	// into script, so the script copies carry both encodings.
	String localName = UIUtil.toHTML(pab.getName());
	String localEncryptionFlag = pab.getEncryptFlag();
	String localDescription = UIUtil.toHTML(pabd.getShortDesc());

    out.print(_jspx_html_data[26]);
    out.print(UIUtil.getCSSFile(jLocale));
    out.print(_jspx_html_data[27]);
    out.print(UIUtil.toJavaScript((String)rLabels.get("msgMandatoryField")));
    out.print(_jspx_html_data[28]);
    out.print(UIUtil.toJavaScript((String)rLabels.get("msgInvalidSize")));
    out.print(_jspx_html_data[29]);
    out.print(UIUtil.toJavaScript(localName));
    out.print(_jspx_html_data[30]);
    out.print(UIUtil.toJavaScript(localDescription));
    out.print(_jspx_html_data[31]);
    out.print(localEntryTypeId);
    out.print(_jspx_html_data[32]);
    out.print(localEncryptionFlag);
    out.print(_jspx_html_data[33]);
    // The encryption constants are written into the page several times, here and next to the yes
    // and no labels further down.
    out.print(UTFOtherConstants.EC_NO_ENCRYPTION);
    out.print(_jspx_html_data[34]);
    out.print(langId);
    out.print(_jspx_html_data[35]);
    out.print(localMemberId);
    out.print(_jspx_html_data[36]);
    out.print(UTFOtherConstants.EC_ENCRYPTION);
    out.print(_jspx_html_data[37]);
    out.print(UTFOtherConstants.EC_ENCRYPTION);
    out.print(_jspx_html_data[38]);
    out.print(UTFOtherConstants.EC_NO_ENCRYPTION);
    out.print(_jspx_html_data[39]);
    out.print( rLabels.get("utf_changeAttribue") );
    out.print(_jspx_html_data[40]);
    out.print( rLabels.get("name") );
    out.print(_jspx_html_data[41]);
    out.print( localName );
    out.print(_jspx_html_data[42]);
    out.print( rLabels.get("desc") );
    out.print(_jspx_html_data[43]);
    out.print( rLabels.get("required") );
    out.print(_jspx_html_data[44]);
    out.print( rLabels.get("utf_entryType") );
    out.print(_jspx_html_data[45]);

	try
	{
		int count = 0;
		AttributeTypeAccessBean atab = new AttributeTypeAccessBean();
		// findAll enumerates all attribute types. Each one writes its id twice, between segments
		// 46 and 48.
		Enumeration enum1 = atab.findAll();
		while (enum1.hasMoreElements())
		{
			count++;
			AttributeTypeAccessBean at = (AttributeTypeAccessBean) enum1.nextElement();
	
    out.print(_jspx_html_data[46]);
    out.print(at.getAttributeType_id());
    out.print(_jspx_html_data[47]);
    out.print(at.getAttributeType_id());
    out.print(_jspx_html_data[48]);

		}
	}
	catch(Exception e)
	{
		// The failure is logged to standard output and rethrown, so it reaches the outer catch,
		// which clears buffered output before calling the error handler.
		System.out.println("EXCEPTION OCCURRED while getting attribute type " + e.toString());
		throw e;
	}

    out.print(_jspx_html_data[49]);
    out.print( rLabels.get("utf_isEncrypted") );
    out.print(_jspx_html_data[50]);
    out.print(UTFOtherConstants.EC_ENCRYPTION);
    out.print(_jspx_html_data[51]);
    out.print( rLabels.get("yes") );
    out.print(_jspx_html_data[52]);
    out.print(UTFOtherConstants.EC_NO_ENCRYPTION);
    out.print(_jspx_html_data[53]);
    out.print( rLabels.get("no") );
    out.print(_jspx_html_data[54]);

        }	
    catch(Exception _ex)
    {
        // Buffered output is discarded before error handling. If the page context was never
        // created, the exception is wrapped in a ServletException.
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        pageContext.handlePageException(_ex);
    }
    catch(Throwable _ex)
    {
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        // Non-Exception throwables are passed on as a new Exception that keeps only the message.
        pageContext.handlePageException(new Exception(_ex.getMessage()));
    }
    finally
    {
        // Flushes remaining output and returns the page context to the factory whenever the
        // factory was obtained.
        if(out != null)
            out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
