// Stand-in for the commerce server's return item component list, written from the pages' calls.
package com.ibm.commerce.ordermanagement.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.ordermanagement.objects.RMAItemComponentAccessBean;

import host.Store;

/**
 * The components of the return item whose id the page sets (RMAItemComponent rows with that
 * rmaItemId), in key order: one for a plain item, one a part for a kit.
 */
public class RMAItemComponentListDataBean extends SmartDataBeanImpl {

    private String rmaItemId;
    private RMAItemComponentAccessBean[] components;

    public void setRmaItemId(String rmaItemId) {
        this.rmaItemId = rmaItemId;
    }

    public void populate() {
        List<String> keys = Store.keysWhere("RMAItemComponent", "rmaItemId", rmaItemId);
        components = new RMAItemComponentAccessBean[keys.size()];
        for (int i = 0; i < components.length; i++) {
            components[i] = new RMAItemComponentAccessBean(keys.get(i));
        }
    }

    public RMAItemComponentAccessBean[] getRMAItemComponentList() {
        return components;
    }
}
