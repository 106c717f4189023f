// Stand-in for the commerce server's bid control rule sorting attribute, written from the pages' calls.
package com.ibm.commerce.negotiation.util;

/** The sorting of a list of bid control rules. */
public class ControlRuleSortingAttribute extends SortingAttribute {
}
