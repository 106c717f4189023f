// Stand-in for the commerce server's trading agreement data bean, written from the pages' calls.
package com.ibm.commerce.contract.beans;

/** The page creates one and uses none of its members. */
public class TradingAgreementDataBean {
}
