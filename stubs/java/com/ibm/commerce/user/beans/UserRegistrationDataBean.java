// Stand-in for the commerce server's user registration data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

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

    /** A column of the row, read where populate has not run. */
    private String get(String column) throws ObjectNotFoundException {
        if (row == null) {
            populate();
        }
        return row.get(column);
    }

    public String getLogonId() throws ObjectNotFoundException {
        return get("logonId");
    }

    public String getFirstName() throws ObjectNotFoundException {
        return get("firstName");
    }

    public String getLastName() throws ObjectNotFoundException {
        return get("lastName");
    }

    public String getParentMemberId() throws ObjectNotFoundException {
        return get("parentMemberId");
    }

    /** B for a business user, C for a customer. */
    public String getProfileType() throws ObjectNotFoundException {
        return get("profileType");
    }

    public String getEmployeeId() throws ObjectNotFoundException {
        return get("employeeId");
    }

    public String getEmployeeType() throws ObjectNotFoundException {
        return get("employeeType");
    }

    public String getDepartmentNumber() throws ObjectNotFoundException {
        return get("departmentNumber");
    }

    public String getManager() throws ObjectNotFoundException {
        return get("manager");
    }

    public String getSecretary() throws ObjectNotFoundException {
        return get("secretary");
    }

    public String getPreferredLanguageId() throws ObjectNotFoundException {
        return get("preferredLanguageId");
    }
}
