// Stand-in for the commerce server's timestamp helper, written from the pages' calls.
package com.ibm.commerce.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The parts of a timestamp as text for the tools' date fields. */
public class TimestampHelper {

    /** A duration of years, months, days, hours, minutes, seconds and nanoseconds; the pages keep none. */
    public TimestampHelper(int years, int months, int days, int hours, int minutes, int seconds, int nanos) {
    }

    private static String format(String pattern, Timestamp timestamp) {
        return new SimpleDateFormat(pattern).format(timestamp);
    }

    public static String getYearFromTimestamp(Timestamp timestamp) {
        return format("yyyy", timestamp);
    }

    /** The month, 1 to 12. */
    public static String getMonthFromTimestamp(Timestamp timestamp) {
        return format("M", timestamp);
    }

    public static String getDayFromTimestamp(Timestamp timestamp) {
        return format("d", timestamp);
    }

    /** The time of day as HH:mm. */
    public static String getTimeFromTimestamp(Timestamp timestamp) {
        return format("HH:mm", timestamp);
    }

    /** The date in the locale's short form. */
    public static String getDateFromTimestamp(Timestamp timestamp, Locale locale) {
        return DateFormat.getDateInstance(DateFormat.SHORT, locale).format(timestamp);
    }

    /** The date and time in the locale's short forms. */
    public static String getDateTimeFromTimestamp(Timestamp timestamp, Locale locale) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(timestamp);
    }
}
