// Stand-in for the commerce server's URL registry data bean, written from the pages' calls.
package com.ibm.commerce.scheduler.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The registered commands that a site job may run: the keys of table UrlRegistry, in order. */
public class UrlRegistryItemsDataBean extends SmartDataBeanImpl {

    private List<String> urls = List.of();

    public void populate() {
        urls = Store.keys("UrlRegistry");
    }

    public int size() {
        return urls.size();
    }

    public String getURL(int index) {
        return urls.get(index);
    }
}
