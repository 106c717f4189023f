// Stand-in for the commerce server's bid list bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The bids of an auction (Bid rows with its auctionId), sorted. */
public class BidListBean extends NegotiationListBean {

    private static final Map<String, String> SORT_COLUMNS = Map.of("REFCODE", "referenceCode", "BIDPRICE",
            "bidPrice", "BIDQUANT", "bidQuantity", "BIDSTATUS", "status");

    private String bidAuctionId;
    private BidDataBean[] bids;

    public void setBidAuctionId(String bidAuctionId) {
        this.bidAuctionId = bidAuctionId;
    }

    public void populate() {
        List<BidDataBean> found = new ArrayList<>();
        for (String key : sorted("Bid", keysWhere("Bid", "auctionId", bidAuctionId), SORT_COLUMNS)) {
            found.add(new BidDataBean(key));
        }
        bids = found.toArray(new BidDataBean[0]);
    }

    public BidDataBean[] getBids() {
        return bids;
    }
}
