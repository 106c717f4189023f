/*
 * JUnit tests that GET the auction tool pages of the test server for store 20001 and user 2001.
 * They check list filtering, paging and sort order, the summary and bid pages, the catalog item
 * search, and the create wizard and change notebook. page builds every URL by appending store,
 * language and user with "&", so each path carries a query. body adds the 200 check on top of it.
 * Tests that need another store or no user call TestServer.get directly.
 */
package auctions;

import static host.TestServer.assertBefore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area auctions: list, find, summary, bids, catalog item, create and change an auction. */
public class AuctionsPagesTest {

    /** A page of /tools/negotiations/ in store 20001, language -1. */
    static Response page(String pageAndQuery) throws Exception {
        // The suffix starts with "&", so pageAndQuery must already contain "?", and a test cannot
        // choose another store through this helper.
        return TestServer.get("/tools/negotiations/" + pageAndQuery + "&storeId=20001&langId=-1&userId=2001");
    }

    static String body(String pageAndQuery, String... parts) throws Exception {
        Response response = page(pageAndQuery);
        return TestServer.assertHolds(response, 200, parts);
    }


    @Test
    public void auctionListShowsTheStoresAuctionsOfOneTypeSorted() throws Exception {
        // auctType=O keeps only open-cry auctions, and the hidden auctTypeCode is 1 for that
        // filter and 0 for "all", below.
        String body = body("auc_auction_list.jsp?listsize=10&startindex=0&auctType=O&orderby=AUCT_ID",
                "Items: 2, pages: 1", "var numberOfAuctions = 2;",
                "<td><a href=\"javascript:goToSummary(20201)\">20201</a></td><td>Open cry</td><td>AUC-LAMP</td>"
                        + "<td>Current</td><td>3</td>",
                "<td>AUC-CLOCK</td><td>Future</td><td>1</td>", "name=\"auctTypeCode\" value=\"1\"");
        // Auctions 20202 and 20203 are of other types and must not show under the open-cry filter.
        assertFalse(body.contains("20202") || body.contains("20203"));
        // With listsize 2 the four auctions make two pages. Sorted by AUQUANT the quantities run 1
        // (20202), 1 (20204), 3 (20201) and 10 (20203), so page one holds 20202 and 20204.
        String all = body("auc_auction_list.jsp?listsize=2&startindex=0&auctType=all&orderby=AUQUANT",
                "Items: 4, pages: 2", "name=\"auctTypeCode\" value=\"0\"");
        assertBefore(all, "goToSummary(20202)", "goToSummary(20204)");
        assertFalse(all.contains("goToSummary(20201)"));
        // startindex=2 gives the second page: 20201 with quantity 3, then the Dutch auction 20203
        // with 10.
        String dutch = body("auc_auction_list.jsp?listsize=2&startindex=2&auctType=all&orderby=AUQUANT",
                "<td>Bidding closed</td><td>10</td>");
        assertBefore(dutch, "goToSummary(20201)", "goToSummary(20203)");
    }

    @Test
    public void auctionListOfAStoreWithoutAuctionsSaysSoAndABadListSizeIsReported() throws Exception {
        // TestServer.get is called directly because page would append storeId=20001. Store 20999
        // has no auctions.
        Response empty = TestServer.get("/tools/negotiations/auc_auction_list.jsp?listsize=10&startindex=0&storeId=20999&langId=-1");
        assertTrue(empty.body, empty.body.contains("<p class=\"emptyList\">There are no auctions.</p>"));
        // A non-numeric list size is not caught: the page answers 500 and the body names
        // NumberFormatException.
        Response bad = page("auc_auction_list.jsp?listsize=ten&startindex=0");
        assertEquals(500, bad.status);
        assertTrue(bad.body, bad.body.contains("NumberFormatException"));
    }

    @Test
    public void searchFindsAuctionsBySkuAndByNumber() throws Exception {
        body("auc_auction_search_dialog.jsp?lang=-1", "var lang = \"-1\";", "<option value=\"SB\">Sealed bid</option>");
        // Searching by SKU AUC-LAMP finds its two auctions, an open-cry and a Dutch one, but not
        // the clock auction 20204.
        String bySku = body("auc_auction_item_results_list.jsp?sku=AUC-LAMP&listsize=10&startindex=0",
                "Items: 2, pages: 1", "goToSummary(20201)", "<td>Dutch</td><td>AUC-LAMP</td><td>Bidding closed</td><td>10</td>");
        assertFalse(bySku.contains("20204"));
        body("auc_auction_item_results_list.jsp?sku=AUC-NONE&listsize=10&startindex=0", "No auctions match the search.");
        body("auc_auction_short_list.jsp?aucrfn=20202&listsize=10&startindex=0",
                "<td>Sealed bid</td><td>AUC-VASE</td><td>Future</td><td>1</td>", "var aucrfn = \"20202\";");
        // An unknown auction number gives zero items. A non-numeric one ("abc", below) gives the
        // same empty list, not an error as with the list size.
        body("auc_auction_short_list.jsp?aucrfn=20999&listsize=10&startindex=0", "Items: 0", "No auctions match the search.");
        body("auc_auction_short_list.jsp?aucrfn=abc&listsize=10&startindex=0", "No auctions match the search.");
    }

    @Test
    public void summaryShowsTheAuctionItsItemRulePricesAndDuration() throws Exception {
        // The summary shows prices in the auction's currency with grouping, and the duration in
        // days, hours and minutes.
        body("auc_auction_summary_dialog.jsp?auctionId=20201", "Auction number 20201", "<td>Open cry</td>",
                "<td>AUC-LAMP</td>", "<td>Brass lamp</td>", "<td>A brass desk lamp</td>", "<td>auctions lamp steps</td>",
                "<td>USD</td>", "<td>$1,500.00</td>", "<td>$25.00</td>", "<td>3/1/26 09:05:00</td>", "<td>and</td>",
                "Closes after 2 days 5 hours 30 minutes from the start", "<td>Brass lamp, three of them</td>");
        // The Dutch auction 20203 shows an offered price and quantity 10, and has neither a
        // reserve price nor a closing duration.
        String dutch = body("auc_auction_summary_dialog.jsp?auctionId=20203", "<th>Offered price</th><td>$12.50</td>",
                "<td>10</td>", "<td>1/18/26 14:45:00</td>");
        assertFalse(dutch.contains("Reserve price") || dutch.contains("Closes after"));
        body("auc_auction_summary_dialog.jsp?auctionId=20202", "<th>Bid rule</th><td>auctions sealed minimum</td>", "<td>EUR</td>");
        // An unknown auction id ends in a 500.
        assertEquals(500, page("auc_auction_summary_dialog.jsp?auctionId=20999").status);
    }

    @Test
    public void bidListShowsBiddersAndPricesInTheAuctionsCurrencySortedAsNumbers() throws Exception {
        // Sorted by BIDPRICE, a bid with no value shows as "- - -", and amounts are formatted in
        // the auction's currency.
        String body = body("auc_bid_list.jsp?aucrfn=20201&listsize=10&startindex=0&orderby=BIDPRICE",
                "var numberOfBids = 3;", "<td>Ada M. Bidder</td><td>20201</td><td>$160.00</td><td>2</td><td>R-2</td><td>Active</td>",
                "<td>- - -</td>", "<td>$1,234.50</td>", "name=\"entryId\" value=\"20101\"", "var auctionStatus = \"C\";");
        // As text "$1,234.50" would sort before "$160.00" because ',' precedes '6', so these two
        // checks prove a numeric sort of 99, 160 and 1234.50.
        assertBefore(body, "$99.00", "$160.00");
        assertBefore(body, "$160.00", "$1,234.50");
        // Without orderby the list is sorted by reference number, so R-1 precedes R-2.
        assertBefore(body("auc_bid_list.jsp?aucrfn=20201&listsize=10&startindex=0", "<th class=\"sorted\">Reference number</th>"),
                "R-1", "R-2");
        body("auc_bid_list.jsp?aucrfn=20202&listsize=10&startindex=0", "There are no bids on this auction.");
    }

    @Test
    public void itemListFindsTheStoresBuyableItems() throws Exception {
        body("auc_auction_item_dialog.jsp?lang=-1", "auc_auction_item_list.jsp", "name=\"shortdesc\"");
        // The check value joins SKU, owner, name, description and catalog entry id with "!". The
        // name search "clock" finds two items, and the last column tells whether each is on
        // auction.
        body("auc_auction_item_list.jsp?name=clock&listsize=10&startindex=0&ActionXMLFile=negotiations.auctionItemList",
                "Items: 2", "value=\"AUC-CLOCK!20002!Wall clock!A round wall clock!20103\"", "<td>Wall clock</td>",
                "<td>A small brass clock</td><td>No</td>", "<td>A round wall clock</td><td>Yes</td>");
        // AUC-RUG is in the store but is never listed, even when searched by its exact SKU.
        String rug = body("auc_auction_item_list.jsp?sku=AUC-RUG&listsize=10&startindex=0&ActionXMLFile=negotiations.auctionItemList",
                "No catalog items match the search.");
        assertFalse(rug.contains("<td>AUC-RUG"));
        body("auc_auction_item_list.jsp?sku=AUC-LAMP&listsize=10&startindex=0&ActionXMLFile=negotiations.auctionItemList",
                "<td>AUC-LAMP</td>");
        // With no filter all four listable items count.
        body("auc_auction_item_list.jsp?listsize=10&startindex=0&ActionXMLFile=negotiations.auctionItemList", "Items: 4");
    }

    @Test
    public void createWizardOffersTheOwnersStylesAndFillsAStylesValuesAndTheItem() throws Exception {
        // The type step lists the owner's auction styles and hands owner, default currency and
        // fulfilment center to its script.
        body("auc_w_auction_type.jsp?x=1", "<option value=\"auctionsQuick\">auctionsQuick</option>",
                "var ownerId = \"20002\";", "var defaultCurrency = \"USD\";", "var fulfillmentCenterId = \"20003\";");
        // With style auctionsQuick and a known SKU, itemFlag is "1" and the item's catalog entry
        // and quantity are filled. Each style value is handed over with putStyle, prices formatted
        // and times as hh:mm:ss.
        body("auc_w_auction_item.jsp?lang=-1&StoreId=20001&ownerid=20002&austyle=auctionsQuick&autype=O&sku=AUC-LAMP",
                "var itemFlag = \"1\";", "name=\"catentryId\" value=\"20101\"", "Brass lamp", "id=\"quant\" value=\"4\"",
                "putStyle(\"minbid_ds\", \"2,500.00\");", "putStyle(\"aubdrule\", \"20501\");",
                "putStyle(\"austhour\", \"8\");", "putStyle(\"autimdur\", \"06:15:00\");", "putStyle(\"aucur\", \"USD\");");
        // A style name with spaces (%20) keeps the requested type and leaves the currency empty.
        body("auc_w_auction_item.jsp?lang=-1&StoreId=20001&ownerid=20002&austyle=Custom%20open%20cry%20auction&autype=O",
                "putStyle(\"autype\", \"O\");", "putStyle(\"aucur\", \"\");");
        // The SKU decides itemFlag: AUC-CLOCK gives "2" and an unknown SKU gives "0", against "1"
        // for AUC-LAMP above.
        body("auc_w_auction_item.jsp?lang=-1&StoreId=20001&ownerid=20002&autype=O&sku=AUC-CLOCK", "var itemFlag = \"2\";");
        body("auc_w_auction_item.jsp?lang=-1&StoreId=20001&ownerid=20002&autype=O&sku=AUC-NONE", "var itemFlag = \"0\";");
        body("auc_w_auction_pricing.jsp?autype=D&locale=en_US", "Offered price");
        body("auc_w_auction_bidrule.jsp?autype=O&aubdrule=20501", "auctions lamp steps", "$100.00", "$1,000.00", "$10.00");
        // Dutch auctions take no bid rule, so the rule step says so instead of showing ranges.
        body("auc_w_auction_bidrule.jsp?autype=D", "Dutch auctions take no bid rule.");
    }

    @Test
    public void changeNotebookShowsTheAuctionAndWhetherItCanStillBeBidOn() throws Exception {
        // canBid differs by auction: "false" for 20204 and 20201, "true" for 20202, and "none" for
        // the Dutch auction 20203.
        body("auc_n_auction_item.jsp?auctionId=20204", "var canBid = \"false\";", "AUC-CLOCK", "Wall clock");
        body("auc_n_auction_item.jsp?auctionId=20202", "var canBid = \"true\";");
        body("auc_n_auction_item.jsp?auctionId=20201", "var canBid = \"false\";", "1,500.00");
        body("auc_n_auction_item.jsp?auctionId=20203", "var canBid = \"none\";");
        // The pricing panel formats values from the query itself: currency, minimum bid, deposit
        // and the ND code shown as "Non-discriminative".
        body("auc_n_auction_pricing.jsp?autype=O&editable=false&aucur=USD&minbid_ds=1,500.00&audeposit_ds=25.00&pricing=ND",
                "USD", "$1,500.00", "$25.00", "Non-discriminative");
        body("auc_n_auction_bidrule.jsp?autype=SB&editable=false&aubdrule=20502", "auctions sealed minimum", "$50.00");
        // Rule id 0 means the auction has no bid rule.
        body("auc_n_auction_bidrule.jsp?autype=O&editable=false&aubdrule=0", "This auction has no bid rule.");
        body("auc_n_auction_display.jsp?x=", "<h1>Display</h1>", "id=\"aurulemacro\" size=\"40\" readonly>");
    }
}
