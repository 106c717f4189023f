// Stand-in for the commerce server's RFQ response sorting attribute, written from the pages' calls.
package com.ibm.commerce.rfq.helpers;

import com.ibm.commerce.base.util.SortingAttribute;

/** The columns a response list is sorted on: NAME, STATE or CREATETIME. */
public class RFQSortingAttribute extends SortingAttribute {
}
