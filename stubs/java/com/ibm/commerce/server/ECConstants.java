// Stand-in for the commerce server's constants, written from the pages' calls.
package com.ibm.commerce.server;

public interface ECConstants {

    /** The member id of the site organisation, the root of all organisations. */
    Long EC_SITE_ORGANIZATION = Long.valueOf(-2001);

    /** The store id of a request made for the site rather than a store (storeId=0). */
    Integer EC_NO_STOREID = Integer.valueOf(0);
}
