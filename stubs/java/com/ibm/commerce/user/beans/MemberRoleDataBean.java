// Stand-in for the commerce server's member role data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import com.ibm.commerce.user.objects.MemberRoleAccessBean;

/** The member role records, found by member. */
public class MemberRoleDataBean extends MemberRoleAccessBean {
}
