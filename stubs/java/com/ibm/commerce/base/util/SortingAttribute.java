// Stand-in for the commerce server's list sorting attribute, written from the pages' calls.
package com.ibm.commerce.base.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** The columns a list is sorted on, first to last, each ascending or not. */
public class SortingAttribute {

    private final Map<String, Boolean> sortings = new LinkedHashMap<>();

    /** The table of the database query that the columns belong to; the stand-in sorts in memory. */
    public void setTableAlias(String tableAlias) {
    }

    public void addSorting(String column, boolean ascending) {
        sortings.put(column, ascending);
    }

    /** The columns in the order they were added, each with its direction. */
    public Map<String, Boolean> getSortings() {
        return sortings;
    }
}
