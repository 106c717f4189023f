/*
 * Renders an HTML form for adding a product attribute specification by printing fixed markup
 * chunks, loaded once from a serialized char[][] resource, with localized strings, request
 * parameters and database rows between them. _jspService loads the chunk table through _jspx_init
 * on first use, sets no-cache headers and resolves locale and language from the request's
 * CommandContext. It then writes three database-driven lists: non-FREEFORM attributes, operators
 * with their descriptions, and quantity units for the language. Each chunk index is tied to the
 * resource's order, so every print has to keep its place in the sequence.
 */
package tools.utf;

import com.ibm.commerce.catalog.beans.OperatorDataBean;
import com.ibm.commerce.catalog.beans.OperatorDescriptionDataBean;
import com.ibm.commerce.catalog.objects.OperatorAccessBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.utf.objects.PAttributeAccessBean;
import com.ibm.commerce.utf.utils.UTFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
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

public class _utf_0005frfq_0005fw_0005fprodattr_0005fnew_jsp_0 extends HttpJspBase {
  /**
   * Shared by every request once loaded; _jspService reads indexes 0 through 124, so the resource
   * must hold at least 125 chunks in the order they are printed.
   */
  static char[][]_jspx_html_data = null;
static final String fHeader ="";

  /**
   * Volatile, so a thread that sees true also sees the table written before it; two threads that
   * both see false each read the resource and reassign the table.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Reads the chunk table by Java deserialization from the .dat resource beside this class on the
   * class path. Any failure, including a missing resource (a null stream makes the
   * ObjectInputStream constructor throw), becomes a JasperException with a fixed message and
   * without the original exception attached.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    int _jspx_lineNumber = 0;
    try {
InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fw_0005fprodattr_0005fnew_jsp_0.dat");
      in = new ObjectInputStream(is);
      _jspx_html_data = (char[][]) in.readObject();
    } catch(Exception ex) {
        throw new JasperException("Unable to open data file");
    } finally {
      // A close failure is ignored because by then the table is either already read or the load
      // has already failed.
      if( in!=null ) try { in.close() ; } catch( IOException e ) { };
    }
  }

  /**
   * Streams the whole page in one pass: load check, page context, cache headers, locale lookup,
   * then the attribute, operator and quantity unit lists, then closing messages. The three lists
   * each have their own catch, so a failure in one still lets the rest of the page render.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null; 
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;

// Runs on every request but only does work the first time, since the checked flag is static.
setBooleanIgnoreException();


    try {
      // The flag is set only after _jspx_init returns normally, so a failed load throws to the
      // outer catch and is retried on the next request.
      if (!_jspx_inited) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();

      response.setContentType("text/html;charset=Cp1252");
      // JspFactory arguments: no error page URL, no session, an 8192-byte buffer and autoflush on,
      // so output over 8192 characters is flushed and the response may already be committed before
      // later headers are set.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                "", false, 8192, true);

      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      out.print( _jspx_html_data[0]);
      out.print(_jspx_html_data[1]);
      out.print( _jspx_html_data[2]);
      out.print( _jspx_html_data[3]);
      out.print( _jspx_html_data[4]);
      out.print( _jspx_html_data[5]);
      out.print( _jspx_html_data[6]);
      out.print( _jspx_html_data[7]);

// Caching

      response.setContentType("text/html;charset=UTF-8");
      out.print(_jspx_html_data[8]);
      response.setHeader("Pragma","No-cache");
      out.print(_jspx_html_data[9]);
      response.setDateHeader("Expires", 0);
      out.print(_jspx_html_data[10]);
      response.setHeader("Cache-Control","no-cache");
      out.print(_jspx_html_data[11]);

      out.print( _jspx_html_data[12] );
      out.print( _jspx_html_data[13] );
      out.print( _jspx_html_data[14] );
      out.print( _jspx_html_data[15] );
      out.print( _jspx_html_data[16] );
      out.print( _jspx_html_data[17] );
      out.print( _jspx_html_data[18] );
      out.print( _jspx_html_data[19] );
      out.print( _jspx_html_data[20] );
      out.print( _jspx_html_data[21] );
      out.print( _jspx_html_data[22] );
      out.print( _jspx_html_data[23] );
      out.print( _jspx_html_data[24] );

  JSPHelper jspHelper =new JSPHelper(request);


  // Without a CommandContext attribute the language stays "-1" and the locale falls back to en_US
  // below; "-1" still parses in the Integer conversions used later for descriptions and quantity
  // units.
  CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");

  Locale cmdLocale = null;
  String curLanguageId = "-1";
  if (cmdContext != null) {
     cmdLocale = cmdContext.getLocale();
     curLanguageId = cmdContext.getLanguageId().toString();
  }
  if (cmdLocale == null) {
     cmdLocale = new Locale("en", "US");
  }

  // Localized labels and messages; a key missing from the table yields null, which
  // JspWriter.print(Object) writes as the text "null".
  Hashtable rfqNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", cmdLocale);

  // Both parameters are escaped because they are printed back into the markup; for example a
  // product name containing a double quote becomes &#34; and cannot end a quoted attribute value.
  // A missing parameter stays null and prints as "null".
  String prodId = encodeHtml(jspHelper.getParameter("productid"));
  String prodName = encodeHtml(jspHelper.getParameter("prodname"));

      out.print( _jspx_html_data[25] );
      out.print(  UIUtil.getCSSFile(cmdLocale) );
      out.print( _jspx_html_data[26] );
      out.print(rfqNLS.get("newprodattr"));
      out.print(_jspx_html_data[27]);
    // Current time in milliseconds as a decimal string, so the printed value differs on each
    // request.
    String sTime=System.currentTimeMillis()+"";
      out.print(sTime);
      out.print(_jspx_html_data[28]);
      out.print(prodId);
      out.print(_jspx_html_data[29]);
      out.print("DATETIME");
      out.print(_jspx_html_data[30]);
      out.print("INTEGER");
      out.print(_jspx_html_data[31]);
      out.print("FLOAT");
      out.print(_jspx_html_data[32]);
      out.print(curLanguageId);
      out.print(_jspx_html_data[33]);
      out.print(rfqNLS.get("valuedelim"));
      out.print( _jspx_html_data[34] );
      out.print("DATETIME");
      out.print( _jspx_html_data[35] );
      out.print(rfqNLS.get("msgvaluereq"));
      out.print(_jspx_html_data[36]);
      out.print(UTFConstants.EC_OPERATOR_INCLUSIVE_RANGE.toString());
      out.print(_jspx_html_data[37]);
      out.print(UTFConstants.EC_OPERATOR_EXCLUSIVE_RANGE.toString());
      out.print(_jspx_html_data[38]);
      out.print(UTFConstants.EC_OPERATOR_ENUMERATION.toString());
      out.print(_jspx_html_data[39]);
      out.print("DATETIME");
      out.print(_jspx_html_data[40]);
      out.print(rfqNLS.get("msgMultiValueNotAllowed"));
      out.print(_jspx_html_data[41]);
      out.print(rfqNLS.get("valuedelim"));
      out.print(_jspx_html_data[42]);
      out.print(UTFConstants.EC_OPERATOR_ENUMERATION.toString());
      out.print(_jspx_html_data[43]);
      out.print("INTEGER");
      out.print(_jspx_html_data[44]);
      out.print("FLOAT");
      out.print(_jspx_html_data[45]);
      out.print("STRING");
      out.print(_jspx_html_data[46]);
      out.print(rfqNLS.get("msgInvalidSize254"));
      out.print(_jspx_html_data[47]);
      out.print(rfqNLS.get("msgRangeSyntax"));
      out.print(_jspx_html_data[48]);
      out.print("FLOAT");
      out.print(_jspx_html_data[49]);
      out.print(rfqNLS.get("msgStartLTEnd"));
      out.print(_jspx_html_data[50]);
      out.print("INTEGER");
      out.print(_jspx_html_data[51]);
      out.print("BIGINT");
      out.print(_jspx_html_data[52]);
      out.print(rfqNLS.get("msgStartLTEnd"));
      out.print(_jspx_html_data[53]);
      out.print("STRING");
      out.print(_jspx_html_data[54]);
      out.print(rfqNLS.get("msgInvalidSize254"));
      out.print(_jspx_html_data[55]);
      out.print("FLOAT");
      out.print(_jspx_html_data[56]);
      out.print(curLanguageId);
      out.print(_jspx_html_data[57]);
      out.print(rfqNLS.get("msgInvalidNumber"));
      out.print(_jspx_html_data[58]);
      out.print("INTEGER");
      out.print(_jspx_html_data[59]);
      out.print(curLanguageId);
      out.print(_jspx_html_data[60]);
      out.print(rfqNLS.get("msgInvalidInteger"));
      out.print(_jspx_html_data[61]);
      out.print("BIGINT");
      out.print(_jspx_html_data[62]);
      out.print(curLanguageId);
      out.print(_jspx_html_data[63]);
      out.print(rfqNLS.get("msgInvalidInteger"));
      out.print(_jspx_html_data[64]);
      out.print("STRING");
      out.print(_jspx_html_data[65]);
      out.print(rfqNLS.get("msgInvalidSize254"));
      out.print(_jspx_html_data[66]);
      out.print("DATETIME");
      out.print(_jspx_html_data[67]);
      out.print(rfqNLS.get("msgInvalidDate"));
      out.print(_jspx_html_data[68]);
      out.print(rfqNLS.get("msgDuplicateSpecification"));
      out.print(_jspx_html_data[69]);
      out.print(curLanguageId);
      out.print(_jspx_html_data[70]);
      out.print(rfqNLS.get("msgInvalidInteger"));
      out.print(_jspx_html_data[71]);
      out.print(curLanguageId);
      out.print( _jspx_html_data[72]);
      out.print(rfqNLS.get("msgInvalidNumber"));
      out.print(_jspx_html_data[73]);
      out.print(prodId);
      out.print(_jspx_html_data[74]);
      out.print(prodId);
      out.print(_jspx_html_data[75]);
      out.print("ItemBean");
      out.print(_jspx_html_data[76]);
      out.print("DATETIME");
      out.print(_jspx_html_data[77]);
      out.print(rfqNLS.get("newprodattr"));
      out.print(_jspx_html_data[78]);
      out.print(rfqNLS.get("instructProdSpecNew"));
      out.print(_jspx_html_data[79]);
      out.print(prodId);
      out.print(_jspx_html_data[80]);
      out.print(rfqNLS.get("productname"));
      out.print(_jspx_html_data[81]);
      out.print(prodName);
      out.print(_jspx_html_data[82]);
      out.print(rfqNLS.get("value"));
      out.print(_jspx_html_data[83]);
      out.print(rfqNLS.get("required"));
      out.print( _jspx_html_data[84] );
      out.print(rfqNLS.get("specification"));
      out.print(_jspx_html_data[85]);
      out.print(rfqNLS.get("rfqoperator"));
      out.print(_jspx_html_data[86]);
      out.print(rfqNLS.get("value"));
      out.print(_jspx_html_data[87]);
      out.print(rfqNLS.get("required"));
      out.print(_jspx_html_data[88]);
      out.print(rfqNLS.get("year"));
      out.print(_jspx_html_data[89]);
      out.print(rfqNLS.get("month"));
      out.print(_jspx_html_data[90]);
      out.print(rfqNLS.get("day"));
      out.print(_jspx_html_data[91]);
      out.print(rfqNLS.get("rfqunits"));
      out.print(_jspx_html_data[92]);
  
// Marks the first attribute that has a non-empty name: that one is written with chunks 94 to 99,
// every later one with chunks 100 to 105.
boolean first = true;
try {

// Create a PAttribute object to access the database
PAttributeAccessBean attributeBean = new PAttributeAccessBean();
Enumeration attrEnum=attributeBean.findAllAttributes();

while ((attrEnum.hasMoreElements())&&(attrEnum!=null)) {
  PAttributeAccessBean thisAttr=(PAttributeAccessBean)attrEnum.nextElement();
  // FREEFORM attributes are skipped completely, so neither chunk 93 nor chunk 106 is printed for
  // them.
  if (!thisAttr.getAttrTypeId().equals("FREEFORM")) {

  out.print( _jspx_html_data[93] );
       
          
          // A failure reading one attribute's description or name drops only that attribute's
          // fields; chunks 93 and 106 still surround it and the loop goes on.
          try {
          // Description in the current language; with curLanguageId "-1" this looks up language
          // -1.
          String attrName=thisAttr.getDescription(
                                 new Integer(curLanguageId)).getShortDesc();
          String attrExtName=thisAttr.getName();



          // An attribute with no short description in this language produces no fields and does
          // not clear the first flag.
          if ((attrName!=null) && (!(attrName.equals("")))) {
            if (first) {
         first=false;
          out.print( _jspx_html_data[94] );
          out.print(thisAttr.getReferenceNumber());
          out.print(_jspx_html_data[95]);
          out.print(thisAttr.getAttrTypeId());
          out.print(_jspx_html_data[96]);
          out.print(attrExtName);
          out.print( _jspx_html_data[97] );
          out.print(attrName);
          out.print( _jspx_html_data[98] );
          out.print(attrName);
          out.print( _jspx_html_data[99] );
          
            } else {
              if (attrEnum!=null) {
          out.print( _jspx_html_data[100] );
          out.print(thisAttr.getReferenceNumber());
          out.print(_jspx_html_data[101]);
          out.print(thisAttr.getAttrTypeId());
          out.print(_jspx_html_data[102]);
          out.print(attrExtName);
          out.print( _jspx_html_data[103] );
          out.print(attrName);
          out.print( _jspx_html_data[104] ); 
          out.print(attrName);
          out.print( _jspx_html_data[105] );
              }
            }
          }

          } catch (Exception e)  {
          }
        
  out.print( _jspx_html_data[106] );
   } // if freeform
 } // while
} catch (Exception e) {
  // Any failure in the attribute lookup or loop writes this text into the page and continues with
  // the operator list.
  out.println("pattribute findall error");
} // try

      out.print( _jspx_html_data[107] );

// Header data for operator and quantity units arrays.
String sOpState = "";
String curOperatorId = "";
String curDescription = "";
String label = "";
String label2="";
String AnyOperatorData = "N";
// Counts operators read; the first (counter 1) is written with chunks 108 to 110, each later one
// with chunks 111 to 113.
int counter = 0;

try {
   OperatorAccessBean oDataBean = null;
   OperatorAccessBean oDataBean1=new OperatorDataBean();
   Enumeration OperatorEnum = oDataBean1.findAll();
   while ( OperatorEnum != null && OperatorEnum.hasMoreElements() ) {
      AnyOperatorData = "Y";
      counter = counter + 1;
      oDataBean = (OperatorDataBean) OperatorEnum.nextElement();
      curOperatorId = oDataBean.getOperatorId();
      curDescription = oDataBean.getOperator();
      OperatorDescriptionDataBean oDescBean = null;

      // A fresh description bean per operator, keyed by operator id and current language;
      // refreshCopyHelper loads that row. If the row is missing, the exception jumps to the catch
      // below and ends the whole operator list, unlike the attribute loop.
      OperatorDescriptionAccessBean oDescEnum=new OperatorDescriptionDataBean();
      oDescEnum.setInitKey_operatorId(String.valueOf(curOperatorId));
      oDescEnum.setInitKey_languageId(curLanguageId.toString());
      oDescEnum.refreshCopyHelper();
      String thisDescription=oDescEnum.getDescription();

      // Joins id and description with a comma, e.g. id "3" and description "Equal to" give
      // "3,Equal to".
      label = curOperatorId + "," + thisDescription;
      if ( counter == 1 ) {
      out.print( _jspx_html_data[108] );
      out.print(label);
      out.print( _jspx_html_data[109] );
      out.print(thisDescription);
      out.print( _jspx_html_data[110] ); 
      } else {
      out.print( _jspx_html_data[111] );
      out.print(label);
      out.print( _jspx_html_data[112] );
      out.print(thisDescription);
      out.print( _jspx_html_data[113] ); 
      } // if
   } // while

   if (AnyOperatorData.equals("N")) {
      sOpState = "nooperatordata";
   } // if
} catch (Exception e) {
   if (sOpState.equals("N")) {
      sOpState = "Operator - " + UIUtil.toJavaScript(e.toString());
   }
}

      out.print( _jspx_html_data[114] );
      out.print(rfqNLS.get("calendarTool"));
      out.print( _jspx_html_data[115] );
 
try {
   QuantityUnitDescriptionAccessBean qDBean = new QuantityUnitDescriptionAccessBean();
   // Quantity units are looked up only for the current language, so with "-1" only units described
   // in that language are listed.
   Enumeration qDEnum=qDBean.findByLanguage( new Integer(curLanguageId) );
   while ( qDEnum != null && qDEnum.hasMoreElements() ) {
      qDBean = (QuantityUnitDescriptionAccessBean) qDEnum.nextElement();
      String curQuantityUnitId = qDBean.getQuantityUnitId();
      curDescription = qDBean.getDescription();
      // The unit id goes in label and its description is printed twice through label2;
      // curDescription and label are reused from the operator section.
      label = curQuantityUnitId;
      label2 = curDescription;
      out.print( _jspx_html_data[116] );
      out.print(label );
      out.print( _jspx_html_data[117] );
      out.print(label2 );
      out.print( _jspx_html_data[118] );
      out.print(label2 );
      out.print( _jspx_html_data[119] );

   } // while
} catch (Exception e) {
   // A failure writes the exception text into the page and continues with the closing messages.
   out.println("Error - " + e.toString());
} // try

      out.print( _jspx_html_data[120] );
      out.print(rfqNLS.get("attributerequiredinresponse"));
      out.print( _jspx_html_data[121] );
      out.print(rfqNLS.get("attributecanbechanged"));
      out.print( _jspx_html_data[122] );
      // Substitute the value delimiter for the {0} placeholder
      String delimMsg = rfqNLS.get("msgDelimiterInformation").toString();
      // Replaces the first "{0}" with the delimiter, e.g. "Separate values with {0}." and ";" give
      // "Separate values with ;." by joining the text before the placeholder, the delimiter and
      // the text after its three characters.
      String finalMsg = delimMsg.substring(0, delimMsg.indexOf("{0}")) +
                        rfqNLS.get("valuedelim").toString() +
                        delimMsg.substring(delimMsg.indexOf("{0}") + 3);
      out.print( _jspx_html_data[123] );
      out.print(finalMsg);
      out.print( _jspx_html_data[124] );

    } catch (Exception ex) {
        // Discards buffered but unsent output so the error handling does not follow a half-written
        // page; a zero buffer size means nothing is held to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(ex);
        else throw new ServletException(ex);
    } catch (Throwable t) {
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Throwables that are not Exceptions reach the handler as a new Exception carrying only
        // the message.
        if (pageContext == null) throw new ServletException(t);
        pageContext.handlePageException(new Exception(t.getMessage()));
    } finally {
      // Runs on success and failure alike: sends what is buffered and returns the page context to
      // the factory.
      if (out != null) out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Escapes the characters & < > " ' and backslash, e.g. "a<b" becomes "a&lt;b". Returns null for
   * null input.
   */
  private static String encodeHtml(String value) {
    if (value == null) return null;
    // Starts at the input length and grows as escapes are appended, e.g. "it's" (4 chars) becomes
    // "it&#39;s" (8 chars).
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&#34;"); break;
        case '\'': sb.append("&#39;"); break;
        case '\\': sb.append("&#92;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

    /**
     * Reads the jsp.repeatTag.ignoreException init parameter once; only the value "true", in any
     * letter case, sets throwException to false, and any other value or absence leaves it true.
     */
    private void setBooleanIgnoreException() {
    if(checkedAttributeIgnoreException) return;
    checkedAttributeIgnoreException=true;
    String ignoreException=getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    if(null!=ignoreException) {
      ignoreException=ignoreException.toLowerCase();
      if(ignoreException.equals("true"))
        throwException=false;
    }
  }
  /**
   * Static, so the check is shared by all instances and done once per class load.
   */
  private static boolean checkedAttributeIgnoreException=false;
  private static boolean throwException=true;
}
