/*
 * Renders an HTML panel for choosing the return-payment policy of a contract, using the policies
 * of type ReturnPayment and locale-specific texts. _jspx_init reads the static markup segments
 * once into htmlData from a serialized char[][] resource, and the initialized flag guards that
 * read. _jspService prints segments 0 to 26 in a fixed order, with request data between them. The
 * one PolicyListDataBean is activated against the request, and its policies fill a repeated block
 * written inside the markup. On failure the buffered output is cleared, and the error goes to the
 * page context, or becomes a ServletException if no context exists yet.
 */
package tools.utf;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.contract.beans.PolicyDataBean;
import com.ibm.commerce.tools.contract.beans.PolicyListDataBean;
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

public class _utf_0005fn_0005fcontract_0005freturnpayment_jsp_0 extends HttpJspBase {

  static final String header = "";

  /**
   * Static, so the init parameter is read only once for the class, whichever instance serves the
   * first request.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Any failure, including a resource missing from the class path, is reported as a
   * JasperException with a fixed message that does not carry the cause.
   */
  public final void _jspx_init() throws JasperException {
    int curString = 0;
    ObjectInputStream inputStream = null;

    try {
      InputStream inStream = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005fn_0005fcontract_0005freturnpayment_jsp_0.dat");
      inputStream = new ObjectInputStream(inStream);
      htmlData = (char[][]) inputStream.readObject();
    } catch (Exception e) {
      throw new JasperException("Unable to open data file");
    } finally {
      // Closes the stream whether or not deserialization succeeded; an IOException on close is
      // ignored.
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
        }
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;

    // Called before the try block, so a failure while reading the init parameter is not cleared or
    // routed to the page context.
    setBooleanIgnoreException();

    try {
      // A one-time lazy load; because the flag is volatile, other threads see it set only after
      // the load has finished.
      if (initialized == false) {
        _jspx_init();
        initialized = true;
      }

      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The 8192-char buffer holds output until it fills or is flushed, which is what allows
      // clearBuffer in the catch blocks to discard a partial page.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();

      out.print(htmlData[0]);
      // Inserted html
      out.print(htmlData[1]);
      // Inserted html
      out.print(htmlData[2]);
      // Inserted html
      out.print(htmlData[3]);
      out.print(htmlData[4]);

      response.setContentType("text/html;charset=UTF-8");
      out.print(htmlData[5]);
      // The no-cache headers and an Expires of 0 (the epoch) ask clients not to reuse the panel.
      response.setHeader("Pragma", "No-cache");
      out.print(htmlData[6]);
      response.setDateHeader("Expires", 0);
      out.print(htmlData[7]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(htmlData[8]);
      out.print(htmlData[9]);
      out.print(htmlData[10]);

      String relBase = "";

      // Without the request attribute only a diagnostic line is written, and neither the NLS table
      // nor the bean is touched.
      CommandContext commandContext = (CommandContext) request.getAttribute("CommandContext");
      if (commandContext == null) {
        out.println("CommandContext is null");
      } else {

        final String langId = commandContext.getLanguageId().toString();
        Integer jspStoreId = commandContext.getStoreId();
        Locale jLocale = commandContext.getLocale();
        Long jUserId = commandContext.getUserId();

        Hashtable utfNLS = (Hashtable) ResourceDirectory.lookup("utf.utfNLS", jLocale);
        if (utfNLS == null) {
          out.println("UTF resource bundle is null");
          // Returns from inside the try, so finally still flushes this message and releases the
          // page context.
          return;
        }

        PolicyListDataBean rpBean = null;
        PolicyDataBean[] rp = null;
        int rpCount = 0;

        rpBean = new PolicyListDataBean();
        rpBean.setPolicyType("ReturnPayment");
        // Activation fills the bean from the request. A null list from getPolicyList leaves
        // rpCount at 0, so the loop writes nothing and only the surrounding markup and the
        // empty-list text are sent.
        DataBeanManager.activate(rpBean, request);

        rp = rpBean.getPolicyList();
        if (rp != null) {
          rpCount = rp.length;
        }

        out.print(htmlData[11]);
        out.print(relBase);
        out.print(htmlData[12]);
        out.print(UIUtil.getCSSFile(jLocale));
        out.print(htmlData[13]);
        out.print(utfNLS.get("contractReturnPaymentPanelPrompt"));
        out.print(htmlData[14]);
        // Escaped with UIUtil.toJavaScript, unlike the panel prompts printed raw at segments 13
        // and 19, which print "null" if their key is missing.
        out.print(UIUtil.toJavaScript((String) utfNLS.get("contractReturnPaymentRequired")));
        out.print(htmlData[15]);
        // The policy type and the store id are each written twice, at segments 15-16 and 17-18.
        out.print("ReturnPayment");
        out.print(htmlData[16]);
        out.print(jspStoreId);
        out.print(htmlData[17]);
        out.print("ReturnPayment");
        out.print(htmlData[18]);
        out.print(jspStoreId);
        out.print(htmlData[19]);
        out.print(utfNLS.get("contractReturnPaymentPanelPrompt"));
        out.print(htmlData[20]);
        // Writes one entry per policy, in the order the bean returns them; two policies give two
        // entries.
        for (int i = 0; i < rpCount; i++) {
          out.print(htmlData[21]);
          // The policy name is printed twice per entry, and each value is escaped with toJavaScript.
          out.print(UIUtil.toJavaScript(rp[i].getPolicyName()));
          out.print(htmlData[22]);
          out.print(UIUtil.toJavaScript(rp[i].getPolicyName()));
          out.print(htmlData[23]);
          out.print(UIUtil.toJavaScript(rp[i].getShortDescription()));
          out.print(htmlData[24]);
        }
        out.print(htmlData[25]);
        // The text for an empty policy list is escaped for script, like the required-field
        // message.
        out.print(UIUtil.toJavaScript((String) utfNLS.get("contractReturnPaymentEmpty")));
        out.print(htmlData[26]);

      }

    } catch (Exception e) {

      // Discards buffered output so an error page is not appended to a partial panel.
      if (out != null && out.getBufferSize() != 0) {
        out.clearBuffer();
      }
      // Without a page context nothing can handle the page error, so the exception is rethrown as
      // a ServletException with the cause attached.
      if (pageContext == null) {
        throw new ServletException(e.getMessage(), e);
      }
      pageContext.handlePageException(e);

    } catch (Throwable t) {

      if (out != null && out.getBufferSize() != 0) {
        out.clearBuffer();
      }
      if (pageContext == null) {
        throw new ServletException(t.getMessage(), t);
      }
      // Only the message of a non-Exception throwable reaches the page context, without its stack
      // trace.
      pageContext.handlePageException(new Exception(t.getMessage()));

    } finally {
      // Runs on every exit, including the early return when the NLS table is missing.
      if (out != null)
        out.flush();
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(pageContext);
    }

  }

  /**
   * Marks the check done before reading, so the parameter is read only on the first call for this
   * class.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String attributeValue = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (attributeValue != null && attributeValue.toLowerCase().equals("true")) {
      throwException = false;
    }
  }

  /**
   * Filled by _jspx_init and shared by all requests; its index order must match the print order in
   * _jspService.
   */
  static char[][] htmlData = null;
  private static volatile boolean initialized = false;
}
