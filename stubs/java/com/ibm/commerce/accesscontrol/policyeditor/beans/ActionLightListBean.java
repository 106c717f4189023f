// Stand-in for the commerce server's policy editor action list, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import java.util.List;

import host.ListBean;
import host.Record;
import host.Store;

/** The actions (table Action), and those in and not in an action group (its actionIds column). */
public class ActionLightListBean extends ListBean {

    private Integer actionGroupId;
    private ActionLightDataBean[] actionBeans;
    private List<String> inGroup;

    public void setActionGroupId(Integer actionGroupId) {
        this.actionGroupId = actionGroupId;
    }

    public ActionLightDataBean[] getActionBeans() {
        return actionBeans;
    }

    public ActionLightDataBean[] getActionBeansForActGrp() {
        return among(actionBeans, inGroup, true, new ActionLightDataBean[0]);
    }

    public ActionLightDataBean[] getActionBeansNotInActGrp() {
        return among(actionBeans, inGroup, false, new ActionLightDataBean[0]);
    }

    public void populate() {
        actionBeans = records(Store.keys("Action"), ActionLightDataBean::new, new ActionLightDataBean[0]);
        inGroup = new Record("ActionGroup", String.valueOf(actionGroupId), null).keys("actionIds");
    }
}
