// Stand-in for the commerce server's auction list bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The auctions of a store (Auction rows with its storeId), of one type where the page sets one, sorted. */
public class AuctionInfoListBean extends NegotiationListBean {

    private static final Map<String, String> SORT_COLUMNS = Map.of("AUCT_ID", "", "AUTYPE", "auctionType",
            "AUSTATUS", "status", "AUQUANT", "quantity");

    private String auctStoreId;
    private String auctType;
    private AuctionInfoDataBean[] auctions;

    public void setAuctStoreId(String auctStoreId) {
        this.auctStoreId = auctStoreId;
    }

    public void setAuctType(String auctType) {
        this.auctType = auctType;
    }

    public void populate() {
        List<AuctionInfoDataBean> found = new ArrayList<>();
        for (String key : sorted("Auction", keysWhere("Auction", "storeId", auctStoreId, "auctionType", auctType),
                SORT_COLUMNS)) {
            AuctionInfoDataBean auction = new AuctionInfoDataBean();
            auction.setAuctionId(key);
            found.add(auction);
        }
        auctions = found.toArray(new AuctionInfoDataBean[0]);
    }

    public AuctionInfoDataBean[] getAuctions() {
        return auctions;
    }
}
