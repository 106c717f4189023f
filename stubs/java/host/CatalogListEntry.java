// Stand-in for the commerce server's catalog list row, written from the pages' calls.
package host;

/**
 * A catalog entry as the product list shows it: a row of table CatalogEntry (partNumber,
 * parentCategoryId) with its description in the list's language; its SKUs are the ItemBean rows
 * whose parentProductId is this entry.
 */
public class CatalogListEntry extends Record {

    public CatalogListEntry(String catalogEntryId, String languageId) {
        super("CatalogEntry", catalogEntryId, languageId);
    }

    public Long getCatalogEntryID() {
        return Long.valueOf(key);
    }

    public String getPartNumber() {
        return get("partNumber");
    }

    public String getName() {
        return get("name");
    }

    public String getShortDescription() {
        return get("shortDescription");
    }

    public String getCategoryName() {
        return Store.get("CatalogGroupDescription", get("parentCategoryId") + "|" + languageId, "name");
    }

    public Integer getNumOfSKUs() {
        int skus = 0;
        for (String item : Store.keysWhere("CatalogEntry", "parentProductId", key)) {
            skus += "ItemBean".equals(Store.get("CatalogEntry", item, "type")) ? 1 : 0;
        }
        return skus;
    }

    public String sortValue(String sortColumn) {
        switch (String.valueOf(sortColumn)) {
            case "CATENTRY.PARTNUMBER": return getPartNumber();
            case "CATENTDESC.NAME": return getName();
            case "CATENTDESC.SHORTDESCRIPTION": return getShortDescription();
            case "CATGRPDESC.NAME": return getCategoryName();
            case "ORDER_BY_NUM_OF_SKU": return String.format("%010d", getNumOfSKUs());
            default: return null;
        }
    }
}
