// Stand-in for the commerce server's return reason data bean, written from the pages' calls.
package com.ibm.commerce.ordermanagement.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.ordermanagement.objects.ReturnReasonAccessBean;

/** The return reason whose id the page sets: a row of table ReturnReason. */
public class ReturnReasonDataBean extends ReturnReasonAccessBean {

    public void setDataBeanKeyRtnReasonId(String rtnReasonId) {
        this.rtnReasonId = rtnReasonId;
    }

    /** Reads the row where a reason is set; ObjectNotFoundException where it is not in the data. */
    public void populate() throws ObjectNotFoundException {
        if (rtnReasonId != null) {
            getCode();
        }
    }
}
