// Stand-in for the commerce server's policy editor relation row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** A relation that a user must have to a resource. */
public interface RelationLight {
    Integer getRelationId();
    String getRelationDefaultName();
}
