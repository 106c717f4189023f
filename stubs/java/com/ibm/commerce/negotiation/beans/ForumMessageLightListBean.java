// Stand-in for the commerce server's forum message list bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The messages of one forum (forumId) about one target, an auction (targetId), in one status
 * (msgStatus, A for active): rows of table ForumMessage, sorted on ROOTMSG_ID, PARENTMSG_ID,
 * POSTTIME, VIEWSTATUS or MSGSUBJ.
 */
public class ForumMessageLightListBean extends NegotiationListBean {

    private static final Map<String, String> SORT_COLUMNS = Map.of("ROOTMSG_ID", "rootMsgId", "PARENTMSG_ID",
            "parentMsgId", "POSTTIME", "postTime", "VIEWSTATUS", "viewStatus", "MSGSUBJ", "msgSubject");

    private String forumId;
    private String targetId;
    private String msgStatus;
    private ForumMessageLightDataBean[] messages = new ForumMessageLightDataBean[0];

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void populate() {
        List<ForumMessageLightDataBean> found = new ArrayList<>();
        for (String key : sorted("ForumMessage", keysWhere("ForumMessage", "forumId", forumId, "targetId", targetId,
                "msgStatus", msgStatus), SORT_COLUMNS)) {
            found.add(new ForumMessageLightDataBean(key));
        }
        messages = found.toArray(messages);
    }

    public ForumMessageLightDataBean[] getForumMessageBeans() {
        return messages;
    }
}
