// Stand-in for the commerce server's customer service return search, written from the pages' calls.
package com.ibm.commerce.tools.optools.returns.beans;

import java.util.ArrayList;
import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.ordermanagement.objects.RMAAccessBean;

import host.ReturnSearchResult;
import host.Store;

/**
 * The returns of the request's store (RMA rows with its storeId) that match every criterion given
 * (null or blank: any): the return id; an order that one of its items came from (OrderItem.orderId
 * of RMAItem.orderItemsId); the customer's logon id (User.logonId of RMA.memberId); the status; the
 * contract's name (Contract.name of RMA.tradingId). In key order, one page of them.
 */
public class CSRReturnSearchDataBean extends SmartDataBeanImpl {

    private String returnId;
    private String orderId;
    private String customerLogonId;
    private String returnStatus;
    private String contractName;
    private Integer startIndex;
    private Integer maxLength;
    private ReturnSearchResult returnList;

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCustomerLogonId(String customerLogonId) {
        this.customerLogonId = customerLogonId;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void populate() {
        List<RMAAccessBean> found = new ArrayList<>();
        for (String key : Store.keysWhere("RMA", "storeId", String.valueOf(commandContext.getStoreId()))) {
            if (matches(returnId, key) && (blank(orderId) || fromOrder(key, orderId.trim()))
                    && matches(customerLogonId, Store.get("User", Store.get("RMA", key, "memberId"), "logonId"))
                    && matches(returnStatus, Store.get("RMA", key, "status"))
                    && matches(contractName, Store.get("Contract", Store.get("RMA", key, "tradingId"), "name"))) {
                RMAAccessBean rma = new RMAAccessBean();
                rma.setInitKey_rmaId(key);
                found.add(rma);
            }
        }
        returnList = new ReturnSearchResult(found, startIndex, maxLength);
    }

    private static boolean blank(String criterion) {
        return criterion == null || criterion.isBlank();
    }

    private static boolean matches(String criterion, String value) {
        return blank(criterion) || criterion.trim().equals(value);
    }

    /** Whether an item of the return came from an item of the order. */
    private static boolean fromOrder(String rmaId, String orderId) {
        for (String item : Store.keysWhere("RMAItem", "rmaId", rmaId)) {
            if (orderId.equals(Store.get("OrderItem", Store.get("RMAItem", item, "orderItemsId"), "orderId"))) {
                return true;
            }
        }
        return false;
    }

    public ReturnSearchResult getReturnList() {
        return returnList;
    }
}
