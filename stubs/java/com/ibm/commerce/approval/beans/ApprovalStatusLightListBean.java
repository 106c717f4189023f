// Stand-in for the commerce server's approval request list, written from the pages' calls.
package com.ibm.commerce.approval.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ibm.commerce.approval.util.ApprovalStatusSortingAttribute;
import com.ibm.commerce.base.util.SortingAttribute;

import host.ListBean;
import host.Store;

/**
 * The approval requests (table ApprovalStatus) of the command context's user: with forWhom A those
 * he may decide (the approver is he or one of his organisations, column ancestors of his User row),
 * with S those he submitted; filtered by the criteria set, sorted, one page of them.
 */
public class ApprovalStatusLightListBean extends ListBean {

    private String startIndex;
    private String hitsPerPage;
    private String forWhom;
    private String status;
    private String flowTypeId;
    private String aprvstatusId;
    private String submitterId;
    private String approverId;
    private String dateOp;
    private String submitTime;
    private String numberOfHits;
    private String numberOfDistinctApprovers;
    private ApprovalStatusLightDataBean[] approvalStatusBeans;

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setHitsPerPage(String hitsPerPage) {
        this.hitsPerPage = hitsPerPage;
    }

    public void setForWhom(String forWhom) {
        this.forWhom = forWhom;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFlowTypeId(String flowTypeId) {
        this.flowTypeId = flowTypeId;
    }

    public void setAprvstatusId(String aprvstatusId) {
        this.aprvstatusId = aprvstatusId;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    /** How the submit date compares with the one set: =, &gt;, &lt;, &gt;= or &lt;=. */
    public void setDateOp(String dateOp) {
        this.dateOp = dateOp;
    }

    /** The submit date to compare with, yyyy-mm-dd. */
    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    /** A count that the page already has; the bean keeps it. */
    public void setNumberOfHits(String numberOfHits) {
        this.numberOfHits = numberOfHits;
    }

    public String getNumberOfHits() {
        return numberOfHits;
    }

    public String getNumberOfDistinctApprovers() {
        return numberOfDistinctApprovers;
    }

    public ApprovalStatusLightDataBean[] getApprovalStatusBeans() {
        return approvalStatusBeans;
    }

    /** The keys of the requests of the user: forWhom S those he submitted, else those he may decide. */
    static List<String> requests(String forWhom, Long userId) {
        String user = String.valueOf(userId);
        if ("S".equals(forWhom)) {
            return Store.keysWhere("ApprovalStatus", "submitterId", user);
        }
        List<String> approvers = new ArrayList<>(List.of(user));
        String ancestors = Store.get("User", user, "ancestors");
        for (String ancestor : ancestors == null ? new String[0] : ancestors.split(",")) {
            approvers.add(ancestor.trim());
        }
        List<String> keys = new ArrayList<>();
        for (String key : Store.keys("ApprovalStatus")) {
            if (approvers.contains(Store.get("ApprovalStatus", key, "approverId"))) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** The distinct values of a column of the requests, in their order. */
    static List<String> distinct(List<String> keys, String column) {
        Set<String> values = new LinkedHashSet<>();
        for (String key : keys) {
            String value = Store.get("ApprovalStatus", key, column);
            if (value != null) {
                values.add(value);
            }
        }
        return new ArrayList<>(values);
    }

    public void populate() {
        List<String> keys = new ArrayList<>();
        for (String key : requests(forWhom, commandContext.getUserId())) {
            Map<String, String> row = Store.row("ApprovalStatus", key);
            if (matches(status, row.get("status")) && matches(flowTypeId, row.get("flowTypeId"))
                    && matches(aprvstatusId, key) && matches(submitterId, row.get("submitterId"))
                    && matches(approverId, row.get("approverId")) && submittedAsAsked(row.get("submitTime"))) {
                keys.add(key);
            }
        }
        SortingAttribute asked = sortAtt;
        if (asked != null) {
            String alias = asked instanceof ApprovalStatusSortingAttribute ? ((ApprovalStatusSortingAttribute) asked).getTableAlias() : null;
            sortAtt = new SortingAttribute();
            for (Map.Entry<String, Boolean> sorting : asked.getSortings().entrySet()) {
                String column = sorting.getKey();
                if ("LOGONID".equals(column)) {
                    column = "T6".equals(alias) || "S".equals(forWhom) ? "APPROVER" : "SUBMITTER";
                }
                sortAtt.addSorting(column, sorting.getValue());
            }
        }
        ApprovalStatusLightDataBean[] all = records(keys, ApprovalStatusLightDataBean::new, new ApprovalStatusLightDataBean[0]);
        sortAtt = asked;
        if (numberOfHits == null) {
            numberOfHits = String.valueOf(all.length);
        }
        numberOfDistinctApprovers = String.valueOf(distinct(keys, "approverId").size());
        int from = Math.min(startIndex == null ? 0 : Integer.parseInt(startIndex), all.length);
        int to = hitsPerPage == null ? all.length : Math.min(from + Integer.parseInt(hitsPerPage), all.length);
        approvalStatusBeans = Arrays.copyOfRange(all, from, to);
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    private boolean submittedAsAsked(String time) {
        if (dateOp == null || submitTime == null) {
            return true;
        }
        int c = time == null ? -1 : time.substring(0, 10).compareTo(submitTime);
        switch (dateOp) {
            case "=": return c == 0;
            case ">": return c > 0;
            case "<": return c < 0;
            case ">=": return c >= 0;
            case "<=": return c <= 0;
            default: return true;
        }
    }
}
