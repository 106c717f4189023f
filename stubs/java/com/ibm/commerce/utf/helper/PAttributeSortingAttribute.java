// Stand-in for the commerce server's product attribute sorting attribute, written from the pages' calls.
package com.ibm.commerce.utf.helper;

/** The columns the product attribute list is sorted on (NAME, ATTRTYPE_ID). */
public class PAttributeSortingAttribute extends SortingAttribute {
}
