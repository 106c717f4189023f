// Stand-in for the commerce server's interest list record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table InterestItemList, keyed by the list number (columns memberId: its user, lastUpdate). */
public class InterestItemListAccessBean {

    private String interestListNumber;

    /** The user's list updated last; ObjectNotFoundException where the user has none. */
    public InterestItemListAccessBean findNewestListForUser(Long userId) throws ObjectNotFoundException {
        InterestItemListAccessBean newest = null;
        String newestUpdate = null;
        for (String key : Store.keysWhere("InterestItemList", "memberId", String.valueOf(userId))) {
            String update = Store.get("InterestItemList", key, "lastUpdate");
            if (newest == null || update != null && (newestUpdate == null || update.compareTo(newestUpdate) > 0)) {
                newest = new InterestItemListAccessBean();
                newest.interestListNumber = key;
                newestUpdate = update;
            }
        }
        if (newest == null) {
            throw new ObjectNotFoundException("No interest list for user " + userId);
        }
        return newest;
    }

    public Long getInterestListNumberInEJBType() {
        return Long.valueOf(interestListNumber);
    }
}
