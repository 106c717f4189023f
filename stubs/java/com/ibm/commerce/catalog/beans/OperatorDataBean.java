// Stand-in for the commerce server's comparison operator data bean, written from the pages' calls.
package com.ibm.commerce.catalog.beans;

import com.ibm.commerce.catalog.objects.OperatorAccessBean;

/** An operator: a row of table Operator, shared with OperatorAccessBean. */
public class OperatorDataBean extends OperatorAccessBean {
}
