// Stand-in for the commerce server's approval constants, written from the pages' calls.
package com.ibm.commerce.approval.util;

/**
 * Keys of the approvals text bundle for the comment dialog, by its aprv_act value: 1 approves,
 * 2 rejects, any other value asks for a comment alone (entry 0).
 */
public class ApprovalConstants {

    public static final String[] EC_COMMENTS_TITLE = {"commentsTitle", "approveCommentsTitle", "rejectCommentsTitle"};

    public static final String[] EC_COMMENTS_REMARKS = {"commentsRemark", "approveCommentsRemark", "rejectCommentsRemark"};
}
