/*
 * Renders the auction duration page as HTML. It loads the shared static text chunks once, then on
 * each request prints them in fixed order with localized labels, a stylesheet reference,
 * JavaScript-escaped validation messages and some request parameters. The editable, tmflag, autype
 * and auruletype parameters choose which blocks appear: read-only or entry start fields, an extra
 * chunk after each time field, and, for types other than D, end-criterion choices with day, hour
 * and minute duration labels. The chunk array and init flags are static and shared by all
 * requests.
 */
package tools.negotiations;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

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

public class _auc_0005fn_0005fauction_0005fduration_jsp_0 extends HttpJspBase {
    /**
     * Static text blocks addressed by position; _jspService reads indices 0 through 80, so a
     * shorter array raises an index exception handled by the catch blocks.
     */
    static char[][] _jspx_html_data;
    static {
        _jspx_html_data = null;
    }

    /**
     * Reads one serialized char[][] from the resource beside this class; any failure, including a
     * missing resource that leaves the stream null, becomes a JasperException with a fixed message
     * and no cause.
     */
    public final void _jspx_init() throws JasperException {
      java.io.ObjectInputStream in = null;
      int rindex = 0;
      try {
	InputStream is = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fn_0005fauction_0005fduration_jsp_0.dat");
	in = new ObjectInputStream(is);
	_jspx_html_data=(char[][]) in.readObject();
      } catch (Exception e) {
	throw new JasperException("Unable to open data file");
      } finally {
        if (in!= null) {
          // A close failure is ignored so it cannot mask the read result.
          try { in.close();} catch(IOException e) { }
        }
      }
    }

    static private final String _jspx_1_Header = new String();
    /**
     * Volatile, so a reader seeing true also sees the loaded array; racing first requests may each
     * load it, which is harmless repetition.
     */
    private static volatile boolean _jspx_inited = false;
    private static boolean throwException = true;
    /**
     * Makes setBooleanIgnoreException read the init parameter only once.
     */
    private static boolean checkedAttributeIgnoreException = false;

    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws java.io.IOException, ServletException {
        JspFactory factory = null;
        PageContext pageContext_ = null;
        JspWriter out = null;

        setBooleanIgnoreException();

        try{
            // A failed load leaves the flag false, so the next request retries.
            if(! _jspx_inited){
                _jspx_init();
                _jspx_inited = true;
            }
            factory = JspFactory.getDefaultFactory();
            // This type is replaced by the UTF-8 one set below, which works only while the
            // 8192-byte buffer has not yet been flushed to the client.
            response.setContentType("text/html;charset=Cp1252");
            // Arguments: empty error-page URL, no session, 8192-byte buffer, auto-flush on.
            pageContext_ = factory.getPageContext(this, request, response, _jspx_1_Header, false, 8192, true);
            final javax.servlet.ServletContext application = pageContext_.getServletContext();
            final javax.servlet.ServletConfig config = pageContext_.getServletConfig();
            out = pageContext_.getOut();
            final javax.servlet.jsp.JspWriter _jspx_4 = out;
            _jspx_4.print(_jspx_html_data[0]);
            _jspx_4.print(_jspx_html_data[1]);
            _jspx_4.print(_jspx_html_data[2]);
            _jspx_4.print(_jspx_html_data[3]);
            _jspx_4.print(_jspx_html_data[4]);
            _jspx_4.print(_jspx_html_data[5]);
            _jspx_4.print(_jspx_html_data[6]);
            _jspx_4.print(_jspx_html_data[7]);
            _jspx_4.print(_jspx_html_data[8]);
            response.setContentType("text/html;charset=UTF-8");
            _jspx_4.print(_jspx_html_data[9]);
            response.setHeader("Pragma", "No-cache");
            _jspx_4.print(_jspx_html_data[10]);
            response.setDateHeader("Expires", 0L);
            _jspx_4.print(_jspx_html_data[11]);
            response.setHeader("Cache-Control", "no-cache");
            _jspx_4.print(_jspx_html_data[12]);
            _jspx_4.print(_jspx_html_data[13]);
            _jspx_4.print(_jspx_html_data[14]);

    Locale locale = null;    
    // A missing CommandContext attribute leaves locale null for the bundle lookup and
    // UIUtil.getCSSFile.
    CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
    if (cmdContext != null) {  
      locale = cmdContext.getLocale();
    }

    // r maps message keys to localized strings printed as labels or escaped messages below.
    Hashtable r = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS",locale);

            _jspx_4.print(_jspx_html_data[15]);
String errorMsg = "";
String locstr = request.getParameter("locale");

String autype = request.getParameter("autype");
String auruletype = request.getParameter("auruletype");
String tmflag = request.getParameter("tmflag");
String austdate = request.getParameter("austdate");
String austyear = request.getParameter("austyear_ds");
String austmonth = request.getParameter("austmonth_ds");
String austday = request.getParameter("austday_ds");
String austtim = request.getParameter("austtim_ds");
String auendyear = request.getParameter("auendyear_ds");
String auendmonth = request.getParameter("auendmonth_ds");
String auendday = request.getParameter("auendday_ds");
String auendtim = request.getParameter("auendtim_ds");
String austAMPM = request.getParameter("austAMPM");
String auendAMPM = request.getParameter("auendAMPM");
String audaydur = request.getParameter("audaydur");
String auhourdur = request.getParameter("auhourdur");
String aumindur = request.getParameter("aumindur");

// editable is compared with equals below, as are tmflag, autype and auruletype, so each must be
// present in the request; a missing one throws NullPointerException, which the catch blocks pass
// to the page context.
String editable = request.getParameter("editable");

            _jspx_4.print(_jspx_html_data[16]);
            _jspx_4.print(UIUtil.getCSSFile(locale));
            _jspx_4.print(_jspx_html_data[17]);
            // Messages are escaped for script text and must stay in this order, since each fills
            // the slot between two specific chunks; swapping two keys swaps where their messages
            // appear.
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidStDate")));
            _jspx_4.print(_jspx_html_data[18]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidEndDate")));
            _jspx_4.print(_jspx_html_data[19]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidHour")));
            _jspx_4.print(_jspx_html_data[20]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidMinute")));
            _jspx_4.print(_jspx_html_data[21]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidDate")));
            _jspx_4.print(_jspx_html_data[22]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidTime")));
            _jspx_4.print(_jspx_html_data[23]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidDurationDay")));
            _jspx_4.print(_jspx_html_data[24]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgInvalidDurationTime")));
            _jspx_4.print(_jspx_html_data[25]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgDateAndTimeTogetherMandatory")));
            _jspx_4.print(_jspx_html_data[26]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgDateAndTimeTogether")));
            _jspx_4.print(_jspx_html_data[27]);
            _jspx_4.print( UIUtil.toJavaScript((String)r.get("msgDutchEndDate")));
            _jspx_4.print(_jspx_html_data[28]);
            _jspx_4.print(UIUtil.toJavaScript((String)r.get("msgStartEndCompare")));
            _jspx_4.print(_jspx_html_data[29]);
            _jspx_4.print(UIUtil.toJavaScript((String)r.get("msgWrongStartDate")));
            _jspx_4.print(_jspx_html_data[30]);
            _jspx_4.print(UIUtil.toJavaScript((String)r.get("msgWrongEndDate")));
            _jspx_4.print(_jspx_html_data[31]);
            _jspx_4.print(UIUtil.toJavaScript((String)r.get("msgCurrentEndCompare")));
            _jspx_4.print(_jspx_html_data[32]);
            _jspx_4.print(UIUtil.toJavaScript((String)r.get("msgMissingAuctionEndCriterion")));
            _jspx_4.print(_jspx_html_data[33]);
            _jspx_4.print(UIUtil.toJavaScript((String)r.get("msgMissingBothAuctionEndCriterion")));
            _jspx_4.print(_jspx_html_data[34]);
            // editable is written into the script twice and tmflag three times, each escaped and
            // placed where the following chunk expects it.
            _jspx_4.print(UIUtil.toJavaScript(editable));
            _jspx_4.print(_jspx_html_data[35]);
            _jspx_4.print(UIUtil.toJavaScript(tmflag));
            _jspx_4.print(_jspx_html_data[36]);
            _jspx_4.print(UIUtil.toJavaScript(editable));
            _jspx_4.print(_jspx_html_data[37]);
            _jspx_4.print(UIUtil.toJavaScript(tmflag));
            _jspx_4.print(_jspx_html_data[38]);
            _jspx_4.print(UIUtil.toJavaScript(tmflag));
            _jspx_4.print(_jspx_html_data[39]);
            _jspx_4.print(r.get("AuctDuration"));
            _jspx_4.print(_jspx_html_data[40]);
  // With "false" the start date and time appear as read-only text; "true" gives entry fields with
  // year, month and day labels and a calendar image; any other value, e.g. "yes", prints neither
  // block.
  if (editable.equals("false")) {
          
            _jspx_4.print(_jspx_html_data[41]);
            _jspx_4.print(r.get("AuctionStartDate"));
            _jspx_4.print(_jspx_html_data[42]);
            // Request values are HTML-escaped before they go into markup.
            _jspx_4.print(UIUtil.toHTML(austdate));
            _jspx_4.print(_jspx_html_data[43]);
            _jspx_4.print(r.get("AuctionStartTime"));
            _jspx_4.print(_jspx_html_data[44]);
            _jspx_4.print(UIUtil.toHTML(austtim));
            _jspx_4.print(_jspx_html_data[45]);
 // Only tmflag "1" adds chunk 46; the same test adds chunk 57 after the entered start time and
 // chunk 64 after the end time.
 if (tmflag.equals("1")) { 

            _jspx_4.print(_jspx_html_data[46]);
 } 

            _jspx_4.print(_jspx_html_data[47]);
   }

            _jspx_4.print(_jspx_html_data[48]);
  if (editable.equals("true")) {
          
            _jspx_4.print(_jspx_html_data[49]);
            _jspx_4.print(r.get("year"));
            _jspx_4.print(_jspx_html_data[50]);
            _jspx_4.print(r.get("month"));
            _jspx_4.print(_jspx_html_data[51]);
            _jspx_4.print(r.get("day"));
            _jspx_4.print(_jspx_html_data[52]);
            _jspx_4.print(r.get("AuctionStartDate"));
            _jspx_4.print(_jspx_html_data[53]);
            _jspx_4.print(_jspx_html_data[54]);
            _jspx_4.print(r.get("calendarImgAlt"));
            _jspx_4.print(_jspx_html_data[55]);
            _jspx_4.print(r.get("AuctionStartTime"));
            _jspx_4.print(_jspx_html_data[56]);
 if (tmflag.equals("1")) { 

            _jspx_4.print(_jspx_html_data[57]);
 } 

            _jspx_4.print(_jspx_html_data[58]);
   }

            // The end date and time section sits outside both editable tests, so it is printed for
            // every editable value.
            _jspx_4.print(_jspx_html_data[59]);
            _jspx_4.print(r.get("AuctionEndDate"));
            _jspx_4.print(_jspx_html_data[60]);
            _jspx_4.print(_jspx_html_data[61]);
            _jspx_4.print(r.get("calendarImgAlt"));
            _jspx_4.print(_jspx_html_data[62]);
            _jspx_4.print(r.get("AuctionEndTime"));
            _jspx_4.print(_jspx_html_data[63]);
  if (tmflag.equals("1")) { 

            _jspx_4.print(_jspx_html_data[64]);
  } 

            _jspx_4.print(_jspx_html_data[65]);
// Auction type "D" skips this whole block, leaving only the end date and time; every other type
// gets the Or/And choice and the duration fields.
if (!autype.equals("D")) {
        
            _jspx_4.print(_jspx_html_data[66]);
            // Rule type "4" selects chunks 67 to 69 and any other value 70 to 72; both insert the
            // same Or and And labels, so only the surrounding static text differs.
            if(auruletype.equals("4")) {
          
            _jspx_4.print(_jspx_html_data[67]);
            _jspx_4.print(r.get("Or"));
            _jspx_4.print(_jspx_html_data[68]);
            _jspx_4.print(r.get("And"));
            _jspx_4.print(_jspx_html_data[69]);
}else {
          
            _jspx_4.print(_jspx_html_data[70]);
            _jspx_4.print(r.get("Or"));
            _jspx_4.print(_jspx_html_data[71]);
            _jspx_4.print(r.get("And"));
            _jspx_4.print(_jspx_html_data[72]);
}
          
            _jspx_4.print(_jspx_html_data[73]);
            // The day, hour and minute labels are framed by the StyleDurationPrefix and
            // StyleDurationSuffix strings from the bundle.
            _jspx_4.print(r.get("StyleDurationPrefix"));
            _jspx_4.print(_jspx_html_data[74]);
            _jspx_4.print(r.get("days"));
            _jspx_4.print(_jspx_html_data[75]);
            _jspx_4.print(r.get("hours"));
            _jspx_4.print(_jspx_html_data[76]);
            _jspx_4.print(r.get("minutes"));
            _jspx_4.print(_jspx_html_data[77]);
            _jspx_4.print(r.get("StyleDurationSuffix"));
            _jspx_4.print(_jspx_html_data[78]);
} 

            // The TimeFormat label is printed last on every request, whatever branches ran.
            _jspx_4.print(_jspx_html_data[79]);
            _jspx_4.print(r.get("TimeFormat"));
            _jspx_4.print(_jspx_html_data[80]);
        }catch(Exception e){
            // Clearing the buffer keeps partial page text from preceding the error output; without
            // a page context the exception is wrapped in a ServletException.
            if( out != null && out.getBufferSize() != 0 )
                out.clearBuffer();
            if (pageContext_ == null) throw new ServletException(e);
            pageContext_.handlePageException(e);
        }catch(Throwable e){
            if( out != null && out.getBufferSize() != 0 )
                out.clearBuffer();
            if (pageContext_ == null) throw new ServletException(e);
            pageContext_.handlePageException(new Exception (e.getMessage()));
        }finally{
            // Runs after success or error: flushes remaining output and returns the page context
            // to the factory.
            if( out != null )
                out.flush();
            if (factory != null) factory.releasePageContext(pageContext_);
        }
    }

    /**
     * Reads the jsp.repeatTag.ignoreException init parameter once; a case-insensitive "true"
     * clears throwException, any other value or none leaves it true.
     */
    private void setBooleanIgnoreException() {
        if(checkedAttributeIgnoreException)
            return;
        checkedAttributeIgnoreException = true;
        String paramIgnoreException = this.getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
        if(paramIgnoreException!=null && paramIgnoreException.toLowerCase().equals("true"))
            throwException = false;
    }
}
