// Stand-in for the commerce server's policy editor policy list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import java.util.Arrays;

import host.ListBean;
import host.Store;

/** The policies of an owner (Policy rows with its ownerId), sorted, one page of them. */
public class PolicyLightListBean extends ListBean {

    private String ownerId;
    private String startIndex;
    private String hitsPerPage;
    private String numberOfHits;
    private PolicyLightDataBean[] policyBeans;

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setHitsPerPage(String hitsPerPage) {
        this.hitsPerPage = hitsPerPage;
    }

    /** An ancestor's policies, which the page shows without check boxes; the list is the same. */
    public void setViewOnly(String viewOnly) {
    }

    /** A count that the page already has; the bean keeps it. */
    public void setNumberOfHits(String numberOfHits) {
        this.numberOfHits = numberOfHits;
    }

    public String getNumberOfHits() {
        return numberOfHits;
    }

    public PolicyLightDataBean[] getPolicyBeans() {
        return policyBeans;
    }

    public void populate() {
        PolicyLightDataBean[] all = records(Store.keysWhere("Policy", "ownerId", ownerId), PolicyLightDataBean::new,
                new PolicyLightDataBean[0]);
        if (numberOfHits == null) {
            numberOfHits = String.valueOf(all.length);
        }
        int from = Math.min(startIndex == null ? 0 : Integer.parseInt(startIndex), all.length);
        int to = hitsPerPage == null ? all.length : Math.min(from + Integer.parseInt(hitsPerPage), all.length);
        policyBeans = Arrays.copyOfRange(all, from, to);
    }
}
