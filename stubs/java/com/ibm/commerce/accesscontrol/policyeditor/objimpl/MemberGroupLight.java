// Stand-in for the commerce server's policy editor member group row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.objimpl;

/** A member group, the users a policy applies to. */
public interface MemberGroupLight {
    Long getMemberGroupId();
    String getMemberGroupName();
    String getMemberGroupDescription();
}
