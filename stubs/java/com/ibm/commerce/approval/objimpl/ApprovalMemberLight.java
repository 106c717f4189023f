// Stand-in for the commerce server's approval member row, written from the pages' calls.
package com.ibm.commerce.approval.objimpl;

/** A submitter or approver of approval requests. */
public interface ApprovalMemberLight {
    Long getMemberId();
    String getName();
}
