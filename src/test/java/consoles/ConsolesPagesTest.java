/*
 * Checks the console pages under /tools/ by requesting each one from the in-process test server
 * and matching fragments of the returned HTML or script. Every request goes through page, which
 * appends the language and user parameters. Most requests also go through body, which insists on
 * status 200 and on each expected fragment, then hands back the text so a test can assert with
 * assertFalse what must be absent. Where a required parameter or record is missing, tests call
 * page directly and assert status 500. The numeric IDs in the queries are users, roles,
 * organisations, groups, stores and jobs that the pages find in their data.
 */
package consoles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area consoles: the site and buyer administration consoles, member groups and the scheduler. */
public class ConsolesPagesTest {

    /** A page of /tools/ as user 27001 (who administers organisation 27501 and its unit 27502), in language -1. */
    static Response page(String pageAndQuery) throws Exception {
        // Joins with & when the caller's query already has a ?, so "x.jsp?a=1" becomes
        // "/tools/x.jsp?a=1&langId=-1&userId=27001" and "x.jsp" becomes
        // "/tools/x.jsp?langId=-1&userId=27001".
        return TestServer.get("/tools/" + pageAndQuery + (pageAndQuery.contains("?") ? "&" : "?") + "langId=-1&userId=27001");
    }

    /**
     * Returns the body only after asserting status 200 and that every part occurs in it; with no
     * parts, only the status is checked.
     */
    static String body(String pageAndQuery, String... parts) throws Exception {
        Response response = page(pageAndQuery);
        return TestServer.assertHolds(response, 200, parts);
    }

    /**
     * Base query of the buyer user list: the first page of up to ten rows, with the ActionXMLFile
     * parameter the page needs, since the list answers 500 without it.
     */
    private static final String USERS = "buyerconsole/BuyUserAdminList.jsp?startindex=0&listsize=10&ActionXMLFile=buyerconsole.BuyUserAdminList";

    @Test
    public void findAndListTheUsersOfTheOrganisationsIAdminister() throws Exception {
        body("adminconsole/UserFind.jsp", "<title>Find</title>", "var listPrompt = \"Enter the last name");
        // The site-wide find offers both administrator roles by ID, in this order.
        body("adminconsole/UserFindData.jsp", "<option value=\"27101\">Buyer Administrator</option><option value=\"27103\">Site Administrator</option>");
        body("buyerconsole/BuyUserFind.jsp", "var orgId = \"27501\";", "var userId = \"27001\";");
        // Nested under unit 27502, the buyer find offers the Buyer role but not role 27101.
        assertFalse(body("buyerconsole/BuyUserFindData.jsp?nestOrgId=27502", "<option value=\"27102\">Buyer</option>").contains("27101"));
        // Three counted users fit on one page of ten; the row for 27001 links to changeUserAdmin,
        // and the ampersand in the organisation name arrives as &amp;.
        String list = body(USERS, "Items: 3, pages: 1", "<th>Last name</th><th>First name</th>",
                "<td><input type=\"checkbox\" name=\"checked\" value=\"27001\"></td><td><a href=\"javascript:changeUserAdmin('27001');\">cadmin</a></td>"
                        + "<td>Admin</td><td>Carla</td><td>Consoles &amp; Co</td><td>Buyer Administrator</td>",
                "<td>Buyer</td><td>Bob</td><td>Consoles East</td><td>Buyer</td>", "function changeUserAdmin(id)");
        assertFalse("a customer is counted, not shown", list.contains("ccustomer"));
    }

    @Test
    public void userListFiltersByNameRoleAndOrganisationAndFollowsTheLocalesNameOrder() throws Exception {
        // With locale de_DE the columns run last name then organisation, with no first name
        // column, and the name filter "bu" matches only user 27002.
        String byName = body(USERS + "&name=bu&locale=de_DE", "Items: 1,", "<th>Last name</th><th>Organization</th>", "value=\"27002\"");
        assertFalse(byName.contains("First name"));
        // Filtering by role 27101 leaves only the administrator 27001.
        body(USERS + "&roleId=27101", "Items: 1,", "value=\"27001\"");
        // Restricting to unit 27502 gives two users, and 27001, who belongs to 27501, drops out.
        assertFalse(body(USERS + "&orgId=27502", "Items: 2,").contains("value=\"27001\""));
        // An empty result still closes the table but writes no checkbox rows.
        assertFalse(body(USERS + "&name=zz", "Items: 0,", "</tr></table>").contains("checkbox"));
        // The same list without ActionXMLFile fails with 500.
        assertEquals(500, page("buyerconsole/BuyUserAdminList.jsp?startindex=0&listsize=10").status);
    }

    @Test
    public void aUsersBusinessProfile() throws Exception {
        // The profile is written as a script object, so the < in the secretary value becomes \x3C,
        // and the form fields are filled from that object.
        body("adminconsole/UserBusinessProf.jsp?memberId=27001", "employeeId: \"E-27001\"", "secretary: \"Sam \\x3CDesk>\"",
                "preferredLanguage: \"27201\"", "nestMemberId=27001\"", "f.employeeId.value = profile.employeeId;");
        // Language options start with -1, and the parent organisation cell shows the escaped name.
        body("adminconsole/UserBusinessProfData.jsp?nestMemberId=27001", "<option value=\"-1\">English (US)</option><option value=\"27201\">French</option>",
                "<th>Parent organization</th><td id=\"parentOrg\">Consoles &amp; Co</td>");
        // For user 27002 the buyer page names the profile owner and gives 27501 as the
        // administrator's parent.
        body("buyerconsole/BuyUserBusinessProf.jsp?memberId=27002", "var profileOwner = \"27002\";", "administratorParent: \"27501\"");
        body("buyerconsole/BuyUserBusinessProf.jsp?memberId=27001", "secretary: \"Sam \\x3CDesk>\"");
        body("buyerconsole/BuyUserBusinessProfData.jsp?nestMemberId=27002", "<td id=\"parentOrg\">Consoles East</td>");
        body("buyerconsole/BuyUserBusinessProfData.jsp?nestMemberId=27001", "<td id=\"parentOrg\">Consoles &amp; Co</td>");
        // Without nestMemberId the data page still lists languages but leaves out the parent
        // organisation cell.
        assertFalse(body("buyerconsole/BuyUserBusinessProfData.jsp", "French").contains("parentOrg"));
    }

    @Test
    public void aUsersRolesAndTheRolesAndOrganisationsToChooseFrom() throws Exception {
        // Names inside script strings, as in addAssigned, are not HTML-escaped, while option text
        // is; the role and organisation arrays count from 0, so entry 1 is the second choice.
        body("buyerconsole/BuyUserRoles.jsp?memberId=27001", "var parentMemberId = \"27501\";",
                "addAssigned(\"Buyer Administrator\", \"Consoles & Co\", 0, \"roleId0\", \"orgEntityId0\", \"27101\", \"27501\");",
                "RoleArray[1].roleId ='27102';", "OrgArray[1].name ='Consoles East';",
                "<option value=\"27502\">Consoles East</option>", "<input type=\"hidden\" name=\"memberId\" value=\"27001\">");
        body("buyerconsole/BuyUserRoles.jsp?memberId=27001", "<option value=\"27501\">Consoles &amp; Co</option>");
        // memberId is required; without it the roles page answers 500.
        assertEquals(500, page("buyerconsole/BuyUserRoles.jsp").status);
    }

    @Test
    public void aUsersMemberGroupsApartFromTheOthers() throws Exception {
        // The user's groups keep their place in the user's own list, where a group the administrator
        // does not administer leaves a gap that the lists' fill skips.
        String groups = body("buyerconsole/BuyUserMbrGrp.jsp?memberId=27002", "UserMGArray[1].mbrgrpId ='27402';",
                "UserMGArray[1].name ='Consoles East Team - Consoles East';", "MGArray[0].mbrgrpId ='27401';",
                "<input type=\"hidden\" name=\"userIds\" value=\"27002\">", "if (groups[i]) list.options");
        // Index 1 is filled while no entry at index 0 is written, which is the gap the comment
        // above describes.
        assertFalse(groups.contains("UserMGArray[0]"));
        // For user 27001, group 27402 is among the other groups at MGArray index 1.
        body("buyerconsole/BuyUserMbrGrp.jsp?memberId=27001", "MGArray[1].mbrgrpId ='27402';");
    }

    @Test
    public void anOrganisationToEditOrANewOne() throws Exception {
        body("adminconsole/OrgEntityGeneral.jsp?nestOrgEntityId=27502", "<td id=\"orgEntityName\">Consoles East</td>",
                "<td id=\"parentName\">Consoles &amp; Co</td>");
        // The site console shows the distinguished name in lower case with escaped ampersands.
        body("adminconsole/OrgEntityGeneral.jsp?nestOrgEntityId=27501", "<td id=\"orgEntityName\">Consoles &amp; Co</td>",
                "<td id=\"distinguishedName\">o=consoles &amp; co,o=root organization</td>");
        // The top organisation 27501 shows None as its parent in the buyer console.
        body("buyerconsole/BuyOrgEntityGeneral.jsp?nestOrgEntityId=27501", "<td id=\"orgEntityName\">Consoles &amp; Co</td>",
                "o=consoles &amp; co,o=root organization", "<td id=\"parentName\">None</td>");
        // For the unit 27502 the OU type radio is the checked one.
        body("buyerconsole/BuyOrgEntityGeneral.jsp?nestOrgEntityId=27502", "<td id=\"parentName\">Consoles &amp; Co</td>",
                "value=\"OU\" checked>");
        // Both an absent ID and the unknown 27599 give an empty new-organisation form with no
        // parent cell.
        for (String fresh : new String[] {"adminconsole/OrgEntityGeneral.jsp", "buyerconsole/BuyOrgEntityGeneral.jsp?nestOrgEntityId=27599"}) {
            assertFalse(body(fresh, "Short name (required)", "name=\"orgEntityName\" maxlength=\"128\" value=\"\"").contains("parentName"));
        }
        // Editing 27501 fills the wizard script with the stored values, writing < as \x3C in the
        // description, and sets editEntity true.
        body("adminconsole/OrgEntityWizard2.jsp?orgEntityId=27501", "description = \"Buys \\x3Ctools>\";", "orgEntityType = \"O\";",
                "var editEntity = true;", "var siteOrganization = \"-2001\";", "var orgEntityId = \"27501\";");
        // Without orgEntityId the buyer wizard is in create mode, with an empty ID, the current
        // user as administratorId and no type.
        assertFalse(body("buyerconsole/BuyOrgEntityWizard2.jsp", "administratorId = \"27001\";", "var editEntity = false;",
                "var orgEntityId = \"\";").contains("orgEntityType = \"O"));
        body("buyerconsole/BuyOrgEntityWizard2.jsp?orgEntityId=27501", "description = \"Buys \\x3Ctools>\";", "orgEntityType = \"O\";");
    }

    @Test
    public void theOrganisationsIAdministerPageByPage() throws Exception {
        // refnum is echoed both into the script and into a hidden form field.
        String list = "buyerconsole/BuyOrgEntityList.jsp?ActionXMLFile=buyerconsole.BuyOrgEntityList&refnum=4";
        // total and the Items count both give the two administered organisations, parent column
        // first.
        body(list + "&startindex=0&listsize=10", "var total = 2;", "var refnum = \"4\";", "Items: 2, pages: 1",
                "<a href=\"javascript:changeOrgEntity('27501');\">Consoles &amp; Co</a></td><td>Root Organization</td><td>Hardware</td><td>Organization</td>",
                "<td>Consoles &amp; Co</td><td>Retail</td><td>Organizational unit</td>", "NAME='refnum' VALUE=\"4\"");
        // startindex counts from 0, so index 1 with size 1 yields only the second row, 27502.
        assertFalse(body(list + "&startindex=1&listsize=1", "value=\"27502\"").contains("value=\"27501\""));
        // Without startindex and listsize the list answers 500.
        assertEquals(500, page(list).status);
    }

    @Test
    public void aMemberGroupToEditOrANewOne() throws Exception {
        body("adminconsole/MemberGroupGeneral.jsp?nestMbrGrpId=27402", "<td id=\"memberGroupName\">Consoles East Team</td>",
                "<td id=\"parentOrgName\">Consoles East</td>");
        // Without nestMbrGrpId the general page is a blank form with a required name and no parent
        // organisation.
        assertFalse(body("adminconsole/MemberGroupGeneral.jsp", "Name (required)").contains("parentOrgName"));
        // With segmentId the second panel keeps the ID in a hidden field and in script and drops
        // the name input; without it the name input appears and an owner is required.
        assertFalse(body("adminconsole/MemberGroupWizardPanel2.jsp?segmentId=27401", "<input type=\"hidden\" name=\"id\" value=\"27401\">",
                "var segmentId = \"27401\";").contains("name=\"segmentName\""));
        body("adminconsole/MemberGroupWizardPanel2.jsp", "name=\"segmentName\"", "<input type=\"hidden\" name=\"ownerId\">", "ownerRequired = true;");
    }

    @Test
    public void aSiteJobToEditIsReadFromTheData() throws Exception {
        // Editing job 27601 posts to EditJob, and each field comes from the stored job: path info,
        // parameters escaped as &amp;, start split into year, month and HH:mm, host, and the
        // selected policy, interval and message type.
        body("adminconsole/SchedulerAdd.jsp?storeId=0&jobId=27601", "<title>Change a scheduled job</title>",
                "var url = 'EditJob?URL=tools/adminconsole/MsgMessagingSystemResponse.jsp&ERR_COM=tools/adminconsole/MsgMessagingSystemResponse.jsp&jobId=27601';",
                "action=\"EditJob\"", "name=\"jobId\" value=\"27601\"", "name=\"langId\" value=\"27201\"",
                "<span id=\"pathInfoText\">ConsolesCleanUp</span>", "value=\"days=30&amp;mode=a b\"", "name=\"startYear\" size=\"4\" maxlength=\"4\" value=\"2024\"",
                "name=\"startMonth\" size=\"2\" maxlength=\"2\" value=\"3\"", "value=\"09:07\"", "value=\"Nightly clean-up\"", "value=\"batch1\"",
                "<option value=\"1\" SELECTED>", "<option value=\"7\" SELECTED>7</option>", "<option value='consolesNightly' SELECTED>\nconsolesNightly",
                "<option value='broadcast' >\nBroadcast");
        // host and schedulerPolicy given in the query replace the job's stored values.
        body("adminconsole/SchedulerAdd.jsp?storeId=0&jobId=27601&host=batch2&schedulerPolicy=0", "value=\"batch2\"", "<option value=\"0\" SELECTED>");
    }

    @Test
    public void aNewSiteJobAndTheResultOfASubmit() throws Exception {
        // Without jobId the form posts to AddJob, lists every command unselected and preselects
        // option 5.
        body("adminconsole/SchedulerAdd.jsp?storeId=0", "<title>Add a scheduled job</title>", "var url = 'AddJob?", "action=\"AddJob\"",
                "<option value='ConsolesCleanUp' >", "<option value='ConsolesReport' >", "<option value=\"5\" SELECTED>5</option>");
        // With RESULTPAGE=YES, the message is turned into an alert, its quotes escaped for the
        // script string.
        body("adminconsole/SchedulerAdd.jsp?storeId=0&RESULTPAGE=YES&jobId=27601&message=Host%20%22x%22%20unknown", "alert(\"Host \\\"x\\\" unknown\");");
        // With no message the result page only marks the job as saved.
        body("adminconsole/SchedulerAdd.jsp?storeId=0&RESULTPAGE=YES", "var jobSaved = true;");
        // An unknown jobId fails with 500; the body names the job and still holds the page up to
        // an empty pathInfoText span.
        Response missing = page("adminconsole/SchedulerAdd.jsp?storeId=0&jobId=27699");
        assertEquals(500, missing.status);
        assertTrue(missing.body, missing.body.contains("SchedulerJob 27699 not found") && missing.body.contains("<span id=\"pathInfoText\"></span>"));
    }

    @Test
    public void aStoreJobWithItsCommandsCheckCommands() throws Exception {
        // Check commands are written as script objects in a nested array, with quotes in names
        // escaped as \".
        body("adminconsole/StoreSchedulerAdd.jsp?storeId=27701&jobId=27601", "checkCommands[0][0].id = \"27801\";",
                "checkCommands[0][1].name = \"Disk \\\"free\\\"\";", "checkCommands[0][1].interfaceName = \"com.example.DiskCheck\";",
                "var interfaceName = \"com.example.ConsolesCheck\";", "var storeId = \"27701\";", "<option value='ConsolesCleanUp' SELECTED>");
        // A new store job creates the inner array at index 1 but puts no entries in it.
        String fresh = body("adminconsole/StoreSchedulerAdd.jsp?storeId=27701", "<option value='ConsolesReport' >", "checkCommands[1] = new Array();");
        assertFalse(fresh.contains("checkCommands[1][0]"));
    }

    @Test
    public void theSchedulerStatusDateRangeOfTheSiteOrAStore() throws Exception {
        // The quote in orderby is echoed as &#39;, the start criterion is split into year and
        // HH:mm, an unparsable end leaves the end year empty, and listsize defaults to 5.
        String site = body("adminconsole/SchedulerChangeCriteria.jsp?storeId=0&ActionXMLFile=adminconsole.SchedulerStatusList&orderby=a%27b"
                + "&startDateCriteria=2024-03-05%2009:07:00&endDateCriteria=bad", "action=\"SchedulerStatusListView\"",
                "name=\"listsize\" value=\"5\"", "name=\"orderby\" value=\"a&#39;b\"", "name=\"startYear\" size=\"4\" maxlength=\"4\" value=\"2024\"",
                "name=\"startTime\" size=\"5\" maxlength=\"5\" value=\"09:07\"", "name=\"endYear\" size=\"4\" maxlength=\"4\" value=\"\"");
        assertTrue(site.contains("Calendar</td>"));
        // Any storeId other than 0 switches the action to the store status view, and listsize
        // comes from the query.
        body("adminconsole/SchedulerChangeCriteria.jsp?storeId=27701&ActionXMLFile=adminconsole.SchedulerStatusList&listsize=20",
                "action=\"StoreSchedulerStatusListView\"", "name=\"listsize\" value=\"20\"");
        // Without ActionXMLFile the criteria page answers 500.
        assertEquals(500, page("adminconsole/SchedulerChangeCriteria.jsp?storeId=0").status);
    }
}
