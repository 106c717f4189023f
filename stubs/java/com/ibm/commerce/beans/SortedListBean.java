// Stand-in for the commerce server's sorted list bean type, written from the pages' calls.
package com.ibm.commerce.beans;

import com.ibm.commerce.base.util.SortingAttribute;

/** A list bean that sorts its rows as the attribute says. */
public interface SortedListBean {

    void setSortAtt(SortingAttribute sortAtt);
}
