// Stand-in for the commerce server's customer service return summary, written from the pages' calls.
package com.ibm.commerce.tools.optools.returns.beans;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.utils.TimestampHelper;

import host.Record;
import host.Store;

/**
 * A return's summary: its RMA row (with totalCharges, totalTaxAmount, paymentStatus and creditInfo,
 * "labelKey=value" pairs separated by ";"), its customer, contract and organisation, the
 * fulfilment centre of its store (FulfillmentCenter: name, firstName, lastName, address1-3, city,
 * state, country, zipCode), and its items, read one at a time through a cursor (next()).
 */
public class CSRReturnSummaryDataBean extends SmartDataBeanImpl {

    private String rmaId;
    private String returnPolicyId;
    private Map<String, String> rma;
    private List<String> items;
    private int item;
    private Map<String, String> ffmc;

    public void setRmaId(String rmaId) {
        this.rmaId = rmaId;
    }

    /** The refund payment policy chosen for the return, where the notebook has one. */
    public void setReturnPolicyId(String returnPolicyId) {
        this.returnPolicyId = returnPolicyId;
    }

    /** Reads the return; ObjectNotFoundException where it is not in the data. */
    public void populate() throws ObjectNotFoundException {
        rma = Store.find("RMA", rmaId);
        items = Store.keysWhere("RMAItem", "rmaId", rmaId);
        item = 0;
        ffmc = Store.row("FulfillmentCenter", Store.get("Store", rma.get("storeId"), "fulfillmentCenterId"));
    }

    private static String text(Map<String, String> row, String column) {
        String value = row == null ? null : row.get(column);
        return value == null ? "" : value;
    }

    public String getRmaId() {
        return rmaId;
    }

    public String getContractName() {
        return text(Store.row("Contract", rma.get("tradingId")), "name");
    }

    public String getMemberLogonId() {
        return text(Store.row("User", rma.get("memberId")), "logonId");
    }

    /** The organisation nearest the customer (the first of User.ancestors), or "". */
    public String getOrganizationName() {
        List<String> ancestors = new Record("User", rma.get("memberId"), null).keys("ancestors");
        return ancestors.isEmpty() ? "" : text(Store.row("OrgEntity", ancestors.get(0)), "displayName");
    }

    public String getOrderStatus() {
        return text(rma, "status");
    }

    public String getLastUpdateDate() {
        String value = rma.get("lastUpdate");
        return value == null ? "" : TimestampHelper.getDateFromTimestamp(Timestamp.valueOf(value.trim()),
                commandContext.getLocale());
    }

    public int getNumTotal() {
        return items.size();
    }

    public void next() {
        item++;
    }

    private Map<String, String> item() {
        return Store.row("RMAItem", items.get(item));
    }

    private BigDecimal amount(String column) {
        String value = item().get(column);
        return value == null || value.isBlank() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /** Y where a component of the item goes back to the warehouse, else the first one's N or S. */
    public String getShouldReceive() {
        List<String> components = Store.keysWhere("RMAItemComponent", "rmaItemId", items.get(item));
        for (String component : components) {
            if ("Y".equals(Store.get("RMAItemComponent", component, "shouldReceive"))) {
                return "Y";
            }
        }
        return components.isEmpty() ? "N" : text(Store.row("RMAItemComponent", components.get(0)), "shouldReceive");
    }

    public boolean isAnyShouldReceive() {
        int current = item;
        try {
            for (item = 0; item < items.size(); item++) {
                if ("Y".equals(getShouldReceive())) {
                    return true;
                }
            }
            return false;
        } finally {
            item = current;
        }
    }

    public String getName() {
        return text(Store.row("CatalogEntryDescription", item().get("catalogEntryId") + "|" + commandContext.getLanguageId()),
                "name");
    }

    public String getPartNumber() {
        return text(Store.row("CatalogEntry", item().get("catalogEntryId")), "partNumber");
    }

    public String getQuantity() {
        return text(item(), "quantity");
    }

    public String getReason() {
        return text(Store.row("ReturnReason", item().get("rtnReasonId")), "code");
    }

    public String getItemComment() {
        return text(item(), "comments");
    }

    public String getPreAdjAmount() {
        return amount("creditAmount").add(amount("adjustmentCredit")).toPlainString();
    }

    public String getAdjAmount() {
        return amount("adjustment").toPlainString();
    }

    /** The item's credit after adjustment; "" while its credit is not worked out. */
    public String getRefundAmount() {
        return item().get("creditAmount") == null ? ""
                : amount("creditAmount").add(amount("adjustmentCredit")).add(amount("adjustment")).toPlainString();
    }

    public String getCurrency() {
        return text(rma, "currency");
    }

    public String getTotalCharges() {
        return text(rma, "totalCharges");
    }

    public String getTotalTaxAmount() {
        return text(rma, "totalTaxAmount");
    }

    public String getTotalCredit() {
        return text(rma, "totalCredit");
    }

    public String getFulfillmentCenterName() {
        return text(ffmc, "name");
    }

    public String getFfmcFirstName() {
        return text(ffmc, "firstName");
    }

    public String getFfmcLastName() {
        return text(ffmc, "lastName");
    }

    public String getFfmcAddress1() {
        return text(ffmc, "address1");
    }

    public String getFfmcAddress2() {
        return text(ffmc, "address2");
    }

    public String getFfmcAddress3() {
        return text(ffmc, "address3");
    }

    public String getFfmcCity() {
        return text(ffmc, "city");
    }

    public String getFfmcState() {
        return text(ffmc, "state");
    }

    public String getFfmcCountry() {
        return text(ffmc, "country");
    }

    public String getFfmcZipCode() {
        return text(ffmc, "zipCode");
    }

    public String getPaymentStatus() {
        return text(rma, "paymentStatus");
    }

    public String getComment() {
        return text(rma, "comments");
    }

    /** Each credit detail as a table holding one entry, itself a table of LABEL_KEY and VALUE. */
    public Vector getCreditInfo() {
        Vector<Hashtable<String, Hashtable<String, String>>> info = new Vector<>();
        for (String pair : text(rma, "creditInfo").split(";")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                Hashtable<String, String> detail = new Hashtable<>();
                detail.put("LABEL_KEY", pair.substring(0, equals).trim());
                detail.put("VALUE", pair.substring(equals + 1).trim());
                Hashtable<String, Hashtable<String, String>> entry = new Hashtable<>();
                entry.put(detail.get("LABEL_KEY"), detail);
                info.add(entry);
            }
        }
        return info;
    }
}
