// Stand-in for the commerce server's policy editor organisation row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** An organisation whose policies can be maintained. */
public interface PolicyMaintenanceOrgLight {
    Long getOrgEntityId();
    String getOrgEntityName();
}
