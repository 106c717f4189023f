// Stand-in for the commerce server's policy editor resource row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ResourceLight;

import host.Record;

/** A row of table Resource, keyed by resource category (name and description in ResourceDescription, key id|language). */
public class ResourceLightDataBean extends Record implements ResourceLight {

    public ResourceLightDataBean(String resCgryId, String languageId) {
        super("Resource", resCgryId, languageId);
    }

    public Integer getResCgryId() {
        return Integer.valueOf(key);
    }

    public String getClassName() {
        return get("className");
    }

    public String getResourceName() {
        return get("resourceName");
    }

    public String getResourceDescription() {
        return get("resourceDescription");
    }

    public String sortValue(String sortColumn) {
        return "RESCLASSNAME".equals(sortColumn) ? getClassName()
                : "DISPLAYNAME".equals(sortColumn) ? getResourceName() : null;
    }
}
