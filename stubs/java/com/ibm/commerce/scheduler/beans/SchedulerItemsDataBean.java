// Stand-in for the commerce server's scheduled job data bean, written from the pages' calls.
package com.ibm.commerce.scheduler.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * The scheduled jobs the page asks for: the row of table SchedulerJob keyed by the job reference
 * number that the page set. A getter takes the index of the job among those read.
 */
public class SchedulerItemsDataBean extends SmartDataBeanImpl {

    private String jobRefNum;
    private final List<Map<String, String>> jobs = new ArrayList<>();

    public void setJobRefNum(String jobRefNum) {
        this.jobRefNum = jobRefNum;
    }

    /** ObjectNotFoundException where the job is not in the data file. */
    public void populate() throws ObjectNotFoundException {
        jobs.clear();
        jobs.add(Store.find("SchedulerJob", jobRefNum));
    }

    private String get(int index, String column) {
        return jobs.get(index).get(column);
    }

    /** The command that the job runs. */
    public String getPathInfo(int index) {
        return get(index, "pathInfo");
    }

    public String getQueryString(int index) {
        return get(index, "queryString");
    }

    /** The first run, as yyyy-MM-dd HH:mm:ss. */
    public String getStart(int index) {
        return get(index, "start");
    }

    public String getHost(int index) {
        return get(index, "host");
    }

    public String getInterval(int index) {
        return get(index, "interval");
    }

    public String getAttempts(int index) {
        return get(index, "attempts");
    }

    public String getDelay(int index) {
        return get(index, "delay");
    }

    /** The scheduler policy: 0 or 1. */
    public String getSequence(int index) {
        return get(index, "sequence");
    }

    public String getPriority(int index) {
        return get(index, "priority");
    }

    public String getApplicationType(int index) {
        return get(index, "applicationType");
    }

    /** The job's name. */
    public String getUserReferenceNumber(int index) {
        return get(index, "userReferenceNumber");
    }

    /** The interface of the job's check command. */
    public String getInterfaceName(int index) {
        return get(index, "interfaceName");
    }
}
