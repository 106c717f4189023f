// Stand-in for the commerce server's interest list item record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.FinderException;

import host.Store;

/** A row of table InterestItem, keyed by listNumber|catalogEntryId (column storeEntryID: the store it was found in). */
public class InterestItemAccessBean {

    private String key;

    /** The items of the list, in key order. */
    public Enumeration findAllByIListNumber(Long listNumber) throws FinderException {
        Vector<InterestItemAccessBean> found = new Vector<>();
        for (String k : Store.keys("InterestItem")) {
            if (k.startsWith(listNumber + "|")) {
                InterestItemAccessBean item = new InterestItemAccessBean();
                item.key = k;
                found.add(item);
            }
        }
        return found.elements();
    }

    public String getCatalogEntryReferenceNumber() {
        return key.substring(key.indexOf('|') + 1);
    }

    public String getStoreEntryID() {
        return Store.get("InterestItem", key, "storeEntryID");
    }
}
