// Stand-in for the commerce server's string converter, written from the pages' calls.
package com.ibm.commerce.command;

import java.sql.Timestamp;

/** Text to typed values. */
public class ECStringConverter {

    /** A timestamp written yyyy-MM-dd HH:mm:ss. */
    public static Timestamp StringToTimestamp(String value) {
        return Timestamp.valueOf(value);
    }

    public static Long StringToLong(String value) {
        return Long.valueOf(value);
    }
}
