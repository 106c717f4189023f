/*
 * Renders a contract panel where the user picks a shipping charge policy, by writing stored markup
 * chunks from htmlData with request data placed between them. On the first request, _jspx_init
 * loads htmlData from a serialized resource, guarded by htmlDataLoaded. _jspService reads the
 * CommandContext, localized labels and the offerId and responseId parameters, and stops after a
 * plain message if any of them is missing. It then lists the store's ShippingCharge policies
 * twice, once as escaped markup and once as JavaScript Option statements.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.contract.beans.PolicyDataBean;
import com.ibm.commerce.tools.contract.beans.PolicyListDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;

public class _utf_0005fn_0005fcontract_0005fshippingcharge_jsp_0 extends HttpJspBase{
    /**
     * Markup chunks printed in order by index, from 0 to 40. The array stays null until _jspx_init
     * succeeds and is static, so every instance shares it.
     */
    static  char[][] htmlData = null;
    static final String fHeader="";
    /**
     * Reads one serialized char[][] object from the classpath resource. Any exception is rethrown
     * as a JasperException with a fixed message, and the original cause is dropped; this includes
     * a missing resource, where the null stream makes the ObjectInputStream constructor fail. A
     * failure while closing is ignored.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
        java.io.ObjectInputStream input = null;
        int bufferSize=0;

        try{
            java.io.InputStream stream = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005fn_0005fcontract_0005fshippingcharge_jsp_0.dat");
            input = new java.io.ObjectInputStream(stream);
            htmlData = (char[][])input.readObject();
        }
        catch(Exception ex){
            throw new org.apache.jasper.JasperException("Unable to open data file");
        }
        finally{
            if (input != null){
                try{
                    input.close();
                }
                catch(java.io.IOException ex) {}
            }
        }
    }

	 /**
	  * Set only after _jspx_init returns, so a failed load is tried again on the next request. Two
	  * first requests that overlap may both run the load, and each one replaces htmlData.
	  */
	 private static volatile boolean htmlDataLoaded = false;

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        // Reads the servlet init parameter at most once per class; see setBooleanIgnoreException.
        setBooleanIgnoreException();

        try {

				 // If the load throws, the flag stays false and the outer catch handles the
				 // JasperException.
				 if (!htmlDataLoaded) {
					 _jspx_init();
					 htmlDataLoaded = true;
				 }

					_jspxFactory = JspFactory.getDefaultFactory();
					response.setContentType("text/html;charset=Cp1252");
					// Arguments are no error page URL, no session, an 8192-character buffer and
					// autoflush on.
					pageContext = _jspxFactory.getPageContext(this, request, response,
								"", false, 8192, true);

					pageContext.getServletContext();
					pageContext.getServletConfig();
					out =         pageContext.getOut();
					_jspx_out = out;

					out.print( htmlData[0] );
					out.print( htmlData[1] );

	  /********************************************************************************
    **  UTF - JSP page that imports the necessary PolicyListDataBean that contains  **
    **  all the data needed to display all ShippingCharge policy members to pick.   **
    ********************************************************************************/

					 out.print( htmlData[2] );

 // ========================== //*** JSP DATA BEAN IMPORTS ****//
					 out.print( htmlData[3] );
 //=========================  //*** END  JSP DATABEAN IMPORTS ****//
					 out.print( htmlData[4] );

					   // Replaces the Cp1252 content type set above. The new type takes effect
					   // only while the response is not yet committed, and the buffered chunks
					   // written so far do not commit it.
					   response.setContentType("text/html;charset=UTF-8");					
					 out.print( htmlData[5] );
response.setHeader("Pragma", "No-cache"); 
					 out.print( htmlData[6] );
// An Expires value of 0 is the epoch, so caches treat the page as already expired.
response.setDateHeader("Expires", 0); 
					 out.print( htmlData[7] );
response.setHeader("Cache-Control", "no-cache");
					 out.print( htmlData[8] );
					 out.print( htmlData[9] );
					 out.print( htmlData[10] );

  // Get the CommandContext and store its properties to local variables
  // or objects, which will subsequently be used for various purposes in
  // the rending of the panel.
  // ===========================================================
     String languageId;
   	 // Returning here still runs the outer finally, which flushes the message and releases the
   	 // page context.
   	 CommandContext cmdContext =(CommandContext)request.getAttribute("CommandContext");
     if( cmdContext == null ){
         // Something is terribly wrong. The CommandContext should be providing
         // us with all the basics.
         out.println("CommandContext is null");
         return;
     }
     languageId        = cmdContext.getLanguageId().toString();
     Integer storeId   = cmdContext.getStoreId();
     Locale jLocale    = cmdContext.getLocale();
     Long jUserId      = cmdContext.getUserId();

     // Instantiate a resource bundle.
     //
     Hashtable utfLabels = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);
     // Only a message is written and rendering stops.
     if( utfLabels == null ){
         // ResourceDirectory.lookup gives a null table when no label table exists for this locale.
         out.println("UTF resource bundle is null");
         return;
     }

  // ===========================================================
  // Get the name-value pairs on the request and store their
  // values to local variables.
  // ===========================================================

  JSPHelper     jHelper    = new JSPHelper(request);
  String offerId         = jHelper.getParameter("offerId");
  String responseId      = jHelper.getParameter("responseId");

  // Check for valid request parameters.
  //
  if( offerId == null || responseId == null ){
    // Both parameters are required, because they are written into the page's script below.
    out.println("Incoming parameters are null");
     return;
   }

  /*====================================*/
  // Beginning of JAVASCRIPT                                        */
  /*====================================*/

					 out.print( htmlData[11] );
out.print(fHeader); 
					 out.print( htmlData[12] );
// The style sheet reference depends on the user's locale.
out.print( UIUtil.getCSSFile(jLocale) );
					 out.print( htmlData[13] );
out.print( utfLabels.get("contractShippingModePanelTitle") );
					 out.print( htmlData[14] );
					 // Request values go through toJavaScript because they are placed inside
					 // script text.
					 out.print( UIUtil.toJavaScript(responseId) );
					 out.print( htmlData[15] );
					 out.print( UIUtil.toJavaScript(responseId) );
					 out.print( htmlData[16] );
					 out.print( UIUtil.toJavaScript(responseId) );
					 out.print( htmlData[17] );
					 out.print( UIUtil.toJavaScript(responseId) );
					 out.print( htmlData[18] );
					 out.print( UIUtil.toJavaScript(offerId) );
					 out.print( htmlData[19] );
					 out.print( UIUtil.toJavaScript(responseId) );
					 out.print( htmlData[20] );
					 out.print( UIUtil.toJavaScript(responseId) );
					 out.print( htmlData[21] );

  /**************************************************************************************
   **
   **
   **  Get the policyList for the ShippingCharge Type.
   **  Add the list of policies as options in the select menu.
   **
   **************************************************************************************/

   PolicyListDataBean policyListBean = new PolicyListDataBean();
   PolicyDataBean currentPolicy[] = null;
   int      PolicyCount = 0;
   int      j           = 0;
   String policyName = new String();
   String policyDesc = new String();
   String policyShortDesc = new String();
   String currentPolicyCurrency = "";
   String policyType    = "ShippingCharge";
   String policyNameForOption = null;
   String policyId      = null;

   // Any exception from bean activation or from the loops below is swallowed. Output already
   // written stays, and rendering resumes at htmlData[37], so a failed policy lookup still gives a
   // complete page.
   try {
   	  // Activate the <jsp:useBeans> for the PolicyListDataBean and PolicyDataBean.
	   	policyListBean.setPolicyType(policyType);
	   	// Activation fills the bean with the policies of the type set just before it.
	   	DataBeanManager.activate(policyListBean, request);
   	  // Populate the shipping charge selection element by obtaining the
   	  // list of policies for the store.
	  currentPolicy  = policyListBean.getPolicyList();

   	  // Determine the number of policies in the list.
   	  PolicyCount = (currentPolicy != null) ? currentPolicy.length : 0;


  // Populate the charge type select menu with the list of names.
					 out.print( htmlData[22] );
out.print( utfLabels.get("contractShippingChargeSpecifyPrompt") );
					 out.print( htmlData[23] );
	// Writes each policy's name and short description escaped for HTML, with j+1 as a 1-based
	// number; for example, two policies are numbered 1 and 2.
	for (j=0; j < PolicyCount; j++){
		   policyShortDesc  = currentPolicy[j].getShortDescription();
	       policyName = currentPolicy[j].getPolicyName();
					 out.print( htmlData[24] );
out.print( UIUtil.toHTML(policyName) );
					 out.print( htmlData[25] );
out.print( j+1 );
					 out.print( htmlData[26] );
out.print( UIUtil.toHTML(policyShortDesc) );
					 out.print( htmlData[27] );
out.print( UIUtil.toHTML(policyName) );
					 out.print( htmlData[28] );
out.print( j+1 );
					 out.print( htmlData[29] );
out.print( UIUtil.toHTML(policyShortDesc) );
					 out.print( htmlData[30] );
out.print( UIUtil.toHTML(policyName) );
					 out.print( htmlData[31] );
	}

					 out.print( htmlData[32] );
	// Writes one JavaScript statement per policy, starting at options[1], so this loop never
	// touches index 0. For example, the first policy, with short description Flat and name F1,
	// gives ChargeType.options[1] = new Option("Flat","F1", false, false);. The comparison with
	// policyId decides whether the two flags are true or false.
	for (j=0; j < PolicyCount; j++){
		 policyShortDesc = currentPolicy[j].getShortDescription();
	     policyName = currentPolicy[j].getPolicyName();
		if (currentPolicy[j].getId().equals(policyId))
		{out.println("ChargeType.options[" + (j+1) + "] = new Option(" + "\""+UIUtil.toJavaScript(policyShortDesc) + "\",\"" + UIUtil.toJavaScript(policyName) +  "\", true, true);");}
		else
		{out.println("ChargeType.options[" + (j+1) + "] = new Option(" + "\""+UIUtil.toJavaScript(policyShortDesc) + "\",\"" + UIUtil.toJavaScript(policyName) + "\", false, false);");}
	}
					 out.print( htmlData[33] );
out.print( policyType );
					 out.print( htmlData[34] );
// policyType and storeId are printed without escaping.
out.print( storeId );
					 out.print( htmlData[35] );
out.print( UIUtil.toJavaScript(offerId) );
					 out.print( htmlData[36] );

				}
				catch(Exception e)
   {
   }

					 out.print( htmlData[37] );
// Only this label is escaped for JavaScript. The others are printed as they are, and a missing key
// prints the text null.
out.print( UIUtil.toJavaScript((String)utfLabels.get("contractShippingChargeRequired")) );
					 out.print( htmlData[38] );
out.print( utfLabels.get("contractShippingChargePanelPrompt") );
					 out.print( htmlData[39] );
out.print( utfLabels.get("contractShippingChargePanelTitle") );
					 out.print( htmlData[40] );

  /*====================================*/
                            /* END of HTML and JAVASCRIPT                                         */
  /*====================================*/

        }catch (Exception ex){
            // Output in the buffer is thrown away before the page context handles the error. A
            // Throwable that is not an Exception is passed on as a new Exception that carries only
            // its message.
            if( out != null && out.getBufferSize() != 0) out.clearBuffer();
            if( pageContext != null ) pageContext.handlePageException(ex);
            else throw new ServletException(ex);
        }
        catch( Throwable t ){
            if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();
            if( pageContext != null ) pageContext.handlePageException(new Exception(t.getMessage()));
            else throw new ServletException(t);
        }
        finally{
            // Runs on every exit, including the early returns above.
            if( out != null ) out.flush();
            if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
        }
    }


	/**
	 * Static flags shared by all instances of the page.
	 */
	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;

	/**
	 * The flag is set before the parameter is read, so the lookup runs at most once. Only the
	 * value true, in any letter case, sets throwException to false; a missing or other value
	 * leaves it true.
	 */
	private void setBooleanIgnoreException(){
		if(checkedAttributeIgnoreException)
			return;
		checkedAttributeIgnoreException = true;
		String strValue = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		if(strValue != null){
			String sLowerCase = strValue.toLowerCase();
			if (sLowerCase.equals("true")) {
				throwException = false;
			}
		}
	}
}
