// Stand-in for the commerce server's return item data bean, written from the pages' calls.
package com.ibm.commerce.ordermanagement.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.ordermanagement.objects.RMAItemAccessBean;

/** The return item whose id the page sets: a row of table RMAItem, shared with RMAItemAccessBean. */
public class RMAItemDataBean extends RMAItemAccessBean {

    public void setRmaItemId(String rmaItemId) {
        this.rmaItemId = rmaItemId;
    }

    /** Reads the row; ObjectNotFoundException where the item is not in the data. */
    public void populate() throws ObjectNotFoundException {
        row();
    }
}
