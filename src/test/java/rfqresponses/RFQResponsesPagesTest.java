/*
 * Checks the seller-side RFQ pages of /tools/rfq/: the list of store RFQs and its find dialog, a
 * request's list of responses, the response wizard, the notebook and the summary. page sends each
 * GET as seller 2001 of store 23001 and returns the body once assertHolds has been given status
 * 200 and the expected parts, so the tests themselves add only negative and ordering checks.
 * Several checks follow response 23801 across the list, notebook and summary, comparing how the
 * same stored text is escaped for HTML and for double- and single-quoted script strings.
 */
package rfqresponses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area rfq-responses: the seller finds RFQs, answers them, changes and reviews its responses. */
public class RFQResponsesPagesTest {

    /**
     * Every page call is sent with this store, language and user; the summary test builds its own
     * query when it needs another store.
     */
    private static final String SELLER = "storeId=23001&langId=-1&userId=2001";

    /** GETs the page of /tools/rfq/, asserts a 200 holding every part, and gives the body. */
    private static String page(String uri, String... parts) throws Exception {
        // The seller query is joined with ? or &, depending on whether uri already has a query:
        // rfq_find_dialog.jsp becomes rfq_find_dialog.jsp?storeId=23001&langId=-1&userId=2001.
        Response r = TestServer.get("/tools/rfq/" + uri + (uri.contains("?") ? "&" : "?") + SELLER);
        return TestServer.assertHolds(r, 200, parts);
    }

    @Test
    public void requestListShowsTheStoresOpenRfqsOfTheView() throws Exception {
        // The active view shows the one active RFQ with its description, a row value of id and
        // state, and resultsSize 1.
        String body = page("rfq_request_list.jsp?view=active&startindex=0&listsize=10", "Steel bolts 2026",
                "Bolts for the spring build", "value=\"23101;Active\"", "var resultsSize = 1;");
        assertFalse(body.contains("Copper wire"));
        // The all view gives three RFQs in name order, and Draft washers is not among them.
        body = page("rfq_request_list.jsp?view=all&startindex=0&listsize=10&orderby=NAME", "var resultsSize = 3;");
        assertTrue(body.indexOf("Closed gaskets") < body.indexOf("Copper wire"));
        assertFalse(body.contains("Draft washers"));
        // The completed view is empty, so resultsSize is 0.
        page("rfq_request_list.jsp?view=completed&startindex=0&listsize=10", "var resultsSize = 0;");
    }

    @Test
    public void findLeadsToTheListByNameOrState() throws Exception {
        // The find dialog submits to the list with forfind=yes, and its state options include 3,
        // Future.
        page("rfq_find_dialog.jsp", "action=\"rfq_request_list.jsp\"", "name=\"forfind\" value=\"yes\"",
                "<title>Find RFQs</title>", "<option value=\"3\">Future</option>", "<legend>Created after</legend>");
        // The criterion BOLT matches Steel bolts 2026, so the match does not depend on case.
        page("rfq_request_list.jsp?forfind=yes&name=BOLT&startindex=0&listsize=10", "Steel bolts 2026");
        // state=3 leaves Copper wire, drops Steel bolts 2026 and sets searchStatus 1.
        String body = page("rfq_request_list.jsp?forfind=yes&state=3&startindex=0&listsize=10", "Copper wire",
                "var searchStatus = 1;");
        assertFalse(body.contains("Steel bolts 2026"));
        // createday is given as yyyy-MM-dd HH:mm:ss, with + for the space; it keeps two RFQs,
        // Copper wire among them, and drops Closed gaskets.
        body = page("rfq_request_list.jsp?forfind=yes&createday=2026-02-01+00:00:00&startindex=0&listsize=10",
                "Copper wire", "var resultsSize = 2;");
        assertFalse(body.contains("Closed gaskets"));
        // The dynamic list is the frame page around the request list iframe.
        body = page("rfq_dynamic_list.jsp?ActionXMLFile=rfq.rfqRequestList&view=active&startindex=0&listsize=10",
                "<h1 class=\"controlPanel\">Requests for Quotes</h1>", "<iframe name=\"list\"",
                "src=\"/tools/rfq/rfq_request_list.jsp?");
        // The New response button must come after </head>, in the body.
        TestServer.assertBefore(body, "</head>", "onclick=\"button0()\">New response</button>");
    }

    @Test
    public void responseListShowsNamesRemarksAndStatesOfTheView() throws Exception {
        // The response list escapes names and remarks for HTML, so Offer <A> is shown as Offer
        // &lt;A&gt; and quotes as &quot;, and it lists both responses with their states.
        String body = page("rfq_response_list.jsp?rfqId=23101&startindex=0&listsize=10", "Responses to Steel bolts 2026",
                "<h1 id=\"heading\"></h1>", "Offer &lt;A&gt;", "Best &quot;price&quot; in town", "Draft", "Offer B", "Second offer",
                "value=\"23802;Active\"", "var resultsSize = 2;");
        // The default view must not set buttons to the summary button alone.
        assertFalse(body.contains("buttons = [\"summary\"]"));
        // view=2 keeps Offer B, offers retractResponse, and drops Offer <A>.
        body = page("rfq_response_list.jsp?rfqId=23101&startindex=0&listsize=10&view=2", "Offer B",
                "buttons = [\"retractResponse\"");
        assertFalse(body.contains("Offer &lt;A&gt;"));
        // RFQ 23102 has no responses.
        page("rfq_response_list.jsp?rfqId=23102&startindex=0&listsize=10", "var resultsSize = 0;");
    }

    @Test
    public void createWizardShowsTheRequestedProductsSpecificationsAndTerms() throws Exception {
        // The wizard starts from the request id, which is handed to script, and offers a
        // response_name field.
        page("rfq_w_response_general.jsp?requestId=23101", "var requestId = \"23101\";", "name=\"response_name\"");
        // Products fill a script array: the requested price goes to formatPrice with its currency,
        // and each product carries its requested quantity, unit, specifications and comments.
        page("rfq_w_response_product_list.jsp?requestId=23101&ActionXMLFile=rfq.rfqResponseProductList&startindex=0&listsize=10",
                "products[0].name = \"Hex bolt M8\";", "formatPrice(\"12.50\", \"USD\")",
                "products[0].req_quantity = \"100\";", "products[0].req_unitDesc = \"Box of 50\";",
                "products[0].prodattrList[0].req_value = \"Zinc\";",
                "products[0].prodattrList[0].req_operator_des = \"equal to\";",
                "products[0].prodComment[0].req_value = \"Ship in one lot\";");
        // Terms keep the numeric id unquoted and the comment as a string.
        page("rfq_w_response_attirbute_list.jsp?requestId=23101&startindex=0&listsize=10", "terms[0].req_tc_id = 23701;",
                "terms[0].rfq_tc_comments = \"Payment within 30 days\";");
        // The respond dialogs preselect operator 1, equal to, and offer the unit Box of 50; the
        // price dialog sets the currency to USD.
        page("rfq_response_product_respond_dialog.jsp", "<option selected value=\"1,equal to\">equal to</option>",
                "title=\"Box of 50\">Box of 50</option>", "Separate several values with ;.");
        page("rfq_response_product_priceQt_respond_dialog.jsp", "name=\"currency\" value=\"USD\"",
                "title=\"Box of 50\">Box of 50</option>");
        // This list page is reached under /tools/rfq/ and echoes listsize into a hidden field.
        page("utf_rfq_w_prd_attribute_list.jsp?ActionXMLFile=rfq.rfqResponseAttributeList&listsize=10",
                "function respondAction(code)", "NAME='listsize' VALUE='10'");
    }

    @Test
    public void notebookShowsRequestAndResponseSideBySide() throws Exception {
        // The notebook writes JavaScript strings: < becomes \x3C and quotes get a backslash, so
        // Offer <A> reads Offer \x3CA>.
        page("rfq_n_response_general.jsp?offerId=23801", "data[\"request_id\"] = \"23101\";",
                "data[\"response_name\"] = \"Offer \\x3CA>\";", "data[\"response_remark\"] = \"Best \\\"price\\\" in town\";");
        // Each Product pairs the requested price, quantity, currency and unit (12.50, 100, USD)
        // with the response's own (11.75, 90.0). Specifications and comments likewise carry the
        // requested value before the answered one, Zinc then Galvanised.
        page("rfq_n_response_product_list_modify.jsp?offerId=23801&ActionXMLFile=rfq.rfqResponseProductList"
                + "&startindex=0&listsize=10",
                "new Product(\"12.50\", \"100\", \"USD\", \"rfqresponsesBox\", \"11.75\", \"90.0\", \"USD\", "
                        + "\"rfqresponsesBox\", \"Box of 50\", comments[0], specifications[0], \"23301\", \"Hex bolt M8\")",
                "\"Zinc\", \"1\", \"equal to\", \"rfqresponsesBox\", \"Box of 50\", \"Galvanised\"",
                "\"Ship in one lot\", \"23822\", \"Two lots\"");
        // A Term holds its flags, the requested text and then the answered one: 30 days, then 45.
        page("rfq_n_response_terms.jsp?offerId=23801&ActionXMLFile=rfq.rfqResponseTermList&startindex=0&listsize=10",
                "new Term(\"1\", \"0\", \"23701\", \"Payment within 30 days\", \"23823\", \"Payment within 45 days\")");
        // In response 23802 the response's price and quantity match the requested 12.50 and 100.0,
        // while the answers to comments and specifications are empty strings.
        page("rfq_n_response_product_list_modify.jsp?offerId=23802&ActionXMLFile=rfq.rfqResponseProductList"
                + "&startindex=0&listsize=10",
                "new Product(\"12.50\", \"100\", \"USD\", \"rfqresponsesBox\", \"12.50\", \"100.0\"",
                "\"Ship in one lot\", \"\", \"\");", "\"Box of 50\", \"\", \"\", \"23501\");");
        // A date answer is read and written as the wizard's dialog writes it, yyyy-MM-dd 00:00:00.
        page("rfq_n_response_product_modify.jsp", "(\\d{2})( 00:00:00)?$/", "slice(-2) + \" 00:00:00\";");
    }

    @Test
    public void summaryReviewsTheResponseOrReportsAnUnknownOne() throws Exception {
        // The summary uses single-quoted script strings that are also escaped for HTML, so a quote
        // comes out as \&quot;. It shows only the answered values, such as 11.75 for 90 of Hex
        // bolt M8.
        page("rfq_response_summary_dialog.jsp?resId=23801",
                "new Response('Offer \\x3CA&gt;', 'Best \\&quot;price\\&quot; in town')",
                "new Term('23701', '1', '0', 'Payment within 45 days')",
                "new Comment('23822', 'Two lots', '0', '1', 'Delivery note')",
                "new Attribute('23601', 'Finish', 'equal to', 'Box of 50', 'Galvanised')",
                "new Product('11.75', '90', 'USD', 'Box of 50', comments[0], attributes[0], '23301', 'Hex bolt M8')");
        // For 23802 the answered term, comment and specification texts come out empty.
        page("rfq_response_summary_dialog.jsp?resId=23802", "new Term('23701', '1', '0', '')",
                "new Comment('', '', '0', '1', 'Delivery note')", "new Attribute('23601', 'Finish', 'equal to', 'Box of 50', '')");
        // The price keeps its own currency in a store of another currency: the dollars keep their cents.
        TestServer.assertHolds(TestServer.get("/tools/rfq/rfq_response_summary_dialog.jsp?resId=23801&storeId=23002&langId=-1"),
                200, "new Product('11.75', '90', 'USD'");
        // An unknown response id renders the exception name and no product; the status is not
        // checked.
        String body = TestServer.get("/tools/rfq/rfq_response_summary_dialog.jsp?resId=23999&" + SELLER).body;
        assertTrue(body, body.contains("ObjectNotFoundException"));
        assertFalse(body.contains("Hex bolt M8"));
    }
}
