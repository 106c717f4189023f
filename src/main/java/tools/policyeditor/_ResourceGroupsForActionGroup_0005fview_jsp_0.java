/*
 * Serves a page that lists the resource groups tied to one action group as a paged, sortable
 * table. On each request _jspService loads the static page fragments once through _jspx_init. It
 * then interleaves those fragments with dynamic values: localized labels from the policy editor
 * bundle, the command context's locale and language, and rows from a list bean activated with the
 * request. The request parameters actionGroupId, orderby, startindex and listsize choose the
 * group, the sort column and the page window. Errors in the dynamic part go to ExceptionHandler
 * and the page still writes its closing fragment; errors outside it go to the page context's error
 * handling.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceGroupLight;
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

/**
 * All instances share the static fragment array and flags below across every request.
 */
public class _ResourceGroupsForActionGroup_0005fview_jsp_0 extends HttpJspBase {

    public _ResourceGroupsForActionGroup_0005fview_jsp_0( ) {
    }

    /**
     * Holds the fragments read from the .dat resource. _jspService prints indices 0 through 64, so
     * the file must supply at least 65 entries.
     */
    static char[][] _jspx_html_data = null;
    static final String fHeader = "";

    /**
     * Records whether _jspx_init has run; volatile so that a value written by one request thread
     * is seen by the others.
     */
    private static volatile boolean _jspx_inited = false;

    // Loads the static page fragments from the serialized data file
    public final void _jspx_init() throws JasperException {
        ObjectInputStream in = null;
        try {
            // getResourceAsStream returns null when the resource is absent, and the
            // ObjectInputStream constructor then throws. Like a read failure or a bad cast, this
            // becomes a JasperException that carries only the fixed message.
            InputStream dataStream = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_ResourceGroupsForActionGroup_0005fview_jsp_0.dat");
            in = new ObjectInputStream(dataStream);
            _jspx_html_data = (char[][]) in.readObject();
        } catch (Exception e) {
            throw new JasperException("Unable to open data file");
        } finally{
            if(in!=null) {
                try {
                    // Close errors are ignored because by this point the array has already been
                    // read or the load has already failed.
                    in.close();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Static, so it is shared by every instance; it becomes true once the first request has read
     * the init parameter.
     */
    private static boolean checkedAttributeIgnoreException = false;
    private static boolean throwException = true;
    // Method used to check the ignoreException property
    private void setBooleanIgnoreException() {
        if (checkedAttributeIgnoreException)
            return;

        checkedAttributeIgnoreException = true;
        // See if ignoreException was set to true in the servlet init parameters
        String raw = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        // Only a case-insensitive "true" turns throwException off; an absent parameter or any
        // other value leaves it true.
        if (raw != null && raw.toLowerCase().equals("true"))
            throwException = false;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException{

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out  = null;

        // Runs before the try, so a failure while reading the servlet config is not handled by
        // this method's catch blocks.
        setBooleanIgnoreException();

        try {
            // The first request loads the fragments. If loading throws, the flag stays false and
            // the next request tries again.
            if (!_jspx_inited) {
                _jspx_init();
                _jspx_inited = true;
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // The page uses no session, an 8192-character buffer and autoflush. Headers set later
            // in the method take effect only while the buffer has not yet been flushed to the
            // client.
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
            response.setHeader("Pragma", "No-cache");
            out.print(_jspx_html_data[18]);
            response.setDateHeader("Expires", 0);
            out.print(_jspx_html_data[19]);
            response.setHeader("Cache-Control", "no-cache");
            out.print(_jspx_html_data[20]);
            out.print(_jspx_html_data[21]);
            out.print(_jspx_html_data[22]);

// Any failure inside this block is shown through ExceptionHandler, and fragment 64 is still
// printed afterwards.
try {

            out.print(_jspx_html_data[23]);
            out.print( "" );
            out.print(_jspx_html_data[24]);
            	// initialize param values
            	Hashtable policyNLS;
            	Locale jLocale = null;
            	String orderBy;
           		String className;
           		String language_id = null;
            	// Without a CommandContext request attribute, jLocale and language_id stay null.
            	// The bundle lookup then gets a null locale, and the language id printed later
            	// appears as the text null.
            	CommandContext jCommandContext = (CommandContext)request.getAttribute("CommandContext");
            	if(jCommandContext != null) {
            		jLocale = jCommandContext.getLocale();
	                jCommandContext.getStoreId().toString();
	                language_id = jCommandContext.getLanguageId().toString();
	                jCommandContext.getUserId().toString();
	                jCommandContext.getUser().getRegisterType();
                 }
                request.getParameter("resultmsg");
                className = request.getParameter("ownerId");
                // A key missing from this table makes get return null, which is then passed on to
                // toHTML or toJavaScript.
                policyNLS = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

                out.print(_jspx_html_data[25]);
                   out.print( UIUtil.getCSSFile(jLocale) );
                out.print(_jspx_html_data[26]);
               	out.print( UIUtil.toHTML((String)policyNLS.get("ResourcesViewTitle")) );
                out.print(_jspx_html_data[27]);

                ResourceGroupLightListBeanUtility resourceGroupBeans = null;
                ResourceGroupLightDataBean[] rBeans;
                boolean resourceGroupBeans_created = false;
                // Fetches the page-scope bean stored under resourceGroupForResourceBean, or
                // creates and stores one if none exists. The created flag decides whether
                // languageId is set on it.
                synchronized (pageContext) {
                	resourceGroupBeans = (ResourceGroupLightListBeanUtility) pageContext.getAttribute("resourceGroupForResourceBean", PageContext.PAGE_SCOPE);
                	if (resourceGroupBeans == null) {
                		resourceGroupBeans_created = true;
						try{
							resourceGroupBeans = (ResourceGroupLightListBeanUtility) Beans.instantiate(((org.apache.jasper.runtime.HttpJspBase)this)
							.getClass().getClassLoader(),"com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility");
						} catch (Exception ex) {
							throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceGroupLightListBeanUtility");
		            	}
	                	pageContext.setAttribute("resourceGroupForResourceBean", resourceGroupBeans, PageContext.PAGE_SCOPE);
    	            }
                }
               	if (resourceGroupBeans_created) {
					out.print(_jspx_html_data[28]);
					// Sets languageId through the bean property mechanism, and only on a bean
					// created in this request; a bean already in page scope keeps its own value.
					JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resourceGroupForResourceBean"), "languageId", language_id);
                   	out.print(_jspx_html_data[29]);
                }
			   	out.print(_jspx_html_data[30]);

					SortingAttribute s_att = new PolicySortingAttribute();
					orderBy = request.getParameter("orderby");
					String selected = orderBy;
					// A missing, empty or literal "null" orderby leaves the sorting attribute
					// empty. For example, GRPNAME sorts on alias T5 and DISPLAYNAME on T4, both
					// with flag true; any other value sets alias T5 without adding a sort column.
					if (orderBy != null && !orderBy.equals("null") && !orderBy.equals("")) {
						if (orderBy.equals("GRPNAME")) {
							s_att.setTableAlias("T5");
							s_att.addSorting(selected, true);
					    } else if (orderBy.equals("DISPLAYNAME")) {
							s_att.setTableAlias("T4");
							s_att.addSorting(selected, true);
						} else {
							s_att.setTableAlias("T5");
						}
					}
					//Sort list
					resourceGroupBeans.setSortAtt(s_att);
					String actionGroup = request.getParameter("actionGroupId");
		 			// A missing or non-numeric actionGroupId makes Integer.valueOf throw
		 			// NumberFormatException, which the inner handler catches. The id must be set
		 			// before activate fills the list.
		 			resourceGroupBeans.setActionGroupId(Integer.valueOf(actionGroup));
		 			DataBeanManager.activate(resourceGroupBeans, request);
					// Reads the list only after activate has run; these entries are the source of
					// the table rows below.
					rBeans = resourceGroupBeans.getResourceGroupBeans();

                out.print(_jspx_html_data[31]);
                // When ownerId is absent, printing the null String writes the text null. The same
                // happens with orderBy below.
                out.print( className != null ? UIUtil.toJavaScript(className) : null );
                out.print(_jspx_html_data[32]);
                out.print( actionGroup );
                out.print(_jspx_html_data[33]);
                // Writes the total item count, read again from the bean rather than taken from
                // rBeans.
                out.print( resourceGroupBeans.getResourceGroupBeans().length );
                out.print(_jspx_html_data[34]);
                out.print( language_id );
                out.print(_jspx_html_data[35]);
                out.print( orderBy != null ? UIUtil.toJavaScript(orderBy) : null );
                out.print(_jspx_html_data[36]);
                 out.print( UIUtil.toJavaScript((String)policyNLS.get("resourcegroupNewBCT")) );
                out.print(_jspx_html_data[37]);
                 out.print( UIUtil.toJavaScript((String)policyNLS.get("resourcegroupChangeBCT")) );
                out.print(_jspx_html_data[38]);
                 out.print( UIUtil.toJavaScript((String)policyNLS.get("resourcegrouplistBCT")) );
                out.print(_jspx_html_data[39]);
                 out.print( UIUtil.toJavaScript((String)policyNLS.get("ActionGroupBCT")) );
                out.print(_jspx_html_data[40]);
                 out.print( UIUtil.toJavaScript((String)policyNLS.get("ResourcesBCT")) );
                out.print(_jspx_html_data[41]);
                 out.print( UIUtil.toJavaScript((String)policyNLS.get("PoliciesBCT")) );
                out.print(_jspx_html_data[42]);
                 out.print( UIUtil.toJavaScript((String)policyNLS.get("MemberGroupBCT")) );
                out.print(_jspx_html_data[43]);

                // Both parameters must parse as integers, or parseInt throws into the inner
                // handler. The rows shown form the window [startIndex, endIndex), capped at the
                // list length.
                int startIndex = Integer.parseInt(request.getParameter("startindex"));
                int dListSize = Integer.parseInt(request.getParameter("listsize"));
                int endIndex = startIndex + dListSize;
                if (endIndex > rBeans.length) {
                    endIndex = rBeans.length;
                }
                int rowselect = 1;
                int listLen = resourceGroupBeans.getResourceGroupBeans().length;
                // listSize ends up as the zero-based index of the last page. For example, 25 items
                // with listsize 10 give 25/10 = 2, which is kept because 2*10 != 25, while 20
                // items give 2, and since 20 == 2*10 it drops to 1. A listsize of 0 throws
                // ArithmeticException here.
                int listSize = listLen / dListSize;
                if (listLen == (listSize * dListSize))
                    listSize--;
                String varname = null;
                // Gives the one-based current page; for example, startindex 20 with listsize 10
                // gives 20/10+1 = 3.
                int curr = (startIndex / dListSize)+1;


                out.print(_jspx_html_data[44]);
                // The control panel receives the last page index and the total item count computed
                // above.
                out.print(  comm.addControlPanel("policyeditor.ResourceGroupsForActionGroupView", listSize, listLen, jLocale) );
                out.print(_jspx_html_data[45]);
                out.print(  comm.startDlistTable(varname) );
                out.print(_jspx_html_data[46]);
                	out.print(  comm.startDlistRowHeading() );
                out.print(_jspx_html_data[47]);
                	out.print( comm.addDlistCheckHeading() );
                out.print(_jspx_html_data[48]);
                	// A heading is marked as selected when the raw orderby value matches its key.
                	// The Description heading uses "none" and is never marked.
                	out.print( comm.addDlistColumnHeading((String)policyNLS.get("NameHeader"),"GRPNAME","GRPNAME".equals(selected)) );
                out.print(_jspx_html_data[49]);
                	out.print( comm.addDlistColumnHeading((String)policyNLS.get("DisplayNameHeader"),"DISPLAYNAME","DISPLAYNAME".equals(selected)) );
                out.print(_jspx_html_data[50]);
                	out.print( comm.addDlistColumnHeading((String)policyNLS.get("DescriptionHeader"),"none",false) );
                out.print(_jspx_html_data[51]);
                	out.print( comm.endDlistRow() );
                out.print(_jspx_html_data[52]);

// For example, with startindex 20, listsize 10 and 25 items, endIndex 30 is capped to 25 and rows
// 20 to 24 are written. A startindex at or past the list length writes no rows.
for (int i = startIndex; i < endIndex; i++) {

                out.print(_jspx_html_data[53]);
                		out.print( comm.startDlistRow(rowselect) );
                out.print(_jspx_html_data[54]);
                			// Each entry is cast to ResourceGroupLight, and the group id becomes
                			// the checkbox value.
                			out.print( comm.addDlistCheck(((ResourceGroupLight)rBeans[i]).getResourceGroupId().toString(), "none") );
                out.print(_jspx_html_data[55]);
                			out.print( comm.addDlistColumn(UIUtil.toHTML(((ResourceGroupLight)rBeans[i]).getResourceGroupBaseName()), "none") );
                out.print(_jspx_html_data[56]);
                	        out.print( comm.addDlistColumn(UIUtil.toHTML(((ResourceGroupLight)rBeans[i]).getResourceGroupName()), "none") );
                out.print(_jspx_html_data[57]);
                	        out.print( comm.addDlistColumn(UIUtil.toHTML(((ResourceGroupLight)rBeans[i]).getResourceGroupDescription()), "none") );
                out.print(_jspx_html_data[58]);
                			out.print( comm.endDlistRow() );
                out.print(_jspx_html_data[59]);
                // Switches rowselect between 1 and 2, so consecutive rows pass alternating values
                // to startDlistRow.
                if (rowselect == 1) {
				    rowselect = 2;
                } else {
                        rowselect = 1;
                }
                }

                out.print(_jspx_html_data[60]);
                		out.print( comm.endDlistTable() );
                out.print(_jspx_html_data[61]);
                	// The empty message depends on the whole list being empty, not on the current
                	// window having no rows.
                	if(rBeans.length == 0) {

                out.print(_jspx_html_data[62]);
                out.println( UIUtil.toHTML((String)policyNLS.get("emptyResourceGroupsForActionGroupView")) );
                	}

                out.print(_jspx_html_data[63]);

} catch (Exception jspx_exception) {
  	// After ExceptionHandler shows the error, execution continues to the closing fragment.
  	ExceptionHandler.displayJspException(request, response, jspx_exception);
}

                out.print(_jspx_html_data[64]);

        } catch (Exception ex) {
            // Clears partially buffered output before error handling so it is not sent together
            // with the error response. This is skipped when the buffer size is zero.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();

            // A null page context means the failure came before getPageContext, so the exception
            // is wrapped in a ServletException instead.
            if (pageContext == null)
                throw new ServletException(ex);
            pageContext.handlePageException(ex);
            return;
        } catch (Throwable t) {
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();

            if (pageContext == null)
                throw new ServletException(new Exception(t.getMessage()));
            // Rewraps the Throwable as an Exception that keeps only its message, so its original
            // type and stack trace are not passed on.
            pageContext.handlePageException( new Exception(t.getMessage()) );
            return;
        } finally {
            // Flushes on every path so buffered output reaches the response before the page
            // context is released.
            if(out != null)
                    out.flush();
            // Runs on every path, including after a handled exception, so the page context is
            // always released once the factory has been obtained.
            if (_jspxFactory != null)
                _jspxFactory.releasePageContext(pageContext);
        }
    }
}
