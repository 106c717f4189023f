// Stand-in for the commerce server's implicit resource group conditions, written from the pages' calls.
package com.ibm.commerce.accesscontrol.policyeditor.beans;

import java.util.ArrayList;
import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.condition.SimpleCondition;

import host.Record;

/**
 * The conditions of an implicit resource group: its ResourceGroup row's conditions column,
 * variable=value tests separated by commas. A test of another form cannot be changed in the page.
 */
public class ResGrpImplUpdateDataBean extends SmartDataBeanImpl {

    private Integer id;
    private boolean updateable;
    private final List<SimpleCondition> conditions = new ArrayList<>();

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean getIsUpdateable() {
        return updateable;
    }

    public SimpleCondition[] getSConditionArray() {
        return conditions.toArray(new SimpleCondition[0]);
    }

    public void populate() {
        updateable = true;
        for (String test : new Record("ResourceGroup", String.valueOf(id), null).keys("conditions")) {
            int equals = test.indexOf('=');
            if (equals > 0) {
                conditions.add(new SimpleCondition(test.substring(0, equals).trim(), test.substring(equals + 1).trim()));
            } else {
                updateable = false;
            }
        }
    }
}
