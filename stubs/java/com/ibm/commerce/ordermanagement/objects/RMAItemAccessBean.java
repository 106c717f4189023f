// Stand-in for the commerce server's return item record, written from the pages' calls.
package com.ibm.commerce.ordermanagement.objects;

import java.math.BigDecimal;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * A row of table RMAItem, keyed by the return item id: rmaId, catalogEntryId, quantity, currency,
 * orderItemsId (the order item returned, if any), rtnReasonId, creditAmount, adjustmentCredit,
 * adjustment, comments, memberId, rtnDnyRsnIds (its deny reasons). The RMA item data bean views
 * the same row.
 */
public class RMAItemAccessBean extends SmartDataBeanImpl {

    protected String rmaItemId;

    public void setInitKey_rmaItemId(String rmaItemId) {
        this.rmaItemId = rmaItemId;
    }

    /** The row; ObjectNotFoundException where the item is not in the data. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("RMAItem", rmaItemId);
    }

    public String getRmaItemId() {
        return rmaItemId;
    }

    public Long getRmaItemIdInEJBType() {
        return Long.valueOf(rmaItemId);
    }

    public String getRmaId() throws ObjectNotFoundException {
        return row().get("rmaId");
    }

    public String getCatalogEntryId() throws ObjectNotFoundException {
        return row().get("catalogEntryId");
    }

    public String getQuantity() throws ObjectNotFoundException {
        return row().get("quantity");
    }

    public String getCurrency() throws ObjectNotFoundException {
        return row().get("currency");
    }

    public String getOrderItemsId() throws ObjectNotFoundException {
        return row().get("orderItemsId");
    }

    public String getRtnReasonId() throws ObjectNotFoundException {
        return row().get("rtnReasonId");
    }

    public String getComments() throws ObjectNotFoundException {
        return row().get("comments");
    }

    public String getMemberId() throws ObjectNotFoundException {
        return row().get("memberId");
    }

    public BigDecimal getCreditAmountInEJBType() throws ObjectNotFoundException {
        return amount("creditAmount");
    }

    public BigDecimal getAdjustmentCreditInEJBType() throws ObjectNotFoundException {
        return amount("adjustmentCredit");
    }

    public BigDecimal getAdjustmentInEJBType() throws ObjectNotFoundException {
        return amount("adjustment");
    }

    /** An amount column; none is zero. */
    private BigDecimal amount(String column) throws ObjectNotFoundException {
        String value = row().get(column);
        return value == null || value.isBlank() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }
}
