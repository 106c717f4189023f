// Stand-in for the commerce server's member group list data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The member groups of table MemberGroup, in key order. */
public class MemberGroupDataBean extends SmartDataBeanImpl {

    private List<String> ids = List.of();

    public void populate() {
        ids = Store.keys("MemberGroup");
    }

    public int getSize() {
        return ids.size();
    }

    public String getMemberGroupId(int i) {
        return ids.get(i);
    }

    public String getName(int i) {
        return Store.get("MemberGroup", ids.get(i), "memberGroupName");
    }

    /** The organisation that owns the group. */
    public String getOwnerId(int i) {
        return Store.get("MemberGroup", ids.get(i), "ownerId");
    }
}
