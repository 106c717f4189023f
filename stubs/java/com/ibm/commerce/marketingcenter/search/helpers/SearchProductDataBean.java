// Stand-in for the commerce server's campaign product search row, written from the pages' calls.
package com.ibm.commerce.marketingcenter.search.helpers;

import host.Record;

/** A catalog entry found: CatalogEntry partNumber and type, with its description in a language. */
public class SearchProductDataBean extends Record {

    public SearchProductDataBean(String catalogEntryId, String languageId) {
        super("CatalogEntry", catalogEntryId, languageId);
    }

    public String getSku() {
        return get("partNumber");
    }

    public String getName() {
        return get("name");
    }

    public String getShortDescription() {
        return get("shortDescription");
    }

    /** ProductBean, ItemBean, PackageBean, BundleBean or DynamicKitBean. */
    public String getCatentryType() {
        return get("type");
    }
}
