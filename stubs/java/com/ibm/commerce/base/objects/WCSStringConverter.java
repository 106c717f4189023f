// Stand-in for the commerce server's string converter, written from the pages' calls.
package com.ibm.commerce.base.objects;

import java.sql.Timestamp;

public class WCSStringConverter {

    /** The time written yyyy-MM-dd HH:mm:ss[.f]. */
    public static Timestamp StringToTimestamp(String value) {
        return Timestamp.valueOf(value.trim());
    }
}
