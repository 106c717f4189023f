// Stand-in for the commerce server's catalog entry record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import java.util.Map;

import javax.ejb.ObjectNotFoundException;

import host.Store;

/** A row of table CatalogEntry, keyed by the catalog entry reference number (its id). */
public class CatalogEntryAccessBean {

    protected String catalogEntryReferenceNumber;

    public void setInitKey_catalogEntryReferenceNumber(String catalogEntryReferenceNumber) {
        this.catalogEntryReferenceNumber = catalogEntryReferenceNumber;
    }

    /** The row; ObjectNotFoundException where there is none. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("CatalogEntry", catalogEntryReferenceNumber);
    }

    public void refreshCopyHelper() throws ObjectNotFoundException {
        row();
    }

    public String getCatalogEntryReferenceNumber() {
        return catalogEntryReferenceNumber;
    }

    public String getPartNumber() throws ObjectNotFoundException {
        return row().get("partNumber");
    }

    /** The entry type, such as ItemBean, ProductBean or PackageBean. */
    public String getType() throws ObjectNotFoundException {
        return row().get("type");
    }

    public String getBaseItemId() throws ObjectNotFoundException {
        return row().get("baseItemId");
    }

    public String getMemberId() throws ObjectNotFoundException {
        return row().get("memberId");
    }

    /** The time of the last change, yyyy-MM-dd HH:mm:ss. */
    public String getLastUpdate() throws ObjectNotFoundException {
        return row().get("lastUpdate");
    }

    public String getOnAuction() throws ObjectNotFoundException {
        return row().get("onAuction");
    }

    public String getBuyable() throws ObjectNotFoundException {
        return row().get("buyable");
    }

    public String getUrl() throws ObjectNotFoundException {
        return row().get("url");
    }

    public String getMfPartNumber() throws ObjectNotFoundException {
        return row().get("mfPartNumber");
    }

    public String getMfName() throws ObjectNotFoundException {
        return row().get("mfName");
    }

    /** The description in that language; ObjectNotFoundException where there is none. */
    public CatalogEntryDescriptionAccessBean getDescription(Integer languageId) throws ObjectNotFoundException {
        CatalogEntryDescriptionAccessBean description = getDescription(String.valueOf(languageId));
        if (description == null) {
            throw new ObjectNotFoundException("CatalogEntryDescription " + catalogEntryReferenceNumber + "|" + languageId + " not found");
        }
        return description;
    }

    /** The description in that language, or null where there is none (as the catalog tools' beans give it). */
    public CatalogEntryDescriptionAccessBean getDescription(String languageId) {
        CatalogEntryDescriptionAccessBean description = new CatalogEntryDescriptionAccessBean();
        description.setInitKey_catalogEntryReferenceNumber(catalogEntryReferenceNumber);
        description.setInitKey_language_id(languageId);
        try {
            description.refreshCopyHelper();
            return description;
        } catch (ObjectNotFoundException e) {
            return null;
        }
    }
}
