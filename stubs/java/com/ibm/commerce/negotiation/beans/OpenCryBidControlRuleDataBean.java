// Stand-in for the commerce server's open cry bid control rule, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An open cry rule (ruleType O) of table ControlRule. Its column priceRanges holds the price
 * ranges as lower,upper,increment;... : a bid in a range raises the price by at least the increment.
 */
public class OpenCryBidControlRuleDataBean extends ControlRuleDataBean {

    public NumericRangeDataBean[] getPriceRanges() {
        List<NumericRangeDataBean> ranges = new ArrayList<>();
        for (String range : column("priceRanges").split(";")) {
            String[] limits = range.split(",");
            if (limits.length == 3) {
                ranges.add(new NumericRangeDataBean(new BigDecimal(limits[0].trim()), new BigDecimal(limits[1].trim()),
                        new BigDecimal(limits[2].trim())));
            }
        }
        return ranges.toArray(new NumericRangeDataBean[0]);
    }
}
