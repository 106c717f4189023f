// Stand-in for the commerce server's policy editor resource group row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** A group of resources. */
public interface ResourceGroupLight {
    Integer getResourceGroupId();
    String getResourceGroupBaseName();
    String getResourceGroupName();
    String getResourceGroupDescription();
}
