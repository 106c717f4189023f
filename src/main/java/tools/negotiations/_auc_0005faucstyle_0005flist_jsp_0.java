/*
 * Renders a paged, sortable list of the auction styles owned by the current store's member. Each
 * request loads the static template chunks once, then prints them in order with dynamic values
 * between them. The store, language and locale come from the request's CommandContext; the store's
 * member id and the orderby parameter configure the list bean before it is activated. Rows from
 * startindex up to startindex+listsize-1 are written; each row shows a type label and, for some
 * types, a bid rule name fetched through a control rule bean. The template array and the init
 * flags are static, so all instances share them.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.negotiation.beans.AuctionStyleDataBean;
import com.ibm.commerce.negotiation.beans.ControlRuleDataBean;
import com.ibm.commerce.negotiation.beans.OpenCryBidControlRuleDataBean;
import com.ibm.commerce.negotiation.beans.SealedBidControlRuleDataBean;
import com.ibm.commerce.negotiation.objects.AuctionStyleAccessBean;
import com.ibm.commerce.negotiation.util.AuctionStyleSortingAttribute;
import com.ibm.commerce.negotiation.util.SortingAttribute;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.beans.Beans;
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
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _auc_0005faucstyle_0005flist_jsp_0 extends HttpJspBase {


	/**
	 * Gives the total result count used for paging and for the empty-list check; a null array
	 * throws NullPointerException, which the service method's catch passes to the page exception
	 * handler.
	 */
	public int getResultsSize(AuctionStyleDataBean[] results){
		return results.length;
	}

  /**
   * Template text chunks, indexed in the order the service method prints them; _jspx_init loads
   * them once and every instance of the class shares them.
   */
  static char _jspx_html_data[][] = null;
  static final String fHeader = "";

  /**
   * Reads a serialized char[][] from the class-path resource beside this class into
   * _jspx_html_data; a missing resource or unreadable stream becomes a JasperException with a
   * fixed message, and the cause is dropped.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int i=0;
    try {
      InputStream istream = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005faucstyle_0005flist_jsp_0.dat");
      in = new ObjectInputStream( istream );
      _jspx_html_data =  (char[][]) in.readObject();
      }
    catch (Exception e) {
      throw new JasperException("Unable to open data file");
      }
    finally {
      if (in != null) try { in.close(); } catch(IOException ioe) {}
      }
    }

  /**
   * Guards the one-time template load; the check and set in _jspService are not locked, so two
   * first requests may both load from the same resource before the flag turns true.
   */
  static private volatile boolean _jspx_inited = false;
  static private boolean _jspx_inited_setBooleanIgnoreException = false;
  static private boolean _jspx_WillThrowException = true;

  public void _jspService(HttpServletRequest request,  HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    Object _jspx_out = null;
    setBooleanIgnoreException();
    try {
      // This must run before any _jspx_html_data access, since the array stays null until it is
      // loaded.
      if ( !_jspx_inited ) {
        _jspx_init();
        _jspx_inited = true;
        }
                  _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType("text/html;charset=Cp1252");
        pageContext = _jspxFactory.getPageContext(this, request, response, fHeader, false, 8192, true);
        application = pageContext.getServletContext();
        config = pageContext.getServletConfig();
        out = pageContext.getOut();
        out.print(_jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print(_jspx_html_data[2]);
      out.print(_jspx_html_data[3]);
      out.print(_jspx_html_data[4]);
 // Replaces the Cp1252 charset set above; the no-cache headers that follow can still take effect
 // because the 8192-char page buffer has not been flushed yet.
 response.setContentType("text/html;charset=UTF-8"); 
      out.print(_jspx_html_data[5]);
 response.setHeader("Pragma","No-cache"); 
      out.print(_jspx_html_data[6]);
 response.setDateHeader ("Expires", 0); 
      out.print(_jspx_html_data[7]);
 response.setHeader("Cache-Control","no-cache"); 
      out.print(_jspx_html_data[8]);
      out.print(_jspx_html_data[9]);
      out.print(_jspx_html_data[10]);
 
   // Defaults used when the request has no CommandContext: store "0", language "-1" and, below,
   // locale en_US.
   String sStoreId = "0";
   String sLang = "-1";
   Locale cmdContextLocale = null;
   CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
   if (cmdContext != null){
    sLang = cmdContext.getLanguageId().toString();
   	cmdContextLocale = cmdContext.getLocale();
	sStoreId = cmdContext.getStoreId().toString();
   }
   if (cmdContextLocale == null) 
 cmdContextLocale = new Locale("en", "US");
 
   // Loads the store by id so that its member id can be passed to the list bean as the style owner
   // id.
   com.ibm.commerce.common.objects.StoreAccessBean store = new com.ibm.commerce.common.objects.StoreAccessBean();
   store.setInitKey_storeEntityId(sStoreId);
   store.refreshCopyHelper();
   String sMemberId = store.getMemberId();

   String RESOURCE_NAME = "negotiations.negotiationsNLS"; 
  Hashtable negResources = (Hashtable)ResourceDirectory.lookup(RESOURCE_NAME, cmdContextLocale);

 JSPHelper jspHelper = new JSPHelper(request);
  String errStr = jspHelper.getParameter("SubmitErrorMessage");
	if(errStr == null)	errStr = "";
 // Both parameters are required: a missing or non-numeric value makes parseInt throw
 // NumberFormatException, which goes to the page exception handler.
 int iListSize = Integer.parseInt(jspHelper.getParameter("listsize"));
  int iStartIndex = Integer.parseInt(jspHelper.getParameter("startindex"));
 
  out.print(_jspx_html_data[11]);
    out.print("");
   out.print(_jspx_html_data[12]);
    out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(cmdContextLocale));
   out.print(_jspx_html_data[13]);
    out.print(negResources.get("stylelisttitle"));
   out.print(_jspx_html_data[14]);
   // page-scoped list bean; a newly created one is populated from the request parameters
   com.ibm.commerce.negotiation.beans.AuctionStyleListBean aslb = null;
   boolean _jspx_specialaslb = false;
   // The flag set in this block makes the parameter introspection below run only for a bean this
   // request created.
   synchronized (pageContext) {
aslb = (com.ibm.commerce.negotiation.beans.AuctionStyleListBean) pageContext.getAttribute("aslb", PageContext.PAGE_SCOPE);
if (aslb == null){
  _jspx_specialaslb = true;
  try {
    aslb = (com.ibm.commerce.negotiation.beans.AuctionStyleListBean) Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionStyleListBean");
  } catch (Exception exc) {
    throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.AuctionStyleListBean");
  }
  pageContext.setAttribute("aslb", aslb, PageContext.PAGE_SCOPE);
}
}  
   if (_jspx_specialaslb) {
  out.print(_jspx_html_data[15]);
  // Copies request parameters onto bean properties with matching names.
  JspRuntimeLibrary.introspect(pageContext.findAttribute("aslb"), request);
  out.print(_jspx_html_data[16]);
   }
  out.print(_jspx_html_data[17]);
    out.print(_jspx_html_data[18]);
    String sOrderBy = jspHelper.getParameter("orderby");
   SortingAttribute sortingAtt = new AuctionStyleSortingAttribute();
   // An absent, empty or literal "null" orderby falls back to ASNAME, so sOrderBy is never null
   // below, which the column heading comparisons rely on.
   if( sOrderBy != null && !sOrderBy.equals("null") && !sOrderBy.equals("")) {
      sortingAtt.addSorting( sOrderBy, true);
    }
    else {
      sOrderBy = "ASNAME";
      sortingAtt.addSorting( sOrderBy, true);
    }
   ((com.ibm.commerce.negotiation.beans.NegotiationListBean)aslb).setSortAtt(sortingAtt); 
   aslb.setAuctStyleOwnerId(sMemberId);
   // Sort order and owner must be set before activation fills the bean; getAuctionStyles then
   // returns the whole list, which is paged only by the loop below.
   com.ibm.commerce.beans.DataBeanManager.activate(aslb, request);
   AuctionStyleDataBean[] _styleList = aslb.getAuctionStyles(); 
   int _resultsSize = getResultsSize(_styleList);
  out.print(_jspx_html_data[19]);
   out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)negResources.get("deletestyle")));
   out.print(_jspx_html_data[20]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript(errStr));
   out.print(_jspx_html_data[21]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)negResources.get("newAuctionStyleBCT"))); 
   out.print(_jspx_html_data[22]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)negResources.get("changeAuctionStyleBCT"))); 
   out.print(_jspx_html_data[23]);
    out.print(_resultsSize);
   out.print(_jspx_html_data[24]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript(String.valueOf(sOrderBy)));
   out.print(_jspx_html_data[25]);
    out.print(iListSize);
   out.print(_jspx_html_data[26]);
    out.print(com.ibm.commerce.tools.util.UIUtil.toJavaScript((String)negResources.get("stylelisttitle"))); 
   out.print(_jspx_html_data[27]);
     // numpages is the zero-based index of the last page: 25 results at 10 per page give 25/10 =
     // 2, kept as 2; 20 results give 2, reduced to 1 because the division is exact; 0 results give
     // -1. A listsize of 0 throws ArithmeticException here.
     int numpages = _resultsSize / iListSize;
             if (_resultsSize == numpages * iListSize){
               numpages--;
             }
     String nextOperation = null;
out.print(_jspx_html_data[28]);
    out.print(comm.addControlPanel("negotiations.auctionstyleList", numpages, _resultsSize, cmdContextLocale));
   out.print(_jspx_html_data[29]);
    out.print(comm.startDlistTable(nextOperation));
   out.print(_jspx_html_data[30]);
    out.print(comm.startDlistRowHeading());
   out.print(_jspx_html_data[31]);
    out.print(comm.addDlistCheckHeading());
   out.print(_jspx_html_data[32]);
    // The third argument marks the heading whose sort key matches the current orderby.
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)negResources.get("StyleName")),"ASNAME", (sOrderBy.equals("ASNAME"))));
   out.print(_jspx_html_data[33]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)negResources.get("auctionType")),"ASTYPE",  (sOrderBy.equals("ASTYPE"))));
   out.print(_jspx_html_data[34]);
    out.print(comm.addDlistColumnHeading(UIUtil.toHTML((String)negResources.get("StyleBidRuleName")),"RULE_ID", (sOrderBy.equals("RULE_ID"))));
   out.print(_jspx_html_data[35]);
    out.print(comm.endDlistRow());
   out.print(_jspx_html_data[36]);
    int _colorInt = 1;
            String _shown = null;
            String _hidden = null;
            String _checkValue = null;
            String _name = null;
            String _bidRuleId = null;
            String _err = null;
            String _type = null;
            String _ruleName = null;
            // _endIndex is an inclusive bound: startindex 20 and listsize 10 give 29, clamped to
            // 25 for 25 results, and the loop's i < _resultsSize test then stops at 24, so rows 20
            // to 24 are shown.
            int _endIndex = iStartIndex + iListSize - 1;
            if ( _endIndex > _resultsSize  )
                  _endIndex = _resultsSize;
            // Walks from zero, skipping indexes before the start index and stopping once past the
            // end index.
            for ( int i = 0;  i < _resultsSize; i++ ) {
              if ( i < iStartIndex )
                continue;
              if ( i > _endIndex  )
                break;
              AuctionStyleAccessBean rBean = _styleList[i];
              _name = rBean.getName().trim();
   _bidRuleId = rBean.getBidRuleId();
   if (_bidRuleId != null) _bidRuleId = _bidRuleId.trim();
   _ruleName = "";
    _type = rBean.getAuctionType().trim(); 
    String styleOwnerId = rBean.getOwnerId().trim(); 
    // The checkbox value joins the style name and its owner id with "!".
    _checkValue = _name + "!" + styleOwnerId; 
               if (_type.equals("O"))
                _err = (String)negResources.get("opencry");
               else if(_type.equals("SB"))
                _err = (String)negResources.get("sealedbid");
               else if(_type.equals("D"))
                _err = (String)negResources.get("dutch");
              // Only type "O" and type "SB" styles with a non-blank bid rule id get a rule name,
              // each by activating the matching control rule bean for that id; type "D" styles and
              // styles without a rule show an empty rule column.
              if ( !(_bidRuleId == null) && !(_bidRuleId.equals("")) ) {
                if (_type.equals("O")) {
                  ControlRuleDataBean cdb = new OpenCryBidControlRuleDataBean();
                  cdb.setId(_bidRuleId);
                  com.ibm.commerce.beans.DataBeanManager.activate(cdb, request);
                  _ruleName = cdb.getRuleName();
                } else if(_type.equals("SB")) {
                  ControlRuleDataBean cdb = new SealedBidControlRuleDataBean();
                  cdb.setId(_bidRuleId);
                  com.ibm.commerce.beans.DataBeanManager.activate(cdb, request);
                  _ruleName = cdb.getRuleName();
               }
            }
  out.print(_jspx_html_data[37]);
        out.print(comm.startDlistRow(_colorInt));
   out.print(_jspx_html_data[38]);
    out.print(comm.addDlistCheck(_checkValue, "none"));
   out.print(_jspx_html_data[39]);
   // The name is escaped for JavaScript and then for HTML because it sits in a quoted JavaScript
   // string inside an HTML link; the owner id is inserted without escaping.
   out.print(comm.addDlistColumn(UIUtil.toHTML(_name), "javascript:performChangeFromLink('" + UIUtil.toHTML(UIUtil.toJavaScript(_name)) + "','" + styleOwnerId +"')"));
   out.print(_jspx_html_data[40]);
    out.print(comm.addDlistColumn(UIUtil.toHTML(_err), "none"));
   out.print(_jspx_html_data[41]);
    out.print(comm.addDlistColumn(UIUtil.toHTML(_ruleName), "none"));
   out.print(_jspx_html_data[42]);
    out.print(comm.endDlistRow());
   out.print(_jspx_html_data[43]);
    // Alternates between 1 and 2, so consecutive rows get different row styles.
    if ( _colorInt == 1 ) _colorInt = 2; else _colorInt = 1;
   }
  out.print(_jspx_html_data[44]);
    out.print(comm.endDlistTable());
   out.print(_jspx_html_data[45]);
   // After the table is closed, an empty list also gets the localized empty-list message.
   if (_resultsSize <= 0) { 
  out.print(_jspx_html_data[46]);
    out.print(UIUtil.toHTML((String)negResources.get("emptyAuctionStyleList")));
   out.print(_jspx_html_data[47]);
   } 
  out.print(_jspx_html_data[48]);
   
      } catch ( Exception ex ) {
        if ( out != null )
          if ( out.getBufferSize() != 0 ) out.clearBuffer();
        if (pageContext == null) throw new ServletException(ex);
        pageContext.handlePageException(ex);
      }
      catch (Throwable ex) {
        if ( out != null )
          if ( out.getBufferSize() != 0 ) out.clearBuffer();
        if (pageContext == null) throw new ServletException(ex);
        // A throwable that is not an Exception is passed on as a new Exception carrying only its
        // message, so the original type and stack trace are lost.
        pageContext.handlePageException(new Exception(ex.getMessage()));
      }
      finally {
        // Runs on success and on failure, so output is flushed and the page context is returned to
        // the factory.
        if (out != null) out.flush();
        if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
      }


  /**
   * Reads the jsp.repeatTag.ignoreException init parameter once per class, guarded by a static
   * flag, and clears _jspx_WillThrowException when the value is "true" in any letter case.
   */
  private void setBooleanIgnoreException() {
    if (_jspx_inited_setBooleanIgnoreException) return;
    _jspx_inited_setBooleanIgnoreException = true;
    String ignoreException =this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if (ignoreException!=null && ignoreException.toLowerCase().equals("true"))
      _jspx_WillThrowException = false;
    }
  }
