// Stand-in for the commerce server's product record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import javax.ejb.ObjectNotFoundException;

/**
 * A product: a row of table CatalogEntry (which the catalog entry bean views too) with memberId,
 * lastUpdate (yyyy-MM-dd HH:mm:ss), onAuction, buyable, url, mfPartNumber and mfName.
 */
public class ProductAccessBean extends CatalogEntryAccessBean {

    public String getMemberId() throws ObjectNotFoundException {
        return row().get("memberId");
    }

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
}
