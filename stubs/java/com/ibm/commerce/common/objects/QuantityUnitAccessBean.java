// Stand-in for the commerce server's quantity unit record, written from the pages' calls.
package com.ibm.commerce.common.objects;

import java.util.Enumeration;
import java.util.Vector;

import host.Store;

/** A row of table QuantityUnit, keyed by the unit id (its descriptions: QuantityUnitDescription). */
public class QuantityUnitAccessBean {

    private String quantityUnitId;

    /** Every unit, in key order. */
    public Enumeration findAll() {
        Vector<QuantityUnitAccessBean> units = new Vector<>();
        for (String key : Store.keys("QuantityUnit")) {
            QuantityUnitAccessBean unit = new QuantityUnitAccessBean();
            unit.quantityUnitId = key;
            units.add(unit);
        }
        return units.elements();
    }

    public String getQuantityUnitId() {
        return quantityUnitId;
    }
}
