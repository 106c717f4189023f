// Stand-in for the commerce server's campaign product search, written from the pages' calls.
package com.ibm.commerce.marketingcenter.campaign.beans;

import java.util.ArrayList;
import java.util.List;

import com.ibm.commerce.beans.SmartDataBeanImpl;
import com.ibm.commerce.marketingcenter.search.helpers.SearchProductDataBean;
import com.ibm.commerce.marketingcenter.search.helpers.SearchProductListDataBean;

import host.CatalogSearch;
import host.Store;

/**
 * Finds the catalog entries of the request's store (CatalogEntry rows with its storeId) whose SKU,
 * name and short description (in the request's language) hold srSku, srName and srShort, case
 * aside; a srSkuType, srNameType or srShortType of exact asks for the whole value. At most
 * srResultLimit entries where it is a number.
 */
public class SearchDataBean extends SmartDataBeanImpl {

    private String srSku;
    private String srName;
    private String srShort;
    private String srSkuType;
    private String srNameType;
    private String srShortType;
    private String srResultLimit;
    private SearchProductListDataBean returnList;

    public void setSrSku(String srSku) {
        this.srSku = srSku;
    }

    public void setSrName(String srName) {
        this.srName = srName;
    }

    public void setSrShort(String srShort) {
        this.srShort = srShort;
    }

    public void setSrSkuType(String srSkuType) {
        this.srSkuType = srSkuType;
    }

    public void setSrNameType(String srNameType) {
        this.srNameType = srNameType;
    }

    public void setSrShortType(String srShortType) {
        this.srShortType = srShortType;
    }

    public void setSrResultLimit(String srResultLimit) {
        this.srResultLimit = srResultLimit;
    }


    public SearchProductListDataBean getReturnList() {
        return returnList;
    }

    public void populate() {
        List<SearchProductDataBean> found = new ArrayList<>();
        String language = String.valueOf(commandContext.getLanguageId());
        for (String key : Store.keysWhere("CatalogEntry", "storeId", String.valueOf(commandContext.getStoreId()))) {
            SearchProductDataBean entry = new SearchProductDataBean(key, language);
            if (CatalogSearch.matches(entry.getSku(), srSku, !"exact".equals(srSkuType), false)
                    && CatalogSearch.matches(entry.getName(), srName, !"exact".equals(srNameType), false)
                    && CatalogSearch.matches(entry.getShortDescription(), srShort, !"exact".equals(srShortType), false)) {
                found.add(entry);
            }
        }
        if (srResultLimit != null && srResultLimit.matches("[0-9]+") && found.size() > Integer.parseInt(srResultLimit)) {
            found = found.subList(0, Integer.parseInt(srResultLimit));
        }
        returnList = new SearchProductListDataBean(found.toArray(new SearchProductDataBean[0]));
    }
}
