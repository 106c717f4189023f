// Stand-in for the commerce server's auction summary record, written from the pages' calls.
package com.ibm.commerce.negotiation.objects;

import java.sql.Timestamp;

/**
 * A row of table Auction seen with its times (AuctionAccessBean's row): startTime, endTime and
 * realEndTime as yyyy-MM-dd HH:mm:ss.
 */
public class AuctionInfoAccessBean extends AuctionAccessBean {

    /** A time column as a Timestamp, or null where it is empty. */
    protected Timestamp time(String column) {
        String value = column(column);
        return value.isEmpty() ? null : Timestamp.valueOf(value);
    }

    public Timestamp getStartTimeInEJBType() {
        return time("startTime");
    }

    public Timestamp getEndTimeInEJBType() {
        return time("endTime");
    }
}
