/*
 * Checks the /tools/utf/ pages for ordering from RFQ response 24301: choosing a payment method and
 * filling in its buy page, picking billing and shipping addresses and shipping modes per item, the
 * contract policy panels, and the product attribute dictionary. page always sends store 24000,
 * language -1 and user 24100; body adds assertHolds with status 200 and the expected parts and
 * returns the body for negative checks. Tests that need another store or user call TestServer.get
 * with their own query instead. Many checks pair a list that must appear with an assertFalse on
 * ids of the same fixture that the page must leave out.
 */
package utforders;

import static host.TestServer.assertBefore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area utf-orders: an order from an RFQ response (payment, addresses, shipping, contract policies) and product attributes. */
public class UTFOrdersPagesTest {

    /** A page of /tools/utf/ as user 24100 in store 24000, language -1. */
    static Response page(String pageAndQuery) throws Exception {
        // As in the other areas, the query is appended with &, so callers always give a ?:
        // utf_n_contract_returncharge.jsp?x=1 becomes
        // utf_n_contract_returncharge.jsp?x=1&storeId=24000&langId=-1&userId=24100.
        return TestServer.get("/tools/utf/" + pageAndQuery + "&storeId=24000&langId=-1&userId=24100");
    }

    static String body(String pageAndQuery, String... parts) throws Exception {
        Response response = page(pageAndQuery);
        // Returns the body once status 200 and every part have been asserted.
        return TestServer.assertHolds(response, 200, parts);
    }


    @Test
    public void paymentMethodsAreTheStoresPoliciesUsableInItsCurrency() throws Exception {
        // The payment page hands responseId and locale to script and opens the selection page in
        // its tab.
        body("utf_order_paymentPage.jsp?responseId=24301", "var responseId = \"24301\";", "var locale = \"en_US\";",
                "showTab('utf_order_paymentSelection.jsp')", "<h1>Payment method</h1>");
        // Each offered policy is a radio button with its id and buy page, followed by its
        // description, and the card brand travels in a hidden field. The form posts the choice
        // with the responseId to the result page.
        String selection = body("utf_order_paymentSelection.jsp?responseId=24301&locale=en_US",
                "<input type=\"radio\" name=\"policyId\" value=\"24011\" data-page=\"WCS51_OfflineCard\"> "
                        + "<span class=\"description\">Credit card, checked offline</span>",
                "<input type=\"hidden\" name=\"cardBrand\" value=\"VISA\">", "action=\"utf_order_paymentResult.jsp\"",
                "<input type=\"hidden\" name=\"responseId\" value=\"24301\">", "id=\"noPolicy\"");
        // Policies 24012 to 24014 must not be offered here.
        assertFalse(selection.contains("24012") || selection.contains("24013") || selection.contains("24014"));
        // responseId a"b is escaped for a script string as a\"b.
        body("utf_order_paymentPONumber.jsp?responseId=a%22b", "responseId.value = \"a\\\"b\";", "name=\"poNumber\"");
    }

    @Test
    public void anUnreachablePaymentServerIsSaidAndAStoreWithoutCurrencyPaysInDollars() throws Exception {
        // For store 24001, with no user, the page still answers. It says the payment server is not
        // available, offers 24016 with the Default buy page, and leaves out 24015.
        String body = TestServer.get("/tools/utf/utf_order_paymentSelection.jsp?responseId=24301&storeId=24001&langId=-1").body;
        assertTrue(body, body.contains("id=\"wpmNotAvailable\">The payment server is not available"));
        assertTrue(body, body.contains("value=\"24016\" data-page=\"WCS51_Default\""));
        assertFalse(body.contains("24015"));
        // An unknown store, 24999, fails with a 500.
        assertEquals(500, TestServer.get("/tools/utf/utf_order_paymentSelection.jsp?storeId=24999&langId=-1").status);
    }

    @Test
    public void paymentDetailsKeepTheChosenMethodAndShowItsBuyPage() throws Exception {
        // The description Card "gold" is written unescaped in the paragraph but as &quot; in the
        // hidden field. The WCS51_OfflineCard buy page adds the card number and expiry fields,
        // with December as month 12 and an option for 2012.
        String body = body("utf_order_paymentResult.jsp?buyPageInfo=WCS51_OfflineCard&cardBrand=VISA&policyId=24011"
                        + "&paymentTCId=&description=Card%20%22gold%22&responseId=24301",
                "<input type=\"hidden\" name=\"cardBrand\" value=\"VISA\" id=\"cardBrand\">",
                "<label for=\"cardNumber\">Card number</label>", "name=\"cardExpiryMonth\"", "<option value=\"12\">December</option>",
                "<option value=\"2012\">2012</option>", "var policyId = \"24011\";", "<p class=\"description\">Card \"gold\"</p>",
                "name=\"description\" value=\"Card &quot;gold&quot;\"",
                "var fieldCannotBeModified = \"This field cannot be changed.\";");
        // The buy page fields come before the script that sets responseId.
        assertBefore(body, "name=\"cardNumber\"", "var responseId = \"24301\";");
        // Each buy page name is paired with a field its page must show.
        String[][] pages = {{"WCS51_CustomOffline", "name=\"cardNumber\""}, {"WCS51_CyberCash", "name=\"cardholderName\""},
                {"WCS51_Default", "Expiry month</label>"}, {"WCS51_SET_MIA", "Card verification code</label>"}};
        for (String[] buyPage : pages) {
            // Without a policyId in the query, the script sets it to the empty string.
            body("utf_order_paymentResult.jsp?buyPageInfo=" + buyPage[0], buyPage[1], "var policyId = \"\";");
        }
        // The Default page has no cardholder name field.
        assertFalse(body("utf_order_paymentResult.jsp?buyPageInfo=WCS51_Default").contains("cardholderName"));
    }

    @Test
    public void anUnknownBuyPageShowsNoFieldsAndAPathOutsideTheBuyPagesIsRefused() throws Exception {
        // An unknown buy page name is kept in the hidden field, but the page shows no fields and
        // no policy script.
        Response unknown = page("utf_order_paymentResult.jsp?buyPageInfo=WCS51_Nothing");
        assertTrue(unknown.body.contains("name=\"buyPageInfo\" value=\"WCS51_Nothing\""));
        assertFalse(unknown.body.contains("cardNumber") || unknown.body.contains("var policyId"));
        // The encoded ../ path would climb out of the buy page folder, and the page rejects it
        // with a 500 and Invalid buy page.
        Response outside = page("utf_order_paymentResult.jsp?buyPageInfo=..%2F..%2Futf%2Futf_order_paymentPage");
        assertEquals(500, outside.status);
        assertTrue(outside.body.contains("Invalid buy page"));
    }

    @Test
    public void billingAddressesAreTheUsersBillableOnesFormatted() throws Exception {
        // Sorted by nickname, the billing list shows each address as one cell with its lines
        // joined by <BR>, keeping empty phone and e-mail labels. selectOne gets the id in
        // HTML-escaped single quotes.
        String body = body("utf_order_billaddressList.jsp?orderby=nickName&startindex=0&listsize=10&responseId=24301",
                "<th class=\"sorted\">Nickname</th>", "onclick=\"selectOne(&#39;24102&#39;)\"></td><td>Accounts</td><td>Able</td><td>Carl</td>"
                        + "<td>9 Main Road<BR>Floor 2 <BR>Chicago, IL 60601<BR>US<BR>Phone: <BR>E-mail: <BR><BR></td>",
                "<td>Home</td><td>Baker</td><td>Ann</td><td>1 Elm Street<BR> <BR>Springfield, IL 62701<BR>US<BR>Phone: 555-0101<BR>E-mail: ann@example.com",
                "responseId.value = \"24301\";");
        // The nickname order Accounts, Depot, Home is checked pair by pair.
        assertBefore(body, "Accounts", "Depot");
        assertBefore(body, "Depot", "Home");
        // Warehouse is not offered for billing, and with addresses present the empty text must not
        // show.
        assertFalse(body.contains("Warehouse") || body.contains("There are no addresses"));
        // With de_DE the postal code comes before the city, 62701 Springfield, where en_US writes
        // Springfield, IL 62701. Paging from startindex 1 with listsize 1 by last name leaves only
        // Home on the page.
        String page = body("utf_order_billaddressList.jsp?orderby=lastName&startindex=1&listsize=1&locale=de_DE",
                "<td>Home</td>", "62701 Springfield<BR>");
        assertFalse(page.contains("Accounts") || page.contains("Depot"));
        // Sorted by city, Home must not be among the listed rows.
        assertFalse(body("utf_order_billaddressList.jsp?orderby=city&startindex=0&listsize=10").contains("<td>Home</td>"));
    }

    @Test
    public void aUserWithoutAddressesIsToldSo() throws Exception {
        // User 24999 has no addresses, and both lists fall back to the same empty text. The query
        // carries its own user because page always sends 24100.
        String query = "&startindex=0&listsize=10&storeId=24000&langId=-1&userId=24999";
        assertTrue(TestServer.get("/tools/utf/utf_order_billaddressList.jsp?orderby=nickName" + query).body
                .contains("<p class=\"empty\">There are no addresses to list.</p>"));
        assertTrue(TestServer.get("/tools/utf/utf_order_shipaddressList.jsp?customerId=24999" + query).body
                .contains("<p class=\"empty\">There are no addresses to list.</p>"));
    }

    @Test
    public void shippingDetailsListTheResponsesItemsAndTheirAddressAndModeChoices() throws Exception {
        // Items are sorted by product name. Each row carries the catalog entry id, name and code
        // and an address cell keyed by that id, and an item without a name gets an empty cell.
        String body = body("utf_order_shippingdetails.jsp?responseId=24301&startindex=0&listsize=10&orderby=productName",
                "<th class=\"sorted\">Item</th>", "value=\"24501\"></td><td>Bolt, 10 mm</td><td>UO-BOLT-10</td><td id=\"address_24501\">",
                "value=\"24502\"></td><td></td><td>UO-NUT-10</td>", "var customerId = \"24100\";",
                "utf_order_shipaddressListInit.jsp?responseId=24301&customerId=");
        // 24403 must not appear on this list.
        assertFalse(body.contains("24403"));
        // A page holds listsize items.
        assertFalse(body("utf_order_shippingdetails.jsp?responseId=24301&startindex=0&listsize=1", "value=\"24501\"").contains("24502"));
        // The init page passes the customer on and starts the address list at index 0 with size
        // 10.
        body("utf_order_shipaddressListInit.jsp?customerId=24100&catentryId=24501&responseId=24301",
                "var customerId = \"24100\";", "utf_order_shipaddressList.jsp?customerId=", "&startindex=0&listsize=10");
        // The shipping list includes Warehouse, which billing leaves out, and omits Accounts. It
        // calls back window.opener.setShipAddress with the item, the chosen address and the
        // response.
        String addresses = body("utf_order_shipaddressList.jsp?customerId=24100&catentryId=24501&responseId=24301&orderby=nickName&startindex=0&listsize=10",
                "onclick=\"selectOne(&#39;24103&#39;,&#39;Warehouse&#39;)\"></td><td>Warehouse</td><td>Cole</td><td></td><td>5 Dock Lane<BR> <BR>Gary,  <BR>US<BR>Phone: <BR><BR></td>",
                "window.opener.setShipAddress(\"24501\", selected.id, selected.nickName, \"24301\");");
        assertBefore(addresses, "Depot", "Home");
        assertFalse(addresses.contains("Accounts"));
        // The shipping mode init page opens utf.shipModeList with paging from index 0.
        body("utf_order_shipmodeListInit.jsp?customerId=24100&catentryId=24501&responseId=24301", "ActionXMLFile=utf.shipModeList&startindex=0&listsize=10");
        // Two modes are listed, each with description, carrier and code; a mode without a
        // description gets an empty cell, and a third carrier stays out.
        String modes = body("utf_order_shipmodeList.jsp?responseId=24301&catentryId=24501&ActionXMLFile=utf.shipModeList&startindex=0&listsize=10",
                "id=\"utf.shipModeList\">Items: 2, pages: 1", "onclick=\"selectOne(&#39;24201&#39;,&#39;Ground, 5 days&#39;)\"></td><td>Ground, 5 days</td><td>UPS</td><td>GROUND</td>",
                "<td></td><td>FedEx</td><td>EXPRESS</td>");
        assertFalse(modes.contains("DHL"));
    }

    @Test
    public void contractPanelsOfferTheStoresPoliciesOfTheirType() throws Exception {
        // Return charge policies appear as numbered hidden rows and, under the same number, in a
        // script array, next to the approval policies and the store id.
        String charges = body("utf_n_contract_returncharge.jsp?x=1", "<tr hidden data-number=\"1\"><td>Ten percent restocking fee</td></tr>",
                "returnChargePolicies[1] = {shortDescription: \"Restocking fee\", name: \"UOReturnCharge\"};",
                "returnApprovalPolicies[1] = {shortDescription: \"Approval by the seller\", name: \"UOReturnApproval\"};",
                "var storeId = \"24000\";");
        // The return credit policy belongs on the return payment panel and must not show here.
        assertFalse(charges.contains("UOReturnCredit"));
        // A quote in a short description is escaped for a script string.
        body("utf_n_contract_returnpayment.jsp?x=1", "policies.push({name: \"UOReturnCredit\", label: \"UOReturnCredit\", shortDescription: \"Credit \\\"back\\\" to card\"});");
        // Shipping charge policies become rows keyed by name and options of ChargeType, escaped
        // for script and for HTML: Per "pallet".
        String shipping = body("utf_n_contract_shippingcharge.jsp?offerId=24801&responseId=24301",
                "<tr id=\"policy_UOShipFlat\" data-number=\"2\" title=\"Flat rate\">",
                "ChargeType.options[1] = new Option(\"By weight\",\"UOShipByWeight\", false, false);", "var offerId = \"24801\";",
                "ChargeType.options[3] = new Option(\"Per \\\"pallet\\\"\",\"UOShipPallet\", false, false);",
                "title=\"Per &quot;pallet&quot;\"");
        // UOOtherStore must not be offered.
        assertFalse(shipping.contains("UOOtherStore"));
    }

    @Test
    public void theShippingChargePanelNeedsTheOfferAndTheResponse() throws Exception {
        // Without offerId the page still answers 200, but it shows the error and no ChargeType.
        String body = body("utf_n_contract_shippingcharge.jsp?responseId=24301", "Incoming parameters are null");
        assertFalse(body.contains("ChargeType"));
        // The same error appears without responseId.
        assertTrue(body("utf_n_contract_shippingcharge.jsp?offerId=24801").contains("Incoming parameters are null"));
    }

    @Test
    public void theAttributeDictionaryListsCreatesAndChangesAttributes() throws Exception {
        // Attributes of type UTFORDERS_TEXT are listed by name, with name and description escaped
        // for HTML; an attribute without a description gets an empty cell.
        String list = body("utf_pAttribute_list.jsp?startindex=0&listsize=2&orderby=NAME&attrTypeId=UTFORDERS_TEXT",
                "Items: 2, pages: 2", "<th class=\"sorted\" width=\"35%\">Name</th>",
                "value=\"24701\"></td><td>Colour &amp; finish</td><td>Colour of the &lt;part&gt;</td><td>UTFORDERS_TEXT</td>",
                "value=\"24702\"></td><td>Batch code</td><td></td>", "var languageId = \"-1\";", "var itemCount = 2;");
        // In name order, Batch code comes before Colour & finish.
        assertBefore(list, "Batch code", "Colour");
        // Amount must not be listed for this type.
        assertFalse(list.contains("Amount"));
        // itemCount counts every match, 2, even when startindex 1 and listsize 1 show a single
        // row, which here is not 24701.
        String page = body("utf_pAttribute_list.jsp?startindex=1&listsize=1&orderby=none&attrTypeId=UTFORDERS_TEXT", "var itemCount = 2;");
        assertFalse(page.contains("24701"));
        // The new dialog offers the attribute types of the store given by StoreId and sets
        // encryption to No by default.
        body("utf_pAttribute_new_dialog.jsp?StoreId=24000", "<option value=\"UTFORDERS_TEXT\">UTFORDERS_TEXT</option>",
                "var encryption = \"1\";", "name=\"encryptFlag\" value=\"0\" checked> No");
        // The change dialog loads attribute 24701, with its texts HTML-escaped inside script
        // strings, its type, its encryption flag and its member id.
        body("utf_pAttribute_change_dialog.jsp?attr_id=24701&StoreId=24000", "var attributeName = \"Colour &amp; finish\";",
                "var attributeDescription = \"Colour of the &lt;part&gt;\";", "var attrTypeId = \"UTFORDERS_TEXT\";",
                "var encryptFlag = \"0\";", "var memberId = \"24900\";", "<strong>Colour &amp; finish</strong>");
    }

    @Test
    public void anEmptyDictionaryOrAnUnknownStoreOrAttributeIsSaid() throws Exception {
        // A type with no attributes shows the empty text and itemCount 0.
        body("utf_pAttribute_list.jsp?startindex=0&listsize=10&orderby=none&attrTypeId=UTFORDERS_NONE",
                "<p class=\"empty\">There are no product attributes.</p>", "var itemCount = 0;");
        // listsize 0, with no attrTypeId given, fails with a 500.
        assertEquals(500, page("utf_pAttribute_list.jsp?startindex=0&listsize=0&orderby=none").status);
        // The new dialog needs StoreId and fails without it.
        assertEquals(500, page("utf_pAttribute_new_dialog.jsp?x=1").status);
        // An unknown attribute id fails with a 500.
        assertEquals(500, page("utf_pAttribute_change_dialog.jsp?attr_id=24999&StoreId=24000").status);
    }
}
