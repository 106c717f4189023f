/*
 * Renders a read-only HTML page describing one access-control policy, chosen by the "policyId"
 * request parameter. Static markup lives in a serialized array of character fragments, loaded once
 * into shared static state by _jspx_init on the first request. _jspService prints those fragments
 * in order, with localized labels, the policy's names, description and user group, and
 * comma-separated action and resource lists filled in between them. The data comes from a
 * page-scoped PolicyDetailsBeanUtility that is given the policy id and then activated through
 * DataBeanManager before its getters are read.
 */
package tools.policyeditor;

import com.ibm.commerce.accesscontrol.policyeditor.beans.ActionLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyDetailsBeanUtility;
import com.ibm.commerce.accesscontrol.policyeditor.beans.ResourceLightDataBean;
import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;
import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ExceptionHandler;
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

public class _PolicyDetailsForPolicy_0005fview_jsp_0 extends HttpJspBase 
{
  /**
   * Static markup fragments, indexed 0 to 51 by _jspService; null until _jspx_init succeeds, and
   * shared by every request.
   */
  static char [][] _jspx_html_data = null;
  static final String fHeader = "";
  /**
   * Volatile so that a thread seeing true also sees the fragments that were stored before it was
   * set.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Guards setBooleanIgnoreException so the init parameter is read only on the first request.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Loads the static HTML fragments of the page from the accompanying data file.
   */
  public final void _jspx_init() throws JasperException
  {
    ObjectInputStream dataInputStream = null;

    try
    {
      // The fragment file is found on the class loader's path, next to this class's package, so it
      // must ship with the class.
      InputStream baseInputStream = getClass().getClassLoader().getResourceAsStream("tools/policyeditor/_PolicyDetailsForPolicy_0005fview_jsp_0.dat");
      dataInputStream = new ObjectInputStream(baseInputStream);
      // Any failure here (missing resource, bad stream, wrong cast) is rethrown as a
      // JasperException, and _jspx_inited stays false.
      _jspx_html_data = (char[][])dataInputStream.readObject();
    }
    catch (Exception e)
    {
      throw new JasperException("Unable to open data file");
    }
    finally
    {
      if (dataInputStream != null)
        try { dataInputStream.close(); } catch (IOException e) { }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response) throws IOException, ServletException
  {
    JspFactory       _jspxFactory    = null;
    PageContext      pageContext     = null;
    JspWriter        out             = null;

    // Runs before the try block, so an error reading the servlet config is not handled by the
    // page's catch clauses.
    setBooleanIgnoreException();

    try
    {
      if (!_jspx_inited)
      {
        _jspx_init();
        // Set only after a successful load, so a failed load is attempted again on the next
        // request.
        _jspx_inited = true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Arguments: no error page URL, no session, an 8192-character buffer and auto-flush on.
      pageContext  = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out          = pageContext.getOut();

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
      out.print(_jspx_html_data[17]);
      out.print(_jspx_html_data[18]);
      // Replaces the Cp1252 type set earlier; under the servlet rules it only takes effect while
      // the response has not yet been committed.
      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[19]);
      // keep the page out of browser and proxy caches
      response.setHeader("Pragma", "No-cache");
      out.print(_jspx_html_data[20]);
      // An Expires date of 0 is the epoch, a time already past, so caches treat the page as
      // expired at once.
      response.setDateHeader("Expires", 0L);
      out.print(_jspx_html_data[21]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(_jspx_html_data[22]);
      out.print(_jspx_html_data[23]);
      out.print(_jspx_html_data[24]);

      try
      {
        out.print(_jspx_html_data[25]);
        out.print("");
        out.print(_jspx_html_data[26]);

        Locale  localeSpecified = null;
        String  languageID      = null;

        // When no CommandContext is present, the locale and language id stay null and are passed
        // on as null.
        CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");

        if (cmdContext != null)
        {
          localeSpecified = cmdContext.getLocale();
          languageID      = cmdContext.getLanguageId().toString();
          cmdContext.getUserId().toString();
        }

        String viewName      = request.getParameter("viewname");
        String actionXmlFile = request.getParameter("ActionXMLFile");
        String cmd           = request.getParameter("cmd");

        // Localized labels are read from this table by key; a missing key yields null, which is
        // then passed to UIUtil.toHTML.
        Hashtable policiesNLS = (Hashtable) ResourceDirectory.lookup("policyeditor.policyeditorNLS", localeSpecified);

        out.print(_jspx_html_data[27]);
        out.print(UIUtil.getCSSFile(localeSpecified));
        out.print(_jspx_html_data[28]);
        out.print(UIUtil.toHTML((String)policiesNLS.get("PolicyDetailsViewTitle")));
        out.print(_jspx_html_data[29]);

        // jsp:useBean with page scope
        boolean beanCreated = false;
        PolicyDetailsBeanUtility policyDetailsForPolicyBean;

        // Locking the page context makes the lookup and the creation of the bean one step, so only
        // one bean is stored under the name.
        synchronized (pageContext)
        {
          policyDetailsForPolicyBean = (PolicyDetailsBeanUtility) pageContext.getAttribute("policyDetailsForPolicyBean", PageContext.PAGE_SCOPE);
          if (policyDetailsForPolicyBean == null)
          {
            beanCreated = true;
            try
            {
              policyDetailsForPolicyBean = (PolicyDetailsBeanUtility) Beans.instantiate(getClass().getClassLoader(), "com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyDetailsBeanUtility");
            }
            catch (Exception ex)
            {
              throw new ServletException(" Cannot create bean of class com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyDetailsBeanUtility");
            }
            pageContext.setAttribute("policyDetailsForPolicyBean", policyDetailsForPolicyBean, PageContext.PAGE_SCOPE);
          }
        }

        if (beanCreated)
        {
          out.print(_jspx_html_data[30]);
          //  set language
          JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("policyDetailsForPolicyBean"), "languageId", languageID);
          out.print(_jspx_html_data[31]);
        }

        out.print(_jspx_html_data[32]);

        String policyId = request.getParameter("policyId");
        // A missing or non-numeric policyId makes Integer.valueOf throw NumberFormatException,
        // which the inner catch hands to ExceptionHandler.
        policyDetailsForPolicyBean.setPolicyId(Integer.valueOf(policyId));

        // Activation must follow setPolicyId, since the getters below read the data that
        // activation loads for that id.
        DataBeanManager.activate(policyDetailsForPolicyBean, request);
        ResourceLightDataBean[] resourceDataBeans = policyDetailsForPolicyBean.getResourceBeans();
        ActionLightDataBean[]   actionDataBeans   = policyDetailsForPolicyBean.getActionBeans();
        PolicyLight             policyBean        = policyDetailsForPolicyBean.getPolicyBean();
        int actionSize   = policyDetailsForPolicyBean.getActionBeans().length;
        int resourceSize = policyDetailsForPolicyBean.getResourceBeans().length;

        // comma separated list of the action names
        String actionDisplayString = "";
        // A separator follows every name but the last: names "A", "B", "C" give "A, B, C", one
        // name gives "A", and no actions give an empty string.
        for (int j = 0; j < actionSize; j++)
        {
          if (j < (actionSize - 1))
          {
            actionDisplayString = actionDisplayString + UIUtil.toHTML(actionDataBeans[j].getActionBaseName()) + ", ";
          }
          else
          {
            actionDisplayString = actionDisplayString + UIUtil.toHTML(actionDataBeans[j].getActionBaseName());
          }
        }

        // comma separated list of the resource class names
        String resourceDisplayString = "";
        // Same joining rule as the action list, using each resource's class name.
        for (int i = 0; i < resourceSize; i++)
        {
          if (i < (resourceSize - 1))
          {
            resourceDisplayString = resourceDisplayString + UIUtil.toHTML(resourceDataBeans[i].getClassName()) + ", ";
          }
          else
          {
            resourceDisplayString = resourceDisplayString + UIUtil.toHTML(resourceDataBeans[i].getClassName());
          }
        }

        out.print(_jspx_html_data[33]);
        // This label goes into script text, so it is escaped for JavaScript rather than for HTML.
        out.print(UIUtil.toJavaScript((String)policiesNLS.get("policylistBCT")));
        out.print(_jspx_html_data[34]);
        out.print(UIUtil.toHTML((String)policiesNLS.get("PolicyDetailsViewTitle")));
        out.print(_jspx_html_data[35]);
        out.print(UIUtil.toHTML((String)policiesNLS.get("NameHeader")));
        out.print(_jspx_html_data[36]);
        out.print(UIUtil.toHTML(policyBean.getPolicyDefaultName()));
        out.print(_jspx_html_data[37]);
        out.print(UIUtil.toHTML((String)policiesNLS.get("DisplayNameHeader")));
        out.print(_jspx_html_data[38]);
        out.print(UIUtil.toHTML(policyBean.getPolicyName()));
        out.print(_jspx_html_data[39]);
        out.print(UIUtil.toHTML((String)policiesNLS.get("DescriptionHeader")));
        out.print(_jspx_html_data[40]);
        out.print(UIUtil.toHTML(policyBean.getPolicyDescription()));
        out.print(_jspx_html_data[41]);
        out.print(UIUtil.toHTML((String)policiesNLS.get("ActionsViewTitle")));
        out.print(_jspx_html_data[42]);
        // Already escaped name by name while it was built, so it is printed as is.
        out.print(actionDisplayString);
        out.print(_jspx_html_data[43]);
        out.print(UIUtil.toHTML((String)policiesNLS.get("ResourcesViewTitle")));
        out.print(_jspx_html_data[44]);
        out.print(resourceDisplayString);
        out.print(_jspx_html_data[45]);
        out.print(UIUtil.toHTML((String)policiesNLS.get("MemberGroupViewTitle")));
        out.print(_jspx_html_data[46]);
        out.print(UIUtil.toHTML(policyBean.getUserGroupName()));
        out.print(_jspx_html_data[47]);
        // JspWriter prints a null String as the text "null", so an absent parameter appears as
        // that word.
        out.print(viewName == null ? null : UIUtil.toHTML(viewName));
        out.print(_jspx_html_data[48]);
        out.print(actionXmlFile == null ? null : UIUtil.toHTML(actionXmlFile));
        out.print(_jspx_html_data[49]);
        out.print(cmd == null ? null : UIUtil.toHTML(cmd));
        out.print(_jspx_html_data[50]);
        out.print(policyId);
        out.print(_jspx_html_data[51]);
      }
      catch (Exception e)
      {
        // Errors after the cache headers are shown by ExceptionHandler on the page itself, so they
        // never reach the outer catch clauses.
        ExceptionHandler.displayJspException(request, response, e);
      }
    }
    catch (Exception e)
    {
      // Discards output still in the buffer, so the error page does not follow a half-written
      // page.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null)
        pageContext.handlePageException(e);
      else
        throw new ServletException(e.getMessage(), e);
    }
    catch (Throwable e)
    {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Non-Exception throwables are rewrapped keeping only their message, so the original stack
      // trace is not passed on.
      if (pageContext != null)
        pageContext.handlePageException(new Exception(e.getMessage()));
      else
        throw new ServletException(e.getMessage(), e);
    }
    finally
    {
      // Runs on every path, flushing what remains and returning the page context to the factory.
      if (out != null)
        out.flush();
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Reads the servlet init parameter "jsp.repeatTag.ignoreException" once.
   */
  private void setBooleanIgnoreException()
  {
    if (checkedAttributeIgnoreException)
    {
      return;
    }
    // Marked as checked before the parameter is read, so a failure below is not retried.
    checkedAttributeIgnoreException = true;
    String ignoreException = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    // Only the value "true", in any letter case, clears throwException; any other value or no
    // value leaves it true.
    if (ignoreException != null && ignoreException.toLowerCase().equals("true"))
    {
      throwException = false;
    }
  }

}
