// Stand-in for the commerce server's policy editor organisation row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyMaintenanceOrgLight;

import host.Record;

/** A row of table OrgEntity. */
public class PolicyMaintenanceOrgLightDataBean extends Record implements PolicyMaintenanceOrgLight {

    public PolicyMaintenanceOrgLightDataBean(String orgEntityId) {
        super("OrgEntity", orgEntityId, null);
    }

    public Long getOrgEntityId() {
        return Long.valueOf(key);
    }

    public String getOrgEntityName() {
        return get("orgEntityName");
    }
}
