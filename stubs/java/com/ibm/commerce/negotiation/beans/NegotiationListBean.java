// Stand-in for the commerce server's negotiation list bean base, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.negotiation.util.SortingAttribute;

import host.Store;

/** A list of negotiation records (auctions, bids, styles, ...), sorted as the page asks. */
public class NegotiationListBean extends SmartDataBeanImpl {

    /** Sort values that are both numbers compare as numbers, others as text; a missing value comes first. */
    private static final Comparator<String> VALUES = Comparator.nullsFirst((a, b) -> {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    });

    protected SortingAttribute sortAtt;

    public void setSortAtt(SortingAttribute sortAtt) {
        this.sortAtt = sortAtt;
    }

    /**
     * The keys of the table's rows whose columns hold the values given in pairs (column, value; a
     * null value matches every row), in key order.
     */
    protected static List<String> keysWhere(String table, String... where) {
        List<String> found = new ArrayList<>();
        for (String key : Store.keys(table)) {
            boolean match = true;
            for (int i = 0; i < where.length; i += 2) {
                match &= where[i + 1] == null || where[i + 1].equals(Store.get(table, key, where[i]));
            }
            if (match) {
                found.add(key);
            }
        }
        return found;
    }

    /**
     * The keys sorted on the sorting attribute's columns, first to last; columns names the row column
     * that each sort column reads ("" for the key). Sort columns it does not name are left out; ties
     * keep their order.
     */
    protected List<String> sorted(String table, List<String> keys, Map<String, String> columns) {
        Comparator<String> order = (a, b) -> 0;
        if (sortAtt != null) {
            for (Map.Entry<String, Boolean> sorting : sortAtt.getSortings().entrySet()) {
                String column = columns.get(sorting.getKey());
                if (column != null) {
                    Comparator<String> by = Comparator.comparing(
                            key -> column.isEmpty() ? key : Store.get(table, key, column), VALUES);
                    order = order.thenComparing(sorting.getValue() ? by : by.reversed());
                }
            }
        }
        List<String> sorted = new ArrayList<>(keys);
        sorted.sort(order);
        return sorted;
    }
}
