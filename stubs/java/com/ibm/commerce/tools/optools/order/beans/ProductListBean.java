// Stand-in for the commerce server's product search, written from the pages' calls.
package com.ibm.commerce.tools.optools.order.beans;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.ibm.commerce.beans.SmartDataBeanImpl;

import host.Store;

/**
 * The catalog entries whose part number (CatalogEntry.partNumber), name and short description
 * (CatalogEntryDescription, in the request's language) contain each text given, ignoring case;
 * sorted on the order-by column (partNumber, name or description), else in key order.
 */
public class ProductListBean extends SmartDataBeanImpl {

    private String skuLike;
    private String nameLike;
    private String descLike;
    private String orderBy;
    private ProductListDataBean[] products;

    public void setSKULike(String skuLike) {
        this.skuLike = skuLike;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

    public void setDescLike(String descLike) {
        this.descLike = descLike;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void populate() {
        List<ProductListDataBean> found = new ArrayList<>();
        for (String key : Store.keys("CatalogEntry")) {
            String description = key + "|" + commandContext.getLanguageId();
            ProductListDataBean product = new ProductListDataBean(key, Store.get("CatalogEntry", key, "partNumber"),
                    Store.get("CatalogEntryDescription", description, "name"),
                    Store.get("CatalogEntryDescription", description, "shortDescription"));
            if (like(product.getPartNumber(), skuLike) && like(product.getName(), nameLike)
                    && like(product.getDescription(), descLike)) {
                found.add(product);
            }
        }
        if ("partNumber".equals(orderBy) || "name".equals(orderBy) || "description".equals(orderBy)) {
            found.sort(Comparator.comparing(p -> "partNumber".equals(orderBy) ? p.getPartNumber()
                    : "name".equals(orderBy) ? p.getName() : p.getDescription(),
                    Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER)));
        }
        products = found.toArray(new ProductListDataBean[0]);
    }

    /** No text matches all; else the value must contain it. */
    private static boolean like(String value, String text) {
        return text == null || text.isBlank()
                || value != null && value.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
    }

    public ProductListDataBean[] getProductList() {
        return products;
    }
}
