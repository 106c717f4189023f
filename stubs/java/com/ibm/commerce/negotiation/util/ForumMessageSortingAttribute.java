// Stand-in for the commerce server's forum message sorting attribute, written from the pages' calls.
package com.ibm.commerce.negotiation.util;

/** The sorting of a list of forum messages. */
public class ForumMessageSortingAttribute extends SortingAttribute {
}
