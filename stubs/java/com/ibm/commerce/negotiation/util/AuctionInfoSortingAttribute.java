// Stand-in for the commerce server's auction list sorting attribute, written from the pages' calls.
package com.ibm.commerce.negotiation.util;

/** The sorting of the auction list. */
public class AuctionInfoSortingAttribute extends SortingAttribute {
}
