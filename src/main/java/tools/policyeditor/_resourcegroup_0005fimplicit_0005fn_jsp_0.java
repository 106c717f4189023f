/*
 * Renders an HTML page that lists the conditions of one resource group, each shown as an attribute
 * name beside an editable value field. It prints fixed markup fragments in order, with
 * request-specific text between them. On the first request _jspx_init loads the fragment array
 * from a serialized resource. _jspService then reads the group id and start index, fills a
 * page-scoped data bean through request introspection and DataBeanManager.activate, and writes one
 * table row per condition from the start index on. Labels come from the policyeditorNLS bundle for
 * the command context's locale, and addDlistColumnEntry builds each row's input cell.
 */
package tools.policyeditor;

import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;

public class _resourcegroup_0005fimplicit_0005fn_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

  /**
   * Holds the static markup fragments, indexed 0 to 62 by the print calls in _jspService; it stays
   * null until _jspx_init has run.
   */
  static char[][] _jspx_html_data = null;


    static final String fHeader = "";
    
    /**
     * Builds one table cell holding a text input: id becomes the field name, size its width,
     * content its initial value inside double quotes, and value the argument passed to valueChange
     * when the field changes. For example, content "abc", id "attr_value", value "3" and size "20"
     * yield a cell whose input is named attr_value, is 20 wide, shows abc and calls
     * valueChange('3'). Callers pass content already run through UIUtil.toHTML, since it is placed
     * inside an attribute unchanged.
     */
    public static String addDlistColumnEntry(String content, String id, String value, String size) throws ECSystemException {
	    StringBuffer b = new StringBuffer(500);
	   	b.append("<TD ");
	   	b.append(new StringBuffer(" CLASS=\"list_info1\">").append("<INPUT TYPE=TEXT MAXLENGTH=128 NAME='").append(id).append("' SIZE='").append(size).append("' VALUE=\"").append(content).append("\" ONCHANGE=\"javascript:valueChange('").append(value).append("')\"></TD>").toString());
	   	
	   	return b.toString();
     }

  /**
   * Set to true once the fragment array has been loaded, so later requests skip the resource read.
   */
  private static volatile boolean _jspx_inited = false;

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Reads the fragment array from a resource found through the class loader; every fragment index
   * that _jspService prints must exist in it.
   */
  public final void _jspx_init()
    throws org.apache.jasper.JasperException {
    ObjectInputStream oin = null;
    try {
      // A missing resource leaves the stream null, so the ObjectInputStream constructor fails and
      // is caught below like any read or cast failure.
      InputStream in = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_resourcegroup_0005fimplicit_0005fn_jsp_0.dat");
      oin = new ObjectInputStream(in);
      _jspx_html_data  = (char[][])oin.readObject();
    } catch (Exception ioe) {
      // The original exception is dropped here; only this fixed message reaches the caller.
      throw new JasperException("Unable to open data file");
    } finally   { 
        if (oin != null) {
            try {
                oin.close();
            }  catch (java.io.IOException e) {}
        }
    }

  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    Object page = null;
    Object config = null;
    javax.servlet.jsp.JspWriter out = null;
    _resourcegroup_0005fimplicit_0005fn_jsp_0 _jspx_page = this;
    ServletContext application = null;

    // Runs before the main try block, so it reads the servlet config even on a request that later
    // fails.
    setBooleanIgnoreException();

    try {
      

      // Loading must come before the first print, which indexes into _jspx_html_data.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page is given and no session is requested, so session stays null; output is
      // buffered in 8192 characters with auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);

      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
 
      out = pageContext.getOut();

      out.print( _jspx_html_data[0] );
      
      
    
      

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

      out.print(_jspx_html_data[17]);

    
    
      


      // Replaces the Cp1252 content type set earlier; like the cache headers below, it only takes
      // effect while the response is not yet committed, which the 8192-character buffer allows for
      // short output.
      response.setContentType("text/html;charset=UTF-8");

      out.print(_jspx_html_data[18]);
      response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[19]);
      response.setDateHeader("Expires",0);
      out.print(_jspx_html_data[20]);
      response.setHeader("Cache-Control","no-cache"); 
      out.print(_jspx_html_data[21]);
      
      out.print(_jspx_html_data[22]);
 
    


      out.print(_jspx_html_data[23]);


    // Errors in the page body are caught here and shown through ExceptionHandler, after which
    // fragment 62 is still printed.
    try {

      out.print(_jspx_html_data[24]);
	  out.print("");
      
						
	String jsp = "";
	String jsp1 = "";
	int num = 0;
	

      out.print(_jspx_html_data[25]);
			

	
	Vector fPackageList = new Vector();
	Vector fClassList = new Vector();
	Hashtable fValues = null;
	Locale fLocale = null;
	com.ibm.commerce.tools.taglib.CRProgressBar fProgressBar = null;
	String fData = "";
	String fColumn = null;
	String fAllItems = "";
	int fPageSize = 8;
	boolean permission = true;


    // Without a CommandContext attribute fLocale stays null, and that null locale is what the
    // bundle lookup and CSS choice receive.
    com.ibm.commerce.command.CommandContext fCommand = (com.ibm.commerce.command.CommandContext)request.getAttribute("CommandContext");
	if (fCommand != null) {
		fLocale = fCommand.getLocale();
		fAllItems = fCommand.getStoreId().toString();
		fAllItems = fCommand.getLanguageId().toString();
		fAllItems = fCommand.getUserId().toString();
	}
	
  // A missing or non-numeric resGrpId, startindex or listsize throws NumberFormatException, which
  // the inner catch hands to ExceptionHandler.
  Integer resGrpId = Integer.valueOf(request.getParameter("resGrpId")); 
  int startindex  =  Integer.parseInt(request.getParameter("startindex"));
  int listsize = Integer.parseInt(request.getParameter("listsize"));
  fValues = (Hashtable)ResourceDirectory.lookup("policyeditor.policyeditorNLS",fLocale);

      out.print(_jspx_html_data[26]);
      out.print(UIUtil.getCSSFile(fLocale));
      out.print(_jspx_html_data[27]);
      out.print(UIUtil.toHTML((String)fValues.get("resourceGroupListTitle")));
      out.print(_jspx_html_data[28]);
	
    

    com.ibm.commerce.accesscontrol.policyeditor.beans.ResGrpImplUpdateDataBean resattrListBean = null;
    boolean _jspx_resattrListBean_created = false;

    // The bean is page-scoped, so the lookup finds nothing on a new page context and a fresh
    // instance is made and stored for each request.
    synchronized (pageContext) {
      resattrListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.ResGrpImplUpdateDataBean) pageContext.getAttribute( "resattrListBean" , PageContext.PAGE_SCOPE);
      if (resattrListBean == null){
        _jspx_resattrListBean_created = true;
        try{
          // page scope: a new bean instance is created for each request
          resattrListBean = (com.ibm.commerce.accesscontrol.policyeditor.beans.ResGrpImplUpdateDataBean)java.beans.Beans.instantiate(this.getClass().getClassLoader(),"com.ibm.commerce.accesscontrol.policyeditor.beans.ResGrpImplUpdateDataBean");
        }catch (Exception e){
          throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.ResGrpImplUpdateDataBean");
        }
        pageContext.setAttribute( "resattrListBean" , resattrListBean, PageContext.PAGE_SCOPE);
      }
    }
    // Properties are set only on a newly made bean: first from matching request parameters, then
    // id from resGrpId, so the id always overrides any request value.
    if (_jspx_resattrListBean_created ==  true) {
    
      out.print(_jspx_html_data[29]);
      org.apache.jasper.runtime.JspRuntimeLibrary.introspect(pageContext.findAttribute("resattrListBean"), request);
      out.print(_jspx_html_data[30]);
      org.apache.jasper.runtime.JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("resattrListBean"), "id", resGrpId);
      out.print(_jspx_html_data[31]);
}
      out.print(_jspx_html_data[32]);
  int refresh = 0; 
	// activate fills the bean for the given id; the update flag and condition array are read only
	// after this call.
	com.ibm.commerce.beans.DataBeanManager.activate(resattrListBean, request);	
        boolean isUpdable = resattrListBean.getIsUpdateable();
        // A group that cannot be updated still lists its conditions, but prints extra markup and
        // the resolve-failed message further down.
        if(!isUpdable) {

          permission = false;
      out.print(_jspx_html_data[33]);

        }
	//get list of conditions
	com.ibm.commerce.condition.SimpleCondition[] conditionList = resattrListBean.getSConditionArray();

      out.print(_jspx_html_data[34]);

      out.print(_jspx_html_data[35]);
      out.print(resattrListBean.getSConditionArray().length);
      out.print(_jspx_html_data[36]);
      out.print(UIUtil.toJavaScript((String)fValues.get("attributevalueMissing")));
      out.print(_jspx_html_data[37]);
      out.print(UIUtil.toJavaScript((String)fValues.get("InputFieldMax")));
      out.print(_jspx_html_data[38]);
      out.print(conditionList.length);
      out.print(_jspx_html_data[39]);
      out.print(UIUtil.toHTML((String)fValues.get("ResourceGroupDetails")));
      out.print(_jspx_html_data[40]);
      	
	
	int listSize = conditionList.length;
	int columnStyle = 1;
	String valueName = null;
	

      out.print(_jspx_html_data[41]);
      out.print(listSize);
      out.print(_jspx_html_data[42]);
      out.print(comm.startDlistTable(valueName));
      out.print(_jspx_html_data[43]);
      out.print(comm.startDlistRowHeading());
      out.print(_jspx_html_data[44]);
      out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)fValues.get("resourceAttributeHeader")), "none", false));
      out.print(_jspx_html_data[45]);
      out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)fValues.get("resourceValueHeader")), "none", false));
      out.print(_jspx_html_data[46]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[47]);

	// rows are listed from the requested start index; the lists hold only the rows added so far
	for(int i = startindex; i< listSize;i++) { 
		String index = (""+i);
		fPackageList.addElement(conditionList[i].getVariable());
		fClassList.addElement(conditionList[i].getValue());

      out.print(_jspx_html_data[48]);
      out.print(comm.startDlistRow(columnStyle));
      out.print(_jspx_html_data[49]);
      // Worked example: startindex 2 with 5 conditions gives rows 2, 3 and 4 at list positions 0,
      // 1 and 2 with row styles 1, 2, 1; a negative startindex throws on conditionList[i] and goes
      // to the inner catch.
      out.print(UIUtil.toHTML((String) fPackageList.elementAt(i - startindex)));
      out.print(_jspx_html_data[50]);
      out.print(comm.addDlistColumn(UIUtil.toHTML(conditionList[i].getVariable()), "none"));
      out.print(_jspx_html_data[51]);
      // Every row's input shares the name attr_value; the row number passed as the valueChange
      // argument tells the rows apart.
      out.print(addDlistColumnEntry(UIUtil.toHTML((String) fClassList.elementAt(i - startindex)),"attr_value",index,"20"));
      out.print(_jspx_html_data[52]);
      out.print(comm.endDlistRow());
      out.print(_jspx_html_data[53]);


		// Toggles between styles 1 and 2 so that adjacent rows alternate.
		if ( columnStyle ==  1 ) {
			columnStyle =  2;
		} else {
			columnStyle =  1;
		}

	}
	

      out.print(_jspx_html_data[54]);
      out.print(comm.endDlistTable());
      out.print(_jspx_html_data[55]);

	// With no conditions the empty-list message is shown only when the group is updatable.
	if (conditionList.length == 0) {

      out.print(_jspx_html_data[56]);

		if(isUpdable) { 
			out.println(UIUtil.toHTML((String)fValues.get("emptyresourcegroupImplList")));
		}	
	}

      out.print(_jspx_html_data[57]);
      out.print(UIUtil.toJavaScript((String)fValues.get("resourceGroupImplicitResolveFailed")));
      out.print(_jspx_html_data[58]);

	if(!isUpdable) { 				

      out.print(_jspx_html_data[59]);
      out.print(UIUtil.toHTML((String)fValues.get("resourceGroupImplicitResolveFailed")));
      out.print(_jspx_html_data[60]);

		}								
	
      out.print(_jspx_html_data[61]);

    } catch (Exception uee) {
    com.ibm.commerce.exception.ExceptionHandler.displayJspException (request, response, uee);
    }

      out.print(_jspx_html_data[62]);

    } catch (Exception e) {
        // Discards buffered page output before the error page is produced; the check skips
        // unbuffered writers.
        if (out != null && out.getBufferSize() != 0){
          out.clearBuffer();
          }
        if (pageContext == null) throw new ServletException(e);
        pageContext.handlePageException(e);
    } catch (Throwable e) {
        if (out != null && out.getBufferSize() != 0){
          out.clearBuffer();
          }
        if (pageContext == null) throw new ServletException(e);
        // Non-Exception throwables are passed on as a new Exception carrying only the message.
        pageContext.handlePageException( new Exception(e.getMessage())); 
    } finally {
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads the init parameter only on the first call, since the static flag makes later calls
   * return at once; a value equal to "true" in any letter case sets throwException to false, and
   * an absent parameter leaves it true.
   */
  private void setBooleanIgnoreException() 
  {
    // This is the first request to this page - set the flag
    if (this.checkedAttributeIgnoreException) {
      return;
    }
      this.checkedAttributeIgnoreException = true;

      String ignoreAttribute = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
      if (ignoreAttribute != null) {
        if (ignoreAttribute.toLowerCase().equals("true")){
          this.throwException = false;
          }
      }
  }

}
