// Stand-in for the commerce server's RFQ tools sorting attribute, written from the pages' calls.
package com.ibm.commerce.utf.helper;

/** The columns an RFQ tools list is sorted on, first to last, each ascending or not. */
public class SortingAttribute extends com.ibm.commerce.base.util.SortingAttribute {
}
