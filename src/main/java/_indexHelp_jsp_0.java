/*
 * Renders a help page about unique index fields. Static fragments, loaded once from a serialized
 * resource into a static array, surround localized messages from an application-scoped editor bean
 * and a field list taken from the request. getValueFromQueryString cuts the indexFields value out
 * of the raw query string. decodeUTF8 percent-decodes it to bytes, those bytes are read as UTF-8,
 * and escapeHtml escapes the result before it is printed. Fragment loading, the synchronized
 * get-or-create of the bean and the error handling follow the same steps as the other pages.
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
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;

public class _indexHelp_jsp_0 extends org.apache.jasper.runtime.HttpJspBase
{
  static char[][] _jspx_html_data = null;

// turns a %XX-encoded string into its raw bytes
public static byte[] decodeUTF8(String encodedStr) throws Exception {
   int  index = 0;
   // Each %XX triple becomes one byte and every other char one byte, so the input length is an
   // upper bound; null input yields an empty array.
   byte[] bars = new byte[encodedStr == null ? 0 : encodedStr.length()];
   byte[] bar = new byte[0];

    if (encodedStr != null) {
   		for(int i=0; i < encodedStr.length(); i++) {
			char ch = encodedStr.charAt(i);
			if (ch =='%')  {
				// Parses the two hex digits after %, so %C3 gives 0xC3 and %FF gives -1 as a byte;
				// fewer than two following chars make substring throw, and non-hex digits make
				// parseInt throw.
				byte b = (byte)Integer.parseInt(encodedStr.substring(i+1,i+3),16);
				bars[index++] = b;
				// Skips the two hex digits; the loop increment then moves past the second one.
				i+=2;
			} else {
				// Other chars keep only their low eight bits, so + stays + and is not turned into
				// a space.
				bars[index++] = (byte)ch;
			}
		}
		// Copies the filled prefix so the result length equals the number of decoded bytes, e.g. 3
		// for A%2CB.
		bar = new byte[index];
		for(int i=0; i < index; i++) {
			bar[i] = bars[i];
		}
	return bar;
	}
	else
		return bar;
}

/**
 * Returns the still-encoded text after the first fieldName= up to the next & or the end, or null
 * if absent; qString must be non-null. For indexFields in a=1&indexFields=A%2CB&c=2 it returns
 * A%2CB.
 */
public String getValueFromQueryString(String qString, String fieldName) {
	String tmpName = fieldName + "=";
	int pos = qString.indexOf(tmpName);
	
	int endPos;
	if (pos != -1) {
		int startPos = pos + tmpName.length();
		endPos = qString.indexOf("&", startPos);
		if (endPos == -1) {
			return qString.substring(startPos);
		} else {
			return qString.substring(startPos, endPos);
		}
	} 
	return null;
}

// escapes text so it can be written into HTML safely
private static String escapeHtml(String text) {
	StringBuffer buf = new StringBuffer();
	for (int i = 0; i < text.length(); i++) {
		char ch = text.charAt(i);
		switch (ch) {
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '&': buf.append("&amp;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			default: buf.append(ch);
		}
	}
	return buf.toString();
}

 // loads the static HTML fragments of the page from the serialized data file
 public final void _jspx_init() throws JasperException {
  char[][] data = null;
  ObjectInputStream ois = null;
  int m = 0;
  try {
	ClassLoader cl = this.getClass().getClassLoader();
	// A missing resource gives a null stream, so the constructor below fails inside the try.
	InputStream is = cl.getResourceAsStream("_indexHelp_jsp_0.dat");
  
  ois = new ObjectInputStream (is);
  
  // The resource must hold a single char[][]; anything else ends in the JasperException below.
  data = (char[][]) ois.readObject();
  } catch (Exception ex) {
  	throw new JasperException("Unable to open data file");
  }
  finally	{
  if (ois != null) 	  	{
  		try { ois.close(); } 
  		catch (IOException ioe) {}
		}
	}
   _jspx_html_data = data;
}


/**
 * Volatile, so a thread that reads true also sees the array assigned in _jspx_init.
 */
private static volatile boolean inited = false;
private static boolean checkedAttributeIgnoreException = false;
private static boolean throwException = true;

/**
 * Reads the jsp.repeatTag.ignoreException init parameter once per class and clears throwException
 * when it equals true, ignoring case.
 */
private void setBooleanIgnoreException(){	if( checkedAttributeIgnoreException )		 return;	 checkedAttributeIgnoreException = true;	 ServletConfig sc = getServletConfig();	 String val = sc.getInitParameter("jsp.repeatTag.ignoreException");	 if ( val != null && val.toLowerCase().equals("true"))		throwException = false;}
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;

	setBooleanIgnoreException();
	

  try {
        // A failing load leaves the flag false, so a later request loads again.
        if (!inited) 		{
        		_jspx_init();
        		inited = true;			
   		}
    		
		_jspxFactory = JspFactory.getDefaultFactory();
		((javax.servlet.http.HttpServletResponse)response).setContentType("text/html;charset=Cp1252");
		pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
		application = pageContext.getServletContext();
		config = pageContext.getServletConfig();
		session = pageContext.getSession();
		out = pageContext.getOut();
		_jspx_out = out;

    out.print( _jspx_html_data[0] );
    out.print( _jspx_html_data[1] );

  // look up the application-scoped bean, creating it on first use
  WebEditorBean webE = null;
  // Locks the servlet context, the same lock _help_jsp_0 uses for the same webE attribute, so only
  // one bean is stored.
  synchronized (application) 
  {
        webE = (WebEditorBean) pageContext.getAttribute("webE", PageContext.APPLICATION_SCOPE);
        if (webE == null) {
      		try 
        	{
        		webE = (WebEditorBean) Beans.instantiate(getClass().getClassLoader(), "com.ibm.wca.webeditor.WebEditorBean");
        	}
        	catch (Exception exc)
        	{
        		throw new ServletException(" Cannot create bean of class com.ibm.wca.webeditor.WebEditorBean");
        	}
        	pageContext.setAttribute("webE", webE, PageContext.APPLICATION_SCOPE);
        }
  }

    out.print( _jspx_html_data[2] );
    out.print( _jspx_html_data[3] );

    // Always UTF-8 here; there is no lookup of an encoding init parameter as in the help page.
    response.setContentType("text/html; charset=UTF-8");

    out.println(webE.getMsg("JSP_UNIQUE_INDEX_HELP_TITLE"));
    out.print( _jspx_html_data[4] );
    out.println(webE.getMsg("JSP_UNIQUE_INDEX_HELP_TITLE"));
    out.print( _jspx_html_data[5] );


  // getQueryString returns the raw query, still percent-encoded, so the value is decoded by hand
  // below.
  String qString = request.getQueryString();
  String encodedField = getValueFromQueryString(qString, "indexFields");
  // If the field is absent, decodeUTF8 gets null and returns no bytes, giving an empty string;
  // A%2CB decodes to A,B.
  String decodedField = new String(decodeUTF8(encodedField), "UTF-8");
  
  // Escaping runs after decoding, so a < that arrived as %3C is printed as &lt;.
  out.println(escapeHtml(decodedField) + " " + 
  webE.getMsg("JSP_UNIQUE_INDEX_HELP_1") + "<p>");

    out.print( _jspx_html_data[6] );
    out.println(webE.getMsg("JSP_UNIQUE_INDEX_HELP_2"));

    // Fragment 7 is the last fragment printed.
    out.print( _jspx_html_data[7] );

  } catch (Exception ex) {
   // clear what was buffered so far before the error page is shown
   if(out != null && out.getBufferSize() != 0) out.clearBuffer();
   
   if (pageContext == null) throw new ServletException(ex);
   pageContext.handlePageException(ex);
  } catch (Throwable t) {
	if (out != null && out.getBufferSize() != 0) out.clearBuffer();

        Exception ex = new Exception(t.getMessage());

   if (pageContext == null) throw new ServletException(t);
   pageContext.handlePageException(ex);
  } finally {
 	if (out!= null)	out.flush();
	if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }
}
