// Stand-in for the commerce server's business flow sorting attribute, written from the pages' calls.
package com.ibm.commerce.ubf.util;

import com.ibm.commerce.base.util.SortingAttribute;

/** The sorting of a flow list: FLOW_ID or FLOWTYPE_ID. */
public class FlowSortingAttribute extends SortingAttribute {
}
