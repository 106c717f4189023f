/*
 * Renders an HTML page listing the access-control policies attached to one resource group, as a
 * paged table that can be sorted. The fixed markup is a table of char arrays read once from a
 * serialized classpath resource. _jspService prints those fragments in index order and interleaves
 * dynamic values between them: request parameters, locale-specific strings from the policy editor
 * resource bundle, and rows from a policy list bean filled through DataBeanManager. Errors in the
 * data section go to ExceptionHandler.displayJspException and the page still closes. Errors
 * outside it clear the buffer and go to the page context's exception handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.io.IOException;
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
 * The servlet container calls _jspService once per request, and all instances of this class share
 * the static fragment table and flags.
 */
public class _PoliciesForResourceGroup_0005fview_jsp_0 extends HttpJspBase {

  public _PoliciesForResourceGroup_0005fview_jsp_0( ) {
  }

  /**
   * Set to true only after _jspx_init returns, so a failed load is tried again on the next
   * request.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Holds fragments 0 to 66, printed by _jspService in that order; it stays null until _jspx_init
   * succeeds.
   */
  static char[][] _jspx_html_data = null;

  // loads the static page fragments from the serialized data file
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    // Resolved against the root of this class's class loader, not relative to the package.
    final String DATA_FILE = "tools/policyeditor/_PoliciesForResourceGroup_0005fview_jsp_0.dat";
    try {
      in = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream(DATA_FILE));
      _jspx_html_data = (char[][]) in.readObject();
    } catch (Exception e) {
      // Every failure ends here with the same fixed message. That covers a missing resource, which
      // makes the stream constructor fail, and content that is not a char[][], which fails the
      // cast.
      throw new JasperException("Unable to open data file");
    }
    finally {
      // in is still null when the stream could not be opened; close errors are ignored because the
      // data has already been read by then.
      if (in != null) {
        try {
          in.close();
        } catch( java.io.IOException e) {}
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    // Reads the init parameter only on the first call for this class.
    setBooleanIgnoreException();


    try {
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // This charset is replaced by UTF-8 further down, before any dynamic text is printed.
      response.setContentType("text/html;charset=Cp1252");
      // No session is used, the buffer is 8192 bytes and autoflush is on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                      "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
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

response.setContentType("text/html;charset=UTF-8");

out.print(_jspx_html_data[17]);
                                                                                                                                                                                                                                            // Headers set here take effect only while the
                                                                                                                                                                                                                                            // response is uncommitted, so the fragments printed
                                                                                                                                                                                                                                            // before this point must fit in the 8192-byte
                                                                                                                                                                                                                                            // buffer.
                                                                                                                                                                                                                                            response.setHeader("Pragma", "No-cache");

out.print(_jspx_html_data[18]);
 
                                                                                                                // An Expires value of 0 is the epoch, a date in the
                                                                                                                // past, so caches treat the page as already stale.
                                                                                                                response.setDateHeader("Expires", 0); 

out.print(_jspx_html_data[19]);
          
                                                                                                                                                                                                                                              response.setHeader("Cache-Control", "no-cache"); 

out.print(_jspx_html_data[20]);

out.print(_jspx_html_data[21]);

out.print(_jspx_html_data[22]);

// Any exception from here to the end of the table goes to ExceptionHandler, and printing then
// resumes with fragment 66.
try{

out.print(_jspx_html_data[23]);
out.print("");

out.print(_jspx_html_data[24]);

    String resultmsg;

    Locale locale = null;
    String storeId = null;
    String language_id = null;
    String userId = null;
    String ownerId = null;

    CommandContext comContext =(CommandContext)request.getAttribute("CommandContext");

    // Without a CommandContext attribute, locale and the id strings stay null and are used as null
    // below.
    if (comContext != null) {
            locale = comContext.getLocale();
            storeId = comContext.getStoreId().toString();
            language_id = comContext.getLanguageId().toString();
            userId = comContext.getUserId().toString();
            comContext.getUser().getRegisterType();
    }
    resultmsg = request.getParameter("resultmsg");

    ownerId =request.getParameter("ownerId");

    Hashtable policyeditorNLS = null;

    // If the lookup returns null, the first get on it throws, and the inner catch reports that.
    policyeditorNLS = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);

    
    //get the bean
out.print(_jspx_html_data[25]);
out.print( UIUtil.getCSSFile(locale) );
out.print(_jspx_html_data[26]);
out.print( UIUtil.toHTML((String) policyeditorNLS.get("ResourcesViewTitle"))  );
out.print(_jspx_html_data[27]);
  com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility policiesForResourceGroupBean = null;
    boolean beanCreated = false;

    // Looks for a page-scope bean and creates and stores one only if none exists; beanCreated
    // records which case happened.
    synchronized (pageContext) {
															
		policiesForResourceGroupBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility) pageContext.getAttribute("policiesForResourceGroupBean", PageContext.PAGE_SCOPE);
        if (policiesForResourceGroupBean == null) {
            beanCreated = true;
            try {
                policiesForResourceGroupBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
            } catch (Exception exc) {
                 throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
            }
            pageContext.setAttribute( "policiesForResourceGroupBean", policiesForResourceGroupBean, PageContext.PAGE_SCOPE);
        }
    }

// properties are only set on a newly created bean
if (beanCreated) {
out.print(_jspx_html_data[28]);
// Converts the language_id string to the bean's languageId property.
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policiesForResourceGroupBean"), "languageId", language_id);
out.print(_jspx_html_data[29]);
}
out.print(_jspx_html_data[30]);
    String listSize = null;
    String startIndex = null;
    String orderBy = null;

    SortingAttribute sortingAttribute = new PolicySortingAttribute();
    orderBy = request.getParameter("orderby");
    String sortKey = orderBy;
    // An orderby of null, the literal "null" or an empty string adds no sorting at all.
    if (orderBy != null && !orderBy.equals("null") && !orderBy.equals(""))
    {
        // Example: orderby=DISPLAYNAME gives alias T1 and key DISPLAYNAME, while
        // orderby=POLICYNAME or any other value gives alias T2 and key POLICYNAME.
        if (orderBy.equals("DESCRIPTION") || orderBy.equals("DISPLAYNAME")) {
                    sortingAttribute.setTableAlias("T1");
        }
        else {
                sortingAttribute.setTableAlias("T2");
                sortKey = "POLICYNAME";
        }
	sortingAttribute.addSorting(sortKey, true);
    }
    policiesForResourceGroupBean.setSortAtt(sortingAttribute);
    

        		String	resourceGroupIdParam = request.getParameter("resourceGroupId");
		
		// Integer.valueOf throws NumberFormatException when resourceGroupId is missing or not
		// numeric, and the inner catch reports that.
		Integer resource_group_id = Integer.valueOf(resourceGroupIdParam);
		policiesForResourceGroupBean.setResourceGroupId(resource_group_id);
		  // The sort attribute and group id are set before activation so that activation sees them
		  // when it fills the bean.
		  DataBeanManager.activate(policiesForResourceGroupBean, request);
		
        com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean[] policiesForResourceGroupList = policiesForResourceGroupBean.getPolicyBeans();
out.print(_jspx_html_data[31]);
// When ownerId is null, the text "null" is printed.
out.print(ownerId == null ? null : UIUtil.toJavaScript(ownerId));
out.print(_jspx_html_data[32]);
out.print(resourceGroupIdParam);
out.print(_jspx_html_data[33]);
// Fetches the policy array again, only to print its length.
out.print(policiesForResourceGroupBean.getPolicyBeans().length); 
out.print(_jspx_html_data[34]);
out.print(language_id);
out.print(_jspx_html_data[35]);
out.print(orderBy == null ? null : UIUtil.toJavaScript(orderBy));
out.print(_jspx_html_data[36]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("policyNewBCT"))  );
out.print(_jspx_html_data[37]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("policyChangeBCT"))  );
out.print(_jspx_html_data[38]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("policylistBCT"))  );
out.print(_jspx_html_data[39]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("ResourcesBCT"))  );
out.print(_jspx_html_data[40]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("ActionsBCT"))  );
out.print(_jspx_html_data[41]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("ActionGroupBCT"))  );
out.print(_jspx_html_data[42]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("ResourceGroupBCT"))  );
out.print(_jspx_html_data[43]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("PolicyDetailsBCT"))  );
out.print(_jspx_html_data[44]);
out.print( UIUtil.toJavaScript((String) policyeditorNLS.get("MemberGroupBCT"))  );
out.print(_jspx_html_data[45]);

        // Get values supplied by the user

        startIndex = request.getParameter("startindex");
        listSize = request.getParameter("listsize");

        // startindex and listsize must be integers; a missing value makes parseInt throw, and the
        // inner catch reports that.
        int rangeStart = Integer.parseInt(startIndex);
        int rangePagesize = Integer.parseInt(listSize);
        int rangeEnd = rangeStart + rangePagesize;
        // Example: startindex=20, listsize=10 and 25 policies give rangeEnd 30, clamped to 25, so
        // rows 20 to 24 are shown.
        if (rangeEnd > policiesForResourceGroupList.length)
                       {
                         rangeEnd = policiesForResourceGroupList.length;
                      }

        int rowNum = 1;
        int count = policiesForResourceGroupBean.getPolicyBeans().length;

        // Set the page control values
        int pageTotal = count / rangePagesize;
        // pageTotal ends up as the zero-based index of the last page. For 25 policies and size 10
        // it is 2. For 20 policies it is 20/10=2, reduced to 1. For 0 policies it becomes -1. A
        // listsize of 0 throws ArithmeticException in the division.
        if (count == pageTotal * rangePagesize) pageTotal--;

        // With the example above, 20/10+1 gives page 3.
        int currentPage = rangeStart / rangePagesize + 1;
        String startTag = null;
out.print(_jspx_html_data[46]);
out.print(comm.addControlPanel( "policyeditor.PoliciesForResourceGroupView", pageTotal, count, locale ));
out.print(_jspx_html_data[47]);
out.print(comm.startDlistTable(startTag));
out.print(_jspx_html_data[48]);
out.print(comm.startDlistRowHeading());
out.print(_jspx_html_data[49]);
out.print(comm.addDlistCheckHeading());
out.print(_jspx_html_data[50]);
// The last argument marks the heading whose key equals the requested orderby.
out.print(comm.addDlistColumnHeading((String) policyeditorNLS.get("NameHeader"), "POLICYNAME", "POLICYNAME".equals(orderBy)) );
out.print(_jspx_html_data[51]);
out.print(comm.addDlistColumnHeading((String) policyeditorNLS.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(orderBy)) );
out.print(_jspx_html_data[52]);
out.print(comm.addDlistColumnHeading((String) policyeditorNLS.get("DescriptionHeader"), "DESCRIPTION", "DESCRIPTION".equals(orderBy)) );
out.print(_jspx_html_data[53]);
out.print(comm.endDlistRow());
out.print(_jspx_html_data[54]);
// When rangeStart is at or past rangeEnd, no rows are printed.
for(int j = rangeStart; j < rangeEnd; j++)
        {
out.print(_jspx_html_data[55]);
out.print(comm.startDlistRow(rowNum));
out.print(_jspx_html_data[56]);
// The checkbox value for each row is the policy id.
out.print(comm.addDlistCheck(( (PolicyLight) policiesForResourceGroupList[j]).getPolicyId().toString(), "none"));
out.print(_jspx_html_data[57]);
// Cells follow the heading order: the default name, then getPolicyName, then the description, each
// HTML-escaped.
out.print(comm.addDlistColumn(UIUtil.toHTML((( (PolicyLight) policiesForResourceGroupList[j]).getPolicyDefaultName())), "none"));
out.print(_jspx_html_data[58]);
out.print(comm.addDlistColumn(UIUtil.toHTML((( (PolicyLight) policiesForResourceGroupList[j]).getPolicyName())), "none"));
out.print(_jspx_html_data[59]);
out.print(comm.addDlistColumn(UIUtil.toHTML((( (PolicyLight) policiesForResourceGroupList[j]).getPolicyDescription())), "none"));
out.print(_jspx_html_data[60]);
out.print(comm.endDlistRow());
out.print(_jspx_html_data[61]);
        // rowNum alternates between 1 and 2 and is passed to startDlistRow for the next row.
        if (rowNum == 1 ) rowNum = 2;
        else rowNum = 1;
        }
out.print(_jspx_html_data[62]);
out.print(comm.endDlistTable());
out.print(_jspx_html_data[63]);
 // The empty-list message comes after the table, which still has its headings.
 if(policiesForResourceGroupList.length == 0)
        {
out.print(_jspx_html_data[64]);
out.println(UIUtil.toHTML((String)policyeditorNLS.get("emptyPoliciesForResourceGroupView")));
        }
out.print(_jspx_html_data[65]);

  }
  catch (Exception ex)
  {
     ExceptionHandler.displayJspException(request, response, ex);
  }
out.print(_jspx_html_data[66]);
      } catch( Exception e ) {
        // Buffered output is discarded only when the writer has a buffer. Without a page context,
        // the error is rethrown as a ServletException.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
          if (pageContext == null) throw new ServletException(e);
          pageContext.handlePageException( e );
      } catch( Throwable e ) {
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
          if (pageContext == null) throw new ServletException(e);
          // Errors that are not Exceptions are passed on as a new Exception that keeps only the
          // message.
          pageContext.handlePageException(new Exception(e.getMessage()));
      } finally {
        if ( out != null)
          out.flush();
      // The page context is released after the final flush, on every path.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
  }

   /**
    * Both flags are shared by all instances and are set at most once, by the first request.
    */
   private static boolean checkedAttributeIgnoreException = false;
   private static boolean throwException = true;


 
// set the boolean for ignoring exception in repeating tags
  private void setBooleanIgnoreException() {
    if(checkedAttributeIgnoreException) {
      return;
    }

    checkedAttributeIgnoreException = true;
    String s = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    // throwException becomes false only when the parameter equals "true" ignoring case; any other
    // value or no value leaves it true.
    if (s != null) {
       if (s.toLowerCase().equals("true")) {
         throwException = false;
       }
    }
  }

static final String fHeader = "";
}
