/*
 * Renders an HTML dialog that shows one forum message from an auction and a form for appending a
 * reply to it. On each request, _jspService loads the static markup chunks once through
 * _jspx_init, then sets no-cache headers and reads the aucrfn and msg_id request parameters. It
 * then fills page-scope beans in order: the auction first, then its catalog entry (whose id comes
 * from the auction), then the forum message and its poster. The localized labels and the message
 * details, mostly passed through encodeHtml, are written between the chunks in a fixed index
 * order.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ExceptionHandler;
import com.ibm.commerce.negotiation.beans.AuctionDataBean;
import com.ibm.commerce.negotiation.beans.ForumMessageDataBean;
import com.ibm.commerce.negotiation.objects.AuctionAccessBean;
import com.ibm.commerce.user.beans.UserInfoDataBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public class _auc_0005fforummsg_0005fappend_0005fdialog_jsp_0 extends org.apache.jasper.runtime.HttpJspBase {



/**
 * Holds the static markup pieces, read once from a serialized resource and shared by every
 * request; _jspService prints indexes 0 through 63 in ascending order.
 */
static char[][] _jspx_html_data = null;

/**
 * Any failure while opening or reading the resource becomes a JasperException, including a missing
 * resource, where the null stream makes the ObjectInputStream constructor throw. The finally block
 * closes the stream whether or not the read worked.
 */
public final void _jspx_init() throws org.apache.jasper.JasperException
	{
	ObjectInputStream in = null;
	int count = 0;
	
	try {
		in = new ObjectInputStream(getClass().getClassLoader().getResourceAsStream(	"tools/negotiations/_auc_0005fforummsg_0005fappend_0005fdialog_jsp_0.dat"));
		_jspx_html_data = (char[][]) in.readObject();
		} catch(Exception ex) {
		throw new org.apache.jasper.JasperException("Unable to open data file");
		} finally {
			if (in!=null)
				try { in.close(); } catch(IOException ioex) { };
			};
	};



 
static final java.lang.String fHeader = "";

/**
 * This flag is set only after _jspx_init returns, so a failed load is tried again on the next
 * request.
 */
private static volatile boolean _jspx_inited = false;
/**
 * Makes setBooleanIgnoreException read the init parameter only on its first call; throwException
 * starts true and turns false only when that parameter equals "true", ignoring case.
 */
private static boolean checkedAttributeIgnoreException = false;
private static boolean throwException = true;

public void _jspService(HttpServletRequest request, HttpServletResponse  response) 
														throws java.io.IOException, javax.servlet.ServletException{
																			

    JspFactory __jspFactory = null;
    PageContext pageContext = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.ServletContext application = null;
    Object page = this;
    JspWriter out = null;
    _auc_0005fforummsg_0005fappend_0005fdialog_jsp_0 thisAsPage = this;

setBooleanIgnoreException();
    try{
   if (!_jspx_inited) {
      _jspx_init();
      _jspx_inited = true;
   }

    __jspFactory = JspFactory.getDefaultFactory();
    response.setContentType("text/html;charset=Cp1252");
    // Asks for a page context with no session, an 8192-character buffer and autoflush. The headers
    // set below can still take effect only while the output written before them is held in that
    // buffer.
    pageContext = __jspFactory.getPageContext(this, request, response,	"", false, 8192, true);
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
// Replaces the Cp1252 content type set earlier with UTF-8 before the localized text is written.
response.setContentType("text/html;charset=UTF-8");  
   out.print(_jspx_html_data[13]);
    // Together with the Expires and Cache-Control headers below, this stops browsers from caching
    // the dialog, so each open shows current message data.
    response.setHeader("Pragma","No-cache");
   out.print(_jspx_html_data[14]);
   response.setDateHeader("Expires", 0);
   out.print(_jspx_html_data[15]);
   response.setHeader("Cache-Control", "no-cache");  
   out.print(_jspx_html_data[16]);
  
   out.print(_jspx_html_data[17]);
  
   out.print(_jspx_html_data[18]);
 // Only ECSystemException is handled here and shown through ExceptionHandler; any other exception
 // goes to the outer catch.
 try {

   out.print(_jspx_html_data[19]);

    Integer langId = null;
    Locale locale = null;
	AuctionDataBean auction = null;
	AuctionAccessBean auctionAcc = null;
	ForumMessageDataBean forumMsg = null;
	
	
    String aucRfn = request.getParameter("aucrfn");
    String msgId = request.getParameter("msg_id");
    CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
    // Without a CommandContext attribute, locale and langId stay null and are passed on as null to
    // the formatter, the message lookup and the description lookup.
    if (cmdContext != null) {
        locale = cmdContext.getLocale();
        langId = cmdContext.getLanguageId();
    } // end if
    // Despite its name, this formatter uses a LONG date style and a MEDIUM time style; it formats
    // postTime further down.
    DateFormat shortDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.LONG,
                                                              DateFormat.MEDIUM,
                                                              locale); 
     // Load the messages depending on the locale
    Hashtable messages = (Hashtable)com.ibm.commerce.tools.util.ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);

   out.print(_jspx_html_data[20]);

//initialize the auction bean

	com.ibm.commerce.negotiation.objects.AuctionAccessBean auctionTmp = null;
	boolean _jdetrecreatedecl = false;	auctionTmp = null;
	// Page scope starts empty for each request, so the bean is normally created here. Request
	// parameters and auctionId are copied into it only when it is newly created, as tracked by
	// _jdetrecreatedecl.
	synchronized (pageContext) {
		auction = (com.ibm.commerce.negotiation.beans.AuctionDataBean)pageContext.getAttribute("auction", PageContext.PAGE_SCOPE);
		if (auction == null){
			_jdetrecreatedecl = true;
			try {
				auction = (com.ibm.commerce.negotiation.beans.AuctionDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionDataBean");
			} catch (Exception exc) {
				throw new ServletException(" Cannot create bean of class "+"com.ibm.commerce.negotiation.beans.AuctionDataBean");				
			}
			pageContext.setAttribute("auction", auction, PageContext.PAGE_SCOPE);
		}
	}
	if (_jdetrecreatedecl) {
   out.print(_jspx_html_data[21]);

// Introspection copies request parameters that match bean properties; auctionId is then set from
// aucrfn, so that value takes precedence.
JspRuntimeLibrary.introspect(pageContext.findAttribute("auction"), request);   
   out.print(_jspx_html_data[22]);
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("auction"), "auctionId", aucRfn);
   out.print(_jspx_html_data[23]);

}   out.print(_jspx_html_data[24]);

    // Activation loads the auction's stored data. This must happen before getEntryId, which
    // supplies the catalog entry id used for the item bean below.
    DataBeanManager.activate(auction, request);
	String anItemId = auction.getEntryId();

   out.print(_jspx_html_data[25]);

	CatalogEntryDataBean anItem = null;
	com.ibm.commerce.catalog.objects.CatalogEntryAccessBean anItemTmp = null;
	_jdetrecreatedecl = false;	anItemTmp = null;
	synchronized (pageContext) {
		anItem = (com.ibm.commerce.catalog.beans.CatalogEntryDataBean)pageContext.getAttribute("anItem", PageContext.PAGE_SCOPE);
		if (anItem == null){
			_jdetrecreatedecl = true;
			try {
				anItem = (com.ibm.commerce.catalog.beans.CatalogEntryDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.catalog.beans.CatalogEntryDataBean");
			} catch (Exception exc) {
				throw new ServletException(" Cannot create bean of class "+"com.ibm.commerce.catalog.beans.CatalogEntryDataBean");				
			}
			pageContext.setAttribute("anItem", anItem, PageContext.PAGE_SCOPE);
		}
	}
	if (_jdetrecreatedecl) {
   out.print(_jspx_html_data[26]);

JspRuntimeLibrary.introspect(pageContext.findAttribute("anItem"), request);   
   out.print(_jspx_html_data[27]);
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("anItem"), "catalogEntryID", anItemId);
   out.print(_jspx_html_data[28]);

}   out.print(_jspx_html_data[29]);

 	String name = "";
	// Any failure while loading the item or its description, including a null description, leaves
	// name empty, so the dialog still renders with the generic text.
	try {
    	DataBeanManager.activate(anItem, request);
    	name = anItem.getDescription(langId).getName();
	} catch (Exception exp) {
		name = "";
	}
	
String msgDesc = "";
// For example, a name such as "Lamp" is put into {0} of respond_forum_msg_desc; an empty name
// selects the fixed respond_forum_msg_desc1 text instead.
if (name != null && !name.equals("")) {
	msgDesc = MessageFormat.format((String)messages.get("respond_forum_msg_desc"), new Object[] {name});
} else {
	msgDesc = (String)messages.get("respond_forum_msg_desc1");
}

   out.print(_jspx_html_data[30]);
 out.print(com.ibm.commerce.tools.util.UIUtil.getCSSFile(locale));
   out.print(_jspx_html_data[31]);
 out.print((String)messages.get("append_forum_msg_title"));
   out.print(_jspx_html_data[32]);
out.print(msgDesc);
   out.print(_jspx_html_data[33]); out.print((String)messages.get("AuctionRefNum")); 
   out.print(_jspx_html_data[34]);
// The request value is escaped before output, e.g. "12<3" becomes "12&lt;3".
out.print(encodeHtml(aucRfn));
   out.print(_jspx_html_data[35]);

//initialize the forum message bean

	com.ibm.commerce.negotiation.objects.ForumMessageAccessBean forumMsgTmp = null;
	_jdetrecreatedecl = false;	forumMsgTmp = null;
	synchronized (pageContext) {
		forumMsg = (com.ibm.commerce.negotiation.beans.ForumMessageDataBean)pageContext.getAttribute("forumMsgBean", PageContext.PAGE_SCOPE);
		if (forumMsg == null){
			_jdetrecreatedecl = true;
			try {
				forumMsg = (com.ibm.commerce.negotiation.beans.ForumMessageDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.ForumMessageDataBean");
			} catch (Exception exc) {
				throw new ServletException(" Cannot create bean of class "+"com.ibm.commerce.negotiation.beans.ForumMessageDataBean");				
			}
			pageContext.setAttribute("forumMsgBean", forumMsg, PageContext.PAGE_SCOPE);
		}
	}
	if (_jdetrecreatedecl) {
   out.print(_jspx_html_data[36]);

JspRuntimeLibrary.introspect(pageContext.findAttribute("forumMsgBean"), request);   
   out.print(_jspx_html_data[37]);
JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("forumMsgBean"), "msgId", msgId);
   out.print(_jspx_html_data[38]);

}   out.print(_jspx_html_data[39]);

//message details
    DataBeanManager.activate(forumMsg, request);
	String rootMsgId = forumMsg.getRootMsgId();
	String subject = forumMsg.getMsgSubject();
	String msg = forumMsg.getMsgBody();
	String parentMsgId = forumMsg.getParentMsgId();
	String forumId = forumMsg.getForumId();
	Timestamp postTime = forumMsg.getPostTimeInEJBType();

    String posterId = forumMsg.getPosterId();
    
    // author name
    UserInfoDataBean sender = new UserInfoDataBean();
    // The poster's id selects the user whose name is shown as the message author.
    sender.setUserId(posterId);
    
	String senderName = "";
	String firstName = "";
	String middleName = "";
	String lastName = "";

   out.print(_jspx_html_data[40]);

	// Missing name parts become "" and any activation failure blanks all three, so the author line
	// never shows the word "null" for a name part.
	try {
    	DataBeanManager.activate(sender, request);
    	firstName = sender.getFirstName();
    	middleName = sender.getMiddleName();
    	lastName = sender.getLastName();
		if (middleName == null) {
         				middleName = "";
        } // end if

		if (firstName == null) {
            firstName = "";
        }

		if (lastName == null) {
            lastName = "";
        }
    } catch (Exception exception1) {	    
    	firstName = "";
    	middleName = "";
    	lastName = "";
	}

   out.print(_jspx_html_data[41]);
 // end try
    if (subject == null) {
        subject = "";
    } // end if
    // The escaped first, middle and last names fill {0}, {1} and {2} of the localized author
    // pattern; a fourth argument is passed as null.
    senderName = MessageFormat.format((String)messages.get("author"), new Object[] {
                    encodeHtml(firstName), encodeHtml(middleName), encodeHtml(lastName), null
   } );

   out.print(_jspx_html_data[42]);
out.print(messages.get("message_id"));
   out.print(_jspx_html_data[43]);
out.print(encodeHtml(msgId));
   out.print(_jspx_html_data[44]);
out.print(messages.get("forummsg_subject1"));
   out.print(_jspx_html_data[45]);
out.print(encodeHtml(subject));
   out.print(_jspx_html_data[46]);
out.print(messages.get("forummsg_sender1"));
   out.print(_jspx_html_data[47]);
out.print(senderName); 
   out.print(_jspx_html_data[48]);
out.print(messages.get("forummsg_date"));
   out.print(_jspx_html_data[49]);
out.print(shortDateTimeFormat.format(postTime));
   out.print(_jspx_html_data[50]);
out.print(messages.get("forummsg_content1"));
   out.print(_jspx_html_data[51]);
out.print(encodeHtml(msg));
   out.print(_jspx_html_data[52]);
out.print(encodeHtml(msgId));

  // Builds the subject field label from two messages joined by one space, e.g. "Subject" and
  // "(required)" give "Subject (required)".
  String required = (String)messages.get("forummsg_your_subject") + " " + (String)messages.get("required");

   out.print(_jspx_html_data[53]);
out.print(required);
   out.print(_jspx_html_data[54]);
out.print(encodeHtml(subject));
   out.print(_jspx_html_data[55]);
out.print(messages.get("forummsg_your_msg"));
   out.print(_jspx_html_data[56]);
out.print("");
   out.print(_jspx_html_data[57]);
out.print(encodeHtml(aucRfn));
   out.print(_jspx_html_data[58]);
out.print(forumId);
   out.print(_jspx_html_data[59]);
out.print(messages.get("forum_msg_blank"));
   out.print(_jspx_html_data[60]);
 out.print(messages.get("msgInvalidSize")); 
   out.print(_jspx_html_data[61]);
out.print(encodeHtml(msgId));
   out.print(_jspx_html_data[62]);

  } catch (ECSystemException ecsyse) {
        ExceptionHandler.displayJspException(request, response, ecsyse);
  } // end catch
	
   // The closing markup is written even after an ECSystemException has been shown by the inner
   // catch.
   out.print(_jspx_html_data[63]);

    } catch( Exception _ex ) {
        // Buffered partial output is discarded before the error is handled, so the page's
        // half-written markup does not appear; a buffer size of 0 means nothing is held to clear.
        if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        pageContext.handlePageException(_ex);
    } catch( Throwable _ex ) {
        if( out != null && out.getBufferSize() != 0 ) out.clearBuffer();
        if (pageContext == null) throw new ServletException(_ex);
        // A non-Exception Throwable is wrapped in a new Exception that keeps only its message.
        pageContext.handlePageException(new Exception(_ex.getMessage()));
    } finally {
		// Runs on every path, so buffered output is sent and the page context is returned to the
		// factory even after an error.
		if( out != null ) out.flush();
		if (__jspFactory != null) __jspFactory.releasePageContext(pageContext);
    }
}

/**
 * Returns null for null and otherwise escapes six characters one by one; for example, a<b & 'c'
 * becomes a&lt;b &amp; &#39;c&#39;. The buffer starts at the input length and grows as entities
 * lengthen the text.
 */
private static String encodeHtml(String s)
	{
	if (s == null) {
		return null;
		}
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			case '\\': sb.append("&#92;"); break;
			default: sb.append(c);
			}
		}
	return sb.toString();
	}

/**
 * Called at the start of each request, but it reads the jsp.repeatTag.ignoreException init
 * parameter only once.
 */
private void setBooleanIgnoreException()
	{
	if (checkedAttributeIgnoreException) {
		return;
		}
	checkedAttributeIgnoreException = true;
	
	String _tmp = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	if (_tmp!=null && (_tmp.toLowerCase()).equals("true")) {
		throwException = false;
		}
	}
}
