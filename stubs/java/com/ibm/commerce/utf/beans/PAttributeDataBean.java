// Stand-in for the commerce server's product attribute data bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.utf.objects.PAttributeAccessBean;

/** The product attribute whose id the page sets: a row of table PAttribute, shared with PAttributeAccessBean. */
public class PAttributeDataBean extends PAttributeAccessBean {

    public PAttributeDataBean() {
    }

    PAttributeDataBean(String referenceNumber) {
        super(referenceNumber);
    }

    public void setPAttributeId(String pAttributeId) {
        referenceNumber = pAttributeId;
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row();
    }

    /** Column encryptFlag: 1 where the attribute's values are stored encrypted, else 0. */
    public String getEncryptFlag() throws ObjectNotFoundException {
        return row().get("encryptFlag");
    }
}
