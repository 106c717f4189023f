// Stand-in for the commerce server's policy editor action group row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.ActionGroupLight;

import host.Record;

/** A row of table ActionGroup (name and description in ActionGroupDescription, key id|language). */
public class ActionGroupLightDataBean extends Record implements ActionGroupLight {

    public ActionGroupLightDataBean(String actionGroupId, String languageId) {
        super("ActionGroup", actionGroupId, languageId);
    }

    public Integer getActionGroupId() {
        return Integer.valueOf(key);
    }

    public String getActionGroupBaseName() {
        return get("actionGroupBaseName");
    }

    public String getActionGroupName() {
        return get("actionGroupName");
    }

    public String getActionGroupDescription() {
        return get("actionGroupDescription");
    }

    public String sortValue(String sortColumn) {
        return "GROUPNAME".equals(sortColumn) ? getActionGroupBaseName()
                : "DISPLAYNAME".equals(sortColumn) ? getActionGroupName() : null;
    }
}
