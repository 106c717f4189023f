// Stand-in for the commerce server's policy editor action group row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** A group of actions. */
public interface ActionGroupLight {
    Integer getActionGroupId();
    String getActionGroupBaseName();
    String getActionGroupName();
    String getActionGroupDescription();
}
