// Stand-in for the commerce server's item (SKU) record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

import javax.ejb.ObjectNotFoundException;

/**
 * An item: a row of table CatalogEntry (which the catalog entry bean views too) with memberId,
 * lastUpdate (yyyy-MM-dd HH:mm:ss), onAuction and buyable.
 */
public class ItemAccessBean extends CatalogEntryAccessBean {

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
}
