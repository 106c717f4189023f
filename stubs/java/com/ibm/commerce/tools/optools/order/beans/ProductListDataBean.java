// Stand-in for the commerce server's product search row, written from the pages' calls.
package com.ibm.commerce.tools.optools.order.beans;

/** A catalog entry that a product search found, with its part number, name and description. */
public class ProductListDataBean {

    private final String catentryId;
    private final String partNumber;
    private final String name;
    private final String description;

    public ProductListDataBean(String catentryId, String partNumber, String name, String description) {
        this.catentryId = catentryId;
        this.partNumber = partNumber;
        this.name = name;
        this.description = description;
    }

    public String getCatentryId() {
        return catentryId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
