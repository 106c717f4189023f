// Stand-in for the commerce server's policy editor relation row, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import com.ibm.commerce.accesscontrol.policyeditor.objimpl.RelationLight;

import host.Record;

/** A row of table Relation. */
public class RelationLightDataBean extends Record implements RelationLight {

    public RelationLightDataBean(String relationId, String languageId) {
        super("Relation", relationId, languageId);
    }

    public Integer getRelationId() {
        return Integer.valueOf(key);
    }

    public String getRelationDefaultName() {
        return get("relationDefaultName");
    }

    public String sortValue(String sortColumn) {
        return "RELATIONNAME".equals(sortColumn) ? getRelationDefaultName() : null;
    }
}
