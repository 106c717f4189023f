// Stand-in for the commerce server's pick batch record, written from the pages' calls.
package com.ibm.commerce.inventory.objects;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table PickBatch, keyed by the pick batch id. */
public class PickBatchAccessBean {

    private String pickBatchId;

    public void setInitKey_pickBatchId(String pickBatchId) {
        this.pickBatchId = pickBatchId;
    }

    /** The batch's pick slip, an XML fragment. */
    public String getPickSlipXml() throws ObjectNotFoundException {
        return Store.find("PickBatch", pickBatchId).get("pickSlipXml");
    }
}
