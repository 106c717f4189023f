// Stand-in for the commerce server's comparison operator record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.catalog.beans.OperatorDataBean;

import host.Store;

/** A row of table Operator, keyed by the operator id (column operator, such as = or &lt;=). */
public class OperatorAccessBean {

    protected String operatorId;
    private Map<String, String> row;

    public void setInitKey_operatorId(String operatorId) {
        this.operatorId = operatorId;
        row = null;
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void refreshCopyHelper() throws ObjectNotFoundException {
        row = Store.find("Operator", operatorId);
    }

    /** Every operator, in key order. */
    public Enumeration findAll() throws FinderException {
        Vector<OperatorDataBean> found = new Vector<>();
        for (String key : Store.keys("Operator")) {
            OperatorDataBean operator = new OperatorDataBean();
            operator.setInitKey_operatorId(key);
            found.add(operator);
        }
        return found.elements();
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperator() throws ObjectNotFoundException {
        if (row == null) {
            refreshCopyHelper();
        }
        return row.get("operator");
    }
}
