// Stand-in for the commerce server's automatic bid list bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

/** The automatic bids of an auction in one status: the keys of the AutoBid rows with that auctionId and status. */
public class AutoBidListBean extends NegotiationListBean {

    private String auctionId;
    private String autoBidStatus;
    private String[] autoBids;

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public void setAutoBidStatus(String autoBidStatus) {
        this.autoBidStatus = autoBidStatus;
    }

    public void populate() {
        autoBids = keysWhere("AutoBid", "auctionId", auctionId, "status", autoBidStatus).toArray(new String[0]);
    }

    public String[] getAutoBids() {
        return autoBids;
    }
}
