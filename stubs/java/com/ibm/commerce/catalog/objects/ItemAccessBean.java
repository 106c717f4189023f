// Stand-in for the commerce server's item (SKU) record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

/** An item: a row of table CatalogEntry, which the catalog entry bean views too. */
public class ItemAccessBean extends CatalogEntryAccessBean {
}
