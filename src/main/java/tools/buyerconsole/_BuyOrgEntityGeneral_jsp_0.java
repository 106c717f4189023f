/*
 * Renders the general-information form for an organization entity. _jspService loads the fixed
 * HTML fragments once through _jspx_init and sets no-cache headers. When the request property
 * nestOrgEntityId is non-empty, it loads that entity with OrgEntityDataBean and, unless the entity
 * is a top-level organization, also loads its parent's name. If the entity is found, the name and
 * distinguished name appear in the read-only markup branches; otherwise the editable branches are
 * used. Labels come from the buyerconsole.BuyOrgEntityNLS bundle for the CommandContext locale,
 * and errors clear the buffer before going to the page context's error handling.
 */
package tools.buyerconsole;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.OrgEntityDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;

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

public class _BuyOrgEntityGeneral_jsp_0 extends HttpJspBase {
  /**
   * Fixed page fragments, filled once by _jspx_init; the service method prints indexes 0 to 59.
   */
  static char[][] _jspx_html_data = null;

	/**
	 * Printed between fragments 27 and 28; since it is empty, it adds nothing to the output.
	 */
	static final String fHeader = "";


	 static
	 {
	  }

  public _BuyOrgEntityGeneral_jsp_0( ) {
  }

  private static volatile boolean _jspx_inited = false;

  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin=null;
    int nameCount=0;
    try {
      // Any failure to find or deserialize this resource surfaces as a JasperException, which the
      // outer handler in _jspService passes to the page context.
      InputStream in=this.getClass().getClassLoader().getResourceAsStream("tools/buyerconsole/_BuyOrgEntityGeneral_jsp_0.dat");
      oin = new ObjectInputStream(in);
      _jspx_html_data=(char[][]) oin.readObject();
    } catch(Exception e) {
      throw new JasperException( "Unable to open data file");
    } finally {
      if (oin!=null) try { oin.close(); } catch (IOException e) {}
    }
  }

  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;
  /**
   * Runs its body at most once per class; only a case-insensitive "true" for the init parameter
   * clears throwException.
   */
  private void setBooleanIgnoreException(){
    if (checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException = true;
    String status = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if ( (status != null) && (status.toLowerCase().equals("true")) )
        throwException = false;
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    setBooleanIgnoreException();
    JspFactory factory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    _BuyOrgEntityGeneral_jsp_0 page = this;
    Throwable exception = null;

    try {
      if (_jspx_inited == false) {
          _jspx_init();
	_jspx_inited = true;
      }
      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // The false session argument means the page neither creates nor joins an HTTP session, which
      // is why no session variable is kept.
      pageContext = factory.getPageContext(this, request, response, "", false, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();

    
      out.print( _jspx_html_data[0] );
      out.print( _jspx_html_data[1] );
      out.print( _jspx_html_data[2] );
      out.print( _jspx_html_data[3] );
      out.print( _jspx_html_data[4] );
      out.print( _jspx_html_data[5] );
      out.print( _jspx_html_data[6] );
      out.print( _jspx_html_data[7] );
      out.print( _jspx_html_data[8] );
      out.print( _jspx_html_data[9] );
      out.print( _jspx_html_data[10] );
      out.print( _jspx_html_data[11] );
      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      out.print( _jspx_html_data[15] );
      out.print( _jspx_html_data[16] );
      out.print( _jspx_html_data[17] );
      out.print( _jspx_html_data[18] );
      out.print( _jspx_html_data[19] );
      // These header calls sit between fragments, so they only take effect while the response is
      // still uncommitted; an Expires date of 0 is the epoch, which marks the page as already
      // expired.
      response.setContentType("text/html;charset=UTF-8");
      out.print( _jspx_html_data[20] );
      response.setHeader ("Pragma", "No-cache");
      out.print( _jspx_html_data[21] );
      response.setDateHeader ("Expires", 0);
      out.print( _jspx_html_data[22] );
      response.setHeader ("Cache-Control", "no-cache");
      out.print( _jspx_html_data[23] );
      out.print( _jspx_html_data[24] );
      out.print( _jspx_html_data[25] );

  // The CommandContext attribute is required here, since getLocale and getRequestProperties are
  // called on it directly.
  CommandContext cmdContext = (CommandContext) request.getAttribute("CommandContext");
  Hashtable RS = (Hashtable)ResourceDirectory.lookup("buyerconsole.BuyOrgEntityNLS", cmdContext.getLocale());
  if(RS == null) { System.out.println("!!!! RS is null");} 
  String actionXMLFile = "";
  String cancelXMLFile = "";
  String form="";                          
  String action = "";
  boolean orgNameReadonly = false;
  String name = "";
  String dn = "";
  // A missing or empty property means no existing entity is loaded, and the blank, editable form
  // is shown.
  String nestOrgEntityId = cmdContext.getRequestProperties().getString("nestOrgEntityId");
  
  if(( nestOrgEntityId != null) && !(nestOrgEntityId.equals("")) )  {           
    // This is only a first guess; the result of findOrgEntity below replaces it, so an ID that
    // matches no entity still leaves the fields editable.
    orgNameReadonly = true;
  }
  String parentOrgName = "";

 String orgType= "";
 
  OrgEntityDataBean oedb = new OrgEntityDataBean();
  if ((nestOrgEntityId != null) && !(nestOrgEntityId.equals("")))
  {
      oedb.setOrgEntityId(nestOrgEntityId);
      DataBeanManager.activate(oedb,request);
      // From here on, orgNameReadonly means the entity was found, and it gates both the parent
      // lookup and the parent row.
      orgNameReadonly = oedb.findOrgEntity();
      name = oedb.getOrgEntityName();
      dn = oedb.getDistinguishedName();
      orgType = oedb.getOrgEntityType();
  }
  String ebpUrl = "";
  String bcId = ""; 
  String promotionURL = "";
  String orgContact = "";
  String gatewayMemberId = "";
  String ebpBundleNumber = "";
  String ebpId = "";
  String deliveryDescription = "";


  if(orgNameReadonly)
  {
   if(oedb.getOrgEntityType().equals("O")) // a top-level organization has no parent
   {
       parentOrgName = UIUtil.toHTML((String)RS.get("OrgEntityGeneralNone"));
   }
   else
   {
       // The parent is looked up with a second bean keyed by the entity's parentMemberId
       // attribute.
       String parentMemberId = oedb.getAttribute("parentMemberId");
       OrgEntityDataBean parentOrg = new OrgEntityDataBean();
       parentOrg.setOrgEntityId(parentMemberId);
       DataBeanManager.activate(parentOrg,request);
       String parentName = parentOrg.getOrgEntityName();
       // The name is escaped here, because it is printed later without further escaping.
       parentOrgName = parentName == null ? null : UIUtil.toHTML(parentName);
   }
  }

 // Among these values, only name, dn and orgType can be null at this point, since they come from the bean.
 // Setting them to "" keeps toHTML and print from receiving null.
 if(dn == null) dn = "";
 if(ebpUrl == null) ebpUrl = "";
 if(bcId == null) bcId = "";
 if(promotionURL ==null) promotionURL = "";
 if(orgContact ==null) orgContact = "";
 if(orgType ==null) orgType = "";
 if(gatewayMemberId ==null) gatewayMemberId = "";
 if(ebpBundleNumber ==null) ebpBundleNumber = "";
 if(name ==null) name = "";
 if(ebpId ==null) ebpId = "";
 if(deliveryDescription ==null) deliveryDescription = "";

    // Each label is taken from the bundle by key and HTML-escaped before it is printed.
    out.print( _jspx_html_data[26] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneral")));
    out.print( _jspx_html_data[27] );
    out.print( fHeader );
    out.print( _jspx_html_data[28] );
    out.print(UIUtil.getCSSFile(cmdContext.getLocale()));
    out.print( _jspx_html_data[29] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneral")));
    out.print( _jspx_html_data[30] );
    // A found entity is shown under the plain short-name label; a new one gets the label with the
    // Req suffix.
    if( orgNameReadonly) {
    out.print( _jspx_html_data[31] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralShortName")));
    out.print( _jspx_html_data[32] );
    out.print( UIUtil.toHTML(name) );
    out.print( _jspx_html_data[33] );
    }
else {
    out.print( _jspx_html_data[34] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralShortNameReq")));
    out.print( _jspx_html_data[35] );
    out.print( UIUtil.toHTML(name) );
    out.print( _jspx_html_data[36] );
    }
    out.print( _jspx_html_data[37] );
    // Both branches show the same label and escaped DN value; only the surrounding markup
    // fragments differ.
    if( orgNameReadonly) {
    out.print( _jspx_html_data[38] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralDistinguishedName")));
    out.print( _jspx_html_data[39] );
    out.print( UIUtil.toHTML(dn) );
    out.print( _jspx_html_data[40] );
}

else {
    out.print( _jspx_html_data[41] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralDistinguishedName")));
    out.print( _jspx_html_data[42] );
    out.print( UIUtil.toHTML(dn) );
    out.print( _jspx_html_data[43] );
}
    out.print( _jspx_html_data[44] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityDeliveryDescription")));
    out.print( _jspx_html_data[45] );
    // deliveryDescription and bcId are still empty strings at this point, so these slots print
    // nothing.
    out.print( deliveryDescription );
    out.print( _jspx_html_data[46] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralBusCat")));
    out.print( _jspx_html_data[47] );
    out.print( bcId );
    out.print( _jspx_html_data[48] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralOrgType")));
    out.print( _jspx_html_data[49] );
    // An orgType of "O" adds fragment 50 just before the organization option, and "OU" adds
    // fragment 53 before the unit option; any other value, including the empty default, adds
    // neither.
    if(orgType != null && orgType.equals("O")) {
    out.print( _jspx_html_data[50] );
    }
    out.print( _jspx_html_data[51] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralSelectOrg")));
    out.print( _jspx_html_data[52] );
    if(orgType != null && orgType.equals("OU")) {
    out.print( _jspx_html_data[53] );
    }
    out.print( _jspx_html_data[54] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralSelectOrgUnit")));
    out.print( _jspx_html_data[55] );

// The parent row appears only for a found entity; parentOrgName is either the escaped "none" label
// or the escaped parent name.
if(orgNameReadonly) {
    out.print( _jspx_html_data[56] );
    out.print(UIUtil.toHTML((String)RS.get("OrgEntityGeneralParentOrg")));
    out.print( _jspx_html_data[57] );
    out.print( parentOrgName );
    out.print( _jspx_html_data[58] );
}
    out.print( _jspx_html_data[59] );
    } catch( Exception e ) {
      // Drops unsent buffered output so the error handling does not follow a partial form.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      pageContext.handlePageException(e);
    } catch( Throwable e ) {
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(e);
      // A non-Exception throwable is passed on as a new Exception that carries only its message.
      pageContext.handlePageException(new Exception(e.getMessage()));
    } finally {
      // Always flushes and releases the page context, whether or not rendering failed.
      if (out != null) out.flush();
      if (factory != null) factory.releasePageContext(pageContext);
    }
  }
}
