// Stand-in for the commerce server's business policy description record, written from the pages' calls.
package com.ibm.commerce.contract.objects;

import java.util.Enumeration;
import java.util.Vector;

import host.Store;

/**
 * A row of table PolicyDescription, keyed by policy id|language id: shortDescription (a business
 * policy's text, such as a refund payment policy's).
 */
public class PolicyDescriptionAccessBean {

    protected String policyId;
    protected String languageId;

    public String getLanguageId() {
        return languageId;
    }

    public String getShortDescription() {
        return Store.get("PolicyDescription", policyId + "|" + languageId, "shortDescription");
    }

    /** The policy's descriptions, one a language, in key order. */
    public Enumeration findByPolicy(Long policyId) {
        Vector<PolicyDescriptionAccessBean> found = new Vector<>();
        String prefix = policyId + "|";
        for (String key : Store.keys("PolicyDescription")) {
            if (key.startsWith(prefix)) {
                PolicyDescriptionAccessBean description = new PolicyDescriptionAccessBean();
                description.policyId = policyId.toString();
                description.languageId = key.substring(prefix.length());
                found.add(description);
            }
        }
        return found.elements();
    }
}
