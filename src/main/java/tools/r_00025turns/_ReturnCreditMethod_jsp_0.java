/*
 * Renders the credit method page for one return. It reads the return id from the request, loads
 * that return, then lists the payment policies its trading agreement allows, placing the values
 * between fixed markup fragments. Before the list it stores the return id and NLS table as request
 * attributes and includes ReturnFinishHandler.jsp, which reads them back. Errors in the body go to
 * ExceptionHandler; anything that escapes reaches the outer handler.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.contract.beans.PolicyDescriptionDataBean;
import com.ibm.commerce.contract.objects.PolicyDescriptionAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.ordermanagement.beans.RMADataBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.contract.beans.PolicyDataBean;
import com.ibm.commerce.tools.contract.beans.ReturnTCDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

public class _ReturnCreditMethod_jsp_0 extends HttpJspBase
{

  /**
   * Static page fragments, indexed by position, filled by _jspx_init and shared by every request
   * to this class; the indexes used in _jspService must match the resource's order.
   */
  static char[][] _jspx_html_data = null;

/**
 * Reads the fragment array from the class-path resource named after this class. Any failure
 * becomes a JasperException with a fixed message, including a missing resource, where a null
 * stream makes the ObjectInputStream constructor throw; errors on close are ignored.
 */
public final void _jspx_init() throws JasperException
  {
    ObjectInputStream in = null;
    int arrayLength = 0;
    try
    {
      InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnCreditMethod_jsp_0.dat");
      in = new ObjectInputStream(is);
      _jspx_html_data = (char[][])in.readObject();
    }
    catch (Exception e)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
        }
      }
    }
  }

  static final String fHeader = "";

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory factory = null;
    PageContext context = null;
    Object _jspPage = null;
    Object session = null;
    JspWriter out = null;
    _ReturnCreditMethod_jsp_0 page = this;
    Object exception = null;

    setBooleanIgnoreException();
    try
    {
      // Fragments load lazily; each request that finds _jspx_inited unset loads them again.
      if(!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }

      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Passes no error page URL, no session, and an 8192-character buffer with auto-flush; the
      // buffer is what lets the outer catch still clear output after an error.
      context = factory.getPageContext(this, request, response, "", false, 8192, true);
      context.getServletContext();
      context.getServletConfig();
      out = context.getOut();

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

// %% PRINT HEADER
      response.setContentType("text/html;charset=UTF-8");
      
      out.print(_jspx_html_data[15]);

        	response.setHeader("Pragma", "No-cache");
      
      out.print(_jspx_html_data[16]);

        	response.setDateHeader ("Expires", 0);
      
      out.print(_jspx_html_data[17]);

       	response.setHeader("Cache-Control", "no-cache"); 
      
      out.print(_jspx_html_data[18]);

      
      out.print(_jspx_html_data[19]);

      
// %% END PRINT HEADER
      
      out.print(_jspx_html_data[20]);

      
        // Failures from here through the policy list, such as a missing CommandContext attribute
        // or a non-numeric policy number, go to ExceptionHandler.displayJspException, and the
        // closing fragment 37 is still printed.
        try {
        CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
        Locale jLocale = cmdContext.getLocale();
        Hashtable rmaNls = (Hashtable)ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);
        JSPHelper jspHelper1 = new JSPHelper(request);
        String vLanguageId = cmdContext.getLanguageId().toString();
     	 

      
      out.print(_jspx_html_data[21]);
      out.print( UIUtil.getCSSFile(jLocale) );
      out.print(_jspx_html_data[22]);

      String vRmaId = jspHelper1.getParameter("returnId");
      RMADataBean inputBean = new RMADataBean();
      inputBean.setRmaId(vRmaId);
      // Activation fills the bean for the given return id; its trading id is read below to find
      // the credit policies.
      DataBeanManager.activate(inputBean,request);
    
      
      out.print(_jspx_html_data[23]);

	// ReturnFinishHandler.jsp reads both attributes, so they must be set before the include.
	request.setAttribute("returnId", vRmaId);
	request.setAttribute("returnsNLS", rmaNls);
      
      out.print(_jspx_html_data[24]);

	String paramStr = "";
      // Flushing first keeps the markup already buffered ahead of the included page's output.
      out.flush();
      
      // paramStr is empty, so the path is exactly /tools/returns/ReturnFinishHandler.jsp.
      context.include("/tools/returns/"+"ReturnFinishHandler.jsp" + paramStr);
      
      out.print(_jspx_html_data[25]);
      out.print(UIUtil.toHTML((String)rmaNls.get("returnCreditMethodTitle"))  );
      out.print(_jspx_html_data[26]);
      out.print(UIUtil.toHTML((String)rmaNls.get("returnCreditMethodTitle"))  );
      out.print(_jspx_html_data[27]);
      // The instructions text is printed as is, unlike the title, which goes through
      // UIUtil.toHTML.
      out.print( (String) rmaNls.get("returnCreditMethodInstructions"));
      out.print(_jspx_html_data[28]);

      ReturnTCDataBean tcDB = new ReturnTCDataBean(inputBean.getTradingIdInEJBType(),new Integer(vLanguageId));
      DataBeanManager.activate(tcDB,request);

      String[] returnPaymentPolicies = tcDB.getReturnPaymentPolicyNumbers();

      
      out.print(_jspx_html_data[29]);

      // A null policy list prints no entries; the markup around the list still appears.
      if (returnPaymentPolicies != null) {
      	for (int i=0; i < returnPaymentPolicies.length; i++) {
		String policyNumber = returnPaymentPolicies[i];
		
		System.out.println(policyNumber);
		
		PolicyDataBean pol = new PolicyDataBean();
		pol.setId(new Long(policyNumber));
		pol.setLanguageId(new Integer(vLanguageId));
		DataBeanManager.activate(pol,request);
		
	    	PolicyDescriptionDataBean polDescBean = new PolicyDescriptionDataBean();
    	    	Enumeration polDescriptions = polDescBean.findByPolicy(new Long(policyNumber));

    		PolicyDescriptionAccessBean polDescAB = null;
    		boolean descriptionFound = false;
    		String shortDescription = null;
    	
	    	// Stops at the first description whose language id matches the request language; any
	    	// later match is ignored.
	    	while ((polDescriptions.hasMoreElements()) && (descriptionFound == false)) {
			polDescAB = (PolicyDescriptionAccessBean) polDescriptions.nextElement();        	
        		if (polDescAB.getLanguageId().equals(vLanguageId)) {
				// We have found the description in the request locale.
		  		descriptionFound = true;
		  		shortDescription = polDescAB.getShortDescription();
        		}
      		}
      		
      		// A non-empty matching short description is shown; otherwise, when no description
      		// matched or its text was empty, the entry falls back to the policy name.
      		if (shortDescription != null && !shortDescription.equals("")) { 
      
      out.print(_jspx_html_data[30]);
      out.print(policyNumber);
      out.print(_jspx_html_data[31]);
      out.print(shortDescription);
      out.print(_jspx_html_data[32]);
      
      		} else {
      			
      out.print(_jspx_html_data[33]);
      out.print(policyNumber);
      out.print(_jspx_html_data[34]);
      out.print(pol.getPolicyName());
      out.print(_jspx_html_data[35]);
      
		    }
            }
      }

      
      out.print(_jspx_html_data[36]);

        

        } catch( Exception e ) {
            ExceptionHandler.displayJspException(request, response, e);
        }

      
      out.print(_jspx_html_data[37]);

    }
    catch (Exception ex) {
      // Buffered output is dropped first; a null context means setup failed before the page
      // context existed, so the error is rethrown as a ServletException.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (context == null) throw new ServletException(ex);
      context.handlePageException(ex);
    }
    catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (context == null) throw new ServletException(t);
      context.handlePageException(new Exception(t.getMessage()));
    }
    finally {
      if (out != null)
        out.flush();
      if (factory != null) factory.releasePageContext(context);
    }
  }
  private static volatile boolean _jspx_inited = false;
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once per class, guarded by a static
   * flag; a case-insensitive "true" sets throwException to false, and any other value or none
   * leaves it true.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    String _jspx_ignoreExceptionStr = ((HttpJspBase)this).getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (_jspx_ignoreExceptionStr != null && _jspx_ignoreExceptionStr.toLowerCase().equals("true"))
      throwException = false;
  }
}
