// Stand-in for the commerce server's RFQ response list bean, written from the pages' calls.
package com.ibm.commerce.rfq.beans;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * The responses (table RFQResponse) to the RFQ whose id the page sets (property rfqId), in the
 * state it sets (none: all states), sorted on NAME, STATE or CREATETIME.
 */
public class RFQResponseListBean extends SmartDataBeanImpl {

    private static final Map<String, String> COLUMNS = Map.of("NAME", "name", "STATE", "state",
            "CREATETIME", "createTime");

    private String rfqId;
    private String state;
    private SortingAttribute sortingAttribute;

    public String getRfqId() {
        return rfqId;
    }

    public void setRfqId(String rfqId) {
        this.rfqId = rfqId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSortingAttribute(SortingAttribute sortingAttribute) {
        this.sortingAttribute = sortingAttribute;
    }

    public RFQResponseDataBean[] getResponses() {
        List<String> keys = Store.keysWhere("RFQResponse", "rfqId", rfqId);
        if (state != null) {
            keys.removeIf(key -> !state.equals(Store.get("RFQResponse", key, "state")));
        }
        if (sortingAttribute != null) {
            Comparator<String> order = (a, b) -> 0;
            for (Map.Entry<String, Boolean> sorting : sortingAttribute.getSortings().entrySet()) {
                String column = COLUMNS.getOrDefault(sorting.getKey(), sorting.getKey());
                Comparator<String> byColumn = Comparator.comparing(key -> Store.get("RFQResponse", key, column),
                        Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
                order = order.thenComparing(sorting.getValue() ? byColumn : byColumn.reversed());
            }
            keys.sort(order);
        }
        List<RFQResponseDataBean> responses = new ArrayList<>();
        for (String key : keys) {
            responses.add(new RFQResponseDataBean(key));
        }
        return responses.toArray(new RFQResponseDataBean[0]);
    }
}
