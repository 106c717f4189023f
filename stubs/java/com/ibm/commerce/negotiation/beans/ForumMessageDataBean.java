// Stand-in for the commerce server's forum message data bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.sql.Timestamp;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The message whose id the page sets (property msgId): a row of table ForumMessage. */
public class ForumMessageDataBean extends SmartDataBeanImpl {

    private String msgId;
    private Map<String, String> row;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /** Reads the row; ObjectNotFoundException where the message is not in the data. */
    public void populate() throws ObjectNotFoundException {
        row = Store.find("ForumMessage", msgId);
    }

    public String getRootMsgId() {
        return row.get("rootMsgId");
    }

    public String getParentMsgId() {
        return row.get("parentMsgId");
    }

    public String getForumId() {
        return row.get("forumId");
    }

    public String getMsgSubject() {
        return row.get("msgSubject");
    }

    public String getMsgBody() {
        return row.get("msgBody");
    }

    public String getPosterId() {
        return row.get("posterId");
    }

    public Timestamp getPostTimeInEJBType() {
        String value = row.get("postTime");
        return value == null ? null : Timestamp.valueOf(value);
    }
}
