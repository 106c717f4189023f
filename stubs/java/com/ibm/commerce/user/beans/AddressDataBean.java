// Stand-in for the commerce server's address data bean, written from the pages' calls.
package com.ibm.commerce.user.beans;

import java.util.List;

import com.ibm.commerce.user.objects.AddressAccessBean;

/** An address of table Address, shared with AddressAccessBean, as address lists hand it on. */
public class AddressDataBean extends AddressAccessBean {

    /** The addresses of a member, sorted on a column (null: by id). */
    public static List<AddressDataBean> ofMember(String memberId, String column) {
        return ofMember(memberId, column, AddressDataBean::new);
    }
}
