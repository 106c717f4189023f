// Stand-in for the commerce server's product attribute list, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import java.util.List;

import host.Store;

/**
 * The product attributes (table PAttribute), sorted on the sorting attribute; the request's
 * parameter attrTypeId, where given, keeps those of that type.
 */
public class PAttributeListBean extends UTFListBean {

    private String attrTypeId;

    public void setAttrTypeId(String attrTypeId) {
        this.attrTypeId = attrTypeId;
    }

    public PAttributeDataBean[] getPAttributes() {
        List<String> keys = attrTypeId == null ? Store.keys("PAttribute") : Store.keysWhere("PAttribute", "attrTypeId", attrTypeId);
        sort("PAttribute", keys);
        return keys.stream().map(PAttributeDataBean::new).toArray(PAttributeDataBean[]::new);
    }
}
