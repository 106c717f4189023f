// Stand-in for the commerce server's policy editor resource attribute row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResAttrLight;

import host.Record;

/** A row of table ResAttr; its resCgryId names the resource it belongs to. */
public class ResAttrLightDataBean extends Record implements ResAttrLight {

    public ResAttrLightDataBean(String attrId, String languageId) {
        super("ResAttr", attrId, languageId);
    }

    public Integer getAttrId() {
        return Integer.valueOf(key);
    }

    public String getAttrBaseName() {
        return get("attrBaseName");
    }
}
