// Stand-in for the commerce server's policy editor action row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** An action. */
public interface ActionLight {
    Integer getActionId();
    String getActionBaseName();
    String getActionName();
    String getActionDescription();
}
