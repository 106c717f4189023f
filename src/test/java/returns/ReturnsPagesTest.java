/*
 * Exercises the returns tool pages: searching and listing returns, the summary and confirmation,
 * approval, the notebook panels, adding items, item comments, kit details and command errors. page
 * adds store 25001, the language and user 25101 to each request, joining with ? or & as needed.
 * body requires status 200 plus every given fragment and returns the page for further checks. One
 * request goes to store 25002 directly to see the other list variant. The ids, amounts, dates and
 * names expected here come from the data the test server serves.
 */
package returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area returns: find, view, approve, create and edit a return, add items, item comments and kits. */
public class ReturnsPagesTest {

    /** A page of /tools/returns/ in store 25001 (B2B), language -1, as user 25101. */
    static Response page(String pageAndQuery) throws Exception {
        // The separator depends on whether a query is already present. ReturnCancelGoBack.jsp
        // becomes ReturnCancelGoBack.jsp?storeId=25001&langId=-1&userId=25101, while
        // ReturnList.jsp?startindex=0 gets &storeId=25001... appended.
        return TestServer.get("/tools/returns/" + pageAndQuery + (pageAndQuery.contains("?") ? "&" : "?")
                + "storeId=25001&langId=-1&userId=25101");
    }

    /**
     * Fetches through page and requires status 200 and every part; callers use the result as the
     * body.
     */
    static String body(String pageAndQuery, String... parts) throws Exception {
        Response response = page(pageAndQuery);
        return TestServer.assertHolds(response, 200, parts);
    }

    @Test
    public void findReturnsListsTheMatchingReturnsWithTheirCustomerStatusDateAndCredit() throws Exception {
        // Store 25001 is expected to be a B2B store that searches by contract, with member 25101
        // carried into the customer context and its logon prefilled.
        body("ReturnSearch.jsp?memberId=25101", "var b2bStore = true;", "searchByContract = true;",
                "var memberIdForCustomerInCSAContext = \"25101\";", "name=\"searchContractName\"",
                "<option value=\"PND\">Pending approval</option>", "searchCustomerLogon.value = \"ret.buyer\";");
        // The dynamic list echoes its query into the inner ReturnList frame URL, with each &
        // written as &amp;.
        body("RMANewDynamicList.jsp?ActionXMLFile=returns.returnListB2B&startindex=0&listsize=10&searchReturnNumber=25701",
                "<h1 class=\"controlPanel\">Returns</h1>", "onclick=\"button2()\">Change</button>",
                "src=\"/tools/returns/ReturnList.jsp?ActionXMLFile=returns.returnListB2B&amp;startindex=0&amp;listsize=10&amp;searchReturnNumber=25701");
        // Searching for return 25701 gives one B2B row with its contract id, its status code, a
        // short date and a credit shown with digit grouping and the currency code.
        String list = body("ReturnList.jsp?startindex=0&listsize=10&searchReturnNumber=25701",
                "id=\"returns.returnListB2B\">Items: 1, pages: 1", "<input type=\"hidden\" id=\"contract25701\" value=\"25301\">",
                "<a href=\"javascript:openSummaryLink(25701)\">25701</a></td><td>Returns Gold Contract</td><td>ret.buyer</td>",
                "<td>Pending approval</td><input type=\"hidden\" value=\"PND\" id=\"status25701\"><td>3/5/24</td>",
                "1,234.50 (USD)</DIV>", "function openSummaryLink(rmaId)", "var searchReturnNumber = \"25701\";");
        // Only the searched return appears.
        assertFalse(list.contains("25702"));
        body("ReturnCancelGoBack.jsp", "top.goBack();");
    }

    @Test
    public void returnListPagesACustomersReturnsAndSaysWhenNoneOrTheListSizeIsMissing() throws Exception {
        // Customer 25101 has two returns. With one row per page, the first page holds 25701, and
        // offset 1 holds 25703 in the alternate row style with its credit shown as Unknown.
        String first = body("ReturnList.jsp?startindex=0&listsize=1&customerId=25101", "Items: 2, pages: 2", "value=\"25701\"");
        assertFalse(first.contains("value=\"25703\""));
        body("ReturnList.jsp?startindex=1&listsize=1&customerId=25101", "<tr class=\"list_row2\">", "value=\"25703\"",
                "<td>Being edited</td>", "<td>4/1/24</td>", "Unknown</DIV>");
        // An unknown customer gives an empty list that still counts one page, and status searches
        // with no match give the search message instead.
        body("ReturnList.jsp?startindex=0&listsize=10&customerId=25999", "This customer has no returns.", "Items: 0, pages: 1");
        body("ReturnList.jsp?startindex=0&listsize=10&searchReturnStatus=CLO", "No returns match the search criteria.");
        body("ReturnList.jsp?startindex=0&listsize=10&searchCustomerLogon=ret.buyer&searchReturnStatus=APP",
                "No returns match the search criteria.");
        // Called without page, so no userId is sent. Store 25002 uses the B2C list id and has no
        // Contract column, and the body serves as the failure message.
        String b2c = TestServer.get("/tools/returns/ReturnList.jsp?startindex=0&listsize=10&storeId=25002&langId=-1").body;
        assertTrue(b2c, b2c.contains("id=\"returns.returnListB2C\">Items: 0") && !b2c.contains(">Contract</th>"));
        // A missing listsize ends in status 500 and a NumberFormatException.
        Response missing = page("ReturnList.jsp?startindex=0");
        assertEquals(500, missing.status);
        assertTrue(missing.body, missing.body.contains("NumberFormatException"));
    }

    @Test
    public void returnSummaryShowsItemsAmountsTotalsWarehouseAndPayment() throws Exception {
        // The summary prints amounts without grouping, followed by the currency code, unlike the
        // list. The warehouse address lines are joined with <BR>, and the quotes in the comment
        // are escaped for a JavaScript string.
        body("ReturnSummary.jsp?returnId=25701", "<th>Status:</th><td>Pending approval</td>",
                "<td>Returns Gold Contract</td>", "<td>ret.buyer</td>", "<td>No organization</td>",
                "<td>Garden Kit</td><td>RET-KIT-1</td><td>1<!-- language -1 --></td><td>Yes</td>",
                "<td>DAMAGED</td><td>Missing parts</td><td>1200.00 USD<!-- language -1 --></td><td>34.50 USD",
                "<td>1234.50 USD", "<td>Spade</td><td>RET-SPADE</td><td>2<!-- language -1 --></td><td>No</td>\n<TD CLASS=\"list_info1\" colspan=\"5\">",
                "<tr><th>Tax:</th><td>2.50 USD", "Refund total [USD]</th><td>1234.50 USD",
                "<p class=\"address\">12 Dock Road<BR>Unit 4 <BR>Boston, MA 02110<BR>United States<BR></p>",
                "var warehouseAddress = \"Returns &amp; Repairs Depot12 Dock Road", "Credit status: Credit not yet initiated",
                "<p>Credit method: Visa</p>", "<p>Account: ****1111</p>", "textContent = \"Box \\\"damaged\\\"\";");
    }

    @Test
    public void summaryOfAGuestsReturnWithoutItemsOrCreditSaysSo() throws Exception {
        // Return 25702 belongs to a guest, is approved and has no items or credit, so messages
        // take the place of the item rows and the warehouse and credit sections.
        String guest = body("ReturnSummary.jsp?returnId=25702", "<td>Approved</td>", "<td>No contract</td>",
                "<td>Guest customer</td>", "No products need to be returned to a warehouse.", "No credit is due.");
        assertFalse(guest.contains("list_row1"));
        // An empty total credit read from the data file is no amount: no credit is due.
        String empty = body("ReturnSummary.jsp?returnId=25703", "<td>Being edited</td>", "No credit is due.", "<h2>Comments</h2>");
        assertFalse(empty.contains("class=\"error\""));
        // The confirmation page applies the same no-credit rule.
        body("ReturnConfirmation.jsp?returnId=25703", "<h1>Confirmation</h1>", "No credit is due.");
    }

    @Test
    public void approveReturnListsEachItemsDenyReasons() throws Exception {
        // Each deny reason gets its own row, repeating the item's name and SKU.
        body("ApproveReturn.jsp?RMAId=25701", "<h1>Approve Return</h1>",
                "<tr><td>Garden Kit</td><td>RET-KIT-1</td><td>Returned after 30 days</td></tr>",
                "<tr><td>Garden Kit</td><td>RET-KIT-1</td><td>USED</td></tr>", "name=\"RMAId\" value=\"25701\"");
        // A return without deny reasons yields no table rows.
        assertFalse(body("ApproveReturn.jsp?RMAId=25702").contains("<tr><td>"));
        body("ApproveReturnRedirect.jsp", "top.goBack();");
    }

    @Test
    public void notebookPanelsShowTheReturnAndTheFinishMessagesAfterTheInclude() throws Exception {
        // With edit=true the member and policy ids are set and the credit-method panel is shown;
        // without it, memberId is empty.
        body("ReturnRedirect.jsp?edit=true&returnId=25701", "var inUse = \"N\";", "var memberId = \"25101\";",
                "var policyId = \"25401\";", "showPanel('ReturnCreditMethod')", "function setChecked()");
        body("ReturnRedirect.jsp?returnId=25701", "var inUse = \"N\";", "var memberId = \"\";");
        // The items panel fills the finish-message pattern with the return id and totals the
        // credit with grouping. It names each field by its item id, as in returnQuantity25801 and
        // creditAdjustment25801.
        String items = body("ReturnItemsPage.jsp?returnId=25701", "returnFinishMessage(\"Return {0} was saved and approved.\", \"25701\")",
                "var needToUpdateReturnItemInventory = true;", "var itemCount = 2;", "<p>Total credit [USD] 1,234.50</p>",
                "name=\"returnQuantity25801\" value=\"1\"", "value=\"seeKitDetails\">See kit details",
                "<option SELECTED value=\"DAMAGED\">DAMAGED</option><option  value=\"WRONGSIZE\">",
                "<td>1,200.00</td><td><input type=\"text\" size=\"6\" name=\"creditAdjustment25801\" value=\"34.50\"",
                "<option value=\"Y\">Yes</option><option SELECTED value=\"N\">No</option>", "function addToUpdate(rmaItemId, field)",
                "onclick=\"addProducts()\"", "onclick=\"kitDetails()\"");
        // No AUDIT text may appear in the items panel.
        assertFalse(items, items.contains("AUDIT"));
        // Each credit method is offered as a choice whose value is its policy id.
        body("ReturnCreditMethod.jsp?returnId=25701", "function okApproved()",
                "value=\"25401\"> Refund to the credit card</label>", "value=\"25402\"> RefundByCheck</label>",
                "value=\"25403\"> StoreCredit</label>");
        body("ReturnComments.jsp?returnId=25701", "function finishNotApproved()", "var comment = \"Box \\\"damaged\\\"\";");
        // The confirmation repeats the summary's contract, items, credit method and address for
        // the given return and policy.
        body("ReturnConfirmation.jsp?returnId=25701&returnPolicyId=25401", "function finishRmaExpired()",
                "<td>Returns Gold Contract</td>", "<td>DAMAGED</td><td>1200.00 USD", "<p>Credit method: Visa</p>",
                "<p class=\"address\">12 Dock Road<BR>");
        body("ReturnRestoreCopyRedirect.jsp", "top.goBack();");
    }

    @Test
    public void aNegativeCreditShowsOneMinusSignAndNoCurrencySign() throws Exception {
        // A credit of -12.40 keeps a single leading minus in both the list and the items panel.
        body("ReturnList.jsp?startindex=0&listsize=10&customerId=25102", "-12.40 (USD)</DIV>");
        body("ReturnItemsPage.jsp?returnId=25704", "<p>Total credit [USD] -12.40</p>", "<td>-12.40</td>");
    }

    @Test
    public void itemsPanelWithoutAReturnOrItemsHasNoRows() throws Exception {
        // With no returnId the panel still renders, with zero items, and a script call ends with
        // "0" as its last argument.
        body("ReturnItemsPage.jsp", "var itemCount = 0;", "The return has no products.", "\"0\"));");
        String empty = body("ReturnItemsPage.jsp?returnId=25703", "var itemCount = 0;", "The return has no products.");
        assertFalse(empty.contains("list_row1"));
    }

    @Test
    public void addItemsFindsOrderItemsAndCatalogEntries() throws Exception {
        // The redirect pages pass their own query string on to the next page through
        // location.search.
        body("ReturnItemAddRedirect.jsp?returnId=25701", "location.replace(\"ReturnItemSearch.jsp\" + location.search);");
        body("ReturnItemSearch.jsp?memberId=25101", "name=\"searchCustomerLogonId\" size=\"30\" value=\"ret.buyer\"",
                "<option value=\"25501\">Returns &amp; Co account</option>");
        body("ReturnItemSearchInterim.jsp", "<body>");
        // searchOrderNumber takes a comma-separated list: orders 25991 and 25992 give three rows.
        // Fields are named by order item id, and one row's quantity field is disabled.
        String orders = body("ReturnOrderItemList.jsp?startindex=0&listsize=10&searchOrderNumber=25991,25992",
                "var resultSetSize = 3;", "<td>25991 <input type=\"hidden\" name=\"CustomerId25901\"  value=\"25101\"></td>",
                "<td>Returns Gold Contract</td><td>Garden Kit</td><td>RET-KIT-1</td><td><input type=\"text\" maxlength=\"10\" size=\"6\" name=\"Quantity25901\"",
                "1,234.50 (USD)", "name=\"Quantity25902\" disabled=\"true\"", "19.99 (USD)", "1,000</div>", "function clickCheckBoxAction(id)");
        assertFalse(orders.contains("No order products"));
        // Adding customer logon ret.buyer to the search for order 25992 leaves no rows.
        body("ReturnOrderItemList.jsp?startindex=0&listsize=10&searchCustomerLogonId=ret.buyer&searchOrderNumber=25992",
                "var resultSetSize = 0;", "No order products match the search.");
        // The SKU search ret-s matches RET-SPADE regardless of case and must not match RET-RAKE.
        String catalog = body("ReturnItemList.jsp?searchSKUNumber=ret-s", "var resultSetSize = 1;",
                "<td>Spade</td><td>RET-SPADE</td><td><input type=\"text\" maxlength=\"10\" size=\"6\" name=\"Quantity25602\"",
                "<td>Steel spade</td>");
        assertFalse(catalog.contains("RET-RAKE"));
        body("ReturnItemList.jsp?searchProductName=nothing", "No catalog products match the search.");
        body("ReturnItemListRedirect.jsp?returnId=25701", "name=\"returnId\" value=\"25701\"");
    }

    @Test
    public void itemCommentShowsTheItemsReasonComment() throws Exception {
        body("ReturnItemAddCommentRedirect.jsp?returnItemId=25801", "document.title = \"Reason for Return\";",
                "location.replace(\"ReturnItemComments.jsp\" + location.search);");
        // The comment page finds the return and member that belong to item 25801.
        body("ReturnItemComments.jsp?returnItemId=25801", "var comments = \"Missing parts\";",
                "name=\"rmaId\" value=\"25701\"", "name=\"memberId\" value=\"25101\"", "returnItemId.value = \"25801\";");
        body("ReturnItemCommentsRedirect.jsp", "top.goBack();");
    }

    @Test
    public void kitDetailsListTheKitsComponentsAndWhereEachGoes() throws Exception {
        body("ReturnItemKitDetailsRedirect.jsp?returnItemId=25801", "location.replace(\"ReturnItemKitDetails.jsp\" + location.search);");
        // Each kit component gets a returnToWarehouse menu named by its id. A Y value selects Yes,
        // and component 25812's value selects the No option, whose value is empty.
        body("ReturnItemKitDetails.jsp?returnItemId=25801", "<b>Kit name:</b> Garden Kit", "<b>Kit SKU:</b> RET-KIT-1",
                "<td>Spade</td><td>RET-SPADE</td><td>1<!-- language -1 --></td>",
                "name=\"returnToWarehouse25811\"><option SELECTED value=\"Y\">Yes</option><option value=\"N\">No</option>",
                "name=\"returnToWarehouse25812\"><option value=\"Y\">Yes</option><option SELECTED value=\"\">No</option>");
        // An unknown return item id is expected to give status 500.
        assertEquals(500, page("ReturnItemKitDetails.jsp?returnItemId=25999").status);
        body("ReturnItemKitDetailsGoBack.jsp", "top.goBack();");
    }

    @Test
    public void commandErrorShowsTheMessageThatItsTypeAndKeyChoose() throws Exception {
        String url = "ReturnExceptionRedirect.jsp?originatingCommand=RMAUpdate&message=Bad%20item&systemMessage=Disk%20full";
        // _ERR_GENERIC takes its message from messageParam.0, and the page redirects to
        // redirecturl.
        body(url + "&messageKey=_ERR_GENERIC&messageParam.0=Quantity%20too%20big&redirecturl=/tools/returns/ReturnList.jsp",
                "var message = \"Quantity too big\";", "The command RMAUpdate failed.",
                "location.replace(\"/tools/returns/ReturnList.jsp\");");
        // messageType=2 shows systemMessage instead. With no redirecturl, the script compares the
        // literal "null" with itself.
        body(url + "&messageKey=_ERR_BAD&messageType=2", "var message = \"Disk full\";", "if (\"null\" == \"null\")");
        // Any other key without a type shows the message parameter.
        body(url + "&messageKey=_ERR_BAD", "var message = \"Bad item\";");
        // The command name is HTML-escaped in both places it appears.
        body("ReturnExceptionRedirect.jsp?originatingCommand=Return%20%26%20Refund&message=Bad%20item&messageKey=_ERR_BAD",
                "The command Return &amp; Refund failed.", "<p>Command: Return &amp; Refund</p>");
    }
}
