/*
 * Drives the policy editor's list, create, change, finder, action-group and resource-group pages
 * through TestServer and checks the HTML each one returns. Every request is built by page, which
 * adds a fixed store, language and user. Most requests go through body, which hands the response,
 * status 200 and the expected fragments to TestServer.assertHolds and returns its result for
 * further checks. The ids, names and counts expected here all come from the data the test server
 * serves, so each assertion depends on those fixtures staying as they are. Where a sort order is
 * requested, row order is checked with assertBefore.
 */
package policies;

import static host.TestServer.assertBefore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area policies: the policy editor's policies, action groups and resource groups. */
public class PolicyEditorPagesTest {

    /** A page of /tools/policyeditor/ as the host's user 2101 in store 10101, language -1. */
    static Response page(String pageAndQuery) throws Exception {
        // No '?' is added, so each pageAndQuery must already carry a query:
        // policy_list.jsp?startindex=0 becomes
        // /tools/policyeditor/policy_list.jsp?startindex=0&storeId=10101&langId=-1&userId=2101.
        // The policy-views tests reuse this method for their own pages, so they share the same
        // store and user.
        return TestServer.get("/tools/policyeditor/" + pageAndQuery + "&storeId=10101&langId=-1&userId=2101");
    }

    /**
     * Also imported by the views tests; it requires status 200 plus every fragment in parts, and
     * callers use the string it returns as the page body for extra assertFalse or assertBefore
     * checks.
     */
    static String body(String pageAndQuery, String... parts) throws Exception {
        Response response = page(pageAndQuery);
        return TestServer.assertHolds(response, 200, parts);
    }


    @Test
    public void policyListShowsTheChosenOrganisationsPoliciesSorted() throws Exception {
        // Organisation 7001 is expected to be selected in the organisation menu, with two policies
        // on one page of ten. The 9001 row is matched cell by cell in a fixed column order.
        String body = body("policy_list.jsp?listsize=10&startindex=0&searchOrg=7001&orderby=DISPLAYNAME",
                "<option value=\"7001\" selected>Seller &amp; Sons</option>", "var numberOfHits = \"2\";",
                "Items: 2, pages: 1", "<th class=\"sorted\">Display name</th>",
                "<td><input type=\"checkbox\" name=\"checked\" value=\"9001\"></td><td>RegisteredViewOrders</td>"
                        + "<td>All registered view orders</td><td>Registered customers see their orders</td>"
                        + "<td>Registered Customers</td><td>OrderViewers</td><td>AllOrders</td><td>creator</td>",
                "<p id=\"ancestors\">");
        // Display-name order puts 9001 before 9002, and the policy-name request that follows
        // expects them reversed, so the orderby value must reach the sort.
        assertBefore(body, "value=\"9001\"", "value=\"9002\"");
        assertBefore(page("policy_list.jsp?listsize=10&startindex=0&searchOrg=7001&orderby=POLICYNAME").body,
                "value=\"9002\"", "value=\"9001\"");
    }

    @Test
    public void policyListsOpenWithoutASortOrder() throws Exception {
        // Each of these three lists is requested with no orderby and must still answer 200 with
        // its count.
        body("policy_list.jsp?listsize=10&startindex=0&searchOrg=7001", "var numberOfHits = \"2\";", "Items: 2, pages: 1");
        // With only origOrg=7002 the parent list is expected to start at organisation 7001.
        body("policy_parent_policies_list.jsp?listsize=5&startindex=0&origOrg=7002", "var currentOrg = \"7001\";",
                "<td>RegisteredViewOrders</td>");
        body("resourcegroups_sclist.jsp?startindex=0&listsize=10", "var itemCount = 4;", "<td>AllOrders</td>");
    }

    @Test
    public void policyListWithoutOrganisationAsksForOneAndAnEmptyOrSiteListSaysSo() throws Exception {
        // Without searchOrg the page asks for an organisation and offers five to choose from, but
        // must render no table.
        String none = body("policy_list.jsp?listsize=10&startindex=0",
                "Choose an organization to see its policies. (5)", "<option value=\"7002\">Buyer Branch</option>");
        assertFalse(none.contains("<table"));
        body("policy_list.jsp?listsize=10&startindex=0&searchOrg=7002&orderby=POLICYNAME", "There are no policies.");
        // For the root organisation -2001 its policies are listed, the numberOfHits passed in
        // comes back as 5, and the ancestors paragraph is hidden.
        body("policy_list.jsp?listsize=10&startindex=0&searchOrg=-2001&orderby=POLICYNAME&numberOfHits=5",
                "SitePendingOrders", "var numberOfHits = \"5\";", "ancestors.style.display = \"none\"");
        // Omitting listsize is expected to fail with status 500 and a NumberFormatException in the
        // body, not to show an empty list.
        Response missing = page("policy_list.jsp?startindex=0");
        assertEquals(500, missing.status);
        assertTrue(missing.body.contains("NumberFormatException"));
    }

    @Test
    public void parentPoliciesListTheAncestorsAndThePoliciesOfOnePage() throws Exception {
        // startindex acts as a row offset: with one row per page, offset 1 is the second of two
        // ancestor policies (2 items, 2 pages), and origOrg is carried in a hidden field.
        String body = body("policy_parent_policies_list.jsp?listsize=1&startindex=1&orderby=POLICYNAME&origOrg=7002",
                "<option value=\"7001\" selected>Seller &amp; Sons</option><option value=\"-2001\">Root Organization</option>",
                "var currentOrg = \"7001\";", "Items: 2, pages: 2", "<td>RegisteredViewOrders</td>",
                "name=\"origOrg\" value=\"7002\"");
        assertFalse(body.contains("BuyersEditAddresses"));
        // An explicit currentOrg of -2001 overrides the starting organisation and selects the root
        // in the menu.
        body("policy_parent_policies_list.jsp?listsize=5&startindex=0&orderby=POLICYNAME&origOrg=7002&currentOrg=-2001",
                "<option value=\"-2001\" selected>", "<td>SitePendingOrders</td>");
    }

    @Test
    public void createPolicyOffersResourceGroupsAndTheChosenOnesActionGroupsAndRelations() throws Exception {
        // ownerId 7001 and resourceGroupId 2001 preselect AllOrders and an action group. The cmd
        // value a"b must come back HTML-escaped as a&quot;b inside the hidden field.
        String body = body("policy_create.jsp?ownerId=7001&resourceGroupId=2001&cmd=a%22b",
                "<option value=\"2001\" selected>AllOrders</option><option value=\"2002\">PendingOrders</option></select>",
                "<option value=\"1002\" selected>AddressEditors</option><option value=\"1001\">OrderViewers</option>",
                "<option value=\"6002\">buyer</option><option value=\"6001\">creator</option>",
                "name=\"cmd\" value=\"a&quot;b\"");
        // For this owner the Policy type field stays out, as does any option text ending in
        // Addresses.
        assertFalse(body.contains("Addresses<") || body.contains("Policy type"));
        // A non-numeric resourceGroupId (x) for the root owner selects nothing. Both menus start
        // with an empty (none) option, the action-group menu holds nothing else, and the site-only
        // flag and the Policy type field appear.
        body("policy_create.jsp?ownerId=-2001&resourceGroupId=x",
                "<option value=\"\">(none)</option><option value=\"2001\">AllOrders</option>",
                "<select name=\"actionGroupId\" id=\"actionGroupId\"><option value=\"\">(none)</option></select>",
                "siteOrganization = true;", "Policy type");
    }

    @Test
    public void changePolicyShowsThePolicySelectedOrTheGroupBackFromTheFinder() throws Exception {
        // Stored policy 9001 fills every field: its resource group, action group and relation are
        // preselected, and its user group and type are kept in hidden fields.
        body("policy_change.jsp?policyId=9001",
                "name=\"policyName\" id=\"policyName\" maxlength=\"254\" value=\"RegisteredViewOrders\"",
                "value=\"All registered view orders\"", ">Registered customers see their orders</textarea>",
                "readonly value=\"Registered Customers\"", "<option value=\"2001\" selected>AllOrders</option>",
                "<option value=\"1001\" selected>OrderViewers</option>", "<option value=\"6001\" selected>creator</option>",
                "name=\"userGroupId\" value=\"8001\"", "name=\"policyType\" value=\"1\"");
        // With fromFind=1, the request's resourceGroupId and policyType win over the stored
        // policy. PendingOrders is selected, OrderViewers is listed unselected, and the stored
        // name is absent.
        String back = body("policy_change.jsp?policyId=9001&fromFind=1&resourceGroupId=2002&policyType=2",
                "<option value=\"2002\" selected>PendingOrders</option>",
                "<select name=\"actionGroupId\" id=\"actionGroupId\"><option value=\"1001\">OrderViewers</option></select>",
                "name=\"policyType\" value=\"2\"", "actionGroupListed = false;");
        assertFalse(back.contains("RegisteredViewOrders"));
    }

    @Test
    public void findUserGroupListsMemberGroupsThatReturnToThePolicy() throws Exception {
        // startindex=1 skips the first member group. The policyId is carried so that doOK can
        // return group 8001, whose name is kept in a hidden N8001 field and whose description is
        // escaped.
        body("find_usergroup.jsp?startindex=1&listsize=5&orderby=MBRGRPNAME&policyId=9001",
                "var memberGroupCount = 4;", "name=\"policyId\" value=\"9001\"",
                "<input type=\"hidden\" name=\"N8001\" value=\"Registered Customers\">",
                "<a href=\"javascript:doOK('8001')\">Registered Customers</a></td><td>Customers who &lt;registered&gt;</td>",
                "function doOK(id)");
        // Without policyId, the same listing must not contain an N8002 field.
        assertFalse(page("find_usergroup.jsp?startindex=1&listsize=5&orderby=MBRGRPNAME").body.contains("N8002"));
    }

    @Test
    public void actionGroupListShowsGroupsAndWhyDeletesWereRefused() throws Exception {
        // countNotDeleted 7 is more than five, so the alert says that only the first five are
        // shown. The list row keeps the description's two trailing spaces, which the change page's
        // textarea does not.
        String body = body("actiongroups_sclist.jsp?startindex=0&listsize=10&orderby=DISPLAYNAME"
                        + "&resultmsg=actionGroupDeleteNotAllowed&actGrpsNotDeleted=A&countNotDeleted=7",
                "var itemCount = 2;", "<td>OrderViewers</td><td>Order viewers</td><td>Actions that show orders  </td>",
                "alert(\"A (the first five shown) of 7 action groups cannot be deleted: policies use them.\")");
        // In display-name order, AddressEditors comes before OrderViewers.
        assertBefore(body, "AddressEditors", "OrderViewers");
        // With a count of 1, the alert drops the first-five clause.
        body("actiongroups_sclist.jsp?startindex=0&listsize=10&orderby=GROUPNAME"
                + "&resultmsg=actionGroupDeleteNotAllowed&actGrpsNotDeleted=A&countNotDeleted=1",
                "alert(\"A cannot be deleted: policies use them.\")");
        // Orders&Returns arrives URL-encoded and must appear raw inside the JavaScript alert, not
        // as &amp;.
        body("actiongroups_sclist.jsp?startindex=0&listsize=10"
                + "&resultmsg=actionGroupDeleteNotAllowed&actGrpsNotDeleted=Orders%26Returns&countNotDeleted=1",
                "alert(\"Orders&Returns cannot be deleted: policies use them.\")");
    }

    @Test
    public void actionGroupCreateAndChangeShowTheActionsInAndOutOfTheGroup() throws Exception {
        // A new group starts with an empty actions box and every action available, sorted by name.
        body("actiongroup_create.jsp?viewname=v",
                "<select name=\"actions\" id=\"actions\" multiple size=\"10\"></select>",
                "<option value=\"5003\">AddressBook</option><option value=\"5002\">CancelOrder</option>"
                        + "<option value=\"5001\">DisplayOrder</option>");
        // Group 1001 holds CancelOrder and DisplayOrder, and only AddressBook is left in the
        // available box, so the two boxes split all three actions between them.
        body("actiongroup_change.jsp?actGrpId=1001&viewtaskname=t",
                "value=\"OrderViewers\"", "value=\"Order viewers\"", ">Actions that show orders</textarea>",
                "id=\"actions\" multiple size=\"10\"><option value=\"5002\">CancelOrder</option><option value=\"5001\">DisplayOrder</option></select>",
                "id=\"available\" multiple size=\"10\"><option value=\"5003\">AddressBook</option></select>",
                "name=\"actGrpId\" value=\"1001\"", "name=\"viewtaskname\" value=\"t\"");
        // An unknown group id, 77, is expected to give status 500.
        assertEquals(500, page("actiongroup_change.jsp?actGrpId=77").status);
    }

    @Test
    public void resourceGroupListShowsOnePageOfGroups() throws Exception {
        // Starting at row offset 1 with two rows yields AllOrders and OddOrders out of four groups
        // sorted by name (4 items, 2 pages).
        String body = body("resourcegroups_sclist.jsp?startindex=1&listsize=2&orderby=GRPNAME",
                "var itemCount = 4;", "Items: 4, pages: 2",
                "<td>AllOrders</td><td>All orders</td><td>Every order &amp; its items</td>", "<td>OddOrders</td>");
        assertFalse(body.contains("Addresses") || body.contains("PendingOrders"));
    }

    @Test
    public void resourceGroupWizardCarriesItsFieldsAndOffersResourcesAndAttributes() throws Exception {
        // Wizard fields are echoed back escaped: N& arrives as N%26 and must appear as N&amp;.
        body("resourcegroup_general.jsp?resGrpName=N%26&resGrpDisplayName=D&resGrpDesc=X",
                "name=\"resGrpName\" id=\"resGrpName\" maxlength=\"254\" value=\"N&amp;\"", ">X</textarea>");
        // The description <d> arrives encoded and must come back as &lt;d&gt; in the hidden field.
        body("resourcegroup_type.jsp?resourcegroupName=N&resourcegroupDescription=%3Cd%3E",
                "name=\"resourcegroupName\" value=\"N\"", "name=\"resourcegroupDescription\" value=\"&lt;d&gt;\"");
        // Resources are offered sorted by class name, with & escaped.
        body("resourcegroup_details.jsp?resGrpName=N",
                "<option value=\"3002\">com.example.Address&amp;Phone</option><option value=\"3001\">com.example.Order</option>",
                "name=\"resGrpName\" value=\"N\"");
        // startindex=1 skips attribute 4001 of resource 3001, so 4002 (storeId) is the first row.
        // The row number passed to valueChange is '1', counted from the start of the whole list,
        // not the page.
        String attributes = body("resourcegroup_implicit_sclist.jsp?startindex=1&listsize=10&selectResource=3001",
                "var attributeCount = 2;", "<option value=\"3001\" selected>com.example.Order</option>",
                "name=\"attr_id\" value=\"4002\"><input type=\"hidden\" name=\"attr_name\" value=\"storeId\"",
                "NAME='attr_value' SIZE='20' VALUE=\"\" ONCHANGE=\"javascript:valueChange('1')\"", "function valueChange(row)");
        assertFalse(attributes.contains("value=\"4001\""));
        // Without selectResource, no attributes are listed and the resource menu prompts for a
        // choice.
        body("resourcegroup_implicit_sclist.jsp?startindex=0&listsize=10",
                "var attributeCount = 0;", "(choose a resource)", "There are no attributes.");
    }

    @Test
    public void resourceGroupNotebookShowsTheGroupItsResourcesAndConditions() throws Exception {
        // Notebook values are written into JavaScript strings with & left raw. implicit is 0 for
        // group 2001 and 1 for group 2002.
        body("resourcegroup_general_n.jsp?resGrpId=2001",
                "description = 'Every order & its items'", "resGrpName = 'AllOrders'", "name=\"implicit\" value=\"0\"");
        body("resourcegroup_general_n.jsp?resGrpId=2002", "name=\"implicit\" value=\"1\"");
        body("resourcegroup_details_n.jsp?resGrpId=2001",
                "id=\"resources\" multiple size=\"10\"><option value=\"3001\">com.example.Order</option></select>",
                "id=\"available\" multiple size=\"10\"><option value=\"3002\">com.example.Address&amp;Phone</option></select>");
        // Group 2002 has two conditions, each with a hidden variable name and an editable value.
        String conditions = body("resourcegroup_implicit_n.jsp?resGrpId=2002&startindex=0&listsize=10",
                "var conditionCount = 2;", "name=\"attr_variable\" value=\"status\"><td>status</td>",
                "VALUE=\"P\" ONCHANGE=\"javascript:valueChange('0')\"", "VALUE=\"10101\"");
        assertFalse(conditions.contains("class=\"error\""));
        // Group 2004's conditions cannot be edited here: none are counted and an error paragraph
        // says so. Group 2002 must not show that paragraph.
        body("resourcegroup_implicit_n.jsp?resGrpId=2004&startindex=0&listsize=10",
                "var conditionCount = 0;", "<p class=\"error\">The conditions of this resource group cannot be changed here.</p>");
    }
}
