// Stand-in for the commerce server's policy editor policy row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** An access-control policy: its names, owner parts and the groups it joins. */
public interface PolicyLight {
    Integer getPolicyId();
    String getPolicyDefaultName();
    String getPolicyName();
    String getPolicyDescription();
    String getPolicyType();
    Long getUserGroupId();
    String getUserGroupName();
    Integer getActionGroupId();
    String getActionGroupDefaultName();
    Integer getResourceGroupId();
    String getResourceGroupDefaultName();
    Integer getRelationshipId();
    String getRelationDefaultName();
}
