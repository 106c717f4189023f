// Stand-in for the commerce server's contract data bean, written from the pages' calls.
package com.ibm.commerce.contract.beans;

import com.ibm.commerce.contract.objects.ContractAccessBean;

/** The contract whose reference number the page sets: a row of table Contract. */
public class ContractDataBean extends ContractAccessBean {
}
