// Stand-in for the commerce server's item data bean, written from the pages' calls.
package com.ibm.commerce.catalog.beans;

/** The catalog entry of the property itemID, an item: the row CatalogEntry views, as CatalogEntryDataBean reads it. */
public class ItemDataBean extends CatalogEntryDataBean {

    public void setItemID(String itemID) {
        setCatalogEntryID(itemID);
    }
}
