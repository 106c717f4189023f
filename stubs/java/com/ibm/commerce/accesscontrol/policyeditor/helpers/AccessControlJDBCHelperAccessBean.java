// Stand-in for the commerce server's access control helper, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.helpers;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.accesscontrol.policyeditor.beans.PolicyLightDataBean;

import host.Store;

/** Reads access control records. */
public class AccessControlJDBCHelperAccessBean {

    /** The Policy row of the id, in the language; ObjectNotFoundException where there is none. */
    public PolicyLightDataBean getPolicy(Integer policyId, Integer languageId) throws ObjectNotFoundException {
        Store.find("Policy", String.valueOf(policyId));
        return new PolicyLightDataBean(String.valueOf(policyId), String.valueOf(languageId));
    }
}
