// Stand-in for the commerce server's scheduler application type data bean, written from the pages' calls.
package com.ibm.commerce.scheduler.beans;

import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/** The application types a job may have: the keys of table SchedulerApplicationType, in order. */
public class ApplicationTypeDataBean extends SmartDataBeanImpl {

    private List<String> types = List.of();

    public void populate() {
        types = Store.keys("SchedulerApplicationType");
    }

    public int size() {
        return types.size();
    }

    public String getApplicationType(int index) {
        return types.get(index);
    }
}
