// Stand-in for the commerce server's approval submitter list, written from the pages' calls.
package com.ibm.commerce.approval.beans;

import com.ibm.commerce.beans.SmartDataBeanImpl;

/** The submitters of the approval requests that the command context's user may decide. */
public class ApprovalSubmittersLightListBean extends SmartDataBeanImpl {

    private ApprovalMemberLightDataBean[] submitterBeans;

    public ApprovalMemberLightDataBean[] getSubmitterBeans() {
        return submitterBeans;
    }

    public void populate() {
        submitterBeans = ApprovalStatusLightListBean.distinct(ApprovalStatusLightListBean.requests("A", commandContext.getUserId()),
                "submitterId").stream().map(ApprovalMemberLightDataBean::new).toArray(ApprovalMemberLightDataBean[]::new);
    }
}
