// Stand-in for the commerce server's organisation record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import host.Store;

/** A row of table OrgEntity (the organisation data bean views the same row), keyed by its member id. */
public class OrganizationAccessBean {

    private String organizationId;

    public void setInitKey_memberId(String memberId) {
        this.organizationId = memberId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return Store.get("OrgEntity", organizationId, "orgEntityName");
    }

    public String getParentMemberId() {
        return Store.get("OrgEntity", organizationId, "parentMemberId");
    }

    public String getBusinessCategory() {
        return Store.get("OrgEntity", organizationId, "businessCategory");
    }

    /** O for an organisation, OU for an organisational unit. */
    public String getOrgEntityType() {
        return Store.get("OrgEntity", organizationId, "orgEntityType");
    }
}
