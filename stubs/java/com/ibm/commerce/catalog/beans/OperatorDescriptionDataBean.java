// Stand-in for the commerce server's operator description data bean, written from the pages' calls.
package com.ibm.commerce.catalog.beans;

import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;

/** An operator's description in one language: a row of table OperatorDescription, shared with its access bean. */
public class OperatorDescriptionDataBean extends OperatorDescriptionAccessBean {
}
