// Stand-in for the commerce server's bid control rule list bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The bid control rules of one owner (ownerId): rows of table ControlRule, each an open cry (ruleType
 * O) or sealed bid (SB) rule bean, sorted on RULENAME, RULEDESC, MINVALUE or MINQUANT.
 */
public class ControlRuleListBean extends NegotiationListBean {

    private static final Map<String, String> SORT_COLUMNS = Map.of("RULENAME", "ruleName", "RULEDESC", "ruleDesc",
            "MINVALUE", "minValue", "MINQUANT", "minQuant");

    private String ownerId;
    private ControlRuleDataBean[] rules = new ControlRuleDataBean[0];

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void populate() {
        List<ControlRuleDataBean> found = new ArrayList<>();
        for (String key : sorted("ControlRule", keysWhere("ControlRule", "ownerId", ownerId), SORT_COLUMNS)) {
            ControlRuleDataBean rule = new ControlRuleDataBean();
            rule.setId(key);
            String type = rule.getRuleType();
            if (type.equals("O")) {
                rule = new OpenCryBidControlRuleDataBean();
            } else if (type.equals("SB")) {
                rule = new SealedBidControlRuleDataBean();
            }
            rule.setId(key);
            found.add(rule);
        }
        rules = found.toArray(rules);
    }

    public ControlRuleDataBean[] getControlRules() {
        return rules;
    }
}
