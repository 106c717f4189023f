// Stand-in for the commerce server's forum message list entry, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.sql.Timestamp;

import host.Store;

/**
 * A message of table ForumMessage, keyed by its id: columns forumId, targetId, msgStatus,
 * viewStatus (P public), msgSubject, msgBody, posterId, postTime, rootMsgId and parentMsgId.
 */
public class ForumMessageLightDataBean {

    private final String id;

    public ForumMessageLightDataBean(String id) {
        this.id = id;
    }

    private String column(String column) {
        String value = Store.get("ForumMessage", id, column);
        return value == null ? "" : value;
    }

    public Long getId() {
        return Long.valueOf(id);
    }

    public String getRootMsgId() {
        return column("rootMsgId");
    }

    public String getViewStatus() {
        return column("viewStatus");
    }

    public String getMsgSubject() {
        return column("msgSubject");
    }

    public Long getPosterId() {
        return Long.valueOf(column("posterId"));
    }

    public Timestamp getPostTime() {
        return Timestamp.valueOf(column("postTime"));
    }
}
