/*
 * Renders an HTML list of auctions for catalog items whose part number matches the "sku" request
 * parameter, one page of rows at a time. Static markup chunks are loaded once from a serialized
 * classpath resource into a shared array and printed by index, with dynamic values placed between
 * them. Each request reads store, language and locale from the CommandContext request attribute
 * and finds the matching buyable items. It then gathers every auction of every item into one
 * vector and prints a paging control panel, column headings and one row for each auction in the
 * window set by "startindex" and "listsize".
 */
package tools.negotiations;

import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.negotiation.helpers.AuctionJDBCHelperAccessBean;
import com.ibm.commerce.negotiation.objects.AuctionAccessBean;
import com.ibm.commerce.negotiation.objimpl.AuctionItemDataBean;
import com.ibm.commerce.negotiation.util.AuctionItemSortingAttribute;
import com.ibm.commerce.negotiation.util.AuctionSortingAttribute;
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
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _auc_0005fauction_0005fitem_0005fresults_0005flist_jsp_0 extends HttpJspBase {

    public _auc_0005fauction_0005fitem_0005fresults_0005flist_jsp_0( ) {
    }

    /**
     * Shared by all requests; _jspService sets it only after _jspx_init returns normally, so a
     * failed load is tried again on the next request.
     */
    private static volatile boolean _jspx_inited = false;

    /**
     * Reads one serialized char[][] from the ".dat" resource next to this class; each element is a
     * markup chunk printed by its index in _jspService. Any failure, such as a missing resource or
     * a different stored type, becomes a JasperException with a fixed message, and the original
     * cause is not attached.
     */
    public final void _jspx_init() throws JasperException {
        ObjectInputStream objstream = null;
        int i = 0;
        try
        { 
           // getResourceAsStream returns null when the resource is absent; the ObjectInputStream
           // constructor then throws, and the catch below turns that into the JasperException.
           InputStream is = getClass().getClassLoader().getResourceAsStream("tools/negotiations/_auc_0005fauction_0005fitem_0005fresults_0005flist_jsp_0.dat");
           objstream = new ObjectInputStream(is);
           // The cast fails with ClassCastException if the stream holds another type, which the
           // same catch handles.
           _jspx_html_data = (char[][])objstream.readObject();
        }
        catch( Exception e )
        {
           throw new JasperException("Unable to open data file");
        }
        finally
        {
             if(objstream != null )
             {
                 try
                 {
                    objstream.close();
                 }
                 catch(IOException ioe){ }
             }
        }
    }
     
 /**
  * Makes setBooleanIgnoreException read the servlet init parameter only on its first call for this
  * class.
  */
 private static boolean checkedAttributeIgnoreException = false;
 /**
  * Starts true and is cleared only when the init parameter "jsp.repeatTag.ignoreException" equals
  * "true", ignoring case.
  */
 private static boolean throwException = true;
 static final String fHeader = "";

    /**
     * Filled by _jspx_init; this page prints indexes 0 through 86, so the stored array must have
     * at least 87 chunks.
     */
    static char[][] _jspx_html_data = null;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;

 // Runs before the try block, so a failure reading the servlet config is not handled by the page's
 // exception handling below.
 setBooleanIgnoreException();

        try {
            if( !_jspx_inited ) {
                _jspx_init();
                _jspx_inited = true;
            }

            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=Cp1252");
            // No error page URL, no HTTP session, an 8192-character buffer and auto-flush on.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", false, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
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
 // Replaces the Cp1252 charset set above with UTF-8 for the rest of the page.
 response.setContentType("text/html;charset=UTF-8");
            out.print( _jspx_html_data[17] );
 response.setHeader("Pragma", "No-cache"); 
            out.print( _jspx_html_data[18] );
 // An Expires date of 0 is the epoch, so caches treat the page as already expired, together with
 // the no-cache headers around it.
 response.setDateHeader("Expires", 0); 
            out.print( _jspx_html_data[19] );
 response.setHeader("Cache-Control", "no-cache"); 
            out.print( _jspx_html_data[20] );
            out.print( _jspx_html_data[21] );
            out.print( _jspx_html_data[22] );
 //===================================================================
 // COMMAND PARAMETERS
 //===================================================================
 String ACTION_IDENTIFIER = new String(""); 
 Integer storeId = null;
 Integer langId = null;
 // orgId is never assigned, so the item finder below always gets null for it.
 Long orgId = null;
             int totalAuctions = 0 ;                                 
 Locale locale = null;
 CommandContext commandContext = null;
 //===================================================================
 // SESSION MODIFIERS
 //===================================================================
  commandContext = (CommandContext)request.getAttribute("CommandContext");
 // Without a CommandContext, storeId, langId and locale stay null and are passed as null to the
 // finder, the CSS lookup and the resource lookup.
 if (commandContext!=null)
 {    
      langId = commandContext.getLanguageId(); 
      storeId = commandContext.getStoreId();
      locale = commandContext.getLocale();                
 }
 //===================================================================
 // OBTAIN PARAMETERS
 //===================================================================
  JSPHelper helper = new JSPHelper(request);
 // "listsize" is the number of rows per page and "startindex" the zero-based first row. A missing
 // or non-numeric value makes parseInt throw NumberFormatException, which reaches the outer catch
 // and handlePageException.
 int totalItems = Integer.parseInt(helper.getParameter("listsize"));
 int startRow = Integer.parseInt(helper.getParameter("startindex"));
 String sku = helper.getParameter("sku");//The search value submitted by the user
            out.print( _jspx_html_data[23] );
            out.print( fHeader );
            out.print( _jspx_html_data[24] );
            out.print( UIUtil.getCSSFile(locale) );
            out.print( _jspx_html_data[25] );
 //-----------------------------------------------------------------------
 // Pull in NLS resources.
 //-----------------------------------------------------------------------
  Hashtable nlsResourceBundle = (Hashtable)ResourceDirectory.lookup("negotiations.negotiationsNLS", locale);
            out.print( _jspx_html_data[26] );
            out.print(nlsResourceBundle.get("auctionlisttitle"));
            out.print( _jspx_html_data[27] );
 Vector auctionResults = new Vector();
 AuctionAccessBean auctionBean=null;
             AuctionItemDataBean item=null;
        
 AuctionJDBCHelperAccessBean dbHelper = new AuctionJDBCHelperAccessBean();
 
                      //searching by the Item Number ( or part of this number )
         Vector itemResults = dbHelper.findBuyableItemsByPartNumber(storeId,langId,orgId, null,sku,false, new AuctionItemSortingAttribute());
                      if (itemResults.isEmpty())
                      {   //Empty result
                         totalAuctions = 0;  
                     }
            else
                     {   Long catentryId=null;
                         int adjustedInt=0;
                         
         // Auctions of all items are appended to one vector in item order, so rows are grouped by
         // item. For example, if item A has 2 auctions and item B has 3, auctionResults holds A's
         // two and then B's three, and totalAuctions becomes 5.
         for (int i=0; i <itemResults.size();i++)
                         {     item = (AuctionItemDataBean)itemResults.elementAt(i);	
                             catentryId=item.getCatentryId();//entry id of an item

                         //fetch all auctions of the item
                 
                             try 
                             {
                      // Uses the default AuctionSortingAttribute, so the order within one item's
                      // auctions comes from that finder.
                      Enumeration auctionEnum=new AuctionAccessBean().findAuctionsByItem(catentryId, new AuctionSortingAttribute());
                
          while (auctionEnum.hasMoreElements()) 
                                 {       
                                         auctionResults.addElement((AuctionAccessBean)auctionEnum.nextElement());                                                                                   
              }                     
                                 adjustedInt=auctionResults.size();
                           }              
                             catch (Exception jsp)
                               {       
                             // A failed lookup keeps the auctions already collected for earlier
                             // items in the count.
                             adjustedInt=auctionResults.size();
                               }   
                 }//The end of for loop             
                        // adjustedInt equals auctionResults.size() after the last item, which is
                        // the total number of auctions gathered.
                        totalAuctions =adjustedInt;  
                     }//End of else 
 //All auctions are stored in auctionResults.
            out.print( _jspx_html_data[28] );
            // toJavaScript escapes each localized string so it can sit inside a script string
            // literal in the markup chunks around it.
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("retractauction")));
            out.print( _jspx_html_data[29] );
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("closeauction")));
            out.print( _jspx_html_data[30] );
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("newAuctionBCT")));
            out.print( _jspx_html_data[31] );
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("changeAuctionBCT")));
            out.print( _jspx_html_data[32] );
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("summaryAuctionBCT")));
            out.print( _jspx_html_data[33] );
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("auctionBidsBCT")));
            out.print( _jspx_html_data[34] );
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("auctionDiscussionBCT")));
            out.print( _jspx_html_data[35] );
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("findAuctionBCT")));
            out.print( _jspx_html_data[36] );
            // The total auction count and page size are written into the page for client-side
            // paging.
            out.print(totalAuctions);
            out.print( _jspx_html_data[37] );
            out.print(totalItems);
            out.print( _jspx_html_data[38] );
            out.print(UIUtil.toJavaScript((String)nlsResourceBundle.get("auctionlisttitle")));
            out.print( _jspx_html_data[39] );
 // Index of the last page for the control panel
 int maxSize = totalAuctions / totalItems; 
                    if (totalAuctions==(maxSize*totalItems)) {
                      maxSize--;
                    } 
 String sortColumn = null;
            out.print( _jspx_html_data[40] );
            // The control panel gets the last page index and total row count computed above.
            out.print( comm.addControlPanel("negotiations.auctionItemResultsListSC",maxSize,totalAuctions,locale) );
            out.print( _jspx_html_data[41] );
            // The user's search text is HTML-escaped before it is placed in the markup.
            out.print( sku == null ? null : UIUtil.toHTML(sku) );
            out.print( _jspx_html_data[42] );
            out.print( storeId );
            out.print( _jspx_html_data[43] );
            // A null sort column, together with the "none" headings below, marks no column as
            // sortable.
            out.print( comm.startDlistTable(sortColumn) );
            out.print( _jspx_html_data[44] );
            out.print( comm.startDlistRowHeading() );
            out.print( _jspx_html_data[45] );
            // The header checkbox runs the given script to select or deselect every row and
            // refresh the buttons.
            out.print( comm.addDlistCheckHeading(true, "parent.selectDeselectAll();userInitialButtons();myRefreshButtons();") );
            out.print( _jspx_html_data[46] );
            out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)nlsResourceBundle.get("auctionId")), "none", false) );
            out.print( _jspx_html_data[47] );
            out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)nlsResourceBundle.get("AuctType")), "none", false) );
            out.print( _jspx_html_data[48] );
            out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)nlsResourceBundle.get("SKU")), "none", false) );
            out.print( _jspx_html_data[49] );
            out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)nlsResourceBundle.get("auctionStatus")), "none", false) );
            out.print( _jspx_html_data[50] );
            out.print( comm.addDlistColumnHeading(UIUtil.toHTML((String)nlsResourceBundle.get("auctionQuantity")), "none", false) );
            out.print( _jspx_html_data[51] );
            out.print( comm.endDlistRow() );
            out.print( _jspx_html_data[52] );
 	// Alternates between 1 and 2 to give neighbouring rows different styles.
 	int rowselect=1;
                // Clamps the window to the collected auctions. With startindex 20, listsize 10 and
                // 25 auctions, endRow is 30, clamped to 25, so rows 20–24 print. If startindex is
                // at or beyond the total, the loop body never runs.
                int endRow = startRow + totalItems;
                if (endRow > totalAuctions)
                {
                    endRow = totalAuctions;
                }
 for (int i=startRow; i < endRow; i++)
                {
                    // Every index in startRow..endRow-1 stays below auctionResults.size(), because
                    // endRow is never more than totalAuctions, which equals that size.
                    auctionBean = (AuctionAccessBean)auctionResults.elementAt(i) ;
                    String auctionId = auctionBean.getId();
                    String auctionType=auctionBean.getAuctionType();
                    String status = auctionBean.getStatus();
                    
                    String EntryId = auctionBean.getEntryId();
                    // The search may match several items, so each row shows its own item's part number.
                    CatalogEntryAccessBean catEntry = new CatalogEntryAccessBean();
                    // The auction's entry id is the key for loading its catalog entry;
                    // refreshCopyHelper fetches the entry's data before getPartNumber is read.
                    catEntry.setInitKey_catalogEntryReferenceNumber(EntryId);
                    catEntry.refreshCopyHelper();
                    String partNumber = catEntry.getPartNumber();
                    Double ccc = auctionBean.getQuantityInEJBType();
                    // intValue truncates toward zero, so a quantity of 2.9 is shown as "2".
                    String StringQuantity = new Integer(ccc.intValue()).toString();
                    
            out.print( _jspx_html_data[53] );
            out.print( comm.startDlistRow(rowselect) );
            out.print( _jspx_html_data[54] );
            // The checkbox value joins the id and status as "id,status", which the client script
            // can use to decide which buttons to enable.
            out.print( comm.addDlistCheck(auctionId, "parent.setChecked();myRefreshButtons()", auctionId+","+status) );
            out.print( _jspx_html_data[55] );
            out.print( comm.addDlistColumn(UIUtil.toHTML(auctionId), "javascript:goToSummary("+auctionId+")") );
            out.print( _jspx_html_data[56] );

 // Known type codes map to localized labels, and any other code is shown as is after HTML
 // escaping. A null type throws NullPointerException here, which the outer catch handles.
 if(auctionType.equals("O")){ 
            out.print( _jspx_html_data[57] );
            out.print( comm.addDlistColumn(UIUtil.toHTML((String)nlsResourceBundle.get("opencry")),"none") );
            out.print( _jspx_html_data[58] );

 } 
 else if(auctionType.equals("SB")){ 
            out.print( _jspx_html_data[59] );
            out.print( comm.addDlistColumn(UIUtil.toHTML((String)nlsResourceBundle.get("sealedbid")),"none") );
            out.print( _jspx_html_data[60] );

 } 
 else if(auctionType.equals("D")){ 
            out.print( _jspx_html_data[61] );
            out.print( comm.addDlistColumn(UIUtil.toHTML((String)nlsResourceBundle.get("dutch")),"none") );
            out.print( _jspx_html_data[62] );

 } 
 else{ 
            out.print( _jspx_html_data[63] );
            out.print( comm.addDlistColumn(UIUtil.toHTML(auctionType),"none") );
            out.print( _jspx_html_data[64] );

 } 
            out.print( _jspx_html_data[65] );
            out.print( comm.addDlistColumn(UIUtil.toHTML(partNumber),"none") );
            out.print( _jspx_html_data[66] );

 // Status codes are mapped the same way as type codes; unrecognised codes are shown escaped.
 if(status.equals("C")){ 
            out.print( _jspx_html_data[67] );
            out.print( comm.addDlistColumn(UIUtil.toHTML((String)nlsResourceBundle.get("currentStatus")),"none") );
            out.print( _jspx_html_data[68] );

 }
 else if(status.equals("F")) {
            out.print( _jspx_html_data[69] );
            out.print( comm.addDlistColumn(UIUtil.toHTML((String)nlsResourceBundle.get("futureStatus")),"none") );
            out.print( _jspx_html_data[70] );

 }
 else if(status.equals("R")) {
            out.print( _jspx_html_data[71] );
            out.print( comm.addDlistColumn(UIUtil.toHTML((String)nlsResourceBundle.get("retractedStatus")),"none") );
            out.print( _jspx_html_data[72] );

 }
 else if(status.equals("BC")) {
            out.print( _jspx_html_data[73] );
            out.print( comm.addDlistColumn(UIUtil.toHTML((String)nlsResourceBundle.get("biddingClosedStatus")),"none") );
            out.print( _jspx_html_data[74] );

 }
 else if(status.equals("SC")) {
            out.print( _jspx_html_data[75] );
            out.print( comm.addDlistColumn(UIUtil.toHTML((String)nlsResourceBundle.get("settlementClosedStatus")),"none") );
            out.print( _jspx_html_data[76] );

 }
 else{ 
            out.print( _jspx_html_data[77] );
            out.print( comm.addDlistColumn(UIUtil.toHTML(status),"none") );
            out.print( _jspx_html_data[78] );

 } 
            out.print( _jspx_html_data[79] );
            out.print( comm.addDlistColumn(StringQuantity,"none") );
            out.print( _jspx_html_data[80] );
            out.print( comm.endDlistRow() );
            out.print( _jspx_html_data[81] );

                    // Toggled after each row.
                    if (rowselect == 1)
                    {
                        rowselect = 2;
                    }
                    else
                    {
                        rowselect = 1;
                    }
                }
 //End of for loop   
            out.print( _jspx_html_data[82] );
            out.print( comm.endDlistTable() );
            out.print( _jspx_html_data[83] );

// The table with its headings is still printed above; this only adds the empty-result message
// under it.
if (totalAuctions<=0)
{
 
            out.print( _jspx_html_data[84] );
            out.print( UIUtil.toHTML((String)nlsResourceBundle.get("emptyAuctionSearchList")));
            out.print( _jspx_html_data[85] );
 
}

            out.print( _jspx_html_data[86] );
        } catch( Exception e ) {
            // Discards buffered but unsent output so the error handling starts clean; an
            // unbuffered writer has nothing to clear.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext == null)
                throw new ServletException(e);
            pageContext.handlePageException(e);
        } catch( Throwable e ) {
            if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
            if (pageContext == null)
                throw new ServletException(e);
            // Only the message of a non-Exception Throwable is passed on, wrapped in a new
            // Exception, so its type and stack trace are not kept.
            pageContext.handlePageException(new Exception(e.getMessage()));
        } finally {
            // Runs after success or failure: sends any remaining buffered output, then returns the
            // page context to the factory.
            if (out != null ) {
                out.flush();
            }
            if (_jspxFactory != null)
                _jspxFactory.releasePageContext(pageContext);
        }
    }


 /**
  * Reads the init parameter once for this class: the first call sets the checked flag, and later
  * calls return at once.
  */
 private void setBooleanIgnoreException() {
  if(checkedAttributeIgnoreException) return;
  checkedAttributeIgnoreException = true;
  String param = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
  if (param != null)
      if(param.toLowerCase().equals("true"))
   throwException = false;
 }

 
}
