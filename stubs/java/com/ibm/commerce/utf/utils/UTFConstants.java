// Stand-in for the commerce server's RFQ constants, written from the pages' calls.
package com.ibm.commerce.utf.utils;

public class UTFConstants {

    /** The RFQ end result (column endResult of table RFQ) that makes a contract. */
    public static final Integer EC_UTF_ENDRESULT_CONTRACT = Integer.valueOf(1);
    /** The RFQ end result that makes an order. */
    public static final Integer EC_UTF_ENDRESULT_ORDER = Integer.valueOf(2);

    /** Flags of a term or product specification: a response must meet it, and may change it. */
    public static final Integer EC_UTF_MANDATORY = Integer.valueOf(1);
    public static final Integer EC_UTF_OPTIONAL = Integer.valueOf(0);
    public static final Integer EC_UTF_CHANGEABLE = Integer.valueOf(1);
    public static final Integer EC_UTF_NON_CHANGEABLE = Integer.valueOf(0);

    /** Operator ids (table Operator) of a product specification. */
    public static final Integer EC_OPERATOR_EQUAL = Integer.valueOf(1);
    public static final Integer EC_OPERATOR_INCLUSIVE_RANGE = Integer.valueOf(6);
    public static final Integer EC_OPERATOR_EXCLUSIVE_RANGE = Integer.valueOf(7);
    public static final Integer EC_OPERATOR_ENUMERATION = Integer.valueOf(8);
}
