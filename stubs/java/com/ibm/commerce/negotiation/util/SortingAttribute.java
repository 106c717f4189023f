// Stand-in for the commerce server's negotiation list sorting attribute, written from the pages' calls.
package com.ibm.commerce.negotiation.util;

/** The columns a negotiation list is sorted on (addSorting), first to last, each ascending or not. */
public class SortingAttribute extends com.ibm.commerce.base.util.SortingAttribute {
}
