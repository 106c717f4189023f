// Stand-in for the commerce server's business flow list, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.beans.SortedListBean;

import host.Store;

/** The flows (table Flow), of one flow type where one is set, sorted on FLOW_ID or FLOWTYPE_ID. */
public class FlowListBean extends SmartDataBeanImpl implements SortedListBean {

    private String flowTypeId;
    private SortingAttribute sortAtt;
    private FlowDataBean[] flows;

    public void setFlowTypeId(String flowTypeId) {
        this.flowTypeId = flowTypeId;
    }

    public void setSortAtt(SortingAttribute sortAtt) {
        this.sortAtt = sortAtt;
    }

    public FlowDataBean[] getFlows() {
        return flows;
    }

    public void populate() {
        List<String> keys = flowTypeId == null ? Store.keys("Flow") : Store.keysWhere("Flow", "flowTypeId", flowTypeId);
        if (sortAtt != null) {
            Comparator<String> order = (a, b) -> 0;
            for (Map.Entry<String, Boolean> sorting : sortAtt.getSortings().entrySet()) {
                Comparator<String> column = Comparator.comparing(key -> "FLOWTYPE_ID".equals(sorting.getKey())
                        ? Long.valueOf(Store.get("Flow", key, "flowTypeId")) : Long.valueOf(key));
                order = order.thenComparing(sorting.getValue() ? column : column.reversed());
            }
            keys.sort(order);
        }
        flows = keys.stream().map(key -> {
            FlowDataBean flow = new FlowDataBean();
            flow.setFlowId(key);
            return flow;
        }).toArray(FlowDataBean[]::new);
    }
}
