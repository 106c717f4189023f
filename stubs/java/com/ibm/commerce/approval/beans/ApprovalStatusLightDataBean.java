// Stand-in for the commerce server's approval request row, written from the pages' calls.
package com.ibm.commerce.approval.beans;

import java.sql.Timestamp;

import host.Record;
import host.Store;

/**
 * A row of table ApprovalStatus: flowTypeId, submitterId, approverId (a user, or an organisation
 * whose users may decide), status (0 pending, 1 approved, 2 rejected), submitTime, approveTime
 * (yyyy-MM-dd HH:mm:ss) and comment.
 */
public class ApprovalStatusLightDataBean extends Record {

    public ApprovalStatusLightDataBean(String aprvstatusId, String languageId) {
        super("ApprovalStatus", aprvstatusId, languageId);
    }

    public Long getId() {
        return Long.valueOf(key);
    }

    public Integer getStatus() {
        return getInteger("status");
    }

    public Long getApproverId() {
        return getLong("approverId");
    }

    public String getSubmitterName() {
        return ApprovalMemberLightDataBean.name(get("submitterId"));
    }

    public String getApproverName() {
        return ApprovalMemberLightDataBean.name(get("approverId"));
    }

    /** The approver's name, as a submitter's list shows it. */
    public String getName() {
        return getApproverName();
    }

    public String getFlowTypeDesc() {
        return Store.get("FlowTypeDescription", get("flowTypeId") + "|" + languageId, "description");
    }

    public String getComment() {
        return get("comment");
    }

    public Timestamp getSubmitTime() {
        return time("submitTime");
    }

    public Timestamp getApproveTime() {
        return time("approveTime");
    }

    private Timestamp time(String column) {
        String value = get(column);
        return value == null ? null : Timestamp.valueOf(value);
    }

    /** SUBMITTER and APPROVER stand for LOGONID of the one or the other (the list bean says which). */
    public String sortValue(String sortColumn) {
        switch (String.valueOf(sortColumn)) {
            case "APRVSTATUS_ID": return String.format("%020d", getId());
            case "SUBMITTER": return getSubmitterName();
            case "APPROVER": return getApproverName();
            case "DESCRIPTION": return getFlowTypeDesc();
            case "STATUS": return get("status");
            case "SUBMITTIME": return get("submitTime");
            case "ACTIONTIME": return get("approveTime");
            default: return null;
        }
    }
}
