// Stand-in for the commerce server's catalog tools entry list, written from the pages' calls.
package com.ibm.commerce.tools.catalog.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ibm.commerce.base.util.SortingAttribute;

import host.CatalogListEntry;
import host.CatalogSearch;
import host.ListBean;
import host.Store;

/**
 * The catalog entries of a store (CatalogEntry rows with its storeId) of one type (Product: type
 * ProductBean) that match the criteria set, sorted, the rows from indexBegin to indexEnd. A
 * criterion's Like flag 1 matches a part, its CaseSensitive flag 1 the case; names are in the
 * language set, else the request's.
 */
public class CatalogListBean extends ListBean {

    private String storeID;
    private String catalogEntryType;
    private String partNumber;
    private String partNumberCaseSensitive;
    private String partNumberLike;
    private String name;
    private String nameCaseSensitive;
    private String nameLike;
    private String shortDescription;
    private String shortDescriptionCaseSensitive;
    private String shortDescriptionLike;
    private String parentCategoryID;
    private String categoryName;
    private String categoryNameLike;
    private String categoryNameCaseSensitive;
    private String indexBegin;
    private String indexEnd;
    private int numberOfCatentries;
    private CatalogListEntry[] rows = new CatalogListEntry[0];

    public void setLanguageID(String languageID) {
        setLanguageId(languageID);
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public void setCatalogEntryType(String catalogEntryType) {
        this.catalogEntryType = catalogEntryType;
    }

    public void setOrderBy(String orderBy) {
        SortingAttribute sorting = new SortingAttribute();
        sorting.addSorting(orderBy, true);
        setSortAtt(sorting);
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPartNumberCaseSensitive(String partNumberCaseSensitive) {
        this.partNumberCaseSensitive = partNumberCaseSensitive;
    }

    public void setPartNumberLike(String partNumberLike) {
        this.partNumberLike = partNumberLike;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCaseSensitive(String nameCaseSensitive) {
        this.nameCaseSensitive = nameCaseSensitive;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setShortDescriptionCaseSensitive(String shortDescriptionCaseSensitive) {
        this.shortDescriptionCaseSensitive = shortDescriptionCaseSensitive;
    }

    public void setShortDescriptionLike(String shortDescriptionLike) {
        this.shortDescriptionLike = shortDescriptionLike;
    }

    public void setParentCategoryID(String parentCategoryID) {
        this.parentCategoryID = parentCategoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameLike(String categoryNameLike) {
        this.categoryNameLike = categoryNameLike;
    }

    public void setCategoryNameCaseSensitive(String categoryNameCaseSensitive) {
        this.categoryNameCaseSensitive = categoryNameCaseSensitive;
    }

    public void setIndexBegin(String indexBegin) {
        this.indexBegin = indexBegin;
    }

    public void setIndexEnd(String indexEnd) {
        this.indexEnd = indexEnd;
    }

    /** All the entries that match. */
    public Integer getNumberOfCatentries() {
        return numberOfCatentries;
    }

    /** The rows returned: those from indexBegin to indexEnd. */
    public int getListSize() {
        return rows.length;
    }

    public CatalogListEntry getCatalogListData(int index) {
        return rows[index];
    }

    public void populate() {
        List<String> keys = new ArrayList<>();
        for (String key : Store.keysWhere("CatalogEntry", "storeId", storeID)) {
            CatalogListEntry entry = new CatalogListEntry(key, language());
            if ((catalogEntryType + "Bean").equals(Store.get("CatalogEntry", key, "type"))
                    && CatalogSearch.matches(entry.getPartNumber(), partNumber, "1".equals(partNumberLike), "1".equals(partNumberCaseSensitive))
                    && CatalogSearch.matches(entry.getName(), name, "1".equals(nameLike), "1".equals(nameCaseSensitive))
                    && CatalogSearch.matches(entry.getShortDescription(), shortDescription, "1".equals(shortDescriptionLike),
                            "1".equals(shortDescriptionCaseSensitive))
                    && CatalogSearch.matches(entry.getCategoryName(), categoryName, "1".equals(categoryNameLike),
                            "1".equals(categoryNameCaseSensitive))
                    && CatalogSearch.matches(Store.get("CatalogEntry", key, "parentCategoryId"), parentCategoryID, false, true)) {
                keys.add(key);
            }
        }
        CatalogListEntry[] all = records(keys, CatalogListEntry::new, new CatalogListEntry[0]);
        numberOfCatentries = all.length;
        int from = Math.min(Integer.parseInt(indexBegin), all.length);
        int to = Math.max(from, Math.min(Integer.parseInt(indexEnd), all.length));
        rows = Arrays.copyOfRange(all, from, to);
    }
}
