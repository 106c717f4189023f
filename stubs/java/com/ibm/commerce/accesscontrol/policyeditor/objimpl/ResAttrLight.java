// Stand-in for the commerce server's policy editor resource attribute row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** An attribute of a resource, which an implicit resource group may test. */
public interface ResAttrLight {
    Integer getAttrId();
    String getAttrBaseName();
}
