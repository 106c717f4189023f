// Stand-in for the commerce server's auction style sorting attribute, written from the pages' calls.
package com.ibm.commerce.negotiation.util;

/** The sorting of a list of auction styles. */
public class AuctionStyleSortingAttribute extends SortingAttribute {
}
