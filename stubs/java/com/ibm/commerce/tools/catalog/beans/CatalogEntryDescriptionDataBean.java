// Stand-in for the commerce server's catalog tools entry description data bean, written from the pages' calls.
package com.ibm.commerce.tools.catalog.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

/**
 * The description of the catalog entry whose id (item reference number) the page sets, in the
 * language it sets: a row of table CatalogEntryDescription.
 */
public class CatalogEntryDescriptionDataBean extends CatalogEntryDescriptionAccessBean implements DataBean {

    public void setItemRefNum(String itemRefNum) {
        setInitKey_catalogEntryReferenceNumber(itemRefNum);
    }

    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** Reads the row; ObjectNotFoundException where the entry has no description in the language. */
    public void populate() throws ObjectNotFoundException {
        refreshCopyHelper();
    }
}
