// Stand-in for the commerce server's bid list sorting attribute, written from the pages' calls.
package com.ibm.commerce.negotiation.util;

/** The sorting of the bid list. */
public class BidSortingAttribute extends SortingAttribute {
}
