// Stand-in for the commerce server's shipping helper, written from the pages' calls.
package com.ibm.commerce.fulfillment.commands;

import java.util.List;

import com.ibm.commerce.fulfillment.objects.ShippingModeAccessBean;

import host.Store;

public class ShippingHelper {

    /** The shipping modes a store allows: the ShippingMode rows with its storeId, in order of their ids. */
    public ShippingModeAccessBean[] getAllowableShippingModes(Integer storeId) {
        List<String> ids = Store.keysWhere("ShippingMode", "storeId", String.valueOf(storeId));
        ShippingModeAccessBean[] modes = new ShippingModeAccessBean[ids.size()];
        for (int i = 0; i < modes.length; i++) {
            modes[i] = new ShippingModeAccessBean(ids.get(i));
        }
        return modes;
    }
}
