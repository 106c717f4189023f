// Stand-in for the commerce server's RFQ list bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Store;

/**
 * The RFQs (table RFQ) of the store the page sets, owned by the owner it sets (column memberId),
 * in the state or states it sets, whose name holds the match name and that were created or
 * activated at or after the time it sets (y-m-d h:mm); each filter left unset passes every RFQ.
 */
public class RFQListBean extends UTFListBean {

    private String storeId;
    private String ownerId;
    private String state;
    private List<String> multiStates;
    private String matchName;
    private String createTime;
    private String activateTime;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMultiStates(Integer[] states) {
        multiStates = new ArrayList<>();
        for (Integer s : states) {
            multiStates.add(String.valueOf(s));
        }
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public RFQDataBean[] getRFQs() {
        List<String> keys = new ArrayList<>();
        for (String key : Store.keys("RFQ")) {
            Map<String, String> row = Store.row("RFQ", key);
            if (is(storeId, row.get("storeId")) && is(ownerId, row.get("memberId")) && is(state, row.get("state"))
                    && (multiStates == null || multiStates.contains(row.get("state")))
                    && (matchName == null || row.get("name") != null
                            && row.get("name").toLowerCase().contains(matchName.toLowerCase()))
                    && since(createTime, row.get("createTime")) && since(activateTime, row.get("activateTime"))) {
                keys.add(key);
            }
        }
        sort("RFQ", keys);
        return keys.stream().map(RFQDataBean::new).toArray(RFQDataBean[]::new);
    }

    private static boolean is(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    /** Whether the time (yyyy-MM-dd HH:mm:ss) is at or after the bound (y-m-d, then h:mm or h:mm:ss). */
    private static boolean since(String bound, String time) {
        if (bound == null) {
            return true;
        }
        if (time == null || time.isEmpty()) {
            return false;
        }
        String[] parts = bound.trim().split(" +");
        String clock = parts.length > 1 ? parts[1] : "0:00";
        if (clock.split(":").length == 2) {
            clock += ":00";
        }
        return !Timestamp.valueOf(time).before(Timestamp.valueOf(parts[0] + " " + clock));
    }
}
