// Stand-in for the commerce server's RFQ tools list bean, written from the pages' calls.
package com.ibm.commerce.utf.beans;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.utf.helper.SortingAttribute;

import host.Store;

/** A list of the rows of one table, sorted on the sorting attribute's columns. */
public class UTFListBean extends SmartDataBeanImpl {

    protected SortingAttribute sortAtt;

    public void setSortAtt(SortingAttribute sortAtt) {
        this.sortAtt = sortAtt;
    }

    /**
     * Sorts the keys of the table's rows on the sorting attribute's columns, first to last; a sort
     * column names a row's column in capitals (CREATETIME: createTime, ATTRTYPE_ID: attrTypeId).
     */
    protected void sort(String table, List<String> keys) {
        if (sortAtt == null) {
            return;
        }
        Comparator<String> order = (a, b) -> 0;
        for (Map.Entry<String, Boolean> sorting : sortAtt.getSortings().entrySet()) {
            String column = sorting.getKey().replace("_", "");
            Comparator<String> byColumn = Comparator.comparing(key -> value(table, key, column),
                    Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            order = order.thenComparing(sorting.getValue() ? byColumn : byColumn.reversed());
        }
        keys.sort(order);
    }

    private static String value(String table, String key, String column) {
        Map<String, String> row = Store.row(table, key);
        for (Map.Entry<String, String> e : row.entrySet()) {
            if (e.getKey().equalsIgnoreCase(column)) {
                return e.getValue();
            }
        }
        return null;
    }
}
