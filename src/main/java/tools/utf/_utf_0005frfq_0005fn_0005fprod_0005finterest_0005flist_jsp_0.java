/*
 * Renders the request-for-quote page that lists the catalog items on the current user's newest
 * interest list. _jspService interleaves fixed page text with dynamic values. The fixed text is
 * read once by _jspx_init from a serialized char[][] resource into the shared static array. The
 * dynamic values come from the CommandContext request attribute, the locale's message table and
 * the startindex and listsize parameters. For each interest item it looks up the store name,
 * catalog entry type and description, and writes a row only for entries of type ItemBean. The
 * lookup outcome is kept in the ilFound and ilNotFound flags, which are written into the page
 * after the list table.
 */
package tools.utf;

import com.ibm.commerce.catalog.beans.CatalogEntryDataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.catalog.objects.InterestItemAccessBean;
import com.ibm.commerce.catalog.objects.InterestItemListAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.common.objects.StoreEntityDescriptionAccessBean;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.tools.common.ui.taglibs.comm;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.ejb.ObjectNotFoundException;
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

public class _utf_0005frfq_0005fn_0005fprod_0005finterest_0005flist_jsp_0 extends HttpJspBase
{

  public _utf_0005frfq_0005fn_0005fprod_0005finterest_0005flist_jsp_0( ) {
  }

  /**
   * Set only after _jspx_init returns without error, so a failed load is tried again on the next
   * request. Being volatile makes the write visible to other request threads.
   */
  private static volatile boolean _jspx_inited = false;

  /**
   * Fixed page text chunks, printed by index in ascending order between the dynamic values. Once
   * loaded, the array is shared by every instance and request.
   */
  static char []_jspx_html_data[] = null;
  final static String fHeader = "";

  /**
   * Loads the text chunks from the .dat resource beside this class on the class path. Any failure
   * is reported as a JasperException with only a fixed message, so the cause is not kept. This
   * includes a missing resource, which makes the ObjectInputStream constructor fail on a null
   * stream, and content that is not a char[][]. Errors while closing the stream are ignored.
   */
  public final void _jspx_init() throws JasperException {
    ObjectInputStream in = null;
    try {

      InputStream is =
        getClass().getClassLoader().getResourceAsStream("tools/utf/_utf_0005frfq_0005fn_0005fprod_0005finterest_0005flist_jsp_0.dat");

      in = new ObjectInputStream(is);


      _jspx_html_data = (char[][])in.readObject();

    }
    catch (Exception e) {
      throw new JasperException(fHeader + "Unable to open data file");

    }
    finally {
      if (in != null) {
        try {
          in.close();
        }
        catch (IOException ioe) {
        }
      }
    }
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    setBooleanIgnoreException();

      // jsp output begins

  try {
    // Loading happens before the page context exists, so a JasperException here reaches the outer
    // catch with pageContext still null and is rethrown as a ServletException.
    if (_jspx_inited == false) {
      _jspx_init();
      _jspx_inited = true;
    }
    _jspxFactory = JspFactory.getDefaultFactory();
    response.setContentType("text/html;charset=Cp1252");
    // No error page, no session, and an 8192-character buffer with auto-flush. Output still inside
    // that buffer can be discarded by clearBuffer in the catch blocks.
    pageContext = _jspxFactory.getPageContext(this, request, response,
			"", false, 8192, true);
    application = pageContext.getServletContext();
    config = pageContext.getServletConfig();
    out = pageContext.getOut();
    _jspx_out = out;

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
    // Declares UTF-8 after the first chunks, replacing the Cp1252 charset set before the page
    // context was obtained.
    response.setContentType("text/html;charset=UTF-8");
    out.print(_jspx_html_data[17]);
     // Together with the Expires date of 0 (the epoch) and the Cache-Control header below, this
     // asks clients not to reuse a cached copy of the list.
     response.setHeader("Pragma", "No-cache"); 
    out.print(_jspx_html_data[18]);
     response.setDateHeader("Expires", 0);
    out.print(_jspx_html_data[19]);
     response.setHeader("Cache-Control", "no-cache");
    out.print(_jspx_html_data[20]);
    out.print(_jspx_html_data[21]);
    out.print(_jspx_html_data[22]);

      String userId = null;
      //default to US locale
      String defaultLocaleName = "en_US";
      // With no CommandContext the language id stays "-1", the store id and store name stay empty,
      // and userId stays null.
      Integer tempInt = new Integer(-1);
      String languageId = tempInt.toString();
      Locale jLocale = null;
      String storeId= "";
      String storeName = "";
      
      //Get store/user info from command context
      CommandContext cmdContext =  (CommandContext)request.getAttribute("CommandContext");
      if (cmdContext != null) {
	    jLocale = cmdContext.getLocale();
	    if (jLocale != null) jLocale.toString();
	    tempInt = cmdContext.getLanguageId();
	    languageId = tempInt.toString();
	    tempInt = cmdContext.getStoreId();
	    storeId = tempInt.toString();
	  }
	    
	  // refreshCopyHelper loads the store for storeId. This call sits outside the inner try, so
	  // any exception from it goes to the outer catch and no list is rendered.
	  if (cmdContext != null) {
		StoreAccessBean sAB = new StoreAccessBean();
    	sAB.setInitKey_storeEntityId(storeId);
    	sAB.refreshCopyHelper();
  		// get userId
	    userId = cmdContext.getUserId().toString();
	  }

      // Falls back to en_US for the message table and style sheet when the context has no locale.
      if( jLocale == null) {
        jLocale = new Locale("en","US");
      }

      Hashtable rfqProdInterestListNLS = (Hashtable)ResourceDirectory.lookup("utf.utfNLS", jLocale);    
      String cssFile = UIUtil.getCSSFile(jLocale);
      JSPHelper helper  = new JSPHelper(request);

      String msgDuplicateProduct  = (String) rfqProdInterestListNLS.get("msgDuplicateProduct");
      String msgWrongStore = (String) rfqProdInterestListNLS.get("msgWrongStore");
      // These messages are written inside page script, so they pass through UIUtil.toJavaScript
      // first.
      msgDuplicateProduct = UIUtil.toJavaScript(msgDuplicateProduct);
      msgWrongStore = UIUtil.toJavaScript(msgWrongStore);
      
    out.print(_jspx_html_data[23]);
    	out.print( cssFile );
    out.print(_jspx_html_data[24]);
     out.print(rfqProdInterestListNLS.get("rfqProduct"));
    out.print(_jspx_html_data[25]);
    	out.print(msgDuplicateProduct);
    out.print(_jspx_html_data[26]);
    	out.print(msgWrongStore);
    out.print(_jspx_html_data[27]);
    	out.print(storeId);
    out.print(_jspx_html_data[28]);
    	out.print(rfqProdInterestListNLS.get("rfqintlist"));
    out.print(_jspx_html_data[29]);

      // A missing or non-numeric parameter makes parseInt throw NumberFormatException, which the
      // outer catch handles. Example: startindex=20 and listsize=10 give endIndex 30, and all
      // three values are printed into the page. The item loop below does not use them.
      int startIndex = Integer.parseInt(helper.getParameter("startindex"));
      int listSize = Integer.parseInt(helper.getParameter("listsize"));
      int endIndex = startIndex + listSize;   

    out.print(_jspx_html_data[30]);
    	out.print(startIndex);
    out.print(_jspx_html_data[31]);
    	out.print(endIndex);
    out.print(_jspx_html_data[32]);
    	out.print(listSize);
    out.print(_jspx_html_data[33]);


      String accessDenied = "";

      String catalogEntryName, catalogEntryShortDesc;
      String catalogEntryReferenceNumber;
      String catalogEntryType, storeId2;
      // ilNotFound stays "N" when the lookup succeeds, becomes "nodata" on
      // ObjectNotFoundException, or holds an error text otherwise. ilFound becomes "Y" once the
      // list yields any item, whatever that item's type.
      String ilNotFound = "N";
      String ilFound = "N";
      
      try{
      	InterestItemListAccessBean ilAB = new InterestItemListAccessBean();
      	// When userId is null, Long.valueOf throws NumberFormatException, which the generic catch
      	// below turns into an error text.
      	ilAB = ilAB.findNewestListForUser(Long.valueOf(userId));
	  	 		      	
      	Enumeration interestItemEnum = new InterestItemAccessBean().findAllByIListNumber(ilAB.getInterestListNumberInEJBType());
      	
      	while(interestItemEnum != null && interestItemEnum.hasMoreElements()) {
        	ilFound = "Y";
        	InterestItemAccessBean interestItemAB = (InterestItemAccessBean)interestItemEnum.nextElement();  
	      	catalogEntryReferenceNumber = interestItemAB.getCatalogEntryReferenceNumber();
	      	
	      	storeId2 = interestItemAB.getStoreEntryID();
			// A store description that cannot be loaded in this language does not stop the loop;
			// the row just shows an empty store name.
			try{
				StoreEntityDescriptionAccessBean storeAB = new StoreEntityDescriptionAccessBean();
				storeAB.setInitKey_languageId( languageId );
				storeAB.setInitKey_storeEntityId( storeId2 );
				storeAB.refreshCopyHelper();
				
				storeName = storeAB.getDisplayName();
			}catch(Exception e){
				storeName = "";
			}
			
		
	        
	        // The catalog entry is loaded through a CatalogEntryDataBean held as its access bean
	        // type. Its type decides whether a row is written.
	        CatalogEntryAccessBean ceAB = new CatalogEntryDataBean();
	        ceAB.setInitKey_catalogEntryReferenceNumber(interestItemAB.getCatalogEntryReferenceNumber());
	        ceAB.refreshCopyHelper();
	        
	        catalogEntryType = ceAB.getType();
	        
	        CatalogEntryDescriptionAccessBean catalogEntryDescriptionAccessBean = new CatalogEntryDescriptionAccessBean();
	        catalogEntryDescriptionAccessBean.setInitKey_catalogEntryReferenceNumber(interestItemAB.getCatalogEntryReferenceNumber());
	        catalogEntryDescriptionAccessBean.setInitKey_language_id(languageId);
	        catalogEntryDescriptionAccessBean.refreshCopyHelper();
	     	
	    	catalogEntryName = catalogEntryDescriptionAccessBean.getName();
	        catalogEntryShortDesc = catalogEntryDescriptionAccessBean.getShortDescription();
	      	
	    	// Only ItemBean entries produce a row; entries of other types are looked up and then
	    	// skipped. The name, short description and store name are escaped for script, while
	    	// the reference number and storeId2 are written as they are.
	    	if (catalogEntryType.equals("ItemBean") ) {  	
    
		      out.print(_jspx_html_data[34]);
		      	out.print(catalogEntryReferenceNumber);
		      out.print(_jspx_html_data[35]);
		      	out.print(UIUtil.toJavaScript(catalogEntryName));
		      out.print(_jspx_html_data[36]);
		      	out.print(storeId2);
		      out.print(_jspx_html_data[37]);
		      	out.print(catalogEntryReferenceNumber);
		      out.print(_jspx_html_data[38]);
		      	out.print(UIUtil.toJavaScript(catalogEntryName));
		      out.print(_jspx_html_data[39]);
		      	out.print(UIUtil.toJavaScript(catalogEntryShortDesc));
		      out.print(_jspx_html_data[40]);
		      	out.print(rfqProdInterestListNLS.get("item"));
		      out.print(_jspx_html_data[41]);
		      	out.print(UIUtil.toJavaScript(storeName));
		      out.print(_jspx_html_data[42]);
	 		 }//if
    	} //while
      } catch (ObjectNotFoundException ex) {
		// Any not-found lookup inside the loop, not only a missing list, ends the loop here. Rows
		// already printed stay in the output.
		ilNotFound = "nodata";      
	  } catch (Exception e) {
		// Other failures, such as a null entry type, store the escaped exception text so the page
		// can show it.
		ilNotFound = "Interest list data - " + UIUtil.toJavaScript(e.toString());
   	
	  }
      
    out.print(_jspx_html_data[43]);
    	out.print(		rfqProdInterestListNLS.get("interestListDesc")   );
    out.print(_jspx_html_data[44]);
    	out.print(		rfqProdInterestListNLS.get("instructInterest")   );
    out.print(_jspx_html_data[45]);

        String listTitle = (String) rfqProdInterestListNLS.get("rfqlisttitle");
     String dialogMsg = (String)rfqProdInterestListNLS.get("msgNoItem");
     String errorMsg = (String)rfqProdInterestListNLS.get("msgDataAccessError");
     dialogMsg = UIUtil.toJavaScript(dialogMsg);
     errorMsg = UIUtil.toJavaScript(errorMsg);
    out.print(_jspx_html_data[46]);
    // The comm helpers build the table start, the heading row and the check-box column around the
    // localized column titles.
    out.print(comm.startDlistTable( listTitle ));
    out.print(_jspx_html_data[47]);
    out.print(comm.startDlistRowHeading());
    out.print(_jspx_html_data[48]);
    out.print(comm.addDlistCheckHeading());
    out.print(_jspx_html_data[49]);
    	out.print(rfqProdInterestListNLS.get("name"));
    out.print(_jspx_html_data[50]);
    	out.print(rfqProdInterestListNLS.get("desc"));
    out.print(_jspx_html_data[51]);
    	out.print(rfqProdInterestListNLS.get("store"));
    out.print(_jspx_html_data[52]);
    	out.print(rfqProdInterestListNLS.get("utf_entryType"));
    out.print(_jspx_html_data[53]);
    	out.print(comm.endDlistTable() );   
    out.print(_jspx_html_data[54]);
    // ilNotFound is written three times and ilFound once, each between fixed chunks, next to the
    // no-item and data-access messages.
    out.print(ilNotFound);
    out.print(_jspx_html_data[55]);
    out.print(ilFound);
    out.print(_jspx_html_data[56]);
    out.print(dialogMsg);
    out.print(_jspx_html_data[57]);
    out.print(ilNotFound);
    out.print(_jspx_html_data[58]);
    out.print(dialogMsg);
    out.print(_jspx_html_data[59]);
    out.print(errorMsg);
    out.print(_jspx_html_data[60]);
    out.print(ilNotFound);
    out.print(_jspx_html_data[61]);
    	
  } catch( Exception ex ) {
    // Discards buffered output so a partial page is not sent ahead of error handling. Without a
    // page context, the exception is wrapped in a ServletException instead.
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
      
    if (pageContext == null)
      throw new ServletException(ex);
    pageContext.handlePageException(ex);
  } catch( Throwable th ) {
    // For throwables that are not Exceptions, only the message survives, wrapped in a new
    // Exception or ServletException.
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
      
    if (pageContext == null)
      throw new ServletException(th.getMessage());
    pageContext.handlePageException(new Exception(th.getMessage()));
  } finally {
    if (out != null) 
      out.flush();
    // Runs on every path, so a page context that was obtained is always released.
    if (_jspxFactory != null)
      _jspxFactory.releasePageContext(pageContext);
  }
  }
	/**
	 * Static flags shared by all instances of this class. checkedAttributeIgnoreException limits
	 * the init-parameter read to one per class load.
	 */
	private static boolean checkedAttributeIgnoreException = false;
	private static boolean throwException = true;
	/**
	 * Reads jsp.repeatTag.ignoreException on the first call only; an absent parameter leaves
	 * throwException true. Example: "TRUE" lowercases to "true" and clears the flag, while "yes"
	 * leaves it set.
	 */
	private void setBooleanIgnoreException() {
		if (this.checkedAttributeIgnoreException)
			return;
		this.checkedAttributeIgnoreException = true;

		String attributeIgnoreExceptionValue =
			getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");

		if ( attributeIgnoreExceptionValue == null )
			return;
	
		if ( attributeIgnoreExceptionValue.toLowerCase().equals("true") )
			throwException = false;
	}
}
