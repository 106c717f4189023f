// Stand-in for the commerce server's member group membership data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import com.ibm.commerce.user.objects.MemberGroupMemberAccessBean;

/** The membership records, found by member. */
public class MemberGroupMemberDataBean extends MemberGroupMemberAccessBean {
}
