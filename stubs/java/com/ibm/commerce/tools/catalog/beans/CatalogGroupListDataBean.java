// Stand-in for the commerce server's catalog tools category finder, written from the pages' calls.
package com.ibm.commerce.tools.catalog.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ibm.commerce.base.util.SortingAttribute;

import host.CatalogSearch;
import host.ListBean;
import host.Store;

/**
 * The categories of the request's store that match the request's criteria (categoryKeyword on
 * the identifier, categoryName, categoryShortDescription, categoryLongDescription, each with its
 * Like flag: 1 matches a part, case aside), sorted on orderby, the page of startindex and listsize.
 */
public class CatalogGroupListDataBean extends ListBean {

    private Integer numberOfCategories;
    private CatalogGroupDataBean[] catalogGroupList;

    public Integer getNumberOfCategories() {
        return numberOfCategories;
    }

    public CatalogGroupDataBean[] getCatalogGroupList() {
        return catalogGroupList;
    }

    private String parameter(String name) {
        return requestProperties.getString(name, null);
    }

    private boolean matches(String value, String criterion, String like) {
        return CatalogSearch.matches(value, parameter(criterion), "1".equals(parameter(like)), false);
    }

    public void populate() {
        List<String> keys = new ArrayList<>();
        for (String key : Store.keysWhere("CatalogGroup", "storeId", String.valueOf(commandContext.getStoreId()))) {
            CatalogGroupDataBean group = new CatalogGroupDataBean(key, language());
            if (matches(group.getIdentifier(), "categoryKeyword", "keywordLike") && matches(group.getName(), "categoryName", "nameLike")
                    && matches(group.getShortDescription(), "categoryShortDescription", "shortDescriptionLike")
                    && matches(group.get("longDescription"), "categoryLongDescription", "longDescriptionLike")) {
                keys.add(key);
            }
        }
        if (parameter("orderby") != null) {
            SortingAttribute sorting = new SortingAttribute();
            sorting.addSorting(parameter("orderby"), true);
            setSortAtt(sorting);
        }
        CatalogGroupDataBean[] all = records(keys, CatalogGroupDataBean::new, new CatalogGroupDataBean[0]);
        numberOfCategories = all.length;
        int from = Math.min(Integer.parseInt(parameter("startindex")), all.length);
        catalogGroupList = Arrays.copyOfRange(all, from, Math.min(from + Integer.parseInt(parameter("listsize")), all.length));
    }
}
