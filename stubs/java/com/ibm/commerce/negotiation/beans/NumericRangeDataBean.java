// Stand-in for the commerce server's numeric range data bean, written from the pages' calls.
package com.ibm.commerce.negotiation.beans;

import java.math.BigDecimal;

/** A price range of an open cry rule: from the lower to the upper limit, bids rise by the increment. */
public class NumericRangeDataBean {

    private final BigDecimal lowerLimit;
    private final BigDecimal upperLimit;
    private final BigDecimal increment;

    public NumericRangeDataBean(BigDecimal lowerLimit, BigDecimal upperLimit, BigDecimal increment) {
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.increment = increment;
    }

    public BigDecimal getLowerLimit() {
        return lowerLimit;
    }

    public BigDecimal getUpperLimit() {
        return upperLimit;
    }

    public BigDecimal getIncrement() {
        return increment;
    }
}
