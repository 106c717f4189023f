/*
 * JUnit tests that GET catalog, campaign and promotion pages of the test server for store 26001
 * and check exact fragments of the HTML and inline script. Users 26050, 26051 and 26052 stand for
 * administrator, clerk and catalog manager, which decides whether change links appear. FIND ends
 * in "orderby=", so tests append a sort column and further filters. Calls that must leave out a
 * parameter body would add, or that give it another value, use TestServer.get directly.
 */
package catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.TestServer;
import host.TestServer.Response;

/** Area catalog: products, items, attributes, categories, campaign discounts and product search, discount ranges. */
public class CatalogPagesTest {

    /** GETs a page of /tools/ in store 26001, language -1, as the user; asserts a 200 holding every part. */
    static String body(String pageAndQuery, String user, String... parts) throws Exception {
        // The suffix starts with "&", so every path passed in must already hold a query, hence the
        // "?x=" on pages without parameters.
        Response r = TestServer.get("/tools/" + pageAndQuery + "&storeId=26001&langId=-1&userId=" + user);
        return TestServer.assertHolds(r, 200, parts);
    }

    static final String FIND = "catalog/ProductFindResults.jsp?startindex=0&listsize=10&ActionXMLFile=catalog.productListActions&orderby=";
    static final String ADMIN = "26050";
    static final String CLERK = "26051";
    static final String CATALOG_MANAGER = "26052";

    @Test
    public void findProductsListsTheStoresProductsWithCategoryAndSkuCount() throws Exception {
        // Text inside script strings escapes "<" as \x3C, while the same name in table cells is
        // HTML-escaped. Products show their category and SKU count, 0 for a product without SKUs.
        String body = body(FIND + "CATENTRY.PARTNUMBER", ADMIN, "var storeId = \"26001\";", "var totalEntries = 2;",
                "ShowContextList?context=B2C_ProductsReports", "skuPages.push({id: \"26101\", name: \"Steel \\x3Cbolt>\"",
                "<td title=\"SKU\"><a href=\"javascript:changeProduct(26101)\">CAT-BOLT</a></td><td title=\"Name\">Steel &lt;bolt&gt;</td>"
                        + "<td title=\"Short description\">Bolt, zinc plated</td><td title=\"Category\">Fasteners</td><td title=\"SKUs\">2</td>",
                "<td title=\"Category\">Tools</td><td title=\"SKUs\">0</td>");
        // Sorted by part number, CAT-BOLT precedes CAT-NUT, and item SKUs such as CAT-BOLT-10 are
        // not listed as products.
        assertTrue(body.indexOf("CAT-BOLT") < body.indexOf("CAT-NUT"));
        assertFalse(body.contains("CAT-BOLT-10"));
    }

    @Test
    public void findProductsFiltersLinksOnlyForRolesAndTellsNoMatchesAndSubmitMessages() throws Exception {
        // A clerk gets the SKU as plain text without a change link. The finish message code from
        // the request selects the alert to show.
        String bolt = body(FIND + "CATENTDESC.NAME&ProductName=BOLT&nameLike=1&SubmitFinishMessage=msgProductDeleteFinished", CLERK,
                "var totalEntries = 1;", "<td title=\"SKU\">CAT-BOLT</td>",
                "if (\"msgProductDeleteFinished\" == \"msgProductDeleteFinished\") alert(\"The products were deleted.\");");
        assertFalse(bolt.contains("changeProduct(26101)"));
        body(FIND + "CATENTDESC.NAME&ProductName=BOLT&nameLike=1", CATALOG_MANAGER, "<a href=\"javascript:changeProduct(26101)\">CAT-BOLT</a>");
        body(FIND + "CATENTRY.PARTNUMBER&parentCategoryID=26302", ADMIN, "var parentCategoryID = \"26302\";", "CAT-NUT");
        // With partNumberCaseSensitive=1, "cat-bolt" does not match CAT-BOLT.
        body(FIND + "CATENTRY.PARTNUMBER&ProductPartNumber=cat-bolt&partNumberCaseSensitive=1", ADMIN, "var totalEntries = 0;",
                "No products match the search.");
        // The "X" after the stripped FIND fills orderby. Without ActionXMLFile the page answers
        // 500.
        Response noXml = TestServer.get("/tools/" + FIND.replace("ActionXMLFile=catalog.productListActions&", "")
                + "X&storeId=26001&langId=-1&userId=" + ADMIN);
        assertEquals(500, noXml.status);
        // Without a list size the error is shown and the page still closes its head: no script left open.
        TestServer.assertHolds(TestServer.get("/tools/" + FIND.replace("listsize=10&", "") + "X&storeId=26001&langId=-1&userId=" + ADMIN),
                500, "NumberFormatException", "<title>Products</title></body>");
    }

    @Test
    public void productPanelsShowTheProductsGeneralAdvancedManufacturerAndFulfilmentData() throws Exception {
        // Values in script strings are escaped for JavaScript, and the last update is shown as a
        // short date and time.
        body("catalog/ProductDetail.jsp?productrfnbr=26101", ADMIN, "var partNumber = \"CAT-BOLT\";", "var memberId = \"26010\";",
                "var name = \"Steel \\x3Cbolt>\";", "var published = true;", "var buyable = true;", "var onAuction = \"Yes\";",
                "<p>Last updated: 6/1/24, 10:30 AM</p>", "<p>On auction: Yes</p>");
        body("catalog/ProductDetail.jsp?productrfnbr=26102", ADMIN, "var published = false;", "var buyable = false;", "On auction: No");
        // Quotes inside the URL are backslash-escaped within the script string.
        body("catalog/ProductAdvanced.jsp?productrfnbr=26101", ADMIN, "var url = \"http://example.com/bolt?a=1&b=\\\"2\\\"\";");
        body("catalog/ProductManufacturer.jsp?productrfnbr=26101", ADMIN, "var mfPartNumber = \"MF-77\";", "var mfName = \"Bolt & Co\";");
        // Each fulfilment flag is handed to the script as "Y" or "N", and the unit select marks
        // the product's unit.
        body("catalog/ProductFulfillment.jsp?productrfnbr=26101", ADMIN, "var trackInventory = \"N\";", "var forceBackOrder = \"Y\";",
                "var creditable = \"N\";", "var quantityMultiple = \"2.5\";",
                "<option value=\"catalogBox\" selected>Box of 100</option>", "<option value=\"catalogKg\">Kilogram</option>");
    }

    @Test
    public void productPanelsOfANewProductAreBlankOrTakeTheDefaults() throws Exception {
        // A new product gets empty script values, published true, and no last-updated line.
        String blank = body("catalog/ProductDetail.jsp?x=", ADMIN, "var partNumber = \"\";", "var name = \"\";", "var published = true;",
                "var memberId = \"\";");
        assertFalse(blank.contains("Last updated"));
        body("catalog/ProductAdvanced.jsp?x=", ADMIN, "var url = \"\";");
        // Product 26102 has no fulfilment data and gets the defaults: inventory tracked, no forced
        // back order, and no unit.
        body("catalog/ProductFulfillment.jsp?productrfnbr=26102", ADMIN, "var trackInventory = \"Y\";", "var forceBackOrder = \"N\";",
                "var quantityMeasure = \"\";");
        // TestServer.get is used because body would add langId=-1. An empty langId gives
        // NumberFormatException in the body.
        Response noLanguage = TestServer.get("/tools/catalog/ProductFulfillment.jsp?productrfnbr=26101&storeId=26001&langId=&userId=" + ADMIN);
        assertTrue(noLanguage.body.contains("NumberFormatException"));
    }

    @Test
    public void itemDetailShowsTheSkuAndAProductGetsADescriptionMade() throws Exception {
        body("catalog/ItemDetail.jsp?itemrfnbr=26103", ADMIN, "var partNumber = \"CAT-BOLT-10\";", "var name = \"Bolt 10 mm\";",
                "<p>Last updated: 6/2/24, 8:15 AM</p>", "<p>On auction: No</p>");
        // Given only a product, the item panel takes that product's name but leaves the part
        // number empty.
        String product = body("catalog/ItemDetail.jsp?productrfnbr=26102", ADMIN, "var partNumber = \"\";", "var name = \"Nut\";",
                "var published = false;");
        assertFalse(product.contains("Last updated"));
    }

    @Test
    public void attributeListShowsTheProductsAttributesSortedWithTheUsersNames() throws Exception {
        // With no attribute chosen, the page prints attributeId "null".
        String body = body("catalog/AttributeList.jsp?startindex=0&listsize=10&orderby=ATTRIBUTE.SEQUENCE&productrfnbr=26101", ADMIN,
                "var productId = \"26101\";", "var attributeId = \"null\";", "attributes.push({id: \"26401\", name: \"Length\"",
                "<td><a href=\"javascript:changeAttribute(26401)\">Length</a></td><td>Length</td><td>Bolt &lt;length&gt;</td><td>2</td>",
                "var numberOfAttributes = 2;");
        // Sorted by sequence, attribute 26402 comes before 26401.
        assertTrue(body.indexOf("value=\"26402\"") < body.indexOf("value=\"26401\""));
        body("catalog/AttributeList.jsp?startindex=0&listsize=10&orderby=ATTRIBUTE.NAME&productrfnbr=26102", ADMIN,
                "There are no attributes.", "var numberOfAttributes = 0;");
        // Without listsize, and sent without a user, the page shows NumberFormatException.
        Response noListSize = TestServer.get("/tools/catalog/AttributeList.jsp?startindex=0&orderby=ATTRIBUTE.NAME&storeId=26001&langId=-1");
        assertTrue(noListSize.body.contains("NumberFormatException"));
    }

    @Test
    public void categoryListFindsTheStoresCategoriesByTheRequestsCriteria() throws Exception {
        // With nameLike=1 the name "tool" matches part of "Tools", and the criteria are kept as
        // hidden fields.
        body("catalog/CatalogGroupList.jsp?startindex=0&listsize=10&orderby=CATGRPDESC.NAME&categoryName=tool&nameLike=1", ADMIN,
                "<input type=\"hidden\" name=\"categoryName\" value=\"tool\">", "var totalSize = 1;",
                "<td><a href=\"javascript:changeCategory(26302)\">CAT-TOOLS</a></td><td>Tools</td><td>Hand tools</td>");
        String all = body("catalog/CatalogGroupList.jsp?startindex=0&listsize=10&orderby=CATGROUP.IDENTIFIER", ADMIN, "var totalSize = 2;",
                "<td>Fasteners</td><td>Bolts &amp; nuts</td>");
        assertTrue(all.indexOf("CAT-FASTENERS") < all.indexOf("CAT-TOOLS"));
        // Without nameLike the name must match exactly, so "tool" finds nothing.
        body("catalog/CatalogGroupList.jsp?startindex=0&listsize=10&orderby=CATGRPDESC.NAME&categoryName=tool", ADMIN, "var totalSize = 0;");
    }

    @Test
    public void categoryTreeAndButtonsCarryTheirLabels() throws Exception {
        body("catalog/CatalogGroupTree.jsp?x=", ADMIN, "var buttonCreate = \"New\";", "var notHighlightList = \"Select a category",
                "<iframe name=\"buttons\" src=\"CatGroupTreeButtons.jsp\"");
        body("catalog/CatGroupTreeButtons.jsp?x=", ADMIN, "onclick=\"parent.listProducts()\"");
    }

    @Test
    public void initiativeDiscountsListTheStoresDiscountsWithTheirMemberGroups() throws Exception {
        // Each discount is pushed to a script array with its member groups. Its usage is handed
        // over as "-1", and CATSHIP must not be listed.
        String body = body("campaigns/InitiativeDiscountList.jsp?startindex=0&listsize=10&orderby=code", ADMIN, "var length = 2;",
                "discounts[current = 1] = {id: \"26451\", code: \"CAT10\", usage: \"-1\"",
                "discounts[current].memberGroups[0] = \"Registered Customers\";",
                "value=\"1\" onclick=\"parent.setChecked();performUpdate(false, this);\" title=\"26451\"></td><td>CAT10</td><td>10% off &lt;bolts&gt;</td>");
        assertFalse(body.contains("CATSHIP"));
        // This query puts storeId=26999 ahead of the storeId=26001 that body appends, and the test
        // expects the empty-list message.
        body("campaigns/InitiativeDiscountList.jsp?startindex=0&listsize=10&storeId=26999", ADMIN, "There are no discounts.");
    }

    @Test
    public void productSearchFindsEntriesOfEveryTypeOrNone() throws Exception {
        // A SKU search for "bolt" finds products and items alike, marked by type in the last
        // column. The unused name criterion is printed as "null".
        body("campaigns/ProductSearch.jsp?srSku=bolt&startindex=0&listsize=10", ADMIN, "var matches = 3;", "srSku: \"bolt\", srName: \"null\"",
                "<td>CAT-BOLT</td><td>Steel &lt;bolt&gt;</td><td>Bolt, zinc plated</td><td>Product</td>", "<td>CAT-BOLT-12</td><td>Bolt 12 mm</td><td></td><td>Item</td>");
        body("campaigns/ProductSearch.jsp?srSku=bolt&srSkuType=exact&startindex=0&listsize=10", ADMIN, "var matches = 0;",
                "No products match the search.");
        // Without startindex and listsize the match count is still given, but no result table is
        // drawn.
        String noPaging = body("campaigns/ProductSearch.jsp?srSku=bolt", ADMIN, "var matches = 3;");
        assertFalse(noPaging.contains("<table"));
    }

    @Test
    public void discountRangeDialogsCarryTheLanguageAndTheLimit() throws Exception {
        // Both range dialogs carry the language and the largest allowed amount,
        // 999999999999999.99999, to their scripts.
        body("promotions/DiscountWizardRanges_Add.jsp?x=", ADMIN, "<title>Add Range</title>", "var languageId = \"-1\";",
                "var maxAmount = 999999999999999.99999;", "var rangeFromSame = \"A range with this start exists already.\";");
        body("promotions/DiscountWizardRanges_Modify.jsp?x=", ADMIN, "<h1>Change Range</h1>", "var rangeFromBig = ",
                "var maxRange = 999999999999999.99999;");
    }
}
