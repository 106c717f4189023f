// Stand-in for the commerce server's sealed bid control rule, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

/** A sealed bid rule (ruleType SB) of table ControlRule: a minimum value and quantity, no price ranges. */
public class SealedBidControlRuleDataBean extends ControlRuleDataBean {
}
