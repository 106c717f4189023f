// Stand-in for the commerce server's RFQ sorting attribute, written from the pages' calls.
package com.ibm.commerce.utf.helper;

/** The columns an RFQ list is sorted on: NAME, STATE, CREATETIME, ACTIVATETIME or CLOSETIME. */
public class RFQSortingAttribute extends SortingAttribute {
}
