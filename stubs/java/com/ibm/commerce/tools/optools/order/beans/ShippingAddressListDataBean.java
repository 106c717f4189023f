// Stand-in for the commerce server's shipping address list, written from the pages' calls.
package com.ibm.commerce.tools.optools.order.beans;

import java.util.Vector;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.user.beans.AddressDataBean;

/** The addresses of a customer (Address rows with that memberId), sorted on nickName or lastName. */
public class ShippingAddressListDataBean extends SmartDataBeanImpl {

    private String customerId;
    private String orderBy;
    private Vector<AddressDataBean> addressList = new Vector<>();

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /** nickName or lastName; any other value keeps the addresses in the order of their ids. */
    public void setOrderByParmValue(String orderBy) {
        this.orderBy = orderBy;
    }

    public void populate() {
        boolean known = "nickName".equals(orderBy) || "lastName".equals(orderBy);
        addressList = new Vector<>(AddressDataBean.ofMember(customerId, known ? orderBy : null));
    }

    public Vector getAddressList() {
        return addressList;
    }
}
