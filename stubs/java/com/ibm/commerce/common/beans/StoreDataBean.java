// Stand-in for the commerce server's store data bean, written from the pages' calls.
package com.ibm.commerce.common.beans;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.common.objects.StoreAccessBean;
import com.ibm.commerce.datatype.TypedProperty;

/** The store whose id the page sets: a row of table Store, shared with StoreAccessBean. */
public class StoreDataBean extends StoreAccessBean implements DataBean {

    public void setStoreId(String storeId) {
        setInitKey_storeEntityId(storeId);
    }

    public void setCommandContext(CommandContext commandContext) {
    }

    public void setRequestProperties(TypedProperty requestProperties) {
    }

    /** Reads the row; ObjectNotFoundException where the store is not in the data. */
    public void populate() throws ObjectNotFoundException {
        refreshCopyHelper();
    }
}
