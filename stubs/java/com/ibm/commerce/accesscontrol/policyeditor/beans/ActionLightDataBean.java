// Stand-in for the commerce server's policy editor action row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionLight;

import host.Record;

/** A row of table Action (name and description in ActionDescription, key id|language). */
public class ActionLightDataBean extends Record implements ActionLight {

    public ActionLightDataBean(String actionId, String languageId) {
        super("Action", actionId, languageId);
    }

    public Integer getActionId() {
        return Integer.valueOf(key);
    }

    public String getActionBaseName() {
        return get("actionBaseName");
    }

    public String getActionName() {
        return get("actionName");
    }

    public String getActionDescription() {
        return get("actionDescription");
    }

    public String sortValue(String sortColumn) {
        return "ACTION".equals(sortColumn) ? getActionBaseName()
                : "DISPLAYNAME".equals(sortColumn) ? getActionName() : null;
    }
}
