// Stand-in for the commerce server's payment policy summary, written from the pages' calls.
package com.ibm.commerce.payment.beans;

import java.util.Map;

import com.ibm.commerce.datatype.TypedProperty;

import host.Store;

/**
 * A row of table PaymentPolicy, keyed by the policy id; its attributes are the rows
 * PaymentPolicyAttribute.policyId|name (column value).
 */
public class PaymentPolicyInfo {

    private final String policyId;
    private final Map<String, String> row;

    PaymentPolicyInfo(String policyId, Map<String, String> row) {
        this.policyId = policyId;
        this.row = row;
    }

    public String getPolicyId() {
        return policyId;
    }

    /** Column useWallet: true where the policy pays from a wallet. */
    public boolean useWallet() {
        return Boolean.parseBoolean(row.get("useWallet"));
    }

    /** The buy page that takes the method's details, such as WCS51_OfflineCard. */
    public String getAttrPageName() {
        return row.get("attrPageName");
    }

    public String getLongDescription() {
        return row.get("longDescription");
    }

    public TypedProperty getPaymentAttributes() {
        TypedProperty attributes = new TypedProperty();
        for (String key : Store.keys("PaymentPolicyAttribute")) {
            if (key.startsWith(policyId + "|")) {
                attributes.put(key.substring(policyId.length() + 1), Store.get("PaymentPolicyAttribute", key, "value"));
            }
        }
        return attributes;
    }
}
