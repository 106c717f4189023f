// Stand-in for the commerce server's catalog entry data bean, written from the pages' calls.
package com.ibm.commerce.catalog.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.catalog.objects.CatalogEntryAccessBean;
import com.ibm.commerce.catalog.objects.CatalogEntryDescriptionAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

/** The catalog entry of the property catalogEntryID (the row CatalogEntry views), in the request's language. */
public class CatalogEntryDataBean extends CatalogEntryAccessBean implements DataBean {

    private CommandContext commandContext;

    public void setCatalogEntryID(String catalogEntryID) {
        setInitKey_catalogEntryReferenceNumber(catalogEntryID);
    }

    public String getCatalogEntryID() {
        return catalogEntryReferenceNumber;
    }

    public void setCommandContext(CommandContext commandContext) {
        this.commandContext = commandContext;
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void populate() throws ObjectNotFoundException {
        refreshCopyHelper();
    }

    /** The description in the request's language; ObjectNotFoundException where there is none. */
    public CatalogEntryDescriptionAccessBean getDescription() throws ObjectNotFoundException {
        return getDescription(commandContext == null ? null : commandContext.getLanguageId());
    }
}
