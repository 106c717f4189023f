// Stand-in for the commerce server's user administration list data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

/** The page keeps one in the session and reads nothing from it. */
public class UserAdminListDataBean {
}
