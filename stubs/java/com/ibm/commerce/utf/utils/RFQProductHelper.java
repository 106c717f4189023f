// Stand-in for the commerce server's RFQ product specification helper, written from the pages' calls.
package com.ibm.commerce.utf.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Record;
import host.Store;

/**
 * Reads product specifications. Table Attribute, keyed by attributeId|languageId, holds a catalog
 * entry's attributes (catentryId, name, description, attrType, value, unit, operatorId, mandatory,
 * changeable). Table RFQProductAttribute, keyed by the term id, holds what an RFQ asks of its
 * products (rfqId, catentryId, then attributeId: a catalog attribute, or pattributeId: a product
 * attribute, PAttribute; operatorId, value, unit, mandatory, changeable). A value holds its values
 * separated by commas; they are handed on separated by the delimiter. A comment's value is its text.
 */
public class RFQProductHelper {

    private static final String FREEFORM = "FREEFORM";

    /** The catalog entry's attributes in the language, as an RFQ asks for them by default. */
    public static RFQProductAttributes[] getStandardAttributesWithValues(Long catentryId, Integer languageId,
            String delimiter) {
        List<RFQProductAttributes> found = new ArrayList<>();
        for (String key : Store.keysWhere("Attribute", "catentryId", String.valueOf(catentryId))) {
            String[] id = key.split("\\|");
            if (id.length == 2 && id[1].equals(String.valueOf(languageId))) {
                Map<String, String> row = Store.row("Attribute", key);
                found.add(new RFQProductAttributes(null, Long.valueOf(id[0]), null, row.get("name"),
                        row.get("description"), row.get("attrType"), values(row.get("value"), delimiter), row.get("unit"),
                        number(row.get("operatorId")), number(row.get("mandatory")), number(row.get("changeable"))));
            }
        }
        return found.toArray(new RFQProductAttributes[0]);
    }

    /** What the RFQ asks of the catalog entry, free-form comments left out. */
    public static RFQProductAttributes[] getAllAttributesWithValues(Long catentryId, Long rfqId, Integer languageId,
            String delimiter) {
        return specifications(catentryId, rfqId, languageId, delimiter, false);
    }

    /** The free-form comments (product attributes of type FREEFORM) of the RFQ on the catalog entry. */
    public static RFQProductAttributes[] getProductComments(Long catentryId, Long rfqId, Integer languageId) {
        return specifications(catentryId, rfqId, languageId, null, true);
    }

    private static RFQProductAttributes[] specifications(Long catentryId, Long rfqId, Integer languageId,
            String delimiter, boolean comments) {
        List<RFQProductAttributes> found = new ArrayList<>();
        for (String tcId : Store.keysWhere("RFQProductAttribute", "rfqId", String.valueOf(rfqId))) {
            Map<String, String> row = Store.row("RFQProductAttribute", tcId);
            if (!String.valueOf(catentryId).equals(row.get("catentryId"))) {
                continue;
            }
            String attributeId = row.get("attributeId");
            String pattributeId = row.get("pattributeId");
            Map<String, String> attribute = attributeId == null ? null : Store.row("Attribute", attributeId + "|" + languageId);
            Record pattribute = new Record("PAttribute", pattributeId, String.valueOf(languageId));
            String type = attributeId != null ? attribute == null ? null : attribute.get("attrType") : pattribute.get("attrTypeId");
            if (FREEFORM.equals(type) == comments) {
                found.add(new RFQProductAttributes(Long.valueOf(tcId), attributeId == null ? null : Long.valueOf(attributeId),
                        pattributeId == null ? null : Long.valueOf(pattributeId),
                        attributeId != null ? attribute == null ? null : attribute.get("name") : pattribute.get("name"),
                        attributeId != null ? attribute == null ? null : attribute.get("description") : pattribute.get("shortDesc"),
                        type, comments ? row.get("value") : values(row.get("value"), delimiter), row.get("unit"), number(row.get("operatorId")),
                        number(row.get("mandatory")), number(row.get("changeable"))));
            }
        }
        return found.toArray(new RFQProductAttributes[0]);
    }

    private static Integer number(String value) {
        return value == null || value.isEmpty() ? null : Integer.valueOf(value.trim());
    }

    private static String values(String value, String delimiter) {
        return value == null ? null : String.join(delimiter, value.split(" *, *"));
    }
}
