// Stand-in for the commerce server's RFQ response helper, written from the pages' calls.
package com.ibm.commerce.rfq.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.catalog.objects.OperatorDescriptionAccessBean;
import com.ibm.commerce.common.objects.QuantityUnitDescriptionAccessBean;
import com.ibm.commerce.utf.beans.OrderCommentData;
import com.ibm.commerce.utf.beans.OrderCommentList;
import com.ibm.commerce.utf.beans.RFQProdDataBean;
import com.ibm.commerce.utf.beans.RFQProdListBean;
import com.ibm.commerce.utf.utils.RFQProductAttributes;
import com.ibm.commerce.utf.utils.RFQProductHelper;

import host.Store;

/**
 * Pairs what an RFQ asks with a response's answers. The response answers a product (table RFQProd)
 * in table RFQResProduct (rfqResponseId, catentryId, price, quantity, currency, qtyUnitId), and a
 * term of the RFQ (a specification or comment of a product, table RFQProductAttribute, or a term
 * and condition, table OrderComment) in table RFQResponseTerm, keyed by its own term id
 * (rfqResponseId, rfqTcId: the term answered, value, operatorId, unit). Until the response
 * answers, it holds what the RFQ asks.
 */
public class RFQResProdHelper {

    /** The products of the RFQ, each with the response's price, quantity, currency and unit. */
    public static RFQResNewProd[] getResAllProds(String rfqId, String rfqResponseId, Integer languageId)
            throws ObjectNotFoundException {
        RFQProdListBean list = new RFQProdListBean();
        list.setRFQId(rfqId);
        List<RFQResNewProd> products = new ArrayList<>();
        for (RFQProdDataBean requested : list.getRFQProds()) {
            String catentryId = requested.getCatentryId();
            Map<String, String> answer = answer("RFQResProduct", rfqResponseId, "catentryId", catentryId);
            String price = pick(answer, "price", requested.getPrice());
            String quantity = pick(answer, "quantity", requested.getQuantity());
            String unit = pick(answer, "qtyUnitId", requested.getQtyUnitId());
            CatalogEntryDescriptionAccessBean description = new CatalogEntryDescriptionAccessBean();
            description.setInitKey_catalogEntryReferenceNumber(catentryId);
            description.setInitKey_language_id(String.valueOf(languageId));
            String name;
            try {
                name = description.getName();
            } catch (ObjectNotFoundException e) {
                name = null;
            }
            products.add(new RFQResNewProd(catentryId, name, requested.getPrice(), requested.getQuantity(),
                    requested.getCurrency(), requested.getQtyUnitId(),
                    price == null || price.isEmpty() ? null : new BigDecimal(price),
                    quantity == null || quantity.isEmpty() ? Double.valueOf(0) : Double.valueOf(quantity),
                    pick(answer, "currency", requested.getCurrency()), unit, unitDescription(unit, languageId)));
        }
        return products.toArray(new RFQResNewProd[0]);
    }

    /**
     * What the RFQ asks of the product, comments (type FREEFORM) first, each with the response's
     * answer; several values are separated by the delimiter.
     */
    public static RFQResProdAttributes[] getResAllAttributes(String rfqId, String rfqResponseId, String catentryId,
            Integer languageId, String delimiter) {
        List<RFQProductAttributes> asked = new ArrayList<>();
        asked.addAll(List.of(RFQProductHelper.getProductComments(Long.valueOf(catentryId), Long.valueOf(rfqId), languageId)));
        asked.addAll(List.of(RFQProductHelper.getAllAttributesWithValues(Long.valueOf(catentryId), Long.valueOf(rfqId),
                languageId, delimiter)));
        List<RFQResProdAttributes> pairs = new ArrayList<>();
        for (RFQProductAttributes a : asked) {
            Map<String, String> answer = answer("RFQResponseTerm", rfqResponseId, "rfqTcId", String.valueOf(a.getTc_id()));
            Integer operatorId = a.getOperator_id();
            if (answer != null && answer.get("operatorId") != null) {
                operatorId = Integer.valueOf(answer.get("operatorId").trim());
            }
            String unit = pick(answer, "unit", a.getUnit());
            String value = pick(answer, "value", "");
            pairs.add(new RFQResProdAttributes(a.getAttrtype(), a.getName(), a.getMandatory(), a.getChangeable(),
                    a.getPattribute_id() != null ? a.getPattribute_id() : a.getAttribute_id(), a.getTc_id(),
                    a.getOperator_id(), operatorDescription(a.getOperator_id(), languageId), Objects.toString(a.getUnit(), ""),
                    a.getValue(), pick(answer, "key", ""), operatorId, operatorDescription(operatorId, languageId),
                    unit, unitDescription(unit, languageId),
                    "FREEFORM".equals(a.getAttrtype()) ? value : String.join(delimiter, value.split(" *, *"))));
        }
        return pairs.toArray(new RFQResProdAttributes[0]);
    }

    /** The terms and conditions of the RFQ, each with the response's answer. */
    public static RFQResCommentsPair[] getRFQLevelCommentsPair(String rfqId, String rfqResponseId, String tcSubType) {
        OrderCommentList terms = new OrderCommentList();
        terms.setRfqId(rfqId);
        terms.populate();
        List<RFQResCommentsPair> pairs = new ArrayList<>();
        for (OrderCommentData term : terms.getComments()) {
            Map<String, String> answer = answer("RFQResponseTerm", rfqResponseId, "rfqTcId", term.getTcId());
            pairs.add(new RFQResCommentsPair(term.getTcId(), term.getComment(), term.getMandatoryFlag(),
                    term.getChangeableFlag(), pick(answer, "key", ""), pick(answer, "value", "")));
        }
        return pairs.toArray(new RFQResCommentsPair[0]);
    }

    /** The response's row of the table whose column holds the value (with its key as "key"), or null. */
    private static Map<String, String> answer(String table, String rfqResponseId, String column, String value) {
        for (String key : Store.keysWhere(table, "rfqResponseId", rfqResponseId)) {
            if (value != null && value.equals(Store.get(table, key, column))) {
                Map<String, String> row = new java.util.HashMap<>(Store.row(table, key));
                row.put("key", key);
                return row;
            }
        }
        return null;
    }

    /** The answer's column, else what was asked, else "" (nothing asked or answered). */
    private static String pick(Map<String, String> answer, String column, String asked) {
        return answer != null && answer.get(column) != null ? answer.get(column) : asked == null ? "" : asked;
    }

    private static String operatorDescription(Integer operatorId, Integer languageId) {
        if (operatorId == null) {
            return null;
        }
        OperatorDescriptionAccessBean description = new OperatorDescriptionAccessBean();
        description.setInitKey_operatorId(operatorId.toString());
        description.setInitKey_languageId(String.valueOf(languageId));
        try {
            return description.getDescription();
        } catch (ObjectNotFoundException e) {
            return null;
        }
    }

    private static String unitDescription(String unit, Integer languageId) {
        if (unit == null || unit.isEmpty()) {
            return "";
        }
        QuantityUnitDescriptionAccessBean description = new QuantityUnitDescriptionAccessBean();
        description.setInitKey_quantityUnitId(unit);
        description.setInitKey_language_id(String.valueOf(languageId));
        try {
            return description.getDescription();
        } catch (ObjectNotFoundException e) {
            return "";
        }
    }
}
