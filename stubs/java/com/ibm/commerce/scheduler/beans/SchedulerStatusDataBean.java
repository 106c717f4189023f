// Stand-in for the commerce server's scheduler status data bean, written from the pages' calls.
package com.ibm.commerce.scheduler.beans;

import java.sql.Timestamp;

/** The status list's date criteria. */
public class SchedulerStatusDataBean {

    /** A criterion as yyyy-MM-dd HH:mm:ss; IllegalArgumentException for any other form. */
    public static Timestamp convertTime(String time) {
        return Timestamp.valueOf(time);
    }
}
