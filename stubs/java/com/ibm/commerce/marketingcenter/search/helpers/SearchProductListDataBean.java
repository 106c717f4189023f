// Stand-in for the commerce server's campaign product search result, written from the pages' calls.
package com.ibm.commerce.marketingcenter.search.helpers;

/** The catalog entries a search found. */
public class SearchProductListDataBean {

    private final SearchProductDataBean[] products;

    public SearchProductListDataBean(SearchProductDataBean[] products) {
        this.products = products;
    }

    public int getTotalMatches() {
        return products.length;
    }

    public SearchProductDataBean[] getProducts() {
        return products;
    }
}
