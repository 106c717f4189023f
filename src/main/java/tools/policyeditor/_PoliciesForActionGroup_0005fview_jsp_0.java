/*
 * Renders an HTML page that lists the access-control policies bound to one action group, with
 * sorting and paging. On first use it loads static markup fragments from a serialized resource
 * into _jspx_html_data. _jspService then interleaves those fragments with dynamic values: the
 * locale and language from the CommandContext request attribute, localized strings from a resource
 * table, and policy rows from a list bean kept in page scope. The request parameters orderby,
 * actionGroupId, startindex and listsize choose the sort column, the query and the slice of rows
 * printed.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility;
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

public class _PoliciesForActionGroup_0005fview_jsp_0 extends HttpJspBase {

    /**
     * Markup fragments printed by index; null until _jspx_init runs, and every index used in
     * _jspService must exist in the loaded array.
     */
    static char[][]  _jspx_html_data = null;
  static final String  fHeader = "";
    /**
     * The check-then-set in _jspService is not synchronized, so concurrent first requests may each
     * run _jspx_init; each one simply assigns a freshly read array.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean checkedAttributeIgnoreException = false;
    /**
     * Starts true and is set to false only by setBooleanIgnoreException when the init parameter
     * reads "true".
     */
    private static boolean throwException = true;

/**
 * Reads the fragment array from a class-path resource next to this class. A missing resource makes
 * getResourceAsStream return null, the ObjectInputStream constructor then fails, and that failure,
 * like any other read or cast failure, surfaces as the same JasperException.
 */
public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    int len = 0;
    try {
        InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_PoliciesForActionGroup_0005fview_jsp_0.dat");
        oin= new ObjectInputStream(is);
        _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
        throw new JasperException("Unable to open data file");
    } finally {
        // The stream is closed whether or not the read succeeded; a failure while closing is
        // ignored so it cannot hide the loaded data.
        if (oin != null) {
            try {
                oin.close();
            } catch (IOException e) {}
        }
    }
    // end of _jspx_init    
  }
    
  /**
   * Builds the whole response in one pass; the inner try keeps page-body failures inside the
   * rendered page, while the outer handlers deal with setup and output failures.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {
      

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;            
    SortingAttribute sortingAttribute;    
    String language_id = null;    

    setBooleanIgnoreException();

    try {
        // The flag is set only after _jspx_init returns, so a failed load is retried on the next
        // request.
        if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
        }
        _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        // Arguments mean no error page, no session, an 8192-byte buffer and auto-flush on.
        pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);            
        pageContext.getServletContext();
        pageContext.getServletConfig();
        out = pageContext.getOut();
        
        out.print(_jspx_html_data[ 0 ]);    out.print(_jspx_html_data[ 1 ]);    out.print(_jspx_html_data[ 2 ]);    out.print(_jspx_html_data[ 3 ]);    out.print(_jspx_html_data[ 4 ]);    out.print(_jspx_html_data[ 5 ]);    out.print(_jspx_html_data[ 6 ]);    out.print(_jspx_html_data[ 7 ]);    out.print(_jspx_html_data[ 8 ]);    out.print(_jspx_html_data[ 9 ]);    out.print(_jspx_html_data[ 10 ]);    out.print(_jspx_html_data[ 11 ]);    out.print(_jspx_html_data[ 12 ]);    out.print(_jspx_html_data[ 13 ]);    out.print(_jspx_html_data[ 14 ]);    out.print(_jspx_html_data[ 15 ]);    out.print(_jspx_html_data[ 16 ]);    

        // Replaces the charset set before fragments 0 to 16 were printed.
        response.setContentType("text/html;charset=UTF-8");
        out.print(_jspx_html_data[ 17 ]);    
  
 ///////////////////////////////////////////////////////////////////////////////  
 // The following method sets HTTP headers to prevent caching of this JSP. 
 // This is necessary because this JSP uses dynamic data that should
 // not be cached.
///////////////////////////////////////////////////////////////////////////////
response.setHeader("Pragma","No-cache");    out.print(_jspx_html_data[ 18 ]);
 // An expiry date of 0 is the epoch, so the response counts as already expired.
 response.setDateHeader("Expires",0);    out.print(_jspx_html_data[ 19 ]);
 response.setHeader("Cache-Control","no-cache");    out.print(_jspx_html_data[ 20 ]);     
 
 ///////////////////////////////////////////////////////////////////////////////
// The remainder of this JSP page will produce a table of policies.  To
// do this, the bean which lists the policies must be used.
 ///////////////////////////////////////////////////////////////////////////////

    out.print(_jspx_html_data[ 21 ]);    
    out.print(_jspx_html_data[ 22 ]);    
    // Any exception from here up to the empty-list message goes to ExceptionHandler, after which
    // fragment 66 is still printed.
    try {
    out.print(_jspx_html_data[ 23 ]);         out.print("");        out.print(_jspx_html_data[ 24 ]);    
 
//obtain locale specific values from resource bundle
Locale jLocale = null;

// Without a CommandContext, jLocale and language_id stay null, and both the resource lookup and
// the bean's languageId receive null.
CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");

if (commandContext != null) {
   jLocale = commandContext.getLocale();
   commandContext.getStoreId().toString();
   language_id = commandContext.getLanguageId().toString();
   commandContext.getUserId().toString();
   commandContext.getUser().getRegisterType();
}

request.getParameter("resultmsg");
String ownerId = request.getParameter("ownerId");

Hashtable nls = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);
    out.print(_jspx_html_data[ 25 ]);    out.print(UIUtil.getCSSFile(jLocale) );    out.print(_jspx_html_data[ 26 ]);    out.print( UIUtil.toHTML((String)nls.get("ResourcesViewTitle")) );    out.print(_jspx_html_data[ 27 ]);    
  
 /////////////////////////////////////////////////////////////////////////////////  
 // Instantiate&get an instance of the bean which lists some policies
/////////////////////////////////////////////////////////////////////////////////
PolicyLightListBeanUtility policyListBean;

boolean _jspx_specialBeanCreation = false;
// Locking the page context makes the lookup and creation of the bean one step;
// _jspx_specialBeanCreation records that it was created here so the languageId property is set
// only on a new bean.
synchronized(pageContext) {
    policyListBean = (PolicyLightListBeanUtility)     pageContext.getAttribute  ("policiesForActionGroupBean",PageContext.PAGE_SCOPE);

    if (policyListBean == null) {
            _jspx_specialBeanCreation = true;
            try{
                 policyListBean =  (PolicyLightListBeanUtility)  Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
             } catch(Exception ex) {
                 throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
             }

             pageContext.setAttribute("policiesForActionGroupBean", policyListBean, PageContext.PAGE_SCOPE);
    }
} 

// Sets languageId by bean introspection; the value is the string form of the context language id,
// or null.
if( _jspx_specialBeanCreation) {    out.print(_jspx_html_data[ 28 ]);    JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute( "policiesForActionGroupBean"), "languageId", language_id);
    out.print(_jspx_html_data[ 29 ]);}
    out.print(_jspx_html_data[ 30 ]);     
 /////////////////////////////////////////////////////////////////////////////////
// SORTING PARAM 
 /////////////////////////////////////////////////////////////////////////////////
 sortingAttribute = new PolicySortingAttribute();
String orderBy = request.getParameter("orderby");
String sortby = orderBy;

// Example: orderby=DESCRIPTION or DISPLAYNAME sorts that column under alias T1; any other
// non-empty value, such as POLICYNAME, uses alias T2 and forces the column to POLICYNAME. A
// missing, empty or literal "null" value adds no sorting.
if( orderBy != null && !orderBy.equals("null") && !orderBy.equals(""))  {
  if( orderBy.equals("DESCRIPTION") || orderBy.equals("DISPLAYNAME")) 
  {
    sortingAttribute.setTableAlias("T1");
  }  
  else
  {
   sortingAttribute.setTableAlias("T2");
   sortby = "POLICYNAME";
  }
  sortingAttribute.addSorting(sortby, true);
}
// The sort attribute must be on the bean before activate runs, because activation fills the bean's
// list.
policyListBean.setSortAtt(sortingAttribute);
/////////////////////////////////////////////////////////////////////////////
  String actionGroupId = request.getParameter("actionGroupId");
// A missing or non-numeric actionGroupId makes Integer.valueOf throw NumberFormatException, which
// the inner catch reports.
policyListBean.setActionGroupId(Integer.valueOf(actionGroupId));

 // Populates the bean from the request and its properties; policies is read only after this call.
 DataBeanManager.activate(policyListBean, request);
 PolicyLightDataBean[] policies = policyListBean.getPolicyBeans(); 

    // Writes page values into the fragments: ownerId and orderBy pass through JavaScript escaping,
    // actionGroupId and language_id print as given, with absent values printed as "null", and the
    // total count comes from the bean.
    out.print(_jspx_html_data[ 31 ]);    out.print(ownerId == null ? null : UIUtil.toJavaScript(ownerId)  );    out.print(_jspx_html_data[ 32 ]);    out.print(actionGroupId  );    out.print(_jspx_html_data[ 33 ]);    out.print(policyListBean.getPolicyBeans().length  );    out.print(_jspx_html_data[ 34 ]);    out.print(language_id  );    out.print(_jspx_html_data[ 35 ]);    out.print(orderBy == null ? null : UIUtil.toJavaScript(orderBy)  );    out.print(_jspx_html_data[ 36 ]);    out.print( UIUtil.toJavaScript((String)nls.get("policyNewBCT")) );    out.print(_jspx_html_data[ 37 ]);    out.print( UIUtil.toJavaScript((String)nls.get("policyChangeBCT")) );    out.print(_jspx_html_data[ 38 ]);    out.print( UIUtil.toJavaScript((String)nls.get("policylistBCT")) );    out.print(_jspx_html_data[ 39 ]);    out.print( UIUtil.toJavaScript((String)nls.get("ResourcesBCT")) );    out.print(_jspx_html_data[ 40 ]);    out.print( UIUtil.toJavaScript((String)nls.get("ActionsBCT")) );    out.print(_jspx_html_data[ 41 ]);    out.print( UIUtil.toJavaScript((String)nls.get("ActionGroupBCT")) );    out.print(_jspx_html_data[ 42 ]);    out.print( UIUtil.toJavaScript((String)nls.get("ResourceGroupBCT")) );    out.print(_jspx_html_data[ 43 ]);    out.print( UIUtil.toJavaScript((String)nls.get("PolicyDetailsBCT")) );    out.print(_jspx_html_data[ 44 ]);    out.print( UIUtil.toJavaScript((String)nls.get("MemberGroupBCT")) );    out.print(_jspx_html_data[ 45 ]);    
  
 ///////////////////////////////////////////////////////////////////////////////////
// PAGINATION PARAMS 
 ///////////////////////////////////////////////////////////////////////////////////
int beginIndex = Integer.parseInt(request.getParameter("startindex"));
// Missing or non-numeric startindex or listsize throws NumberFormatException; a listsize of 0
// makes the division below throw ArithmeticException, and both are reported by the inner catch.
int listSize = Integer.parseInt(request.getParameter("listsize"));
// Exclusive end of the current slice. Example: startindex 20, listsize 10 and 25 policies give 30,
// clamped to 25.
int endIndex = beginIndex + listSize;

if( endIndex > policies.length )
{
 endIndex = policies.length;
}

// alternates between 1 and 2 to style consecutive rows
int row = 1;

// index of the last page
int pageSize = policyListBean.getPolicyBeans().length;
// Zero-based index of the last page. Example: 25 policies with listsize 10 give 25/10 = 2 and stay
// 2; 20 policies give 2, then 1 because 20 fills exactly two pages; 0 policies give -1.
int maxPageNumber = pageSize/listSize;
if(pageSize == maxPageNumber*listSize)
{
 maxPageNumber--;
}

String topicId = null;
int currentPageNumber = beginIndex/listSize+1;

/////////////////////////////////////////////////////////////////////////////

    out.print(_jspx_html_data[ 46 ]);    out.print(comm.addControlPanel( "policyeditor.PoliciesForActionGroupView", maxPageNumber, pageSize, jLocale) );    out.print(_jspx_html_data[ 47 ]);    out.print(comm.startDlistTable(topicId)  );    out.print(_jspx_html_data[ 48 ]);    out.print(comm.startDlistRowHeading());    out.print(_jspx_html_data[ 49 ]);    out.print( comm.addDlistCheckHeading()  );    out.print(_jspx_html_data[ 50 ]);    out.print( comm.addDlistColumnHeading((String)nls.get("NameHeader"),"POLICYNAME", "POLICYNAME".equals(orderBy))  );    out.print(_jspx_html_data[ 51 ]);    out.print( comm.addDlistColumnHeading((String)nls.get("DisplayNameHeader"),"DISPLAYNAME", "DISPLAYNAME".equals(orderBy))  );    out.print(_jspx_html_data[ 52 ]);    out.print( comm.addDlistColumnHeading((String)nls.get("DescriptionHeader"),"DESCRIPTION", "DESCRIPTION".equals(orderBy))  );    out.print(_jspx_html_data[ 53 ]);    out.print(comm.endDlistRow()  );    out.print(_jspx_html_data[ 54 ]);    
  
 ///////////////////////////////////////////////////////////////////////////////
// In this for loop, the HTML table that represents the form is produced
///////////////////////////////////////////////////////////////////////////////
for(int i=beginIndex; i<endIndex; i++) {

    // One row per policy: a check box whose value is the policy id, then the default name, name
    // and description, each HTML-escaped. Each element must be a PolicyLight, or the cast throws
    // and the inner catch reports it.
    out.print(_jspx_html_data[ 55 ]);    out.print(comm.startDlistRow(row) );    out.print(_jspx_html_data[ 56 ]);    out.print( comm.addDlistCheck(((PolicyLight)policies[i]).getPolicyId().toString(), "none") );    out.print(_jspx_html_data[ 57 ]);    out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policies[i]).getPolicyDefaultName()), "none")  );    out.print(_jspx_html_data[ 58 ]);    out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policies[i]).getPolicyName()), "none")  );    out.print(_jspx_html_data[ 59 ]);    out.print( comm.addDlistColumn(UIUtil.toHTML(((PolicyLight)policies[i]).getPolicyDescription()), "none")  );    out.print(_jspx_html_data[ 60 ]);    out.print(comm.endDlistRow() );    out.print(_jspx_html_data[ 61 ]);    
  
 // swap rows  
 if( row == 1 )
 {
  // Alternates 1, 2, 1, ... so startDlistRow can style rows in turn.
  row = 2;
 }
 else
 {
  row = 1;
 }
}

    out.print(_jspx_html_data[ 62 ]);    out.print(comm.endDlistTable()  );    out.print(_jspx_html_data[ 63 ]);    
  
///////////////////////////////////////////////////////////////////////////////
// Check if no policies exist
///////////////////////////////////////////////////////////////////////////////
if( policies.length == 0 )
{     

    // Printed after the table is closed, so an empty list still shows the headings followed by
    // this message.
    out.print(_jspx_html_data[ 64 ]);    out.println(  UIUtil.toHTML((String)nls.get("emptyPoliciesForActionGroupView")) );    
  
}

    out.print(_jspx_html_data[ 65 ]);    
      } // end of try
    catch( Exception e ) {
      // Reports the failure within the page; the response is not aborted, and output continues
      // below.
      ExceptionHandler.displayJspException(request,response, e);          
    }
    
        
    out.print(_jspx_html_data[ 66 ]);    
} catch (Exception ex) {
        // Discards partly written output before handing over the error; a buffer size of 0 means
        // there is no buffer to clear.
        if ( out != null && out.getBufferSize() != 0) {
            out.clearBuffer();
        }
        // The page context is null when the failure came before it was created, for example when
        // _jspx_init fails, so the exception is wrapped and rethrown.
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(ex);
    } catch (Throwable t) {
        if ( out != null && out.getBufferSize() != 0) {
            out.clearBuffer();
        }
        if (pageContext == null) throw new ServletException(t);
        // Throwables that are not Exceptions are rewrapped with their message only, because
        // handlePageException is given an Exception here.
        pageContext.handlePageException(new Exception(t.getMessage()));
    } finally { 
        if (out != null) out.flush();
        // Runs on every path, so the page context is returned to the factory even after an error.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
}
  
   /**
    * this method gets called to look for the status of the jsp engine attribute
    * about ignoring exceptions in repeat tag
    */
    private void setBooleanIgnoreException() {
      // Runs the lookup only on the first call for the class; the flag is static and
      // unsynchronized.
      if (!checkedAttributeIgnoreException) {
        checkedAttributeIgnoreException = true;
      } else {
        return;
      }

      String tagExceptionFlag = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      // Lowercasing first makes the match case-insensitive, so "TRUE" also turns throwException
      // off.
      if ((tagExceptionFlag != null) && (tagExceptionFlag.toLowerCase().equals("true"))) {
        throwException = false;
      }
    }

}
