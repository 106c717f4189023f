/*
 * Renders an HTML page that lists the access-control policies attached to one member group, with
 * column sorting and paging. Static markup fragments are read once from a serialized char[][]
 * classpath resource into _jspx_html_data, and _jspService prints them by fixed index, interleaved
 * with values computed for each request. Each request reads the command context and request
 * parameters, then configures a page-scoped PolicyLightListBeanUtility with a sort attribute and
 * the memberGroupId. It activates the bean through DataBeanManager and prints one table row per
 * policy in the requested page window. Exceptions in the page body go to ExceptionHandler, and
 * anything escaping that goes to the page context's exception handling.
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

public class _PoliciesForMemberGroup_0005fview_jsp_0 extends    HttpJspBase
    {
	

  /**
   * Markup fragments indexed 0 to 66 in print order; stays null until _jspx_init succeeds, and
   * every index printed below must exist in the loaded array.
   */
  static char _jspx_html_data[][]=null;

  /**
   * Shared by all requests; once true, the resource file is not read again.
   */
  private static volatile boolean _jspx_inited=false;

  /**
   * Makes setBooleanIgnoreException read the init parameter only on its first call for this class.
   */
  private static boolean checkedAttributeIgnoreException=false; 

  /**
   * Starts true and is set false only when the jsp.repeatTag.ignoreException init parameter equals
   * "true", ignoring case.
   */
  private static boolean throwException=true;

  public final void _jspx_init()
        throws org.apache.jasper.JasperException
    {
      ObjectInputStream objectinputstream;
      int i;
      objectinputstream=null;
      i=0;
      try
        {
          InputStream inputstream=getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_PoliciesForMemberGroup_0005fview_jsp_0.dat");
          objectinputstream=new ObjectInputStream(inputstream);
          _jspx_html_data=(char[][])objectinputstream.readObject();
        }
      catch(Exception exception)
        {
          // Any failure, including a missing resource, which gives a null stream to the
          // ObjectInputStream constructor, or content that is not a char[][], is reported only as
          // this message and the cause is dropped.
          throw new JasperException("Unable to open data file");
        }
      finally
        {
          // The stream is closed whether or not loading succeeded; an IOException on close is
          // swallowed so it cannot hide the load result.
          if(objectinputstream!=null)
            {
              try
                {
                  objectinputstream.close();
                }
              catch(IOException ioexception) { }
            }
        }
    }

    /**
     * Prints the fragments and dynamic values in a fixed order, so the fragment indices and the
     * statements between them must stay aligned. The inner try covers the page body, and the outer
     * try covers setup and the last fragment.
     */
    public void _jspService(HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse)
        throws IOException,
        ServletException
    {
      JspFactory jspfactory=null;
      PageContext pagecontext=null;
      Object obj=null;
      Object obj1=null;
      JspWriter jspwriter=null;
      _PoliciesForMemberGroup_0005fview_jsp_0 _pouiclassname=this;
      Object obj2=null;

      // Runs before the page context exists, so it reads the init parameter through
      // getServletConfig directly.
      setBooleanIgnoreException();

      try
        {
          // The flag is set only after _jspx_init returns normally, so a failed load is retried on
          // the next request.
          if(!_jspx_inited)
            {
              _jspx_init();
              _jspx_inited=true;
            }
          jspfactory=JspFactory.getDefaultFactory();
          httpservletresponse.setContentType("text/html;charset=Cp1252");
          // An 8192-character buffer with autoflush; the no-cache headers set below take effect
          // only while that buffer has not yet been flushed to the client.
          pagecontext=jspfactory.getPageContext(this,httpservletrequest,httpservletresponse,"",false,8192,true);
          pagecontext.getServletContext();
          pagecontext.getServletConfig();
          jspwriter=pagecontext.getOut();
          jspwriter.print(_jspx_html_data[0]);
          jspwriter.print(_jspx_html_data[1]);
          jspwriter.print(_jspx_html_data[2]);
          jspwriter.print(_jspx_html_data[3]);
          jspwriter.print(_jspx_html_data[4]);
          jspwriter.print(_jspx_html_data[5]);
          jspwriter.print(_jspx_html_data[6]);
          jspwriter.print(_jspx_html_data[7]);
          jspwriter.print(_jspx_html_data[8]);
          jspwriter.print(_jspx_html_data[9]);
          jspwriter.print(_jspx_html_data[10]);
          jspwriter.print(_jspx_html_data[11]);
          jspwriter.print(_jspx_html_data[12]);
          jspwriter.print(_jspx_html_data[13]);
          jspwriter.print(_jspx_html_data[14]);
          jspwriter.print(_jspx_html_data[15]);
          jspwriter.print(_jspx_html_data[16]);
          // Replaces the Cp1252 content type set at the start; the headers that follow mark the
          // listing as not cacheable, and Expires 0 is a date already in the past.
          httpservletresponse.setContentType("text/html;charset=UTF-8");
          jspwriter.print(_jspx_html_data[17]);
          httpservletresponse.setHeader("Pragma", "No-cache");
          jspwriter.print(_jspx_html_data[18]);
          httpservletresponse.setDateHeader("Expires", 0L);
          jspwriter.print(_jspx_html_data[19]);
          httpservletresponse.setHeader("Cache-Control", "no-cache"); // HTTP 1.1
          jspwriter.print(_jspx_html_data[20]);
          jspwriter.print(_jspx_html_data[21]);
          jspwriter.print(_jspx_html_data[22]);

            	// Exceptions from here up to fragment 65 are shown through ExceptionHandler
            	// instead of the container's error page, and fragment 66 is still printed
            	// afterwards.
            	try 
            	{

		
            	    jspwriter.print(_jspx_html_data[23]);
          jspwriter.print("");
          jspwriter.print(_jspx_html_data[24]);

	// Get Locale, errorView and resultMsg
    	Locale  		 jLocale 	= null;
    	String          storeId		= null;
    	String	        as_locale       = null;
    	String          userId		= null;
    	String          userType		= null;
    	String          resultMsg    	= null;
    	String          redirectURL    	= null;

    	// Without a CommandContext attribute, the locale, store, language and user values all stay
    	// null, and the null language id is what later reaches the bean as languageId.
    	CommandContext cmdContext = (CommandContext)httpservletrequest.getAttribute("CommandContext"); 
    	if ( cmdContext != null ) {
       		jLocale  = cmdContext.getLocale();
    	    storeId = cmdContext.getStoreId().toString();
    	    as_locale = cmdContext.getLanguageId().toString();
    	    userId = cmdContext.getUserId().toString();
    	    userType = cmdContext.getUser().getRegisterType();
    	}
    	String as_resultMsg = httpservletrequest.getParameter("resultmsg");  
    	String as_partnerId = httpservletrequest.getParameter("ownerId");  

	//get nls resource for UI rendering base on Locale
    	Hashtable  nl = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS", jLocale);

          jspwriter.print(_jspx_html_data[25]);
          jspwriter.print( UIUtil.getCSSFile(jLocale) );
          jspwriter.print(_jspx_html_data[26]);
          jspwriter.print(UIUtil.toHTML((String)nl.get("ResourcesViewTitle")));
          jspwriter.print(_jspx_html_data[27]);

		PolicyLightDataBean[] policyLightbeans;
		
		PolicyLightListBeanUtility policyLightListBean;

		// set to 1 when the bean is newly created for this page
		int i_beanCreated = 0;
		
		// Finds or creates the list bean under the name policiesForResourceGroupBean in page
		// scope, locking the page context so the check and the store happen as one step.
		synchronized (pagecontext) {  
		    Object obj3 = pagecontext.getAttribute("policiesForResourceGroupBean", PageContext.PAGE_SCOPE);
		    if (obj3 == null) {
			i_beanCreated = 1;
			try {
			    obj3 = Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
			}
			catch (Exception ex)  {
			
		    	   throw new javax.servlet.ServletException(" Cannot create bean of class " + "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightListBeanUtility");
			}
			pagecontext.setAttribute("policiesForResourceGroupBean", obj3, PageContext.PAGE_SCOPE); 
		    }
		    policyLightListBean = (PolicyLightListBeanUtility)obj3;
		  
		}
		if (i_beanCreated == 1) {
          jspwriter.print(_jspx_html_data[28]);
          // languageId is set only when the bean was created in this call; a bean found already in
          // page scope keeps its earlier language.
          JspRuntimeLibrary.handleSetProperty(pagecontext.findAttribute("policiesForResourceGroupBean"), "languageId", as_locale);
          jspwriter.print(_jspx_html_data[29]);
		}

          jspwriter.print(_jspx_html_data[30]);

// the current sorting column and order
    	SortingAttribute sortingColumn = new PolicySortingAttribute();
    	// orderby also goes back into the page script and decides which column heading is marked
    	// as sorted.
    	String as_orderby = httpservletrequest.getParameter("orderby");  
        String as_columnName = as_orderby;
        // A missing, empty or literal "null" orderby adds no sort column, but the empty
        // PolicySortingAttribute is still passed to the bean.
        if(as_orderby == null || as_orderby.equals("null") || as_orderby.equals("")) {
        }
        else {
           // DESCRIPTION and DISPLAYNAME sort on alias T1 under their own names; any other value,
           // such as "FOO", becomes POLICYNAME on alias T2, always in ascending order.
           if (!as_orderby.equals("DESCRIPTION") && !as_orderby.equals("DISPLAYNAME"))
			{ sortingColumn.setTableAlias("T2"); as_columnName = "POLICYNAME"; }
           else
			sortingColumn.setTableAlias("T1");
           boolean ascendingOrder = true;
           sortingColumn.addSorting(as_columnName, ascendingOrder);   
        }
        policyLightListBean.setSortAtt(sortingColumn);   

        String as_groupid = httpservletrequest.getParameter("memberGroupId");
    	// A missing or non-numeric memberGroupId makes Long.valueOf throw NumberFormatException,
    	// which the inner catch hands to ExceptionHandler before any rows are printed.
    	Long al_groupId = Long.valueOf(as_groupid);
    	policyLightListBean.setMemberGroupId(al_groupId);

    	// Activation fills the bean using the sort attribute, member group and language set above,
    	// so those setters must run first.
    	DataBeanManager.activate(policyLightListBean, httpservletrequest);
    	policyLightbeans = policyLightListBean.getPolicyBeans();

          jspwriter.print(_jspx_html_data[31]);
          // String.valueOf turns a missing ownerId into the text "null" before JavaScript
          // escaping.
          jspwriter.print( UIUtil.toJavaScript(String.valueOf(as_partnerId)) );
          jspwriter.print(_jspx_html_data[32]);
          jspwriter.print( as_groupid );
          jspwriter.print(_jspx_html_data[33]);
          jspwriter.print( policyLightListBean.getPolicyBeans().length );
          jspwriter.print(_jspx_html_data[34]);
          jspwriter.print(as_locale);
          jspwriter.print(_jspx_html_data[35]);
          jspwriter.print(UIUtil.toJavaScript(String.valueOf(as_orderby)));
          jspwriter.print(_jspx_html_data[36]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("policyNewBCT")));
          jspwriter.print(_jspx_html_data[37]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("policyChangeBCT")));
          jspwriter.print(_jspx_html_data[38]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("policylistBCT")));
          jspwriter.print(_jspx_html_data[39]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("ResourcesBCT")));
          jspwriter.print(_jspx_html_data[40]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("ActionsBCT")));
          jspwriter.print(_jspx_html_data[41]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("ActionGroupBCT")));
          jspwriter.print(_jspx_html_data[42]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("ResourceGroupBCT")));
          jspwriter.print(_jspx_html_data[43]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("PolicyDetailsBCT")));
          jspwriter.print(_jspx_html_data[44]);
          jspwriter.print(UIUtil.toJavaScript((String)nl.get("MemberGroupBCT")));
          jspwriter.print(_jspx_html_data[45]);

// Get the starting index, list size, and ending index.


		int i_startindex = Integer.parseInt(httpservletrequest.getParameter("startindex"));
		// Missing startindex or listsize values fail in parseInt, and a listsize of 0 makes the
		// divisions below throw ArithmeticException; the inner catch handles both.
		int i_listsize = Integer.parseInt(httpservletrequest.getParameter("listsize"));
		// Exclusive end of the page window, clamped to the list size: startindex 20 with listsize
		// 10 over 25 policies gives 30, clamped to 25.
		int i_endindex = i_startindex+i_listsize;
		if (i_endindex > policyLightbeans.length) {
			i_endindex = policyLightbeans.length;
		}

// Initialize the colCounter to 1.

		int i_colCounter = 1;
		// Zero-based index of the last page: 25 policies at 10 per page give 25/10 = 2; 20
		// policies give 2, and since 20 equals 2*10 it drops to 1.
		int i_maxpageindex = policyLightListBean.getPolicyBeans().length/i_listsize;
		if (policyLightListBean.getPolicyBeans().length == i_maxpageindex*i_listsize) {
			i_maxpageindex--;
		}

		String table_headings = null;
		
// Main content area for user generated-- render the list display of user search results
// Create Form
		int i_currentpage;

		// One-based page number: startindex 20 with listsize 10 gives 3.
		i_currentpage = (i_startindex/i_listsize)+1;
		String	noteStr = null;

          jspwriter.print(_jspx_html_data[46]);
          // The control panel receives the last page index and the total policy count, not the
          // page window.
          jspwriter.print(comm.addControlPanel("policyeditor.PoliciesForMemberGroupView", i_maxpageindex, policyLightListBean.getPolicyBeans().length, jLocale));
          jspwriter.print(_jspx_html_data[47]);
          jspwriter.print(comm.startDlistTable(table_headings));
          jspwriter.print(_jspx_html_data[48]);
          jspwriter.print(comm.startDlistRowHeading());
          jspwriter.print(_jspx_html_data[49]);
          jspwriter.print(comm.addDlistCheckHeading());
          jspwriter.print(_jspx_html_data[50]);
          // The third argument marks a heading as the current sort column only when orderby
          // matches its column name exactly.
          jspwriter.print(comm.addDlistColumnHeading((String)nl.get("NameHeader"), "POLICYNAME", "POLICYNAME".equals(as_orderby)));
          jspwriter.print(_jspx_html_data[51]);
          jspwriter.print(comm.addDlistColumnHeading((String)nl.get("DisplayNameHeader"), "DISPLAYNAME", "DISPLAYNAME".equals(as_orderby)));
          jspwriter.print(_jspx_html_data[52]);
          jspwriter.print(comm.addDlistColumnHeading((String)nl.get("DescriptionHeader"), "DESCRIPTION", "DESCRIPTION".equals(as_orderby)));
          jspwriter.print(_jspx_html_data[53]);
          jspwriter.print(comm.endDlistRow());
          jspwriter.print(_jspx_html_data[54]);

    				// Prints only the rows from startindex up to the clamped end; a startindex at
    				// or beyond the end prints no rows.
    				for (int i=i_startindex; i < i_endindex; i++) {
            
          jspwriter.print(_jspx_html_data[55]);
          jspwriter.print(comm.startDlistRow(i_colCounter));
          jspwriter.print(_jspx_html_data[56]);
          // The checkbox value is the policy id, so selected rows are identified by id rather than
          // by position.
          jspwriter.print(comm.addDlistCheck(((PolicyLight) policyLightbeans[i]).getPolicyId().toString(), "none"));
          jspwriter.print(_jspx_html_data[57]);
          // Under the name heading this column shows getPolicyDefaultName, and the display-name
          // column shows getPolicyName; each text value is HTML-escaped.
          jspwriter.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight) policyLightbeans[i]).getPolicyDefaultName()), "none"));
          jspwriter.print(_jspx_html_data[58]);
          jspwriter.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight) policyLightbeans[i]).getPolicyName()), "none"));
          jspwriter.print(_jspx_html_data[59]);
          jspwriter.print(comm.addDlistColumn(UIUtil.toHTML(((PolicyLight) policyLightbeans[i]).getPolicyDescription()), "none"));
          jspwriter.print(_jspx_html_data[60]);
          jspwriter.print(comm.endDlistRow());
          jspwriter.print(_jspx_html_data[61]);
    					
    					// Alternates 1 and 2 so startDlistRow can style neighbouring rows
    					// differently.
    					if (i_colCounter == 1)		{
    						i_colCounter = 2;
    					}
    					else {
    						i_colCounter = 1;
	    				    }
	    			          }
          jspwriter.print(_jspx_html_data[62]);
          jspwriter.print(comm.endDlistTable());
          jspwriter.print(_jspx_html_data[63]);

			// The empty-list message follows the closed table, so an empty group still shows the
			// headings.
			if(policyLightbeans.length == 0)  {
          jspwriter.print(_jspx_html_data[64]);
                        jspwriter.println(UIUtil.toHTML((String)nl.get("emptyPoliciesForMemberGroupView")));
}

          jspwriter.print(_jspx_html_data[65]);

            	}
            	catch (Exception e) {
                  // The page continues after this call and still prints the closing fragment.
                  ExceptionHandler.displayJspException(httpservletrequest, httpservletresponse, e);
            	}
          jspwriter.print(_jspx_html_data[66]);
        }
        catch(Exception ex) {
          // Drops unflushed output so the error page is not mixed with partial markup; output
          // already flushed by autoflush cannot be cleared.
          if (jspwriter != null && jspwriter.getBufferSize() != 0) { jspwriter.clearBuffer(); }
          if (pagecontext == null) throw new ServletException(ex);
          pagecontext.handlePageException(ex);
        } catch(Throwable ex){  
          if (jspwriter != null && jspwriter.getBufferSize() != 0) { jspwriter.clearBuffer(); }
          // A Throwable that is not an Exception is rewrapped keeping only its message before
          // being passed to handlePageException.
          Exception ex2 = new Exception(ex.getMessage());
          if (pagecontext == null) throw new ServletException(ex);
          pagecontext.handlePageException(ex2);
        }  
    
        finally
            {
              if(jspwriter!=null)
                jspwriter.flush();
              // Flushing and releasing happen on every path, so the page context is returned to
              // the factory even after an error.
              if (jspfactory != null) jspfactory.releasePageContext(pagecontext);
            }
    }
    static final String fHeader = "";
    private void setBooleanIgnoreException()
    {
        if(checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        // An absent parameter or any value other than "true", ignoring case, leaves throwException
        // true, and since the flag is static the value read first applies to all later requests.
        String s = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if(s!=null )
	    {
            s = s.toLowerCase();
		    if(s.equals("true"))
            throwException = false;
        }
    }
}
