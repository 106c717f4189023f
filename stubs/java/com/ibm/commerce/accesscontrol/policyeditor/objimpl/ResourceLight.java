// Stand-in for the commerce server's policy editor resource row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** A resource: a class of protected objects. */
public interface ResourceLight {
    Integer getResCgryId();
    String getClassName();
    String getResourceName();
    String getResourceDescription();
}
