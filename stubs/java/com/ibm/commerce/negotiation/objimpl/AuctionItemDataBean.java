// Stand-in for the commerce server's auction catalog item, written from the pages' calls.
package com.ibm.commerce.negotiation.objimpl;

import host.Store;

/**
 * A catalog item that can be put up for auction: a row of table CatalogEntry (partNumber, memberId
 * of its owner) with its name and short description from CatalogEntryDescription in one language.
 */
public class AuctionItemDataBean {

    private final String catentryId;
    private final String languageId;

    public AuctionItemDataBean(String catentryId, String languageId) {
        this.catentryId = catentryId;
        this.languageId = languageId;
    }

    public Long getCatentryId() {
        return Long.valueOf(catentryId);
    }

    public String getPartNumber() {
        return Store.get("CatalogEntry", catentryId, "partNumber");
    }

    public Long getMemberId() {
        return Long.valueOf(Store.get("CatalogEntry", catentryId, "memberId"));
    }

    public String getItemName() {
        return Store.get("CatalogEntryDescription", catentryId + "|" + languageId, "name");
    }

    public String getShortDesc() {
        return Store.get("CatalogEntryDescription", catentryId + "|" + languageId, "shortDescription");
    }

    /** 1 where an auction (an Auction row with this entryId) offers the item, else 0. */
    public Integer getOnAuction() {
        return Store.keysWhere("Auction", "entryId", catentryId).isEmpty() ? 0 : 1;
    }
}
