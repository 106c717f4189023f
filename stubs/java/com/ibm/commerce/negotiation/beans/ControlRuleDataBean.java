// Stand-in for the commerce server's bid control rule data bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * The bid control rule whose id the page sets (property id): a row of table ControlRule with the
 * columns ruleName, ruleDesc, ruleType (O open cry, SB sealed bid), ownerId, minValue, minQuant,
 * ruleInterpreterClassId and, for open cry, priceRanges. A column the row does not hold reads as "".
 */
public class ControlRuleDataBean extends SmartDataBeanImpl {

    protected String id;
    protected Map<String, String> row;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        row = null;
    }

    /** Reads the row; ObjectNotFoundException where the rule is not in the data. */
    public void populate() throws ObjectNotFoundException {
        row = Store.find("ControlRule", id);
    }

    protected String column(String column) {
        Map<String, String> r = row != null ? row : Store.row("ControlRule", id);
        String value = r == null ? null : r.get(column);
        return value == null ? "" : value;
    }

    public String getRuleName() {
        return column("ruleName");
    }

    public String getRuleDesc() {
        return column("ruleDesc");
    }

    public String getRuleType() {
        return column("ruleType");
    }

    public String getRuleInterpreterClassId() {
        return column("ruleInterpreterClassId");
    }

    /** The least a bid offers, as a decimal. */
    public String getMinValue() {
        return column("minValue");
    }

    /** The least quantity a bid asks for, as a decimal. */
    public String getMinQuant() {
        return column("minQuant");
    }
}
