/*
 * Builds an XML error report by dumping every request parameter, every request attribute, and the
 * details of an ErrorDataBean between static fragments. _jspService loads the fragments once
 * through _jspx_init, then writes three independent sections. The parameter and attribute dump and
 * the error section each sit in their own try block whose errors are swallowed, so a failure in
 * one still lets the next section and the closing fragment 23 be written. Only failures outside
 * those blocks reach the page context's handler. encodeText escapes the names and most of the
 * values.
 */
import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.server.JSPHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;

public class _GenericApplicationErrorXML_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {
	/**
	 * Shared fragment table indexed 0 to 23, read after _jspx_init has filled it.
	 */
	static char[][] htmlData = null;
	private static volatile boolean initialized = false;
	private static boolean ignoreExceptionChecked = false;
	private static boolean throwException = true;
	/**
	 * Loads the serialized fragments for this class. Any failure is reported as a JasperException
	 * with a fixed message.
	 */
	public final void _jspx_init() throws org.apache.jasper.JasperException {
		ObjectInputStream is = null;
		String filename = "";
		try {
			// static page fragments are stored in a serialized data file
			filename = "_GenericApplicationErrorXML_jsp_0.dat";
			ClassLoader cl = this.getClass().getClassLoader();
			InputStream in = cl.getResourceAsStream(filename);
			is = new ObjectInputStream(in);
			htmlData = (char[][]) is.readObject();
		} catch (Exception e) {
			throw new org.apache.jasper.JasperException("Unable to open data file");
		} finally {
			if (is != null)	{
				try {
					is.close();
				}  catch (IOException e) {}
			}
		}
	}
	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse  response)
		throws java.io.IOException, javax.servlet.ServletException {
		javax.servlet.jsp.JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.http.HttpSession session = null;
		javax.servlet.ServletContext application = null;
		javax.servlet.ServletConfig config = null;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		_GenericApplicationErrorXML_jsp_0 _jspx_this = this;
		setIgnoreExceptionFlag();
		try {
			// Init is retried on later requests until one load succeeds, because the flag is set
			// only after it.
			if (_jspx_this.initialized == false) {
				_jspx_this._jspx_init();
				_jspx_this.initialized = true;
			}
			_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=Cp1252");
			pageContext = _jspxFactory.getPageContext(this,request,response,"",true,8192,true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			_jspx_out = pageContext.getOut();
			_jspx_out.print(htmlData[0]);
			_jspx_out.print(htmlData[1]);

		// Replaces the text/html type given before the page context was created, so the reply is
		// declared as XML.
		response.setContentType("text/xml");
		
	    try 
	    {
			_jspx_out.print(htmlData[2]);

		  JSPHelper jspHelper = new JSPHelper(request);   
  		    
		  String name = null;
		  String value= null;
  		    
		  // Each parameter is written as fragment, name, fragment, value, fragment, name,
		  // fragment. The name appears twice, once on each side of its value.
		  Enumeration parameterNames = request.getParameterNames();
		  while(parameterNames.hasMoreElements())
		  {
			name = (String) parameterNames.nextElement();
			// Values come from JSPHelper rather than straight from the request; only the names
			// come from the request itself.
			value = jspHelper.getParameter(name);
			  
			_jspx_out.print(htmlData[3]);
			_jspx_out.print(encodeText(name));
			_jspx_out.print(htmlData[4]);
			_jspx_out.print(encodeText(value));
			_jspx_out.print(htmlData[5]);
			_jspx_out.print(encodeText(name));
			_jspx_out.print(htmlData[6]);
			
		  }
			
		  Enumeration attributeNames = request.getAttributeNames();
		  while(attributeNames.hasMoreElements())
		  {
			name = (String) attributeNames.nextElement();
			// String.valueOf accepts any attribute object. A null attribute becomes the text null,
			// and other objects are written through their toString.
			value = String.valueOf(request.getAttribute(name));
			
			_jspx_out.print(htmlData[7]);
			_jspx_out.print(encodeText(name));
			_jspx_out.print(htmlData[8]);
			_jspx_out.print(encodeText(value));
			_jspx_out.print(htmlData[9]);
			_jspx_out.print(encodeText(name));
			_jspx_out.print(htmlData[10]);
			
		  }
  		    
			// If an earlier step throws, this fragment is skipped along with the rest of the
			// block, and output continues with the error section.
			_jspx_out.print(htmlData[11]);

	    }
	    catch (Exception e) 
	    {
		    // errors are ignored
	    }
		
	    try 
	    {
		  // This is to get the Error from Exception
		  ErrorDataBean errorDataBean = new ErrorDataBean();
		  // Activation fills the bean from the request. A failure here skips the whole error
		  // section but not the final fragment.
		  com.ibm.commerce.beans.DataBeanManager.activate(errorDataBean, request);

		  _jspx_out.print(htmlData[12]);
		  // The exception type, message key, originating command and stack trace are written as
		  // returned, without passing through encodeText.
		  _jspx_out.print(errorDataBean.getExceptionType());
		  _jspx_out.print(htmlData[13]);
		  _jspx_out.print(errorDataBean.getMessageKey());
		  _jspx_out.print(htmlData[14]);
		  _jspx_out.print(encodeText(errorDataBean.getMessage()));
		  _jspx_out.print(htmlData[15]);
		  _jspx_out.print(errorDataBean.getOriginatingCommand());
		  _jspx_out.print(htmlData[16]);

		  TypedProperty exceptionData = errorDataBean.getExceptionData();
		  // The exception-data rows are written only when the bean has data; otherwise fragment 16
		  // is followed directly by fragment 21.
		  if (exceptionData != null) {
			Enumeration keys = exceptionData.keys();
			while (keys.hasMoreElements()) {
				String name = (String) keys.nextElement();
					_jspx_out.print(htmlData[17]);
					_jspx_out.print(encodeText(name));
					_jspx_out.print(htmlData[18]);
					// getString is given an empty default for the value of each key.
					_jspx_out.print(encodeText(exceptionData.getString(name, "")));
					_jspx_out.print(htmlData[19]);
					_jspx_out.print(encodeText(name));
					_jspx_out.print(htmlData[20]);
			}
		   }

		  _jspx_out.print(htmlData[21]);
		  _jspx_out.print(errorDataBean.getStackTrace());
		  _jspx_out.print(htmlData[22]);

	    }
	    catch (Exception e) 
	    {
		    // errors are ignored
	    }
	    
		// Written after both sections whatever happened inside them, so the report always ends
		// with this fragment unless the writer itself fails.
		_jspx_out.print(htmlData[23]);
		
		} catch( Exception e ) {
			// Clears buffered output before the page context handles the error, so a partial
			// report is not sent ahead of it.
			if (_jspx_out != null && _jspx_out.getBufferSize() != 0) _jspx_out.clearBuffer();
			if (pageContext == null) throw new javax.servlet.ServletException(e);
			pageContext.handlePageException(e);
		} catch( Throwable t ) {
			if (_jspx_out != null && _jspx_out.getBufferSize() != 0) _jspx_out.clearBuffer();
			if (pageContext == null) throw new javax.servlet.ServletException(t);
			pageContext.handlePageException(new Exception(t.getMessage()));
		} finally {
			if (_jspx_out != null ) _jspx_out.flush();
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
	}

	/**
	 * Escapes & < > " and '. For example, O'Neil & Co becomes O&#39;Neil &amp; Co. Null is
	 * returned as null.
	 */
	private static String encodeText(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * The first call records that the check was made and reads jsp.repeatTag.ignoreException;
	 * later calls return at once.
	 */
	private void setIgnoreExceptionFlag() {
		if (ignoreExceptionChecked) {
			return;
		} 
		else {
			ignoreExceptionChecked = true;
			String s = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
			if ((s != null) && s.toLowerCase().equals("true")) {
				throwException = false;
			}
		}
	}
}
