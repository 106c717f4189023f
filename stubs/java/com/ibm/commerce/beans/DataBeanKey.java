// Stand-in for the commerce server's data bean key, written from the pages' calls.
package com.ibm.commerce.beans;

/** The page declares a variable of this type and uses none of its members. */
public class DataBeanKey {
}
