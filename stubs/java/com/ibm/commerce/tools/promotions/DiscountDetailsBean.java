// Stand-in for the commerce server's discount details of the promotion tools, written from the pages' calls.
package com.ibm.commerce.tools.promotions;

import java.util.Vector;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** A discount's member groups: the memberGroupName of each MemberGroup its memberGroupIds lists. */
public class DiscountDetailsBean extends SmartDataBeanImpl {

    private final String calcodeId;
    private final Vector<String> memberGroupNameVector = new Vector<>();

    public DiscountDetailsBean(String calcodeId) {
        this.calcodeId = calcodeId;
    }

    public void populate() {
        memberGroupNameVector.clear();
        String ids = Store.get("CalculationCode", calcodeId, "memberGroupIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            memberGroupNameVector.add(Store.get("MemberGroup", id.trim(), "memberGroupName"));
        }
    }

    public Vector getMemberGroupNameVector() {
        return memberGroupNameVector;
    }
}
