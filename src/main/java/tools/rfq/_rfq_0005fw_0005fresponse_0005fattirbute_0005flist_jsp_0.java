/*
 * Renders the terms-and-conditions list of a response. It loads the same kind of serialized
 * fragment table as the product summary page and writes the fragments in order. It finds the terms
 * of subtype "OrderTCOrderComment" for the `requestId` parameter and writes one numbered block per
 * term. Each block holds the term's reference number, its comments, and its mandatory and
 * changeable flags. It then reads the `startindex` and `listsize` parameters and writes paging
 * values and a dynamic list table built by `comm`, with localized headings and yes/no labels. A
 * static flag shared by all requests records that the table is loaded. Error handling has an inner
 * catch for page logic and an outer catch for everything else.
 */
package tools.rfq;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.contract.objects.OrderTCOrderCommentAccessBean;
import com.ibm.commerce.contract.objects.TermConditionAccessBean;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Enumeration;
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

public class _rfq_0005fw_0005fresponse_0005fattirbute_0005flist_jsp_0 extends HttpJspBase {


/**
 * Fragments indexed in output order. It stays null until `_jspx_init` succeeds.
 */
static char[][] _jspx_html_data = null;
static final String fHeader = "";

  /**
   * Deserializes the table from the class-path resource. Any failure, a missing resource included,
   * becomes a `JasperException` with a fixed message.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int c;
    try {
      in = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream("tools/rfq/_rfq_0005fw_0005fresponse_0005fattirbute_0005flist_jsp_0.dat"));
      _jspx_html_data = (char[][])in.readObject();
    }
    catch (Exception e) {
      throw new JasperException("Unable to open data file");
    }
    finally {
      if (in != null) {
	try {in.close();} catch (IOException ie) { }
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    setBooleanIgnoreException();

    try {
      // The flag is set only after a successful load, so a failed load is tried again on the next
      // request.
      if (!_jspx_inited) {
	_jspx_init();
	_jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No error page, no session, an 8192-character buffer, autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = null;
      out = pageContext.getOut();
      _jspx_out = out;

      out.print( _jspx_html_data[0]);
      out.print( _jspx_html_data[1]);
      out.print( _jspx_html_data[2]);
      out.print( _jspx_html_data[3]);
      out.print( _jspx_html_data[4]);
      out.print( _jspx_html_data[5]);
      out.print( _jspx_html_data[6]);
      out.print( _jspx_html_data[7]);
      out.print( _jspx_html_data[8]);
      out.print( _jspx_html_data[9]);
      out.print( _jspx_html_data[10]);
      out.print( _jspx_html_data[11]);
response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[12]);
response.setHeader("Pragma","No-cache");
      out.print( _jspx_html_data[13]);
response.setDateHeader("Expires",0);
      out.print( _jspx_html_data[14]);
response.setHeader("Cache-Control","no-cache");
      out.print( _jspx_html_data[15]);
      out.print( _jspx_html_data[16]);
      out.print( _jspx_html_data[17]);
	// Everything from here to fragment 78 is covered: bean lookups, number parsing and printing.
	// An exception goes to `displayJspException`, after which fragment 79 is still written.
	try {
		JSPHelper helper = new JSPHelper(request);
		CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
		Hashtable nl;
		// An absent `SubmitErrorMessage` parameter becomes the empty string.
		String errorMsg = helper.getParameter("SubmitErrorMessage");
		if(errorMsg == null)
			errorMsg = "";
		Locale jLocale = null;	
		String comments = null;
		if (cmdContext != null) {
			cmdContext.getStoreId().toString();
			jLocale = cmdContext.getLocale();
		}
		String reqId = helper.getParameter("requestId"); 

      out.print( _jspx_html_data[18]);
      out.print(UIUtil.getCSSFile((Locale)jLocale));
      out.print( _jspx_html_data[19]);
      nl = (Hashtable) ResourceDirectory.lookup("utf.utfNLS",jLocale);
	// Row counter starting at 0. It is printed throughout each block, so the nth term found gets
	// index n-1 in the markup.
	int i = 0;

      out.print( _jspx_html_data[20]);
      out.print(nl.get("algreglisttitle"));
      out.print( _jspx_html_data[21]);



			Enumeration enumTC = null;
			TermConditionAccessBean atbTC = new TermConditionAccessBean();
			// A missing or non-numeric `requestId` makes `new Long` throw `NumberFormatException`,
			// which the inner catch handles before any row is written.
			enumTC = atbTC.findByTradingAndTCSubType(new Long(helper.getParameter("requestId")),"OrderTCOrderComment");
			TermConditionAccessBean tcBean = null;
			OrderTCOrderCommentAccessBean atbOrderTC = null;

			// A null enumeration is treated like an empty one, so no rows are written.
			while(enumTC != null && enumTC.hasMoreElements()) {
				tcBean = (TermConditionAccessBean) enumTC.nextElement();	
				atbOrderTC = new OrderTCOrderCommentAccessBean();
				// The comment bean is keyed by the term's reference number, so `getComments` reads
				// that term's comment.
				atbOrderTC.setInitKey_referenceNumber(tcBean.getReferenceNumber());

      out.print( _jspx_html_data[22]);
      out.print(i);
      out.print( _jspx_html_data[23]);
      out.print(i);
      out.print( _jspx_html_data[24]);
      out.print("req_tc_id");
      out.print( _jspx_html_data[25]);
      out.print(tcBean.getReferenceNumber());
      out.print( _jspx_html_data[26]);
      out.print(i);
      out.print( _jspx_html_data[27]);
      out.print("rfq_tc_comments");
      out.print( _jspx_html_data[28]);
      // Comments are written twice: once JavaScript-escaped, and once JavaScript-escaped then
      // HTML-escaped. This suits the two contexts they appear in.
      out.print(UIUtil.toJavaScript(atbOrderTC.getComments()));
      out.print( _jspx_html_data[29]);
      out.print(i);
      out.print( _jspx_html_data[30]);
      out.print(UIUtil.toHTML(UIUtil.toJavaScript(atbOrderTC.getComments())));
      out.print( _jspx_html_data[31]);
      out.print(i);
      out.print( _jspx_html_data[32]);
      out.print("mandatory");
      out.print( _jspx_html_data[33]);
      out.print(tcBean.getMandatoryFlag());
      out.print( _jspx_html_data[34]);
      out.print(i);
      out.print( _jspx_html_data[35]);
      out.print("changeable");
      out.print( _jspx_html_data[36]);
      out.print(tcBean.getChangeableFlag());
      out.print( _jspx_html_data[37]);
      out.print(i);
      out.print( _jspx_html_data[38]);
      out.print("mandatory");
      out.print( _jspx_html_data[39]);
      out.print(i);
      out.print( _jspx_html_data[40]);
      out.print("res_comments");
      out.print( _jspx_html_data[41]);
      out.print(i);
      out.print( _jspx_html_data[42]);
      out.print("rfq_tc_comments");
      out.print( _jspx_html_data[43]);
      out.print(i);
      out.print( _jspx_html_data[44]);
      out.print(i);
      out.print( _jspx_html_data[45]);
      out.print(i);
      out.print( _jspx_html_data[46]);
      out.print("res_comments");
      out.print( _jspx_html_data[47]);
      out.print(i);
      out.print( _jspx_html_data[48]);

				// Incremented only after every use in the block, so all parts of one block carry
				// the same index.
				i = i + 1;
  				}

      out.print( _jspx_html_data[49]);

 				String startIndex = helper.getParameter("startindex");
 				// Both parameters must be present integers, otherwise `parseInt` throws and the
 				// inner catch takes over after the rows are written. Example: startindex 20 and
 				// listsize 10 give an end index of 30.
 				int sIndex = Integer.parseInt(startIndex);
 				String listSize = helper.getParameter("listsize");
 				int sSize = Integer.parseInt(listSize);
 				int eIndex = sSize + sIndex;

      out.print( _jspx_html_data[50]);
      out.print(sSize);
      out.print( _jspx_html_data[51]);
      out.print(sIndex);
      out.print( _jspx_html_data[52]);
      out.print(eIndex);
      out.print( _jspx_html_data[53]);
      out.print("req_tc_id");
      out.print( _jspx_html_data[54]);
      out.print(nl.get("resTCs"));
      out.print( _jspx_html_data[55]);
      out.print("req_tc_id");
      out.print( _jspx_html_data[56]);
      out.print("res_comments");
      out.print( _jspx_html_data[57]);
      // `comm` builds the table: start, heading row, a check column wired to
      // `selectDeselectAll()`, four headings at 10%, 10%, 40% and 40% width, then the end of the
      // row.
      out.print(comm.startDlistTable( (String) nl.get("rfqterms")));
      out.print( _jspx_html_data[58]);
      out.print(comm.startDlistRowHeading());
      out.print( _jspx_html_data[59]);
      out.print(comm.addDlistCheckHeading(true,"selectDeselectAll()"));
      out.print( _jspx_html_data[60]);
      out.print(comm.addDlistColumnHeading( (String) nl.get("mandatory"),"null",false,"10%"));
      out.print( _jspx_html_data[61]);
      out.print(comm.addDlistColumnHeading( (String) nl.get("rfqchangeable"),"null",false,"10%"));
      out.print( _jspx_html_data[62]);
      out.print(comm.addDlistColumnHeading( (String) nl.get("requesttc"),"null",false,"40%"));
      out.print( _jspx_html_data[63]);
      out.print(comm.addDlistColumnHeading( (String) nl.get("responsetc"),"null",false,"40%"));
      out.print( _jspx_html_data[64]);
      out.print(comm.endDlistRow());
      out.print( _jspx_html_data[65]);
      out.print("req_tc_id");
      out.print( _jspx_html_data[66]);
      out.print("changeable");
      out.print( _jspx_html_data[67]);
      out.print("mandatory");
      out.print( _jspx_html_data[68]);
      out.print("mandatory");
      out.print( _jspx_html_data[69]);
      // Localized yes/no labels are written for the mandatory flag here and again for the
      // changeable flag below.
      out.print(nl.get("yes"));
      out.print( _jspx_html_data[70]);
      out.print(nl.get("no"));
      out.print( _jspx_html_data[71]);
      out.print("changeable");
      out.print( _jspx_html_data[72]);
      out.print(nl.get("yes"));
      out.print( _jspx_html_data[73]);
      out.print(nl.get("no"));
      out.print( _jspx_html_data[74]);
      out.print("rfq_tc_comments");
      out.print( _jspx_html_data[75]);
      out.print("res_comments");
      out.print( _jspx_html_data[76]);
      out.print(comm.endDlistTable());
      out.print( _jspx_html_data[77]);
      out.print(nl.get("instruction_TC"));
      out.print( _jspx_html_data[78]);

	}
	catch(Exception e) {
      		ExceptionHandler.displayJspException(request,response,e);
	}

      out.print( _jspx_html_data[79]);
    } catch (Exception ex) {
	// Clears buffered output before the page context handles the error. Without a page context the
	// error is rethrown as a `ServletException`.
	if (out != null && out.getBufferSize() != 0)
	  out.clearBuffer();
	if (pageContext == null) throw new ServletException(ex);
	pageContext.handlePageException(ex);
	return;
    } catch (Throwable t) {
	if (out != null && out.getBufferSize() != 0)
	  out.clearBuffer();
	if (pageContext == null) throw new ServletException(t);
	// A non-Exception `Throwable` is wrapped so that only its message is kept.
	pageContext.handlePageException(new Exception(t.getMessage()));
	return;
    } finally {
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  private static volatile boolean _jspx_inited = false;

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Reads the init parameter once per class through the static flag. A value of "true", in any
   * letter case, sets `throwException` to false.
   */
  private void setBooleanIgnoreException() {
    
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;

    String ignoreVal = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if((ignoreVal != null) && (ignoreVal.toLowerCase().equals("true")))
      throwException = false;
  }
}
