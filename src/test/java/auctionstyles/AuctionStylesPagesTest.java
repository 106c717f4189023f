/*
 * JUnit tests that GET the auction-style, bid-rule and discussion pages of the test server for
 * store 21001, whose styles belong to owner 21100. page adds language -1 and store 21001 to any
 * path, with or without a query. A store given in the path wins, which the tests use to reach
 * store 21002 with no styles. The tests check list paging and sorting, panels that depend on
 * auction type, and notebooks that hand a style's or rule's stored values to the parent frame.
 */
package auctionstyles;

import static host.TestServer.assertBefore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area auction-styles: auction styles, bid control rules and an auction's discussion. */
public class AuctionStylesPagesTest {

    /** A page of /tools/negotiations/ in store 21001 (owner 21100), language -1. */
    static Response page(String pageAndQuery) throws Exception {
        // The separator depends on whether a query exists, and storeId=21001 is added only when
        // the path lacks one. E.g. "auc_w_aucstyle_type.jsp" becomes
        // "auc_w_aucstyle_type.jsp?langId=-1&storeId=21001", and "x.jsp?storeId=21002" becomes
        // "x.jsp?storeId=21002&langId=-1". No user is sent.
        return TestServer.get("/tools/negotiations/" + pageAndQuery + (pageAndQuery.contains("?") ? "&" : "?")
                + "langId=-1" + (pageAndQuery.contains("storeId=") ? "" : "&storeId=21001"));
    }

    static String body(String pageAndQuery, String... parts) throws Exception {
        Response response = page(pageAndQuery);
        return TestServer.assertHolds(response, 200, parts);
    }


    @Test
    public void styleListShowsTheStoreOwnersStylesByNameWithTypeAndBidRule() throws Exception {
        // Three styles with listsize 2 give two pages. The default sort is by name, so Clearance
        // and Daily fill page one and Weekend goes to page two.
        String body = body("auc_aucstyle_list.jsp?listsize=2&startindex=0", "Items: 3, pages: 2",
                "var orderBy = \"ASNAME\";", "<th class=\"sorted\">Style name</th>",
                "value=\"AuctionStylesClearance!21100\"></td><td><a href=\"javascript:performChangeFromLink('"
                        + "AuctionStylesClearance','21100')\">AuctionStylesClearance</a></td><td>Sealed bid</td>"
                        + "<td>AuctionStyles floor</td>",
                ">AuctionStylesDaily</a></td><td>Dutch</td><td></td>");
        // AuctionStylesOther is not a style of this owner and must never be listed. A style
        // without a bid rule gets an empty cell, not the empty class.
        assertFalse(body.contains("AuctionStylesWeekend") || body.contains("AuctionStylesOther") || body.contains("class=\"empty\""));
        // Sorted by type (Dutch, Open cry, Sealed bid), the second style, at startindex 1, is
        // Weekend.
        body = body("auc_aucstyle_list.jsp?listsize=1&startindex=1&orderby=ASTYPE", "<th class=\"sorted\">Auction type</th>",
                ">AuctionStylesWeekend</a></td><td>Open cry</td><td>AuctionStyles steps</td>");
        assertFalse(body.contains("AuctionStylesDaily") || body.contains("AuctionStylesClearance"));
    }

    @Test
    public void styleListOfAStoreWithoutStylesSaysSoAndNeedsItsPaging() throws Exception {
        body("auc_aucstyle_list.jsp?storeId=21002&listsize=10&startindex=0", "Items: 0", "There are no auction styles.");
        // Without listsize the page answers 500 with NumberFormatException in the body.
        Response missing = page("auc_aucstyle_list.jsp?startindex=0");
        assertEquals(500, missing.status);
        assertTrue(missing.body.contains("NumberFormatException"));
    }

    @Test
    public void createStyleWizardAsksTypePricingRuleDurationAndDisplay() throws Exception {
        // The type step ships a currency format table to its script, e.g. two decimals and "$" for
        // USD.
        body("auc_w_aucstyle_type.jsp", "<h1>Auction Style Type</h1>", "name=\"ProfileName\"",
                "value=\"SB\"> Sealed bid", "currencyFormats[\"USD\"] = {decimals: 2, symbol: \"$\"};");
        // The hidden lang field is filled from langId=-1, which page appends.
        String open = body("auc_w_aucstyle_pricing.jsp?autype=O", "<p>Currency: USD</p>", "name=\"minbid\"",
                "<input type=\"hidden\" name=\"lang\" value=\"-1\">", "value=\"ND\" checked> Non-discriminative");
        assertFalse(open.contains("Offered price"));
        // Dutch pricing asks for an offered price and no deposit, the reverse of open cry.
        String dutch = body("auc_w_aucstyle_pricing.jsp?autype=D", "Offered price</label>");
        assertFalse(dutch.contains("Deposit</label>"));
        // Only the owner's rules of the style's type are offered, with "None" last. The chosen
        // rule's minimums and price ranges are shown as a table.
        String rule = body("auc_w_aucstyle_bidcontrol.jsp?autype=O&aubdrule=21201",
                "<option value=\"21201\">AuctionStyles steps</option><option value=\"\">None</option>",
                "<tr><th>Minimum bid amount</th><td>$25.00</td></tr><tr><th>Minimum bid quantity</th><td>2</td></tr>",
                "<tr><td>$100.00</td><td>$1,000.00</td><td>$25.00</td></tr>");
        assertFalse(rule.contains("21202") || rule.contains("21203"));
        // With no rule chosen, no rule table is shown.
        assertFalse(body("auc_w_aucstyle_bidcontrol.jsp?autype=O").contains("<table>"));
        body("auc_w_aucstyle_duration.jsp?autype=O", "name=\"ANDOR\" value=\"AND\"", "Closes after");
        // The closing duration is shown for open cry and when no type is given, but not for Dutch.
        assertFalse(body("auc_w_aucstyle_duration.jsp?autype=D").contains("Closes after"));
        body("auc_w_aucstyle_duration.jsp", "Closes after");
        body("auc_w_aucstyle_display.jsp", "Rule page</label>", "name=\"auprdmacro\"");
    }

    @Test
    public void bidControlPanelsOfferOnlyTheOwnersRulesOfTheStylesType() throws Exception {
        // The sealed-bid rule 21202 has a floor but no price ranges, so no range caption appears.
        String sealed = body("auc_w_aucstyle_bidcontrol.jsp?autype=SB&aubdrule=21202",
                "<option value=\"21202\">AuctionStyles floor</option>", "<td>$40.00</td>");
        assertFalse(sealed.contains("21201") || sealed.contains("<caption>"));
        // No Dutch rule exists; rule ids start with "2", so no option with a rule id may appear.
        String dutch = body("auc_n_aucstyle_bidcontrol.jsp?autype=D", "<select name=\"aubdrule\"");
        assertFalse(dutch.contains("<option value=\"2"));
        // The first price range of rule 21201 starts at $0.00.
        body("auc_n_aucstyle_bidcontrol.jsp?autype=O&aubdrule=21201", "<h1>Auction Style Bid Rule</h1>",
                "<td>$0.00</td><td>$100.00</td><td>$5.00</td>");
    }

    @Test
    public void changeStyleNotebookLoadsTheStylesValues() throws Exception {
        // Each stored value is handed over with parent.put, prices both raw ('1250.5') and
        // formatted ('1,250.50'). Times are shown as hh:mm, and the type is fixed in a hidden
        // field.
        String body = body("auc_n_aucstyle_type.jsp?ProfileName=AuctionStylesWeekend&OwnerId=21100",
                "parent.put('autype','O')", "parent.put('minbid','1250.5')", "parent.put('minbid_ds','1,250.50')",
                "parent.put('quant_ds','5')", "parent.put('austday','1')", "parent.put('auendday','4')",
                "parent.put('aubdrule','21201')", "parent.put('ANDOR','AND')", "parent.put('austtim','09:30')",
                "parent.put('auendtim','17:45')", "parent.put('autimdur','06:15')", "parent.put('aucur','USD')",
                "name=\"OwnerId\" value=\"21100\"", "value=\"AuctionStylesWeekend\"",
                "<input type=\"hidden\" name=\"autype\" value=\"O\">Open cry");
        // A Dutch style has no start time set and no AND/OR choice.
        String dutch = body("auc_n_aucstyle_type.jsp?ProfileName=AuctionStylesDaily&OwnerId=21100",
                "parent.put('aucurprice_ds','30.00')", "parent.put('austtim','')", "Dutch");
        assertFalse(dutch.contains("ANDOR"));
        // A JPY style formats the same 1250.5 as '1,250', with no decimals.
        body("auc_n_aucstyle_type.jsp?ProfileName=AuctionStylesClearance&OwnerId=21100",
                "parent.put('minbid_ds','1,250')", "parent.put('aucur','JPY')");
        // Without ProfileName no values are loaded, and an unknown or foreign style (below) ends
        // in a 500.
        assertFalse(body("auc_n_aucstyle_type.jsp?OwnerId=21100").contains("parent.put"));
        assertEquals(500, page("auc_n_aucstyle_type.jsp?ProfileName=AuctionStylesOther&OwnerId=21100").status);
        body("auc_n_aucstyle_pricing.jsp?autype=SB", "<h1>Auction Style Pricing</h1>", "Reserve price</label>",
                "value=\"D\"> Discriminative");
        body("auc_n_aucstyle_duration.jsp?autype=O", "The auction starts", "Closes after");
        body("auc_n_aucstyle_duration.jsp", "Closes after");
        body("auc_n_aucstyle_display.jsp", "<h1>Auction Style Display</h1>", "name=\"aurulemacro\"");
    }

    @Test
    public void bidRuleListShowsTheOwnersRulesOfTheTypeWithFormattedMinimums() throws Exception {
        // Filtered to open cry, only rule 21201 remains. Its check value joins id and type with a
        // comma, and its description is HTML-escaped.
        String body = body("auc_bidrule_list.jsp?listsize=10&startindex=0&auctiontype=O", "Items: 1, pages: 1",
                "name=\"auctiontype\" value=\"O\"", "value=\"21201,O\"",
                "rule_Id=21201&rule_Type=O')\">AuctionStyles steps</a></td>"
                        + "<td>Raise by 5 under 100 &amp; by 25 above</td><td>$25.00</td><td>2</td>");
        assertFalse(body.contains("21202") || body.contains("21203"));
        // Without a type filter both of the owner's rules are listed by name, floor before steps.
        assertBefore(body("auc_bidrule_list.jsp?listsize=10&startindex=0", "Items: 2"),
                "AuctionStyles floor", "AuctionStyles steps");
        body("auc_bidrule_list.jsp?storeId=21002&listsize=10&startindex=0&auctiontype=SB", "Items: 0", "There are no bid rules.");
        // An unknown auction type gives the empty-list message, not an error.
        body("auc_bidrule_list.jsp?listsize=10&startindex=0&auctiontype=X", "There are no bid rules.");
    }

    @Test
    public void createBidRuleWizardAsksNameTypeAndForOpenCryThePriceRanges() throws Exception {
        body("auc_w_bidrule_info.jsp", "<h1>Bid Rule General</h1>", "name=\"rulename\"", "value=\"SB\"> Sealed bid");
        body("auc_w_bidrule_rule.jsp?ruletype=O", "<h1>Bid Rule Values</h1>", "name=\"currency\" value=\"USD\"",
                "Price range</label>", "onclick=\"addRange()\">Add</button>");
        // A sealed-bid rule takes a minimum bid quantity but no price ranges, so there is no Add
        // button.
        assertFalse(body("auc_w_bidrule_rule.jsp?ruletype=SB", "Minimum bid quantity").contains("addRange()\">"));
    }

    @Test
    public void changeBidRuleNotebookLoadsTheRuleAndItsPriceRanges() throws Exception {
        // The ruletext "0,100,5;100,1000,25;" holds two ranges, so VVLength is 2. Entries are
        // numbered from 0, and entry 1 turns "100,1000,25" into the text "100.00 - 1,000.00 =
        // 25.00".
        body("auc_n_bidrule_info.jsp?rule_Id=21201&rule_Type=O", "parent.put('cntrlrule','21201')",
                "parent.put('classId','7')", "parent.put('VVLength','2')",
                "parent.put('ValueVectorText1' ,'100.00 - 1,000.00 = 25.00')",
                "parent.put('ValueVectorValue1' ,'100,1000,25;')", "parent.put('ruletext','0,100,5;100,1000,25;')",
                "parent.put('minvalue_ds','25.00')", "parent.put('minquant','2')",
                "value=\"AuctionStyles steps\"", "Open cry");
        // The sealed-bid rule has a different classId and no value vector.
        String sealed = body("auc_n_bidrule_info.jsp?rule_Id=21202&rule_Type=SB", "parent.put('classId','8')",
                "parent.put('rulename','AuctionStyles floor')", "Sealed bid");
        assertFalse(sealed.contains("VVLength"));
        body("auc_n_bidrule_rule.jsp?ruletype=O", "Price range</label>", "name=\"minquant\"");
        body("auc_n_bidrule_rule.jsp", "name=\"minquant\"");
        body("auc_n_bidrule_info.jsp", "<h1>Bid Rule General</h1>");
    }

    @Test
    public void discussionListsTheAuctionsActiveMessagesInThreadOrder() throws Exception {
        // Messages are sorted by root message by default. The check value joins the message id
        // with P or NP for public or not. Only active messages are shown (msgstatus A), and the
        // double space in "Ann  Lee" is expected exactly.
        String body = body("auc_forummsg_list.jsp?aucrfn=21301&listsize=10&startindex=0", "Items: 2, pages: 1",
                "var orderBy = \"ROOTMSG_ID\";", "<th class=\"sorted\">Message</th>", "21501,P", "21502,NP",
                "aucrfn=21301&amp;msg_id=21502", "<td>Is the lamp wired?</td><td>Ann  Lee</td><td>Public</td>"
                        + "<td>March 1, 2026, 10:15:00 AM</td>",
                "<td>Bo K. Chan</td><td>Not public</td>", "name=\"aucrfn\" value=\"21301\"", "name=\"msgstatus\" value=\"A\"");
        assertBefore(body, "21501,P", "21502,NP");
        assertFalse(body.contains("Withdrawn question") || body.contains("class=\"empty\""));
        // msgstatus=D lists the withdrawn message that the default list hides.
        body("auc_forummsg_list.jsp?aucrfn=21301&listsize=10&startindex=0&msgstatus=D", "Withdrawn question");
        body("auc_forummsg_list.jsp?aucrfn=21302&listsize=10&startindex=0", "There are no messages about this auction.");
    }

    @Test
    public void discussionDialogsShowTheItemAndTheMessage() throws Exception {
        // The message text is HTML-escaped, and forum_id is carried on to the next step.
        body("auc_forummsg_view_dialog.jsp?aucrfn=21301&msg_id=21501", "<p>A message about Brass Lamp.</p>",
                "<td>Does it take &lt;E27&gt; bulbs?</td>", "<td>Ann  Lee</td>", "name=\"forum_id\" value=\"1\"");
        body("auc_forummsg_add_dialog.jsp?aucrfn=21301&forum_id=1", "Post a message about Brass Lamp.",
                "name=\"aucrfn\" value=\"21301\"");
        // For auction 21302 no item name is shown, so the general wording is used.
        body("auc_forummsg_add_dialog.jsp?aucrfn=21302&forum_id=1", "Post a message about this auction.");
        // A reply is prefilled with "Re: " plus the subject of the message replied to.
        body("auc_forummsg_append_dialog.jsp?aucrfn=21301&msg_id=21502", "Respond to a message about Brass Lamp.",
                "<td>Yes, rewired last year.</td>", "value=\"Re: Is the lamp wired?\"", "name=\"msg_id\" value=\"21502\"");
        body("auc_forummsg_append_dialog.jsp?aucrfn=21301&msg_id=21501", "<td>Does it take &lt;E27&gt; bulbs?</td>");
    }
}
