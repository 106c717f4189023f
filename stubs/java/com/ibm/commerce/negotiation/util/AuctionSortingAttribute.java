// Stand-in for the commerce server's auction sorting attribute, written from the pages' calls.
package com.ibm.commerce.negotiation.util;

/** The sorting of the auctions that a finder returns. */
public class AuctionSortingAttribute extends SortingAttribute {
}
