// Stand-in for the commerce server's catalog item search sorting attribute, written from the pages' calls.
package com.ibm.commerce.negotiation.util;

/** The sorting of the catalog item search. */
public class AuctionItemSortingAttribute extends SortingAttribute {
}
