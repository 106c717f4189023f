// Stand-in for the commerce server's policy editor organisation list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import java.util.ArrayList;
import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * The organisations (table OrgEntity) to choose from; with ancestorsFlag Y the ancestors of orgId,
 * its parent (column parentMemberId) first.
 */
public class PolicyMaintenanceOrgLightListBean extends SmartDataBeanImpl {

    private String orgId;
    private String ancestorsFlag;
    private PolicyMaintenanceOrgLightDataBean[] orgBeans;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /** The organisation chosen. */
    public String getOrgId() {
        return orgId;
    }

    public void setAncestorsFlag(String ancestorsFlag) {
        this.ancestorsFlag = ancestorsFlag;
    }

    public PolicyMaintenanceOrgLightDataBean[] getOrgBeans() {
        return orgBeans;
    }

    public void populate() {
        List<PolicyMaintenanceOrgLightDataBean> orgs = new ArrayList<>();
        if ("Y".equals(ancestorsFlag)) {
            for (String id = Store.get("OrgEntity", orgId, "parentMemberId"); Store.row("OrgEntity", id) != null;
                    id = Store.get("OrgEntity", id, "parentMemberId")) {
                orgs.add(new PolicyMaintenanceOrgLightDataBean(id));
            }
        } else {
            for (String id : Store.keys("OrgEntity")) {
                orgs.add(new PolicyMaintenanceOrgLightDataBean(id));
            }
        }
        orgBeans = orgs.toArray(new PolicyMaintenanceOrgLightDataBean[0]);
    }
}
