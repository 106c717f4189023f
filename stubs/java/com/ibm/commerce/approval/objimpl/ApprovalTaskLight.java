// Stand-in for the commerce server's approval task row, written from the pages' calls.
package com.ibm.commerce.approval.objimpl;

/** A kind of request that needs approval: a flow type and its description. */
public interface ApprovalTaskLight {
    Long getFlowTypeId();
    String getFlowTypeDesc();
}
