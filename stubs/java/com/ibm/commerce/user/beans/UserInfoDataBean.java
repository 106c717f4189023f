// Stand-in for the commerce server's user profile data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The names of the user whose id the page sets: columns firstName, middleName, lastName of table User. */
public class UserInfoDataBean extends SmartDataBeanImpl {

    private String userId;
    private Map<String, String> row;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** ObjectNotFoundException where there is no such user. */
    public void populate() throws ObjectNotFoundException {
        row = Store.find("User", userId);
    }

    public String getFirstName() {
        return row.get("firstName");
    }

    public String getMiddleName() {
        return row.get("middleName");
    }

    public String getLastName() {
        return row.get("lastName");
    }
}
