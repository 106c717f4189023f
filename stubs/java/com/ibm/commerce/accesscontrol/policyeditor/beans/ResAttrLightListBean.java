// Stand-in for the commerce server's policy editor resource attribute list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import host.ListBean;
import host.Store;

/** The attributes of a resource: rows of ResAttr with its resCgryId. */
public class ResAttrLightListBean extends ListBean {

    private Integer resCgryId;
    private ResAttrLightDataBean[] resAttrBeans;

    public void setResCgryId(Integer resCgryId) {
        this.resCgryId = resCgryId;
    }

    public ResAttrLightDataBean[] getResAttrBeans() {
        return resAttrBeans;
    }

    public void populate() {
        resAttrBeans = records(Store.keysWhere("ResAttr", "resCgryId", String.valueOf(resCgryId)), ResAttrLightDataBean::new,
                new ResAttrLightDataBean[0]);
    }
}
