/*
 * Renders an HTML dialog that shows one auction forum message: its id, subject, sender name, post
 * date and body, under a title naming the auction's catalog item. Static HTML fragments are read
 * once from a serialized resource into htmlData and printed in index order, with values from
 * request parameters and data beans printed between them. The auction bean, keyed by the aucrfn
 * parameter, supplies the entry id for the item bean, and the forum message bean, keyed by msg_id,
 * supplies the poster id for the user info bean. Labels come from a resource table looked up for
 * the command context's locale.
 */
package tools.negotiations;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.user.beans.UserInfoDataBean;

import java.io.IOException;
import java.io.InputStream;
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

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

/*
 * Dialog page showing a single forum message of an auction.
 */
public class _auc_0005fforummsg_0005fview_0005fdialog_jsp_0 extends HttpJspBase {


  /**
   * Fragments 0 to 57, filled by _jspx_init and shared by every request; _jspService prints them
   * strictly in index order.
   */
  static char[][] htmlData = null;

  static final String header = "";

  /**
   * Becomes true after the first successful load, so later requests skip reading the resource;
   * volatile makes that write visible to other request threads.
   */
  private static volatile boolean initialized = false;
  /**
   * Set together with throwException on the first setBooleanIgnoreException call; throwException
   * turns false only when the init parameter equals "true" in any letter case.
   */
  private static boolean checkedAttributeIgnoreException = false;
  private static boolean throwException = true;

  /**
   * Deserializes the fragment array from the .dat resource found through the class loader under
   * tools/negotiations/. A missing resource makes the ObjectInputStream constructor fail, so any
   * failure surfaces as the same JasperException, which the outer catch in _jspService hands to
   * the page context.
   */
  public final void _jspx_init() throws JasperException {
	String temp = "_auc_0005fforummsg_0005fview_0005fdialog_jsp_0.dat";
	ObjectInputStream in = null;
	try
	{
	  InputStream data = this.getClass().getClassLoader().getResourceAsStream("tools/negotiations/" + temp);
	  in = new ObjectInputStream(data);
	  htmlData = (char[][]) in.readObject();
	}
	catch (Exception ex)
	{
	  throw new JasperException("Unable to open data file");
	}
	finally
	{
	  // The stream is closed whether or not reading worked; a failing close is ignored because the
	  // data is already read or an error is already on its way out.
	  if (in != null)
	  {
		try
		{
	      in.close();
		}
		catch (IOException ex)
		{
		}
	  }
	}
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

		JspFactory factory = null;
		PageContext pageContext = null;
		JspWriter out = null;

	setBooleanIgnoreException();
	try {
	  // If _jspx_init throws, initialized stays false and the next request tries the load again.
	  if (!initialized) {
	    _jspx_init();
	    initialized = true;
	  }
	  factory = JspFactory.getDefaultFactory();
	  // The charset is later replaced with UTF-8 after fragment 12; that second call only has
	  // effect while the 8 KB buffer has not yet been flushed to the client.
	  response.setContentType("text/html;charset=Cp1252");
	  // No error page URL, no session, an 8192-character buffer and auto-flush on.
	  pageContext = factory.getPageContext(this, request, response,
	  			"", false, 8192, true);
	  pageContext.getServletContext();
	  pageContext.getServletConfig();
	  out = pageContext.getOut();

      out.print(htmlData[0]);
      out.print(htmlData[1]);
      out.print(htmlData[2]);
      out.print(htmlData[3]);
      out.print(htmlData[4]);
      out.print(htmlData[5]);
      out.print(htmlData[6]);
      out.print(htmlData[7]);
      out.print(htmlData[8]);
      out.print(htmlData[9]);
      out.print(htmlData[10]);
      out.print(htmlData[11]);
      out.print(htmlData[12]);
      response.setContentType("text/html;charset=UTF-8");
      out.print(htmlData[13]);
      response.setHeader("Pragma", "No-cache");
      out.print(htmlData[14]);
      response.setDateHeader("Expires", 0L);
      out.print(htmlData[15]);
      response.setHeader("Cache-Control", "no-cache");
      out.print(htmlData[16]);
      out.print(htmlData[17]);
      out.print(htmlData[18]);

	// This inner try lets an ECSystemException from a bean be shown through ExceptionHandler while
	// fragment 57 is still printed; other exceptions go to the outer catch.
	try {

      out.print(htmlData[19]);

    Integer langID = null;
    Locale dLocale = null;

    // auction reference number and the id of the message to view
    String aucRefNum = request.getParameter("aucrfn");
    String forumRefNumber = request.getParameter("msg_id");

    CommandContext commandContext = (CommandContext)request.getAttribute("CommandContext");
    // Without a CommandContext attribute both dLocale and langID stay null and are passed on as
    // null.
    if(commandContext != null)
    {
      dLocale = commandContext.getLocale();
      langID = commandContext.getLanguageId();
    }
	
  DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM, dLocale);
  Hashtable messages = (Hashtable) ResourceDirectory.lookup("negotiations.negotiationsNLS", dLocale);


      out.print(htmlData[20]);
      out.print(UIUtil.getCSSFile(dLocale));
      out.print(htmlData[21]);

	com.ibm.commerce.negotiation.beans.AuctionDataBean auction = null;
	boolean auctionCreated = false;
	// Reuses an auction bean already in page scope; only a newly created bean gets request
	// parameters copied by introspect and auctionId set from aucrfn.
	synchronized (pageContext) {
		auction = (com.ibm.commerce.negotiation.beans.AuctionDataBean) pageContext.getAttribute("auction", PageContext.PAGE_SCOPE);
		if (auction == null){
			auctionCreated = true;
			try {
				auction = (com.ibm.commerce.negotiation.beans.AuctionDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.AuctionDataBean");
			}
			catch (Exception e) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.AuctionDataBean");
			}
			pageContext.setAttribute("auction", auction, PageContext.PAGE_SCOPE);
		}
	}
	if (auctionCreated) {
      out.print(htmlData[22]);
      JspRuntimeLibrary.introspect(pageContext.findAttribute("auction"), request);
      out.print(htmlData[23]);
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("auction"), "auctionId", aucRefNum);
      out.print(htmlData[24]);
	}

      out.print(htmlData[25]);

		// Activation fills the bean from its key; its entry id is the link to the catalog item
		// below.
		DataBeanManager.activate(auction, request);
		String entryId = auction.getEntryId();

      out.print(htmlData[26]);


        com.ibm.commerce.catalog.beans.ItemDataBean anItem = null;
        boolean itemCreated = false;
        synchronized (pageContext) {
        anItem = (com.ibm.commerce.catalog.beans.ItemDataBean) pageContext.getAttribute("anItem", PageContext.PAGE_SCOPE);
        if (anItem == null){
            itemCreated = true;
            try {
                anItem = (com.ibm.commerce.catalog.beans.ItemDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(),"com.ibm.commerce.catalog.beans.ItemDataBean");
            } catch (Exception e) {
                throw new ServletException(" Cannot create bean of class com.ibm.commerce.catalog.beans.ItemDataBean");
            }
            pageContext.setAttribute("anItem", anItem, PageContext.PAGE_SCOPE);
            }
        }
        if (itemCreated) {
      out.print(htmlData[27]);
      JspRuntimeLibrary.introspect(pageContext.findAttribute("anItem"), request);
      out.print(htmlData[28]);
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("anItem"), "itemID", entryId);
      out.print(htmlData[29]);
        }

      out.print(htmlData[30]);

		String strItem = "";
		// Any failure while loading the item or its description leaves strItem empty, which drops
		// both the subtitle and the auction reference row.
		try {
    DataBeanManager.activate(anItem, request);
    strItem = anItem.getDescription(langID).getName();

		} catch (Exception ex) {
			strItem = "";
		}

		String subTitle = null;
		if (strItem != null && !strItem.equals("")) {

			// The pattern's placeholder is filled with the item name, so a pattern like "Message
			// about {0}" and item "Lamp" give "Message about Lamp".
			subTitle = (String) messages.get("view_forum_msg_desc");
			Object  objarray1[] = {strItem};
			subTitle = MessageFormat.format(subTitle, objarray1);

		}


      out.print(htmlData[31]);
      out.print(((String) messages.get("view_forum_msg_title")));
      out.print(htmlData[32]);

       if (strItem!= null && !strItem.equals("")) {

      out.print(htmlData[33]);
      out.print(subTitle);
      out.print(htmlData[34]);
      out.print(((String) messages.get("AuctionRefNum")));
      out.print(htmlData[35]);
      out.print(escapeHtml(aucRefNum));
      out.print(htmlData[36]);

		}

      out.print(htmlData[37]);

	com.ibm.commerce.negotiation.beans.ForumMessageDataBean forumMsgBean = null;
	boolean forumMsgCreated = false;
	synchronized (pageContext) {
		forumMsgBean = (com.ibm.commerce.negotiation.beans.ForumMessageDataBean) pageContext.getAttribute("forumMsgBean", PageContext.PAGE_SCOPE);
		if (forumMsgBean == null){
			forumMsgCreated = true;
			try {
				forumMsgBean = (com.ibm.commerce.negotiation.beans.ForumMessageDataBean) java.beans.Beans.instantiate(this.getClass().getClassLoader(), "com.ibm.commerce.negotiation.beans.ForumMessageDataBean");
			}
			catch (Exception e) {
				throw new ServletException(" Cannot create bean of class com.ibm.commerce.negotiation.beans.ForumMessageDataBean");
			}
			pageContext.setAttribute("forumMsgBean", forumMsgBean, PageContext.PAGE_SCOPE);
		}
	}
	if (forumMsgCreated) {
      out.print(htmlData[38]);
      JspRuntimeLibrary.introspect(pageContext.findAttribute("forumMsgBean"), request);
      out.print(htmlData[39]);
      JspRuntimeLibrary.handleSetProperty(pageContext.findAttribute("forumMsgBean"), "msgId", forumRefNumber);
      out.print(htmlData[40]);
	}

      out.print(htmlData[41]);

		// Not caught locally; an ECSystemException here lands in the inner catch before any
		// message field is printed.
		DataBeanManager.activate(forumMsgBean, request);

		String subject = null;
		Timestamp postTime = null;
		String body = null;

		String forumRef = null;

		String posterId = null;

		subject = forumMsgBean.getMsgSubject();
		body = forumMsgBean.getMsgBody();
		postTime = forumMsgBean.getPostTimeInEJBType();

		posterId = forumMsgBean.getPosterId();

		forumRef = forumMsgBean.getForumId();

		UserInfoDataBean userInfoDataBean = new UserInfoDataBean();
        // The poster id from the message is the only link between the message and its author's
        // name.
        userInfoDataBean.setUserId(posterId);


      out.print(htmlData[42]);

		String fName = null;
		String mName = null;
		String lName = null;

		// Any failure blanks all three names; a single null part becomes empty so MessageFormat
		// does not print the word "null".
		try {
    DataBeanManager.activate(userInfoDataBean, request);
    fName = userInfoDataBean.getFirstName();
    mName = userInfoDataBean.getMiddleName();
    lName = userInfoDataBean.getLastName();

		    if (mName == null) {
		      mName = "";
		    }
		    if (fName == null) {
		      fName = "";
		    }
		    if (lName == null) {
		      lName = "";
		    }		
		} catch (Exception ex) {
			fName = "";
		mName = "";
		lName = "";
		}

      out.print(htmlData[43]);


		if (subject == null) {
			subject = "";
		}

		String subTitle2 = (String) messages.get("author");

		// Names are escaped before formatting; with a pattern such as "{0} {1} {2}" and names Ann,
		// null, Lee the result is "Ann  Lee".
		Object  objarray[] = {escapeHtml(fName), escapeHtml(mName), escapeHtml(lName), null};
		String authorName = MessageFormat.format(subTitle2,objarray);

      out.print(htmlData[44]);
      out.print(messages.get("message_id"));
      out.print(htmlData[45]);
      out.print(escapeHtml(forumRefNumber));
      out.print(htmlData[46]);
      out.print(messages.get("forummsg_subject1"));
      out.print(htmlData[47]);
      out.print(escapeHtml(subject));
      out.print(htmlData[48]);
      out.print(messages.get("forummsg_sender1"));
      out.print(htmlData[49]);
      out.print(authorName);
      out.print(htmlData[50]);
      out.print(messages.get("forummsg_date"));
      out.print(htmlData[51]);
      // Formatted with a long date and medium time style in the request locale.
      out.print(df.format(postTime));
      out.print(htmlData[52]);
      out.print(messages.get("forummsg_content1"));
      out.print(htmlData[53]);
      out.print(escapeHtml(body));
      out.print(htmlData[54]);
      out.print(escapeHtml(aucRefNum));
      out.print(htmlData[55]);
      out.print(forumRef);
      out.print(htmlData[56]);


	} catch(com.ibm.commerce.exception.ECSystemException ex) {
		com.ibm.commerce.exception.ExceptionHandler.displayJspException(request, response, ex);
	}

      out.print(htmlData[57]);
}catch (Exception e) {
	  // Discards buffered output not yet sent so the error page starts clean; before the page
	  // context exists the error is rethrown wrapped in a ServletException.
	  if (out != null && out.getBufferSize() != 0) out.clearBuffer();
	  if (pageContext == null) throw new ServletException(e);
	  pageContext.handlePageException(e);
	  return;
	}
catch (Throwable e) {
    if (out != null && out.getBufferSize() != 0) out.clearBuffer();
    if (pageContext == null) throw new ServletException(e);
    // Throwables that are not Exceptions are rewrapped in a new Exception carrying only their
    // message.
    pageContext.handlePageException(new Exception(e.getMessage()));
    return;
	}
	finally {
	  // Runs on every exit, including after handlePageException, flushing output and returning the
	  // page context to the factory.
	  if (out != null) out.flush();
	  if (factory != null) factory.releasePageContext(pageContext);
	}
}

	/**
	 * Replaces the five HTML special characters with entities and copies the rest unchanged, so
	 * `a<b & "c"` becomes `a&lt;b &amp; &quot;c&quot;`; null returns null.
	 */
	private static String escapeHtml(String s) {
	  if (s == null)
	    return null;
	  StringBuffer sb = new StringBuffer(s.length());
	  for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    switch (c) {
	      case '&': sb.append("&amp;"); break;
	      case '<': sb.append("&lt;"); break;
	      case '>': sb.append("&gt;"); break;
	      case '"': sb.append("&quot;"); break;
	      case '\'': sb.append("&#39;"); break;
	      default: sb.append(c);
	    }
	  }
	  return sb.toString();
	}

	/**
	 * Check-and-set on a static flag, so the servlet init parameter is read on the first request
	 * only.
	 */
	private void setBooleanIgnoreException() {
	  if ( checkedAttributeIgnoreException )
	    return;
	  checkedAttributeIgnoreException = true;
	  String attr = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
	  if (attr != null) {
	    if (attr.toLowerCase().equals("true"))
		throwException = false;
	  }
	}
		
}
