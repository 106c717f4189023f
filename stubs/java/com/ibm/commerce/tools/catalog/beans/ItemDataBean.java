// Stand-in for the commerce server's catalog tools item bean, written from the pages' calls.
package com.ibm.commerce.tools.catalog.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.catalog.objects.ItemAccessBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

/** The item of the reference number set; populate reads its row. */
public class ItemDataBean extends ItemAccessBean implements DataBean {

    public void setItemRefNum(String itemRefNum) {
        setInitKey_catalogEntryReferenceNumber(itemRefNum);
    }

    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** Reads the row; ObjectNotFoundException where there is none. */
    public void populate() throws ObjectNotFoundException {
        refreshCopyHelper();
    }
}
