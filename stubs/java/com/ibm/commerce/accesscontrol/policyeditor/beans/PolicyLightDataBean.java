// Stand-in for the commerce server's policy editor policy row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.PolicyLight;

import host.Record;

/**
 * A row of table Policy (names in PolicyDescription, key id|language); the names of its member,
 * action and resource groups and relation come from MemberGroup, ActionGroup, ResourceGroup and Relation.
 */
public class PolicyLightDataBean extends Record implements PolicyLight {

    public PolicyLightDataBean(String policyId, String languageId) {
        super("Policy", policyId, languageId);
    }

    public PolicyLightDataBean(PolicyLightDataBean policy) {
        this(policy.key, policy.languageId);
    }

    public Integer getPolicyId() {
        return Integer.valueOf(key);
    }

    public String getPolicyDefaultName() {
        return get("policyDefaultName");
    }

    public String getPolicyName() {
        return get("policyName");
    }

    public String getPolicyDescription() {
        return get("policyDescription");
    }

    public String getPolicyType() {
        return get("policyType");
    }

    public Long getUserGroupId() {
        return getLong("userGroupId");
    }

    public String getUserGroupName() {
        return lookup("userGroupId", "MemberGroup", "memberGroupName");
    }

    public Integer getActionGroupId() {
        return getInteger("actionGroupId");
    }

    public String getActionGroupDefaultName() {
        return lookup("actionGroupId", "ActionGroup", "actionGroupBaseName");
    }

    public Integer getResourceGroupId() {
        return getInteger("resourceGroupId");
    }

    public String getResourceGroupDefaultName() {
        return lookup("resourceGroupId", "ResourceGroup", "resourceGroupBaseName");
    }

    public Integer getRelationshipId() {
        return getInteger("relationshipId");
    }

    public String getRelationDefaultName() {
        return lookup("relationshipId", "Relation", "relationDefaultName");
    }

    public String sortValue(String sortColumn) {
        switch (String.valueOf(sortColumn)) {
            case "POLICYNAME": return getPolicyDefaultName();
            case "DISPLAYNAME": return getPolicyName();
            case "DESCRIPTION": return getPolicyDescription();
            case "MBRGRPNAME": return getUserGroupName();
            case "GROUPNAME": return getActionGroupDefaultName();
            case "GRPNAME": return getResourceGroupDefaultName();
            case "RELATIONNAME": return getRelationDefaultName();
            default: return null;
        }
    }
}
