// Stand-in for the commerce server's address record, written from the pages' calls.
package com.ibm.commerce.user.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Supplier;

import host.Store;

/**
 * A row of table Address, keyed by the address id; the address data bean views the same row.
 * Columns: memberId, addressType (R, S, B, SB), nickName, lastName, firstName, address1 to 3,
 * city, state, country, zipCode, phone1, email1, primary (1 for the member's primary address).
 */
public class AddressAccessBean {

    protected String addressId;

    /** The addresses of a member sorted on a column, as beans of the same kind. */
    protected static <T extends AddressAccessBean> List<T> ofMember(String memberId, String column, Supplier<T> make) {
        List<T> found = new ArrayList<>();
        for (String id : Store.keysWhere("Address", "memberId", memberId)) {
            T bean = make.get();
            bean.addressId = id;
            found.add(bean);
        }
        if (column != null) {
            found.sort(Comparator.comparing((T bean) -> bean.get(column), Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER)));
        }
        return found;
    }

    public Enumeration findByMemberIdOrderByNickName(Long memberId) {
        return Collections.enumeration(ofMember(String.valueOf(memberId), "nickName", AddressAccessBean::new));
    }

    public Enumeration findByMemberIdOrderByLastName(Long memberId) {
        return Collections.enumeration(ofMember(String.valueOf(memberId), "lastName", AddressAccessBean::new));
    }

    protected String get(String column) {
        return Store.get("Address", addressId, column);
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return get("addressType");
    }

    public String getNickName() {
        return get("nickName");
    }

    public String getLastName() {
        return get("lastName");
    }

    public String getFirstName() {
        return get("firstName");
    }

    public String getAddress1() {
        return get("address1");
    }

    public String getAddress2() {
        return get("address2");
    }

    public String getAddress3() {
        return get("address3");
    }

    public String getCity() {
        return get("city");
    }

    public String getState() {
        return get("state");
    }

    public String getCountry() {
        return get("country");
    }

    public String getZipCode() {
        return get("zipCode");
    }

    public String getPhone1() {
        return get("phone1");
    }

    public String getEmail1() {
        return get("email1");
    }

    /** Column primary: 1 for the member's primary address, else 0. */
    public Integer getPrimaryInEJBType() {
        String primary = get("primary");
        return primary == null ? 0 : Integer.valueOf(primary);
    }
}
