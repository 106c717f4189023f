// Stand-in for the commerce server's auction style record, written from the pages' calls.
package com.ibm.commerce.negotiation.objects;

import java.util.Map;

import host.Store;

/**
 * A row of table AuctionStyle, keyed by the style's name and owner id (name|ownerId); the auction
 * style data bean views the same row. A column that the row does not hold reads as "".
 */
public class AuctionStyleAccessBean {

    protected String name;
    protected String ownerId;
    protected Map<String, String> row;

    protected String column(String column) {
        Map<String, String> r = row != null ? row : Store.row("AuctionStyle", name + "|" + ownerId);
        String value = r == null ? null : r.get(column);
        return value == null ? "" : value;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOwnerId() {
        return ownerId == null ? "" : ownerId;
    }

    public String getAuctionType() {
        return column("auctionType");
    }

    public String getBidRuleId() {
        return column("bidRuleId");
    }

    public String getCurrency() {
        return column("currency");
    }

    public String getDeposit() {
        return column("deposit");
    }

    public String getReservePrice() {
        return column("reservePrice");
    }

    public String getOpenPrice() {
        return column("openPrice");
    }

    public String getQuantity() {
        return column("quantity");
    }

    public String getDurationDays() {
        return column("durationDays");
    }

    public String getClosePriceRule() {
        return column("closePriceRule");
    }

    public String getCloseType() {
        return column("closeType");
    }

    public String getRulePage() {
        return column("rulePage");
    }

    public String getItemPage() {
        return column("itemPage");
    }

    /** yyyy-MM-dd HH:mm:ss; the time of day is the auctions' start time. */
    public String getStartTime() {
        return column("startTime");
    }

    public String getEndTime() {
        return column("endTime");
    }

    /** yyyy-MM-dd HH:mm:ss; the time of day is the hours and minutes an auction lasts beside its days. */
    public String getDuration() {
        return column("duration");
    }
}
