// Stand-in for the commerce server's auction summary data bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.sql.Timestamp;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.negotiation.objects.AuctionInfoAccessBean;

import host.Store;

/**
 * The auction of a store whose id the page sets (auctionId, auctStoreId): a row of table Auction,
 * shared with AuctionAccessBean. Its columns are read as text ("" where empty); the times are split
 * into date (yyyy-MM-dd) and time (HH:mm:ss) parts; auctDurationTime is HH:mm. Descriptions come
 * from AuctionDescription, key id|language, columns shortDescription and longDescription.
 */
public class AuctionInfoDataBean extends AuctionInfoAccessBean implements DataBean {

    private String auctStoreId;

    public void setAuctionId(String auctionId) {
        id = auctionId;
    }

    public void setAuctStoreId(String auctStoreId) {
        this.auctStoreId = auctStoreId;
    }

    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** ObjectNotFoundException where the store has no such auction. */
    public void populate() throws ObjectNotFoundException {
        String storeId = Store.find("Auction", id).get("storeId");
        if (auctStoreId != null && !auctStoreId.equals(storeId)) {
            throw new ObjectNotFoundException("Auction " + id + " not found in store " + auctStoreId);
        }
    }

    public Timestamp getRealEndTimeInEJBType() {
        return time("realEndTime");
    }

    public String getShortDescription(Integer languageId) {
        return Store.get("AuctionDescription", id + "|" + languageId, "shortDescription");
    }

    public String getLongDescription(Integer languageId) {
        return Store.get("AuctionDescription", id + "|" + languageId, "longDescription");
    }

    public String getOwnerId() {
        return column("ownerId");
    }

    public String getQuantity() {
        return column("quantity");
    }

    public String getCloseType() {
        return column("closeType");
    }

    public String getReservePrice() {
        return column("reservePrice");
    }

    public String getCurrentPrice() {
        return column("currentPrice");
    }

    public String getDeposit() {
        return column("deposit");
    }

    public String getClosePriceRule() {
        return column("closePriceRule");
    }

    public String getRulePage() {
        return column("rulePage");
    }

    public String getItemPage() {
        return column("itemPage");
    }

    public String getBidRuleId() {
        return column("bidRuleId");
    }

    public String getDurationDays() {
        return column("durationDays");
    }

    public String getAuctDurationTime() {
        return column("auctDurationTime");
    }

    public String getAuctDurationHour() {
        return part(getAuctDurationTime(), 0, 2);
    }

    public String getAuctDurationMinute() {
        return part(getAuctDurationTime(), 3, 5);
    }

    /** Characters from to to of a value, "" where it is shorter. */
    private static String part(String value, int from, int to) {
        return value.length() < to ? "" : value.substring(from, to);
    }

    public String getAuctStartDate() {
        return part(column("startTime"), 0, 10);
    }

    public String getAuctStartYear() {
        return part(column("startTime"), 0, 4);
    }

    public String getAuctStartMonth() {
        return part(column("startTime"), 5, 7);
    }

    public String getAuctStartDay() {
        return part(column("startTime"), 8, 10);
    }

    public String getAuctStartTime() {
        return part(column("startTime"), 11, 19);
    }

    public String getAuctStartHour() {
        return part(column("startTime"), 11, 13);
    }

    public String getAuctStartMinute() {
        return part(column("startTime"), 14, 16);
    }

    public String getAuctStartSecond() {
        return part(column("startTime"), 17, 19);
    }

    public String getAuctEndDate() {
        return part(column("endTime"), 0, 10);
    }

    public String getAuctEndYear() {
        return part(column("endTime"), 0, 4);
    }

    public String getAuctEndMonth() {
        return part(column("endTime"), 5, 7);
    }

    public String getAuctEndDay() {
        return part(column("endTime"), 8, 10);
    }

    public String getAuctEndTime() {
        return part(column("endTime"), 11, 19);
    }

    public String getAuctEndHour() {
        return part(column("endTime"), 11, 13);
    }

    public String getAuctEndMinute() {
        return part(column("endTime"), 14, 16);
    }

    public String getAuctEndSecond() {
        return part(column("endTime"), 17, 19);
    }

    public String getAuctRealEndTime() {
        return part(column("realEndTime"), 11, 19);
    }
}
