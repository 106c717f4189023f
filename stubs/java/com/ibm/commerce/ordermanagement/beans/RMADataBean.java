// Stand-in for the commerce server's return (RMA) data bean, written from the pages' calls.
package com.ibm.commerce.ordermanagement.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.ordermanagement.objects.RMAAccessBean;

/** The return whose id the page sets: a row of table RMA, shared with RMAAccessBean. */
public class RMADataBean extends RMAAccessBean {

    public void setRmaId(String rmaId) {
        this.rmaId = rmaId;
    }

    /** Reads the row; ObjectNotFoundException where the return is not in the data. */
    public void populate() throws ObjectNotFoundException {
        row();
    }

    public String getComments() throws ObjectNotFoundException {
        return row().get("comments");
    }

    /** The contract's reference number, or null for a return under no contract. */
    public Long getTradingIdInEJBType() throws ObjectNotFoundException {
        String value = getTradingId();
        return value == null || value.isBlank() ? null : Long.valueOf(value.trim());
    }

    /** Y while a user edits the return, else N. */
    public String getInUse() throws ObjectNotFoundException {
        return row().get("inUse");
    }

    public String getPolicyId() throws ObjectNotFoundException {
        return row().get("policyId");
    }
}
