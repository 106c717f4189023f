// Stand-in for the commerce server's catalog entry description record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table CatalogEntryDescription, keyed by catalogEntryId|languageId. */
public class CatalogEntryDescriptionAccessBean {

    private String catalogEntryReferenceNumber;
    private String languageId;
    private final Map<String, String> changes = new LinkedHashMap<>();

    public CatalogEntryDescriptionAccessBean() {
    }

    /** Creates the description of the entry in the language: a row that holds its keys. */
    public CatalogEntryDescriptionAccessBean(Long catalogEntryId, Integer languageId) {
        this.catalogEntryReferenceNumber = String.valueOf(catalogEntryId);
        this.languageId = String.valueOf(languageId);
        Store.put("CatalogEntryDescription", key(), "catalogEntryId", catalogEntryReferenceNumber);
        Store.put("CatalogEntryDescription", key(), "languageId", this.languageId);
    }

    public void setInitKey_catalogEntryReferenceNumber(String catalogEntryReferenceNumber) {
        this.catalogEntryReferenceNumber = catalogEntryReferenceNumber;
    }

    public void setInitKey_language_id(String languageId) {
        this.languageId = languageId;
    }

    private String key() {
        return catalogEntryReferenceNumber + "|" + languageId;
    }

    public void refreshCopyHelper() throws ObjectNotFoundException {
        Store.find("CatalogEntryDescription", key());
    }

    /** A column of the row, the changes not yet committed first. */
    private String get(String column) throws ObjectNotFoundException {
        return changes.containsKey(column) ? changes.get(column) : Store.find("CatalogEntryDescription", key()).get(column);
    }

    public String getName() throws ObjectNotFoundException {
        return get("name");
    }

    public String getShortDescription() throws ObjectNotFoundException {
        return get("shortDescription");
    }

    public String getLongDescription() throws ObjectNotFoundException {
        return get("longDescription");
    }

    /** 1 where the entry is shown in the store in this language; empty where the row holds no flag. */
    public String getPublished() throws ObjectNotFoundException {
        String published = get("published");
        return published == null ? "" : published;
    }

    public void setName(String name) {
        changes.put("name", name);
    }

    public void setShortDescription(String shortDescription) {
        changes.put("shortDescription", shortDescription);
    }

    public void setLongDescription(String longDescription) {
        changes.put("longDescription", longDescription);
    }

    /** Writes the changes to the row, making it where there is none. */
    public void commitCopyHelper() {
        for (Map.Entry<String, String> change : changes.entrySet()) {
            Store.put("CatalogEntryDescription", key(), change.getKey(), change.getValue());
        }
        changes.clear();
    }
}
