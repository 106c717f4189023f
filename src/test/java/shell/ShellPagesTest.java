/*
 * Checks the tools frame and the Web Editor shell pages through TestServer; assertHas wraps
 * assertHolds with status 200 and drops the body. Two tests depend on the session cookie. ToolsUI
 * keeps store, language and locale for a later bare request, and the Web Editor keeps the logon
 * and the chosen form, so /main.jsp shows what the last transaction on that cookie set.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area shell: the tools frame, the web editor and the static notice. */
public class ShellPagesTest {

    /**
     * Only status and parts are checked here; tests that also need headers or a negative check
     * keep the Response.
     */
    private static void assertHas(Response response, String... parts) {
        TestServer.assertHolds(response, 200, parts);
    }

    @Test
    public void toolsFrameShowsStoreLanguageFulfilmentCentreMenuAndFrames() throws Exception {
        // With langId -1 the language reads English (US), locale fr_FR picks the stylesheet
        // folder, and the fulfilment centre name is escaped for a script string.
        Response r = TestServer.get("/tools/common/ToolsUI.jsp?storeId=10101&langId=-1&userId=2001&locale=fr_FR");
        assertHas(r, "<title>Commerce Tools</title>", "var role = \"Site Administrator\"",
                "var storeName = \"Hardware & Tools\"", "var language = \"English (US)\"",
                "var ffmId = \"10501\"", "var ffmName = \"East \\&quot;Main\\&quot; Depot\"",
                "var bannerTitle = \"Store\"", "href=\"/wcs/tools/common/fr_FR/centre.css\"",
                ">Access control policies</a>", "<iframe name=\"contentFrame\" src=\"/webeditor.jsp\"");
        // Both caching headers are read by lower-case names and must match exactly, capitals
        // included.
        assertEquals("No-cache", r.headers.get("pragma"));
        assertEquals("no-cache", r.headers.get("cache-control"));
        // A link that carries no store, language or user keeps the session's.
        assertHas(TestServer.send("GET", "/tools/common/ToolsUI.jsp", null, r.cookie()),
                "var storeName = \"Hardware & Tools\"", "fr_FR/centre.css");
    }

    @Test
    public void webEditorEntryShowsWelcomeBeforeLogonAndFramesCarryTheQuery() throws Exception {
        // Before logon the editor frameset loads welcome.jsp.
        assertHas(TestServer.get("/webeditor.jsp"), "<frame name=\"welcome\" src=\"welcome.jsp\">");
        // webeditor2 passes its whole query on to main_frames.jsp.
        assertHas(TestServer.get("/webeditor2.jsp?form=Catalog&x=1"), "src=\"/main_frames.jsp?form=Catalog&x=1\"");
    }

    @Test
    public void welcomeAsksForTheDatabaseLogonWithTheUserEscaped() throws Exception {
        // The user name a%22b decodes to a"b and is written back as a&quot;b in the field.
        assertHas(TestServer.get("/welcome.jsp?userName=a%22b"), "Welcome to the Web Editor",
                "action=\"webeditor\"", "value=\"a&quot;b\"", "Database password");
        assertHas(TestServer.get("/footer.jsp"), "<title>Web Editor</title>", "Web Editor for the commerce database");
        // The footer must declare UTF-8, in whatever case the header spells it.
        assertTrue(TestServer.get("/footer.jsp").headers.get("content-type").toUpperCase().contains("UTF-8"));
    }

    @Test
    public void wrongLogonShowsTheStoredErrorOnTheLogonPage() throws Exception {
        // A wrong password, sent without a cookie, returns the logon form with an error naming the
        // user.
        Response r = TestServer.send("POST", "/webeditor", "transaction=logon&userName=dbadmin&password=bad", null);
        assertHas(r, "<p class=\"error\">The user and password are not valid for user dbadmin</p>",
                "<form method=\"post\" action=\"/webeditor\"", "name=\"transaction\" value=\"logon\"");
        // logon.jsp requested on its own has no bean to read and shows that error instead.
        assertHas(TestServer.get("/logon.jsp"), "<p class=\"error\">Unable to locate bean</p>");
    }

    @Test
    public void logonOpensTheMainFramesWithTheMenuOfFormsAndTheFormBody() throws Exception {
        // The cookie from the first visit carries the session; until a form is chosen, main.jsp
        // shows Body is null.
        String cookie = TestServer.get("/main.jsp").cookie();
        assertHas(TestServer.send("GET", "/main.jsp", null, cookie), "<body>Body is null</body>");
        Response r = TestServer.send("POST", "/webeditor", "transaction=logon&userName=dbadmin&password=s3cret", cookie);
        assertHas(r, "<frame name=\"menu\" src=\"main_menu.jsp\">");
        Response menu = TestServer.send("GET", "/main_menu.jsp", null, cookie);
        // The menu offers create links for each form, and search and workspace links for Catalog,
        // but no workspace link for Price.
        assertHas(menu, "<h3>Add</h3>", "href=\"/webeditor?transaction=create&form=Price\" target=\"_top\" class=\"menu\">Price</A>",
                "href=\"/webeditor?transaction=search&form=Catalog\"", "href=\"/webeditor?transaction=workspace&form=Catalog\"");
        assertFalse(menu.body.contains("transaction=workspace&form=Price"));
        // The create transaction has to come first: it sets the form that the following main.jsp
        // shows.
        TestServer.send("GET", "/webeditor?transaction=create&form=Catalog", null, cookie);
        assertHas(TestServer.send("GET", "/main.jsp", null, cookie), "<body><h2>Catalog form</h2></body>");
        assertHas(TestServer.send("GET", "/top.jsp", null, cookie), "target=\"_blank\">Help");
    }

    @Test
    public void helpAndIndexHelpShowTheirTextWithTheFieldsEscaped() throws Exception {
        assertHas(TestServer.get("/help.jsp"), "<h1>Web Editor help", "<h2>Work sessions");
        // %3C decodes to <, which the page escapes as &lt; in the text.
        assertHas(TestServer.get("/indexHelp.jsp?indexFields=a%3Cb%20c"), "a&lt;b c together must be unique");
        // Without indexFields the page fails with a 500.
        assertEquals(500, TestServer.get("/indexHelp.jsp").status);
        // A long field list shows in full, and a query without the field prints nothing in its place.
        String fields = "name%2Cnumber%2C".repeat(100) + "code";
        assertHas(TestServer.get("/indexHelp.jsp?indexFields=" + fields), fields.replace("%2C", ",") + " together must be unique");
        assertFalse(TestServer.assertHolds(TestServer.get("/indexHelp.jsp?form=Catalog"), 200, " together must be unique").contains("\0"));
    }

    @Test
    public void zenneLioDisabledShowsItsNotice() throws Exception {
        assertHas(TestServer.get("/zennelio/en_US/zenneLioDisabled.jsp"), "<h1>Collaboration disabled</h1>");
    }
}
