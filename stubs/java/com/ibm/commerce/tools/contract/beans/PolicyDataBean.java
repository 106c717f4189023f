// Stand-in for the commerce server's contract policy data bean, written from the pages' calls.
package com.ibm.commerce.tools.contract.beans;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * A business policy of a contract (row Policy.id: policyName, policyType) with its description in a
 * language (row PolicyDescription.id|languageId: shortDescription, longDescription).
 */
public class PolicyDataBean extends SmartDataBeanImpl {

    private Long id;
    private Integer languageId;
    private Map<String, String> row;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void populate() throws ObjectNotFoundException {
        row = Store.find("Policy", String.valueOf(id));
    }

    /** The language set, else the request's. */
    private String language() {
        return String.valueOf(languageId != null || commandContext == null ? languageId : commandContext.getLanguageId());
    }

    public String getPolicyName() {
        return row.get("policyName");
    }

    public String getShortDescription() {
        return Store.get("PolicyDescription", id + "|" + language(), "shortDescription");
    }

    public String getLongDescription() {
        return Store.get("PolicyDescription", id + "|" + language(), "longDescription");
    }
}
