// Stand-in for the commerce server's approval approver list, written from the pages' calls.
package com.ibm.commerce.approval.beans;

import com.ibm.commerce.beans.SmartDataBeanImpl;

/**
 * The approvers of the command context's user's approval requests: with forWhom A those he may
 * decide, with S those he submitted.
 */
public class ApprovalApproversLightListBean extends SmartDataBeanImpl {

    private String forWhom;
    private ApprovalMemberLightDataBean[] approverBeans;

    public void setForWhom(String forWhom) {
        this.forWhom = forWhom;
    }

    public ApprovalMemberLightDataBean[] getApproverBeans() {
        return approverBeans;
    }

    public void populate() {
        approverBeans = ApprovalStatusLightListBean.distinct(ApprovalStatusLightListBean.requests(forWhom, commandContext.getUserId()),
                "approverId").stream().map(ApprovalMemberLightDataBean::new).toArray(ApprovalMemberLightDataBean[]::new);
    }
}
