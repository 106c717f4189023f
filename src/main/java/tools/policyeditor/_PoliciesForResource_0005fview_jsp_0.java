/*
 * Serves a paged HTML list of the access-control policies that apply to one resource. On the first
 * request it loads the page's static text chunks from a serialized classpath resource into
 * _jspx_html_data. Each request then interleaves those chunks with dynamic values. _jspService
 * reads the locale and language from the request's CommandContext and fills a page-scoped
 * PolicyLightListBeanUtility with the language, sort order and resource id. It activates the bean
 * through DataBeanManager and writes the rows from startindex up to startindex+listsize with the
 * comm table helpers. Body errors go to ExceptionHandler, and anything else goes to the page
 * context's error handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * This JSP page generates the display of a list of policies for resources.
 *
 */ 
public class _PoliciesForResource_0005fview_jsp_0 extends HttpJspBase {

  /**
   * Static text chunks indexed by their position in the page; null until _jspx_init succeeds, then
   * shared by every request.
   */
  static char[][]	_jspx_html_data = null;
  final static String fHeader="";





  /**
   * Set only after _jspx_init returns; volatile so other request threads see the change. Two first
   * requests arriving together may both load the resource, and the later assignment wins.
   */
  private static volatile boolean _jspx_inited = false;


  /**
   * Reads one char[][] object from the classpath resource stored beside this class. A missing
   * resource, an unreadable stream or an object of another type becomes a JasperException whose
   * message drops the original cause.
   */
  public final void _jspx_init() throws JasperException {

      ObjectInputStream in = null;
      int i = 0;
      try {

	InputStream dataStream = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_PoliciesForResource_0005fview_jsp_0.dat");
	in = new ObjectInputStream(dataStream);

	_jspx_html_data = (char[][])in.readObject();

      } catch (Exception ex) {
	throw new JasperException("Unable to open data file");
      } finally {
	// Closing runs on success and failure alike; a close error is swallowed so it cannot replace
	// the load result.
	if (in != null) {
	  try {
	    in.close();
	  } catch (IOException ioe) { }
	}
      }

  }




  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    // Reads the ignoreException init parameter at most once per class, before any output is
    // produced.
    setBooleanIgnoreException();
    try {

	// The flag is set only after init returns, so a failed load is tried again on the next
	// request.
	if (!_jspx_inited) {
	  _jspx_init();
	  _jspx_inited = true;
	}
	_jspxFactory = JspFactory.getDefaultFactory();
	response.setContentType("text/html;charset=Cp1252");
	// Page context with no session, an 8192-character buffer and autoflush on.
	pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
	pageContext.getServletContext();
	pageContext.getServletConfig();
	out = pageContext.getOut();

	out.print( _jspx_html_data[0]);
	out.print( _jspx_html_data[1]);
	out.print( _jspx_html_data[2]);
	out.print( _jspx_html_data[3]);
	out.print( _jspx_html_data[4]);
	out.print( _jspx_html_data[5]);
	out.print( _jspx_html_data[6]);
	out.print( _jspx_html_data[7]);
	out.print( _jspx_html_data[8]);
	out.print( _jspx_html_data[9]);
	out.print( _jspx_html_data[10]);
	out.print( _jspx_html_data[11]);
	out.print( _jspx_html_data[12]);
	out.print( _jspx_html_data[13]);
	out.print( _jspx_html_data[14]);
	out.print( _jspx_html_data[15]);
	out.print( _jspx_html_data[16]);
	// Replacing the content type after chunks were printed still takes effect only because that
	// output is still buffered and no response has been committed.
	response.setContentType("text/html;charset=UTF-8");
	out.print( _jspx_html_data[17]);
		response.setHeader("Pragma","No-cache"); //HTTP 1.0
	out.print( _jspx_html_data[18]);
		// Expires 0 is the epoch, a date already past, so the page counts as stale at once.
		response.setDateHeader ("Expires", 0L);
	out.print( _jspx_html_data[19]);
		response.setHeader("Cache-Control", "no-cache"); //HTTP 1.1
	out.print( _jspx_html_data[20]);
	out.print( _jspx_html_data[21]);
	out.print( _jspx_html_data[22]);



    // Failures in the page body are rendered by ExceptionHandler.displayJspException, and the
    // closing chunk is still written after them.
    try { /* Begin general try block for exceptions */

	out.print( _jspx_html_data[23]);

    out.print (fHeader);

	out.print( _jspx_html_data[24]);


      Locale jLocale = null;
      CommandContext jContext = null;
      String jLanguage = null;

      // retrieve Locale and language from the command context
      jContext = (CommandContext)request.getAttribute("CommandContext");
      // Without a CommandContext, jLocale and jLanguage stay null, so the resource lookup gets a
      // null locale and the bean's languageId is set from null.
      if (jContext != null) {
        jLocale = jContext.getLocale();
        jContext.getStoreId().toString();
        jLanguage = jContext.getLanguageId().toString();
        jContext.getUserId().toString();
        jContext.getUser().getRegisterType();
      }
      String res = request.getParameter("resultmsg");
      String ownerId = request.getParameter("ownerId");

      // Localized strings keyed by name; a missing key yields null for the escaping calls below.
      Hashtable nl = (Hashtable)ResourceDirectory.lookup ("policyeditor.policyeditorNLS", jLocale);

	out.print( _jspx_html_data[25]);

		out.print (UIUtil.getCSSFile(jLocale));
	out.print( _jspx_html_data[26]);

		out.print (UIUtil.toHTML((String)nl.get ("ResourcesViewTitle")));
	out.print( _jspx_html_data[27]);
	PolicyLightListBeanUtility policiesForResourceBean = null;
	// the bean properties are only initialised when the bean was created for this page
	boolean beanCreated = false;
	// Locking the page context makes the look-up, create and register steps for the page-scoped
	// bean one unit.
	synchronized (pageContext) {
		policiesForResourceBean = (PolicyLightListBeanUtility) pageContext.getAttribute("policiesForResourceBean", PageContext.PAGE_SCOPE);
		if (policiesForResourceBean == null){
			beanCreated = true;
			try {
				policiesForResourceBean = (PolicyLightListBeanUtility) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
			}
			catch (Exception exc) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
			}
			pageContext.setAttribute("policiesForResourceBean", policiesForResourceBean, PageContext.PAGE_SCOPE);
		}
	}
	if (beanCreated) {
	out.print( _jspx_html_data[28]);
 JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policiesForResourceBean"), "languageId", jLanguage); 
	out.print( _jspx_html_data[29]);
	}
	out.print( _jspx_html_data[30]);

      //set the sort parameters
      SortingAttribute sortAtt = new PolicySortingAttribute();
      String orderBy = request.getParameter("orderby");
      String sortBy = orderBy;

      // Only these three column names enable sorting; a missing or other orderby leaves sortAtt
      // with no sort column. For example, orderby=DISPLAYNAME sets alias T1 and adds DISPLAYNAME
      // with flag true, while POLICYNAME uses alias T2.
      if ("POLICYNAME".equals(orderBy) || "DISPLAYNAME".equals(orderBy) || "DESCRIPTION".equals(orderBy))
      {
         if ((orderBy.equals("DESCRIPTION")) || (orderBy.equals("DISPLAYNAME")))
            sortAtt.setTableAlias("T1");
	 else
            sortAtt.setTableAlias("T2");

         sortAtt.addSorting(sortBy, true);
      }

      ((SortedListBean) policiesForResourceBean).setSortAtt(sortAtt);

      //execute the bean and paint out the list of policies
      String resourceId = request.getParameter("resourceId");
      // resourceId must be a decimal integer; a missing or non-numeric value throws
      // NumberFormatException into the inner catch before activation.
      policiesForResourceBean.setResourceId( Integer.valueOf(resourceId) );
      // Activation must follow setting the resource id and sort attribute, because the policy list
      // is read from the bean only afterwards.
      DataBeanManager.activate (policiesForResourceBean, request);
      PolicyLightDataBean[] policies = policiesForResourceBean.getPolicyBeans();

	out.print( _jspx_html_data[31]);
 // ownerId and orderBy are escaped only when present; a null argument prints as the text "null".
 out.print(ownerId == null ? ownerId : UIUtil.toJavaScript(ownerId)); 
	out.print( _jspx_html_data[32]);
 out.print(resourceId); 
	out.print( _jspx_html_data[33]);
 out.print( policiesForResourceBean.getPolicyBeans().length ); 
	out.print( _jspx_html_data[34]);
 out.print(jLanguage); 
	out.print( _jspx_html_data[35]);
 out.print(orderBy == null ? orderBy : UIUtil.toJavaScript(orderBy)); 
	out.print( _jspx_html_data[36]);
 out.print( UIUtil.toJavaScript((String)nl.get ("policyNewBCT")) ); 
	out.print( _jspx_html_data[37]);
 out.print( UIUtil.toJavaScript((String)nl.get ("policyChangeBCT")) ); 
	out.print( _jspx_html_data[38]);
 out.print( UIUtil.toJavaScript((String)nl.get ("policylistBCT")) ); 
	out.print( _jspx_html_data[39]);
 out.print( UIUtil.toJavaScript((String)nl.get ("ResourcesBCT")) ); 
	out.print( _jspx_html_data[40]);
 out.print( UIUtil.toJavaScript((String)nl.get ("ActionsBCT")) ); 
	out.print( _jspx_html_data[41]);
 out.print( UIUtil.toJavaScript((String)nl.get ("ActionGroupBCT")) ); 
	out.print( _jspx_html_data[42]);
 out.print( UIUtil.toJavaScript((String)nl.get ("ResourceGroupBCT")) ); 
	out.print( _jspx_html_data[43]);
 out.print( UIUtil.toJavaScript((String)nl.get ("PolicyDetailsBCT")) ); 
	out.print( _jspx_html_data[44]);
 out.print( UIUtil.toJavaScript((String)nl.get ("MemberGroupBCT")) ); 
	out.print( _jspx_html_data[45]);

      // startindex and listsize are required integers; a listsize of 0 later makes the division
      // throw ArithmeticException, caught by the inner catch.
      int startIndex = Integer.parseInt( request.getParameter("startindex") );
      int listSize = Integer.parseInt(request.getParameter("listsize"));
      // Clamping keeps the loop inside the array: startindex 20, listsize 10 and 25 policies print
      // rows 20 to 24.
      int endIndex =  startIndex+listSize;
      if ( endIndex > policies.length)
        endIndex = policies.length;
      int rowselect = 1;
      int numPolicies = policiesForResourceBean.getPolicyBeans().length;
      // disEndIndex is the zero-based last page index. For 25 policies and listsize 10 it is 25/10
      // = 2. For 30 policies it is 3, and the exact-multiple check lowers it to 2 so no empty page
      // appears.
      int disEndIndex = numPolicies/listSize;
      if (numPolicies == (disEndIndex*listSize)) disEndIndex--;
      String jFilter = null;
      int disStartIndex = ((startIndex / listSize) + 1);


	out.print( _jspx_html_data[46]);
 out.print (comm.addControlPanel("policyeditor.PoliciesForResourceView", (disEndIndex), numPolicies, jLocale)); 
	out.print( _jspx_html_data[47]);
 out.print (comm.startDlistTable(jFilter)); 
	out.print( _jspx_html_data[48]);
 out.print (comm.startDlistRowHeading()); 
	out.print( _jspx_html_data[49]);
 out.print (comm.addDlistCheckHeading()); 
	out.print( _jspx_html_data[50]);
 out.print (comm.addDlistColumnHeading( (String)nl.get("NameHeader"), "POLICYNAME", "POLICYNAME".equals(orderBy))); 
	out.print( _jspx_html_data[51]);
 out.print (comm.addDlistColumnHeading( (String)nl.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(orderBy))); 
	out.print( _jspx_html_data[52]);
 out.print (comm.addDlistColumnHeading( (String)nl.get("DescriptionHeader"), "DESCRIPTION", "DESCRIPTION".equals(orderBy))); 
	out.print( _jspx_html_data[53]);
 out.print (comm.endDlistRow()); 
	out.print( _jspx_html_data[54]);


  // Each row casts the data bean to PolicyLight and uses the policy id as the checkbox value,
  // followed by the HTML-escaped default name, name and description.
  for (int ii = startIndex; ii < endIndex; ii++)
  {

	out.print( _jspx_html_data[55]);
 out.print (comm.startDlistRow(rowselect)); 
	out.print( _jspx_html_data[56]);
 out.print (comm.addDlistCheck(((PolicyLight) policies[ii]).getPolicyId().toString(), "none")); 
	out.print( _jspx_html_data[57]);
 out.print (comm.addDlistColumn(UIUtil.toHTML(((PolicyLight) policies[ii]).getPolicyDefaultName()), "none")); 
	out.print( _jspx_html_data[58]);
 out.print (comm.addDlistColumn(UIUtil.toHTML(((PolicyLight) policies[ii]).getPolicyName()), "none")); 
	out.print( _jspx_html_data[59]);
 out.print (comm.addDlistColumn(UIUtil.toHTML(((PolicyLight) policies[ii]).getPolicyDescription()), "none")); 
	out.print( _jspx_html_data[60]);
 out.print (comm.endDlistRow()); 
	out.print( _jspx_html_data[61]);

    // rowselect alternates 1, 2, 1, … across rows, and each value is passed to startDlistRow.
    if(rowselect == 1){
      rowselect = 2;
    } else {
      rowselect = 1;
    }
  }

	out.print( _jspx_html_data[62]);
 out.print (comm.endDlistTable()); 
	out.print( _jspx_html_data[63]);


  // The empty message appears only when the bean returned no policies, below the table headings
  // that are already written.
  if (policies.length == 0) {

	out.print( _jspx_html_data[64]);

    out.println(UIUtil.toHTML((String)nl.get("emptyPoliciesForResourceView")));
  }


	out.print( _jspx_html_data[65]);

 
    } catch (Exception ex) { /* This is the catch for the general try at the top of this file */
        ExceptionHandler.displayJspException(request, response, ex);
    }

	out.print( _jspx_html_data[66]);

    } catch( Exception e ) {
      // Partial buffered output is discarded before the error is handled; with no page context the
      // exception is wrapped in a ServletException.
      if (out != null && out.getBufferSize() != 0) 
	 out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException( e );
    } catch (Throwable e) {
      if (out != null && out.getBufferSize() != 0) 
	out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // Throwables that are not Exceptions are rewrapped as an Exception that keeps only the
      // message.
      pageContext.handlePageException(new Exception(e.getMessage()));
    } finally {
      if (out != null) out.flush();
      // The page context is released to the factory whether the page finished or failed.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }


	  /**
	   * Static flags shared by all instances; checkedAttributeIgnoreException makes the init
	   * parameter be read only once.
	   */
	  private static boolean checkedAttributeIgnoreException = false;
	  private static boolean throwException = true;

	  private void setBooleanIgnoreException()
	  {
	    if (checkedAttributeIgnoreException)
	    {
	      return;
	    }

	    checkedAttributeIgnoreException = true;

	    String tempAttrIgnoreException = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
		
	    // Only a case-insensitive "true" clears throwException; an absent or different value
	    // leaves it true.
	    if ((tempAttrIgnoreException != null) && (tempAttrIgnoreException.toLowerCase().equals("true")))
	    { throwException = false;
	    }
	  }

}
