// Stand-in for the commerce server's business flow type list, written from the pages' calls.
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The flow types (table FlowType), in order. */
public class FlowTypeListBean extends SmartDataBeanImpl {

    private FlowTypeDataBean[] flowTypes;

    public FlowTypeDataBean[] getFlowTypes() {
        return flowTypes;
    }

    public void populate() {
        flowTypes = Store.keys("FlowType").stream().map(key -> {
            FlowTypeDataBean flowType = new FlowTypeDataBean();
            flowType.setFlowTypeId(key);
            return flowType;
        }).toArray(FlowTypeDataBean[]::new);
    }
}
