/*
 * JUnit tests that GET the approval pages and business-flow admin pages of the test server in
 * store 26590 and check the HTML for exact fragments. Every request goes through body, which
 * appends store, language and user with "&". Each path must therefore already hold a query, which
 * is why dialogs are called with a bare "?x=". LIST and SUBMITTED end in "orderby=", so a test
 * appends the sort column, or a "&" for no sort. Users 26501, 26502 and 26503 act as approver,
 * submitter and a user with nothing to approve.
 */
package approvals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area approvals: requests to decide, requests submitted, and business flows. */
public class ApprovalsPagesTest {

    /** GETs a page of /tools/ in language -1 as the user, asserts a 200 holding every part, gives the body. */
    static String body(int status, String pageAndQuery, String user, String... parts) throws Exception {
        // The status is passed through, so the same helper checks both the 200 pages and the 500
        // error page.
        Response r = TestServer.get("/tools/" + pageAndQuery + "&storeId=26590&langId=-1&userId=" + user);
        return TestServer.assertHolds(r, status, parts);
    }

    static final String LIST = "approvals/approval_list.jsp?startindex=0&listsize=10&orderby=";
    static final String SUBMITTED = "approvals/approval_submission_list.jsp?startindex=0&listsize=10&orderby=";

    @Test
    public void approverSeesThePendingRequestsOfHimAndHisOrganisation() throws Exception {
        // LIST + "LOGONID1&searchStatus=0" sorts by LOGONID1 and shows only pending requests. The
        // expected row also shows that task names are HTML-escaped.
        String body = body(200, LIST + "LOGONID1&searchStatus=0", "26501", "Items: 2, pages: 1",
                "<th class=\"sorted\">Submitter</th><th>Approver</th><th>Task</th><th>Status</th><th>Submitted</th></tr>",
                "<td><a href=\"javascript:processDetails(26602)\">26602</a></td><td>Ben Buyer</td><td>Buyers Inc.</td>"
                        + "<td>Contract &lt;approval&gt;</td><td>Pending</td><td>May 1, 2024, 8:00:00 AM</td></tr>",
                "name=\"numberOfHits\" value=\"2\"><input type=\"hidden\" name=\"numberOfDistinctApprovers\" value=\"2\"",
                "var searchStatus = \"0\";");
        // Under this sort, request 26602 has to be listed ahead of 26601.
        assertTrue(body.indexOf("value=\"26602\"") < body.indexOf("value=\"26601\""));
        // Request 26603 is not among the requests this approver sees as pending.
        assertFalse(body.contains("26603"));
    }

    @Test
    public void approverListHidesHimselfAsOnlyApproverAndTellsEmptyFromNoMatch() throws Exception {
        // An empty orderby plus a flow-type filter leaves one request. With the user as its only
        // approver, the Approver column is left out.
        String own = body(200, LIST + "&searchFlowType=26520", "26501", "Items: 1, pages: 1", "Sam &lt;Submitter&gt;");
        assertFalse(own.contains("<th>Approver</th>"));
        // Status 1 lists decided requests, so the Approved and Comment columns appear and the
        // script flag pending is false.
        body(200, LIST + "SUBMITTIME&searchStatus=1&fromFind=1", "26501", "<th>Approved</th><th>Comment</th>",
                "<td>April 2, 2024, 11:15:00 AM</td><td>Fine</td>", "pending = false;");
        // A search that matches nothing and a user with nothing to approve (26503, below) get two
        // different empty-list messages.
        body(200, LIST + "&searchId=26604", "26501", "No requests match the search.");
        body(200, LIST, "26503", "There are no requests waiting for your approval.");
        // %3E%3D is the URL encoding of ">=", so this keeps pending requests submitted on or after
        // 2024-05-02, which leaves only 26601.
        body(200, LIST + "&searchStatus=0&dateSelect=%3E%3D&searchYear=2024&searchMonth=05&searchDay=02", "26501",
                "Items: 1, pages: 1", "value=\"26601\"");
        // Leaving orderby out entirely must still list both pending requests.
        body(200, "approvals/approval_list.jsp?startindex=0&listsize=10&searchStatus=0", "26501", "Items: 2, pages: 1");
    }

    @Test
    public void approverSearchOffersTasksSubmittersAndApprovers() throws Exception {
        // An approver gets approverList "Y" and option lists of tasks, submitters and
        // organisations, with names escaped.
        body(200, "approvals/approval_approver_search_dialog.jsp?x=", "26501", "var approverList = \"Y\";",
                "<option value=\"26520\">Order approval</option><option value=\"26521\">Contract &lt;approval&gt;</option>",
                "<option value=\"26502\">Sam &lt;Submitter&gt;</option><option value=\"26503\">Ben Buyer</option>",
                "<option value=\"7002\">Buyers Inc.</option>");
        // User 26503 gets "N" and no approver select at all.
        String alone = body(200, "approvals/approval_approver_search_dialog.jsp?x=", "26503", "var approverList = \"N\";");
        assertFalse(alone.contains("id=\"searchApprover\""));
    }

    @Test
    public void commentDialogTitlesTheActionAndEchoesTheRequest() throws Exception {
        // Action 2 titles the dialog as a rejection, and the request's ids, command and return
        // level come back as hidden fields and script values.
        body(200, "approvals/approval_rejection_comment_dialog.jsp?aprv_act=2&aprv_ids=26601,26602&cmd=Decide&returnLevel=2",
                "26501", "<h1>Reject Requests</h1>", "Say why in the comment.", "var returnLevel = \"2\";",
                "name=\"aprv_ids\" value=\"26601,26602\"", "name=\"cmd\" value=\"Decide\"");
        // %3C is "<", so the unknown action "x<" gets the plain "Comment" title and is echoed
        // escaped.
        body(200, "approvals/approval_rejection_comment_dialog.jsp?aprv_act=x%3C", "26501", "<h1>Comment</h1>",
                "name=\"aprv_act\" value=\"x&lt;\"");
    }

    @Test
    public void submitterSeesHisRequestsWithTheDecisions() throws Exception {
        // Sorted by LOGONID, the submitter's list puts the Approver column first. An empty
        // searchStatus maps to statusIndex "0".
        String body = body(200, SUBMITTED + "LOGONID&searchStatus=", "26502", "Items: 3, pages: 1",
                "<th class=\"sorted\">Approver</th>", "<td>Ben Buyer</td><td>Contract &lt;approval&gt;</td><td>Rejected</td>",
                "var statusIndex = \"0\";");
        // In this sort, request 26601 must come before 26604.
        assertTrue(body.indexOf("value=\"26601\"") < body.indexOf("value=\"26604\""));
        // searchStatus 2 shows rejected requests and maps to statusIndex "3", so the form value
        // and the script index differ.
        body(200, SUBMITTED + "&searchStatus=2", "26502", "<th>Rejected</th><th>Comment</th>",
                "<td>March 6, 2024, 4:45:00 PM</td><td>Too &lt;costly&gt;</td>", "var statusIndex = \"3\";");
        body(200, SUBMITTED + "&searchId=26603&fromFind=1", "26502", "<th>Approved</th>", "Items: 1");
        // Approver 26501 has submitted nothing, so the submissions list is empty for him.
        body(200, SUBMITTED + "&searchStatus=0", "26501", "There are no submitted requests.");
        body(200, "approvals/approval_submission_list.jsp?startindex=0&listsize=10", "26502", "Items: 3, pages: 1");
    }

    @Test
    public void submitterSearchOffersTasksAndApprovers() throws Exception {
        body(200, "approvals/approval_submission_search_dialog.jsp?x=", "26502",
                "<option value=\"26501\">Amy Approver</option><option value=\"26503\">Ben Buyer</option>",
                "<option value=\"26521\">Contract &lt;approval&gt;</option>");
    }

    @Test
    public void flowListMarksTheFlowInUseTheDefaultAndTheOthers() throws Exception {
        // The flow list sits under ubf_approvals, not approvals. Its check values join the flow id
        // and its in-use state with "|", e.g. "26700|Yes".
        String flows = "ubf_approvals/FlowAdminDynamicList.jsp?startindex=0&listsize=10&orderby=";
        String body = body(200, flows + "FLOW_ID&searchFlowType=26520", "26501", "Items: 2, pages: 1",
                "<option value=\"26520\" selected>Order approval</option>",
                "value=\"26700|Yes\" onclick=\"myRefreshButtons()\"></td><td>In use</td><td>Approver decides</td><td>Order approval</td>",
                "value=\"26701|Default\" onclick=\"myRefreshButtons()\"></td><td>Default</td><td>Automatic approval</td>");
        // Flow 26702 belongs to another flow type, so the 26520 filter leaves it out.
        assertFalse(body.contains("26702"));
        // resultmsg=removeFlows makes the page emit the confirmation alert for removing flows.
        body(200, flows + "FLOWTYPE_ID&searchFlowType=26521&resultmsg=removeFlows", "26502",
                "value=\"26702|No\"", "<td>Not in use</td><td> </td><td>Contract <approval></td>",
                "alert(\"Remove the selected flows from use?\")");
        // An unknown flow type gives the empty-list message rather than an error.
        body(200, flows + "FLOW_ID&searchFlowType=26599", "26501", "There are no business flows.");
        body(200, "ubf_approvals/FlowAdminDynamicList.jsp?startindex=0&listsize=10&searchFlowType=26520", "26501",
                "Items: 2, pages: 1");
    }

    @Test
    public void flowDetailShowsFlowTypeStatesWithViewNamesAndTransitions() throws Exception {
        body(200, "ubf_approvals/FlowAdminDetail.jsp?flowId=26700", "26501",
                "<tr><th>Long description</th><td>An approver approves or rejects each order</td></tr>",
                "<tr><th>Business flow bean class</th><td>OrderApprovalFlowBean</td></tr>", "Number of states: 2",
                "<tr><th>Description</th><td>Waiting for approval</td></tr>",
                "<tr><th>View name</th><td>ApprovalPendingView</td></tr>", "Number of transitions: 1",
                "<tr><th>Description</th><td>Approve the order</td></tr>", "<tr><th>View name</th><td>ApprovedView</td></tr>");
        // An unknown flow id ends in a 500 whose body names ObjectNotFoundException.
        body(500, "ubf_approvals/FlowAdminDetail.jsp?flowId=26999", "26501", "ObjectNotFoundException");
    }

    @Test
    public void noViewNamesTheFlowType() throws Exception {
        // The ID parameter decodes to "<26520>" and must come back HTML-escaped.
        body(200, "approvals/no_view_for_flowtype.jsp?ID=%3C26520%3E", "26501",
                "No view is defined for this flow type: &lt;26520&gt;");
        // Without an ID the page prints the text "null".
        body(200, "approvals/no_view_for_flowtype.jsp?x=", "26501", "flow type: null");
    }
}
