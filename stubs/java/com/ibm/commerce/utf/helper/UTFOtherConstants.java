// Stand-in for the commerce server's RFQ state constants, written from the pages' calls.
package com.ibm.commerce.utf.helper;

public class UTFOtherConstants {

    /** The codes of column state of table RFQ. */
    public static final Integer EC_STATE_DRAFT = Integer.valueOf(0);
    public static final Integer EC_STATE_ACTIVE = Integer.valueOf(1);
    public static final Integer EC_STATE_CLOSED = Integer.valueOf(2);
    public static final Integer EC_STATE_CANCELED = Integer.valueOf(3);
    public static final Integer EC_STATE_COMPLETED = Integer.valueOf(4);
    public static final Integer EC_STATE_FUTURE = Integer.valueOf(5);
    public static final Integer EC_STATE_REJECTED = Integer.valueOf(6);
    public static final Integer EC_STATE_RETRACTED = Integer.valueOf(7);
    public static final Integer EC_STATE_INEVAL = Integer.valueOf(8);

    /** Whether a product attribute's values are stored encrypted. */
    public static final Integer EC_ENCRYPTION = Integer.valueOf(1);
    public static final Integer EC_NO_ENCRYPTION = Integer.valueOf(0);
}
