// Stand-in for the commerce server's catalog tools attribute bean, written from the pages' calls.
package com.ibm.commerce.tools.catalog.beans;

import host.Record;

/**
 * An attribute of a product: a row of table Attribute (catalogEntryId, attributeSequence) with
 * attributeName and attributeDescription in AttributeDescription.id|language.
 */
public class AttributeDataBean extends Record {

    public AttributeDataBean(String attributeId, String languageId) {
        super("Attribute", attributeId, languageId);
    }

    public Long getAttributeId() {
        return Long.valueOf(key);
    }

    public String getAttributeName() {
        return get("attributeName");
    }

    public String getAttributeDescription() {
        return get("attributeDescription");
    }

    public String getAttributeSequence() {
        return get("attributeSequence");
    }

    public String sortValue(String sortColumn) {
        switch (String.valueOf(sortColumn)) {
            case "ATTRIBUTE.NAME": return getAttributeName();
            case "ATTRIBUTE.DESCRIPTION": return getAttributeDescription();
            case "ATTRIBUTE.SEQUENCE": return String.format("%020.6f", Double.parseDouble(getAttributeSequence()));
            default: return null;
        }
    }
}
