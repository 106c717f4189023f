/*
 * Renders the details of one returned kit item: its own name and part number, then one row for
 * each component with its name, part number, quantity and a preset return-to-warehouse choice. The
 * static page text lives in _jspx_html_data, which is loaded once from a classpath resource. Each
 * request prints those fragments in a fixed order and splices in localized labels and data from
 * activated beans. The beans chain as follows: the return item from the "returnItemId" parameter,
 * then its catalog entry and description, then its component list, with a catalog entry and
 * description for each component. The request must carry a "CommandContext" attribute.
 */
package tools.r_00025turns;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.ordermanagement.beans.RMAItemComponentListDataBean;
import com.ibm.commerce.ordermanagement.beans.RMAItemDataBean;
import com.ibm.commerce.ordermanagement.objects.RMAItemComponentAccessBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.catalog.beans.CatalogEntryDescriptionDataBean;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _ReturnItemKitDetails_jsp_0 extends HttpJspBase
{
  // Static page fragments, loaded from the serialized .dat resource
  static char _jspx_html_data[][] = null;
  static final String fHeader = "";
  /**
   * Volatile and set only after _jspx_init returns normally, so a failed load leaves it false and
   * the next request tries again.
   */
  private static volatile boolean _jspx_inited;
  /**
   * Makes setBooleanIgnoreException read the servlet init parameter only on its first call for
   * this class.
   */
  private static boolean checkedAttributeIgnoreException;
  /**
   * Starts true and becomes false only when the init parameter is "true", in any letter case.
   */
  private static boolean throwException = true;

  /**
   * Reads a serialized char[][] from the classpath resource. If the resource is absent, the null
   * stream makes the ObjectInputStream constructor throw, so that case and every other read or
   * cast failure all surface as the same JasperException.
   */
  public final void _jspx_init()
    throws JasperException
  {
    ObjectInputStream ois = null;
    int pos = 0;
    try
    {
      InputStream is = getClass().getClassLoader().getResourceAsStream("tools/r_00025turns/_ReturnItemKitDetails_jsp_0.dat");
      ois = new ObjectInputStream(is);
      _jspx_html_data = (char[][])ois.readObject();
    }
    catch (Exception ex)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      // The array is fully read by this point, so an IOException from close is ignored.
      if (ois != null)
        try {
          ois.close();
        }
        catch (IOException localIOException)
        {
        }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();
    try
    {
      // Lazy one-time load on the first request; every later _jspx_html_data index depends on it.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The arguments give no error page URL, no session (session stays null), an 8192-character
      // buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);

      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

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
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[12]);
      // The no-cache headers still apply because the small fragments before them sit in the
      // uncommitted buffer; moving them after output larger than the buffer would let them be
      // dropped.
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[13]);
      response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[14]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[15]);
      out.print(_jspx_html_data[16]);

      out.print(_jspx_html_data[17]);

      // Any failure in this block, including a missing CommandContext attribute or a failed bean
      // activation, is printed to the console and into the page, and then passed on to the outer
      // handlers.
      try
      {


        // With no such attribute, cmdContext is null and getLocale throws NullPointerException,
        // which the surrounding catch reports.
        CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
        Locale jLocale = cmdContext.getLocale();
        Hashtable rtrnsNLS = (Hashtable)ResourceDirectory.lookup("returns.ReturnsNLS", jLocale);


        JSPHelper jspHelper = new JSPHelper(request);
        // Passed to each description bean so names come back in the request's language.
        String languageId = cmdContext.getLanguageId().toString();

        out.print(_jspx_html_data[18]);
        out.print(UIUtil.getCSSFile(jLocale));
        out.print(_jspx_html_data[19]);
        out.print(UIUtil.toHTML((String)rtrnsNLS.get("returnItemKitDetailsDialogTitle")));
        out.print(_jspx_html_data[20]);
        out.print(UIUtil.toHTML((String)rtrnsNLS.get("returnItemKitDetailsDialogTitle")));
        out.print(_jspx_html_data[21]);


        String rmaItemId = jspHelper.getParameter("returnItemId");
        RMAItemDataBean rmaItemDB = new RMAItemDataBean();
        // Activation loads the return item by this id; the item's catalog entry id then drives the
        // next two beans.
        rmaItemDB.setRmaItemId(rmaItemId);
        DataBeanManager.activate(rmaItemDB, request);
        String rmaId = rmaItemDB.getRmaId();
        String memberId = rmaItemDB.getMemberId();

        out.print(_jspx_html_data[22]);
        out.print(memberId);
        out.print(_jspx_html_data[23]);


        CatalogEntryDataBean catDB = new CatalogEntryDataBean();
        catDB.setCatalogEntryID(rmaItemDB.getCatalogEntryId());
        DataBeanManager.activate(catDB, request);

        CatalogEntryDescriptionDataBean catEntDB = new CatalogEntryDescriptionDataBean();
        // The description is keyed by the catalog entry's reference number plus the language, not
        // by the catalog entry id itself.
        catEntDB.setItemRefNum(catDB.getCatalogEntryReferenceNumber());
        catEntDB.setInitKey_language_id(languageId);
        DataBeanManager.activate(catEntDB, request);


        RMAItemComponentListDataBean rmaItemCompDBList = new RMAItemComponentListDataBean();
        rmaItemCompDBList.setRmaItemId(rmaItemId);
        DataBeanManager.activate(rmaItemCompDBList, request);
        // An empty array renders the header row and fragment 48 with no component rows.
        RMAItemComponentAccessBean[] rmaItmCmpAccBeans = rmaItemCompDBList.getRMAItemComponentList();

        out.print(_jspx_html_data[24]);
        out.print(rtrnsNLS.get("returnItemKitDetailsKitName"));
        out.print(_jspx_html_data[25]);
        out.print(UIUtil.toHTML(catEntDB.getName()));
        out.print(_jspx_html_data[26]);
        out.print(rtrnsNLS.get("returnItemKitDetailsKitSKU"));
        out.print(_jspx_html_data[27]);
        out.print(UIUtil.toHTML(catDB.getPartNumber()));
        out.print(_jspx_html_data[28]);
        out.print(UIUtil.toHTML((String)rtrnsNLS.get("returnItemKitDetailsProductName")));
        out.print(_jspx_html_data[29]);
        out.print(UIUtil.toHTML((String)rtrnsNLS.get("returnItemKitDetailsSku")));
        out.print(_jspx_html_data[30]);
        out.print(UIUtil.toHTML((String)rtrnsNLS.get("returnItemKitDetailsQuantity")));
        out.print(_jspx_html_data[31]);
        out.print(UIUtil.toHTML((String)rtrnsNLS.get("returnItemKitDetailsReturnToWarehouse")));
        out.print(_jspx_html_data[32]);

        // Each pass activates two more beans, so a kit with n components costs 2n extra
        // activations on top of the three above.
        for (int i = 0; i < rmaItmCmpAccBeans.length; i++)
        {

          out.print(_jspx_html_data[33]);
          // Alternates 1, 2, 1, … by row: i=0 gives 1, i=1 gives 2, i=2 gives 1.
          out.print( i % 2 + 1);
          out.print(_jspx_html_data[34]);


          String rmaItemCmpId = rmaItmCmpAccBeans[i].getRmaItemCmpId();


          CatalogEntryDataBean catDB1 = new CatalogEntryDataBean();
          catDB1.setCatalogEntryID(rmaItmCmpAccBeans[i].getCatentryId());
          DataBeanManager.activate(catDB1, request);

          CatalogEntryDescriptionDataBean catEntDB1 = new CatalogEntryDescriptionDataBean();
          catEntDB1.setItemRefNum(catDB1.getCatalogEntryReferenceNumber());
          catEntDB1.setInitKey_language_id(languageId);
          DataBeanManager.activate(catEntDB1, request);

          out.print(_jspx_html_data[35]);
          out.print(UIUtil.toHTML(catEntDB1.getName()));
          out.print(_jspx_html_data[36]);
          out.print(UIUtil.toHTML(catDB1.getPartNumber()));
          out.print(_jspx_html_data[37]);
          out.print(rmaItmCmpAccBeans[i].getQuantity());
          out.print(_jspx_html_data[38]);
          out.print(languageId);
          out.print(_jspx_html_data[39]);


          // These defaults stay empty when the flag is none of "Y", "N" or "S", so no option is
          // preselected.
          String itemCompChkBox = "";
          String itemCompRadioY = "";
          String itemCompRadioN = "";

          // Preselect the return-to-warehouse option from the component's should-receive flag
          if (rmaItmCmpAccBeans[i].getShouldReceive().equals("Y")) {
            itemCompChkBox = "N";
            itemCompRadioY = "SELECTED ";
          } else if (rmaItmCmpAccBeans[i].getShouldReceive().equals("N")) {
            itemCompChkBox = "N";
            itemCompRadioN = "SELECTED ";
          } else if (rmaItmCmpAccBeans[i].getShouldReceive().equals("S")) {
            itemCompChkBox = "";
            itemCompRadioN = "SELECTED ";
          }

          out.print(_jspx_html_data[40]);
          out.print(rmaItemCmpId);
          out.print(_jspx_html_data[41]);
          out.print(rmaItemCmpId);
          out.print(_jspx_html_data[42]);
          out.print(itemCompRadioY);
          out.print(_jspx_html_data[43]);
          out.print((String)rtrnsNLS.get("returnToWarehouseYes"));
          out.print(_jspx_html_data[44]);
          out.print(itemCompRadioN);
          out.print(_jspx_html_data[45]);
          out.print(itemCompChkBox);
          out.print(_jspx_html_data[46]);
          out.print((String)rtrnsNLS.get("returnToWarehouseNo"));
          out.print(_jspx_html_data[47]);

        }

        out.print(_jspx_html_data[48]);

      } catch (Exception e) {
        // The outer handler then clears the buffer, which discards whatever part of this printed
        // text has not yet been flushed.
        System.out.println(e);out.println(e);
        throw e;
      }
      out.print(_jspx_html_data[49]);
    }
    catch (Exception e)
    {
      // Buffered partial output is dropped so that error handling does not append to a
      // half-rendered page. Without a page context, the exception is wrapped in a
      // ServletException.
      if ((out != null) && (out.getBufferSize() != 0)) out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(e);
      else throw new ServletException(e);
    }
    catch (Throwable e)
    {
      if ((out != null) && (out.getBufferSize() != 0)) out.clearBuffer();
      // Errors and other non-Exception throwables are rewrapped keeping only their message, so the
      // original type and stack trace do not reach the handler.
      if (pageContext != null) pageContext.handlePageException((Exception)new Exception(e.getMessage()));
      else throw new ServletException(e);
    }
    finally
    {
      // Runs on every path, so the page context is always returned to the factory, even after an
      // error.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * The check-then-set on unsynchronized static flags means concurrent first requests may each
   * read the parameter; all of them compute the same result.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;

    checkedAttributeIgnoreException = true;

    String ie = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ((ie != null) && (ie.toLowerCase().equals("true")))
      throwException = false;
  }
}
