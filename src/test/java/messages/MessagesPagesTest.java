/*
 * Checks message pages at the web application root that render notification texts, XML replies and
 * error pages from request parameters and stored records. Each test goes through page, which GETs
 * a URI, asserts status 200 with every given fragment and returns the whole response, so headers
 * and absent text can be checked too. Parameters carrying <, > or & are expected back
 * HTML-escaped. The pages that take the shared ERROR parameters are expected to show the user
 * message as Bad &lt;qty&gt;.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area messages: notification bodies, XML replies and error pages. */
public class MessagesPagesTest {

    /** GETs the page, asserts a 200 holding every part, and gives the response. */
    private static Response page(String uri, String... parts) throws Exception {
        // Returns the response, not just its body, so tests can read content-type and
        // cache-control.
        Response r = TestServer.get(uri);
        TestServer.assertHolds(r, 200, parts);
        return r;
    }

    /**
     * Shared error parameters: key, exception type, a user message holding an encoded <qty>,
     * system message, originating command and stack trace.
     */
    private static final String ERROR = "messageKey=_ERR_QTY&exceptionType=USER&message=Bad%20%3Cqty%3E"
            + "&systemMessage=Checked%20qty&originatingCommand=OrderItemAdd&stackTrace=at%20Add.run";

    @Test
    public void approvalNamesTheFlowTypeOrPrintsTheError() throws Exception {
        // Flow 9001 has a type, printed on its own line after two spaces; flow 9002 has none, so
        // its body holds no double space.
        page("/ApproverNotification.jsp?flowId=9001&langId=-1", "A request is waiting for your approval.\n", "\n  Order approval");
        assertFalse(page("/ApproverNotification.jsp?flowId=9002&langId=-1").body.contains("  "));
        // A missing flowId still returns 200, with the NumberFormatException printed in the text.
        page("/ApproverNotification.jsp?langId=-1", "Exception java.lang.NumberFormatException");
        // Without langId the text is rendered just the same.
        page("/ApproverNotification.jsp?flowId=9001", "A request is waiting for your approval.\n");
    }

    @Test
    public void collaborationInvitationEscapesCreatorSpaceAddressAndUser() throws Exception {
        // Every parameter is escaped, including the & inside the address's query.
        page("/CollabEmailContent.jsp?csName=Q%26A&csCreator=Ann%20%3CB%3E&quickPlaceURL=http://q/p?a=1%26b=2&wcUserId=ann",
                "Ann &lt;B&gt; invites you to take part in the collaboration space Q&amp;A.",
                "Address:   http://q/p?a=1&amp;b=2", "User name:   ann", "Password:    your store password");
    }

    @Test
    public void orderStatusListsTheOrderThenEachItemOrTheMissingOrder() throws Exception {
        // itemsVector lists item IDs separated by commas; each item is printed below the order,
        // indented by three spaces.
        Response r = page("/OrderStatusNotify.jsp?orderStatusId=7001&itemsVector=7101,7102", "Order status of order : MO-7001\n",
                "Order status : Shipped", "Order status ID : 7001", "Total price : 125.50", "Order items : ",
                "   Part number : BOLT-10\n", "   Quantity shipped : 40", "   Order item status ID : 7102", "   Part number : NUT-10");
        assertTrue(r.headers.get("content-type").startsWith("text/plain"));
        // An unknown status ID still returns 200, with the exception printed in the text.
        page("/OrderStatusNotify.jsp?orderStatusId=7999", "Exception javax.ejb.ObjectNotFoundException");
        page("/OrderStatusNotify.jsp", "orderStatusId is null");
    }

    @Test
    public void passwordResetGivesLogonAndPasswordOrTheErrorWhenOneIsMissing() throws Exception {
        // Both values are escaped, and the closing </p> comes only when logon ID and password are
        // both given.
        page("/PasswordResetNotification.jsp?logonId=ann%3C1%3E&logonPassword=p%26s&langId=-1",
                "Your password was reset. Logon ID: ann&lt;1&gt; New password: p&amp;s\n</p>");
        // With no password the page explains the need for both and never writes </p>.
        Response r = page("/PasswordResetNotification.jsp?logonId=ann&langId=-1", "needs a logon ID and a password.");
        assertFalse(r.body.contains("</p>"));
    }

    @Test
    public void releaseShippedEchoesOrderAndRelease() throws Exception {
        page("/ReleaseShipNotify.jsp?ordersId=8101&ordReleaseNum=%3C2%3E", "Your order is shipped successfully.",
                "Your order Number: 8101", "Your release number: &lt;2&gt;");
    }

    @Test
    public void rfqNoticesShowTheRfqBuyerDatesAndEndResultOrFailWithoutIt() throws Exception {
        // Times are written in short month/day/year and hour:minute AM/PM form.
        page("/RFQCloseMessage.jsp?rfq_id=5001&langId=-1", "RFQ name: Steel &lt;bolts&gt;",
                "Description: Bolts &amp; nuts for Q2", "Closed: 3/15/24 2:30 PM");
        page("/RFQCompleteMessage.jsp?rfq_id=5001&langId=-1", "Buyer: Ann Buyer", "Buyer organization: Buyers Inc.",
                "Completed: 4/2/24 9:05 AM");
        page("/RFQSubmitMessage.jsp?rfq_id=5001&langId=-1", "RFQ name: Steel &lt;bolts&gt;", "End result: Contract",
                "Buyer organization: Buyers Inc.", "Submitted: 2/1/24 8:00 AM");
        // RFQ 5002 has no buyer name, so the Buyer line is empty before its <br>.
        page("/RFQSubmitMessage.jsp?rfq_id=5002&langId=-1", "RFQ name: Copper wire", "End result: Order", "Buyer: <br>");
        page("/RFQCommonMessage.jsp?rfq_id=5001&langId=-1", "An RFQ that you take part in has changed.");
        // Unlike the other notices, an unknown RFQ or a missing rfq_id fails with 500 rather than
        // printing the exception.
        assertEquals(500, TestServer.get("/RFQCommonMessage.jsp?rfq_id=5999&langId=-1").status);
        assertEquals(500, TestServer.get("/RFQCloseMessage.jsp?langId=-1").status);
    }

    @Test
    public void rfqResponseGivesNameAndRemarksOrTheMissingResponse() throws Exception {
        page("/ResponseNotification.jsp?response_id=6001&langId=-1", "Response: Offer A\n", "Remarks: Delivery in 3 weeks");
        // An unknown response ID returns 200 with the exception in the text.
        page("/ResponseNotification.jsp?response_id=6999&langId=-1", "Exception javax.ejb.ObjectNotFoundException");
        page("/ResponseNotification.jsp?response_id=6001", "Response: Offer A\n");
    }

    @Test
    public void inventoryReceiptCreatedOrFailedEchoesTheReceipt() throws Exception {
        // Without vendorId the reply prints the literal null.
        page("/CreateInvReceiptOK.jsp?receiptId=11&partNumber=B%3C1%3E&qtyReceived=40",
                "<ResponseStatus status=\"OK\" />", "<ReceiptID>11</ReceiptID>", "<PartNumber>B&lt;1&gt;</PartNumber>",
                "<QuantityReceived>40</QuantityReceived>", "<VendorID>null</VendorID>");
        // Parameters prefixed exceptionData. are collected into a map printed as {qty=-4}.
        page("/CreateInvReceiptError.jsp?partNumber=B1&" + ERROR + "&exceptionData.qty=-4",
                "<ResponseStatus status=\"ERROR\" code=\"_ERR_QTY\" >\n\t\tExceptionData: {qty=-4}\n\t\tBad &lt;qty&gt;\n",
                "<PartNumber>B1</PartNumber>");
    }

    @Test
    public void inventoryReceiptUpdateFailureEchoesTheAdjustment() throws Exception {
        // With no exceptionData. parameters the line reads ExceptionData: null.
        page("/UpdateInvReceiptError.jsp?quantity=5&invAdjCodeId=3&" + ERROR,
                "code=\"_ERR_QTY\" >\n\t\tExceptionData: null\n\t\tBad &lt;qty&gt;\n", "<Quantity>5</Quantity>",
                "<InventoryAdjustmentCodeID>3</InventoryAdjustmentCodeID>");
    }

    @Test
    public void shipConfirmationEchoesTheManifestAndPackage() throws Exception {
        page("/CreateShipConfirmOK.jsp?manifestId=M1&ordersId=8101&ordReleaseNum=1&packageId=P%261",
                "<ManifestID>M1</ManifestID>", "<OrdersID>8101</OrdersID>", "<PackageID>P&amp;1</PackageID>");
        page("/CreateShipConfirmError.jsp?packageId=P1&" + ERROR, "code=\"_ERR_QTY\" >", "Bad &lt;qty&gt;",
                "<PackageID>P1</PackageID>");
    }

    @Test
    public void pickBatchReplySaysWhetherMoreReleasesWait() throws Exception {
        // Yes becomes YES; without MoreOrderReleases the flag is NO and the backend ID element is
        // left out.
        page("/PickBatchResult.jsp?pickbatchId=8001&backendPickBatchId=BE%261&MoreOrderReleases=Yes",
                "<PickBatch MorePickBatch=\"YES\">", "<BackendPickBatchID>BE&amp;1</BackendPickBatchID>",
                "<WCSPickBatchID>8001</WCSPickBatchID>");
        Response r = page("/PickBatchResult.jsp?pickbatchId=8001", "<PickBatch MorePickBatch=\"NO\">");
        assertFalse(r.body.contains("BackendPickBatchID"));
        page("/PickBatchError.jsp?" + ERROR, "<ResponseStatus status=\"ERROR\" code=\"_ERR_QTY\" >", "Bad &lt;qty&gt;");
    }

    @Test
    public void pickPackListGivesThePickSlipAndTheBatchsPackSlips() throws Exception {
        // Batch 8001 gives one pick slip and one pack slip per order, in the order shown, and 8103
        // must not appear.
        Response r = page("/PickPackListResult.jsp?pickbatchId=8001",
                "<PickPackListReport>\n<PickSlip id=\"8001\"/>\n<PackSlip order=\"8101\"/>\n<PackSlip order=\"8102\"/>\n     </PickPackListReport>");
        assertFalse(r.body.contains("8103"));
        // An unknown batch fails with 500 and names the batch.
        TestServer.assertHolds(TestServer.get("/PickPackListResult.jsp?pickbatchId=8999"), 500, "PickBatch 8999 not found");
        page("/PickPackListError.jsp?" + ERROR, "code=\"_ERR_QTY\" >", "Bad &lt;qty&gt;");
    }

    @Test
    public void raCreatedPairsTheSortedDetailIdsWithTheVectorEntries() throws Exception {
        // VECTOR is a bracketed list of backendRADetailID entries, paired in turn with the
        // return's detail IDs in ascending order: B1 with 903, B2 with 905.
        page("/RACreateResult.jsp?raId=900&backendRaId=R%261&VECTOR=%5BbackendRADetailID%3DB1%2CbackendRADetailID%3DB2%20%5D",
                "<BackendRaID>R&amp;1</BackendRaID>", "<WCSRaID>900</WCSRaID>",
                "<BackendRaDetailID>B1</BackendRaDetailID>\n\t\t<WCSRaDetailID>903</WCSRaDetailID>",
                "<BackendRaDetailID>B2</BackendRaDetailID>\n\t\t<WCSRaDetailID>905</WCSRaDetailID>");
        page("/RACreateError.jsp?vendorId=77&" + ERROR, "code=\"_ERR_QTY\" >", "<VendorID>77</VendorID>");
    }

    @Test
    public void errorPagesShowTheDetailsAndTheExceptionDataOnlyWhenThereIsSome() throws Exception {
        // Exception data shows as escaped table rows, and the page sets Cache-Control to no-cache.
        Response r = page("/GenericApplicationError.jsp?" + ERROR + "&exceptionData.qty=%3C0",
                "<title>Application error</title>", "<td>USER</td><td>_ERR_QTY</td>", "<b>User message:</b> Bad &lt;qty&gt;",
                "<b>System message:</b> Checked qty</td><td>OrderItemAdd</td>", "<tr><td>qty</td><td>&lt;0</td></tr>");
        assertEquals("no-cache", r.headers.get("cache-control"));
        r = page("/GenericSystemError.jsp?" + ERROR, "<title>System error</title>", "<b>User message:</b> Bad &lt;qty&gt;",
                "<pre>at Add.run</pre>");
        // Without exceptionData. parameters the exception data section is left out.
        assertFalse(r.body.contains("Exception data"));
    }

    @Test
    public void xmlErrorReportsListParametersAttributesAndTheError() throws Exception {
        // Both XML error pages must give the same output: request parameters, request attributes,
        // the error and its exception data, served as text/xml.
        for (String uri : new String[] {"/GenericApplicationErrorXML.jsp", "/GenericSystemErrorXML.jsp"}) {
            Response r = page(uri + "?" + ERROR + "&exceptionData.qty=-1",
                    "<Parameter><originatingCommand>OrderItemAdd</originatingCommand></Parameter>",
                    "<Attribute><RequestProperties>{", "originatingCommand=OrderItemAdd", "<MessageKey>_ERR_QTY</MessageKey>",
                    "<OriginatingCommand>OrderItemAdd</OriginatingCommand>", "<Message>Bad &lt;qty&gt;</Message>",
                    "<ExceptionData><qty>-1</qty></ExceptionData>", "<StackTrace>at Add.run</StackTrace>");
            assertTrue(r.headers.get("content-type").startsWith("text/xml"));
        }
    }

    @Test
    public void composerErrorShowsItsPage() throws Exception {
        page("/ComposerError.jsp", "<h1>Message composer error</h1>");
    }
}
