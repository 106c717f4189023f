// Stand-in for the commerce server's product attribute record, written from the pages' calls.
package com.ibm.commerce.utf.objects;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

import host.PAttributeDescription;
import host.Store;

/**
 * A row of table PAttribute, keyed by its reference number (columns name, attrTypeId such as
 * STRING, INTEGER, FLOAT, DATETIME or FREEFORM): a specification the tools let a buyer ask for.
 */
public class PAttributeAccessBean {

    protected String referenceNumber;

    public PAttributeAccessBean() {
    }

    public PAttributeAccessBean(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /** The row; ObjectNotFoundException where there is none. */
    protected Map<String, String> row() throws ObjectNotFoundException {
        return Store.find("PAttribute", referenceNumber);
    }

    public Enumeration findAllAttributes() throws FinderException {
        Vector<PAttributeAccessBean> found = new Vector<>();
        for (String key : Store.keys("PAttribute")) {
            found.add(new PAttributeAccessBean(key));
        }
        return found.elements();
    }

    public Enumeration findByAttributeType(String attrTypeId) throws FinderException {
        Vector<PAttributeAccessBean> found = new Vector<>();
        for (String key : Store.keysWhere("PAttribute", "attrTypeId", attrTypeId)) {
            found.add(new PAttributeAccessBean(key));
        }
        return found.elements();
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getName() throws ObjectNotFoundException {
        return row().get("name");
    }

    public String getAttrTypeId() throws ObjectNotFoundException {
        return row().get("attrTypeId");
    }

    /** The description in that language; ObjectNotFoundException where there is none. */
    public PAttributeDescription getDescription(Integer languageId) throws ObjectNotFoundException {
        return new PAttributeDescription(Store.find("PAttributeDescription", referenceNumber + "|" + languageId));
    }
}
