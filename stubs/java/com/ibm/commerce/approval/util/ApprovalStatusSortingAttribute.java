// Stand-in for the commerce server's approval list sorting attribute, written from the pages' calls.
package com.ibm.commerce.approval.util;

import com.ibm.commerce.base.util.SortingAttribute;

/**
 * The sorting of an approval request list. The table alias tells whose logon id LOGONID means:
 * T6 the approver's; T4 the submitter's, or on a submitter's own list the approver's.
 */
public class ApprovalStatusSortingAttribute extends SortingAttribute {

    private String tableAlias;

    public void setTableAlias(String tableAlias) {
        this.tableAlias = tableAlias;
    }

    public String getTableAlias() {
        return tableAlias;
    }
}
