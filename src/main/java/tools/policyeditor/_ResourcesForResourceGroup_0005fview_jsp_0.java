/*
 * Serves a JSP page that lists the resources of one resource group as a sortable, paged table,
 * with static HTML fragments held in a serialized array. On the first request it loads that array
 * once and shares it across requests. Each request prints the fragments in order and interleaves
 * dynamic values between them: the locale from the request's CommandContext, localized text, and
 * rows from a page-scoped list bean. The request parameters resourceGroupId, orderby, startindex
 * and listsize drive that bean and the paging. Errors in the list section go to ExceptionHandler,
 * and other errors go to the page context.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight;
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

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _ResourcesForResourceGroup_0005fview_jsp_0 extends HttpJspBase {


  public _ResourcesForResourceGroup_0005fview_jsp_0() {
  }


/**
 * HTML fragments filled by _jspx_init and read by index, from 0 to 60, by _jspService. They are
 * static, so every request and instance shares one copy.
 */
static char htmlData[][];

/**
 * Reads the serialized char[][] from a resource beside this class on the classpath. Any failure,
 * including a missing resource, becomes a JasperException without the original cause, and the
 * stream is closed in finally whether or not the read worked.
 */
final  public void _jspx_init() throws JasperException{
	ObjectInputStream is=null;
	int bufferSize=0;
	try{
		InputStream in=getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ResourcesForResourceGroup_0005fview_jsp_0.dat");
		is=new ObjectInputStream(in);
		htmlData=(char[][])is.readObject();
		}
		catch(Exception e){
			// The original exception is dropped here, so only this message reaches the caller.
			throw new JasperException("Unable to open data file");
			}
			finally{
				if(is!=null)
				try{is.close();}
				catch(IOException ex){
				}
			}
	}
/**
 * Set after the first successful _jspx_init, so later requests skip reloading htmlData.
 */
private static volatile boolean inited=false;

	/**
	 * Makes setBooleanIgnoreException read the init parameter only once per class.
	 */
	private static boolean checkedAttributeIgnoreException = false;
	/**
	 * Stays true unless the init parameter is exactly "true", ignoring case.
	 */
	private static boolean throwException = true;


final static String fHeader="";

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    /* DEFAULT DECLARATIONS */
    JspFactory _jspx_factory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException(); // make note if the repeat tag's option for ignoring exceptions is set

    try {

        // htmlData must be loaded before any fragment is printed below. If loading throws, inited
        // stays false and the next request tries again.
        if (inited==false){
          _jspx_init();
          inited=true;
        } 


      _jspx_factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Passes no error page URL, does not create a session, and uses an 8192-byte buffer with
      // autoflush on.
      pageContext =_jspx_factory.getPageContext(this, request, response,
      			"", false, 8192, true);

      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();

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
      out.print(htmlData[11]);
      out.print(htmlData[12]);
      out.print(htmlData[13]);
      out.print(htmlData[14]);
      out.print(htmlData[15]);
      out.print(htmlData[16]);
      // Replaces the Cp1252 content type set earlier; a servlet container honours this only while
      // the response is uncommitted.
      response.setContentType("text/html;charset=UTF-8");
      out.print(htmlData[17]);
      // These three headers tell browsers and proxies not to cache the list, so each visit fetches
      // current data.
      response.setHeader("Pragma","No-cache");
      out.print(htmlData[18]);
      response.setDateHeader("Expires",0);
      out.print(htmlData[19]);
      response.setHeader("Cache-Control","no-cache");
      out.print(htmlData[20]);
      out.print(htmlData[21]);
      out.print(htmlData[22]);
      // Failures from here to the end of the list section, such as a bad number parameter or a
      // failed bean activation, are shown by ExceptionHandler. Rendering then continues with
      // fragment 60.
      try{

      out.print(htmlData[23]);

        out.print("");out.print(htmlData[24]);
    
  Locale jLocale = null;
  String jStoreId = null;
  String jLanguageId = null; 
  String jCatalogId = null; 
  String jCurrency = null; 
  String jDevice = null; 
  String jUserId = null; 
  String jUserAt = null; 
  String jUserInfo = null; 
  

  String jActiontype = null;
  String fulfilActionType = null;
  String jOwnerId = null;
  String jUserTemp = null;

  String acgroupid=null; 

    // When no CommandContext attribute is present, the locale and the ids stay null and the NLS
    // lookup gets a null locale.
    CommandContext context = (CommandContext)request.getAttribute ( "CommandContext" );
    if (context != null) {
       jLocale = context.getLocale();
       jStoreId = context.getStoreId().toString();
       jLanguageId = context.getLanguageId().toString(); 
       jUserId = context.getUserId().toString(); 
       context.getUser().getRegisterType();
      }

    String resultmsg=request.getParameter("resultmsg");
    String ownerId=request.getParameter("ownerId");



    
    // obtain the resource bundle for display
    Hashtable nl = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

    
out.print(htmlData[25]);
out.print(UIUtil.getCSSFile(jLocale));
out.print(htmlData[26]);
out.print(UIUtil.toHTML((String)nl.get("ResourcesViewTitle")));
out.print(htmlData[27]);
     
      ResourceLightListBeanUtility resourcesForResourceGroupBean = null;
      boolean resourcesForResourceGroupBean_isnew = false;
      // Finds the bean in page scope or creates and stores it; the languageId property below is
      // set only when it was just created.
      synchronized (pageContext) 
        {
         
         resourcesForResourceGroupBean = (ResourceLightListBeanUtility) pageContext.getAttribute("resourcesForResourceGroupBean", PageContext.PAGE_SCOPE);
         
        {
          if (resourcesForResourceGroupBean == null) 
          {
            resourcesForResourceGroupBean_isnew = true;
        
            try {
      	          resourcesForResourceGroupBean = (ResourceLightListBeanUtility) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility");
            }
            catch (Exception e) {
	          throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility");
            }
                  
            pageContext.setAttribute("resourcesForResourceGroupBean", resourcesForResourceGroupBean, PageContext.PAGE_SCOPE);
          }
        }
      }
      if (resourcesForResourceGroupBean_isnew) {
out.print(htmlData[28]);
    JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourcesForResourceGroupBean"), "languageId", jLanguageId);
out.print(htmlData[29]);
 };
out.print(htmlData[30]);


    SortingAttribute attr = new PolicySortingAttribute();
    String o = request.getParameter("orderby");
    String sortstr = o;

    // Sorting is added only for a real value. Null, the text "null" and the empty string leave the
    // sort attribute with no sorting.
    if (o != null && !o.equals("null") && !o.equals("")) {
       if (o.equals("RESCLASSNAME"))
          attr.setTableAlias("T1");
       else if (o.equals("DISPLAYNAME"))
          attr.setTableAlias("T4");
       else
          attr.setTableAlias("T1");

       // Only DISPLAYNAME sorts on itself with alias T4. Any other value, for example "FOO", uses
       // alias T1 and sorts on RESCLASSNAME.
       String s = o.equals("DISPLAYNAME") ? sortstr : "RESCLASSNAME";       
       attr.addSorting(s, true);
    }
    
    resourcesForResourceGroupBean.setSortAtt(attr);
    
    // A missing or non-numeric resourceGroupId throws NumberFormatException, which the inner catch
    // hands to ExceptionHandler.
    resourcesForResourceGroupBean.setResourceGroupId(Integer.valueOf(request.getParameter("resourceGroupId")));

    // call the bean to do its thing
    DataBeanManager.activate(resourcesForResourceGroupBean, request);
    
    
    ResourceLightDataBean dataBeanArray[] = resourcesForResourceGroupBean.getResourceBeans();
    
out.print(htmlData[31]);
// String.valueOf turns a missing ownerId into the text "null" before escaping; the same happens
// for orderby below.
out.print(UIUtil.toJavaScript(String.valueOf(ownerId)));
out.print(htmlData[32]);
out.print(resourcesForResourceGroupBean.getResourceBeans().length);
out.print(htmlData[33]);
out.print(jLanguageId);
out.print(htmlData[34]);
out.print(UIUtil.toJavaScript(String.valueOf(o)));
out.print(htmlData[35]);
out.print( UIUtil.toJavaScript((String)nl.get("ActionsBCT")) );
out.print(htmlData[36]);
out.print( UIUtil.toJavaScript((String)nl.get("ResourceGroupBCT")) );
out.print(htmlData[37]);
out.print( UIUtil.toJavaScript((String)nl.get("PoliciesBCT")) );
out.print(htmlData[38]);
out.print( UIUtil.toJavaScript((String)nl.get("MemberGroupBCT")) );
out.print(htmlData[39]);

    // handle more than one 'page' of results
    int si = Integer.parseInt(request.getParameter("startindex"));
    // si is the zero-based start row and sz the rows per page; ei is the exclusive end.
    int sz = Integer.parseInt(request.getParameter("listsize"));
    int ei = si + sz;
    // Caps the page at the list size. With startindex=20, listsize=10 and 25 beans, ei goes from
    // 30 to 25.
    if (ei > dataBeanArray.length) ei = dataBeanArray.length;
    int outsi = si;
    int odd = 1;
    int syssz = resourcesForResourceGroupBean.getResourceBeans().length;
    // end is the zero-based index of the last page. With 25 beans and size 10, 25/10=2, which
    // stays 2, giving three pages.
    int end = syssz / sz;
    // An exact multiple would count one empty page. With 20 beans and size 10, 20/10=2, but
    // 20==2*10, so end becomes 1.
    if (syssz == end * sz) {
       end--;
    }
    String title_width = null;
    // One-based page number. For si=20 and sz=10 this gives 3.
    int listindex = (si / sz) + 1; //current page number
    
out.print(htmlData[40]);
out.print( comm.addControlPanel("policyeditor.ResourcesForResourceGroupView", end, syssz, jLocale) );
out.print(htmlData[41]);
out.print( comm.startDlistTable(title_width) );
out.print(htmlData[42]);
out.print( comm.startDlistRowHeading() );
out.print(htmlData[43]);
out.print( comm.addDlistCheckHeading() );
out.print(htmlData[44]);
out.print( comm.addDlistColumnHeading((String)nl.get("NameHeader"), "RESCLASSNAME", "RESCLASSNAME".equals(o)));
out.print(htmlData[45]);
out.print( comm.addDlistColumnHeading((String)nl.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(o)));
out.print(htmlData[46]);
out.print( comm.addDlistColumnHeading((String)nl.get("DescriptionHeader"), "none", false));
out.print(htmlData[47]);
out.print( comm.endDlistRow() );
out.print(htmlData[48]);
    
    // If startindex is at or past the list length, ei is not above outsi and no rows print. Each
    // element must be a ResourceLight for the casts below.
    for (int i = outsi; i < ei; i++) {
  
    
out.print(htmlData[49]);
out.print( comm.startDlistRow(odd) );
out.print(htmlData[50]);
// The row checkbox carries the value of getResCgryId as its text.
out.print( comm.addDlistCheck(((ResourceLight)dataBeanArray[i]).getResCgryId().toString(), "none") );
out.print(htmlData[51]);
out.print( comm.addDlistColumn(UIUtil.toHTML(((ResourceLight)dataBeanArray[i]).getClassName()), "none") );
out.print(htmlData[52]);
out.print( comm.addDlistColumn(UIUtil.toHTML(((ResourceLight)dataBeanArray[i]).getResourceName()), "none") );
out.print(htmlData[53]);
out.print( comm.addDlistColumn(UIUtil.toHTML(((ResourceLight)dataBeanArray[i]).getResourceDescription()), "none") );
out.print(htmlData[54]);
out.print( comm.endDlistRow() );
out.print(htmlData[55]);

      // Alternates between 1 and 2, which startDlistRow uses to vary the style of successive rows.
      if (odd == 1) {odd = 2;} else {odd = 1;}
    }
   
out.print(htmlData[56]);
out.print( comm.endDlistTable() );
out.print(htmlData[57]);

    // The empty message appears only when the whole group has no resources, not when the chosen
    // page is past the end.
    if (dataBeanArray.length == 0) {
  
    
out.print(htmlData[58]);
out.println( UIUtil.toHTML((String)nl.get("emptyResourcesForResourceGroupView")) );
   
    }
    
out.print(htmlData[59]);
}catch(Exception e){ ExceptionHandler.displayJspException(request,response,e);}
out.print(htmlData[60]);
 }
    catch (Exception e) { 
        // Discards buffered output before error handling so no partial page is sent. A PageContext
        // that was never created means the factory failed, so the error is rethrown as a
        // ServletException.
        if (out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext == null) throw new ServletException(e);
        pageContext.handlePageException(e);
        return;
    }
    catch (Throwable t) { 
        if (out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (pageContext == null) throw new ServletException(t);
        // Non-Exception throwables are wrapped as an Exception carrying only their message.
        pageContext.handlePageException(new Exception(t.getMessage()));
        return;
    }
    finally {
      // Sends what is left in the buffer and returns the page context to the factory on every
      // path, including the error returns above.
      if( out != null ) out.flush();    
      if (_jspx_factory != null) _jspx_factory.releasePageContext(pageContext);
    }
  
  }

	/**
	 * Reads the jsp.repeatTag.ignoreException init parameter, ignoring case, on the first call
	 * only. "true" clears throwException, "false" sets it, and a missing or other value leaves it
	 * unchanged.
	 */
	private void setBooleanIgnoreException(){
		String booleanIgnoreException = null;
	
		if(checkedAttributeIgnoreException){ 
			return;
		} else {
			checkedAttributeIgnoreException=true;
		}

		booleanIgnoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	
		if(booleanIgnoreException == null){
			return;
		}

		if(booleanIgnoreException.toLowerCase().equals("true")){
			throwException = false;
		} else if (booleanIgnoreException.toLowerCase().equals("false")) {
			throwException = true;
		} else {
			return;
		}
	}
}
