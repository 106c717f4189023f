// Stand-in for the commerce server's approval task list, written from the pages' calls.
package com.ibm.commerce.approval.beans;

import java.util.ArrayList;
import java.util.List;

import host.ListBean;
import host.Store;

/** The flow types of the approval requests (table ApprovalStatus, column flowTypeId), in order. */
public class ApprovalTaskLightListBean extends ListBean {

    private ApprovalTaskLightDataBean[] approvalTaskBeans;

    public ApprovalTaskLightDataBean[] getApprovalTaskBeans() {
        return approvalTaskBeans;
    }

    public void populate() {
        List<ApprovalTaskLightDataBean> tasks = new ArrayList<>();
        List<String> types = ApprovalStatusLightListBean.distinct(Store.keys("ApprovalStatus"), "flowTypeId");
        types.sort((a, b) -> Long.compare(Long.parseLong(a), Long.parseLong(b)));
        for (String flowTypeId : types) {
            tasks.add(new ApprovalTaskLightDataBean(flowTypeId, language()));
        }
        approvalTaskBeans = tasks.toArray(new ApprovalTaskLightDataBean[0]);
    }
}
