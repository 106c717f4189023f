// Stand-in for the commerce server's store entity record, written from the pages' calls.
package com.ibm.commerce.common.objects;

/** A store seen as a store entity: the row of table Store that StoreAccessBean reads. */
public class StoreEntityAccessBean extends StoreAccessBean {
}
