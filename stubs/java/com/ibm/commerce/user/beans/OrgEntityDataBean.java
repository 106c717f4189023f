// Stand-in for the commerce server's organisation data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * An organisation or organisational unit: a row of table OrgEntity, keyed by its member id (the
 * organisation access bean views the same row). Its roles are the column roles (role ids with commas).
 */
public class OrgEntityDataBean extends SmartDataBeanImpl {

    private String orgEntityId;

    public void setOrgEntityId(String orgEntityId) {
        this.orgEntityId = orgEntityId;
    }

    public void setDataBeanKeyMemberId(String memberId) {
        this.orgEntityId = memberId;
    }

    /** Whether the organisation is in the data file. */
    public boolean findOrgEntity() {
        return Store.row("OrgEntity", orgEntityId) != null;
    }

    /** The column of that name, such as parentMemberId; null where there is none. */
    public String getAttribute(String name) {
        return Store.get("OrgEntity", orgEntityId, name);
    }

    public String getMemberId() {
        return findOrgEntity() ? orgEntityId : null;
    }

    public String getOrgEntityName() {
        return getAttribute("orgEntityName");
    }

    public String getDistinguishedName() {
        return getAttribute("distinguishedName");
    }

    /** O for an organisation, OU for an organisational unit. */
    public String getOrgEntityType() {
        return getAttribute("orgEntityType");
    }

    public String getLegalId() {
        return getAttribute("legalId");
    }

    public String getBusinessCategory() {
        return getAttribute("businessCategory");
    }

    public String getAdministratorLastName() {
        return getAttribute("administratorLastName");
    }

    public String getAdministratorFirstName() {
        return getAttribute("administratorFirstName");
    }

    public String getAdministratorMiddleName() {
        return getAttribute("administratorMiddleName");
    }

    public String getPreferredDelivery() {
        return getAttribute("preferredDelivery");
    }

    public String getDescription() {
        return getAttribute("description");
    }

    /** The roles that the organisation's members may hold. */
    public Integer[] getRoles() {
        String roles = getAttribute("roles");
        if (roles == null || roles.isBlank()) {
            return new Integer[0];
        }
        String[] ids = roles.split(",");
        Integer[] result = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = Integer.valueOf(ids[i].trim());
        }
        return result;
    }
}
