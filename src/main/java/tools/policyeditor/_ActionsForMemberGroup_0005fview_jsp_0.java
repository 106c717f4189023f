/*
 * Renders the policy editor page that lists the actions tied to one member group, with sortable
 * columns, paging and a control panel. On the first request _jspService loads the static HTML
 * fragments from a serialized resource into the shared static array. It then prints those
 * fragments in a fixed order, mixed with dynamic values. Those values come from the request's
 * CommandContext, a localized string table and a page-scoped list bean, which is configured with a
 * sort order and member group id before it is activated. Rows from startindex up to startindex
 * plus listsize are printed, followed by an empty-list message when no actions exist.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionLight;
import com.ibm.commerce.accesscontrol.policyeditor.util.PolicySortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.command.CommandContext;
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

public class _ActionsForMemberGroup_0005fview_jsp_0 extends HttpJspBase {


    public _ActionsForMemberGroup_0005fview_jsp_0( ) {
    }

    /**
     * Set to true only after _jspx_init returns without error, so a failed load is retried on the
     * next request. It is read and written without a lock, so two concurrent first requests may
     * both run the load, each assigning a fully read array.
     */
    private static volatile boolean _jspx_inited = false;

    // loads the static page fragments from the serialized data file
    public final void _jspx_init() throws JasperException {
        // Reads one two-dimensional char array from the resource stored beside this class. Any
        // failure becomes a JasperException with a fixed message and the original cause dropped: a
        // missing resource gives a null stream, and the ObjectInputStream constructor then throws,
        // as does a wrong object type or an IO error.
        ObjectInputStream oin = null;
        try {
            InputStream fin = this.getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ActionsForMemberGroup_0005fview_jsp_0.dat");
            oin = new ObjectInputStream(fin);
            _jspx_html_data = (char[][]) oin.readObject();
        } catch (Exception ex) {
            throw new JasperException("Unable to open data file");
        } finally {
            // The finally block closes the stream whether or not the read worked, and ignores a
            // failure on close.
            if (oin != null)
                try { oin.close(); } catch (IOException ignore) { }
        }
    }

    /**
     * Indexed by print order. _jspService uses entries 0 through 60, so the array read from the
     * resource must have at least 61 entries, or an ArrayIndexOutOfBoundsException reaches the
     * outer catch.
     */
    static char[][]  _jspx_html_data = null;
    static final String fHeader = "";
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        // Reads the servlet init parameter only the first time any instance calls it; see the
        // method below.
        setBooleanIgnoreException();

        try {
            // The fragments must be loaded before the first print below, because every print
            // dereferences _jspx_html_data.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // A later call in this method switches the charset to UTF-8 before any
            // request-dependent text is written.
            response.setContentType("text/html;charset=Cp1252");
            // Arguments are the error page (none), needsSession false so no session is created, an
            // 8192-character buffer and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", false, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            out = pageContext.getOut();
            JspWriter _jspx_out = out;
            
            _jspx_out.print( _jspx_html_data[0] );    
            
            _jspx_out.print( _jspx_html_data[1] );
    
            
            _jspx_out.print( _jspx_html_data[2] );
            
            
            _jspx_out.print( _jspx_html_data[3] );
    

            _jspx_out.print( _jspx_html_data[4] );
    

            _jspx_out.print( _jspx_html_data[5] );
    

            _jspx_out.print( _jspx_html_data[6] );
    

            _jspx_out.print( _jspx_html_data[7] );
            
            _jspx_out.print( _jspx_html_data[8] );
            
            
            _jspx_out.print( _jspx_html_data[9] );
    

            _jspx_out.print( _jspx_html_data[10] );
            
            
            _jspx_out.print( _jspx_html_data[11] );
    

            _jspx_out.print( _jspx_html_data[12] );
    

            _jspx_out.print( _jspx_html_data[13] );
            
            _jspx_out.print( _jspx_html_data[14] );
            
            _jspx_out.print( _jspx_html_data[15] );
            
            _jspx_out.print( _jspx_html_data[16] );
            
/**
*   DISABLE BROWSER CACHE
*       
**/
            
            response.setContentType("text/html;charset=UTF-8");
            
            _jspx_out.print( _jspx_html_data[17] );
            
            // Together with Expires set to 0 (a date in the past) and Cache-Control no-cache,
            // these headers ask HTTP/1.0 and 1.1 clients and proxies not to reuse a cached copy.
            response.setHeader("Pragma","No-cache"); 
            
            _jspx_out.print( _jspx_html_data[18] );
            
            response.setDateHeader("Expires",0);     

            _jspx_out.print( _jspx_html_data[19] );
            
            response.setHeader("Cache-Control","no-cache");

            _jspx_out.print( _jspx_html_data[20] );
            
            
            _jspx_out.print( _jspx_html_data[21] );
    
    
            _jspx_out.print( _jspx_html_data[22] );
    
    
            
            // Failures inside this block, such as missing or malformed numeric parameters, go to
            // ExceptionHandler instead of the outer page-exception path; fragment 60 is still
            // printed afterwards.
            try {
/**
*   HANDLE COMMON REQUEST PARAMETERS
*
**/

            
            _jspx_out.print( _jspx_html_data[23] );
            
            _jspx_out.print( "" );
            
            _jspx_out.print( _jspx_html_data[24] );
            
            Long memberGroupId = null;
            Locale jLocale = null;
            String storeId = null;
            String languageId = null;
            String userId = null;
            String jMarket = null;
            String jProfile = null;
            String jUnit = null;
            String registerType = null;
            
            // When the attribute is absent, locale, store, language and user all stay null, and
            // the null locale is then passed on to the resource lookup and the CSS selection.
            CommandContext jCmd = (CommandContext)request.getAttribute("CommandContext");
            if (jCmd != null) {
                jLocale = jCmd.getLocale();
                storeId = jCmd.getStoreId().toString();
                languageId = jCmd.getLanguageId().toString();
                userId = jCmd.getUserId().toString();
                registerType = jCmd.getUser().getRegisterType();
            }

    
            String resultmsg = request.getParameter("resultmsg");
            String ownerId = request.getParameter("ownerId");

            

/**
*   LookUpDirectory & BUNDLES
*   AttributeList from Directory
*     
**/
            Hashtable policyeditorNLS = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

            
            _jspx_out.print( _jspx_html_data[25] );
            _jspx_out.print( UIUtil.getCSSFile(jLocale) );
            _jspx_out.print( _jspx_html_data[26] );
            _jspx_out.print( UIUtil.toHTML((String)policyeditorNLS.get("ResourcesViewTitle")) );
            _jspx_out.print( _jspx_html_data[27] );
            
/**
*   Instantiate Beans
*/            
 
            int  didCreateBean = 0;
            com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility actionListBean = null;
            // The lookup and the create-and-store run as one step under the page context's lock.
            // didCreateBean records whether this request made the bean, so the languageId property
            // is set only on a new bean.
            synchronized (pageContext)
            {
                actionListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility) pageContext.getAttribute("actionsForMemberGroupBean", PageContext.PAGE_SCOPE);

                if (actionListBean == null)
                {
                    didCreateBean = 1;
                    try
                    {
                        actionListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility");
                    }
                    catch (java.lang.Exception ex)
                    {
                        throw new ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightListBeanUtility");
                    }
                    pageContext.setAttribute("actionsForMemberGroupBean", actionListBean, PageContext.PAGE_SCOPE);
                }
            }

            if (didCreateBean == 1)
            {
/**
*   Call Bean and CommandContext
*
**/

                _jspx_out.print( _jspx_html_data[28] );
                // Sets the bean's languageId property by name from the command context value,
                // which is null when no CommandContext was present.
                JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("actionsForMemberGroupBean"), "languageId", languageId);
                
                _jspx_out.print( _jspx_html_data[29] );
                
            }

            _jspx_out.print( _jspx_html_data[30] );
            
        
/**
*   get the memberGroup id 
**/

                String orderBy = request.getParameter("orderby");
                // With no orderby, the literal text "null" or an empty value, the sort attribute
                // stays empty. GROUPNAME sorts T4.GROUPNAME and DISPLAYNAME sorts T3.DISPLAYNAME.
                // Any other value, for example ACTION or FOO, sorts T4.ACTION, so an unknown
                // column name never reaches addSorting.
                SortingAttribute sortatt = new PolicySortingAttribute();

    
                if( orderBy != null && !orderBy.equals("null") && !orderBy.equals("") ) {

                    if( orderBy.equals("GROUPNAME") ) {
                        sortatt.setTableAlias("T4");
                    } else if( orderBy.equals("DISPLAYNAME") ) {
                        sortatt.setTableAlias("T3");
                    } else {
                        sortatt.setTableAlias("T4");
                    }
                    sortatt.addSorting(orderBy.equals("GROUPNAME") || orderBy.equals("DISPLAYNAME") ? orderBy : "ACTION", true);
                }
                
                // before activating bean.. set all info
                actionListBean.setSortAtt(sortatt);
                // memberGroupId is required. A missing value makes Long.parseLong(null) throw
                // NumberFormatException, which is handled by the inner catch.
                String mgi = request.getParameter("memberGroupId");
                memberGroupId = new Long(Long.parseLong(mgi));
                actionListBean.setMemberGroupId(memberGroupId);
                
                // activate bean
                com.ibm.commerce.beans.DataBeanManager.activate(actionListBean, request);

                // This array is what the row loop reads. Later calls to getActionBeans are
                // expected to return an array of the same length.
                ActionLightDataBean[] actionBeans = actionListBean.getActionBeans();

            
            _jspx_out.print( _jspx_html_data[31] );
            // When ownerId is absent, print receives a null String and writes the text "null" into
            // the script; otherwise the value is escaped for JavaScript.
            _jspx_out.print( ownerId == null ? null : UIUtil.toJavaScript(ownerId) );
            _jspx_out.print( _jspx_html_data[32] );
            _jspx_out.print( actionListBean.getActionBeans().length );
            _jspx_out.print( _jspx_html_data[33] );
            // languageId is printed unescaped, and is printed as "null" when there is no
            // CommandContext.
            _jspx_out.print( languageId );
            _jspx_out.print( _jspx_html_data[34] );
            _jspx_out.print( orderBy == null ? null : UIUtil.toJavaScript(orderBy) );
            _jspx_out.print( _jspx_html_data[35] );
            _jspx_out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("ActionGroupBCT")) );
            _jspx_out.print( _jspx_html_data[36] );
            _jspx_out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("ResourcesBCT")) );
            _jspx_out.print( _jspx_html_data[37] );
            _jspx_out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("PoliciesBCT")) );
            _jspx_out.print( _jspx_html_data[38] );
            _jspx_out.print( UIUtil.toJavaScript((String)policyeditorNLS.get("MemberGroupBCT")) );
            _jspx_out.print( _jspx_html_data[39] );
            
  

/**
*              PANELLIST CONTROL
*          
**/

/** 
*   LIST ATTRIBUTES FOR PANELLIST
*
**/
                int    startIndex;
                int    listSize;
                int    endIndex;

                // Both parameters are required integers. The end index is clamped to the list
                // length, so with 20 actions, startindex 10 and listsize 15, endIndex becomes 20
                // and rows 10 through 19 print. A negative startindex fails on array access inside
                // the inner try.
                startIndex = Integer.parseInt( request.getParameter("startindex") );
                listSize = Integer.parseInt( request.getParameter("listsize") );
                endIndex = startIndex + listSize;
                if( endIndex > actionBeans.length )
                    endIndex = actionBeans.length;
    
                
                int num = 1; 
                                       
/**
*   Instantiate disaplyList
**/
            String    disaplyList  = null;
            
/**
*   Page count for the control panel
**/
                int    intObjSize = actionListBean.getActionBeans().length;
                // The page count minus one for a non-empty list: 25 items with listsize 10 gives
                // 2, and 20 items gives 20/10 = 2, which the exact-fit check reduces to 1. An
                // empty list gives -1, and a listsize of 0 throws ArithmeticException here.
                int    totalPage  = (intObjSize/listSize);
                if (intObjSize == (totalPage*listSize))
                    totalPage--;


/**
*    CREATE CONTROL PANEL
*
**/
                int returnStatus = startIndex/listSize + 1;
                disaplyList = null;
                
            _jspx_out.print( _jspx_html_data[40] );
            _jspx_out.print( comm.addControlPanel("policyeditor.ActionsForMemberGroupView", totalPage, intObjSize, jLocale));
            _jspx_out.print( _jspx_html_data[41] );
            _jspx_out.print( comm.startDlistTable(disaplyList));
            _jspx_out.print( _jspx_html_data[42] );
            _jspx_out.print( comm.startDlistRowHeading());
            _jspx_out.print( _jspx_html_data[43] );
            _jspx_out.print( comm.addDlistCheckHeading());
            _jspx_out.print( _jspx_html_data[44] );
            // Each heading carries the sort key sent back as orderby and is marked current when
            // orderBy equals that key. Because no column uses GROUPNAME, sorting by it marks no
            // heading.
            _jspx_out.print( comm.addDlistColumnHeading((String)policyeditorNLS.get("NameHeader"), "ACTION", "ACTION".equals(orderBy)));
            _jspx_out.print( _jspx_html_data[45] );
            _jspx_out.print( comm.addDlistColumnHeading((String)policyeditorNLS.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(orderBy)));
            _jspx_out.print( _jspx_html_data[46] );
            _jspx_out.print( comm.addDlistColumnHeading((String)policyeditorNLS.get("DescriptionHeader"), "none", false));
            _jspx_out.print( _jspx_html_data[47] );
            _jspx_out.print( comm.endDlistRow());
            _jspx_out.print( _jspx_html_data[48] );
                        
                        // Display object rows
                        for (int i=startIndex; i < endIndex; i++)
                        {
                            
            _jspx_out.print( _jspx_html_data[49] );
            // num alternates between 1 and 2 starting at 1, giving consecutive rows different
            // styles.
            _jspx_out.print( comm.startDlistRow(num));
            _jspx_out.print( _jspx_html_data[50] );
            // Each element is cast to ActionLight, and its action id becomes the checkbox value. A
            // null id throws NullPointerException, which the inner catch handles.
            _jspx_out.print( comm.addDlistCheck(((ActionLight) actionBeans[i]).getActionId().toString(), "none"));
            _jspx_out.print( _jspx_html_data[51] );
            _jspx_out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight) actionBeans[i]).getActionBaseName()), "none"));
            _jspx_out.print( _jspx_html_data[52] );
            _jspx_out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight) actionBeans[i]).getActionName()), "none"));
            _jspx_out.print( _jspx_html_data[53] );
            _jspx_out.print( comm.addDlistColumn(UIUtil.toHTML(((ActionLight) actionBeans[i]).getActionDescription()), "none"));
            _jspx_out.print( _jspx_html_data[54] );
            _jspx_out.print( comm.endDlistRow());
            _jspx_out.print( _jspx_html_data[55] );
                
                            // set current row style and toggle between 1 and 2
                            if (num==1)
                                num=2;
                            else
                                num=1;

                        }
            
            _jspx_out.print( _jspx_html_data[56] );
            _jspx_out.print( comm.endDlistTable());
            _jspx_out.print( _jspx_html_data[57] );
            

                // The empty-list message is printed after the table has closed, and appears only
                // when there are no actions at all, not when the requested page range is empty.
                if(actionBeans.length==0) {
            
            _jspx_out.print( _jspx_html_data[58] );
            _jspx_out.println(UIUtil.toHTML((String)policyeditorNLS.get("emptyActionsForMemberGroupView")) );
            
                }

            
            _jspx_out.print( _jspx_html_data[59] );
    
                                
                // end of try block 
                }  
                catch (Exception ee) { 
                    com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, ee);
                }
        
            _jspx_out.print( _jspx_html_data[60] );
                            
        } catch (Exception e) {
            // Buffered partial output is discarded when there is any, so the error page does not
            // follow half a page. If the page context was never created, the exception is wrapped
            // in a ServletException instead.
            if ( out != null && out.getBufferSize() != 0 ) 
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            pageContext.handlePageException(e);
        }
        catch (Throwable e) {
            if ( out != null && out.getBufferSize() != 0 ) 
                out.clearBuffer();
            if (pageContext == null) throw new ServletException(e);
            // Errors and other non-Exception throwables are rewrapped as a plain Exception
            // carrying only the message, so the original type and stack trace do not reach
            // handlePageException.
            pageContext.handlePageException(new Exception(e.getMessage()));
        } 
        finally {
            // Runs on success and failure alike: pending output is flushed before the page context
            // is returned to the factory.
            if (out != null) out.flush();
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
    
/**
 * Static, so the init parameter is read once per class rather than once per request or per
 * instance.
 */
private static boolean checkedAttributeIgnoreException = false;
private static boolean throwException = true;

private void setBooleanIgnoreException(){
	if (checkedAttributeIgnoreException) return;
	checkedAttributeIgnoreException = true;
	String pVal = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	// Only a value equal to "true", ignoring case, sets throwException to false; an absent or
	// different value leaves it true.
	if ((pVal!=null)&&(pVal.toLowerCase().equals("true"))) throwException = false;
}

}
