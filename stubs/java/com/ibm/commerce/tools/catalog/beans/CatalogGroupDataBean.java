// Stand-in for the commerce server's catalog tools category bean, written from the pages' calls.
package com.ibm.commerce.tools.catalog.beans;

import host.Record;

/**
 * A category: a row of table CatalogGroup (identifier, storeId) with name, shortDescription and
 * longDescription in CatalogGroupDescription.id|language.
 */
public class CatalogGroupDataBean extends Record {

    public CatalogGroupDataBean(String catGroupId, String languageId) {
        super("CatalogGroup", catGroupId, languageId);
    }

    public Long getCatGroupId() {
        return Long.valueOf(key);
    }

    public String getIdentifier() {
        return get("identifier");
    }

    public String getName() {
        return get("name");
    }

    public String getShortDescription() {
        return get("shortDescription");
    }

    public String sortValue(String sortColumn) {
        switch (String.valueOf(sortColumn)) {
            case "CATGROUP.IDENTIFIER": return getIdentifier();
            case "CATGRPDESC.NAME": return getName();
            case "CATGRPDESC.SHORTDESCRIPTION": return getShortDescription();
            default: return null;
        }
    }
}
