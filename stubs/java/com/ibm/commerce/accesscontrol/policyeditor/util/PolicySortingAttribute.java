// Stand-in for the commerce server's policy editor sorting attribute, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.util;

import com.ibm.commerce.base.util.SortingAttribute;

/** The sorting of a policy editor list. */
public class PolicySortingAttribute extends SortingAttribute {
}
