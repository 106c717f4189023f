// Stand-in for the commerce server's product record, written from the pages' calls.
package com.ibm.commerce.catalog.objects;

/** A product: a row of table CatalogEntry, which the catalog entry bean views too. */
public class ProductAccessBean extends CatalogEntryAccessBean {
}
