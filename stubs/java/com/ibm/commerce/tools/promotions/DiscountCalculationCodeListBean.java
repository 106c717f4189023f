// Stand-in for the commerce server's discount list of the promotion tools, written from the pages' calls.
package com.ibm.commerce.tools.promotions;

import java.util.Comparator;
import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * The discounts of the request's store: CalculationCode rows with its storeId and
 * calculationUsageId -1, in the order of setOrderBy (code or description), which may come after
 * populate.
 */
public class DiscountCalculationCodeListBean extends SmartDataBeanImpl {

    private List<String> calcodeIds = List.of();
    private String orderBy;

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void populate() {
        calcodeIds = Store.keysWhere("CalculationCode", "storeId", String.valueOf(commandContext.getStoreId()));
        calcodeIds.removeIf(id -> !"-1".equals(Store.get("CalculationCode", id, "calculationUsageId")));
    }

    /** The ids in the order asked for. */
    private List<String> sorted() {
        if ("code".equals(orderBy) || "description".equals(orderBy)) {
            calcodeIds.sort(Comparator.comparing(id -> String.valueOf(Store.get("CalculationCode", id, orderBy)),
                    String.CASE_INSENSITIVE_ORDER));
        }
        return calcodeIds;
    }

    public int getLength() {
        return calcodeIds.size();
    }

    public String getCalcode_Id(int index) {
        return sorted().get(index);
    }

    public String getCode(int index) {
        return Store.get("CalculationCode", getCalcode_Id(index), "code");
    }

    public String getDescription(int index) {
        return Store.get("CalculationCode", getCalcode_Id(index), "description");
    }
}
