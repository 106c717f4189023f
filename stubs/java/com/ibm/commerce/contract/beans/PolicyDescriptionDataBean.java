// Stand-in for the commerce server's business policy description data bean, written from the pages' calls.
package com.ibm.commerce.contract.beans;

import com.ibm.commerce.contract.objects.PolicyDescriptionAccessBean;

/** A business policy's description: a row of table PolicyDescription; the pages use its finder. */
public class PolicyDescriptionDataBean extends PolicyDescriptionAccessBean {
}
