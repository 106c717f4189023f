/*
 * Renders an HTML list page of the resources tied to one member group, in pages of `listsize`
 * rows. `_jspService` writes stored markup chunks from `htmlData` between dynamic values, in a
 * fixed order. It reads the user's locale and language from the request's `CommandContext` and
 * configures a `ResourceLightListBeanUtility` with the sort column and member group id. It then
 * activates that bean and prints one table row per resource, from `startindex` up to the page end.
 * `_jspx_init` must fill `htmlData` before any chunk is written.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility;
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
 * Holds the markup chunks, indexed in the order `_jspService` writes them; it stays null until
 * `_jspx_init` succeeds.
 */
public class _ResourcesForMemberGroup_0005fview_jsp_0 extends HttpJspBase { static char[][] htmlData = null;
    static final String fHeader = "";
    /**
     * Guards the one-time load of `htmlData`; it is set only after `_jspx_init` returns without
     * throwing, so a failed load is retried on the next request.
     */
    private static volatile boolean _jspx_inited = false;
    /**
     * Makes `setBooleanIgnoreException` read its init parameter only on the first request for this
     * class.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;


    /**
     * Reads one serialized `char[][]` from a classpath resource next to this class. A missing
     * resource or a bad stream surfaces as a `JasperException`, and the stream is closed whatever
     * happens.
     */
    public final void _jspx_init() throws JasperException {
    int ub; 
    ObjectInputStream in = null; 
	ub = 0;
	try {
	    InputStream dataStream = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ResourcesForMemberGroup_0005fview_jsp_0.dat");
		in = new ObjectInputStream(dataStream);
		htmlData = (char[][]) in.readObject();
	    } catch (Exception e) {
	       throw new JasperException("Unable to open data file");
    }
    finally{
	    // `in` is still null if the constructor failed, so close only a stream that was actually
	    // opened; errors on close are ignored.
	    if( in != null ){
  	        try{
		        in.close();
		    } catch(IOException e){ }
	    }
	}
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    

    	JspFactory jspxFactory = null;
    	PageContext pageContext = null;
    	JspWriter out = null;
    	Object page = this; 

    	// Runs before the try block, so `getServletConfig` is read before any page state exists.
    	setBooleanIgnoreException();
    	try{
    		if(_jspx_inited==false){
    		    _jspx_init();
    		    _jspx_inited = true;
    		}
    		jspxFactory = JspFactory.getDefaultFactory();

    		response.setContentType("text/html;charset=Cp1252");
    		// Asks for no session and an 8192-char autoflushing buffer; the buffer is what lets
    		// the outer catch clear partial output.
    		pageContext = jspxFactory.getPageContext(this, request, response,    "", false, 8192, true);  

		pageContext.getServletContext();
		pageContext.getServletConfig();
		out = pageContext.getOut();



	out.write(htmlData[0]);
	out.write(htmlData[1]);
	out.write(htmlData[2]);
	out.write(htmlData[3]);
	out.write(htmlData[4]);
	out.write(htmlData[5]);
	out.write(htmlData[6]);
	out.write(htmlData[7]);
	out.write(htmlData[8]);
	out.write(htmlData[9]);
	out.write(htmlData[10]);
	out.write(htmlData[11]);
	out.write(htmlData[12]);
	out.write(htmlData[13]);
	out.write(htmlData[14]);
	out.write(htmlData[15]);
	out.write(htmlData[16]);

	response.setContentType("text/html;charset=UTF-8");

	out.write(htmlData[17]);
    // The three headers below stop browsers from caching the list, so each request shows the
    // current resources.
    response.setHeader("Pragma", "No-cache");
	out.write(htmlData[18]);
    response.setDateHeader("Expires", 0);
	out.write(htmlData[19]);
    response.setHeader("Cache-Control", "no-cache");
	out.write(htmlData[20]);
	out.write(htmlData[21]);
	out.write(htmlData[22]);
// Failures from here on, such as a missing `startindex`, `listsize` or `memberGroupId` parameter
// or a `listsize` of 0, go to `ExceptionHandler.displayJspException` rather than the outer page
// handler.
try {
	out.write(htmlData[23]);
	out.print( "");
	out.write(htmlData[24]);

    // Access beans
    CommandContext commandContext = null;
    Locale locale = null;

    String storeId = null;
    String languageId = null;
    String userId = null;
    String calGroupId = null;
    Long buContId = null;
    Long calFilId = null;
    Long catGrpFilId = null;
    boolean graphical = true;

    commandContext = (CommandContext)request.getAttribute("CommandContext");
    // Without a `CommandContext`, `locale`, `storeId`, `languageId` and `userId` stay null and are
    // used as null below.
    if(commandContext != null) {
        locale = commandContext.getLocale();
        storeId = commandContext.getStoreId().toString();
        languageId = commandContext.getLanguageId().toString();
        userId = commandContext.getUserId().toString();
       
        String registerType = commandContext.getUser().getRegisterType();
    }    

    String resultMsg = request.getParameter("resultmsg");
    String ownerId = request.getParameter("ownerId");

    Hashtable policyeditorNLS = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", locale);


	out.write(htmlData[25]);
	out.print( UIUtil.getCSSFile(locale) );
	out.write(htmlData[26]);
	out.print( UIUtil.toHTML((String)policyeditorNLS.get("ResourcesViewTitle")) );
	out.write(htmlData[27]);
		ResourceLightListBeanUtility resourcesForMemberGroupBean = null;
		boolean newBean = false;
            // 	instantiate the bean through useBean
            synchronized (pageContext) {

                // The bean is looked up in page scope first and created only when absent; only a
                // newly created bean gets its `languageId` set.
                resourcesForMemberGroupBean = (ResourceLightListBeanUtility) pageContext.getAttribute("resourcesForMemberGroupBean" , PageContext.PAGE_SCOPE);
                if (resourcesForMemberGroupBean == null) {
                    newBean = true;
                    try {
                        resourcesForMemberGroupBean = (ResourceLightListBeanUtility) java.beans.Beans.instantiate(this.getClass().getClassLoader(),"com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility");
                    } catch (Exception exc) {
                        throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightListBeanUtility");
                    }
                    pageContext.setAttribute("resourcesForMemberGroupBean", resourcesForMemberGroupBean, PageContext.PAGE_SCOPE);
            }
        }
                if (newBean) {
                    out.write(htmlData[28]);
//    set up parameters
                    JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourcesForMemberGroupBean"), "languageId", languageId );
                    out.write(htmlData[29]);
                }
                    // access beans
		out.write(htmlData[30]);
		

    // The Sorting Flag and Sorting Field determine which field the result is sorted on, and how it is sorted.
    SortingAttribute aSortingAttr = new PolicySortingAttribute();

    String fld = request.getParameter("orderby");

    String fieldName = fld;
    // Only `RESCLASSNAME` and `DISPLAYNAME` add a sort, with table alias T4 or T1 respectively;
    // any other or absent `orderby` leaves the sorting attribute empty.
    if (fld != null && (fld.equals("RESCLASSNAME") || fld.equals("DISPLAYNAME")))
    {
        if (fld.equals("RESCLASSNAME"))
            aSortingAttr.setTableAlias("T4");
        else
            aSortingAttr.setTableAlias("T1");

        // user clicks on column
        aSortingAttr.addSorting(fieldName, true);
    }

    ((SortedListBean)resourcesForMemberGroupBean).setSortAtt(aSortingAttr);
    // Sort and member group are set before activation, and `getResourceBeans` is read only after
    // `activate` has run with the request.
    resourcesForMemberGroupBean.setMemberGroupId( Long.valueOf(request.getParameter("memberGroupId")) );

    DataBeanManager.activate(resourcesForMemberGroupBean, request);

// use resourcesForMemberGroupBean.getResourceBeans() to get a list of ResourceLightDataBeans
ResourceLightDataBean resourcesVector[] = resourcesForMemberGroupBean.getResourceBeans();

	out.write(htmlData[31]);
	// A null `ownerId` or `fld` prints the text "null" instead of being escaped.
	out.print( ownerId == null ? null : UIUtil.toJavaScript(ownerId) );
	out.write(htmlData[32]);
	out.print( resourcesForMemberGroupBean.getResourceBeans().length );
	out.write(htmlData[33]);
	out.print( languageId );
	out.write(htmlData[34]);
	out.print( fld == null ? null : UIUtil.toJavaScript(fld) );
	out.write(htmlData[35]);
	out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("ActionsBCT")) );
	out.write(htmlData[36]);
	out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("ResourceGroupBCT")) );
	out.write(htmlData[37]);
	out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("PoliciesBCT")) );
	out.write(htmlData[38]);
	out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("MemberGroupBCT")) );
	out.write(htmlData[39]);

    int pageNumber = 1;
    
    String start = request.getParameter("startindex");
    // The page end is `startindex` plus `listsize`; for example, 20 + 10 gives 30.
    int maxLoop = java.lang.Integer.parseInt(start);
    String listsize = request.getParameter("listsize");
    int incrementor = java.lang.Integer.parseInt(listsize);
    maxLoop = maxLoop + incrementor;   //change maxloop to include setting the length of loop

    //check for case where end of array is reached
    if(maxLoop> resourcesVector.length)
    {
    	maxLoop = resourcesVector.length;
    }
    
    int maxRow = 0;
    int cl = 1;
    int maxPage = 1;
    
    maxRow = resourcesForMemberGroupBean.getResourceBeans().length; 
    //Compute number of pages for control panel
    maxPage = maxRow/incrementor;
    if(maxRow == maxPage * incrementor )
    { //if there are exactly x* incrementor pages, trim one off
    	maxPage = maxPage - 1;
    }
    // For example, a start of 20 with a size of 10 gives page 3.
    pageNumber = (java.lang.Integer.parseInt(start)/incrementor)+1;

    
    String listTitle = null;
    String collName = null;


	out.write(htmlData[40]);
	// The control panel gets the page count and row count computed above, not `pageNumber`.
	out.print( comm.addControlPanel("policyeditor.ResourcesForMemberGroupView",
				maxPage, maxRow, locale ));
	out.write(htmlData[41]);
	out.print( comm.startDlistTable( listTitle ));
	out.write(htmlData[42]);
	out.print( comm.startDlistRowHeading() );
	out.write(htmlData[43]);
	out.print( comm.addDlistCheckHeading() );
	out.write(htmlData[44]);
	// The last argument marks the column named by `orderby` as the sorted one.
	out.print( comm.addDlistColumnHeading((String)policyeditorNLS.get("NameHeader"), "RESCLASSNAME", "RESCLASSNAME".equals(fld)  ) );
	out.write(htmlData[45]);
	out.print( comm.addDlistColumnHeading((String)policyeditorNLS.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(fld) ) );
	out.write(htmlData[46]);
	out.print( comm.addDlistColumnHeading((String)policyeditorNLS.get("DescriptionHeader"), "none", false ) );
	out.write(htmlData[47]);
	out.print( comm.endDlistRow() );
	out.write(htmlData[48]);

    int listSize = maxLoop;

    // show list
    for (int i = Integer.parseInt(start); i < listSize; i++)
    {

	out.write(htmlData[49]);
	out.print( comm.startDlistRow(cl) );
	out.write(htmlData[50]);
	out.print( comm.addDlistCheck(((com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight)resourcesVector[i]).getResCgryId().toString(), "none") );
	out.write(htmlData[51]);
	out.print( comm.addDlistColumn(UIUtil.toHTML(((com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight)resourcesVector[i]).getClassName()), "none") );
	out.write(htmlData[52]);
	out.print( comm.addDlistColumn(UIUtil.toHTML(((com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight)resourcesVector[i]).getResourceName()), "none") );
	out.write(htmlData[53]);
	out.print( comm.addDlistColumn(UIUtil.toHTML(((com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight)resourcesVector[i]).getResourceDescription()), "none") );
	out.write(htmlData[54]);
	out.print( comm.endDlistRow() );
	out.write(htmlData[55]);
	// Alternates the row style argument between 1 and 2, so rows on a page start at 1 and then
	// take 2, 1, 2 in turn.
	if(cl == 1)
	{
		cl = 2;
	} else {
		cl = 1;
	} }

	out.write(htmlData[56]);
	out.print( comm.endDlistTable() );
	out.write(htmlData[57]);
    // With no resources, the table is still written with only its heading, followed by the
    // localized empty message.
    if (resourcesVector.length == 0) {
	out.write(htmlData[58]);
	out.println(UIUtil.toHTML((String) policyeditorNLS.get("emptyResourcesForMemberGroupView")));
    } 

	out.write(htmlData[59]);
} catch(Exception e){
                ExceptionHandler.displayJspException(request, response, e);
          }

	out.write(htmlData[60]);
} catch( Exception e ) {
		   // Drops any buffered partial HTML so the error page is not appended to half a list.
		   if(out != null && out.getBufferSize() != 0) {
			 out.clearBuffer();
		   }
		   if (pageContext == null) throw new ServletException(e);
		   pageContext.handlePageException(e);
		   return;
                } catch(Throwable e){
		   if(out != null && out.getBufferSize() != 0) {
			 out.clearBuffer();
		   }
	           if (pageContext == null) throw new ServletException(e);
	           // A `Throwable` that is not an `Exception` is passed on as a new `Exception`
	           // carrying only its message.
	           pageContext.handlePageException(new Exception(e.getMessage()));
	           return;
                }
			finally {
                  			// Runs on every path, so output is flushed and the page context
                  			// returned to the factory even after an error.
                  			if(out != null)
                    				out.flush();                    
                  			if (jspxFactory != null) jspxFactory.releasePageContext(pageContext);
                	}

    }

    
    /**
     * Any casing of "true" in the `jsp.repeatTag.ignoreException` init parameter sets
     * `throwException` to false; otherwise it stays true.
     */
    private void setBooleanIgnoreException(){
	    if (checkedAttributeIgnoreException) {
		return;
	    }
	    checkedAttributeIgnoreException = true;
	    String s = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	    if (s!=null && s.toLowerCase().equals("true")) {
		throwException = false;
	    }
	}
 }
