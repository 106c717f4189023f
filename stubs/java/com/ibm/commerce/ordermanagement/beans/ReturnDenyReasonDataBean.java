// Stand-in for the commerce server's return deny reason data bean, written from the pages' calls.
package com.ibm.commerce.ordermanagement.beans;

import com.ibm.commerce.ordermanagement.objects.ReturnDenyReasonAccessBean;

/** A deny reason: a row of table ReturnDenyReason; the pages use it for its finder. */
public class ReturnDenyReasonDataBean extends ReturnDenyReasonAccessBean {
}
