// Stand-in for the commerce server's user registration data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.user.objects.OrganizationAccessBean;

import host.Store;

/** The registration of a user (the row of table User, keyed by the user's member id). */
public class UserRegistrationDataBean extends SmartDataBeanImpl {

    private String userId;
    private Map<String, String> row;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDataBeanKeyMemberId(String memberId) {
        this.userId = memberId;
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void populate() throws ObjectNotFoundException {
        row = Store.find("User", userId);
    }

    /** A column of the row; null before populate. */
    private String get(String column) {
        return row == null ? null : row.get(column);
    }

    public String getLogonId() {
        return get("logonId");
    }

    public String getFirstName() {
        return get("firstName");
    }

    public String getLastName() {
        return get("lastName");
    }

    public String getParentMemberId() {
        return get("parentMemberId");
    }

    /** B for a business user, C for a customer. */
    public String getProfileType() {
        return get("profileType");
    }

    public String getEmployeeId() {
        return get("employeeId");
    }

    public String getEmployeeType() {
        return get("employeeType");
    }

    public String getDepartmentNumber() {
        return get("departmentNumber");
    }

    public String getManager() {
        return get("manager");
    }

    public String getSecretary() {
        return get("secretary");
    }

    public String getPreferredLanguageId() {
        return get("preferredLanguageId");
    }

    /** The ids of the roles the user holds in any organisation (rows of table MemberRole: memberId, roleId, orgEntityId). */
    public Integer[] getRoles() {
        Set<Integer> roles = new LinkedHashSet<>();
        for (String key : Store.keysWhere("MemberRole", "memberId", userId)) {
            roles.add(Integer.valueOf(Store.get("MemberRole", key, "roleId")));
        }
        return roles.toArray(new Integer[0]);
    }

    /**
     * The organisations the user administers: those of table OrgEntity in which the user holds a
     * role (a MemberRole row), and the units below them, in key order.
     */
    public Vector getOrgEntityUserAdmin() {
        Set<String> held = new HashSet<>();
        for (String key : Store.keysWhere("MemberRole", "memberId", userId)) {
            held.add(Store.get("MemberRole", key, "orgEntityId"));
        }
        Vector<OrganizationAccessBean> orgs = new Vector<>();
        for (String orgId : Store.keys("OrgEntity")) {
            for (String id = orgId; id != null; id = Store.get("OrgEntity", id, "parentMemberId")) {
                if (held.contains(id)) {
                    OrganizationAccessBean org = new OrganizationAccessBean();
                    org.setInitKey_memberId(orgId);
                    orgs.add(org);
                    break;
                }
            }
        }
        return orgs;
    }
}
