// Stand-in for the commerce server's RFQ response constants, written from the pages' calls.
package com.ibm.commerce.rfq.utils;

/** The codes of column state of table RFQResponse, and the business flow of a response. */
public class RFQConstants {

    public static final Integer EC_RESPONSE_STATE_START = Integer.valueOf(0);
    public static final Integer EC_RESPONSE_STATE_DRAFT = Integer.valueOf(1);
    public static final Integer EC_RESPONSE_STATE_ACTIVE = Integer.valueOf(2);
    public static final Integer EC_RESPONSE_STATE_CANCELLED = Integer.valueOf(3);
    public static final Integer EC_RESPONSE_STATE_IN_EVALUATION = Integer.valueOf(4);
    public static final Integer EC_RESPONSE_STATE_PENDING_APPROVAL = Integer.valueOf(5);
    public static final Integer EC_RESPONSE_STATE_REJECTED = Integer.valueOf(6);
    public static final Integer EC_RESPONSE_STATE_RETRACTED = Integer.valueOf(7);
    public static final Integer EC_RESPONSE_STATE_WON = Integer.valueOf(8);
    public static final Integer EC_RESPONSE_STATE_LOST = Integer.valueOf(9);
    public static final Integer EC_RESPONSE_STATE_WON_COMPLETED = Integer.valueOf(10);
    public static final Integer EC_RESPONSE_STATE_LOST_COMPLETED = Integer.valueOf(11);

    /** The business flow that a response's approval runs in (the pages post it as flowId). */
    public static final Integer EC_FLOW_RESPONSE_ID = Integer.valueOf(-12);
}
