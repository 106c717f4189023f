/*
 * Drives the buyer-side RFQ pages of /tools/utf/ through TestServer and checks the HTML and script
 * each page returns: the RFQ list and its frames, find, summary, duplicate, the creation wizard,
 * the notebook, and the response and winning-response lists. Every request goes through page,
 * which fixes store 22001 and language -1 and takes the user. body sends the request as buyer
 * 22101 and returns the body once TestServer.assertHolds has been given status 200 and the
 * expected parts. The tests send only GET requests and keep no state of their own between calls.
 */
package rfqrequests;

import static host.TestServer.assertBefore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area rfq-requests: the buyer's RFQs, their summary, wizard, notebook and responses. */
public class RFQRequestsPagesTest {

    /** A page of /tools/utf/ in store 22001, language -1, as the user given. */
    static Response page(String pageAndQuery, String userId) throws Exception {
        // The store, language and user are appended with a leading &, so pageAndQuery must already
        // hold a ? and a query, and pages with no parameter of their own are called with x=1. For
        // example, page("utf_rfq_w_general.jsp?x=1", "22102") asks for
        // /tools/utf/utf_rfq_w_general.jsp?x=1&storeId=22001&langId=-1&userId=22102.
        return TestServer.get("/tools/utf/" + pageAndQuery + "&storeId=22001&langId=-1&userId=" + userId);
    }

    /** The page as buyer 22101, which must answer and hold every part. */
    static String body(String pageAndQuery, String... parts) throws Exception {
        Response response = page(pageAndQuery, "22101");
        // The returned body lets a test add checks, such as absent text or order, beyond the parts
        // assertHolds is given.
        return TestServer.assertHolds(response, 200, parts);
    }


    @Test
    public void listShowsTheBuyersRFQsOfTheViewWithTheirStateAndDates() throws Exception {
        // The active view lists one RFQ of the buyer. The parts pin the name link, the
        // description, three timestamps in the en_US short format, the hidden state and end-result
        // fields keyed by RFQ id 22201, and the view carried on to the next request.
        String body = body("utf_rfq_list.jsp?view=active&orderby=NAME&startindex=0&listsize=10",
                "Items: 1, pages: 1", "value=\"22201{0}Active\"", ">Steel bolts</a>", "<td>Bolts for the spring line</td>",
                "<td>1/5/26 9:30 AM</td><td>1/6/26 10:00 AM</td><td>2/1/26 5:00 PM</td>",
                "name=\"22201EndResult\" value=\"1\"", "name=\"view\" value=\"active\"");
        // Other RFQs of the store must stay out of the active view.
        assertFalse(body.contains("Copper wire") || body.contains("Aluminium"));
        // The dynamic list page is the frame around the list: it embeds utf_rfq_list.jsp and links
        // on to the buyer's response list for a chosen RFQ.
        body("utf_rfq_dynamic_list.jsp?ActionXMLFile=utf.rfqlist&view=active&orderby=NAME&startindex=0&listsize=10",
                "<h1 class=\"controlPanel\">RFQs</h1>", "src=\"/tools/utf/utf_rfq_list.jsp?",
                "'/tools/utf/utf_rfq_dynamic_list.jsp?ActionXMLFile=utf.rfqBuyerResponselist&startindex=0");
        // Given rfq_id, the same frame page embeds the buyer response list instead and renders its
        // summary call.
        body("utf_rfq_dynamic_list.jsp?ActionXMLFile=utf.rfqBuyerResponselist&rfq_id=22201&startindex=0&listsize=10&orderby=none&view=all",
                "src=\"/tools/utf/utf_rfq_buyer_response_list.jsp?", "list.responseSummary(");
    }

    @Test
    public void listSortsPagesAndShowsAnAdministratorEveryRFQOfTheStore() throws Exception {
        // With listsize 1, the count and totalRecords still report both of the buyer's RFQs, while
        // only Steel bolts, the first by creation time, is on the page. Copper wire, which the
        // find test shows is also the buyer's, falls to the next page.
        String all = body("utf_rfq_list.jsp?view=all&orderby=CREATETIME&startindex=0&listsize=1", "Items: 2,",
                ">Steel bolts</a>", "name=\"totalRecords\" value=\"2\"");
        assertFalse(all.contains("Copper wire"));
        // User 22103 gets all three RFQs of the store, not just the buyer's two.
        Response admin = page("utf_rfq_list.jsp?view=all&orderby=none&startindex=0&listsize=10", "22103");
        assertTrue(admin.body, admin.body.contains("Items: 3, pages: 1"));
        // With orderby none the list comes out as Aluminium sheets, Copper wire, Steel bolts, and
        // the two checks pin that order pair by pair.
        assertBefore(admin.body, "Aluminium sheets", "Copper wire");
        assertBefore(admin.body, "Copper wire", "Steel bolts");
    }

    @Test
    public void listOfAnEmptyViewSaysSoAndAListWithoutSizeFails() throws Exception {
        // A view with no RFQs gives a count of 0 and the empty text, and a SubmitErrorMessage is
        // shown through alertDialog as given.
        body("utf_rfq_list.jsp?view=closed&orderby=NAME&startindex=0&listsize=10&SubmitErrorMessage=Done", "Items: 0",
                "<p class=\"emptyList\">There are no RFQs.</p>", "alertDialog('Done')");
        // error_code and SubmitErrorStatus come back as their message texts, joined with two
        // spaces in one alert.
        body("utf_rfq_list.jsp?view=all&orderby=NAME&startindex=0&listsize=10&error_code=msgNoItem&SubmitErrorStatus=msgWrongStore",
                "alertDialog('There are no items.  The product is from another store.')");
        // Leaving out listsize makes the page fail with a 500 whose body names
        // NumberFormatException, so the paging parameters are required, not defaulted.
        Response missing = page("utf_rfq_list.jsp?view=all&orderby=NAME&startindex=0", "22101");
        assertEquals(500, missing.status);
        assertTrue(missing.body.contains("NumberFormatException"));
    }

    @Test
    public void findOffersTheCriteriaAndTheResultsMatchTheFirstOneGiven() throws Exception {
        // The find dialog posts to the dynamic list with utf.rfqResultList and validates both date
        // groups, b and then a, with checkDate.
        body("utf_rfq_find_dialog.jsp?x=1", "action=\"/tools/utf/utf_rfq_dynamic_list.jsp\"",
                "name=\"ActionXMLFile\" value=\"utf.rfqResultList\"", "<option value=\"d\">",
                "var msgInvalidCreateDate = \"The date is not valid.\";",
                "return checkDate(\"b\", msgInvalidCreateDate, msgInvalidCreateTime) && checkDate(\"a\"");
        // The name criterion is carried through the frame into the result list URL.
        body("utf_rfq_dynamic_list.jsp?ActionXMLFile=utf.rfqResultList&name=WIRE&view=all&orderby=NAME&startindex=0&listsize=10",
                "src=\"/tools/utf/utf_rfq_result_list.jsp?", "name=WIRE");
        // Name matching ignores case: WIRE finds Copper wire, shown with its Draft state, and not
        // Steel bolts.
        String byName = body("utf_rfq_result_list.jsp?name=WIRE&view=active&orderby=NAME&startindex=0&listsize=10",
                "Items: 1", ">Copper wire</a>", "<td>Draft</td>");
        assertFalse(byName.contains("Steel bolts"));
        // A creation date given as year, month, day and time, here 2026, 1, 6 and 00:00, keeps
        // Copper wire and drops Steel bolts.
        String byDate = body("utf_rfq_result_list.jsp?byear=2026&bmonth=1&bday=6&btime=00:00&view=all&orderby=NAME&startindex=0&listsize=10",
                ">Copper wire</a>");
        assertFalse(byDate.contains("Steel bolts"));
        // A state criterion that no RFQ meets gives the no-match text.
        body("utf_rfq_result_list.jsp?state=l&view=all&orderby=NAME&startindex=0&listsize=10", "No RFQs match.");
    }

    @Test
    public void summaryShowsTheRFQItsProductsAndTermsAndAProductsSpecifications() throws Exception {
        // The summary of 22201 shows the RFQ and a product row with the price formatted as
        // 1,250.50, its currency, quantity and unit, and a goToProduct link taking catalog entry
        // and RFQ id. It also shows a term with its two flags rendered as Yes and No.
        body("utf_rfq_summary_dialog.jsp?rfqid=22201", "<td>M10 bolts, zinc plated</td>", "<td>Contract</td>",
                "goToProduct(22401,22201)", ">Bolt M10</a></td><td>Steel bolt, 10 mm</td><td>1,250.50</td><td>USD</td><td>500</td><td>each</td>",
                "<td>Yes</td><td>No</td><td>Delivery within 30 days</td>");
        // RFQ 22202 has neither products nor terms, so both empty texts appear, and its end result
        // reads Order.
        body("utf_rfq_summary_dialog.jsp?rfqid=22202", "There are no products.", "There are no terms and conditions.",
                "<td>Order</td>");
        // The specifications dialog takes the catalog entry and the RFQ, links the en_US
        // stylesheet, and lists each specification with operator, value, unit and flags. A
        // multi-value specification keeps its values joined by ;, and a comment row shows its
        // text.
        body("utf_rfq_prodatt_dialog.jsp?catalogid=22401&rfqid=22201", "<link rel=\"stylesheet\" href=\"/wcs/tools/common/en_US/centre.css\"",
                "<td>Diameter</td><td>=</td><td>10</td><td>millimetre</td><td>Yes</td><td>No</td><td>No</td>",
                "<td>Colour</td><td>in</td><td>black;grey</td>", "<td>Packing notes</td><td>Boxes of 50, sealed</td>");
    }

    @Test
    public void duplicateAsksForTheCopysName() throws Exception {
        // %22 decodes to a double quote, which must come back as &quot; inside the hidden value
        // rather than closing the attribute.
        body("utf_rfq_duplicate_dialog.jsp?rfqId=22201%22", "name=\"rfqId\" value=\"22201&quot;\"", "Duplicate RFQ");
    }

    @Test
    public void wizardPagesOfferTheBuyersAccountProductsAndSpecifications() throws Exception {
        // The wizard fills in the buyer's account 22601; user 22102 must not be offered it.
        body("utf_rfq_w_general.jsp?x=1", "name=\"accountId\" value=\"22601\"");
        assertFalse(page("utf_rfq_w_general.jsp?x=1", "22102").body.contains("value=\"22601\""));
        body("utf_rfq_w_duration.jsp?x=1", "<legend>Closing date (");
        // For catalogEntryList 22401 the product list emits one addProduct call with name,
        // description, type and currency, the specification operators and units, and the list
        // echoed back for the next step.
        body("utf_rfq_w_product_list.jsp?ActionXMLFile=utf.rfqProductList&startindex=0&listsize=10&catalogEntryList=22401",
                "addProduct(\"22401\", \"Bolt M10\", \"Steel bolt, 10 mm\", \"ItemBean\", \"USD\");", "\"Diameter\"", "\"equal to\"",
                "<option value=\"rfqrequests-mm\">millimetre</option>", "var catalogEntryList = \"22401\";");
        // The interest list page renders the buyer's interest list and its product texts as script
        // strings.
        body("utf_rfq_w_product_interest.jsp?ActionXMLFile=utf.rfqInterestList&startindex=0&listsize=10", "\"RFQ Supplies\"",
                "\"Steel bolt, 10 mm\"");
        // The new-specification dialog offers attributes with a data-name, preselects operator 1,
        // equal to, and shows the prodname passed in.
        body("utf_rfq_w_prodattr_new.jsp?productid=22401&prodname=Bolt", "data-name=\"colour\" label=\"Colour\">Colour</option>",
                "<option selected value=\"1,equal to\">equal to</option>", "<span id=\"productName\">Bolt</span>",
                "Separate several values with ;.");
        // The comment list offers Packing notes but must not offer Colour, which the specification
        // pages list.
        String comments = body("utf_rfq_w_comm_list.jsp?ActionXMLFile=utf.rfqCommentList&startindex=0&listsize=10&productid=22401",
                "<option value=\"22802\" data-name=\"packing\">Packing notes</option>", "data-productid=\"22401\"");
        assertFalse(comments.contains(">Colour<"));
        // Changing a specification carries the product and attribute ids as data and hidden fields
        // and offers operator 8, one of.
        body("utf_rfq_w_prodattr_change.jsp?productid=22401&attributeid=22851&prodname=Bolt", "<option value=\"8,one of\">one of</option>",
                "data-attributeid=\"22851\"", "<input type=\"hidden\" name=\"productid\" value=\"22401\">");
        // The specification list builds its new-specification link from the URI-encoded productid
        // and prodname.
        body("utf_rfq_w_prodattr_list.jsp?ActionXMLFile=utf.rfqProdAttrList&startindex=0&listsize=10&productid=22401&prodname=Bolt",
                "encodeURIComponent(\"22401\") + \"&prodname=\" + encodeURIComponent(\"Bolt\")",
                "<button type=\"button\" onclick=\"newSpecification()\">New product specification</button>");
        // The terms list echoes its paging into the script variables startIndex and listEnd.
        body("utf_rfq_w_terms_list.jsp?ActionXMLFile=utf.rfqTermsList&startindex=0&listsize=10", "<title>Terms and conditions</title>",
                "var startIndex = 0;", "var listEnd = 10;");
    }

    @Test
    public void notebookPagesShowTheRFQsStoredValues() throws Exception {
        // Notebook pages hand the RFQ's stored values to script as quoted strings, looked up by
        // offerId.
        body("utf_rfq_n_general.jsp?offerId=22201", "var rfqName = \"Steel bolts\";", "var rfqEndResult = \"1\";",
                "var buyingOrgId = \"22601\";", "var errorMsg = \"N\";");
        // Duration splits the stored dates into separate year, month and day strings.
        body("utf_rfq_n_duration.jsp?offerId=22201", "var startYear = \"2026\";", "var endDay = \"1\";");
        // Each product keeps both the raw number and its display text: quantity 500.0 is shown as
        // 500 and price 1250.5 as 1,250.50. A specification without a value or unit gets empty
        // strings.
        body("utf_rfq_n_prod_list.jsp?offerId=22201&startindex=0&listsize=10",
                "quantity: \"500.0\", quantityText: \"500\", price: \"1250.5\", priceText: \"1,250.50\", currency: \"USD\"",
                "comment: \"Boxes of 50, sealed\"", "label: label(\"Diameter\", \"Diameter\"), operatorId: \"1\"",
                "label: label(\"delivery\", \"Delivery date\")", "value: \"\", unit: \"\"");
        // As in the list, a missing listsize ends in a 500 naming NumberFormatException.
        Response missing = page("utf_rfq_n_prod_list.jsp?offerId=22201&startindex=0", "22101");
        assertEquals(500, missing.status);
        assertTrue(missing.body.contains("NumberFormatException"));
        // When the buyer has an interest list, its items are pushed with id, name and store, and
        // ilFound is Y.
        body("utf_rfq_n_prod_interest_list.jsp?startindex=0&listsize=10",
                "items.push({ id: \"22401\", name: \"Bolt M10\", storeId: \"22001\" });", "var ilFound = \"Y\";");
        // The specification list pushes the operators and the attributes that may be chosen, each
        // with its reference number.
        body("utf_rfq_n_prodattr_list.jsp?startindex=0&listsize=10&productid=22401&offerId=22201",
                "operators.push({ id: \"1\", operator: \"=\", description: \"equal to\" });",
                "attributes.push({ description: \"Colour\", referenceNumber: \"22801\"");
        // The new-specification dialog labels its date control through htmlText.
        body("utf_rfq_n_prodattr_new.jsp?productid=22401&catenttype=ItemBean", "htmlText(\"Calendar\")");
        // Changing a specification passes the attrvalueid to listedSpecification.
        body("utf_rfq_n_prodattr_change.jsp?productid=22401&attrvalueid=22901&producttype=ItemBean",
                "listedSpecification(\"22901\")");
        body("utf_rfq_n_prodcomments_list.jsp?startindex=0&listsize=10&productid=22401&offerId=22201",
                "listedProduct(\"22401\")");
        // Terms carry their mandatory and changeable flags as "1" and "0", the same flags the
        // summary shows as Yes and No.
        body("utf_rfq_n_terms_list.jsp?startindex=0&listsize=10&offerId=22201",
                "terms.push({ tcId: \"22701\", mandatoryFlag: \"1\", changeableFlag: \"0\", comment: \"Delivery within 30 days\" });");
    }

    @Test
    public void interestListOfAUserWithoutOneSaysThereIsNoData() throws Exception {
        // User 22102 has no interest list, so ilNotFound is set to nodata instead.
        Response none = page("utf_rfq_n_prod_interest_list.jsp?startindex=0&listsize=10", "22102");
        assertTrue(none.body, none.body.contains("var ilNotFound = \"nodata\";"));
    }

    @Test
    public void responseListShowsTheResponsesOfTheViewSorted() throws Exception {
        // Sorted by NAME, the all view shows each response with the RFQ name in the heading and
        // the response id 22951 in the row value. The rows' links keep the ActionXMLFile with
        // &amp; separators.
        String all = body("utf_rfq_buyer_response_list.jsp?rfq_id=22201&startindex=0&listsize=10&orderby=NAME&view=all",
                "Responses to Steel bolts", "value=\"22951,8\"", "<td>Offer from Acme</td>", "ActionXMLFile=utf.rfqBuyerResponselist&amp;");
        // The two responses come in name order.
        assertBefore(all, "Offer from Acme", "Offer from Boltworks");
        // The lost view keeps only the lost response and switches to its own list key.
        String lost = body("utf_rfq_buyer_response_list.jsp?rfq_id=22201&startindex=0&listsize=10&orderby=none&view=lost",
                "<td>Offer from Boltworks</td>", "rfqBuyerResponselstLost");
        assertFalse(lost.contains("Offer from Acme"));
        // An RFQ with no responses shows the empty text.
        body("utf_rfq_buyer_response_list.jsp?rfq_id=22202&startindex=0&listsize=10&orderby=NAME&view=all", "There are no responses.");
        // listsize is required on this page as well.
        Response missing = page("utf_rfq_buyer_response_list.jsp?rfq_id=22201&startindex=0&orderby=NAME&view=all", "22101");
        assertEquals(500, missing.status);
        assertTrue(missing.body.contains("NumberFormatException"));
    }

    @Test
    public void winningResponsesListTheWonResponsesOfTheRFQ() throws Exception {
        // The dialog passes offerId on to the list it loads.
        body("rfq_winningresponses_dialog.jsp?offerId=22201", "offerId=22201\"");
        // The won response is written into script variables, and endsInContract compares the RFQ's
        // end result with "1". The other response must stay out.
        String body = body("rfq_winningresponses_list.jsp?offerId=22201&startindex=0&listsize=10",
                "responseId = '22951';", "responseName = 'Offer from Acme';", "var endsInContract = (\"1\" == \"1\");");
        assertFalse(body.contains("Boltworks"));
        // RFQ 22202 has no won response and shows the empty text.
        body("rfq_winningresponses_list.jsp?offerId=22202&startindex=0&listsize=10", "There are no responses.");
    }
}
