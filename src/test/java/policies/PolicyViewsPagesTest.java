/*
 * Checks the policy-view pages, each of which lists what one policy, action, action group,
 * resource group, resource or member group is related to. Requests go through the policy editor
 * test's page and body helpers, so they share its store, language and user. Most checks use
 * assertRows, which requires both the page's count variable and the exact ids of the checkbox rows
 * in page order. The order of a test's id arguments is therefore the expected sort order.
 */
package policies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static policies.PolicyEditorPagesTest.body;
import static policies.PolicyEditorPagesTest.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import host.TestServer.Response;

/** Area policy-views: what a policy, action, group, resource or member group is related to. */
public class PolicyViewsPagesTest {

    /**
     * Captures the numeric value of each row checkbox; only the digits are kept.
     */
    private static final Pattern ROW = Pattern.compile("name=\"checked\" value=\"(\\d+)\"");

    /** The view's rows are those ids, in that order; the body is returned. */
    private static String assertRows(String view, String... ids) throws Exception {
        // The view string must already hold a query, because the paging parameters are appended
        // with &. The count variable must equal the number of ids, so passing zero ids asserts an
        // empty view.
        String body = body(view + "&startindex=0&listsize=10", "var count = \"" + ids.length + "\";");
        List<String> rows = new ArrayList<>();
        // find walks the body from left to right, so rows keeps page order, which is what lets the
        // id order check the sort.
        for (Matcher m = ROW.matcher(body); m.find();) {
            rows.add(m.group(1));
        }
        // The body is used as the failure message, so a mismatch prints the whole page.
        assertEquals(body, Arrays.asList(ids), rows);
        return body;
    }

    @Test
    public void siteAdminListsTheChosenOrganisationsPolicies() throws Exception {
        // Organisation 7001 is expected to have 2 hits, and display-name order puts 9001 first.
        String body = body("PoliciesForSiteAdmin_view.jsp?listsize=10&startindex=0&searchOrg=7001&orderby=DISPLAYNAME",
                "<option value=\"7001\" selected>Seller &amp; Sons</option>", "var hits = \"2\";",
                "<td>RegisteredViewOrders</td><td>All registered view orders</td>", "<p id=\"ancestors\">");
        assertTrue(body.indexOf("value=\"9001\"") < body.indexOf("value=\"9002\""));
        // Without searchOrg the page prompts for an organisation and must have no table.
        assertFalse(body("PoliciesForSiteAdmin_view.jsp?listsize=10&startindex=0",
                "Choose an organization to see its policies. (5)").contains("<table"));
    }

    @Test
    public void policyDetailsJoinTheActionsAndResourcesEscapedOnce() throws Exception {
        // Action names are joined with a comma and a space, here DisplayOrder then CancelOrder.
        body("PolicyDetailsForPolicy_view.jsp?policyId=9001",
                "<th>Name</th><td>RegisteredViewOrders</td>", "<td>All registered view orders</td>",
                "<th>Actions</th><td>DisplayOrder, CancelOrder</td>", "<th>Resources</th><td>com.example.Order</td>",
                "<th>Member Groups</th><td>Registered Customers</td>", "name=\"policyId\" value=\"9001\"");
        // The & in the class name must be escaped exactly once, as &amp; and not &amp;amp;.
        body("PolicyDetailsForPolicy_view.jsp?policyId=9002", "<td>com.example.Address&amp;Phone</td>");
    }

    @Test
    public void whatAPolicyCovers() throws Exception {
        assertRows("ActionGroupForPolicy_view.jsp?policyId=9001&ownerId=7001", "1001");
        // ACTION order puts 5002, CancelOrder, before 5001, DisplayOrder.
        assertRows("ActionsForPolicy_view.jsp?policyId=9001&orderby=ACTION", "5002", "5001");
        assertRows("MemberGroupsForPolicy_view.jsp?policyId=9001", "8001");
        assertRows("ResourceGroupForPolicy_view.jsp?policyId=9001", "2001");
        assertTrue(assertRows("ResourcesForPolicy_view.jsp?policyId=9001", "3001")
                .contains("<td>com.example.Order</td><td>Order</td><td>An order &amp; its items</td>"));
    }

    @Test
    public void whereAnActionIsUsed() throws Exception {
        assertRows("ActionGroupsForAction_view.jsp?actionId=5001", "1001");
        assertRows("MemberGroupsForAction_view.jsp?actionId=5001&orderby=DESCRIPTION", "8001");
        // Only owner 7001's policies that use action 5001 are expected: 9001 and 9003.
        assertRows("PoliciesForAction_view.jsp?actionId=5001&ownerId=7001&orderby=POLICYNAME", "9001", "9003");
        assertRows("ResourcesForAction_view.jsp?actionId=5001", "3001");
    }

    @Test
    public void whereAnActionGroupIsUsed() throws Exception {
        assertRows("ActionsForActionGroup_view.jsp?actionGroupId=1001", "5001", "5002");
        // Display-name order puts 9003 ahead of 9001.
        assertRows("PoliciesForActionGroup_view.jsp?actionGroupId=1001&orderby=DISPLAYNAME", "9003", "9001");
        assertRows("ResourceGroupsForActionGroup_view.jsp?actionGroupId=1001&orderby=GRPNAME", "2001", "2002");
    }

    @Test
    public void whereAResourceGroupIsUsed() throws Exception {
        // Both GROUPNAME and DESCRIPTION order put 1002 before 1001 for resource group 2001.
        assertRows("ActionGroupsForResourceGroup_view.jsp?resourceGroupId=2001&orderby=GROUPNAME", "1002", "1001");
        assertRows("ActionGroupsForResourceGroup_view.jsp?resourceGroupId=2001&orderby=DESCRIPTION", "1002", "1001");
        assertRows("PoliciesForResourceGroup_view.jsp?resourceGroupId=2001&orderby=POLICYNAME", "9001");
        assertRows("ResourcesForResourceGroup_view.jsp?resourceGroupId=2001&orderby=RESCLASSNAME", "3001");
    }

    @Test
    public void whereAResourceIsUsed() throws Exception {
        assertRows("ActionsForResource_view.jsp?resourceId=3001&orderby=ACTION", "5002", "5001");
        assertRows("MemberGroupsForResource_view.jsp?resourceId=3001", "8001");
        assertRows("PoliciesForResource_view.jsp?resourceId=3001", "9001", "9003");
        assertRows("ResourceGroupsForResource_view.jsp?resourceId=3001", "2001", "2002");
    }

    @Test
    public void whatAMemberGroupMayDo() throws Exception {
        assertRows("ActionsForMemberGroup_view.jsp?memberGroupId=8002&orderby=ACTION", "5003");
        assertRows("PoliciesForMemberGroup_view.jsp?memberGroupId=8002&orderby=POLICYNAME", "9002");
        assertRows("ResourcesForMemberGroup_view.jsp?memberGroupId=8002&orderby=RESCLASSNAME", "3002");
    }

    @Test
    public void viewsOpenWithoutASortOrder() throws Exception {
        // With no orderby these views still list their rows. Resource 3001's actions come back as
        // 5001, 5002, the reverse of the ACTION sort.
        assertRows("ActionsForMemberGroup_view.jsp?memberGroupId=8002", "5003");
        assertRows("ActionsForResource_view.jsp?resourceId=3001", "5001", "5002");
        assertRows("PoliciesForMemberGroup_view.jsp?memberGroupId=8002", "9002");
        assertRows("ResourcesForMemberGroup_view.jsp?memberGroupId=8002", "3002");
        body("PoliciesForSiteAdmin_view.jsp?listsize=10&startindex=0&searchOrg=7001", "var hits = \"2\";");
    }

    @Test
    public void viewsPageTheirRowsSayWhenEmptyAndNeedTheSubject() throws Exception {
        // Offset 1 with one row per page is the second row only, so 9003 shows and 9001 does not.
        String second = body("PoliciesForResource_view.jsp?resourceId=3001&startindex=1&listsize=1", "Items: 2, pages: 2");
        assertTrue(second.contains("value=\"9003\"") && !second.contains("value=\"9001\""));
        // Group 1099 has no actions, so assertRows expects count 0 and no rows, and the page says
        // so in words.
        assertTrue(assertRows("ActionsForActionGroup_view.jsp?actionGroupId=1099").contains("The action group has no actions."));
        // A missing actionId is expected to end in status 500 with a NumberFormatException.
        Response missing = page("PoliciesForAction_view.jsp?startindex=0&listsize=10");
        assertEquals(500, missing.status);
        assertTrue(missing.body.contains("NumberFormatException"));
    }
}
