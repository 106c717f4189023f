// Stand-in for the commerce server's return item list, written from the pages' calls.
package com.ibm.commerce.ordermanagement.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.ordermanagement.objects.RMAItemAccessBean;

import host.Store;

/** The items of the return whose id the page sets (RMAItem rows with that rmaId), in key order. */
public class RMAItemListDataBean extends SmartDataBeanImpl {

    private String rmaId;
    private RMAItemAccessBean[] items;

    public void setRmaId(String rmaId) {
        this.rmaId = rmaId;
    }

    public void populate() {
        List<String> keys = Store.keysWhere("RMAItem", "rmaId", rmaId);
        items = new RMAItemAccessBean[keys.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = new RMAItemAccessBean();
            items[i].setInitKey_rmaItemId(keys.get(i));
        }
    }

    public RMAItemAccessBean[] getRMAItemList() {
        return items;
    }
}
