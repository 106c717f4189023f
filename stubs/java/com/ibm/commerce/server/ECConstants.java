// Stand-in for the commerce server's constants, written from the pages' calls.
package com.ibm.commerce.server;

public interface ECConstants {

    /** The member id of the site organisation, the root of all organisations. */
    Long EC_SITE_ORGANIZATION = Long.valueOf(-2001);
}
