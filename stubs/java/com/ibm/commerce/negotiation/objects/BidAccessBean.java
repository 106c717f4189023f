// Stand-in for the commerce server's bid record, written from the pages' calls.
package com.ibm.commerce.negotiation.objects;

import host.Store;

/**
 * A row of table Bid, keyed by the bid id; the bid data bean views the same row. Columns: auctionId,
 * referenceCode, status, bidPrice, bidQuantity, ownerId (the bidder's user id).
 */
public class BidAccessBean {

    protected String id;

    protected String column(String column) {
        String value = Store.get("Bid", id, column);
        return value == null ? "" : value;
    }

    public String getId() {
        return id;
    }

    public String getReferenceCode() {
        return column("referenceCode");
    }

    public String getStatus() {
        return column("status");
    }

    public String getBidPrice() {
        return column("bidPrice");
    }

    public String getBidQuantity() {
        return column("bidQuantity");
    }

    public String getOwnerId() {
        return column("ownerId");
    }
}
