// Stand-in for the commerce server's attribute type record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;

import host.Store;

/** A row of table AttributeType, keyed by the type id (such as STRING); column description. */
public class AttributeTypeAccessBean {

    private String attributeTypeId;

    /** Every attribute type, in order of their ids. */
    public Enumeration findAll() {
        List<AttributeTypeAccessBean> types = Store.keys("AttributeType").stream().map(id -> {
            AttributeTypeAccessBean type = new AttributeTypeAccessBean();
            type.attributeTypeId = id;
            return type;
        }).collect(Collectors.toList());
        return Collections.enumeration(types);
    }

    public String getAttributeType_id() {
        return attributeTypeId;
    }
}
