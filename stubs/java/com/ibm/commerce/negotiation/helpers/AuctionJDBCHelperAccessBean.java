// Stand-in for the commerce server's auction item queries, written from the pages' calls.
package com.ibm.commerce.negotiation.helpers;

import java.util.Locale;
import java.util.Vector;

import com.ibm.commerce.negotiation.objimpl.AuctionItemDataBean;
import com.ibm.commerce.negotiation.util.AuctionItemSortingAttribute;

import host.Store;

/**
 * Finds a store's buyable items (CatalogEntry rows with its storeId and buyable 1, in id order) by
 * part number, name or short description: the value whole, or with like true any value that holds
 * it, case aside. The customer and the argument after it (the pages pass null) narrow nothing here.
 */
public class AuctionJDBCHelperAccessBean {

    public Vector findBuyableItemsByPartNumber(Integer storeId, Integer languageId, Long customerId, Object unused,
            String partNumber, boolean like, AuctionItemSortingAttribute sortAtt) {
        return find("CatalogEntry", "partNumber", storeId, languageId, partNumber, like);
    }

    public Vector findBuyableItemsByName(Integer storeId, Integer languageId, Long customerId, Object unused,
            String name, boolean like, AuctionItemSortingAttribute sortAtt) {
        return find("CatalogEntryDescription", "name", storeId, languageId, name, like);
    }

    public Vector findBuyableItemsByShortDescription(Integer storeId, Integer languageId, Long customerId,
            Object unused, String shortDescription, boolean like, AuctionItemSortingAttribute sortAtt) {
        return find("CatalogEntryDescription", "shortDescription", storeId, languageId, shortDescription, like);
    }

    /** The items whose column (of their entry, or of its description in the language) matches the value. */
    private static Vector<AuctionItemDataBean> find(String table, String column, Integer storeId, Integer languageId,
            String value, boolean like) {
        Vector<AuctionItemDataBean> items = new Vector<>();
        for (String key : Store.keysWhere("CatalogEntry", "storeId", String.valueOf(storeId))) {
            String text = Store.get(table, table.equals("CatalogEntry") ? key : key + "|" + languageId, column);
            if ("1".equals(Store.get("CatalogEntry", key, "buyable")) && text != null && value != null
                    && (like ? text.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)) : text.equals(value))) {
                items.add(new AuctionItemDataBean(key, String.valueOf(languageId)));
            }
        }
        return items;
    }
}
