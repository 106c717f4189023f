/*
 * Renders the admin console form for adding or editing a scheduler job as a single servlet page.
 * _jspService loads the page's static text chunks once through _jspx_init and then writes them in
 * order, mixing in values taken from the request. Four request-scoped beans supply the data: the
 * stored job, the scheduler commands with their check commands, the application types, and URL
 * registry items. If a jobId is given and RESULTPAGE is empty, any form field the request leaves
 * blank is filled from the stored job. The form then posts to EditJob when a jobId is present and
 * to AddJob when it is not.
 */
package tools.adminconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.beans.ErrorDataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.scheduler.beans.ApplicationTypeDataBean;
import com.ibm.commerce.scheduler.beans.SchedulerCommandsDataBean;
import com.ibm.commerce.scheduler.beans.SchedulerItemsDataBean;
import com.ibm.commerce.scheduler.beans.UrlRegistryItemsDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * Each request runs through _jspService; the only state shared between requests is the static text
 * table and the flags set once per class.
 */
public class _StoreSchedulerAdd_jsp_0 extends HttpJspBase {


    /**
     * Static text chunks, read by position in _jspService; null until the first request runs
     * _jspx_init.
     */
    static char[][] _jspx_html_data = null;

    static final String fHeader = "";


    /**
     * Volatile, so a request that sees true also sees the loaded table; two concurrent first
     * requests may both run _jspx_init, each assigning the array read from the same resource.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Guards setBooleanIgnoreException so the init parameter is read only once for the class.
     */
    private static boolean checkedAttributeIgnoreException = false;

    /**
     * Cleared by setBooleanIgnoreException when the init parameter is "true"; otherwise it stays
     * true.
     */
    private static boolean throwException = true;

    /**
     * Reads a single serialized char[][] from the class loader resource; a missing resource or bad
     * content becomes a JasperException with a fixed message, and the original cause is not kept.
     */
    public final void _jspx_init() throws org.apache.jasper.JasperException {
      java.io.ObjectInputStream in = null;
      int i = 0;
      try {
        java.io.InputStream is = this.getClass().getClassLoader()
                         .getResourceAsStream("tools/adminconsole/_StoreSchedulerAdd_jsp_0.dat");   
        in = new java.io.ObjectInputStream(is);
        _jspx_html_data = (char[][]) in.readObject();
      } catch (Exception ex) {
        throw new org.apache.jasper.JasperException("Unable to open data file");
      } finally {
        // Closes the stream in finally whether or not reading succeeded; errors while closing are
        // ignored.
        if (in != null) {
          try {
            in.close();
          } catch (java.io.IOException ex) {
          }
        }
      }
    }


  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    Object page = null;
    
    Object config = null;
    JspWriter out = null;
    _StoreSchedulerAdd_jsp_0 thisPage = this;
    Object exception = null;
    
    // Runs before the try block, so a failure here is not handled by the page's own exception
    // handling.
    setBooleanIgnoreException();
    try {
      // Lazy one-time load on the first request; every out.print of _jspx_html_data below depends
      // on it.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Asks for a page context with no error page, no session, an 8192-character buffer and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);


      page = thisPage;
      config = pageContext.getServletConfig();
      out = pageContext.getOut();

// Chunks are printed in fixed index order, so the resource's array must line up with these
// indices.
out.print(_jspx_html_data[0]);
out.print(_jspx_html_data[1]);
out.print(_jspx_html_data[2]);
out.print(_jspx_html_data[3]);

  
  String jobId = null;


  String pathInfo = null;


  String queryString = null;


  String start = null;


  String startYear = null;
  String startMonth = null;
  String startDay = null;
  String startTime = null;

  String host = null;


  String interval = null;


  String attempts = null;


  String delay = null;


  String schedulerPolicy = null;


  String priority = null;


  String applicationType = null;


  String name = null;


  String interfaceName = null;


  // Starts as empty and is replaced by the calendarTool entry of the campaigns bundle; it is
  // printed without escaping.
  String calendarTool = new String("");


  CommandContext cmdContext = null;
  Hashtable schedulerNls = null;
  Hashtable adminConsoleNls = null;
  Integer storeId = null;


  String resultPage = null;


  // Replaces the content type set above; because output is buffered, headers can still change
  // while nothing has been flushed.
  response.setContentType("text/html;charset=UTF-8");

out.print(_jspx_html_data[4]);


  response.setHeader("Pragma", "No-cache");

out.print(_jspx_html_data[5]);


  // An Expires date of 0 is the epoch, so the page counts as already expired.
  response.setDateHeader("Expires", 0);

out.print(_jspx_html_data[6]);


  response.setHeader("Cache-Control", "no-cache");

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
out.print(_jspx_html_data[18]);
out.print(_jspx_html_data[19]);
out.print(_jspx_html_data[20]);
out.print(_jspx_html_data[21]);


  // each flag tells whether its bean was newly created for this request
  boolean urlItemsCreated = false;
  UrlRegistryItemsDataBean urlItems = null;

  // Synchronizes on the request while it checks for the attribute and stores it, so two includes
  // in one request end up with the same bean instance rather than two.
  synchronized (request) {
    urlItems = 
      (UrlRegistryItemsDataBean) pageContext.getAttribute("urlItems",
			 PageContext.REQUEST_SCOPE);


    if (urlItems == null) {
      urlItemsCreated = true;
      try {
        urlItems = (UrlRegistryItemsDataBean) 
         Beans.instantiate(this.getClass().getClassLoader(), 
         "com.ibm.commerce.scheduler.beans.UrlRegistryItemsDataBean");
      } catch (Exception ex) {
        throw new ServletException(" Cannot create bean of class com.ibm.commerce.scheduler.beans.UrlRegistryItemsDataBean");
      }


      pageContext.setAttribute("urlItems", urlItems, PageContext.REQUEST_SCOPE);
    }
  }

// Chunk 22 is written only when this request created the bean, not when an earlier include had
// already stored it.
if (urlItemsCreated) {

out.print(_jspx_html_data[22]);

}

out.print(_jspx_html_data[23]);


  boolean schedulerItemsCreated = false;
  SchedulerItemsDataBean schedulerItems = null;

  // Same find-or-create pattern as urlItems; this bean later loads the stored job by its reference
  // number.
  synchronized (request) {
    schedulerItems = (SchedulerItemsDataBean) pageContext.getAttribute("schedulerItems",
			  PageContext.REQUEST_SCOPE);


    if (schedulerItems == null) {
      schedulerItemsCreated = true;
      try {
        schedulerItems = (SchedulerItemsDataBean) 
         Beans.instantiate(this.getClass().getClassLoader(), 
         "com.ibm.commerce.scheduler.beans.SchedulerItemsDataBean");
      } catch (Exception ex) {
        throw new ServletException(" Cannot create bean of class com.ibm.commerce.scheduler.beans.SchedulerItemsDataBean");
      }


      pageContext.setAttribute("schedulerItems", schedulerItems, PageContext.REQUEST_SCOPE);
    }
  }

if (schedulerItemsCreated) {

out.print(_jspx_html_data[24]);

}

out.print(_jspx_html_data[25]);


  // Same find-or-create pattern; this bean fills the application type drop-down.
  boolean appTypeItemsCreated = false;
  ApplicationTypeDataBean appTypeItems = null;

  synchronized (request) {
    appTypeItems = (ApplicationTypeDataBean) pageContext.getAttribute("appTypeItems",
			  PageContext.REQUEST_SCOPE);


    if (appTypeItems == null) {
      appTypeItemsCreated = true;
      try {
        appTypeItems = (ApplicationTypeDataBean) 
         Beans.instantiate(this.getClass().getClassLoader(), 
         "com.ibm.commerce.scheduler.beans.ApplicationTypeDataBean");
      } catch (Exception ex) {
        throw new ServletException(" Cannot create bean of class com.ibm.commerce.scheduler.beans.ApplicationTypeDataBean");
      }


      pageContext.setAttribute("appTypeItems", appTypeItems, PageContext.REQUEST_SCOPE);
    }
  }

if (appTypeItemsCreated) {

out.print(_jspx_html_data[26]);

}

out.print(_jspx_html_data[27]);


  // Same find-or-create pattern; this bean supplies the scheduler commands and their check
  // commands.
  boolean schCmdItemsCreated = false;
  SchedulerCommandsDataBean schCmdItems = null;

  synchronized (request) {
    schCmdItems = (SchedulerCommandsDataBean) pageContext.getAttribute("schCmdItems",
			  PageContext.REQUEST_SCOPE);


    if (schCmdItems == null) {
      schCmdItemsCreated = true;
      try {
        schCmdItems = (SchedulerCommandsDataBean) 
         Beans.instantiate(this.getClass().getClassLoader(), 
         "com.ibm.commerce.scheduler.beans.SchedulerCommandsDataBean");
      } catch (Exception ex) {
        throw new ServletException(" Cannot create bean of class com.ibm.commerce.scheduler.beans.SchedulerCommandsDataBean");
      }


      pageContext.setAttribute("schCmdItems", schCmdItems, PageContext.REQUEST_SCOPE);
    }
  }

if (schCmdItemsCreated) {

out.print(_jspx_html_data[28]);

}

out.print(_jspx_html_data[29]);


  // The CommandContext request attribute supplies the store id and the locale; the locale picks
  // the resource bundles and the CSS file.
  cmdContext = (CommandContext)request.getAttribute("CommandContext");
  storeId = cmdContext.getStoreId();


  // Every missing parameter becomes "" so that the equals checks below never run on null.
  resultPage = request.getParameter("RESULTPAGE");
  if (resultPage == null) resultPage = "";


  jobId = request.getParameter("jobId");
  if (jobId == null)
    jobId = "";

  pathInfo = request.getParameter("pathInfo");
  if (pathInfo == null)
    pathInfo = "";

  queryString = request.getParameter("queryString");
  if (queryString == null)
    queryString = "";

  start = request.getParameter("start");
  if (start == null)
    start = "";

  host = request.getParameter("host");
  if (host == null)
    host = "";

  interval = request.getParameter("interval");
  if (interval == null)
    interval = "";

  attempts = request.getParameter("attempts");
  if (attempts == null)
    attempts = "";

  delay = request.getParameter("delay");
  if (delay == null)
    delay = "";

  schedulerPolicy = request.getParameter("schedulerPolicy");
  if (schedulerPolicy == null)
    schedulerPolicy = "";

  priority = request.getParameter("priority");
  if (priority == null)
    priority = "";

  applicationType = request.getParameter("applicationType");
  if (applicationType == null)
    applicationType = "";

  name = request.getParameter("name");
  if (name == null)
    name = "";

  // Stays empty unless a stored job is loaded, and then takes that job's interface name.
  interfaceName = new String("");           

  startYear = request.getParameter("startYear");
  if (startYear == null) startYear = "";
  startMonth = request.getParameter("startMonth");
  if (startMonth == null) startMonth = "";
  startDay = request.getParameter("startDay");
  if (startDay == null) startDay = "";
  startTime = request.getParameter("startTime");
  if (startTime == null) startTime = "";

  // An exception in this block is handed to ExceptionHandler.displayJspException, and rendering
  // goes on with whatever values had been set by then.
  try {
    Hashtable campaignsNls = (Hashtable) ResourceDirectory.lookup("campaigns.campaignsRB", cmdContext.getLocale());
    calendarTool = (String) campaignsNls.get("calendarTool");                                                                                 
    schedulerNls =
        (Hashtable)ResourceDirectory.lookup("adminconsole.SchedulerNLS", cmdContext.getLocale());
    adminConsoleNls =
        (Hashtable)ResourceDirectory.lookup("adminconsole.AdminConsoleNLS", cmdContext.getLocale());

    // Edit mode loads row 0 of the stored job and fills only the fields the request left blank, so
    // values from the request win; for example, a request with interval "60" and no host keeps
    // "60" but takes the stored host.
    if (jobId != null && !jobId.equals("") & resultPage.equals("")) {
      schedulerItems.setJobRefNum(jobId);
      DataBeanManager.activate(schedulerItems, request);
  
      if (pathInfo.equals("")) {
        pathInfo = schedulerItems.getPathInfo(0);
      }
      if (queryString.equals("")) {
        queryString = schedulerItems.getQueryString(0);
      }
      if (start.equals("")) {
        start = schedulerItems.getStart(0);
      
      }
      if (host.equals("")) {
        host = schedulerItems.getHost(0);
      }
      if (interval.equals("")) {
        interval = schedulerItems.getInterval(0);        
      }
      if (attempts.equals("")) {
        attempts = schedulerItems.getAttempts(0);   
      }
      if (delay.equals("")) {
        delay = schedulerItems.getDelay(0);
      }
      if (schedulerPolicy.equals("")) {
        // The policy field is filled from the job's sequence value, which the policy drop-down
        // below compares with "0" and "1".
        schedulerPolicy = schedulerItems.getSequence(0);
      }
      if (priority.equals("")) {
        priority = schedulerItems.getPriority(0);
      }
      if (applicationType.equals("")) {
        applicationType = schedulerItems.getApplicationType(0);
      }
      if (name.equals("")) {
        name = schedulerItems.getUserReferenceNumber(0);
      }
      // Unlike the fields above, this always takes the stored value, because no request parameter
      // supplies it.
      interfaceName = schedulerItems.getInterfaceName(0);
    }
 

    // The command bean is restricted to pathInfo only when both a job and a path are known; it is
    // activated in every case.
    if (jobId != null && !jobId.equals("") && pathInfo != null && !pathInfo.equals(""))
       schCmdItems.setSchedulerCommand(pathInfo);
    DataBeanManager.activate(schCmdItems, request);

    // split the start timestamp into the form's date and time fields
    try {
      // Timestamp.valueOf needs the JDBC escape form with seconds, and the deprecated getters
      // count years from 1900 and months from 0; for example, getMonth() 0 gives startMonth "1".
      if ((start != null) && !start.equals("")) {
	      Timestamp st = Timestamp.valueOf(start);
        startYear = new String("" +   (1900 + st.getYear()));       
        startMonth = new String("" +  (st.getMonth()+1));      
        startDay = new String("" +    st.getDate());  

        // Pads hour and minute to two digits and drops the seconds, so hour 7 and minute 5 give
        // "07:05" while 14 and 30 give "14:30".
        if (st.getHours() < 10)
          startTime = "0" + st.getHours();
        else 
          startTime = "" + st.getHours();
        if (st.getMinutes() < 10) 
          startTime += ":" + "0" + st.getMinutes();
        else
          startTime += ":" + st.getMinutes();
      }
    }
    catch (Exception ex) {}


    // Application types are loaded in every mode, because the drop-down always needs them.
    DataBeanManager.activate(appTypeItems, request);
  }
  catch (ECSystemException e) {
    com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, e);
  }
  catch (Exception ex) {
    com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, ex);
  }  

out.print(_jspx_html_data[30]);
out.print("");
out.print(_jspx_html_data[31]);
out.print(UIUtil.getCSSFile(cmdContext.getLocale()));
out.print(_jspx_html_data[32]);
// A non-empty jobId selects the edit title, and otherwise the add title is used.
out.print(((jobId != null) && !jobId.equals("")) ? schedulerNls.get("schedulerEditTitle") : schedulerNls.get("schedulerAddTitle"));
out.print(_jspx_html_data[33]);

  // For each scheduler command, writes its check commands into the script keyed by command index
  // and check index; a display name with no schedulerCheckCmd_ bundle entry is shown raw.
  for (int index=0; index<schCmdItems.size(); index++) {

out.print(_jspx_html_data[34]);
out.print(index);
out.print(_jspx_html_data[35]);

    Vector commandCheckInfo = schCmdItems.getCheckCommandInfo(index);

    for(int j=0; j<commandCheckInfo.size(); j++) {
      Hashtable hShCmdCheckInfo = (Hashtable) commandCheckInfo.elementAt(j);

out.print(_jspx_html_data[36]);
out.print(index);
out.print(_jspx_html_data[37]);
out.print(j);
out.print(_jspx_html_data[38]);
out.print(index);
out.print(_jspx_html_data[39]);
out.print(j);
out.print(_jspx_html_data[40]);
out.print(hShCmdCheckInfo.get("CHKCMD_ID"));
out.print(_jspx_html_data[41]);
out.print(index);
out.print(_jspx_html_data[42]);
out.print(j);
out.print(_jspx_html_data[43]);
out.print(UIUtil.toJavaScript((schedulerNls.get("schedulerCheckCmd_" + hShCmdCheckInfo.get("CHKCMD_DISPLAYNAME")) != null) ? schedulerNls.get("schedulerCheckCmd_"+hShCmdCheckInfo.get("CHKCMD_DISPLAYNAME")) : hShCmdCheckInfo.get("CHKCMD_DISPLAYNAME")));
out.print(_jspx_html_data[44]);
out.print(index);
out.print(_jspx_html_data[45]);
out.print(j);
out.print(_jspx_html_data[46]);
out.print(UIUtil.toJavaScript(hShCmdCheckInfo.get("CHKCMD_INTERFACENAME")));
out.print(_jspx_html_data[47]);
 }
  }

out.print(_jspx_html_data[48]);
out.print(UIUtil.toJavaScript(interfaceName));
out.print(_jspx_html_data[49]);
out.print(UIUtil.toJavaScript(adminConsoleNls.get("AdminConsoleExceedMaxLength")));
out.print(_jspx_html_data[50]);
// Builds the script's submit URL; in edit mode the jobId is URL-encoded as UTF-8 and appended.
out.print(((jobId != null) && !jobId.equals("")) ?
     "var url = 'EditJob?URL=tools/adminconsole/MsgMessagingSystemResponse.jsp&ERR_COM=tools/adminconsole/MsgMessagingSystemResponse.jsp&jobId=" + java.net.URLEncoder.encode(jobId, "UTF-8") + "';" :
     "var url = 'AddJob?URL=tools/adminconsole/MsgMessagingSystemResponse.jsp&ERR_COM=tools/adminconsole/MsgMessagingSystemResponse.jsp';");
out.print(_jspx_html_data[51]);
out.print(UIUtil.toJavaScript((String) schedulerNls.get("schedulerPathInfoMissing")));
out.print(_jspx_html_data[52]);
out.print(UIUtil.toJavaScript((String) schedulerNls.get("schedulerStartMissing")));
out.print(_jspx_html_data[53]);
out.print(storeId);
out.print(_jspx_html_data[54]);
out.print("broadcast");
out.print(_jspx_html_data[55]);
out.print(UIUtil.toJavaScript(schedulerNls.get("schedulerBroadcastIntervalWarning")));
out.print(_jspx_html_data[56]);
out.print(UIUtil.toJavaScript(schedulerNls.get("schedulerIncorrectIntervalValue")));
out.print(_jspx_html_data[57]);
out.print(UIUtil.toJavaScript(schedulerNls.get("schedulerIncorrectAttemptsValue")));
out.print(_jspx_html_data[58]);
out.print(UIUtil.toJavaScript(schedulerNls.get("schedulerIncorrectRetriesValue")));
out.print(_jspx_html_data[59]);
// Only RESULTPAGE "YES" looks up the error bean: a non-empty message goes into chunks 60–61, and
// otherwise chunk 62 is used; any other value writes neither.
if("YES".equals(resultPage)){
		ErrorDataBean eErrorBean = new ErrorDataBean();
		DataBeanManager.activate(eErrorBean, request);
		if ((eErrorBean.getMessage()!=null) && (eErrorBean.getMessage().length()>0)){

out.print(_jspx_html_data[60]);
out.print(UIUtil.toJavaScript(eErrorBean.getMessage()));
out.print(_jspx_html_data[61]);
}else{
            	    

out.print(_jspx_html_data[62]);
}
} 

out.print(_jspx_html_data[63]);
// The form action matches the URL chosen in the script: EditJob with a jobId, AddJob without one.
out.print( ((jobId != null) && !jobId.equals("")) ? "EditJob" : "AddJob");
out.print(_jspx_html_data[64]);
// The job id is written only in edit mode, HTML-escaped through encodeHtml.
if ((jobId != null) && !jobId.equals("")) { 

out.print(_jspx_html_data[65]);
out.print(encodeHtml(jobId));
out.print(_jspx_html_data[66]);
 } 

out.print(_jspx_html_data[67]);
out.print( cmdContext.getPreferredLanguage());
out.print(_jspx_html_data[68]);
out.print(((jobId != null) && !jobId.equals("")) ? schedulerNls.get("schedulerEditTitle") : schedulerNls.get("schedulerAddTitle"));
out.print(_jspx_html_data[69]);
out.print(schedulerNls.get("schedulerPathInfoCaption"));
out.print(_jspx_html_data[70]);
     
    String selected = null;
    // Lists each scheduler command as an option, and the one equal to pathInfo is marked SELECTED;
    // command names are written without escaping.
    for (int i=0; i<schCmdItems.size(); i++) {
      selected = "";
      if (schCmdItems.getSchedulerCommand(i).equals(pathInfo))
        selected = "SELECTED";
    
      out.println("<option value='" + schCmdItems.getSchedulerCommand(i) + "' " + selected + ">"); 
      out.println(schCmdItems.getSchedulerCommand(i));
      out.println("</option>"); 
    }
  

out.print(_jspx_html_data[71]);
out.print(schedulerNls.get("schedulerQueryStringCaption"));
out.print(_jspx_html_data[72]);
out.print(encodeHtml(queryString));
out.print(_jspx_html_data[73]);
out.print(schedulerNls.get("schedulerYear"));
out.print(_jspx_html_data[74]);
out.print(schedulerNls.get("schedulerMonth"));
out.print(_jspx_html_data[75]);
out.print(schedulerNls.get("schedulerDay"));
out.print(_jspx_html_data[76]);
out.print(schedulerNls.get("schedulerStartCaption"));
out.print(_jspx_html_data[77]);
out.print(encodeHtml(startYear));
out.print(_jspx_html_data[78]);
out.print(encodeHtml(startMonth));
out.print(_jspx_html_data[79]);
out.print(encodeHtml(startDay));
out.print(_jspx_html_data[80]);
out.print(calendarTool);
out.print(_jspx_html_data[81]);
out.print(schedulerNls.get("schedulerStartTime"));
out.print(_jspx_html_data[82]);
out.print(encodeHtml(startTime));
out.print(_jspx_html_data[83]);
out.print(schedulerNls.get("schedulerNameCaption"));
out.print(_jspx_html_data[84]);
out.print(encodeHtml(name));
out.print(_jspx_html_data[85]);
out.print(schedulerNls.get("schedulerHostCaption"));
out.print(_jspx_html_data[86]);
out.print(encodeHtml(host));
out.print(_jspx_html_data[87]);
out.print(schedulerNls.get("schedulerIntervalCaption"));
out.print(_jspx_html_data[88]);
out.print(encodeHtml(interval));
out.print(_jspx_html_data[89]);
out.print(schedulerNls.get("schedulerAttemptsCaption"));
out.print(_jspx_html_data[90]);
out.print(encodeHtml(attempts));
out.print(_jspx_html_data[91]);
out.print(schedulerNls.get("schedulerDelayCaption"));
out.print(_jspx_html_data[92]);
out.print(encodeHtml(delay));
out.print(_jspx_html_data[93]);
out.print(schedulerNls.get("schedulerSchedulerPolicyCaption"));
out.print(_jspx_html_data[94]);
// A policy of "0" or blank selects the first option and "1" selects the second, while any other
// value, such as "2", selects neither.
out.print(((!schedulerPolicy.equals("0") && !schedulerPolicy.equals("")) ? "" : "SELECTED"));
out.print(_jspx_html_data[95]);
out.print(schedulerNls.get("schedulerPolicyValue_0"));
out.print(_jspx_html_data[96]);
out.print(((schedulerPolicy.equals("1"))? "SELECTED":""));
out.print(_jspx_html_data[97]);
out.print(schedulerNls.get("schedulerPolicyValue_1"));
out.print(_jspx_html_data[98]);
out.print(schedulerNls.get("schedulerPriorityCaption"));
out.print(_jspx_html_data[99]);
out.print(schedulerNls.get("schedulerPriorityNote"));
out.print(_jspx_html_data[100]);

                 // A blank priority defaults to "5"; the 1–10 loop matches by exact string, so
                 // "05" or "11" selects no option.
                 if (priority.equals("")) {
                   priority = "5";
                 }
                 for (int i=1 ; i<=10 ; i++) {

out.print(_jspx_html_data[101]);
out.print(i);
out.print(_jspx_html_data[102]);
out.print((priority.equals(""+i)? "SELECTED":""));
out.print(_jspx_html_data[103]);
out.print(i);
out.print(_jspx_html_data[104]);

                 }

out.print(_jspx_html_data[105]);
out.print(schedulerNls.get("schedulerApplicationTypeCaption"));
out.print(_jspx_html_data[106]);

        new String(""); 
        // Marks the option that equals applicationType; the label comes from the schedulerAppType_
        // bundle key, falling back to the raw type name.
        for (int i=0; i<appTypeItems.size(); i++) {
        
          String appTypeSelected;
          if (appTypeItems.getApplicationType(i).equals(applicationType))
            appTypeSelected = "SELECTED";
          else
            appTypeSelected = "";
        
          out.println("<option value='" + appTypeItems.getApplicationType(i) + "' " + appTypeSelected + ">"); 
          out.println(((schedulerNls.get("schedulerAppType_" + appTypeItems.getApplicationType(i)) != null) ? schedulerNls.get("schedulerAppType_"+appTypeItems.getApplicationType(i)) : appTypeItems.getApplicationType(i)));
          out.println("</option>"); 
        }
      

out.print(_jspx_html_data[107]);
out.print(schedulerNls.get("schedulerCheckCommandCaption"));
out.print(_jspx_html_data[108]);
out.print(schedulerNls.get("schedulerCheckCommandSelectPathInfo"));
out.print(_jspx_html_data[109]);


} catch(Exception _ex) {
      // Discards buffered output that has not been flushed, then lets the page context handle the
      // error; if no page context was created, the exception is wrapped in a ServletException.
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(_ex.getMessage(), _ex);
      pageContext.handlePageException(_ex);
      return;
    } catch(Throwable _t) {
      if (out != null && out.getBufferSize() != 0) out.clearBuffer();
      if (pageContext == null) throw new ServletException(_t.getMessage(), _t);
      // A non-Exception Throwable is wrapped in a new Exception that carries only its message.
      pageContext.handlePageException(new Exception(_t.getMessage()));
      return;
    } finally {
      // Runs on every path: flushes what remains and returns the page context to the factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException)
      return;
    checkedAttributeIgnoreException = true;
    // Any case of "true" clears throwException; a missing parameter or any other value leaves it
    // true.
    String value = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (value != null) {
      if (value.toLowerCase().equals("true")) {
        throwException = false;
      }
    }
  }

  /**
   * Escapes the five characters that are special in HTML text and attribute values, so "a<b"
   * becomes "a&lt;b". Null input returns null, and out.print then writes it as "null".
   */
  private static String encodeHtml(String s) {
    if (s == null)
      return null;
    // Starts with room for the input length; the buffer grows when entities are added.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
