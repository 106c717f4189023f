// Stand-in for the commerce server's RFQ constants, written from the pages' calls.
package com.ibm.commerce.utf.utils;

public class UTFConstants {

    /** The RFQ end result (column endResult of table RFQ) that makes a contract. */
    public static final Integer EC_UTF_ENDRESULT_CONTRACT = Integer.valueOf(1);
}
