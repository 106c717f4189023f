/*
 * Serves a paged HTML list of attributes from a PAttributeListBean, with one table row per
 * attribute in the window set by the startindex and listsize request parameters. _jspService loads
 * the static page fragments once through _jspx_init. It then interleaves them with localized
 * labels from the utf.utfNLS resource table, the command context's locale and the bean's data. The
 * list bean is created in page scope, filled from request parameters, optionally given a sort key
 * from the orderby parameter, and activated before its attributes are read. Each shown row also
 * looks up the attribute's short description in the command context's language, and any failure
 * discards the buffered output and goes to the page's error handling.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.beans.PAttributeDataBean;
import com.ibm.commerce.utf.beans.PAttributeDescDataBean;
import com.ibm.commerce.utf.beans.PAttributeListBean;
import com.ibm.commerce.utf.helper.PAttributeSortingAttribute;
import com.ibm.commerce.utf.helper.SortingAttribute;
import com.ibm.commerce.utf.objects.PAttributeAccessBean;
import com.ibm.commerce.utf.objects.PAttributeDescAccessBean;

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

public class _utf_0005fpAttribute_0005flist_jsp_0
  extends HttpJspBase
{
  /**
   * Set only after _jspx_init succeeds, so a failed load is retried on the next request; two first
   * requests arriving together may both load the data, each assigning a freshly read array.
   */
  private static volatile boolean _jspx_inited = false;
  
  // Loads the static HTML fragments of the page from the serialized data file
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream oin = null;
    try
    {
      InputStream fin = getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005fpAttribute_0005flist_jsp_0.dat");
      oin = new ObjectInputStream(fin);
      _jspx_html_data = (char[][])oin.readObject();
    }
    catch (Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (oin != null) {
        try
        {
          oin.close();
        }
        catch (IOException ignore) {}
      }
    }
  }
  
  /**
   * One entry per static fragment, indexed in output order by _jspService; it stays null until
   * _jspx_init runs, so every print below depends on that call coming first.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";
  
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    setBooleanIgnoreException();
    try
    {
      if (!_jspx_inited)
      {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
      out.print(_jspx_html_data[5]);
      out.print(_jspx_html_data[6]);
      
      // This replaces the Cp1252 charset set above only while the response is still uncommitted,
      // that is, while the fragments printed so far still fit in the 8192-character buffer.
      response.setContentType("text/html;charset=UTF-8");
      // The no-cache headers are set between fragments and, like the content type, only reach the
      // client if no output has been flushed yet.
      out.print(_jspx_html_data[7]);response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[8]);response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[9]);response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[10]);out.print(_jspx_html_data[11]);
      out.print(_jspx_html_data[12]);
      out.print(_jspx_html_data[13]);
      out.print(_jspx_html_data[14]);
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);
      out.print(_jspx_html_data[17]);
      out.print(_jspx_html_data[18]);
      
      // The command context must be present as a request attribute: getLocale is called on it
      // unconditionally, so without it a NullPointerException is thrown and handled by the catch
      // below.
      CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
      
      Locale cmdLoc = commandContext.getLocale();
      Hashtable hashlist = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", cmdLoc);
      
      JSPHelper jspHelper = new JSPHelper(request);
      
      // Both parameters are required integers; a missing or non-numeric value makes parseInt throw
      // NumberFormatException, which the catch below handles.
      int startIndex = Integer.parseInt(request.getParameter("startindex"));
      int listSize = Integer.parseInt(request.getParameter("listsize"));
      
      // Exclusive end of the rows to show; for example startindex 20 and listsize 10 give 30,
      // which is later clamped to the attribute count.
      int endIndex = startIndex + listSize;
      String language_id = "-1";
      out.print(_jspx_html_data[19]);out.print(UIUtil.getCSSFile(cmdLoc));out.print(_jspx_html_data[20]);out.print(hashlist.get("utf_entryList"));
      out.print(_jspx_html_data[21]);out.print(hashlist.get("utf_CreateEntry"));
      out.print(_jspx_html_data[22]);out.print(hashlist.get("utf_changeAttribue"));
      out.print(_jspx_html_data[23]);out.print(hashlist.get("utf_confirmDelete"));
      out.print(_jspx_html_data[24]);out.print(listSize);
      out.print(_jspx_html_data[25]);out.print(startIndex);
      out.print(_jspx_html_data[26]);out.print(language_id);
      out.print(_jspx_html_data[27]);PAttributeListBean PAttList = null;
      
      boolean _jspx_th_jsp_useBean_0_reused = false;
      synchronized (pageContext)
      {
        // Scope 1 is page scope, so the lookup finds a bean only if one was stored earlier in this
        // same page context; otherwise a new bean is instantiated and stored under tempList.
        PAttList = (PAttributeListBean)pageContext.getAttribute("tempList", 1);
        if (PAttList == null)
        {
          _jspx_th_jsp_useBean_0_reused = true;
          try
          {
            PAttList = (PAttributeListBean)Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.utf.beans.PAttributeListBean");
          }
          catch (Exception e)
          {
            throw new ServletException(" Cannot create bean of class com.ibm.commerce.utf.beans.PAttributeListBean");
          }
          pageContext.setAttribute("tempList", PAttList, 1);
        }
      }
      // The flag is true only when the bean was just created, and only then does introspect copy
      // request parameters onto the bean's matching properties.
      if (_jspx_th_jsp_useBean_0_reused)
      {
        out.print(_jspx_html_data[28]);JspRuntimeLibrary.introspect(pageContext.findAttribute("tempList"), request);out.print(_jspx_html_data[29]);
      }
      out.print(_jspx_html_data[30]);String storeID = "0";
      
      Locale language = null;
      if (commandContext != null)
      {
        // From here on language_id holds the context's language, which the per-row description
        // lookups use.
        language_id = commandContext.getLanguageId().toString();
        storeID = commandContext.getStoreId().toString();
        language = commandContext.getLocale();
      }
      String order = jspHelper.getParameter("orderby");
      // Any orderby other than none becomes a single sort key, passed with true as addSorting's
      // second argument; if building or applying it throws, the exception is swallowed and the
      // list keeps its default order.
      if (!order.equals("none"))
      {
        try
        {
          SortingAttribute sortAtt = new PAttributeSortingAttribute();
          sortAtt.addSorting(order, true);
          PAttList.setSortAtt(sortAtt);
        }
        catch (Exception e) {}
      }
      boolean leadingDirection = false;
      // leadingDirection goes to the NAME heading and its negation to the ATTRTYPE_ID heading, so
      // orderby NAME gives true and false, and any other value gives false and true.
      if (order.equals("NAME"))
      {
        leadingDirection = true;
      }
      // The sort key is already set on the bean when it is activated, and the attributes are read
      // only after activation.
      DataBeanManager.activate(PAttList, request);
      
      int cellSpace = 1;
      DataBeanManager.activate(PAttList, request);
      PAttributeDataBean[] PAttArray = PAttList.getPAttributes();
      int pAttrCount = 0;
      pAttrCount = PAttArray.length;
      // Clamping keeps the loop inside the array: with 25 attributes, startindex 20 and listsize
      // 10, endIndex drops from 30 to 25 and rows 20 through 24 are shown; a startindex past the
      // count leaves the loop empty.
      if (endIndex > pAttrCount) {
        endIndex = pAttrCount;
      }
      // The second argument is the integer quotient of count and list size, so 25 / 10 gives 2 in
      // the example; a listsize of 0 throws ArithmeticException here.
      out.print(_jspx_html_data[31]);out.print(comm.addControlPanel("utf.pAttributeList", pAttrCount / listSize, pAttrCount, cmdLoc));out.print(_jspx_html_data[32]);out.print(_jspx_html_data[33]);
      out.print(comm.startDlistTable((String)hashlist.get("utf_pAttrList")));out.print(_jspx_html_data[34]);out.print(comm.startDlistRowHeading());out.print(_jspx_html_data[35]);out.print(comm.addDlistCheckHeading());
      out.print(_jspx_html_data[36]);out.print(comm.addDlistColumnHeading((String)hashlist.get("name"), "NAME", leadingDirection, "35%"));out.print(_jspx_html_data[37]);out.print(comm.addDlistColumnHeading((String)hashlist.get("description"), null, false, "35%"));
      out.print(_jspx_html_data[38]);out.print(comm.addDlistColumnHeading((String)hashlist.get("attrdatatype"), "ATTRTYPE_ID", !leadingDirection, "30%"));
      out.print(_jspx_html_data[39]);out.print(comm.endDlistRow());out.print(_jspx_html_data[40]);
      PAttributeAccessBean PAAB = null;
      // Each row renders a check box keyed by the reference number, the HTML-escaped name, the
      // description and the attribute type id.
      for (int i = startIndex; i < endIndex; i++)
      {
        PAAB = ((PAttributeAccessBean)PAttArray[i]);
        String rNum = PAAB.getReferenceNumber();
        String name = UIUtil.toHTML(PAAB.getName());
        String desc = null;
        String attrDataTypeID = PAAB.getAttrTypeId();
        
        PAttributeDescAccessBean PADescDB = null;
        
        // A failed description lookup is swallowed so the row is still written, with desc left
        // null.
        try
        {
          PADescDB = new PAttributeDescDataBean();
          PADescDB.setInitKey_pattributeId(rNum);
          PADescDB.setInitKey_langId(language_id);
          PADescDB.refreshCopyHelper();
          
          desc = UIUtil.toHTML(PADescDB.getShortDesc());
        }
        catch (Exception ex) {}
        out.print(_jspx_html_data[41]);out.print(_jspx_html_data[42]);out.print(comm.startDlistRow(cellSpace));
        out.print(_jspx_html_data[43]);out.print(comm.addDlistCheck(rNum, "none"));out.print(_jspx_html_data[44]);out.print(comm.addDlistColumn(name, "none"));
        out.print(_jspx_html_data[45]);out.print(comm.addDlistColumn(desc, "none"));out.print(_jspx_html_data[46]);out.print(comm.addDlistColumn(attrDataTypeID, "none"));
        out.print(_jspx_html_data[47]);out.print(comm.endDlistRow());out.print(_jspx_html_data[48]);
        // cellSpace alternates 1, 2, 1 and so on, so consecutive rows pass alternating values to
        // startDlistRow.
        cellSpace = cellSpace == 1 ? 2 : 1;
      }
      out.print(_jspx_html_data[49]);out.print(_jspx_html_data[50]);
      out.print(comm.endDlistTable());out.print(_jspx_html_data[51]);
      // The empty-list message depends on the total count, not on how many rows this page showed,
      // so a page past the end shows neither rows nor the message.
      if (pAttrCount < 1)
      {
        out.print(_jspx_html_data[52]);out.print(hashlist.get("utf_emptyAttributeList"));
        out.print(_jspx_html_data[53]);
      }
      out.print(_jspx_html_data[54]);out.print(pAttrCount);
      out.print(_jspx_html_data[55]);


    }
    catch (Exception ex)
    {
      // Clearing the buffer drops the partial page before handlePageException forwards to the
      // error page or rethrows; without a page context there is nothing to forward through, so the
      // exception is wrapped in a ServletException.
      if ((out != null) && 
        (out.getBufferSize() != 0)) {
        out.clearBuffer();
      }
      if (pageContext == null) throw new ServletException(ex);
      pageContext.handlePageException(ex);
    }
    catch (Throwable tt)
    {
      if ((out != null) && 
        (out.getBufferSize() != 0)) {
        out.clearBuffer();
      }
      // Errors and other non-Exception throwables reach the handler only as a new Exception
      // carrying the message, so their type and stack trace are not passed on.
      if (pageContext == null) throw new ServletException(tt);
      pageContext.handlePageException(new Exception(tt.getMessage()));
    }
    finally
    {
      // Flushing and releasing run on every path, including after an error was handled, so the
      // page context is returned to the factory whenever the factory was obtained.
      if (out != null) {
        out.flush();
      }
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
  
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  
  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once per class, guarded by the static
   * flag; the value true in any letter case sets throwException to false, while any other value,
   * or no parameter at all, leaves it true.
   */
  private void setBooleanIgnoreException()
  {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String p = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((p != null) && 
      (p.toLowerCase().equals("true"))) {
      throwException = false;
    }
  }
}
