// Stand-in for the commerce server's catalog tools attribute list, written from the pages' calls.
package com.ibm.commerce.tools.catalog.beans;

import java.util.ArrayList;
import java.util.List;

import com.ibm.commerce.base.util.SortingAttribute;

import host.ListBean;
import host.Store;

/**
 * The attributes described in the language set (their AttributeDescription rows), of the
 * request's product (productrfnbr) where it names one, sorted on the request's orderby.
 */
public class AttributeListDataBean extends ListBean {

    private AttributeDataBean[] attributeList;

    public void setLanguageId(Integer languageId) {
        setLanguageId(String.valueOf(languageId));
    }

    public AttributeDataBean[] getAttributeList() {
        return attributeList;
    }

    public void populate() {
        String product = requestProperties == null ? null : requestProperties.getString("productrfnbr", null);
        String orderBy = requestProperties == null ? null : requestProperties.getString("orderby", null);
        List<String> keys = new ArrayList<>();
        for (String key : Store.keys("Attribute")) {
            if (Store.row("AttributeDescription", key + "|" + language()) != null
                    && (product == null || product.equals(Store.get("Attribute", key, "catalogEntryId")))) {
                keys.add(key);
            }
        }
        if (orderBy != null) {
            SortingAttribute sorting = new SortingAttribute();
            sorting.addSorting(orderBy, true);
            setSortAtt(sorting);
        }
        attributeList = records(keys, AttributeDataBean::new, new AttributeDataBean[0]);
    }
}
