// Stand-in for the commerce server's auction style data bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.sql.Timestamp;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.negotiation.objects.AuctionStyleAccessBean;

import host.Store;

/**
 * The auction style that the page names (properties auctStyleName and auctStyleOwnerId): a row of
 * table AuctionStyle, shared with AuctionStyleAccessBean. Its columns auctStartDays and auctEndDays
 * are the days from an auction's creation to its start and end; the times of day are those of
 * startTime, endTime and duration.
 */
public class AuctionStyleDataBean extends AuctionStyleAccessBean implements DataBean {

    public AuctionStyleDataBean() {
    }

    /** A style of the list: the row of that key. */
    public AuctionStyleDataBean(String name, String ownerId, java.util.Map<String, String> row) {
        this.name = name;
        this.ownerId = ownerId;
        this.row = row;
    }

    public void setAuctStyleName(String name) {
        this.name = name;
        row = null;
    }

    public void setAuctStyleOwnerId(String ownerId) {
        this.ownerId = ownerId;
        row = null;
    }

    /** The style reads neither the command context nor the request. */
    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** Reads the row; ObjectNotFoundException where the style is not in the data. */
    public void populate() throws ObjectNotFoundException {
        row = Store.find("AuctionStyle", name + "|" + ownerId);
    }

    public String getAuctStartDays() {
        return column("auctStartDays");
    }

    public String getAuctEndDays() {
        return column("auctEndDays");
    }

    public Timestamp getStartTimeInEJBType() {
        return timestamp(getStartTime());
    }

    public Timestamp getEndTimeInEJBType() {
        return timestamp(getEndTime());
    }

    private static Timestamp timestamp(String value) {
        return value.isEmpty() ? null : Timestamp.valueOf(value);
    }

    /** HH:mm:ss of a timestamp column, or "". */
    private static String time(String value) {
        return value.isEmpty() ? "" : Timestamp.valueOf(value).toString().substring(11, 19);
    }

    /** Part n (0 hours, 1 minutes, 2 seconds) of the time, two digits, or "". */
    private static String part(String time, int n) {
        return time.isEmpty() ? "" : time.substring(3 * n, 3 * n + 2);
    }

    public String getAuctStartTime() {
        return time(getStartTime());
    }

    public String getAuctStartHour() {
        return part(getAuctStartTime(), 0);
    }

    public String getAuctStartMinute() {
        return part(getAuctStartTime(), 1);
    }

    public String getAuctStartSecond() {
        return part(getAuctStartTime(), 2);
    }

    public String getAuctEndTime() {
        return time(getEndTime());
    }

    public String getAuctEndHour() {
        return part(getAuctEndTime(), 0);
    }

    public String getAuctEndMinute() {
        return part(getAuctEndTime(), 1);
    }

    public String getAuctEndSecond() {
        return part(getAuctEndTime(), 2);
    }

    public String getAuctDurationTime() {
        return time(getDuration());
    }

    public String getAuctDurationHour() {
        return part(getAuctDurationTime(), 0);
    }

    public String getAuctDurationMinute() {
        return part(getAuctDurationTime(), 1);
    }
}
