/*
 * Renders a paged, checkable list of the shipping modes allowed for the store in the request's
 * CommandContext. Text blocks load once from a serialized resource through _jspx_init. _jspService
 * then sets no-cache headers and reads the locale, language and store from the CommandContext. It
 * builds one Hashtable per allowable mode holding its id, carrier, code and description, and
 * prints only the rows from startindex to startindex plus listsize. Clicking a row's checkbox
 * calls selectOne with that mode's id and description. Escaped responseId and catentryId values
 * are embedded around the list. Any exception clears the buffer and goes to the page context's
 * error handling.
 */
package tools.utf;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class _utf_0005forder_0005fshipmodeList_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {

  /**
   * Shared text blocks in print order; _jspService reads indexes 0 to 51, so the resource must
   * hold at least 52 blocks.
   */
  static char[][] _jspx_html_data = null;
  /**
   * Becomes true only after a successful load; a failed load leaves it false so the next request
   * retries.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Any failure, including a missing resource that yields a null stream, surfaces as a
   * JasperException with a fixed message.
   */
  public final void _jspx_init() throws org.apache.jasper.JasperException {
    ObjectInputStream oin = null;
    int status = 0;
    try {
      InputStream in = this.getClass().getClassLoader().getResourceAsStream(
          "tools/utf/_utf_0005forder_0005fshipmodeList_jsp_0.dat");
      oin = new ObjectInputStream(in);
      _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
      throw new org.apache.jasper.JasperException("Unable to open data file");
    } finally {
      if (oin != null) {
        try {
          oin.close();
        } catch (IOException iex) {
        }
      }
    }
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request,
      final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {
    /*
     * Initialize intrinsic state
     */
    javax.servlet.jsp.JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    setBooleanIgnoreException();
    ;
    try {
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      // Get Factory. use the Factory to get the Context instance
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // Unlike an ordinary page, this one asks for no session, so no session is created here.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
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
      // Replaces the Cp1252 type set earlier. It can only take effect while the response is
      // uncommitted, which holds as long as the blocks printed so far still fit in the
      // 8192-character buffer.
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
      out.print(_jspx_html_data[23]);
      // The CommandContext attribute must already be on the request; if it is absent, the next
      // line throws and the request goes to error handling.
      com.ibm.commerce.command.CommandContext commandContext = (com.ibm.commerce.command.CommandContext) request
          .getAttribute("CommandContext");
      java.util.Locale jLocale = commandContext.getLocale();
      String languageId = commandContext.getLanguageId().toString();
      Integer storeID = commandContext.getStoreId();
      String orgEntity = commandContext.getCurrency();
      java.util.Hashtable utfNLS = (java.util.Hashtable) com.ibm.commerce.tools.util.ResourceDirectory
          .lookup("utf.utfNLS", jLocale);
      java.util.Vector vshipmode = new java.util.Vector();
      com.ibm.commerce.server.JSPHelper jhelper = new com.ibm.commerce.server.JSPHelper(
          request);
      String responseid = jhelper.getParameter("responseId");
      String catentryid = jhelper.getParameter("catentryId");
      String ActionXMLFile = jhelper.getParameter("ActionXMLFile");
      // Integer.parseInt throws on a missing or non-numeric startindex or listsize, so both
      // parameters are required.
      int startindex = Integer.parseInt(jhelper.getParameter("startindex"));
      int listsize = Integer.parseInt(jhelper.getParameter("listsize"));
      // Exclusive end index of the requested page; for example, startindex 10 and listsize 10 give
      // 20.
      int maxsize = startindex + listsize;
      int colorCtr = 1;
      com.ibm.commerce.fulfillment.commands.ShippingHelper shippingHelper = new com.ibm.commerce.fulfillment.commands.ShippingHelper();
      com.ibm.commerce.fulfillment.objects.ShippingModeAccessBean[] allowableMode = shippingHelper
          .getAllowableShippingModes(storeID);
      // Creating hashtable as of dataArrayVector
      int size = allowableMode.length;
      // Each Hashtable is pre-filled with "" so that the toString calls in the display loop never
      // meet a missing key, even when a getter returns null.
      for (int k = 0; k < size; k++) {
        java.util.Hashtable tbshipmode = new java.util.Hashtable();
        tbshipmode.put("id", "");
        tbshipmode.put("carrier", "");
        tbshipmode.put("code", "");
        tbshipmode.put("desc", "");
        String shipModeId = allowableMode[k].getShippingModeId();
        String carrier = allowableMode[k].getCarrier();
        String code = allowableMode[k].getCode();
        String desc = "";
        // Looks up the description in the context language; when no description exists for that
        // language, FinderException leaves it empty instead of failing the page.
        try {
          desc = allowableMode[k]
              .getDescription(new Integer(languageId), new Integer(shipModeId))
                  .getDescription();
        } catch (javax.ejb.FinderException e) {
          desc = "";
        }
        if (shipModeId != null)
          tbshipmode.put("id", shipModeId);
        if (carrier != null)
          tbshipmode.put("carrier", carrier);
        if (code != null)
          tbshipmode.put("code", code);
        if (desc != null)
          tbshipmode.put("desc", desc);
        vshipmode.addElement(tbshipmode);
      }
      // Calculate maxEntry and currPage
      int numEntries = vshipmode.size();
      int maxEntry = numEntries;
      int currPage = 0;
      // Integer division; for example, 25 modes with listsize 10 give 2. A listsize of 0 or less
      // leaves the value at 0 and avoids dividing by zero.
      if (listsize > 0)
        currPage = maxEntry / listsize;
      out.print(_jspx_html_data[24]);
      out.print(_jspx_html_data[25]);
      out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(jLocale));
      out.print(_jspx_html_data[26]);
      out.print(com.ibm.commerce.tools.util.UIUtil.toHTML((String) utfNLS.get("shipModeListTitle")));
      out.print(_jspx_html_data[27]);
      out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String) utfNLS.get("ModeMustBeSelectedMsg")));
      out.print(_jspx_html_data[28]);
      out.print(encodeParameter(responseid));
      out.print(_jspx_html_data[29]);
      out.print(encodeParameter(catentryid));
      out.print(_jspx_html_data[30]);
      out.print(encodeParameter(catentryid));
      out.print(_jspx_html_data[31]);
      out.print(encodeParameter(responseid));
      out.print(_jspx_html_data[32]);
      // The control panel receives the action file name, the computed page number and the total
      // count, not the start index.
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addControlPanel(
          ActionXMLFile, currPage, maxEntry, jLocale));
      out.print(_jspx_html_data[33]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.startDlistTable((String) utfNLS
          .get("selectShipModeTitle")));
      out.print(_jspx_html_data[34]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.startDlistRowHeading());
      out.print(_jspx_html_data[35]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistCheckHeading(false));
      out.print(_jspx_html_data[36]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumnHeading((String) utfNLS.get("shipMethod"), null, false));
      out.print(_jspx_html_data[37]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumnHeading((String) utfNLS.get("shipCarrier"), null, false));
      out.print(_jspx_html_data[38]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumnHeading((String) utfNLS.get("shipService"), null, false));
      out.print(_jspx_html_data[39]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.endDlistRow());
      out.print(_jspx_html_data[40]);
      // Clamps the end index to the number of modes; for example, 25 modes with startindex 20 and
      // listsize 10 give 30, clamped to 25, so rows 20 to 24 print. With no modes the end is 0,
      // and a startindex at or past the end prints no rows.
      if (maxEntry != 0) {
        if (maxsize > size)
          maxsize = size;
      } else
        maxsize = 0;
      for (int i = startindex; i < maxsize; i++) {
        String shipModeId = ((java.util.Hashtable) vshipmode.elementAt(i)).get("id")
            .toString();
        String desc = ((java.util.Hashtable) vshipmode.elementAt(i)).get("desc")
            .toString();
        out.print(_jspx_html_data[41]);
        out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.startDlistRow(colorCtr));
        out.print(_jspx_html_data[42]);
        // The checkbox value is the mode id, and its click handler passes the id and the
        // JavaScript-escaped description to selectOne.
        out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistCheck(shipModeId, "selectOne('" + shipModeId + "','" + com.ibm.commerce.tools.util.UIUtil.toJavaScript(desc) + "')"));
        out.print(_jspx_html_data[43]);
        out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumn(desc, "none"));
        out.print(_jspx_html_data[44]);
        out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumn(((java.util.Hashtable) vshipmode.elementAt(i)).get("carrier").toString(), "none"));
        out.print(_jspx_html_data[45]);
        out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.addDlistColumn(((java.util.Hashtable) vshipmode.elementAt(i)).get("code").toString(), "none"));
        out.print(_jspx_html_data[46]);
        out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.endDlistRow());
        out.print(_jspx_html_data[47]);
        // Alternates the row style between 1 and 2 for each printed row.
        if (colorCtr == 1)
          colorCtr = 2;
        else
          colorCtr = 1;
      }
      out.print(_jspx_html_data[48]);
      out.print(com.ibm.commerce.tools.common.ui.taglibs.comm.endDlistTable());
      out.print(_jspx_html_data[49]);
      out.print(encodeParameter(responseid));
      out.print(_jspx_html_data[50]);
      out.print(encodeParameter(catentryid));
      out.print(_jspx_html_data[51]);
      // The return inside the try still runs the finally block, which flushes the output and
      // releases the page context.
      return;
    } catch (Exception ex) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new javax.servlet.ServletException(ex);
      pageContext.handlePageException(ex);
      return;
    } catch (Throwable t) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new javax.servlet.ServletException(t);
      pageContext.handlePageException(new Exception(t.getMessage()));
      return;
    } finally {
      if (out != null)
        out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  final static String fHeader = "";

  /**
   * Null stays null, and the writer then prints the text "null"; any other value is HTML-escaped
   * first and JavaScript-escaped second.
   */
  private static String encodeParameter(String value) {
    if (value == null)
      return null;
    return com.ibm.commerce.tools.util.UIUtil.toJavaScript(
        com.ibm.commerce.tools.util.UIUtil.toHTML(value));
  }

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Runs once per class: the first call marks the check as done, then sets throwException from the
   * init parameter, where only a case-insensitive "true" makes it false.
   */
  private void setBooleanIgnoreException() {
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    java.lang.String attribute = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (attribute == null) {
      throwException = true;
      return;
    }
    if (attribute.toLowerCase().equals("true")) throwException = false;
  }

}
